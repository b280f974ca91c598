/*
 * Holds one card of the personal home feed list and runs its like, favorite and navigation
 * behavior. Fields are filled through setters, and the count and state setters also push display
 * text and flags into ObservableField instances that data-binding layouts watch, so a bound layout
 * refreshes when setPraiseNum, setCollectNum, setIsPraise, setIsCollect or setFollowStatus run.
 * Clicks come in through onClick, which checks login and then sends a Volley request through
 * NetContent for a like or favorite, reports an analytics event, or hands a navigate URL to
 * WebViewShouldUtil. Response listeners adjust counts and flags, and the liked or favorited state
 * turns to 1 only when a Lottie animation finishes. Static binding adapters at the end style views
 * from int codes.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtavel.android.R;
import com.obtavel.android.analytics.ContentTypeNames;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.analytics3.ContentLikeEvents;
import androidx.core.content.ContextCompat;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainApi;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * As a MultiItemEntity, the list adapter asks getItemType for the row type, and getItemType
 * returns contentStyle, so the layout used for a row follows contentStyle rather than cardType.
 */
public class PersonalContentBean implements MultiItemEntity {
    public static final int TYPE_RECOMMEND_TEXT = 1;
    public static final int TYPE_RECOMMEND_MULTI = 2;
    public static final int TYPE_RECOMMEND_VIDEO = 3;
    public static final int TYPE_RECOMMEND_LIVE = 6;
    private String cardId;
    /**
     * Kept as an int but exposed as a String by getContentId, which is the form used in request
     * parameters and analytics.
     */
    private int contentId;
    private String contentTitle;
    private String contentDesc;
    /**
     * Card kind read by isContent (0), isCommunity (1) and isSubject (2); it also decides
     * commentVisible and which labels the follow-button adapter shows.
     */
    private int cardType;
    private String cardName;
    private String cardNavigateUrl;
    private String cardPicture;
    /**
     * Raw count used for arithmetic in goZan; the text shown on screen lives in
     * praiseNumberObservableField and changes only through setPraiseNum.
     */
    private int praiseNum;
    private String praiseNumFormat;
    private int collectNum;
    private String collectNumFormat;
    private int commentNum;
    private String commentNumFormat;
    private String shareUrl;
    private String userNavigateUrl;
    private String contentNavigateUrl;
    private String commentNavigateUrl;
    /**
     * Id of the card's author, sent as the target user in analytics, separate from the signed-in
     * user id read from UserInfoStore.
     */
    private String userId;
    //当前用户是否点赞，1已赞，0未赞
    private int isPraise;
    //当前用户是否收藏，1已收藏，0未收藏
    private int isCollect;
    //当前用户是否关注，0未关注，1已关注，2互相关注
    private int followStatus;
    //结尾-发布时间
    private String publishDate;
    //评论人名称
    private String commentUserName;
    //评论点赞文案
    private String commentShowTagStr;
    private String watchNumberStr;
    //参与人列表
    private List<JoinUsersBean> joinUsers;
    //视频封面
    private VideoBean video;
    //直播标签
    private int liveStatus;
    //评论内容
    private String commentContent;
    //标题-前面头像
    private String photo;
    private String nickName;
    //标题-话题名称
    private String discussTagStr;
    //热门留言
    private String hotTagStr;
    //总图片数
    private String totalPicNum;
    //用来呼起分享面板的图
    private String sharePic;
    //列表图片
    private List<String> pics;
    //所属标签
    private List<RelatedTagBean> relatedTag;
    //1:置顶、0:非置顶
    private int isTop;
    /**
     * Starts as the label "赞" (like), so the button shows a word before any count has been set;
     * setPraiseNum replaces it.
     */
    public ObservableField<String> praiseNumberObservableField = new ObservableField("赞");
    /**
     * Has no initial value, so it holds null until setIsPraise or getIsLikeObservableField writes
     * isPraise into it.
     */
    private ObservableField<Integer> isLikeObservableField = new ObservableField<>();
    /**
     * Starts as the label "收藏" (favorite) until setCollectNum writes a count.
     */
    public ObservableField<String> collectNumberObservableField = new ObservableField("收藏");
    /**
     * Starts at 0 (not favorited) and is kept in step with isCollect by setIsCollect and
     * getIsCollectObservableField.
     */
    private ObservableField<Integer> isCollectObservableField = new ObservableField(0);
    /**
     * Copies followStatus into the observable before returning it, so a binding that reads through
     * this getter sees the current int even if the observable was never set.
     */
    public ObservableField<Integer> getFollowInteger() {
        followInteger.set(followStatus);
        return followInteger;
    }

    /**
     * Bindings that already observe the previous instance get no further updates, because
     * setFollowStatus writes only to whichever instance this field holds.
     */
    public void setFollowInteger(ObservableField<Integer> followInteger) {
        this.followInteger = followInteger;
    }

    /**
     * Mirror of followStatus for binding; it is empty until setFollowStatus or getFollowInteger
     * first sets it.
     */
    public ObservableField<Integer> followInteger = new ObservableField<>();
    //样式
    private int contentStyle;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Builds the id as a decimal string, for example 1024 gives "1024"; an id that was never set
     * gives "0".
     */
    public String getContentId() {
        return "" + contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNavigateUrl() {
        return cardNavigateUrl;
    }

    public void setCardNavigateUrl(String cardNavigateUrl) {
        this.cardNavigateUrl = cardNavigateUrl;
    }

    public String getCardPicture() {
        return cardPicture;
    }

    public void setCardPicture(String cardPicture) {
        this.cardPicture = cardPicture;
    }

    public String getCollectNumFormat() {
        return collectNumFormat;
    }

    public void setCollectNumFormat(String collectNumFormat) {
        this.collectNumFormat = collectNumFormat;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    public String getContentNavigateUrl() {
        return contentNavigateUrl;
    }

    public void setContentNavigateUrl(String contentNavigateUrl) {
        this.contentNavigateUrl = contentNavigateUrl;
    }

    public String getCommentNavigateUrl() {
        return commentNavigateUrl;
    }

    public void setCommentNavigateUrl(String commentNavigateUrl) {
        this.commentNavigateUrl = commentNavigateUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Writes both the int and its observable, so a bound like icon changes state at the same
     * moment as the field.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
        isLikeObservableField.set(isPraise);
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Same pairing as setIsPraise: the observable is set first, then the int, and both end with
     * the same value.
     */
    public void setIsCollect(int isCollect) {
        isCollectObservableField.set(isCollect);
        this.isCollect = isCollect;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    /**
     * Keeps followInteger in step with followStatus so the follow-button binding updates.
     */
    public void setFollowStatus( int followStatus) {
        followInteger.set(followStatus);
        this.followStatus = followStatus;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentShowTagStr() {
        return commentShowTagStr;
    }

    public void setCommentShowTagStr(String commentShowTagStr) {
        this.commentShowTagStr = commentShowTagStr;
    }

    public String getWatchNumberStr() {
        return watchNumberStr;
    }

    public void setWatchNumberStr(String watchNumberStr) {
        this.watchNumberStr = watchNumberStr;
    }

    public List<JoinUsersBean> getJoinUsers() {
        return joinUsers;
    }

    public void setJoinUsers(List<JoinUsersBean> joinUsers) {
        this.joinUsers = joinUsers;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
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

    public String getDiscussTagStr() {
        return discussTagStr;
    }

    public void setDiscussTagStr(String discussTagStr) {
        this.discussTagStr = discussTagStr;
    }

    public String getHotTagStr() {
        return hotTagStr;
    }

    public void setHotTagStr(String hotTagStr) {
        this.hotTagStr = hotTagStr;
    }

    public String getTotalPicNum() {
        return totalPicNum;
    }

    public void setTotalPicNum(String totalPicNum) {
        this.totalPicNum = totalPicNum;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<RelatedTagBean> getRelatedTag() {
        return relatedTag;
    }

    public void setRelatedTag(List<RelatedTagBean> relatedTag) {
        this.relatedTag = relatedTag;
    }

    /**
     * Only the value 1 counts as pinned; 0 and any other value give false.
     */
    public boolean getIsTop() {
        return this.isTop == 1;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * 评论回复点赞
     */
    public boolean commentReplyZanVisible() {
        // The comment-reply tag shows only when its text is neither null nor empty.
        return !TextUtils.isEmpty(commentShowTagStr);
    }

    /**
     * 内容
     */
    public boolean showContent() {
        return !TextUtils.isEmpty(contentDesc);
    }

    /**
     * 所属标签
     */
    public boolean showTagVisible() {
        // A null list and an empty list both hide the tag row.
        return relatedTag != null && relatedTag.size() != 0;
    }

    public boolean showWatchNumberStr() {
        return !TextUtils.isEmpty(watchNumberStr);
    }

    public boolean commentVisible() {
        // Needs both comment text and cardType 0, so community and subject cards never show the
        // comment block.
        return !TextUtils.isEmpty(commentContent) && cardType == 0;
    }

    /**
     * Turns a null or empty total into "", so a bound text view never receives null here.
     */
    public String picNum() {
        if (!TextUtils.isEmpty(totalPicNum)) {
            return totalPicNum;
        }
        return "";
    }

    /**
     * Only the first entry is checked: a null or empty list, or an empty first URL, gives null, so
     * ["", "b"] also gives null.
     */
    public String getPicUrl() {
        if (pics != null && pics.size() > 0 && !TextUtils.isEmpty(pics.get(0))) {
            return pics.get(0);
        } else {
            return null;
        }
    }

    private void follow(int followStatus, String userId, String contentId, Context context) {
        try {
            String url = PersonalMainApi.buildFollowUserUrl(userId, contentId);
            if (followStatus == 0) {
                url = PersonalMainApi.buildFollowUserUrl(userId, contentId);
            } else if (followStatus == 1 || followStatus == 2) {
                url = PersonalMainApi.buildCancelFollowUrl(userId, contentId);
            }

            NetContent.i(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject json = JSON.parseObject(response);
                    if (null != json) {
                        if (json.getString("errcode").equals("0")) {
                            if (followStatus == 0) {
                                if (null != json.getString("data")) {
                                    try {
                                        int followStatus = new org.json.JSONObject(json.getString("data")).optInt("followStatus");
                                        setFollowStatus(followStatus);
                                        followInteger.set(getFollowStatus());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                setFollowStatus(0);
                                followInteger.set(0);
                            }
                        } else {
                            ToastUtils.showShortToastText(context, json.getString("errmsg"));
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

    /**
     * Routes a tap by the id of the tapped view; null views or views without a context are
     * ignored.
     */
    public void onClick(View view) {
        if (null == view) {
            return;
        }
        if (view.getContext() == null) {
            return;
        }
        if (view.getId() == R.id.zan_image) {
            // Without login the login screen opens and no request is sent; the view's context must
            // be an Activity for this cast to work.
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLogin((Activity) view.getContext());
                return;
            }
            // Only sends the request; the count and flag change later in goZan's response
            // listener.
            onZanClick((LottieAnimationView)view);
            // The like event is reported only when isPraise is 0 at this point, so taps that
            // remove a like report nothing.
            if (isPraise == 0) {
                praiseEvent(view.getContext());
            }

        } else if (view.getId() == R.id.collect_image) {
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLogin((Activity) view.getContext());
                return;
            }

            // The favorite request is sent first, then isCollect picks between the unfavorite and
            // favorite events by the value it holds at this point.
            onCollectClick((LottieAnimationView) view);
            if (isCollect == 1) {
                unCollectEvent(view.getContext());
            } else {
                collectEvent(view.getContext());
            }

        } else if (view.getId() == R.id.rl_comment) {
            // Tapping the comment area opens the comment URL instead of the content URL.
            new WebViewShouldUtil(view.getContext()).handleUrl(commentNavigateUrl);
        } else if (view.getId() == R.id.iv_photo || view.getId() == R.id.tv_name) {
            new WebViewShouldUtil(view.getContext()).handleUrl(userNavigateUrl);
        } else if (view.getId() == R.id.option_view) {
        } else {
            // Any other id, the card body included, opens contentNavigateUrl; option_view is kept
            // out of this branch by the empty branch above.
            new WebViewShouldUtil(view.getContext()).handleUrl(contentNavigateUrl);
        }
    }

    /**
     * Public entry for the like button; it passes the view on so the response can play the
     * animation on it.
     */
    public void onZanClick(LottieAnimationView view) {
        goZan(view);
    }

    public ObservableField<String> getCollectNumberObservableField() {
        return collectNumberObservableField;
    }

    public void setCollectNumberObservableField(ObservableField<String> collectNumberObservableField) {
        this.collectNumberObservableField = collectNumberObservableField;
    }

    /**
     * Writes isCollect into the observable before returning it, so the first binding read sees the
     * current state.
     */
    public ObservableField<Integer> getIsCollectObservableField() {
        isCollectObservableField.set(isCollect);
        return isCollectObservableField;
    }

    public void setIsCollectObservableField(ObservableField<Integer> isCollectObservableField) {
        this.isCollectObservableField = isCollectObservableField;
    }

    /**
     * Writes isPraise into the observable before returning it, which also fills the null it starts
     * with.
     */
    public ObservableField<Integer> getIsLikeObservableField() {
        isLikeObservableField.set(isPraise);

        return isLikeObservableField;
    }

    public void setIsLikeObservableField(ObservableField<Integer> isLikeObservableField) {
        this.isLikeObservableField = isLikeObservableField;
    }

    public ObservableField<String> getPraiseNumberObservableField() {
        return praiseNumberObservableField;
    }

    public void setPraiseNumberObservableField(ObservableField<String> praiseNumberObservableField) {
        this.praiseNumberObservableField = praiseNumberObservableField;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    /**
     * Subject (topic) cards have cardType 2.
     */
    public boolean isSubject() {
        return cardType == 2;
    }

    /**
     * Community cards have cardType 1.
     */
    public boolean isCommunity() {
        return cardType == 1;
    }

    /**
     * Plain content cards have cardType 0; only these show the comment block and the person-follow
     * labels.
     */
    public boolean isContent() {
        return cardType == 0;
    }

    /**
     * The display text comes from NumberFormatter.formatCapped999; when that text is "0" the label
     * "赞" is shown instead, and the raw count is stored after the observable is set.
     */
    public void setPraiseNum(int praiseNum) {
        String num = NumberFormatter.formatCapped999(praiseNum);
        if (num.equals("0")) {
            num = "赞";
        }
        praiseNumberObservableField.set(num);
        this.praiseNum = praiseNum;
    }

    /**
     * Same as setPraiseNum, with the label "收藏" in place of a "0" result.
     */
    public void setCollectNum(int collectNum) {
        String num = NumberFormatter.formatCapped999(collectNum);
        if (num.equals("0")) {
            num = "收藏";
        }
        collectNumberObservableField.set(num);
        this.collectNum = collectNum;
    }

    /**
     * Only stores the count; there is no observable, so the text from getCommentNum refreshes only
     * when the binding reads it again.
     */
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    /**
     * A count of 0 gives the label "评论" (comment); any other value goes through formatCapped999.
     */
    public String getCommentNum() {
        if (commentNum == 0) {
            return "评论";
        }
        return NumberFormatter.formatCapped999(commentNum);
    }

    /**
     * Toggles the like in one request: isShow is "1" when the card is not liked and "0" when it
     * is, and the response listener then applies the same toggle to the local state.
     */
    public void goZan(final LottieAnimationView lottieAnimationView) {
        Map<String, String> map = new HashMap<>();
        // When no user id is stored an empty string is sent, and the login token is sent beside
        // it.
        map.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId())?UserInfoStore.getUserId() : "");
        map.put("loginToken", UserInfoStore.getSsid());
        map.put("contentId", getContentId());
        map.put("ci", "and795");
        map.put("zolDeviceID", DeviceInfo.getInstance().channel);
        map.put("isShow", getIsPraise() == 1 ? "0" : "1");
        map.put("v",  DeviceInfo.getInstance().appVersionCode);
        map.put("sa",  "and");
        NetContent.l(
                PersonalMainApi.setContentPraiseUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                            // On errcode 0 the branch follows isPraise, which this listener has
                            // not yet changed. Example: not liked with 5 likes gives 6 and starts
                            // the animation, which sets isPraise to 1 at its end; liked with 5
                            // gives 4, and 0 stays 0 because of the floor.
                            if (jsonObject.optInt("errcode") == 0) {
                                int praiseNum = getPraiseNum();
                                if (isPraise == 0) {
                                    praiseNum = praiseNum + 1;
                                    setZanStatus(lottieAnimationView);
                                } else if (isPraise == 1) {
                                    praiseNum = praiseNum <= 0 ? 0 : praiseNum - 1;
                                    setIsPraise(0);
                                }
                                // Runs in both success branches, so the shown text follows the new
                                // count, and a new count of 0 brings back the "赞" label.
                                setPraiseNum(praiseNum);
                            } else if (jsonObject.optInt("errcode") == 40200) {
                                setZanStatus(lottieAnimationView);
                            } else if (jsonObject.optInt("errcode") == 40201) {
                                setIsPraise(0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network errors are ignored, so the icon and count keep their pre-tap state.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, map);
    }

    /**
     * Same flow as goZan for favorites: isShow is "1" to favorite and "0" to remove, with the same
     * error codes and the same floor at 0.
     */
    private void goCollect(final LottieAnimationView lottieAnimationView) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId())?UserInfoStore.getUserId() : "");
        map.put("loginToken", UserInfoStore.getSsid());
        map.put("contentId", getContentId());
        map.put("ci", "and795");
        map.put("zolDeviceID", DeviceInfo.getInstance().channel);
        map.put("isShow", getIsCollect() == 1 ? "0" : "1");
        map.put("v",  DeviceInfo.getInstance().appVersionCode);
        map.put("sa",  "and");
        NetContent.l(
                PersonalMainApi.setCollectUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                            // Example: not favorited with 2 favorites gives 3 and plays the
                            // animation, which sets isCollect to 1 when it ends; favorited with 2
                            // gives 1.
                            if (jsonObject.optInt("errcode") == 0) {
                                int collectNum = getCollectNum();
                                if (isCollect == 0) {
                                    collectNum = collectNum + 1;
                                    setCollectStatus(lottieAnimationView);
                                } else if (isCollect == 1) {
                                    collectNum = collectNum <= 0 ? 0 : collectNum - 1;
                                    setIsCollect( 0);
                                }
                                setCollectNum(collectNum);
                            } else if (jsonObject.optInt("errcode") == 40200) {
                                setCollectStatus(lottieAnimationView);
                            } else if (jsonObject.optInt("errcode") == 40201) {
                                setIsCollect(0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, map);
    }

    /**
     * Private entry used by onClick for the favorite button.
     */
    private void onCollectClick(LottieAnimationView collectImage) {
        goCollect(collectImage);
    }


    /**
     * Loads the like asset and plays it once. The listener sets isPraise to 1 only when the
     * animation ends and then removes itself, so repeated likes on the same view do not pile up
     * listeners that each call setIsPraise.
     */
    private void setZanStatus(LottieAnimationView zanImage) {
        zanImage.setAnimation("community_zan.json");
        zanImage.loop(false);
        zanImage.playAnimation();
        zanImage.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                zanImage.removeAnimatorListener(this);
                setIsPraise(1);
            }
        });
    }

    /**
     * Favorite version of setZanStatus: isCollect becomes 1 at the end of the animation, and the
     * listener removes itself.
     */
    private void setCollectStatus(LottieAnimationView collectImage) {
        collectImage.setAnimation("community_collect.json");
        collectImage.loop(false);
        collectImage.playAnimation();
        collectImage.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                collectImage.removeAnimatorListener(this);
                setIsCollect(1);
            }
        });
    }

    /**
     * Reports a like with the page label "个人中心首页" (personal center home page), the content id, an
     * empty string, the author id and the signed-in user id.
     */
    private void praiseEvent(Context context) {
        ContentLikeEvents.reportContentLike(context,
                ContentLikeEvents.buildContentLikeParams(
                        "个人中心首页",
                        getContentId(),
                        "",
                        userId,
                        UserInfoStore.getUserId()));
    }

    /**
     * The content type name comes from contentStyle; the rest of the arguments follow the same
     * order as in praiseEvent.
     */
    private void collectEvent(Context context) {
        ContentFavoriteEvents.reportContentFavorite(context,
                ContentFavoriteEvents.buildContentFavoriteParams(
                        ContentTypeNames.getContentTypeName(contentStyle),
                        "个人中心首页",
                        getContentId(),
                        userId,
                        UserInfoStore.getUserId()));
    }

    /**
     * Mirror of collectEvent for removing a favorite, chosen in onClick when isCollect is 1.
     */
    private void unCollectEvent(Context context) {
        ContentFavoriteEvents.reportContentUnfavorite(context,
                ContentFavoriteEvents.buildContentUnfavoriteParams(
                        ContentTypeNames.getContentTypeName(contentStyle),
                        "个人中心首页",
                        getContentId(),
                        userId,
                        UserInfoStore.getUserId()));
    }

    /**
     * Row type for the multi-type adapter, taken straight from contentStyle.
     */
    @Override
    public int getItemType() {
        return contentStyle;
    }

    /**
     * Video cover data; width, height and scale stay as strings and are not parsed in this class.
     */
    public static class VideoBean {
        private String height;
        private String scale;
        private String videoPic;
        private String width;

        public String getHeight() {
            return height;
        }

        public String getScale() {
            return scale;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getWidth() {
            return width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * A participant entry that carries only an avatar URL.
     */
    public static class JoinUsersBean {
        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    /**
     * A tag shown under a card; its own onClick opens the tag's URL, and tagType picks the icon
     * through the tagName adapter.
     */
    public static class RelatedTagBean {
        private String navigeteUrl;
        private int tagId;
        private String tagTitle;
        private int tagType;

        public String getNavigeteUrl() {
            return navigeteUrl;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public int getTagType() {
            return tagType;
        }

        /**
         * Ignores null views and views without a context, then opens navigeteUrl.
         */
        public void onClick(View view) {
            if (null == view) {
                return;
            }
            if (view.getContext() == null) {
                return;
            }
            new WebViewShouldUtil(view.getContext()).handleUrl(navigeteUrl);
        }

        public void setNavigeteUrl(String navigeteUrl) {
            this.navigeteUrl = navigeteUrl;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagTitle(String tagTitle) {
            this.tagTitle = tagTitle;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }
    }

    /**
     * Bound by the tagName attribute: 1 shows the community icon and 2 the subject icon; any other
     * value leaves the current image as it is.
     */
    @BindingAdapter({"tagName"})
    public static void setTagNameView(ImageView imageView, int tagType) {
        if (null == imageView) {
            return;
        }
        if (tagType == 1) {
            imageView.setImageResource(R.drawable.recommend_community_icon);
        } else if (tagType == 2) {
            imageView.setImageResource(R.drawable.recommend_subject_icon);
        }
    }

    /**
     * Runs only when both attributes are bound. Content cards (cardType 0) show the person-follow
     * states; community and subject cards show join or enter labels; any other card type leaves
     * the view unchanged.
     */
    @BindingAdapter(requireAll = true, value = {"followStatus", "cardType"})
    public static void setFollowStatus(RoundTextView headView, int followStatus, int cardType) {
        if(null == headView){
            return;
        }
        if (cardType == 0) {
            // Not followed: "+ 关注" in white on the main blue.
            if (followStatus == 0) {
                headView.setText("+ 关注");
                headView.setBackgroundColor(ContextCompat.getColor(headView.getContext(), R.color.color_main_blue));
                headView.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (followStatus == 1) {
                headView.setText("已关注");
                // The String form of setBackgroundColor belongs to RoundTextView and takes a hex
                // color string.
                headView.setBackgroundColor("#F4F6FA");
                headView.setTextColor(Color.parseColor("#AFB3BA"));
            } else if (followStatus == 2) {
                headView.setText("互相关注");
                headView.setBackgroundColor("#F4F6FA");
                headView.setTextColor(Color.parseColor("#AFB3BA"));
            }
        } else if (cardType == 1) {
            // Any status other than 0 counts as joined, so 1 and 2 both give "进入社区" (enter
            // community).
            if (followStatus == 0) {
                headView.setText("加入社区");
            } else  {
                headView.setText("进入社区");
            }
            headView.setBackgroundColor(ContextCompat.getColor(headView.getContext(), R.color.color_main_blue));
            headView.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (cardType == 2) {
            // As for communities: 0 gives "加入话题" (join topic), any other value "进入话题" (enter
            // topic), always on the main blue.
            if (followStatus == 0) {
                headView.setText("加入话题");
            } else {
                headView.setText("进入话题");
            }
            headView.setBackgroundColor(ContextCompat.getColor(headView.getContext(), R.color.color_main_blue));
            headView.setTextColor(Color.parseColor("#FFFFFF"));
        }


    }


    /**
     * Style 0 gets a white background and every other style gets light gray, so for example style
     * 3 gets "#F8F9FB".
     */
    @BindingAdapter({"contentBg"})
    public static void contentBg(RoundRelativeLayout relativeLayout, int contentStyle) {
        if(null == relativeLayout){
            return;
        }
        if (contentStyle == 0) {
            relativeLayout.setBackgroundColor("#FFFFFF");
        } else {
            relativeLayout.setBackgroundColor("#F8F9FB");
        }
    }

    /**
     * Statuses 0, 1 and 2 each pick their own background drawable; any other value leaves the
     * background unchanged.
     */
    @BindingAdapter({"liveStatusView"})
    public static void liveStatusView(TextView statusView, int liveStatus) {
        if(null == statusView){
            return;
        }
        switch (liveStatus) {
            case 0:
                statusView.setBackgroundResource(R.drawable.recommend_live_yugao);
                break;
            case 1:
                statusView.setBackgroundResource(R.drawable.recommend_live_ing);
                break;
            case 2:
                statusView.setBackgroundResource(R.drawable.recommend_live_end);
                break;
        }
    }


}
