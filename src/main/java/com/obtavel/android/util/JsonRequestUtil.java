/*
 * Builds JSON request bodies, as strings, for comment and reply calls. buildCommentJson and
 * buildStatusJson both go through buildJsonParams, which adds the stored ssid and only those
 * optional fields that are not empty. buildPhotoReplyJson passes straight through to
 * buildReplyJson, which fills in user and device fields from UserInfoStore and DeviceInfo. On a
 * JSONException, each builder logs it and returns an empty string rather than partial JSON.
 */
package com.obtavel.android.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json请求体工具类
 */
public class JsonRequestUtil {

    /**
     * 构建结构体：
     * <p>
     * {
     * "status":"0",
     * "ssid":"<ssid>",
     * "content":"写回复",
     * "toCommentId":"BB11BCCA858CC524BC4F62E92E2F43C21B4"
     * }
     */
    public static String buildCommentJson(String status, String content, String toCommentId) {
        return buildJsonParams(status, content, toCommentId, null);
    }

    /**
     * 构建结构体：
     * <p>
     * {
     * "status":"0",
     * "ssid":"<ssid>",
     * "content":"回复内容 ",
     * "toCommentId":"571826458"
     * }
     * status 为 "1" 时只包含 status
     */
    public static String buildJsonParams(String status, String content, String toCommentId, String picUrl) {
        String ret = "";
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(status)) {
                jsonObject.put("status", status);
                // Status "1" returns early. For example, buildStatusJson(false, "hi", "42") yields
                // {"status":"1"} with no ssid, content or toCommentId.
                if (status.equals("1")) {
                    return jsonObject.toString();
                }
            }
            // A null or empty status leaves the status key out entirely, but the fields below are
            // still added.
            if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
                jsonObject.put("ssid", UserInfoStore.getSsid());
            }
            if (StringUtils.isNotEmpty(content)) {
                jsonObject.put("content", content);
            }
            if (StringUtils.isNotEmpty(toCommentId)) {
                jsonObject.put("toCommentId", toCommentId);
            }
            if (StringUtils.isNotEmpty(picUrl)) {
                jsonObject.put("picUrl", picUrl);
            }
            ret = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 构建图片回复的请求体
     */
    public static String buildPhotoReplyJson(String content, String replySid, String replyUserId, String replyName,
                                             int type, int atlasPosition) {
        return buildReplyJson(content, replySid, replyUserId, replyName, type, atlasPosition);

    }

    /**
     * 构建结构体：
     * <p>
     * {
     * "status":"0",
     * "ssid":"<ssid>",
     * "content":"写回复",
     * "toCommentId":"BB11BCCA858CC524BC4F62E92E2F43C21B4"
     * }
     */
    public static String buildStatusJson(boolean isPublish, String content, String toCommentId) {
        // isPublish true maps to status "0", which keeps the full body; false maps to "1", which
        // keeps only the status.
        return buildJsonParams(isPublish ? "0" : "1", content, toCommentId, null);
    }

    public static String buildReplyJson(String content, String replySid, String replyUserId, String replyName,
                                        int type, int atlasPosition) {
        JSONObject jsonObject;
        String ret = "";
        try {
            jsonObject = new JSONObject();
            // type and index are always written as numbers. photo, phoneType and nickName are
            // written whatever they hold, and org.json drops any key whose value is null.
            jsonObject.put("type", type);
            jsonObject.put("index", atlasPosition);
            jsonObject.put("photo", UserInfoStore.getPhotoUrl());
            jsonObject.put("phoneType", DeviceInfo.getInstance().model);
            jsonObject.put("nickName", UserInfoStore.getUsername());
            if (StringUtils.isNotEmpty(content)) {
                try {
                    // content is URL-decoded before it is stored, so "a%20b" is sent as "a b"; if
                    // the charset is unsupported, the content key is left out.
                    jsonObject.put("content", URLDecoder.decode(content, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // Unlike the optional fields above, the reply fields are put without an emptiness
            // check.
            jsonObject.put("replySid", replySid);
            jsonObject.put("replyUserId", replyUserId);
            jsonObject.put("replyName", replyName);
            ret = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

}
