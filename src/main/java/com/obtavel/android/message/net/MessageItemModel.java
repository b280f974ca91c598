/*
 * Loads message items from a URL and turns the JSON body into a result map for the ItemLoader
 * callback. loadData hands the URL to NetContent.i along with two Volley listeners. A response
 * body goes through parseMessages, and an error yields an empty map. parseMessages reads an
 * optional "totalCount" and a "data" array. Each object in that array becomes a MessageItem2, and
 * a nested "article" object becomes a MessageDetail attached to its item.
 */
package com.obtavel.android.message.net;

import android.text.TextUtils;

import com.obtavel.android.message.bean2.MessageItem2;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.json.JsonArray;
import app.json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageItemModel implements ItemLoader<MessageItem2> {
    private final String tag = "===IMsgItemModel";

    /**
     * Builds the result map: "totalCount" holds an Integer and "data" holds a List of
     * MessageItem2, and each key is present only when the body has it. For example,
     * {"totalCount":2,"data":[{...},{...}]} gives both keys with a two-item list, while
     * {"totalCount":0} gives only totalCount.
     */
    private Map<String, Object> parseMessages(String json) {
        Map<String, Object> map = new HashMap<>();

        // TextUtils.isEmpty is true for null and "", so a null body, an empty body and the literal
        // "[]" all return an empty map before any parsing.
        if (TextUtils.isEmpty(json) || json.equals("[]")) {
            return map;
        }

        try {
            JsonObject jSonObject = new JsonObject(json);

            // getInt stores the count as an Integer, so callers reading it out of the Object map
            // must cast to Integer.
            if (jSonObject.has("totalCount")) {
                map.put("totalCount", jSonObject.getInt("totalCount"));
            }

            // The list is created for every parsed body, but it reaches the map only inside the
            // "data" branch below.
            List<MessageItem2> list = new ArrayList<MessageItem2>();
            // The variable is declared once, but each iteration assigns a new MessageItem2, so
            // list entries never share an instance.
            MessageItem2 item = null;
            if (jSonObject.has("data")) {
                JsonArray jsonArray = jSonObject.getJsonArray("data");
                // An empty or null array skips the loop, and "data" then maps to an empty list.
                // That is different from a body with no "data" key at all.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JsonObject itemJson = jsonArray.optJsonObject(i);
                        // Elements for which optJsonObject gives null are skipped, so the list can
                        // be shorter than the array and its indexes need not match.
                        if (itemJson == null)
                            continue;

                        item = new MessageItem2();
                        // Each field is copied only when its key exists; a missing key leaves that
                        // MessageItem2 field at whatever the bean starts with.
                        if (itemJson.has("messageType")) {
                            item.setName(itemJson.getString("messageType"));
                        }

                        // The replier's id, under the key that the like list (ZanItemModel) uses.
                        if (itemJson.has("userID")) {
                            item.setUserId(itemJson.getString("userID"));
                        }
                        if (itemJson.has("iconOfReplier")) {
                            item.setAvatar(itemJson.getString("iconOfReplier"));
                        }
                        if (itemJson.has("nameOfReplier")) {
                            item.setTime(itemJson.getString("nameOfReplier"));
                        }
                        if (itemJson.has("time")) {
                            item.setSource(itemJson.getString("time"));
                        }
                        if (itemJson.has("myName")) {
                            item.setImageUrl(itemJson.getString("myName"));
                        }
                        if (itemJson.has("myComment")) {
                            item.setUrl(itemJson.getString("myComment"));
                        }
                        if (itemJson.has("commentOfReplier")) {
                            item.setType(itemJson.getString("commentOfReplier"));
                        }
                        if (itemJson.has("title")) {
                            item.setTag(itemJson.getString("title"));
                        }
                        if (itemJson.has("from")) {
                            item.setLabel(itemJson.getString("from"));
                        }
                        if (itemJson.has("fromIcon")) {
                            item.setId(itemJson.getString("fromIcon"));
                        }

                        // Only an element with an "article" key gets a MessageDetail; without it,
                        // setDetail is never called for that item.
                        if (itemJson.has("article")) {
                            JsonObject articleJson = itemJson.getJsonObject("article");
                            MessageItem2.MessageDetail detail = new MessageItem2.MessageDetail();
                            if (articleJson.has("type")) {
                                // type is the one article field read as an int. The rest are read
                                // as strings, except askedByMyself and hasBestAnswer, which are
                                // read as booleans.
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
                            if (articleJson.has("url")) {
                                detail.setAuthor(articleJson.getString("url"));
                            }
                            if (articleJson.has("date")) {
                                detail.setSummary(articleJson.getString("date"));
                            }
                            if (articleJson.has("bbs")) {
                                detail.setLink(articleJson.getString("bbs"));
                            }
                            if (articleJson.has("bbsid")) {
                                detail.setDate(articleJson.getString("bbsid"));
                            }
                            if (articleJson.has("boardid")) {
                                detail.setTime(articleJson.getString("boardid"));
                            }
                            if (articleJson.has("bookid")) {
                                detail.setSource(articleJson.getString("bookid"));
                            }
                            if (articleJson.has("imgsrc")) {
                                detail.setTag(articleJson.getString("imgsrc"));
                            }
                            if (articleJson.has("parentId")) {
                                detail.setImageUrl(articleJson.getString("parentId"));
                            }
                            if (articleJson.has("superId")) {
                                detail.setCategory(articleJson.getString("superId"));
                            }
                            if (articleJson.has("replyId")) {
                                detail.setThumbUrl(articleJson.getString("replyId"));
                            }
                            if (articleJson.has("parentReplyId")) {
                                detail.setVideoUrl(articleJson.getString("parentReplyId"));
                            }
                            if (articleJson.has("replyCount")) {
                                detail.setAudioUrl(articleJson.getString("replyCount"));
                            }
                            if (articleJson.has("askedByMyself")) {
                                detail.setFlagHot(articleJson.getBoolean("askedByMyself"));
                            }
                            if (articleJson.has("hasBestAnswer")) {
                                detail.setFlagRead(articleJson.getBoolean("hasBestAnswer"));
                            }

                            if (articleJson.has("shareContent")) {
                                detail.setNote(articleJson.getString("shareContent"));
                            }
                            if (articleJson.has("shareTitle")) {
                                detail.setRemark(articleJson.getString("shareTitle"));
                            }
                            if (articleJson.has("shareUrl")) {
                                detail.setExtra(articleJson.getString("shareUrl"));
                            }

                            item.setDetail(detail);
                        }

                        // The item joins the list even when no key matched, so an empty object {}
                        // still yields a MessageItem2 with every field unset.
                        list.add(item);
                    }
                }
                // The list is stored only after the loop finishes. If any getter throws partway,
                // the catch skips this put: a body with totalCount 5 whose third element fails
                // keeps {totalCount=5} and loses every parsed item.
                map.put("data", list);
            }

        } catch (Exception e) {
            // malformed response: return the fields parsed so far
        }
        return map;
    }

    @Override
    public void loadData(String url, final ResultCallback<MessageItem2> cb) {
        // With a null callback, NetContent.i is never called, since there would be nowhere to
        // deliver the map.
        if (cb != null) {
            NetContent.i(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String jsonObject) {
                    // The body is parsed inside the listener, so the callback receives the
                    // finished map rather than the raw string.
                    cb.onLoaded(parseMessages(jsonObject));
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // An error also reports an empty map, so the callback cannot tell a failed
                    // request from an empty "[]" body; both arrive with no keys.
                    cb.onLoaded(new HashMap<String, Object>());
                }
            });
        }
    }
}
