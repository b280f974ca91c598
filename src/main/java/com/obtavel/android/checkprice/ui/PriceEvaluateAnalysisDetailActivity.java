/*
 * Shows one evaluation sub-category page in a WebView, reached from the evaluation grid with
 * proId, cateId and subId extras. onCreate sets up the WebView, the title and the progress bar,
 * then loadContent builds the page URL, keeps it in url and loads it. DetailWebViewClient shows
 * the progress bar while a page loads and swaps in a bundled failure page on load errors. The page
 * script can call reloading() on the "zolandroid" bridge to load the stored url again.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * @Description 评价分析详情页面
 */
public class PriceEvaluateAnalysisDetailActivity extends ZHActivity implements View.OnClickListener {

    private TextView titleView;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Kept so the bridge can return to the real page after the local failure page has replaced it
     * in the WebView.
     */
    private String url;

    /**
     * If any of the three ids is blank, nothing is loaded and url stays null; the title is set
     * either way.
     */
    private void loadContent() {
        String proId = getIntent().getStringExtra("proId");
        String cateId = getIntent().getStringExtra("cateId");
        String subId = getIntent().getStringExtra("subId");
        if (StringUtils.isNotBlank(proId) && StringUtils.isNotBlank(cateId)
                && StringUtils.isNotBlank(subId)) {
            url = ProductUrls.buildEvalDocUrl(proId, cateId, subId);
            webView.loadUrl(url);
        }
        titleView.setText(R.string.price_evaluate_analysis);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = findViewById(R.id.price_evaluate_analysis_detail_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page JavaScript reaches ReloadBridge under the name "zolandroid", for example
        // zolandroid.reloading().
        webView.addJavascriptInterface(new ReloadBridge(), "zolandroid");
        WebViewUtils.removeWebViewJsInterfaces(webView);
        webView.setWebViewClient(new DetailWebViewClient());
        titleView = findViewById(R.id.title);
        progressBar = findViewById(R.id.price_evaluate_analysis_detail_progressBar);
        // The title doubles as a back control and finishes the activity through onClick.
        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title:
            finish();
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_evaluate_analysis_detail);
        MAppliction.getInstance().attachSwipeBack(this);
        initWebView();
        loadContent();
    }

    private class DetailWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each page start shows the bar and each finish hides it, so the bar tracks the most
            // recent load.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // A failed load is replaced by the local failure.html asset; url still holds the
            // original address for reloading().
            view.loadUrl("file:///android_asset/failure.html");
        }

        /**
         * Every path out of this dialog calls handler.cancel(): both buttons and the back key. So
         * after a certificate error the load never proceeds, whatever the user picks.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final android.app.AlertDialog.Builder sslDialogbuilder = new android.app.AlertDialog.Builder(
                    PriceEvaluateAnalysisDetailActivity.this);
            sslDialogbuilder.setMessage("ssl证书验证失败");
            sslDialogbuilder.setPositiveButton("继续",
                    new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
            sslDialogbuilder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
            sslDialogbuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the back key's ACTION_UP is consumed; returning false for other events
                    // leaves them to the default dialog handling.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();
                        dialog.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            android.app.AlertDialog dialog = sslDialogbuilder.create();
            dialog.setOwnerActivity(PriceEvaluateAnalysisDetailActivity.this);

            // The dialog is shown only while the owning activity is not finishing, so no window is
            // attached to an activity on its way out.
            if (dialog.getOwnerActivity() != null && !dialog.getOwnerActivity().isFinishing())
                dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps the default WebViewClient behaviour, so every link loads inside this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private class ReloadBridge {
        @JavascriptInterface
        public void reloading() {
            // Posting moves loadUrl onto the WebView's own thread, which WebView calls require.
            webView.post(new Runnable() {

                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        }
    }

}
