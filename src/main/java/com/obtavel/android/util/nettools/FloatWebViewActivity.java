package com.obtavel.android.util.nettools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.lbs.core.location.LocationHelper;
import com.obtavel.android.manager.DeviceInfoManager;
import com.obtavel.android.manager.NetworkStateManager;
import com.obtavel.android.manager.SettingManager;
import com.obtavel.android.mvpframe.BaseModel;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.personal.ui.Login;
import com.obtavel.android.request.ShareRequest;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.share.component.core.view.ShareDialog;
import com.obtavel.android.side.been.LocationBean;
import com.obtavel.android.statistics.StatisticsUtil;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.util.LogUtil;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.WebEventHandler;
import com.obtavel.android.util.WebFileUtil;
import com.obtavel.android.util.WebJsCallback;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.WebViewUtil;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.NestedScrollWebView;
import com.obtavel.android.widget.webclient.BridgeWebViewClient;
import com.obtavel.permissions.util.PermissionHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generic parameters pass straight to BaseFloatActivity. Implementing WebJsCallback and
 * WebEventHandler lets helper objects built with this activity, such as ShareQueryCallback, call
 * back into it.
 */
public abstract class FloatWebViewActivity<P extends BasePresenter, M extends BaseModel> extends BaseFloatActivity<P, M> implements WebJsCallback, WebEventHandler {
    NestedScrollWebView webView;
    public String currentUrl;
    WebViewShouldUtil webViewInterceptor;
    /**
     * Starts true and is cleared only by onLoadError.
     */
    boolean loadSucceeded = true;
    public final int contentType = 1;
    /**
     * Defaults to 1000 and is replaced by startLoginForResult. onActivityResult treats both this
     * value and 1 as a return from login.
     */
    private int loginRequestCode = 1000;
    private View rootView;
    long pageStartTime;
    DataStatusView statusView;
    boolean pageLoaded;
    public ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor;
    /**
     * Set when prepareShareModel builds a model. The next prepareShareModel call then discards
     * that model, so each share is rebuilt from the current page.
     */
    private boolean shareModelBuilt;
    private String pageTitle;
    private Handler handler = new Handler();
    /**
     * Read by initPresenter to turn scroll distance into a screen count.
     */
    int scrollOffset;
    /**
     * Cached WebView height. 0 means not yet measured, and initPresenter fills it on first use.
     */
    private int webViewHeight = 0;
    /**
     * Request codes for file chooser results that onActivityResult handles. Code 10 is the path
     * that also uses cameraImageUri.
     */
    private final static int FILE_CHOOSER_REQUEST_CODE = 10;
    private final static int LOLLIPOP_FILE_CHOOSER_REQUEST_CODE = 11;
    /**
     * Pending file chooser callbacks. onActivityResult checks the array callback first, so if both
     * are set only the array callback is answered.
     */
    ValueCallback<Uri> uploadMessage;
    ValueCallback<Uri[]> uploadMessageLollipop;
    /**
     * Returned to the legacy callback when the chooser gives no data for code 10, and passed to
     * WebFileUtil for the array callback.
     */
    Uri cameraImageUri;
    /**
     * When false, onPause skips pausing the WebView and emitting pageHide once, then resets the
     * flag to true.
     */
    private boolean pageVisible = true;
    /**
     * Callback id registered by handleWebViewExit and run by inflateContentLayout when the
     * activity finishes.
     */
    String exitCallback = null;
    /**
     * Replaced on each permission request, so onDestroy destroys only the last instance.
     */
    PermissionHelper permissionHelper;

    /**
     * The subclass returns the URL to load. loadUrl uses it as the start page, and doShare may use
     * it as the share URL.
     */
    public abstract String releaseResources();

    public boolean isAddToActivityStack() {
        return true;
    }

    public void onLoginResult(int requestCode, int resultCode, Intent data) {

    }

    public void configureWebSettings(WebSettings settings) {

    }

    public abstract void onContentSizeChanged(int right, int height);

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onPageStarted(WebView view, String url, Bitmap favIcon) {
    }

    public boolean shouldOverrideUrl(WebView view, String url, Intent layoutIntent) {
        return false;
    }

    /**
     * The default passes the caller's decision through unchanged.
     */
    public boolean shouldOverrideUrlWithFlag(WebView view, String url, Intent layoutIntent, boolean flag) {
        return flag;
    }

    public void onPageFinished(WebView view, String url) {
    }

    /**
     * Marks the load as failed and replaces the page with about:blank, which prepareShareModel
     * then refuses to share.
     */
    public void onLoadError(WebView view, int errorCode, String description, String failingUrl) {
        loadSucceeded = false;
        view.loadUrl("about:blank");
    }

    /**
     * Returns the 1-based screen index of the current scroll, computed as 1 + scrollOffset /
     * height with integer division. Example: height 800 and offset 1700 give 1 + 2 = 3. If the
     * height is still 0 the division throws and the catch returns 1; any other exception also
     * gives 1.
     */
    public int initPresenter() {

        try {
            // Measured once, so later calls reuse the cached height even if the view is resized.
            if (webViewHeight == 0) {
                webViewHeight = webView.getHeight();
            }

            return (1 + (scrollOffset / webViewHeight));
        } catch (Exception e) {

            return 1;
        }
    }

    /**
     * 处理checkLogin接口，
     */
    final void handleCheckLogin(String event) {
        // Answers a checkLogin request. Removing the prefix leaves the JSON, and the callback
        // named in it receives the output of buildLoginJson. Malformed JSON throws into the empty
        // catch, so no reply is sent.
        try {
            event = event.replace("zolxb://checkLogin?json=", "");
            if (!TextUtils.isEmpty(event)) {
                JSONObject object = new JSONObject(event);
                if (object.has("callback")) {
                    String backId = object.optString("callback");
                    if (!TextUtils.isEmpty(backId)) {
                        // 判断登录状态
                        String ssid = UserManager.getSsid();
                        String token = UserManager.getToken();
                        boolean isLogin = false;
                        // A page of another site is answered as logged out.
                        if (BridgeWebViewClient.isOwnSite(webView.getUrl()) && !TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(token)) {
                            isLogin = true;
                        }
                        // Status is 0 only for a logged-in, own-site page. The ssid and token are
                        // included only in that case, because buildLoginJson adds data only when
                        // isLogin is true.
                        execCallback(backId, buildLoginJson(isLogin, UserManager.getSsid(), UserManager.getToken()));
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public WebView getWebView() {
        return webView;
    }

    public View getRootView() {
        return rootView;
    }

    final void handleRequestPermission(String event) {
        // A new PermissionHelper is built for each request, and RequestPermissionCallback receives
        // the raw event string along with this activity.
        permissionHelper = new PermissionHelper(this);
        try {
            permissionHelper.setCallback(new RequestPermissionCallback(this, event));
            permissionHelper.requestPermissions();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理handleArticleDeleted 接口
     */
    final void handleArticleDeleted(String event) {
        // The callback is answered with no payload before the tip check. When a tip key is
        // present, even an empty one, a toast is shown and the activity finishes.
        try {
            event = event.replace("zolxb://error/isArticleDel?json=", "");
            if (!TextUtils.isEmpty(event)) {
                JSONObject object = new JSONObject(event);
                if (object.has("callback")) {
                    String backId = object.optString("callback");
                    if (!TextUtils.isEmpty(backId)) {
                        execCallback(backId, null);
                    }
                }

                if (object.has("tip")) {
                    String content = object.optString("tip");
                    ToastUtil.showToast(this, content);
                    finish();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 处理handleStatSend 接口
     */
    final void handleStatSend(String event) {

        // Sends the page's data object to statistics with lastActiveTime and the screen index from
        // initPresenter, then replies with status 0. When the event is empty or has no callback,
        // backId stays null and callJsFunction drops the reply.
        try {
            event = event.replace("zolxb://stat/send?json=", "");
            String backId = null;
            if (!TextUtils.isEmpty(event)) {

                int page = initPresenter();
                try {
                    JSONObject object = new JSONObject(event);
                    // If data is not an object, optJSONObject returns null and toString throws.
                    // That NullPointerException is caught only by the outer catch, so execCallback
                    // is skipped.
                    if (object.has("data")) {
                        JSONObject dataObject = object.optJSONObject("data");
                        StatisticsUtil.sendWebData(dataObject.toString(), lastActiveTime, page);
                    }
                    if (object.has("callback")) {
                        backId = object.optString("callback");
                    }
                } catch (JSONException e) {

                }
            }

            JSONObject status = new JSONObject();
            try {
                status.put("status", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            execCallback(backId, status.toString());

        } catch (Exception e) {
        }
    }


    /**
     * 处理xshare/set 接口
     */
    final void handleXshareSet(final String event) {

        // Only a request with a non-empty query type triggers ShareRequest.query. The callback id,
        // which may be null, is passed to ShareQueryCallback together with this activity.
        try {
            String params = event.replace("zolxb://xshare/set?json=", "");
            String backId = null;
            if (!TextUtils.isEmpty(params)) {
                JSONObject object = new JSONObject(params);
                if (object.has("callback")) {
                    backId = object.optString("callback");
                }

                if (object.has("query")) {
                    String type = object.optString("query");
                    if (!TextUtils.isEmpty(type)) {
                        ShareRequest.query(type, new ShareQueryCallback(this, this, backId));
                    }
                }

            }

        } catch (Exception e) {

        }
    }

    /**
     * 统计share_platform点击
     * @param event
     */
    final void handleSharePlatformStat(String event){
        // The raw event string becomes the event value and lastActiveTime marks its start. Any
        // failure is logged rather than thrown.
        try {
            ZOLFromEvent eventInfo = newEventBuilder("share_platform")
                    .setValue(event)
                    .setStartTime(lastActiveTime)
                    .setType("click").setAction("pagefunction").build();
            if (null != eventInfo) {
                StatisticsUtil.sendEvent(eventInfo, null, getPageEventInfo());
            }
        } catch (Exception e) {
            LogUtil.logError("TAG", "implements ZOLEventInfoListener");
        }
    }

    final void handlePermissionAction(String event) {

        // Unlike handleRequestPermission, this only checks permissions and reports through
        // CheckPermissionCallback.
        try {
            permissionHelper = new PermissionHelper(this);
            permissionHelper.setCallback(new CheckPermissionCallback(this, event));
            permissionHelper.checkPermissions();
        } catch (Exception e) {

        }

    }

    /**
     * 处理xshare/update接口
     */
    final void handleXshareUpdate(String event) {
        // Calls initStatusBar on every request, even an empty one. It replies with status 0 only
        // when a callback id is present.
        try {
            event = event.replace("zolxb://xshare/update?json=", "");
            String backId = null;
            if (!TextUtils.isEmpty(event)) {
                try {
                    JSONObject object = new JSONObject(event);
                    if (object.has("data")) {
                        JSONObject dataObject = object.optJSONObject("data");
                    }
                    if (object.has("callback")) {
                        backId = object.optString("callback");
                    }
                } catch (JSONException e) {

                }
            }

            JSONObject status = new JSONObject();
            try {
                status.put("status", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            initStatusBar();
            if (!TextUtils.isEmpty(backId)) {
                execCallback(backId, status.toString());
            }

        } catch (Exception e) {
        }
    }


    /**
     * Hook for subclasses, called by handleXshareUpdate on every update.
     */
    public void initStatusBar(){

    }

    /**
     * The layout is inflated without a parent, so rootView stays detached until a subclass places
     * it. WebViewUtil.init runs before setupUserAgent and initWebSettings, which read and change
     * the view's settings. The status view starts visible in the LOADING state.
     */
    protected void initView2() {
        rootView = LayoutInflater.from(this).inflate(R.layout.web_view_layout, null, false);
        webView = rootView.findViewById(R.id.web_view);
        statusView = rootView.findViewById(R.id.progress);

        WebViewUtil.init(webView);
        setupUserAgent();
        initWebSettings();

        statusView.setStatus(DataStatusView.Status.LOADING);
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * webview设置
     */
    protected void initWebSettings() {
        WebSettings settings = webView.getSettings();
        // JavaScript must be on, because every XB call is run as script.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);

        // Remote debugging is a global static switch, turned on only from API 19 and only when the
        // setting allows it.
        if (Build.VERSION.SDK_INT >= 19) {
            if (SettingManager.getInstance().isWebDebugEnabled()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets some http content load inside https pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // configureWebSettings runs after the defaults above, so a subclass can override them. It
        // runs before WebFileUtil applies its own settings.
        configureWebSettings(settings);
        WebFileUtil.applySettings(this.webView);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebChromeClient(new FloatWebChromeClient(this));
        this.webView.setWebViewClient(new FloatWebViewClient(this));

        setupLongClickListener();
        setupDownloadListener();
    }

    /**
     * Must run after initView2, because both statusView and webView are dereferenced here.
     */
    public void initListener() {
        statusView.setOnClickListener(new StatusViewClickListener(this));
        webView.setOnScrollChangedCallback(new WebScrollChangedCallback(this));
    }

    /**
     * currentUrl keeps the requested URL. prepareShareModel later uses it as the origin even after
     * redirects change webView.getUrl().
     */
    public void loadUrl() {
        String url = releaseResources();
        webView.loadUrl(url);
        this.currentUrl = url;
    }

    /**
     * Request code 1 comes from startLogin and loginRequestCode from startLoginForResult. Both
     * refresh the page's login state before the subclass hook runs. For code 10, content Uris are
     * resolved to file paths and cameraImageUri is the fallback. For code 11, the returned Uri is
     * passed on as is.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 || requestCode == loginRequestCode) {
            refreshLoginState();
            onLoginResult(requestCode, resultCode, intent);
        } else if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessage == null && uploadMessageLollipop == null)
                return;
            // A cancelled result, or one without an intent, gives null.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();

            if (uploadMessageLollipop != null) {
                if (requestCode != FILE_CHOOSER_REQUEST_CODE || uploadMessageLollipop == null)
                    return;
                // The result for the array callback is handed to WebFileUtil with the camera Uri
                // and the raw intent.
                WebFileUtil.handleFileChooserResult(cameraImageUri, uploadMessageLollipop, resultCode, intent);
            } else if (uploadMessage != null) {
                if (result != null) {
                    // Converts the content Uri to a file path, so the legacy callback receives a
                    // file Uri.
                    String path = WebFileUtil.getPathFromUri(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));

                    uploadMessage.onReceiveValue(uri);
                } else {
                    // With no picked file, the camera capture Uri is returned, and it may itself
                    // be null.
                    uploadMessage.onReceiveValue(cameraImageUri);
                }
                uploadMessage = null;
            }
        } else if (requestCode == LOLLIPOP_FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessage == null && uploadMessageLollipop == null)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();

            if (uploadMessageLollipop != null) {
                if (resultCode == RESULT_OK) {
                    // On success the single Uri is wrapped in an array. It can still be null when
                    // the intent carried no data.
                    uploadMessageLollipop.onReceiveValue(new Uri[]{result});
                    uploadMessageLollipop = null;
                } else {
                    // Cancellation is reported as an empty array, and the callback is cleared.
                    uploadMessageLollipop.onReceiveValue(new Uri[]{});
                    uploadMessageLollipop = null;
                }
            } else if (uploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                } else {
                    // Uri.EMPTY stands for no selection in the legacy callback.
                    uploadMessage.onReceiveValue(Uri.EMPTY);
                    uploadMessage = null;
                }
            }
        }
    }

    /**
     * Uses the fixed request code 1, which onActivityResult also treats as a return from login.
     */
    public void startLogin() {
        Intent intent = new Intent(this, Login.class);
        startActivityForResult(intent, 1);

    }

    public void startLoginForResult(int requestCode) {
        // The code is stored before launch so onActivityResult can recognise the return. It stays
        // in effect for later results as well.
        this.loginRequestCode = requestCode;
        startActivityForResult(new Intent(this, Login.class), this.loginRequestCode);
    }

    public void refreshLoginState() {
        // 调用login接口
        String ssid = UserManager.getSsid();
        String token = UserManager.getToken();
        // Logged in means both ssid and token are non-empty. The page receives a login event in
        // either case.
        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(token)) {
            notifyLogin(true);
        } else {
            notifyLogin(false);
        }
    }

    public void switchCommentAndContent() {
        // The payload is empty, so the script is called with the event name only.
        emitEvent("switchCommentAndContent", "");
    }

    private void notifyLogin(boolean result) {
        emitEvent("login", buildLoginJson(result, UserManager.getSsid(), UserManager.getToken()));
    }

    /**
     * Status is the string 0 when logged in and 1 otherwise, and the data object holding ssid and
     * token is added only when logged in. Example: true, s1, t1 give status 0 plus data with s1
     * and t1. If a JSONException occurs, the empty string is returned.
     */
    private String buildLoginJson(boolean result, String ssid, String token) {
        String loginDataString = "";
        try {
            JSONObject loginObject = new JSONObject();
            loginObject.put("status", result ? "0" : "1");
            if (result) {
                JSONObject dataObject = new JSONObject();
                dataObject.put("ssid", ssid);
                dataObject.put("token", token);
                loginObject.put("data", dataObject);
            }
            loginDataString = loginObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginDataString;
    }


    @Override
    protected void onPause() {
        // The WebView is paused and pageHide emitted unless setPageVisible(false) was called
        // first. The flag is then reset so the next pause behaves normally. When the activity is
        // finishing, the registered exit script runs and a back click is recorded.
        super.onPause();
        if (pageVisible) {
            webView.onPause();
            emitEvent("pageHide", null);
        }
        pageVisible = true;
        if (isFinishing()) {
            inflateContentLayout();
            trackBackClick();
        }
    }

    @Override
    protected void onResume() {
        // There is no visibility check here, so pageShow is emitted on every resume.
        super.onResume();
        webView.onResume();
        emitEvent("pageShow", null);
    }

    /**
     * 执行webviewExit中注册的js回调
     */
    protected void inflateContentLayout() {
        // Quoting the id turns it into a JavaScript string literal, so the callback id reaches
        // XB.exec as a single string argument.
        if (!TextUtils.isEmpty(exitCallback)) {
            String url = "javascript:XB.exec(" + JSONObject.quote(exitCallback) + ")";
            // evaluateJavascript exists from API 19. Older versions run the script as a
            // javascript: URL.
            if (Build.VERSION.SDK_INT > 18) {
                webView.evaluateJavascript(url, new ExitJsValueCallback(this));
            } else {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * 向js传值，覆盖低版本
     */
    public void evaluateJs(String js) {
        // From API 19, EvaluateJsValueCallback receives the script's result. The loadUrl path
        // returns no result.
        if (Build.VERSION.SDK_INT > 18) {
            webView.evaluateJavascript(js, new EvaluateJsValueCallback(this));
        } else {
            webView.loadUrl(js);
        }
    }

    @Override
    public void jsCallback(String backId, String itemId) {
        execCallback(backId, itemId);
    }

    /**
     * Calls XB.exec with the callback id and an optional payload. The payload is inserted as raw
     * script text, so callers pass JSON text or nothing.
     */
    public void execCallback(String backId, String itemId) {
        String api = "XB.exec";
        callJsFunction(api, backId, itemId);
    }

    /**
     * The XB&&XB.emit guard makes the call do nothing when the page has not defined XB.
     */
    public void emitEvent(String eventName, String payload) {
        String api = "XB&&XB.emit";
        callJsFunction(api, eventName, payload);
    }

    /**
     * A null WebView or an empty first argument drops the call. Example: XB.exec with id abc and a
     * payload builds javascript:XB.exec("abc",payload), while a blank payload builds
     * javascript:XB.exec("abc").
     */
    private void callJsFunction(String api, String backId, String itemId) {
        if (webView == null || TextUtils.isEmpty(backId)) {
            return;
        }

        String quotedId = JSONObject.quote(backId);
        String js = "javascript:" + api + "(" + quotedId + "," + itemId + ")";
        if (StringUtil.isNotBlank(itemId)) {
            js = "javascript:" + api + "(" + quotedId + "," + itemId + ")";
        } else {
            js = "javascript:" + api + "(" + quotedId + ")";
        }

        if (Build.VERSION.SDK_INT > 18) {
            webView.evaluateJavascript(js, new CallJsValueCallback(this));
        } else {
            webView.loadUrl(js);
        }
    }

    /**
     * Uses the callback id as an event name instead of calling XB.exec. The payload is empty, so
     * only the name is passed.
     */
    public void emitCallbackEvent(JSONObject object) {
        try {
            if (object != null && object.has("callback")) {
                String backId = object.optString("callback");
                if (!TextUtils.isEmpty(backId)) {
                    emitEvent(backId, "");
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void jsConfirm(String backId) {
        execCallback(backId, null);
    }

    /**
     * Reports a share outcome through the share event. The payload comes from buildShareJson.
     */
    public void sendShareEvent(boolean result, String platform) {
        String service = "share";
        String params = buildShareJson(result, platform);
        emitEvent(service, params);
    }

    /**
     * 分享返回json值
     */
    private String buildShareJson(boolean result, String platform) {
        // On success the result is status 0 with the platform inside data; on failure it is status
        // 1 alone. An empty string is returned if building the JSON fails.
        String data = "";
        try {
            JSONObject shareObject = new JSONObject();
            shareObject.put("status", result ? "0" : "1");
            if (result) {
                JSONObject dataObject = new JSONObject();
                dataObject.put("platform", platform);
                shareObject.put("data", dataObject);
            }
            data = shareObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public void notifyCommentSuccess(String params) {
        String service = "commentSuccess";
        emitEvent(service, params);
    }

    public void setPageTitle(String title) {
        pageTitle = title;
    }

    public void changeFontSize(String params) {
        String service = "changeFontSize";
        emitEvent(service, buildFontSizeJson(params));
    }

    /**
     * 传入字号json
     */
    private String buildFontSizeJson(String params) {
        // The size is stored exactly as given under the key size, so the page sees whatever string
        // the caller passed.
        String data = "";
        try {
            JSONObject fontSizeJson = new JSONObject();
            fontSizeJson.put("size", params);
            data = fontSizeJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Affects only the next onPause, which resets the flag.
     */
    public void setPageVisible(boolean pageVisible) {
        this.pageVisible = pageVisible;
    }

    /**
     * 处理webView退出动作
     */
    final void handleWebViewExit(String event) {
        // Stores the callback id for inflateContentLayout. A later call replaces it, and an empty
        // id means no exit call is made.
        try {
            event = event.replace("zolxb://webviewExit?json=", "");
            if (!TextUtils.isEmpty(event)) {
                JSONObject object = new JSONObject(event);
                if (object.has("callback")) {
                    this.exitCallback = object.optString("callback");
                }
            }
        } catch (Exception e) {

        }
    }

    private void setupLongClickListener() {
        webView.setOnLongClickListener(new WebLongClickListener(this));
    }

    private void setupDownloadListener() {
        webView.setDownloadListener(new WebDownloadListener(this));
    }

    /**
     * Appends the app version, network type, IMEI, ssid and, when known, the location to the
     * default agent. Network type is OFFLINE without a connection, WIFI on Wi-Fi and the reported
     * type name otherwise. A null ssid is sent as 0. The agent is built only here, during
     * initView2, so later login or network changes are not reflected.
     */
    private void setupUserAgent() {
        // 客户端版本，访问网络类型，当前系统IMEI，SSID，客户端标识
        String ua = webView.getSettings().getUserAgentString();
        String netType = "WIFI";
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (NetworkStateManager.getInstance().isWifi()) {
                netType = "WIFI";
            } else {
                netType = NetworkUtil.getNetworkTypeName(this);
            }
        } else {
            netType = "OFFLINE";
        }

        String ssid = "";
        if (UserManager.getSsid() == null) {
            ssid = "0";
        } else {
            ssid = UserManager.getSsid();
        }
        String xbUa = ua + " ZOL/" + DeviceInfoManager.getInstance().versionName + " Network/" + netType + " IMEI/" + DeviceInfoManager.getInstance().imei + " SSID/" + ssid + " XB/" + 1;

        LocationBean position = LocationHelper.getInstance().getLocation();
        if (position != null) {
            xbUa += " latitude/" + position.getLatitude() + " longitude/" + position.getLongitude();
        }
        webView.getSettings().setUserAgentString(xbUa);
        // Hook that runs after the agent string is applied.
        onUserAgentSet();
    }

    public void onUserAgentSet() {

    }

    /**
     * Records the close action with lastActiveTime as its start, and logs any failure instead of
     * throwing.
     */
    private void trackBackClick() {
        try {
            ZOLFromEvent event = newEventBuilder("back").setType("click")
                    .setAction("close").setStartTime(lastActiveTime).build();
            StatisticsUtil.sendEvent(event, null, getPageEventInfo());
        } catch (Exception e) {
            LogUtil.logError("TAG", "implements ZOLEventInfoListener");
        }
    }

    private boolean checkShareModel() {
        // Returns false when the constructor or its normal model is missing, which ShareChecks
        // signals with ShareException.
        try {
            ShareChecks.checkNotNull(shareConstructor);
            ShareChecks.checkNotNull(shareConstructor.getNormalModel());
            return true;
        } catch (ShareException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void prepareShareModel() {
        // A model built by an earlier call is dropped first. One assigned from outside, with the
        // flag unset, is kept and used as is.
        if (shareModelBuilt) {
            shareConstructor = null;
            shareModelBuilt = false;
        }
        if (shareConstructor == null) {
            String currentUrl = webView.getUrl();
            String originUrl = this.currentUrl;
            String title = pageTitle;
            // The ssid parameter is removed from both URLs so shared links leave out the user's
            // ssid. replaceAll treats its pattern as a regular expression, and only the &ssid=
            // form is removed.
            if (!TextUtils.isEmpty(UserManager.getSsid()) && !TextUtils.isEmpty(currentUrl)) {
                currentUrl = currentUrl.replaceAll("&ssid=" + UserManager.getSsid(), "");
            }

            if (!TextUtils.isEmpty(UserManager.getSsid()) && !TextUtils.isEmpty(originUrl)) {
                originUrl = originUrl.replaceAll("&ssid=" + UserManager.getSsid(), "");
            }

            // Sharing is refused with a toast when the page URL, origin or title is empty, when
            // the title is the not-found page title, or when the origin is about:blank.
            boolean isEmptyShareUrl = TextUtils.isEmpty(currentUrl) || TextUtils.isEmpty(title) || title.equals("《找不到网页》")
                    || TextUtils.isEmpty(originUrl);
            boolean isBlankUrl = !TextUtils.isEmpty(originUrl) && originUrl.equals("about:blank");

            if (isEmptyShareUrl || isBlankUrl) {
                Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            } else {
                NormalShareModel shareModel = new NormalShareModel();
                shareModel.setTitle(title);
                shareModel.setShareTitle(title);
                shareModel.setContent("   ");
                shareModel.setImageUrl(shareImageUrl);
                shareModel.setUrl(currentUrl);
                shareModel.setOriginUrl(originUrl);
                shareConstructor = new ShareConstructor<>();
                shareConstructor.setNormalModel(shareModel);
                shareModelBuilt = true;
            }
        }
    }

    /**
     * Default share image, set on every model that prepareShareModel builds.
     */
    String shareImageUrl = "http://icon.images.example/m/images/client-share-default.png";

    private void doShare() {

        // Stops with a toast when no model is present. The check below stops it the same way when
        // a required field is empty.
        if (!checkShareModel()) {
            Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        String paramTitle = shareConstructor.getNormalModel().getTitle();
        // The title doubles as the content for the emptiness check.
        String paramContent = shareConstructor.getNormalModel().getTitle();
        String paramUrl = shareConstructor.getNormalModel().getUrl();
        String paramImageUrl = shareConstructor.getNormalModel().getImageUrl();
        String paramOriginUrl = shareConstructor.getNormalModel().getOriginUrl();
        if (!isFinishing() && (TextUtils.isEmpty(paramOriginUrl) || TextUtils.isEmpty(paramTitle)) || TextUtils.isEmpty(paramImageUrl)
                || TextUtils.isEmpty(paramUrl) || TextUtils.isEmpty(paramContent)) {
            Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // When the share-use-load-url setting is on, the share URL is replaced by the
            // subclass's start URL.
            if (SettingManager.getInstance().isShareUseLoadUrl()) {
                if (shareConstructor != null && shareConstructor.getNormalModel() != null && !TextUtils.isEmpty(releaseResources())) {
                    shareConstructor.getNormalModel().setUrl(releaseResources());
                }
            }
        } catch (Exception e) {

        }
        // ShareDialog receives this model together with listeners for the chosen platform and the
        // share result.
        ShareDialog.with(this)
                .setShareCallback(new ShareCallbackListener(this))
                .setShareConstructor(shareConstructor)
                .setResultListener(new ShareResultListener(this))
                .show();

    }

    /**
     * 统计share点击
     */
    private void trackShareClick() {
        try {
            ZOLFromEvent event = newEventBuilder("share").setStartTime(lastActiveTime).setType("click").setAction("pagefunction").build();
            if (null != event) {
                StatisticsUtil.sendEvent(event, null, getPageEventInfo());
            }
        } catch (Exception e) {
            LogUtil.logError("TAG", "implements ZOLEventInfoListener");
        }
    }

    public void prepareAndShare() {
        // The click is recorded even when preparing or sharing stopped with a toast.
        prepareShareModel();
        doShare();
        trackShareClick();
    }

    @Override
    protected void onDestroy() {
        try {
            // The WebView is detached from its parent before it is stopped, cleared and destroyed.
            // Throwable is caught so teardown errors do not prevent super.onDestroy.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(webView);
            }
            webView.stopLoading();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            if (permissionHelper != null) {
                permissionHelper.destroy();
            }
        } catch (Throwable e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化webView
        initView2();
        // initView2 runs before super.onCreate, so webView and rootView already exist while the
        // base class is created.
        super.onCreate(savedInstanceState);
        // Registration with the application's activity list can be turned off by overriding
        // isAddToActivityStack.
        if (isAddToActivityStack()) {
            MAppliction.getInstance().addActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the page history. The activity handles back only when there is
        // no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
