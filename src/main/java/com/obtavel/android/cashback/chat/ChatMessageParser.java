/*
 * Turns a JSON response string into a raw Map holding up to three entries. "list" holds
 * ChatMessage objects; "transStatus" and "canUp" are strings. Each key is present only when the
 * JSON has the matching field. Empty or unparseable input returns null instead of an empty map.
 */
package com.obtavel.android.cashback.chat;

import android.text.TextUtils;

import com.obtavel.android.cashback.chat.model.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageParser {

    /**
     * Callers must cast the values themselves and check for null, both for the map and for each
     * key.
     */
    public static Map parseChatMessages(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        JSONObject obj = null;
        try {
            obj = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (obj == null) {
            return null;
        }
        Map map = new HashMap();
        // If "list" is missing or is not an array, the map gets no "list" key at all. That is
        // different from an empty list, which is stored when the array has no usable entries.
        if(obj.has("list")){
            JSONArray array = obj.optJSONArray("list");
            if(array != null){
                List<ChatMessage> list = new ArrayList<>();
                JSONObject item = null;
                int length = array.length();
                ChatMessage message;
                for (int i = 0; i < length; i++) {
                    item = array.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so list indexes can differ
                    // from the array's indexes.
                    if(item != null){
                        message = new ChatMessage();
                        if(item.has("content")){
                            message.setContent(item.optString("content"));
                        }
                        if(item.has("sendTime")){
                            message.setSendTime(item.optString("sendTime"));
                        }
                        if(item.has("msgType")){
                            // A missing or non-numeric msgType leaves 0, and the adapter renders 0
                            // as plain text. For example, "abc" leads to type 0.
                            String msgTypeStr = item.optString("msgType");
                            int msgType = 0;
                            try {
                                msgType = Integer.parseInt(msgTypeStr);
                            } catch (Exception e) {
                            }
                            message.setMsgType(msgType);
                        }

                        if(item.has("isComMsg")){
                            String isComMsgStr = item.optString("isComMsg");
                            // comMsg starts as true and only becomes false here. For example, "1"
                            // or "x" gives false, while "0", an empty string or a missing key
                            // keeps true.
                            if(!TextUtils.isEmpty(isComMsgStr) && !isComMsgStr.equals("0")){
                                message.setComMsg(false);
                            }
                        }
                        if(item.has("userIcon")){
                            message.setUserIcon(item.optString("userIcon"));
                        }
                        if(item.has("status")){
                            // "status" must be a nested object; any other value is ignored and
                            // leaves both status fields null.
                            JSONObject statusObj = item.optJSONObject("status");
                            if(statusObj != null){
                                if(statusObj.has("pro_status")){
                                    message.setProStatus(statusObj.optString("pro_status"));
                                }
                                if(statusObj.has("statusMessage")){
                                    message.setStatusMessage(statusObj.optString("statusMessage"));
                                }
                            }
                        }
                        list.add(message);
                    }
                }
                map.put("list",list);
            }
        }
        // optString stores these values as strings even when the JSON holds numbers.
        if(obj.has("transStatus")){
            map.put("transStatus",obj.optString("transStatus"));
        }
        if(obj.has("canUp")){
            map.put("canUp",obj.optString("canUp"));
        }
        return map;
    }
}
