/*
 * Loads FeedItem records from a URL and parses the JSON body into a result map with an optional
 * Integer "totalCount" and a "data" list. parseZans reads each object of the "data" array into a
 * FeedItem, including the boolean "newMsg". An optional nested "article" object becomes a
 * FeedItem.FeedPayload, attached with setPayload. loadData passes the URL to NetContent.i with two
 * Volley listeners: a response is parsed, an error reports an empty map, and nothing is requested
 * when the callback is null.
 */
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

public class ZanItemModel implements ItemLoader<FeedItem> {
    private final String tag = "===IZanItemModel";

    private Map<String, Object> parseZans(String json) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty body, or exactly "[]", returns an empty map; any other text goes to the
        // JsonObject constructor inside the try.
        if (TextUtils.isEmpty(json) || json.equals("[]")) {
            return map;
        }
        try {
            JsonObject jSonObject = new JsonObject(json);
            if (jSonObject.has("totalCount")) {
                // The count is stored as an Integer and is put before "data" is read, so it
                // survives a failure later in the parse.
                map.put("totalCount", jSonObject.getInt("totalCount"));
            }
            if (jSonObject.has("data")) {
                List<FeedItem> list = new ArrayList<FeedItem>();

                // The variable is reused across iterations, but it gets a fresh FeedItem for each
                // element before anything is set on it.
                FeedItem item = null;
                JsonArray jsonArray = jSonObject.getJsonArray("data");
                if (jsonArray != null && jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JsonObject itemJson = jsonArray.optJsonObject(i);
                        // Elements that optJsonObject does not return as objects are dropped, so
                        // list positions can drift from array positions.
                        if (itemJson == null)
                            continue;

                        item = new FeedItem();

                        // Each present key is copied into one FeedItem setter, and absent keys
                        // leave that field unset.
                        if (itemJson.has("userIcon")) {
                            item.setId(itemJson.getString("userIcon"));
                        }
                        if (itemJson.has("userID")) {
                            item.setTitle(itemJson.getString("userID"));
                        }
                        if (itemJson.has("userName")) {
                            item.setSubtitle(itemJson.getString("userName"));
                        }

                        if (itemJson.has("title")) {
                            item.setContent(itemJson.getString("title"));
                        }
                        if (itemJson.has("time")) {
                            item.setTime(itemJson.getString("time"));
                        }
                        if (itemJson.has("from")) {
                            item.setImageUrl(itemJson.getString("from"));
                        }
                        if (itemJson.has("content")) {
                            item.setUrl(itemJson.getString("content"));
                        }
                        if (itemJson.has("contentType")) {
                            item.setType(itemJson.getString("contentType"));
                        }
                        if (itemJson.has("newMsg")) {
                            // newMsg is one of three values read as booleans, together with the
                            // two article flags below.
                            item.setRead(itemJson.getBoolean("newMsg"));
                        }

                        // The payload is built only when "article" exists, and it is attached only
                        // after all of its fields are read.
                        if (itemJson.has("article")) {
                            JsonObject articleJson = itemJson.getJsonObject("article");
                            FeedItem.FeedPayload detail = new FeedItem.FeedPayload();
                            if (articleJson.has("type")) {
                                // type is read as an int and the two flags as booleans; every
                                // other article field is read as a string.
                                detail.setCount(articleJson.getInt("type"));
                            }
                            if (articleJson.has("id")) {
                                detail.setTitle(articleJson.getString("id"));
                            }
                            if (articleJson.has("subcateId")) {
                                detail.setSubtitle(articleJson.getString("subcateId"));
                            }
                            if (articleJson.has("reviewID")) {
                                detail.setCoverUrl(articleJson.getString("reviewID"));
                            }
                            if (articleJson.has("bbs")) {
                                detail.setLink(articleJson.getString("bbs"));
                            }
                            if (articleJson.has("boardid")) {
                                detail.setDate(articleJson.getString("boardid"));
                            }
                            if (articleJson.has("bookid")) {
                                detail.setTime(articleJson.getString("bookid"));
                            }
                            if (articleJson.has("date")) {
                                detail.setSummary(articleJson.getString("date"));
                            }
                            if (articleJson.has("url")) {
                                detail.setAuthor(articleJson.getString("url"));
                            }
                            if (articleJson.has("replyId")) {
                                detail.setTag(articleJson.getString("replyId"));
                            }
                            if (articleJson.has("replyCount")) {
                                detail.setCategory(articleJson.getString("replyCount"));
                            }
                            if (articleJson.has("askedByMyself")) {
                                detail.setFlagHot(articleJson.getBoolean("askedByMyself"));
                            }
                            if (articleJson.has("hasBestAnswer")) {
                                detail.setFlagRead(articleJson.getBoolean("hasBestAnswer"));
                            }

                            if (articleJson.has("shareContent")) {
                                detail.setImageUrl(articleJson.getString("shareContent"));
                            }
                            if (articleJson.has("shareTitle")) {
                                detail.setVideoUrl(articleJson.getString("shareTitle"));
                            }
                            if (articleJson.has("shareUrl")) {
                                detail.setAudioUrl(articleJson.getString("shareUrl"));
                            }

                            item.setPayload(detail);
                        }

                        // Items are added even when no key matched, giving a FeedItem with every
                        // field unset.
                        list.add(item);
                    }
                }
                // This put is reached only when the loop completes. An exception on any element
                // jumps to the catch, so the map keeps "totalCount" but gets no "data". With
                // totalCount 3 and a bad second element, the caller sees only {totalCount=3}.
                map.put("data", list);
            }
        } catch (Exception e) {
            // malformed response: return the fields parsed so far
        }

        return map;
    }

    @Override
    public void loadData(String url, final ResultCallback<FeedItem> cb) {
        if (cb != null) {
            NetContent.i(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String jsonObject) {
                    cb.onLoaded(parseZans(jsonObject));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failure reports an empty map, so callers see the same result as for an
                    // empty body.
                    cb.onLoaded(new HashMap<String, Object>());
                }
            });
        }
    }
}
