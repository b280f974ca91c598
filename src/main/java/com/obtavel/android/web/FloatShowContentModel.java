package com.obtavel.android.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.FloatShowContentViewBinding;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.webview.ZolWebChromeClient;
import com.obtavel.android.widget.webview.ZolWebViewClient;

public class FloatShowContentModel extends FloatView<Void> {
    public static boolean sShowing = false;
    private LinearLayout rootLayout;
    private String url;
    private FloatShowContentViewBinding binding;
    private AppCompatActivity activity;
    /**
     * Set false when a page starts and true only on a successful finish. While it is false,
     * progress below 50 keeps the overlay visible.
     */
    private boolean pageFinished;
    /**
     * A main-frame load error sets this to false, and a retry click or showUrl sets it back to true. onPageFinish
     * reads it to decide whether to hide the overlay or show ERROR.
     */
    private boolean loadSucceeded = true;

    public FloatShowContentModel(AppCompatActivity activity, LinearLayout rootLayout, FloatShowContentViewBinding binding, String url) {
        super(activity);
        this.activity = activity;
        this.binding = binding;
        this.url = url;
        this.rootLayout = rootLayout;

        // The clients must be installed before loadUrl so the first page's callbacks are handled.
        initWebView();
        bindClickListeners();

        loadUrl();
        show();
    }

    private void setupWebViewClient() {
        binding.webLayout.webView.setWebViewClient(new ZolWebViewClient(activity, binding.webLayout.webView) {
            @Override
            public boolean shouldOverrideUrl(String url) {
                // The close scheme is consumed here and never loaded; other URLs fall through to
                // the base client.
                if (url.startsWith("zolxb://closeWin")) {
                    closeWindow(url);
                    return true;
                } else {
                    return super.shouldOverrideUrl(url);
                }
            }

            @Override
            public void onPageStart(String url, Bitmap favicon) {
                pageFinished = false;
            }

            @Override
            public void onPageFinish(String url) {
                if (loadSucceeded) {
                    binding.webLayout.statusView.setVisibility(View.GONE);
                    pageFinished = true;
                } else {
                    binding.webLayout.statusView.setStatus(DataStatusView.DataStatus.ERROR);
                    binding.webLayout.statusView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource failures are ignored; only a failed main page marks the load as
                // failed.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadSucceeded = false;
                // Replacing the error page with a blank page lets that page's finish reach
                // onPageFinish, where the cleared flag switches the overlay to ERROR.
                view.loadUrl("about:blank");
            }
        });
    }

    private void onRetryClick(View view) {
        // Acts only while the overlay shows a non-LOADING status such as ERROR, so taps during
        // loading do not restart the load. The flag is reset before reloading so the next finish
        // hides the overlay.
        if (binding.webLayout.statusView.getVisibility() == View.VISIBLE &&
                binding.webLayout.statusView.getCurrentStatus() != DataStatusView.DataStatus.LOADING) {
            loadSucceeded = true;
            binding.webLayout.statusView.setStatus(DataStatusView.DataStatus.LOADING);
            binding.webLayout.statusView.setVisibility(View.VISIBLE);
            loadUrl();
        }
    }

    private void onCloseClick(View view) {
        bootomFinsh();
    }

    private static void onNoOpClick(View view) {
        // no-op handler used to intercept clicks
    }

    private void loadUrl() {
        binding.webLayout.webView.loadUrl(url);
    }

    private void closeWindow(String url) {
        bootomFinsh();
    }

    private void initWebView() {
        binding.webLayout.webView.init(activity);
        setupWebChromeClient();
        setupWebViewClient();
    }

    private void setupWebChromeClient() {
        binding.webLayout.webView.setWebChromeClient(new ZolWebChromeClient(activity) {
            @Override
            public void onProgressChanged(int newProgress) {
                // For example, progress 30 before the finish shows the overlay. Progress 60, or
                // any value after onPageFinish has set pageFinished, hides it.
                if (newProgress < 50 && !pageFinished) {
                    if (binding.webLayout.statusView.getVisibility() == View.GONE) {
                        binding.webLayout.statusView.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.webLayout.statusView.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Alternative client that handles the close scheme in both shouldOverrideUrlLoading overloads;
     * the request variant also checks that the URL is non-empty first.
     */
    class CloseWindowWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.startsWith("zolxb://closeWin")) {
                closeWindow(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (StringUtil.isNotEmpty(url) && url.startsWith("zolxb://closeWin")) {
                closeWindow(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(webView, request);
            }
        }

    }

    /**
     * Resets the failure flag and the scroll position before loading, so a previous error or
     * scroll offset does not carry over to the new page.
     */
    public void showUrl(String url) {
        this.url = url;
        loadSucceeded = true;
        binding.webLayout.webView.scrollTo(0, 0);
        loadUrl();
        show();
    }

    @Override
    public void finsh(int anim) {
        super.finsh(anim);
    }

    /**
     * getBootView, getRootView and getViewParent give FloatView the content area, the hosting
     * layout and the binding's parent layout.
     */
    @Override
    public View getBootView() {
        return binding.contentLayout;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public View getViewParent() {
        return binding.parentLayout;
    }

    public void bindClickListeners() {
        this.binding.webLayout.statusView.setOnClickListener(view -> this.onRetryClick(view));
        // Content taps get their own no-op listener, so they are consumed there and do not reach
        // the root listener, which closes the panel.
        this.binding.contentLayout.setOnClickListener(FloatShowContentModel::onNoOpClick);
        this.binding.getRoot().setOnClickListener(view -> this.onCloseClick(view));
    }
}
