/*
 * Posts a reply through the model and reports to the view, on the Android main thread, whether it
 * succeeded, along with the server's message. The response is parsed as JSON, and success means a
 * "status" of "0".
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.product.contract.ShareContract;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class CommentPresenter extends ShareContract.SharePresenter {


    @Override
    public void submitShare(String ssid, String productId, String comment,
                            String mainId, String token, String pId) {
        // Without a model or view nothing is posted.
        if (model == null || view == null)
            return;
        disposables.add(
                model.post(ssid, productId, comment, mainId, token, pId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // A body that is not JSON throws here, and RxJava routes that to
                                // the error consumer below, which reports the fixed failure
                                // message.
                                JSONObject resultObj = new JSONObject(s);
                                String status =
                                        resultObj.has("status") ?
                                                resultObj.optString("status")
                                                : null;
                                // Without a "msg" key the view is not notified at all, whatever
                                // the status.
                                if (resultObj.has("msg") && null != view) {
                                    view.onShareResult(
                                            !TextUtils.isEmpty(status) && status.equals("0"),
                                            resultObj.optString("msg")
                                    );
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view != null)
                                    view.onShareResult(false, "抱歉，回复不成功");
                            }
                        })
        );
    }
}
