/*
 * Wraps loading and saving of interest selections as static RxJava calls. Channel lists come
 * either from the asset-backed cache or from the server, parsed into KeywordGroup objects. Saving
 * builds the manager's JSON, keeps it in pendingData and posts it as a single form field. A failed
 * save leaves the data for uploadPendingInterest, which clears it after one further attempt
 * whatever the outcome.
 */
package com.obtavel.android.renew.news.ui.interest.selection;

import android.text.TextUtils;

import com.obtavel.android.renew.news.model.KeywordGroup;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Single;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据加载操作封装
 */
public class InterestSelectionRepo {

    /**
     * Shared by both upload methods; non-null means a built payload whose upload has not yet
     * succeeded or been retried.
     */
    private static JSONObject pendingData = null;

    public static Single<List<KeywordGroup>> loadInterestChannels() {
        // Touching INSTANCE triggers the cache's synchronous asset load on the calling thread if
        // it has not run yet; the same list object is then emitted on the main thread.
        return Single.just(InterestChannelCache.INSTANCE.getChannelList()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static Map<String, String> buildDataParams(String json) {
        // Returns null for a null or empty string; otherwise returns a map holding the JSON under
        // the single "data" key.
        if (TextUtils.isEmpty(json))
            return null;
        Map<String, String> params = new HashMap<>();
        params.put("data", json);
        return params;
    }

    /**
     * 获取全部兴趣分类
     */
    public static Flowable<List<KeywordGroup>> fetchInterestSelection() {
        // The map runs after observeOn, so parsing happens on the main thread. Example:
        // {"data":[{"class_id":"3","class_name":"B","tags":["a","b"]}]} yields one group with id
        // "3", name "B" and keywords "a" and "b". A missing or empty data array yields an empty
        // list.
        return NetContent.getJsonObjectRx("https://api.news.example/index.php?c=Article_InterestSelection")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, List<KeywordGroup>>() {
            @Override
            public List<KeywordGroup> apply(JSONObject object) throws Exception {
                List<KeywordGroup> interestList = new ArrayList<>();
                if (object != null) {
                    JSONArray dataArr = object.optJSONArray("data");
                    int size = dataArr != null ? dataArr.length() : 0;
                    if (dataArr != null && size > 0) {
                        JSONObject temp;
                        KeywordGroup keywordGroup;
                        for (int i = 0; i < size; i++) {
                            temp = dataArr.optJSONObject(i);
                            if(temp != null) {
                                keywordGroup = new KeywordGroup();
                                keywordGroup.setGroupId(temp.optString("class_id"));
                                keywordGroup.setGroupName(temp.optString("class_name"));
                                JSONArray tags = temp.optJSONArray("tags");
                                if(tags != null && tags.length() > 0) {
                                    for (int j = 0; j < tags.length(); j++) {
                                        keywordGroup.getKeywords().add(tags.optString(j));
                                    }
                                }
                                interestList.add(keywordGroup);
                            }
                        }
                    }
                }
                return interestList;
            }
        });
    }

    public static void uploadPendingInterest() {
        // Both outcomes clear pendingData, so a payload gets at most this one retry.
        if (pendingData == null) return;

        NetContent.postFormRx("https://api.news.example/index.php?c=Article_InterestSelection&a=saveInterestData", buildDataParams(pendingData.toString()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        pendingData = null;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        pendingData = null;
                    }
                });
    }

    public static void saveInterestSelection() {
        // Overwrites any earlier unsent payload before posting.
        pendingData = InterestSelectionManager.getInstance().buildInterestJson();
        if (pendingData != null) {
            NetContent.postFormRx("https://api.news.example/index.php?c=Article_InterestSelection&a=saveInterestData", buildDataParams(pendingData.toString()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            // Success drops the payload so it is not sent again.
                            pendingData = null;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // 失败时保留待上传数据
                        }
                    });
        }
    }
}
