/*
 * Holds one subject's display data and drives its follow button from a click handler. onClick
 * blocks repeat taps and sends logged-out users to login. When not following, it sends the follow
 * request at once; when already following, a confirmation dialog must be accepted before the same
 * request goes out with value 0. A successful reply flips isFollow, updates followStatusField for
 * bound views and posts a count event on the default EventBus. The show* methods turn status codes
 * and strings into visibility flags.
 */
package com.obtavel.android.personal.bean;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.R;
import com.obtavel.android.manager.DeviceInfoManager;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.personal.personalmain.view.PersonalFollowDialog;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import event.SuggestClickListener;

import api.FollowApiUrl;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SubjectBean {

    private int subjectId;
    private String subjectName;
    private String subjectImg;
    private String subjectDate;
    private String subjectViewerNum; //浏览量
    private String subjectHotNum;  //热度
    private String subjectMemberNum; //关注量
    private String subjectContentNum; //内容量
    //审核状态
    private int subjectStatus;
    //审核状态名称
    private String subjectStatusName;
    private String examineDesc;
    private int examineStatus;
    private String fromComment;
    private String navigateUrl;
    private String options;
    private String tagName;
    private String toComment;
    /**
     * Current follow state. It picks the branch both in onClick and in the reply handler; the
     * isFollow parameter of follow is only sent to the server.
     */
    private int isFollow = 1; // 0 未关注 1 已关注
    /**
     * Observable mirror of isFollow for data binding; each write to isFollow in this class is
     * followed by a set here.
     */
    public ObservableField<Integer> followStatusField = new ObservableField<>(1);



    public static class OptionsDTO {
        private int messageId;

        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }
    }


    /**
     * Every clicked view is disabled for one second, but only the view with id btn_follow runs the
     * follow logic.
     */
    public void onClick(final View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        // The view is re-enabled 1000 ms later through its own message queue, so taps within that
        // second are dropped.
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 1000);

        if (view.getId() == R.id.btn_follow) {
            // The view's context must be an Activity for this cast; after starting login the click
            // does nothing more.
            if (!LoginUtil.isLogin()) {
                LoginUtil.startLogin((Activity) view.getContext());
                return;
            }

            // State 0 sends a follow request with value 1 right away; any other state opens the
            // unfollow confirmation, which sends value 0.
            if (isFollow == 0) {
                follow(1, UserManager.getUserId(),
                        subjectId + "", view.getContext());
            } else {
                cancelFollow(0, UserManager.getUserId(), subjectId + "", view.getContext());
            }
        }
    }

    /**
     * Builds the follow URL and a parameter map, posts it, and updates state from the reply.
     * attentionUserId carries the subject id and is sent under the key subjectId.
     */
    private void follow(int isFollow, String userId, String attentionUserId, Context context) {
        try {
            String url = FollowApiUrl.getFollowUrl(userId, attentionUserId, isFollow);
            Map<String, String> parmar = new HashMap<>();
            parmar.put("subjectId", attentionUserId);
            // A null or empty stored user id is sent as an empty string.
            parmar.put("userId", !TextUtils.isEmpty(UserManager.getUserId()) ? UserManager.getUserId() : "");
            parmar.put("loginToken", UserManager.getLoginToken());
            parmar.put("zolDeviceID", DeviceInfoManager.getInstance().getDeviceId());
            parmar.put("isFollow", isFollow + "");
            parmar.put("v", DeviceInfoManager.getInstance().appVersion);
            parmar.put("sa", "and");
            NetContent.post(
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            JSONObject responseObject = JSON.parseObject(response);
                            if (responseObject != null) {
                                // An errcode other than "0" shows errmsg as a toast and leaves the
                                // state unchanged; a null parse result is dropped.
                                if (responseObject.getString("errcode").equals("0")) {
                                    // 关注
                                    if (SubjectBean.this.isFollow == 0) {
                                        // A follow counts only when the reply has a data value;
                                        // without it the state stays 0 and no event is posted.
                                        if (responseObject.getString("data") != null) {
                                            SubjectBean.this.isFollow = 1;
                                            followStatusField.set(SubjectBean.this.isFollow);
                                            refreshNum(2, 1);
                                        }
                                    } else {
                                        // 取消关注
                                        SubjectBean.this.isFollow = 0;
                                        followStatusField.set(0);
                                        refreshNum(2, 2);
                                    }
                                } else {
                                    ToastUtil.showToast(context,
                                            responseObject.getString("errmsg"));
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }, parmar);

        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Shows a confirmation dialog and sends the request through follow only when its confirm
     * listener fires.
     */
    private void cancelFollow(final int isFollow, final String userId, final String attentionUserId, final Context context) {
        try {
            PersonalFollowDialog dialog = new PersonalFollowDialog(context);
            dialog.setMessage("确定不再关注此话题吗？");
            dialog.setOnConfirmClickListener(new PersonalFollowDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    // 执行取消关注
                    follow(isFollow, userId, attentionUserId, context);
                }
            });
            dialog.show();
        } catch (Exception ex) {
            // ignored
        }
    }

    /**
     * Posts a SuggestClickListener carrying type and num; in this class type is always 2, and num
     * is 1 after following and 2 after unfollowing.
     */
    private void refreshNum(int type, int num) {
        EventBus.getDefault().post(new SuggestClickListener(type, num));
    }

    /**
     * Status 1 hides the delete option; any other value, including the default 0, shows it.
     */
    public boolean showDelete() {
        return subjectStatus != 1;
    }

    public boolean showNoPass() {
        return subjectStatus == 3 || subjectStatus == 4;
    }

    /**
     * Hidden for null, empty or exactly "0"; values such as "00" still show.
     */
    public boolean showSubjectContentNum() {
        return !TextUtils.isEmpty(subjectContentNum) && !"0".equals(subjectContentNum);
    }

    /**
     * Needs both tagName and toComment to be non-empty.
     */
    public boolean showYinYong() {
        return !TextUtils.isEmpty(tagName) && !TextUtils.isEmpty(toComment);
    }

    public String getExamineDesc() {
        return examineDesc;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public String getFromComment() {
        return fromComment;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getOptions() {
        return options;
    }

    public String getSubjectContentNum() {
        return subjectContentNum;
    }

    public String getSubjectDate() {
        return subjectDate;
    }

    public String getSubjectHotNum() {
        return subjectHotNum;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getSubjectMemberNum() {
        return subjectMemberNum;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getSubjectStatus() {
        return subjectStatus;
    }

    public String getSubjectStatusName() {
        return subjectStatusName;
    }

    public String getSubjectViewerNum() {
        return subjectViewerNum;
    }

    public String getTagName() {
        return tagName;
    }

    public String getToComment() {
        return toComment;
    }

    public void setExamineDesc(String examineDesc) {
        this.examineDesc = examineDesc;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public void setFromComment(String fromComment) {
        this.fromComment = fromComment;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setSubjectContentNum(String subjectContentNum) {
        this.subjectContentNum = subjectContentNum;
    }

    public void setSubjectDate(String subjectDate) {
        this.subjectDate = subjectDate;
    }

    public void setSubjectHotNum(String subjectHotNum) {
        this.subjectHotNum = subjectHotNum;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public void setSubjectMemberNum(String subjectMemberNum) {
        this.subjectMemberNum = subjectMemberNum;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectStatus(int subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

    public void setSubjectStatusName(String subjectStatusName) {
        this.subjectStatusName = subjectStatusName;
    }

    public void setSubjectViewerNum(String subjectViewerNum) {
        this.subjectViewerNum = subjectViewerNum;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setToComment(String toComment) {
        this.toComment = toComment;
    }

    /**
     * Resyncs the observable from isFollow before returning, so a binding that reads it gets the
     * current state.
     */
    public ObservableField<Integer> getFollowStatusField() {
        followStatusField.set(isFollow);
        return followStatusField;
    }

    /**
     * After a replacement, later state changes go to the new instance and views bound to the old
     * one stop updating.
     */
    public void setFollowStatusField(ObservableField<Integer> followStatusField) {
        this.followStatusField = followStatusField;
    }

    /**
     * Keeps the field and the observable in step; 0 makes the next click follow, and any other
     * value makes it ask to unfollow.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
        this.followStatusField.set(isFollow);
    }
}
