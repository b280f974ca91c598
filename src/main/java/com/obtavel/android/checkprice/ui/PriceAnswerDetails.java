package com.obtavel.android.checkprice.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceAnswerDetails extends ZHActivity implements View.OnClickListener {

    private TextView titleView;
    private Button backButton;
    /**
     * Answer id from the intent; it is used for the page URL, for the comment post and as the "id"
     * parameter when the gallery is opened.
     */
    private String replyId;
    private String askId;
    private EditText commentInput;
    private TextView commentButton;

    private WebView webView;
    private LinearLayout refreshView;
    private ProgressBar progressBar;
    private String detailUrl;

    public MAppliction app;

    private String userId;
    /**
     * Set just before CommentTask starts and cleared in its onPostExecute, so taps made while a
     * post is in flight are ignored instead of sending duplicates.
     */
    private boolean submitting = false;
    private boolean commentPosted = false;

    /**
     * Read from the "isShowInput" extra; onStart then focuses the comment box each time the screen
     * becomes visible, not only the first time.
     */
    private boolean showInput=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyNightMode(this);
        setContentView(R.layout.price_answer_details);
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        initViews();
        // Must follow initViews because it loads into webView, whose client is already set at this
        // point, so progress, error and link handling also apply to the first load.
        loadDetailPage();
        setListeners();
        titleView.setText("回答");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(showInput){
            commentInput.requestFocus();
        }
    }

    private void initViews() {

        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        refreshView = findViewById(R.id.price_answer_details_refreshView);
        progressBar = findViewById(R.id.price_answer_details_progressBar);
        commentInput=findViewById(R.id.show_answer_comment);
        commentButton=findViewById(R.id.show_answer_comment_button);

        webView = findViewById(R.id.price_answer_details_webView);
        WebSettings webSettings = webView.getSettings();
        // The cache is skipped so that every load, including a refresh, fetches the answer page
        // again rather than an older copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        WebViewUtils.removeWebViewJsInterfaces(webView);

        webView.setWebViewClient(new ReplyWebViewClient());
        // Relies on app having been set in onCreate before initViews; if app is null the WebView
        // keeps its default agent string.
        updateUserAgent();
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        refreshView.setOnClickListener(this);
        commentButton.setOnClickListener(this);
    }

    private void loadDetailPage() {
        Intent intent = getIntent();
        // Without an intent the ids stay null and the URL is built from a null replyId.
        if(intent!=null){
            replyId = intent.getStringExtra("replyid");
            showInput =intent.getBooleanExtra("isShowInput",false);
            askId=intent.getStringExtra("askId");
        }
        // Kept in a field so the refresh view can reload the same page after a load error.
        detailUrl = ProductUrls.buildAskReplyUrl(replyId);
        webView.loadUrl(detailUrl);
    }

    private void updateUserAgent() {
        if (app == null)
            return;
        WebSettings ws = webView.getSettings();
        String orig_userAgent = ws.getUserAgentString();
        // When a network is connected but it is not Wi-Fi, the system network settings screen is
        // opened; with no connection nothing is opened, and the agent is set in every case.
        if (NetworkUtil.isNetworkConnected(this)) {
            if (!NetworkMonitor.getInstance().isWifiConnected()) {
                NetworkUtil.openNetworkSettings(this);
            }
        }
        // The builder receives the WebView's current agent string as its base together with this
        // context.
        String userAgent = new UserAgentBuilder().buildUserAgent(this, orig_userAgent);
        webView.getSettings().setUserAgentString(userAgent);
    }

    /**
     * Captured when the user submits, because CommentTask reads it on the background thread for
     * the post and again in onPostExecute to send the text back to the page.
     */
    private String commentText;
    /**
     * 评论
     */
    private void submitComment() {
        // Trimming makes input made only of spaces count as empty, so "  " becomes "" and the
        // toast is shown without any post.
        commentText = commentInput.getText()
                .toString().trim();
        if(TextUtils.isEmpty(commentText)){
            Toast.makeText(this,"请填写评论信息",Toast.LENGTH_SHORT).show();
            return;
        }

        if(!NetworkUtil.isNetworkConnected(PriceAnswerDetails.this)){
            Toast.makeText(this, "评论失败，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }

        // When the user is not logged in, the text stays in the box and no post is made;
        // onActivityResult calls submitComment again after a successful login, which reads the box
        // again.
        if(!LoginHelper.isLoggedIn()){
            Toast.makeText(this, "请登录后发表评论", Toast.LENGTH_SHORT).show();
            LoginHelper.launchLoginForResult(this,1005);
        }else{
            userId= UserInfoStore.getUserId();
            // Checked only in the logged-in branch, just before the task is started.
            if(submitting){
                return;
            }
            submitting = true;
            new CommentTask().execute();
        }
    }

    @Override
    public void finish() {
        // setResult must come before super.finish for the caller to receive it; without a posted
        // comment no result is set here.
        if(commentPosted){
            setResult(101);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decides from the current login state rather than from resultCode, so any return from
        // request 1005 with the user now logged in triggers the retry.
        if (requestCode == 1005 && LoginHelper.isLoggedIn()) {
            userId = UserInfoStore.getUserId();
            submitComment();
        }
    }

    private String replyUserId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.title:
                // getCurrentFocus is null when no view has focus, so the keyboard is hidden only
                // when there is a focused window token to hide it from.
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            case R.id.price_answer_details_refreshView:
                // The refresh view is made visible by onReceivedError; a tap hides it and reloads
                // the stored URL.
                refreshView.setVisibility(View.GONE);
                webView.loadUrl(detailUrl);
                break;
            case R.id.show_answer_comment_button:
                submitComment();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the comment in doInBackground and handles the response in onPostExecute on the UI
     * thread, which is why the views are touched only there.
     */
    class CommentTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            // Stays null when an IOException or JSONException is thrown, and onPostExecute treats
            // an empty or null result as a failed post.
            String res = null;
            try {
                res = ProductUrls.postAddComment(PriceAnswerDetails.this,userId,askId,replyId,commentText,replyUserId);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            // Cleared first so that every outcome, success, failure or a parse error, lets the
            // user submit again.
            submitting = false;

            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("info");
                    String message = jsonObject.optString("msg");
                    // Only an "info" value of exactly "ok" counts as success; any other value, or
                    // a missing one, shows the failure toast.
                    if(!TextUtils.isEmpty(code)&&code.equals("ok")){
                        commentPosted = true;
                        Toast.makeText(PriceAnswerDetails.this, "评论成功", Toast.LENGTH_LONG).show();
                        // The ext object is reshaped for the page: toUid is removed, then put back
                        // as replyUserId unless it is empty or the text "null", and userId and
                        // content are added. For example, {"toUid":"42"} becomes
                        // {"replyUserId":"42","userId":<user id>,"content":<comment text>}.
                        if (jsonObject.has("ext")) {
                            JSONObject ext = jsonObject.optJSONObject("ext");
                            if (ext.has("toUid")){
                                String toUid = ext.optString("toUid");
                                ext.remove("toUid");
                                if(!TextUtils.isEmpty(toUid)&&!toUid.equals("null")){
                                    ext.put("replyUserId", toUid);
                                }
                            }
                            ext.put("userId",userId);
                            ext.put("content",commentText);
                            // evaluateJavascript exists from API 19, the first level above
                            // JELLY_BEAN_MR2, so older devices run the same call as a javascript:
                            // URL; in both cases ext is inserted as a JSON literal argument.
                            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR2){
                                webView.evaluateJavascript("javascript:commentCallback(" +ext + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                    }
                                });
                            }else {
                                webView.loadUrl("javascript:commentCallback(" + ext+ ")");
                            }
                        }
                        // After a success the reply target and the input are cleared and the
                        // keyboard is hidden, so the next comment starts fresh.
                        replyUserId=null;
                        commentInput.setText("");
                        if (getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }else{
                        Toast.makeText(PriceAnswerDetails.this, "评论失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PriceAnswerDetails.this, "评论失败", Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(PriceAnswerDetails.this, "评论失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the progress bar while a page loads, shows the refresh view on errors, asks about SSL
     * errors and handles the page's custom links.
     */
    private class ReplyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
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
            refreshView.setVisibility(View.VISIBLE);
            // Loading about:blank replaces the WebView's own error page, so only the refresh view
            // is shown to the user.
            view.loadUrl("about:blank");
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(PriceAnswerDetails.this);
            alertDialog.setMessage("ssl证书验证失败");

            alertDialog.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    handler.cancel();
                }
            });
            alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {// 取消按钮
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    handler.cancel();
                }
            });

            // A back-key release cancels the handler, closes the dialog and consumes the key.
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP
                            && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // The owner is set and checked so the dialog is shown only while this activity is not
            // finishing, which avoids opening a window for a screen that is going away.
            final AlertDialog dialog = alertDialog.create();
            dialog.setOwnerActivity(PriceAnswerDetails.this);
            Activity ownerActivity = dialog.getOwnerActivity();
            if (ownerActivity != null && !ownerActivity.isFinishing()) {
                dialog.show();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.startsWith("toast://")){
                commentPosted = true;
                return true;
            }else if(url.startsWith("app://ask-gallery/")){
                String [] urls = url.split("/");
                Map<String,String> para = new HashMap<>();
                if(urls.length>3){
                    para.put("position",urls[3]);
                }
                para.put("id",replyId);
                para.put("model","reply");
                PicTourLauncher.launch(para,7, PriceAnswerDetails.this);
                return true;
            } else if(url.startsWith("app://ask-reply-user/")){
                // Same split as the gallery case: index 3 holds the user id, and without it the
                // earlier replyUserId is kept while the input is still focused.
                String [] urls = url.split("/");
                if(urls.length>3){
                    replyUserId = urls[3];
                }
                commentInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
                return true;
            }
            // Any other URL gets the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view,url);
        }
    }
}
