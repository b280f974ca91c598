/*
 * Hosts a web page in a NestedScrollWebView and bridges it to native features: page-driven URL
 * commands, sharing, login state and show/hide events. onCreate builds the view through initView
 * and then wires taps and scrolling in initListeners, which relies on the fields initView set. The
 * chrome and web clients feed title, touch icon, progress and errors into shared fields
 * (pageTitle, touchIconUrl, pageFinished, loadSuccess) that the status view and share code read.
 * Native results reach the page either as callbacks through callWebView or as named events through
 * callWebFunction. Subclasses supply the URL, header hiding and scroll handling, and may override
 * the empty hooks.
 */
package com.obtavel.android.util.nettools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obtavel.android.R;
import com.obtavel.android.databinding.WebViewBinding2;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.ResultCallback;
import com.obtavel.android.util.StatParamSource;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.NestedScrollWebView;
import com.obtavel.android.widget.webclient.BridgeWebViewClient;
import com.obtavel.android.widget.webclient.FileChooserChromeClient;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebFragment extends Fragment implements ResultCallback, StatParamSource {

    /**
     * Request code for login results; onActivityResult treats it and secondRequestCode (1000)
     * alike by sending the login state to the page, while codes 10 and 11 go to the file chooser
     * client.
     */
    public final int firstRequestCode = 1;
    /**
     * Set either by the page through configureShare or by buildShareModel; doShare reads it and
     * refuses to share while it or its normal model is null.
     */
    public ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor;
    /**
     * Last URL loaded or navigated to, share and header commands excluded; buildShareModel uses it
     * as the content URL.
     */
    public String currentUrl;
    /**
     * 分享图片地址
     */
    private String touchIconUrl = "https://icon.example/m/images/app-client-share-default.png";
    private FileChooserChromeClient chromeClient;
    private WebViewShouldUtil urlHandler;
    /**
     * Start of the current visit in milliseconds, reset on create, resume and whenever the page is
     * shown; passed as the duration start of reported events.
     */
    private long startTime;
    private NestedScrollWebView webView;
    private String pageTitle;
    private DataStatusView statusView;
    private BridgeWebViewClient webViewClient;
    /**
     * Cleared by onLoadError and set again only when the user taps the status view to retry; while
     * false, pageFinished shows the error status instead of hiding the view.
     */
    private boolean loadSuccess = true;
    /**
     * True once a load finished at full progress; cleared on each page start so progress updates
     * can show the loading view again.
     */
    private boolean pageFinished;
    private View rootView;
    private int secondRequestCode = 1000;
    /**
     * True only when shareConstructor came from buildShareModel rather than from configureShare.
     */
    private boolean shareModelBuilt;

    public WebView getWebView(){
        return webView;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Reports a click on the chosen share platform with startTime as the duration start; any
     * exception while building or sending the event is logged and dropped, so reporting does not
     * interrupt the share callback.
     */
    private void reportSharePlatform(String platform) {
        try {
            ZOLFromEvent fromEvent = getFromEvent("share_platform").setActionParam(platform)
                    .setDuration(startTime).setActionName("click").setExtra("pagefunction").build();
            if (fromEvent != null) {
                ZolEventReporter.sendFromToEventWithExtra(fromEvent, null,getStatParams());
            }
        } catch (Exception e) {
            Logger.logInfo("TAG", "implements ZOLEventInfoListener");
        }
    }

    /**
     * Builds the model from the current page. A constructor set earlier by the page through
     * configureShare is reused as it is; one built by a previous call is rebuilt.
     */
    private void buildShareModel() {
        if (shareModelBuilt) {
            shareConstructor = null;
            shareModelBuilt = false;
        }
        if (shareConstructor == null) {
            String url = webView.getUrl();
            String curUrl = currentUrl;
            String title = pageTitle;
            // Strips the session id from both URLs before sharing, e.g. with ssid abc,
            // p?id=5&ssid=abc becomes p?id=5; replaceAll treats the pattern as a regular
            // expression.
            if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !TextUtils.isEmpty(url)) {
                url = url.replaceAll("&ssid=" + UserInfoStore.getSsid(), "");
            }
            if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !TextUtils.isEmpty(curUrl)) {
                curUrl = curUrl.replaceAll("&ssid=" + UserInfoStore.getSsid(), "");
            }
            // An empty URL, an empty title or the not-found title makes the page unshareable;
            // about:blank as the content URL does too.
            boolean titleEmpty = TextUtils.isEmpty(url)
                    || TextUtils.isEmpty(title)
                    || title.equals("《找不到网页》")
                    || TextUtils.isEmpty(curUrl);
            boolean equalUrl = !TextUtils.isEmpty(curUrl) && curUrl.equals("about:blank");

            // On rejection only a toast is shown and shareConstructor stays null, so a following
            // doShare fails its check.
            if (titleEmpty || equalUrl) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
                }
            } else {
                NormalShareModel shareModel = new NormalShareModel();
                shareModel.setTitle(title);
                shareModel.setSummary(title);
                shareModel.setDescription("   ");
                shareModel.setImageUrl(touchIconUrl);
                shareModel.setLinkUrl(url);
                shareModel.setContentUrl(curUrl);
                shareConstructor = new ShareConstructor<>();
                shareConstructor.setNormalModel(shareModel);
                // Marks the model as self-built so the next call rebuilds it from the then-current
                // page instead of reusing old data.
                shareModelBuilt = true;
            }
        }
    }

    public int getScreenPage() {
        return webView.getScreenPage();
    }

    private void sendLoginStatus(boolean status) {
        callWebFunction("login", buildLoginResultJson(status, UserInfoStore.getSsid(), UserInfoStore.getLoginToken()));
    }

    /**
     * Builds the payload of the page's share event: success gives
     * {"status":"0","data":{"platform":"x"}}, failure just {"status":"1"}; on a JSONException it
     * returns an empty string.
     */
    private String buildShareResultJson(boolean success, String platform) {
        String resultStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", success ? "0" : "1");
            if (success) {
                JSONObject data = new JSONObject();
                data.put("platform", platform);
                jsonObject.put("data", data);
            }
            resultStr = jsonObject.toString();
            return resultStr;
        } catch (JSONException e) {
            e.printStackTrace();
            return resultStr;
        }
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Reports a back/close click with startTime as the duration start; exceptions are logged and
     * ignored.
     */
    private void reportCloseEvent() {
        try {
            ZOLFromEvent fromEvent = getFromEvent("back").setActionName("click").setExtra("close")
                    .setDuration(startTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null,getStatParams());
        } catch (Exception e) {
            Logger.logInfo("TAG", "implements ZOLEventInfoListener");
        }
    }

    /**
     * ResultCallback success path: hands the value to the page callback named by path through
     * callWebView.
     */
    @Override
    public void onResult(String path, String val) {
        callWebView(path, val);
    }

    /**
     * Returns false when either ShareChecks call throws ShareException; the exception is only
     * printed.
     */
    private boolean checkShareModel() {
        boolean success = true;
        try {
            ShareChecks.checkNotNull(shareConstructor);
            ShareChecks.checkNotNull(shareConstructor.getNormalModel());
        } catch (ShareException e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Same shape as the share payload, with ssid and token under data on success; e.g. false gives
     * {"status":"1"}.
     */
    private String buildLoginResultJson(boolean loginSuccess, String ssid, String token) {
        String resultStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", loginSuccess ? "0" : "1");
            if (loginSuccess) {
                JSONObject data = new JSONObject();
                data.put("ssid", ssid);
                data.put("token", token);
                jsonObject.put("data", data);
            }
            resultStr = jsonObject.toString();
            return resultStr;
        } catch (JSONException e) {
            e.printStackTrace();
            return resultStr;

        }
    }

    /**
     * Shares whatever shareConstructor holds without rebuilding it; callers that need the current
     * page call buildShareModel first, as shareCurrentPage does.
     */
    private void doShare() {
        if (!checkShareModel()) {
            if (isAdded()) {
                Toast.makeText(getActivity(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        String text = shareConstructor.getNormalModel().getTitle();
        String url = shareConstructor.getNormalModel().getTitle();
        String description = shareConstructor.getNormalModel().getLinkUrl();
        String imageUrl = shareConstructor.getNormalModel().getImageUrl();
        String targetUrl = shareConstructor.getNormalModel().getContentUrl();

        if (!isAdded() || !TextUtils.isEmpty(targetUrl) && !TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(description) || TextUtils.isEmpty(url)) {
                Toast.makeText(getActivity(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(getActivity(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // When the copy-URL setting is on, the link URL is replaced by getLoadUrl(); any
            // exception here is ignored and sharing goes on with the existing link.
            if (SettingsFlags.getInstance().isCopyUrl()) {
                if (shareConstructor != null && shareConstructor.getNormalModel() != null && !TextUtils.isEmpty(getLoadUrl())) {
                    shareConstructor.getNormalModel().setLinkUrl(getLoadUrl());
                }
            }
        } catch (Exception e) {

        }

        // The launcher runs the share; its listener is the only path by which the page learns the
        // outcome.
        ShareLauncher.create(getActivity()).setNormalModeSetter(new ShareModeListener() {
            @Override
            public void shareMode(ShareMode shareMode) {
            }
        }).setShareConfig(shareConstructor).setShareListener(new ShareListener<ShareType, ShareResult>() {
            @Override
            public void start(ShareType shareType) {
            }

            @Override
            public void share(ShareResult shareResult) {
                // Results arriving after the fragment has left its activity are dropped, both the
                // notice and the page event.
                if (getActivity() != null) {
                    ShareResultNotifier.showShareResult(shareResult);
                    if (shareResult != null) {
                        // Stays empty when the result has no share type, so the page and the
                        // report get an empty platform.
                        String sharePlatform = "";
                        if (shareResult.getShareType() != null) {
                            sharePlatform = ShareEvents.getShareChannelName(shareResult.getShareType());
                        }
                        // Only ShareResult.SUCCESS counts as success; every other result reaches
                        // the page as status 1.
                        sendShareResult(shareResult == ShareResult.SUCCESS, sharePlatform);
                        reportSharePlatform(sharePlatform);
                    }
                }
            }
        }).shareByConfig();
    }

    /**
     * Rebuild then share, so a page-set constructor is kept while a self-built one reflects the
     * current title and URLs.
     */
    public void shareCurrentPage() {
        buildShareModel();
        doShare();
    }

    /**
     * Called from onCreate and must run before initListeners, which uses statusView and webView.
     * The loading status stays visible until progress or pageFinished hides it. webView.init runs
     * before the clients are attached, and configureWebSettings receives the settings only after
     * the clients and extra views are set up.
     */
    protected void initView() {
        WebViewBinding2 binding = WebViewBinding2.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        this.webView = binding.webView;
        statusView = binding.statusView;
        statusView.setStatus(DataStatusView.Status.LOADING);
        statusView.setVisibility(View.VISIBLE);

        webView.init(getActivity());
        initChromeClient();
        initWebViewClient();
        initExtraViews();
        configureWebSettings(webView.getWebViewSetting());
    }

    /**
     * Loads getLoadUrl() and records it as currentUrl, which handleUrl later overwrites as the
     * page navigates.
     */
    public void loadCurrentUrl() {
        String url = getLoadUrl();
        webView.loadUrl(url);
        this.currentUrl = url;
    }

    public void injectJs(String code) {
        webView.runJs(code);
    }

    protected void initChromeClient() {
        // The activity is cast to AppCompatActivity, so the fragment has to live in one.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        chromeClient = new FileChooserChromeClient(activity) {
            @Override
            public void onProgressChanged(int newProgress) {
                // Hidden at 100 or once pageFinished is set; otherwise shown again if hidden, e.g.
                // progress 10 after a new pageStarted cleared pageFinished.
                if (newProgress == 100 || pageFinished) {
                    statusView.setVisibility(View.GONE);
                } else {
                    if (statusView.getVisibility() == View.GONE) {
                        statusView.setVisibility(View.VISIBLE);
                    }
                }
                onProgressChanged2(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(String title) {
                // Title and touch icon are kept for buildShareModel.
                setPageTitle(title);
            }

            @Override
            public void onReceivedTouchIconUrl(String url) {
                touchIconUrl = url;
            }
        };
        webView.setWebChromeClient(chromeClient);
    }

    protected void initWebViewClient() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        webViewClient = new BridgeWebViewClient(activity, webView) {
            @Override
            public void configureShare(ShareConstructor<NormalShareModel, IShareBaseModel> args) {
                // Page-supplied share config; clearing shareModelBuilt makes buildShareModel keep
                // it instead of rebuilding.
                shareConstructor = args;
                shareModelBuilt = false;
            }

            @Override
            public boolean handleUrl(String url) {
                // Recorded before any handler runs, except for the share and header commands
                // handled below.
                if (!url.startsWith("zolxb://xshare") && !url.startsWith("zolxb://hideWebviewHeader")) {
                    currentUrl = url;
                }
                // The bridge's own handling wins; only URLs it declines reach the share, header
                // and generic handlers.
                if (super.handleUrl(url)) {
                    return true;
                }
                if (url.startsWith("zolxb://xshare")) {
                    // Shares the current constructor as is, without buildShareModel, so it relies
                    // on configureShare or an earlier build.
                    doShare();
                    return true;
                }

                if( url.startsWith("zolxb://hideWebviewHeader")){
                    hideWebViewHeader();
                    return true;
                }
                boolean handed = false;
                // Created lazily on first use and reused, with this fragment as its result
                // callback.
                if (urlHandler == null) {
                    urlHandler = new WebViewShouldUtil(BaseWebFragment.this.getActivity(), webView, BaseWebFragment.this);
                }
                handed = urlHandler.handleUrl(url);
                // handleUrlOverride gets the generic handler's verdict as pre; its default returns
                // it unchanged, so a subclass can force or veto handling.
                if (handleUrlOverride(webView, url, null, handed) || handed) {
                    return true;
                }
                if (shouldOverrideIntentUrl(webView, url, null)) {
                    return true;
                }
                // Returning false lets the WebView load the URL itself.
                return false;
            }

            @Override
            public void pageStarted(String url, Bitmap favicon) {
                // Cleared so progress updates for the new page can show the loading view again.
                pageFinished = false;
                BaseWebFragment.this.onPageStarted(webView, url, favicon);
            }

            @Override
            public void pageFinished(String url) {
                if (loadSuccess) {
                    // Below full progress the view is left for onProgressChanged to hide at 100.
                    if (webView.getProgress() == 100) {
                        statusView.setVisibility(View.GONE);
                        pageFinished = true;
                    }
                } else {
                    // After a failed load the error status stays visible until a tap retries (see
                    // initListeners).
                    statusView.setStatus(DataStatusView.Status.ERROR);
                    statusView.setVisibility(View.VISIBLE);
                }
                BaseWebFragment.this.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The bridge's handling runs first, then onLoadError, whose default marks the load
                // failed and loads about:blank.
                onLoadError(webView, errorCode, description, failingUrl);
            }
        };
        webView.setWebViewClient(webViewClient);
    }

    public void loadUrlInClient(String url) {
        webView.loadUrl(url);
    }

    protected abstract void hideWebViewHeader();

    /**
     * Sends the outcome to the page as a share event with the payload from buildShareResultJson.
     */
    public void sendShareResult(boolean success, String platform) {
        callWebFunction("share", buildShareResultJson(success, platform));
    }

    @Override
    public void onError(String path) {
        // ResultCallback failure path: invokes the page callback with a null result.
        callWebView(path, null);
    }

    protected void initListeners() {
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a visible view in a non-loading state, such as the error status, triggers a
                // retry; loadSuccess is reset first so the retried load can hide the view.
                if (statusView.getVisibility() == View.VISIBLE) {
                    if (statusView.getCurrentStatus() != DataStatusView.Status.LOADING) {
                        loadSuccess = true;
                        statusView.setStatus(DataStatusView.Status.LOADING);
                        statusView.setVisibility(View.VISIBLE);
                        webView.loadUrl(getLoadUrl());
                    }
                }
            }
        });
        // Scroll offsets go straight to the abstract onScrollChanged.
        webView.setOnScrollChangedCallback(new NestedScrollWebView.ScrollChangedCallback() {
            @Override
            public void onScrollChanged2(int l, int t) {
                BaseWebFragment.this.onScrollChanged(l, t);
            }
        });
    }

    /**
     * Calls a named page callback through execJs, used for ResultCallback results; callWebFunction
     * instead emits a named event through emitEvent.
     */
    public void callWebView(String functionName, String result) {
        webView.execJs(functionName, result);
    }

    public void sendLoginState() {
        // Logged in only when both ssid and token are non-empty; either one missing sends status
        // 1.
        if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !TextUtils.isEmpty(UserInfoStore.getLoginToken())) {
            sendLoginStatus(true);
        } else {
            sendLoginStatus(false);
        }
    }

    public void callWebFunction(String functionName, String result) {
        webView.emitEvent(functionName, result);
    }

    /**
     * If the JSON holds a non-empty callback string, emits it as an event with an empty result; a
     * null object or missing key does nothing, and exceptions are swallowed.
     */
    public void handleCallback(JSONObject jsonObject) {
        try {
            if (jsonObject != null && jsonObject.has("callback")) {
                String callback = jsonObject.optString("callback");
                if (!TextUtils.isEmpty(callback)) {
                    callWebFunction(callback, "");
                }
            }
        } catch (Exception e) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both login codes send the current login state to the page before the subclass hook runs.
        if (requestCode == firstRequestCode || requestCode == secondRequestCode) {
            sendLoginState();
            onLoginResult(requestCode, resultCode, data);
        } else if (requestCode == 10 || requestCode == 11) {
            chromeClient.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListeners();
        // Set after the view exists, so the first reported duration starts here.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the fragment's own teardown.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before initView has run there is no page to notify.
        if (rootView != null) {
            if (!hidden) {
                startTime = System.currentTimeMillis();
                callWebFunction("pageShow", null);
            } else {
                callWebFunction("pageHide", null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // Resuming restarts the duration clock for reported events.
        startTime = System.currentTimeMillis();
    }

    public void onCustomAction() {
    }

    /**
     * Used for the first load, for error retries and, with the copy-URL setting, as the shared
     * link.
     */
    public abstract String getLoadUrl();

    public void setPauseWebViewOnPause(boolean doPause) {
        webView.setDoWebViewOnPause(doPause);
    }

    public void initExtraViews() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView != null) {
            if (isVisibleToUser) {
                startTime = System.currentTimeMillis();
                callWebFunction("pageShow", null);
            } else {
                callWebFunction("pageHide", null);
            }
        }
    }

    public boolean shouldOverrideIntentUrl(WebView webView, String url, Intent intent) {
        return false;
    }

    public boolean handleUrlOverride(WebView webView, String url, Intent intent, boolean pre) {
        // Keeps the generic handler's result unchanged.
        return pre;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public abstract void onScrollChanged(int l, int t);

    public void onProgressChanged2(WebView view, int newProgress) {
    }

    public void configureWebSettings(WebSettings settings) {

    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onLoadError(WebView view, int errorCode, String description, String failingUrl) {
        // A subclass overriding this without calling super keeps loadSuccess true, so pageFinished
        // will not show the error status.
        loadSuccess = false;
        view.loadUrl("about:blank");
    }

    public void onLoginResult(int requestCode, int resultCode, Intent intent) {

    }
}
