/*
 * Posts a comment on a look-around item and reports the outcome through the caller's callback.
 * submitComment builds a JSON body on an io thread from the callback's content and id plus device
 * and user fields. It posts the body to the comment URL and calls callback.onResult on the main
 * thread with a success flag, a message and the encoded content. buildCommentParams writes the
 * shared encodedContent field, so it runs under a lock on this object and each call copies the
 * value into its own holder before the lock is released. The contract's submit method has an empty
 * body.
 */
package com.obtavel.android.lookAround.vm;

import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.CommentService;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.news.reply.presenter.contract.PresenterContract;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

public class PostCommentViewModel extends MVVMViewModel<CommentService> implements PresenterContract {
    /**
     * Holds the URL-encoded title from the latest build and is shared across calls. Each call
     * copies it while building and passes its own copy back. If encoding fails, it keeps the raw title.
     */
    private String encodedContent;

    /**
     * Returns null when out or callback is null; otherwise it fills and returns the same out
     * object. The content is URL-encoded as UTF-8, so "a b" becomes "a+b". An exception from any
     * put stops the remaining puts, and the partly filled object is still returned.
     */
    private JSONObject buildCommentParams(JSONObject out, LookAroundFloatCallback callback) {
        if (out == null || callback == null) {
            return null;
        }
        encodedContent = callback.getCommentContent();
        // The channel value from DeviceInfo is what gets sent under zolDeviceID.
        String zolDeviceId = DeviceInfo.getInstance().channel;
        try {
            encodedContent = URLEncoder.encode(encodedContent, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String articleId = callback.getId();
            out.put("content", encodedContent);
            out.put("brand", DeviceInfo.getInstance().brand);
            out.put("model", DeviceInfo.getInstance().model);
            out.put("deviceName", DeviceInfo.getInstance().device);
            out.put("contentId", articleId);
            // The callback's author name is sent as replyCommentId, and only when it is non-empty.
            String origenRplId = callback.getAuthorName();
            if (origenRplId != null && origenRplId.length() > 0) {
                out.put("replyCommentId", origenRplId);
            }
            out.put("zolDeviceID", zolDeviceId);
            out.put("v", DeviceInfo.getInstance().appVersionCode);
            out.put("sa", "and");
            out.put("loginToken", UserInfoStore.getSsid());
            out.put("userId", UserInfoStore.getUserId());
        } catch (Exception e) {
        }

        return out;
    }

    @Override
    public void submit(MVPModel mvpModel, RequestView requestView) {

    }


    public void submitComment(LookAroundFloatCallback callback) {
        // A one-element array lets the anonymous subscriber classes read the content captured
        // inside subscribe.
        final String[] content = new String[1];

        Flowable.create(new FlowableOnSubscribe<RequestBody>() {
            @Override
            public void subscribe(FlowableEmitter<RequestBody> emitter) throws Exception {
                JSONObject json;
                // The lock keeps two concurrent submissions from reading each other's
                // encodedContent between the build and the copy.
                synchronized (PostCommentViewModel.this) {
                    json = buildCommentParams(new JSONObject(), callback);
                    content[0] = encodedContent;
                }
                RequestBody rb = RequestBody.create(MediaType.parse("application/json"), json.toString());
                // Emission is skipped when the downstream has already cancelled.
                if (!emitter.isCancelled()) {
                    emitter.onNext(rb);
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).flatMap(new Function<RequestBody, Publisher<String>>() {
            @Override
            public Publisher<String> apply(RequestBody requestBody) throws Exception {
                // flatMap swaps the built body for the post request, whose response string flows
                // on to the main-thread consumer.
                return iRequest.postBody(LookAroundUrls.commentPublishUrl, requestBody);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) throws Exception {
                JSONObject data = new JSONObject(json);
                // optInt returns 0 when errcode is absent or not numeric, so such a reply counts
                // as success.
                int code = data.optInt("errcode");
                String msg = data.optString("errmsg");
                JSONObject postObj = data.optJSONObject("data");
                if (callback != null) {
                    boolean result = code == 0;
                    // When the data object carries isShowPromptLayer and that flag
                    // is 0, the callback gets an empty message.
                    msg = postObj != null && postObj.has("isShowPromptLayer")
                            && postObj.optInt("isShowPromptLayer") == 0 ? "" : msg;
                    callback.onResult(result, msg, content[0]);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.printStackTrace();
                if (callback != null) {
                    // Transport or parse failures report false with a fixed failure message. The
                    // content passed back stays null if the failure happened before it was
                    // captured.
                    callback.onResult(false, "抱歉，回复不成功", content[0]);
                }
            }
        });
    }
}
