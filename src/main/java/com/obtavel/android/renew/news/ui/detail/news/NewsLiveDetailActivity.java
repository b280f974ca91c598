/*
 * Shows the detail screen of a live room: web content in the inherited WebView, a bottom reply
 * bar, a reserve button and a video player whose NewsVideoDetailController is created lazily and
 * inflated from a ViewStub. loadData3 attaches the presenter and requests the live detail page;
 * the presenter answers through showNewsInfo, which sets up the reserve button, comment state,
 * page URL and cover image, and may call showLiveInfo. showLiveInfo plays the first stream, else a
 * replay, else schedules a retry through LiveHandler. Custom-scheme URLs from the page are routed
 * in shouldHandleUrl, while EventBus events from the bottom bar and reservation flow arrive on the
 * main thread between the register in initView and the unregister in onDestroy. The collected and
 * requesting flags tie doCollect to showFavoriteState, and subscribeStatus ties
 * updateSubscribeButton to subscribeLive.
 */
package com.obtavel.android.renew.news.ui.detail.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.checkprice.model.ProductLiveMessage;
import com.obtavel.android.checkprice.model.ProductReserveMessage;
import com.obtavel.android.checkprice.model.ProductSaleMessage;
import com.obtavel.android.checkprice.utils.LiveSubscribeUtil;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.renew.news.ui.detail.DetailModel;
import com.obtavel.android.news.reply.presenter.contract.PresenterContract;
import com.obtavel.android.news.reply.presenter.ReplyPresenter;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.LoadImage;
import com.obtavel.android.model.bottomreply.BottomReplyCollectEvent;
import com.obtavel.android.model.bottomreply.BottomReplyFontEvent;
import com.obtavel.android.model.bottomreply.BottomReplyModeEvent;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.view.NewTopLayout;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.LiveRoomInfo;
import com.obtavel.android.renew.news.model.LiveVideoUrlInfo;
import com.obtavel.android.renew.news.model.NewsDetailInfo;
import com.obtavel.android.renew.news.ui.NewsComplainActivity;
import com.obtavel.android.renew.news.ui.SetFontSizeActivity;
import com.obtavel.android.renew.news.ui.detail.NewsDetailBaseWebView;
import com.obtavel.android.share.component.core.MenuType;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.MenuShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.controller.Showable;
import com.obtavel.android.share.component.core.controller.ValueCallback2;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.MenuItem;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.event.ShareTracker;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.ui.view.layout.imm.SoftInputAdjuster;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.ChannelData;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.webviewdetail.stats.PageViewStats;
import com.obtavel.android.widget.NestedScrollWebView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 直播详情
 */
@Route(path = "/live/detail")
public class NewsLiveDetailActivity<P extends NewsDetailPresenter, M extends NewsModelImpl>
        extends NewsDetailBaseWebView<NewsDetailPresenter, NewsModelImpl>
        implements View.OnClickListener, NewsContract.NewsView {

    /**
     * Direction codes stored in scrollDirection by the WebView touch listener in initData and
     * passed to videoController.adjustVideoSize on every scroll change.
     */
    public static final int DIRECTION_UP = 100;
    public static final int DIRECTION_DOWN = 101;
    public static final int DIRECTION_NONE = 102;
    private RelativeLayout webLayout;
    public RelativeLayout reviewLayout;
    private MonitorIMMLayout rootLayout22;
    private Button shareButton;
    private TextView moreButton;
    public TextView reviewText;
    private TextView criticalNum;
    private ImageView bottomBack;
    private TextView orderView;
    private ViewStub videoStub;
    private ImageView defaultImage;
    private View moreView;
    private NewsVideoDetailController videoController;
    private FrameLayout numberLayout;
    private NewTopLayout topLayout;

    /**
     * Current favorite state. showFavoriteState overwrites it, doCollect sends it to the
     * presenter, and updateCollectIcon and postCollectEvent derive their output from it.
     */
    private boolean collected = true;
    /**
     * True while a favorite request is outstanding. doCollect sets it before calling the presenter
     * and returns early while it is set; only showFavoriteState clears it, so taps are ignored
     * until that callback arrives.
     */
    private boolean requesting = false;
    private ShareTracker statistics;
    /**
     * True between onResume and onPause. The activity stays registered on EventBus while paused,
     * so clickCollect checks this flag and ignores collect events posted while another screen is
     * in front.
     */
    private boolean resumed = true;
    /**
     * Set in showNewsInfo when the cover value is "1"; handleTopMessage does nothing unless it is
     * true.
     */
    private boolean topEnabled = false;
    /**
     * Last isTop value read by handleTopMessage: "1" asks for topLayout to be shown, "0" for it to
     * be hidden, and other values change nothing.
     */
    private String isTop = "0";
    private boolean fromHotComment = false;
    /**
     * Whether topLayout is currently shown, so handleTopMessage calls show or hide only when the
     * requested state differs from this one.
     */
    boolean topShown = true;

    /**
     * Called from startShare after a successful share, passing this article's id to the presenter;
     * skipped when no presenter is attached.
     */
    private void notifyShareCompleted() {
        if (presenter != null) {
            presenter.shareNews(this, getArticleId());
        }
    }

    /**
     * modes is the one-element array that startShare's normal-mode setter fills; if the setter
     * never ran, nothing is reported. In NORMAL mode a WeChat share with a valid mini-program
     * model is reported through reportComment and every other share through reportShareClick;
     * ADVANCE_ONLY_IMG goes to reportShareStart. Any exception from reporting is caught so the
     * share result path continues.
     */
    private void reportShareResult(ShareResult result, ShareMode[] modes) {
        try {
            if (modes == null || modes[0] == null) {
                return;
            }
            if (modes[0] == ShareMode.NORMAL) {
                if (result.getShareType() == ShareType.WEICHAT && shareConstructor != null && ShareHelper2.isMiniProgramModelValid(shareConstructor.getAppletModel())) {
                    statistics.reportComment(opemTime, getScreenPage());
                } else {
                    statistics.reportShareClick(result.getShareType(), opemTime, getScreenPage());
                }
            } else if (modes[0] == ShareMode.ADVANCE_ONLY_IMG) {
                statistics.reportShareStart(result.getShareType(), opemTime, getScreenPage());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Chooses the icon from the current collected flag: when collected is false the collect
     * drawable is set, when true the un-collect drawable.
     */
    private void updateCollectIcon() {
        int iconId = !collected ? R.drawable.icon_articl_cuanji_collect : R.drawable.icon_articl_cuanji_un_collect;
        moreView.setBackgroundResource(iconId);
    }

    /**
     * Hands the full stream list to the controller so it can offer more than one stream; runs only
     * when both the controller and presenter exist. playLiveStream calls it only for lists longer
     * than one.
     */
    private void pushVideoList(ArrayList<LiveVideoUrlInfo> videoList) {
        if (videoController != null && presenter != null) {
            videoController.setLiveVideoUrls(videoList);
        }
    }

    private boolean checkShareAvailable() {
        try {
            ShareChecks.checkNotNull(shareConstructor);
            ShareChecks.checkNotNull(shareConstructor.getNormalModel());

        } catch (ShareException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Creates the controller once and reuses it afterwards, so repeated calls are harmless.
     * Creation inflates the player from videoStub, registers the full-screen receiver that
     * onDestroy unregisters, and attaches liveHandler, creating the handler first if needed so the
     * retry in showLiveInfo has a handler to post to.
     */
    private void initVideoController() {
        if (videoController == null) {
            videoController = new NewsVideoDetailController(this, getAuthorName2(), getContentUrl(), getArticleId(), getArticleTitle());
            videoController.initView(videoStub, this);
            videoController.registerFullScreenReceiver();
            if (liveHandler == null) {
                liveHandler = new LiveHandler(this);
            }
            videoController.setHandler(liveHandler);
        }
    }

    /**
     * The page URL here is videoId, which showNewsInfo fills from the room's notice field; it is
     * null until that call. startShare also uses this value as the share link when the copy-URL
     * setting is on.
     */
    @Override
    public String getPageUrl() {
        return videoId;
    }

    /**
     * An empty ssid means no logged-in user, so the page is told status 27 through the JS bridge
     * instead of sending a request; the articleMore click in onClick does the same with status 24.
     */
    private void toggleCollect() {
        if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
            sendJsBridgeStatus(27);
        } else {
            doCollect();
        }
    }

    /**
     * The event reported is picked from collected as it stands at the tap, before
     * showFavoriteState updates it: true reports a favorite event, false an unfavorite event.
     * Nothing happens while a request is pending or when no presenter is attached.
     */
    private void doCollect() {
        if (requesting) {
            return;
        }
        if (presenter != null) {
            requesting = true;
            presenter.setCollected(collected);
            if (collected) {
                reportCollectEvent(this);
            } else {
                reportUncollectEvent(this);
            }
        }
    }

    /**
     * Builds the favorite event from this article's id and the current user id;
     * reportUncollectEvent below is its counterpart for removals.
     */
    private void reportCollectEvent(Context context) {
        ContentFavoriteEvents.reportContentFavorite(context, ContentFavoriteEvents.buildContentFavoriteParams("", "", getArticleId(), "", UserInfoStore.getUserId()));
    }

    private boolean isNightMode() {
        return getSharedPreferences("Settings", MODE_PRIVATE).getInt("night_mode", 0) == 1;
    }

    /**
     * Last status given to updateSubscribeButton ("0", "1" or "2" in the handled cases);
     * subscribeLive reads it to decide between reserving and cancelling.
     */
    private String subscribeStatus;

    /**
     * The status is stored before anything else, so subscribeLive sees it even when the button is
     * hidden because LiveSubscribeUtil.isShowNotReserveButton() is false. "0" shows the reserve
     * style, "1" the reserved style, "2" applies the replay style but keeps the button hidden, and
     * other values leave the button unchanged. A null status throws NullPointerException from the
     * string switch.
     */
    private void updateSubscribeButton(String status) {
        subscribeStatus = status;
        if (!LiveSubscribeUtil.isShowNotReserveButton()) {
            orderView.setVisibility(View.GONE);
            return;
        }
        switch (status) {
            case "0":
                orderView.setText(getString(R.string.new_calender_item_order));
                orderView.setBackgroundResource(R.drawable.new_calender_order);
                orderView.setTextColor(getResources().getColor(R.color.white));
                orderView.setVisibility(View.VISIBLE);
                break;
            case "1":
                orderView.setText(getString(R.string.new_calender_item_ordered));
                orderView.setBackgroundResource(R.drawable.new_calender_ordered);
                orderView.setTextColor(getResources().getColor(R.color.new_calender_order_color));
                orderView.setVisibility(View.VISIBLE);
                break;
            case "2":
                orderView.setText(getString(R.string.new_calender_item_huigu));
                orderView.setBackgroundResource(R.drawable.new_calender_huigu);
                orderView.setTextColor(getResources().getColor(R.color.white));
                orderView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Filled in showNewsInfo from getLiveTitle and getStatus respectively; both are passed to
     * LiveSubscribeUtil, and liveId is also sent with the phone number in setProductSaleMessage.
     */
    private String liveId;
    private String liveTime;

    /**
     * For a logged-in user, status "1" cancels the reservation and "0" creates one; any other
     * status, including null before the first update, does nothing. Without login the login screen
     * is opened with request code 1, and onActivityResult then rechecks the reservation status.
     */
    private void subscribeLive() {
        if (LoginHelper.isLoggedIn()) {
            if ("1".equals(subscribeStatus)) {
                subscribeUtil.cancelReserve();
            } else if ("0".equals(subscribeStatus)) {
                subscribeUtil.reserveEvent();
            }
        } else {
            LoginHelper.launchLoginForResult(this, 1);
        }
    }

    /**
     * Forwards the whole custom-scheme URL from the page to the presenter together with opemTime.
     */
    private void loadB2bCard(String url) {
        if (presenter != null) {
            presenter.openRelativeProducts(this, url, opemTime);
        }
    }

    /**
     * Runs only when showNewsInfo enabled top messages and the text is non-empty; the text is read
     * as a JSON object and its isTop field decides whether topLayout is shown or hidden. While
     * topLayout is animating the message is dropped, so a request made mid-animation does not take
     * effect. Parse failures are caught and ignored.
     */
    private void handleTopMessage(String url) {
        try {
            if (topEnabled && StringUtils.isNotEmpty(url)) {
                String jsonString = url.replace("", "");
                JSONObject object = new JSONObject(jsonString);
                if (object.has("isTop")) {
                    isTop = object.optString("isTop");
                    if (!topLayout.isAnimating()) {
                        if (isTop.equals("1")) {
                            if (!topShown) {
                                topLayout.show();
                                topShown = true;
                            }
                        } else if (isTop.equals("0")) {
                            if (topShown) {
                                topLayout.hide();
                                topShown = false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called from loadData3 and from onShareActivityResult for request 24; delegates to
     * presenter.addToFavorites when a presenter exists.
     */
    private void reloadComments() {
        if (presenter != null) {
            presenter.addToFavorites();
        }
    }

    private void showShareMenu() {
        if (!checkShareAvailable()) {
            ToastUtils.showLongToastRes(this, R.string.um_share_toast);
            return;
        }
        boolean isNightMode = isNightMode();
        int nightModeIconResId = isNightMode ? R.drawable.icon_menu_day_mode : R.drawable.icon_menu_night_mode;
        String nightModeText = (isNightMode ? "" : "") + "";
        ArrayList<MenuItem> itemList = new ArrayList<>(5);
        itemList.add(new MenuItem(collected ? R.drawable.icon_menu_un_collect : R.drawable.icon_menu_collect, "", MenuType.COLLECT));
        itemList.add(new MenuItem(R.drawable.icon_menu_font_size, "", MenuType.SET_FONT_SIZE));
        itemList.add(new MenuItem(nightModeIconResId, nightModeText, MenuType.NIGHT_MODE));
        itemList.add(new MenuItem(R.drawable.icon_menu_no_picture_mode, "", MenuType.NO_TRAFFIC));
        itemList.add(new MenuItem(R.drawable.icon_menu_article_correction, "", MenuType.CONTENT_CORRECTION));
        MenuShareLauncher.create(this)
                .setShareData(shareConstructor.getNormalModel(), shareConstructor.getAppletModel())
                .setMenuItems(itemList)
                .setDialog(new Showable() {
                    @Override
                    public void show() {
                        statistics.reportCollect(getScreenPage(), opemTime);
                    }
                })
                .setMenuCallback(new ValueCallback2<MenuType>() {
                    @Override
                    public void accept(MenuType menuType) {
                        if (menuType == MenuType.NIGHT_MODE) {
                            MobclickAgent.onEvent(NewsLiveDetailActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_nightmode");
                            statistics.reportDisplay(opemTime, getScreenPage());
                            toggleNightMode();
                        } else if (menuType == MenuType.NO_TRAFFIC) {
                            MobclickAgent.onEvent(NewsLiveDetailActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_datasave");
                            toggleNoTraffic();
                        } else if (menuType == MenuType.CONTENT_CORRECTION) {
                            MobclickAgent.onEvent(NewsLiveDetailActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_check");
                            openComplain();
                        } else if (menuType == MenuType.COLLECT) {
                            MobclickAgent.onEvent(NewsLiveDetailActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_favorite");
                            toggleCollect();
                        } else if (menuType == MenuType.SET_FONT_SIZE) {
                            MobclickAgent.onEvent(NewsLiveDetailActivity.this, "zixun_article_detail_menu_fuction", "zixun_article_detail_menu_fuction_textsize");
                            statistics.reportDetailClick(opemTime, getScreenPage());
                            openFontSizeSettings();
                        }
                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void share(ShareResult shareResult) {
                        ShareResultNotifier.showShareResult(shareResult);
                    }

                    @Override
                    public void start(ShareType shareType) {
                        statistics.reportShareResult(shareType, getScreenPage(), opemTime);
                    }
                })
                .launch();
    }

    /**
     * Ensures the controller exists, then asks the presenter to load ads for the URL only when
     * nothing is playing; a play request during playback is ignored.
     */
    private void playVideo(String url) {
        initVideoController();
        if (!videoController.isPlaying()) {
            if (presenter != null) {
                presenter.loadAds(this, url);
            }
        }
    }

    private void toggleNightMode() {
        if (isNightMode()) {
            saveNightMode(false);
            setContent("");
        } else {
            saveNightMode(true);
            setContent("开启夜间模式");
        }
        ThemeHelper.applyNightMode(this);

    }

    /**
     * opemTime is reset in every onResume, so the value covers only the latest resumed stretch, in
     * milliseconds. Example: resumed at 10000 ms and paused at 25500 ms sends "15500".
     */
    private void reportStayTime() {
        long stayTime = System.currentTimeMillis() - opemTime;
        PageViewStats.sendContentPageView(this, PageViewStats.buildPageViewParams(
                "", getSourcePage(), getArticleId(), UserInfoStore.getUserId(), "", "" + stayTime
        ));
    }

    /**
     * NewsDetailInfo fields are reused here: tag is the cover, comment and view counts are the
     * width and height, summary is the video id, id is the document id and url is a direct video
     * URL. A non-empty cover is set first. With a video id the playable URL is resolved
     * asynchronously through NewsParser.loadVideoUrl, played only when non-empty, and errors are
     * ignored; without one, getUrl is played directly if present.
     */
    private void loadReplay(NewsDetailInfo replayInfo) {
        if (replayInfo != null) {
            String cover = replayInfo.getTag();
            int width = replayInfo.getCommentCount();
            int height = replayInfo.getViewCount();
            if (StringUtils.isNotEmpty(cover)) {
                initVideoController();
                startVideoAt(cover, width, height);
            }
            String videoId = replayInfo.getSummary();
            String docId = replayInfo.getId();
            if (!TextUtils.isEmpty(videoId)) {
                Flowable<String> videoUrlRequest = NewsParser.loadVideoUrl(videoId);
                if (videoUrlRequest != null) {
                    videoUrlRequest.subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String url) throws Exception {
                            if (!TextUtils.isEmpty(url)) {
                                initVideoController();
                                showReplyHint(docId, url);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
                }
            } else {
                String videoUrl = replayInfo.getUrl();
                if (StringUtils.isNotEmpty(videoUrl)) {
                    showReplyHint(docId, videoUrl);
                }
            }
        }
    }

    /**
     * Only the first entry is played, using its backup URL; its getUrl value becomes the title
     * shown when there are several entries, and the whole list is then pushed to the controller. A
     * null or empty list does nothing.
     */
    private void playLiveStream(String liveId, ArrayList<LiveVideoUrlInfo> liveVideoList) {
        if (liveVideoList != null && liveVideoList.size() > 0) {
            LiveVideoUrlInfo item = liveVideoList.get(0);
            if (item != null) {
                String backupUrl = item.getBackupUrl();
                String title = item.getUrl();
                initVideoController();
                showReplyHint(liveId, backupUrl);
                if (liveVideoList.size() > 1) {
                    setVideoTitle(title);
                    pushVideoList(liveVideoList);
                }
            }
        }
    }

    private void saveNightMode(boolean isNight) {
        SharedPreferences preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int value = isNight ? 1 : 0;
        editor.putInt("night_mode", value);
        editor.commit();
    }

    /**
     * Posts the inverted collected flag. When this runs on the main thread, EventBus delivers it
     * at once to this activity's own clickCollect; because showFavoriteState clears requesting
     * only after this post, that nested doCollect returns without starting another request.
     */
    private void postCollectEvent() {
        EventBus.getDefault().post(new BottomReplyCollectEvent(!collected));
    }

    private void toggleNoTraffic() {
        SharedPreferences preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        int nValue = preferences.getInt("photoshow_on_off", 0);
        if (nValue == 1) {
            nValue = 0;
        } else {
            nValue = 1;
        }
        preferences.edit().putInt("photoshow_on_off", nValue).commit();
        boolean enabled = nValue == 1;
        PhotoShowSettings.getInstance().setPhotoShowEnabled(enabled);
        EventBus.getDefault().post(new LoadImage());
        ToastUtils.showLongToastText(this, enabled ? "移动网络下不显示图片" : "");
    }

    /**
     * Applies only when both the controller and presenter exist; called from playLiveStream with
     * the first stream's getUrl value.
     */
    private void setVideoTitle(String title) {
        if (videoController != null && presenter != null) {
            videoController.setLanguageText(title);
        }
    }

    /**
     * Passes the cover and its dimensions to the controller; skipped unless both the controller
     * and presenter exist.
     */
    private void startVideoAt(String cover, int width, int height) {
        if (videoController != null && presenter != null) {
            videoController.setCoverAndSize(cover, width, height);
        }
    }

    /**
     * The one-element arrays let the anonymous listeners record values that share() reads later:
     * modes receives the normal share mode, and types starts as WEICHAT and is replaced when
     * start() reports the chosen platform. With the copy-URL setting on, the normal model's link
     * is first replaced by getPageUrl(); exceptions from that step are ignored. On SUCCESS the
     * result is reported, the presenter notified and the share stat recorded.
     */
    private void startShare() {
        final ShareMode[] modes = new ShareMode[1];
        final ShareType[] types = new ShareType[]{ShareType.WEICHAT};
        try {
            if (SettingsFlags.getInstance().isCopyUrl() && shareConstructor != null && shareConstructor.getNormalModel() != null) {
                shareConstructor.getNormalModel().setLink(getPageUrl());
            }
        }catch (Exception e){
        }
        ShareLauncher.create(this)
                .setShareConfig(shareConstructor)
                .setAdvanceModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareMode) {
                        statistics.reportExit(opemTime, getScreenPage());
                        statistics.reportShareCard(shareMode);
                    }
                })
                .setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareMode) {
                        modes[0] = shareMode;
                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                        types[0] = shareType;
                        statistics.reportShareResult(shareType, getScreenPage(), opemTime);
                        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                            reportShareClick(ShareHelper2.getSharePlatform(shareType), "share_click", shareConstructor.getNormalModel().getLink());
                        }
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        ShareResultNotifier.showShareResult(shareResult);
                        if (shareResult == ShareResult.SUCCESS) {
                            reportShareResult(shareResult, modes);
                            notifyShareCompleted();
                            ArticleStatHelper.recordStat(NewsLiveDetailActivity.this, ArticleStatHelper.shareStat, getArticleId());
                            if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                                reportShareClick(ShareHelper2.getSharePlatform(shareResult.getShareType()), "share_click", shareConstructor.getNormalModel().getLink());
                            }
                        }
                        // ContentShareEvents.reportShare runs for every result, not only SUCCESS,
                        // and uses WEICHAT as the type if start() never ran.
                        String cardShareType = modes[0] == ShareMode.ADVANCE_ONLY_IMG ? "" : "";
                        ContentShareEvents.reportShare(NewsLiveDetailActivity.this, "", "", getArticleId(), cardShareType, types[0], "");
                    }
                })
                .shareByConfig();
    }

    /**
     * Sharing needs a share constructor whose normal model has a link, image URL and title;
     * otherwise a toast is shown and nothing is launched. Both checks apply only while the
     * activity is not finishing.
     */
    private void onShareClicked(String uEventString) {

        if (!isFinishing() && shareConstructor == null) {
            Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (!isFinishing()
                && (TextUtils.isEmpty(shareConstructor.getNormalModel().getLink())
                || TextUtils.isEmpty(shareConstructor.getNormalModel().getImageUrl())
                || TextUtils.isEmpty(shareConstructor.getNormalModel().getTitle()))) {
            Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        startShare();

    }

    private void openComplain() {
        Intent intent = new Intent(this, NewsComplainActivity.class);
        intent.putExtra("docId", getArticleId());
        startActivity(intent);
    }

    private void openFontSizeSettings() {
        Intent intent = new Intent(this, SetFontSizeActivity.class);
        startActivity(intent);
    }

    /**
     * A null media fails the check and is caught, so nothing is reported; otherwise the platform's
     * enum name is reported with the event string, URL and article id. Other exceptions are caught
     * and printed as well.
     */
    private void reportShareClick(SHARE_MEDIA media, String uEventString, String url) {
        try {
            ShareChecks.checkNotNull(media);
            ShareHelper2.reportShare(media.name(), uEventString, url, getArticleId());
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of reportCollectEvent, built from the same article and user ids and sent when
     * collected was false at the tap.
     */
    private void reportUncollectEvent(Context context) {
        ContentFavoriteEvents.reportContentUnfavorite(context, ContentFavoriteEvents.buildContentUnfavoriteParams("", "", getArticleId(), "", UserInfoStore.getUserId()));
    }

    @Override
    public void showNewsDetail(String articleId,
                               String author,
                               String authorId,
                               String userId,
                               boolean commentClosed,
                               int count,
                               int width,
                               int height,
                               String id,
                               String tag) {

    }

    /**
     * Entry point after the presenter has loaded the room. Each field read here is used under the
     * meaning this code gives it: getEndTime "1" hides the reserve button, getRoomName "0" closes
     * comments, getNotice becomes the page URL, getStartTime is the placeholder image, and
     * getCoverUrl "1" switches to top-message mode instead of video.
     */
    @Override
    public void showNewsInfo(LiveRoomInfo liveDetailInfo) {
        if (liveDetailInfo != null) {
            liveId = liveDetailInfo.getLiveTitle();
            liveTime = liveDetailInfo.getStatus();
            if ("1".equals(liveDetailInfo.getEndTime())) {
                orderView.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(liveId) && LiveSubscribeUtil.isShowNotReserveButton()) {
                orderView.setVisibility(View.VISIBLE);
                orderView.setText(getString(R.string.new_calender_item_order));
                // The reservation helper is created only for a logged-in user; otherwise
                // subscribeUtil stays null until a later showNewsInfo call with a login.
                if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
                    subscribeUtil = new LiveSubscribeUtil(this, liveId, liveTime);
                    subscribeUtil.checkReserveStatus();
                }
            } else {
                orderView.setVisibility(View.GONE);
            }

            // setCommentClosed must come before refreshArticleStats, which reads isCommentClosed
            // to decide what to hide. A null room name throws here.
            if (liveDetailInfo.getRoomName().equals("0")) {
                setCommentClosed(true);
            } else {
                setCommentClosed(false);
            }

            refreshArticleStats();

            String cover = liveDetailInfo.getCoverUrl();
            String streamName = liveDetailInfo.getLiveId();
            videoId = liveDetailInfo.getNotice();

            // A non-empty notice becomes videoId and the page is loaded from it through the
            // inherited loadPageUrl.
            if (StringUtils.isNotEmpty(videoId)) {
                getPageUrl();
                loadPageUrl();
            }
            if (StringUtils.isNotEmpty(cover)) {
                String defaultUrl = liveDetailInfo.getStartTime();
                // The start-time value is loaded with Glide into the placeholder view; failures
                // show the pdplaceholder drawable. This happens only when the cover value is
                // non-empty.
                if (StringUtils.isNotEmpty(defaultUrl)) {
                    defaultImage.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext())
                            .load(defaultUrl)
                            .error(R.drawable.pdplaceholder).dontAnimate().into(defaultImage);
                }
                // Cover "1" only enables top messages. Any other non-empty cover, with a non-empty
                // end time, builds the controller and hands the room to showLiveInfo.
                if (cover.equals("1")) {
                    topEnabled = true;
                } else {
                    topEnabled = false;
                    String endTime = liveDetailInfo.getEndTime();
                    if (StringUtils.isNotEmpty(endTime)) {
                        initVideoController();
                        showLiveInfo(liveDetailInfo);
                    }
                }
            }
        }
    }

    /**
     * Only reports the open stat with the current opemTime and screen page.
     */
    @Override
    public void refreshCommentCount() {
        statistics.reportOpen(opemTime, getScreenPage());
    }

    /**
     * Updates the tracker's source id and the controller's service detail, then enables the reply
     * and refresh buttons. When comments are closed, show1 is hidden and restored after 500 ms,
     * while reviewText and numberLayout stay INVISIBLE and keep their space in the layout.
     */
    @Override
    public void refreshArticleStats() {
        statistics.setFromId(getContentUrl());
        if (videoController != null) {
            videoController.setServiceDetail(getContentUrl());
        }
        reviewText.setEnabled(true);
        moreButton.setEnabled(true);
        if (isCommentClosed()) {
            findViewById(R.id.show1).setVisibility(View.GONE);
            reviewText.setVisibility(View.INVISIBLE);
            numberLayout.setVisibility(View.INVISIBLE);
            // 延迟恢复显示
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.show1).setVisibility(View.VISIBLE);
                }
            }, 500);
        }
    }

    /**
     * Returns a new ReplyPresenter on every call.
     */
    @Override
    public PresenterContract createCommentParams() {
        return new ReplyPresenter();
    }

    @Override
    public Handler getHandler() {
        return super.getHandler();
    }

    @Override
    public void loadPageUrl() {
        super.loadPageUrl();
    }

    /**
     * Without a logged-in user nothing happens, not even the inherited handling. Request 24
     * reloads through reloadComments before the base class handles the result.
     */
    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            if (requestCode == 24) {
                reloadComments();
            }
            super.onShareActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public JSONObject getStatParams() {
        return statistics.buildParams();
    }

    /**
     * Builds the live detail URL from the article id and asks the presenter to load it; the
     * presenter is used without a null check, and loadData3 calls this only after checking.
     */
    public void loadLiveDetailUrl() {
        String url = NewsAccessor.getNewsLiveDetailUrl(getArticleId());
        presenter.loadWebPage(this, url);
    }

    /**
     * The presenter is attached to this view and model before any request, so its callbacks can
     * reach showNewsInfo. reloadComments runs even without a presenter because it checks for one
     * itself.
     */
    @Override
    public void loadData3() {
        if (presenter != null) {
            presenter.attach(this, model);
            loadLiveDetailUrl();
            presenter.refreshComments();
        }
        reloadComments();
    }

    /**
     * Builds the from-event from the tracker with the current opemTime and screen page.
     */
    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String eventId) {
        return statistics.buildEvent(eventId, opemTime, getScreenPage());
    }

    /**
     * Presenter callback that ends a favorite request: stores the state, updates the icon,
     * optionally broadcasts it, and only then clears requesting.
     */
    @Override
    public void showFavoriteState(boolean state, boolean post) {
        collected = state;
        updateCollectIcon();
        if (post) {
            postCollectEvent();
        }
        requesting = false;
    }

    /**
     * Bottom bar collect taps take the same path as the menu: login check, then doCollect; ignored
     * while the activity is paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickCollect(BottomReplyCollectEvent event) {
        if (resumed) {
            toggleCollect();
        }
    }

    /**
     * Reapplies the night mode theme whenever the bottom bar reports a mode change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickMode(BottomReplyModeEvent modeEvent) {
        ThemeHelper.applyNightMode(this);
    }

    /**
     * Passes the new size to changeFontSize as a string, for example 3 becomes "3"; ignored once
     * the activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickSetFontSize(BottomReplyFontEvent fontEvent) {
        if (isFinishing()) {
            return;
        }
        changeFontSize("" + fontEvent.getFontSize());
    }

    /**
     * Share button handler: runs the share checks and launch in onShareClicked, then logs the
     * Umeng share event.
     */
    class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            onShareClicked("");
            MobclickAgent.onEvent(NewsLiveDetailActivity.this, "", "zixun_article_share");
        }

    }

    /**
     * Detects a horizontal swipe on the WebView when the app-wide gesture setting is on. The
     * threshold in dp depends on AppPaths.counter: values below 540 give 30, below 640 give 25,
     * below 720 give 20 and larger values 10. distanceX is positive when the finger moves left
     * since the last callback; a move larger than the threshold with under 15 px of vertical
     * movement is consumed.
     */
    @SuppressLint("NewApi")
    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {

            if (MAppliction.getInstance().isGestureEnabled()) {
                int width = AppPaths.counter;
                int whidth = 10;
                // 屏幕越窄，触发所需的滑动距离越大
                if (width < 480 || width < 540) {
                    whidth = 30;
                } else if (width < 640) {
                    whidth = 25;
                } else if (width < 720) {
                    whidth = 20;
                }

                if (distanceX > DensityUtil.dip2px(whidth) && Math.abs(distanceY) < 15) {
                    NestedScrollWebView layout = getWebView();
                    // With comments open the WebView's isInterceptTouch is called; the swipe is
                    // consumed either way.
                    if (!isCommentClosed()) {
                        layout.isInterceptTouch();
                    }
                    return true;
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * Returning false leaves double taps unhandled by this listener.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }
    }

    /**
     * Binds the bottom reply bar views and their click handlers. orderView and rootLayout22 are
     * looked up in initWebView, so that method must already have run or the listener calls below
     * throw.
     */
    @Override
    public void initPresenter() {
        reviewLayout = findViewById(R.id.showReView);
        reviewText = reviewLayout.findViewById(R.id.showReText);
        criticalNum = reviewLayout.findViewById(R.id.criticalNum);
        bottomBack = reviewLayout.findViewById(R.id.articleBottomBack);
        bottomBack.setVisibility(View.VISIBLE);
        shareButton = reviewLayout.findViewById(R.id.articleShareBtn);
        moreButton = reviewLayout.findViewById(R.id.articleMoreBtn);
        moreButton.setBackgroundResource(R.drawable.icon_critical_refresh);
        moreView = findViewById(R.id.articleMore);
        numberLayout = reviewLayout.findViewById(R.id.article_number_layout);

        shareButton.setOnClickListener(new ShareClickListener());
        reviewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyPanel();
            }
        });
        reviewText.setLongClickable(false);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button shows a refresh icon and its tap calls the page's liveRefresh JS
                // function with an empty argument.
                callJsFunction("liveRefresh", "");
                MobclickAgent.onEvent(NewsLiveDetailActivity.this, "", "zixun_article_comment");
            }
        });
        bottomBack.setOnClickListener(this);
        moreView.setOnClickListener(this);
        orderView.setOnClickListener(this);
        // When the soft keyboard closes while the reply panel is open, resetReplyState is posted
        // to run after the current event is processed rather than inside the layout callback.
        rootLayout22.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean show) {
                if (!show && isReplyPanelShown()) {
                    rootLayout22.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetReplyState();
                        }
                    }, 0);
                }
            }
        });
    }

    /**
     * Here this callback ends the subscribing state set by setProductSaleMessage and shows the
     * button as reserved ("1"); none of its arguments are used.
     */
    @Override
    public void showReplyTarget(String uid, String username, String ipLocation, String replyText, boolean shouldShowPanel) {
        subscribing = false;
        updateSubscribeButton("1");
    }

    private String videoId;

    /**
     * Passes both values to the controller and shows the player; the controller must exist, which
     * every caller ensures through initVideoController except where the caller already created it.
     */
    @Override
    public void showReplyHint(String url, String replyId) {
        videoController.setVideoIdAndUrl(url, replyId);
        videoController.showVideo(true);
    }

    /**
     * Sets the reply bar text to the given name.
     */
    @Override
    public void showAuthor(String authorName) {
        reviewText.setText(authorName);
    }

    @Override
    public void showCommentCount(String type, boolean show) {
    }

    @Override
    public String getContentId() {
        return null;
    }

    /**
     * Looks up the views initPresenter depends on, sizes topLayout's move height from
     * defaultImage's current height and attaches the soft-input adjuster.
     */
    @Override
    public void initWebView() {
        rootLayout22 = findViewById(R.id.root_layout);
        videoStub = findViewById(R.id.video_layout);
        defaultImage = findViewById(R.id.live_default_image);
        topLayout = findViewById(R.id.top_layout);
        topLayout.setMoveHeight(defaultImage.getHeight());
        orderView = findViewById(R.id.media_order_view);
        SoftInputAdjuster.attach(this);
    }

    /**
     * Places the inherited root view into the webview_layout container.
     */
    @Override
    public void initToolbar() {
        webLayout = findViewById(R.id.web_layout);
        FrameLayout contentLayout = findViewById(R.id.webview_layout);
        View webView = getRootView();
        contentLayout.addView(webView);
    }

    /**
     * statistics is created here and used without null checks in onPause, onClick and the share
     * listeners, so those paths rely on this method having run. The EventBus registration is
     * paired with the unregister in onDestroy.
     */
    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            fromHotComment = intent.getBooleanExtra("fromHotComment", false);
        }
        statistics = new ShareTracker(getContentUrl(), getArticleId(), getAuthorName2());
        EventBus.getDefault().register(this);
    }

    /**
     * Resets opemTime, which every later stat in this class uses, and hands it to the controller
     * before resuming playback; playback is unblocked first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerFacade.playbackBlocked = false;
        resumed = true;
        opemTime = System.currentTimeMillis();
        if (videoController != null) {
            videoController.setStartTime(opemTime);
            videoController.onResumeVideo();
        }
    }

    /**
     * Playback is blocked before super.onPause, and the controller is marked paused and not
     * playing before it pauses; the favorite stat and stay time are then reported for this resumed
     * stretch.
     */
    @Override
    protected void onPause() {
        VideoPlayerFacade.playbackBlocked = true;
        super.onPause();
        resumed = false;
        if (videoController != null) {
            videoController.setPauseState(true);
            videoController.setPlaying(false);
            videoController.pauseVideoOnLeave();
        }
        statistics.reportFavorite(opemTime, getScreenPage());
        reportStayTime();
    }

    /**
     * Latest vertical drag direction from the touch listener; starts as DIRECTION_UP.
     */
    public int scrollDirection = DIRECTION_UP;

    /**
     * The phone number from a sale message is submitted with liveId through the presenter, and
     * subscribing stays true until showReplyTarget clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setProductSaleMessage(ProductSaleMessage message) {
        if (presenter != null) {
            subscribing = true;
            presenter.submitComment(liveId, message.getPhoneNumber());
        }
    }

    /**
     * Each WebView scroll lets the controller resize the player using the last drag direction and
     * updates its screen page.
     */
    @Override
    public void onScrollChanged(int l, int t) {
        super.onScrollChanged(l, t);
        if (videoController != null) {
            videoController.adjustVideoSize(l, t, scrollDirection);
            videoController.setViewScreen(getScreenPage());
        }
    }

    /**
     * Raw Y of the previous touch event, used to derive scrollDirection between MOVE events.
     */
    private float lastTouchY = 0;
    /**
     * Set when a sale message is submitted and cleared in showReplyTarget.
     */
    private boolean subscribing = false;

    /**
     * Appends settings to the WebView user agent. Example: with the default size 2 and not coming
     * from a hot comment, the UA ends with " fontSize/2 medias/" followed by the saved subscribe
     * ids, then " goComment/0".
     */
    @Override
    public void initExtraViews() {
        String ua = getWebView().getSettings().getUserAgentString();
        int fontSize = getSharedPreferences("Settings", MODE_PRIVATE).getInt("web_text_size", 2);
        String goComment = fromHotComment ? "1" : "0";

        ua = ua + " fontSize/" + fontSize +
                " medias/" + SubscribePrefs.getSavedSubscribeIds() +
                " goComment/" + goComment;
        getWebView().getSettings().setUserAgentString(ua);
    }

    /**
     * Every touch on the WebView hides the keyboard. Raw Y decreasing between events sets
     * DIRECTION_DOWN, otherwise DIRECTION_UP; for example DOWN at 800 then MOVE at 780 gives -20
     * and DIRECTION_DOWN. The detector's result is returned, so an event it reports as handled,
     * such as a consumed swipe, does not reach the WebView.
     */
    @Override
    public void initData() {
        super.initData();
        final GestureDetector detector = new GestureDetector(this, new
                ScrollGestureListener());
        getWebView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentY = event.getRawY();
                        if (currentY - lastTouchY < 0) {
                            scrollDirection = DIRECTION_DOWN;
                        } else {
                            scrollDirection = DIRECTION_UP;
                        }
                        lastTouchY = currentY;
                        break;
                }
                return detector.onTouchEvent(event);
            }
        });
    }

    /**
     * Shows or hides the whole bottom reply bar.
     */
    @Override
    public void setReplyLayoutVisibility(int visibility) {
        reviewLayout.setVisibility(visibility);
    }

    /**
     * Stores the share data used by onShareClicked and startShare; until this is called sharing
     * shows a toast.
     */
    @Override
    public void showShare(ShareConstructor shareModel) {
        shareConstructor = shareModel;
    }

    /**
     * Last room passed to showLiveInfo, kept so reloadLive can evaluate it again.
     */
    private LiveRoomInfo liveInfo;

    /**
     * Custom-scheme URLs are checked in order by prefix, and each matched one returns true so the
     * WebView does not load it; anything unmatched goes to the base class. Navigation-bar data
     * goes to presenter.openShare, subscribe status to presenter.openUrl, video play to playVideo
     * and product keywords to loadB2bCard.
     */
    @Override
    public boolean shouldHandleUrl(WebView myWebView, String url, Intent intent, boolean athenaLoad) {
        if (url.startsWith("zolxb://media/setNavigationBarData?")) {
            if (presenter != null) {
                presenter.openShare(url, this);
            }
            return true;
        } else if (url.startsWith("zolxb://media/setSubscribeStatus?")) {
            if (presenter != null) {
                presenter.openUrl(this, url);
            }
            return true;
        } else if (url.startsWith("zolxb://video/play?")) {
            playVideo(url);
            return true;
        } else if (url.startsWith("zolxb://article/getB2bCardByProductKeyword?")) {
            loadB2bCard(url);
            return true;
        } else if (url.startsWith("")) {
            handleTopMessage(url);
            return true;
        }
        return super.shouldHandleUrl(myWebView, url, intent, athenaLoad);
    }

    /**
     * Playback order: a non-empty stream list plays through playLiveStream; otherwise an anchor is
     * played as a replay; with neither, MSG_RELOAD_LIVE is sent after 10000 ms. That message calls
     * reloadLive, which comes back here, so the check repeats every 10 s until a stream or anchor
     * appears or onDestroy removes pending messages.
     */
    public void showLiveInfo(LiveRoomInfo roomInfo) {
        liveInfo = roomInfo;
        String roomId = roomInfo.getLiveId();
        ArrayList<LiveVideoUrlInfo> streamUrls = roomInfo.getStreamUrls();
        if (streamUrls != null && streamUrls.size() > 0) {
            Log.i("", ">>>>>>>如果有直播地址，进行直播播放");
            playLiveStream(roomId, streamUrls);
        } else {
            Log.i("", ">>>>>>>如果没有直播地址尝试回放。");
            NewsDetailInfo anchor = roomInfo.getAnchor();
            if (anchor != null) {
                loadReplay(anchor);
            } else {
                if (liveHandler != null) {
                    liveHandler = new LiveHandler(this);
                }
                liveHandler.sendEmptyMessageDelayed(LiveHandler.MSG_RELOAD_LIVE, 10000);
                Log.i("", "");
            }
        }
    }

    /**
     * Pauses the current player before reevaluating the stored room; the controller must already
     * exist, which holds when the retry comes from showLiveInfo.
     */
    public void reloadLive() {
        videoController.pauseVideo();
        showLiveInfo(liveInfo);
    }

    /**
     * Hiding the cover also hides the reserve button; showing it leaves the button as it was.
     */
    public void setCoverVisibility(int visibility) {
        defaultImage.setVisibility(visibility);
        if (visibility == View.GONE) {
            orderView.setVisibility(visibility);
        }
    }

    /**
     * Created in initVideoController and used by showLiveInfo for the retry; its pending messages
     * are removed in onDestroy.
     */
    LiveHandler liveHandler;

    /**
     * Holds the activity through a WeakReference so queued messages do not keep it reachable.
     * MSG_SET_COVER expects an Integer visibility in obj, and messages with other what values are
     * ignored.
     */
    static class LiveHandler extends Handler {
        public static final int MSG_HIDE_VIDEO = 0xF1;
        public static final int MSG_SET_COVER = 0xF2;
        public static final int MSG_RELOAD_LIVE = 0xFF;

        final WeakReference<NewsLiveDetailActivity> activityRef;

        LiveHandler(NewsLiveDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_VIDEO:
                    activityRef.get().videoStub.setVisibility(View.GONE);
                    break;
                case MSG_SET_COVER:
                    activityRef.get().setCoverVisibility((int) msg.obj);
                    break;
                case MSG_RELOAD_LIVE:
                    activityRef.get().reloadLive();
                    Log.i("", ">>>>>>>RELOAD_LIVE_MESSAGE");
                    break;
            }
        }
    }

    /**
     * Unregisters from EventBus, releases the controller's receiver and subscription, and removes
     * pending LiveHandler messages so the 10 s reload cannot run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (videoController != null) {
            videoController.unregisterFullScreenReceiver();
            videoController.stopSubscribe();
        }
        if (liveHandler != null) {
            liveHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Reacts only to "video_zoom_type" events whose label equals this activity's local class name
     * and only when the controller exists. The name is parsed as a position: "12000" resumes from
     * 12000; a missing or unparsable value gives 0, which records play_complete and then pauses,
     * except that when getAuthorName2 is "5" and the event is unchecked playback restarts from 0.
     * fullscreen_off is recorded for every matching event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(ChannelData channelData) {
        if (channelData != null) {
            String componentType = channelData.getId();
            if (StringUtils.isNotBlank(componentType) && componentType.equals("video_zoom_type")) {
                int position = 0;
                String result = channelData.getName();
                String target = channelData.getLabel();
                if (StringUtils.isNotEmpty(target) && target.equals(getLocalClassName())) {
                    if (videoController != null) {
                        if (StringUtils.isNotEmpty(result)) {
                            try {
                                position = Integer.valueOf(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (position > 0) {
                            videoController.setPlaying(true);
                            videoController.playFromPosition(position);
                        } else {
                            videoController.recordVideoEvent("play_complete", "");
                            if ("5".equals(getAuthorName2())) {
                                if (!channelData.isChecked()) {
                                    videoController.setPlaying(true);
                                    videoController.playFromPosition(position);
                                } else {
                                    videoController.pauseVideo();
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

    /**
     * Request code 1 comes from the login screen opened by subscribeLive; after a successful login
     * the reservation status is checked again if the helper exists.
     */
    @Override
    @RequiresApi(api = 16)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (LoginHelper.isLoggedIn()) {
                if (subscribeUtil != null) {
                    subscribeUtil.checkReserveStatus();
                }
            }
        }
    }

    /**
     * Created in showNewsInfo for a logged-in user when the room has a liveId and the reserve
     * button is allowed.
     */
    private LiveSubscribeUtil subscribeUtil;

    /**
     * Reservation replies update the button from their status and can show a dialog through
     * subscribeUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveMessage(ProductReserveMessage liveMessage) {
        if (liveMessage != null) {
            updateSubscribeButton(liveMessage.getStatus());
            if (liveMessage.isShowDialog()) {
                subscribeUtil.showSubscribeDialog(liveMessage.getMessage());
            }
        }
    }

    /**
     * Here the message text is used as the button status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveMessage(ProductLiveMessage liveMessage) {
        if (liveMessage != null) {
            updateSubscribeButton(liveMessage.getMessage());
        }
    }

    /**
     * articleMore differs from toggleCollect only in the JS status sent without login (24 instead
     * of 27). The back buttons run the inherited buttonKeyBack before finishing, while the bottom
     * back and video close buttons only finish.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.articleBottomBack:
                statistics.reportSubscribe(getScreenPage(), opemTime);
                finish();
                break;
            case R.id.articleMore:
                MobclickAgent.onEvent(NewsLiveDetailActivity.this, "448");
                String ssid = UserInfoStore.getSsid();
                if (TextUtils.isEmpty(ssid)) {
                    sendJsBridgeStatus(24);
                } else {
                    doCollect();
                }
                break;
            case R.id.mVideoViewIcon:
                initVideoController();
                videoController.showVideo(true);
                break;
            case R.id.assemble_back:
            case R.id.back:
                super.buttonKeyBack();
                finish();
                break;
            case R.id.head:
                scrollToTop();
                break;
            case R.id.media_order_view:
                subscribeLive();
                break;
            case R.id.show_video_close_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the shared playback block as soon as the activity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoPlayerFacade.playbackBlocked = false;
    }

    /**
     * Back pauses the player, and the key still goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoController != null) {
                videoController.pauseVideo();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.news_detail_live_layout;
    }

    @Override
    public void onStateChanged(boolean isOne, String url) {
    }
}
