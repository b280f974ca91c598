/*
 * Sends like and unlike requests for a comment or a content item as POST forms and turns the reply
 * into a PagingState event on the EventBus. Each method fills a parameter map from the stored user
 * id, the login token and device info. The response listener then works out the new count from the
 * caller's total and the isShow flag, where "1" likes and "0" unlikes. Network errors and replies
 * that are not JSON post no event.
 */
package com.obtavel.android.personal.personalmain.network;

import android.text.TextUtils;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.PersonalMainApi;
import com.obtavel.android.personal.personalmain.event.PagingState;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LikeRequest {

    /**
     * The arguments are final because the anonymous listener reads them. total is the count the
     * caller had before the request, and pageCount is passed back unchanged in every event.
     */
    public void likeComment(final String commentId, String extendId, final String isShow, final int total, final int pageCount) {
        Map<String, String> reqMap = new HashMap<>();
        // A null or empty stored user id is sent as an empty string rather than left out.
        String userId = "";
        if (!TextUtils.isEmpty(UserInfoStore.getUserId())) {
            userId = UserInfoStore.getUserId();
        }
        reqMap.put("userId", userId);
        reqMap.put("loginToken", UserInfoStore.getSsid());
        reqMap.put("commentId", commentId);
        reqMap.put("extendId", extendId);
        reqMap.put("isShow", isShow);
        reqMap.put("v", DeviceInfo.getInstance().appVersionCode);
        reqMap.put("sa", "and");

        NetContent.postRequest(PersonalMainApi.setCommentPraiseUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject likeobject = new JSONObject(response);
                    // optInt yields 0 when errcode is missing or not numeric, so such a reply
                    // takes the success branch.
                    if (likeobject.optInt("errcode") == 0) {
                        // isShow is compared only with "1" and "0", so any other value posts
                        // nothing even on success.
                        if (isShow.equals("1")) {
                            EventBus.getDefault()
                                    .post(new PagingState(total + 1, 1, pageCount));
                        } else if (isShow.equals("0")) {
                            // Unlike lowers the count but clamps it at zero: total 5 becomes 4,
                            // and total 0 stays 0 instead of becoming -1.
                            EventBus.getDefault()
                                    .post(new PagingState(total - 1 >= 0 ? total - 1 : 0, 0, pageCount));
                        }
                    } else if (likeobject.optInt("errcode") == 40200) {
                        // For this code the count stays as given, the state is 1, and a message
                        // string is attached for the subscriber.
                        EventBus.getDefault().post(new PagingState(total, 1, pageCount, "已经点赞过了"));
                    } else if (likeobject.optInt("errcode") == 40201) {
                        // For this code the count is kept but clamped at zero, the state is 0, and
                        // a message string is attached.
                        EventBus.getDefault().post(new PagingState(total < 0 ? 0 : total, 0, pageCount, "已经取消过了"));
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is only logged, and no event is posted.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            // No PagingState is posted for a failed request.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, reqMap);
    }

    /**
     * Follows the same flow as likeComment for a content item. contentId is sent both as contentId
     * and as vid, and the device channel goes out as zolDeviceID.
     */
    public void likeContent(final String contentId, String sourceType, String labelType, final String isShow, final int total, final int pageCount) {
        Map<String, String> reqMap = new HashMap<>();
        String userId = "";
        if (!TextUtils.isEmpty(UserInfoStore.getUserId())) {
            userId = UserInfoStore.getUserId();
        }
        reqMap.put("userId", userId);
        reqMap.put("loginToken", UserInfoStore.getSsid());
        reqMap.put("contentId", contentId);
        reqMap.put("sourceType", sourceType);
        reqMap.put("labelType", labelType);
        reqMap.put("ci", "and790");
        reqMap.put("vid", contentId);
        reqMap.put("zolDeviceID", DeviceInfo.getInstance().channel);
        reqMap.put("isShow", isShow);
        reqMap.put("v", DeviceInfo.getInstance().appVersionCode);
        reqMap.put("sa", "and");
        NetContent.postRequest(PersonalMainApi.setContentPraiseUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject likeobject = new JSONObject(response);
                    // Uses the same count rules as likeComment: "1" posts total+1 with state 1,
                    // and "0" posts max(total-1, 0) with state 0. For example, total 3 gives 4 or
                    // 2.
                    if (likeobject.optInt("errcode") == 0) {
                        if (isShow.equals("1")) {
                            EventBus.getDefault()
                                    .post(new PagingState(total + 1, 1, pageCount));
                        } else if (isShow.equals("0")) {
                            EventBus.getDefault()
                                    .post(new PagingState(total - 1 >= 0 ? total - 1 : 0, 0, pageCount));
                        }
                    } else if (likeobject.optInt("errcode") == 40200) {
                        EventBus.getDefault().post(new PagingState(total, 1, pageCount, "已经点赞过了"));
                    } else if (likeobject.optInt("errcode") == 40201) {
                        EventBus.getDefault().post(new PagingState(total < 0 ? 0 : total, 0, pageCount, "已经取消过了"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // Failures are dropped here as well, so no event is posted.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, reqMap);
    }
}
