package com.obtavel.android.checkprice.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PriceInterlocutionDetails extends ZHActivity implements View.OnClickListener {
    private WebView webView;
    private LinearLayout refreshView;
    private TextView titleView;

    private Button backButton;

    private ProgressBar progressBar;

    private String askId;

    /**
     * Built once in loadData and reused by the refresh view to reload the question after a load
     * error.
     */
    private String refreshUrl;
    /**
     * The default "0" is replaced by the intent extra whenever an intent exists; the value is
     * shown in the title and increased after each submitted answer.
     */
    private String number = "0";
    /**
     * Becomes true after any answer is submitted on this screen; finish() checks it to decide
     * whether to broadcast.
     */
    private boolean answered = false;

    private RelativeLayout answerLayout;

    /**
     * Assigned in onCreate before initViews; setUserAgent returns early while it is null, so that
     * order is what lets the custom user agent apply.
     */
    public MAppliction app;

    @SuppressWarnings("deprecation")
    private void initViews() {
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        answerLayout = findViewById(R.id.answer_questions);
        refreshView = findViewById(R.id.price_interlocution_details_refreshView);
        progressBar = findViewById(R.id.price_interlocution_details_progressBar);
        refreshView.setOnClickListener(this);
        webView = findViewById(R.id.price_interlocution_details_webView);
        final WebSettings settings = webView.getSettings();
        // With no cache, every load and reload goes to the network, so newly posted answers appear
        // after a reload.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        WebViewUtils.removeWebViewJsInterfaces(webView);
        webView.setWebViewClient(new InterlocutionWebViewClient());
        // The user agent is set before loadData issues the first request, so that request already
        // carries it.
        setUserAgent();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        answerLayout.setOnClickListener(this);
    }

    
    private void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            askId = intent.getStringExtra("askID");
            number = intent.getStringExtra("number");
        }
        // The count is put into the interlocution_number string resource, for example "3" becomes
        // that template filled with 3.
        titleView.setText(String.format(getResources().getString(R.string.interlocution_number), number));
        refreshUrl = ProductUrls.buildAskDetailUrl(askId);

        webView.loadUrl(refreshUrl);
    }

    private void setUserAgent() {
        if (app == null)
            return;
        String oldUserAgent = webView.getSettings().getUserAgentString();
        // Network info is refreshed first only when there is a connection that is not Wi-Fi; in
        // either case the new agent is built from the WebView's current default string.
        if (NetworkUtil.isNetworkConnected(this) && !NetworkMonitor.getInstance().isWifiConnected()) {
            NetworkUtil.refreshNetworkInfo(this);
        }
        String useragent = new UserAgentBuilder().buildUserAgent(this, oldUserAgent);
        webView.getSettings().setUserAgentString(useragent);
    }

    private void sendUpdateBroadcast() {
        // 发送广播通知问答列表更新
        Intent it = new Intent();
        it.setAction("update_interlocution");
        sendBroadcast(it);
    }

    @Override
    public void finish() {
        if (answered) {
            sendUpdateBroadcast();
        }
        super.finish();
    }

    private class InterlocutionWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Unlike the detail page's client, these callbacks do not call super and only toggle
            // the progress bar.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On a load error the refresh view appears and the page is blanked; tapping the
            // refresh view hides it and reloads refreshUrl.
            refreshView.setVisibility(View.VISIBLE);
            view.loadUrl("about:blank");
        }

        /**
         * As on the evaluation detail page, both buttons and the back key cancel the handler, so a
         * certificate error always stops the load.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final AlertDialog.Builder sslDialogbuilder = new AlertDialog.Builder(
                    PriceInterlocutionDetails.this);
            sslDialogbuilder.setMessage("ssl证书验证失败");
            sslDialogbuilder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            sslDialogbuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();

                }

            });
            sslDialogbuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
            dialog.setOwnerActivity(PriceInterlocutionDetails.this);

            if (dialog.getOwnerActivity() != null && !dialog.getOwnerActivity().isFinishing())
                dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("app://ask-reply")) {
                boolean isShowInput = url.startsWith("app://ask-reply-push/");
                String[] split = url.split("/");
                if (split.length > 3) {
                    String replayId = split[3];
                    Intent intent = new Intent(PriceInterlocutionDetails.this,
                            PriceAnswerDetails.class);
                    intent.putExtra("replyid", replayId);
                    intent.putExtra("askId", askId);
                    intent.putExtra("isShowInput", isShowInput);
                    // Request code 100 pairs with the check in onActivityResult that reloads the
                    // page.
                    startActivityForResult(intent, 100);
                }
                return true;
            } else if (url.startsWith("toast://")) {
                return true;
            } else if (url.startsWith("app://ask-gallery/")) {
                String[] split = url.split("/");
                Map<String, String> extPar = new HashMap<String, String>();
                if (split.length > 3) {
                    extPar.put("position", split[3]);
                }
                extPar.put("id", askId);
                extPar.put("model", "ask");
                PicTourLauncher.launch(extPar, 7,
                        PriceInterlocutionDetails.this);
                return true;
            }
            // Any other URL gets the default handling and loads inside this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result of 101 from the request-100 answer screen triggers a reload; the reload is
        // posted to the WebView's message queue.
        if (requestCode == 100 && resultCode == 101) {
            webView.post(new Runnable() { // UI线程执行
                @TargetApi(11)
                @Override
                public void run() {
                    if (webView != null) {
                        webView.reload();
                    }

                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
        case R.id.title:
            // The soft keyboard is hidden only when a view holds focus, because the window token
            // comes from that focused view.
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            finish();
            break;
        case R.id.price_interlocution_details_refreshView:
            refreshView.setVisibility(View.GONE);
            webView.loadUrl(refreshUrl);
            break;
        case R.id.answer_questions:
            // The listener is registered through a static setter before the answer screen starts,
            // so it is in place when that screen reports a submission.
            ProductMyAnswerQuestion.setAnswerListener(new ProductMyAnswerQuestion.AnswerListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onSubmitted(JSONObject data) {
                    // On API 19 and later, evaluateJavascript is used and its result is ignored;
                    // older versions run the same call through a javascript: URL. data's text form
                    // is placed directly into the call as a JSON object argument.
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript("javascript:commentCallback(" + data + ")",
                                new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String ret) {
                                    }
                                });
                    } else {
                        webView.loadUrl("javascript:commentCallback(" + data + ")");
                    }
                    answered = true;
                    // The count is increased only when it is all digits, for example "12" becomes
                    // "13"; any other value is shown unchanged.
                    if (isNumeric(number)) {
                        int num = Integer.parseInt(number);
                        number = "" + (num + 1);
                    }
                    titleView.setText(String.format(getResources().getString(R.string.interlocution_number), number));
                }
            });

            Intent intent = new Intent(PriceInterlocutionDetails.this,
                    ProductMyAnswerQuestion.class);
            intent.putExtra("askID", askId);
            startActivity(intent);
            break;
        }

    }

    /**
     * The whole string must be one or more ASCII digits: "0" and "42" match, while "", "-1" and
     * "1.5" do not.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]{1,}");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode and the status-bar tint are applied before setContentView inflates the
        // layout.
        ThemeHelper.applyNightMode(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);

        setContentView(R.layout.price_interlocutiond_details);
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        initViews();
        loadData();
        bindClickListeners();
    }

}
