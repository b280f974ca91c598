/*
 * Holds one recommendation-feed card built from server data and drives its interactive parts.
 * Layout bindings read the plain fields through getters and the show/visibility helpers, while the
 * ObservableField members carry like, favourite and follow state back to the views. Taps arrive
 * through onClick, which drops repeats for 500 ms, sends logged-out users to login before like,
 * favourite, join or follow, and otherwise routes by view id to a navigation URL or a network
 * call. Network callbacks change counters and status only through setters, which keep the paired
 * observable fields in step. The static BindingAdapter methods style views from integer codes and
 * keep no state.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.widget.VerticalImageSpan;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Card model plus its click and network logic. The nested static classes hold the card's related
 * tags, picture entries, joined users and video cover.
 */
public class ContentBean {

    /**
     * Numeric recommend card kinds; the values do not follow declaration order, and the live kind
     * is 6.
     */
    public static final int TYPE_RECOMMEND_AD = 0;
    public static final int TYPE_RECOMMEND_LIVE = 6;
    public static final int TYPE_RECOMMEND_MULTI = 2;
    public static final int TYPE_RECOMMEND_TEXT = 1;
    public static final int TYPE_RECOMMEND_VIDEO = 3;

    //数据类型
    private int cardType;
    //推荐卡片标识
    private String cardId;
    //推荐的卡片名称
    private String cardName;


    /**
     * Route opened by the community or topic picture, name and subject root, and by the community
     * option once the card is already joined.
     */
    private String cardNavigateUrl;

    private String cardPicture;
    private float cardWidth;
    private float cardHeight;

    //推荐的图文标题,推荐的视频标题
    private String contentTitle;
    /**
     * Body text; showContent is true only when this is non-null and non-empty.
     */
    private String contentDesc;

    //标签
    private String discussTagStr;
    private String hotTagStr;
    /**
     * A non-empty value makes commentReplyZanVisible true.
     */
    private String commentShowTagStr;
    //评论1楼昵称
    private String commentUserName;
    //评论1楼的内容
    private String commentContent;
    //直播状态 0预告 1直播中 2已结束
    private int liveStatus;
    //观看人数，为空时不显示
    private String watchNumberStr;
    //此卡片的全部图片数
    private String totalPicNum;
    /**
     * Display string only; videoDurVisible decides visibility from contentStyle == 3, not from
     * this field.
     */
    private String videoDuration;
    //作者信息
    //头像
    private String photo;
    private String nickName;
    private String publishDate;
    private String userNavigateUrl;
    /**
     * Card author's id. It is the followee in follow requests and the owner in analytics, while
     * the signed-in user always comes from UserInfoStore.
     */
    private String userId;
    //内容Id，点赞，收藏使用
    private int contentId;
    private String shareUrl;
    private String sharePic;
    //评论的跳转路由
    private String commentNavigateUrl;
    /**
     * Default route for taps on the card body or video and for the ad item; any view id that
     * onClick does not match explicitly ends up here.
     */
    private String contentNavigateUrl;
    //点赞数
    private int praiseNum;
    /**
     * 1 when the signed-in user has liked the card, 0 otherwise. goZan reads it to build the
     * isShow flag and again in its callback to decide whether a success adds or removes a like.
     */
    private int isPraise;
    private String praiseNumFormat;
    //收藏数
    private int collectNum;
    /**
     * 1 when favourited, 0 otherwise; goCollect reads it exactly as goZan reads isPraise.
     */
    private int isCollect;
    private String collectNumFormat;
    private String contentNumString;
    //评论数量
    private int commentNum;
    //评论
    private String commentNumFormat;
    //是否置顶 1置顶 0非置顶
    private int isTop;
    //关联标签集合
    private List<RelatedTagBean> relatedTag;
    //内容分类
    private int contentStyle;
    /**
     * Only the first entry is used, through getPicInfo, for the picture URL, scale and size
     * helpers.
     */
    private List<PicListInfoDTO> picListInfo;
    /**
     * getPicUrl reads only the first entry.
     */
    private List<String> pics;
    //加入作者
    private List<JoinUsersBean> joinUsers;
    //视频封面图
    private VideoBean video;
    //关注状态 0未关注 1已关注 2互相关注
    private int followStatus;


    // --------------------------------------------
    //以上是卡片的基础信息，下面是添加交互逻辑后的成员
    //点赞的数字
    public ObservableField<String> praiseNumberObservableField = new ObservableField<>("");
    //是否已经点赞了
    private ObservableField<Integer> isLikeObservableField = new ObservableField<>();
    //收藏的数字
    public ObservableField<String> collectNumberObservableField = new ObservableField<>("");
    //收藏状态 1已经收藏 0未收藏
    private ObservableField<Integer> isCollectObservableField = new ObservableField<>(0);
    //关注状态 0未关注 1关注
    public ObservableField<Integer> followInteger = new ObservableField<>();

    public ObservableField<String> getPraiseNumberObservableField() {
        return praiseNumberObservableField;
    }

    /**
     * Replacing the instance leaves views that observe the old one without further updates;
     * setPraiseNum always writes to the instance that is current at the time.
     */
    public void setPraiseNumberObservableField(ObservableField<String> praiseNumberObservableField) {
        this.praiseNumberObservableField = praiseNumberObservableField;
    }

    /**
     * Copies isPraise into the observable on every read, so a value written straight into the
     * field without setIsPraise still reaches whoever reads through this getter.
     */
    public ObservableField<Integer> getIsLikeObservableField() {
        isLikeObservableField.set(isPraise);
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
     * Same re-sync as getIsLikeObservableField, here from isCollect.
     */
    public ObservableField<Integer> getIsCollectObservableField() {
        isCollectObservableField.set(isCollect);
        return isCollectObservableField;
    }

    public void setIsCollectObservableField(ObservableField<Integer> isCollectObservableField) {
        this.isCollectObservableField = isCollectObservableField;
    }


    /**
     * Re-syncs from followStatus on each read. This also puts a non-null value into followInteger,
     * which onClick unboxes when the community option is tapped.
     */
    public ObservableField<Integer> getFollowInteger() {
        followInteger.set(followStatus);
        return followInteger;
    }

    public void setFollowInteger(ObservableField<Integer> followInteger) {
        this.followInteger = followInteger;
    }


    //-------------------------------------------------------------逻辑处理处理----------------------------------
    //加入社区或话题
    private void addCommunitySubject(String groupId, int cardType, Context context) {
        // Joins the community or topic groupId under the given cardType. errcode 0 marks the card
        // followed; any other errcode resets the status to 0 and toasts the server's errmsg.
        // Network errors and exceptions thrown while building or queueing the request are
        // swallowed, leaving the state as it was.
        try {
            NetContent.getStringWithPv(CommunityApi.buildJoinUrl(groupId, cardType), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (jsonObject != null) {
                        int errcode = jsonObject.getInteger("errcode");
                        if (errcode == 0) {
                            // Status 1 makes the next tap on the community option open
                            // cardNavigateUrl instead of sending another join.
                            setFollowStatus(1);
                            followInteger.set(1);
                        } else {
                            setFollowStatus(0);
                            followInteger.set(0);
                            ToastUtils.showShortToastText(context, jsonObject.getString("errmsg"));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {

                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Asks for confirmation first. Only the confirm listener sends the request, through follow,
     * which picks the cancel URL because the status passed in is 1 or 2, and then reports the
     * unfollow. Without a confirm, nothing is sent or logged.
     */
    private void cancelFollow(int followStatus, String userId, String followId, Context context) {
        try {
            PersonalFollowDialog followDialog = new PersonalFollowDialog(context);
            followDialog.setConfirmListener(new PersonalFollowDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    follow(followStatus, userId, followId, context);
                    unFollowEvent(context);
                }
            });
            followDialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * 关注按钮
     *
     * @param followStatus 0表示 未关注去关注 1 表示已关注去取消关注状态 2表示互相关注，去取消关注
     */
    private void follow(int followStatus, String userId, String followId, Context context) {
        // Picks the URL from the status being left: 0 follows, 1 or 2 cancels, and any other value
        // keeps the follow URL built on the first line. As called from onClick, userId is the
        // signed-in user and followId is the card author.
        try {
            String actionUrl = PersonalMainApi.buildFollowUserUrl(userId, followId);
            if (followStatus == 0) {
                actionUrl = PersonalMainApi.buildFollowUserUrl(userId, followId);
            } else if (followStatus == 1 || followStatus == 2) {
                actionUrl = PersonalMainApi.buildCancelFollowUrl(userId, followId);
            }
            NetContent.getStringWithPv(actionUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject object = JSON.parseObject(response);
                    if (object != null) {
                        // After a follow, the new status is taken from data.followStatus, so a
                        // mutual follow can come back as 2; optInt yields 0 when the key is
                        // absent. After a cancel, the status goes straight to 0 without reading
                        // data.
                        if (object.getString("errcode").equals("0")) {
                            if (followStatus == 0) {
                                //请求成功 修改状态
                                String strData = object.getString("data");
                                // A success with no data field leaves the shown status unchanged.
                                if (strData != null) {
                                    try {
                                        org.json.JSONObject jsonObject = new org.json.JSONObject(strData);
                                        int newFollowStatus = jsonObject.optInt("followStatus");
                                        setFollowStatus(newFollowStatus);
                                        followInteger.set(getFollowStatus());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                //取消关注的时候
                                setFollowStatus(0);
                                followInteger.set(0);
                            }
                        } else {
                            // A non-zero errcode leaves follow state untouched and shows the
                            // server message as a short toast.
                            ToastUtils.showShortToastText(context, object.getString("errmsg"));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                }
            });
        } catch (Exception e) {

        }

    }


    /**
     * Reports a follow to analytics with the card author as target, the signed-in user as actor
     * and the content id as a string. onClick calls it right after starting the follow or join
     * request, so it is sent before the server answers and whatever that answer is.
     */
    private void followEvent(Context context) {
        String type = "";
        if (cardType == 1) {
            //社区关注
            type = "";
        } else if (cardType == 2) {
            //话题关注
            type = "";
        } else {
            //其他的
            type = "";
        }
        FollowEvents.reportFollow(context, FollowEvents.buildFollowParams(userId, type, "", UserInfoStore.getUserId(), contentId + ""));
    }

    /**
     * Reached only from the confirm path of cancelFollow, so a dialog closed without confirming
     * logs nothing.
     */
    private void unFollowEvent(Context context) {
        FollowEvents.reportUnfollow(context, FollowEvents.buildUnfollowParams(userId, "取消关注用户", "", UserInfoStore.getUserId(), contentId + ""));
    }

    /**
     * The content type name comes from contentStyle through ContentTypeNames; the card author is
     * passed as owner and the signed-in user as actor.
     */
    private void collectEvent(Context context) {
        ContentFavoriteEvents.reportContentFavorite(context, ContentFavoriteEvents.buildContentFavoriteParams(ContentTypeNames.getContentTypeName(contentStyle), "", getContentId(), userId, UserInfoStore.getUserId()));
    }


    private void unCollectEvent(Context context) {
        ContentFavoriteEvents.reportContentUnfavorite(context, ContentFavoriteEvents.buildContentUnfavoriteParams(ContentTypeNames.getContentTypeName(contentStyle), "", getContentId(), userId, UserInfoStore.getUserId()));
    }

    /**
     * Sent from onClick only when isPraise is 0 before the toggle, so removing a like logs
     * nothing.
     */
    private void praiseEvent(Context context) {
        ContentLikeEvents.reportContentLike(context, ContentLikeEvents.buildContentLikeParams("", getContentId(), "", userId, UserInfoStore.getUserId()));
    }

    /**
     * Builds and sends the same like report as praiseEvent; onClick uses it for the zan_image1
     * button.
     */
    private void praiseJingXuanEvent(Context context) {
        ContentLikeEvents.reportContentLike(context, ContentLikeEvents.buildContentLikeParams("", getContentId(), "", userId, UserInfoStore.getUserId()));
    }

    /**
     * Binding adapter for the contentBg attribute; a null view is ignored.
     */
    @BindingAdapter("contentBg")
    public static void contentBg(RoundRelativeLayout relativeLayout, int video) {
        if (relativeLayout == null) {
            return;
        }
        if (video == 0) {
            relativeLayout.setBackgroundColor("");
        } else {
            relativeLayout.setBackgroundColor("");
        }
    }


    /**
     * Maps liveStatus 0 preview, 1 live and 2 ended to a background drawable. Any other value
     * skips the switch, so a reused view keeps whatever background it had before.
     */
    @BindingAdapter("liveStatusView")
    public static void liveStatusView(TextView tvStatus, int status) {
        if (tvStatus == null) {
            return;
        }
        switch (status) {
            case 0:
                tvStatus.setBackgroundResource(R.drawable.recommend_live_yugao);
                break;
            case 1:
                tvStatus.setBackgroundResource(R.drawable.recommend_live_ing);
                break;
            case 2:
                tvStatus.setBackgroundResource(R.drawable.recommend_live_end);
                break;
        }
    }

    /**
     * Same status mapping as liveStatusView, but it loads a badge image through Glide. Each badge
     * is resized to its own dp size, 64x18 for preview and replay and 53x18 for live, and the
     * source data is cached on disk. Other values leave the image unchanged.
     */
    @BindingAdapter("liveStatusView1")
    public static void liveStatusView1(ImageView img, int status) {
        if (img == null) {
            return;
        }
        switch (status) {
            case 0:
                Glide.with(img.getContext()).load(R.drawable.iocn_zhibo_yugao)
                        .override(DensityUtils.dpToPx(64.0F), DensityUtils.dpToPx(18.0F))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(img);
                break;
            case 1:
                //直播中的图片
                Glide.with(img.getContext()).load(R.drawable.icon_zhibozhong)
                        .override(DensityUtils.dpToPx(53.0F), DensityUtils.dpToPx(18.0F))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(img);
                break;
            case 2:
                Glide.with(img.getContext()).load(R.drawable.icon_zhibo_huigu)
                        .override(DensityUtils.dpToPx(64.0F), DensityUtils.dpToPx(18.0F))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(img);
                break;
        }
    }

    /**
     * Runs only when both followStatus and cardType are bound (requireAll). cardType 0 styles a
     * user follow button with separate looks for 0, 1 and 2. cardType 1 and 2 (community, topic)
     * only switch the text between status 0 and any other value, and always use the main blue
     * background. Other card types leave the view untouched. The three-argument signature keeps it
     * apart from the instance setter of the same name.
     */
    @BindingAdapter(value = {"followStatus", "cardType"}, requireAll = true)
    public static void setFollowStatus(RoundTextView view, int followStatus, int cardType) {
        if (view == null) {
            return;
        }
        switch (cardType) {
            case 0:
                //内容关注状态
                if (followStatus == 0) {
                    view.setText("");
                    view.setBackgroundColor(ContextColorHelper.INSTANCE.getColor(view.getContext(), R.color.color_main_blue));
                    view.setTextColor(Color.parseColor(""));
                } else if (followStatus == 1) {
                    view.setText("");
                    view.setBackgroundColor("");
                    view.setTextColor(Color.parseColor(""));
                } else if (followStatus == 2) {
                    view.setText("");
                    view.setBackgroundColor("");
                    view.setTextColor(Color.parseColor(""));
                }
                break;
            case 1:
                //社区关注状态
                if (followStatus == 0) {
                    view.setText("");
                } else {
                    view.setText("");
                }
                view.setBackgroundColor(ContextColorHelper.INSTANCE.getColor(view.getContext(), R.color.color_main_blue));
                view.setTextColor(Color.parseColor(""));
                break;
            case 2:
                //话题关注状态
                if (followStatus == 0) {
                    view.setText("");
                } else {
                    view.setText("");
                }
                view.setBackgroundColor(ContextColorHelper.INSTANCE.getColor(view.getContext(), R.color.color_main_blue));
                view.setTextColor(Color.parseColor(""));
                break;
        }
    }

    /**
     * Prefixes the title with one space and places the hot-topic icon over that space (span 0 to
     * 1), so the icon sits before the text without replacing any title character. A null title
     * becomes the text "null" through string concatenation.
     */
    @BindingAdapter("subjectDrawable")
    public static void subjectDrawable(TextView tvSubject, String title) {
        if (tvSubject == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(" " + title);
        Drawable drawable = tvSubject.getResources().getDrawable(R.drawable.icon_hot_subject);
        // A drawable has empty bounds until they are set, which would give the span no size, so
        // its minimum width and height are used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, ImageSpan.ALIGN_BOTTOM,
                DensityUtils.dpToPx(2.0F));
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSubject.setText(spannableString);
    }

    /**
     * The bound int is compared with 1 (community icon) and 2 (topic icon); any other value leaves
     * the image as it was.
     */
    @BindingAdapter("tagName")
    public static void setTagNameView(ImageView tagName, int video) {
        if (tagName == null) {
            return;
        }
        if (video == 1) {
            //社区
            tagName.setImageResource(R.drawable.recommend_community_icon);
        } else if (video == 2) {
            //话题
            tagName.setImageResource(R.drawable.recommend_subject_icon);
        }
    }

    /**
     * 点赞
     */
    public void onZanClick(LottieAnimationView animationView, String aniName) {
        // Goes straight to goZan, which decides between liking and unliking from isPraise.
        goZan(animationView, aniName);
    }

    /**
     * 收藏
     */
    private void onCollectClick(LottieAnimationView animationView) {
        // Goes straight to goCollect, which decides between favouriting and unfavouriting from
        // isCollect.
        goCollect(animationView);
    }

    /**
     * 点赞
     */
    public void goZan(LottieAnimationView animationView, String aniName) {
        // Posts a like toggle for this content. An empty user id is sent as an empty string, and
        // the login token is whatever UserInfoStore.getSsid returns.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        params.put("loginToken", UserInfoStore.getSsid());
        params.put("contentId", getContentId());
        params.put("", "and795");
        params.put("", DeviceInfo.getInstance().channel);
        // isShow is 0 when the card is already liked, asking for removal, and 1 otherwise, asking
        // for a like.
        params.put("isShow", getIsPraise() == 1 ? "0" : "1");
        params.put("", DeviceInfo.getInstance().appVersionCode);
        params.put("", "and");
        NetContent.postFormWithFreshHeaders(PersonalMainApi.setContentPraiseUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    // On success, an unliked card plays the animation and the count rises at once,
                    // but isPraise becomes 1 only when the animation ends. A liked card loses one
                    // from the count, never going below 0, and isPraise goes to 0 at once.
                    // Example: praiseNum 5 and isPraise 0 shows 6 now and sets isPraise to 1 after
                    // the animation. isPraise is read when the response arrives, not when the
                    // request was built.
                    if (jsonObject.optInt("errcode") == 0) {
                        int num = getPraiseNum();
                        if (isPraise == 0) {
                            setZanStatus(animationView, aniName);
                            num++;
                        } else if (isPraise == 1) {
                            num = num > 0 ? (num - 1) : 0;
                            setIsPraise(0);
                        }
                        setPraiseNum(num);
                    } else if (jsonObject.optInt("errcode") == 40200) {
                        setZanStatus(animationView, aniName);
                    } else if (jsonObject.optInt("errcode") == 40201) {
                        setIsPraise(0);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only logged.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, params);
    }

    /**
     * 收藏
     */
    private void goCollect(LottieAnimationView animationView) {
        // Same flow as goZan against the favourite endpoint, using isCollect and collectNum and
        // always playing community_collect.json.
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        params.put("loginToken", UserInfoStore.getSsid());
        params.put("contentId", getContentId());
        params.put("", "and795");
        params.put("", DeviceInfo.getInstance().channel);
        params.put("isShow", getIsCollect() == 1 ? "0" : "1");
        params.put("", DeviceInfo.getInstance().appVersionCode);
        params.put("", "and");
        NetContent.postFormWithFreshHeaders(PersonalMainApi.setCollectUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    // Example: collectNum 0 with isCollect 1 stays at 0 because of the floor, and
                    // setCollectNum then shows empty text for it.
                    if (jsonObject.optInt("errcode") == 0) {
                        int num = getCollectNum();
                        if (isCollect == 0) {
                            setCollectStatus(animationView);
                            num++;
                        } else if (isCollect == 1) {
                            num = num > 0 ? (num - 1) : 0;
                            setIsCollect(0);
                        }
                        setCollectNum(num);
                    } else if (jsonObject.optInt("errcode") == 40200) {
                        setCollectStatus(animationView);
                    } else if (jsonObject.optInt("errcode") == 40201) {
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
        }, params);
    }

    /**
     * 防止重复点击
     */
    boolean clickAble;

    /**
     * Click handler for every tappable part of the card, dispatched on view id. clickAble stays
     * true for 500 ms after a tap, so a second tap on any view of this card in that window is
     * dropped. The lockout starts before the login checks, so a logged-out tap also blocks taps
     * for 500 ms.
     */
    public void onClick(View view) {
        // A null view or context returns before the lockout is set.
        if (view == null || view.getContext() == null) {
            return;
        }
        if (clickAble) {
            return;
        }
        clickAble = true;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickAble = false;
            }
        }, 500);
        // Ad items open contentNavigateUrl through handleUrlWithSource; every other route below
        // uses handleUrl.
        if (view.getId() == R.id.recom_item_ad) {
            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
            webViewShouldUtil.handleUrlWithSource(contentNavigateUrl, "");
        } else if (view.getId() == R.id.zan_image) {
            //点赞
            if (!LoginHelper.isLoggedIn()) {
                // The view's context is cast to Activity to launch login, so the card must be
                // inflated with an Activity context.
                LoginHelper.launchLogin((Activity) view.getContext());
                return;
            }
            // isPraise is checked after goZan has only started its request, so it still holds the
            // state before the toggle: a like is reported and an unlike is not.
            onZanClick((LottieAnimationView) view, "community_zan.json");
            if (isPraise == 0) {
                praiseEvent(view.getContext());
            }
        } else if (view.getId() == R.id.zan_image1) {
            //点赞
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLogin((Activity) view.getContext());
                return;
            }
            // Same as zan_image, but it plays the jingxuan animation and reports through
            // praiseJingXuanEvent.
            onZanClick((LottieAnimationView) view, "jingxuan_zan.json");
            if (isPraise == 0) {
                praiseJingXuanEvent(view.getContext());
            }
        } else if (view.getId() == R.id.collect_image) {
            //收藏
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLogin((Activity) view.getContext());
                return;
            }
            // Both directions are reported here: isCollect, read before the asynchronous toggle
            // completes, picks the unfavourite or favourite event.
            onCollectClick((LottieAnimationView) view);
            if (isCollect == 1) {
                unCollectEvent(view.getContext());
            } else {
                collectEvent(view.getContext());
            }
        } else if (view.getId() == R.id.rl_comment) {
            //去评论页
            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
            webViewShouldUtil.handleUrl(commentNavigateUrl);
        } else if (view.getId() == R.id.community_subject_option) {
            //如果是未加入，点击加入，否则跳转社区详情
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLogin((Activity) view.getContext());
                return;
            }
            // Unboxes followInteger, so getFollowInteger or setFollowStatus must have stored a
            // value first. 0 sends a join, and any other value opens the community page.
            if (followInteger.get() == 0) {
                addCommunitySubject(cardId, cardType, view.getContext());
                followEvent(view.getContext());
            } else {
                WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
                webViewShouldUtil.handleUrl(cardNavigateUrl);
            }
        } else if (view.getId() == R.id.tv_option) {
            //关注
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLogin((Activity) view.getContext());
                return;
            }
            // Uses the plain followStatus field, which setFollowStatus keeps equal to
            // followInteger. Following is sent at once along with its event; unfollowing waits for
            // the confirm dialog.
            if (followStatus == 0) {
                //添加一个关注
                addFollow(followStatus, UserInfoStore.getUserId(), userId, view.getContext());
                followEvent(view.getContext());
            } else {
                cancelFollow(followStatus, UserInfoStore.getUserId(), userId, view.getContext());
            }
        } else if (view.getId() == R.id.iv_photo || view.getId() == R.id.tv_name) {
            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
            // The author's avatar and name both open the author's page route.
            webViewShouldUtil.handleUrl(userNavigateUrl);
        } else if (view.getId() == R.id.community_subject_pic || view.getId() == R.id.community_subject_name) {
            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
            webViewShouldUtil.handleUrl(cardNavigateUrl);
        } else if (view.getId() == R.id.option_view) {

        } else if (view.getId() == R.id.subject_root) {
            //跳转到某个社区
            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
            webViewShouldUtil.handleUrl(cardNavigateUrl);
        } else {
            //内容或者视频点击
            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
            // Any view id not matched above opens contentNavigateUrl; option_view has its own
            // empty branch, so tapping it does nothing.
            webViewShouldUtil.handleUrl(contentNavigateUrl);
        }
    }

    private void addFollow(int followStatus, String userId, String followId, Context context) {
        // Calls follow directly. onClick calls this only with status 0, so follow builds the
        // follow URL.
        follow(followStatus, userId, followId, context);
    }


    /**
     * Plays the favourite animation once and sets isCollect to 1 only when it ends. The listener
     * removes itself, so repeated plays on the same view do not add up listeners that would run
     * again.
     */
    private void setCollectStatus(LottieAnimationView animationView) {

        animationView.setAnimation("community_collect.json");
        animationView.loop(false);
        animationView.playAnimation();
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationView.removeAnimatorListener(this);
                setIsCollect(1);
            }
        });
    }

    /**
     * Like counterpart of setCollectStatus; the animation file is passed in so the two like
     * buttons can use different animations. isPraise becomes 1 when it ends.
     */
    private void setZanStatus(LottieAnimationView animationView, String aniName) {
        animationView.setAnimation(aniName);
        animationView.loop(false);
        animationView.playAnimation();
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationView.removeAnimatorListener(this);
                setIsPraise(1);
            }
        });
    }

    public String getCardPicture() {
        return cardPicture;
    }

    public float getCardWidth() {
        return cardWidth;
    }

    public float getCardHeight() {
        return cardHeight;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setTotalPicNum(String totalPicNum) {
        this.totalPicNum = totalPicNum;
    }

    public String getTotalPicNum() {
        return totalPicNum;
    }

    /**
     * 全部图片数
     */
    public String picNum() {
        // Returns an empty string for both null and empty, so callers never receive null.
        if (!TextUtils.isEmpty(totalPicNum)) {
            return totalPicNum;
        } else {
            return "";
        }
    }

    public boolean isContent() {
        // cardType codes are 0 content, 1 community and 2 topic, matching the cases in
        // setFollowStatus and commentVisible.
        return cardType == 0;
    }

    public boolean isCommunity() {
        return cardType == 1;
    }

    public boolean isSubject() {
        return cardType == 2;
    }


    /**
     * 第一张图片url
     */
    public String getPicUrl() {
        // Returns null when the list is missing or empty or its first entry is empty; later
        // entries are never examined.
        if (pics != null && pics.size() > 0 && !TextUtils.isEmpty(pics.get(0))) {
            return pics.get(0);
        }
        return null;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 内容描述
     */
    public String getContentDesc() {
        return contentDesc;
    }

    /**
     * 有内容则显示
     */
    public boolean showContent() {
        return !TextUtils.isEmpty(contentDesc);
    }

    /**
     * 有图时才显示对应图
     */
    public boolean showPic() {
        // showPic and showContentDes are exact complements. The first picListInfo entry's URL
        // decides whether the picture or the text description is shown.
        return !TextUtils.isEmpty(picInfoUrl());
    }

    /**
     * 有标签时显示标签
     */
    public boolean showTagVisible() {
        // True only for a non-null, non-empty tag list.
        if (getRelatedTag() != null && getRelatedTag().size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * 有观看人数时显示
     */
    public boolean showWatchNumberStr() {
        return !TextUtils.isEmpty(watchNumberStr);
    }


    /**
     * 无图时显示文字
     */
    public boolean showContentDes() {
        return TextUtils.isEmpty(picInfoUrl());
    }

    /**
     * 评论展示
     */
    public boolean commentVisible() {
        // Only content cards (cardType 0) with non-empty comment text show the first-floor
        // comment.
        return !TextUtils.isEmpty(commentContent) && cardType == 0;
    }

    /***
     * 评论展示赞
     */
    public boolean commentReplyZanVisible() {
        return !TextUtils.isEmpty(commentShowTagStr);
    }


    /**
     * 评论用户名加粗，后接评论内容
     */
    public SpannableString getCommentContent() {
        // Returns null only when the user name is null; a null commentContent becomes the text
        // "null" through concatenation. The bold span covers the first name.length()+1 characters
        // and the grey span covers the rest. Example: a 2-character name gives bold over 0 to 3
        // and grey from 3 to the end.
        if (getCommentUserName() == null) {
            return null;
        }

        SpannableString spannableString = new SpannableString(getCommentUserName() + "" + commentContent);
        //设置评论内容样式
        spannableString.setSpan(new RelativeSizeSpan(1.00f), getCommentUserName().length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_666D7D)), getCommentUserName().length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, getCommentUserName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 视频时长是否显示
     */
    public boolean videoDurVisible() {
        // Only contentStyle 3 shows the duration.
        return contentStyle == 3;
    }

    public String picInfoUrl() {
        // Empty string when there is no first entry; it can still be null if that entry has no
        // URL, which TextUtils.isEmpty in showPic and showContentDes treats as empty.
        return getPicInfo() == null ? "" : getPicInfo().getPicUrl();
    }

    public String picInfoScale() {
        // Falls back to "1:1" when there is no picture entry.
        return getPicInfo() == null ? "1:1" : getPicInfo().getScale();
    }

    public float getPicWidth() {
        // Width and height fall back to 0 when there is no picture entry.
        return getPicInfo() == null ? 0 : getPicInfo().getWidth();
    }

    public float getPicHeight() {
        return getPicInfo() == null ? 0 : getPicInfo().getHeight();
    }

    public float getVideoWidth() {
        return video == null ? 0 : video.getWidth();
    }

    public float getVideoHeight() {
        return video == null ? 0 : video.getHeight();
    }

    public boolean getIsTop() {
        // Only the value 1 counts as pinned.
        return isTop == 1;
    }

    public void setContentId(int id) {
        this.contentId = id;
    }


    /**
     * 评论数，为0时不显示
     */
    public String getCommentNum() {
        // 0 gives empty text so no count is shown; any other value, negative included, goes
        // through NumberFormatter.formatCapped999.
        if (commentNum == 0) {
            return "";
        }
        return NumberFormatter.formatCapped999(commentNum);
    }

    public String getContentId() {
        // Returned as a string for request parameters and analytics; an unset id yields "0".
        return contentId + "";
    }

    //------------------getter/setter------------------------------------------

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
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

    public String getCommentShowTagStr() {
        return commentShowTagStr;
    }

    public void setCommentShowTagStr(String commentShowTagStr) {
        this.commentShowTagStr = commentShowTagStr;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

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


    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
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

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getCommentNavigateUrl() {
        return commentNavigateUrl;
    }

    public void setCommentNavigateUrl(String commentNavigateUrl) {
        this.commentNavigateUrl = commentNavigateUrl;
    }

    public String getContentNavigateUrl() {
        return contentNavigateUrl;
    }

    public void setContentNavigateUrl(String contentNavigateUrl) {
        this.contentNavigateUrl = contentNavigateUrl;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        // Formats the count, blanks it when the formatted text is exactly "0", and pushes it to
        // the observable before storing the raw number. Example: 0 shows as empty text and
        // praiseNum becomes 0.
        String praiseText = NumberFormatter.formatCapped999(praiseNum);
        if (praiseText.equals("0")) {
            praiseText = "";
        }
        praiseNumberObservableField.set(praiseText);

        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        // Every write through here also updates isLikeObservableField, so the view follows the
        // field.
        this.isPraise = isPraise;
        isLikeObservableField.set(isPraise);
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        // Same formatting and blanking as setPraiseNum, applied to the favourite count.
        String collectText = NumberFormatter.formatCapped999(collectNum);
        if (collectText.equals("0")) {
            collectText = "";
        }
        collectNumberObservableField.set(collectText);
        this.collectNum = collectNum;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        // Keeps isCollectObservableField equal to isCollect.
        isCollectObservableField.set(isCollect);
        this.isCollect = isCollect;
    }

    public String getCollectNumFormat() {
        return collectNumFormat;
    }

    public void setCollectNumFormat(String collectNumFormat) {
        this.collectNumFormat = collectNumFormat;
    }

    public String getContentNumString() {
        return contentNumString;
    }

    public void setContentNumString(String contentNumString) {
        this.contentNumString = contentNumString;
    }

    public void setCommentNum(int commentNum) {
        // Stored raw; getCommentNum formats the value on each read.
        this.commentNum = commentNum;
    }

    public String getCommentNumFormat() {
        return commentNumFormat;
    }

    public void setCommentNumFormat(String commentNumFormat) {
        this.commentNumFormat = commentNumFormat;
    }


    public void setCardNavigateUrl(String cardNavigateUrl) {
        this.cardNavigateUrl = cardNavigateUrl;
    }

    public void setCardPicture(String cardPicture) {
        this.cardPicture = cardPicture;
    }

    public void setCardWidth(float cardWidth) {
        this.cardWidth = cardWidth;
    }

    public void setCardHeight(float cardHeight) {
        this.cardHeight = cardHeight;
    }


    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }


    public List<PicListInfoDTO> getPicListInfo() {
        return picListInfo;
    }


    public void setPicListInfo(List<PicListInfoDTO> picListInfo) {
        this.picListInfo = picListInfo;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<String> getPics() {
        return pics;
    }

    public PicListInfoDTO getPicInfo() {
        // Returns the first picture entry, or null when the list is missing or empty; every
        // picture helper above goes through this.
        if (picListInfo != null && picListInfo.size() > 0) {
            return picListInfo.get(0);
        }
        return null;
    }

    public List<JoinUsersBean> getJoinUsers() {
        return joinUsers;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(int contentStyle) {
        this.contentStyle = contentStyle;
    }

    public String getVideoPic() {
        // Returns null when the card has no video.
        return video == null ? null : video.getVideoPic();
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        // Keeps followStatus and followInteger equal; the follow and join callbacks change the
        // status only through here.
        this.followInteger.set(followStatus);
        this.followStatus = followStatus;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setJoinUsers(List<JoinUsersBean> joinUsers) {
        this.joinUsers = joinUsers;
    }

    public String getCardNavigateUrl() {
        return cardNavigateUrl;
    }


    public List<RelatedTagBean> getRelatedTag() {
        return relatedTag;
    }

    public void setRelatedTag(List<RelatedTagBean> relatedTag) {
        this.relatedTag = relatedTag;
    }


    /**
     * A related tag that opens its own route when tapped.
     */
    public static class RelatedTagBean {

        private int tagId;
        private String tagTitle;
        //标签类型
        private int tagType;
        private String navigeteUrl;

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

        public String getNavigeteUrl() {
            return navigeteUrl;
        }

        public void setNavigeteUrl(String navigeteUrl) {
            this.navigeteUrl = navigeteUrl;
        }

        /**
         * Opens the tag's route; a null view or context is ignored.
         */
        public void onClick(View view) {
            if (view == null || view.getContext() == null) {
                return;
            }
            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
            webViewShouldUtil.handleUrl(navigeteUrl);
        }
    }


    /**
     * One picture entry. The fields and getters are float, but the setters take int, so values set
     * through them are whole numbers.
     */
    public static class PicListInfoDTO {

        private String picUrl;
        private String scale;
        private float height;
        private float width;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * One entry of joinUsers, holding only an avatar string.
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
     * Video cover and size; the card's getVideoPic, getVideoWidth and getVideoHeight fall back to
     * null or 0 when there is no video.
     */
    public static class VideoBean {

        private String videoPic;
        private float width;
        private float height;
        private String scale;

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }
    }

}
