/*
 * Sends a follow or unfollow request for a subscription item and reports the outcome through a
 * callback, and builds the JSON request bodies for that call and for two list requests.
 * toggleFollow reads the session id and the item's link value, and picks one of two endpoints. It
 * builds the body with buildFollowParams and posts it through NetContent. The response handlers
 * pick one of four static messages from the subscribed state captured before the call. With no
 * session id, no request is made and success is reported at once. Each builder puts ssid and a
 * version string first, swallows JSON exceptions and returns whatever was filled in.
 */
package com.obtavel.android.follow.api;

import android.text.TextUtils;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关注/取消关注订阅 API 调用封装。
 */
public class FollowApi {

    /**
     * These messages are public and non-final, so other code can replace them, and callbacks get
     * whatever text is current when the result arrives. Cancel messages go with an item that was
     * subscribed before the call, add messages with one that was not.
     */
    public static String addFollowSuccessMsg = "添加关注成功";
    public static String addFollowFailMsg = "添加关注失败";
    public static String cancelFollowSuccessMsg = "取消关注成功";
    public static String cancelFollowFailMsg = "取消关注失败";

    /**
     * Receives the same item that was passed to toggleFollow plus one of the four messages;
     * nothing in this class changes the item's subscribed flag.
     */
    public interface FollowCallback {
        void onResult(SubscribeItem item, String msg);
    }

    /**
     * 执行关注/取消关注操作。
     *
     * @param item     订阅项（包含状态、链接、作者名等）
     * @param callback 操作结果回调
     */
    public static void toggleFollow(final SubscribeItem item, final FollowCallback callback) {
        // A non-empty session id decides between the network request and the local-only branch at
        // the end of the method.
        String ssid = UserInfoStore.getSsid();
        String link = item.getLinkUrl();
        final String authorName = item.getAuthorName();
        // The state is captured once before the request, so the reply handlers report against the
        // state at call time; the request body asks for the opposite state via !hadSubscribed.
        final boolean hadSubscribed = item.isSubscribed();
        // An empty link value defaults to "1"; only the exact string "2" selects the first
        // endpoint and the array-shaped body in buildFollowParams, and any other value gets the
        // rss endpoint and the flat body.
        if (StringUtils.isEmpty(link)) {
            link = "1";
        }
        String url;
        if (link.equals("2")) {
            url = "https://direct.wap.portal.example/ipj/Portal_scienceList/followAction/?v=1.0";
        } else {
            url = "https://direct.wap.portal.example/ipj/rss/subscribe/?v=2.0";
        }
        if (StringUtils.isNotEmpty(ssid)) {
            // Both outcomes go through the callback; the third argument is the body built for the
            // attempted action.
            NetContent.postJsonWithImei(url,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A null callback drops the result silently. A non-empty body is
                            // handed to MediaJsonParser.parseEsgFlag, and a true result counts as
                            // success. Example: a previously subscribed item with a true flag
                            // yields cancelFollowSuccessMsg.
                            if (callback != null && StringUtils.isNotEmpty(response.toString())) {
                                if (MediaJsonParser.parseEsgFlag(response.toString())) {
                                    if (hadSubscribed) {
                                        callback.onResult(item, cancelFollowSuccessMsg);
                                    } else {
                                        callback.onResult(item, addFollowSuccessMsg);
                                    }
                                } else {
                                    if (hadSubscribed) {
                                        callback.onResult(item, cancelFollowFailMsg);
                                    } else {
                                        callback.onResult(item, addFollowFailMsg);
                                    }
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network error the fail message for the attempted action is
                            // sent; for example, an unsubscribed item gets addFollowFailMsg.
                            if (callback != null) {
                                if (hadSubscribed) {
                                    callback.onResult(item, cancelFollowFailMsg);
                                } else {
                                    callback.onResult(item, addFollowFailMsg);
                                }
                            }
                        }
                    },
                    buildFollowParams(link, ssid, authorName, !hadSubscribed));
        } else {
            // 未登录时本地操作成功
            if (callback != null) {
                // The message is chosen exactly as on server success, so a callback cannot tell
                // this local result from a confirmed change.
                if (hadSubscribed) {
                    callback.onResult(item, cancelFollowSuccessMsg);
                } else {
                    callback.onResult(item, addFollowSuccessMsg);
                }
            }
        }
    }

    /**
     * 构造关注/取消关注的请求 JSON
     */
    public static JSONObject buildFollowParams(String linkUrl, String ssid, String authorName, boolean follow) {
        // Two body shapes. For linkUrl "2" the media goes in a media_ids array holding one object
        // with media_id, media_type and a status flag. For any other value, media_id sits at top
        // level with an opt flag. In both, follow true sends "1" and false sends "0", and imei is
        // filled from the device info's channel field.
        JSONObject uploadJson = new JSONObject();
        try {
            // A null linkUrl throws here inside the try; the exception is caught and an empty
            // object is returned.
            if (linkUrl.equals("2")) {
                uploadJson.put("ssid", ssid);
                uploadJson.put("imei", DeviceInfo.getInstance().channel);
                uploadJson.put("version", "and" + DeviceInfo.getInstance().appVersionCode);
                JSONArray mediaIds = new JSONArray();
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_id", authorName);
                // media_type repeats the link value, so in this branch it is always "2".
                mediaInfo.put("media_type", linkUrl);
                if (follow) {
                    mediaInfo.put("status", "1");
                } else {
                    mediaInfo.put("status", "0");
                }
                mediaIds.put(mediaInfo);
                uploadJson.put("media_ids", mediaIds);
            } else {
                uploadJson.put("ssid", ssid);
                uploadJson.put("imei", DeviceInfo.getInstance().channel);
                uploadJson.put("version", "and" + DeviceInfo.getInstance().appVersionCode);
                uploadJson.put("media_id", authorName);
                if (follow) {
                    uploadJson.put("opt", "1");
                } else {
                    uploadJson.put("opt", "0");
                }
            }
        } catch (Exception e) {
            // ignore
        }
        // After a JSON error the partly filled object is returned, never null.
        return uploadJson;
    }

    /**
     * 构造获取已关注内容列表的请求 JSON
     */
    public static JSONObject buildSubscribeListParams(String ssid, String imei, int page, String mediaIdPrefs) {
        // mediaIdPrefs is read as comma-separated id_type pairs; for example "12_1,34_2" becomes
        // media_ids [{media_id:"12",media_type:"1"},{media_id:"34",media_type:"2"}].
        JSONObject uploadJson = new JSONObject();
        try {
            uploadJson.put("ssid", ssid);
            uploadJson.put("version", "and" + DeviceInfo.getInstance().appVersionCode);
            uploadJson.put("imei", imei);
            // page is sent as a string, not a JSON number.
            uploadJson.put("page", "" + page);
            if (StringUtils.isNotEmpty(mediaIdPrefs)) {
                String[] array = mediaIdPrefs.split(",");
                JSONArray mediaIds = new JSONArray();
                for (int i = 0; i < array.length; i++) {
                    if (array[i] != null) {
                        String[] temp = array[i].split("_");
                        // Entries that do not split into exactly two parts on the underscore, such
                        // as "56" or "a_b_c", are skipped.
                        if (StringUtils.isNotEmpty(temp.toString()) && temp.length == 2) {
                            String id = temp[0];
                            String type = temp[1];
                            JSONObject mediaInfo = new JSONObject();
                            mediaInfo.put("media_id", id);
                            mediaInfo.put("media_type", type);
                            mediaIds.put(mediaInfo);
                        }
                    }
                }
                // media_ids is added only when mediaIdPrefs is non-empty, and it can be an empty
                // array when no entry parses.
                uploadJson.put("media_ids", mediaIds);
            }
        } catch (Exception e) {
            // ignore
        }
        return uploadJson;
    }

    /**
     * 构造获取媒体列表的请求 JSON
     */
    public static JSONObject buildMediaListParams(String ssid, int page, String lisType,
                                                   String mediaIdPrefs, String mediaType) {
        // Unlike the other builders, media_ids here is a plain string from
        // SubscribePrefs.extractSubscribeIds, and it is sent as an empty string when there are no
        // prefs.
        JSONObject uploadJson = new JSONObject();
        try {
            uploadJson.put("ssid", ssid);
            uploadJson.put("version", "and" + DeviceInfo.getInstance().appVersionCode);
            uploadJson.put("lisType", lisType);
            uploadJson.put("page", page + "");
            // mediaType is added only when lisType is exactly "1" and mediaType is non-empty;
            // other list types leave it out.
            if (!TextUtils.isEmpty(lisType) && lisType.equals("1") && !TextUtils.isEmpty(mediaType)) {
                uploadJson.put("mediaType", mediaType);
            }
            String param = "";
            if (StringUtils.isNotEmpty(mediaIdPrefs)) {
                param = SubscribePrefs.extractSubscribeIds(mediaIdPrefs);
            }
            uploadJson.put("media_ids", param);
        } catch (Exception e) {
            // ignore
        }
        return uploadJson;
    }
}
