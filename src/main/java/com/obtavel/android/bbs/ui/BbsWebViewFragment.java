/*
 * Loads a subclass-supplied forum URL into a NestedScrollWebView with JavaScript enabled and
 * caching off. Before loading, onViewReady adds an app version parameter, and for two listed hosts
 * it also adds session and signed token parameters. A private WebViewClient defers link handling
 * to the subclass's shouldOverrideUrl and toggles the progress bar. On a load error it shows a
 * refresh view that reloads the base URL when tapped. While the view exists, a KeyDispatcher
 * listener turns the back key into web history navigation; onDestroyView clears that listener and
 * destroys the web view.
 */
package com.obtavel.android.bbs.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.view.BBSBaseFragment;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.common2.KeyDispatcher;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.widget.NestedScrollWebView;

import java.util.Calendar;
import java.util.Locale;

public abstract class BbsWebViewFragment
        extends BBSBaseFragment
        implements View.OnClickListener {
    protected NestedScrollWebView webView;
    protected ProgressBar progressBar;
    protected LinearLayout refreshView;
    protected View rootView;

    private class BbsWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL itself, so the subclass must
            // then handle it.
            if (shouldOverrideUrl(view, url)) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            refreshView.setVisibility(View.VISIBLE);
            // Replaces the WebView's error page with a blank page behind the refresh view.
            view.loadUrl("about:blank");
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Both buttons and the back key cancel the handler, so the page behind a certificate
            // error is not loaded; the dialog is shown only if its owner activity is not
            // finishing.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("ssl证书验证失败");
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel(); // 证书无效，取消
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel(); // 取消
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setOwnerActivity(getActivity());
            final Activity activity = dialog.getOwnerActivity();
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    private class WebViewBackKeyHandler implements KeyDispatcher.KeyListener {

        @Override
        public boolean handleKeyEvent(KeyEvent event) {
            // Consumes the back key only when the page has history to go back to; otherwise it
            // returns false and the key passes on.
            boolean ret = false;
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && webView.canGoBack()) {
                webView.goBack();
                ret = true;
            }
            return ret;
        }

    }

    private void setUserAgent() {
        UserAgentBuilder builder = new UserAgentBuilder();
        // Passes the WebView's current user agent string to UserAgentBuilder and installs the
        // result.
        String userAgent = builder
                .buildUserAgent(requireContext(), webView.getSettings().getUserAgentString());
        webView.getSettings().setUserAgentString(userAgent);
    }

    @Override
    protected void onViewReady(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;
        webView = rootView.findViewById(R.id.bbs_interlocution_web);
        progressBar = rootView.findViewById(R.id.bbs_progressBar);
        refreshView = rootView.findViewById(R.id.bbs_refreshView);
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        WebViewUtils.removeWebViewJsInterfaces(webView);
        webView.setWebViewClient(new BbsWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        setUserAgent();
        String baseUrl = getBaseUrl();
        if (baseUrl.contains("?")) {
            baseUrl += "&vs=and" + DeviceInfo.getInstance().appVersionCode;
        } else {
            baseUrl += "?vs=and" + DeviceInfo.getInstance().appVersionCode;
        }
        // Only for the two listed hosts, matched by isHostOf, the URL also gets the session id (0
        // when none is stored), the login token, a timestamp in seconds, and a hash of the session
        // id, a fixed string and that timestamp. Because vs was added first, these are always
        // joined with an ampersand.
        if (isHostOf(baseUrl, "m.vendor.example") || isHostOf(baseUrl, "wap.vendor.example")) {
            // url需要追加ssid、checkToken、token这三个参数
            String timeStamp = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
            String ssid;
            if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
                ssid = UserInfoStore.getSsid();
            } else {
                ssid = "0";
            }
            String token = HashUtil.hash(ssid + "SALT_PLACEHOLDER" + timeStamp);
            baseUrl += "&ssid=" + ssid + "&checkToken=" + UserInfoStore.getLoginToken() + "&t=" + timeStamp +
                    "&token=" + token;
        }
        webView.loadUrl(baseUrl);
        refreshView.setOnClickListener(this);
    }

    private static boolean isHostOf(String url, String domain) {
        // Lowercases the parsed host and accepts the exact domain or any subdomain: a.m.x matches
        // m.x, but xm.x does not; a URL with no host returns false.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    protected void evaluateScript(String script) {
        if (!TextUtils.isEmpty(script) && webView != null) {
            // Above API 18 the script runs through evaluateJavascript and its result is ignored;
            // older versions load the string as a URL, where it runs only if given as a
            // javascript: URL.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            } else {
                webView.loadUrl(script);
            }
        }
    }

    protected abstract String getBaseUrl();

    protected abstract boolean shouldOverrideUrl(WebView view, String url);

    @Override
    protected int getLayoutId() {
        return R.layout.bbs_base_webview_layout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bbs_refreshView) {
            refreshView.setVisibility(View.GONE);
            // Reloads the bare getBaseUrl result, without the version and token parameters that
            // onViewReady adds.
            webView.loadUrl(getBaseUrl());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is built and cleared in onDestroyView, so the back key
        // reaches this WebView only while its view exists.
        KeyDispatcher.setListener(new WebViewBackKeyHandler());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        KeyDispatcher.setListener(null);

        try {
            // Removes the web view through the root view's parent before destroying it; any
            // exception, such as a missing parent, is swallowed so that super.onDestroyView still
            // runs.
            if (rootView != null) {
                ((ViewGroup) rootView.getParent()).removeView(webView);
                webView.destroy();
            }
        } catch (Exception e) {

        }

        super.onDestroyView();
    }
}
