/*
 * Shows a product's price list in a WebView. The page address is built from the launching intent's
 * product ids and the province and city stored in the "Settings" preferences, then loaded once the
 * views are bound. A custom WebViewClient routes link taps: web links go to WebViewUtils.openUrl,
 * phone links go to the dialer, QQ links go to an external app, and it also handles load and
 * certificate errors. A JavaScript bridge lets the page ask for pageUrl to be reloaded, and
 * geolocation is granted only to the page's own origin.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.DialUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.WebViewUtils;

/***
 * 产品报价列表页。
 */
public class PriceSeriesListActivity extends ZHActivity implements View.OnClickListener {
    /**
     * Fallback province and city id used when the preferences hold no saved value.
     */
    private static final int DEFAULT_ID = 1;
    private WebView webView;
    private TextView titleView;
    private ProgressBar progressBar;
    private SharedPreferences settings;
    private String productId;
    private String extraId;
    private int provinceId;
    private int cityId;
    /**
     * Address built by loadPriceUrl; it stays null until then, so isPageOrigin returns false for
     * any origin before the first load.
     */
    private String pageUrl;

    private void dialPhone(String phone) {
        DialUtils.callPhone(this, phone);
    }

    private boolean isPageOrigin(String origin) {
        if (origin == null || pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri requested = Uri.parse(origin);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(requested.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(requested.getScheme());
    }

    private class PriceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Links arrive percent-encoded, and decoding first lets the prefix checks below
                // match. A malformed escape throws, is caught at the end, and the URL then goes to
                // the default handling.
                url = java.net.URLDecoder.decode(url, "UTF-8");
                // Branch order matters: the specific http prefixes are tested before the catch-all
                // startsWith("http") branch, which would otherwise take them.
                if (url.startsWith("bib://")) {
                    url = (url.startsWith("bib://m.pricehub.example/")) ? url.replace("bib://", "http://") : url
                            .replace("bib://", "http://");
                    WebViewUtils.openUrl(PriceSeriesListActivity.this, url);
                    return true;
                } else if (url.startsWith("http://lib3.m.pricehub.example/tel/")) {
                    // The number is the last path segment, e.g. ".../tel/12345" dials 12345.
                    String phone = url.substring(url.lastIndexOf("/") + 1, url.length());
                    dialPhone(phone);
                    return true;
                } else if (url.startsWith("tel:")) {
                    String phone = url.substring(url.lastIndexOf(":") + 1, url.length());
                    dialPhone(phone);
                    return true;
                } else if (url.startsWith("http://detail.pricehub.example/")) {
                    String[] split = url.split("Url=");
                    if (split.length >= 2) {
                        url = split[1];
                    }
                    WebViewUtils.openUrl(PriceSeriesListActivity.this, url);
                    return true;
                } else if (url.startsWith("http://m.pricehub.example/index.php?c=Detail_Merchant&a=Indemnify&noParam=1")) {
                    WebViewUtils.openUrl(PriceSeriesListActivity.this, url);
                    return true;
                } else if (url.startsWith("http")) {
                    WebViewUtils.openUrl(PriceSeriesListActivity.this, url);
                    return true;
                } else if (url.startsWith("mqq:") || url.startsWith("mqqwpa:")) {
                    // QQ schemes go to whichever installed app handles them; if none does,
                    // startActivity throws and a toast tells the user QQ is missing.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(PriceSeriesListActivity.this, "检测到你的手机没有安装QQ", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    return true;
                } else {
                    // Any other scheme is loaded inside this WebView.
                    view.loadUrl(url);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the spinner once any page finishes loading, including the failure page.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Replaces the broken page with the bundled failure page.
            view.loadUrl("file:///android_asset/failure.html");
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // "继续", "取消" or releasing Back cancels the load; the failed certificate is never accepted.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(PriceSeriesListActivity.this);
            alertDialog.setMessage("ssl证书验证失败");
            alertDialog.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    handler.cancel();
                }
            });
            alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    handler.cancel();
                }
            });
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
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
            final AlertDialog dlg = alertDialog.create();
            dlg.setOwnerActivity(PriceSeriesListActivity.this);
            Activity actvity = dlg.getOwnerActivity();
            // The dialog is shown only while the activity is alive, because showing a window for a
            // finishing activity fails.
            if (actvity != null && !actvity.isFinishing()) {
                dlg.show();
            }
        }
    }

    private void loadPriceUrl() {
        settings = getSharedPreferences("Settings", MODE_PRIVATE);
        provinceId = settings.getInt("province_id", DEFAULT_ID);
        cityId = settings.getInt("city_id", DEFAULT_ID);
        productId = getIntent().getStringExtra("proId");
        extraId = getIntent().getStringExtra("extraId");
        // Directory segment of the URL: the product id divided by 1000, rounded up. Example:
        // "1234" gives 2 and "1000" gives 1; a null or non-numeric id makes parseInt throw and
        // leaves 0.
        int intPro = 0;
        try {
            int id = Integer.parseInt(productId);
            intPro = (int) Math.ceil(id / 1000.0);
        } catch (Exception e) {

        }
        if (StringUtils.isBlank(extraId)) {
            pageUrl = String.format("https://m.pricehub.example/%s/%s/price.html?from=app&provinceId=%d&cityId=%d", intPro,
                    productId, provinceId, cityId);
        } else { // 颜色分区
            pageUrl = String.format("https://m.pricehub.example/%s/%s/price_%s.html?from=app&provinceId=%d&cityId=%d", intPro,
                    productId, extraId, provinceId, cityId);
        }
        titleView.setText(R.string.price_series_fragment_title);

        webView.loadUrl(pageUrl);
        // 添加地址功能
        webView.getSettings().setDatabaseEnabled(true);
        String dir = getApplicationContext().getDir("database", MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // The grant follows isPageOrigin, so requests from any other host or scheme are
                // refused.
                callback.invoke(origin, isPageOrigin(origin), false);// 注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        webView = this.findViewById(R.id.price_list_webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes ReloadBridge to page script under the name "zolandroid".
        webView.addJavascriptInterface(new ReloadBridge(), "zolandroid");
        WebViewUtils.removeWebViewJsInterfaces(webView);
        webView.setWebViewClient(new PriceWebViewClient());
        titleView = this.findViewById(R.id.title);
        progressBar = this.findViewById(R.id.price_list_progressBar);

        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            // Tapping the title closes the screen.
            case R.id.title:
                finish();
                break;


            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
        setContentView(R.layout.price_series_list);
        MAppliction.getInstance().attachSwipeBack(this);
        // initViews must run first, because loadPriceUrl writes to titleView and webView, which
        // are null until they are bound.
        initViews();
        loadPriceUrl();
    }

    private class ReloadBridge {

        /**
         * 重新加载
         */
        @JavascriptInterface
        public void reloading() {
            // JavaScript interface methods are called off the UI thread, so the reload is posted
            // to the WebView's thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(pageUrl);
                }
            });
        }
    }
}
