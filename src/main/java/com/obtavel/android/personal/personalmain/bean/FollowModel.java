/*
 * Sends follow and unfollow requests from one user for another and broadcasts the resulting follow
 * status over EventBus as a PageIndex event. addFollow sends at once, while cancelFollow first
 * shows a PersonalFollowDialog and sends only when the user confirms. Both reach follow, which
 * picks the request URL from the current status and shows server errors in a toast.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.event.PageIndex;
import com.obtavel.android.personal.personalmain.view.PersonalFollowDialog;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 功 能 描 述 : 关注和取消数据操作实现类
 */
public class FollowModel {

    public void addFollow(final int followStatus,
                                final String userId,
                                final String attentionUserId,
                                final Context context) {
        follow(followStatus, userId, attentionUserId, context);
    }

    public void cancelFollow(final int followStatus,
                                   final String userId,
                                   final String attentionUserId,
                                   final Context context) {
        // Any exception while building or showing the dialog is swallowed, so nothing is sent and
        // no message appears.
        try{
            PersonalFollowDialog dialog = new PersonalFollowDialog(context);
            dialog.setConfirmListener(new PersonalFollowDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    follow(followStatus, userId, attentionUserId, context);
                }
            });
            dialog.show();
        }catch (Exception e){

        }
    }

    /**
     * followStatus is the status before the call: 0 leads to the follow URL, 1 or 2 to the cancel
     * URL, and any other value keeps the follow URL.
     */
    private void follow(final int followStatus, String userId, String attentionUserId, final Context context) {
        try{
            String url = ApiUrls.buildFollowUserUrl(userId, attentionUserId);
            if (followStatus == 0) {//关注状态为0，表示未关注
                url = ApiUrls.buildFollowUserUrl(userId, attentionUserId);
            } else if (followStatus == 1 || followStatus == 2) {//关注状态为1表示已关注
                url = ApiUrls.buildCancelFollowUrl(userId, attentionUserId);
            }
            NetContent.getStringWithPv(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    final com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                    if (null != jsonObject) {
                        // Success means an errcode string of 0; any other errcode shows the
                        // server's errmsg.
                        if (jsonObject.getString("errcode").equals("0")) {
                            if (followStatus == 0) {//类型为0表示添加关注
                                if (null != jsonObject.getString("data")) {
                                    try {
                                        // After a follow, the new status is read from the nested
                                        // data JSON, with 0 if followStatus is absent. For
                                        // example, data {"followStatus":1} posts PageIndex(1).
                                        int newStatus = new org.json.JSONObject(jsonObject.getString("data")).optInt("followStatus");
                                        EventBus.getDefault().post(new PageIndex(newStatus));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // After an unfollow the status is posted as 0 without reading the
                                // reply's data.
                                EventBus.getDefault().post(new PageIndex(0));
                            }
                        } else {
                            ToastUtils.showShortToastText(context, jsonObject.getString("errmsg"));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request shows a generic network message and posts no event, so
                    // listeners keep the old status.
                    ToastUtils.showShortToastText(context, "网络异常，请稍后重试");
                }
            });
        }catch (Exception e){

        }
    }
}
