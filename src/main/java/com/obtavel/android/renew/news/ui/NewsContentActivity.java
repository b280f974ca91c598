/*
 * Shows one article in a WebView and, for type "9" articles, a native video player frame, and
 * turns the page's custom-scheme links, JavaScript bridge calls and bar taps into native screens,
 * shares, comments and collect requests. onCreate wires things in order: intent data first,
 * because articleType decides the layout, then views, video loading, the WebView with its clients,
 * and the comment bar. loadArticle runs ArticleLoadTask, whose URL goes through loadArticleContent
 * into the WebView, and also fetches the share configuration that share and menu actions read from
 * shareConstructor. Scrolling drives the header fade, the reading-depth record and the player
 * height. Playback positions live in StateCodeMap.stateCodes keyed by article id, so pause, resume
 * and full screen hand off through that map.
 */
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
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.ui.view.VideoView.FullVideoActivity;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.ActivityUtil;
import com.obtavel.android.widget.NestedScrollWebView;
import java.util.Map;
import org.json.JSONObject;
import android.net.Uri;
import android.view.ViewTreeObserver;
import android.widget.Button;
import com.igexin.sdk.PushManager;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.push.ZOLGTIntentService;
import com.obtavel.android.receiver.VideoFullScreenBroadcastReceiver;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.checkprice.ui.assemble.PriceAssembleConfigActivity;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.search.ui.SearchMainActivity;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.pictour.bean.ImageInfo;
import com.obtavel.android.util.DateFormatUtils;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.TaskRewardTask;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.image.AppPaths;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import com.obtavel.android.model.bottomreply.BottomReplyFontEvent;
import com.obtavel.android.model.bottomreply.BottomReplyModeEvent;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.share.component.core.MenuType;
import com.obtavel.android.share.component.core.controller.MenuShareLauncher;
import com.obtavel.android.share.component.core.controller.Showable;
import com.obtavel.android.share.component.core.controller.ValueCallback2;
import com.obtavel.android.share.component.core.model.MenuItem;
import com.obtavel.android.statistics.event.StatisticsHelper;
import android.util.Base64;
import com.obtavel.android.util.ThemeHelper;
import java.io.File;
import app.json.JsonObject;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.ui.view.VideoView.command.PlayerState;
import com.obtavel.android.statistics.event.ShareTracker;
import com.obtavel.android.webviewdetail.stats.PageViewStats;
import com.obtavel.android.util.ChannelData;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.StringHelper;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import com.obtavel.android.util.nettools.CacheFileUtil;
import com.obtavel.android.util.nettools.CachedContent;
import com.obtavel.android.util.nettools.NetConnect;

/**
 * 文章详情页面
 *
 */
@SuppressLint("NewApi")
public class NewsContentActivity extends ZHActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this activity and read by the static
     * reportArticleEvent; initIntentData overwrites it for each new instance, and the deep-link
     * path can replace what the intent gave. Most branching in this class tests it against fixed
     * strings such as "5", "9" or "21".
     */
    public static String articleType = "";
    /**
     * Channel id from the "pcClassId" extra, static like articleType; it is passed as the first
     * argument to the statistics calls and to the comment list screen.
     */
    public static String classId;

    /**
     * When not empty, ArticleLoadTask appends it as "&proId=" to the content URL, and only for
     * type "9".
     */
    private String channelId;

    private ProgressBar progressBar = null;
    private boolean isReady = false;
    /**
     * Null until ShareRequestHelper answers the request made in loadArticle; the share and menu
     * paths check for null or an empty normal model before they use it, and show the cannot-share
     * toast in that case.
     */
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;

    private String mediaId;

    /**
     * Last rotation value given to the player's orientation callbacks; a clockwise rotation
     * carrying the same value returns early, so one turn of the device opens full screen only
     * once.
     */
    private int currentPage = -1;

    private String commentCount = "0";

    // 记录是否收藏
    private boolean isFavorite = true;
    /**
     * Holds the showReText view inside bottomBar2: a tap opens the comment input, and initViews2
     * replaces its text with the server's "info" text when one arrives.
     */
    TextView fontSizeView;

    /**
     * The follow button in the fading header (head_media_state); updateSubscribeState sets its
     * text, style and color, updateHeadAlpha fades it, and its tap flips the follow state.
     */
    private TextView commentCountView;

    /**
     * Static and reset to the current time in each onResume, so statistics measure from the last
     * return to this screen; being static, another instance's onResume resets it as well.
     */
    private static long startTime = System.currentTimeMillis();

    /**
     * Id of the shown article, empty rather than null once initIntentData has run. Ids starting
     * with "o" count as outer articles, "v"-prefixed ids get their video position saved, and
     * newDocId links and relDoc replace it before loading again.
     */
    protected String articleId;

    /**
     * Header fade level from 0 to 255, computed by updateHeadAlpha and reused by
     * updateSubscribeState so a redrawn follow button matches the header's current fade.
     */
    private int headAlpha = 0;

    private TextView titleView;

    /**
     * URL last sent down loadArticleContent's online path; with the copy-URL setting on,
     * startShare puts it into the share target.
     */
    private String currentUrl;
    /**
     * Cover image for the player: the "imgsrcUrl" extra, or the getTime() value of the fetched
     * video item when the intent gave none.
     */
    private String coverUrl;
    private ImageView backButton;

    /**
     * Comment text box inside inputContainer, limited to 500 characters by LengthLimitWatcher; its
     * text survives onPause and comes back in onResume for the same article.
     */
    InputComplateEditext commentInput;

    /**
     * Stream URL for the inline player, from the intent, the fetched video info,
     * NewsParser.loadVideoUrl or a page video link.
     */
    private String videoUrl;

    /**
     * The head layout: hidden for type "9", shown above the content for every other type.
     */
    private FrameLayout videoContainer;

    /**
     * The inline player; this class sizes it, starts and stops it, and registers
     * VideoPlayerListener as its callback.
     */
    private VideoSuperPlayer videoPlayer;

    /**
     * The video frame (video_layout); its layout params hold the player's current height, which
     * adjustVideoLayout and scrollVideoLayout change and which the bounds lastTouchY2 and
     * maxVideoHeight come from.
     */
    private RelativeLayout bottomBar;

    /**
     * The articleMore view: its background shows the collect state and its tap collects or
     * uncollects after a login check.
     */
    private View overlayView;

    /**
     * Largest article height the page has reported through appGetArticleContentHeight; it only
     * grows, and reportReadDuration sends it next to the reading depth.
     */
    private int articleContentHeight = 0;

    // 竖向视频（高大于宽）
    private boolean isFirstLoad = false;

    /**
     * Full player height for the current video: the 16:9 frame height at first, and for a video
     * taller than wide the height that keeps its aspect ratio at 56% of the screen width.
     */
    private int contentHeight;

    /**
     * Player width for a video taller than wide, 56% of the screen width; scrollVideoLayout scales
     * it with the height to keep the video's ratio.
     */
    private int pageOffset;

    /**
     * Upper bound for the player height while scrolling; it equals lastTouchY2 for wide videos,
     * and that equality is what keeps scrollVideoLayout from resizing them.
     */
    private int maxVideoHeight = 0;

    /**
     * Lower bound for the player height while scrolling: the 16:9 frame height captured at the
     * start of adjustVideoLayout.
     */
    private int lastTouchY2 = 0;

    //滚动时候的max size
    private int maxScrollY = 0;

    String extraText = "";

    /**
     * Direction of the last finger move over the WebView, set by the touch listener;
     * scrollVideoLayout shrinks the player for SCROLL_UP and grows it for anything else.
     */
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
        // Sizes the player frame for a video of the given pixel size, measured against the screen
        // width. The frame's current height (16:9 from initViews) becomes the floor and, for a
        // wide video, the ceiling too, so scrolling leaves wide videos alone. Example on a 1080-px
        // screen with a 720×1280 video: the floor is 607, the width becomes 604 (0.56 × 1080) and
        // the height 1280 × 604 / 720 = 1073, which is also the ceiling.
        final DisplayMetrics metrics = MAppliction.getInstance().getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
        int adjustHeight = relativeParams.height;
        contentHeight = adjustHeight;
        lastTouchY2 = adjustHeight;
        maxVideoHeight = adjustHeight;
        // Only a video taller than wide switches to the narrow, tall frame; equal sides keep the
        // 16:9 frame.
        if (videoHeight > videoWidth) {
            isFirstLoad = true;
            //9:16
            int adjustWidth = pageOffset = (int) (metrics.widthPixels * 0.56);
            // A width of zero from the intent or the feed would divide by zero, so the height then
            // stays at the floor value.
            if (videoWidth != 0) {
                contentHeight = videoHeight * adjustWidth / videoWidth;
            }
            maxVideoHeight = contentHeight;
            // The cover view is sized to match the tall video, so the cover image fills the same
            // area the player will.
            RelativeLayout.LayoutParams innerParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            innerParams.width = (int) (metrics.widthPixels * 0.56);
            innerParams.height = contentHeight;
            backButton.setLayoutParams(innerParams);
        }
        // The outer frame always spans the screen width; for a tall video only the inner cover and
        // the player are narrowed.
        relativeParams.width = metrics.widthPixels;
        relativeParams.height = contentHeight;
        bottomBar.setLayoutParams(relativeParams);
        backButton.setVisibility(View.VISIBLE);
        // For a tall video the first frame is read from the stream on an io thread and set as the
        // cover on the main thread; an error goes to the empty error consumer and leaves the cover
        // as it was.
        if (isFirstLoad) {
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                    try {
                        // Frame extraction only runs for URLs ending in ".mp4"; for any other URL
                        // the emitter neither emits nor completes, so no cover is set here.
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
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        } else {
            // Wide videos load the cover URL directly; Glide shows the placeholder drawable when
            // the load fails, and a Glide exception is ignored.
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
        // Sends how long and how deep the article was read, only when checkShareParams finds type
        // and id set. Depth in dp is the visible height (screen height less
        // DensityUtils.dpToPx(93), both divided by density) plus the deepest scroll. Example with
        // density 3, screen height 2340 px, dpToPx(93) = 279 and deepest scroll 3000 px: 780 − 93
        // + 1000 = 1687.
        if (checkShareParams()) {
            int page = computePageNumber();
            try {
                float density = DensityUtils.getDensity();
                // Screen metrics are filled on first use; without them SCREEN_HEIGHT would be zero
                // and the depth would lose the visible screen part.
                if (StatisticsConstants.SCREEN_WIDTH == 0) {
                    ZolEventReporter.initScreenMetrics();
                }
                // A non-positive density would break the pixel-to-dp division, so a fixed 2.75 is
                // used instead.
                if (density <= 0.0f) {
                    density = 2.75f;
                }
                int height_1 = (int) Math.ceil(StatisticsConstants.SCREEN_HEIGHT / density) - (int) Math.ceil(DensityUtils.dpToPx(93.0f) / density);
                int height_2 = (int) Math.ceil(maxScrollY / density);
                int longHeight = height_2 + height_1;
                // The reporter is picked in a fixed order: type "9", then type "5", then ids
                // starting with "o", then isSpecialType, then the general article reporter. Every
                // branch passes the same start time, page, depth and content height.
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

    /**
     * Brings the player back after onResume for "v"-prefixed ids, type "9" and type "5". A saved
     * position above zero restarts playback through showVideo2(false), which continues from that
     * position; a saved zero, left by a finished video, resets the player to its cover through
     * pauseVideo. No saved entry or no video URL leaves the player as it is.
     */
    private void resumeVideo() {
        try {
            if ((articleId != null && articleId.startsWith("v")) || isSpecialType() || articleType.equals("5")) {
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

    /**
     * Reports a tap on a single product card, with the product id in msg, to the reporter that
     * matches the article: outer-article ids first, then isSpecialType, then the general one.
     * Unlike the share reporters it passes opemTime rather than startTime.
     */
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
        // Stores the day/night choice as 1 or 0 under "night_mode" in the "Settings" preferences,
        // which isNightMode reads; commit writes synchronously, so the value is on disk before
        // toggleNightMode applies the theme.
        SharedPreferences preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("night_mode", isNight ? 1 : 0);
        editor.commit();
    }

    /**
     * Reports a tap on a series product card (the product id in msg), picking the reporter the
     * same way as reportCommentEvent and also passing opemTime.
     */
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
        // Posts the inverse of isFavorite on EventBus, so listeners of BottomReplyCollectEvent
        // show the same collect state as this screen's icon.
        BottomReplyCollectEvent collectEvent = new BottomReplyCollectEvent(!isFavorite);
        EventBus.getDefault().post(collectEvent);
    }

    final void reportPageOpen() {
        // Sends the publish-comment statistic for this article, choosing the reporter by type "9",
        // outer id, isSpecialType, then the general one; nothing is sent when type or id is null.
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

    /**
     * Flips the "photoshow_on_off" preference between 0 and 1, pushes the new state into
     * PhotoShowSettings and posts LoadImage on EventBus so image views can react. The toast names
     * the mode now on: value 1 means pictures are not shown on mobile data.
     */
    private void togglePhotoShow() {
        SharedPreferences preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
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

    /**
     * Reports a tap on a linked article (its id in msg), choosing outer-article, isSpecialType or
     * general reporter, with opemTime as the start.
     */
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

    /**
     * Draws the follow button for a follow state string: "1" gives the followed text in gray, "0"
     * the follow text in white on blue, and anything else, empty or null hides the button. Both
     * styles take headAlpha so they match the header's current fade; mutate() gives the background
     * its own drawable state, so changing its alpha does not change other views using the same
     * resource.
     */
    private void updateSubscribeState(String userFollowState) {
        if (StringUtils.isNotEmpty(userFollowState)) {
            if (userFollowState.equals("1")) {
                commentCountView.setText("已关注");
                commentCountView.setBackgroundResource(R.drawable.media_subscribe_state_gray_corner_shape);
                Drawable drawable = commentCountView.getBackground();
                if (drawable != null) {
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

    /**
     * Sends the recommended-video click, and only for type "9"; a null type, id or argument throws
     * ShareException, which is printed and stops the report.
     */
    private void reportShareDetail(String detailType, String linkType) {
        try {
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
     * Resizes the player between lastTouchY2 and maxVideoHeight as the WebView scrolls; only tall
     * videos have distinct bounds, so only they resize. Each call moves the height by the current
     * scroll offset divided by 50, shrinking for SCROLL_UP and growing otherwise, then clamps.
     * Example: height 1073, floor 607, scrolling up at offset 1000 gives 1073 − 20 = 1053 and a
     * width of 604 × 1053 / 1073 = 592.
     */
    private void scrollVideoLayout(int scrollY) {
        if (maxVideoHeight > 0 && lastTouchY2 > 0 && maxVideoHeight > lastTouchY2) {
            final DisplayMetrics metrics = MAppliction.getInstance().getResources().getDisplayMetrics();
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
            int adjustHeight = relativeParams.height;
            int adjuestWidth = relativeParams.width;
            // A height already outside the bounds leaves the player untouched, so the clamping
            // below never has to pull a value back from far away.
            if (adjustHeight <= maxVideoHeight && adjustHeight >= lastTouchY2) {
                if (scrollDirection == ScrollDirection.SCROLL_UP) {
                    scrollY = scrollY / 50;
                    adjustHeight = adjustHeight - scrollY;
                    adjustHeight = adjustHeight < lastTouchY2 ? lastTouchY2 : adjustHeight;
                    // Tall videos keep their ratio by scaling pageOffset with the height; wide
                    // videos keep the full screen width.
                    adjuestWidth = isFirstLoad ? pageOffset * adjustHeight / contentHeight : metrics.widthPixels;
                } else {
                    scrollY = scrollY / 50;
                    adjustHeight = adjustHeight + scrollY;
                    adjustHeight = adjustHeight > maxVideoHeight ? maxVideoHeight : adjustHeight;
                    adjuestWidth = isFirstLoad ? pageOffset * adjustHeight / contentHeight : metrics.widthPixels;
                }
                // Player, frame and cover are resized together so the picture, its frame and the
                // cover stay the same size.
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

    /**
     * Sends the share-button statistic, choosing the reporter by type "9", outer id,
     * isSpecialType, then the general one; skipped when type or id is null.
     */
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

    /**
     * Opens the share panel for shareConstructor and reports the outcome. The one-element arrays
     * are mutable holders the anonymous listeners can write to, since captured locals must be
     * effectively final: the normal-mode setter records the chosen mode, start records the
     * platform, and share reads both. The platform starts as WEICHAT until start reports one.
     */
    private void startShare() {

        final ShareMode[] shareModes = new ShareMode[1];
        final ShareType[] types = new ShareType[1];
        types[0] = ShareType.WEICHAT;

        try {
            // With the copy-URL setting on, the share link becomes the URL last loaded from the
            // server; any exception here is ignored and the share goes on with the stored link.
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
                        // Choosing the advanced mode sends the share-click and share-card
                        // statistics; the mode itself is not stored in shareModes.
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
                        // The platform is also reported through shareToPlatform at the start,
                        // using the share title, when a normal model exists.
                        types[0] = shareType;
                        reportShareStart(shareType);

                        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                            shareToPlatform(ShareHelper2.getSharePlatform(shareType), "share_click", shareConstructor.getNormalModel().getTitle());
                        }
                    }

                    @Override
                    public void share(ShareResult result) {
                        // Every result shows a toast; only SUCCESS also sends the per-mode
                        // statistic, asks for the shareArticle task reward, records the share
                        // through ArticleStatHelper and reports the platform again.
                        ShareResultNotifier.showShareResult(result);
                        if (result == ShareResult.SUCCESS) {
                            shareByMode(result, shareModes);
                            requestArticleShare();
                            ArticleStatHelper.record(NewsContentActivity.this, ArticleStatHelper.ACTION_SHARE, articleId);

                            if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                                shareToPlatform(ShareHelper2.getSharePlatform(result.getShareType()), "share_click", shareConstructor.getNormalModel().getTitle());
                            }
                        }

                        // The final report runs for every result: the mode label is the image
                        // share only for ADVANCE_ONLY_IMG, and the page label is the long-video
                        // page only for isSpecialType.
                        String shareMode = shareModes[0] == ShareMode.ADVANCE_ONLY_IMG ? "高级分享（图片）" : "普通分享";
                        String type = isSpecialType() ? "长视频详情" : "";
                        //分享类型事件上报
                        ContentShareEvents.reportShare(NewsContentActivity.this, type, type, articleId, shareMode, types[0], "");
                    }
                })
                .shareByConfig();
    }

    /**
     * Sends the per-mode statistic for a successful share. A normal WeChat share whose applet
     * model passes isMiniProgramModelValid counts through reportPlayStat; other normal shares
     * count as link shares, and image-only advanced shares go through reportAdvanceShare. With no
     * recorded mode nothing is sent, and any exception is ignored.
     */
    private void shareByMode(ShareResult result, ShareMode[] shareModes) {
        try {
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

    /**
     * Refuses to open sharing, with a toast, until the share configuration has arrived and its
     * title, content and target URL are all non-empty.
     */
    private void checkShareAndShare(String descript) {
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

    /**
     * Reports which platform a share started on, picking outer id first, then type "9", type "5",
     * isSpecialType, then the general reporter; all exceptions are ignored.
     */
    private void reportShareStart(ShareType type) {
        try {
            if (checkShareParams()) { //参数完整才进行上报
                String action = ShareEvents.getShareChannelName(type);
                int page = computePageNumber();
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

    /**
     * Shares the image at the given URL, which shadows the currentUrl field, as an advanced share
     * while keeping the article's normal model for text and link. The page's onSharAsPicSuccess
     * callback runs afterwards whether or not a URL was given or the share launched.
     */
    private void shareAsPicture(String currentUrl) {
        if (!TextUtils.isEmpty(currentUrl)) {
            try {
                ShareChecks.checkNotNull(shareConstructor);
                ShareChecks.checkNotNull(shareConstructor.getNormalModel());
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
        runJavascript("javascript:onSharAsPicSuccess()");
    }

    /**
     * 高级分享
     *
     * @param type
     */
    private void reportAdvanceShare(ShareType type) {
        // Counts a successful image-only share for its platform, choosing type "9", type "5",
        // isSpecialType, then the general card-share reporter.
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

    /**
     * Opens the comment input in place of the bottom comment bar, focuses it and darkens the
     * status bar. The keyboard is requested 100 ms later through handler, after the newly shown
     * box has taken focus.
     */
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
        setStatusBarColor(Color.parseColor("#90000000"));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100L);
    }

    /**
     * Sends the chosen share card to MobclickAgent: NORMAL counts as the normal card and every
     * other mode as the advanced one.
     */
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

    /**
     * The article's share and menu statistics, sent for its channel (classId), id and type.
     */
    private ShareTracker articleTracker() {
        // A new tracker is built on each call, so it always carries the current classId, articleId
        // and articleType even after a newDocId link or relDoc changed them.
        return new ShareTracker(classId, articleId, articleType);
    }

    // 小程序分享
    private void reportPlayStat() {
        // shareByMode calls this for WeChat shares that carry a valid mini-program model; it sends
        // ShareTracker.reportComment.
        articleTracker().reportComment(startTime, computePageNumber());
    }

    // 链接分享
    private void reportShareStat(ShareType type) {
        // shareByMode calls this for normal shares that are not mini-program shares; it counts a
        // link share for the given platform.
        articleTracker().reportShareClick(type, startTime, computePageNumber());
    }

    // 查看更多评论
    private void reportExitStat() {
        // Called each time the comment list opens, from the more button, a swipe or a page link;
        // it sends ShareTracker.reportPraise.
        articleTracker().reportPraise(startTime, computePageNumber());
    }

    // 关注
    private void reportTimeStat() {
        // Called after a follow link from the page has updated the follow state; it sends
        // ShareTracker.reportDetailShow.
        articleTracker().reportDetailShow(startTime, computePageNumber());
    }

    // 菜单
    private void reportShowStat() {
        // Called when the menu dialog shows; ShareTracker.reportCollect takes the page number
        // before the start time.
        articleTracker().reportCollect(computePageNumber(), startTime);
    }

    // 夜间模式
    private void reportLeaveStat() {
        // Called when night mode is picked in the menu, before the theme changes.
        articleTracker().reportDisplay(startTime, computePageNumber());
    }

    // 字号
    private void reportDetailStat() {
        // Called when font size is picked in the menu, before the settings screen opens.
        articleTracker().reportDetailClick(startTime, computePageNumber());
    }

    // 关闭返回
    private void reportPageExit() {
        // Called from every onPause; sends ShareTracker.reportFavorite with the page number at
        // that moment.
        articleTracker().reportFavorite(startTime, computePageNumber());
    }

    // 内容纠错
    private void reportOpenStat() {
        // Sends the content-correction statistic, called for the page's complain link; outer ids
        // come first, then type "21", then the general reporter.
        int page = computePageNumber();
        if (isOuterArticle()) {
            OuterArticleStatistics.reportErrorCorrect(classId, articleId, startTime, page);
        } else if (isType21()) {
            ArticleEvents.trackErrorCorrect(classId, articleId, startTime, page);
        } else {
            ArticleStatistics.reportErrorCorrect(classId, articleId, startTime, page);
        }
    }

    // 收藏
    private void reportCloseStat() {
        // Sends the collect statistic after a successful collect, choosing outer id, type "9",
        // type "21", then the general reporter.
        int page = computePageNumber();
        if (isOuterArticle()) {
            OuterArticleStatistics.reportFavorite(classId, articleId, startTime, page);
        } else if (articleType.equals("9")) {
            VideoArticleEvents.trackFavorite(classId, articleId, startTime, page);
        } else if (isType21()) {
            ArticleEvents.trackFavorite(classId, articleId, startTime, page);
        } else {
            ArticleStatistics.reportFavorite(classId, articleId, startTime, page);
        }
    }

    /**
     * The page view of a long video page, with the time spent on it.
     */
    private void recordWebviewStat() {
        // Duration is the milliseconds since opemTime; onPause calls this only when isSpecialType
        // holds.
        long duration = System.currentTimeMillis() - opemTime;
        PageViewStats.sendContentPageView(this, PageViewStats.buildPageViewParams("长视频详情", "",
                articleId, UserInfoStore.getUserId(), "", "" + duration));
    }

    // app分享计数
    private void requestArticleShare() {
        // Only a user with a non-empty ssid gets the shareArticle task reward request.
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            new TaskRewardTask(this, UserInfoStore.getSsid(), "shareArticle").execute();
        }
    }

    /**
     * The statistics the player sends when playback ends (exit_playing) for this article.
     */
    private String buildExitPlayingJson(String type, String id, String playId) {
        // Built for each load, reload, pause and release of the player, so playback statistics
        // name this article. The subcategory follows the type ("9" video_article, "5"
        // live_article, anything else common_article), and from_video_id falls back to the article
        // id when no separate video id is known. A JSONException yields an empty string.
        try {
            JSONObject json = new JSONObject();
            json.put("fromService", "information");
            json.put("fromServiceDetail", classId);
            json.put("fromCategoryPage", "article");
            if ("9".equals(type)) {
                json.put("fromSubcategoryPage", "video_article");
            } else if ("5".equals(type)) {
                json.put("fromSubcategoryPage", "live_article");
            } else {
                json.put("fromSubcategoryPage", "common_article");
            }
            json.put("fromFunction", "exit_playing");
            json.put("fromFunctionValue", "");
            json.put("openTime", startTime);
            // viewScreen is the current page number; computePageNumber also stores it in the
            // static pageNumber.
            json.put("viewScreen", computePageNumber());
            json.put("from_article_id", id);
            json.put("from_video_id", TextUtils.isEmpty(playId) ? id : playId);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private void toggleNightMode() {
        // Stores the opposite of the saved mode, then applies the theme.
        saveNightMode(!isNightMode());
        ThemeHelper.applyNightMode(this);
    }

    private void setBottomBarVisible(boolean visible) {
        // Hides or shows the video frame only; the old live comment link hides it before opening
        // the input.
        bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the article now in articleId and articleTitle as a page of its own.
     */
    private void openArticleWithPage() {
        // Used for newDocId links on type "7" and "8" pages, where the linked article opens in a
        // new screen instead of reloading this one.
        Intent intent = new Intent();
        intent.putExtra("articleID", articleId);
        intent.putExtra("articleTitle", articleTitle);
        intent.putExtra("type", articleType);
        launchIntent(intent, articleType);
    }

    /**
     * Opens the article's comment list.
     */
    private void showComments() {
        // The video of a type "9" article is paused through pauseVideoIfNeeded once the list is
        // started, and the open is counted through reportExitStat.
        Intent intent = new Intent(NewsContentActivity.this, NewsCommentActivity.class);
        intent.putExtra("articleID", articleId);
        intent.putExtra("pcClassId", classId);
        intent.putExtra("articleTitle", articleTitle);
        intent.putExtra("backname", "原文");
        intent.putExtra("fromquanwang", fromQuanwang);
        intent.putExtra("conmmentNums", commentCount);
        startActivity(intent);
        pauseVideoIfNeeded();
        reportExitStat();
    }

    /**
     * Tells the page the new follow state of the article's media ("1" followed, "0" not).
     */
    private void updateFocusState(String status) {
        // Called from the follow button tap right after the button is redrawn, so the page and the
        // button show the same state; a JSONException while building the payload is ignored.
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
        } catch (JSONException e) {
        }
        webView.emitEvent("articleFollow", object.toString());
    }

    /**
     * The page asks for the comment count: "comment://" and the name of its JavaScript callback,
     * which gets the count. A request made while the page loads waits in pendingCallback.
     */
    private void handleUrlPath(String url) {
        if (isContentLoaded && !url.equals(pendingCallback)) {
            pendingCallback = url;
            return;
        }
        pendingCallback = null;
        runJavascript("javascript:" + url.replace("comment://", "") + "('" + commentCount + "')");
    }

    /**
     * Sends the text in the comment box, off the main thread.
     */
    private void submitComment() {
        // Checks in order: non-blank text, network, login (opening login and stopping), and no
        // submit already running. isCommenting then blocks repeat taps; within this class
        // createPostCallback's success handler clears it.
        String commentText = commentInput.getText().toString();
        if (commentText.trim().isEmpty()) {
            Toast.makeText(this, "请输入有效内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!LoginHelper.isLoggedIn()) {
            LoginHelper.launchLogin(this);
            return;
        }
        if (isCommenting) {
            return;
        }
        isCommenting = true;
        new CommentSubmitThread(this, commentText).start();
    }

    /**
     * True while the comment input is open; the keyboard listener uses it to reset the panel when
     * the keyboard goes away.
     */
    private boolean commentInputShown;
    /**
     * The reply panel; its visibility is what the Back key tests before closing it.
     */
    RelativeLayout inputContainer;
    /**
     * Comment bar shown when the reply panel is closed; types "7" and "8" keep it hidden.
     */
    RelativeLayout bottomBar2;
    /**
     * Created in initComponents on the main thread, so runnables posted to it run there.
     */
    Handler handler;

    private ImageView favoriteIcon;
	private ImageView headMediaIcon;
	protected NestedScrollWebView webView;
	private TextView headMediaName, commentCountView2;
	private ImageView moreIcon;
	/**
	 * The show_video_close_view: shown for type "9" when the video starts, and its tap finishes
	 * the screen.
	 */
	private View rootView ;
	private WebSettings webSettings;
	/**
	 * Static video id taken from the page's H5 video link; it travels with the article id in
	 * playback statistics and to full screen.
	 */
	public static String videoId = "";
	LinearLayout bottomLayout;
	private AudioManager audioManager;
	private String articleTitle;
	private ImageView mHeadBackImageView;
	private LinearLayout headMediaLayout;
	private String backName = null;
	private FrameLayout articleNumberLayout;
	/**
	 * Set while a comment submit runs; submitComment returns early while it is set.
	 */
	boolean isCommenting = false;
	private MonitorIMMLayout keyboardLayout;
	/**
	 * Set while a FavoriteTask runs and cleared in its onPostExecute; toggleCollect ignores taps
	 * in between.
	 */
	private boolean isTaskRunning = false;
	/**
	 * True while a page is loading: set in onPageStarted and cleared at the end of onPageFinished.
	 */
	private boolean isContentLoaded = false;
	/**
	 * An AsyncTask runs only once, so toggleCollect creates a new task for each request.
	 */
	private FavoriteTask collectTask;
	private ProgressDialog progressDialog;
	private int displayMode = 1;
    /**
     * The four ad fields are filled by loadVideoAd and passed to full screen; the player shows the
     * product only when all four are non-empty.
     */
    private String videoAdName = "";
    private String videoAdPrice = "";
    private String videoAdUrl = "";
    private String videoAdImage = "";
	/**
	 * Current follow state, set from the page's navigation-bar data, the follow link and the
	 * follow button; it picks the follow button's text color in updateHeadAlpha.
	 */
	private boolean isFollowed = false;
    /**
     * Scroll offset in pixels at which the header starts fading in; the page's navigation-bar data
     * can replace the default 300 with its logo position times density.
     */
    private int scrollThreshold = 300;
	String jsMethodName = "";

	private RelativeLayout contentLayout;

	/**
	 * Shows the player frame and starts playback. isOrigin true always starts through loadAndPlay;
	 * false continues a saved position through reloadAndPlay when one exists (see playVideo).
	 * Without network the frame is shown but nothing plays and isReady keeps its value.
	 */
	private void showVideo2(boolean isOrigin) {
        bottomBar.setVisibility(View.VISIBLE);
        // Type "9" shows the close view; other types ask the player to show its own close control.
        if(  articleType.equals("9")){
            rootView.setVisibility(View.VISIBLE);
        }else{
            videoPlayer.setVideoClose(View.VISIBLE);
        }
        reportArticleStat( classId, articleId,videoId, articleType);
		if (ActivityUtil.isNetworkAvailable(this)) {
			isReady=true;
			playVideo(isOrigin);
            // The product ad is fetched each time playback starts here.
            loadVideoAd();
		}

	}

	private void updateCollectIcon() {
		// isFavorite true shows the un_collect drawable and false the collect drawable;
		// FavoriteTask and ArticleLoadTask call this after changing the flag.
		int icon = isFavorite ? R.drawable.icon_articl_cuanji_un_collect
				: R.drawable.icon_articl_cuanji_collect;
		overlayView.setBackgroundResource(icon);
	}

    /**
     * WebView height captured by computePageNumber on first use; it is measured again only while
     * it is still zero.
     */
    private int cachedViewportHeight = 0;
	/**
	 * Fades in the header's media name, icon and follow button once the page scrolls past
	 * scrollThreshold, one alpha step per pixel starting at 15. Example with threshold 300: offset
	 * 300 gives alpha 15, 400 gives 115, and 540 or more gives 255. Below the threshold all three
	 * become fully transparent, but the layout is not set back to GONE.
	 */
	private void updateHeadAlpha(int scrollY) {
		if (scrollY >= scrollThreshold ) {
			headMediaLayout.setVisibility(View.VISIBLE);
			headAlpha = scrollY - scrollThreshold + 15;
			if (headAlpha>=255) {
				headAlpha = 255;
			}
			headMediaName.setTextColor(Color.argb(headAlpha, 51, 51, 51));
			headMediaIcon.setAlpha(headAlpha);
			Drawable background = commentCountView.getBackground();
			if (background != null) {
				background.mutate().setAlpha(headAlpha);
			}
			if (isFollowed) {

				commentCountView.setTextColor(Color.argb(headAlpha, 153, 153,
						153));
			}else{
				commentCountView.setTextColor(Color.argb(headAlpha, 255, 255,
						255));
			}
		}else{
			headAlpha=0;
			headMediaName.setTextColor(Color.argb(headAlpha, 51, 51, 51));
			headMediaIcon.setAlpha(headAlpha);
			Drawable background = commentCountView.getBackground();
			if (background != null) {
				background.mutate().setAlpha(headAlpha);
			}
			if (isFollowed) {

				commentCountView.setTextColor(Color.argb(headAlpha, 153, 153,
						153));
			}else{
				commentCountView.setTextColor(Color.argb(headAlpha, 255, 255,
						255));
			}
		}
	}

	/**
	 * Looks up the views and sets the player frame to 16:9 of the screen width before any video
	 * size is known. Type "9" hides the head layout, shows the frame and keeps the screen on;
	 * other types place the content and the frame below the head layout and hide the frame until a
	 * video starts.
	 */
	private void initViews() {
		progressBar = findViewById(R.id.progress);
		progressBar.setVisibility(View.VISIBLE);
		webView = findViewById(R.id.article_web);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		if (backName == null) {
			backName = "";
		}
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		videoContainer = findViewById(R.id.head_layout);
		videoContainer.setBackgroundResource(R.color.bg_color_3);
		videoContainer.setOnClickListener(this);
        videoContainer.setVisibility(View.VISIBLE);
		// A local back arrow, separate from the backButton field that holds the video cover.
		ImageView backButton = findViewById(R.id.back);
		backButton.setImageResource(R.drawable.news_content_head_back);
		backButton.setOnClickListener(this);
		View header = findViewById(R.id.button_menu);
		header.setVisibility(View.VISIBLE);
		header.setOnClickListener(this);
		keyboardLayout = findViewById(R.id.root_layout);
		contentLayout = findViewById(R.id.news_content_layout);
		headMediaLayout = findViewById(R.id.head_media_layout);
		headMediaName = findViewById(R.id.head_media_name);
		headMediaIcon = findViewById(R.id.head_media_icon);
		commentCountView = findViewById(R.id.head_media_state);

		commentCountView.setOnClickListener(this);

		moreIcon  = findViewById(R.id.mVideoViewIconFinish);
		commentCountView2  = findViewById(R.id.replayTextView);
		favoriteIcon  = findViewById(R.id.play_btn);
        rootView = findViewById(R.id.show_video_close_view);
        rootView.setOnClickListener(this);

		mHeadBackImageView = findViewById(R.id.mVideoViewIcon);
		mHeadBackImageView.setOnClickListener(this);
		videoPlayer = findViewById(R.id.video);
		bottomBar =  findViewById(R.id.video_layout);

		DisplayMetrics dm2 = MAppliction.getInstance().getResources().getDisplayMetrics();

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
		layoutParams.width = dm2.widthPixels;
		// 16:9 frame: a 1080-px wide screen gives 1080 × 0.5625 = 607 px of height.
		layoutParams.height = (int) (layoutParams.width * 0.5625f);
		bottomBar.setLayoutParams(layoutParams);

        if (isSpecialType ()){
            videoContainer.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            videoContainer.setVisibility(View.VISIBLE);
            layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW,R.id.head_layout);
            contentLayout.setLayoutParams(layoutParams);
            bottomBar.setVisibility(View.GONE);
            layoutParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW,R.id.head_layout);
            bottomBar.setLayoutParams(layoutParams);
        }

	}

	/**
	 * Gate for statistics: true only when articleType and articleId are both non-null; the
	 * ShareException from ShareChecks is printed and swallowed.
	 */
	private boolean checkShareParams() {
		boolean isChecked = false;
		try {
			ShareChecks.checkNotNull(articleType);
			ShareChecks.checkNotNull(articleId);
			isChecked = true;
		} catch (ShareException e) {
			e.printStackTrace();
		}

		return isChecked;
	}

	/**
	 * Opens the correction screen for this article, from the menu's content-correction item.
	 */
	private void openComplain() {
		Intent intent = new Intent(NewsContentActivity.this,
				NewsComplainActivity.class);
		intent.putExtra("docId", articleId);
		startActivity(intent);

	}

	/**
	 * True only when the share configuration and its normal model have both arrived; showMenu
	 * needs both for the share targets.
	 */
	private boolean checkShareModel() {
		boolean isChecked = false;
		try {
			ShareChecks.checkNotNull(shareConstructor);
			ShareChecks.checkNotNull(shareConstructor.getNormalModel());
			isChecked = true;
		} catch (ShareException e) {
			e.printStackTrace();
		}
		return isChecked;
	}

	private void openFontSizeSettings() {
		startActivity(new Intent(NewsContentActivity.this,
				SetFontSizeActivity.class));
	}

	/**
	 * Forces adjustResize whenever the current mode has any bit besides it. Example: adjustPan
	 * (0x20) ORed with adjustResize (0x10) gives 0x30, not 0x10, so the mode is replaced; a mode
	 * of 0 gives 0x10 and is kept.
	 */
	private void setSoftInputAdjustResize() {
		WindowManager.LayoutParams attibutes = getWindow().getAttributes();
		if ((attibutes.softInputMode | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
				!= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
			attibutes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
			getWindow().setAttributes(attibutes);
		}
	}

	/**
	 * Starts the player from the position saved in StateCodeMap.stateCodes, 0 when none. It does
	 * nothing while VideoPlayerFacade.playbackBlocked is set, which onPause sets and onResume and
	 * onCreate clear. The statistic is "replay" when the replay view is visible, otherwise
	 * "video_playing".
	 */
	private void playVideo(boolean isOrigin) {
		if(VideoPlayerFacade.playbackBlocked)return;
		if( commentCountView2.getVisibility()==View.VISIBLE ){
			reportArticleEvent( classId, "replay", "", articleId, videoId);

		}else{
			reportArticleEvent( classId, "video_playing", "", articleId, videoId);

		}
		mHeadBackImageView.setVisibility(View.GONE);
		commentCountView2.setVisibility(View.GONE);
		favoriteIcon.setVisibility(View.GONE);
		moreIcon.setVisibility(View.GONE);
		videoPlayer.setVisibility(View.VISIBLE);
		videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
				VideoMediaController.PlayState.PLAY);
		int curr;
		if (StringUtils.isNotEmpty(articleId)
				&& StateCodeMap.stateCodes.containsKey(articleId)) {
			curr = StateCodeMap.stateCodes.get(articleId);
		}else{
			curr = 0;
		}
        // With isOrigin false and a saved position, reloadAndPlay continues from it; in every
        // other case loadAndPlay starts with the saved value.
        if(!isOrigin){
            if (curr == 0) {
                videoPlayer.loadAndPlay(buildExitPlayingJson(articleType, articleId, videoId), videoUrl, curr);
            } else {
                videoPlayer.reloadAndPlay(buildExitPlayingJson(articleType, articleId, videoId), isOrigin, videoUrl, curr);
            }
        }else{
            videoPlayer.loadAndPlay(buildExitPlayingJson(articleType, articleId, videoId), videoUrl,
                    curr);
        }
		// A new VideoPlayerListener is set on each start, bound to the cover, play icon and replay
		// view it shows again when playback ends.
		videoPlayer.setVideoPlayCallback(new VideoPlayerListener(mHeadBackImageView, videoPlayer, moreIcon,  commentCountView2 ));
		videoPlayer.setNewsContent(true);
		videoPlayer.showNoWifiTip(NewsContentActivity.this, 0);
		videoPlayer.setResetVideoSizeImp(new VideoSuperPlayer.ResetVideoSizeListener() {
			@Override
			public void resetVideoSize(MediaPlayer mp) {
			}
		});

		// Rotation callbacks: counterclockwise only records the value; clockwise opens full screen
		// when the player is ready, the screen is not already locked landscape and the value
		// changed since last time.
		videoPlayer.setVideoChangeScreenCallBack(new VideoSuperPlayer.VideoOrientationListener() {

			@Override
			public void onRotateCounterClockwise(int ration,
												 VideoSuperPlayer.ScreenOrientation screenorientation) {
				currentPage = ration;
			}

			@Override
			public void onRotateClockwise(int ration,
										 VideoSuperPlayer.ScreenOrientation screenorientation) {
				if (isReady) {
					if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
						if (currentPage == ration) {
							return;
						}
						MobclickAgent.onEvent(NewsContentActivity.this, "zixun_video_fullscreen", "auto");
                        reportArticleEvent( classId, "fullscreen_on", "", articleId, videoId);
						// Full screen receives the article in a NewsItem (id in the author field,
						// URL, title in the news id field), the current position and the ad data,
						// so it can continue playback and show the same product.
						Intent intent = new Intent(NewsContentActivity.this, FullVideoActivity.class);
						if (screenorientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
							intent.putExtra("isVerticalVideo", true);
						} else {
							intent.putExtra("isVerticalVideo", false);
						}
						NewsItem mNewsItem = new NewsItem();
						mNewsItem.setAuthor(articleId);
						mNewsItem.setExtraSeventeen(videoUrl);
						mNewsItem.setNewsId(articleTitle);
						intent.putExtra("mNewsItem", mNewsItem);
                        intent.putExtra("videoId", videoId);
						intent.putExtra("playTime", videoPlayer.getCurrentPosition() );
						intent.putExtra("listPlayPosition", -1);
						intent.putExtra("fromPageName", getLocalClassName());
						intent.putExtra("videoAdName", videoAdName);
						intent.putExtra("videoAdPrice", videoAdPrice);
						intent.putExtra("videoAdUrl", videoAdUrl);
						intent.putExtra("videoAdImage", videoAdImage);
						NewsContentActivity.this.startActivity(intent);// 跳入全屏界面
						if (screenorientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
							NewsContentActivity.this.overridePendingTransition(R.anim.renew_int_alpha, R.anim.renew_out_alpha);//disappear渐变消失
						}
						currentPage = ration;
					}
				}
			}
		});
	}

	/**
	 * 验证用户是否登录，如果登录了就进行添加收藏或取消收藏操作、否则跳转到登录页面
	 */
	private void checkLoginAndPost() {
		// Request code 24 makes onActivityResult call toggleCollect once login succeeds.
		if (!LoginHelper.isLoggedIn()){
			LoginHelper.ensureLoginForResult(this, 24);
		}else {
			toggleCollect();
		}
	}

	/**
	 * Reports the platform's enum name with the action, title and this article's id; a null
	 * platform or any other failure is printed and ignored.
	 */
	private void shareToPlatform(SHARE_MEDIA platform, String share_media, String arg_2) {
		try {
			ShareChecks.checkNotNull(platform);
			ShareHelper2.reportShare(platform.name(), share_media, arg_2, articleId);
		} catch (ShareException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sends a collect (1) when isFavorite is true and an uncollect (0) otherwise; for type "9" the
	 * content-favorite event is also reported at once, before the server answers. Requests are
	 * refused while one is running, or while a page is still loading without a title, which shows
	 * a wait toast.
	 */
	private void toggleCollect() {
		if(isTaskRunning){
			return;
		}
		if (isContentLoaded && (articleTitle == null || articleTitle.length()==0)) {
			Toast.makeText(this,
					getResources().getString(R.string.load_towait),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The status check guards against a task started through another path that has not yet
		// cleared isTaskRunning.
		if (collectTask != null && collectTask.getStatus() == AsyncTask.Status.RUNNING) {
			return;
		}
		isTaskRunning = true;
		collectTask = new FavoriteTask();

		if (isFavorite) {
            collectTask.execute(1);
            if (isSpecialType ()){
                addCollect(this);
            }
		} else {
            collectTask.execute(0);
            if (isSpecialType ()){
                cancelCollect(this);
            }
		}
	}

	/**
	 * Stops playback and returns the frame to its cover: the position is saved under the article
	 * id so resumeVideo and playVideo can continue there, and the player is released with the
	 * exit-playing statistics. For type "9" the frame stays visible with the cover; for other
	 * types it is hidden.
	 */
	private void pauseVideo() {
		isReady = false;
		videoPlayer.pauseVideo();
		int position = 0;
		if (videoPlayer != null) {
			position = videoPlayer.getCurrentPosition();
		}
		StateCodeMap.stateCodes.put(articleId, position);
		VideoPlayerFacade.releaseAndReport(buildExitPlayingJson(articleType,articleId,videoId ));
		mHeadBackImageView.setVisibility(View.VISIBLE);
		videoPlayer.setVisibility(View.GONE);
		favoriteIcon.setVisibility(View.VISIBLE);
		commentCountView2.setVisibility(View.GONE);
		moreIcon.setVisibility(View.VISIBLE);
		videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
				VideoMediaController.PlayState.PAUSE);
        if (isSpecialType ()){
            bottomBar.setVisibility(View.VISIBLE);
        }else {
            bottomBar.setVisibility(View.GONE);
        }
	}
	/**
	 * Reports a content favorite for this article and user; the other parameter slots are left
	 * empty.
	 */
	private void addCollect(Context context) {
		Map<String, String> data=ContentFavoriteEvents.buildContentFavoriteParams("","",articleId,"", UserInfoStore.getUserId());
		ContentFavoriteEvents.reportContentFavorite(context, data);
	}

	/**
	 * Called after opening another screen so a type "9" video does not keep playing behind it;
	 * other types keep their player state.
	 */
	private void pauseVideoIfNeeded() {
		if (isSpecialType ()){
			pauseVideo();
		}
	}
	/**
	 * Cancels the dialog 500 ms later through handler, so a show that showProgressDialog posted
	 * just before still runs first and is then cancelled.
	 */
	final void closeProgressDialog() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					if (progressDialog != null) {
						progressDialog.cancel();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 500);
	}
	/**
	 * Listener handed to NewsTopicPostActivity; on a successful reply it empties the input, passes
	 * the returned JSON to the page's reloadComments, and clears jsMethodName and isCommenting so
	 * another comment can be sent.
	 */
	private NewsTopicPostActivity.OnReplyListener createPostCallback() {
		return new NewsTopicPostActivity.OnReplyListener() {
			@Override
			public void onReplySuccess(JSONObject data) {
				try {
					commentInput.setText("");
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
						webView.evaluateJavascript("javascript:reloadComments('" + data + "')", new ValueCallback<String>() {
							@Override
							public void onReceiveValue(String value) {

							}
						});
					} else {
						webView.loadUrl("javascript:reloadComments('"+data+"')");
					}
					jsMethodName= "";
					isCommenting = false;
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Reports a content unfavorite for this article and user, the mirror of addCollect.
	 */
	private void cancelCollect(Context context) {
		Map<String, String> data=ContentFavoriteEvents.buildContentUnfavoriteParams("","",articleId,"", UserInfoStore.getUserId());
		ContentFavoriteEvents.reportContentUnfavorite(context, data);
	}
	/**
	 * evaluateJavascript exists from API 19, so older versions fall back to loadUrl with the
	 * javascript: URL; a null WebView or an empty script does nothing.
	 */
	private void runJavascript(String script) {
		if ((webView  == null) || TextUtils.isEmpty(script)) {
			return;
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			webView.evaluateJavascript(script, new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {

				}
			});
		}else{
			webView.loadUrl(script);
		}
	}


	/**
	 * Percent-decodes a string and assembles UTF-8 byte sequences into chars by hand. Each byte,
	 * from %XX or a plain char, is sorted by its high bits into a lead byte that says how many
	 * continuation bytes follow, a continuation byte that adds six bits, or a plain ASCII char;
	 * '+' becomes a space. Example "%C3%A9": C3 is a two-byte lead giving 3, then A9 adds 0x29,
	 * giving 3 × 64 + 41 = 233, appended as 'é'.
	 */
	public static String urlDecode(String encoded) {
		StringBuffer sb = new StringBuffer();
		int i = 0;
		int len = encoded.length();
		int bNum = -1;
		int v = 0;
		while (i < len) {
			int b = encoded.charAt(i++);
			// Each hex digit becomes its value: digits directly, letters as 10 plus their distance
			// from 'a', so "%C3" gives 12 × 16 + 3 = 195.
			if (b == '%') {
				char c = encoded.charAt(i++);
				if (Character.isDigit(c)) {
					b = (c - '0');
				} else {
					b = 10 + (Character.toLowerCase(c) - 'a');
				}
				b &= 0xF;
				b <<= 4;

				c = encoded.charAt(i++);
				if (Character.isDigit(c)) {
					b |= (c - '0') & 0xF;
				} else {
					b |= (10 + (Character.toLowerCase(c) - 'a')) & 0xF;
				}
			} else if (b == '+') {
				b = ' ';
			}

			// A continuation byte (10xxxxxx) shifts in six more bits, and the char is appended
			// once the last expected continuation byte has arrived.
			if ((b & 0xc0) == 0x80) {
				v <<= 6;
				v |= b & 0x3f;
				bNum--;
				if (bNum == 0) {
					sb.append((char) v);
				}
			} else {
				// Lead bytes 110xxxxx, 1110xxxx, 11110xxx and 111110xx expect 1, 2, 3 and 4
				// continuation bytes; their low bits start the value.
				if ((b & 0x80) == 0) {
					sb.append((char) b);
				} else if ((b & 0xe0) == 0xc0) {
					v = b & 0x1f;
					bNum = 1;
				} else if ((b & 0xf0) == 0xe0) {
					v = b & 0x0f;
					bNum = 2;
				} else if ((b & 0xf8) == 0xf0) {
					v = b & 0x07;
					bNum = 3;
				} else if ((b & 0xfc) == 0xf8) {
					v = b & 0x03;
					bNum = 4;
				} else {
					v = b & 0x01;
					bNum = 5;
				}
			}
		}

		return sb.toString();
	}


	/**
	 * Shares straight to one platform for the page's share-link mode: "0" WEICHAT_CYCLE, "2"
	 * QQ_ZONE, "3" QQ, "5" WEICHAT, while "4" opens the full panel through startShare; other modes
	 * do nothing. An empty share link, title or image shows the cannot-share toast first.
	 */
	private void shareArticle(String share_media) {
		if (shareConstructor!=null) {
			if (shareConstructor.getNormalModel() != null && (TextUtils.isEmpty(shareConstructor.getNormalModel().getShareUrl()) ||
					TextUtils.isEmpty(shareConstructor.getNormalModel().getTitle()) || TextUtils.isEmpty(shareConstructor.getNormalModel().getShareUrl()) || TextUtils.isEmpty(shareConstructor.getNormalModel().getImageUrl()))) {
				Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
				return;
			}
			if (!TextUtils.isEmpty(share_media)&&( share_media.equals("0")||share_media.equals("2")||share_media.equals("3")||share_media
					.equals("4") ||share_media.equals("5")  ) ){
				if (share_media.equals("2") ||share_media.equals("3")  ){
					// The two QQ modes need QQ SSO support and the two WeChat modes an installed
					// WeChat; otherwise a toast shows and nothing is shared.
					if(!ShareHelper2.isQqSsoSupported(this)){
						ToastUtils.showLongToastText(this,"");
						return;
					}
				}
				if(share_media.equals("0") ||share_media.equals("5") ){
					if(!ShareHelper2.isWeChatInstalled()){
						ToastUtils.showLongToastText(this,"");
						return;
					}
				}
				if (!share_media.equals("0") && !share_media.equals("2") &&!share_media.equals("3") &&!share_media.equals("5")) {
					startShare();
				} else {
					ShareType platform = null;

					if( share_media.equals("0") ){
						platform = ShareType.WEICHAT_CYCLE;
					}else if( share_media.equals("2") ){
						platform = ShareType.QQ_ZONE;
					}else if( share_media.equals("3") ){
						platform = ShareType.QQ;
					}else if( share_media.equals("5") ){
						platform = ShareType.WEICHAT;
					}
					// The fast path shares to the fixed platform without the panel, and its
					// listener only shows the result toast.
					if( platform!=null ){
						ShareLauncher.create( this)
								.setPlatform( platform )
								.setShareConfig( shareConstructor )
								.setShareListener( new ShareListener<ShareType, ShareResult>() {
									@Override
									public void start( ShareType o ) {

									}

									@Override
									public void share( ShareResult shareResult ) {
										ShareResultNotifier.showShareResult( shareResult );
									}
								} )
								.shareFast();
					}
				}
			}
		} else {
			Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
		}
	}
	private Button shareButton;
	/**
	 * Intent extra; when non-empty, ArticleLoadTask opens sharing as soon as the article and share
	 * data are both ready.
	 */
	private String isWeiXin = "";
	/**
	 * "quanwang" extra, passed on to the comment list screen.
	 */
	private boolean fromQuanwang = false;
	/**
	 * The "videoOrSubject" extra: 4 hides show1, 5 shows the topic comment panel and makes its
	 * button open the inline input, and with type "5" a value of 5 keeps bid when the reply panel
	 * closes.
	 */
	private int commentStatus = 0;
	TextView nightModeView;
	/**
	 * Name of the screen that opened this one; with the media home page it lets a link back to the
	 * same media simply finish.
	 */
	private String keyFrom;
	Button replyButton;
	private String replyUrl;
	Button articleShareButton;
	/**
	 * Id of the comment being answered; cleared once a reply screen opens or the reply panel
	 * closes.
	 */
	String replyId;
	private String productId;
	private String pageSource;
	/**
	 * Live comment id from the intent or the old live comment link; finish returns it so the
	 * opener can refresh its comments.
	 */
	String bid;
	private TextView moreButton;
	/**
	 * Set by the deep link; ArticleLoadTask then adds a whereFrom marker to the content URL.
	 */
	private boolean fromXiaomi = false;
	/**
	 * Last value of computePageNumber, static so the static report methods can read it.
	 */
	public static int pageNumber = 1;
	private boolean fromHotComment = false;
	private VideoFullScreenBroadcastReceiver mScreenStatus;
	private boolean isInputShown = false;
	private int imageWidth;
	private int imageHeight;
	/**
	 * When set, the player resumes instead of restarting, and onDestroy and the Back key leave the
	 * shared player unreleased.
	 */
	boolean isFromVideoRelatedActivity;
	Context context;
	private int pageIndex = 1;

	/**
	 * Static so it can report player events without an instance. The event name comes from the
	 * static articleType ("9" video_article, "5" live_article, anything else common_article) and,
	 * when that is empty, from whether videoId contains "v". Every exception is swallowed.
	 */
	public static void reportArticleEvent(String actionEvent,
			String pageSource, String eventPos, String articleId, String videoId) {
		try {
			String eventName = "common_article";
			JSONObject extendsJson = new JSONObject();
			if (StringUtils.isNotEmpty(articleId)) {
				extendsJson.put("from_article_id", articleId);
			}

			if (StringUtils.isNotEmpty(videoId)) {
				extendsJson.put("from_video_id", videoId);
			} else {
				extendsJson.put("from_video_id", articleId);
			}
			if (StringUtils.isNotEmpty(NewsContentActivity.articleType)) {
				if (NewsContentActivity.articleType.equals("9")) {
					eventName = "video_article";
				} else if (NewsContentActivity.articleType.equals("5")) {
					eventName = "live_article";
				} else {
					eventName = "common_article";
				}
			} else if (videoId.contains("v")) {
				eventName = "video_article";
			}
			StatisticsReporter.reportWithSource(actionEvent, eventName,
					pageSource, eventPos, startTime,
					pageNumber, extendsJson);
		} catch (Exception e) {

		}
	}

	/**
	 * Reads the launch extras into fields. A deep link with the expected host then replaces id,
	 * type and title from its path, which splits as ["", id, type, title]; example: "/123/1/Title"
	 * gives id "123", type "1" and title "Title". A push-notification launch with task and message
	 * ids first sends push feedback.
	 */
	private void initIntentData() {
		Intent intent = getIntent();
		articleId = intent.getStringExtra("articleID");
		classId = intent.getStringExtra("pcClassId");
		articleTitle = intent.getStringExtra("articleTitle");
		coverUrl = intent.getStringExtra("imgsrcUrl");
		backName = intent.getStringExtra("backname");
		bid = intent.getStringExtra("bid");
		fromQuanwang = intent.getBooleanExtra("quanwang", false);
		mediaId = intent.getStringExtra("mediaId");
		keyFrom = intent.getStringExtra("key_from");
		replyUrl = intent.getStringExtra("replyUrl");
		commentStatus = intent.getIntExtra("videoOrSubject", 0);
		isWeiXin = intent.getStringExtra("isWeiXin");
		articleType = intent.getStringExtra("type");
		fromHotComment = intent.getBooleanExtra("fromHotComment", false);
		imageWidth = intent.getIntExtra("imgsrcWidth", 0);
		imageHeight = intent.getIntExtra("imgsrcHeight", 0);
		videoUrl = intent.getStringExtra("videoUrl");
		coverUrl = intent.getStringExtra("imgsrcUrl");
		productId = intent.getStringExtra("product_id");
		isFromVideoRelatedActivity = intent.getBooleanExtra(
				"isFromVideoRelatedActivity", false);
		pageSource = intent.getStringExtra("sourcePage");
		boolean isFromNotification = intent.getBooleanExtra(
				"isFromNotification", false);
		String taskId = intent.getStringExtra(ZOLGTIntentService.pushTaskIdKey);
		String messageId = intent
				.getStringExtra(ZOLGTIntentService.pushMessageIdKey);
		if (isFromNotification && StringUtils.isNotEmpty(taskId)
				&& StringUtils.isNotEmpty(messageId)) {
			PushManager.getInstance().sendFeedbackMessage(this, taskId,
					messageId, MAppliction.payRequestCode);
		}
		// deep link from search: /{articleId}/{type}/{title}
		Uri data = getIntent().getData();
		if (data != null) {
			String host = data.getHost();
			if (!TextUtils.isEmpty(host)
					&& host.equals("newscontent.partner.example")) {
				String[] segments = data.getPath().split("/");
				fromXiaomi = true;
				if (segments.length > 2) {
					articleId = segments[1];
					articleType = segments[2];
					if (segments.length > 3) {
						articleTitle = segments[3];
					}
					MobclickAgent.onEvent(this, "xiaomi_search_openzol",
							"article");
				}
			}
		}
		// Later code calls methods on articleId, so an absent id becomes the empty string.
		if (articleId == null) {
			articleId = "";
		}
		// these articles always carry a single leading "h" in their id
		if (isType21()) {
			// Example: "123", "h123" and "hh123" all become "h123"; an "h" anywhere in the id is
			// removed before the single leading one is added.
			articleId = articleId.replaceAll("h", "");
			articleId = "h" + articleId;
		}
	}

	/**
	 * Same event-name choice as reportArticleEvent, but driven by the type argument and without a
	 * page source.
	 */
	public static void reportArticleStat(String actionEvent, String articleId,
			String videoId, String type) {
		try {
			String eventName = "common_article";
			JSONObject extendsJson = new JSONObject();
			if (StringUtils.isNotEmpty(articleId)) {
				extendsJson.put("from_article_id", articleId);
			}
			if (StringUtils.isNotEmpty(videoId)) {
				extendsJson.put("from_video_id", videoId);
			} else {
				extendsJson.put("from_video_id", articleId);
			}
			if (StringUtils.isNotEmpty(type)) {
				if (type.equals("9")) {
					eventName = "video_article";
				} else if (type.equals("5")) {
					eventName = "live_article";
				} else {
					eventName = "common_article";
				}
			} else if (videoId.contains("v")) {
				eventName = "video_article";
			}
			StatisticsReporter.report(actionEvent, eventName, startTime,
					pageNumber, extendsJson);
		} catch (Exception e) {

		}
	}

	/**
	 * Appends " medias/<saved subscribe ids> goComment/<1 when opened from a hot comment, else 0>"
	 * to the user agent from UserAgentBuilder, so the page can read both. On mobile data
	 * NetworkUtil.handleMobileNetwork runs first.
	 */
	private void configureUserAgent() {
		String ua = this.webSettings.getUserAgentString();
		if (NetworkUtil.isNetworkConnected(context)
				&& !NetworkMonitor.getInstance().isWifiConnected()) {
			NetworkUtil.handleMobileNetwork(context);
		}
		SharedPreferences settings = getSharedPreferences("Settings",
				Context.MODE_PRIVATE);
		int mTextSize = settings.getInt("web_text_size", 2);
		String isComment = "0";
		if (fromHotComment) {
			isComment = "1";
		} else {
			isComment = "0";
		}
		String medias = SubscribePrefs.getSavedSubscribeIds();
		UserAgentBuilder builder = new UserAgentBuilder();
		ua = builder.buildUserAgent(this, ua) + " medias/" + medias + " goComment/"+isComment;
		this.webSettings.setUserAgentString(ua);
	}

/**
 * Asks the page for its content height, keeps the largest value seen and, when reportDuration is
 * set, sends the reading report after the answer arrives, so the report carries the fresh height.
 * A non-numeric answer counts as 0. Before API 19 nothing runs, and so no report is sent.
 */
private void updateArticleHeight(final boolean reportDuration) {
	if (Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR2) {
		this.webView.evaluateJavascript("javascript:appGetArticleContentHeight()",
						new ValueCallback<String>() {

							@Override
							public void onReceiveValue(String value) {
								int height = 0;
								try {
									height = Integer.parseInt(value);
								} catch (Exception mE) {
									height = 0;
								}
								if (height > articleContentHeight) {
									articleContentHeight = height;
								}
								if (reportDuration) {
									reportReadDuration();
								}
							}
						});
	}
}
	/**
	 * Which screenful the reader is on: 1 plus the scroll offset divided by the WebView height,
	 * also stored in the static pageNumber. Example: height 1800 and offset 4000 give 1 + 2 = 3.
	 * While the height is still zero the division throws and the page is 1.
	 */
	private int computePageNumber() {
		try {

			if (cachedViewportHeight == 0)
				cachedViewportHeight = webView.getHeight();
			pageNumber = 1 + webView.getScrollY() / cachedViewportHeight;
			return pageNumber;
		} catch (Exception e) {
			pageNumber = 1;
			return pageNumber;
		}
	}

	/**
	 * For type "9" only, gets the player going once the frame has its first layout. With URL,
	 * cover and size from the intent it sizes and plays at once, continuing the saved position
	 * when coming from the video-related screen. Otherwise it fetches the video info, takes URL,
	 * cover and size from the parsed NewsItem, and plays either that URL or, when getExtraTwenty()
	 * is set, the URL NewsParser.loadVideoUrl delivers.
	 */
	private void loadVideoContent() {
		if (isSpecialType()) {
			isInputShown = false;
			if (StringUtils.isNotEmpty(videoUrl)
					&& StringUtils.isNotEmpty(coverUrl) && imageWidth != 0
					&& imageHeight != 0) {
				bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {

							@Override
							public void onGlobalLayout() {

								// The listener removes itself first, so sizing and playback happen
								// once rather than on every layout pass.
								bottomBar.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
								try {
									adjustVideoLayout(imageWidth, imageHeight);
									if (isFromVideoRelatedActivity) {
										showVideo2(false);
									} else {
										showVideo2(true);
									}
								} catch (Exception e) {

								}
							}
						});
			} else {
				// The fallback request also runs when only one of URL, cover, width or height is
				// absent from the intent.
				String videoInfoUrl = NewsAccessor.getVideoNewsContentDetailUrl(
						articleId);
				NetContent.getStringWithPv(videoInfoUrl,
						new Response.Listener<String>() {

							@Override
							public void onResponse(String response) {
								if (StringUtils.isNotEmpty(response)) {
									final Map<String, Object> videoinfomap = NewsParser
											.parseVideoInfo(response);
									if (videoinfomap != null
											&& !videoinfomap.isEmpty()) {
										final NewsItem video = (NewsItem) videoinfomap
												.get("videoInfo");

										videoUrl = video.getExtraSeventeen();
										// A video the user already started (isReady) is not
										// restarted by the late response.
										if (video != null && !isReady) {
											bottomBar.getViewTreeObserver()
													.addOnGlobalLayoutListener(
															new ViewTreeObserver.OnGlobalLayoutListener() {

																@Override
																public void onGlobalLayout() {

																	bottomBar.getViewTreeObserver()
																			.removeGlobalOnLayoutListener(
																					this);
																	try {

																		videoUrl = video
																				.getExtraSeventeen();
																		coverUrl = video
																				.getTime();
																		int imgsrcWidth = video
																				.getPageIndex();
																		int imgsrcHeight = video
																				.getLikeCount();
																		adjustVideoLayout(
																				imgsrcWidth,
																				imgsrcHeight);
																		// When the item carries a getExtraTwenty() id,
																		// playback waits for the resolved URL; an empty
																		// result or an error leaves the cover in place.
																		String sohuId = video
																				.getExtraTwenty();
																		if (!TextUtils
																				.isEmpty(sohuId)) {
																			io.reactivex.Flowable<String> observable = NewsParser
																					.loadVideoUrl(sohuId);
																			if (observable != null) {
																				observable
																						.subscribe(
																								new Consumer<String>() {

																									@Override
																									public void accept(
																											String s)
																											throws Exception {
																										if (!TextUtils
																												.isEmpty(s)) {
																											videoUrl = s;
																											showVideo2(true);
																										}
																									}

																								},
																								new Consumer<Throwable>() {

																									@Override
																									public void accept(
																											Throwable throwable)
																											throws Exception {

																									}

																								});
																			}
																		} else {
																			showVideo2(true);
																		}

																	} catch (Exception e) {

																	}
																}
															});
										}
									}
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
							}
						});
			}
		}
	}

	/**
	 * Closes the reply panel: restores the status bar, forgets the reply target, hides the
	 * keyboard and cancels the progress dialog. For type "5" the live comment id bid is also
	 * dropped unless commentStatus is 5, so the next comment goes to the article. The comment bar
	 * returns except for types "7" and "8".
	 */
	final void hideReplyPanel() {
		this.commentInputShown = false;
		this.setStatusBarColor(-1);
		this.inputContainer.setVisibility(View.GONE);

		if (this.commentCount.equals("0")) {
			this.commentInput.setHint("优质评论还有机会获得勋章~");
		} else {
			this.commentInput.setHint("优质评论还有机会获得勋章~");
		}

		this.replyId = null;

		if ("5".equals(articleType) && commentStatus != 5) {
			this.bid = null;
		}

		if (this.isVideoType())
			this.bottomBar2.setVisibility(View.GONE);
		else {
			this.bottomBar2.setVisibility(View.VISIBLE);
		}

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		if ((imm != null) && (view != null))
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		closeProgressDialog();
	}

	/**
	 * Same as hideReplyPanel but keeps replyId and bid; the keyboard listener calls it when the
	 * keyboard closes while the panel is open, so a half-written reply keeps its target.
	 */
	private void resetReplyPanel() {
		this.commentInputShown = false;

		setStatusBarColor(-1);
		this.inputContainer.setVisibility(View.GONE);
		if (this.commentCount.equals("0")) {
			this.commentInput.setHint("优质评论还有机会获得勋章~");
		} else {
			this.commentInput.setHint("优质评论还有机会获得勋章~");
		}

		if (this.isVideoType()) {
			this.bottomBar2.setVisibility(View.GONE);
		} else {
			this.bottomBar2.setVisibility(View.VISIBLE);
		}

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		if ((imm != null) && (view != null))
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		closeProgressDialog();
	}

	/**
	 * Sets isInputShown when the user unlocks, the screen turns off or Home is pressed; the
	 * receiver is released in onDestroy.
	 */
	private void registerVideoReceiver() {
		mScreenStatus = new VideoFullScreenBroadcastReceiver(this);
		mScreenStatus
				.start(new VideoFullScreenBroadcastReceiver.ScreenListener() {
					@Override
					public void onUserPresent() {
						isInputShown = true;
					}

					@Override
					public void onScreenOff() {
						isInputShown = true;
					}

					@Override
					public void onScreenOn() {
					}

					@Override
					public void onHomeKeyPressed() {
						isInputShown = true;
					}
				});
	}



	/**
	 * Fills the fading header from the page's navigation-bar data; the third argument is the
	 * follow state string, which also decides whether the follow button shows. An empty name, icon
	 * or state hides that part.
	 */
	private void bindArticleHeader(String mediaName, String iconUrl,
			final String subScribeId) {
		if (StringUtils.isNotEmpty(mediaName)) {
			headMediaName.setVisibility(View.VISIBLE);
			headMediaName.setText(mediaName);
		} else {
			headMediaName.setVisibility(View.GONE);
			headMediaName.setText("");
		}

		if (StringUtils.isNotEmpty(iconUrl)) {
			headMediaIcon.setVisibility(View.VISIBLE);
			// The icon loads as a circle-cropped bitmap, with a tenth-size thumbnail first and a
			// default drawable for placeholder and error.
			Glide.with(this)
					.asBitmap()
					.load(iconUrl)
					.transform(new CircleCropTransform()).thumbnail(0.1f)
					.placeholder(R.drawable.icon_default_detail)
					.error(R.drawable.icon_default_detail).dontAnimate()
					.into(headMediaIcon);
		} else {
			headMediaIcon.setVisibility(View.GONE);
		}
		if(StringUtils.isNotEmpty(subScribeId)){
			commentCountView.setVisibility(View.VISIBLE);
			updateSubscribeState(subScribeId);
		}else{
			commentCountView.setVisibility(View.GONE);
			commentCountView.setText("");
		}
	}

	/**
	 * Share button of the normal comment bar: checks the share data, opens sharing and sends the
	 * share tap to MobclickAgent.
	 */
	class ShareClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NewsContentActivity.this.checkShareAndShare("");
			MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article",
					"zixun_article_share");
		}
	}

	/**
	 * Builds the comment bars: the reply input with its 500-character limit, the bar for normal
	 * articles and the topic panel for type "21" or commentStatus 5; types "7" and "8" hide both.
	 * It also closes the panel when the keyboard goes away and fetches a text for the comment
	 * entry.
	 */
	private void initViews2() {
		this.inputContainer = ((RelativeLayout) findViewById(R.id.replyView));
		this.commentInput = ((InputComplateEditext) this.inputContainer
				.findViewById(R.id.replyText));
		this.replyButton = ((Button) this.inputContainer
				.findViewById(R.id.replyBtn));

		commentInput.addTextChangedListener(new LengthLimitWatcher(
				NewsContentActivity.this, commentInput, 500, "评论已达到上限500字"));

		this.bottomBar2 = ((RelativeLayout) findViewById(R.id.showReView));
		this.fontSizeView = ((TextView) this.bottomBar2
				.findViewById(R.id.showReText));
		this.titleView = ((TextView) this.bottomBar2
				.findViewById(R.id.criticalNum));
		this.commentPanel = ((LinearLayout) findViewById(R.id.topic_show_ReView));
		this.nightModeView = ((TextView) findViewById(R.id.topic_showReText));
		this.nightModeView.setOnClickListener(this);
		this.shareButton = ((Button) findViewById(R.id.topicArticleShareBtn));
		this.shareButton.setOnClickListener(this);
		if (this.isType21()) {
			this.commentPanel.setVisibility(View.VISIBLE);
			this.bottomBar2.setVisibility(View.GONE);
		}

		if (this.commentStatus == 4) {
			findViewById(R.id.show1).setVisibility(View.GONE);
		}
		if (this.commentStatus == 5) {
			this.commentPanel.setVisibility(View.VISIBLE);
			this.bottomBar2.setVisibility(View.GONE);
		}

		this.articleShareButton = ((Button) this.bottomBar2
				.findViewById(R.id.articleShareBtn));
		this.moreButton = ((TextView) this.bottomBar2
				.findViewById(R.id.articleMoreBtn));
		this.overlayView = findViewById(R.id.articleMore);
		this.articleNumberLayout = ((FrameLayout) this.bottomBar2
				.findViewById(R.id.article_number_layout));

		if (isVideoType()) {
			this.inputContainer.setVisibility(View.GONE);
			this.bottomBar2.setVisibility(View.GONE);
		}

		// Tapping the area around the input closes the panel.
		this.inputContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideReplyPanel();
			}
		});

		this.replyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submitComment();
			}
		});

		this.articleShareButton.setOnClickListener(new ShareClickListener());

		this.fontSizeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showCommentInput();
			}
		});
		this.fontSizeView.setLongClickable(false);

		this.moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showComments();
				MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article",
						"zixun_article_comment");
			}
		});

		this.overlayView.setOnClickListener(this);

		// When the keyboard hides while the panel is open, the reset is posted to run after the
		// current layout callback rather than inside it.
		this.keyboardLayout
				.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
					@Override
					public void onSoftInputChanged(boolean hasFocus) {
						if ((hasFocus) || (!commentInputShown))
							return;
						keyboardLayout.postDelayed(new Runnable() {
							@Override
							public void run() {
								resetReplyPanel();
							}
						}, 0L);
					}
				});

		// The server's "info" text replaces the comment entry's text when present; errors and
		// empty replies keep the layout's text.
		NetContent.getStringWithPv(NewsAccessor.NEWS_CONTENT_COMMENT_ADS_URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (StringUtils.isNotEmpty(response)) {
							try {
								String info = "";
								JSONObject obj = new JSONObject(response);
								if (obj.has("info")) {
									info = obj.optString("info");
								}
								if (StringUtils.isNotEmpty(info)) {
									fontSizeView.setText(info);
								}
							} catch (Exception e) {

							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
	}
	/**
	 * Topic comment panel, shown for type "21" and for commentStatus 5.
	 */
	LinearLayout commentPanel;// 文章标题
    /**
     * JavaScript function named by the page's login link; after login onActivityResult calls it
     * with (true, user id, session id) or (false,'','').
     */
    private String jsCallback;// 登录JS回调
    private String pendingCallback;// 评论数
    protected String articleUrl;

    /**
     * True when the article is loaded online, which lets onPageFinished save a web archive; the
     * offline path clears it.
     */
    private boolean isArchiveEnabled;// 文章类型

    /**
     * showMenu clears it so the next onPause leaves the WebView running; onPause then sets it back
     * to true.
     */
    private boolean isCommentOpen = true;

    /**
     * Set when the page loads an audio file, judged by extension; onDestroy then requests and
     * abandons audio focus.
     */
    private boolean hasAudio = false;

    /**
     * API level read from the legacy string field; offline archives are only used above 10.
     */
    private int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
    /**
     * Raw Y of the previous touch event, compared with the next move to set scrollDirection.
     */
    private float lastTouchY = 0;
    /**
     * Logo bottom position from the page's navigation-bar data, in pixels after multiplying by
     * density.
     */
    private int lastScrollY;

    boolean isCommentClicked = false;

    /**
     * 初始化webView
     */
    private void initWebView() {
        // Configures the WebView and its clients. JavaScript and DOM storage are on and the bridge
        // is bound under three names before WebViewUtils.removeWebViewJsInterfaces runs. The
        // Chrome client turns alerts and confirms into dialogs, the view client handles every
        // navigation in shouldOverrideUrlLoading, and the touch and scroll listeners drive scroll
        // direction, header fade, reading depth and player size.
        webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持js
        configureUserAgent();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Each name gets its own bridge instance, so the content field inside JavascriptBridge is
        // kept per name.
        webView.addJavascriptInterface(new JavascriptBridge(), "webvidow");
        webView.addJavascriptInterface(new JavascriptBridge(), "androidExternal");
        webView.addJavascriptInterface(new JavascriptBridge(), "zolandroid");

        // Before KitKat images stay off while the page loads, and onPageFinished turns automatic
        // loading on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        // 增加对5.0上,http图片加载http图的支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        /*解决webview漏洞问题*/
        WebViewUtils.removeWebViewJsInterfaces(webView);

        // The content request starts here, through ArticleLoadTask and the share request.
        loadArticle();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The page signals a missing or deleted article with an alert of "err" or that
                // message; the screen toasts and finishes instead of showing a dialog.
                if (message.equals("err") || message.equals("该文章不存在或已被删除")) {
                    Toast.makeText(NewsContentActivity.this, getString(R.string.newscontent_delete_status),
                            Toast.LENGTH_SHORT).show();
                    result.confirm();
                    finish();
                } else {
                    // Other alerts become a non-cancelable dialog that confirms the alert on OK;
                    // returning true tells the WebView the app handles it.
                    if (!NewsContentActivity.this.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewsContentActivity.this).setTitle("提示：").setMessage(message)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                });
                        builder.setCancelable(false);
                        builder.create();
                        builder.show();
                    }
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // OK and Cancel map to confirm and cancel, giving the page's confirm() its true or
                // false.
                AlertDialog.Builder builder = new AlertDialog.Builder(NewsContentActivity.this).setTitle("提示：").setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The spinner hides at half progress rather than waiting for the full load.
                if (newProgress >= 50) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title fills articleTitle only when no title came from the intent or the
                // comment info.
                if (articleTitle == null || articleTitle.length() == 0)
                    articleTitle = title;
                super.onReceivedTitle(view, title);
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // Any resource ending in one of these audio extensions marks the page as having
                // audio, for onDestroy's audio focus handling.
                if (url.endsWith(".mp3") || url.endsWith(".ra") || url.endsWith(".wma") || url.endsWith(".m4a") || url.endsWith(".wav")
                        || url.endsWith(".au") || url.endsWith(".aiff") || url.endsWith(".aac") || url.endsWith(".amr")
                        || url.endsWith(".f4a") || url.endsWith(".flac") || url.endsWith(".ape") || url.endsWith(".ogg")) {
                    hasAudio = true;
                }
                super.onLoadResource(view, url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The page gets the user id, session id and app version as JavaScript globals once
                // loading ends.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    view.evaluateJavascript("javascript:APPUSERID='" + UserInfoStore.getUserId() + "';APPSESSIONID='" + UserInfoStore.getSsid() + "';APPVERSION='3.4.1'", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    view.loadUrl("javascript:APPUSERID='" + UserInfoStore.getUserId() + "';APPSESSIONID='" + UserInfoStore.getSsid() + "';APPVERSION='3.4.1'");
                }
                progressBar.setVisibility(View.GONE);
                if (!webView.getSettings().getLoadsImagesAutomatically())
                    webView.getSettings().setLoadsImagesAutomatically(true);

                // The stored text size (default 2) reaches updateBigFont as size plus 2, so the
                // default becomes 4.
                SharedPreferences setting = getSharedPreferences("Settings", Context.MODE_PRIVATE);
                int textSize = setting.getInt("web_text_size", 2);

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    view.evaluateJavascript("javascript:updateBigFont(" + (textSize + 2) + ")", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    view.loadUrl("javascript:updateBigFont(" + (textSize + 2) + ")");
                }
                // The content height is refreshed here without a report; onPause refreshes it
                // again and reports.
                updateArticleHeight(false);
                // Online loads of one article URL prefix are saved as a web archive named by the
                // URL's hash, for reading offline later.
                if (sdkVersion > 10 && isArchiveEnabled) {// webArchive的支持可以从11开始
                    if (url.startsWith("https://lib.wap.news.example/ipj/clientArticle/")) {
                        String saveArchivePath = ImageFileUtils.getZolDirectory() + HashUtil.hashOf(url) + ".webarchivexml";
                        webView.saveWebArchive(saveArchivePath, true, null);
                    }
                }
                // A comment-count request parked during loading is answered now, while
                // isContentLoaded is still true; the flag is cleared after.
                if (pendingCallback != null) {
                    handleUrlPath(pendingCallback);
                }
                isContentLoaded = false;
                super.onPageFinished(view, url);

                //内容页阅读加积分
                if (!(UserInfoStore.getSsid() == null || UserInfoStore.getSsid().equals("0") || UserInfoStore.getSsid().length() <= 0 || TextUtils.isEmpty(articleId))) {
                    // Reading credits need a session: an ssid that is not null, not "0" and not
                    // empty, plus an article id.
                    new TaskRewardTask(NewsContentActivity.this, UserInfoStore.getSsid(), "readArticle", articleId).execute();
                    ArticleStatHelper.report(NewsContentActivity.this, ArticleStatHelper.READ_ARTICLE, articleId);

                }
                // 保存阅读记录
                if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !articleId.equals("0") && (!TextUtils.isEmpty(articleType) && (!articleType.equals("6") && !articleType.equals("10") && !articleType.equals("99")))) {
                    // History is kept for users with a session and ids other than "0", excluding
                    // types "6", "10" and "99"; type "21" ids are stored without their "h", and an
                    // existing record is updated rather than added again.
                    String docId = articleId;
                    if (isType21()) {
                        docId = articleId.replaceAll("h", "");
                    }
                    if (ApiUrls.hasRecord(NewsContentActivity.this, docId, "", false)) {
                        ApiUrls.updateRecord(NewsContentActivity.this, docId, articleTitle, articleType, DateFormatUtils.getCurrentDateTime(), false);
                    } else {
                        ApiUrls.addRecord(NewsContentActivity.this, docId, articleTitle, articleType, DateFormatUtils.getCurrentDateTime(), false);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Marks the page as loading, which makes handleUrlPath park comment requests until
                // onPageFinished.
                isContentLoaded = true;
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error replaces the page with the bundled failure page.
                view.loadUrl("file:///android_asset/failure.html");
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // SSL errors open a dialog whose buttons and Back key all end in handler.cancel();
                // the dialog is shown through its owner activity only while that activity is not
                // finishing.
                AlertDialog.Builder builder = new AlertDialog.Builder(NewsContentActivity.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel(); // 取消连接
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.setOwnerActivity(NewsContentActivity.this);
                Activity activity = dialog.getOwnerActivity();
                if (activity != null && !activity.isFinishing()) {
                    dialog.show(); // 使用owner的Activity弹出对话框
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                int version = Build.VERSION.SDK_INT;

                if (url.startsWith("byd://")) {
                    Intent intent = new Intent(NewsContentActivity.this, MyWebActivity.class);
                    String _url = url.replace("byd://", "").replace("http//", "http://").replace("https//", "https://");
                    intent.putExtra("url", !(_url.startsWith("http://") || _url.startsWith("https://")) ? "http://" + _url : _url);
                    //分享的图片
                    if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                        intent.putExtra("pic_url", shareConstructor.getNormalModel().getPicUrl());
                    }
                    intent.putExtra("textLength", 20);
                    startActivity(intent);
                    pauseVideoIfNeeded();
                    return true;
                }

                // A malformed escape leaves decodeUrl empty, which matches none of the checks
                // below, so such a link is swallowed.
                String decodeUrl = "";
                try {
                    decodeUrl = URLDecoder.decode(url);
                } catch (IllegalArgumentException e) {
                }
                // The complain link opens the correction screen for this article and counts it
                // through reportOpenStat.
                if (decodeUrl.startsWith("app://complain")) {
                    Intent intent = new Intent(NewsContentActivity.this, NewsComplainActivity.class);
                    intent.putExtra("docId", articleId);
                    startActivity(intent);
                    // 文章内容页 举报
                    pauseVideoIfNeeded();
                    reportOpenStat();
                    return true;
                }
                if (decodeUrl.startsWith("report://comment")) {
                    String[] args = decodeUrl.split("/");
                    String docID = args[3];
                    String commId = args[4];
                    String replyId = null;
                    if (args.length >= 6)
                        replyId = args[5];
                    MobclickAgent.onEvent(NewsContentActivity.this, "990");// 点击评论的举报
                    Intent intent = new Intent(NewsContentActivity.this, NewsReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("docId", docID);
                    bundle.putString("commId", commId);
                    bundle.putString("replyId", replyId);
                    bundle.putInt("reprotType", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    pauseVideoIfNeeded();

                    return true;
                }
                // An id at index 3 starting with "s" is a series: the rest is the series id and
                // index 4 the product id; otherwise index 3 is the product id. Each case sends its
                // own card statistic.
                if (decodeUrl.startsWith("app://detail")) {
                    String args[] = decodeUrl.split("/");
                    String something1 = args[3];

                    ProductPlain plain = new ProductPlain();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra_data", plain);
                    if (something1.startsWith("s")) {
                        bundle.putBoolean("intent_extra_data_ismore_product", true);
                        plain.setSeriesID(something1.substring(1));
                        plain.setProID(args[4]);
                        reportPraiseEvent(args[4]);
                    } else {
                        bundle.putBoolean("intent_extra_data_ismore_product", false);
                        plain.setProID(something1);
                        reportCommentEvent(something1);
                    }
                    ARouter.getInstance().build("/product/newDetail")
                            .withBundle("bundle", bundle)
                            .navigation();
                    pauseVideoIfNeeded();
                    return true;
                }

                // product-list reads "subcateID=..&manuID=.." from index 3, the manufacturer part
                // being optional; there is no return, so later checks also run for this URL.
                if (decodeUrl.startsWith("app://product-list")) {
                    String[] args = decodeUrl.split("/");
                    String[] urls = args[3].split("&");
                    String subId = urls[0].replace("subcateID=", "");
                    String manuId = null;
                    if (urls.length > 1) {
                        manuId = urls[1].replace("manuID=", "");
                    }
                    Intent intent = new Intent(NewsContentActivity.this, ProductMainListActivity.class);
                    intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, subId);
                    intent.putExtra(ProductMainListActivity.EXTRA_MANU_ID, manuId);
                    intent.putExtra(ProductMainListActivity.EXTRA_COME_FROM, 0);
                    startActivity(intent);
                    pauseVideoIfNeeded();
                }

                // Reply galleries take the doc id at 3 with every "h" removed, the reply id at 4
                // and an optional picture position at 5.
                if (decodeUrl.startsWith("app://reply-gallery/")) {
                    String[] args = decodeUrl.split("/");
                    Map<String, String> params = new HashMap<String, String>();
                    String pic_position = "0";
                    if (args.length > 5)
                        pic_position = args[5];
                    String articleId = args[3];
                    String replyId = args[4];
                    if (articleId != null && !articleId.equals(""))
                        articleId = articleId.replaceAll("h", "");
                    params.put("docId", articleId);
                    params.put("position", pic_position);
                    params.put("sort", "0");
                    params.put("replyId", replyId);
                    PicTourLauncher.openGallery(params, 5, NewsContentActivity.this);
                }

                // Type "2" articles open the gallery by ids when the link has at least six pieces.
                // Others open the article gallery with the position from index 4, and the sort is
                // "1" only when the text from index 5 on ends in "/1".
                if (decodeUrl.startsWith("app://article-gallery")) {
                    if ("2".equals(articleType)) {
                        String[] args = decodeUrl.split("/");
                        if (args.length > 5) {
                            PicTourLauncher.openGalleryByIds(args[3], args[4], args[5], "1", NewsContentActivity.this);
                        }
                        return true;
                    }
                    String[] args = decodeUrl.split("/");
                    Map<String, String> params = new HashMap<String, String>();
                    String pic_position = "0";
                    if (args.length > 4)
                        pic_position = args[4];
                    String sortType = "0";
                    if (args.length > 5) {
                        String position = decodeUrl.substring(decodeUrl.indexOf(args[5]));
                        if (!position.endsWith("/0") && position.endsWith("/1")) {
                            sortType = "1";
                        }
                    }
                    params.put("docId", args[3]);
                    params.put("position", pic_position);
                    params.put("sort", sortType);
                    PicTourLauncher.openGallery(params, 3, NewsContentActivity.this);
                    int i = computePageNumber();
                    if (articleType.equals("5"))
                        LiveArticleEvents.trackPictureDetail(classId, articleId, opemTime, i);
                    else if (isOuterArticle())
                        OuterArticleStatistics.reportPictureDetail(classId, articleId, opemTime, i);
                    else if (isType21())
                        ArticleEvents.trackPictureDetail(classId, articleId, opemTime, i);
                    else
                        ArticleStatistics.reportPictureDetail(classId, articleId, opemTime, i);
                    return true;
                }

                // single-gallery shows one image whose URL is everything from index 5 on, so
                // slashes inside it survive.
                if (decodeUrl.startsWith("app://single-gallery")) {
                    String[] args = decodeUrl.split("/");
                    String position = decodeUrl.substring(decodeUrl.indexOf(args[5]));
                    ArrayList<ImageInfo> imageDatas = new ArrayList<ImageInfo>();
                    imageDatas.add(new ImageInfo(position));
                    PicTourLauncher.startPicTour(imageDatas, 1, "0", NewsContentActivity.this);
                    return true;
                }

                // 增加对组图的支持
                if (decodeUrl.startsWith("http://lib.wap.news.example/img|")) {
                    // The picture URL is everything after the first '|'.
                    String picUrl = decodeUrl.substring(decodeUrl.indexOf('|') + 1);
                    ArrayList<ImageInfo> imageDatas2 = new ArrayList<ImageInfo>();
                    imageDatas2.add(new ImageInfo(picUrl));
                    PicTourLauncher.startPicTour(imageDatas2, 1, "0", NewsContentActivity.this);
                    pauseVideoIfNeeded();
                    return true;
                }

                // 增加对单图的支持
                if (decodeUrl.startsWith("image://")) {
                    String pictureUrl = decodeUrl.replace("image://", "");
                    ArrayList<ImageInfo> imageDatas = new ArrayList<ImageInfo>();
                    imageDatas.add(new ImageInfo(pictureUrl));
                    PicTourLauncher.startPicTour(imageDatas, 1, "0", NewsContentActivity.this);
                    pauseVideoIfNeeded();
                    return true;
                }
                if (decodeUrl.startsWith("app://article")) {
                    if (version >= Build.VERSION_CODES.HONEYCOMB)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    MobclickAgent.onEvent(context, "469");

                    String data[] = decodeUrl.split("/");
                    if (data.length > 3) {
                        String ID = data[3];
                        Intent intent1 = new Intent();

                        if (!TextUtils.isEmpty(ID) && ID.startsWith("w")) {
                            intent1.putExtra("quanwang", true);
                        }
                        intent1.putExtra("articleID", ID);
                        intent1.putExtra("articleTitle", "");
                        intent1.putExtra("type", "1");
                        if (data.length == 5) {
                            String title = "";
                            try {
                                title = URLDecoder.decode(data[4]);
                            } catch (Exception e) {
                            }
                            intent1.putExtra("articleTitle", title);
                        }
                        intent1.putExtra("articleDate", "");
                        intent1.putExtra("articleCont", "");
                        launchIntent(intent1, "1");
                        pauseVideoIfNeeded();
                        reportFavoriteEvent(ID);
                    }
                    return true;
                }
                // Forum post links need the board site, board id, book id and title at indexes 3
                // to 6.
                if (decodeUrl.startsWith("app://post")) {
                    Intent intent = new Intent(NewsContentActivity.this, BBSContentActivity.class);
                    Bundle bundle = new Bundle();
                    String[] bbsuri = decodeUrl.split("/");
                    String bbs = bbsuri[3];
                    String boardid = bbsuri[4];
                    String bookId = bbsuri[5];
                    String title = bbsuri[6];
                    bundle.putString("bbs", bbs);
                    bundle.putString("boardid", boardid);
                    bundle.putString("bookid", bookId);
                    bundle.putString("title", title);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    pauseVideoIfNeeded();
                    return true;
                }
                if (decodeUrl.startsWith("newtab")) {
                    decodeUrl.replaceFirst("newtab", "http");
                    String newUrl = "http" + decodeUrl.substring(6);
                    if (version >= Build.VERSION_CODES.HONEYCOMB)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Intent intent1 = new Intent();
                    intent1.putExtra("backname", "原文");
                    String decodetmp = newUrl.substring(newUrl.indexOf("id=") + 3);
                    int ampIndex = decodetmp.indexOf("&");
                    intent1.putExtra("articleID", ampIndex >= 0 ? decodetmp.substring(0, ampIndex) : decodetmp);
                    intent1.putExtra("articleTitle", articleTitle);
                    intent1.putExtra("type", articleType);
                    launchIntent(intent1, articleType);
                    pauseVideoIfNeeded();
                    return true;
                }
                if (decodeUrl.startsWith("http://lib.wap.news.example/ipj/showmvsrc|")) {
                    // 将剩下的URL转给media play,进行播放。
                    String goURL = decodeUrl.substring(decodeUrl.indexOf('|') + 1);
                    // showmvsrc links hand the URL after '|' to an outside viewer, with its width
                    // and height query values replaced by AppPaths.counter and
                    // AppPaths.maxCounter.
                    String wantedWxH = "width=" + AppPaths.counter + "&height=" + AppPaths.maxCounter;
                    String URL = goURL.replaceFirst("width=\\d{1,4}&height=\\d{1,4}", wantedWxH);
                    Uri uri = Uri.parse(URL);
                    Intent inte = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(inte);
                    pauseVideoIfNeeded();
                    return true;
                }

                // 视频播放
                if (decodeUrl.startsWith("app://H5ToNative/video/") && !isReady) {
                    // H5 video links carry URL-encoded JSON after the prefix; video_id sets
                    // videoId and video_url starts native playback. While isReady is set this
                    // branch is skipped and the link ends at the final return.
                    String prefix=decodeUrl.replace("app://H5ToNative/video/", "");
                    if(StringUtils.isNotEmpty(prefix)) {
                        try {
                            String jsonUrl = URLDecoder.decode(prefix, "UTF-8");
                            JSONObject object=new JSONObject(jsonUrl);
                            if(object.has("video_id")){
                                videoId=object.optString("video_id");
                            }
                            if(object.has("video_url")){
                                videoUrl=object.optString("video_url");
                                showVideo2(true);
                            }

                        } catch (Exception e) {}
                    }
                    return true;
                }

                if (decodeUrl.startsWith("video://") && !isReady) {
                    // 将剩下的URL转给media play,进行播放。
                    String goURL = decodeUrl.replace("video://", "");
                    String wantedWxH = "width=" + AppPaths.counter / 2 + "&height=" + AppPaths.maxCounter / 2;
                    String URL = goURL.replaceFirst("width=\\d{1,4}&height=\\d{1,4}", wantedWxH);
                    URL = URL.replace("http//", "http://");
                    URL = URL.replace("https//", "https://");
                    videoUrl = URL;
                    showVideo2(true);
                    return true;
                }

                if (decodeUrl.startsWith("app://videos/")) {
                    if (version >= Build.VERSION_CODES.HONEYCOMB)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    String ID = decodeUrl.replace("app://videos/", "");
                    Intent intent1 = new Intent();
                    intent1.putExtra("articleID", ID);
                    intent1.putExtra("articleTitle", "");
                    intent1.putExtra("articleDate", "");
                    intent1.putExtra("articleCont", "");
                    intent1.putExtra("backname", "");
                    intent1.putExtra("type", "9");
                    intent1.putExtra("videoOrSubject", 4);
                    launchIntent(intent1, "9");
                    pauseVideoIfNeeded();
                }

                if (decodeUrl.startsWith("app://video/")) {
                    if (version >= Build.VERSION_CODES.HONEYCOMB)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    String[] args = decodeUrl.split("/");
                    if (args != null && args.length >= 4) {
                        String ID = args[3];
                        String product_id = null;
                        if (args.length >= 5) {
                            product_id = args[4];
                        }
                        Intent intent1 = new Intent();
                        intent1.putExtra("articleID", ID);
                        intent1.putExtra("articleTitle", "");
                        intent1.putExtra("articleDate", "");
                        intent1.putExtra("articleCont", "");
                        intent1.putExtra("backname", "");
                        intent1.putExtra("type", "9");
                        if (!TextUtils.isEmpty(product_id)) {
                            intent1.putExtra("product_id", product_id);
                        }
                        launchIntent(intent1, "9");
                        pauseVideoIfNeeded();
                        reportShareDetail("Test_Class_Id", ID);
                    }
                }
                if (decodeUrl.startsWith("app://topicmore/")) {

                    if (version >= Build.VERSION_CODES.HONEYCOMB)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    decodeUrl = decodeUrl.replace("app://topicmore/", "");
                    String args[] = decodeUrl.split("/");
                    Intent intent1 = new Intent();
                    intent1.putExtra("articleID", args[0]);
                    intent1.putExtra("articleTitle", "");
                    intent1.putExtra("articleDate", "");
                    intent1.putExtra("articleCont", "");
                    intent1.putExtra("backname", "");
                    intent1.putExtra("type", "2");

                    try {
                        int videoOrSubject = Integer.parseInt(args[1]);
                        intent1.putExtra("videoOrSubject", videoOrSubject);
                    } catch (NumberFormatException e) {
                        intent1.putExtra("videoOrSubject", 0);
                    }
                    launchIntent(intent1, "2");
                    pauseVideoIfNeeded();
                }
                // The more-comments link opens the comment list with the same extras as the more
                // button.
                if (decodeUrl.equals("http://lib.wap.news.example/commentMore")) {
                    if (version >= Build.VERSION_CODES.HONEYCOMB)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Intent intent1 = new Intent(NewsContentActivity.this, NewsCommentActivity.class);
                    intent1.putExtra("articleID", articleId);
                    intent1.putExtra("pcClassId", classId);
                    intent1.putExtra("articleTitle", articleTitle);
                    intent1.putExtra("backname", "原文");
                    intent1.putExtra("fromquanwang", fromQuanwang);
                    intent1.putExtra("conmmentNums", commentCount);
                    startActivity(intent1);
                    pauseVideoIfNeeded();
                    reportExitStat();
                    return true;
                }

                // newDocId|{文章id}|{标题}
                if (decodeUrl.contains("newDocId|")) {
                    // The id sits between the first and second '|'. Types "7" and "8" open it in a
                    // new screen with the text after the second '|' as title; other types reload
                    // this screen with the new id through loadArticle.
                    String rest = decodeUrl.substring(decodeUrl.indexOf('|') + 1);
                    articleId = rest.substring(0, rest.indexOf('|'));
                    if(isVideoType()){
                        articleTitle = rest.substring(rest.indexOf("|") + 1);
                        openArticleWithPage();
                    }else {
                        loadArticle();
                    }

                    return true;
                }

                // relPro links carry product id, subcategory id and name, each ended by '|'; the
                // name goes through urlDecode so its UTF-8 bytes become text.
                if (decodeUrl.startsWith("http://lib.wap.news.example/relPro|")) {
                    String rest = decodeUrl.substring(decodeUrl.indexOf('|') + 1);
                    String proId = rest.substring(0, rest.indexOf('|'));
                    rest = rest.substring(rest.indexOf('|') + 1);
                    String subcateId = rest.substring(0, rest.indexOf('|'));
                    rest = rest.substring(rest.indexOf('|') + 1);
                    String productName = rest.substring(0, rest.indexOf('|'));
                    productName = urlDecode(productName);

                    ProductPlain plain = new ProductPlain();
                    plain.setProID(proId);
                    plain.setSubcateID(subcateId);
                    plain.setName(productName);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra_data", plain);
                    bundle.putBoolean("intent_extra_data_ismore_product", false);
                    ARouter.getInstance().build("/product/newDetail")
                            .withBundle("bundle", bundle)
                            .navigation();
                    pauseVideoIfNeeded();
                    return true;
                }

                // The page's web login link opens the comment input instead.
                if (decodeUrl.startsWith("http://service.news.example/user/login_m.php")) {
                    showCommentInput();
                    return true;
                }
                // login links name a JavaScript callback three characters after "js"; example:
                // "login?js=onLogin" gives "onLogin". A logged-in user gets it called at once with
                // (true, id, session); otherwise login opens with request code 1 and
                // onActivityResult calls it.
                if (decodeUrl.startsWith("login")) {
                    jsCallback = decodeUrl.substring(decodeUrl.indexOf("js") + 3);
                    if (!LoginHelper.isLoggedIn()) {
                        LoginHelper.launchLoginForResult(NewsContentActivity.this, 1);
                        pauseVideoIfNeeded();
                    } else {
                        String usrID = UserInfoStore.getUserId();
                        String sessionID = UserInfoStore.getSsid();
                        String js = "javascript:" + jsCallback + "(true,'" + usrID + "','" + sessionID + "');";
                        webView.loadUrl(js);
                    }
                    return true;
                }
                // 评论数量更新
                if (decodeUrl.startsWith("comment://")) {
                    // Comment-count requests go through handleUrlPath, which may park them until
                    // the page finishes loading.
                    handleUrlPath(decodeUrl);
                    return true;
                }

                if (decodeUrl.startsWith("app://comments/hot")) {// 打开热评
                    String[] args = decodeUrl.split("/");
                    if (version >= Build.VERSION_CODES.HONEYCOMB)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Intent commentIntent = new Intent(NewsContentActivity.this, NewsCommentActivity.class);
                    if (args[4].startsWith("w"))
                        commentIntent.putExtra("fromquanwang", true);
                    commentIntent.putExtra("articleID", args[4]);
                    commentIntent.putExtra("pcClassId", classId);
                    commentIntent.putExtra("articleTitle", articleTitle);
                    commentIntent.putExtra("backname", "原文");
                    commentIntent.putExtra("conmmentNums", commentCount);
                    commentIntent.putExtra("hot", "1");
                    startActivity(commentIntent);
                    pauseVideoIfNeeded();
                    reportExitStat();
                    return true;
                }
                if (decodeUrl.startsWith("app://comments")) {
                    //评论列表页入口 app://comments/{articleID}
                    String[] args = decodeUrl.split("/");
                    if (version >= Build.VERSION_CODES.HONEYCOMB)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Intent commentIntent = new Intent(NewsContentActivity.this, NewsCommentActivity.class);
                    if (args[3].startsWith("w"))
                        commentIntent.putExtra("fromquanwang", true);
                    commentIntent.putExtra("articleID", args[3]);
                    commentIntent.putExtra("pcClassId", classId);
                    commentIntent.putExtra("articleTitle", articleTitle);
                    commentIntent.putExtra("backname", "原文");
                    commentIntent.putExtra("conmmentNums", commentCount);
                    startActivity(commentIntent);
                    pauseVideoIfNeeded();
                    reportExitStat();
                    return true;
                }

                if (decodeUrl.startsWith("app://share/")) {// 打开分享
                    // ShareTask receives this article's id and the optional type at index 4.
                    String[] args = decodeUrl.split("/");
                    String id = args[3];
                    String type = null;
                    if (args.length == 5)
                        type = args[4];
                    new ShareTask(NewsContentActivity.this, articleId, type).execute();
                    return true;
                }
                // 针对直播的webView评论
                if (decodeUrl.startsWith("app://livecomment")) {
                    // Live comment links open the live article screen for request 111;
                    // onActivityResult then reloads the page's comments for the bid it returns.
                    String args[] = decodeUrl.split("/");
                    String bid = null;
                    if (args.length >= 5)
                        bid = args[4];
                    if (version >= Build.VERSION_CODES.HONEYCOMB)
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Intent intent3 = new Intent();
                    intent3.putExtra("articleID", args[3]);
                    intent3.putExtra("bid", bid);
                    intent3.putExtra("articleTitle", articleTitle);
                    intent3.putExtra("backname", "");
                    intent3.putExtra("type", "5");
                    intent3.putExtra("videoOrSubject", 5);
                    NewsNavigator.startNewsDetailForResult(NewsContentActivity.this, intent3, "5", 111);
                    pauseVideoIfNeeded();
                    return true;
                }
                // 老直播的评论
                if (decodeUrl.startsWith("livecomment")) {
                    // Old live comment links keep the comment id at index 3 in bid, hide the video
                    // frame and open the input, so the reply goes to that comment.
                    String args[] = decodeUrl.split("/");
                    bid = args[3];
                    setBottomBarVisible(false);
                    showCommentInput();

                    return true;
                }

                if (decodeUrl.startsWith("bib://")) {
                    try {
                        decodeUrl = URLDecoder.decode(decodeUrl);
                        Intent intent4 = new Intent();
                        decodeUrl = decodeUrl.replace("bib://", "");
                        decodeUrl = decodeUrl.replace("http//", "http://");
                        decodeUrl = decodeUrl.replace("https//", "https://");
                        decodeUrl = decodeUrl.startsWith("http://") || decodeUrl.startsWith("https://") ? decodeUrl : "http://" + decodeUrl;
                        intent4.putExtra("url", decodeUrl);
                        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                            intent4.putExtra("pic_url", shareConstructor.getNormalModel().getPicUrl());
                        }
                        if (WebViewUtils.isOpenInNewPage(decodeUrl)) {
                            intent4.setClass(NewsContentActivity.this, XBWebViewActivity.class);
                        } else {
                            intent4.setClass(NewsContentActivity.this, MyWebActivity.class);
                        }
                        startActivity(intent4);
                        pauseVideoIfNeeded();
                        return true;
                    } catch (Exception e) {
                    }
                }
                // 部分直播视频需要转向外部播放器播放。
                if (decodeUrl.startsWith("external://")) {
                    try {
                        // 首先做decode操作。
                        decodeUrl = URLDecoder.decode(decodeUrl);
                        decodeUrl = decodeUrl.replace("external://", "");
                        String goURL = decodeUrl.replace("http//", "http://");
                        goURL = goURL.replace("https//", "https://");
                        pauseVideoIfNeeded();
                        if (goURL.contains(".mp4")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(goURL), "video/* ");
                            startActivity(intent);
                        } else {
                            // 将剩下的URL转给media play,进行播放。
                            String wantedWxH = "width=" + AppPaths.counter + "&height=" + AppPaths.maxCounter;
                            String URL = goURL.replaceFirst("width=\\d{1,4}&height=\\d{1,4}", wantedWxH);
                            Uri uri = Uri.parse(URL);
                            Intent inte = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(inte);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                // 其它链接跳转
                if (decodeUrl.startsWith("http://") || decodeUrl.startsWith("https://")) {
                    try {
                        decodeUrl = URLDecoder.decode(decodeUrl);
                        Intent intent = new Intent();
                        decodeUrl = decodeUrl.replace("http//", "http://");
                        decodeUrl = decodeUrl.replace("https//", "https://");
                        intent.putExtra("url", decodeUrl);
                        //分享的图片
                        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                            intent.putExtra("pic_url", shareConstructor.getNormalModel().getPicUrl());
                        }
                        intent.putExtra("textLength", 20);
                        if (WebViewUtils.isOpenInNewPage(decodeUrl)) {
                            intent.setClass(NewsContentActivity.this, XBWebViewActivity.class);
                        } else {
                            intent.setClass(NewsContentActivity.this, MyWebActivity.class);
                        }
                        startActivity(intent);
                        pauseVideoIfNeeded();
                        return true;
                    } catch (Exception e) {
                    }
                }

                // Navigation-bar data is JSON after the prefix: media name and logo fill the
                // header, the logo's top and bottom positions become scrollThreshold and
                // lastScrollY in pixels, and isSub sets isFollowed. Example: a top of 100 at
                // density 3 gives a threshold of 300.
                if (decodeUrl.startsWith("app://navigationBarData/media/subscribe/")) {
                    String js = decodeUrl.replace("app://navigationBarData/media/subscribe/", "");
                    if (StringUtils.isNotEmpty(js)) {
                        try {
                            JSONObject object = new JSONObject(js);
                            String name = object.optString("mediaName");
                            String icon = object.optString("mediaLogo");
                            String isSub = "";
                            float density = DensityUtils.getDensity();
                            if (object.has("mediaLogoTopToWebViewTop")) {
                                scrollThreshold = object.optInt("mediaLogoTopToWebViewTop");
                                scrollThreshold *= density;

                            }
                            if (object.has("mediaLogoBottomToWebViewTop")) {
                                lastScrollY = object.optInt("mediaLogoBottomToWebViewTop");
                                lastScrollY *= density;
                            }
                            if (object.has("isSub")) {
                                isSub = object.optString("isSub");
                                if (StringUtils.isNotEmpty(isSub)) {
                                    if (isSub.equals("1")) {
                                        isFollowed = true;
                                    }else if(isSub.equals("0")){
                                        isFollowed = false;
                                    }
                                }
                            }
                            bindArticleHeader(name, icon, isSub);
                        } catch (Exception e) {
                        }
                    }
                    return true;
                }

                // Follow links are {state}/{name}/{pic}. Without a session, follows are kept in
                // SubscribePrefs and a follow may open the sync dialog once or the success dialog
                // when SubscribePrefs allows. The state is then drawn, posted as a SubscribeItem
                // on EventBus so other screens update, and reported.
                if (decodeUrl.startsWith("app://media/subscribe")) {
                    //媒体订阅
                    String urls = decodeUrl.replace("app://media/subscribe/", "");
                    String[] data = urls.split("/");
                    if (data.length >= 3) {
                        String isFollow = data[0];
                        String mediaName = data[1];
                        String mediaPic = data[2];
                        boolean isLogin = !TextUtils.isEmpty(UserInfoStore.getSsid());
                        if (!isLogin) {
                            if (isFollow.equals("1")) {
                                SubscribePrefs.addSubscribe(mediaName, mediaPic);
                                if(SubscribePrefs.shouldShowSyncSubscribeDialog()){
                                    startActivity(new Intent(getApplicationContext(), SynSubscribeDialog.class));
                                    SubscribePrefs.disableSyncSubscribeDialog();
                                }else if(SubscribePrefs.shouldShowSubscribeSuccessDialog()){
                                    startActivity(new Intent(NewsContentActivity.this, AddSubscribeSucessDialog.class));
                                    SubscribePrefs.markSubscribeDialogShownToday();
                                }

                            }else if(isFollow.equals("0")){
                                SubscribePrefs.removeSubscribe(mediaName, mediaPic);
                            }
                        }
                        updateSubscribeState(isFollow);
                        SubscribeItem item = new SubscribeItem();
                        item.setAuthorName(mediaName);
                        item.setLinkUrl(mediaPic);
                        if (isFollow.equals("1")) {
                            isFollowed = true;
                            item.setSubscribed(true);
                        }else if(isFollow.equals("0")){
                            isFollowed = false;
                            item.setSubscribed(false);
                        }
                        EventBus.getDefault().post(item);
                        reportTimeStat();
                    }
                    return true;
                }
                // Media home links are {id}/{type}; when this screen was opened from that same
                // media's home page it finishes and returns there instead of stacking another
                // copy.
                if (decodeUrl.startsWith("app://mediahomepage")) {
                    //app://mediahomepage/{id}/{type}
                    String urls = decodeUrl.replace("app://mediahomepage/", "");
                    String[] data = urls.split("/");
                    String id = "";
                    String mediaType = "1";
                    if (data.length >= 2) {
                        id = data[0];
                        mediaType = data[1];
                    }
                    if (id.equals(mediaId) && !TextUtils.isEmpty(keyFrom) && keyFrom.equals(HomePageMediaNewsListActivity.class.getSimpleName())) {
                        finish();
                    } else {
                        Intent intent = new Intent(NewsContentActivity.this, HomePageMediaNewsListActivity.class);
                        intent.putExtra("media_id", id);
                        intent.putExtra("media_type", mediaType);
                        startActivity(intent);
                        pauseVideoIfNeeded();
                    }
                    return true;
                }
                if (decodeUrl.startsWith("toast://")) {
                    String msg = URLDecoder.decode(decodeUrl.replace("toast://",""));
                    Toast.makeText(NewsContentActivity.this, msg,Toast.LENGTH_SHORT).show();
                    return true;
                }
                // Comment side "0" or "1" at index 4 sets the topic comment hint; any other
                // non-empty value clears it.
                if (decodeUrl.startsWith("app://newscontent/commentdesc")) {
                    String data[] = decodeUrl.split("/");
                    if (data.length >= 5) {
                        String commentSide = data[4];
                        if (!TextUtils.isEmpty(commentSide)) {
                            String content = "";
                            if (commentSide.equals("0")) {
                                content = "你已支持了红方，这一刻的观点…";
                            } else if (commentSide.equals("1")) {
                                content = "你已支持了蓝方，这一刻的观点…";
                            }
                            TextView hint = findViewById(R.id.topic_showReText);
                            hint.setHint(content);
                        }
                    }
                    return true;
                }
                // The share mode at index 4 goes to shareArticle.
                if (decodeUrl.startsWith("app://newscontent/share/")) {

                    String data[] = decodeUrl.split("/");
                    if (data.length >= 5) {
                        String mode = data[4];
                        if (!TextUtils.isEmpty(mode)) {
                            shareArticle(mode);
                        }
                    }
                    return true;
                }

                // User home links carry the user id at index 3.
                if (decodeUrl.startsWith("app://userhome/")) {
                    String data[] = decodeUrl.split("/");
                    if (data.length >= 4) {
                        String userId = data[3];
                        PersonalMainHomeActivity.launch(NewsContentActivity.this, userId);
                        pauseVideoIfNeeded();
                    }
                    //app://userhome/{数字ID}

                    return true;
                }
                // jumptarget links are /{id}/{type}/{title}[/{live}[/{url}]] from index 4; the URL
                // is the rest of the string from index 8, keeping its slashes. Type "6" opens a
                // gallery, "18" the in-app browser with that URL, and other types the article
                // screen.
                if (decodeUrl.startsWith("app://newscontent/jumptarget/")) {
                    String arg[] = decodeUrl.split("/");
                    if (arg.length >= 7) {
                        String id = arg[4];
                        String type = arg[5];
                        String title = arg[6];
                        String bLive = null;
                        if (arg.length == 8) {
                            bLive = arg[7];
                        }
                        String jumpUrl = "";
                        if (arg.length >= 9) {
                            bLive = arg[7];
                            jumpUrl = decodeUrl.substring(decodeUrl.indexOf(arg[8]));
                        }


                        Intent intent = new Intent();
                        intent.putExtra("articleID", id);
                        intent.putExtra("articleTitle", title);
                        intent.putExtra("type", type);
                        if (type.equals("6")) {
                            intent = new Intent();
                            if (Integer.valueOf(android.os.Build.VERSION.SDK) > 4) {
                                PicTourLauncher.openGalleryByIds(id, title, jumpUrl, "1", NewsContentActivity.this);
                            }
                        } else if (type.equals("18")) {
                            intent.setClass(NewsContentActivity.this, MyWebActivity.class);
                            intent.putExtra("url", jumpUrl);
                            intent.putExtra("textLength", 20);
                            startActivity(intent);
                        } else {
                            launchIntent(intent, type);
                        }
                        pauseVideoIfNeeded();
                    }
                    //app://newscontent/jumptarget/{文章数字ID}/{文章type}/{文章标题}/{caninterplate}

                    return true;
                }
                if (decodeUrl.startsWith("app://topicArticleShare")) {
                    int index = decodeUrl.indexOf("http://");
                    if (index < 0) {
                        index = decodeUrl.indexOf("https://");
                    }
                    String firstUrl = index >= 0 ? decodeUrl.substring(index, decodeUrl.length()) : "";
                    shareAsPicture(firstUrl);
                    return true;
                }
                // Channel list links are swallowed.
                if (decodeUrl.startsWith("app://channel-list")) {
                    return true;
                }
                //app://medaldetail/{勋章的Id}
                if (decodeUrl.startsWith("app://medaldetail")) {
                    // The medal page needs login; without it the login screen opens instead.
                    if (LoginHelper.isLoggedIn()) {
                        Intent intent = new Intent(NewsContentActivity.this, MyWebActivity.class);
                        intent.putExtra("url", "http://direct.wap.news.example/bbs/myMedal.php?&v=2.0&vs=502");
                        intent.putExtra("textLength", 20);
                        startActivity(intent);
                    } else {
                        LoginHelper.launchLogin(NewsContentActivity.this);
                    }
                    pauseVideoIfNeeded();
                    return true;
                }

                // This link opens the assemble configuration screen.
                if (decodeUrl.startsWith("newsapp://cuanji.example/")) {
                    startActivity(new Intent(NewsContentActivity.this, PriceAssembleConfigActivity.class));
                    pauseVideoIfNeeded();
                    return true;
                }

                //商品跳转 app://product/{商品ID}/{节点}
                if (decodeUrl.startsWith("app://product/")) {

                    // Index 3 is the product id and index 4 the optional subcategory id; absent
                    // ones stay null.
                    String[] params = decodeUrl.split("/");
                    String proId = null;
                    String subCateId = null;
                    if (params.length > 3) {
                        proId = params[3];
                    }
                    if (params.length > 4) {
                        subCateId = params[4];
                    }
                    ProductPlain plain = new ProductPlain();
                    plain.setProID(proId);
                    plain.setSubcateID(subCateId);
                    plain.setName("");
                    plain.setPic("");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra_data", plain);
                    bundle.putBoolean("intent_extra_data_ismore_product", false);
                    ARouter.getInstance().build("/product/newDetail")
                            .withBundle("bundle", bundle)
                            .navigation();
                    pauseVideoIfNeeded();
                    return true;
                }
                // 商品详情页 app://product-detail/{proid}
                // 商品详情页 跳转到评论列表tab app://product-detail/{proid}/review
                if (decodeUrl.startsWith("app://product-detail/")) {
                    // product-detail/{id} opens the product; a second piece "review" opens its
                    // review tab, and three or more pieces are ignored.
                    String productId = decodeUrl.replace("app://product-detail/", "");
                    if (!TextUtils.isEmpty(productId)) {
                        String[] data = productId.split("/");
                        if (data == null || data.length <= 0)
                            return true;
                        boolean hasData = true;
                        boolean isListPageJump = false;
                        switch (data.length) {
                            case 1:
                                hasData = true;
                                break;
                            case 2:
                                hasData = true;
                                if (data[1].equals("review")) {
                                    isListPageJump = true;
                                }
                                break;
                            default:
                                hasData = false;
                                break;
                        }

                        if (!hasData)
                            return true;

                        productId = data[0];
                        ProductPlain plain = new ProductPlain();
                        plain.setProID(productId);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_extra_data", plain);
                        bundle.putBoolean("intent_extra_data_ismore_product", false);
                        bundle.putBoolean("intent_extra_data_start_review_page", isListPageJump);
                        ARouter.getInstance().build("/product/newDetail")
                                .withBundle("bundle", bundle)
                                .navigation();
                        pauseVideoIfNeeded();

                        MobclickAgent.onEvent(NewsContentActivity.this, "wz_product_intent");
                    }

                    return true;
                }
                //搜索页面跳转H5跳转
                if (decodeUrl.startsWith("app://search/")){
                    // Search links open search with the rest as keyword; an empty keyword does
                    // nothing.
                    String searchKey=decodeUrl.replace("app://search/","");
                    if(!TextUtils.isEmpty(searchKey)){
                        SearchMainActivity.startSearchAuto(NewsContentActivity.this,searchKey,true,"");
                        pauseVideoIfNeeded();
                    }
                }
                // Unmatched URLs are swallowed too.
                return true;
            }
        });
        webSettings.setCacheMode(WebSettings.LOAD_NORMAL);

        // The detector sees every touch on the page, for the horizontal swipe to comments in
        // GestureHandler.
        final GestureDetector detector = new GestureDetector(this, new GestureHandler());
        webView.setOnTouchListener(new View.OnTouchListener() {// 点webview的时候，键盘消失。
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Any touch on the page hides the keyboard.
                View view = getCurrentFocus();
                if (inputMethodManager != null && view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Direction comes from raw Y: a finger moving up (smaller Y) is SCROLL_UP, which
                // shrinks the player; ACTION_DOWN only records the start point.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (event.getRawY() - lastTouchY < 0) {
                            scrollDirection = ScrollDirection.SCROLL_UP;
                        } else {
                            scrollDirection = ScrollDirection.SCROLL_DOWN;
                        }
                        lastTouchY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = event.getRawY();
                        break;
                    default:
                        break;
                }
                // The detector's result is returned, so a recognized swipe consumes the touch and
                // the WebView does not handle that event.
                return detector.onTouchEvent(event);
            }

        });
        // Each scroll updates the header fade, the deepest offset used for reading depth, and the
        // player size.
        webView.setOnScrollChangedCallback(new NestedScrollWebView.ScrollChangedCallback() {
            @Override
            public void onScrollChanged2(int l, int t) {
                updateHeadAlpha(t);
                if (t > maxScrollY)
                    maxScrollY = t;
                scrollVideoLayout(t);

            }
        });
    }
    public static final String KEY_FROM = "key_from";
    protected String contentType;
    private TextView headTitleView;
    TextView replyTextView;
    private RelativeLayout headLayout;

    /**
     * True between onResume and onPause; collect events from the bottom reply bar act only then.
     */
    private boolean canCollect;

    /**
     * Set when the topic comment button sent the user to login; onActivityResult then opens the
     * topic reply screen for type "21".
     */
    private boolean needLogin = false;
    private String postTitle;
    public MAppliction app;
    String currentPlayURL = "";

    /**
     * Reads "night_mode" from the "Settings" preferences; 1 means night.
     */
    private boolean isNightMode() {
        return getSharedPreferences("Settings", MODE_PRIVATE).getInt("night_mode", 0) == 1;
    }

    /**
     * Ids starting with "o" are outer articles; a null id is printed and counts as not outer.
     */
    private boolean isOuterArticle() {
        try {
            ShareChecks.checkNotNull(articleId);
            return articleId.startsWith("o");
        } catch (ShareException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Posted to the main thread because the JavaScript bridge calls it from another thread; a
     * dialog already showing is not doubled, and the new one can be cancelled with Back.
     */
    final void showProgressDialog() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = ProgressDialog.show(NewsContentActivity.this, null, getString(R.string.wait));
                        progressDialog.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Types "7" and "8": these pages hide the comment bars and open linked articles in new
     * screens.
     */
    private boolean isVideoType() {
        return articleType != null && (articleType.equals("7") || articleType.equals("8"));
    }

    /**
     * Type "9", the type that gets the native player frame and the long-video statistics in this
     * screen.
     */
    final boolean isSpecialType() {
        if (StringUtils.isNotEmpty(articleType)) {
            return articleType.equals("9");
        }
        return false;
    }

    /**
     * Delegates to NewsNavigator.startNewsDetail, passing the article type as from.
     */
    private void launchIntent(Intent intent, String from) {
        NewsNavigator.startNewsDetail(this, intent, from);
    }

    /**
     * Loads the article URL into the WebView. It is called from ArticleLoadTask's background
     * thread, so each WebView call is posted to the main thread and skipped when finishing.
     * Offline on API above 10 it looks for a saved web archive: the exact hash file, then any file
     * whose path starts with that name, else the plain URL.
     */
    private void loadArticleContent(final String url) {
        if (!NetworkUtil.isNetworkAvailable(context) && sdkVersion > 10) {
            isArchiveEnabled = false;
            final String archiveFileName = ImageFileUtils.getZolDirectory() + HashUtil.hash(url) + ".webarchivexml";
            File file = new File(archiveFileName);
            if (file.exists()) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }

                        String path = ImageFileUtils.getZolDirectory() + File.separator + HashUtil.hash(url) + ".webarchivexml";
                        webView.loadUrl("file://" + path);
                    }
                });
                return;
            }

            // 找到指定文章匹配的离线数据
            String matchedFilePath = null;
            File articleFile = new File(ImageFileUtils.getZolDirectory());
            if (articleFile.exists()) {
                File[] files = articleFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    String fileName = files[i].getAbsolutePath();
                    if (fileName.startsWith(archiveFileName)) {
                        matchedFilePath = fileName;
                        break;
                    }
                }
            }

            if (matchedFilePath != null) {
                final String filePath = matchedFilePath;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }

                        String path = ImageFileUtils.getZolDirectory() + File.separator + HashUtil.hash(url) + ".webarchivexml";
                        webView.loadUrl("file://" + filePath);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }

                        webView.loadUrl(url);
                    }
                });
            }
        } else {
            // Online, the server answer is JSON whose Base64 "content" is the page HTML; an empty
            // content, absent key, bad JSON or request error loads the URL with "&isNotBase64=1"
            // instead.
            isArchiveEnabled = true;
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    // currentUrl is only set on this online path, so a copy-URL share offline
                    // keeps the stored link.
                    currentUrl = url;
                    final String url2 = url + "&isNotBase64=1";
                    try {
                        NetContent.getStringWithPv(url, new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {

                                if (StringUtils.isNotEmpty(response)) {
                                    try {
                                        JsonObject json = new JsonObject(response);
                                        if (json.has("content")) {
                                            String content = json.getString("content");
                                            if (StringUtils.isNotEmpty(content)) {
                                                // The decoded HTML is loaded with no base URL.
                                                String data = new String(Base64.decode(content.getBytes(), Base64.DEFAULT));
                                                webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                                            } else {
                                                webView.loadUrl(url2);
                                            }
                                        } else {
                                            //读取失败
                                            webView.loadUrl(url2);
                                        }
                                    } catch (Exception e) {
                                        //读取失败
                                        webView.loadUrl(url2);
                                    }
                                } else {
                                    webView.loadUrl(url2);
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                webView.loadUrl(url2);
                            }
                        });
                    } catch (Exception e) {
                        webView.loadUrl(url2);
                    }
                }
            });
        }
    }

    /**
     * Fetches the video's product ad; when all four fields are present the player shows it as a
     * recommendation, and the fields also go to full screen. An answer without a "data" object
     * ends in the caught exception.
     */
    private void loadVideoAd() {
        NetContent.getStringWithPv(NewsAccessor.getVideoNewsContentAdsUrl(articleId), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (StringUtils.isNotEmpty(response)) {
                    try {
                        JSONObject jsdata = new JSONObject(response);
                        JSONObject data = jsdata.optJSONObject("data");
                        if (data.has("videoAdName")) {
                            videoAdName = data.optString("videoAdName");
                        }
                        if (data.has("videoAdPrice")) {
                            videoAdPrice = data.optString("videoAdPrice");
                        }
                        if (data.has("videoAdUrl")) {
                            videoAdUrl = data.optString("videoAdUrl");
                        }
                        if (data.has("videoAdImage")) {
                            videoAdImage = data.optString("videoAdImage");
                        }
                        if (videoPlayer != null) {
                            if (StringUtils.isNotEmpty(videoAdName) &&
                                    StringUtils.isNotEmpty(videoAdPrice) &&
                                    StringUtils.isNotEmpty(videoAdUrl) &&
                                    StringUtils.isNotEmpty(videoAdImage)) {
                                videoPlayer.showRecommendProduct(videoAdImage, videoAdName, videoAdPrice, videoAdUrl);
                            }
                        }
                    } catch (Exception e) {

                    }

                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * 新闻详情统计
     */
    private void reportArticleStat(String channelId, String channelName) {
        // Reports the article open with list name "app_recommend" for channel "0" and
        // "index_channel" otherwise, the page type from articleType's code ("outer_article" for
        // "o" ids), and list type and channel name from a NewsClassItem built from the arguments.
        // A non-numeric articleType stops it inside the caught exception.
        try {
            String pageType = StatisticsHelper.getArticleTypeByCode(Integer.valueOf(articleType));
            if (isOuterArticle()) {
                pageType = "outer_article";
            }
            String listName = channelId.equals("0") ? "app_recommend" : "index_channel";

            NewsClassItem item = new NewsClassItem();
            item.setId(channelId);
            item.setName(channelName);

            String contentType = StatisticsHelper.getListType(item);
            String recommendChannelName = StatisticsHelper.getRecommendChannelName(item);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from_article_id", articleId);

            // 记录阅读文章
            StatisticsReporter.reportArticleEvent(classId, pageType, "channel", "", startTime,computePageNumber(),
                    listName, contentType, recommendChannelName,jsonObject);

        } catch (Exception e) {
        }

    }

    /**
     * Opens the menu with the share targets plus five actions: collect (icon by isFavorite), font
     * size, day or night mode (label and icon by the current mode), no pictures on mobile data,
     * and content correction. Each action sends its MobclickAgent event before its handler;
     * collect goes through the login check.
     */
    private void showMenu() {
        if (!checkShareModel()) {
            ToastUtils.showLongToastRes(this, R.string.um_share_toast);
            return;
        }

        int textIcon = R.drawable.icon_menu_font_size;
        int photoModeIcon;

        photoModeIcon = isNightMode() ? R.drawable.icon_menu_day_mode : R.drawable.icon_menu_night_mode;
        String nightModeText = (isNightMode() ? "日" : "夜") + "间模式";


        ArrayList<MenuItem> menuItems = new ArrayList<>(5);

        menuItems.add(new MenuItem(isFavorite ? R.drawable.icon_menu_un_collect : R.drawable.icon_menu_collect, "收藏", MenuType.COLLECT));
        menuItems.add(new MenuItem(textIcon, "字号设置", MenuType.SET_FONT_SIZE));
        menuItems.add(new MenuItem(photoModeIcon, nightModeText, MenuType.NIGHT_MODE));
        menuItems.add(new MenuItem(R.drawable.icon_menu_no_picture_mode, "流量无图", MenuType.NO_TRAFFIC));
        menuItems.add(new MenuItem(R.drawable.icon_menu_article_correction, "内容纠错", MenuType.CONTENT_CORRECTION));

        // Cleared so the next onPause does not pause the WebView.
        isCommentOpen = false;
        MenuShareLauncher.create(this)
                .setShareData(shareConstructor.getNormalModel(), shareConstructor.getAppletModel())
                .setMenuItems(menuItems)
                .setDialog(new Showable() {
                    @Override
                    public void show() {
                        reportShowStat();
                    }
                })
                .setMenuCallback(new ValueCallback2<MenuType>() {
                    @Override
                    public void accept(MenuType value) {
                        if (value == MenuType.NIGHT_MODE) {
                            MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_nightmode");
                            reportLeaveStat();
                            toggleNightMode();
                        } else if (value == MenuType.NO_TRAFFIC) {
                            MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_datasave");
                            togglePhotoShow();
                        } else if (value == MenuType.CONTENT_CORRECTION) {
                            MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_check");
                            openComplain();
                        } else if (value == MenuType.COLLECT) {
                            MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_favorite");
                            checkLoginAndPost();
                        } else if (value == MenuType.SET_FONT_SIZE) {
                            MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_textsize");
                            reportDetailStat();
                            openFontSizeSettings();
                        }

                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType value) {
                        reportShareStart(value);
                    }

                    @Override
                    public void share(ShareResult i) {
                        ShareResultNotifier.showShareResult(i);
                    }
                })
                .launch();
    }

    /**
     * Collect taps from the bottom reply bar act only while this screen is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickCollect(BottomReplyCollectEvent event) {
        if (canCollect) {
            checkLoginAndPost();
        }
    }

    /**
     * A mode change made elsewhere is applied to this screen's theme too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickMode(BottomReplyModeEvent event) {
        ThemeHelper.applyNightMode(this);
    }

    /**
     * The new font size goes to the page's setFontSize; runOnUiThread runs it at once, since
     * EventBus already delivers on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickSetFontSize(final BottomReplyFontEvent event) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    webView.evaluateJavascript("javascript:setFontSize(" + event.getFontSize() + ");", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    webView.loadUrl("javascript:setFontSize(" + event.getFontSize() + ");");
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Routes results: request 1 answers the page's login callback and may open the pending
        // topic reply; otherwise result code 2 answers the callback as logged in; otherwise
        // request 24 finishes a collect after login. Request 111 with a bid also reloads the
        // page's comments for it. JSONObject.quote turns ids into valid JavaScript string
        // literals.
        int sdkInt = Build.VERSION.SDK_INT;
        if (requestCode == 1) {
            // 发表评论的登录
            if (LoginHelper.isLoggedIn()) {
                String u_id = UserInfoStore.getUserId();
                String ssid = UserInfoStore.getSsid();

                if (sdkInt > 18) {
                    webView.evaluateJavascript("javascript:" + jsCallback + "(true," + JSONObject.quote(u_id) + "," + JSONObject.quote(ssid) + ");", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    webView.loadUrl("javascript:" + jsCallback + "(true," + JSONObject.quote(u_id) + "," + JSONObject.quote(ssid) + ");");
                }

                // Type "21" topic replies that waited for login open now, titled by postTitle when
                // replying to a comment, else by the article title.
                if (isType21() && needLogin) {
                    needLogin = false;
                    NewsTopicPostActivity.setReplyListener(createPostCallback());
                    Intent intent = new Intent(this, NewsTopicPostActivity.class);
                    intent.putExtra("docid", articleId);
                    intent.putExtra("replyId", replyId);
                    if (replyId != null && !replyId.equals("")) {
                        intent.putExtra("title", postTitle);
                    } else {
                        intent.putExtra("title", articleTitle);
                    }
                    intent.putExtra("allow_pic", "1");// 0;"不允许";1;"允许";"默认不允许";
                    startActivity(intent);
                    replyId = null;
                    postTitle = null;
                }
            } else {
                if (sdkInt > 18) {
                    webView.evaluateJavascript("javascript:" + jsCallback + "(false,'','');", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    webView.loadUrl("javascript:" + jsCallback + "(false,'','');");
                }
            }
        } else if (resultCode == 2) {
            String u_id = UserInfoStore.getUserId();
            String ssid = UserInfoStore.getSsid();

            if (sdkInt > 18) {
                webView.evaluateJavascript("javascript:" + jsCallback + "(true," + JSONObject.quote(u_id) + "," + JSONObject.quote(ssid) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

            } else {
                webView.loadUrl("javascript:" + jsCallback + "(true," + JSONObject.quote(u_id) + "," + JSONObject.quote(ssid) + ")");
            }
        } else if (requestCode == 24) {
            if (LoginHelper.isLoggedIn()) {
                toggleCollect();
            }
        }

        if (requestCode == 111 && data != null) {
            String bid = data.getStringExtra("bid");
            if (bid != null && bid.length() > 0) {
                if (sdkInt > 18) {
                    webView.evaluateJavascript("javascript:reloadComments(" + JSONObject.quote(bid) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });

                } else {
                    webView.loadUrl("javascript:reloadComments(" + JSONObject.quote(bid) + ")");
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void finish() {
        // The result is 10000 on every finish; when a live comment id is known it is returned so
        // the opener can refresh. The WebView cache is cleared each time.
        setResult(10000);
        webView.clearCache(true);
        if (!TextUtils.isEmpty(bid)) {
            Intent data = new Intent();
            data.putExtra("bid", bid);
            setResult(10000, data);
        }
        super.finish();
    }

    /**
     * Sets the context, application and main-thread handler the rest of the screen uses.
     */
    private void initComponents() {
        // These must run first: later steps post to handler and pass context to network and
        // statistics helpers.
        context = this;
        app = MAppliction.getInstance();
        handler = new Handler();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {

        // Order matters: initIntentData sets articleType before initViews and loadVideoContent
        // branch on it, initViews finds the frame loadVideoContent sizes, and initViews2 needs
        // keyboardLayout from initViews. collectTask is created here so it exists before any
        // collect tap.
        super.onCreate(savedInstanceState);
        super.setMobclickPath(true, "NewsContentActivity");

        // A player block left by another screen's onPause is lifted.
        VideoPlayerFacade.playbackBlocked = false;

        setContentView(R.layout.article_matter2);

        initComponents();
        initIntentData();
        initViews();
        loadVideoContent();
        collectTask = new FavoriteTask();
        initWebView();
        initViews2();
        registerVideoReceiver();
        setSoftInputAdjustResize();
    }

    @Override
    public synchronized void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_menu: {
                MobclickAgent.onEvent(this, "zixun_article_detail_menu");
                showMenu();
            }
            break;
            case R.id.back:
            case R.id.assemble_back: {
                // Both back views run the base class's back handling, then finish with this
                // screen's result.
                super.buttonKeyBack();
                finish();
            }
            break;
            case R.id.articleMore: {
                MobclickAgent.onEvent(context, "448");
                if (LoginHelper.isLoggedIn()) {
                    toggleCollect();
                } else {
                    LoginHelper.launchLoginForResult(NewsContentActivity.this, 24);
                }
            }
            break;

            case R.id.show_video_close_view: {
                finish();
            }
            break;

            case R.id.mVideoViewIcon: {
                //显示视频
                showVideo2(true);
            }
            break;

            case R.id.head: {
                webView.scrollTo(0, 0);
            }
            break;
            // The follow button flips isFollowed and tells both the button and the page; the
            // string sent is the new state.
            case R.id.head_media_state://关注
                MobclickAgent.onEvent(this, "zixun_article_detail_dynamicbar_follow");
                String isSupportOption = "1";
                if (isFollowed) {
                    isSupportOption = "0";
                }
                isFollowed = !isFollowed;
                updateSubscribeState(isSupportOption);
                updateFocusState(isSupportOption);
                break;
            // Topic comment entry: needs a loaded title and network, then login (request 1 with
            // needLogin set). With commentStatus 5 the inline input opens; otherwise the topic
            // reply screen opens with createPostCallback as its listener.
            case R.id.topic_showReText:
                if (articleTitle != null && !articleTitle.equals("")) {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        if (!LoginHelper.isLoggedIn()) {
                            LoginHelper.launchLoginForResult(NewsContentActivity.this, 1);
                            needLogin = true;
                        } else {
                            if (commentStatus == 5) {
                                showCommentInput();
                            } else {
                                NewsTopicPostActivity.setReplyListener(createPostCallback());
                                Intent intent = new Intent(this, NewsTopicPostActivity.class);
                                intent.putExtra("docid", articleId);
                                intent.putExtra("replyId", replyId);
                                intent.putExtra("title", articleTitle);
                                intent.putExtra("allow_pic", "1");// 0;"不允许";1;"允许";"默认不允许";
                                startActivity(intent);
                                replyId = null;
                            }
                        }
                    } else {
                        Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "加载完成才能回帖哦", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.topicArticleShareBtn:
                MobclickAgent.onEvent(app, "htwz_share");
                checkShareAndShare("");
                break;
            default:
                break;
        }

    }
    /**
     * Set by CommentCountTask when the server reports comments closed; it hides the comment entry
     * and blocks the swipe to comments.
     */
    boolean isEditing = false;
    private VideoFullScreenBroadcastReceiver fullScreenReceiver;
    String pendingText = "";

    @SuppressLint("NewApi")
    @Override
    protected void onDestroy() {
        // Releases the shared player unless isFromVideoRelatedActivity, stops loading, and for
        // pages with audio requests transient focus and abandons it when granted, before releasing
        // both receivers.
        if (!isFromVideoRelatedActivity) {
            VideoPlayerFacade.release();
        }
        EventBus.getDefault().unregister(this);
        webView.stopLoading();
        if (hasAudio) {
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            }
            int result = audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                if (audioManager != null)
                    audioManager.abandonAudioFocus(audioFocusListener);
            }
            hasAudio = false;
        }
        if (fullScreenReceiver != null) {
            fullScreenReceiver.release();
        }
        if (mScreenStatus != null) {
            mScreenStatus.release();
        }
        super.onDestroy();
    }

    /**
     * Does nothing on focus changes; it only identifies this screen's request to requestAudioFocus
     * and abandonAudioFocus.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the reply panel open only closes it; for "v" ids and type "9" it also saves
        // the position and releases the player unless isFromVideoRelatedActivity. Other keys go to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK// 回复框显示时按下返回键
                && inputContainer.getVisibility() == View.VISIBLE) {
            hideReplyPanel();
            if (articleId.startsWith("v") || isSpecialType()) {
                int state = videoPlayer.getCurrentPosition();
                StateCodeMap.stateCodes.put(articleId, state);
                if (!isFromVideoRelatedActivity) {
                    VideoPlayerFacade.release();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(ChannelData data) {
        // Handles the return from full screen: a ChannelData with id "video_zoom_type" whose label
        // is this class's name carries the position as its name. A positive position continues
        // here; zero or an unreadable value reports play_complete and pauses, except type "5" with
        // isChecked false, which restarts from 0. Both cases report fullscreen_off.
        if (data != null) {
            String key = data.getId();
            if (StringUtils.isNotBlank(key)
                    && key.equals("video_zoom_type")) {
                String typeStr = data.getName();
                int type = 0;
                String fromLocal = data.getLabel();
                if (StringUtils.isNotEmpty(fromLocal)
                        && fromLocal.equals(NewsContentActivity.this
                        .getLocalClassName())) {
                    if (StringUtils.isNotEmpty(typeStr)) {
                        try {
                            type = Integer.valueOf(typeStr);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (type > 0) {
                        isReady = true;
                        videoPlayer.setControllerState(
                                VideoMediaController.PageType.SHRINK,
                                VideoMediaController.PlayState.PLAY);
                        videoPlayer.reloadAndPlay(
                                buildExitPlayingJson(articleType, articleId,
                                        videoId), false, videoUrl, type);
                    } else {
                        reportArticleEvent(classId,
                                "play_complete", "",
                                articleId, videoId);
                        if (articleType.equals("5")) {
                            if (data.isChecked()) {
                                pauseVideo();
                            } else {
                                isReady = true;
                                videoPlayer
                                        .setControllerState(
                                                VideoMediaController.PageType.SHRINK,
                                                VideoMediaController.PlayState.PLAY);
                                videoPlayer
                                        .reloadAndPlay(
                                                buildExitPlayingJson(
                                                        articleType,
                                                        articleId,
                                                        videoId),
                                                false, videoUrl, type);
                            }
                        } else {
                            pauseVideo();
                        }
                    }
                    reportArticleEvent(classId,
                            "fullscreen_off", "",
                            articleId, videoId);
                    return;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Blocks new playback and records state: the draft comment and its article id are kept in
        // app, the WebView pauses unless showMenu asked otherwise, the video position is saved,
        // and a started player is paused with its statistics. It then refreshes the content height
        // and sends the reading report after it, the page-exit statistic, and for type "9" the
        // page view.
        VideoPlayerFacade.playbackBlocked = true;
        super.onPause();
        canCollect = false;
        isReady = false;
        // The draft goes through app.setSessionToken and the article id through app.setDeviceId;
        // onResume restores the draft only for the same id.
        app.setSessionToken(commentInput.getText().toString().toString());
        app.setDeviceId(articleId);
        if (isCommentOpen) {
            webView.onPause();
        }
        isCommentOpen = true;
        if (articleId.startsWith("v") || isSpecialType()) {
            try {
                if (VideoPlayerFacade.mediaPlayer.isPlaying()) {
                    int state = videoPlayer.getCurrentPosition();
                    StateCodeMap.stateCodes.put(articleId, state);
                }
                videoPlayer.setOnPauseState(true);
            } catch (Exception ex) {

            }
        }
        if (VideoPlayerFacade.playerState == PlayerState.STARTED) {
            VideoPlayerFacade
                    .pauseAndReport(buildExitPlayingJson(articleType, articleId,
                            videoId));
            videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
                    VideoMediaController.PlayState.PAUSE);
        }

        updateArticleHeight(true);
        reportPageExit();
        if (isSpecialType()) {
            recordWebviewStat();
        }
    }

    @Override
    protected void onResume() {
        // Restarts the timing base and collect permission, restores this article's draft or clears
        // it, reloads the comment count for types other than "21" with the comment buttons off
        // until it returns, resumes the WebView, then the video.
        VideoPlayerFacade.playbackBlocked = false;
        super.onResume();
        startTime = System.currentTimeMillis();
        canCollect = true;
        isCommentClicked = false;
        if (!TextUtils.isEmpty(app.getSessionToken())) {
            if (TextUtils.isEmpty(articleId)
                    || TextUtils.isEmpty(app.getDeviceIdString())
                    || !articleId.equals(app.getDeviceIdString())) {
                app.setSessionToken("");
            } else {
                commentInput.setText(app.getSessionToken());
            }
        } else {
            commentInput.setText("");
        }

        if (!isType21()) {
            fontSizeView.setEnabled(false);
            moreButton.setEnabled(false);
            new CommentCountTask().execute();

        }
        webView.onResume();
        VideoPlayerFacade.playbackBlocked = false;
        resumeVideo();

    }

    /**
     * Type "21": topic-style pages with the topic comment panel, "h"-prefixed ids and no swipe to
     * comments.
     */
    public boolean isType21() {
        if (articleType != null)
            return articleType.equals("21");
        return false;
    }

    ArticleLoadTask fetchTask;

    /**
     * Starts a fresh ArticleLoadTask, cancelling one still running, because an AsyncTask can
     * execute only once. The share configuration is requested at the same time and lands in
     * shareConstructor whenever it answers. relDoc and newDocId links call this again with a new
     * articleId.
     */
    public void loadArticle() {
        if (fetchTask == null) {
            fetchTask = new ArticleLoadTask();
        } else {
            if (!fetchTask.isCancelled()) {
                fetchTask.cancel(true);
            }
            fetchTask = null;
            fetchTask = new ArticleLoadTask();
        }
        fetchTask.execute();
        ShareRequestHelper.requestTypedShare(articleId, articleType,
                new ShareRequestHelper.ShareCallback<Activity>(NewsContentActivity.this) {
                    @Override
                    protected void onShareLoaded(ShareConstructor constructor) {
                        shareConstructor = constructor;
                    }
                });
    }

    /**
     * Callbacks from the inline player: it keeps positions in StateCodeMap.stateCodes current,
     * reports play events, and returns the frame to its cover when playback ends or the close
     * control is used.
     */
    class VideoPlayerListener implements VideoSuperPlayer.VideoPlayCallback {
        VideoSuperPlayer videoPlayer;
        ImageView coverView;
        ImageView playButton;
        TextView hintView;
        NewsItem newsItem;

        public VideoPlayerListener(ImageView coverView,
                                   VideoSuperPlayer videoPlayer, ImageView playButton,
                                   TextView hintView) {
            this.coverView = coverView;
            this.videoPlayer = videoPlayer;
            this.playButton = playButton;
            this.hintView = hintView;
            newsItem = new NewsItem();
        }

        /**
         * Same reset as pauseVideo but it also shows the replay view, which makes the next
         * playVideo report "replay".
         */
        private void resetPlayer() {
            isReady = false;
            videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
                    VideoMediaController.PlayState.PAUSE);
            coverView.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            videoPlayer.pauseVideo();
            VideoPlayerFacade.releaseAndReport(buildExitPlayingJson(articleType, articleId, videoId));
            if (isSpecialType()) {
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSurfaceReleased() {

        }

        @Override
        public void onPlayerError(MediaPlayer player, int whatError,
                                  int moreError) {

        }

        @Override
        public void onPlayCompleted(int playLength) {
            // A finished video saves position 0, so resumeVideo later resets to the cover instead
            // of replaying.
            reportArticleEvent(classId, "play_complete",
                    "", articleId, videoId);
            StateCodeMap.stateCodes.put(articleId, 0);
            resetPlayer();
        }

        @Override
        public void onCloseClick() {
            // For type "9" the close control leaves the screen; other types save the position and
            // show the cover.
            if (articleType.equals("9")) {
                finish();
                return;
            }
            int playLength = 0;
            if (videoPlayer != null) {
                playLength = videoPlayer.getCurrentPosition();
            }
            StateCodeMap.stateCodes.put(articleId, playLength);
            resetPlayer();

        }

        @Override
        public void onPlayToggle(boolean isPlay) {
            if (isPlay) {
                reportArticleEvent(classId, "continue_play", "",
                        articleId, videoId);
            } else {
                int yuanding = 0;
                if (videoPlayer != null) {
                    yuanding = videoPlayer.getCurrentPosition();
                }
                // The key is the article id, which onFullScreenClick also puts in the author field.
                StateCodeMap.stateCodes.put(articleId, yuanding);
                reportArticleEvent(classId, "playing_pause", "",
                        articleId, videoId);
            }
        }

        @Override
        public void onFullScreenClick(VideoSuperPlayer.ScreenOrientation orientation) {


            // Full screen opens only when the screen is not already locked landscape; a portrait
            // video gets the fade transition.
            if (NewsContentActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                reportArticleEvent(classId, "fullscreen_on", "",
                        articleId, videoId);
                Intent intent = new Intent(NewsContentActivity.this,
                        FullVideoActivity.class);
                newsItem.setAuthor(articleId);
                newsItem.setVideoUrl(videoUrl);
                newsItem.setNewsId(articleTitle);
                if (orientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                    intent.putExtra("isVerticalVideo", true);
                } else {
                    intent.putExtra("isVerticalVideo", false);
                }
                intent.putExtra("mNewsItem", newsItem);
                intent.putExtra("videoId", videoId);
                intent.putExtra("playTime", videoPlayer.getCurrentPosition());
                intent.putExtra("listPlayPosition", -1);
                intent.putExtra("fromPageName", getLocalClassName());
                intent.putExtra("videoAdName",videoAdName );
                intent.putExtra("videoAdPrice",videoAdPrice);
                intent.putExtra("videoAdUrl",videoAdUrl);
                intent.putExtra("videoAdImage",videoAdImage);
                startActivity(intent);
                if (orientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                    overridePendingTransition(R.anim.renew_int_alpha,
                            R.anim.renew_out_alpha);
                }

            }

        }

        @Override
        public void onLanguageClick(Button btn) {

        }

        @Override
        public void onDefinitionClick(Button btn) {

        }

        @Override
        public void onRecommendClick(String url) {
            // Ad taps open the ad's URL in the in-app browser; an empty URL does nothing.
            if (StringUtils.isNotEmpty(url)) {
                MobclickAgent.onEvent(NewsContentActivity.this, "zixun_video_product_buy");
                Intent intent = new Intent(NewsContentActivity.this, MyWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("textLength", 20);
                startActivity(intent);
            }
        }
    }

    /**
     * 收藏
     */
    class FavoriteTask extends AsyncTask<Integer, Void, Boolean> {
        private int actionType = 0;// 0，表示取消收藏，1表示收藏

        @Override
        protected Boolean doInBackground(Integer... params) {
            // The action comes from execute(1) or execute(0) in toggleCollect and is sent with the
            // session id for this one article.
            actionType = params[0];
            List<String> idList = new ArrayList<String>();
            idList.add(articleId);
            return BbsDataHelper.uploadArticleStore(UserInfoStore.getSsid(),
                    idList, actionType);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // On success a collect sets isFavorite false and reports it, and an uncollect sets it
            // true; failures only toast. The icon and the bottom bar state refresh either way.
            isTaskRunning = false;
            if (actionType == 1) {
                if (result) {
                    Toast.makeText(NewsContentActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    isFavorite = false;
                    reportCloseStat();
                } else {
                    Toast.makeText(NewsContentActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                }
            } else if (actionType == 0) {
                if (result) {
                    Toast.makeText(NewsContentActivity.this, "删除收藏", Toast.LENGTH_SHORT).show();
                    isFavorite = true;
                } else {
                    Toast.makeText(NewsContentActivity.this, "取消收藏失败", Toast.LENGTH_SHORT).show();
                }
            }
            updateCollectIcon();
            postBottomReplyCollectEvent();
        }

    }

    /**
     * Loads the comment count, title and closed flag off the main thread, then draws the count or
     * hides the comment entry. Network and JSON errors are printed and leave the previous values.
     */
    class CommentCountTask extends AsyncTask<Void, Void, String> {
        String resultText;

        @Override
        protected String doInBackground(Void... params) {
            try {
                Map<String, String> resultMap = ApiUrls.fetchCommentInfo(context,
                        articleId);
                if (resultMap != null && resultMap.size() > 0) {
                    // comment_num overwrites the count whenever the map has any entry; an empty or
                    // non-numeric value falls back to "0" below.
                    commentCount = resultMap.get("comment_num");
                }
                if (resultMap != null && resultMap.containsKey("title")) {
                    articleTitle = resultMap.get("title");
                }
                if (TextUtils.isEmpty(commentCount)
                        || !StringHelper.isNumeric(commentCount)) {
                    commentCount = "0";
                }
                if (resultMap != null && resultMap.containsKey("closeComment")) {
                    String isClose = resultMap.get("closeComment");
                    if (!TextUtils.isEmpty(isClose) && isClose.equals("1")) {
                        isEditing = true;
                    } else {
                        isEditing = false;
                    }
                }

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            fontSizeView.setEnabled(true);
            moreButton.setEnabled(true);
            // Closed comments hide the entry and count; show1 is hidden and shown again 500 ms
            // later.
            if (isEditing) {
                findViewById(R.id.show1).setVisibility(View.GONE);
                fontSizeView.setVisibility(View.INVISIBLE);
                articleNumberLayout.setVisibility(View.INVISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.show1).setVisibility(View.VISIBLE);
                    }
                }, 500);
            } else {
                if (commentCount == null
                        || commentCount.trim().length() == 0) {
                    commentCountView2.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(commentCount)) {
                        commentCountView2.setVisibility(View.VISIBLE);
                        // Counts above 9999 show in ten-thousands with "W", above 999 in thousands
                        // with "k", one decimal cut down: 12345 gives "1.2W", 1580 gives "1.5k",
                        // 987 stays "987".
                        DecimalFormat df = new DecimalFormat("#.0");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            df.setRoundingMode(RoundingMode.DOWN);
                        }
                        if (Integer.valueOf(commentCount) > 9999) {

                            float flonum = Integer.valueOf(commentCount) / 10000F;
                            String tempText = df.format(flonum);
                            commentCountView2.setText(tempText + "W");
                        } else if (Integer.valueOf(commentCount) > 999) {
                            float flonum = Integer.valueOf(commentCount) / 1000F;
                            String tempText = df.format(flonum);
                            commentCountView2.setText(tempText + "k");
                        } else if (Integer.valueOf(commentCount) > 0) {
                            commentCountView2.setText(commentCount);
                        } else {
                            commentCountView2.setText(commentCount);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }

    }

    /**
     * 手势操作的代理类
     */
    @SuppressLint("NewApi")
    class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double taps are never consumed.
            if (!"file:///android_asset/failure".equals(webView.getUrl())) {
                boolean loaded = isContentLoaded;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // A mostly horizontal leftward swipe opens the comment list; GestureDetector gives
            // distanceX as previous minus current X, so positive means the finger moved left. The
            // threshold is 30 dp when AppPaths.counter is below 540, 25 below 640, 20 below 720
            // and 10 otherwise; example: 600 gives 25 dp. Vertical drift must stay under 15 px.
            if (app.isGestureEnabled()) {
                int disx = 10;
                int counter = AppPaths.counter;
                if (counter < 480 || counter < 540) {
                    disx = 30;
                } else if (counter < 640) {
                    disx = 25;
                } else if (counter < 720) {
                    disx = 20;
                }
                if (distanceX > DensityUtil.dip2px(disx)
                        && Math.abs(distanceY) < 15) {
                    if (!isVideoType() && !isType21() && !isEditing) {
                        showComments();
                    }
                    return true;
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }
	private ImageView dontInterest;

	/**
	 * Runs off the main thread: builds the content URL from id, type, commentStatus and bid plus
	 * optional extras, hands it to loadArticleContent, which posts to the main thread, and reads
	 * the collect state from the server. onPostExecute draws the collect icon and, for an isWeiXin
	 * launch, shares once the share data exists.
	 */
	class ArticleLoadTask extends AsyncTask<Void, Void, String> {
		String contentUrl;

		@Override
		protected String doInBackground(Void... params) {
			SubscribePrefs.getSavedSubscribeIds();
			String sid = UserInfoStore.getSsid();
			contentUrl = NewsAccessor.getNewsContentUrl(
					NewsContentActivity.this, articleId, articleType,
					commentStatus, bid);
			// Extras: proId for type "9", userid for types "7" and "8" with a session, and
			// whereFrom for deep-link launches.
			if (isSpecialType() && !TextUtils.isEmpty(channelId))
				contentUrl += "&proId=" + channelId;
			getSharedPreferences("Login", MODE_PRIVATE);
			String userId = UserInfoStore.getUserId();
			if (!TextUtils.isEmpty(sid) && isVideoType()) {
				contentUrl += ("&userid=" + userId);
			}
			if (fromXiaomi) {
				contentUrl += ("&whereFrom=XiaoMi");
			}

			if (contentUrl != null)
				loadArticleContent(contentUrl);
			CookieManager.getInstance().getCookie(contentUrl);
			// Without a sid isFavorite becomes true; otherwise it takes BbsDataHelper's answer for
			// this article.
			if (UserInfoStore.getSid() == null)
				isFavorite = true;
			else
				isFavorite = BbsDataHelper.isArticleCollected(
						UserInfoStore.getSsid(), articleId);

			return contentUrl;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			updateCollectIcon();
			// The share title becomes the article title before sharing; share data that has not
			// arrived yet skips the share.
			if (!TextUtils.isEmpty(isWeiXin) && shareConstructor != null && shareConstructor.getNormalModel() != null) {
				articleTitle = shareConstructor.getNormalModel().getTitle();
				checkShareAndShare(isWeiXin);
			}
		}
	}

	/**
	 * Methods the page calls through the names bound in initWebView. The WebView runs them on its
	 * own background thread, so ajax's network call blocks there and its results reach the page
	 * through runOnUiThread.
	 */
	class JavascriptBridge {
		private String content = null;

		@JavascriptInterface
		public void relDoc(String id, String title) {
			// Switches this screen to another article and loads it.
			articleTitle = title;
			articleId = id;
			loadArticle();
		}

		@JavascriptInterface
		public void reloading() {
			loadArticle();
		}

		@JavascriptInterface
		// 跳转网页
		public void showUrl(String url) {
			// Opens the URL in whichever app handles ACTION_VIEW.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			startActivity(intent);
		}

		@JavascriptInterface
		// 展示视频
		public void showVideo(String url) {
			// URLs containing ".mp4" open in an outside player with a video type; others get width
			// and height replaced with AppPaths.counter and maxCounter first.
			if (url != null) {
				try {
					if (url.contains(".mp4")) {
						Intent data = new Intent(Intent.ACTION_VIEW);
						Uri uri = Uri.parse(url);
						data.setDataAndType(uri, "video/* ");
						startActivity(data);
					} else {
						Uri uri = Uri.parse(url.replaceFirst("width=\\d{1,4}&height=\\d{1,4}", "width=" + AppPaths.counter + "&height="
								+ AppPaths.maxCounter));
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						intent.setData(uri);
						startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@JavascriptInterface
		public void relPro(String proId, String subcateId, String proName, String manuId) {
			// Opens the product detail route with the four values in a ProductPlain.
			ProductPlain product = new ProductPlain();
			product.setProID(proId);
			product.setSubcateID(subcateId);
			product.setName(proName);
			product.setManuID(manuId);

			Bundle bundle = new Bundle();
			bundle.putParcelable("intent_extra_data", product);
			bundle.putBoolean("intent_extra_data_ismore_product", false);
			ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
		}

		@JavascriptInterface
		public void toRel() {
			// Calls onClick with a new view that has no id, which matches no case there.
			View v = new View(NewsContentActivity.this);
			NewsContentActivity.this.onClick(v);
		}

		@JavascriptInterface
		public void ajax(String url, final String callback, final String fallback) {
			// Fetches a URL for the page, using the cached copy when offline or the answer is
			// empty, and caches fresh answers. Non-empty content goes through
			// StringHelper.escapeQuotes and is passed to callback wrapped in single quotes; with
			// no content, fallback is called with the same argument form.
			content = null;
			url = URLDecoder.decode(url);
			if (NetworkUtil.isNetworkAvailable(NewsContentActivity.this)) {
				try {
					content = NetConnect.getAndReport(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (content == null || content.length() <= 0) {
				CachedContent cachedContent = CacheFileUtil.readCache(url);
				if (cachedContent != null)
					content = cachedContent.getContent();
			} else {
				CacheFileUtil.writeCache(url, content);
				MobclickAgent.onEvent(context, "468");
			}
			if (content != null && content.length() > 0) {
				content = StringHelper.escapeQuotes(content);
				if (callback != null && callback.length() > 0)
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (isFinishing())
								return;
							if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
								webView.evaluateJavascript(
										"javascript:" + callback + "('"
												+ content + "');",
										new ValueCallback<String>() {
											@Override
											public void onReceiveValue(
													String value) {
											}
										});
							} else
								webView.loadUrl("javascript:" + callback + "('"
										+ content + "');");
						}
					});
			} else if (fallback != null && fallback.length() > 0) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (isFinishing())
							return;
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
							webView.evaluateJavascript(
									"javascript:" + fallback + "('" + content
											+ "');", new ValueCallback<String>() {
										@Override
										public void onReceiveValue(String value) {
										}
									});
						} else
							webView.loadUrl("javascript:" + fallback + "('"
									+ content + "');");
					}
				});
			}
		}

		@JavascriptInterface
		public void allArticle() {
		}

		@JavascriptInterface
		public void showProgressRing(boolean show) {

			// Lets the page show or hide the native progress dialog around its own work.
			if (show) {
				showProgressDialog();

			} else {
				closeProgressDialog();
			}
		}

		// show big pic
		@JavascriptInterface
		public void bigpic(String big) {
			// Opens the image viewer on the one picture the page passes.
			ArrayList<ImageInfo> templist = new ArrayList<ImageInfo>();
			templist.add(new ImageInfo(big));
			PicTourLauncher.startPicTour(templist, 1, "0", NewsContentActivity.this);
		}
	}

}
