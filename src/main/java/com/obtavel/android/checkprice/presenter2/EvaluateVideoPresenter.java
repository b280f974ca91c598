/*
 * Fetches the evaluation videos of one product. The model's JSON string is parsed into
 * EvaluateVideo objects by CheckPriceJsonParser.parseEvaluateVideos, and the list reaches the view
 * on the main thread. The subscription is kept in the inherited disposables so the base presenter
 * can dispose it.
 */
package com.obtavel.android.checkprice.presenter2;

import com.obtavel.android.product.contract.EvaluateVideoContract;
import com.obtavel.android.checkprice.model.EvaluateVideo;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class EvaluateVideoPresenter extends EvaluateVideoContract.EvaluateVideoPresenter {
    @Override
    public void loadEvaluateVideo(String productId) {
        // Both the view and the model must be set, otherwise no request is made and no callback
        // fires.
        if(view!=null&&model!=null){
            view.onRequestStart();
            disposables.add(model.getEvaluateViedeoData(productId)
                    .map(new Function<String, List<EvaluateVideo>>() {
                        @Override
                        public List<EvaluateVideo> apply(String s) throws Exception {
                            // This runs before observeOn, so the parsing happens off the main
                            // thread whenever the model emits off it.
                            return CheckPriceJsonParser.parseEvaluateVideos(s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<EvaluateVideo>>() {
                        @Override
                        public void accept(List<EvaluateVideo> evaluateVideos) throws Exception {
                            if(view!=null){
                                // Null means failure and skips onRequestEnd. An empty list is
                                // still treated as a result and shown.
                                if(evaluateVideos==null){
                                    view.onRequestFailed();
                                }else{
                                    view.onRequestEnd();
                                    view.showEvaluateVideos(evaluateVideos);
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors from the request or from the parser reach here. The view is
                            // rechecked because it may have been cleared meanwhile.
                            if(view!=null){
                                view.onRequestFailed();
                            }
                        }
                    }));
        }

    }
}
