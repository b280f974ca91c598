package com.obtavel.android.renew.news.ui.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.news.reply.presenter.contract.PresenterContract;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvpframe.BaseMVPWebViewActivity;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.ui.NotificationDialog2;
import com.obtavel.android.renew.news.ui.detail.comment.NewsCommentActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsLiveDetailActivity;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.JsonRequestUtil;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.TaskRewardTask;
import com.obtavel.android.util.TextSanitizer;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.DateFormatUtils;
import com.obtavel.android.webviewdetail.callback.WebDetailCallback;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情页的base
 */
public abstract class NewsDetailBaseWebView<P extends DetailPresenter, M extends DetailModel> extends BaseMVPWebViewActivity<P, M> implements DetailView, LookAroundFloatCallback, WebDetailCallback {
    /**
     * Static, so one flag is shared by every instance of this class and its subclasses; it is set
     * in onResume, cleared in onPause, and showReplyDialogFor does nothing while it is false.
     */
    public static boolean isResumed = false;
    /**
     * replyType and replyIndex both start at 1. handleCommentPanelCall and handleContentReplyPanel
     * fill them from page JSON, resetReplyType and hideReplyPanel put them back to 1, and onResult
     * sends them to the page in the reply JSON.
     */
    public int replyType = 1;
    public int replyIndex = 1;
    /**
     * Stops sendComment from starting a second submit; onResult clears it, and sendComment clears
     * it at once when there is no ssid.
     */
    private boolean isSubmitting = false;
    //判断是不是新内容
    public boolean isNewContent = false;
    /**
     * These counters and flags are kept as strings. handleSendData updates each one only when its
     * key is present, then calls refreshArticleStats.
     */
    public String commentNum = "0";
    public String zanNum = "0";
    public String isZan = "0";
    public String isCollect = "0";
    public String collectionNumber = "0";
    /**
     * toUserId and toUserSid come from Intent extras, can be overwritten by the content reply
     * panel JSON, and go into the reply JSON built in onResult.
     */
    public String toUserId;
    public String toUserSid;
    public String mallFromName;
    //提交评论回复的id
    public String toCommentId;
    public String toUserName;
    public String goBottomNavigateUrl;
    private WebView webView4;
    private Button replyButton; //回复评论按钮
    private InputComplateEditext replyEditText; //带补全功能的EditText
    private RelativeLayout replyLayout; //回复评论Layout
    private RelativeLayout replyRootLayout;
    private boolean replyPanelShown;
    /**
     * Created in initView. closeProgressDialog and showReplyPanel post delayed work to it, so they
     * must not run before initView.
     */
    private ActivityHandler handler; //主UI线程Handler
    private ProgressDialog progressDialog; //等待对话框
    private boolean commentClosed = false; //是否关闭评论
    private String articleId;
    private String articleTitle;
    private String contentType; //分类
    private String sourcePage;
    private String pcClassId;
    private String contentUrl;
    private String placeholderText;
    /**
     * Created lazily by sendComment or submitComment, and later calls reuse whichever instance
     * exists. Only submitComment's path also registers it as a lifecycle observer.
     */
    private PostCommentViewModel postCommentViewModel; //评论提交
    /**
     * Replaced by a new ReplyNewView each time a dialog is shown. getCommentContent and
     * clearReplyInput act on the most recent one.
     */
    private ReplyNewView replyDialog;
    /**
     * Throttles sends from the dialog: set when a send starts and cleared 5 seconds later by a
     * runnable posted on the send button.
     */
    private boolean isSending;
    /**
     * Taken from the sendData JSON with optString, so it becomes an empty string when the key is
     * absent.
     */
    private String commentUrl;

    /**
     * Supplies the parameters that the presenter's attach receives on the non-new-content path of
     * sendComment.
     */
    public abstract PresenterContract createCommentParams();

    /**
     * 刷新页面评论数量
     */
    public abstract void refreshCommentCount();

    /**
     * 刷新了收藏，点赞数字
     */
    public abstract void refreshArticleStats();

    /**
     * 评论失败, 子类可继承实现
     */
    public void onCommentFailed(String json) {
    }

    /**
     * Used only for postDelayed work: handleMessage ignores every message, and the activity is
     * held only through a WeakReference.
     */
    static class ActivityHandler extends Handler {
        WeakReference<AppCompatActivity> activityRef;

        ActivityHandler(AppCompatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }

    public abstract void initWebView();

    protected abstract void initPresenter();

    public abstract int getLayoutId();

    /**
     * webView4 is assigned in initListener, so calling this before then throws a
     * NullPointerException.
     */
    public void scrollWebViewTo(int x, int y) {
        webView4.scrollTo(x, y);
    }

    public void scrollToTop() {
        scrollWebViewTo(0, 0);
    }

    @Override
    public void onScrollChanged(int x, int y) {

    }

    /**
     * Puts replyType and replyIndex back to 1, then opens a fresh reply dialog; a logged-out user
     * is sent to login instead.
     */
    public void resetAndHideReply() {
        resetReplyType();
        showReplyDialog();
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Lets page scripts open windows without a user gesture and turns off zoom and the wide
     * viewport, so the page is laid out at the view's width.
     */
    @Override
    public void configWebSettings(WebSettings settings) {
        if (settings != null) {
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setUseWideViewPort(false);
        }
    }

    /**
     * Treats the text as a URL and loads it into the web view; null or empty text is ignored.
     */
    @Override
    public void showLoadFailed(String text) {
        if (!TextUtils.isEmpty(text)) {
            webView4.loadUrl(text);
        }
    }

    @Override
    public void setContent(String content) {
        // onResult passes causeOfFailure through here, so the server's message is toasted on
        // success as well as on failure.
        ToastUtils.showLongToastText(this, content);
    }

    @Override
    public void setExtraData(String extra) {
        this.sourcePage = extra;
    }

    public void sendToWeb(String data) {
        callJsWithArg(data);
    }

    /** Hands the page's panel JSON back to it: its "callback" is run. */
    private void onH5JsonReceived(JSONObject json) {
        getWebView().handleCallback(json);
    }

    /**
     * 显示回复对话框
     */
    public void showReplyDialogFor(String articleId) {
        if (!isResumed) {
            return;
        }
        this.articleId = articleId;
        replyDialog = new ReplyNewView(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Any ACTION_UP on the dialog's background parent dismisses the dialog, and returning true
        // consumes every touch that reaches it.
        replyDialog.binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    replyDialog.dismiss();
                }
                return true;
            }
        });
        replyDialog.show();
        replyDialog.binding.replyEdit.requestFocus();
        replyDialog.binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                // Checks run in order: empty text, then fewer than 3 characters, then an active
                // throttle. For example, "ab" gets the 3-character toast and "abc" goes on to the
                // throttle check.
                if (TextUtils.isEmpty(replyDialog.binding.replyEdit.getText().toString())) {
                    ToastUtils.showLongToastText(v.getContext(), "评论不能为空");
                } else if (replyDialog.binding.replyEdit.getText().toString().length() < 3) {
                    ToastUtils.showLongToastText(v.getContext(), "评论不能少于3个字");
                } else if (isSending) {
                    ToastUtils.showLongToastText(v.getContext(), "发言太多了，休息一下");
                } else {
                    // Two timers: the button is enabled again after 1000 ms, but isSending stays
                    // true until 5000 ms. A tap between 1 and 5 seconds after a send therefore
                    // only shows the "too many" toast.
                    v.setClickable(false);
                    isSending = true;
                    replyDialog.setTextColorState(false);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setClickable(true);
                            replyDialog.setTextColorState(true);
                        }
                    }, 1000);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSending = false;
                        }
                    }, 5000);
                    submitComment();
                }
            }
        });
    }

    /**
     * 显示回复检测对话框
     */
    public void showReplyDialog() {
        replyDialog = new ReplyNewView(this, android.R.style.Theme_Translucent_NoTitleBar);
        if (!LoginHelper.isLoggedIn()) {
            LoginHelper.launchLogin(this);
            return;
        }
        replyDialog.binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    replyDialog.dismiss();
                }
                return true;
            }
        });
        replyDialog.show();
        replyDialog.binding.replyEdit.requestFocus();
        replyDialog.binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                // The same validation and 1-second and 5-second throttle as in showReplyDialogFor,
                // ending in submitComment.
                if (TextUtils.isEmpty(replyDialog.binding.replyEdit.getText().toString())) {
                    ToastUtils.showLongToastText(v.getContext(), "评论不能为空");
                } else if (replyDialog.binding.replyEdit.getText().toString().length() < 3) {
                    ToastUtils.showLongToastText(v.getContext(), "评论不能少于3个字");
                } else if (isSending) {
                    ToastUtils.showLongToastText(v.getContext(), "发言太多了，休息一下");
                } else {
                    v.setClickable(false);
                    isSending = true;
                    replyDialog.setTextColorState(false);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setClickable(true);
                            replyDialog.setTextColorState(true);
                        }
                    }, 1000);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSending = false;
                        }
                    }, 5000);
                    submitComment();
                }
            }
        });
    }

    @Override
    public String getCommentContent() {
        // Reads the newest dialog's text; replyDialog must already exist, or this throws a
        // NullPointerException.
        return replyDialog.binding.replyEdit.getText().toString();
    }

    @Override
    public String getShareUrl() {
        // Returns the current text of the reply bar's edit field.
        return replyEditText.getText().toString();
    }


    @Override
    public String getId() {
        return articleId;
    }

    @Override
    public String getContentId() {
        return articleId;
    }

    @Override
    public String getAuthorName() {
        // Returns the reply target comment id, which is null or empty when commenting on the
        // content itself.
        return toCommentId;
    }

    @Override
    public String getAuthorName2() {
        // Returns "0" only when contentType is empty and the page is not new content. For example,
        // a null contentType with isNewContent false gives "0", but with isNewContent true gives
        // null.
        if (TextUtils.isEmpty(contentType) && !isNewContent)
            return "0";
        return contentType;
    }

    @Override
    public String getContentUrl() {
        // Holds the pcClassId extra, or the PCClassId value from the page's sendData JSON.
        return pcClassId;
    }

    public String getContentUrl2() {
        // Holds the content_url extra read in initView.
        return contentUrl;
    }

    @Override
    public void showContent(String html) {
        webView4.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onResult(boolean success, String causeOfFailure, String commentId) {
        // The progress dialog is closed after a 500 ms delay. isSubmitting is cleared right away,
        // so sendComment accepts a new submit immediately.
        closeProgressDialog();
        isSubmitting = false;
        setContent(causeOfFailure);

        // 给H5界面发通知
        String photoReply = JsonRequestUtil.buildPhotoReplyJson(commentId,
                toUserSid, toUserId, toUserName, replyType, replyIndex);
        // New-content pages get the JSON through callJsPlain; other pages get it through
        // callJsWithArg.
        if (isNewContent) {
            callJsPlain(photoReply);
        } else {
            callJsWithArg(photoReply);
        }
        // Only the live detail screen reports this comment event, labelled as a content comment or
        // a reply depending on whether toCommentId is empty.
        if (this instanceof NewsLiveDetailActivity) {
            CommentEvents.reportComment(this, CommentEvents.buildCommentParams("直播详情", "直播详情", articleId, TextUtils.isEmpty(toCommentId) ? "对内容评论" : "回复他人评论", success, causeOfFailure));
        }
        // 成功回复评论
        if (success) {
            replyEditText.setText("");
            // Reward, stats and the count refresh all need an article id; with an empty id, only
            // the panel and dialog cleanup below runs.
            if (!TextUtils.isEmpty(articleId)) {
                // 增加评论任务,只需要写文章ID
                new TaskRewardTask(getApplication(), UserInfoStore.getSsid(),
                        "comArticle", articleId).execute();
                //评论统计，区分是评论还是评论回复
                if (TextUtils.isEmpty(toCommentId)) {
                    // toCommentId is read here before hideReplyPanel nulls it; swapping that order
                    // would record every reply as a plain comment.
                    ArticleStatHelper.record(this, ArticleStatHelper.TYPE_COMMENT, articleId);
                } else {
                    ArticleStatHelper.record(this, ArticleStatHelper.TYPE_REPLY, articleId);
                }
                refreshCommentCount();
            }
            hideReplyPanel();
            clearReplyInput();
            showNotificationDialog();
        } else {
            // The failure text, not JSON, is what subclasses receive through the json parameter.
            onCommentFailed(causeOfFailure);
        }
    }

    /**
     * 调起通知栏权限
     */
    private void showNotificationDialog() {
        if (NotificationDialog2.shouldShow()) {
            NotificationDialog2 dialog = new NotificationDialog2(this);
            dialog.show();
        }
    }

    /**
     * 清除回复输入框
     */
    public void clearReplyInput() {
        // Null-safe, because no dialog exists until one of the show methods has run.
        if (replyDialog != null) {
            replyDialog.binding.replyEdit.setText("");
            replyDialog.dismissDialog();
        }
    }

    /**
     * 初始化WebView上面的ToolBar
     */
    public abstract void initToolbar();

    /**
     * 读取Intent参数
     */
    @Override
    public void initView() {
        final Intent i = getIntent();
        if (i != null) {
            articleId = i.getStringExtra("articleID");
            if (TextUtils.isEmpty(articleId)) {
                finish();
            }
            articleTitle = i.getStringExtra("articleTitle");
            contentType = i.getStringExtra("type");
            sourcePage = i.getStringExtra("sourcePage");
            pcClassId = i.getStringExtra("pcClassId");
            contentUrl = i.getStringExtra("content_url");
            toUserId = i.getStringExtra("toUserId");
            toUserSid = i.getStringExtra("toUserSid");
            toCommentId = i.getStringExtra("toCommentId");
            // For example, content_url "" leaves isNewContent false, while any non-empty value
            // sets it true.
            if (!TextUtils.isEmpty(contentUrl)) {
                isNewContent = true;
            }
        }

        handler = new ActivityHandler(this);
    }

    /**
     * 初始化View
     */
    @Override
    public void initListener() {
        setContentView(getLayoutId());
        webView4 = getWebView();
        webView4.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        initWebView();
        initPresenter();
        initToolbar();

        bindReplyViews();
    }

    /**
     * 显示进度条等待框
     */
    public void showProgressDialog() {

    }

    /**
     * 关闭进度条
     */
    public void closeProgressDialog() {
        // Cancels after 500 ms, and only if a dialog exists. Exceptions are printed and not
        // rethrown.
        handler.postDelayed(new Runnable() {
            public void run() {
                // 取消圆圈加载框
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

    public void resetReplyType() {
        replyIndex = 1;
        replyType = 1;
    }

    /**
     * isContentType0, isContentType1 and isContentType2 call equals on contentType, so they need a
     * non-null type. isContentType21 is the only one that returns false for null.
     */
    public boolean isContentType0() {
        return contentType.equals("0");
    }

    public boolean isContentType1() {
        return contentType.equals("1");
    }

    public boolean isContentType2() {
        return contentType.equals("2");
    }

    public boolean isContentType21() {
        if (null != contentType) {
            return contentType.equals("21");
        }
        return false;

    }

    /**
     * 获取回复列表的Layout
     */
    public RelativeLayout getReplyLayout() {
        return replyLayout;
    }

    /**
     * 设置是否关闭评论
     *
     * @param commentClosed
     */
    public void setCommentClosed(boolean commentClosed) {
        // handleSendData sets this from closeComment: only "1" closes comments, and any other
        // value reopens them.
        this.commentClosed = commentClosed;
    }

    /**
     * 获取带补全功能的EditText
     */
    public InputComplateEditext getReplyEditText() {
        return replyEditText;
    }

    /**
     * 获取来源页
     */
    public String getSourcePage() {
        return sourcePage;
    }

    /**
     * 获取回复框显示状态
     */
    public boolean isReplyPanelShown() {
        return replyPanelShown;
    }

    /**
     * 设置回复view显示状态
     */
    public void setReplyPanelShown(boolean replyPanelShown) {
        this.replyPanelShown = replyPanelShown;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * 获取是否关闭评论
     */
    public boolean isCommentClosed() {
        return commentClosed;
    }


    /**
     * 隐藏回复Layout
     */
    public void hideReplyPanel() {
        // Unlike resetReplyState, this also drops the reply target: toCommentId and toUserName
        // become null, and index and type go back to 1.
        replyPanelShown = false;
        replyLayout.setVisibility(View.GONE);
        // Turns the status bar back to white, undoing the translucent dark colour that
        // showReplyPanel sets.
        setStatusBarColor(Color.WHITE);
        replyEditText.setHint("优质评论还有机会获得勋章~");
        toCommentId = null;
        toUserName = null;
        replyIndex = 1;
        replyType = 1;
        // This is an empty hook here; subclasses override it to show their own reply bar again
        // after the panel closes.
        setReplyLayoutVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        closeProgressDialog();
    }

    /**
     * 收起回复输入，保留回复对象
     */
    public void resetReplyState() {
        replyPanelShown = false;
        setStatusBarColor(Color.WHITE);
        replyEditText.setHint("优质评论还有机会获得勋章~");
        setReplyLayoutVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        closeProgressDialog();
    }

    /**
     * 隐藏系统键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Does nothing when no view has focus. HIDE_NOT_ALWAYS leaves the keyboard up if it was
        // shown with SHOW_FORCED.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Called with GONE when the panel's fade-in ends and with VISIBLE from hideReplyPanel and
     * resetReplyState.
     */
    public void setReplyLayoutVisibility(int visibility) {
    }

    /**
     * Every branch returns true, so the web view never follows a link itself. Known zolxb prefixes
     * are handled in place, http and https links open in XBWebViewActivity, and any other URL is
     * dropped.
     */
    @Override
    public boolean shouldHandleUrl(WebView view, String url, Intent intent, boolean newIntent) {
        Logger.logError("aaaaaaaaaaaaa",
                "================= load url:  " + url);
        // Each handler strips its prefix plus "json=" and parses what remains as JSON exactly as
        // it is, with no percent-decoding here.
        if (url.startsWith("zolxb://content/sendData?")) {
            handleSendData(url);
            return true;
        } else if (url.startsWith("zolxb://article/callCommentPanel")) {
            // Here the dialog opens before the JSON is parsed; a parse error is ignored silently
            // and skips only the page callback.
            showReplyDialog();
            try {
                String json = url.replace("zolxb://article/callCommentPanel?json=",
                        "");
                JSONObject jsonObject = new JSONObject(json);
                onH5JsonReceived(jsonObject);
            } catch (Exception e) {
            }
            return true;
        } else if (url.startsWith("zolxb://content/callCommentPanel")) {
            // replyType and replyIndex are read before the dialog opens, so the later submit uses
            // the page's values.
            handleCommentPanelCall(url);
            showReplyDialog();
            return true;
        } else if (url.startsWith("zolxb://article/callReplyPanel?")) {
            handleArticleReplyPanel(url);
            return true;
        } else if (url.startsWith("zolxb://content/callReplyPanel?")) {
            handleContentReplyPanel(url);
            return true;
        } else if (url.startsWith("zolxb://live/callReplyPanel?")) {
            handleLiveReplyPanel(url);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            XBWebViewActivity.startWithTitle(this, url);
            return true;
        }
        return true;
    }

    /**
     * 发送回复内容到服务端
     */
    public void sendComment() {
        // This path serves the reply bar's edit field. The dialog path goes through submitComment,
        // which skips these checks.
        if (isSubmitting) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        String content = TextSanitizer.sanitize(replyEditText.getText().toString());
        // The trimmed text must be non-empty after sanitizing.
        if (content != null
                && content.trim() != ""
                && !content.trim().equals("")) {
            int length = StringHelper.getByteLength(content);
            // A byte length of 6 or less is rejected; for example, "abcdef" gets the "write more"
            // toast and "abcdefg" is accepted.
            if (length <= 6) {
                Toast.makeText(this, "再多写点内容吧", Toast.LENGTH_SHORT).show();
                return;
            }
            isSubmitting = true;
            // Without an ssid, the submit flag is reset, stopJsBridge is called and an analytics
            // event is logged; nothing is sent.
            if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
                isSubmitting = false;
                stopJsBridge();
                //普通评论事件
                MobclickAgent.onEvent(this, "454");
            } else {
                showProgressDialog();
                if (isNewContent) {
                    if (postCommentViewModel == null) {
                        postCommentViewModel = new PostCommentViewModel();
                    }
                    postCommentViewModel.submitComment(this);
                } else {
                    if (presenter != null) {
                        ((DetailPresenter) presenter).attach(createCommentParams());
                    }
                }
            }
        } else {
            Toast.makeText(this, "请输入有效内容", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadPageUrl() {
        // currentUrl is recorded even when no presenter exists to load the page.
        String pageUrl = getPageUrl();
        if (presenter != null) {
            ((DetailPresenter) presenter).loadContent(pageUrl);
        }
        currentUrl = pageUrl;
    }

    /**
     * 展示回复layout
     */
    public void showReplyPanel() {
        // The hint goes back to the default only when there is no reply target, so a "reply to …"
        // hint set by a panel handler stays.
        replyPanelShown = true;
        replyEditText.requestFocus();
        if (TextUtils.isEmpty(toCommentId)) {
            replyEditText.setHint("优质评论还有机会获得勋章~");
        }
        // The keyboard is requested after 100 ms and the panel fades in after 200 ms, so the input
        // has focus before the panel becomes visible.
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager m = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        handler.postDelayed(new Runnable() {
            public void run() {
                replyLayout.setVisibility(View.VISIBLE);
                replyRootLayout.setVisibility(View.VISIBLE);
                // Semi-transparent black dims the status bar while the panel is open;
                // hideReplyPanel and resetReplyState set it back to white.
                setStatusBarColor(Color.parseColor("#90000000"));
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(200);
                replyRootLayout.startAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // After the fade-in the subclass hides its own reply bar. hideReplyPanel
                        // and resetReplyState show it again.
                        setReplyLayoutVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 200);
    }

    /**
     * 绑定回复所需要用到的控件
     */
    public void bindReplyViews() {
        // The layout must contain replyView and replay_view_root, with replyText and replyBtn
        // inside replyView; otherwise the calls below throw.
        replyLayout = findViewById(R.id.replyView);
        replyRootLayout = findViewById(R.id.replay_view_root);
        replyEditText = replyLayout.findViewById(R.id.replyText);
        replyButton = replyLayout.findViewById(R.id.replyBtn);
        // The watcher is given a limit of 500 and the message to show when that limit is reached.
        replyEditText.addTextChangedListener(new LengthLimitWatcher(this, replyEditText, 500, "评论已达到上限500字"));

        // A tap on the panel area outside the input closes it; the typed text is kept rather than
        // cleared.
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideReplyPanel();
                if (!TextUtils.isEmpty(replyEditText.getText().toString())) {
                    replyEditText.setText("" + replyEditText.getText().toString());
                }
            }
        });

        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 retries sendComment; all other results are ignored.
        if (requestCode == 1) {
            sendComment();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs on every page-finished callback except on NewsCommentActivity, so each reload marks
        // the article read again.
        if (!(this instanceof NewsCommentActivity)) {
            markArticleRead();
            trackArticleView();
        }
    }

    /**
     * 记录阅读文章
     */
    private void markArticleRead() {
        // Needs an ssid that is non-null, non-empty and not "0", plus a non-empty article id. It
        // then starts the "readArticle" reward task and records a read stat.
        if (UserInfoStore.getSsid() != null
                && !UserInfoStore.getSsid().equals("0")
                && UserInfoStore.getSsid().length() > 0) {
            if (!TextUtils.isEmpty(articleId)) {
                new TaskRewardTask(this, UserInfoStore.getSsid(),
                        "readArticle", articleId).execute();
                ArticleStatHelper.record(this, ArticleStatHelper.TYPE_READ, articleId);
            }
        }
    }

    /**
     * 记录文章阅读
     */
    private void trackArticleView() {
        String identity = UserInfoStore.getSsid();
        // Skips logged-out users, article id "0", an empty type and the types "6", "10" and "99".
        // articleId must not be null here.
        if (!TextUtils.isEmpty(identity) && !articleId.equals("0")
                && !TextUtils.isEmpty(contentType) && !contentType.equals("6")
                && !contentType.equals("10") && !this.contentType.equals("99")) {

            if (!isContentType21()) {
                // Updates an existing history record with the current time, or adds a new one.
                if (ApiUrls.hasRecord(this, articleId, "", false)) {
                    ApiUrls.updateRecord(this,
                            articleId, articleTitle,
                            contentType, DateFormatUtils
                                    .getCurrentDateTime(), false);
                } else {
                    ApiUrls.addRecord(this,
                            articleId, articleTitle,
                            contentType, DateFormatUtils
                                    .getCurrentDateTime(), false);
                }
            } else {
                // For type "21", every "h" is removed from the id; for example, "h12345" becomes
                // "12345".
                String replaceId = articleId.replaceAll("h", "");
                if (ApiUrls.hasRecord(this, replaceId, "", false)) {
                    ApiUrls.updateRecord(this, replaceId,
                            articleTitle, contentType, DateFormatUtils
                                            .getCurrentDateTime(), false
                    );
                } else {
                    ApiUrls.addRecord(this, replaceId,
                            articleTitle, contentType, DateFormatUtils
                                            .getCurrentDateTime(), false);
                }

            }
        }
    }

    public void handleContentId(String json) {
        try {
            JSONObject j = new JSONObject(json);
            // optString gives an empty string when contentId is missing, so articleId can end up
            // empty before the dialog opens.
            String contentId = j.optString("contentId");
            articleId = contentId;
            showReplyDialogFor(contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回复文章弹出评论框
     *
     * @param url
     */

    private void handleArticleReplyPanel(String url) {
        // Stays null when the JSON has no toUserName, which leaves the dialog's own default hint
        // in place.
        String dialogHint = null;
        try {
            String json = url.replace("zolxb://article/callReplyPanel?json=",
                    "");
            JSONObject jsonObject = new JSONObject(json);
            // Each target field is set only when its key is present, so a target from an earlier
            // panel call stays otherwise. The toUserName field itself is not stored on this path.
            if (jsonObject.has("toCommentId")) {
                toCommentId = jsonObject.optString("toCommentId");
            }
            if (jsonObject.has("toUserName")) {
                String userName = jsonObject.optString("toUserName");
                if (TextUtils.isEmpty(userName)) {
                    replyEditText.setHint("优质评论还有机会获得勋章~");
                    dialogHint = "写评论";
                } else {
                    String hint = String.format(MAppliction.getInstance()
                                    .getResources().getString(
                                            R.string.reply_somebody),
                            userName);
                    replyEditText.setHint(hint);
                    dialogHint = hint;
                }
            }
            if (jsonObject.has("toContentId")) {
                articleId = jsonObject.optString("toContentId");
            }
            onH5JsonReceived(jsonObject);
        } catch (Exception ignored) {
        }
        // Runs even if parsing failed: both the reply bar and the dialog open.
        showReplyPanel();
        showReplyDialog();
        if (dialogHint != null) {
            replyDialog.binding.replyEdit.setHint(dialogHint);
        }
    }

    /**
     * 回复评论弹出评论框
     *
     * @param url
     */

    private void handleContentReplyPanel(String url) {
        // Starts empty and is applied to the dialog hint even when the JSON has no toUserName,
        // leaving the dialog hint blank.
        String hint = "";
        try {
            String json = url.replace("zolxb://content/callReplyPanel?json=",
                    "");
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("toCommentId")) {
                toCommentId = jsonObject.optString("toCommentId");
            }
            if (jsonObject.has("toUserName")) {
                toUserName = jsonObject.optString("toUserName");
                hint = String.format(MAppliction.getInstance()
                                .getResources().getString(
                                        R.string.reply_somebody),
                        toUserName);
                replyEditText.setHint(hint);
            }
            if (jsonObject.has("toContentId")) {
                articleId = jsonObject.optString("toContentId");
            }
            // getInt and getString throw on values of the wrong type. The remaining fields and the
            // page callback are then skipped, but the dialog still opens.
            if (jsonObject.has("type")) {
                replyType = jsonObject.getInt("type");
            }
            if (jsonObject.has("index")) {
                replyIndex = jsonObject.getInt("index");
            }
            if (jsonObject.has("toUserId")) {
                toUserId = jsonObject.getString("toUserId");
            }
            if (jsonObject.has("toUserSid")) {
                toUserSid = jsonObject.getString("toUserSid");
            }

            getWebView().handleCallback(jsonObject);

        } catch (Exception e) {
        }
        // Only the dialog opens on this path; the reply bar panel is not shown.
        showReplyDialog();
        replyDialog.binding.replyEdit.setHint(hint);
    }

    /**
     * 直播回复评论弹出评论框
     *
     * @param url
     */

    private void handleLiveReplyPanel(String url) {
        try {
            // Sets the comment target and the bar hint, then opens only the reply bar; no dialog
            // and no toUserName field are set.
            String json = url.replace("zolxb://live/callReplyPanel?json=", "");
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("toCommentId")) {
                toCommentId = jsonObject.optString("toCommentId");
            }
            if (jsonObject.has("toUserName")) {
                String userName = jsonObject.optString("toUserName");
                if (TextUtils.isEmpty(userName)) {
                    replyEditText.setHint("优质评论还有机会获得勋章~");
                } else {
                    String hint = String.format(MAppliction.getInstance()
                                    .getResources().getString(
                                            R.string.reply_somebody),
                            userName);
                    replyEditText.setHint(hint);
                }
            }
            onH5JsonReceived(jsonObject);
        } catch (Exception e) {
        }

        showReplyPanel();
    }

    /**
     * 获取H5传来的参数
     *
     * @param url
     */
    private void handleCommentPanelCall(String url) {
        try {
            String json = url.replace(
                    "zolxb://content/callCommentPanel?json=", "");
            JSONObject jsonObject = new JSONObject(json);
            // A missing type or index falls back to 1. A parse error leaves the previous values in
            // place.
            if (jsonObject.has("type")) {
                replyType = jsonObject.getInt("type");
            } else {
                replyType = 1;
            }
            if (jsonObject.has("index")) {
                replyIndex = jsonObject.getInt("index");
            } else {
                replyIndex = 1;
            }
        } catch (Exception e) {
        }
    }

    private void handleSendData(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Bad JSON is printed and leaves every field unchanged.
            String json = url.replace("zolxb://content/sendData?json=", "");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                if (jsonObject.has("PCClassId")) {
                    pcClassId = jsonObject.optString("PCClassId");
                }
                if (jsonObject.has("commentNum")) {
                    commentNum = jsonObject.optString("commentNum");
                }
                // Unlike the other keys, isNewContent and commentUrl are always overwritten. For
                // example, {"commentNum":"12"} sets commentNum to "12", isNewContent to false and
                // commentUrl to an empty string.
                isNewContent = jsonObject.optBoolean("isNewContent");
                commentUrl = jsonObject.optString("commentUrl");
                if (jsonObject.has("closeComment")) {
                    String closeComment = jsonObject.optString("closeComment");
                    if (!TextUtils.isEmpty(closeComment) && closeComment.equals("1")) {
                        setCommentClosed(true);
                    } else {
                        setCommentClosed(false);
                    }
                }
                if (jsonObject.has("zanNum")) {
                    zanNum = jsonObject.optString("zanNum");
                }
                if (jsonObject.has("isZan")) {
                    isZan = jsonObject.optString("isZan");
                }
                if (jsonObject.has("isCollect")) {
                    isCollect = jsonObject.optString("isCollect");
                }
                if (jsonObject.has("goBottomNavigateUrl")) {
                    goBottomNavigateUrl = jsonObject
                            .optString("goBottomNavigateUrl");
                }
                if (jsonObject.has("collectionNumber")) {
                    collectionNumber = jsonObject.optString("collectionNumber");
                }
                if (jsonObject.has("mallFromName")) {
                    mallFromName = jsonObject.optString("mallFromName");
                }
                // Counters are updated before subclasses refresh their views, and the page
                // callback runs last.
                refreshArticleStats();
                onH5JsonReceived(jsonObject);
            }
        }
    }

    /**
     * 发表评论
     */
    private void submitComment() {
        // Only this path registers the view model as a lifecycle observer when it creates it.
        if (postCommentViewModel == null) {
            postCommentViewModel = new PostCommentViewModel();
            getLifecycle().addObserver(postCommentViewModel);
        }
        showProgressDialog();
        postCommentViewModel.submitComment(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes a visible reply panel and consumes the key; otherwise the normal back
            // handling runs. replyLayout must already be bound.
            if (replyLayout.getVisibility() == View.VISIBLE) {
                hideReplyPanel();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }


}
