package com.obtavel.android.widget.webclient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.stat.tracker.PixelTracker;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.person.PersonCenterStats;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.WebViewTouchUtils;
import com.obtavel.android.util.LogoutHelper;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.ResultCallback;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.widget.NestedScrollWebView;

import java.net.URLDecoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeWebViewClient extends WebViewClient implements WebViewListener, ResultCallback {

    /**
     * Created on the first url that handleUrl does not consume itself, then reused. It gets this
     * client as its result callback, so its answers come back through onResult and onError.
     */
    private WebViewShouldUtil shouldUtil;

    public final int loadRetryCount = 1;

    private AppCompatActivity activity;

    /**
     * Holds the last login type passed to startLoginWithType. It is 1000 until a login is started,
     * and startLogin sets it to 1.
     */
    private int loginType = 1000;

    private NestedScrollWebView webView;

    public BridgeWebViewClient(AppCompatActivity activity, NestedScrollWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Wraps the font size for the changeFontSize page event, so "18" yields {"size":"18"}. On a
     * JSON error it returns the empty string.
     */
    private String buildSizeJson(String size) {
        String str = "";
        try {
            JSONObject object = new JSONObject();
            object.put("size", size);
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    private void handleCheckLogin(String url) {
        // Malformed JSON or any other failure is swallowed, and the page then gets no callback.
        try {
            String replace = "zolxb://checkLogin?json=";
            url = url.replace(replace, "");
            if (!TextUtils.isEmpty(url)) {
                JSONObject object = new JSONObject(url);
                String callback = null;
                if (object.has("callback")) {
                    callback = object.optString("callback");
                }
                if (!TextUtils.isEmpty(callback)) {
                    boolean isLogin = false;
                    String ssid = null;
                    String token = null;
                    // A page of another site is answered as logged out.
                    if (isOwnSite(webView.getUrl()) && !TextUtils.isEmpty(UserInfoStore.getSsid()) && !TextUtils.isEmpty(UserInfoStore.getLoginToken())) {
                        isLogin = true;
                        ssid = UserInfoStore.getSsid();
                        token = UserInfoStore.getLoginToken();
                    }
                    // Once a callback is named, the page always gets an answer: either logged in
                    // with ssid, token and profile fields, or the logged-out status.
                    webView.execJs(callback, buildLoginInfoJson(isLogin, ssid, token));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The app's own pages come from its servers, whose hosts all end in ".example"; a url with no
     * parsable host never matches.
     */
    public static boolean isOwnSite(String url) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Lower-casing with the root locale makes the test case-insensitive in every locale. Host
        // "News.Site.EXAMPLE" matches, while a bare "example" host does not, because it lacks the
        // leading dot.
        return host.toLowerCase(Locale.ROOT).endsWith(".example");
    }

    private void handleCheckNetStatus(String url) {
        try {
            String replace = "zolxb://checkNetStatus?json=";
            url = url.replace(replace, "");
            if (!TextUtils.isEmpty(url)) {
                JSONObject object = new JSONObject(url);
                String callback = null;
                if (object.has("callback")) {
                    callback = object.optString("callback");
                }
                if (!TextUtils.isEmpty(callback)) {
                    JSONObject object1 = new JSONObject();
                    // Replies {"status": n}, with n taken from getNetworkStatus; for example, on
                    // wifi the page gets {"status":1}.
                    object1.put("status", getNetworkStatus());
                    webView.execJs(callback, object1.toString());
                }
            }
        } catch (Exception e) {
        }
    }

    private String buildLoginInfoJson(boolean isLogin, String ssid, String token) {
        String str = "";
        try {
            JSONObject jsonObject = new JSONObject();
            String status;
            // Status "0" means logged in and "1" means logged out. The data object is added only
            // when logged in, so a logged-out reply is just {"status":"1"}.
            if (isLogin) {
                status = "0";
            } else {
                status = "1";
            }
            jsonObject.put("status", status);
            if (isLogin) {
                JSONObject object = new JSONObject();
                object.put("ssid", ssid);
                object.put("token", token);
                object.put("userId", UserInfoStore.getUserId());
                object.put("sid", UserInfoStore.getSid());
                object.put("avatar", UserInfoStore.getPhotoUrl());
                jsonObject.put("data", object);
            }
            str = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    private void handleArticleDeleted(String url) {
        try {
            String jsonKey = "zolxb://error/isArticleDel?json=";
            String json = url.replace(jsonKey, "");
            if (!TextUtils.isEmpty(url)) {
                JSONObject object = new JSONObject(json);
                String callback = null;
                if (object.has("callback")) {
                    callback = object.optString("callback");
                }
                if (!TextUtils.isEmpty(callback)) {
                    // The callback is called with no data before any toast, so the page is told
                    // even when no activity is attached.
                    webView.execJs(callback, null);
                }
                if (object.has("tip")) {
                    String tip = object.optString("tip");
                    // A tip both shows as a long toast and closes the activity; without a tip the
                    // page stays open.
                    if (hasActivity()) {
                        ToastUtils.showLongToastText(activity, tip);
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 0 - 无网络
     * 1 - wifi
     * 2 - 运营商网络
     */
    private int getNetworkStatus() {
        int status = 0;
        boolean canConnected = NetworkUtil.isNetworkConnected(activity);
        // Wifi is only checked once a connection exists, so any disconnected state reports 0
        // whatever the wifi monitor holds.
        if (canConnected) {
            if (NetworkMonitor.getInstance().isWifiConnected()) {
                status = 1;
            } else {
                status = 2;
            }
        }
        return status;
    }

    private boolean hasActivity() {
        return activity != null;
    }

    private void handleCsgStat(String url) {
        try {
            String replace = "zolxb://csgstat/send?json=";
            url = url.replace(replace, "");
            String callback = null;
            if (!TextUtils.isEmpty(url)) {
                webView.getScreenPage();
                try {
                    JSONObject object = new JSONObject(url);
                    JSONObject eventValue = null;
                    if (object.has("data")) {
                        JSONObject data = object.optJSONObject("data");
                        String event_id = data.optString("event_id");
                        eventValue = data.optJSONObject("event_value");
                        // Hands the event id and value to PixelTracker to be sent later. A data
                        // object without event_id gives an empty id through optString.
                        PixelTracker.trackJsonEventLater(activity, event_id, eventValue);
                    }
                    if (object.has("callback")) {
                        callback = object.optString("callback");
                    }
                } catch (JSONException e) {

                }
            }
            // 返回数据
            JSONObject object = new JSONObject();
            // The reply is status "0" whether or not the JSON parsed, and it goes to whatever
            // callback was found.
            try {
                object.put("status", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.execJs(callback, object.toString());
        } catch (Exception e) {
        }
    }

    private void handleStat(String url) {
        try {
            String replace = "zolxb://stat/send?json=";
            url = url.replace(replace, "");
            String callback = null;
            if (!TextUtils.isEmpty(url)) {
                int currentPage = webView.getScreenPage();
                try {
                    JSONObject object = new JSONObject(url);
                    if (object.has("data")) {
                        JSONObject data = object.optJSONObject("data");
                        // Sends the raw data JSON together with the page's open time and the
                        // screen page read above.
                        ZolEventReporter.startH5Service(
                                data.toString(),
                                webView.getOpenTime(), currentPage);

                    }
                    if (object.has("callback")) {
                        callback = object.optString("callback");
                    }
                } catch (JSONException e) {
                }
            }
            // 返回数据
            JSONObject object = new JSONObject();
            try {
                object.put("status", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.execJs(callback, object.toString());
        } catch (Exception e) {
        }
    }

    private String handleStatics(String url) {
        try {
            String replace = "zolxb://statics?json=";
            JSONObject object = new JSONObject(url.replace(replace, ""));
            JSONObject dataObject = object.optJSONObject("data");
            // Without a data object nothing is reported. Missing keys inside it become empty
            // strings through optString.
            if (dataObject != null) {

                UrlReporter.sendPvEvent(MAppliction.getInstance(), "", dataObject.optString("adId"), "", dataObject.optString("productID"),
                        dataObject.optString("articleid"), dataObject.optString("subid"), dataObject.optString("manuid"), dataObject.optString("url"), dataObject.optString("communityid"));
            }
        } catch (Exception e) {

        }
        // The result is always empty, and handleUrl does not use it.
        return "";
    }

    private void handleXshareSet(String url) {
        try {
            String replace = "zolxb://xshare/set?json=";
            url = url.replace(replace, "");
            if (!TextUtils.isEmpty(url)) {
                JSONObject object = new JSONObject(url);
                String callback = null;
                if (object.has("callback")) {
                    callback = object.optString("callback");
                }
                if (object.has("query")) {
                    String query = object.optString("query");
                    if (!TextUtils.isEmpty(query)) {
                        // The callback name is copied to a final local so the share callback can
                        // still use it after this method has returned.
                        final String callbackName = callback;
                        // The share request completes later, and only then is the share passed to
                        // configureShare and the page told status "0". Without a non-empty query
                        // the page gets no reply at all.
                        ShareRequestHelper.requestRawShare(query, new ShareRequestHelper.ShareCallback<Activity>(activity) {
                            @Override
                            protected void onShareLoaded(ShareConstructor shareConstructor) {
                                configureShare(shareConstructor);
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("status", "0");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                BridgeWebViewClient.this.webView.execJs(callbackName, object.toString());
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void handleXshareUpdate(String url) {
        try {
            String replace = "zolxb://xshare/update?json=";
            url = url.replace(replace, "");
            String callback = null;
            if (!TextUtils.isEmpty(url)) {
                try {
                    JSONObject object = new JSONObject(url);
                    if (object.has("data")) {
                        JSONObject data = object.optJSONObject("data");
                    }
                    if (object.has("callback")) {
                        callback = object.optString("callback");
                    }
                } catch (JSONException e) {
                }
            }
            JSONObject object = new JSONObject();
            try {
                object.put("status", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The refresh runs even when parsing failed, and the page is answered only if a
            // callback was found.
            refreshPage();
            if (!TextUtils.isEmpty(callback)) {
                webView.execJs(callback, object.toString());
            }
        } catch (Exception e) {
        }
    }

    private void handleWebviewExit(String url) {
        try {
            String callbackJsonHeader = "zolxb://webviewExit?json=";
            url = url.replace(callbackJsonHeader, "");
            if (!TextUtils.isEmpty(url)) {
                JSONObject object = new JSONObject(url);
                if (object.has("callback")) {
                    String callback = object.optString("callback");
                    // Stores the callback on the web view rather than calling it now.
                    webView.setWebExitCallBack(callback);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Results from WebViewShouldUtil come back here and go to the named page callback. onError
     * sends the callback no data.
     */
    @Override
    public void onResult(String callback, String data) {
        webView.execJs(callback, data);
    }

    @Override
    public void onError(String callback) {
        webView.execJs(callback, null);
    }

    @Override
    public boolean handleUrl(String url) {

        if (EnvConfigHolder.getInstance().isDebug()) {
            Log.e("BridgeWebView", "should url:" + url);
        }
        if (url.startsWith("zolxb://checkLogin")) {
            handleCheckLogin(url);
            return true;
        }
        if (url.startsWith("zolxb://login")) {
            startLogin();
            return true;
        }

        if (url.startsWith("zolxb://xshare/set")) {
            handleXshareSet(url);
            return true;
        }

        if (url.startsWith("zolxb://xshare/update")) {
            handleXshareUpdate(url);
            return true;
        }

        if (url.startsWith("zolxb://csgstat/send")) {
            handleCsgStat(url);
            return true;
        }

        if (url.startsWith("zolxb://stat/send")) {
            handleStat(url);
            return true;
        }

        if (url.startsWith("zolxb://webviewExit")) {
            handleWebviewExit(url);
            return true;
        }

        if (url.startsWith("zolxb://cancellationAccount")) {
            // Logs out, sends the account-cancelled stat and closes the page, but only when an
            // activity is held; the url is consumed either way.
            if (hasActivity()) {
                LogoutHelper.performLogout(activity);
                PersonCenterStats.sendCancelAccountSuccess();
                activity.finish();
            }
            return true;
        }

        if (url.startsWith("zolxb://setGestureConflictArea?")) {
            // The whole url, query included, is passed to WebViewTouchUtils.
            WebViewTouchUtils.applyGestureConflictAreas(webView, url);
            return true;
        }

        if (url.startsWith("zolxb://touchIntercept?")) {
            WebViewTouchUtils.applyTouchIntercept(webView, url);
            return true;
        }

        if (url.startsWith("zolxb://error/isArticleDel?")) {
            handleArticleDeleted(url);
            return true;
        }

        if (url.startsWith("zolxb://closeWebview")) {
            if (hasActivity()) {
                activity.finish();
                try {
                    // The transition is set right after finish so the closing uses these slide
                    // animations. A failure here is ignored because the activity is already
                    // finishing.
                    activity.overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
                } catch (Exception e) {
                }
            }
            return true;
        }

        if (url.startsWith("zolxb://checkNetStatus")) {
            handleCheckNetStatus(url);
            return true;
        }

        if (url.startsWith("zolxb://statics?")) {
            // This is not consumed here: after the page view is reported, the url continues to
            // WebViewShouldUtil below.
            handleStatics(url);
        }
        if (shouldUtil == null) {
            shouldUtil = new WebViewShouldUtil(activity, webView, this);
        }
        return shouldUtil.handleUrl(url);
    }

    /**
     * 校验是否为合法url
     */
    boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }

    /**
     * Hook for subclasses, called from onPageFinished after the base class runs; it does nothing
     * here. pageStarted, refreshPage, onBridgeAction and configureShare are likewise empty.
     */
    @Override
    public void pageFinished(String url) {

    }

    @Override
    public void refreshPage() {

    }

    public void onBridgeAction() {

    }

    @Override
    public void configureShare(ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor) {

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        pageFinished(url);
    }

    @Override
    public void pageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        pageStarted(url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load, so pages with certificate errors are not shown.
        handler.cancel();
    }

    public void startLogin() {
        startLoginWithType(1);
    }

    public void startLoginWithType(int loginType) {
        this.loginType = loginType;
        // The type is recorded even when no activity is held, though no login screen opens then.
        if (activity != null) {
            LoginHelper.launchLoginForResult(activity, loginType);
        }
    }

    /**
     * Both interception overrides defer to the base class, which returns null so the WebView
     * fetches the resource normally.
     */
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // A new PayTask is made for every navigation, and the raw url goes to it before any bridge
        // handling.
        PayTask task = new PayTask(activity);
        H5PayCallback callback = new H5PayCallback() {
            @Override
            public void onPayResult(H5PayResultModel result) {
                final String url = result.getReturnUrl();
                if (!TextUtils.isEmpty(url)) {
                    // WebView calls must run on the UI thread, so loading the payment return url
                    // is posted there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl(url);
                        }
                    });
                }
            }
        };
        if (task.payInterceptorWithUrl(url, true, callback)) {
            return true;
        }
        String mine = "";
        try {
            // A "%" not followed by two hex digits becomes "%25" so decoding does not throw, and
            // "+" becomes "%2B" so it stays a plus rather than a space. For example, "a%zz+b"
            // becomes "a%25zz%2Bb" and decodes back to "a%zz+b". If decoding still throws, the
            // later steps see an empty string rather than the url.
            mine = URLDecoder.decode(url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B"));
        } catch (Exception e) {
        }
        // Bridge commands and whatever WebViewShouldUtil claims stop here.
        if (handleUrl(mine)) {
            return true;
        }
        // Only urls that URLUtil accepts reach the base class, whose default returns false and
        // lets the WebView load them. Anything else, such as an unknown scheme, is blocked by
        // returning true.
        if (isValidUrl(mine)) {
            if (!super.shouldOverrideUrlLoading(view, mine)) {
                return false;
            }
        }
        return true;
    }

    public void notifyFontSizeChanged(String size) {
        // The page receives a changeFontSize event with the JSON built by buildSizeJson.
        webView.emitEvent("changeFontSize", buildSizeJson(size));
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

}
