/*
 * Sends collect and removal requests, reads the collect status, loads share-dialog data, and posts
 * reply text, all for the view's current share id. The collect and removal requests first fetch a
 * token from the model. They build a JSON body from it with the stored ssid, send it through
 * model.collect, and report the result on the Android main thread. Every subscription is added to
 * disposables, and the result callbacks recheck view because it may be detached before a response
 * arrives. isCollected checks the network and the reply text, and requestDeleteAssemble posts that
 * text as a comment.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.product.contract.CollectContract;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.TextSanitizer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

public class CollectPresenterImpl extends CollectContract.CollectPresenter {

    @Override
    public void handleCollectResult(boolean cancel, String mainIds) {
        // Without a model or view nothing is sent and no result is reported.
        if (model == null || view == null)
            return;
        disposables.add(
                model.getToken()
                        .flatMap(new Function<String, Publisher<JSONObject>>() {
                            @Override
                            public Publisher<JSONObject> apply(String s) throws Exception {
                                // If buildTokenJson returns null, an empty object is used, so the
                                // request is still sent with only the fields added below.
                                JSONObject object = CheckPriceJsonParser.buildTokenJson(s);
                                if (object == null) {
                                    object = new JSONObject();
                                }
                                String mainId, action;
                                // cancel picks both the id and the action code: the passed mainIds
                                // with "3", or the view's share id with "4".
                                if (cancel) {
                                    mainId = mainIds;
                                    action = "3";
                                } else {
                                    mainId = view.getShareId();
                                    action = "4";
                                }
                                // A JSONException is only printed, and model.collect is still
                                // called with whatever fields were put before it.
                                try {
                                    object.put("ssid", UserInfoStore.getSsid());
                                    object.put("mainId", mainId);
                                    object.put("action", action);
                                    object.put("from", "3");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return model.collect(object);
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JSONObject>() {
                                @Override
                                public void accept(JSONObject object) throws Exception {
                                    // Each field stays null when the response is null or lacks
                                    // that key, because optString is only read after has confirms
                                    // the key.
                                    String mainId = null, state, message = null;
                                    if (object == null || object.toString() == null)
                                        state = null;
                                    else {
                                        state = (object != null && object.has("state")) ? object.optString("state") : null;
                                        mainId = (object != null && object.has("mainId")) ? object.optString("mainId") : null;
                                        message = (object != null && object.has("message")) ? object.optString("message") : null;
                                    }
                                    if (view == null)
                                        return;
                                    // A state of "1" counts as success: the returned mainId goes
                                    // to showShareUrl and the reported flag is the opposite of
                                    // cancel. For example, cancel=true with state "1" reports
                                    // onCollectResult(false, message). Any other state reports the
                                    // flag equal to cancel.
                                    if (!TextUtils.isEmpty(state) && state.equals("1")) {
                                        view.showShareUrl(mainId);
                                        if (cancel)
                                            view.onCollectResult(false, message);
                                        else
                                            view.onCollectResult(true, message);
                                    } else {
                                        if (cancel)
                                            view.onCollectResult(true, message);
                                        else
                                            view.onCollectResult(false, message);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (view == null)
                                        return;
                                    // On error the flag passed equals cancel, as for a non-"1"
                                    // state, but with a fixed failure message in place of the
                                    // server's.
                                    if (cancel)
                                        view.onCollectResult(true, "取消收藏失败");
                                    else
                                        view.onCollectResult(false, "收藏失败");
                                }
                            }
                        ));
    }

    /**
     * Sends a removal request (action "3") for one mainId wrapped in a JSON array, where
     * handleCollectResult sends the id as a plain string. It needs a stored user id and an
     * available network; without a network the view gets a failure message at once and nothing is
     * sent.
     */
    @Override
    public void requestShareInfo(final String mainId) {
        if (model == null || view == null || TextUtils.isEmpty(UserInfoStore.getUserId()))
            return;
        if (!NetworkUtil.isNetworkAvailable(MAppliction.getInstance())) {
            view.showCollectError("删除失败，请检查网络");
            return;
        }
        disposables.add(model.getToken()
                .flatMap(new Function<String, Publisher<JSONObject>>() {
                    @Override
                    public Publisher<JSONObject> apply(String s) throws Exception {
                        // As in handleCollectResult, a null token object is replaced by an empty
                        // one so the body is still built.
                        JSONObject object = CheckPriceJsonParser.buildTokenJson(s);
                        if (object == null) {
                            object = new JSONObject();
                        }
                        JSONArray array = new JSONArray();
                        array.put(mainId);
                        try {
                            object.put("ssid", UserInfoStore.getSsid());
                            object.put("mainId", array);
                            object.put("action", "3");
                            object.put("from", "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return model.collect(object);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject object) throws Exception {
                        String state = (object != null && object.has("state")) ? object.optString("state") : null;
                        // Only state "1" dismisses the reply dialog. Both outcomes go through
                        // showCollectError, which here carries the success message too.
                        if (!TextUtils.isEmpty(state) && state.equals("1")) {
                            if (view != null) {
                                view.showCollectError("删除成功");
                                view.dismissReplyDialog();
                            }
                        } else {
                            if (view != null)
                                view.showCollectError("删除失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null)
                            view.showCollectError("删除失败");
                    }
                }));
    }

    /**
     * Reads the collect status for the view's share id and reports it with no message. It is
     * skipped when no user id is stored.
     */
    @Override
    public void requestCollectStatus() {
        if (model == null || view == null || TextUtils.isEmpty(UserInfoStore.getUserId()))
            return;
        disposables.add(
                model.getCollectStatus(view.getShareId())
                        .map(new Function<String, Map>() {
                            @Override
                            public Map apply(String s) throws Exception {
                                // A body that is not JSON throws here and reaches the error
                                // consumer, which reports not collected. A missing flag defaults
                                // to "101", and mainId is stored under the key deleteId.
                                JSONObject object = new JSONObject(s);
                                Map map = new HashMap();
                                map.put("flag", object.has("flag") ? object.optString("flag") : "101");
                                if (object.has("mainId"))
                                    map.put("deleteId", object.optString("mainId"));
                                return map;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Map>() {
                            @Override
                            public void accept(Map map) throws Exception {
                                if (view == null)
                                    return;
                                String flag, deleteId;
                                if (map == null || map.size() <= 0) {
                                    view.onCollectResult(false, null);
                                    return;
                                } else {
                                    flag = map.containsKey("flag") ? (String) map.get("flag") : null;
                                    deleteId = map.containsKey("deleteId") ? (String) map.get("deleteId") : null;
                                }
                                // Only flag "100" counts as collected. For example,
                                // {"flag":"100","mainId":"7"} shows share url "7" and reports
                                // true, while the default "101" reports false.
                                if (!TextUtils.isEmpty(flag) && flag.equals("100")) {
                                    view.showShareUrl(deleteId);
                                    view.onCollectResult(true, null);
                                } else {
                                    view.onCollectResult(false, null);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view != null) {
                                    view.onCollectResult(false, null);
                                }
                            }
                        })
        );
    }


    /**
     * Fetches share data for the view's share id and opens the share dialog with the "data" object
     * parsed by ShareRequestHelper.
     */
    @Override
    public void requestSendReply() {
        if (model == null || view == null)
            return;
        disposables.add(
                model.getShareInfo(view.getShareId())
                        .map(new Function<String, ShareConstructor>() {
                            @Override
                            public ShareConstructor apply(String s) throws Exception {
                                // In RxJava 2 a null returned from map is delivered as an error,
                                // so an empty response, like a missing "data" object, ends in
                                // showShareDialog(null).
                                if (StringUtils.isEmpty(s)) {
                                    return null;
                                }
                                JSONObject jsonObject = new JSONObject(s);
                                return ShareRequestHelper.parseCJShareConstructor(jsonObject.getJSONObject("data"));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ShareConstructor>() {
                            @Override
                            public void accept(ShareConstructor constructor) throws Exception {
                                if (view != null)
                                    view.showShareDialog(constructor);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view != null)
                                    view.showShareDialog(null);
                            }
                        })
        );
    }

    /**
     * Posts the view's reply text as a comment through ApiUrls.postComment on an io thread, then
     * hands the result map and the sent text to onShareInfo. The progress dialog shown first is
     * closed here only on an error, or when preparing the request throws.
     */
    @Override
    public void requestDeleteAssemble() {
        if (model == null || view == null)
            return;
        try {
            view.showProgressDialog();
            // escape angle brackets before posting the text
            final String content = TextSanitizer
                    .sanitize(view.getReplyContent())
                    .replaceAll(">", "&gt;")
                    .replaceAll("<", "&lt;");
            // ssid and the share key are read on the calling thread before the background work
            // starts. The key is the share id prefixed with "z", so share id 42 becomes "z42".
            final String ssid = UserInfoStore.getSsid();
            final String shareKey = "z" + view.getShareId();
            // postComment returns its result directly, so the request completes inside subscribe.
            // The content is already escaped, so "a<b>" is sent as "a&lt;b&gt;".
            disposables.add(
                    Flowable.create(new FlowableOnSubscribe<Map>() {
                        @Override
                        public void subscribe(FlowableEmitter<Map> emitter) throws Exception {
                            // postComment blocks the io thread until it returns, and a null
                            // article id is sent as an empty string.
                            Map<String, String> result = ApiUrls.postComment(
                                    MAppliction.getInstance(),
                                    content,
                                    shareKey,
                                    view.getArticleId() == null ? "" : view.getArticleId(),
                                    ssid,
                                    null);
                            // Nothing is emitted once the subscriber has cancelled, for example
                            // when disposables were cleared during the post.
                            if (!emitter.isCancelled()) {
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        }
                    }, BackpressureStrategy.BUFFER)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Map>() {
                                @Override
                                public void accept(Map map) throws Exception {
                                    if (view != null)
                                        view.onShareInfo(map, content);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (view != null)
                                        view.closeProgressDialog();
                                }
                            })
            );
        } catch (Exception e) {
            // Catches exceptions thrown while reading or sanitizing the reply or building the
            // request, before anything is posted.
            view.closeProgressDialog();
        }
    }

    /**
     * Validates a reply before posting. It returns true only with a view, an available network,
     * and sanitized text that is not blank and has a byte length above 6. Each failed check shows
     * its own message.
     */
    @Override
    public boolean isCollected() {
        if (view == null) {
            return false;
        }
        if (!NetworkUtil.isNetworkAvailable(MAppliction.getInstance())) {
            view.showCollectError(MAppliction.getInstance().getResources().getString(R.string.errcode_network_unavailable));
            return false;
        }
        String content = TextSanitizer
                .sanitize(view.getReplyContent());
        if (content == null || content.trim() == ""
                || content.trim().equals("")) {
            view.showCollectError("请输入有效内容");
            return false;
        }
        // The limit applies to StringHelper.getByteLength, not to the character count: a result of
        // 6 or less is rejected, and 7 passes.
        if (StringHelper.getByteLength(content) <= 6) {
            view.showCollectError("再多写点内容吧");
            return false;
        }
        return true;
    }

}
