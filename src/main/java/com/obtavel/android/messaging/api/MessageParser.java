package com.obtavel.android.messaging.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.message.bean.MessageItem;
import com.obtavel.android.message.bean.MessagePreset;
import com.obtavel.android.message.bean.PublicMessage;
import com.obtavel.android.mvvm.core.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the message center answers.
 */
public class MessageParser {

    /**
     * The message list: "preset" holds the fixed entries (List of MessagePreset), "chat" the
     * conversations (List of MessageItem), each only when the answer has it. Null for text that is
     * not such an answer.
     */
    public static Map parseMessageMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject data = JSON.parseObject(json).getJSONObject("data");
            if (data == null) {
                return null;
            }
            Map<String, Object> map = new HashMap<>();
            JSONArray preset = data.getJSONArray("preset");
            if (preset != null) {
                map.put("preset", preset.toJavaList(MessagePreset.class));
            }
            JSONArray chat = data.getJSONArray("chat");
            if (chat != null) {
                map.put("chat", chat.toJavaList(MessageItem.class));
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A page of notices: the answer's errcode and errmsg, and its "data.list". Text that cannot be
     * read gives errcode "-1".
     */
    public static BaseResult<List<PublicMessage>> parsePublicMessages(String json) {
        try {
            JSONObject root = JSON.parseObject(json);
            List<PublicMessage> list = null;
            JSONObject data = root.getJSONObject("data");
            if (data != null && data.getJSONArray("list") != null) {
                list = data.getJSONArray("list").toJavaList(PublicMessage.class);
            }
            return new BaseResult<>(root.getString("errcode"), root.getString("errmsg"), list);
        } catch (Exception e) {
            e.printStackTrace();
            return new BaseResult<>("-1", "", null);
        }
    }
}
