/*
 * Sends a forum reply built from a caller-supplied form and reports the outcome back to that form.
 * send wraps the blocking postReply in a Flowable that runs on the io scheduler. It emits the raw
 * server response, or an empty string when posting fails. On the main thread, parseStatus pulls
 * the "status" field from that response, and the value is mapped to a success flag and a localized
 * message. The form acts both as the source of the request fields and as the receiver of onResult.
 */
package com.obtavel.android.reply.model;

import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplySender extends com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter {
    /**
     * With a null form, postReply throws inside its own try and returns an empty string, and the
     * null check below then skips the callback, so nothing is reported.
     */
    public void send(final ReplyForm form) {
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                subscribeReply(emitter, form);
            }
        }, io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        // For example, a response of {"status":"3"} selects delete_send_faild with
                        // success false. Only "1" sets success to true.
                        String status = parseStatus(result);
                        boolean success = false;
                        // The failure message is the default, so a null status from an empty,
                        // non-JSON or status-less response falls through as an ordinary failure.
                        String message = MAppliction.getInstance().getResources().getString(R.string.send_faild);
                        if (status != null) {
                            if (status.equals("1")) {
                                success = true;
                                message = MAppliction.getInstance().getResources().getString(R.string.send_ok);
                            } else if (status.equals("2")) {
                                message = MAppliction.getInstance().getResources().getString(R.string.special_send_faild);
                            } else if (status.equals("3")) {
                                message = MAppliction.getInstance().getResources().getString(R.string.delete_send_faild);
                            } else {
                                message = MAppliction.getInstance().getResources().getString(R.string.send_faild);
                            }
                        }
                        if (form != null) {
                            form.onResult(success, message, form.getContent());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are reported as a generic failure, and the form's own content is
                        // still passed back with them.
                        if (form != null) {
                            form.onResult(false, MAppliction.getInstance().getResources().getString(R.string.send_faild), form.getContent());
                        }
                    }
                });
    }

    /**
     * Callers must return the ids and text to post. onResult is invoked on the main thread.
     */
    public interface ReplyForm {
        String getContent();

        String getBookId();

        String getBbsId();

        String getBoardId();

        String getToId();

        void onResult(boolean success, String message, String content);

        void setStatus(String status);
    }

    // Posts the reply and returns the raw response, or "" on failure.
    public static String postReply(ReplyForm form) {
        // Any exception while building the parameters or uploading leaves this empty default in
        // place, which the caller treats as a failed send.
        String result = "";
        try {
            Map<String, String> params = new HashMap();
            params.put("bbsid", form.getBbsId());
            params.put("boardid", form.getBoardId());
            params.put("bookid", form.getBookId());
            params.put("userid", UserInfoStore.getUserId());
            params.put("content", form.getContent());
            // The to_id field is sent only when a target id is present; a null or empty id omits
            // the field entirely.
            if (!TextUtils.isEmpty(form.getToId())) {
                params.put("to_id", form.getToId());
            }
            // This constant is sent with every reply regardless of the form.
            params.put("z_from", "3");

            params.put("brand", DeviceInfo.getInstance().brand);
            params.put("model", DeviceInfo.getInstance().model);
            params.put("deviceName", DeviceInfo.getInstance().device);
            // The version code gets an "and" prefix, so a code of 750 is sent as "and750".
            params.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);

            String url = "https://direct.wap.forum.example/bbs/client/reply.php";
            result = MultipartUploader.post(url, params, null, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Emission is skipped once the subscriber has cancelled. postReply catches its own exceptions,
     * so posting failures arrive as an empty string rather than as onError.
     */
    private static void subscribeReply(FlowableEmitter<String> e, ReplyForm form) {
        try {
            if (!e.isCancelled()) {
                e.onNext(postReply(form));
                e.onComplete();
            }
        } catch (Exception ex) {
            if (!e.isCancelled()) {
                e.onError(ex);
            }
        }
    }

    /**
     * Returns null for null or empty input, for malformed JSON, or when there is no "status" key.
     * getString also converts numbers, so {"status":1} yields "1".
     */
    private String parseStatus(String result) {
        String status = null;
        if (result != null && !result.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("status")) {
                    status = jsonObject.getString("status");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return status;
    }
}
