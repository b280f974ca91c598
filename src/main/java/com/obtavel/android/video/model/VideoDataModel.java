/*
 * Holds one short video's data for data-binding layouts and handles taps on the video's action
 * views. Plain fields come from a feed or a Parcel. getVideoOperationInfo and getGoodName then
 * fetch follow state, like and comment counts, description, topic, community and recommended
 * goods, and write the results into observable fields on the main thread. onclick sends each tap
 * to liking, commenting, sharing, following, goods or profile navigation, mostly by posting
 * EventBus events or calling share and analytics helpers. The nested DTO types carry topic and
 * community links and are parcelled along with the model.
 */
package com.obtavel.android.video.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.shortvideo.ShortVideoStat;
import com.obtavel.android.analytics3.ContentLikeEvents;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.analytics3.FollowEvents;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.lookAround.bean.ZanItem;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.LabelShowService;
import com.obtavel.android.lookaround.service.UrlGetService;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.shortvideo.ShortVideoActionTracker;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.ApiClient;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.android.video.api.VideoOperationApi;
import com.obtavel.android.video.event.CommentPanelEvent;
import com.obtavel.android.video.event.CommentRefreshEvent;
import com.obtavel.android.video.presenter.ProductGroup;
import com.obtavel.android.video.presenter.TagLabel;
import com.obtavel.android.video.videoFloat.bean.ProductInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VideoDataModel implements Serializable, Parcelable, ZanItem {

    /**
     * Content id used as the key in every request, event and tracker call in this class;
     * getContentId returns the same value.
     */
    public String id;
    public String stitle;
    public String desc;
    public String videoUrl;
    public String aiqiyiApi;
    /**
     * When non-empty, share uses this instead of videoUrl as the shared link.
     */
    public String aiqiyiVideoUrl;
    public String videoTime;
    public String authorId;
    /**
     * Review status: 0 and 1 select the review icon, background and label and make share return
     * early, while the default 2 or any other value gets a transparent, unlabelled, shareable
     * state.
     */
    public int status = 2;
    /**
     * Holds LIKE (1) or UNLIKE (0); postLike reads it to choose the action it sends and changes it
     * only after the server answers.
     */
    public ObservableInt hasLike = new ObservableInt(0);
    /**
     * Either the comment count as text or the placeholder "评论", which is set when the count is
     * zero or the detail fetch fails; onclick compares against that placeholder.
     */
    public ObservableField<String> commentStr = new ObservableField<>();
    /**
     * Value 2 means followed; setIsFllow and the detail fetch keep fllowStatus equal to isFllow ==
     * 2.
     */
    public int isFllow = 1;
    public ObservableBoolean fllowStatus = new ObservableBoolean(false);
    /**
     * View visibility constants that are recomputed on each call to getSubjectList and
     * getCommunityList.
     */
    public ObservableInt subjectVisible = new ObservableInt(View.GONE);
    public ObservableInt communityVisible = new ObservableInt(View.GONE);
    public String imgsrc;
    public String gifSrc;
    /**
     * Kept as text and parsed only inside getScaleType.
     */
    public String imgsrcWidth;
    public String imgsrcHeight;
    public String commentNum;
    /**
     * Displayed like count; after the detail fetch it holds "点赞" when the count is zero and digits
     * otherwise.
     */
    public ObservableField<String> likeStr = new ObservableField<>();
    public ObservableField<String> descStr = new ObservableField<>();
    /**
     * Raw flag from the detail response; showStatusStr mirrors it, and any nonzero value becomes
     * true.
     */
    public int showStatus;
    public ObservableBoolean showStatusStr = new ObservableBoolean(false);//0不显示，1显示
    public ObservableField<CommunityListDTO> communityObservableField = new ObservableField<>();//社区
    public ObservableField<SubjectListDTO> subjectObservableField = new ObservableField<>();//话题
    public ObservableField<String> recommGoodName = new ObservableField<>();
    public ObservableInt recommGoodVisible = new ObservableInt(View.GONE);
    private static final int LIKE = 1;
    private static final int UNLIKE = 0;
    /**
     * Like count as plain digits, kept apart from likeStr so that postLike can do arithmetic even
     * while likeStr shows the placeholder.
     */
    public String like;
    public String authorPic;
    public String author;
    /**
     * Filled by getGoodName; the goods_list tap does nothing while this is null or empty.
     */
    private List<ProductInfo> recommGoods;
    /**
     * Rebuilt by every share call and written to the Parcel.
     */
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> mShareInfo;
    /**
     * Backing value for getSubjectList and the subject tap, set through the setter or the Parcel,
     * or copied back from subjectObservableField.
     */
    private SubjectListDTO subjectList;
    private CommunityListDTO communityList;

    public VideoDataModel() {

    }

    public void setSubjectList(SubjectListDTO subjectList) {
        this.subjectList = subjectList;
    }

    public void setCommunityList(CommunityListDTO communityList) {
        this.communityList = communityList;
    }

    /**
     * Reconciles two sources of community data. A value set through setCommunityList or the Parcel
     * wins and is pushed into the observable. Otherwise a value already in the observable, as
     * getVideoOperationInfo stores it, is copied back into communityList so the community tap can
     * navigate. Visibility becomes VISIBLE only when the chosen value has a non-empty name.
     * Example: communityList is null and the fetch stored a DTO named "A", so the view becomes
     * VISIBLE and communityList becomes that DTO.
     */
    public ObservableField<CommunityListDTO> getCommunityList() {
        if (null != communityList && !TextUtils.isEmpty(communityList.getCommunityName())) {
            communityVisible.set(View.VISIBLE);
            communityObservableField.set(communityList);
        } else if (communityObservableField.get() != null && !TextUtils.isEmpty(communityObservableField.get().getCommunityName())) {
            communityVisible.set(View.VISIBLE);
            communityList = communityObservableField.get();
        } else {
            communityVisible.set(View.GONE);
        }
        return communityObservableField;
    }

    /**
     * Same reconciliation as getCommunityList, applied to the topic: setter or Parcel value first,
     * then the fetched observable value, and GONE when neither has a non-empty subject name.
     */
    public ObservableField<SubjectListDTO> getSubjectList() {
        if (null != subjectList && !TextUtils.isEmpty(subjectList.getSubjectName())) {
            subjectVisible.set(View.VISIBLE);
            subjectObservableField.set(subjectList);

        } else if (subjectObservableField.get() != null && !TextUtils.isEmpty(subjectObservableField.get().getSubjectName())) {
            subjectVisible.set(View.VISIBLE);
            subjectList = subjectObservableField.get();
        } else {
            subjectVisible.set(View.GONE);
        }
        return subjectObservableField;
    }

    public String getFixedAuthor() {
        return "@" + author;
    }

    public void setDescStr(ObservableField<String> descStr) {
        this.descStr = descStr;
    }

    public int getIsFllow() {
        return isFllow;
    }

    /**
     * Only the value 2 counts as followed; any other value, including the default 1, clears
     * fllowStatus.
     */
    public void setIsFllow(int isFllow) {
        if (isFllow == 2) {
            fllowStatus.set(true);
        } else {
            fllowStatus.set(false);
        }
        this.isFllow = isFllow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * True when the logged-in user's id differs from authorId.
     */
    public boolean showAdd() {
        return !UserInfoStore.getUserId().equals(authorId);
    }

    /**
     * When the user is logged in, sends the follow request as a GET URL that carries the user id,
     * the author id and the login token; when not logged in, opens the login screen, which
     * requires the context to be an Activity.
     */
    private void fllow(Context context) {
        try {
            if (LoginHelper.isLoggedIn()) {
                String url = LookAroundUrls.followUserUrl + "?userId=" + UserInfoStore.getUserId() + "&attentionUserId=" + authorId + "&loginToken=" + UserInfoStore.getLoginToken();
                // The request runs on a new thread and the result is observed on the main thread,
                // so setIsFllow updates bound views on the UI thread.
                ApiClient.getInstance()
                        .create(UrlGetService.class)
                        .fetchFromUrl(url)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Throwable {
                                JSONObject json = new JSONObject(s);
                                // optInt returns 0 when the key is absent or not a number, so a
                                // response without errcode is treated as success.
                                int errCode = json.optInt("errcode");
                                if (errCode == 0) {
                                    setIsFllow(2);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                throwable.printStackTrace();
                            }
                        });
            } else {
                LoginHelper.launchLogin((Activity) context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports follow analytics with the author, current user and content id; onclick calls it
     * right after fllow whatever the login state or request outcome.
     */
    private void followEvent(Context context) {
        FollowEvents.reportFollow(context, FollowEvents.buildFollowParams(authorId, "关注用户", "detailforvideo", UserInfoStore.getUserId(), getContentId()));
    }

    public int getDescVisibility() {
        return TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE;
    }


    /**
     * Returns 41dp converted to pixels when there is no description and 56dp when there is one.
     */
    public int getBottomMargin() {
        return TextUtils.isEmpty(desc) ? DensityUtils.dpToPx(41f) : DensityUtils.dpToPx(56f);
    }

    /**
     * Copies desc into descStr only when desc is non-empty, so an empty desc leaves the previous
     * text in place.
     */
    public ObservableField<String> getDescStr() {
        if (!TextUtils.isEmpty(desc)) {
            descStr.set(desc);
        }
        return descStr;
    }

    //图片类型，0：竖图，1：横图
    public int getScaleType() {
        // Taller than wide gives 0; wider or square gives 1. Example: "720" by "1280" returns 0.
        // Null or non-numeric sizes throw, which is printed, and 0 is returned.
        try {
            int width = Integer.valueOf(imgsrcWidth);
            int height = Integer.valueOf(imgsrcHeight);
            return height > width ? 0 : 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String[] getImgUrl() {
        // Returns gifSrc first and imgsrc second; either entry may be null.
        return new String[]{gifSrc, imgsrc};
    }

    /**
     * Single click handler for all of the item's action views, chosen by view id; ids not listed
     * here are ignored.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_zan:
                // The like request starts here, and the tracker and like analytics fire at once,
                // before the server answers.
                onHeartClick();
                ShortVideoActionTracker.reportLike(id);
                praiseEvent(view.getContext());
                break;
            case R.id.tv_comment:
                // Empty or placeholder comment text posts CommentPanelEvent; any other text posts
                // TagLabel. Example: "评论" opens the panel event, "12" posts TagLabel.
                if (TextUtils.isEmpty(commentStr.get()) || "评论".equals(commentStr.get())) {
                    EventBus.getDefault().post(new CommentPanelEvent(id));
                } else {
                    EventBus.getDefault().post(new TagLabel(id));
                }
                ShortVideoActionTracker.reportToComment(id);
                break;
            case R.id.tv_share:
                // The view's context must be an Activity; the tracker reports the share even when
                // share returns early for status 0 or 1.
                share((Activity) view.getContext());
                ShortVideoActionTracker.reportShare(id);
                break;
            case R.id.goods_list:
                if (recommGoods != null && recommGoods.size() > 0) {
                    ShortVideoActionTracker.reportShoppingCartList(id, "", "");
                    EventBus.getDefault().post(new ProductGroup(id, recommGoods));
                    ShortVideoStat.sendPageFunction(view.getContext(), id, "查看商品列表");
                }
                break;
            case R.id.tv_user_name:
            case R.id.iv_avatar:
                // When SmallVideoActivity.lastUrl equals this author's id, the current Activity is
                // finished instead of opening another profile page.
                if (SmallVideoActivity.lastUrl!=null&&SmallVideoActivity.lastUrl.equals(authorId)){
                    ((Activity) view.getContext()).finish();
                }else {
                    PersonalMainHomeActivity.launch(view.getContext(), authorId);
                    ShortVideoActionTracker.reportUserHomepageClick(id,authorId);
                }

                break;
            case R.id.replay:
                // Posts the comment panel event unconditionally, unlike tv_comment, which checks
                // the comment text.
                EventBus.getDefault().post(new CommentPanelEvent(id));
                break;
            case R.id.subject:
                // Nothing happens when there is no topic or its navigation URL is empty.
                if (subjectList != null && !TextUtils.isEmpty(subjectList.getNavigateUrl())) {
                    new WebViewShouldUtil(view.getContext()).handleUrl(subjectList.getNavigateUrl());
                }
                break;
            case R.id.community:
                // Nothing happens when there is no community or its navigation URL is empty.
                if (communityList != null && !TextUtils.isEmpty(communityList.getNavigateUrl())) {
                    new WebViewShouldUtil(view.getContext()).handleUrl(communityList.getNavigateUrl());
                }
                break;
            case R.id.fllow:
                fllow(view.getContext());
                followEvent(view.getContext());
                break;
        }
    }

    /**
     * Must read the same types in the same order that writeToParcel writes them. Only those fields
     * are restored; the other observables keep their initial values. hasLike and recommGoodVisible
     * are replaced by the parcelled ObservableInt instances.
     */
    protected VideoDataModel(Parcel in) {
        id = in.readString();
        stitle = in.readString();
        desc = in.readString();
        videoUrl = in.readString();
        aiqiyiApi = in.readString();
        aiqiyiVideoUrl = in.readString();
        videoTime = in.readString();
        authorId = in.readString();
        status = in.readInt();
        hasLike = in.readParcelable(ObservableInt.class.getClassLoader());
        imgsrc = in.readString();
        gifSrc = in.readString();
        imgsrcWidth = in.readString();
        imgsrcHeight = in.readString();
        commentNum = in.readString();
        like = in.readString();
        authorPic = in.readString();
        author = in.readString();
        recommGoodVisible = in.readParcelable(ObservableInt.class.getClassLoader());
        mShareInfo = in.readParcelable(ShareConstructor.class.getClassLoader());
        subjectList = in.readParcelable(SubjectListDTO.class.getClassLoader());
        communityList = in.readParcelable(CommunityListDTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stitle);
        dest.writeString(desc);
        dest.writeString(videoUrl);
        dest.writeString(aiqiyiApi);
        dest.writeString(aiqiyiVideoUrl);
        dest.writeString(videoTime);
        dest.writeString(authorId);
        dest.writeInt(status);
        dest.writeParcelable(hasLike, flags);
        dest.writeString(imgsrc);
        dest.writeString(gifSrc);
        dest.writeString(imgsrcWidth);
        dest.writeString(imgsrcHeight);
        dest.writeString(commentNum);
        dest.writeString(like);
        dest.writeString(authorPic);
        dest.writeString(author);
        dest.writeParcelable(recommGoodVisible, flags);
        dest.writeParcelable(mShareInfo, flags);
        dest.writeParcelable(subjectList, flags);//话题
        dest.writeParcelable(communityList, flags);//社区
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIsZan() {
        // Returns LIKE (1) or UNLIKE (0) as held by hasLike.
        return hasLike.get();
    }

    @Override
    public void setIsZan(int isZan) {
        // Only 1 counts as liked; any other value is stored as UNLIKE.
        if (isZan == 1) {
            hasLike.set(LIKE);
        } else {
            hasLike.set(UNLIKE);
        }
    }

    @Override
    public String getContentId() {
        return id;
    }

    @Override
    public int sourceType() {
        return 1;
    }

    @Override
    public int labelType() {
        // Returns the same type value, 3, that postLike passes in its praise request.
        return 3;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<VideoDataModel> CREATOR = new Creator<VideoDataModel>() {
        @Override
        public VideoDataModel createFromParcel(Parcel in) {
            return new VideoDataModel(in);
        }

        @Override
        public VideoDataModel[] newArray(int size) {
            return new VideoDataModel[size];
        }
    };

    /**
     * Status 0 and 1 get their own icons; every other status gets the transparent color resource,
     * so callers always receive a valid resource id.
     */
    public int getPlayIcRes() {
        int res;
        switch (status) {
            case 0:
                res = R.drawable.icon_daishenhe;
                break;
            case 1:
                res = R.drawable.icon_weitongguo;
                break;
            default:
                res = R.color.transparent_color;
                break;
        }
        return res;
    }

    /**
     * Uses the same status mapping as getPlayIcRes, but returns background drawables.
     */
    public int getBGRes() {
        int res;
        switch (status) {
            case 0:
                res = R.drawable.bg_daishenhe;
                break;
            case 1:
                res = R.drawable.bg_weitongguo;
                break;
            default:
                res = R.color.transparent_color;
                break;
        }
        return res;
    }

    /**
     * Status 0 and 1 get their own labels; every other status returns an empty string.
     */
    public String getStatusLable() {
        String res;
        switch (status) {
            case 0:
                res = "待审核";
                break;
            case 1:
                res = "未过审";
                break;
            default:
                res = "";
                break;
        }
        return res;
    }

    /**
     * Fetches the recommended goods. The URL arguments go in the order user id, login token,
     * content id, channel, which must match the placeholders of DYNAMIC_GOODS_URL.
     */
    public void getGoodName() {
        String url = String.format(ApiConstants.DYNAMIC_GOODS_URL, UserInfoStore.getUserId(), UserInfoStore.getLoginToken(), id, DeviceInfo.getInstance().channel);
        ApiClient.getInstance().create(VideoOperationApi.class).fetchVideoText(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> baseResult) throws Throwable {
                        // A null result leaves recommGoodVisible unchanged.
                        if (baseResult != null) {
                            try {
                                // The data field is a JSON string that fastjson parses; its "list"
                                // array is converted into ProductInfo items.
                                com.alibaba.fastjson.JSONObject object = JSON.parseObject(baseResult.getData());
                                if (object != null) {
                                    // If "list" is missing, getJSONArray returns null and the
                                    // conversion throws; the catch below then hides the goods
                                    // entry.
                                    recommGoods = object.getJSONArray("list").toJavaList(ProductInfo.class);
                                    if (recommGoods != null && recommGoods.size() > 0) {
                                        recommGoodVisible.set(View.VISIBLE);
                                    } else {
                                        recommGoodVisible.set(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                recommGoodVisible.set(View.GONE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Network or parse errors hide the goods entry.
                        recommGoodVisible.set(View.GONE);
                    }
                });
    }

    private void onHeartClick() {
        postLike();
    }

    /**
     * Returns early for status 0 and 1. Otherwise it builds a normal share model: the title goes
     * into both title fields, the content is desc or else the title, the image is imgsrc, and the
     * URL is aiqiyiVideoUrl or else videoUrl.
     */
    private void share(final Activity activity) {
        if (status == 0 || status == 1) return;
        mShareInfo = new ShareConstructor<>();
        NormalShareModel instance = new NormalShareModel();
        instance.setTitle(stitle);
        instance.setShareTitle(stitle);
        if (!TextUtils.isEmpty(desc)) {
            instance.setContent(desc);
        } else {
            instance.setContent(stitle);
        }
        instance.setImageUrl(imgsrc);
        if (TextUtils.isEmpty(aiqiyiVideoUrl)) {
            instance.setUrl(videoUrl);
        } else {
            instance.setUrl(aiqiyiVideoUrl);
        }
        mShareInfo.setNormalModel(instance);
        // One-element array so the anonymous listener can record the channel the user picked; it
        // stays WEICHAT if start is never called before share.
        final ShareType[] shareTypes = {ShareType.WEICHAT};
        ShareLauncher.create(activity).setShareConfig(mShareInfo)
                .setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareMode) {
                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                        shareTypes[0] = shareType;
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        ShareResultNotifier.showShareResult(shareResult);
                        // Reports the share with the channel recorded in start.
                        ContentShareEvents.reportShare(activity, "短视频详情", "短视频详情", getContentId(), "普通分享", shareTypes[0], authorId);
                    }
                }).shareByConfig();
    }

    public void release() {

    }

    @Override
    public void setZanNumber(long like) {
        // Writes the raw number, so zero shows as "0" rather than the placeholder.
        likeStr.set(like + "");
    }

    /**
     * The text shown is parsed directly; the zero-count placeholder or any other non-numeric text
     * counts as 0.
     */
    @Override
    public long getZanNumber() {
        try {
            return Long.parseLong(likeStr.get());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sends the opposite of the current state: UNLIKE sends LIKE and LIKE sends UNLIKE. hasLike
     * and the count change only after an errcode 0 response. Example: like "5" and hasLike 0 with
     * errcode 0 gives hasLike 1, like "6" and likeStr "6". Unliking from "0" gives -1, which is
     * clamped to "0".
     */
    public void postLike() {
        try {
            if (LoginHelper.isLoggedIn()) {
                ApiClient.getInstance().create(LabelShowService.class).praise(LookAroundUrls.praiseUrl, UserInfoStore.getUserId(), UserInfoStore.getLoginToken(), id, 3, DeviceInfo.getInstance().channel, hasLike.get() == UNLIKE ? LIKE : UNLIKE)
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Throwable {
                                    JSONObject json = new JSONObject(s);
                                    int errCode = json.optInt("errcode");
                                    // Posted for every response, whatever its errcode.
                                    EventBus.getDefault().post(new CommentRefreshEvent());
                                    if (errCode == 0) {
                                        int likeNum;
                                        try {
                                            // A null or non-numeric like counts as 0.
                                            likeNum = Integer.valueOf(like);
                                        } catch (Exception e) {
                                            likeNum = 0;
                                        }
                                        if (hasLike.get() == UNLIKE) {
                                            hasLike.set(LIKE);
                                            likeNum++;
                                        } else {
                                            hasLike.set(UNLIKE);
                                            likeNum--;
                                        }
                                        if (likeNum < 0) {
                                            likeNum = 0;
                                        }
                                        like = likeNum + "";
                                        likeStr.set(like);
                                    } else if (errCode == 40200) {
                                        // Code 40200 forces the local state to LIKE without
                                        // changing the count.
                                        hasLike.set(LIKE);
                                        Toast.makeText(MAppliction.getInstance(), "已经点赞过", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    throwable.printStackTrace();
                                    Toast.makeText(MAppliction.getInstance(), "点赞失败", Toast.LENGTH_SHORT).show();
                                }
                            });
            } else {
                // Unlike fllow, this login path needs no Context.
                LoginHelper.navigateToLogin();
            }
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing the request show the same failure
            // toast as a network error.
            e.printStackTrace();
            Toast.makeText(MAppliction.getInstance(), "点赞失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void praiseEvent(Context context) {
        // Reports like analytics for every tap, whether it likes or unlikes.
        ContentLikeEvents.reportContentLike(context, ContentLikeEvents.buildContentLikeParams("短视频详情", getContentId(), "", authorId, UserInfoStore.getUserId()));
    }

    public String getImei() {
        // Returns the device channel value, which getVideoOperationInfo passes in the detail URL.
        return DeviceInfo.getInstance().channel;
    }

    @SuppressLint("CheckResult")
    public void getVideoOperationInfo() {
        NetContent.getJsonObject(String.format(ApiConstants.DYNAMIC_STATE_DETAILS_URL, UserInfoStore.getUserId(), UserInfoStore.getLoginToken(), id, getImei(), DeviceInfo.getInstance().appVersionCode, "and"))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // Sets the field and fllowStatus directly, with the same rule setIsFllow
                        // uses.
                        isFllow = data.optInt("isFollow");
                        fllowStatus.set(isFllow == 2);
                        int num = data.optInt("praiseNumber");
                        like = num + "";
                        // A zero count shows the "点赞" placeholder while like keeps "0", so a later
                        // postLike can still count up from it.
                        if (num == 0) {
                            likeStr.set("点赞");
                        } else {
                            likeStr.set(like);
                        }
                        hasLike.set(data.optInt("isPraise") == 1 ? LIKE : UNLIKE);
                        int comNum = data.optInt("commentNumber");
                        // A zero count shows the placeholder that onclick reads as having no
                        // comments yet.
                        if (comNum == 0) {
                            commentStr.set("评论");
                        } else {
                            commentStr.set(comNum + "");
                        }
                        // optString returns "" when the key is absent, so desc becomes empty and
                        // getDescVisibility then returns GONE.
                        desc = data.optString("content");
                        descStr.set(desc);
                        showStatus = data.optInt("showStatus");//0不显示，1显示
                        if (showStatus == 0) {
                            showStatusStr.set(false);
                        } else {
                            showStatusStr.set(true);
                        }
                        // getJSONObject, getInt and getString throw when a key is missing or has
                        // the wrong type. RxJava then sends that exception to the error consumer
                        // below, which resets the bound fields.
                        if (data.has("communityList")) {
                            CommunityListDTO dto = new CommunityListDTO();
                            JSONObject ob = data.getJSONObject("communityList");
                            dto.setCommunityId(ob.getInt("communityId"));
                            dto.setCommunityName(ob.getString("communityName"));
                            dto.setNavigateUrl(ob.getString("navigateUrl"));
                            // Only the observable is set here; getCommunityList later copies it
                            // into communityList for the tap handler.
                            communityObservableField.set(dto);
                        }
                        if (data.has("subjectList")) {
                            SubjectListDTO dto = new SubjectListDTO();
                            JSONObject ob = data.getJSONObject("subjectList");
                            dto.setSubjectId(ob.getInt("subjectId"));
                            dto.setSubjectName(ob.getString("subjectName"));
                            dto.setNavigateUrl(ob.getString("navigateUrl"));
                            // Only the observable is set here; getSubjectList later copies it into
                            // subjectList.
                            subjectObservableField.set(dto);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, likes and comments show their placeholders, the like state
                        // and show flag are cleared, and descStr is refilled from the current
                        // desc.
                        likeStr.set("点赞");
                        hasLike.set(UNLIKE);
                        commentStr.set("评论");
                        descStr.set(desc);
                        showStatusStr.set(false);
                    }
                });
    }

    /**
     * Community link parcelled with the video; getCommunityList shows it only when communityName
     * is non-empty, and navigateUrl is opened on tap.
     */
    public static class CommunityListDTO implements Parcelable {
        private int communityId;
        private String communityName;
        private String navigateUrl;

        public CommunityListDTO() {
        }

        public int getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order id, name, URL must match the Parcel constructor below.
            dest.writeInt(this.communityId);
            dest.writeString(this.communityName);
            dest.writeString(this.navigateUrl);
        }

        protected CommunityListDTO(Parcel in) {
            this.communityId = in.readInt();
            this.communityName = in.readString();
            this.navigateUrl = in.readString();
        }

        public static final Creator<CommunityListDTO> CREATOR = new Creator<CommunityListDTO>() {
            @Override
            public CommunityListDTO createFromParcel(Parcel source) {
                return new CommunityListDTO(source);
            }

            @Override
            public CommunityListDTO[] newArray(int size) {
                return new CommunityListDTO[size];
            }
        };
    }

    /**
     * Topic link parcelled with the video; getSubjectList shows it only when subjectName is
     * non-empty, and navigateUrl is opened on tap.
     */
    public static class SubjectListDTO implements Parcelable {
        private int subjectId;
        private String subjectName;
        private String navigateUrl;

        public SubjectListDTO() {
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order id, name, URL must match the Parcel constructor below.
            dest.writeInt(this.subjectId);
            dest.writeString(this.subjectName);
            dest.writeString(this.navigateUrl);
        }

        protected SubjectListDTO(Parcel in) {
            this.subjectId = in.readInt();
            this.subjectName = in.readString();
            this.navigateUrl = in.readString();
        }

        public static final Creator<SubjectListDTO> CREATOR = new Creator<SubjectListDTO>() {
            @Override
            public SubjectListDTO createFromParcel(Parcel source) {
                return new SubjectListDTO(source);
            }

            @Override
            public SubjectListDTO[] newArray(int size) {
                return new SubjectListDTO[size];
            }
        };
    }
}
