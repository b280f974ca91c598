/*
 * Sends a new post as a multipart upload and turns the reply into a PublishResult. submitPost
 * returns a lazy Single, so nothing is sent until it is subscribed to. The work then runs on the
 * io scheduler and the result arrives on the Android main thread. Form fields, location ids from
 * LocationInfo and the selected image files go to MultipartUploader.upload, and its string reply
 * is parsed as JSON. When the reply is empty or is not JSON, a default result with success false
 * and an empty message is returned.
 */
package com.obtavel.android.post.publish;

import android.text.TextUtils;

import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.post.location.LocationInfo;
import com.obtavel.image.model.SelectpicItem;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublishModelImpl implements PublishContract.PublishModel {

    @Override
    public Single<PublishResult> submitPost(final String userId, final String title, final String content,
                                        final String tagId,
                                        final List<SelectpicItem> images,
                                        final String merId,
                                        final String proId) {
        // The empty string only starts the chain, so the upload inside map runs once per
        // subscription; the string itself is ignored.
        return Single.just("").map(new Function<String, PublishResult>() {
            @Override
            public PublishResult apply(String s) throws Exception {
                PublishResult result = new PublishResult();
                Map<String, String> arg = new HashMap<>();
                arg.put("userId", userId);
                arg.put("title", title);
                arg.put("content", content);
                arg.put("tagId", tagId);
                // merid and proId are sent only when non-empty; every other field is always put,
                // even when null.
                if (!TextUtils.isEmpty(merId)) {
                    arg.put("merid", merId);
                }
                if (!TextUtils.isEmpty(proId)) {
                    arg.put("proId", proId);
                }
                arg.put("provinceId", LocationInfo.getInstance().getCityId());
                arg.put("cityId", LocationInfo.getInstance().getProvinceId());
                // Keys are file names, so two images with the same name from different folders
                // collide and only the later one is kept; otherwise LinkedHashMap keeps the
                // selection order.
                Map<String, File> files = new LinkedHashMap<>();
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        // Items whose isAdd() returns true are skipped; only the others' file
                        // paths are uploaded.
                        if (!images.get(i).isAdd()) {
                            File f = new File(images.get(i).getFilePath());
                            files.put(f.getName(), f);
                        }
                    }
                }
                String response = MultipartUploader.upload("https://api.example/index.php?c=Article_LightWeight_LightWeightFromUser", arg, files, false);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        org.json.JSONObject object = new org.json.JSONObject(response);
                        // Only an "ero" of 1 counts as success; any other value, including a
                        // missing field that optInt reads as 0, gives a failed result. msg and
                        // docUrl fall back to "" when absent.
                        int ero = object.optInt("ero");
                        String msg = object.optString("msg");
                        String docUrl = object.optString("docUrl");
                        if (ero == 1) {
                            result = new PublishResult(true, msg, docUrl);
                        } else {
                            result = new PublishResult(false, msg, docUrl);
                        }
                    } catch (Exception ex) {

                    }

                }
                return result;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The no-argument constructor leaves the failed defaults: success false and empty message and
     * docUrl.
     */
    public static class PublishResult {
        boolean success = false;
        String message = "";
        public String docUrl = "";

        public String getMessage() {
            return message;
        }

        public boolean isSuccess() {
            return success;
        }

        public PublishResult(boolean success, String message, String docUrl) {
            this.success = success;
            this.message = message;
            this.docUrl = docUrl;
        }

        public PublishResult() {
        }
    }
}
