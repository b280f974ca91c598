/*
 * Carries one hot-list content item as plain fields with accessors, and adds a follow/unfollow
 * toggle for the item's subject. A tap on the follow button goes to onClick, which debounces the
 * view and checks login. It then either calls follow directly or goes through cancelFollow's
 * confirmation dialog, which calls follow on confirm. follow builds a request from the user,
 * subject and device values, and when the reply carries errcode "0" it writes the new state into
 * both followStatus and followStatusField. Those two fields are the shared state: onClick decides
 * by followStatus, while followStatusField is the observable copy.
 */
package com.obtavel.android.publictry.ui.hotsort.bean;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiUrl;

public class ReWenBean {
    public static final int TOP_NOT_LOGIN = 1;
    public static final int TOP_NOT_FOLLOW = 2;
    private String photo;
    private String contentTitle;
    private String contentReview;
    private String nickName;
    private String contentId;
    private String publishDate;
    private String userId;
    private String praiseNumFormat;
    /**
     * praiseNum is an int while praiseNumFormat is a separate string; each has its own setter, so
     * setting one never updates the other, and the same holds for collectNum and collectNumFormat.
     */
    private int praiseNum;
    private String hotNumFormat;
    /**
     * Counts such as contentNum, commentNum, hotNum, memberNum and discussNum are kept as strings,
     * each beside its own Format or Suffix string; nothing in this class parses or derives one
     * from another.
     */
    private String contentNum;
    private String contentNumFormat;
    private String contentNumSuffix;
    private String commentNum;
    private String commentNumFormat;
    private String goodsType;
    private String isPraise;
    private String contentNavigateUrl;
    private String discussNumFormat;
    private String discussNumSuffix;
    /**
     * isVideo, isZutu, isPraise, isCollect and the other is-fields are strings, not booleans, so
     * any check against them is a string comparison.
     */
    private String isVideo;
    private String videoDuration;
    private String isZutu;
    private String hotNum;
    private String sharePic;
    private String dataFrom;
    private String isCollect;
    private String collectNumFormat;
    private int collectNum;
    private String navigateUrl;
    private String contentDesc;
    private String memberNum;
    private String memberNumSuffix;
    private String memberNumFormat;
    private String subjectName;
    /**
     * subjectId is the id onClick hands to the follow request; its value at tap time goes into
     * both the request URL and the subjectId parameter.
     */
    private String subjectId;
    private String discussNum;
    private String redTagStr;
    private String subjectPic;
    private String totalPicNum;

    /**
     * activityType, contentType and contentStyle are ints, so they read as 0 until set, unlike the
     * string fields, which read as null.
     */
    private int activityType;
    private int contentType;
    private int contentStyle;
    private String contentIsTop;
    private String subjectDesc;

    private String isGodComment;
    private String commentContent;
    private String commentUserName;
    private String commentNavigateUrl;
    private String smallTitle;
    private String smallDesc;
    /**
     * pics, goodsTag, relatedPro and relatedTag are lists held by reference; they stay null until
     * set, and the getters return the stored list itself.
     */
    private List<String> pics;
    private String userNavigateUrl;
    private String userIsVerified;


    private List<GoodsTag> goodsTag;

    //关联产品
    private List<Related> relatedPro;

    //关联话题
    private List<Related> relatedTag;


    private IconType icon;
    private HotVideo video;


    /**
     * dataSourceInfo is a nested DataSourceInfo whose only field is alg; it is null until set.
     */
    private DataSourceInfo dataSourceInfo;


    /**
     * This pageType belongs to the single item and is separate from the pageType that EvaluateBean
     * holds next to its list.
     */
    private String pageType;


    //绑定Event
    public ObservableField<Integer> followStatusField = new ObservableField(0);

    /**
     * Plain mirror of followStatusField, where 0 is not followed and 1 is followed. Both start at
     * 0, onClick reads only this int, and follow writes both after a successful reply, so they
     * stay in step unless setFollowStatusField swaps the field.
     */
    private int followStatus = 0;


    /**
     * 点击事件
     *
     * @param view
     */
    public void onClick(final View view) {
        // A null view or context ends the method with no effect, since the context is needed for
        // the login screen, the dialog and the toasts.
        if (view != null && view.getContext() != null) {
            // Disables the view and re-enables it 1000 ms later through the view's own message
            // queue, so repeat taps within a second are dropped; this happens for every view id,
            // not only the follow button.
            view.setClickable(false);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setClickable(true);
                }
            }, 1000);
            // Only R.id.btn_follow has a case; any other id gets the debounce and nothing else.
            switch (view.getId()) {
                case R.id.btn_follow:
                    // A signed-out user is sent to login and no request is made; the cast requires
                    // the view's context to be an Activity.
                    if (!LoginUtil.isLoggedIn()) {
                        LoginUtil.toLogin((Activity) view.getContext());
                        return;
                    }
                    // Decides by the local followStatus, not by asking the server. A value of 0
                    // calls follow with isFollow 1 straight away, and any other value goes through
                    // cancelFollow with isFollow 0, so the user confirms first. Example: after a
                    // successful follow, followStatus is 1, so the next tap opens the dialog.
                    if (followStatus == 0) {
                        follow(1, UserManager.getUserId(), subjectId, view.getContext());
                    } else {//已经关注，取消关注
                        cancelFollow(0, UserManager.getUserId(), subjectId, view.getContext());
                    }

                    break;
            }
        }
    }

    /**
     * Shows a confirmation dialog and calls follow with the captured arguments only when the user
     * confirms; closing it any other way leaves followStatus and the field unchanged. The
     * parameters are final because the anonymous listener captures them.
     */
    private void cancelFollow(final int isFollow, final String userId, final String subjectId, final Context context) {

        // Any exception while building or showing the dialog is caught here, and the method
        // returns without a request.
        try {
            PersonalFollowDialog personalFollowDialog = new PersonalFollowDialog(context);
            personalFollowDialog.setContent("确定不再关注此话题吗？");
            personalFollowDialog.setConfirmListener(new PersonalFollowDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    follow(isFollow, userId, subjectId, context);
                }
            });
            personalFollowDialog.show();

        } catch (Exception e) {

        }
    }

    /**
     * Builds the follow request for one subject and updates state from the reply. isFollow is 1 to
     * follow and 0 to unfollow, and that one value drives the URL, the isFollow parameter and
     * which branch runs on success.
     */
    private void follow(final int isFollow, String userId, final String subjectId, final Context context) {
        try {

            // The URL takes the userId argument, while the userId parameter below re-reads
            // UserManager; onClick passes that same getter's result, so the two normally match.
            String url = ApiUrl.getFollowSubjectUrl(userId, subjectId, isFollow);
            Map<String, String> params = new HashMap<>();
            params.put("subjectId", subjectId);
            // A null or empty user id is sent as the empty string rather than left null; for
            // example, a getUserId() result of null yields userId="".
            params.put("userId", !TextUtils.isEmpty(UserManager.getUserId()) ? UserManager.getUserId() : "");
            params.put("loginToken", UserManager.getLoginToken());
            params.put("zolDeviceID", DeviceInfoManager.getInstance().getDeviceId());
            // Appending to the empty string turns the int into text, so 1 becomes "1" and 0
            // becomes "0".
            params.put("isFollow", isFollow + "");
            params.put("v", DeviceInfoManager.getInstance().appVersion);
            params.put("sa", "and");
            // NetContent.m receives the URL, a response listener, an error listener and the
            // parameter map; the outcome is handled in the two listeners below.
            NetContent.m(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    // The reply text is parsed as a JSON object; if that yields null, nothing is
                    // changed and no toast appears.
                    JSONObject data = JSON.parseObject(s);
                    if (data != null) {
                        if (data.getString("errcode").equals("0")) {
                            // Sets the state from the isFollow that was sent, and followStatus
                            // and the bound field both take the new value.
                            // Only a new follow shows a success toast; an unfollow is silent.
                            if (isFollow == 1) {
                                followStatus = 1;
                                followStatusField.set(followStatus);
                                ToastUtil.showSuccess(context, "关注成功");
                            } else {
                                followStatus = 0;
                                followStatusField.set(0);
                            }
                        } else {
                            // Any other errcode leaves followStatus and the field unchanged and
                            // shows the reply's errmsg as an error toast.
                            ToastUtil.showError(context, data.getString("errmsg"));
                        }
                    }

                }
            }, new Response.ErrorListener() {
                // A failed request reaches this listener, which changes nothing, so followStatus
                // keeps its prior value and the next tap repeats the same action.
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            }, params);
        } catch (Exception e) {

        }
    }

    /**
     * Returns the same instance that follow writes to, so observers attached to it see each
     * successful follow or unfollow.
     */
    public ObservableField<Integer> getFollowStatusField() {
        return followStatusField;
    }

    /**
     * Replacing the instance does not copy followStatus into it, and follow then writes to the new
     * one, so observers of the old instance stop receiving updates.
     */
    public void setFollowStatusField(ObservableField<Integer> followStatusField) {
        this.followStatusField = followStatusField;
    }


    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentReview() {
        return contentReview;
    }

    public void setContentReview(String contentReview) {
        this.contentReview = contentReview;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getHotNumFormat() {
        return hotNumFormat;
    }

    public void setHotNumFormat(String hotNumFormat) {
        this.hotNumFormat = hotNumFormat;
    }

    public String getContentNum() {
        return contentNum;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public String getContentNumFormat() {
        return contentNumFormat;
    }

    public void setContentNumFormat(String contentNumFormat) {
        this.contentNumFormat = contentNumFormat;
    }

    public String getContentNumSuffix() {
        return contentNumSuffix;
    }

    public void setContentNumSuffix(String contentNumSuffix) {
        this.contentNumSuffix = contentNumSuffix;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getContentNavigateUrl() {
        return contentNavigateUrl;
    }

    public void setContentNavigateUrl(String contentNavigateUrl) {
        this.contentNavigateUrl = contentNavigateUrl;
    }

    public String getDiscussNumFormat() {
        return discussNumFormat;
    }

    public void setDiscussNumFormat(String discussNumFormat) {
        this.discussNumFormat = discussNumFormat;
    }

    public String getDiscussNumSuffix() {
        return discussNumSuffix;
    }

    public void setDiscussNumSuffix(String discussNumSuffix) {
        this.discussNumSuffix = discussNumSuffix;
    }


    public String getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getIsZutu() {
        return isZutu;
    }

    public void setIsZutu(String isZutu) {
        this.isZutu = isZutu;
    }

    public String getHotNum() {
        return hotNum;
    }

    public void setHotNum(String hotNum) {
        this.hotNum = hotNum;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }


    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getCollectNumFormat() {
        return collectNumFormat;
    }

    public void setCollectNumFormat(String collectNumFormat) {
        this.collectNumFormat = collectNumFormat;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }


    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getMemberNumSuffix() {
        return memberNumSuffix;
    }

    public void setMemberNumSuffix(String memberNumSuffix) {
        this.memberNumSuffix = memberNumSuffix;
    }

    public String getMemberNumFormat() {
        return memberNumFormat;
    }

    public void setMemberNumFormat(String memberNumFormat) {
        this.memberNumFormat = memberNumFormat;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * Whatever is stored here when the follow button is tapped is the subject that the request
     * targets.
     */
    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getDiscussNum() {
        return discussNum;
    }

    public void setDiscussNum(String discussNum) {
        this.discussNum = discussNum;
    }

    public String getRedTagStr() {
        return redTagStr;
    }

    public void setRedTagStr(String redTagStr) {
        this.redTagStr = redTagStr;
    }

    public String getSubjectPic() {
        return subjectPic;
    }

    public void setSubjectPic(String subjectPic) {
        this.subjectPic = subjectPic;
    }

    public String getTotalPicNum() {
        return totalPicNum;
    }

    public void setTotalPicNum(String totalPicNum) {
        this.totalPicNum = totalPicNum;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    public String getContentIsTop() {
        return contentIsTop;
    }

    public void setContentIsTop(String contentIsTop) {
        this.contentIsTop = contentIsTop;
    }

    public String getSubjectDesc() {
        return subjectDesc;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public String getIsGodComment() {
        return isGodComment;
    }

    public void setIsGodComment(String isGodComment) {
        this.isGodComment = isGodComment;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentNavigateUrl() {
        return commentNavigateUrl;
    }

    public void setCommentNavigateUrl(String commentNavigateUrl) {
        this.commentNavigateUrl = commentNavigateUrl;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public String getSmallDesc() {
        return smallDesc;
    }

    public void setSmallDesc(String smallDesc) {
        this.smallDesc = smallDesc;
    }

    public List<String> getPics() {
        return pics;
    }

    /**
     * Stores the list reference as passed, so later changes to that list show through getPics.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    public String getUserIsVerified() {
        return userIsVerified;
    }

    public void setUserIsVerified(String userIsVerified) {
        this.userIsVerified = userIsVerified;
    }

    public List<GoodsTag> getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(List<GoodsTag> goodsTag) {
        this.goodsTag = goodsTag;
    }


    public List<Related> getRelatedPro() {
        return relatedPro;
    }

    /**
     * relatedPro and relatedTag share the Related type; this class does not fix which of Related's
     * fields are filled for each.
     */
    public void setRelatedPro(List<Related> relatedPro) {
        this.relatedPro = relatedPro;
    }

    public List<Related> getRelatedTag() {
        return relatedTag;
    }

    public void setRelatedTag(List<Related> relatedTag) {
        this.relatedTag = relatedTag;
    }


    public IconType getIcon() {
        return icon;
    }

    public void setIcon(IconType icon) {
        this.icon = icon;
    }

    public HotVideo getVideo() {
        return video;
    }

    /**
     * video holds a HotVideo, whose only field is videoPic; it is null until set.
     */
    public void setVideo(HotVideo video) {
        this.video = video;
    }


    public DataSourceInfo getDataSourceInfo() {
        return dataSourceInfo;
    }

    public void setDataSourceInfo(DataSourceInfo dataSourceInfo) {
        this.dataSourceInfo = dataSourceInfo;
    }


    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }


}
