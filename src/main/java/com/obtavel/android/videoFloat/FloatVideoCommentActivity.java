/*
 * A floating comment screen for one article: a WebView shows the comment page and a native reply
 * box sends new comments or replies. initData2 reads the article id from the intent, builds the
 * views, wires listeners and loads the page. The page talks back through custom URLs caught in
 * shouldOverrideUrlWithFlag: sendData updates the comment count, class id and closed flag, and the
 * panel URLs open the reply box, sometimes aimed at one comment. submitComment checks the input,
 * shows a progress dialog and hands off to the presenter; onCommentResult dismisses the dialog,
 * reports the result to the page and resets the box. toCommentId decides comment versus reply, and
 * submitting blocks a second send.
 */
package com.obtavel.android.videoFloat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.comment.model.request.CommentRequest;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.renew.news.ui.detail.comment.CommentModel;
import com.obtavel.android.renew.news.ui.detail.comment.CommentView;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.comment.CommentStatistics;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.view.ReplyView;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.CommentPostTask;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ReplyStatistics;
import com.obtavel.android.util.ResultMessageUtil;
import com.obtavel.android.util.TextFilter;
import com.obtavel.android.util.TextLengthUtil;
import com.obtavel.android.util.TextLimitWatcher;
import com.obtavel.android.util.nettools.FloatWebViewActivity;
import com.obtavel.android.videoFloat.presenter.VideoCommentPresenter;
import com.obtavel.android.videoFloat.view.FloatViewGroup;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the CommentView for VideoCommentPresenter, exposing the article id, comment text and
 * reply target through the getters below.
 */
public class FloatVideoCommentActivity extends FloatWebViewActivity<VideoCommentPresenter, CommentModel> implements View.OnClickListener, CommentView {
    private String articleId;
    private String articleUrl;
    ReplyView replyView;
    RelativeLayout replyViewRoot;
    InputComplateEditext replyEditText;
    private Button replyButton;
    ProgressDialog progressDialog;
    private FloatViewGroup scrollParentView;
    /**
     * An empty toCommentId means a top-level comment; the reply-panel URLs set it and
     * checkShareModel clears it. pcClassId comes from the sendData URL.
     */
    private String toCommentId, pcClassId, pendingValue;
    /**
     * Set true by doShare, false by checkShareModel and prepareShareModel, and flipped by taps on
     * the reply view.
     */
    boolean replyPanelVisible;
    private TextView commentNumberView;
    private ActivityHandler handler;
    MonitorIMMLayout rootLayout;
    /**
     * True from just before the login check until onCommentResult runs, or reset at once when the
     * user must log in first.
     */
    private boolean submitting = false;
    /**
     * Kept as a string: sendData replaces it, it is compared with "0", and it is formatted into
     * the count label.
     */
    public String commentNum = "0";//评论数
    private boolean commentClosed=false;//是否关闭评论

    private boolean newCommentFlag=true;//刚进评论页的默认值，发表对应的带id的评论评论之后改值为false

    /**
     * Holds the activity only weakly. The shown code uses it only through post and postDelayed
     * with runnables, so handleMessage has no work.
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

    @Override
    protected int getLayoutId() {
        return R.layout.float_video_comment;
    }

    private void initViews() {
        // The base class's root view goes into the webview_layout container, and the WebView from
        // bindClickListeners becomes the child of the scroll parent so over-scrolling it can close
        // the screen.
        FrameLayout case_story = findViewById(R.id.webview_layout);
        View rootview = getRootView();
        case_story.addView(rootview);
        scrollParentView = findViewById(R.id.mScrollParentView);
        scrollParentView.setChildView(bindClickListeners());
        commentNumberView = findViewById(R.id.comment_number);

        rootLayout = findViewById(R.id.root_layout);

        // Looks up the reply views, so it has to run after the layout's views exist; initListener
        // later depends on scrollParentView and rootLayout being set here.
        setupUserAgent();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //文章id
        Intent intent = getIntent();
        // With a null intent articleId stays null and nothing closes. With a missing or empty
        // extra, finish() only schedules closing, so the rest of initData2 still runs.
        if (intent != null) {
            articleId = intent.getStringExtra("articleID");
            if (TextUtils.isEmpty(articleId)) {
                finish();
            }
        }
    }

    @Override
    protected void initData2() {
        // Created first because doShare, delayedReset and refreshPanel all post to it.
        handler = new ActivityHandler(this);
        initData();
        initViews();
        initListener();
        loadUrl();
    }

    @Override
    public String releaseResources() {
        // Returns the presenter's comment URL, or null before a presenter exists.
        BasePresenter presenter1 = presenter;
        if (presenter1 != null) {
            return ((VideoCommentPresenter) presenter1).getCommentUrl();
        } else {
            return null;
        }
    }

    /**
     * Hides the panel and keyboard like checkShareModel, but keeps toCommentId so a pending reply
     * target survives.
     */
    public void prepareShareModel() {
        replyPanelVisible = false;
        replyView.setVisibility(View.GONE);
        if (commentNum.equals("0")) {
            replyEditText.setHint("优质评论还有机会获得勋章~");
        } else {
            String hint = "优质评论还有机会获得勋章~";
            replyEditText.setHint(hint);
        }
        // Hiding the keyboard needs the edit text's window token, so the view must still be
        // attached.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(replyEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        delayedReset();
    }

    public void setupUserAgent() {
        replyView = findViewById(R.id.replyView);
        replyViewRoot = findViewById(R.id.replay_view_root);
        replyEditText = replyView.findViewById(R.id.replyText);
        replyButton = replyView.findViewById(R.id.replyBtn);
        // Caps the input at 500 characters and shows the given message when the cap is hit.
        replyEditText.addTextChangedListener(new TextLimitWatcher(this, replyEditText, 500, "评论已达到上限500字"));
        replyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap toggles the flag. The hint is reset only when there is no reply target,
                // so a "reply to someone" hint is kept.
                if (!replyPanelVisible) {
                    replyPanelVisible = true;
                    if (TextUtils.isEmpty(toCommentId)) {
                        if (commentNum.equals("0")) {
                            replyEditText.setHint("优质评论还有机会获得勋章~");
                        } else {
                            replyEditText.setHint("优质评论还有机会获得勋章~");
                        }
                    }
                } else {
                    replyPanelVisible = false;
                }
            }
        });
        // Makes the root view of the reply view's hierarchy fully transparent.
        replyView.getRootView().setBackgroundColor(Color.parseColor("#00000000"));
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
    }

    public void submitComment() {
        // Ignores taps while a send is in flight.
        if (submitting) return;
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // The filtered, trimmed text decides validity; null or blank input falls through to the
        // "valid content" toast at the end.
        String val = TextFilter.filter(replyEditText.getText().toString());
        if (val != null && !val.trim().equals("") && !val.trim().equals("")) {
            // A count of 6 or less is rejected: a count of 6 shows the "write more" toast, a count
            // of 7 goes on.
            if (TextLengthUtil.getCharCount(val) <= 6) {
                Toast.makeText(this, "再多写点内容吧", Toast.LENGTH_SHORT).show();
                return;
            }
            submitting = true;
            if (TextUtils.isEmpty(UserManager.getUserId())) {
                // Reset before redirecting to login so the user can tap send again after logging
                // in.
                submitting = false;
                startLogin();
            } else {

                // Posts the progress dialog; it is dismissed later through delayedReset from
                // onCommentResult.
                refreshPanel();

                if (presenter != null)
                    ((VideoCommentPresenter) presenter).sendComment(new CommentRequest());
                // Records the reply target (null for a top-level comment), the base class's
                // openTime and the article id.
                CommentStatistics.trackCommentSend(toCommentId, openTime, articleId);
            }
            return;
        }
        Toast.makeText(this, "请输入有效内容", Toast.LENGTH_SHORT).show();
    }

    /**
     * Full reset of the reply box: hides the panel and keyboard, drops the reply target and
     * schedules the dialog's dismissal.
     */
    public void checkShareModel() {
        replyPanelVisible = false;
        replyView.setVisibility(View.GONE);
        if (commentNum.equals("0")) {
            replyEditText.setHint("优质评论还有机会获得勋章~");
        } else {
            replyEditText.setHint("优质评论还有机会获得勋章~");
        }
        // Clearing the target makes the next send a top-level comment again.
        toCommentId = null;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(replyEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        delayedReset();
    }

    /**
     * Opens the reply box and focuses the input. Callers that set a reply hint first keep it,
     * because the hint is replaced only when no target is set.
     */
    public void doShare() {
        replyPanelVisible = true;
        replyView.setVisibility(View.VISIBLE);
        replyEditText.requestFocus();
        if (TextUtils.isEmpty(toCommentId)) {
            if (commentNum.equals("0")) {
                replyEditText.setHint("优质评论还有机会获得勋章~");
            } else {
                String hint = "优质评论还有机会获得勋章~";
                replyEditText.setHint(hint);
            }
        }
        // Two keyboard requests, at 100 ms and 200 ms, run after the visibility change and focus
        // request just made have been processed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.showSoftInput(replyEditText, InputMethodManager.SHOW_FORCED);
            }
        }, 200);
    }

    public void trackShareClick() {
        // Resets the hint and fills the count label; for example, commentNum "12" is formatted
        // into the video_comment_number string.
        replyEditText.setHint("写评论");
        String numText = String.format(MAppliction.getInstance().getResources().getString(R.string.video_comment_number), commentNum);
        commentNumberView.setText(numText);
    }

    @Override
    public void loadHtml(String html) {
        WebView webView = bindClickListeners();
        // Loads the HTML with no base URL, so relative links in it have nothing to resolve
        // against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public String getArticleUrl() {
        return articleUrl;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The spacer and close button both close the screen; the post button opens the reply box
        // (see onClick).
        findViewById(R.id.view_space).setOnClickListener(this);
        findViewById(R.id.close_float).setOnClickListener(this);
        findViewById(R.id.post).setOnClickListener(this);
        scrollParentView.setFinishCallBack(new FloatViewGroup.FinishCallBack() {
            @Override
            public void overScroll() {
                finishWithExitAnimation();
            }
        });
        // When the keyboard appears with no reply target, the panel opens. When the keyboard
        // appears with a target, nothing happens here, since the reply handlers already opened it.
        // Hiding the keyboard always runs checkShareModel, which drops any reply target.
        rootLayout.setISoftInpuerListener(new MonitorIMMLayout.ISoftInputListener() {
            @Override
            public void onSoftKeyBoardChange(int softkeybardHeight, boolean visible) {
                if (visible && TextUtils.isEmpty(toCommentId)) {
                    doShare();
                } else if (!visible) {
                    checkShareModel();
                }
            }
        });
    }

    @Override
    public String getArticleId() {
        return articleId;
    }

    @Override
    public String getCommentText() {
        // Returns the raw text; the filtering in submitComment applies only to its own local
        // check.
        return replyEditText.getText().toString();
    }

    /**
     * Dismisses the progress dialog after 500 ms, and does nothing if no dialog exists or it is
     * already hidden.
     */
    public void delayedReset() {
        handler.postDelayed(new Runnable() {
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, 500);
    }

    /**
     * Creates the dialog once and reuses it for later sends.
     */
    public void refreshPanel() {
        handler.post(new Runnable() {
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(FloatVideoCommentActivity.this);
                }
                progressDialog.show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open reply box; only a second back reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && replyView.getVisibility() == View.VISIBLE) {
            checkShareModel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Fires on every pause, not only when the screen closes.
        CommentStatistics.trackPageLeave(openTime,articleId);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_space:
            case R.id.close_float:
                finishWithExitAnimation();
                break;
            case R.id.post:
                // Opens the box without clearing toCommentId, so an earlier reply target is still
                // used.
                newCommentFlag=true;
                doShare();
                break;
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onContentSizeChanged(int w, int h) {
    }

    @Override
    public void loadPageUrl(String url) {
        // An empty or null URL is ignored.
        if (!TextUtils.isEmpty(url)) {
            bindClickListeners().loadUrl(url);
        }

    }

    @Override
    public String getToCommentId() {
        return toCommentId;
    }

    /**
     * Always returns true, so the WebView never loads a URL itself: page-command URLs are handled
     * here, http and https links open in XBWebViewActivity, and other schemes are dropped.
     */
    @Override
    public boolean shouldOverrideUrlWithFlag(WebView view, String url, android.content.Intent extraIntent, boolean isGoTo) {
        if (url.startsWith("zolxb://article/sendData?")) {
            handleSendData(url);
        } else if (url.equals("zolxb://article/callCommentPanel") || url.startsWith("zolxb://article/callCommentPanel?")) {
            doShare();
            try {
                String json = url.replace("zolxb://article/callCommentPanel?json=", "");
                JSONObject jsonObject = new JSONObject(json);
                emitEmptyCallback(jsonObject);
            } catch (Exception e) {
            }
        } else if (url.startsWith("zolxb://article/callReplyPanel?")) {
            handleArticleReplyPanel(url);
        } else if (url.startsWith("zolxb://live/callReplyPanel?")) {
            handleLiveReplyPanel(url);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            XBWebViewActivity.start(this, url);
        }
        return true;
    }

    /**
     * Strips the live reply prefix and parses the JSON. toCommentId is set only if the key is
     * present, and the hint becomes the reply_somebody format filled with toUserName, or the
     * default hint when the name is empty. The panel opens even when parsing fails.
     */
    private void handleLiveReplyPanel(String url) {
        try {
            String json = url.replace("zolxb://live/callReplyPanel?json=", "");
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("toCommentId")) {
                toCommentId = jsonObject.optString("toCommentId");
            }
            if (jsonObject.has("toUserName")) {
                String userName = jsonObject.optString("toUserName");

                if (TextUtils.isEmpty(userName)) {
                    if (commentNum.equals("0")) {
                        replyEditText.setHint("优质评论还有机会获得勋章~");
                    } else {
                        replyEditText.setHint("优质评论还有机会获得勋章~");
                    }
                } else {
                    String hintFormat = MAppliction.getInstance().getResources().getString(R.string.reply_somebody);
                    String hint = String.format(hintFormat, userName);
                    replyEditText.setHint(hint);
                }
            }
            emitEmptyCallback(jsonObject);
        } catch (Exception e) {

        }
        doShare();
    }

    /**
     * Same steps as the live handler, for the article reply prefix. A target taken from the JSON
     * makes doShare keep the reply hint set here.
     */
    private void handleArticleReplyPanel(String url) {
        try {
            String json = url.replace("zolxb://article/callReplyPanel?json=", "");
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("toCommentId")) {
                toCommentId = jsonObject.optString("toCommentId");
            }
            if (jsonObject.has("toUserName")) {
                String userName = jsonObject.optString("toUserName");

                if (TextUtils.isEmpty(userName)) {
                    if (commentNum.equals("0")) {
                        replyEditText.setHint("优质评论还有机会获得勋章~");
                    } else {
                        replyEditText.setHint("优质评论还有机会获得勋章~");
                    }
                } else {
                    String hintFormat = MAppliction.getInstance().getResources().getString(R.string.reply_somebody);
                    String hint = String.format(hintFormat, userName);
                    replyEditText.setHint(hint);
                }
            }
            emitEmptyCallback(jsonObject);
        } catch (Exception e) {

        }
        doShare();
    }

    /**
     * A parse failure only prints the stack trace, leaving the count, class id and closed flag
     * unchanged. Each field is updated only when its key is present; closeComment "1" closes
     * comments and any other value reopens them.
     */
    private void handleSendData(String jsUrl) {
        if (TextUtils.isEmpty(jsUrl)) {
            return;
        }
        String json = jsUrl.replace("zolxb://article/sendData?json=", "");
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
            if (jsonObject.has("closeComment")) {
                String comment = jsonObject.optString("closeComment");
                if (!TextUtils.isEmpty(comment)&& comment.equals("1"))
                    commentClosed=true;
                else
                    commentClosed=false;
            }
            // The count label is refreshed before the page is acknowledged.
            trackShareClick();
            emitEmptyCallback(jsonObject);
        }
    }

    /**
     * A null context is ignored. The extra key "articleID" must match the key read in initData.
     */
    public static void start(Context context, String articleId) {
        if (context != null) {
            Intent i = new Intent(context, FloatVideoCommentActivity.class);
            i.putExtra("articleID", articleId);
            context.startActivity(i);
        }
    }

    @Override
    public void onCommentResult(boolean success, String msg, String commentId) {
        // Every result dismisses the dialog, clears submitting, shows msg and reports to the page.
        // Only success clears the input, starts a CommentPostTask, records the statistic and
        // resets the reply box.
        delayedReset();
        submitting = false;
        showToast(msg);
        // Built before checkShareModel runs below, so toCommentId still holds the reply target the
        // page expects.
        JSONObject jsonObject = ResultMessageUtil.build(success, commentId, toCommentId);
        callbackToJs(jsonObject);
        if (success) {
            replyEditText.setText("");
            if (!TextUtils.isEmpty(articleId)) {
                new CommentPostTask(getApplication(), UserManager.getUserId(), "comArticle", articleId).execute();

                // Comment versus reply is decided by the target, which must still be set here;
                // checkShareModel clears it afterwards.
                if (TextUtils.isEmpty(toCommentId)) {
                    ReplyStatistics.record(this, ReplyStatistics.TYPE_COMMENT, articleId);
                } else
                    ReplyStatistics.record(this, ReplyStatistics.TYPE_REPLY, articleId);
                // Set false only after a successful send with a known article id; the post button
                // sets it back to true.
                newCommentFlag=false;

            }
            checkShareModel();
        }
    }

    @Override
    public String getStatisticsId() {
        // No statistics id, source event type or extra JSON is supplied; these three overrides
        // return null.
        return null;
    }

    @Override
    public ZOLFromEvent.ZolFromEventType getFromEventType(String lastFromEvent) {
        return null;
    }

    @Override
    public JSONObject getExtraJson() {
        return null;
    }
}
