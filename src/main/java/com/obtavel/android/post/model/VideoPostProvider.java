/*
 * Runs the network calls behind the video post screen: fetch a draft, upload the file with
 * progress, publish the post info, and save a server draft. Each response is turned by parseData
 * into a map whose "data" key holds a VideoDraftData, and the result goes to the matching
 * OnListener callback. Upload and publish responses first pass parseStatus, which reports
 * postVideoFail for a rejected status. The Rx requests are observed on the main thread, while the
 * upload callbacks are not switched to another thread in this code.
 */
package com.obtavel.android.post.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.post.api.ApiUrls;
import com.obtavel.android.post.progress.ProgressListener;
import com.obtavel.android.post.upload.VideoUploader;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPostProvider extends BasePresenter {

    private OnListener onListener;

    /**
     * Leaves onListener null. showData and the guarded success branches then skip delivery.
     */
    public VideoPostProvider() {
    }

    public VideoPostProvider(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Empty content returns an empty map. A missing "data" object makes toJavaObject throw, which
     * is caught, also leaving the map empty. Callers check containsKey("data") before using the
     * result.
     */
    private static Map parseData(String content) {
        Map res = new HashMap<>();
        try {
            if (TextUtils.isEmpty(content)) {
                return res;
            }
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(content);
            com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");

            VideoDraftData videoDraftData = data.toJavaObject(VideoDraftData.class);
            res.put("data", videoDraftData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * Only the success path exists here; an empty map produces no callback.
     */
    private void showData(Map data) {
        if (data != null) {

            if (onListener != null && data.containsKey("data")) {
                onListener.getVideoDraftSuccess((VideoDraftData) data.get("data"));
            }
        }
    }

    public void requestVideoUrl(String url) {
        NetContent.getJson(url)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, Boolean>() {
                    @Override
                    public Boolean apply(JSONObject jsonObject) throws Exception {
                        return true;
                    }
                });
    }

    public void requestVideoDraft() {
        String url = ApiUrls.getDraftUrl();
        rxManager.add(NetContent.getJson(url).map(new Function<JSONObject, Map>() {
            @Override
            public Map apply(JSONObject jsonObject) throws Exception {
                String json = null;
                // optJSONObject returns null instead of throwing, so a response with no draft
                // yields an empty map and no callback.
                if (jsonObject.optJSONObject("data") != null) {
                    json = jsonObject.toString();
                }
                return parseData(json);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map>() {
            @Override
            public void accept(Map map) throws Exception {
                showData(map);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are only logged; the listener hears nothing.
                throwable.printStackTrace();
            }
        }));
    }

    public void postVideo(String filePath) {
        File file = new File(filePath);
        VideoUploader.upload(ApiUrls.getUploadUrl(),
                new ProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {

                        // Multiplying before dividing keeps the long arithmetic exact until the
                        // final truncation. For example, 512 of 2048 bytes gives 51200 / 2048 =
                        // 25.
                        int percent = (int) (bytesRead * 100 / contentLength);
                        onListener.uploadPercent(percent);
                    }
                },
                new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        onListener.uploadVideoFail();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response != null) {
                            try {
                                String json = response.body().string();
                                JSONObject jsonObject = new JSONObject(json);
                                // When "status" is present and rejected, parseStatus has already
                                // called postVideoFail, so the listener also gets uploadVideoFail
                                // for the same response.
                                if (!parseStatus(jsonObject)) {
                                    if (onListener != null) {
                                        onListener.uploadVideoFail();
                                    }
                                    return;
                                }
                                // org.json's getString throws a JSONException when "data" is
                                // missing; the catch below turns that into uploadVideoFail.
                                if (jsonObject.getString("data") != null) {
                                    // The org.json object is serialized again so that parseData
                                    // can reread it with fastjson.
                                    Map ret = parseData(jsonObject.toString());
                                    if (ret != null && onListener != null && ret.containsKey("data")) {
                                        onListener.uploadVideoSuccess((VideoDraftData) ret.get("data"));
                                    }
                                } else {
                                    onListener.uploadVideoFail();
                                }

                            } catch (IOException e) {
                                // An IOException while reading the body is logged and reported
                                // as an upload failure.
                                e.printStackTrace();
                                onListener.uploadVideoFail();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onListener.uploadVideoFail();
                            }
                        } else {
                            onListener.uploadVideoFail();
                        }
                    }
                }, file);
    }

    /**
     * Returns true only when "status" exists and its string form equals "1000"; optString turns a
     * numeric 1000 into "1000". Any other status calls postVideoFail with "msg", which is empty if
     * absent. A missing status returns false with no callback.
     */
    private boolean parseStatus(JSONObject jsonObject) {
        if (jsonObject.has("status")) {
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (!"1000".equals(status)) {
                onListener.postVideoFail(msg);
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void pubVideoInfo(String fileId, String cateId, String subcateId, String productId, String title, String content) {
        // All form values are carried in the URL that ApiUrls builds; the posted body is an empty
        // JSON object.
        String url = ApiUrls.getPublishUrl(fileId, cateId, subcateId, productId, title, content);
        JSONObject commJson = new JSONObject();
        rxManager.add(NetContent.postJsonObject(url, commJson).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JSONObject>() {

            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                // A rejected status has already been reported through postVideoFail, so this path
                // just stops.
                if (!parseStatus(jsonObject)) return;
                // If "data" is missing, getString throws inside the consumer. RxJava then routes
                // that to the error consumer, which calls netError.
                if (jsonObject.getString("data") != null) {
                    Map ret = parseData(jsonObject.toString());
                    if (ret != null && onListener != null && ret.containsKey("data")) {
                        onListener.postVideoSuccess((VideoDraftData) ret.get("data"));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                onListener.netError();
            }
        }));

    }

    /**
     * Unlike the other requests, this subscription is not added to rxManager. It performs no
     * status check, and saveDraftSuccess fires only when the response has a "data" object.
     */
    public void saveDraft(String fileId) {
        String url = ApiUrls.getSaveDraftUrl(fileId);
        JSONObject commJson = new JSONObject();
        NetContent.postJson(url, commJson).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JSONObject>() {

            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                if (jsonObject != null) {
                    if (jsonObject.optJSONObject("data") != null) {
                        Map ret = parseData(jsonObject.toString());
                        if (ret != null && onListener != null && ret.containsKey("data")) {
                            onListener.saveDraftSuccess((VideoDraftData) ret.get("data"));
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

    }

    /**
     * Callbacks for the Rx requests run on the main thread. uploadPercent, uploadVideoSuccess and
     * uploadVideoFail come from the upload callbacks without a thread switch here.
     */
    public interface OnListener {

        void uploadVideoSuccess(VideoDraftData item);

        void uploadVideoFail();

        void getVideoDraftSuccess(VideoDraftData item);

        void postVideoSuccess(VideoDraftData item);

        void uploadPercent(int percent);

        void saveDraftSuccess(VideoDraftData item);

        void netError();

        void postVideoFail(String text);
    }
}
