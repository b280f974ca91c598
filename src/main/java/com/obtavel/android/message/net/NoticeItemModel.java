/*
 * Loads notice items from a URL and turns the JSON body into a result map with an optional Integer
 * "totalCount" and a "data" list of MsgItem2. Its request path matches the other loaders: a
 * response goes through parseNotices, an error reports an empty map, and a null callback means
 * NetContent.i is never called.
 */
package com.obtavel.android.message.net;

import android.text.TextUtils;

import com.obtavel.android.message.bean2.MsgItem2;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.json.JsonArray;
import app.json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeItemModel implements ItemLoader<MsgItem2> {
    private final String tag = "===IMsgItemModel";

    private Map<String, Object> parseNotices(String json) {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(json) || json.equals("[]")) {
            return map;
        }

        try {
            JsonObject jSonObject = new JsonObject(json);
            if (jSonObject.has("totalCount")) {
                map.put("totalCount", jSonObject.getInt("totalCount"));
            }

            if (jSonObject.has("data")) {
                // Here the list is created only when "data" is present. An empty or null array
                // still stores an empty list under "data".
                List<MsgItem2> list = new ArrayList<MsgItem2>();
                JsonArray jsonArray = jSonObject.getJsonArray("data");
                if (jsonArray != null && jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JsonObject itemJson = jsonArray.optJsonObject(i);
                        if (itemJson == null)
                            continue;

                        // Each element gets its own MsgItem2, and only keys present in the element
                        // are copied; there is no nested object to read.
                        MsgItem2 item = new MsgItem2();

                        if (itemJson.has("icon")) {
                            item.setIcon(itemJson.getString("icon"));
                        }
                        if (itemJson.has("updateSum")) {
                            item.setUpdateSum(itemJson.getString("updateSum"));
                        }
                        if (itemJson.has("title")) {
                            item.setTitle(itemJson.getString("title"));
                        }
                        if (itemJson.has("content")) {
                            item.setContent(itemJson.getString("content"));
                        }
                        if (itemJson.has("time")) {
                            item.setTime(itemJson.getString("time"));
                        }
                        if (itemJson.has("type")) {
                            // type is the only field read with getInt. If a getter throws on any
                            // element, control jumps to the catch before the put below, so the map
                            // keeps "totalCount" but gets no "data".
                            item.setType(itemJson.getInt("type"));
                        }

                        list.add(item);
                    }

                }
                map.put("data", list);
            }

        } catch (Exception e) {
            // malformed response: return the fields parsed so far
        }
        return map;

    }

    @Override
    public void loadData(String url, final ResultCallback<MsgItem2> cb) {
        if (cb != null) {
            NetContent.i(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String jsonObject) {
                    cb.onLoaded(parseNotices(jsonObject));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // An error yields an empty map, the same shape as a null, empty or "[]" body.
                    cb.onLoaded(new HashMap<String, Object>());
                }
            });
        }
    }
}
