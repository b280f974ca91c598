/*
 * Holds one feed card from the server and binds it to list rows through Android data binding.
 * Plain fields are filled by JSON mapping, while the setters for praise, collect and follow state
 * also push values into Observable fields that layouts watch. The onClick dispatcher routes each
 * tap by view id to navigation, a login prompt, a praise or collect toggle, or a follow or join
 * request. The network callbacks then adjust counts and flags and play Lottie animations, whose
 * end listeners finish setting the praised or collected flag. Static BindingAdapter methods style
 * the follow button, background, tag icon and live badge from integer attributes, and the nested
 * beans mirror a paged list response.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.ContentTypeNames;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.analytics3.ContentLikeEvents;
import com.obtavel.android.analytics3.FollowEvents;
import com.obtavel.android.common.ContextColorHelper;
import com.obtavel.android.community.api.CommunityApi;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainApi;
import com.obtavel.android.personal.personalmain.view.PersonalFollowDialog;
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
 * Serves two roles: it is a response envelope (errcode, errmsg, data) and also a single card item
 * whose fields, observables and click handling live on the outer class.
 */
public class SubscribeContentBean {

    public static final int TYPE_DEFAULT = -9999;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_MULTI = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_Goods = 5;
    public static final int TYPE_LIVE = 6;
    /**
     * Tested by isContent, isCommunity and isSubject, and passed unchanged to the join request in
     * addCommunitySubject together with cardId.
     */
    private int cardType = 0;// 0文章 1社区 2专题
    private int errcode;
    private String errmsg;
    private DataBean data;
    /**
     * Text for the praise count shown in the layout; only setPraiseNum writes it, and it turns a
     * formatted "0" into an empty string so no zero is shown.
     */
    public ObservableField<String> praiseNumberObservableField = new ObservableField<>("");
    /**
     * Mirrors isPraise for binding; setIsPraise and getIsLikeObservableField both copy the int
     * into it, so the two stay in step whichever path runs.
     */
    private ObservableField<Integer> isLikeObservableField = new ObservableField<>();
    public ObservableField<String> collectNumberObservableField = new ObservableField<>("");
    /**
     * Starts at 0, meaning not collected, until setIsCollect or getIsCollectObservableField copies
     * the real flag in.
     */
    private ObservableField<Integer> isCollectObservableField = new ObservableField<>(0);
    /**
     * Mirrors followStatus for binding; onClick reads it to choose between joining a community or
     * subject and opening its page.
     */
    public ObservableField<Integer> followInteger = new ObservableField<>();
    /**
     * Set only as a side effect of getCommunityName, so it reflects communityName only after that
     * getter has been called.
     */
    public ObservableBoolean statusVisible = new ObservableBoolean();

    // 数据类对象
    public static class DataBean {
        private List<CommunityInfoBean> communityInfo;
        private List<FollowUserInfoBean> followUserInfo;
        private List<ListBean> list;
        private int totalNumber;
        private int totalPage;

        public List<CommunityInfoBean> getCommunityInfo() {
            return communityInfo;
        }

        public void setCommunityInfo(List<CommunityInfoBean> communityInfo) {
            this.communityInfo = communityInfo;
        }

        public List<FollowUserInfoBean> getFollowUserInfo() {
            return followUserInfo;
        }

        public void setFollowUserInfo(List<FollowUserInfoBean> followUserInfo) {
            this.followUserInfo = followUserInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Per-item shape used inside DataBean lists; unlike the outer class, its setters only
         * store values and touch no Observable field.
         */
        public static class ListBean {
            private int contentId;
            private String contentNavigateUrl;
            private int contentStyle;
            private String publishDate;
            private List<?> relatedTag;
            private String sharePic;
            private String shareUrl;
            private int followStatus;
            private String contentTitle;
            private List<String> pics;
            private int isCollect;
            private int collectNum;
            private String collectNumFormat;
            private int praiseNum;
            private String praiseNumFormat;
            private int isPraise;
            private String userNavigateUrl;
            private String userId;
            private String photo;
            private String nickName;
            private String commentShowTagStr;
            private String commentContent;
            private String commentNumFormat;
            private int commentNum;
            private String commentNavigateUrl;
            private String commentUserName;
            private int totalPicNum;
            private int isDel;
            private String contentDesc;
            private String communityName;

            public int getContentId() {
                return contentId;
            }

            public void setContentId(int contentId) {
                this.contentId = contentId;
            }

            public String getContentNavigateUrl() {
                return contentNavigateUrl;
            }

            public void setContentNavigateUrl(String contentNavigateUrl) {
                this.contentNavigateUrl = contentNavigateUrl;
            }

            public int getContentStyle() {
                return contentStyle;
            }

            public void setContentStyle(int contentStyle) {
                this.contentStyle = contentStyle;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public List<?> getRelatedTag() {
                return relatedTag;
            }

            public void setRelatedTag(List<?> relatedTag) {
                this.relatedTag = relatedTag;
            }

            public String getSharePic() {
                return sharePic;
            }

            public void setSharePic(String sharePic) {
                this.sharePic = sharePic;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public int getFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(int followStatus) {
                this.followStatus = followStatus;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public List<String> getPics() {
                return pics;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            public String getCollectNumFormat() {
                return collectNumFormat;
            }

            public void setCollectNumFormat(String collectNumFormat) {
                this.collectNumFormat = collectNumFormat;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getPraiseNumFormat() {
                return praiseNumFormat;
            }

            public void setPraiseNumFormat(String praiseNumFormat) {
                this.praiseNumFormat = praiseNumFormat;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public String getUserNavigateUrl() {
                return userNavigateUrl;
            }

            public void setUserNavigateUrl(String userNavigateUrl) {
                this.userNavigateUrl = userNavigateUrl;
            }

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

            public String getCommentShowTagStr() {
                return commentShowTagStr;
            }

            public void setCommentShowTagStr(String commentShowTagStr) {
                this.commentShowTagStr = commentShowTagStr;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getCommentNumFormat() {
                return commentNumFormat;
            }

            public void setCommentNumFormat(String commentNumFormat) {
                this.commentNumFormat = commentNumFormat;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public String getCommentNavigateUrl() {
                return commentNavigateUrl;
            }

            public void setCommentNavigateUrl(String commentNavigateUrl) {
                this.commentNavigateUrl = commentNavigateUrl;
            }

            public int getTotalPicNum() {
                return totalPicNum;
            }

            public void setTotalPicNum(int totalPicNum) {
                this.totalPicNum = totalPicNum;
            }

            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public String getContentDesc() {
                return contentDesc;
            }

            public void setContentDesc(String contentDesc) {
                this.contentDesc = contentDesc;
            }

            public String getCommentUserName() {
                return commentUserName;
            }

            public void setCommentUserName(String commentUserName) {
                this.commentUserName = commentUserName;
            }

            public String getCommunityName() {
                return communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            /**
             * Joins the commenter name and the comment text into one string, then styles it with
             * spans split at the name length plus one: the part before that point is bold and the
             * part after it is grey at normal size. The grey colour is read through the
             * MAppliction singleton, so no Context is needed, and commentUserName must be non-null
             * because its length is taken. The exclusive-exclusive flags keep the spans from
             * growing over text inserted at their edges.
             */
            public SpannableString getCommentContent() {
                SpannableString spanTxt = new SpannableString(getCommentUserName()+"" + commentContent);

                spanTxt.setSpan(new RelativeSizeSpan(1f), getCommentUserName().length()+1, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_666D7D)), getCommentUserName().length()+1, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //字体设置加粗
                spanTxt.setSpan(new StyleSpan(Typeface.BOLD),0, getCommentUserName().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spanTxt;
            }
        }
    }


    /**
     * One participant entry returned by getJoinUsers; only the avatar URL is kept.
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
     * Cover image and size data for a video card; height, width and scale are kept as the strings
     * the server sends and are not parsed here.
     */
    public static class VideoBean {
        private String videoPic;
        private String height;
        private String width;
        private String scale;

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }
    }

    /**
     * A tag attached to a card; getRelatedTag returns a list of these, and each tag can open its
     * own link.
     */
    public static class RelatedTagBean {

        private String navigeteUrl;

        private int tagId;

        private String tagTitle;

        private int tagType;

        public String getNavigeteUrl() {
            return navigeteUrl;
        }

        public void setNavigeteUrl(String navigeteUrl) {
            this.navigeteUrl = navigeteUrl;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public void setTagTitle(String tagTitle) {
            this.tagTitle = tagTitle;
        }

        public int getTagType() {
            return tagType;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }
        /**
         * Turns the view off for 1000 ms to absorb double taps. The re-enable runs on the view's
         * own message queue after the delay, and the tag link is then handled by WebViewShouldUtil
         * in the view's context. A null view or a view without a context does nothing.
         */
        public void onClick(final View view) {
            if (view != null && view.getContext() != null) {
                view.setClickable(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 1000);

                new WebViewShouldUtil(view.getContext()).handleUrl(navigeteUrl);
            }
        }
    }


    /**
     * Result code of the envelope response; the card callbacks below read errcode from their own
     * raw responses and do not use this field.
     */
    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Payload of the envelope response; null until JSON mapping or setData fills it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields from here down describe the card item itself; cardId and cardType feed the join
     * request, and cardNavigateUrl is opened when the card is already followed.
     */
    private String cardName;
    private String cardId;
    private String cardPicture;
    private String cardNavigateUrl;
    private String publishDate;
    private String hotTagStr;
    // 评论描述
    private String commentContent;
    private String sharePic;
    // 最新评论人
    private String commentUserName;
    private String userNavigateUrl;
    private String contentNavigateUrl;
    private int isPraise;  //是否赞过
    private String shareUrl;
    private int isCollect;// 是否收藏 1收藏 0 未收藏
    private String nickName;
    private String photo;
    private int contentStyle;
    /**
     * Kept as a string on this class, while ListBean holds the same count as an int; picNum
     * returns it as shown text.
     */
    private String totalPicNum;
    private String contentTitle;
    private List<String> pics;
    private VideoBean video;
    private String discussTagStr;
    private String userId;
    private String commentNavigateUrl;
    private String contentDesc;
    private int contentId;
    private int commentNum;
    private String commentNumFormat;
    /**
     * Typed as RelatedTagBean here, so each tag's onClick is available, whereas ListBean keeps a
     * wildcard list.
     */
    private List<RelatedTagBean> relatedTag;
    private int collectNum;
    private String collectNumFormat;
    private int praiseNum;
    private String praiseNumFormat;
    private String commentShowTagStr;
    private String communityName;
    private String communityNavigateUrl;
    private int followStatus;
    private int isDel;
    private List<GoodsBean> goods;
    private List<JoinUsersBean> joinUsers;

    /**
     * True only when cardType is 0; isCommunity and isSubject test 1 and 2 in the same way.
     */
    public boolean isContent() {
        return cardType == 0;
    }
    public boolean isCommunity() {
        return cardType == 1;
    }
    public boolean isSubject() {
        return cardType == 2;
    }

    public int getCardType() {
        return 0;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getHotTagStr() {
        return hotTagStr;
    }

    public void setHotTagStr(String hotTagStr) {
        this.hotTagStr = hotTagStr;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    /**
     * Returns true when commentContent is non-null and non-empty, that is, when there is comment
     * text.
     */
    public boolean isCommentEmpty() {
        return commentContent != null && !commentContent.isEmpty();
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    /**
     * Same styling as ListBean.getCommentContent, built from this card's commenter name and
     * comment text; commentUserName must be non-null because its length sets the span boundaries.
     */
    public SpannableString getCommentContent() {
        SpannableString spanTxt = new SpannableString(getCommentUserName()+"" + commentContent);

        spanTxt.setSpan(new RelativeSizeSpan(1f), getCommentUserName().length()+1, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTxt.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_666D7D)), getCommentUserName().length()+1, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //字体设置加粗
        spanTxt.setSpan(new StyleSpan(Typeface.BOLD),0, getCommentUserName().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanTxt;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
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

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardPicture() {
        return cardPicture;
    }

    public void setCardPicture(String cardPicture) {
        this.cardPicture = cardPicture;
    }

    public String getCardNavigateUrl() {
        return cardNavigateUrl;
    }

    public void setCardNavigateUrl(String cardNavigateUrl) {
        this.cardNavigateUrl = cardNavigateUrl;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    public String getTotalPicNum() {
        return totalPicNum;
    }

    public void setTotalPicNum(String totalPicNum) {
        this.totalPicNum = totalPicNum;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }


    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Keeps the raw flag and isLikeObservableField in step; the praise callback calls it with 0
     * directly, and setZanStatus calls it with 1 once its animation ends.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
        isLikeObservableField.set(isPraise);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Writes the observable before the field; goCollect and setCollectStatus rely on both to keep
     * the collect icon and the next request's isShow value in sync.
     */
    public void setIsCollect(int isCollect) {
        isCollectObservableField.set(isCollect);
        this.isCollect = isCollect;
    }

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

    public String getCommentNavigateUrl() {
        return commentNavigateUrl;
    }

    public void setCommentNavigateUrl(String commentNavigateUrl) {
        this.commentNavigateUrl = commentNavigateUrl;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    /**
     * True when there is description text to show, false for null or an empty string.
     */
    public boolean showContent() {
        return !TextUtils.isEmpty(contentDesc);
    }

    /**
     * Returns the numeric id as text, for example 42 becomes "42"; this form goes into the praise
     * and collect requests and the analytics events.
     */
    public String getContentId() {
        return contentId+"";
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    /**
     * True when there is comment text, so the comment area can be shown.
     */
    public boolean commentVisible() {
        return !TextUtils.isEmpty(commentContent);
    }

    /**
     * True when commentShowTagStr has text; a null or empty value hides the reply and praise tag.
     */
    public boolean commentReplyZanVisible() {
        return !TextUtils.isEmpty(commentShowTagStr);
    }

    /**
     * Returns an empty string for zero so the layout shows no count; for example 7 becomes "7".
     */
    public String getCommentNum() {
        if(commentNum==0){
            return "";
        }
        return commentNum+"";
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentNumFormat() {
        // commentNumFormat must be non-null here because equals is called on it; the exact text
        // "0" becomes an empty string, and any other text is returned unchanged.
        if(commentNumFormat.equals("0")){
            return "";
        }
        return commentNumFormat;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }

    public List<RelatedTagBean> getRelatedTag() {
        return relatedTag;
    }

    public void setRelatedTag(List<RelatedTagBean> relatedTag) {
        this.relatedTag = relatedTag;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        // The raw count is kept for the increment and decrement in goCollect, while the observable
        // gets the formatter's text, blanked when that text is exactly "0".
        String num = NumberFormatter.formatCount(collectNum);
        if(num.equals("0")){
            num = "";
        }
        collectNumberObservableField.set(num);
        this.collectNum = collectNum;
    }

    public String getCollectNumFormat() {
        return collectNumFormat;
    }

    public void setCollectNumFormat(String collectNumFormat) {
        this.collectNumFormat = collectNumFormat;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        // Same pattern as setCollectNum: the raw praiseNum drives the plus or minus one in goZan,
        // and the observable gets the formatted text, blanked when it reads "0".
        String num = NumberFormatter.formatCount(praiseNum);
        if(num.equals("0")){
            num = "";
        }
        praiseNumberObservableField.set(num);
        this.praiseNum = praiseNum;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public String getCommentShowTagStr() {
        return commentShowTagStr;
    }

    public void setCommentShowTagStr(String commentShowTagStr) {
        this.commentShowTagStr = commentShowTagStr;
    }

    public String getDiscussTagStr() {
        return discussTagStr;
    }

    public void setDiscussTagStr(String discussTagStr) {
        this.discussTagStr = discussTagStr;
    }

    public String getCommunityName() {
        // Getter with a side effect: each read sets statusVisible to whether communityName has
        // text, so the badge visibility follows whatever binding reads this value.
        if(!TextUtils.isEmpty(communityName)){
            statusVisible.set(true);
        }else{
            statusVisible.set(false);
        }
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityNavigateUrl() {
        return communityNavigateUrl;
    }

    public void setCommunityNavigateUrl(String communityNavigateUrl) {
        this.communityNavigateUrl = communityNavigateUrl;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        // Updates followInteger before the field so bound views refresh; follow and
        // addCommunitySubject call this after their requests succeed or fail.
        followInteger.set(followStatus);
        this.followStatus = followStatus;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<JoinUsersBean> getJoinUsers() {
        return joinUsers;
    }

    public void setJoinUsers(List<JoinUsersBean> joinUsers) {
        this.joinUsers = joinUsers;
    }

    public ObservableField<String> getPraiseNumberObservableField() {
        return praiseNumberObservableField;
    }

    public void setPraiseNumberObservableField(ObservableField<String> praiseNumberObservableField) {
        this.praiseNumberObservableField = praiseNumberObservableField;
    }

    public ObservableField<String> getCollectNumberObservableField() {
        return collectNumberObservableField;
    }

    public void setCollectNumberObservableField(ObservableField<String> collectNumberObservableField) {
        this.collectNumberObservableField = collectNumberObservableField;
    }

    public ObservableField<Integer> getIsLikeObservableField() {
        // Copies isPraise into the observable on every read, so a binding that fetches it gets the
        // current flag even after setIsLikeObservableField has swapped the instance.
        isLikeObservableField.set(isPraise);
        return isLikeObservableField;
    }

    public void setIsLikeObservableField(ObservableField<Integer> isLikeObservableField) {
        this.isLikeObservableField = isLikeObservableField;
    }

    public ObservableField<Integer> getIsCollectObservableField() {
        // Re-syncs from isCollect on each read, for the same reason as the like observable.
        isCollectObservableField.set(isCollect);
        return isCollectObservableField;
    }

    public void setIsCollectObservableField(ObservableField<Integer> isCollectObservableField) {
        this.isCollectObservableField = isCollectObservableField;
    }

    public ObservableField<Integer> getFollowInteger() {
        // Re-syncs from followStatus on each read, which also gives followInteger a value before
        // onClick unboxes it.
        followInteger.set(followStatus);
        return followInteger;
    }
    public void setFollowInteger(ObservableField<Integer> followInteger) {
        this.followInteger = followInteger;
    }

    public boolean showBtn() {
        // True when no session token is stored, that is, when the user is not logged in.
        return TextUtils.isEmpty(UserInfoStore.getSsid());
    }

    public void onZanClick(LottieAnimationView lottieAnimationView){
        goZan(lottieAnimationView);
    }
    public void goZan(final LottieAnimationView lottieAnimationView){
        // The form carries the current user id, or an empty string when absent, the session token
        // and the content id. isShow is "0" when the item is already praised, to withdraw it, and
        // "1" otherwise.
        Map<String, String> map = new HashMap<>();
        map.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        map.put("loginToken", UserInfoStore.getSsid());
        map.put("contentId", getContentId());
        map.put("", "and795");
        map.put("", DeviceInfo.getInstance().channel);
        map.put("isShow", getIsPraise()==1 ? "0" : "1");
        map.put("", DeviceInfo.getInstance().appVersionCode);
        map.put("", "and");
        NetContent.postFormWithFreshHeaders(PersonalMainApi.setContentPraiseUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(response);
                    // On errcode 0 the change is applied locally. An unpraised item gains one and
                    // plays the animation, and isPraise only becomes 1 when that animation ends. A
                    // praised item loses one, floored at 0, and its flag is cleared at once. For
                    // example praiseNum 5 with isPraise 0 shows 6 and then flips to praised;
                    // praiseNum 0 with isPraise 1 stays 0.
                    if (object.optInt("errcode") == 0) {
                        // The count is read before any change so the new value can be written once
                        // through setPraiseNum, which also refreshes the displayed text.
                        int count = getPraiseNum();
                        if(isPraise==0) {
                            count++;
                            setZanStatus(lottieAnimationView);
                        }else if(isPraise==1) {
                            if (count <= 0) {
                                count = 0;
                            } else {
                                count--;
                            }
                            setIsPraise(0);
                        }
                        setPraiseNum(count);
                    } else if (object.optInt("errcode") == 40200) {
                        setZanStatus(lottieAnimationView);
                    } else if (object.optInt("errcode") == 40201) {
                        setIsPraise(0);
                    }
                } catch (JSONException e) {
                    // A body that does not parse as JSON is printed and leaves every field
                    // unchanged.
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        }, map);
    }
    /**
     * Private entry point reached only from onClick after the login check.
     */
    private void onCollectClick(LottieAnimationView lottieAnimationView){
        goCollect(lottieAnimationView);
    }


    /**
     * 收藏
     */
    private void goCollect(final LottieAnimationView lottieAnimationView){
        // Same request shape as goZan but sent to the collect endpoint; isShow is "0" when already
        // collected and "1" otherwise.
        Map<String, String> map = new HashMap<>();
        map.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        map.put("loginToken", UserInfoStore.getSsid());
        map.put("contentId", getContentId());
        map.put("", "and795");
        map.put("", DeviceInfo.getInstance().channel);
        map.put("isShow", getIsCollect()==1 ? "0" : "1");
        map.put("", DeviceInfo.getInstance().appVersionCode);
        map.put("", "and");
        NetContent.postFormWithFreshHeaders(PersonalMainApi.setCollectUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(response);
                    // Mirrors the praise logic. An uncollected item gains one and plays the
                    // collect animation, which sets isCollect to 1 when it ends. A collected item
                    // loses one, floored at 0, and is cleared at once. For example collectNum 3
                    // with isCollect 1 becomes 2 and uncollected.
                    if (object.optInt("errcode") == 0) {
                        int count = getCollectNum();
                        if(isCollect==0) {
                            count++;
                            setCollectStatus(lottieAnimationView);
                        }else if(isCollect==1) {
                            if (count <= 0) {
                                count = 0;
                            } else {
                                count--;
                            }
                            setIsCollect(0);
                        }
                        setCollectNum(count);
                    } else if (object.optInt("errcode") == 40200) {
                        setCollectStatus(lottieAnimationView);
                    } else if (object.optInt("errcode") == 40201) {
                        setIsCollect(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        }, map);

    }

    public String picNum(){
        // Returns the picture count text, or an empty string when it is null or empty, so the
        // layout never shows null.
        if(!TextUtils.isEmpty(totalPicNum)){
            return totalPicNum;
        }
        return "";
    }

    /**
     * Central click handler for every view in the card; the view id selects the action, and any id
     * not listed below opens the content page.
     */
    public void onClick(final View view) {
        if (view != null && view.getContext() != null) {
            // Locks the tapped view for 1000 ms so a quick second tap cannot send a duplicate
            // request; the re-enable is posted to the view itself.
            view.setClickable(false);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setClickable(true);
                }
            }, 1000);

            if(view.getId()== R.id.zan_image){
                // Praise, collect, join and follow all need a logged-in user; otherwise the login
                // screen opens instead, which requires the view's context to be an Activity
                // because of the cast.
                if(!LoginHelper.isLoggedIn()){
                    LoginHelper.launchLogin((Activity) view.getContext());
                    return;
                }
                onZanClick((LottieAnimationView)view);
                // The request is asynchronous, so isPraise still holds the value from before the
                // tap here; the like event is reported only when the tap is adding a praise.
                if(isPraise==0){
                    praiseEvent(view.getContext());
                }
            }else if(view.getId()== R.id.collect_image){
                if(!LoginHelper.isLoggedIn()){
                    LoginHelper.launchLogin((Activity) view.getContext());
                    return;
                }
                onCollectClick((LottieAnimationView)view);
                // isCollect still holds its value from before the tap, so a collected item reports
                // the unfavorite event and an uncollected one reports the favorite event.
                if(isCollect==1) {
                    unCollectEvent(view.getContext());
                }else{
                    collectEvent(view.getContext());
                }
            }else if(view.getId() == R.id.rl_comment){
                new WebViewShouldUtil(view.getContext()).handleUrl(commentNavigateUrl);
            }else if(view.getId() == R.id.rl_content){
                new WebViewShouldUtil(view.getContext()).handleUrl(contentNavigateUrl);
            }else if(view.getId() == R.id.iv_photo){
                new WebViewShouldUtil(view.getContext()).handleUrl(userNavigateUrl);
            }else if(view.getId() == R.id.community_subject_option){
                if(!LoginHelper.isLoggedIn()){
                    LoginHelper.launchLogin((Activity) view.getContext());
                    return;
                }
                // followInteger is unboxed here, so it must already hold a value from
                // setFollowStatus or getFollowInteger. A value of 0 sends the join request, and
                // any other value opens the card's own page.
                if(followInteger.get() ==0){
                    addCommunitySubject(cardId, cardType, view.getContext());
                }else{
                    new WebViewShouldUtil(view.getContext()).handleUrl(cardNavigateUrl);
                }

            }else if(view.getId() == R.id.tv_option){
                if(!LoginHelper.isLoggedIn()){
                    LoginHelper.launchLogin((Activity) view.getContext());
                    return;
                }
                // Snapshot of the current status passed to follow; 0 starts a follow, and any
                // other value goes through the confirmation dialog to cancel.
                int status = followStatus;
                if(status == 0){
                    addFollow(status, UserInfoStore.getUserId(), userId, view.getContext());
                    // The follow event is reported when the request is sent, before its result is
                    // known.
                    followEvent(view.getContext());
                }else{
                    cancelFollow(status, UserInfoStore.getUserId(), userId, view.getContext());

                }

            }else if(view.getId() == R.id.tv_community){
                new WebViewShouldUtil(view.getContext()).handleUrl(communityNavigateUrl);
            }else if(view.getId() == R.id.option_view){

            }else{
                new WebViewShouldUtil(view.getContext()).handleUrl(contentNavigateUrl);
            }
        }
    }

    /**
     * Reports an unfavorite with the content type name derived from contentStyle, the content id,
     * the author's userId and the current user's id.
     */
    private void unCollectEvent(Context context){
        ContentFavoriteEvents.reportContentUnfavorite(context,ContentFavoriteEvents.buildContentUnfavoriteParams(ContentTypeNames.getContentTypeName(contentStyle),
                "", getContentId(), userId, UserInfoStore.getUserId()));
    }
    private void collectEvent(Context context){
        ContentFavoriteEvents.reportContentFavorite(context,ContentFavoriteEvents.buildContentFavoriteParams(ContentTypeNames.getContentTypeName(contentStyle),
                "", getContentId(), userId, UserInfoStore.getUserId()));
    }
    /**
     * Reports a like with the content id, the author's userId and the current user's id.
     */
    private void praiseEvent(Context context){
        ContentLikeEvents.reportContentLike(context,ContentLikeEvents.buildContentLikeParams("",
                getContentId(), "", userId, UserInfoStore.getUserId()));
    }
    /**
     * Reports a follow of the author, with this card's content id as the source item.
     */
    private void followEvent(Context context){
        FollowEvents.reportFollow(context,FollowEvents.buildFollowParams(userId, "",
                "appfollowindex", UserInfoStore.getUserId(), contentId+""));
    }
    private void unFollowEvent(Context context){
        FollowEvents.reportUnfollow(context,FollowEvents.buildUnfollowParams(userId, "取消关注用户",
                "", UserInfoStore.getUserId(), contentId+""));
    }

    /**
     * Following needs no confirmation, so this forwards straight to follow with status 0.
     */
    private void addFollow(final int followStatus, final String followId, final String attentionUserId, final  Context context){
        follow(followStatus, followId, attentionUserId, context);
    }
    private void cancelFollow(final int followStatus, final String followId, final String attentionUserId, final  Context context){
        try {
            // Asks for confirmation first; only the confirm callback sends the cancel request and
            // reports the unfollow event. Any exception while building or showing the dialog is
            // caught and ignored.
            PersonalFollowDialog changeImgDialog = new PersonalFollowDialog(context);
            changeImgDialog.setConfirmListener(new PersonalFollowDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {

                    follow(followStatus, followId, attentionUserId, context);
                    unFollowEvent(context);
                }
            });
            changeImgDialog.show();
        }catch (Exception e){
        }
    }

    private void follow(final int followStatus, final String followId, final String attentionUserId, final  Context context){

        try {
            // Defaults to the follow URL; a status of 1 or 2 switches to the cancel URL, and any
            // other value keeps the follow URL.
            String url =  PersonalMainApi.buildFollowUserUrl(followId, attentionUserId);
            if(followStatus == 0){
                url =   PersonalMainApi.buildFollowUserUrl(followId, attentionUserId);
            }else if(followStatus == 1 || followStatus == 2){
                url = PersonalMainApi.buildCancelFollowUrl(followId, attentionUserId);
            }
            NetContent.getStringWithPv(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject object = JSON.parseObject(response);
                    if (object != null) {
                        // The followStatus used here is the parameter captured at request time,
                        // not the field, so a follow request stays a follow even if the field
                        // changes before the response.
                        if (object.getString("errcode").equals("0")) {
                            if (followStatus == 0) {
                                if (object.getString("data") != null) {
                                    try {
                                        // After a successful follow the data member is parsed
                                        // again as its own JSON object, and its followStatus
                                        // becomes the new state; a missing key gives 0.
                                        org.json.JSONObject jsObject = new org.json.JSONObject(object.getString("data"));
                                        int newStatus = jsObject.optInt("followStatus");
                                        setFollowStatus(newStatus);
                                        followInteger.set(getFollowStatus());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // A successful cancel resets the state to 0, not followed.
                                setFollowStatus(0);
                                followInteger.set(0);
                            }
                        } else {
                            // Any non-zero errcode shows the server's errmsg in a short toast and
                            // leaves the state unchanged.
                            ToastUtils.showShortToastText(context, object.getString("errmsg"));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }catch (Exception e){
        }
    }
    /**
     * Joins the community or subject named by cardId, with cardType sent along to the join URL.
     * Success sets the follow state to 1; any other errcode resets it to 0 and shows the server's
     * errmsg. errcode is unboxed, so the response must contain it.
     */
    private void addCommunitySubject(String cardId, int cardType, final Context context){
        try {
            NetContent.getStringWithPv(CommunityApi.buildJoinUrl(cardId, cardType), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject object = JSON.parseObject(response);
                    if (object != null) {
                        if (object.getInteger("errcode") == 0) {
                            setFollowStatus(1);
                            followInteger.set(1);
                        } else {
                            setFollowStatus(0);
                            followInteger.set(0);
                            ToastUtils.showShortToastText(context, object.getString("errmsg"));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }catch (Exception e){

        }
    }

    /**
     * 关注或取消关注
     */
    @BindingAdapter(value = {"followStatus", "cardType"}, requireAll = true)
    public static void setFollowStatus(RoundTextView textView, int followStatus, int cardType) {
        // Reached through the BindingAdapter attributes followStatus and cardType, and requireAll
        // means both must be bound before data binding calls it. cardType 0 styles three follow
        // states, 0, 1 and 2, while cardTypes 1 and 2 only tell 0 apart from any non-zero value
        // and always use the main blue background. Any other cardType leaves the view untouched.
        if (textView == null) {
            return;
        }

        if(cardType ==0){
            if (followStatus == 0) {
                textView.setText("");
                textView.setBackgroundColor(ContextColorHelper.INSTANCE.getColor(textView.getContext(), R.color.color_main_blue));
                textView.setTextColor(Color.parseColor(""));
            } else if (followStatus == 1) {
                textView.setText("");
                textView.setBackgroundColor("");
                textView.setTextColor(Color.parseColor(""));
            }else if (followStatus == 2) {
                textView.setText("");
                textView.setBackgroundColor("");
                textView.setTextColor(Color.parseColor(""));
            }
        }else if(cardType == 1){
            if (followStatus == 0) {
                textView.setText("");
            } else {
                textView.setText("");
            }
            textView.setBackgroundColor(ContextColorHelper.INSTANCE.getColor(textView.getContext(), R.color.color_main_blue));
            textView.setTextColor(Color.parseColor(""));
        }else if(cardType == 2){
            if (followStatus == 0) {
                textView.setText("");
            } else {
                textView.setText("");
            }
            textView.setBackgroundColor(ContextColorHelper.INSTANCE.getColor(textView.getContext(), R.color.color_main_blue));
            textView.setTextColor(Color.parseColor(""));
        }

    }



    @BindingAdapter("contentBg")
    public static void contentBg(RoundRelativeLayout relativeLayout, int type) {
        // Static so data binding can call it for the contentBg attribute without an instance; a
        // null layout is ignored, and type 0 and every other value take separate branches.
        if (relativeLayout == null) {
            return;
        }
        if (type == 0) {
            relativeLayout.setBackgroundColor("");
        } else {
            relativeLayout.setBackgroundColor("");
        }

    }

    @BindingAdapter("tagName")
    public static void setTagNameView(ImageView imageView, int type) {
        if (imageView == null) {
            return;
        }
        // Type 1 shows the community icon and type 2 the subject icon; any other value leaves
        // whatever image the view already had.
        if(type==1){
            imageView.setImageResource(R.drawable.recommend_community_icon);
        }else if(type==2){
            imageView.setImageResource(R.drawable.recommend_subject_icon);
        }

    }

    private void setZanStatus(final LottieAnimationView lottieAnimationView){
        // Loads the praise animation asset, plays it once without looping, and registers a
        // listener for its end.
        lottieAnimationView.setAnimation("community_zan.json");
        lottieAnimationView.loop(false);
        lottieAnimationView.playAnimation();
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener removes itself when it fires, so repeated taps do not stack
                // listeners on the same view. Only then is isPraise set to 1, which means the flag
                // changes only after the animation has finished.
                lottieAnimationView.removeAnimatorListener(this);
                setIsPraise(1);
            }
        });
    }

    private void setCollectStatus(final LottieAnimationView lottieAnimationView){
        // Same sequence as setZanStatus with the collect asset; isCollect becomes 1 only when the
        // animation ends, and the listener removes itself first.
        lottieAnimationView.setAnimation("community_collect.json");
        lottieAnimationView.loop(false);
        lottieAnimationView.playAnimation();
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lottieAnimationView.removeAnimatorListener(this);
                setIsCollect(1);
            }
        });
    }


    /**
     * Live-card fields; liveStatus is the value the liveStatusView adapter maps to a badge, and
     * watchNumberStr is kept as text.
     */
    private int liveStatus;
    private String watchNumberStr;

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getWatchNumberStr() {
        return watchNumberStr;
    }

    public void setWatchNumberStr(String watchNumberStr) {
        this.watchNumberStr = watchNumberStr;
    }

    public String getPicUrl(){
        // Returns the first picture URL when the list exists and its first entry has text; in
        // every other case it returns null, so callers must handle null.
        if(pics !=null && pics.size() >0 && !TextUtils.isEmpty(pics.get(0))) {
            return pics.get(0);
        }
        return null;
    }
    @BindingAdapter("liveStatusView")
    public static void liveStatusView(TextView textView, int type) {
        if (textView == null) {
            return;
        }

        // 0, 1 and 2 each select a live badge background; any other value leaves the current
        // background, which a reused row may still show.
        switch (type) {
            case 0:
                textView.setBackgroundResource(R.drawable.recommend_live_yugao);
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.recommend_live_ing);
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.recommend_live_end);
                break;
            default:
                break;
        }


    }
}
