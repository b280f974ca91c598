/*
 * Fetches the privacy-policy text from the network and posts the outcome on the default EventBus
 * as a NoticeItem. Subscribers learn the content, its version and whether that version is newer
 * than the locally stored one. Network errors and parse failures both post NoticeItem(false).
 */
package com.obtavel.android.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.ui.notice.NoticeItem;
import com.obtavel.android.ui.update.ConfigPrefs;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

public class AppStarter {
    //获取隐私政策的内容
    public static void checkPrivacyPolicy() {
        NetContent.i(NewsAccessor.GET_PRIVACY_CONTENT_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // An empty response posts no event at all, so subscribers waiting for a
                    // NoticeItem get none in that case.
                    if (StringUtils.isNotEmpty(response)) {
                        // Expects a data object holding contentId, content and version; a missing
                        // data object or a null numeric field throws and lands in the catch below.
                        JSONObject dataObject = JSON.parseObject(response).getJSONObject("data");
                        int contentId = dataObject.getInteger("contentId");
                        String privacyContent = dataObject.getString("content");
                        long privacyVersion = dataObject.getLong("version");
                        // The flag is true only when the server version is strictly greater than
                        // the stored privacyVersion: server 3 against stored 2 gives true, and 3
                        // against 3 gives false.
                        if (privacyVersion > ConfigPrefs.getLong2("privacyVersion")) {
                            EventBus.getDefault().post(new NoticeItem(privacyVersion, privacyContent, true));
                        } else {
                            EventBus.getDefault().post(new NoticeItem(privacyVersion, privacyContent, false));
                        }

                    }
                } catch (Exception e) {
                    EventBus.getDefault().post(new NoticeItem(false));
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new NoticeItem(false));
            }
        });

    }
}
