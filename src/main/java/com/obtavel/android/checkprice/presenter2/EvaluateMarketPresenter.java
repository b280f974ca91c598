/*
 * Requests market evaluation data for a product and series up to an end date. The model returns a
 * JSON string, CheckPriceJsonParser.parseEvaluateMarkets turns it into a raw List, and the view
 * receives that list on the main thread. The subscription is stored in the inherited disposables.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.product.contract.EvaluateMarketContract;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class EvaluateMarketPresenter extends EvaluateMarketContract.EvaluateMarketPresenter {
    @Override
    public void loadEvaluateMarket(String productId,String seriesId, String endDate) {
        // Nothing is sent while the view or the model is missing, so no start callback fires in
        // that case.
        if(view!=null&&model!=null){
            view.onRequestStart();
            // The three string arguments pass to the model unchanged.
            disposables.add(model.getEvaluateMarketData(productId,seriesId,endDate)
                    .map(new Function<String, List>() {
                        @Override
                        public List apply(String s) throws Exception {
                            return CheckPriceJsonParser.parseEvaluateMarkets(s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List>() {
                        @Override
                        public void accept(List catePriceOpinionEntities) throws Exception {
                            if(view!=null){
                                // A null parse result is the only failure case, and it skips
                                // onRequestEnd. An empty list still counts as success and is
                                // shown.
                                if(catePriceOpinionEntities==null){
                                    view.onRequestFailed();
                                }else {
                                    view.onRequestEnd();
                                    view.showEvaluateMarket(catePriceOpinionEntities);
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network and parse errors both land here, and the view is checked
                            // again before it is notified.
                            if(view!=null){
                                view.onRequestFailed();
                            }
                        }
                    }));
        }

    }
}
