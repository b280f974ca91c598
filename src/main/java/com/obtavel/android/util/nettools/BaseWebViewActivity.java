/*
 * Hosts one web page in an activity and connects it to a loading/error overlay, page-driven
 * sharing, login-state sync and fullscreen video. onCreate runs initViews, which inflates the
 * layout, shows the loading state and installs the chrome and web clients. Those clients update
 * the shared flags loadSuccess and pageLoaded and forward each event to overridable hooks.
 * Subclasses supply the address through getPageUrl and start loading with loadPageUrl. Custom
 * scheme URLs from the page are dispatched in handleUrl, and results go back to the page as named
 * events through emitEvent. Activity results route login request codes to syncLoginStatus and
 * codes 10 and 11 to the file chooser client.
 */
package com.obtavel.android.util.nettools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.checkprice.ui.compare.ProductCompareActivity;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.databinding.WebViewBinding2;
import com.obtavel.android.network.event.AgreementEvent;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.StatParamSource;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.NestedScrollWebView;
import com.obtavel.android.widget.webclient.BridgeWebViewClient;
import com.obtavel.android.widget.webclient.FileChooserChromeClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView 基础 Activity：负责 WebView 初始化、Share/Login/FullScreen 等能力封装。
 *
 * 约束：
 * - 子类在 {@link #getPageUrl()} 中返回要加载的页面地址；
 */
public abstract class BaseWebViewActivity extends ZHActivity implements StatParamSource {

    /**
     * Static and shared by every instance; used only when the fullscreen holder is added to the
     * window's decor view.
     */
    protected static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS =
            new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
    public final int mode = 1;
    /**
     * Either supplied by the page through configureShare, with shareModelBuilt left false, or
     * built by initShareModel, with shareModelBuilt set true. share2 reads whichever is present.
     */
    public ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor;
    /**
     * Set only by loadPageUrl, so in-page navigation does not update it. It is used as the share
     * source URL and in share analytics.
     */
    public String currentUrl;
    private DataStatusView statusView;
    private FrameLayout fullscreenHolder;
    private BridgeWebViewClient webViewClient;
    private FileChooserChromeClient webChromeClient;
    private String extraData;
    /**
     * Reset in pageStarted and set in pageFinished once progress reaches 100, for activities other
     * than XBWebViewActivity. While true, onProgressChanged keeps the overlay hidden.
     */
    private boolean pageLoaded;
    /**
     * Starts at 1000 and is overwritten by sendJsBridgeStatus; onActivityResult treats this value,
     * and also 1, as a login result.
     */
    private int loginRequestCode = 1000;
    /**
     * True only when initShareModel built shareConstructor itself. The next triggerShare then
     * discards it and rebuilds, so the title and URL reflect the current page. A page-supplied
     * model keeps the flag false and is reused.
     */
    private boolean shareModelBuilt;
    /**
     * Cleared by onPageError and set again only by the retry click. While false, progress and
     * finish callbacks keep the error state on screen.
     */
    private boolean loadSuccess = true;
    /**
     * When false, onReceivedTitle stops overwriting pageTitle, so a title sent by the page through
     * initData is kept.
     */
    private boolean showTitle = true;
    private String pageTitle;
    /**
     * Default share image; replaced whenever the page reports a touch icon.
     */
    private String shareIconUrl = "https://icon.zol-img.com.cn/m/images/app-client-share-default.png";
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Height is computed once, at construction: real screen height minus 30dp. For example, a
     * 2400px screen at density 3 gives 2400 - 90 = 2310px.
     */
    private FrameLayout.LayoutParams fullscreenLayoutParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getRealHeight() - DensityUtils.dpToPx(30.0F));
    private FrameLayout rootLayout;
    private NestedScrollWebView webView;
    private WebViewBinding2 binding;

    /**
     * Called by loadPageUrl, by the retry click and by the copy-URL branch of share2, so it should
     * return the same address on every call.
     */
    public abstract String getPageUrl();

    public NestedScrollWebView getWebView() {
        return webView;
    }

    /**
     * Inflates lazily if the views do not exist yet; after onCreate it returns the layout
     * initViews already built.
     */
    public View getRootView() {
        if (rootLayout == null) {
            initViews();
        }
        return rootLayout;
    }

    /**
     * onCreate does not call this here, so a subclass must call it after initViews has created
     * webView.
     */
    public void loadPageUrl() {
        String url = getPageUrl();
        AppLog.instance.info("加载web页面地址为::" + url);
        webView.loadUrl(url);
        currentUrl = url;
    }

    /**
     * webview内部刷新
     */
    public void stopJsBridge() {
        webViewClient.refreshPage();
    }

    public void sendJsBridgeStatus(int clickStatus) {
        // Stores the code so that onActivityResult recognises the matching login result when it
        // comes back.
        loginRequestCode = clickStatus;
        webViewClient.startLoginWithType(clickStatus);
    }

    /**
     * 同步登录状态到H5
     */
    public void syncLoginStatus() {
        // The page is told it is logged in only when the helper reports a login and the stored
        // token is non-empty; otherwise it receives the failure status.
        if (LoginHelper.isLoggedIn() && !TextUtils.isEmpty(UserInfoStore.getLoginToken())) {
            notifyLoginStatus(true);
        } else {
            notifyLoginStatus(false);
        }
    }

    /**
     * 当前页面加载错误
     */
    public void onPageError(WebView webView, int errorCode, String description, String failingUrl) {
        // Later progress and finish callbacks see loadSuccess false and keep the error overlay
        // until the user taps retry.
        loadSuccess = false;
        statusView.setVisibility(View.VISIBLE);
        statusView.setStatus(DataStatusView.Status.ERROR);
    }

    public void reloadWebView() {
        webView.switchCommentAndContent();
    }

    public void setWebViewPauseEnabled(boolean enable) {
        webView.setDoWebViewOnPause(enable);
    }

    /**
     * Hook called in initViews before the chrome and web clients are installed.
     */
    public void configWebSettings(WebSettings webSettings) {
    }

    public boolean shouldInitApp() {
        return true;
    }

    /**
     * handleUrl passes isDefault as false, so this default returns false and URL handling moves on
     * to handleCustomUrl.
     */
    public boolean shouldHandleUrl(WebView view, String url, Intent intent, boolean isDefault) {
        return isDefault;
    }

    public void setExtraData(String data) {
        extraData = data;
    }

    /**
     * Last hook in handleUrl; returning false lets the WebView load the URL itself.
     */
    public boolean handleCustomUrl(WebView webView, String url, Intent intent) {
        return false;
    }

    public void setShowTopShare(boolean show) {
    }

    public void initData() {
        setErrorRetryListener();
    }

    // 设置H5页面标题
    public void setPageTitle2(String title) {
        // pageTitle becomes the share title in initShareModel.
        this.pageTitle = title;
    }

    /**
     * handleInitData passes false here, so titles the page reports later do not replace this one.
     */
    public void setTitleAndShowFlag(String title, boolean showTitle) {
        setPageTitle2(title);
        this.showTitle = showTitle;
    }

    public void onProgressUpdated(WebView view, int progress) {

    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    public void onPageFinished(WebView view, String url) {

    }

    public void onPageReady() {

    }

    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void hideWebviewHeader() {

    }

    public void initExtraViews() {

    }

    /**
     * Called from both initViews and initData; each call replaces the single click listener.
     */
    public void setErrorRetryListener() {
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only while the overlay is visible and not already loading, so repeated
                // taps do not start duplicate loads.
                if (statusView.getVisibility() == View.VISIBLE
                        && statusView.getCurrentStatus() != DataStatusView.Status.LOADING) {
                    // loadSuccess is restored before loading so the progress callbacks for the new
                    // load can hide the overlay.
                    loadSuccess = true;
                    statusView.setStatus(DataStatusView.Status.LOADING);
                    statusView.setVisibility(View.VISIBLE);
                    webView.loadUrl(getPageUrl());
                }
            }

        });
    }

    /**
     * 触发分享
     */
    public void triggerShare() {
        // The model is prepared first because share2 declines when shareConstructor or its normal
        // model is null.
        initShareModel();
        share2();
        reportShareEvent();
    }

    private void initShareModel() {
        // Discards only a model this method built earlier; a page-supplied one, with
        // shareModelBuilt false, is kept.
        if (shareModelBuilt) {
            shareConstructor = null;
            shareModelBuilt = false;
        }
        if (shareConstructor == null) {
            // The WebView's current URL becomes the shared link, and the URL originally loaded
            // becomes the source URL.
            String completeUrl = webView.getUrl();
            String simpleUrl = currentUrl;
            String pageTitle2 = pageTitle;
            if (this instanceof ProductCompareActivity) {
                completeUrl += "#site=xzolxapp";
                simpleUrl += "#site=xzolxapp";
            }
            // Strips every "&ssid=<value>" occurrence. For example, with ssid "abc",
            // "p?a=1&ssid=abc" becomes "p?a=1". Only occurrences preceded by "&" are removed.
            if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !TextUtils.isEmpty(completeUrl)) {
                String ssidParam = "&ssid=" + UserInfoStore.getSsid();
                completeUrl = completeUrl.replaceAll(ssidParam, "");
            }
            if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !TextUtils.isEmpty(simpleUrl)) {
                String ssidParam = "&ssid=" + UserInfoStore.getSsid();
                simpleUrl = simpleUrl.replaceAll(ssidParam, "");
            }
            // In both flags, -1 means the check passed and 0 means it failed. The info check fails
            // on any empty URL or title, or on the not-found page title.
            int isShareInfoCompleted = -1;
            if (TextUtils.isEmpty(completeUrl) || TextUtils.isEmpty(pageTitle2) || pageTitle2.equals("《找不到网页》") || TextUtils.isEmpty(simpleUrl)) {
                isShareInfoCompleted = 0;
            }
            int isAboutBlank = -1;
            // Passes only for a non-empty source URL other than "about:blank". For example,
            // currentUrl "about:blank" leaves the flag at -1 and leads to the toast.
            if (TextUtils.isEmpty(simpleUrl) || !simpleUrl.equals("about:blank")) {
                isAboutBlank = 0;
            }
            if (isShareInfoCompleted != 0 && isAboutBlank == 0) {
                NormalShareModel normalShareModel = new NormalShareModel();
                normalShareModel.setTitle(pageTitle2);
                normalShareModel.setShareTitle(pageTitle2);
                // A non-empty value, so the description emptiness check in share2 passes.
                normalShareModel.setDescription("   ");
                normalShareModel.setImageUrl(shareIconUrl);
                normalShareModel.setUrl(completeUrl);
                normalShareModel.setSourceUrl(simpleUrl);
                shareConstructor = new ShareConstructor<>();
                shareConstructor.setNormalModel(normalShareModel);
                shareModelBuilt = true;
            } else {
                // shareConstructor stays null, so the share2 call that follows in triggerShare
                // also declines.
                Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void changeFontSize(String type) {
        // Sends {"size": type} to the page as the changeFontSize event.
        String style = buildSizeJson(type);
        webView.emitEvent("changeFontSize", style);
    }

    private void initWebChromeClient() {
        // Routes fullscreen video to showCustomView and hideCustomView, captures the title and
        // touch icon for sharing, and drives the loading UI.
        webChromeClient = new FileChooserChromeClient(this) {
            //重写下面两个全屏方法
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onReceivedTitle(String title) {
                if (showTitle) {
                    setPageTitle2(title);
                }
            }

            @Override
            public void onReceivedTouchIconUrl(String url) {
                shareIconUrl = url;
            }

            @Override
            public void onProgressChanged(int progress) {
                // After a load error, every progress tick re-asserts the error state and returns
                // before onProgressUpdated, so subclasses get no progress updates until a retry.
                if (!loadSuccess) {
                    statusView.setStatus(DataStatusView.Status.ERROR);
                    statusView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // XBWebViewActivity shows the progress bar and never the overlay. The bar
                    // hides at 100 and reappears when the next load reports lower progress.
                    if (BaseWebViewActivity.this instanceof XBWebViewActivity) {
                        binding.progressBar.setProgress(progress);
                        if (progress == 100) {
                            binding.progressBar.setVisibility(View.GONE);
                        } else if (binding.progressBar.getVisibility() == View.GONE) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }
                        statusView.setVisibility(View.GONE);
                    } else {
                        // Other activities hide the overlay at 100, at 50 or more for
                        // NewsDetailActivity, or once pageLoaded is set. For example, progress 60
                        // hides it for a news detail page but shows it elsewhere.
                        if ((progress == 100) || (BaseWebViewActivity.this instanceof NewsDetailActivity && progress >= 50)
                                || pageLoaded) {
                            statusView.setVisibility(View.GONE);
                        } else {
                            if (statusView.getVisibility() == View.GONE) {
                                statusView.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }

                onProgressUpdated(webView, progress);
            }

            @Nullable
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is shown in place of a loading indicator while video
                // buffers.
                FrameLayout frameLayout = new FrameLayout(BaseWebViewActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

        };
        webView.setWebChromeClient(webChromeClient);
    }

    private void initWebViewClient() {
        webViewClient = new BridgeWebViewClient(this, webView) {
            @Override
            public void onBridgeAction() {
                BaseWebViewActivity.this.onBridgeAction();
            }

            @Override
            public void pageStarted(String url, Bitmap favicon) {
                // Clears pageLoaded so the overlay rules start over for each navigation.
                pageLoaded = false;
                BaseWebViewActivity.this.onPageStarted(webView, url, favicon);
            }

            @Override
            public void configureShare(ShareConstructor<NormalShareModel, IShareBaseModel> shareModel) {
                // A page-supplied model replaces any local one; clearing the flag keeps
                // initShareModel from discarding it.
                BaseWebViewActivity.this.shareConstructor = shareModel;
                shareModelBuilt = false;
            }

            @Override
            public boolean handleUrl(String url) {
                // Checks run in a fixed order: the superclass bridge, then the built-in schemes,
                // then the two subclass hooks. The first true result consumes the URL; false lets
                // the WebView load it.
                if (super.handleUrl(url)) {
                    return true;
                }
                if (url.startsWith("zolxb://xshare")) {
                    // Shares whatever shareConstructor already holds, without calling
                    // initShareModel.
                    share2();
                    return true;
                }
                if (url.startsWith("zolxb://hideWebviewHeader")) {
                    hideWebviewHeader();
                    return true;
                }
                if (url.startsWith("zolxb://webview/initData?")) {
                    handleInitData(url);
                    return true;
                }
                if (url.startsWith("zolxb://webview/doAgreement")) {
                    // Posts the agreement event before closing this activity.
                    EventBus.getDefault().post(new AgreementEvent());
                    BaseWebViewActivity.this.finish();
                    return true;
                }
                if (shouldHandleUrl(webView, url, null, false)) {
                    return true;
                }
                if (handleCustomUrl(webView, url, null)) {
                    return true;
                }
                return false;
            }

            @Override
            public void pageFinished(String url) {
                // For other activities, a finished load with progress 100 hides the overlay and
                // marks the page loaded. showErrorIfNeeded runs afterwards so an error still wins.
                // The hooks then run, onPageFinished before onPageReady.
                if (BaseWebViewActivity.this instanceof XBWebViewActivity) {
                    showErrorIfNeeded();
                } else {
                    if (webView.getProgress() == 100) {
                        statusView.setVisibility(View.GONE);
                        pageLoaded = true;
                        showErrorIfNeeded();
                    } else {
                        showErrorIfNeeded();
                    }
                }
                BaseWebViewActivity.this.onPageFinished(webView, url);
                BaseWebViewActivity.this.onPageReady();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String errorDescription, String failingUrl) {
                // The parent handler runs first; onPageError then switches the overlay to the
                // error state.
                super.onReceivedError(view, errorCode, errorDescription, failingUrl);
                onPageError(webView, errorCode, errorDescription, failingUrl);
            }
        };
        webView.setWebViewClient(webViewClient);
    }

    private void showErrorIfNeeded() {
        if (!loadSuccess) {
            statusView.setStatus(DataStatusView.Status.ERROR);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the prefix and parses the rest as JSON without URL-decoding. For example, a URL
     * ending in json={"title":"A","showTopShare":true} pins the title "A" and calls
     * setShowTopShare(true). Parse errors are printed and ignored.
     */
    protected void handleInitData(String url) {
        if (!TextUtils.isEmpty(url)) {
            String json = url.replace("zolxb://webview/initData?json=", "");
            try {
                JSONObject jsonObject = new JSONObject(json);
                String strTitle = jsonObject.optString("title");
                setTitleAndShowFlag(strTitle, false);
                setShowTopShare(jsonObject.optBoolean("showTopShare"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Emits an event named by the "callback" field, with an empty payload. A null object or a
     * missing or empty field does nothing, and every exception is swallowed.
     */
    public void invokeCallback(JSONObject jsonObject) {
        try {
            if (jsonObject != null && jsonObject.has("callback")) {
                String callback = jsonObject.optString("callback");
                if (!TextUtils.isEmpty(callback)) {
                    webView.emitEvent(callback, "");
                }
            }
        } catch (Exception e) {

        }
    }

    public void notifyShareResult(boolean isShareSuccess, String platform) {
        // Success with platform "x" sends {"status":"0","data":{"platform":"x"}}; failure sends
        // {"status":"1"}.
        String style = buildShareResultJson(isShareSuccess, platform);
        webView.emitEvent("share", style);
    }

    public void callJsFunction(String functionName, String param) {
        webView.emitEvent(functionName, param);
    }

    /**
     * webview 执行js
     */
    public void evaluateJs(String functionName, String param1) {
        webView.execJs(functionName, param1);
    }

    public void callJsWithArg(String params) {
        webView.sendCommentSuccess(params);
    }

    public void callJsPlain(String js) {
        webView.runJs(js);
    }

    public void onBridgeAction() {

    }

    /**
     * The overlay is set to loading, and made visible except for XBWebViewActivity, before the
     * clients are installed so the first callbacks can hide it. The settings and extra-view hooks
     * also run before the clients.
     */
    protected void initViews() {
        binding = WebViewBinding2.inflate(getLayoutInflater());
        rootLayout = (FrameLayout) binding.getRoot();
        webView = binding.webView;
        webView.init(this);
        statusView = binding.statusView;
        statusView.setBackgroundColor(Color.WHITE);
        statusView.setStatus(DataStatusView.Status.LOADING);
        if (!(this instanceof XBWebViewActivity)) {
            statusView.setVisibility(View.VISIBLE);
        }
        setErrorRetryListener();
        WebSettings webSettings = webView.getWebViewSetting();
        configWebSettings(webSettings);
        initExtraViews();
        initWebChromeClient();
        initWebViewClient();
        binding.webView.setOnScrollChangedCallback(new NestedScrollWebView.ScrollChangedCallback() {
            @Override
            public void onScrollChanged2(int l, int t) {
                // Forwards each scroll to the abstract onScrollChanged that subclasses implement.
                BaseWebViewActivity.this.onScrollChanged(l, t);
            }
        });
    }

    private void setFullscreenFlag(boolean enter) {
        // FLAG_FULLSCREEN is the mask, and the value is 0 or the flag: true clears fullscreen and
        // false sets it. So showCustomView enters fullscreen and hideCustomView leaves it.
        int flag = enter ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view at a time; a second request is declined at once through its own
        // callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        // The holder sits on the decor view above all content, has a black background and consumes
        // every touch.
        fullscreenHolder = new FullscreenHolder(this);
        fullscreenHolder.addView(view, fullscreenLayoutParams);
        decorView.addView(fullscreenHolder, MATCH_PARENT_PARAMS);
        customView = view;
        setFullscreenFlag(false);
        // Kept so hideCustomView can tell the WebView the view was dismissed.
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // No-op when nothing is showing, so both the back key and the chrome client can call it.
        if (customView == null) {
            return;
        }
        setFullscreenFlag(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenHolder);
        // References are cleared before the callback so a later showCustomView is accepted.
        fullscreenHolder = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(android.view.View.VISIBLE);
    }

    @RequiresApi(api = 16)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 or the current login code syncs login to the page and then reaches
        // onShareActivityResult. Codes 10 and 11 go to the file chooser client, and any other code
        // gets only the superclass handling.
        if (requestCode == 1 || requestCode == loginRequestCode) {
            syncLoginStatus();
            onShareActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 10 || requestCode == 11) {
            webChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Subclasses can return false from shouldInitApp to skip attaching swipe-back.
        if (shouldInitApp()) {
            MAppliction.getInstance().attachSwipeBack(BaseWebViewActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity tears down.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes fullscreen video, then goes back in the page history, and otherwise
        // falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
                return true;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // Reported on every pause, not only on back; the event uses the superclass start time
        // opemTime.
        reportBackEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    public abstract void onScrollChanged(int l, int t);

    private void reportBackEvent() {
        try {
            ZolEventReporter.report(getFromEvent("back")
                    .setEventType("click")
                    .setFunctionName("close")
                    .setStartTime(opemTime)
                    .build(), null, getStatParams());
        } catch (Exception mE) {
            Logger.logInfo("TAG", "implements ZOLEventInfoListener");
        }
    }

    /**
     * Report failures are logged and do not interrupt the share flow.
     */
    private void reportSharePlatform(String platformName) {
        try {
            ZOLFromEvent backBuilder = getFromEvent("share_platform")
                    .setLabel(platformName)
                    .setStartTime(opemTime)
                    .setEventType("click")
                    .setFunctionName("pagefunction")
                    .build();
            if (backBuilder != null) {
                ZolEventReporter.report(backBuilder, null, getStatParams());
            }
        } catch (Exception mE) {
            Logger.logInfo("TAG", "implements ZOLEventInfoListener");
        }
    }

    private void reportShareEvent() {
        try {
            ZOLFromEvent shareBuilder = getFromEvent("share").setStartTime(opemTime)
                    .setEventType("click")
                    .setFunctionName("pagefunction")
                    .build();
            if (shareBuilder != null) {
                ZolEventReporter.report(shareBuilder, null, getStatParams());
            }
        } catch (Exception mE) {
            Logger.logInfo("TAG", "implements ZOLEventInfoListener");
        }
    }

    /**
     * Returns true only when both the constructor and its normal model are non-null; ShareChecks
     * signals a null by throwing ShareException.
     */
    private boolean checkShareModel() {
        try {
            ShareChecks.checkNotNull(shareConstructor);
            ShareChecks.checkNotNull(shareConstructor.getNormalModel());
            return true;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Success gives {"status":"0","data":{"ssid":s,"token":t}}, failure gives {"status":"1"} with
     * no data, and a JSONException gives "".
     */
    private String buildLoginJson(boolean loginSuccess, String ssid, String token) {
        String style = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", loginSuccess ? "0" : "1");
            if (loginSuccess) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("ssid", ssid);
                jsonObject2.put("token", token);
                jsonObject.put("data", jsonObject2);
            }
            style = jsonObject.toString();
        } catch (JSONException mE) {
            mE.printStackTrace();
        }
        return style;
    }

    /**
     * status: 0：成功，1：失败
     *
     * @param success 是否成功
     * @param action  分享平台
     */
    private String buildShareResultJson(boolean success, String action) {
        String style = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", success ? "0" : "1");
            if (success) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("platform", action);
                jsonObject.put("data", jsonObject2);
            }
            style = jsonObject.toString();
        } catch (JSONException mE) {
            mE.printStackTrace();
        }
        return style;
    }

    /**
     * Wraps the value as {"size":type}; returns "" if building fails.
     */
    private String buildSizeJson(String type) {
        String style = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("size", type);
            style = jsonObject.toString();
        } catch (JSONException mE) {
            mE.printStackTrace();
        }
        return style;
    }

    /**
     * Reads ssid and token every time, but they are included only for a successful status.
     */
    private void notifyLoginStatus(boolean loginSuccess) {
        String ssid = UserInfoStore.getSsid();
        String token = UserInfoStore.getLoginToken();
        String style = buildLoginJson(loginSuccess, ssid, token);
        webView.emitEvent("login", style);
    }

    private void share2() {
        if (!checkShareModel()) {
            Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        final String desc = shareConstructor.getNormalModel().getDescription();
        String title = shareConstructor.getNormalModel().getTitle();
        String imageUrl = shareConstructor.getNormalModel().getImageUrl();
        String targetUrl = shareConstructor.getNormalModel().getTargetUrl();
        String appPath = shareConstructor.getAppletModel() == null ? null : shareConstructor.getAppletModel().getPagePath();
        // Declines with a toast when the target URL, image or title is empty. It also declines
        // when, while the activity is not finishing, neither an applet path nor a description is
        // present.
        if (!isFinishing() && (TextUtils.isEmpty(appPath) && TextUtils.isEmpty(desc))
                || TextUtils.isEmpty(targetUrl) || TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(title)
        ) {
            Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
        } else {
            try {
                // With the copy-URL setting on, the model URL is replaced by getPageUrl when that
                // is non-empty; any exception is ignored.
                boolean isShareCopy = SettingsFlags.getInstance().isCopyUrl();
                if (isShareCopy) {
                    if (shareConstructor != null) {
                        if (shareConstructor.getNormalModel() != null && !TextUtils.isEmpty(getPageUrl())) {
                            shareConstructor.getNormalModel().setUrl(getPageUrl());
                        }
                    }
                }
            } catch (Exception e) {
            }
            // A one-element array so the anonymous listener can record the channel chosen in
            // start(). It keeps the default until then, and the channel is used in the analytics
            // below.
            final ShareType[] shareTypes = {ShareType.WEICHAT};
            ShareLauncher.create(this)
                    .setNormalModeSetter(new ShareModeListener() {
                        @Override
                        public void shareMode(ShareMode shareMode) {
                        }
                    })
                    .setShareConfig(shareConstructor)
                    .setShareListener(new ShareListener<ShareType, ShareResult>() {

                        @Override
                        public void start(ShareType shareType) {
                            shareTypes[0] = shareType;
                        }

                        @Override
                        public void share(ShareResult result) {
                            if (BaseWebViewActivity.this == null) {
                                return;
                            }
                            // The result is shown to the user first. For a non-null result, the
                            // page is told success only for ShareResult.SUCCESS, and the platform
                            // and content share are then reported.
                            ShareResultNotifier.showShareResult(result);
                            if (result == null) {
                                return;
                            }
                            String shareChannel = "";
                            if (result.getShareType() != null) {
                                shareChannel = ShareEvents.getShareChannelName(result.getShareType());
                            }
                            notifyShareResult(result == ShareResult.SUCCESS, shareChannel);
                            reportSharePlatform(shareChannel);
                            ContentShareEvents.reportShare(BaseWebViewActivity.this, "内置浏览器", "内置浏览器", currentUrl, "普通分享", shareTypes[0], "");

                        }
                    }).shareByConfig();

        }
    }

    public int getScreenPage() {
        return webView.getScreenPage();
    }

    /**
     * Black full-screen container that swallows all touches so the page beneath receives none
     * while video is fullscreen.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
