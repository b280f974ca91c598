/*
 * Loads evaluation news for a product and series. The model's JSON string is parsed by
 * CheckPriceJsonParser.parseEvaluateNewsList on the upstream thread, and the resulting raw List is
 * handed to the view on the main thread. The subscription is kept in the inherited disposables.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.product.contract.EvaluateNewsContract;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class EvaluateNewsPresenter extends EvaluateNewsContract.EvaluateNewsPresenter {
    @Override
    public void loadEvaluateNews(String productId,String seriesId) {
        // The call does nothing unless both the view and the model are set.
        if(view!=null&&model!=null){
            view.onRequestStart();
            disposables.add(model.getEvaluateNewsData(productId,seriesId)
                    .map(new Function<String, List>() {
                        @Override
                        public List apply(String s) throws Exception {
                            return CheckPriceJsonParser.parseEvaluateNewsList(s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List>() {
                        @Override
                        public void accept(List evaluateNewsEntities) throws Exception {
                            if(view!=null){
                                // Only a null result is a failure, and it is reported without
                                // onRequestEnd. An empty list goes through onRequestEnd and
                                // showEvaluateNews.
                                if(evaluateNewsEntities==null){
                                    view.onRequestFailed();
                                }else {
                                    view.onRequestEnd();
                                    view.showEvaluateNews(evaluateNewsEntities);
                                }

                            }
                        }
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Reached for failures in the fetch and for exceptions thrown by the
                            // parser in map.
                            view.onRequestFailed();
                        }
                    }));
        }

    }
}
