/*
 * Serves a share dialog in two ways. One call fetches share data for a URL and shows it, and the
 * other posts a comment and reports whether the server accepted it. Both run the model's request,
 * parse the JSON response, notify the view on the Android main thread, and add their subscriptions
 * to disposables.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.product.contract.ShareDialogContract;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ShareInfoPresenter extends ShareDialogContract.ShareDialogPresenter {
    @Override
    public void handleShareUrl(String url) {
        // Without a model or view nothing is fetched.
        if (model == null || view == null)
            return;
        disposables.add(
                model.getShareInfo(url)
                        .map(new Function<String, ShareConstructor>() {
                            @Override
                            public ShareConstructor apply(String s) throws Exception {
                                // A non-JSON response or a parse failure reaches the empty error
                                // consumer, so the view gets neither content nor an error.
                                JSONObject resultObj = new JSONObject(s);
                                return ShareRequestHelper.parseCompareShareConstructor(resultObj);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ShareConstructor>() {
                            @Override
                            public void accept(ShareConstructor shareConstructor) throws Exception {
                                if (view != null)
                                    view.showShareContent(shareConstructor);
                            }
                        }, new Consumer<Throwable>() {
                            // Failures are dropped without notifying the view.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
        );
    }

    /**
     * Same flow as CommentPresenter.submitShare without the pId argument: a status of "0" means
     * success, and the server's msg is passed on.
     */
    @Override
    public void loadShareInfo(String ssid, String productId, String comment, String mainId, String token) {
        if (model == null || view == null)
            return;
        disposables.add(
                model.post(ssid, productId, comment, mainId, token)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                JSONObject resultObj = new JSONObject(s);
                                String status =
                                        resultObj.has("status") ?
                                                resultObj.optString("status")
                                                : null;
                                // No "msg" key means no callback at all, even when the status is
                                // "0".
                                if (resultObj.has("msg") && null != view)
                                    view.onSharePosted(
                                            !TextUtils.isEmpty(status) && status.equals("0"),
                                            resultObj.optString("msg")
                                    );
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network and parse failures report failure with a fixed apology
                                // message.
                                if (view != null)
                                    view.onSharePosted(false, "抱歉，回复不成功");
                            }
                        })
        );
    }
}
