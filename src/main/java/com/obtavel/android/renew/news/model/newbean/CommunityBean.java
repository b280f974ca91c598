/*
 * Models one section of a community feed response and the item beans that data binding attaches to
 * its rows. The outer class tags the section with a TYPE_ code and holds whichever lists that
 * section carries. ListBean, the per-post item, keeps its like and favourite state both in plain
 * fields and in observable copies; its setters update both, so bound views change when either is
 * written. A tap on a post either opens one of its URLs or sends a like or favourite request, and
 * the reply updates the count, the Lottie icon and the analytics. The other nested beans mostly
 * hold data; two of them feed a banner through BannerItem, and MyCommunityListBean drives an
 * unread-tip badge.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.ContentTypeNames;
import com.obtavel.android.analytics.focusbanner.FocusBannerEvent;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.analytics3.ContentLikeEvents;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainApi;
import com.obtavel.android.publictry.banner.BannerItem;
import com.obtavel.android.renew.news.api.FocusPicData;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Section container: one TYPE_ code plus the lists that section carries. Each getter returns the
 * stored reference as is, so a list that was never set reads as null rather than empty.
 */
public class CommunityBean {
    /**
     * Section kinds, numbered 0 to 9 with no gaps; setType stores any int without checking it
     * against these values.
     */
    public static final int TYPE_FOLLOW_EMPTY = 0;
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_FOCUS = 2;
    public static final int TYPE_HOT = 3;
    public static final int TYPE_HOT_SUBJECT = 4;
    public static final int TYPE_HOT_RECOMM = 5;
    public static final int TYPE_HOT_RECOMM_TEXT = 6;
    public static final int TYPE_HOT_RECOMM_MULTI = 7;
    public static final int TYPE_HOT_RECOMM_VIDEO = 8;
    public static final int TYPE_BUSINESS_BANNER = 9;

    private int offset;
    private int source;
    private int totalNum;
    private int totalPage;
    private int type;
    private List<FocusPicData> focusPicData;
    private List<HotCommunityBean> hotCommunity;
    private List<HotSubjectBean> hotSubject;
    private ListBean list;
    private List<MyCommunityListBean> myCommunityList;
    private List<MannualBannerListBean> mannualBannerList;

    public List<FocusPicData> getFocusPicData() {
        return focusPicData;
    }

    public List<HotCommunityBean> getHotCommunity() {
        return hotCommunity;
    }

    public List<HotSubjectBean> getHotSubject() {
        return hotSubject;
    }

    public ListBean getList() {
        return list;
    }

    public List<MyCommunityListBean> getMyCommunityList() {
        return myCommunityList;
    }

    public int getOffset() {
        return offset;
    }

    public int getSource() {
        return source;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getType() {
        return type;
    }

    public void setFocusPicData(List<FocusPicData> focusPicData) {
        this.focusPicData = focusPicData;
    }

    public void setHotCommunity(List<HotCommunityBean> hotCommunity) {
        this.hotCommunity = hotCommunity;
    }

    public void setHotSubject(List<HotSubjectBean> hotSubject) {
        this.hotSubject = hotSubject;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setMyCommunityList(List<MyCommunityListBean> myCommunityList) {
        this.myCommunityList = myCommunityList;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MannualBannerListBean> getMannualBannerList() {
        return mannualBannerList;
    }

    public void setMannualBannerList(List<MannualBannerListBean> mannualBannerList) {
        this.mannualBannerList = mannualBannerList;
    }

    /**
     * A single post in the feed. Its like (isZan) and favourite (isCollected) flags and counts are
     * changed locally only from a successful server reply in goZan or goCollect, never
     * optimistically when the user taps.
     */
    public static class ListBean {
        /**
         * Public so layouts can bind to it; it is written only as a side effect of
         * getCommunityName, so it stays false until that getter has been read.
         */
        public ObservableBoolean statusVisible = new ObservableBoolean();
        private String avatar;
        private String collectNumberFormat;
        private String comment;
        private String commentNavigateUrl;
        private String commentNumberFormat;
        private String commentReplyZan;
        private String commentUserName;
        private String communityName;
        private String communityNavigateUrl;
        private String content;
        private String contentId;
        private int contentStyle;
        private int contentType;
        private int isCollected;
        private int isZan;
        private String navigateUrl;
        private String praiseNumberFormat;
        private int praiseType;
        private String sharePic;
        private String shareUrl;
        private String time;
        private String title;
        private String userId;
        private String userName;
        private String userNavigateUrl;
        private String videoPic;
        private String videoScale;
        private String videoThumbHeight;
        private String videoThumbWidth;
        private List<String> pic;

        /**
         * Observable copies of the display state. The like text starts null and the favourite text
         * starts "0" until the matching setter runs; both hold formatted text, while the raw count
         * strings stay in praiseNumberFormat and collectNumberFormat for arithmetic.
         */
        private ObservableField<String> likeNumberObservableField = new ObservableField<>();
        private ObservableField<Integer> isLikeObservableField = new ObservableField<>();
        private ObservableField<String> collectNumberObservableField = new ObservableField<>("0");
        private ObservableField<Integer> isCollectObservableField = new ObservableField<>(0);

        /**
         * Binding adapter that chooses the like icon; only the value 1 gives the liked drawable,
         * and 0 or any other value gives the unliked one.
         */
        @BindingAdapter("isZanView")
        public static void isZanView(LottieAnimationView imageView, int isZan) {
            if (isZan == 1) {
                imageView.setImageResource(R.drawable.community_lottie_zaned);
            } else {
                imageView.setImageResource(R.drawable.community_lottie_zan);
            }
        }

        /**
         * Same 1-versus-anything-else rule as isZanView, but it uses a second pair of like
         * drawables so a different layout can bind to it.
         */
        @BindingAdapter("isZanView1")
        public static void isZanView1(LottieAnimationView imageView, int isZan) {
            if (isZan == 1) {
                imageView.setImageResource(R.drawable.icon_jingxuan_zaned);
            } else {
                imageView.setImageResource(R.drawable.icon_jingxuan_zan);
            }
        }

        /**
         * Favourite icon adapter; only isCollect == 1 shows the collected drawable.
         */
        @BindingAdapter("isCollectView")
        public static void isCollectView(LottieAnimationView imageView, int isCollect) {
            if (isCollect == 1) {
                imageView.setImageResource(R.drawable.community_lottie_collected);
            } else {
                imageView.setImageResource(R.drawable.community_lottie_collect);
            }
        }

        public ObservableField<String> getLikeNumberObservableField() {
            return likeNumberObservableField;
        }

        public void setLikeNumberObservableField(ObservableField<String> likeNumberObservableField) {
            this.likeNumberObservableField = likeNumberObservableField;
        }

        /**
         * Copies isZan into the field on each read, so the binding sees the current flag even if a
         * different ObservableField was put in through the setter.
         */
        public ObservableField<Integer> getIsLikeObservableField() {
            isLikeObservableField.set(isZan);
            return isLikeObservableField;
        }

        public void setIsLikeObservableField(ObservableField<Integer> isLikeObservableField) {
            this.isLikeObservableField = isLikeObservableField;
        }

        public ObservableField<String> getCollectNumberObservableField() {
            return collectNumberObservableField;
        }

        public void setCollectNumberObservableField(ObservableField<String> collectNumberObservableField) {
            this.collectNumberObservableField = collectNumberObservableField;
        }

        /**
         * Same refresh-on-read as the like field, here taken from isCollected.
         */
        public ObservableField<Integer> getIsCollectObservableField() {
            isCollectObservableField.set(isCollected);
            return isCollectObservableField;
        }

        public void setIsCollectObservableField(ObservableField<Integer> isCollectObservableField) {
            this.isCollectObservableField = isCollectObservableField;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCollectNumberFormat() {
            return collectNumberFormat;
        }

        /**
         * Turns null into an empty string so string joins such as getCommentContent never print
         * "null" for the comment part.
         */
        public String getComment() {
            return comment == null ? "" : comment;
        }

        /**
         * True only for a non-null, non-empty comment; this is checked on the raw field, not on
         * the getter's "" substitute.
         */
        public boolean commentVisible() {
            return !TextUtils.isEmpty(comment);
        }

        public String getCommentNavigateUrl() {
            return commentNavigateUrl;
        }

        /**
         * Returns empty text for exactly "0" and formatted text for any other value;
         * commentNumberFormat must be set before this is read, because a null value throws at the
         * equals call.
         */
        public String getCommentNumberFormat() {
            if (commentNumberFormat.equals("0")) {
                return "";
            }
            return NumberFormatter.formatPlusString(commentNumberFormat);
        }

        public String getCommentReplyZan() {
            return commentReplyZan;
        }

        public boolean commentReplyZanVisible() {
            return !TextUtils.isEmpty(commentReplyZan);
        }

        public String getCommentUserName() {
            return commentUserName;
        }

        /**
         * Reading the name also sets statusVisible: true for a non-empty name, false for null or
         * "". So the visibility flag is only correct once a binding has called this getter.
         */
        public String getCommunityName() {
            if (!TextUtils.isEmpty(communityName)) {
                statusVisible.set(true);
            } else {
                statusVisible.set(false);
            }
            return communityName;
        }

        public String getCommunityNavigateUrl() {
            return communityNavigateUrl;
        }

        public String getContent() {
            return content;
        }

        public String getContentId() {
            return contentId;
        }

        public int getContentStyle() {
            return contentStyle;
        }

        public int getContentType() {
            return contentType;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public int getIsZan() {
            return isZan;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public String getPraiseNumberFormat() {
            return praiseNumberFormat;
        }

        public int getPraiseType() {
            return praiseType;
        }

        public String getSharePic() {
            return sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserNavigateUrl() {
            return userNavigateUrl;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getVideoScale() {
            return videoScale;
        }

        public String getVideoThumbHeight() {
            return videoThumbHeight;
        }

        public String getVideoThumbWidth() {
            return videoThumbWidth;
        }

        public List<String> getPic() {
            return pic;
        }

        /**
         * Returns the first picture URL, or null when the list is null, empty, or begins with an
         * empty entry; later entries are not searched.
         */
        public String getPicUrl() {
            if (pic != null && pic.size() > 0 && !TextUtils.isEmpty(pic.get(0))) {
                return pic.get(0);
            }
            return null;
        }

        /**
         * Gives the picture count as text only when there are more than three pictures, for
         * example 5 pictures gives "5", while 3 gives "".
         */
        public String picNum() {
            if (pic != null && pic.size() > 3) {
                return pic.size() + "";
            }
            return "";
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Stores the raw count but publishes the formatted version to the bound field, with a
         * formatted "0" shown as empty text. goCollect later parses the raw string, so the raw
         * value must stay a plain integer for the counter to update.
         */
        public void setCollectNumberFormat(String collectNumberFormat) {
            String temp = NumberFormatter.formatPlusString(collectNumberFormat);
            if (temp.equals("0")) {
                temp = "";
            }
            collectNumberObservableField.set(temp);
            this.collectNumberFormat = collectNumberFormat;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentNavigateUrl(String commentNavigateUrl) {
            this.commentNavigateUrl = commentNavigateUrl;
        }

        public void setCommentNumberFormat(String commentNumberFormat) {
            this.commentNumberFormat = commentNumberFormat;
        }

        public void setCommentReplyZan(String commentReplyZan) {
            this.commentReplyZan = commentReplyZan;
        }

        public void setCommentUserName(String commentUserName) {
            this.commentUserName = commentUserName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setCommunityNavigateUrl(String communityNavigateUrl) {
            this.communityNavigateUrl = communityNavigateUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setContentStyle(int contentStyle) {
            this.contentStyle = contentStyle;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        /**
         * Updates the observable before the field so bound favourite icons follow this setter;
         * goCollect and the end of the favourite animation both go through here.
         */
        public void setIsCollected(int isCollected) {
            isCollectObservableField.set(isCollected);
            this.isCollected = isCollected;
        }

        /**
         * Like setIsCollected, but for the like flag; the like animation listener and goZan's
         * unlike path both change state only through this method.
         */
        public void setIsZan(int isZan) {
            isLikeObservableField.set(isZan);
            this.isZan = isZan;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        /**
         * Same pattern as setCollectNumberFormat: the raw count is kept for goZan to parse, and
         * the formatted text goes to likeNumberObservableField, with a formatted "0" shown as
         * empty text.
         */
        public void setPraiseNumberFormat(String praiseNumberFormat) {
            String temp = NumberFormatter.formatPlusString(praiseNumberFormat);
            if (temp.equals("0")) {
                temp = "";
            }
            likeNumberObservableField.set(temp);
            this.praiseNumberFormat = praiseNumberFormat;
        }

        public void setPraiseType(int praiseType) {
            this.praiseType = praiseType;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserNavigateUrl(String userNavigateUrl) {
            this.userNavigateUrl = userNavigateUrl;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public void setVideoScale(String videoScale) {
            this.videoScale = videoScale;
        }

        public void setVideoThumbHeight(String videoThumbHeight) {
            this.videoThumbHeight = videoThumbHeight;
        }

        public void setVideoThumbWidth(String videoThumbWidth) {
            this.videoThumbWidth = videoThumbWidth;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        /**
         * True only when the post has non-empty body text.
         */
        public boolean showContent() {
            return !TextUtils.isEmpty(content);
        }

        /**
         * Builds the reply preview as user name followed directly by the comment, with no
         * separator. A bold span runs from 0 to the name length plus one; a grey colour span and a
         * size span of 1.0 run from there to the end. All bounds come from getCommentUserName,
         * which has no null guard.
         */
        public SpannableString getCommentContent() {
            SpannableString spannableStringBuilder = new SpannableString(getCommentUserName() + "" + getComment());
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.0f), getCommentUserName().length() + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_666D7D)), getCommentUserName().length() + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, getCommentUserName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStringBuilder;
        }

        /**
         * Single click handler for the whole post row, switching on the tapped view's id. The like
         * and favourite branches cast the view's context to Activity for the login screen, and
         * cast the view itself to LottieAnimationView, so those ids must sit on such views inside
         * an Activity.
         */
        public void onClick(View v) {
            if (v == null || v.getContext() == null) {
                return;
            }
            // Without a login, the user is sent to the login screen and no request is made.
            if (v.getId() == R.id.zan_image) {//点赞
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                onZanClick((LottieAnimationView) v);
                // isZan still holds its value from before the tap here, because the reply that
                // changes it is handled in a later callback. So the like event is reported only
                // when the tap is a like, not an unlike.
                if (isZan == 0)
                    praiseEvent(v.getContext());
            } else if (v.getId() == R.id.collect_image) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                // The favourite request goes out first; the branch below then reads isCollected
                // before any reply, so an unfavourite event is reported for a currently favourited
                // post and a favourite event otherwise.
                onCollectClick((LottieAnimationView) v);
                if (isCollected == 1) {
                    unCollectEvent(v.getContext());
                } else {
                    collectEvent(v.getContext());
                }
            } else if (v.getId() == R.id.rl_comment) {//回复内容区域,跳转评论详情页
                new WebViewShouldUtil(v.getContext()).handleUrl(commentNavigateUrl);
            } else if (v.getId() == R.id.iv_photo || v.getId() == R.id.tv_name) {//用户相关,跳转用户主页
                new WebViewShouldUtil(v.getContext()).handleUrl(userNavigateUrl);
            } else if (v.getId() == R.id.tv_community) {//跳转圈子首页
                new WebViewShouldUtil(v.getContext()).handleUrl(communityNavigateUrl);
            } else if (v.getId() != R.id.option_view) {
                new WebViewShouldUtil(v.getContext()).handleUrl(navigateUrl);
            }
        }

        /**
         * Reports a favourite event with the post's content id, its author (userId) and the
         * signed-in user; the content type name comes from contentStyle, not contentType.
         */
        private void collectEvent(Context context) {
            ContentFavoriteEvents.reportContentFavorite(context, ContentFavoriteEvents.buildContentFavoriteParams(
                    ContentTypeNames.getContentTypeName(contentStyle),
                    "",
                    getContentId(),
                    userId,
                    UserInfoStore.getUserId()));
        }

        /**
         * Public entry to the like request, kept apart from onClick so callers can trigger it
         * without the login check done there.
         */
        public void onZanClick(LottieAnimationView imageView) {
            goZan(imageView);
        }

        private void onCollectClick(LottieAnimationView imageView) {
            goCollect(imageView);
        }

        /**
         * Plays the like animation once with no loop, and only sets isZan to 1 when it ends. Until
         * then isZan remains 0, so a second tap during the animation still sends a like request.
         */
        private void setZanStatus(LottieAnimationView lottieAnimationView) {
            lottieAnimationView.setAnimation("community_zan.json");
            lottieAnimationView.loop(false);
            lottieAnimationView.playAnimation();
            lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The listener removes itself, so it fires once per animation run instead of
                    // piling up listeners on a view that is reused for other rows.
                    lottieAnimationView.removeAnimatorListener(this);
                    setIsZan(1);
                }
            });
        }

        /**
         * Favourite version of setZanStatus: a one-shot animation, then setIsCollected(1) when it
         * ends.
         */
        private void setCollectStatus(LottieAnimationView lottieAnimationView) {
            lottieAnimationView.setAnimation("community_collect.json");
            lottieAnimationView.loop(false);
            lottieAnimationView.playAnimation();
            lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lottieAnimationView.removeAnimatorListener(this);
                    setIsCollected(1);
                }
            });
        }

        /**
         * Reports a like with the content id, the author and the current user; the content-type
         * argument is empty, unlike the favourite events.
         */
        private void praiseEvent(Context context) {
            ContentLikeEvents.reportContentLike(context, ContentLikeEvents.buildContentLikeParams(
                    "",
                    getContentId(),
                    "",
                    userId,
                    UserInfoStore.getUserId()));
        }

        /**
         * Mirrors collectEvent with the unfavourite report and the same parameters.
         */
        private void unCollectEvent(Context context) {
            ContentFavoriteEvents.reportContentUnfavorite(context, ContentFavoriteEvents.buildContentUnfavoriteParams(
                    ContentTypeNames.getContentTypeName(contentStyle),
                    "",
                    getContentId(),
                    userId,
                    UserInfoStore.getUserId()));
        }

        /**
         * Sends a like or unlike request for this post, and applies the reply to the flag, count
         * and icon. Nothing changes locally until a reply is parsed.
         */
        public void goZan(LottieAnimationView lottieAnimationView) {
            Map<String, String> map = new HashMap<>();
            // A null or empty stored user id is sent as "" instead of being left out.
            map.put("userId", TextUtils.isEmpty(UserInfoStore.getUserId()) ? "" : UserInfoStore.getUserId());
            map.put("loginToken", UserInfoStore.getSsid());
            map.put("contentId", contentId);
            map.put("sourceType", praiseType + "");
            map.put("", "and795");
            map.put("", DeviceInfo.getInstance().channel);
            // isShow is "0" to withdraw an existing like and "1" to add one, decided from the flag
            // at the time of sending.
            map.put("isShow", getIsZan() == 1 ? "0" : "1");
            map.put("", DeviceInfo.getInstance().appVersionCode);
            map.put("", "and");
            NetContent.postFormWithFreshHeaders(PersonalMainApi.setContentPraiseUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // On success the direction is chosen from the current flag. For example,
                        // with praiseNumberFormat "5" and isZan 0 the count becomes 6 and the like
                        // animation plays; with isZan 1 it becomes 4 and the flag is reset at
                        // once. The new count is then written back through setPraiseNumberFormat.
                        if (jsonObject.optInt("errcode") == 0) {
                            // Parses the raw stored count string; if it is null or not a plain
                            // integer, NumberFormatException skips the whole success branch, so
                            // neither the count nor the flag changes.
                            int collectNum = Integer.parseInt(getPraiseNumberFormat());
                            if (isZan == 0) {
                                collectNum++;
                                setZanStatus(lottieAnimationView);
                            } else if (isZan == 1) {
                                // Decrementing never goes below zero: a count of 0 stays 0.
                                collectNum = collectNum > 0 ? collectNum - 1 : 0;
                                setIsZan(0);
                            }
                            setPraiseNumberFormat(collectNum + "");
                        } else if (jsonObject.optInt("errcode") == 40200) {
                            setZanStatus(lottieAnimationView);
                        } else if (jsonObject.optInt("errcode") == 40201) {
                            setIsZan(0);
                        }
                    } catch (JSONException | NumberFormatException e) {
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
         * Favourite version of goZan with the same reply handling, driven by isCollected and
         * collectNumberFormat. Its parameters are the same except that no sourceType is sent.
         */
        private void goCollect(LottieAnimationView lottieAnimationView) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", TextUtils.isEmpty(UserInfoStore.getUserId()) ? "" : UserInfoStore.getUserId());
            map.put("loginToken", UserInfoStore.getSsid());
            map.put("contentId", contentId);
            map.put("", "and795");
            map.put("", DeviceInfo.getInstance().channel);
            // "0" withdraws an existing favourite and "1" adds one, judged from isCollected when
            // the request is built.
            map.put("isShow", getIsCollected() == 1 ? "0" : "1");
            map.put("", DeviceInfo.getInstance().appVersionCode);
            map.put("", "and");
            NetContent.postFormWithFreshHeaders(PersonalMainApi.setCollectUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optInt("errcode") == 0) {
                            // Parses the raw collectNumberFormat. setCollectNumberFormat keeps the
                            // raw form for exactly this step, and a non-integer value throws and
                            // is dropped by the catch below.
                            int collectNum = Integer.parseInt(getCollectNumberFormat());
                            if (isCollected == 0) {
                                collectNum++;
                                setCollectStatus(lottieAnimationView);
                            } else if (isCollected == 1) {
                                // Same clamp as for likes: a count of 0 does not go negative.
                                collectNum = collectNum > 0 ? collectNum - 1 : 0;
                                setIsCollected(0);
                            }
                            setCollectNumberFormat(collectNum + "");
                        } else if (jsonObject.optInt("errcode") == 40200) {
                            setCollectStatus(lottieAnimationView);
                        } else if (jsonObject.optInt("errcode") == 40201) {
                            setIsCollected(0);
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }, map);

        }
    }

    /**
     * An entry in the user's own community list. It carries an observable tip count and a
     * visibility flag that setCommunityTipNumber keeps in step.
     */
    public static class MyCommunityListBean {

        /**
         * Starts as "0" and hidden, matching what setCommunityTipNumber would produce for "0".
         */
        private ObservableField<String> tipNumberObservableField = new ObservableField<>("0");
        private ObservableBoolean showTipObservableBoolean = new ObservableBoolean(false);

        private String communityId;
        private String communityName;
        private String communityPic;
        private String communityTipNumber;
        private String navigateUrl;

        public ObservableField<String> getTipNumberObservableField() {
            return tipNumberObservableField;
        }

        public void setTipNumberObservableField(ObservableField<String> tipNumberObservableField) {
            this.tipNumberObservableField = tipNumberObservableField;
        }

        public ObservableBoolean getShowTipObservableBoolean() {
            return showTipObservableBoolean;
        }

        public void setShowTipObservableBoolean(ObservableBoolean showTipObservableBoolean) {
            this.showTipObservableBoolean = showTipObservableBoolean;
        }

        public String getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityPic() {
            return communityPic;
        }

        public String getCommunityTipNumber() {
            return communityTipNumber;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setCommunityPic(String communityPic) {
            this.communityPic = communityPic;
        }

        /**
         * Publishes the raw tip text and shows the badge only for a non-null, non-empty value
         * other than "0". For example, "3" shows it, while "0", "" and null hide it.
         */
        public void setCommunityTipNumber(String communityTipNumber) {
            tipNumberObservableField.set(communityTipNumber);
            showTipObservableBoolean.set(!TextUtils.isEmpty(communityTipNumber) && !"0".equals(communityTipNumber));
            this.communityTipNumber = communityTipNumber;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        /**
         * Opens the community, then resets the tip to "0" so the badge hides locally, whatever the
         * server still reports.
         */
        public void onClick(View v) {
            if (v == null)
                return;
            new WebViewShouldUtil(v.getContext()).handleUrl(getNavigateUrl());
            setCommunityTipNumber("0");
        }
    }

    /**
     * A recommended community. It serves both as a clickable item and as a banner source through
     * BannerItem.
     */
    public static class HotCommunityBean implements BannerItem {

        private String communityBgPic;
        private String communityDesc;
        private String communityId;
        private String communityName;
        private String communityPic;
        private String navigateUrl;
        private String subjectId;
        private String subjectNavigateUrl;
        private String communityNavigateUrl;

        public String getCommunityBgPic() {
            return communityBgPic;
        }

        public String getCommunityDesc() {
            return communityDesc;
        }

        public String getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityPic() {
            return communityPic;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectNavigateUrl() {
            return subjectNavigateUrl;
        }

        public void setCommunityBgPic(String communityBgPic) {
            this.communityBgPic = communityBgPic;
        }

        public void setCommunityDesc(String communityDesc) {
            this.communityDesc = communityDesc;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setCommunityPic(String communityPic) {
            this.communityPic = communityPic;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectNavigateUrl(String subjectNavigateUrl) {
            this.subjectNavigateUrl = subjectNavigateUrl;
        }

        public String getCommunityNavigateUrl() {
            return communityNavigateUrl;
        }

        public void setCommunityNavigateUrl(String communityNavigateUrl) {
            this.communityNavigateUrl = communityNavigateUrl;
        }

        /**
         * The click opens navigateUrl and reports a focus-banner event for the same URL, with an
         * empty first argument.
         */
        public void onClick(View v) {
            if (v == null)
                return;
            new WebViewShouldUtil(v.getContext()).handleUrl(getNavigateUrl());
            FocusBannerEvent.sendFocusBanner(v.getContext(), "", getNavigateUrl());
        }

        /**
         * The banner image is the community background picture, not communityPic.
         */
        @Override
        public String pic() {
            return getCommunityBgPic();
        }

        /**
         * The banner link is communityNavigateUrl, a different field from the navigateUrl that
         * onClick opens.
         */
        @Override
        public String picUrl() {
            return getCommunityNavigateUrl();
        }
    }

    /**
     * A hot subject entry. Its ids are ints here, while the other beans keep community ids as
     * strings.
     */
    public static class HotSubjectBean {

        private int communityId;
        private String communityName;
        private int isRecommend;
        private String navigateUrl;
        private String subjectDiscussNumber;
        private String subjectHotNumber;
        private int subjectId;
        private String subjectName;
        private String subjectPic;
        private String subjectTitle;

        public int getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public String getSubjectDiscussNumber() {
            return subjectDiscussNumber;
        }

        public String getSubjectHotNumber() {
            return subjectHotNumber;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectPic() {
            return subjectPic;
        }

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setSubjectDiscussNumber(String subjectDiscussNumber) {
            this.subjectDiscussNumber = subjectDiscussNumber;
        }

        public void setSubjectHotNumber(String subjectHotNumber) {
            this.subjectHotNumber = subjectHotNumber;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setSubjectPic(String subjectPic) {
            this.subjectPic = subjectPic;
        }

        public void setSubjectTitle(String subjectTitle) {
            this.subjectTitle = subjectTitle;
        }

        /**
         * Opens navigateUrl when tapped; no analytics are sent, unlike HotCommunityBean.
         */
        public void onClick(View v) {
            if (v == null)
                return;
            new WebViewShouldUtil(v.getContext()).handleUrl(getNavigateUrl());
        }
    }

    /**
     * Manual banner entry that feeds BannerItem straight from its own pic and url fields.
     */
    public static class MannualBannerListBean implements BannerItem {

        private String navigateUrl;
        private String pic;
        private String url;

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String pic() {
            return getPic();
        }

        /**
         * Returns url, not navigateUrl; navigateUrl is exposed only through its getter and is not
         * used by either BannerItem method.
         */
        @Override
        public String picUrl() {
            return getUrl();
        }
    }
}
