package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.model.LoadImage;
import com.obtavel.android.model.bottomreply.BottomReplyCollectEvent;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.HttpImageAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.StatisticsConstants;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.statistics.article.ArticleEvents;
import com.obtavel.android.statistics.article.ArticleStatistics;
import com.obtavel.android.statistics.article.LiveArticleEvents;
import com.obtavel.android.statistics.article.OuterArticleStatistics;
import com.obtavel.android.statistics.article.VideoArticleEvents;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 文章详情页面
 *
 */
@SuppressLint("NewApi")
public class NewsContentActivity extends ZHActivity implements View.OnClickListener {

    /**
     * Static and shared across instances. It starts as "" rather than null because the equals
     * calls below read it without a null check. "9" routes events to video statistics and "5" to
     * live statistics.
     */
    public static String articleType = "";
    public static String classId;

    private String channelId;

    private ProgressBar progressBar = null;
    private boolean isReady = false;
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;

    private String mediaId;

    private int currentPage = -1;

    private String commentCount = "0";

    // 记录是否收藏
    private boolean isFavorite = true;
    TextView fontSizeView;

    private TextView commentCountView;

    /**
     * Static, so it is set once when the class is first loaded and is shared by every instance of
     * this activity. Read-duration and share reports all use it as their start time.
     */
    private static long startTime = System.currentTimeMillis();

    protected String articleId;

    private int headAlpha = 0;

    private TextView titleView;

    private String currentUrl;
    private String coverUrl;
    private ImageView backButton;

    InputComplateEditext commentInput;

    private String videoUrl;

    private FrameLayout videoContainer;

    private VideoSuperPlayer videoPlayer;

    private RelativeLayout bottomBar;

    private View overlayView;

    private int articleContentHeight = 0;

    // 竖向视频（高大于宽）
    private boolean isFirstLoad = false;

    private int contentHeight;

    private int pageOffset;

    private int maxVideoHeight = 0;

    private int lastTouchY2 = 0;

    //滚动时候的max size
    private int maxScrollY = 0;

    String extraText = "";

    private ScrollDirection scrollDirection = ScrollDirection.SCROLL_DOWN;

    private enum ScrollDirection {
        SCROLL_DOWN, SCROLL_UP, SCROLL_NONE
    }

    /**
     * 计算video高度
     *
     * @param videoWidth
     * @param videoHeight
     */
    private void adjustVideoLayout(int videoWidth, int videoHeight) {
        final DisplayMetrics metrics = MAppliction.getInstance().getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
        int adjustHeight = relativeParams.height;
        // These three start at the bar's height, so a landscape video keeps that height and
        // scrollVideoLayout sees max == last and does nothing.
        contentHeight = adjustHeight;
        lastTouchY2 = adjustHeight;
        maxVideoHeight = adjustHeight;
        if (videoHeight > videoWidth) {
            isFirstLoad = true;
            //9:16
            int adjustWidth = pageOffset = (int) (metrics.widthPixels * 0.56);
            // A zero width would divide by zero, so contentHeight then keeps the bar height.
            if (videoWidth != 0) {
                contentHeight = videoHeight * adjustWidth / videoWidth;
            }
            maxVideoHeight = contentHeight;
            RelativeLayout.LayoutParams innerParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            innerParams.width = (int) (metrics.widthPixels * 0.56);
            innerParams.height = contentHeight;
            backButton.setLayoutParams(innerParams);
        }
        relativeParams.width = metrics.widthPixels;
        relativeParams.height = contentHeight;
        bottomBar.setLayoutParams(relativeParams);
        backButton.setVisibility(View.VISIBLE);
        if (isFirstLoad) {
            // Frame extraction runs on the io scheduler and the result is applied on the main
            // thread, because the ImageView may only be touched there. Only non-empty ".mp4" URLs
            // are decoded, and only a non-null frame is emitted.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                    try {
                        if (StringUtils.isNotEmpty(videoUrl) && videoUrl.endsWith(".mp4")) {
                            Bitmap bmp = videoPlayer.extractFrame(videoUrl, 0, (int) (metrics.widthPixels * 0.56), contentHeight);
                            if (bmp != null) {
                                e.onNext(bmp);
                            }
                            e.onComplete();
                        }
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            try {
                                if (bitmap != null) {
                                    backButton.setImageBitmap(bitmap);
                                } else {
                                    if (StringUtils.isNotEmpty(coverUrl)) {
                                        Glide.with(NewsContentActivity.this).load(coverUrl).error(R.drawable.pdplaceholder).dontAnimate().into(backButton);
                                    }
                                }
                            } catch (Exception ex) {

                            }
                        }
                    });
        } else {
            try {
                if (StringUtils.isNotEmpty(coverUrl)) {
                    Glide.with(this).load(coverUrl).error(R.drawable.pdplaceholder).dontAnimate().into(backButton);
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * 阅读时长统计
     */
    private void reportReadDuration() {
        // Converts pixels to dp before reporting. height_1 is the screen height minus 93 dp of
        // fixed chrome, and height_2 is the deepest scroll position. Their sum approximates how
        // far down the article was read. For example, maxScrollY 5500 at density 2.75 gives
        // height_2 = 2000.
        if (checkShareParams()) {
            int page = computePageNumber();
            try {
                float density = DensityUtils.getDensity();
                // The screen metrics are filled in before SCREEN_HEIGHT is read below. Otherwise
                // height_1 would be built from 0.
                if (StatisticsConstants.SCREEN_WIDTH == 0) {
                    ZolEventReporter.initScreenMetrics();
                }
                // A non-positive density would make the divisions below meaningless or infinite,
                // so 2.75 is used instead.
                if (density <= 0.0f) {
                    density = 2.75f;
                }
                int height_1 = (int) Math.ceil(StatisticsConstants.SCREEN_HEIGHT / density) - (int) Math.ceil(DensityUtils.dpToPx(93.0f) / density);
                int height_2 = (int) Math.ceil(maxScrollY / density);
                int longHeight = height_2 + height_1;
                if (articleType.equals("9")) {
                    VideoArticleEvents.trackExitReadingVideo(classId, articleId, startTime, page, longHeight, articleContentHeight);
                } else if (articleType.equals("5")) {
                    LiveArticleEvents.trackExitReading(classId, articleId, startTime, page, longHeight, articleContentHeight);
                } else if (isOuterArticle()) {
                    OuterArticleStatistics.reportExitReading(classId, articleId, startTime, page, longHeight, articleContentHeight);
                } else if (isSpecialType()) {
                    ArticleEvents.trackExitReading(classId, articleId, startTime, page, longHeight, articleContentHeight, articleType);
                } else {
                    ArticleStatistics.reportExitReading(classId, articleId, startTime, page, longHeight, articleContentHeight, articleType);
                }
            } catch (Exception ex) {
                //屏蔽所有异常
            }
        }
    }

    private void resumeVideo() {
        try {
            // Resumes only for "v"-prefixed ids, long videos or live articles. A positive stored
            // state code resumes playback, any other code pauses, and a missing code or empty URL
            // leaves the player alone.
            if ((articleId != null && articleId.startsWith("v")) || isLongVideo() || articleType.equals("5")) {
                videoPlayer.setOnPauseState(false);
                if (StateCodeMap.stateCodes.get(this.articleId) != null && StringUtils.isNotEmpty(videoUrl)) {
                    if (StateCodeMap.stateCodes.get(this.articleId) > 0) {
                        this.isReady = true;
                        showVideo2(false);
                    } else {
                        this.pauseVideo();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void reportCommentEvent(String msg) {
        int page = computePageNumber();
        if (isOuterArticle()) {
            OuterArticleStatistics.reportProductCard(classId, articleId, msg, opemTime, page);
        } else if (isSpecialType()) {
            ArticleEvents.trackProductCardClick(classId, articleId, msg, opemTime, page);
        } else {
            ArticleStatistics.reportProductCard(classId, articleId, msg, opemTime, page);
        }
    }

    /**
     * 昼间夜间
     *
     * @param isNight
     */
    private void saveNightMode(boolean isNight) {
        SharedPreferences preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("night_mode", isNight ? 1 : 0);
        // commit() writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }

    private void reportPraiseEvent(String msg) {
        int page = computePageNumber();
        if (isOuterArticle()) {
            OuterArticleStatistics.reportSeriesProductCard(classId, articleId, msg, opemTime, page);
        } else if (isSpecialType()) {
            ArticleEvents.trackProductCard(classId, articleId, msg, opemTime, page);
        } else {
            ArticleStatistics.reportSeriesProductCard(classId, articleId, msg, opemTime, page);
        }
    }

    private void postBottomReplyCollectEvent() {
        // Posts the opposite of the current isFavorite value.
        BottomReplyCollectEvent collectEvent = new BottomReplyCollectEvent(!isFavorite);
        EventBus.getDefault().post(collectEvent);
    }

    final void reportPageOpen() {
        if (checkShareParams()) {
            int page = computePageNumber();
            if (articleType.equals("9")) {
                VideoArticleEvents.trackPublishComment(classId, articleId, startTime, page);
            } else if (isOuterArticle()) {
                OuterArticleStatistics.reportPublishComment(classId, articleId, startTime, page);
            } else if (isSpecialType()) {
                ArticleEvents.trackPublishComment(classId, articleId, startTime, page);
            } else {
                ArticleStatistics.reportPublishComment(classId, articleId, startTime, page);
            }
        }
    }

    private void togglePhotoShow() {
        SharedPreferences preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // A missing key reads as 0, so the first toggle stores 1. 1 means images are not shown on
        // mobile networks, as the toast says. LoadImage is posted so that listeners apply the new
        // setting.
        int value = preferences.getInt("photoshow_on_off", 0);
        int newValue = value == 1 ? 0 : 1;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("photoshow_on_off", newValue);
        editor.commit();
        boolean photoShowOnOff = newValue == 1;
        PhotoShowSettings.getInstance().setPhotoShowEnabled(photoShowOnOff);
        EventBus.getDefault().post(new LoadImage());
        String hint = photoShowOnOff ? "移动网络下不显示图片" : "正常加载图片";
        ToastUtils.showLongToastText(NewsContentActivity.this, hint);
    }

    private void reportFavoriteEvent(String msg) {
        int page = computePageNumber();
        if (isOuterArticle()) {
            OuterArticleStatistics.reportRecommend(classId, articleId, msg, opemTime, page);
        } else if (isSpecialType()) {
            ArticleEvents.trackRecommend(classId, articleId, msg, opemTime, page);
        } else {
            ArticleStatistics.reportRecommend(classId, articleId, msg, opemTime, page);

        }
    }

    private void updateSubscribeState(String userFollowState) {
        if (StringUtils.isNotEmpty(userFollowState)) {
            // "1" means followed and "0" means not followed. Any other value, or an empty one,
            // hides the view.
            if (userFollowState.equals("1")) {
                commentCountView.setText("已关注");
                commentCountView.setBackgroundResource(R.drawable.media_subscribe_state_gray_corner_shape);
                Drawable drawable = commentCountView.getBackground();
                if (drawable != null) {
                    // mutate() keeps the alpha change from reaching other views that share this
                    // drawable's state. headAlpha is applied to both the background and the text
                    // so the button fades in with the header.
                    drawable.mutate().setAlpha(headAlpha);
                }
                commentCountView.setTextColor(Color.argb(headAlpha, 153, 153, 153));
            } else if (userFollowState.equals("0")) {
                commentCountView.setText("关注");
                commentCountView.setBackgroundResource(R.drawable.media_subscribe_state_blue_corner_shape);
                Drawable drawable = commentCountView.getBackground();
                if (drawable != null) {
                    drawable.mutate().setAlpha(headAlpha);
                }
                commentCountView.setTextColor(Color.argb(headAlpha, 255, 255, 255));
            } else {//隐藏状态
                commentCountView.setVisibility(View.GONE);
            }
        } else {
            commentCountView.setVisibility(View.GONE);
        }
    }

    private void reportShareDetail(String detailType, String linkType) {
        try {
            // A null argument throws ShareException, which is caught and printed, and nothing is
            // reported. Only video articles ("9") report here.
            ShareChecks.checkNotNull(articleType);
            ShareChecks.checkNotNull(articleId);
            ShareChecks.checkNotNull(detailType);
            ShareChecks.checkNotNull(linkType);
            if (articleType.equals("9")) {
                VideoArticleEvents.trackRecommendVideo(classId, articleId, detailType, linkType, startTime, computePageNumber());
            }
        } catch (ShareException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs only when the video can grow taller than the bar, i.e. a portrait video whose scaled
     * height exceeded the bar's preset height. The height then stays within [lastTouchY2,
     * maxVideoHeight] and the width follows it, so the player, the bar and the cover image keep
     * one size.
     */
    private void scrollVideoLayout(int scrollY) {
        if (maxVideoHeight > 0 && lastTouchY2 > 0 && maxVideoHeight > lastTouchY2) {
            final DisplayMetrics metrics = MAppliction.getInstance().getResources().getDisplayMetrics();
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
            int adjustHeight = relativeParams.height;
            int adjuestWidth = relativeParams.width;
            if (adjustHeight <= maxVideoHeight && adjustHeight >= lastTouchY2) {
                if (scrollDirection == ScrollDirection.SCROLL_UP) {
                    // Scroll distance is divided by 50, so a step under 50 px changes nothing. For
                    // example, scrollY 400 shrinks the height by 8 px.
                    scrollY = scrollY / 50;
                    adjustHeight = adjustHeight - scrollY;
                    adjustHeight = adjustHeight < lastTouchY2 ? lastTouchY2 : adjustHeight;
                    // Keeps the portrait aspect ratio by scaling pageOffset by the height ratio.
                    // With pageOffset 604, contentHeight 1073 and height 900, the width is 604 *
                    // 900 / 1073 = 506.
                    adjuestWidth = isFirstLoad ? pageOffset * adjustHeight / contentHeight : metrics.widthPixels;
                } else {
                    scrollY = scrollY / 50;
                    adjustHeight = adjustHeight + scrollY;
                    adjustHeight = adjustHeight > maxVideoHeight ? maxVideoHeight : adjustHeight;
                    adjuestWidth = isFirstLoad ? pageOffset * adjustHeight / contentHeight : metrics.widthPixels;
                }
                videoPlayer.setVideoSize(adjuestWidth, adjustHeight);
                relativeParams.height = adjustHeight;
                bottomBar.setLayoutParams(relativeParams);
                RelativeLayout.LayoutParams innerParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
                innerParams.width = adjuestWidth;
                innerParams.height = adjustHeight;
                backButton.setLayoutParams(innerParams);
            }
        }
    }

    private void reportShareClick() {
        if (checkShareParams()) {
            int page = computePageNumber();
            if (articleType.equals("9")) {
                VideoArticleEvents.trackShare(classId, articleId, startTime, page);
            } else if (isOuterArticle()) {
                OuterArticleStatistics.reportShare(classId, articleId, startTime, page);
            } else if (isSpecialType()) {
                ArticleEvents.trackShare(classId, articleId, startTime, page);
            } else {
                ArticleStatistics.reportShare(classId, articleId, startTime, page);
            }
        }
    }

    private void startShare() {

        // These one-element arrays let the anonymous listeners record the chosen mode and platform
        // for the share callback to read later. The platform defaults to WEICHAT if start() is
        // never called.
        final ShareMode[] shareModes = new ShareMode[1];
        final ShareType[] types = new ShareType[1];
        types[0] = ShareType.WEICHAT;

        try {
            // When the copy-URL setting is on, the page's current URL replaces the share target
            // before launching.
            if (SettingsFlags.getInstance().isCopyUrl()) {
                if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                    shareConstructor.getNormalModel().setTargetUrl(currentUrl);
                }
            }
        } catch (Exception ex) {

        }

        ShareLauncher.create(this)
                .setShareConfig(shareConstructor)
                .setAdvanceModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareMode) {
                        reportShareClick();
                        reportShareCard(shareMode);
                    }
                })
                .setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareMode) {
                        shareModes[0] = shareMode;
                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                        types[0] = shareType;
                        reportShareStart(shareType);

                        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                            shareToPlatform(ShareHelper2.getSharePlatform(shareType), "share_click", shareConstructor.getNormalModel().getTitle());
                        }
                    }

                    @Override
                    public void share(ShareResult result) {
                        ShareResultNotifier.showShareResult(result);
                        if (result == ShareResult.SUCCESS) {
                            shareByMode(result, shareModes);
                            requestArticleShare();
                            ArticleStatHelper.record(NewsContentActivity.this, ArticleStatHelper.ACTION_SHARE, articleId);

                            if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                                shareToPlatform(ShareHelper2.getSharePlatform(result.getShareType()), "share_click", shareConstructor.getNormalModel().getTitle());
                            }
                        }

                        // This runs for every share result, failures included. The success-only
                        // statistics are above.
                        String shareMode = shareModes[0] == ShareMode.ADVANCE_ONLY_IMG ? "高级分享（图片）" : "普通分享";
                        String type = isLongVideo() ? "长视频详情" : "";
                        //分享类型事件上报
                        ContentShareEvents.reportShare(NewsContentActivity.this, type, type, articleId, shareMode, types[0], "");
                    }
                })
                .shareByConfig();
    }

    private void shareByMode(ShareResult result, ShareMode[] shareModes) {
        try {
            // When the share was normal and went to WeChat with a valid mini-program model, it is
            // counted as a play statistic instead of a share statistic. No share statistic is
            // reported in that case.
            if (shareModes == null || shareModes[0] == null) return;
            if (shareModes[0] == ShareMode.NORMAL) {
                if (result.getShareType() == ShareType.WEICHAT) {
                    if (shareConstructor != null && ShareHelper2.isMiniProgramModelValid(shareConstructor.getAppletModel())) {
                        reportPlayStat();
                        return;
                    }
                }
                reportShareStat(result.getShareType());
            } else if (shareModes[0] == ShareMode.ADVANCE_ONLY_IMG) {
                reportAdvanceShare(result.getShareType());
            }
        } catch (Exception ex) {


        }
    }

    private void checkShareAndShare(String descript) {
        // Shows a toast and does not share when there is no constructor, or when the title,
        // content or target URL is empty.
        if (!isFinishing() && shareConstructor == null) {
            Toast.makeText(getApplicationContext(),
                    R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isFinishing() && (TextUtils.isEmpty(shareConstructor.getNormalModel()
                .getTitle())
                || TextUtils.isEmpty(shareConstructor.getNormalModel()
                .getContent())
                || TextUtils.isEmpty(shareConstructor.getNormalModel().getTargetUrl()))) {
            Toast.makeText(getApplicationContext(),
                    R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        startShare();
    }

    private void reportShareStart(ShareType type) {
        try {
            if (checkShareParams()) { //参数完整才进行上报
                String action = ShareEvents.getShareChannelName(type);
                int page = computePageNumber();
                // Here outer-link articles are checked before the video and live types. The other
                // report methods test the type "9" first.
                if (isOuterArticle()) {//判断是否为外链文章
                    OuterArticleStatistics.reportSharePlatform(classId, articleId, action, startTime, page);
                } else if (articleType.equals("9")) {
                    VideoArticleEvents.trackSharePlatform(classId, articleId, action, startTime, page);
                } else if (articleType.equals("5")) { //直播文章
                    LiveArticleEvents.trackSharePlatform(classId, articleId, action, startTime, page);
                } else if (isSpecialType()) {
                    ArticleEvents.trackSharePlatform(classId, articleId, action, startTime, page);
                } else {
                    ArticleStatistics.reportSharePlatform(classId, articleId, action, startTime, page);
                }
            }
        } catch (Exception ex) {

        }
    }

    private void shareAsPicture(String currentUrl) {
        if (!TextUtils.isEmpty(currentUrl)) {
            try {
                ShareChecks.checkNotNull(shareConstructor);
                ShareChecks.checkNotNull(shareConstructor.getNormalModel());
                // Builds a separate constructor that reuses the normal model but carries an image
                // advance model, so the page's shared constructor is left as it is.
                ShareConstructor newConstructor = new ShareConstructor<>();
                newConstructor.setNormalModel(shareConstructor.getNormalModel());
                newConstructor.setAdvanceModel(new HttpImageAdvanceShareModel(currentUrl));
                ShareLauncher.create(NewsContentActivity.this)
                        .setShareConfig(newConstructor)
                        .setAdvanceSwitch(true)
                        .shareAdvancedNow();
            } catch (ShareException ex) {
                ex.printStackTrace();
            }
        }
        // The page's JavaScript callback is called even when the URL is empty or a check threw.
        runJavascript("javascript:onSharAsPicSuccess()");
    }

    /**
     * 高级分享
     *
     * @param type
     */
    private void reportAdvanceShare(ShareType type) {
        if (checkShareParams()) {
            String action = ShareEvents.getShareChannelName(type);
            int page = computePageNumber();
            if (articleType.equals("9")) {
                VideoArticleEvents.trackCardShare(classId, articleId, action, startTime, page);
            } else if (articleType.equals("5")) {
                LiveArticleEvents.trackCardShare(classId, articleId, action, startTime, page);
            } else if (isSpecialType()) {
                ArticleEvents.trackCardShare(classId, articleId, action, startTime, page);
            } else {
                ArticleStatistics.reportCardShare(classId, articleId, action, startTime, page);
            }
        }
    }

    private void showCommentInput() {
        commentInputShown = true;
        inputContainer.setVisibility(View.VISIBLE);
        bottomBar2.setVisibility(View.GONE);
        commentInput.requestFocus();
        if (commentCount.equals("0")) {
            commentInput.setHint("优质评论还有机会获得勋章~");
        } else {
            commentInput.setHint("优质评论还有机会获得勋章~");
        }
        // ARGB colour with alpha 0x90, which dims the status bar while the input is open.
        setStatusBarColor(Color.parseColor("#90000000"));
        // Showing the keyboard is delayed by 100 ms so that it comes after the container is
        // visible and the input has focus.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100L);
    }

    private void reportShareCard(ShareMode shareMode) {
        try {
            if (shareMode == ShareMode.NORMAL) {
                MobclickAgent.onEvent(this, "zixun_article_detail_sharecard", "zixun_article_detail_sharecard_normal");
            } else {
                MobclickAgent.onEvent(this, "zixun_article_detail_sharecard", "zixun_article_detail_sharecard_advanced");
            }
        } catch (Exception ex) {

        }
    }

    private boolean commentInputShown;
    RelativeLayout inputContainer;
    RelativeLayout bottomBar2;
    Handler handler;

    private ImageView favoriteIcon;

}
