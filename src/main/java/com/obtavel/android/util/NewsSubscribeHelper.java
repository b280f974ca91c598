/*
 * Syncs the user's saved media subscriptions with the server in two ways. sendFollowRequest posts
 * a JSON body built from the session id, the device info and the saved subscription string. On a
 * non-empty reply it passes the text to the media parser and, when a session id exists, clears the
 * saved subscription names. startSubscribeSync runs a background task that turns the saved string
 * into a list id, requests the subscription list and then clears the same names; errors from the
 * post are ignored.
 */
package com.obtavel.android.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.follow.api.MediaJsonParser;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsSubscribeHelper {
    public static void sendFollowRequest() {
        String url = "https://direct.wap.portal.example/ipj/scienceList/followAction/?v=1.0";
        NetContent.postJsonWithImei(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (StringUtils.isNotEmpty(response.toString())) {
                    MediaJsonParser.parseEsgFlag(response.toString());

                    String nickname = UserInfoStore.getSsid();
                    if (!TextUtils.isEmpty(nickname)) {
                        SubscribePrefs.clearSubscribeNames();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, buildFollowParams(UserInfoStore.getSsid(), SubscribePrefs.getSavedSubscribeIds()));

    }

    /**
     * Saved ids are comma-separated id_type pairs: 12_1,34_2 yields media_ids [{media_id 12,
     * media_type 1, status 1}, {media_id 34, media_type 2, status 1}]. Any exception is swallowed,
     * so the caller may get a partly filled object.
     */
    private static JSONObject buildFollowParams(String userId, String savedId) {
        JSONObject params = new JSONObject();
        try {
            params.put("ssid", userId);
            params.put("imei", DeviceInfo.getInstance().channel);
            params.put("version", "and" + DeviceInfo.getInstance().appVersionCode);

            if (StringUtils.isNotEmpty(savedId)) {
                String[]  st = savedId.split(",");
                JSONArray array = new JSONArray();
                for (int i = 0; i<st.length;i++){
                    if (st[i] == null){
                        continue;
                    }
                    String[] subscribeInfo =  st[i].split("_");
                    // Entries that do not split into exactly two parts, such as 56 or 7_8_9, are
                    // skipped.
                    if (StringUtils.isNotEmpty(subscribeInfo.toString()) && subscribeInfo.length == 2){
                        String id = subscribeInfo[0];
                        String type = subscribeInfo[1];
                        JSONObject object = new JSONObject();
                        object.put("media_id",id);
                        object.put("media_type",type);
                        object.put("status","1");
                        array.put(object);
                    }
                }

                // media_ids is added whenever the saved string is non-empty, even when every entry
                // was skipped and the array stays empty.
                params.put("media_ids", array);
            }
        } catch (Exception ex) {
        }
        return params;
    }

    public void startSubscribeSync() {
        new SubscribeSyncTask().execute();
    }

    /**
     * This is an inner non-static class, so it holds a reference to the helper instance; the list
     * response is not read here, and any exception is logged.
     */
    private class SubscribeSyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                MAppliction.getInstance();
                String subscribeId = SubscribePrefs.getSavedSubscribeIds();
                String listId = SubscribePrefs.extractSubscribeIds(subscribeId);
                NewsAccessor.getNewsSubscribeList(UserInfoStore.getSsid(), "and" + DeviceInfo.getInstance().appVersionCode, "2", listId,"");
                String nickname = UserInfoStore.getSsid();
                if (!TextUtils.isEmpty(nickname)) {
                    SubscribePrefs.clearSubscribeNames();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }
    }
}
