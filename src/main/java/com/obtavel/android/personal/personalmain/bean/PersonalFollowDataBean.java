/*
 * Backs one row of a follow list through data binding. A click on the follow view reaches onclick,
 * which either starts login, sends a follow request at once, or asks for confirmation before
 * sending an unfollow request. follow picks the request URL from the status at click time. Its
 * response callback writes the new status both to followStatus and to the observable
 * followInteger, so the bound view refreshes. Analytics events are reported from the click path,
 * before the server has answered.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.analytics3.FollowEvents;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.view.PersonalFollowDialog;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;

public class PersonalFollowDataBean {
    private String nickName;
    private String photo;
    private String userId;
    private int followStatus;
    private String sign;
    /**
     * Observable copy of followStatus for the layout. It starts with no value, and the code here
     * sets it only inside a successful response callback.
     */
    public ObservableField<Integer> followInteger = new ObservableField<>();
    /**
     * Page label passed into the follow and unfollow analytics parameters; it is null if
     * setPageName is never called.
     */
    private String pageName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * Only clicks on R.id.tv_follow are handled. The view's context is cast to Activity to start
     * login, so the view must be hosted in an Activity. Status 0 follows immediately and logs the
     * follow event without waiting for the response. Any other status, including values other than
     * 1 and 2, goes through the confirmation dialog.
     */
    public void onclick(View view) {
        if (view.getId() == R.id.tv_follow) {
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLogin((Activity) view.getContext());
                return;
            }
            if (followStatus == 0) {
                addFollow(followStatus, UserInfoStore.getUserId(), userId, view.getContext());
                Map map = FollowEvents.buildFollowParams(userId,
                        "关注用户", pageName, UserInfoStore.getUserId(), "");
                FollowEvents.reportFollow(view.getContext(), map);
            } else {
                cancelFollow(followStatus, UserInfoStore.getUserId(), userId, view.getContext());
            }
        }
    }

    private void addFollow(int followStatus, String authorId, String followAuthorId, Context context) {
        follow(followStatus, authorId, followAuthorId, context);
    }

    /**
     * The unfollow request and its analytics event run only inside the confirm listener; if that
     * listener never fires, nothing is sent and the status is unchanged.
     */
    private void cancelFollow(int followStatus, String authorId, String followAuthorId, Context context) {
        try {
            PersonalFollowDialog dialog = new PersonalFollowDialog(context);
            dialog.setConfirmListener(new PersonalFollowDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    follow(followStatus, authorId, followAuthorId, context);
                    Map map = FollowEvents.buildUnfollowParams(followAuthorId,
                            "取消关注用户", pageName, UserInfoStore.getUserId(), "");
                    FollowEvents.reportUnfollow(context, map);
                }
            });
            dialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * The URL depends on the passed status: 0 gives the follow URL, 1 or 2 give the cancel URL,
     * and any other value keeps the follow URL built on the first line. For example, status 1
     * after confirmation calls the cancel URL, and on success the status becomes 0.
     */
    private void follow(int followStatus, String authorId, String followAuthorId, Context context) {
        try {
            String url = ApiUrls.buildFollowUserUrl(authorId, followAuthorId);
            if (followStatus == 0) {
                url = ApiUrls.buildFollowUserUrl(authorId, followAuthorId);
            } else if (followStatus == 1 || followStatus == 2) {
                url = ApiUrls.buildCancelFollowUrl(authorId, followAuthorId);
            }
            NetContent.getStringWithPv(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);

                    if (jsonObject != null) {
                        // Success means errcode "0". Any other errcode shows errmsg in a toast and
                        // leaves both followStatus and followInteger as they were.
                        if (jsonObject.getString("errcode").equals("0")) {
                            // This followStatus is the captured parameter, the status at click
                            // time, not the field.
                            if (followStatus == 0) { //关注
                                if (jsonObject.getString("data") != null) {
                                    try {
                                        org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString("data"));
                                        // This local shadows the captured parameter. The status
                                        // the server reports becomes the new field value; for
                                        // example, a returned 2 makes the next click take the
                                        // unfollow path.
                                        int followStatus = jsonObject2.optInt("followStatus");
                                        setFollowStatus(followStatus);
                                        followInteger.set(getFollowStatus());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else { //取消关注
                                // After a successful cancel, the status is set to 0 locally
                                // instead of being read from the response.
                                setFollowStatus(0);
                                followInteger.set(getFollowStatus());
                            }

                        } else {
                            ToastUtils.showShortToastText(context, jsonObject.getString("errmsg"));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }

            });
        } catch (Exception e) {

        }

    }

}
