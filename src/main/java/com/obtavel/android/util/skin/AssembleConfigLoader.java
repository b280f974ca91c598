/*
 * Fetches the remote skin configuration as JSON through NetContent. It hands a usable skin to
 * SkinUtil.applySkin, which decides whether to reuse a local folder or download the package.
 */
package com.obtavel.android.util.skin;

import android.text.TextUtils;

import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class AssembleConfigLoader {
    public static void fetchSkinConfig() {
        String noCacheUrl = NewsAccessor.NEWS_SKIN_ZIP_URL;
        // In test mode, the first occurrence of the base prefix is replaced and a debug parameter
        // is appended with '&'. The URL must therefore already carry a query string.
        if (SettingsFlags.getInstance().isTestMode()) {
            noCacheUrl = noCacheUrl.replaceFirst("https://api.example","http://staging.example");
            noCacheUrl = noCacheUrl + "&debugDate=2017-11-01%2012:00:00";
        }
        NetContent.getJsonObject(noCacheUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    boolean skinShow = jsonObject.optBoolean("skinShow");
                    String skinUrl = jsonObject.optString("skinUrl");
                    String skinFlag = jsonObject.optString("skinFlag");
                    // optBoolean defaults to false and optString to an empty string. A skin is
                    // applied only when all three fields are present and skinShow is true.
                    if (skinShow && !TextUtils.isEmpty(skinUrl) && !TextUtils.isEmpty(skinFlag)) {
                        SkinUtil.applySkin(skinFlag, skinUrl);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }
}
