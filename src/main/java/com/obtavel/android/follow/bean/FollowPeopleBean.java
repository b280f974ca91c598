/*
 * Holds one user's profile, follow status and unread-message data for data-binding, and handles
 * taps on the follow button. A tap checks login, follows straight away when the status is 0, and
 * otherwise asks for confirmation in a dialog before follow() sends the request through
 * NetContent. A successful response writes the new status through setFollowStatus, which keeps the
 * int field and the observable field in step, so the bound button restyles through the static
 * binding adapter. The show methods combine status, text fields and login state into visibility
 * flags.
 */
package com.obtavel.android.follow.bean;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.R;
import com.obtavel.android.common.ResourceUtil;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.personal.personalmain.view.PersonalFollowDialog;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.widget.roundview.RoundTextView;

import followapi.FollowApiUrl;

import org.json.JSONException;

public class FollowPeopleBean {
    private String userId;
    private String photo; // 用户头像
    private String nickName; // 用户昵称
    private String userLevel; // 用户等级
    private String userRankName; // 等级名称
    private String gradeLogo; // 等级图标
    private String userRankNavigate; // 等级跳转链接
    private String sign; // 签名
    private int followStatus; //关注状态 0-未关注 1 已关注 2-互相关注
    /**
     * Bindings observe this copy, while onClick and showRank read the int field, so updates should
     * go through setFollowStatus to keep both equal.
     */
    public ObservableField<Integer> followStatusField = new ObservableField<>(0);
    private int noReadNumber; //消息未读数
    private String noReadNumberFormat; //消息未读数
    private String navigateUrl;
    private boolean isRecomm;//是否是推荐/置顶的关注消息
    /**
     * TOP_NOT_LOGIN and TOP_NOT_FOLLOW match the values noted for the type field.
     */
    public static final int TOP_NOT_LOGIN = 1; //置顶内容  未登录
    public static final int TOP_NOT_FOLLOW = 2; //置顶内容  未关注
    private int type;//类型 1:非登录 2：非关注

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Always prefixed, so a null level yields "LV.null".
     */
    public String getUserLevel() {
        return "LV." + userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }

    public String getGradeLogo() {
        return gradeLogo;
    }

    public void setGradeLogo(String gradeLogo) {
        this.gradeLogo = gradeLogo;
    }

    public String getUserRankNavigate() {
        return userRankNavigate;
    }

    public void setUserRankNavigate(String userRankNavigate) {
        this.userRankNavigate = userRankNavigate;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public ObservableField<Integer> getFollowStatusField() {
        return followStatusField;
    }

    /**
     * setFollowStatus writes into whatever instance is held here, so bindings on a replaced
     * instance no longer see updates.
     */
    public void setFollowStatusField(ObservableField<Integer> followStatusField) {
        this.followStatusField = followStatusField;
    }

    public int getNoReadNumber() {
        return noReadNumber;
    }

    public void setNoReadNumber(int noReadNumber) {
        this.noReadNumber = noReadNumber;
    }

    public String getNoReadNumberFormat() {
        return noReadNumberFormat;
    }

    public void setNoReadNumberFormat(String noReadNumberFormat) {
        this.noReadNumberFormat = noReadNumberFormat;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public boolean isRecomm() {
        return isRecomm;
    }

    public void setRecomm(boolean recomm) {
        isRecomm = recomm;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Updates both the plain field and the observable copy in one step.
     */
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
        followStatusField.set(followStatus);
    }


    public void onClick(final View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        // Blocks repeat taps for 1000 ms so one tap cannot send two requests.
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 1000);
        switch (view.getId()) {
            case R.id.tv_option:
                if (!LoginUtil.isLogin()) {
                    // The cast requires the view's context to be an Activity.
                    Activity activity = (Activity) view.getContext();
                    LoginUtil.gotoLogin(activity);
                } else {
                    // Statuses 1 and 2 both lead to unfollow, after confirmation.
                    if (followStatus == 0) { // 关注
                        addFollow(followStatus, UserManager.getUserId(), userId, view.getContext());
                    } else { // 取消关注
                        cancelFollow(followStatus, UserManager.getUserId(), userId, view.getContext());
                    }
                }
                break;
        }
    }

    private void addFollow(int followStatus, String userId, String attentionUserId, Context context) {

        follow(followStatus, userId, attentionUserId, context);
    }

    /**
     * Any exception while building or showing the dialog is swallowed, so the tap then does
     * nothing.
     */
    private void cancelFollow(final int followStatus, final String userId, final String attentionUserId, final Context context) {
        try {
            PersonalFollowDialog mAlterDialog = new PersonalFollowDialog(context);
            mAlterDialog.setOnConfirmListener(new PersonalFollowDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick() {
                    follow(followStatus, userId, attentionUserId, context);
                }
            });
            mAlterDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Takes the status from the moment of the tap; with 0 it follows, with 1 or 2 it unfollows,
     * and any other value also follows.
     */
    private void follow(int followStatus, String userId, String attentionUserId, final Context context) {
        try {
            String url = "";
            if (followStatus == 0) { //关注
                url = FollowApiUrl.getFollowUrl(userId, attentionUserId);
            } else if (followStatus == 1 || followStatus == 2) {//取消关注
                url = FollowApiUrl.getCancelFollowUrl(userId, attentionUserId);
            } else {
                url = FollowApiUrl.getFollowUrl(userId, attentionUserId);
            }
            NetContent.request(url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    JSONObject data = JSON.parseObject(response);
                    if (data != null) {
                        if (data.getString("errcode").equals("0")) {
                            // After a follow, the server returns the new status, for example 2
                            // when the follow is mutual; after an unfollow the status is reset to
                            // 0 locally.
                            if (followStatus == 0) {
                                String msg = data.getString("data");
                                if (msg != null) {
                                    try {
                                        // The data value is a JSON string, so it is parsed a
                                        // second time; optInt yields 0 when "followStatus" is
                                        // missing.
                                        org.json.JSONObject object = new org.json.JSONObject(data.getString("data"));
                                        int state = object.optInt("followStatus");
                                        setFollowStatus(state);
                                        followStatusField.set(getFollowStatus());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                setFollowStatus(0);
                                followStatusField.set(0);
                            }
                        } else {
                            // A non-zero errcode leaves the status unchanged and shows the
                            // server's message.
                            ToastUtil.showToast(context, data.getString("errmsg"));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                // Network errors show a message, and the status stays as it was.
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.showToast(context, "网络异常，请稍后重试");
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Bound to the "followStatus" layout attribute; values other than 0, 1 or 2 leave the view's
     * current text and colors as they were.
     */
    @BindingAdapter(value = {"followStatus"})
    public static void setFollowStatus(RoundTextView view, int followStatus) {
        if (view == null) {
            return;
        }
        if (followStatus == 0) {
            view.setText("关注");
            view.setBackgroundColor(ResourceUtil.Companion.getColor(view.getContext(), R.color.color_01AEF4));
            view.setTextColor(Color.parseColor("#FFFFFF"));
            // The 3 dp drawable padding is set only for the unfollowed style and is not reset by
            // the other two branches.
            view.setCompoundDrawablePadding(DensityUtil.dp2px(3.0F));
        } else if (followStatus == 1) {
            view.setText("已关注");
            view.setBackgroundColor("#F4F6FA");
            view.setTextColor(Color.parseColor("#AFB3BA"));
        } else if (followStatus == 2) {
            view.setText("互相关注");
            view.setBackgroundColor("#F4F6FA");
            view.setTextColor(Color.parseColor("#AFB3BA"));
        }
    }

    /**
     * The signature shows only when there are no unread messages and the signature is non-empty.
     */
    public boolean showContent() {
        return noReadNumber <= 0 && !TextUtils.isEmpty(sign);
    }

    /**
     * Rank shows only for users not yet followed who have a rank name.
     */
    public boolean showRank() {
        return !TextUtils.isEmpty(userRankName) && followStatus == 0;
    }

    /**
     * The unread count shows only when its formatted text is non-empty and the current user is not
     * logged in.
     */
    public boolean showRead() {
        return !TextUtils.isEmpty(noReadNumberFormat) && !UserManager.isLogin();
    }
}
