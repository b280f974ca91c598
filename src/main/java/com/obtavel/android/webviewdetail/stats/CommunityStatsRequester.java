/*
 * Sends a community share-callback request for one content id and throws the reply away. A
 * contentType of 1 selects URL code 4 and every other value selects 3; the JSON reply is mapped to
 * an empty map and ignored on the main thread, and a failure only prints its stack trace.
 */
package com.obtavel.android.webviewdetail.stats;

import com.obtavel.android.community.api.CommunityApi;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/**
 * 根据内容id和内容类型发起社区统计请求
 *
 */
public class CommunityStatsRequester {

    /**
     * 根据内容id和内容类型发起请求，不处理返回的数据
     * @param contentID      内容id
     * @param contentType    内容类型
     */
    public static void requestCommunityStats(String contentID,int contentType){

        // 根据contentType生成不同的请求url
        String url = CommunityApi.buildShareCallbackUrl(
                contentID,
                (contentType == 1 ? 4 : 3));

        // The Disposable returned by subscribe is not kept, so once this method returns the
        // request runs to success or failure on its own.
        NetContent.getJsonObjectRx(url)
                .map(new Function<JSONObject, Map>() {
                    @Override
                    public Map apply(JSONObject jsonObject) throws Exception {
                        // The reply content is not read; the empty map only gives the chain a
                        // value to deliver.
                        return Collections.emptyMap();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                    }
                });
    }
}
