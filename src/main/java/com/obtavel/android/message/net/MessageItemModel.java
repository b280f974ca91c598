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

/**
 * Only hasMsg and msgNum appear in the text; hasComment and hasReply are left out.
 */
public class MessageItemModel implements ItemLoader<MessageItem2> {
    private final String tag = "===IMsgItemModel";

    /**
     * Never returns null. Null, empty or "[]" input gives an empty map with neither key.
     */
    private Map<String, Object> parseMessages(String json) {
        Map<String, Object> map = new HashMap<>();

        if (TextUtils.isEmpty(json) || json.equals("[]")) {
            return map;
        }

        try {
            JsonObject jSonObject = new JsonObject(json);

            // totalCount is stored before any entry is parsed, so it stays in the map even if a
            // later entry throws.
            if (jSonObject.has("totalCount")) {
                map.put("totalCount", jSonObject.getInt("totalCount"));
            }

            // The list is created for every response but stored under "data" only when that key is
            // present.
            List<MessageItem2> list = new ArrayList<MessageItem2>();
            MessageItem2 item = null;
            if (jSonObject.has("data")) {
                JsonArray jsonArray = jSonObject.getJsonArray("data");
                // An empty "data" array still stores an empty list. Callers can then tell "no
                // items" apart from "no data key".
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JsonObject jsonOBJ2 = jsonArray.optJsonObject(i);
                        // Entries that are not objects are skipped, so the list can be shorter
                        // than the array: [{..}, 3, {..}] gives 2 items.
                        if (jsonOBJ2 == null)
                            continue;

                        item = new MessageItem2();
                        // JSON keys and setter names differ here. Code that reads MessageItem2
                        // gets each value through the setter it is paired with, so keep every
                        // pairing when adding or moving keys.
                        if (jsonOBJ2.has("messageType")) {
                            item.setName(jsonOBJ2.getString("messageType"));
                        }

                        // The replier's id, under the key that the like list (ZanItemModel) uses.
                        if (jsonOBJ2.has("userID")) {
                            item.setUserId(jsonOBJ2.getString("userID"));
                        }
                        if (jsonOBJ2.has("iconOfReplier")) {
                            item.setAvatar(jsonOBJ2.getString("iconOfReplier"));
                        }
                        if (jsonOBJ2.has("nameOfReplier")) {
                            item.setTime(jsonOBJ2.getString("nameOfReplier"));
                        }
                        if (jsonOBJ2.has("time")) {
                            item.setSource(jsonOBJ2.getString("time"));
                        }
                        if (jsonOBJ2.has("myName")) {
                            item.setImageUrl(jsonOBJ2.getString("myName"));
                        }
                        if (jsonOBJ2.has("myComment")) {
                            item.setUrl(jsonOBJ2.getString("myComment"));
                        }
                        if (jsonOBJ2.has("commentOfReplier")) {
                            item.setType(jsonOBJ2.getString("commentOfReplier"));
                        }
                        if (jsonOBJ2.has("title")) {
                            item.setTag(jsonOBJ2.getString("title"));
                        }
                        if (jsonOBJ2.has("from")) {
                            item.setLabel(jsonOBJ2.getString("from"));
                        }
                        if (jsonOBJ2.has("fromIcon")) {
                            item.setId(jsonOBJ2.getString("fromIcon"));
                        }

                        // An item without "article" keeps no detail object.
                        if (jsonOBJ2.has("article")) {
                            JsonObject jsonObject3 = jsonOBJ2.getJsonObject("article");
                            MessageItem2.MessageDetail detail = new MessageItem2.MessageDetail();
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
                            if (jsonObject3.has("url")) {
                                detail.setAuthor(jsonObject3.getString("url"));
                            }
                            if (jsonObject3.has("date")) {
                                detail.setSummary(jsonObject3.getString("date"));
                            }
                            if (jsonObject3.has("bbs")) {
                                detail.setLink(jsonObject3.getString("bbs"));
                            }
                            if (jsonObject3.has("bbsid")) {
                                detail.setDate(jsonObject3.getString("bbsid"));
                            }
                            if (jsonObject3.has("boardid")) {
                                detail.setTime(jsonObject3.getString("boardid"));
                            }
                            if (jsonObject3.has("bookid")) {
                                detail.setSource(jsonObject3.getString("bookid"));
                            }
                            if (jsonObject3.has("imgsrc")) {
                                detail.setTag(jsonObject3.getString("imgsrc"));
                            }
                            if (jsonObject3.has("parentId")) {
                                detail.setImageUrl(jsonObject3.getString("parentId"));
                            }
                            if (jsonObject3.has("superId")) {
                                detail.setCategory(jsonObject3.getString("superId"));
                            }
                            if (jsonObject3.has("replyId")) {
                                detail.setThumbUrl(jsonObject3.getString("replyId"));
                            }
                            if (jsonObject3.has("parentReplyId")) {
                                detail.setVideoUrl(jsonObject3.getString("parentReplyId"));
                            }
                            if (jsonObject3.has("replyCount")) {
                                detail.setAudioUrl(jsonObject3.getString("replyCount"));
                            }
                            if (jsonObject3.has("askedByMyself")) {
                                detail.setFlagHot(jsonObject3.getBoolean("askedByMyself"));
                            }
                            if (jsonObject3.has("hasBestAnswer")) {
                                detail.setFlagRead(jsonObject3.getBoolean("hasBestAnswer"));
                            }

                            if (jsonObject3.has("shareContent")) {
                                detail.setNote(jsonObject3.getString("shareContent"));
                            }
                            if (jsonObject3.has("shareTitle")) {
                                detail.setRemark(jsonObject3.getString("shareTitle"));
                            }
                            if (jsonObject3.has("shareUrl")) {
                                detail.setExtra(jsonObject3.getString("shareUrl"));
                            }

                            item.setDetail(detail);
                        }

                        list.add(item);
                    }
                }
                // "data" is put only after the whole loop finishes. If any entry throws, the map
                // lacks "data" even for entries parsed before it. Example: totalCount 20 with the
                // third entry malformed leaves a map holding only totalCount.
                map.put("data", list);
            }

        } catch (Exception e) {
            // malformed response: return the fields parsed so far
        }
        return map;
    }

    @Override
    public void loadData(String url, final ResultCallback<MessageItem2> cb) {
        // With a null cb no request is sent at all.
        if (cb != null) {
            NetContent.i(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String jsonObject) {
                    // The parse runs inside the response listener, and its map goes straight to
                    // cb.
                    cb.onLoaded(parseMessages(jsonObject));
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
