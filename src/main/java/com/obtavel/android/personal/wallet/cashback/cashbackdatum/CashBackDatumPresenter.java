/*
 * Drives the materials chat. It loads the message list and share info through the model and parses
 * them, then feeds the results to the view on the main thread. A picked image is compressed on an
 * I/O thread and handed to the view as a pending image message, and the view then asks for it to
 * be uploaded. The upload is a signed multipart post, also run on an I/O thread, that reads the
 * transaction id and status from the view. Its result returns as a success flag plus an optional
 * reply message, addressed by the message's list position. Subscriptions from the two load methods
 * go into the shared disposables set.
 */
package com.obtavel.android.personal.wallet.cashback.cashbackdatum;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.cashback.chat.ChatMessageParser;
import com.obtavel.android.cashback.chat.model.ChatMessage;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;

import app.compress.ImageCompressor;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashBackDatumPresenter extends CashBackDatumContract.Presenter {


    @Override
    void loadChatMessages() {
        // Without an attached view and model nothing is requested.
        if (view == null || model == null) {
            return;
        }
        // Parsing in map runs on whatever thread the model's Flowable emits on. Only delivery is
        // switched to the main thread, before the view is touched.
        disposables.add(model.fetchChatMessages(view.getTransId())
                .map(new Function<String, Map>() {
                    @Override
                    public Map apply(String s) throws Exception {
                        return ChatMessageParser.parseChatMessages(s);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map dataMap) throws Exception {
                        // The view can detach while the request is in flight.
                        if (view == null) {
                            return;
                        }
                        // A null map goes to onRequestEmpty. Keys that are missing leave the matching
                        // view state untouched.
                        if (dataMap == null) {
                            view.onRequestEmpty();
                            return;
                        }
                        if (dataMap.containsKey("list")) {
                            view.showMessages((List<ChatMessage>) dataMap.get("list"));
                        }
                        if (dataMap.containsKey("transStatus")) {
                            view.setTransStatus((String) dataMap.get("transStatus"));
                        }
                        // canUp "0" enables uploads and any other non-empty value disables them;
                        // for example "1" calls setUploadEnabled(false). A null or empty value
                        // leaves the current state.
                        if (dataMap.containsKey("canUp")) {
                            String canUp = (String) dataMap.get("canUp");
                            if (!TextUtils.isEmpty(canUp)) {
                                if (canUp.equals("0")) {
                                    view.setUploadEnabled(true);
                                } else {
                                    view.setUploadEnabled(false);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            // Any failure reaches here, whether in the fetch, in parsing or in a
                            // wrong-typed cast above, and it shows the network-error footer.
                            view.onFooterStateChanged(LoadingFooter.State.NetWorkError);
                        }
                    }
                }));
    }

    @Override
    void pickImages(Context context, ArrayList imagePaths, String uploadImagePath) {
        // A null or empty path list does nothing. The context is only checked once there is
        // something to compress.
        if (imagePaths != null && imagePaths.size() > 0) {
            if (context == null) {
                return;
            }
            // observeOn(io) is placed before map so that compression runs on an I/O thread rather
            // than the caller's.
            Flowable.just(imagePaths)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new Function<ArrayList, List<File>>() {
                        @Override
                        public List<File> apply(ArrayList list) throws Exception {
                            // Writes the compressed copies into uploadImagePath and returns them
                            // as files.
                            return ImageCompressor.with(context)
                                    .targetDir(uploadImagePath)
                                    .paths(list)
                                    .compressAll();
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            // Only the first compressed file is used, since the activity's picker
                            // selects a single image. An empty result makes get(0) throw, which
                            // goes to the empty error consumer, and no message is added.
                            ChatMessage message = new ChatMessage();
                            // comMsg true marks the user's own message. Type 1 is the image type
                            // that showImage opens, and upload status 1 is pending until
                            // updateMessageStatus sets 0 or 2.
                            message.setComMsg(true);
                            message.setContent(files.get(0).getAbsolutePath());
                            message.setMsgType(1);
                            message.setUploadStatus(1);
                            // The send time is stored in whole seconds as a string; for example
                            // 12345 ms becomes "12".
                            message.setSendTime(System.currentTimeMillis() / 1000 + "" );
                            if (view != null) {
                                // addMessage in the view appends the message and calls
                                // uploadMessageImage for it.
                                view.addMessage(message);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Compression errors are dropped, and no message is added.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    @Override
    void uploadMessageImage(final ChatMessage message, final int position) {
        if (view == null) {
            return;
        }
        // The blocking upload is wrapped in Flowable.create, and subscribeOn(io) runs it on an I/O
        // thread.
        Flowable.create(new io.reactivex.FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                String uploadResult = uploadFile(message);
                // When uploadFile returns null (null message or IOException), RxJava 2 rejects the
                // null onNext with a NullPointerException. That reaches the error consumer and
                // marks the upload failed.
                if (!emitter.isCancelled()) {
                    emitter.onNext(uploadResult);
                    emitter.onComplete();
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        // A malformed body makes this throw JSONException, and the exception is
                        // routed to the error consumer below.
                        handleUploadResponse(result, position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // "1" is neither "0" nor "2", so the message is marked failed and uploads
                        // are re-enabled.
                        updateUploadStatus("1", null, position);
                    }
                });
    }

    /**
     * A response without a status key changes nothing, not even the pending message. A non-empty
     * msg becomes a text reply (type 0, comMsg false, already complete) that is appended after the
     * result. For example, {"status":"0","msg":"ok"} marks success and adds the reply "ok".
     */
    private void handleUploadResponse(String response, final int position) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        String msg = null;
        if (jsonObject.has("msg")) {
            msg = jsonObject.optString("msg");
        }
        if (jsonObject.has("status")) {
            String status = jsonObject.optString("status");
            ChatMessage message = null;
            if (!TextUtils.isEmpty(msg)) {
                message = new ChatMessage();
                message.setComMsg(false);
                message.setContent(msg);
                message.setMsgType(0);
                message.setUploadStatus(0);
                message.setSendTime(System.currentTimeMillis() / 1000 + "" );
            }
            updateUploadStatus(status, message, position);
        }
    }

    // status "0" marks a successful upload, "2" closes further uploads
    private void updateUploadStatus(String status, ChatMessage message, int position) {
        if (view != null) {
            // Any status other than "0" counts as a failure. Only "2" also disables uploads; for
            // example an empty status gives success false with uploads enabled.
            boolean success = false;
            boolean enableUpload = true;
            if (!TextUtils.isEmpty(status)) {
                if (status.equals("0")) {
                    success = true;
                } else if (status.equals("2")) {
                    enableUpload = false;
                }
            }
            view.setUploadEnabled(enableUpload);
            view.updateMessageStatus(success, message, position);
        }
    }

    /**
     * Runs on the I/O thread and reads the transaction id and status from the view at that moment.
     */
    private String uploadFile(ChatMessage message) {
        if (message == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("transId", view.getTransId());
        params.put("vs", "and" + String.valueOf(DeviceInfo.getInstance().appVersionCode));
        params.put("transStatus", view.getTransStatus());
        params.put("version", "1");
        params.put("ci", "642");
        // The signed map returned replaces the plain one and is what gets posted.
        params = RequestSigner.signParams(params);
        Map<String, File> files = new LinkedHashMap<>();
        // The message content is the local path of the compressed image set in pickImages.
        File imageFile = new File(message.getContent());
        // The file name is used as the part key. A LinkedHashMap keeps the parts in insertion
        // order.
        files.put(imageFile.getName(), imageFile);
        String result = null;
        try {
            // An IOException leaves result null, which the caller's stream turns into a failed
            // upload.
            result = MultipartUploader.upload("https://api.example/CashBack/UploadOrderImg/V1", params, files, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    void loadShareInfo() {
        // Without an attached view and model nothing is requested.
        if (view == null || model == null) {
            return;
        }
        disposables.add(model.getShareInfo(view.getTransId())
                .map(new Function<String, ShareConstructor>() {
                    @Override
                    public ShareConstructor apply(String s) throws Exception {
                        // RxJava 2 rejects a null returned from map with a NullPointerException.
                        // That is how an empty body reaches the NullPointerException branch of the
                        // error consumer, and a null from the parser takes the same path.
                        if (TextUtils.isEmpty(s)) {
                            return null;
                        }
                        return ShareRequestHelper.parseCashBackShareConstructor(new JSONObject(s));
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareConstructor>() {
                    @Override
                    public void accept(ShareConstructor shareConstructor) throws Exception {
                        if (view != null) {
                            // The view keeps this constructor for later share taps.
                            view.setShareConstructor(shareConstructor);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An empty body clears the share constructor; on any other error the previous
                    // one is kept.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null && throwable instanceof NullPointerException) {
                            view.setShareConstructor(null);
                        }
                    }
                }));
    }
}
