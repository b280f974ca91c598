package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.statistics.comment.CommentStatistics;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.CodecUtil;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.TaskRewardTask;
import com.obtavel.android.util.TextSanitizer;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;

import app.json.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

/**
 * The lint suppression covers the setJavaScriptEnabled(true) call in onCreate. The activity is
 * itself the click listener for the back, head and post views, and the JS bridge reuses that
 * listener through onClick.
 */
@SuppressLint("SetJavaScriptEnabled")
public class NewsCommentActivity extends ZHActivity implements View.OnClickListener {
    // 系统版本号
    private int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
    // 当前Activity实例
    Context context;
    // 文章类型Id
    protected String pcClassId;
    // 文章Id
    String articleId;
    // 评论总条数，0时显示发表首评提示
    String commentCount = null;
    // 是否显示首评提示
    boolean showFirstCommentTips = false;
    /**
     * Collapsed reply prompt. Its hint switches between the first-comment prompt and the normal
     * one from commentCount and showFirstCommentTips, and it shows the draft text after the
     * overlay is closed by tapping outside.
     */
    TextView replyHintView;
    /**
     * Input inside the reply box. LengthLimitWatcher caps it at 500 characters, and its text is
     * stashed in the application in onPause and restored in onResume.
     */
    EditText replyEdit;
    /**
     * Overlay container of the reply box. Its VISIBLE state is what the back key and WebView
     * touches check to decide whether to close the box first.
     */
    RelativeLayout replyLayout;
    Button replyButton;
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate on the main thread, so work posted here by the JS bridge or the submit
     * thread runs on the UI thread.
     */
    Handler handler;
    // 直接评论的留言楼层ID
    String replyToId = null;
    // 包含评论的webview
    private WebView commentWebView;
    /**
     * Shown in onPageStarted, hidden in onPageFinished, and fed 0–100 progress by
     * ProgressChromeClient.
     */
    private ProgressBar loadingBar = null;
    // 整个页面的根布局
    private MonitorIMMLayout rootLayout;
    // 页面的URL
    private String pageUrl = null;
    /**
     * Application singleton. It provides swipe-back support and holds the reply draft between
     * onPause and onResume.
     */
    private MAppliction app;
    String jsCallback = "";
    /**
     * Guard against a second submission while one is in flight. submitComment sets it. The submit
     * thread, the JS-callback path and the not-logged-in path each clear it.
     */
    boolean submitting = false;
    private String appChannel;
    private String articleTitle;
    // 最热、最新标记
    private String hotSort = "0";
    // webview失败重加载计数
    private int retryCount = 1;
    // 使用网络加载 true,离线加载 false
    private boolean useNetworkLoad;
    /**
     * Kept so setUserAgent can read and rewrite the user agent after JavaScript has been enabled.
     */
    private WebSettings webSettings;

    public static final String RELOAD_SCRIPT = "javascript:window.location.reload()";

    private static final String TAG = "NewsCommentActivity";
    /**
     * True from showReplyBox until hideReplyBox or resetReplyBox. The soft-input listener only
     * resets the box when this is set, so a keyboard closing elsewhere has no effect.
     */
    private boolean replyShowing;

    private boolean firstSubmit = true;

    /**
     * Each track helper sends the channel id, the article id, the superclass's opemTime and the
     * current scroll page index. This one is called after the report screen is launched.
     */
    private void trackEnterPage() {
        CommentStatistics.sendComplainComment(getChannelId(), articleId, opemTime,
                getScrollPageIndex());
    }

    private void trackLeavePage() {
        CommentStatistics.sendCloseComment(getChannelId(), articleId, opemTime,
                getScrollPageIndex());
    }

    private void trackSubmit(boolean isFirstComment) {
        CommentStatistics.sendPublishComment(getChannelId(), articleId, isFirstComment,
                opemTime, getScrollPageIndex());
    }

    private void trackShareClick() {
        CommentStatistics.sendShareComment(getChannelId(), articleId, opemTime,
                getScrollPageIndex());
    }

    private void trackProductClick(String proId) {
        CommentStatistics.sendProUserPhone(getChannelId(), articleId, proId, opemTime,
                getScrollPageIndex());
    }

    /**
     * Article ids that start with "o" use the fixed channel "290"; all others use pcClassId, with
     * null or empty turned into "". Example: articleId "o12" with pcClassId "5" gives "290", and
     * articleId "12" with a null pcClassId gives "".
     */
    private String getChannelId() {
        String channelId = pcClassId;
        if (isSpecialArticle()) {
            channelId = "290";
        }
        if (TextUtils.isEmpty(channelId))
            channelId = "";
        return channelId;
    }

    /**
     * Only defers to the default callbacks, which return false. The detector therefore usually
     * reports touches as unhandled, and the WebView keeps its own scrolling.
     */
    @SuppressLint("NewApi")
    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Cached WebView height, read lazily on the first page-index lookup and never refreshed
     * afterwards.
     */
    private int pageHeight = 0;

    // 获取当前页的页码
    private int getScrollPageIndex() {
        // Page index is scrollY / height + 1. Example: height 1000 and scrollY 2500 give 3. If the
        // view has no height yet, the integer division throws, the catch swallows it, and the
        // default 1 is returned.
        int index = 1;
        try {
            if (pageHeight == 0) {
                pageHeight = commentWebView.getHeight();
            }
            index = ((commentWebView.getScrollY()) / pageHeight) + 1;
        } catch (Exception e) {

        }
        return index;
    }

    /**
     * js调用
     */
    class JsBridge {
        /**
         * Called by page JavaScript on a bridge thread. The work is posted to the handler so the
         * views are touched on the main thread. A throwaway view with the post id drives onClick,
         * which sets firstSubmit and opens the box. replyToId comes from floorNum, not floorId.
         */
        @JavascriptInterface
        public void floor(final String floorId, final String floorNum) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    View v = new View(context);
                    v.setId(R.id.post);
                    replyToId = floorNum;
                    onClick(v);
                }
            });
        }

        /**
         * Runs on the bridge thread. loadCommentUrl still reaches the WebView through
         * runOnUiThread inside loadWebUrl.
         */
        @JavascriptInterface
        public void reloading() {
            loadCommentUrl();
        }
    }

    /**
     * 加载评论的webview的客户端
     */
    class ProgressChromeClient extends WebChromeClient {

        /**
         * Mirrors the page's 0–100 load progress onto the horizontal bar.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            loadingBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 单独开启线程提交评论到服务器，完成后关闭等待的progressDialog，通知本页刷新评论列表
     */
    class CommentSubmitThread extends Thread {
        final NewsCommentActivity activity;
        final String sessionId;
        final String content;
        /**
         * Stays null until postComment returns. The finally block and SubmitResultToast read it to
         * pick the success or failure toast.
         */
        Map<String, String> result = null;

        CommentSubmitThread(NewsCommentActivity activity, String sessionId,
                            String content) {
            super();
            this.activity = activity;
            this.sessionId = sessionId;
            this.content = content;
        }

        /**
         * Runs off the UI thread because postComment is a blocking network call. The finally block
         * runs after both the normal and the exception path, so submitting is always cleared and
         * exactly one toast runnable is posted.
         */
        public void run() {
            try {
                activity.showProgressDialog();
                String sendContent = content;
                // Angle brackets are escaped before posting. Example: "a<b>" becomes "a&lt;b&gt;".
                // The order of the two replacements does not matter, because neither output
                // contains the other's character.
                sendContent = sendContent.replaceAll(">", "&gt;");
                sendContent = sendContent.replaceAll("<", "&lt;");
                // replyToId is read from the activity at this moment: null for a top-level
                // comment, or the floor or parent id for a reply.
                result = ApiUrls.postComment(activity.context, sendContent,
                        activity.articleId, activity.replyToId, sessionId, null);
                activity.closeProgressDialog();
                submitting = false;
            } catch (Exception e) {
                submitting = false;
                e.printStackTrace();
                activity.closeProgressDialog();
            } finally {
                submitting = false;
                // A null result (from an exception or no response) and an empty map are both
                // treated as failure.
                if (result == null || result.size() == 0) {
                    activity.handler.post(new SubmitFailedToast());
                    return;
                } else {
                    activity.handler.post(new SubmitResultToast());
                    activity.closeProgressDialog();
                }
            }
        }

        /**
         * 提交成功
         */
        class SubmitResultToast implements Runnable {

            @Override
            public void run() {
                Toast.makeText(activity.context, result.get("detail"),
                        Toast.LENGTH_SHORT).show();
                if (result.get("esg").equals("0")) {
                    activity.replyEdit.setText("");
                    activity.replyHintView.setText("");
                    // Refetches the comment count and first-comment flag in the background, so the
                    // hint can change after this post.
                    activity.new CommentInfoTask().execute();
                    // Only non-blank content reloads the list, clears the pending page callback
                    // and closes the box. The equals check on the trimmed text is what rejects
                    // whitespace-only input.
                    if (content != null && content.trim() != ""
                            && !content.trim().equals("")) {
                        activity.loadCommentUrl();
                        activity.jsCallback = "";

                        if (!TextUtils.isEmpty(articleId)) {
                            // Reward task keyed by the session id, the "comArticle" type and the
                            // article id. It is started only when an article id is present.
                            new TaskRewardTask(activity.getApplication(),
                                    sessionId, "comArticle",
                                    articleId).execute();
                            // 一级评论
                            if (TextUtils.isEmpty(replyToId)) {
                                ArticleStatHelper.record(activity,
                                        ArticleStatHelper.TYPE_COMMENT,
                                        articleId);
                            } else {
                                // 二级回复
                                ArticleStatHelper.record(activity,
                                        ArticleStatHelper.TYPE_REPLY, articleId);
                            }
                            // commentCount is read before the CommentInfoTask started above has
                            // necessarily finished. The page opens when the count known at this
                            // point is "0" and first-comment tips are enabled.
                            if (StringUtils.isNotEmpty(commentCount)
                                    && commentCount.equals("0")
                                    && showFirstCommentTips) {
                                Intent intent = new Intent(activity,
                                        MyWebActivity.class);
                                // Article id is appended as the id query parameter. The page opens
                                // in MyWebActivity with textLength 20.
                                String url = "http://m.example/topic/6689708.html?id="
                                        + articleId;
                                intent.putExtra("url", url);
                                intent.putExtra("textLength", 20);
                                startActivity(intent);
                            }
                        }

                        // 关闭回复框
                        activity.hideReplyBox();
                        submitting = false;
                    }
                }
            }
        }

        /**
         * 提交失败
         */
        class SubmitFailedToast implements Runnable {

            @Override
            public void run() {
                Toast.makeText(activity.context, "抱歉，回复不成功",
                        Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * 将回复框隐藏，并清除回复的楼层
     */
    final void hideReplyBox() {
        // Restores the white status bar, hides the overlay and resets the hint. It clears
        // replyToId so the next open starts a top-level comment, and hides the keyboard if a view
        // has focus. resetReplyBox does the same except for clearing replyToId.
        replyShowing = false;
        setStatusBarColor(Color.WHITE);
        replyLayout.setVisibility(View.GONE);
        if (showFirstCommentTips) {
            replyEdit.setHint(R.string.news_content_first_comment_tips);
        } else {
            replyEdit.setHint("优质评论还有机会获得勋章~");
        }
        replyToId = null;
        closeProgressDialog();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        closeProgressDialog();
    }

    /**
     * Used when the keyboard closes while the box is showing. It leaves replyToId untouched, so
     * reopening the box still replies to the same floor.
     */
    private void resetReplyBox() {
        replyShowing = false;
        setStatusBarColor(Color.WHITE);
        replyLayout.setVisibility(View.GONE);
        if (showFirstCommentTips) {
            replyEdit.setHint(R.string.news_content_first_comment_tips);
        } else {
            replyEdit.setHint("优质评论还有机会获得勋章~");
        }
        closeProgressDialog();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        closeProgressDialog();
    }

    /**
     * 初始化评论相关的view
     */
    private void initReplyViews() {
        // Must run after setContentView. replyLayout, replyEdit and replyButton are first assigned
        // here, and the touch, back-key and lifecycle handlers all dereference them.
        replyLayout = findViewById(R.id.replyView);
        replyEdit = replyLayout.findViewById(R.id.replyText);
        replyButton = replyLayout.findViewById(R.id.replyBtn);
        // 获取评论数，提示是否首评
        new CommentInfoTask().execute();
        // Needs commentCount to be non-null, which relies on the intent carrying the count extra.
        // The task started just above is asynchronous, so this uses the intent's count and
        // showFirstCommentTips' current value.
        if (commentCount.equals("0")) {
            if (showFirstCommentTips) {
                replyHintView.setHint("首评有好礼");
            } else {
                replyHintView.setHint("写评论");
            }
        } else {
            replyHintView.setHint("写评论");
        }

        // Tapping the dimmed area outside the input closes the box and copies any draft into the
        // collapsed prompt, so the text stays visible.
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideReplyBox();
                if (!TextUtils.isEmpty(replyEdit.getText().toString())) {
                    replyHintView.setText("" + replyEdit.getText().toString());
                }
            }
        });

        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });

        EditText editTextReply = replyEdit;
        // Limits the reply to 500 characters and shows the given message when the limit is
        // reached.
        editTextReply.addTextChangedListener(new LengthLimitWatcher(this,
                editTextReply, 500, "评论已达到上限500字"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the box is visible, back closes it instead of leaving the page. Returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && replyLayout.getVisibility() == View.VISIBLE) {
            hideReplyBox();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The draft is stashed in the application's session-token slot so onResume can put it
        // back.
        app.setSessionToken(replyEdit.getText().toString());
        trackLeavePage();
    }

    @Override
    protected void onResume() {
        // A stored draft is kept only when articleId equals app.getDeviceIdString(); otherwise the
        // slot is cleared first. The edit text is then set from whatever the slot holds, so it
        // ends up empty in the cleared case.
        super.onResume();
        if (!StringUtils.isEmpty(app.getSessionToken())) {
            if (this.articleId.equals(app.getDeviceIdString())) {
                replyEdit.setText(app.getSessionToken());
            } else {
                app.setSessionToken("");
            }
            replyEdit.setText(app.getSessionToken());
        } else {
            replyEdit.setText("");
        }
    }

    /**
     * True for ids starting with "o". If checkNotNull throws ShareException, the catch leaves the
     * result false.
     */
    private boolean isSpecialArticle() {
        boolean isSpecial = false;
        try {
            ShareChecks.checkNotNull(articleId);
            isSpecial = this.articleId.startsWith("o");
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return isSpecial;
    }

    /**
     * A "pkurl" extra from the intent is used as given. Otherwise the URL is formatted from the
     * article id, "and" plus the app version code, and hotSort. Logged-in users get the direct
     * template plus uid. Example: id "123", version 700, hotSort "0" and user "u1" give the direct
     * URL with "and700" and "&uid=u1" appended.
     */
    final void loadCommentUrl() {
        String commentUrl = pageUrl;
        if (TextUtils.isEmpty(pageUrl)) {
            String userId = UserInfoStore.getUserId();
            if (userId != null) {
                commentUrl = String.format(NewsAccessor.DIRECT_COMMENT_URL,
                        articleId,
                        "and" + DeviceInfo.getInstance().appVersionCode,
                        hotSort);
                commentUrl = commentUrl + "&uid=" + userId;
            } else {
                commentUrl = String.format(NewsAccessor.LIB_COMMENT_URL,
                        articleId,
                        "and" + DeviceInfo.getInstance().appVersionCode,
                        hotSort);
            }
        }
        loadWebUrl(commentUrl);
    }

    /**
     * 加载webview的url，无网络时优先加载本地保存的网页存档
     */
    private void loadWebUrl(final String url) {
        // The offline path needs SDK above 10, because WebView.saveWebArchive, which writes these
        // files in onPageFinished, exists from API 11.
        if (!NetworkUtil.isNetworkAvailable(context) && sdkVersion > 10) {
            int i = 0;
            useNetworkLoad = false;
            // The archive name is the directory plus md5(url) plus ".webarchivexml", the same
            // formula onPageFinished saves with. An earlier online load of the same URL therefore
            // produces the file found here.
            String archiveFile = ImageFileUtils.getZolDirectory()
                    + HashUtil.md5(url) + ".webarchivexml";
            if (new File(archiveFile).exists()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        String archivePath = ImageFileUtils.getZolDirectory() + File.separator
                                + HashUtil.md5(url) + ".webarchivexml";
                        commentWebView.loadUrl("file://" + archivePath);
                    }
                });
            } else {
                // If there is no exact match, it scans the directory for the first file whose
                // absolute path starts with the expected archive path, so a saved name with extra
                // trailing characters still matches.
                File archiveDir = new File(ImageFileUtils.getZolDirectory());
                String matchedFile = null;
                if (archiveDir.exists()) {
                    File[] files = archiveDir.listFiles();
                    for (; i < files.length; i++) {
                        if (files[i].getAbsolutePath().startsWith(archiveFile)) {
                            matchedFile = files[i].getAbsolutePath();
                            break;
                        }
                    }
                }
                if (matchedFile != null) {
                    final String foundFile = matchedFile;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            String archivePath = ImageFileUtils.getZolDirectory() + File.separator
                                    + HashUtil.md5(url) + ".webarchivexml";
                            commentWebView.loadUrl("file://" + foundFile);
                        }
                    });
                } else {
                    // With no archive, the live URL is loaded anyway. Failures then go through
                    // onReceivedError's retry count.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            commentWebView.loadUrl(url);
                        }
                    });
                }
            }
        } else {
            // Online, the page body is fetched with NetContent. A JSON reply with a non-empty
            // "content" field is decoded through CodecUtil and loaded as HTML. Any other non-empty
            // reply is loaded as-is. Both use url as the base and history URL. An empty reply, a
            // parse failure, a request error or a thrown exception all fall back to loadUrl(url).
            useNetworkLoad = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    try {
                        NetContent.requestString(url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (StringUtils.isNotEmpty(response)) {
                                    try {
                                        JsonObject json = new JsonObject(response);
                                        if (json.has("content")) {
                                            String content = json.getString("content");
                                            if (StringUtils.isNotEmpty(content)) {
                                                String html = new String(CodecUtil.decode(content.getBytes()));
                                                commentWebView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", url);
                                            } else {
                                                commentWebView.loadDataWithBaseURL(url, response, "text/html", "UTF-8", url);
                                            }
                                        } else {
                                            commentWebView.loadDataWithBaseURL(url, response, "text/html", "UTF-8", url);
                                        }
                                    } catch (Exception e) {
                                        commentWebView.loadUrl(url);
                                    }
                                } else {
                                    commentWebView.loadUrl(url);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                commentWebView.loadUrl(url);
                            }
                        });
                    } catch (Exception e) {
                        commentWebView.loadUrl(url);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setMobclickPath and the status-bar tint use superclass members. They run before
        // setContentView, and the Lollipop check guards setStatusBarColor, which only exists from
        // API 21.
        super.onCreate(savedInstanceState);
        super.setMobclickPath(true, "NewsCommentActivity");
        context = this;

        handler = new Handler();

        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
        }

        setContentView(R.layout.article_comment2);

        app = MAppliction.getInstance();
        app.attachSwipeBack(this);

        loadingBar = findViewById(R.id.progress);

        rootLayout = findViewById(R.id.root_layout);
        appChannel = DeviceInfo.getInstance().channel;
        findViewById(R.id.head).setOnClickListener(this);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        // Extra keys are read exactly as spelled, including "conmmentNums" for the count and "hot"
        // for the sort flag, which defaults to "0" when missing.
        articleTitle = getIntent().getStringExtra("articleTitle");
        articleId = getIntent().getStringExtra("articleID");
        pcClassId = getIntent().getStringExtra("pcClassId");
        pageUrl = getIntent().getStringExtra("pkurl");
        commentCount = getIntent().getStringExtra("conmmentNums");
        hotSort = getIntent().getStringExtra("hot");
        if (TextUtils.isEmpty(hotSort)) {
            hotSort = "0";
        }
        replyHintView = findViewById(R.id.tvReply);
        findViewById(R.id.post).setOnClickListener(this);
        commentWebView = findViewById(R.id.comment_web);
        final GestureDetector gestureDetector = new GestureDetector(this,
                new ScrollGestureListener());
        // While the box is visible, any touch on the list closes it and is consumed. Otherwise the
        // gesture detector's result decides.
        commentWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (replyLayout.getVisibility() == View.VISIBLE) {
                    hideReplyBox();
                    return true;
                }
                return gestureDetector.onTouchEvent(event);
            }
        });

        // When the keyboard hides while the box is open, the reset is queued with zero delay. It
        // runs after the current layout callback instead of inside it.
        rootLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean isShow) {
                if (!isShow && replyShowing) {
                    rootLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetReplyBox();
                        }
                    }, 0);
                }
            }
        });
        webSettings = commentWebView.getSettings();
        // JavaScript must be on before the bridge objects below are useful. Existing JS interfaces
        // are removed first through WebViewUtils.
        webSettings.setJavaScriptEnabled(true);
        WebViewUtils.removeWebViewJsInterfaces(commentWebView);
        // set the user-agent
        setUserAgent();

        // The same bridge methods are exposed under two global names, each backed by its own
        // JsBridge instance.
        commentWebView.addJavascriptInterface(new JsBridge(), "Webjs");
        commentWebView.addJavascriptInterface(new JsBridge(), "zolandroid");

        commentWebView.setWebChromeClient(new ProgressChromeClient());
        commentWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Pushes the user id, session id and a fixed version string into page globals.
                // evaluateJavascript is used above JELLY_BEAN_MR2, since it was added in API 19;
                // older devices use a javascript: URL.
                loadingBar.setVisibility(View.GONE);
                // set user info
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    view.evaluateJavascript("javascript:APPUSERID='" + UserInfoStore.getUserId() + "';APPSESSIONID='" + UserInfoStore.getSsid() + "';APPVERSION='3.4.1'", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String result) {
                        }
                    });
                } else {
                    view.loadUrl("javascript:APPUSERID='" + UserInfoStore.getUserId() + "';APPSESSIONID='" + UserInfoStore.getSsid() + "';APPVERSION='3.4.1'");
                }
                // After an online load, the page is archived only if its URL starts with the
                // comment endpoint's path, meaning the template up to '?'. The template is chosen
                // by login state, the same way loadCommentUrl picks it.
                if (sdkVersion > 10 && useNetworkLoad) {
                    if (UserInfoStore.getUserId() != null) {
                        if (url.startsWith(NewsAccessor.DIRECT_COMMENT_URL.substring(0, NewsAccessor.DIRECT_COMMENT_URL.indexOf("?")))) {
                            String archiveFile = ImageFileUtils.getZolDirectory()
                                    + HashUtil.md5(url) + ".webarchivexml";
                            commentWebView.saveWebArchive(archiveFile, true, null);
                        }
                    } else {
                        if (url.startsWith(NewsAccessor.LIB_COMMENT_URL.substring(0, NewsAccessor.LIB_COMMENT_URL.indexOf("?")))) {
                            String archiveFile = ImageFileUtils.getZolDirectory()
                                    + HashUtil.md5(url) + ".webarchivexml";
                            commentWebView.saveWebArchive(archiveFile, true, null);
                        }
                    }
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                loadingBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // retryCount starts at 1. The first error makes it 2 and reloads, and the second
                // makes it 3 and reloads. The third sees 3, resets it to 1 and shows the bundled
                // failure page, so two reloads happen before the fallback page.
                if (retryCount >= 3) {
                    retryCount = 1;
                    view.loadUrl("file:///android_asset/failure.html");
                } else {
                    retryCount++;
                    loadCommentUrl();
                }
            }

            // Every choice cancels the load: both buttons, and back on key-up, which also
            // dismisses the dialog.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // 对于ssl证书异常后续处理
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        NewsCommentActivity.this);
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
                        if (event.getAction() == KeyEvent.ACTION_UP
                                && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                // The owner activity is set and read back so the dialog is not shown on a
                // finishing activity whose window is going away.
                dialog.setOwnerActivity(NewsCommentActivity.this);
                Activity rdpActivity = dialog.getOwnerActivity();
                if (rdpActivity != null && rdpActivity.isFinishing() == false) {
                    dialog.show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String toUrl = url;
                toUrl = URLDecoder.decode(toUrl);
                if (toUrl.startsWith("report://comment")) {
                    // 举报
                    String[] tmps = toUrl.split("/");
                    String commId = null;
                    String artId = tmps[3];
                    commId = tmps[4];
                    String replyId = null;
                    if (tmps.length >= 6) {
                        replyId = tmps[5];
                    }

                    MobclickAgent.onEvent(NewsCommentActivity.this, "990");
                    Intent intent = new Intent(NewsCommentActivity.this,
                            NewsReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("docId", artId);
                    bundle.putString("commId", commId);
                    bundle.putString("replyId", replyId);
                    bundle.putInt("reprotType", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    trackEnterPage();
                    return true;
                } else if (toUrl.startsWith("bib://")) {
                    Intent intent = new Intent(NewsCommentActivity.this,
                            MyWebActivity.class);
                    toUrl = toUrl.replace("http//", "http://").replace(
                            "https//", "https://");
                    toUrl = toUrl.replace("bib://", "");
                    intent.putExtra("url", toUrl);
                    startActivity(intent);
                    return true;
                } else if (toUrl.startsWith("app://share/")) {
                    // 分享
                    String[] tmps = toUrl.split("/");
                    String type = tmps[3];
                    String shareURL = null;
                    if (tmps.length == 5) {
                        shareURL = tmps[4];
                    }
                    ShareTask shareTask = new ShareTask(NewsCommentActivity.this, articleId, shareURL);
                    shareTask.execute();
                    trackShareClick();
                    return true;
                } else if (toUrl.startsWith("app://product-detail/")) {
                    // 产品详情页(新版)
                    String proId = toUrl.replace("app://product-detail/", "");
                    if (TextUtils.isEmpty(proId)) {
                        return true;
                    }
                    String[] ids = proId.split("/");
                    if (ids == null || ids.length <= 0
                            || !(ids.length == 1 || ids.length == 2)) {
                        return true;
                    }
                    boolean reviewTab = (ids.length == 1) ? false
                            : ids[1].equals("review");
                    ProductPlain productPlain = new ProductPlain();
                    productPlain.setProID(ids[0]);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra_data", productPlain);
                    bundle.putBoolean("intent_extra_data_ismore_product", false);
                    bundle.putBoolean("intent_extra_data_start_review_page", reviewTab);
                    ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
                    trackProductClick(ids[0]);
                    return true;

                } else if (toUrl.startsWith("app://userhome/")) {
                    // 个人中心
                    String[] tmps = toUrl.split("/");
                    if (tmps.length >= 4) {
                        String userId = tmps[3];
                        PersonalMainHomeActivity.launch(NewsCommentActivity.this, userId);
                    }
                    return true;
                } else if (toUrl.startsWith("comment://")) {
                    // 评论
                    String articleId = null;
                    String parentId = null;
                    String title = null;
                    // Segments after the prefix are article id (a local that shadows the field),
                    // parent id (also stored as replyToId), JS callback name and hint. Example:
                    // "A/P/js:cb/hint:Say" sets replyToId "P" and jsCallback "js:cb", and shows
                    // hint "Say". The hint is URL-decoded a second time here.
                    String[] tmps = toUrl.substring("comment://".length()).split("/");
                    if (tmps != null && tmps.length > 0) {
                        for (int i = 0; i < tmps.length; i++) {
                            switch (i) {
                                case 0:
                                    // 文章ID
                                    articleId = tmps[i];
                                    break;
                                case 1:
                                    // 父级ID
                                    parentId = tmps[i];
                                    replyToId = tmps[i];
                                    break;
                                case 2:
                                    // js回调函数名
                                    jsCallback = tmps[i];
                                    break;
                                case 3:
                                    // hint提示
                                    title = tmps[i];

                                    try {
                                        title = URLDecoder.decode(title);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // Only a title starting with "hint:" overrides the hint. Otherwise the default
                    // first-comment or normal hint is used.
                    if (title != null && title.startsWith("hint:")) {
                        replyEdit.setHint(title.replace("hint:", ""));
                    } else {
                        if (showFirstCommentTips) {
                            replyEdit.setHint(R.string.news_content_first_comment_tips);
                        } else {
                            replyEdit.setHint("优质评论还有机会获得勋章~");
                        }
                    }
                    showReplyBox();
                    firstSubmit = false;
                }
                // A separate check, not part of the else-if chain. A logged-in user gets the medal
                // page in MyWebActivity; anyone else is sent to login.
                if (toUrl.startsWith("app://medaldetail")) {
                    if (LoginHelper.isLoggedIn()) {
                        String medalUrl = "http://direct.wap.example/bbs/myMedal.php?&v=2.0&vs=502";
                        Intent intent = new Intent(NewsCommentActivity.this, MyWebActivity.class);
                        intent.putExtra("url", medalUrl);
                        intent.putExtra("textLength", 20);
                        startActivity(intent);
                    } else {
                        LoginHelper.launchLogin(NewsCommentActivity.this);
                    }
                }
                return true;
            }

        });

        loadCommentUrl();
        initReplyViews();
    }

    /**
     * 激活回复点击
     */
    private void showReplyBox() {
        // The keyboard request is delayed 100 ms, which gives the newly visible input time to take
        // focus before showSoftInput is called.
        replyShowing = true;
        replyLayout.setVisibility(View.VISIBLE);
        replyEdit.requestFocus();
        // A translucent dark status bar matches the overlay. hideReplyBox and resetReplyBox
        // restore white.
        setStatusBarColor(Color.parseColor("#90000000"));
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(replyEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    /**
     * 设置user-agent
     */
    private void setUserAgent() {
        // Shows the mobile-data warning when a network is available but Wi-Fi is not connected.
        // The user agent is then extended from the WebView's default through UserAgentBuilder.
        String userAgent = this.webSettings.getUserAgentString();
        // 移动网络下提示
        if (NetworkUtil.isNetworkAvailable(context)
                && !NetworkMonitor.getInstance().isWifiConnected()) {
            NetworkUtil.showMobileDataWarning(context);
        }
        userAgent = new UserAgentBuilder().buildUserAgent(this,
                userAgent);
        webSettings.setUserAgentString(userAgent);
    }

    /**
     * 显示等待的progressDialog
     */
    final void showProgressDialog() {
    }

    /**
     * 关闭等待的progressDialog
     */
    final void closeProgressDialog() {
        // The cancel is deferred 500 ms through the handler, so callers on the submit thread never
        // touch the dialog directly. The field is null-checked again when the runnable runs.
        if (progressDialog != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    /**
     * 评论发布
     */
    private void submitComment() {
        // Sanitized text passes checks in order: non-blank, network available, StringHelper byte
        // length above 6, and no submit in flight. Only then is submitting set.
        final String content = replyEdit.getText().toString();
        String sendContent = TextSanitizer.sanitize(content);
        if (sendContent.trim() == "" || sendContent.trim().equals("")
                || sendContent == null) {
            Toast.makeText(this, "请输入有效内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.errcode_network_unavailable,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringHelper.getByteLength(sendContent) <= 6) {
            Toast.makeText(this, "再多写点内容吧", Toast.LENGTH_SHORT).show();
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;
        // A pending page callback like "js:fn" turns into "javascript:fn('…')" with the
        // quote-escaped text. It is then cleared and submitting released, and nothing is posted to
        // the server.
        if (jsCallback != ""
                && jsCallback.startsWith("js")) {
            commentWebView.loadUrl("javascript:"
                    + jsCallback.replace("js:", "") + "('"
                    + StringHelper.escapeQuotes(sendContent)
                    + "')");
            jsCallback = "";
            submitting = false;
        } else {
            String sessionId = UserInfoStore.getSsid();
            // Without login, the login screen starts with request code 4. onActivityResult retries
            // the submit with the draft still in the input.
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLoginForResult(this, 4);
                submitting = false;
            } else {
                trackSubmit(firstSubmit);
                firstSubmit = false;
                // The thread gets the sanitized text and the current session id, and posts using
                // the activity's current replyToId.
                new CommentSubmitThread(this, sessionId, sendContent).start();
            }
        }
    }

    /**
     * 评论信息异步任务，包括评论数，评论标题信息，设置首评提示
     */
    class CommentInfoTask extends AsyncTask<Void, Void, String> {
        String resultText;

        @Override
        protected String doInBackground(Void... arg0) {
            try {
                Map<String, String> metaMap = ApiUrls.fetchCommentInfo(
                        NewsCommentActivity.this.context, articleId);
                if (metaMap != null && metaMap.size() > 0) {
                    commentCount = metaMap.get("comment_num");
                    if (metaMap.containsKey("title")) {
                        articleTitle = metaMap.get("title");
                    }
                    if (TextUtils.isEmpty(commentCount)) {
                        commentCount = "0";
                    }
                    if (metaMap != null && metaMap.size() > 0) {
                        String sv = metaMap.get("show_zero_comment_activity");
                        if (!TextUtils.isEmpty(sv) && sv.equals("true")) {
                            showFirstCommentTips = true;
                        } else {
                            showFirstCommentTips = false;
                        }
                    }
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after the fetch and applies the same hint rule as
            // initReplyViews. commentCount must be non-null here.
            if (commentCount.equals("0")) {
                if (showFirstCommentTips) {
                    replyHintView.setHint("首评有好礼");
                } else {
                    replyHintView.setHint("写评论");
                }
            } else {
                replyHintView.setHint("写评论");
            }
            super.onPostExecute(result);
        }
    }

    @Override
    public void onClick(View v) {
        // Back runs the superclass's back handling and finishes. Head scrolls the list to the top.
        // Post marks the next submit as a first comment and opens the box; the JS bridge's floor
        // call reaches this case too.
        switch (v.getId()) {
            case R.id.back:
                super.buttonKeyBack();
                this.finish();
                break;
            case R.id.head:
                commentWebView.scrollTo(0, 0);
                break;
            case R.id.post:
                firstSubmit = true;
                showReplyBox();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 11 reloads the list. Request code 4 is the login started by
        // submitComment: if login succeeded, the draft is resubmitted. Either way, the stored
        // username and current session id are then pushed into the page globals.
        if (resultCode == 11) {
            loadCommentUrl();
        } else if (requestCode == 4) {
            if (LoginHelper.isLoggedIn()) {
                submitComment();
            }
            SharedPreferences preferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
            String login_username = preferences.getString("username", "");
            String ssid = UserInfoStore.getSsid();
            commentWebView.loadUrl("javascript:APPUSERID='" + login_username + "';APPSESSIONID='" + ssid + "';APPVERSION='3.4.1'");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
