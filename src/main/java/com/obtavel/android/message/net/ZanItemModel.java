package com.obtavel.android.message.net;

import android.text.TextUtils;

import com.obtavel.android.message.bean2.FeedItem;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.json.JsonArray;
import app.json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a like-list response into "totalCount" (Integer) and "data" (List of FeedItem).
 */
public class ZanItemModel implements ItemLoader<FeedItem> {
    private final String tag = "===IZanItemModel";

    /**
     * Never returns null; null, empty or "[]" input yields an empty map with neither key.
     */
    private Map<String, Object> parseZans(String json) {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(json) || json.equals("[]")) {
            return map;
        }
        try {
            JsonObject jSonObject = new JsonObject(json);
            // totalCount goes in first, so it survives a failure in any entry below.
            if (jSonObject.has("totalCount")) {
                map.put("totalCount", jSonObject.getInt("totalCount"));
            }
            if (jSonObject.has("data")) {
                List<FeedItem> list = new ArrayList<FeedItem>();

                FeedItem item = null;
                JsonArray jsonArray = jSonObject.getJsonArray("data");
                // An empty "data" array still stores an empty list, unlike a response with no
                // "data" key.
                if (jsonArray != null && jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JsonObject jsonOBJ2 = jsonArray.optJsonObject(i);
                        // Non-object entries are skipped: [{..}, null, {..}] gives 2 items.
                        if (jsonOBJ2 == null)
                            continue;

                        item = new FeedItem();

                        // JSON keys and setter names differ. FeedItem readers get each value
                        // through the setter it is paired with, so keep every pairing as it stands
                        // when editing.
                        if (jsonOBJ2.has("userIcon")) {
                            item.setId(jsonOBJ2.getString("userIcon"));
                        }
                        if (jsonOBJ2.has("userID")) {
                            item.setTitle(jsonOBJ2.getString("userID"));
                        }
                        if (jsonOBJ2.has("userName")) {
                            item.setSubtitle(jsonOBJ2.getString("userName"));
                        }

                        if (jsonOBJ2.has("title")) {
                            item.setContent(jsonOBJ2.getString("title"));
                        }
                        if (jsonOBJ2.has("time")) {
                            item.setTime(jsonOBJ2.getString("time"));
                        }
                        if (jsonOBJ2.has("from")) {
                            item.setImageUrl(jsonOBJ2.getString("from"));
                        }
                        if (jsonOBJ2.has("content")) {
                            item.setUrl(jsonOBJ2.getString("content"));
                        }
                        if (jsonOBJ2.has("contentType")) {
                            item.setType(jsonOBJ2.getString("contentType"));
                        }
                        if (jsonOBJ2.has("newMsg")) {
                            // newMsg is read as a boolean and stored through setRead.
                            item.setRead(jsonOBJ2.getBoolean("newMsg"));
                        }

                        // Items without "article" get no payload.
                        if (jsonOBJ2.has("article")) {
                            JsonObject jsonObject3 = jsonOBJ2.getJsonObject("article");
                            // This payload takes a subset of the article keys that
                            // MessageItemModel reads, and pairs some keys with different setters.
                            // Changes there do not carry over here.
                            FeedItem.FeedPayload detail = new FeedItem.FeedPayload();
                            if (jsonObject3.has("type")) {
                                detail.setCount(jsonObject3.getInt("type"));
                            }
                            if (jsonObject3.has("id")) {
                                detail.setTitle(jsonObject3.getString("id"));
                            }
                            if (jsonObject3.has("subcateId")) {
                                detail.setSubtitle(jsonObject3.getString("subcateId"));
                            }
                            if (jsonObject3.has("reviewID")) {
                                detail.setCoverUrl(jsonObject3.getString("reviewID"));
                            }
                            if (jsonObject3.has("bbs")) {
                                detail.setLink(jsonObject3.getString("bbs"));
                            }
                            if (jsonObject3.has("boardid")) {
                                detail.setDate(jsonObject3.getString("boardid"));
                            }
                            if (jsonObject3.has("bookid")) {
                                detail.setTime(jsonObject3.getString("bookid"));
                            }
                            if (jsonObject3.has("date")) {
                                detail.setSummary(jsonObject3.getString("date"));
                            }
                            if (jsonObject3.has("url")) {
                                detail.setAuthor(jsonObject3.getString("url"));
                            }
                            if (jsonObject3.has("replyId")) {
                                detail.setTag(jsonObject3.getString("replyId"));
                            }
                            if (jsonObject3.has("replyCount")) {
                                detail.setCategory(jsonObject3.getString("replyCount"));
                            }
                            if (jsonObject3.has("askedByMyself")) {
                                detail.setFlagHot(jsonObject3.getBoolean("askedByMyself"));
                            }
                            if (jsonObject3.has("hasBestAnswer")) {
                                detail.setFlagRead(jsonObject3.getBoolean("hasBestAnswer"));
                            }

                            if (jsonObject3.has("shareContent")) {
                                detail.setImageUrl(jsonObject3.getString("shareContent"));
                            }
                            if (jsonObject3.has("shareTitle")) {
                                detail.setVideoUrl(jsonObject3.getString("shareTitle"));
                            }
                            if (jsonObject3.has("shareUrl")) {
                                detail.setAudioUrl(jsonObject3.getString("shareUrl"));
                            }

                            item.setPayload(detail);
                        }

                        list.add(item);
                    }
                }
                // Stored only after the loop completes. One malformed entry leaves the map without
                // "data", even with earlier entries parsed.
                map.put("data", list);
            }
        } catch (Exception e) {
            // malformed response: return the fields parsed so far
        }

        return map;
    }

    @Override
    public void loadData(String url, final ResultCallback<FeedItem> cb) {
        // With a null cb no request is sent.
        if (cb != null) {
            NetContent.i(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String jsonObject) {
                    cb.onLoaded(parseZans(jsonObject));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cb.onLoaded(new HashMap<String, Object>());
                }
            });
        }
    }
}
