/*
 * Holds the app-wide navigation target in static fields: a fragment key, a channel id and a tab
 * index, read through the getters. resetNavigation selects the news tab with channel 9992.
 * loadNavigateConfig fetches the navigate config and overwrites the fields from the JSON embedded
 * in its tabUrl. A failure before the fragment key is read leaves all three values unchanged.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class NavigateConfig {
    /**
     * These three fields are null, 0 and 0 until resetNavigation or a successful load sets them.
     */
    private static String targetFragment;
    private static int channelId;//频道id
    private static int tabType;

    public static int getChannelId() {
        return channelId;
    }

    /**
     * 0 NEWS_KEY
     * 1 PRODUCT_KEY
     * 3 MESSAGE_KEY
     * 4 PERSONAL_KEY
     */
    public static int getTabType() {
        return tabType;
    }

    public static String getTargetFragment() {
        return targetFragment;
    }

    /**
     * 重置路由
     */
    public static void resetNavigation(){
        targetFragment = "NEWS_KEY";
        channelId = 9992;//默认频道
        tabType = 0;
    }

    public static void loadNavigateConfig(Context context) {
        NetContent.getStringWithPv(NewsAccessor.GET_NAVIGATE_CONTENT_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if(StringUtils.isNotEmpty(response)){
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                        com.alibaba.fastjson.JSONObject contentObject = jsonObject.getJSONObject("data");
                        // Stripping the scheme prefix leaves the JSON carried after "json=", which
                        // is parsed as is, without URL decoding. A missing "data" or "tabUrl"
                        // throws into the catch below.
                        String tabUrl = contentObject.getString("tabUrl").replace("zolxb://navigateTo?json=", "");
                        JSONObject urlJsonObject = new JSONObject(tabUrl);
                        JSONObject dataJsonObject = urlJsonObject.optJSONObject("data");
                        if(dataJsonObject!=null&&dataJsonObject.has("targetFragment")){
                            targetFragment = dataJsonObject.optString("targetFragment");
                            // optInt gives 0 when channelId is absent or not numeric.
                            channelId = dataJsonObject.optInt("channelId");
                            // An unknown or empty key still updates targetFragment and channelId
                            // but keeps the previous tabType; no branch sets 2.
                            if(!TextUtils.isEmpty(targetFragment)){
                                if(targetFragment.equals("NEWS_KEY")){
                                    tabType = 0;
                                }else if(targetFragment.equals("PRODUCT_KEY")){
                                    tabType = 1;
                                }else if(targetFragment.equals("MESSAGE_KEY")){
                                    tabType = 3;
                                }else if(targetFragment.equals("PERSONAL_KEY")){
                                    tabType = 4;
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    //ignore
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }
}
