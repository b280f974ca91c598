package com.obtavel.android.personal.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.WebViewUtils;

@SuppressLint({"ValidFragment", "NewApi"})
public class WenDaFragment extends Fragment implements View.OnClickListener {

    private WebView webView;
    private String url;
    private ProgressBar progressBar;
    private LinearLayout refreshLayout;
    private View rootView;

    public WenDaFragment() {
    }

    // Starts from the WebView's default agent string and lets UserAgentBuilder derive the new one.
    // When a network is available but it is not Wi-Fi, the mobile-network handler runs first.
    private void configureUserAgent() {
        String userAgent = webView.getSettings().getUserAgentString();
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            if (!NetworkMonitor.getInstance().isWifiConnected()) {
                NetworkUtil.handleMobileNetwork(getActivity());
            }
        }
        String newUserAgent = new UserAgentBuilder()
                .buildUserAgent(requireContext(), userAgent);
        webView.getSettings().setUserAgentString(newUserAgent);
    }

    // The order matters: the WebView client and user agent are set before loadUrl, so the very
    // first request uses both.
    private void initViews(View view) {
        rootView = view;
        webView = view.findViewById(R.id.mWenDaWeb);
        progressBar = view.findViewById(R.id.progressBar);
        refreshLayout = view.findViewById(R.id.refreshView);
        WebSettings webSettings = webView.getSettings();
        // LOAD_NO_CACHE makes every load, including the retry, fetch fresh content from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        WebViewUtils.removeWebViewJsInterfaces(webView);
        webView.setWebViewClient(new WenDaWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        configureUserAgent();
        webView.loadUrl(url);
        refreshLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Retry reloads the url given at construction, not the url that failed, after hiding the
        // retry layout.
        switch (v.getId()) {
            case R.id.refreshView:
                refreshLayout.setVisibility(View.GONE);
                webView.loadUrl(url);
                break;
        }
    }

    public WenDaFragment(String url) {
        this.url = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_mywenda_layout, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // rootView is assigned in initViews together with webView, so a non-null rootView means
        // there is a WebView to destroy.
        if (rootView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }

    private class WenDaWebViewClient extends WebViewClient {

        /**
         * Also fires for the about:blank load that follows an error, so the spinner is hidden in
         * that case too.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Swapping in about:blank hides the WebView's own error page behind the retry layout.
            super.onReceivedError(view, errorCode, description, failingUrl);
            refreshLayout.setVisibility(View.VISIBLE);
            view.loadUrl("about:blank");
        }

        /*
         * ssl error
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                       SslError error) {
            // The load waits until one of the handler's calls is made. Pressing Continue, Cancel
            // or releasing the back key cancels.
            AlertDialog.Builder sslDialog = new AlertDialog.Builder(getActivity());
            sslDialog.setMessage("ssl证书验证失败");
            sslDialog.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            sslDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            sslDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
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
            // The dialog is shown only while the fragment's activity exists and is not finishing.
            AlertDialog dialog = sslDialog.create();
            dialog.setOwnerActivity(getActivity());
            Activity activity = dialog.getOwnerActivity();
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }

        /**
         * Returning true consumes the link after starting the native screen. If the fragment is
         * detached, or an ask link carries no id, the default WebView handling applies.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("app://goto/")) {
                if (isAdded()) {
                    String realUrl = url.replace("app://goto/", "");
                    Intent intent = new Intent(getActivity(), MyWebActivity.class);
                    intent.putExtra("url", realUrl);
                    getActivity().startActivity(intent);
                    return true;
                }
            } else if (url.startsWith("app://gotoAsk/")) {
                if (isAdded()) {
                    String askId = url.replace("app://gotoAsk/", "");
                    if (!TextUtils.isEmpty(askId)) {
                        Intent intent = new Intent(getActivity(), BBSReplyListActivity.class);
                        intent.putExtra("key_ask_id", askId);
                        getActivity().startActivity(intent);
                        return true;
                    }
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
