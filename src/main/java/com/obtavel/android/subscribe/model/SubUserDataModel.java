/*
 * Backs one row of a follow or follower list and handles its follow button. A click sends the user
 * to login if needed; otherwise it toggles, where isFollow "1" sends dostyle "2" (unfollow) and
 * anything else sends "1" (follow). The request goes out and the analytics event is reported at
 * once, without waiting for the reply. Only a reply with status "0" updates isFollow and pushes it
 * into followStr, so bound views refresh.
 */
package com.obtavel.android.subscribe.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.FollowEvents;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.subscribe.api.SubscribeUrls;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SubUserDataModel {
    private String sid;
    private String imgsrc;
    private String userId;
    private String nickName;
    private String isFollow;
    private String followType;
    private int type;//1、 我的关注 ，2、我的粉丝
    /**
     * Observable copy of isFollow for data binding. It is set only after a successful follow
     * request, so it stays null until the first successful toggle.
     */
    public ObservableField<String> followStr = new ObservableField<>();

    public String getFollowType() {
        return followType;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSid() {
        return sid;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_subscribe:
                if (!LoginHelper.isLoggedIn()) {
                    // The cast requires the view's context to be an Activity. The click ends after
                    // launching login, so the user must tap again once logged in.
                    LoginHelper.launchLogin((Activity) view.getContext());
                    return;
                }
                String subStatus = "1";//关注
                if ("1".equals(isFollow)) {//已关注
                    subStatus = "2";
                }
                // isFollow is not changed here; it flips only in the network callback.
                subscribeUser(subStatus, followType, userId);
                // The event follows the intended action and is sent before the server answers, so
                // it is logged whether or not the request later succeeds.
                if ("1".equals(subStatus)) {
                    followEvent(view.getContext());
                } else {
                    unFollowEvent(view.getContext());
                }
                break;
        }
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 关注或取消关注
     */
    private void subscribeUser(final String dostyle, String url, String fid) {
        // followType is passed as the url argument of buildFollowUrl and userId as fid. The error
        // listener is empty, so a failed request leaves isFollow and followStr unchanged.
        NetContent.getStringWithPv(SubscribeUrls.buildFollowUrl(dostyle, url, fid), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                JSONObject obj = JSON.parseObject(s);
                if (obj != null) {
                    String status = obj.getString("status");
                    if (status.equals("0")) {
                        //请求成功
                        if ("1".equals(dostyle)) {
                            setIsFollow("1");
                        } else if ("2".equals(dostyle)) {
                            setIsFollow("2");
                        }
                        // followStr receives the new isFollow value, for example "2" after an
                        // unfollow, which notifies any bound views.
                        followStr.set(getIsFollow());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    /**
     * 关注信息用户
     */
    private void followEvent(Context context) {
        // type 1 labels the source as 我的关注; any other value, including the default 0, labels it
        // 我的粉丝.
        String ztype = "";
        if (type == 1) {
            ztype = "我的关注";
        } else {
            ztype = "我的粉丝";
        }
        java.util.Map<String, String> eventObj = FollowEvents.buildFollowParams(userId,
                "关注用户", ztype, UserInfoStore.getUserId(), "");
        FollowEvents.reportFollow(context, eventObj);
    }

    /**
     * Mirrors followEvent with the same source labels, but builds and sends unfollow parameters
     * instead.
     */
    private void unFollowEvent(Context context) {
        String ztype = "";
        if (type == 1) {
            ztype = "我的关注";
        } else {
            ztype = "我的粉丝";
        }
        java.util.Map<String, String> unfollowObj = FollowEvents.buildUnfollowParams(userId,
                "取消关注用户", ztype, UserInfoStore.getUserId(), "");
        FollowEvents.reportUnfollow(context, unfollowObj);
    }
}
