package com.obtavel.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.ui.feedback.InputAdviceAndFeedBackActivity;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.NetworkUtil;

/**
 * Registers the screen under this route path so it can be opened through ARouter.
 */
@Route(path = "/personal/advice/and/feedback")
public class AdviceAndFeedback extends ZHActivity implements View.OnClickListener {
    private Button backButton;
    private TextView titleText;
    /**
     * Assigned in onCreate before setupWebView, because updateUserAgent does nothing while it is
     * null.
     */
    private MAppliction app;
    private WebView webView;
    private ProgressBar progressBar;
    private LinearLayout refreshView;
    private RelativeLayout inputFeedbackLayout;

    private void initViews() {
        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        titleText.setText("建议反馈");
        progressBar = findViewById(R.id.advice_feedback_webview_progressBar);
        refreshView = findViewById(R.id.advice_feedback_webview_refreshView);
        inputFeedbackLayout = findViewById(R.id.input_feedback_layout);
        webView = findViewById(R.id.advice_feedback_webview);
    }

    /**
     * When connected but not on Wi-Fi, network state is refreshed before the user agent is built
     * from the WebView's current one and written back.
     */
    private void updateUserAgent() {
        if (app == null)
            return;
        String userAgent = webView.getSettings().getUserAgentString();
        if (NetworkUtil.isNetworkConnected(this)
                && !NetworkMonitor.getInstance().isWifiConnected())
            NetworkUtil.updateNetworkState(this);
        userAgent = new UserAgentBuilder().buildUserAgent(this, userAgent);
        webView.getSettings().setUserAgentString(userAgent);
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        // Caching is off so the FAQ is fetched fresh on every load; JavaScript is on, and the
        // helper strips JavaScript interfaces from the view.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        WebViewUtils.removeWebViewJsInterfaces(webView);
        webView.setWebViewClient(new WebViewClient() {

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
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Shows the refresh view and swaps in a blank page so the error page is not
                // displayed; tapping refresh hides the view and reloads.
                refreshView.setVisibility(View.VISIBLE);
                view.loadUrl("about:blank");
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        AdviceAndFeedback.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        // The back key, on release, cancels the request, dismisses the dialog and
                        // consumes the event.
                        if ((event.getAction() == KeyEvent.ACTION_UP)
                                && (keyCode == KeyEvent.KEYCODE_BACK)) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setOwnerActivity(AdviceAndFeedback.this);
                Activity owner = dialog.getOwnerActivity();
                // The dialog is not shown while the activity is finishing, because showing a
                // window for a finishing activity can fail.
                if (owner == null || owner.isFinishing())
                    return;
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("app://feekback")) {
                    String id;
                    String[] split = url.split("/");
                    if (split.length > 3) {
                        id = split[3];
                    } else {
                        id = "0";
                    }
                    MobclickAgent.onEvent(AdviceAndFeedback.this, "geren_fankui",
                            "cjwtlist");//建议反馈常见问题点击事件
                    Intent intent = new Intent(AdviceAndFeedback.this,
                            FeedbackDetails.class);
                    intent.putExtra("feedback_id", id);
                    startActivity(intent);
                    return true;
                }
                // Any other URL falls through to the default handling, which lets the WebView load
                // it.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        updateUserAgent();
        // Loaded after the user agent is set, so the first request already carries it.
        webView.loadUrl("http://lib.wap.example/ipj/faq/?v=1.0");
    }

    private void bindListeners() {
        titleText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        refreshView.setOnClickListener(this);
        inputFeedbackLayout.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the feedback form; a result code of 1 from it closes this screen as
        // well.
        if (requestCode == 0 && resultCode == 1) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advice_feedback_webview_refreshView:
                refreshView.setVisibility(View.GONE);
                webView.loadUrl("http://lib.wap.example/ipj/faq/?v=1.0");
                break;
            case R.id.back:
            case R.id.title:
                // Hides the soft keyboard from the focused view, if any, before finishing.
                if (this.getCurrentFocus() != null) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(this.getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            case R.id.input_feedback_layout:
                MobclickAgent.onEvent(AdviceAndFeedback.this, "geren_fankui",
                        "fankui");//填写反馈点击事件
                Intent intent = new Intent(
                        AdviceAndFeedback.this,
                        InputAdviceAndFeedBackActivity.class);
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyNightMode(this);
        // mTintManager comes from ZHActivity; the status-bar tint is set before setContentView.
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
        setContentView(R.layout.advice_feedback);
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        initViews();
        setupWebView();
        bindListeners();
    }
}
