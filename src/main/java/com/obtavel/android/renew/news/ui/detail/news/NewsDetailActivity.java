/*
 * Shows an article or content page inside a web view, with a native header that fades in on scroll
 * and a bottom bar for commenting, sharing, liking and collecting. initView reads the intent,
 * including an optional deep-link path, then builds the stats tracker and registers with EventBus,
 * which onDestroy undoes. The presenter pushes data back through the NewsView callbacks, such as
 * showNewsDetail, showFavoriteState and refreshArticleStats. The page sends custom-scheme URLs
 * that shouldHandleUrl routes to the like, height, comment and video handlers. Shared fields such
 * as collected, requesting, zanNum, isZan, collectionNumber, alpha and scrollY tie these paths
 * together.
 */
package com.obtavel.android.renew.news.ui.detail.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.ContentShowService;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.LoadImage;
import com.obtavel.android.model.bottomreply.BottomReplyCollectEvent;
import com.obtavel.android.model.bottomreply.BottomReplyFontEvent;
import com.obtavel.android.model.bottomreply.BottomReplyModeEvent;
import com.obtavel.android.news.reply.presenter.ReplyPresenter;
import com.obtavel.android.news.reply.presenter.contract.PresenterContract;
import com.obtavel.android.renew.news.model.LiveRoomInfo;
import com.obtavel.android.renew.news.ui.NewsComplainActivity;
import com.obtavel.android.renew.news.ui.SetFontSizeActivity;
import com.obtavel.android.renew.news.ui.detail.NewsDetailBaseWebView;
import com.obtavel.android.renew.news.ui.detail.comment.NewsCommentActivity;
import com.obtavel.android.share.component.core.MenuType;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.controller.MenuShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.controller.Showable;
import com.obtavel.android.share.component.core.controller.ValueCallback2;
import com.obtavel.android.share.component.core.model.MenuItem;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.stat.tracker.PixelTracker;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.event.ShareTracker;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.ChannelData;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.net.ApiClient;
import com.obtavel.android.webviewdetail.stats.CommunityStatsRequester;
import com.obtavel.android.webviewdetail.stats.PageViewStats;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 *
 * 内容详情页
 *
 */
@Route(path = "/content/detail")
public class NewsDetailActivity<P extends NewsDetailPresenter, M extends NewsModelImpl>
        extends NewsDetailBaseWebView<NewsDetailPresenter,NewsModelImpl> implements View.OnClickListener, NewsContract.NewsView {

    /**
     * These request codes are public for other callers. The login launches in this class use the
     * literal codes 24 and 27 instead.
     */
    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_102 = 102;
    private ImageView backIcon;
    private ImageView menuIcon;
    private View placeView;
    private View headBar;
    private MonitorIMMLayout rootLayout23;
    private RoundLinearLayout halfLayout;
    private LinearLayout mediaLayout;
    private TextView mediaName;
    private TextView mediaTag;
    private TextView mediaContent;
    private ImageView mediaIcon;
    private TextView mediaState;
    private RoundTextView topYing;

    /**
     * Current header opacity, 0 to 255, shared by updateScrollAlpha and applyFollowState.
     * applyFollowState forces it to 255 whenever pageType is 0.
     */
    private int alpha = 0;
    /**
     * Set from showNewsDetail's isVideo and showCommentCount's flag. It picks grey (153) or white
     * follow text and decides which status the follow button sends.
     */
    private boolean useDarkText = false;
    /**
     * Scroll offset at which the media header begins to fade in. It starts at 300 and is replaced
     * by alphaThreshold in showNewsDetail.
     */
    private int scrollThreshold = 300;
    /**
     * When true, the next requestCollect sends 1 and adds one to collectionNumber. When false, it
     * sends 0 and subtracts one. It flips after each successful request and is overwritten by
     * showFavoriteState.
     */
    private boolean collected = true;
    /**
     * Guards against overlapping collect requests. It is cleared only when a response has errcode
     * 0 or when showFavoriteState runs.
     */
    private boolean requesting = false;
    private float progress = 0.0F;
    /**
     * Passed to the video controller's adjustVideoSize on every scroll.
     */
    public int contentScale = 100;
    /**
     * Set in initView when the intent data host matches the deep-link host checked there.
     * getPageUrl hands it to the presenter's buildShareText.
     */
    private boolean fromXiaomi = false;
    /**
     * Read from the "fromHotComment" extra and sent to the page as goComment/1 or goComment/0 in
     * the user agent.
     */
    private boolean fromHotComment = false;
    private int scrollRange;
    /**
     * 1 selects the header that fades in with scroll, and 0 selects the header that is always
     * shown. showNewsDetail sets it.
     */
    private int pageType = 0;
    /**
     * Both heights are strings taken from the page's height message and sent with each
     * page-duration report; they stay empty until that message arrives.
     */
    public String contentHeight = "";
    public String browseHeight = "";
    /**
     * Blocks a second comment screen from opening on repeated taps. onResume resets it.
     */
    boolean commentOpening = false;

    /**
     * Created in initView, and every statistics call below relies on it.
     */
    private ShareTracker statsTracker;
    /**
     * True between onResume and onPause. clickCollect acts only while it is set, so an instance
     * not in the foreground ignores the broadcast collect event.
     */
    private boolean resumed;

    public RelativeLayout commentLayout;
    public TextView commentView;
    private TextView shareBtn;
    private TextView criticalNumView;
    private TextView moreBtn;
    private TextView moreView;
    private LinearLayout numberLayout;
    private TextView zanView;
    private RoundTextView goWebView;
    /**
     * Created lazily by ensureVideoController and null until the first video action.
     */
    private NewsVideoDetailController videoController;
    private ViewStub videoStub;
    /**
     * Filled by the ARouter injector from the "bundle" intent extra.
     */
    @Autowired
    public Bundle bundle;
    /**
     * Stored by showNewsDetail and opened when the media name or icon is tapped.
     */
    private String mediaUrl;
    /**
     * Last scroll offset recorded by updateScrollAlpha. It only changes when pageType is 1, and
     * updateHeadAlpha reads it to pick icons.
     */
    private int scrollY;

    /**
     * Maps a follow status to a button image: "1" followed, "0" not followed, "2" mutual. Any
     * other value, or an empty one, hides the button. Text and background use the current alpha,
     * so on a pageType 1 page the button fades together with the header.
     */
    private void applyFollowState(String status) {
        if (pageType == 0) {
            alpha = 255;
        }
        if (StringUtils.isNotEmpty(status)) {
            if (status.equals("1")) {
                // 已关注
                mediaState.setBackgroundResource(R.drawable.icon_content_yiguanzhu);
                // mutate() gives this view its own drawable state, so changing the alpha does not
                // alter other views that load the same resource.
                Drawable background1 = mediaState.getBackground();
                if (background1 != null) {
                    background1.mutate().setAlpha(alpha);
                }
                mediaState.setTextColor(Color.argb(alpha, 153, 153, 153));
            } else if (status.equals("0")) {
                // 未关注
                mediaState.setBackgroundResource(R.drawable.icon_content_jiaguanzhu);
                Drawable background1 = mediaState.getBackground();
                if (background1 != null) {
                    background1.mutate().setAlpha(alpha);
                }
                mediaState.setTextColor(Color.argb(alpha, 255, 255, 255));
            } else if (status.equals("2")) {
                // 互相关注
                mediaState.setBackgroundResource(R.drawable.icon_content_huxiangguanzhu);
                Drawable background1 = mediaState.getBackground();
                if (background1 != null) {
                    background1.mutate().setAlpha(alpha);
                }
                mediaState.setTextColor(Color.argb(alpha, 153, 153, 153));
            } else {
                mediaState.setVisibility(View.GONE);
            }
        } else {
            mediaState.setVisibility(View.GONE);
        }
    }

    /**
     * Launches the share sheet for the current shareConstructor. shareModes and types are
     * one-element arrays so that the anonymous callbacks can write values that later callbacks
     * read. Any failure while copying the page URL is swallowed, so sharing still proceeds.
     */
    private void share11() {
        final ShareMode[] shareModes = new ShareMode[1];
        try {
            // When the copy-URL setting is on, the share link is replaced by getPageUrl's result
            // before launching.
            if (SettingsFlags.getInstance().isCopyUrl()) {
                if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                    shareConstructor.getNormalModel().setUrl(getPageUrl());
                }
            }
        } catch (Exception e) {
        }
        // Starts as WEICHAT. start() overwrites it, so reportShare receives the platform the user
        // actually picked.
        final ShareType[] types = new ShareType[]{ShareType.WEICHAT};
        ShareLauncher.create(this)
                .setShareConfig(shareConstructor)
                .setAdvanceModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode mode) {
                        // Advanced (card) sharing reports an exit and a share-card event as soon
                        // as the mode is chosen.
                        statsTracker.reportExit(opemTime, getScreenPage());
                        statsTracker.reportShareCard(mode);
                    }
                }).setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode mode) {
                        // The normal mode is only remembered here; recordShareResult reads it
                        // after a successful share.
                        shareModes[0] = mode;
                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType type) {
                        types[0] = type;
                        statsTracker.reportShareResult(type, getScreenPage(), opemTime);
                        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                            trackShareClick(
                                    ShareHelper2.getSharePlatform(type),
                                    "share_click", shareConstructor.getNormalModel().getTitle());
                        }
                    }

                    @Override
                    public void share(ShareResult result) {
                        ShareResultNotifier.showShareResult(result);
                        if (result == ShareResult.SUCCESS) {
                            recordShareResult(result, shareModes);
                            // app分享计数
                            onShareDone();

                            ArticleStatHelper.record(NewsDetailActivity.this, ArticleStatHelper.TYPE_SHARE,
                                    getArticleId());

                            if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                                trackShareClick(
                                        ShareHelper2.getSharePlatform(result.getShareType()),
                                        "share_click", shareConstructor.getNormalModel().getTitle());
                            }
                        }
                        String theme = shareModes[0] == ShareMode.ADVANCE_ONLY_IMG ? "" : "";

                        ContentShareEvents.reportShare(NewsDetailActivity.this, getPageType(), getPageType(), getArticleId(), theme,
                                types[0], "");
                        // getAuthorName2 must be a numeric string here, because parseInt throws
                        // for anything else.
                        CommunityStatsRequester.requestCommunityStats(getArticleId(), Integer.parseInt(getAuthorName2()));
                    }
                })
                .shareByConfig();
    }

    // app分享计数
    private void onShareDone() {
        // Asks the presenter to count one share for this article on the server. Nothing happens
        // without a presenter.
        if (presenter != null) {
            ((NewsDetailPresenter) presenter).shareNews(this, getArticleId());
        }
    }

    /**
     * Any exception, including ShareException from the null check, is printed and swallowed, so
     * analytics cannot interrupt the share callbacks.
     */
    private void trackShareClick(SHARE_MEDIA share_media, String articleDetail, String id) {
        try {
            ShareChecks.checkNotNull(share_media);
            ShareHelper2.reportShare(share_media.name(), articleDetail, id, getArticleId());
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one statistic per successful share. NORMAL to WeChat with a valid mini-program model
     * calls reportComment. Other NORMAL shares call reportShareClick, ADVANCE_ONLY_IMG calls
     * reportShareStart, and no recorded mode reports nothing.
     */
    private void recordShareResult(ShareResult result, ShareMode[] shareModes) {
        try {
            if (shareModes == null || shareModes[0] == null) {
                return;
            }
            if (shareModes[0] == ShareMode.NORMAL) {
                if (result.getShareType() == ShareType.WEICHAT) {
                    if (shareConstructor != null && ShareHelper2.isMiniProgramModelValid(shareConstructor.getAppletModel())) {
                        statsTracker.reportComment(opemTime, getScreenPage());
                        return;
                    }
                }
                statsTracker.reportShareClick(result.getShareType(), opemTime, getScreenPage());
            } else if (shareModes[0] == ShareMode.ADVANCE_ONLY_IMG) {
                statsTracker.reportShareStart(result.getShareType(), opemTime, getScreenPage());
            }

        } catch (Exception e) {

        }
    }

    /**
     * Shows a toast and stops when there is no share data or when the title, description or image
     * URL is empty. Both checks apply only while the activity is not finishing.
     */
    private void checkAndShare(String screenPage) {

        if (!isFinishing() && shareConstructor == null) {
            Toast.makeText(this.getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (!isFinishing() &&
                (
                        TextUtils.isEmpty(shareConstructor.getNormalModel().getTitle()) ||
                                TextUtils.isEmpty(shareConstructor.getNormalModel().getDescription()) ||
                                TextUtils.isEmpty(shareConstructor.getNormalModel().getImageUrl()))) {
            Toast.makeText(this.getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        share11();
    }

    /**
     * Called only for pageType 1 pages. Past the threshold, it swaps the half layout for the media
     * header and raises the opacity of every header element together; below the threshold,
     * everything drops to 0.
     */
    private void updateScrollAlpha(int scrollY) {
        this.scrollY = scrollY;
        if (scrollY >= scrollThreshold) {
            mediaLayout.setVisibility(View.VISIBLE);
            halfLayout.setVisibility(View.GONE);
            // Opacity starts at 15 when the threshold is reached. For example, with a threshold of
            // 300, scrollY 400 gives 115, and any scrollY of 540 or more is capped at 255.
            int fanwei = scrollY - scrollThreshold + 15;
            alpha = fanwei >= 255 ? 255 : fanwei;

            mediaName.setTextColor(Color.argb(alpha, 51, 51, 51));
            mediaContent.setTextColor(Color.argb(alpha, 151, 155, 165));
            mediaTag.setTextColor(Color.argb(alpha, 75, 167, 255));
            mediaIcon.setAlpha(alpha);
            Drawable background1 = mediaState.getBackground();
            if (background1 != null) {
                background1.mutate().setAlpha(alpha);
            }
            Drawable background = mediaTag.getBackground();
            if (background != null) {
                background.mutate().setAlpha(alpha);
            }
            headBar.setBackgroundColor(Color.parseColor(""));
            Drawable background2 = headBar.getBackground();
            if (background2 != null) {
                background2.setAlpha(alpha);
            }
            // Once scrolled past the threshold, the dark back and share icons are used.
            backIcon.setImageResource(getBackIconRes());
            menuIcon.setImageResource(R.drawable.detail_share_icon);
            topYing.setVisibility(View.VISIBLE);
            Drawable background2s = backIcon.getBackground();
            if (background2s != null) {
                background2s.setAlpha(alpha);
            }
            Drawable background2ss = menuIcon.getBackground();
            if (background2ss != null) {
                background2ss.setAlpha(alpha);
            }

            if (useDarkText) {
                mediaState.setTextColor(Color.argb(alpha, 153, 153, 153));
            } else {
                mediaState.setTextColor(Color.argb(alpha, 255, 255, 255));
            }
        } else {
            // Below the threshold, the media text, icon and backgrounds become fully transparent.
            alpha = 0;
            mediaName.setTextColor(Color.argb(alpha, 51, 51, 51));
            mediaContent.setTextColor(Color.argb(alpha, 151, 155, 165));
            mediaTag.setTextColor(Color.argb(alpha, 75, 167, 255));
            mediaIcon.setAlpha(alpha);
            Drawable background1 = mediaState.getBackground();
            if (background1 != null) {
                background1.mutate().setAlpha(alpha);
            }
            Drawable background2 = headBar.getBackground();
            if (background2 != null) {
                background2.setAlpha(alpha);
            }
            Drawable background = mediaTag.getBackground();
            if (background != null) {
                background.mutate().setAlpha(alpha);
            }
            // At the top of a pageType 1 page, white icons sit over the half layout; other pages
            // keep the dark icons.
            if (pageType == 1) {
                backIcon.setImageResource(R.drawable.ucrop_activity_back);
                menuIcon.setImageResource(R.drawable.detail_share_icon_bai);
                halfLayout.setVisibility(View.VISIBLE);
                topYing.setVisibility(View.GONE);
            } else {
                backIcon.setImageResource(getBackIconRes());
                menuIcon.setImageResource(R.drawable.detail_share_icon);
                topYing.setVisibility(View.VISIBLE);
            }
            Drawable background2s = backIcon.getBackground();
            if (background2s != null) {
                background2s.setAlpha(alpha);
            }
            Drawable background2ss = menuIcon.getBackground();
            if (background2ss != null) {
                background2ss.setAlpha(alpha);
            }
            if (useDarkText) {
                mediaState.setTextColor(Color.argb(alpha, 153, 153, 153));
            } else {
                mediaState.setTextColor(Color.argb(alpha, 255, 255, 255));
            }
        }
    }


    /**
     * Single source for the back icon, shared by initWebView and the header methods.
     */
    private int getBackIconRes() {
        return R.drawable.ic_back_v2;
    }

    /**
     * Reads the same "Settings" key that saveNightMode writes; 1 means night mode, and the default
     * is 0.
     */
    private boolean isNightMode() {
        SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        int nightMode = settings.getInt("night_mode", 0);
        return (nightMode == 1);
    }

    /**
     * The complaint screen receives the article id under the "docId" key.
     */
    private void openComplain() {
        Intent intent = new Intent(this, NewsComplainActivity.class);
        intent.putExtra("docId", getArticleId());
        startActivity(intent);
    }

    /**
     * 点击收藏
     */
    private void collectArticle() {
        // Without a session, login opens with request code 27. onShareActivityResult only acts on
        // code 24, so this path does not retry the collect after login.
        if (TextUtils.isEmpty(UserInfoStore.getSessionId())) {
            LoginHelper.launchLoginForResult(this, 27);
        } else {
            requestCollect();
        }

    }

    /**
     * Posts a collect or uncollect action for getId() and, on errcode 0, updates the count, flips
     * collected and refreshes the view. collectionNumber must parse as an integer.
     */
    private void requestCollect() {
        if (requesting) {
            return;
        }
        requesting = true;
        ApiClient.getInstance().create(ContentShowService.class).postContentShowAction(
                LookAroundUrls.collectUrl, UserInfoStore.getUserId(),
                UserInfoStore.getSessionId(),
                getId(), collected ? 1 : 0)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        JSONObject object = new JSONObject(s);
                        int errcode = object.optInt("errcode");
                        if (errcode == 0) {
                            if (collected) {
                                // For example, a count of "5" becomes "6".
                                collectionNumber = "" + (Integer.valueOf(collectionNumber) + 1);
                                reportCollectEvent(NewsDetailActivity.this);
                            } else {
                                // An uncollect never pushes the count below zero; a count of "0"
                                // stays "0".
                                if (Integer.valueOf(collectionNumber) > 0) {
                                    collectionNumber = "" + (Integer.valueOf(collectionNumber) - 1);
                                }
                                reportNewsEvent(NewsDetailActivity.this);
                            }
                            // The flip happens after the count changes, so updateCollectView and
                            // postCollectEvent see the new state.
                            collected = !collected;
                            updateCollectView();
                            postCollectEvent();
                            // The event is posted before the guard is cleared. This activity also
                            // subscribes to it in clickCollect, and a main-thread post reaches
                            // that subscriber at once while requesting is still set, so
                            // requestCollect returns early.
                            requesting = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Errors are only printed. The guard stays set, so later taps return early
                        // until showFavoriteState runs.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Analytics for uncollecting, with the page label passed as both page arguments.
     */
    private void reportNewsEvent(Context context) {
        ContentFavoriteEvents.reportContentUnfavorite(context, ContentFavoriteEvents
                .buildContentUnfavoriteParams(getPageType(), getPageType(), getContentId(), "", UserInfoStore.getUserId()));
    }

    /**
     * Analytics for collecting, built the same way as the uncollect report.
     */
    private void reportCollectEvent(final Context context) {
        ContentFavoriteEvents.reportContentFavorite(context, ContentFavoriteEvents
                .buildContentFavoriteParams(getPageType(), getPageType(), getContentId(), "", UserInfoStore.getUserId()));
    }

    /**
     * Analytics page label chosen from the content-type checks in order. It falls back to an empty
     * string when none match.
     */
    private String getPageType() {
        String pageAttr = "";
        if (isContentType0()) {
            pageAttr = "普通文章详情";
        } else if (isContentType1()) {
            pageAttr = "";
        } else if (isContentType2()) {
            pageAttr = "";
        }
        return pageAttr;
    }

    private void postCollectEvent() {

        // Listeners receive the inverse of collected.
        EventBus.getDefault().post(new BottomReplyCollectEvent(!collected));
    }
    private void openFontSizeSetting() {
        Intent intent = new Intent(this, SetFontSizeActivity.class);
        startActivity(intent);
    }

    /**
     * Sends an asynchronous pixel event that carries the function name and content id.
     */
    private void trackPriceEvent(String functionName, String extra, String contentId) {

        Map<String, String> params = new HashMap<>();
        params.put("Keji_Key_PageFunctionName", functionName);
        params.put("", extra);
        params.put("Keji_Key_ContentID", contentId);
        PixelTracker.trackEventAsync(this, "Keji_Event_ContentDetail_Price_PageFunction",
                params);
    }

    /**
     * Only content type "2" changes the bar: it shows the go-web and like buttons and hides the
     * collect button and the counts. Every other value leaves the layout as inflated.
     */
    private void applyContentType(String authorName2) {
        if (authorName2.equals("2")) {
            goWebView.setVisibility(View.VISIBLE);
            zanView.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.GONE);
            numberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the like count with one decimal, rounded down. For example, 12345 becomes "1.2"
     * (ten-thousands), 1580 becomes "1.5" (thousands), 1 to 999 are shown as they are, and 0 shows
     * blank. zanNum must parse as an integer, and isZan "1" picks the liked icon.
     */
    private void updateZanView() {
        int icon = isZan.equals("1") ? R.drawable.community_zaned_icon : R.drawable.community_zan_icon;
        String text = Integer.valueOf(zanNum) > 0 ? zanNum : "";
        DecimalFormat df = new DecimalFormat("#.0");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            df.setRoundingMode(RoundingMode.DOWN);
        }
        if (Integer.valueOf(zanNum) > 9999) {
            text = df.format(Integer.valueOf(zanNum) / 10000.0f);
            zanView.setText(text + "");
        } else if (Integer.valueOf(zanNum) > 999) {
            text = df.format(Integer.valueOf(zanNum) / 1000.0f);
            zanView.setText(text + "");
        } else if (Integer.valueOf(zanNum) > 0) {
            zanView.setText(zanNum);
        } else {
            zanView.setText("");
        }
        Drawable zanDrawable = getResources().getDrawable(icon);
        // setCompoundDrawables uses the drawable's own bounds, so without this call the icon would
        // have zero size and not appear.
        zanDrawable.setBounds(0, 0, zanDrawable.getMinimumWidth(), zanDrawable.getMinimumHeight());
        zanView.setCompoundDrawables(null, zanDrawable, null, null);
        zanView.setText(text);
    }

    /**
     * The icon follows collected, with the plain star when true, and the count is shown only when
     * it is positive. The assignments below replace the ones above with the same result.
     */
    private void updateCollectView() {
        int icon = !collected ? R.drawable.community_stared_icon : R.drawable.community_star_icon;
        String text = Integer.valueOf(collectionNumber) > 0 ? collectionNumber : "";
        icon = collected ? R.drawable.community_star_icon : R.drawable.community_stared_icon;
        if (Integer.valueOf(collectionNumber) > 0) {
            text = collectionNumber;
        } else {
            text = "";
        }

        Drawable zanDrawable = getResources().getDrawable(icon);
        zanDrawable.setBounds(0, 0, zanDrawable.getMinimumWidth(), zanDrawable.getMinimumHeight());
        moreView.setCompoundDrawables(null, zanDrawable, null, null);
        moreView.setText(text);
    }

    /**
     * True only when both the share constructor and its normal model pass ShareChecks; any
     * ShareException yields false.
     */
    private boolean canShare() {
        boolean result;
        try {
            ShareChecks.checkNotNull(shareConstructor);
            ShareChecks.checkNotNull(shareConstructor.getNormalModel());
            result = true;
        } catch (ShareException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Click handler for the bottom bar's share button; it runs the same checks as the header menu
     * icon.
     */
    class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            checkAndShare("");
            MobclickAgent.onEvent(NewsDetailActivity.this, "", "zixun_article_share");
        }
    }

    /**
     * Each header value is shown when non-empty and hidden otherwise. The icon loads
     * circle-cropped through Glide, with a 10% thumbnail and a default image while loading or on
     * failure. applyFollowState reads the pageType field, which showNewsDetail assigns only after
     * this call, so it sees the previous value (0 on first load).
     */
    private void bindHeadInfo(String mediaNameStr, String mediaContentStr, String mediaImgUrl,
                              String followState, int type, String mediaTagStr) {
        if (StringUtils.isNotEmpty(mediaNameStr)) {
            mediaName.setVisibility(View.VISIBLE);
            mediaName.setText(mediaNameStr);
        } else {
            mediaName.setVisibility(View.GONE);
            mediaName.setText("");
        }
        if (StringUtils.isNotEmpty(mediaContentStr)) {
            mediaContent.setVisibility(View.VISIBLE);
            mediaContent.setText(mediaContentStr);
        } else {
            mediaContent.setVisibility(View.GONE);
            mediaContent.setText("");
        }
        if (StringUtils.isNotEmpty(mediaTagStr)) {
            mediaTag.setVisibility(View.VISIBLE);
            mediaTag.setText(mediaTagStr);
        } else {
            mediaTag.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(mediaImgUrl)) {
            mediaIcon.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asBitmap()
                    .load(mediaImgUrl)
                    .transform(new CircleCropTransform())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.icon_default_detail)
                    .error(R.drawable.icon_default_detail)
                    .dontAnimate()
                    .into(mediaIcon);
        } else {
            mediaIcon.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(followState)) {
            mediaState.setVisibility(View.VISIBLE);
            applyFollowState(followState);
        } else {
            mediaState.setVisibility(View.GONE);
            mediaState.setText("");
        }
        // type is the incoming page type. Type 0 pages then show the full media header at once
        // instead of waiting for scroll.
        updateHeadAlpha(type);
        if (type == 0) {
            showMediaHead();
        }
    }

    /**
     * Fixed header for pageType 0: the media row is shown, the half layout is hidden and dark
     * icons are used.
     */
    private void showMediaHead() {
        mediaLayout.setVisibility(View.VISIBLE);
        halfLayout.setVisibility(View.GONE);
        headBar.setBackgroundColor(Color.parseColor(""));
        backIcon.setImageResource(getBackIconRes());
        menuIcon.setImageResource(R.drawable.detail_share_icon);
        topYing.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter shadows the field. Type 1 shows white icons only while scrollY is 0 and hides
     * placeView so content runs under the header. Other types show placeView and switch to dark
     * icons once scrollY passes 20.
     */
    private void updateHeadAlpha(int pageType) {
        if (pageType == 1) {
            if (scrollY == 0) {
                headBar.setBackgroundColor(Color.parseColor(""));
                menuIcon.setImageResource(R.drawable.detail_share_icon_bai);
                backIcon.setImageResource(R.drawable.ucrop_activity_back);
                menuIcon.setImageResource(R.drawable.detail_share_icon_bai);
                topYing.setVisibility(View.GONE);
            }
            placeView.setVisibility(View.GONE);
        } else {
            if (scrollY > 20) {
                headBar.setBackgroundColor(Color.parseColor(""));
                menuIcon.setImageResource(R.drawable.detail_share_icon);
                backIcon.setImageResource(getBackIconRes());
                menuIcon.setImageResource(R.drawable.detail_share_icon);
                topYing.setVisibility(View.VISIBLE);
            }
            placeView.setVisibility(View.VISIBLE);
        }
    }

    private void requestB2bCard(String url) {
        // Passes the page's B2B card URL to the presenter along with the page's open time.
        if (presenter != null) {
            ((NewsDetailPresenter) presenter).openRelativeProducts(this, url, opemTime);
        }
    }

    /**
     * New content refreshes the collect state and other content calls addToFavorites. It runs
     * after loading and after a code-24 login.
     */
    private void refreshPlayer() {
        if (isNewContent) {
            if (presenter != null) {
                ((NewsDetailPresenter) presenter).refreshCollectState();
            }
        } else {
            if (presenter != null) {
                ((NewsDetailPresenter) presenter).addToFavorites();
            }
        }
    }

    @Override
    public PresenterContract createCommentParams() {
        // A new reply presenter is created on each call.
        PresenterContract presenter = new ReplyPresenter();
        return presenter;
    }

    /**
     * Order of choice: the explicit share URL, then the presenter's share text (which depends on
     * fromXiaomi), then the base class URL.
     */
    @Override
    public String getPageUrl() {
        if (!TextUtils.isEmpty(getShareUrl())) {
            return getShareUrl();
        }
        if (presenter != null) {
            return ((NewsDetailPresenter) presenter).buildShareText(fromXiaomi);
        }
        return super.getPageUrl();
    }

    @Override
    public void refreshCommentCount() {
        // Reports a successful comment. The reply label is set only when toCommentId is present,
        // and any failure in the report is swallowed.
        try {
            CommentEvents.reportComment(this, CommentEvents.buildCommentParams(getPageType(), getPageType(), getArticleId(),
                    TextUtils.isEmpty(toCommentId)?"":"回复他人评论", true, ""));
        } catch (Exception e) {

        }
    }

    @Override
    public void onCommentFailed(String error) {
        // Same report as refreshCommentCount, but marked failed and carrying the error text.
        try {
            CommentEvents.reportComment(this, CommentEvents.buildCommentParams(getPageType(), getPageType(), getArticleId(),
                    TextUtils.isEmpty(toCommentId)?"":"回复他人评论", false, error));
        } catch (Exception e) {

        }
    }

    /**
     * Strips the message prefix and parses the rest as JSON. For example,
     * {"contentHeight":"3200","browseHeight":"1800"} stores "3200" and "1800". Missing keys keep
     * the old values, and bad JSON is ignored.
     */
    private void parseContentHeight(String url) {
        try {
            String totalJson = url.replace("zolxb://getCHeightAndBHeight?json=", "");
            JSONObject jsonObject = new JSONObject(totalJson);
            if (jsonObject.has("contentHeight")) {
                contentHeight = jsonObject.optString("contentHeight");
            }
            if (jsonObject.has("browseHeight")) {
                browseHeight = jsonObject.optString("browseHeight");
            }

        } catch (Exception e) {
        }
    }

    private void trackPageDuration() {
        // Milliseconds since opemTime, which onResume resets. With opemTime 1000 and a current
        // time of 61000, the report carries "60000", so each resume-to-pause span is reported
        // separately.
        long duration = System.currentTimeMillis() - opemTime;
        PageViewStats.sendContentPageView(this, PageViewStats.buildContentPageViewParams(getPageType(), getSourcePage(), getContentId(),
                UserInfoStore.getUserId(), "", "" + duration, contentHeight, browseHeight));
    }

    /**
     * Parses the JSON after the prefix and sends a page-view event built from its "data" object.
     * Nothing is sent when "data" is absent or parsing fails.
     */
    private void trackStatics(String url) {
        try {
            String totalJson = url.replace("zolxb://statics?json=", "");
            JSONObject jsonObject = new JSONObject(totalJson);
            JSONObject jsonData = jsonObject.optJSONObject("data");
            if (jsonData != null) {
                UrlReporter.sendPvEvent(MAppliction.getInstance(),
                        "", jsonData.optString(""),
                        "", jsonData.optString("productID"),
                        jsonData.optString("articleid"), jsonData.optString("subid"),
                        jsonData.optString("manuid"), jsonData.optString("url"), jsonData.optString("communityid"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes the like status sent by the page. Status "1" adds one to zanNum, so "9" becomes "10".
     * Any other status subtracts one but never goes below "0", and an empty count becomes "0". A
     * parse failure keeps the old isZan but still adjusts the count.
     */
    private void handleZanStatus(String url) {
        try {
            String totalJson = url.replace("zolxb://content/setZanStatus?json=", "");
            JSONObject jsonObject = new JSONObject(totalJson);
            if (jsonObject.has("status")) {
                isZan = jsonObject.optString("status");
            }
        } catch (Exception e) {
        }
        if (isZan.equals("1")) {
            zanNum = "" + (Integer.parseInt(zanNum) + 1);
        } else {
            if (TextUtils.isEmpty(zanNum) || zanNum.equals("0")) {
                zanNum = "0";
            } else {
                zanNum = "" + (Integer.parseInt(zanNum) - 1);
            }
        }
        updateZanView();
    }

    /**
     * Sends {"status": zanRes} to the page's contentZan function.
     */
    private void sendZanStatus(String zanRes) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", zanRes);
        } catch (Exception e) {

        }
        callJsFunction("contentZan", jsonObject.toString());
    }

    /**
     * Sends {"status": status} to the page's articleFollow function.
     */
    private void sendFollowStatus(String status) {
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
        } catch (Exception e) {

        }
        callJsFunction("articleFollow", object.toString());
    }

    @Override
    public void loadData3() {
        // The base load runs first. Then the presenter path is chosen by isNewContent, comments
        // are refreshed, and the collect or player state is updated.
        super.loadData3();
        if (presenter != null) {
            if (isNewContent) {
                ((NewsDetailPresenter) presenter).checkLogin(this);
            } else {
                ((NewsDetailPresenter) presenter).showShareDialogForContext(this);
            }
            ((NewsDetailPresenter) presenter).refreshComments();
        }
        refreshPlayer();
    }

    @Override
    public void showFavoriteState(boolean isCollected, boolean notify) {
        // The presenter's state replaces the local flag. Clearing requesting here also ends a
        // collect request whose error left the guard set.
        collected = isCollected;
        updateCollectView();
        if (notify) {
            postCollectEvent();
        }
        requesting = false;
    }

    /**
     * 切换夜间模式
     */
    private void toggleNightMode() {
        // The new preference is committed before applyTheme runs.
        if (isNightMode()) {
            saveNightMode(false);
            setContent("");
        } else {
            saveNightMode(true);
            setContent("开启夜间模式");
        }
        ThemeHelper.applyTheme(this);
    }

    private void saveNightMode(boolean enabled) {
        SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("night_mode", enabled ? 1 : 0);
        // commit writes the value synchronously rather than in the background.
        editor.commit();
    }

    /**
     * 切换无图模式
     */
    private void toggleNoPicture() {
        // Flips photoshow_on_off between 0 and 1. For example, an old value of 0 becomes 1, which
        // turns the no-picture mode on. The LoadImage event then tells listeners to reload images.
        SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        int oldValue = settings.getInt("photoshow_on_off", 0);
        int newValue = (oldValue == 1) ? 0 : 1;
        settings.edit().putInt("photoshow_on_off", newValue).commit();
        boolean noPicture = (newValue == 1);

        PhotoShowSettings.getInstance().setPhotoShowEnabled(noPicture);
        EventBus.getDefault().post(new LoadImage());
        String message = noPicture ? "移动网络下不显示图片" : "";
        ToastUtils.showLongToastText(this, message);
    }

    private void ensureVideoController() {
        // Built once, using the article data available at that moment. Its full-screen receiver is
        // registered here and unregistered in onDestroy.
        if (videoController == null) {
            videoController = new NewsVideoDetailController(this,
                    getAuthorName2(), getContentUrl(), getArticleId(), getArticleTitle());
            videoController.initView(videoStub, this);
            videoController.registerFullScreenReceiver();
        }
    }

    private void openComment() {
        // The guard stays set until onResume, so further taps do nothing while the comment screen
        // is open.
        if (commentOpening) {
            return;
        }
        commentOpening = true;

        // With no comments, a toast appears but the comment screen still opens. commentNum must
        // parse as an integer when it is present.
        if (commentNum == null
                || Integer.valueOf(commentNum) <= 0) {
            Toast.makeText(this, getString(R.string.no_comment), Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(this, NewsCommentActivity.class);
        intent.putExtra("content_url", getCommentUrl());
        intent.putExtra("articleID", getArticleId());
        intent.putExtra("", getContentUrl());
        intent.putExtra("articleTitle", getArticleTitle());
        intent.putExtra("conmmentNums", commentNum);
        startActivity(intent);
        overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left);
        statsTracker.reportPraise(opemTime, getScreenPage());
    }

    @Override
    public boolean shouldHandleUrl(WebView view, String url, Intent intent, boolean reset) {
        // Every URL is logged. The first five prefixes are consumed here and return true. The
        // like-status and height messages are processed and then still passed to the base class.
        AppLog.log("" + url);
        if (url.startsWith("zolxb://media/setNavigationBarData?")) {
            if (presenter != null) {
                ((NewsDetailPresenter) presenter).openShare(url, this);
            }
            return true;
        }
        if (url.startsWith("zolxb://media/setSubscribeStatus?")) {
            if (presenter != null) {
                ((NewsDetailPresenter) presenter).openUrl(this, url);
            }
            return true;
        }
        if (url.startsWith("zolxb://video/play?")) {
            playVideo(url);
            return true;
        }

        if (url.startsWith("zolxb://article/getB2bCardByProductKeyword?")) {
            requestB2bCard(url);
            return true;
        }

        if (url.startsWith("zolxb://content/toComment?")) {
            // The prefix is removed, so showReplyDialogFor receives only the JSON text.
            showReplyDialogFor(url.replace("zolxb://content/toComment?json=", ""));
            return true;
        }

        if (url.startsWith("zolxb://content/setZanStatus?")) {
            handleZanStatus(url);
        }
        if (url.startsWith("zolxb://getCHeightAndBHeight?")) {
            parseContentHeight(url);
        }

        return super.shouldHandleUrl(view, url, intent, reset);
    }

    private void playVideo(String url) {
        // Ads load only when the video is not already playing, so a repeated play message during
        // playback is ignored.
        ensureVideoController();
        if (!videoController.isPlaying()) {
            if (presenter != null) {
                ((NewsDetailPresenter) presenter).loadAds(this, url);
            }
        }
    }

    @Override
    public void showAuthor(String userName) {
        // The given name is shown in the comment entry view.
        commentView.setText(userName);
    }

    @Override
    public void showCommentCount(String commentCount, boolean isCollected) {
        // The flag chooses the follow text color. The first argument is used as a follow status
        // and goes through applyFollowState, which recolors the follow button.
        useDarkText = isCollected;
        applyFollowState(commentCount);

        statsTracker.reportDetailShow(opemTime, getScreenPage());
    }

    @Override
    public void showNewsDetail(String mediaName, String mediaContent,
                               String mediaImgUrl, String mediaState,
                               boolean isVideo, int alphaThreshold,
                               int realThreshold, int pageType, String mediaTag, String mediaUrl) {
        // The header is bound before the thresholds and pageType are stored, so the binding uses
        // the previous field values.
        bindHeadInfo(mediaName, mediaContent,
                mediaImgUrl, mediaState, pageType, mediaTag);
        this.useDarkText = isVideo;
        this.scrollThreshold = alphaThreshold;
        this.scrollRange = realThreshold;
        this.pageType = pageType;
        this.mediaUrl = mediaUrl;
    }

    @Override
    public void initPresenter() {
        // rootLayout23 is found in initWebView, which must have run before this method reaches its
        // listener.
        commentLayout = findViewById(R.id.showReView);
        commentView = commentLayout.findViewById(R.id.showReText);
        criticalNumView = commentLayout.findViewById(R.id.criticalNum);
        shareBtn = commentLayout.findViewById(R.id.articleShareBtn);
        moreBtn = commentLayout.findViewById(R.id.articleMoreBtn);
        moreView = findViewById(R.id.articleMore);
        numberLayout = commentLayout.findViewById(R.id.article_number_layout);
        zanView = commentLayout.findViewById(R.id.articleZan);
        goWebView = commentLayout.findViewById(R.id.go_web);

        // Content type "2" swaps the collect button for the like and go-web buttons.
        applyContentType(getAuthorName2());
        shareBtn.setOnClickListener(new ShareClickListener());

        commentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showReplyPanel();
            }

        });
        commentView.setLongClickable(false);
        moreBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reloadWebView();
                MobclickAgent.onEvent(NewsDetailActivity.this, "",
                        "zixun_article_comment");
            }

        });
        moreView.setOnClickListener(this);
        rootLayout23.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {

            @Override
            public void onSoftInputChanged(boolean readjust) {
                // When the soft keyboard closes while the reply panel is open, the panel is reset.
                // Posting defers the reset until this callback has returned.
                if (!readjust && isReplyPanelShown()) {
                    rootLayout23.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            resetReplyState();
                        }

                    }, 0);
                }
            }

        });
    }

    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when a session exists. Code 24, used by the collect and like
        // logins, refreshes the collect or player state, and the base handling also runs only for
        // logged-in users.
        if (!TextUtils.isEmpty(UserInfoStore.getSessionId())) {
            if (requestCode == 24) {
                refreshPlayer();
            }
            super.onShareActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String fromPage) {
        // The event builder carries the tracker's source data together with the open time and
        // screen page.
        ZOLFromEvent.ZOLFromEventBuilder builder = statsTracker.buildEvent(fromPage,
                opemTime, getScreenPage());
        return builder;
    }

    @Override
    public void showShare(ShareConstructor constructor) {
        // Stored for checkAndShare, share11 and showMenu; until this runs, the share checks show
        // the toast.
        this.shareConstructor = constructor;
    }

    @Override
    public void setReplyLayoutVisibility(int gone) {
        commentLayout.setVisibility(gone);
    }

    @Override
    public void initWebView() {
        // Binds the header views. menuIcon stays hidden here.
        rootLayout23 = findViewById(R.id.root_layout);
        videoStub = findViewById(R.id.video_layout);
        headBar = findViewById(R.id.head_normal);
        backIcon = findViewById(R.id.back);
        backIcon.setImageResource(getBackIconRes());
        menuIcon = findViewById(R.id.button_menu);
        menuIcon.setVisibility(View.GONE);
        menuIcon.setImageResource(R.drawable.detail_share_icon);
        placeView = findViewById(R.id.place_view);
        halfLayout = findViewById(R.id.ll_half);
        // Runs after the first layout so that halfLayout already has layout params. For example,
        // where 44dp is 132px and the status bar is 72px, halfLayout becomes 204px and the head
        // content sits 72px down.
        halfLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int statusBarHeight = DisplayUtil.getStatusBarHeight();
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) halfLayout.getLayoutParams();
                    layoutParams1.height = DensityUtils.dpToPx(44.0F) + statusBarHeight;
                    halfLayout.setLayoutParams(layoutParams1);
                    View headCont = findViewById(R.id.head_content);
                    LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) headCont.getLayoutParams();
                    layoutParams11.height = DensityUtils.dpToPx(44.0F);
                    layoutParams11.topMargin = statusBarHeight;
                    headCont.setLayoutParams(layoutParams11);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // With the initial pageType 0 and scrollY 0, this only shows placeView. The branches that
        // touch topYing are not reached before topYing is found below.
        updateHeadAlpha(pageType);
        mediaLayout = findViewById(R.id.head_media_layout);
        mediaName = findViewById(R.id.head_media_name);
        mediaTag = findViewById(R.id.head_media_tag);
        mediaContent = findViewById(R.id.head_media_content);
        mediaIcon = findViewById(R.id.head_media_icon);
        mediaState = findViewById(R.id.head_media_state);
        topYing = findViewById(R.id.top_ying);
        mediaName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebViewShouldUtil(v.getContext()).handleUrl(mediaUrl);
            }
        });
        mediaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebViewShouldUtil(v.getContext()).handleUrl(mediaUrl);
            }
        });
        // shouldInitApp returns false on this page, so swipe-back is not attached.
        if (shouldInitApp()) {
            MAppliction.getInstance().attachSwipeBack(this);
        }
    }

    @Override
    public void initToolbar() {
        // Puts the base class's web view root inside this layout's container.
        FrameLayout webviewLayout = findViewById(R.id.webview_layout);
        webviewLayout.addView(getRootView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_detail_layout;
    }

    @Override
    public void initView() {
        // A matching deep link splits its path on "/", which leaves an empty first element. For
        // example, "/123/1/title" gives the id "123", content type "1" and title "title". An empty
        // type defaults to "0", and a path with fewer than three elements sets nothing.
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            fromHotComment = intent.getBooleanExtra("fromHotComment", false);
            Uri uriData = intent.getData();
            if (uriData != null) {
                String scheme = uriData.getHost();
                if (!TextUtils.isEmpty(scheme) && scheme.equals("newscontent.fromxiaomi.news")) {
                    String url = uriData.getPath();
                    String[] paths = url.split("/");
                    fromXiaomi = true;
                    if (paths.length > 2) {
                        setArticleId(paths[1]);
                        String sContentType = paths[2];
                        setContentType(TextUtils.isEmpty(sContentType) ? "0" : sContentType);
                        // 路径中可能没有标题段
                        if (paths.length > 3) {
                            setArticleTitle(paths[3]);
                        }
                        MobclickAgent.onEvent(NewsDetailActivity.this, "xiaomi_search_openzol", "article");
                    }
                }
            }
        }
        // The tracker is built after the deep link may have replaced the article id, so it records
        // the final id.
        statsTracker = new ShareTracker(getContentUrl(), getArticleId(), getAuthorName2());
        EventBus.getDefault().register(NewsDetailActivity.this);
    }

    @Override
    public JSONObject getStatParams() {
        // Statistics parameters come from the tracker.
        return statsTracker.buildParams();
    }

    @Override
    public String getContentId() {
        // The content id is the article id.
        return getArticleId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickCollect(BottomReplyCollectEvent event) {
        // Only the foreground instance acts on the broadcast.
        if (resumed) {
            collectArticle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickMode(BottomReplyModeEvent event) {
        // The bottom bar's mode switch reapplies the theme from the saved preference.
        ThemeHelper.applyTheme(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickSetFontSize(BottomReplyFontEvent event) {
        if (isFinishing()) {
            return;
        }
        // A finishing activity ignores font changes, and the size is forwarded as a string.
        changeFontSize("" + event.getFontSize());
    }

    @Override
    public void initData() {
        super.initData();
        // These views route to this activity's onClick switch.
        backIcon.setOnClickListener(this);
        menuIcon.setOnClickListener(this);
        mediaState.setOnClickListener(this);
        goWebView.setOnClickListener(this);
        zanView.setOnClickListener(this);
    }

    @Override
    public void initExtraViews() {
        // Appends the font size (default 2), the saved subscription ids and the goComment flag to
        // the web view's user agent. For example, " fontSize/2 medias/… goComment/0" is added, so
        // page scripts can read these values.
        String userAgent = getWebView().getSettings().getUserAgentString();
        SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        int fontSize = settings.getInt("web_text_size", 2);
        String home = fromHotComment ? "1" : "0";
        userAgent = userAgent + " fontSize/" + fontSize + " medias/" + SubscribePrefs.getSavedSubscribeIds() + " goComment/" + home;
        getWebView().getSettings().setUserAgentString(userAgent);
    }

    @Override
    public boolean shouldInitApp() {
        // Returning false keeps initWebView from attaching swipe-back.
        return false;
    }

    /**
     * The view contract requires this callback; this page does nothing with it.
     */
    @Override
    public void showNewsInfo(LiveRoomInfo info) {

    }

    @Override
    public void showReplyTarget(String replyid, String replyUser, String floor, String replyContent, boolean inner) {
    }

    @Override
    public void onStateChanged(boolean open, String replyid) {
    }

    @Override
    public void showReplyHint(String userName, String signature) {
        // The two arguments go to the video controller as video id and URL, and the video is
        // shown. The controller must already exist.
        videoController.setVideoIdAndUrl(userName, signature);
        videoController.showVideo(true);
    }

    @Override
    public void refreshArticleStats() {
        // Refreshes the tracker and the video controller with the current content URL, then
        // redraws the comment, like and collect counts.
        statsTracker.setFromId(getContentUrl());

        if (videoController != null) {
            videoController.setServiceDetail(getContentUrl());
        }
        commentView.setEnabled(true);
        moreBtn.setEnabled(true);
        // When comments are closed, the entry and counts are hidden and show1 reappears after
        // 500ms.
        if (isCommentClosed()) {
            findViewById(R.id.show1).setVisibility(View.GONE);
            commentView.setVisibility(View.INVISIBLE);
            numberLayout.setVisibility(View.INVISIBLE);
            getHandler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    findViewById(R.id.show1).setVisibility(View.VISIBLE);
                }

            }, 500);
        } else if (commentNum == null || commentNum.trim().length() == 0) {
            criticalNumView.setVisibility(View.VISIBLE);
            criticalNumView.setText("");
        } else if (!TextUtils.isEmpty(commentNum)) {
            criticalNumView.setVisibility(View.VISIBLE);
            String text = commentNum;
            DecimalFormat df = new DecimalFormat("#.0");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                df.setRoundingMode(RoundingMode.DOWN);
            }
            // Same rounded-down format as the like count. For example, 23456 becomes "2.3" and
            // 1200 becomes "1.2".
            if (Integer.valueOf(commentNum) > 9999) {
                text = df.format(Integer.valueOf(commentNum) / 10000.0f);
                criticalNumView.setText(text + "");
            } else if (Integer.valueOf(commentNum) > 999) {
                text = df.format(Integer.valueOf(commentNum) / 1000.0f);
                criticalNumView.setText(text + "");
            } else if (Integer.valueOf(commentNum) > 0) {
                criticalNumView.setText(commentNum);
            } else {
                criticalNumView.setText("");
            }
        }
        updateZanView();
        updateCollectView();
    }

    @Override
    public void onClick(View view) {
        // Single click handler for the header, follow, back, collect, like, video and go-web
        // views.
        switch (view.getId()) {
            case R.id.button_menu:
                MobclickAgent.onEvent(NewsDetailActivity.this, "zixun_article_detail_menu");
                checkAndShare("");
                break;
            case R.id.head_media_state:
                MobclickAgent.onEvent(NewsDetailActivity.this, "zixun_article_detail_dynamicbar_follow");
                // The follow button sends "0" when useDarkText is true and an empty status
                // otherwise.
                sendFollowStatus(useDarkText ? "0" : "");
                break;
            case R.id.assemble_back:
            case R.id.back:
                // The base back handling runs before finish().
                super.buttonKeyBack();
                finish();
                break;
            case R.id.head:
                scrollToTop();
                break;
            case R.id.articleMore:
                MobclickAgent.onEvent(NewsDetailActivity.this, "448");
                if (TextUtils.isEmpty(UserInfoStore.getSessionId())) {
                    // Without a session, login opens with code 24, and onShareActivityResult then
                    // refreshes the collect state.
                    LoginHelper.launchLoginForResult(NewsDetailActivity.this, 24);
                } else {
                    requestCollect();
                }
                break;
            case R.id.articleZan:
                if (TextUtils.isEmpty(UserInfoStore.getSessionId())) {
                    LoginHelper.launchLoginForResult(NewsDetailActivity.this, 24);
                } else {
                    // isZan "1" sends "0". Only isZan "0" sends the empty status.
                    sendZanStatus(!isZan.equals("0") ? "0" : "");
                }
                break;
            case R.id.mVideoViewIcon:
                ensureVideoController();
                videoController.showVideo(true);
                break;
            case R.id.go_web:
                // Opens goBottomNavigateUrl and then sends three analytics events for the click.
                new WebViewShouldUtil(view.getContext()).handleUrl(goBottomNavigateUrl);
                trackPriceEvent("", "", getArticleId());
                StatisticsUtil.sendEvent(view.getContext(), "app_android_goodsold_detail_directlink_jd");
                EBusinessEvent.sendEBusinessThread(view.getContext(), "", "", mallFromName, getArticleId());
                break;
            case R.id.show_video_close_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the status bar (full screen) or shows it again.
     */
    private void hideStatusBarOrNot(boolean hide) {
        if (hide) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Opens the share sheet with five extra menu items, unless canShare fails. The collect and
     * night-mode icons reflect the current state, and each chosen item is logged before its action
     * runs.
     */
    private void showMenu() {
        if (!canShare()) {
            ToastUtils.showLongToastRes(this, R.string.um_share_toast);
        } else {
            boolean isNightMode = isNightMode();
            int icon = isNightMode ? R.drawable.icon_menu_day_mode : R.drawable.icon_menu_night_mode;
            String title_night = (isNightMode ? "" : "") + "";
            ArrayList<MenuItem> menuItems = new ArrayList<>(5);
            menuItems.add(new MenuItem(collected ? R.drawable.icon_menu_un_collect : R.drawable.icon_menu_collect, "", MenuType.COLLECT));
            menuItems.add(new MenuItem(R.drawable.icon_menu_font_size, "", MenuType.SET_FONT_SIZE));
            menuItems.add(new MenuItem(icon, title_night, MenuType.NIGHT_MODE));
            menuItems.add(new MenuItem(R.drawable.icon_menu_no_picture_mode, "", MenuType.NO_TRAFFIC));
            menuItems.add(new MenuItem(R.drawable.icon_menu_article_correction, "", MenuType.CONTENT_CORRECTION));
            // Calling this with false makes sure the status bar is visible while the menu is open.
            hideStatusBarOrNot(false);
            MenuShareLauncher.create(this)
                    .setShareData(shareConstructor.getNormalModel(), shareConstructor.getAppletModel())
                    .setMenuItems(menuItems)
                    .setDialog(new Showable() {
                        @Override
                        public void show() {
                            statsTracker.reportCollect(getScreenPage(), opemTime);
                        }
                    })
                    .setMenuCallback(new ValueCallback2<MenuType>() {
                        @Override
                        public void accept(MenuType menuType) {
                            // Each menu choice sends its own analytics label before acting.
                            if (menuType == MenuType.NIGHT_MODE) {
                                MobclickAgent.onEvent(NewsDetailActivity.this, "zixun_article_detail_menu_fuction",
                                        "zixun_article_detail_menu_fuction_nightmode");
                                statsTracker.reportDisplay(opemTime, getScreenPage());
                                toggleNightMode();
                            } else if (menuType == MenuType.NO_TRAFFIC) {
                                MobclickAgent.onEvent(NewsDetailActivity.this, "zixun_article_detail_menu_fuction",
                                        "zixun_article_detail_menu_fuction_datasave");
                                toggleNoPicture();
                            } else if (menuType == MenuType.CONTENT_CORRECTION) {
                                MobclickAgent.onEvent(NewsDetailActivity.this, "zixun_article_detail_menu_fuction",
                                        "zixun_article_detail_menu_fuction_check");
                                openComplain();
                            } else if (menuType == MenuType.COLLECT) {
                                MobclickAgent.onEvent(NewsDetailActivity.this, "zixun_article_detail_menu_fuction",
                                        "zixun_article_detail_menu_fuction_favorite");
                                collectArticle();
                            } else if (menuType == MenuType.SET_FONT_SIZE) {
                                MobclickAgent.onEvent(NewsDetailActivity.this, "zixun_article_detail_menu_fuction",
                                        "zixun_article_detail_menu_fuction_textsize");
                                statsTracker.reportDetailClick(opemTime, getScreenPage());
                                openFontSizeSetting();
                            }
                        }
                    })
                    .setShareListener(new ShareListener<ShareType, ShareResult>() {
                        @Override
                        public void start(ShareType type) {
                            statsTracker.reportShareResult(type, getScreenPage(), opemTime);
                        }

                        @Override
                        public void share(ShareResult result) {
                            // Menu shares only show the result; none of share11's success stats
                            // are recorded here.
                            ShareResultNotifier.showShareResult(result);
                        }
                    })
                    .launch();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initView, and the video receiver is released before the
        // base teardown.
        EventBus.getDefault().unregister(NewsDetailActivity.this);
        if (videoController != null) {
            videoController.unregisterFullScreenReceiver();
            videoController.stopSubscribe();
        }
        super.onDestroy();
    }

    /**
     * Handles only "video_zoom_type" events whose label equals this activity's local class name. A
     * positive number in the name resumes playback from that value. Otherwise completion is
     * recorded, content type "5" pauses or restarts from 0 depending on isChecked, and other types
     * pause. fullscreen_off is recorded in each handled case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(ChannelData event) {
        if (event == null) {
            return;
        }
        String tag = event.getId();
        if (StringUtils.isNotBlank(tag) && tag.equals("video_zoom_type")) {
            String type = event.getName();
            String nameStr = event.getLabel();
            if (StringUtils.isNotEmpty(nameStr)) {
                if (nameStr.equals(getLocalClassName())) {
                    if (videoController != null) {
                        int videoType = 0;
                        if (StringUtils.isNotEmpty(type)) {
                            try {
                                // An unparseable value leaves videoType at 0, which takes the
                                // pause or restart branch.
                                videoType = Integer.valueOf(type);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (videoType > 0) {
                            videoController.setPlaying(true);
                            videoController.playFromPosition(videoType);
                        } else {
                            videoController.recordVideoEvent("play_complete", "");
                            if ("5".equals(getAuthorName2())) {
                                if (event.isChecked()) {
                                    videoController.pauseVideo();
                                } else {
                                    videoController.setPlaying(true);
                                    videoController.playFromPosition(videoType);
                                }
                            } else {
                                videoController.pauseVideo();
                            }
                        }
                        videoController.recordVideoEvent("fullscreen_off", "");
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing resumed makes clickCollect ignore broadcasts while paused. The video is paused,
        // and both the exit statistic and the page duration are reported.
        resumed = false;
        if (videoController != null) {
            videoController.setPauseState(true);
            videoController.setPlaying(false);
            videoController.pauseVideoOnLeave();
        }
        statsTracker.reportFavorite(opemTime, getScreenPage());
        trackPageDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the global playback block, resets the comment guard and restarts the open time
        // used by the duration and share statistics.
        VideoPlayerFacade.playbackBlocked = false;
        resumed = true;
        commentOpening = false;
        long current = System.currentTimeMillis();
        opemTime = current;

        if (videoController != null) {
            videoController.setStartTime(current);
            videoController.onResumeVideo();
        }
    }

    @Override
    public void onScrollChanged(int x, int y) {
        // Header fading applies only to pageType 1 pages, and the video view is resized on every
        // scroll.
        super.onScrollChanged(x, y);
        if (pageType == 1) {
            updateScrollAlpha(y);
        }
        if (videoController != null) {
            videoController.adjustVideoSize(x, y, contentScale);
            videoController.setViewScreen(getScreenPage());
        }
    }

}
