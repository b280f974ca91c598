/*
 * Fetches one page of the subscription home feed as a Flowable and turns the JSON into a map via
 * ModelParser.parseSubscribeList. Page 1 doubles as the offline cache: a response that arrives is
 * saved, and a null response falls back to the saved copy.
 */
package com.obtavel.android.subscribe.presenter;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.model.articlebean.ModelParser;
import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.Map;

import org.json.JSONObject;

public class MainModelImpl implements SubscribeMainContract.Model {

    @Override
    public Flowable<Map> fetchMainList(final int page) {
        // The query carries the device channel, the session id (an empty string when null) and the
        // page number.
        String url = String.format("https://api.example/Article/Focus/V1?ci=and750&imei=%s&ssid=%s&page=%d", DeviceInfo.getInstance().channel, UserInfoStore.getSsid() == null ? "" : UserInfoStore.getSsid(), page);
        Flowable<JSONObject> jsonObj = NetContent.getJsonObjectRx(url);
        return jsonObj.map(new Function<JSONObject, Map>() {
            @Override
            public Map apply(JSONObject jsonObject) throws Exception {
                // 第一页无数据时读取缓存，否则更新缓存
                String jsonCache;
                if (jsonObject == null && page == 1) {
                    jsonCache = NewsCacheFiles.readSubscribeCache();
                } else {
                    jsonCache = jsonObject.toString();
                    if (page == 1) {
                        // Only page 1 is cached, so later pages never overwrite the first screen's
                        // offline copy.
                        NewsCacheFiles.saveSubscribe(jsonCache);
                    }
                }
                return ModelParser.parseSubscribeList(jsonCache);
            }
        });
    }
}
