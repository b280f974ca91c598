/*
 * Fetches the evaluation analysis for one product id through the inherited model. It parses the
 * JSON string with CheckPriceJsonParser.parseEvaluateAnalysis and passes the raw List to the view
 * on the main thread. The subscription is kept in the inherited disposables.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.product.contract.EvaluateAnalysisContract;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class EvaluateAnalysisPresenter extends EvaluateAnalysisContract.EvaluateAnalysisPresenter{
    @Override
    public void loadAnalysis(String productId) {
        // The request is skipped entirely while the view or the model is unset.
        if(view!=null&&model!=null){
            view.onRequestStart();
            disposables.add(model.getEvaluateAnalysisData(productId)
                    .map(new Function<String, List>() {
                        @Override
                        public List apply(String s) throws Exception {
                            return CheckPriceJsonParser.parseEvaluateAnalysis(s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List>() {
                        @Override
                        public void accept(List list) throws Exception {
                            if(view!=null){
                                // Only null counts as failure here, so an empty list still gets
                                // onRequestEnd and showAnalysis, and a null result gets
                                // onRequestFailed without onRequestEnd.
                                if(list==null){
                                    view.onRequestFailed();
                                }else {
                                    view.onRequestEnd();
                                    view.showAnalysis(list);
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Exceptions from the fetch or from the parser inside map both end
                            // here.
                            view.onRequestFailed();
                        }
                    }));
        }

    }


}
