/*
 * Shows one assembled configuration's detail page in a WebView and turns the page's custom-scheme
 * links into native screens, sharing, favoriting and commenting. initView reads the intent or deep
 * link into fields such as articleId. initListener inflates the layout and configures the WebView,
 * initData wires the listeners, and loadData3 starts the URL load and the presenter requests. Page
 * links arrive in MyWebviewClient.shouldOverrideUrlLoading, which splits them into path pieces and
 * either launches activities or updates shared fields such as fromDiyTypeId, scrollThreshold and
 * the title bar. Results go back into the page as JavaScript, through evaluateJavascript on API 19
 * and up or a javascript: URL below that, while the presenter answers through the CollectView
 * callbacks at the end of the class. EventBus is registered in initView and unregistered in
 * onDestroy for the font-size and night-mode events.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.checkprice.model.AssembleDetailModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.UpdateMyAssembleList;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.checkprice.ui.ProductDetailNewActivity;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.bottomreply.BottomReplyCollectEvent;
import com.obtavel.android.model.bottomreply.BottomReplyFontEvent;
import com.obtavel.android.model.bottomreply.BottomReplyModeEvent;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.CollectContract.CollectView;
import com.obtavel.android.checkprice.presenter2.CollectPresenterImpl;
import com.obtavel.android.push.ZOLGTIntentService;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsComplainActivity;
import com.obtavel.android.renew.news.ui.NewsReportActivity;
import com.obtavel.android.renew.news.ui.ShareTask;
import com.obtavel.android.search.ui.SearchMainActivity;
import com.obtavel.android.share.business.model.CJAdvanceShareModel;
import com.obtavel.android.share.component.core.MenuType;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.MenuShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.controller.ValueCallback2;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.MenuItem;
import com.obtavel.android.share.component.core.model.share.HttpImageAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyDetailEvents;
import com.obtavel.android.statistics.diy.DiyListEvents;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.DateFormatUtils;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.JsEscapeUtils;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.TaskRewardTask;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.webviewdetail.stats.PageViewStats;
import com.obtavel.android.widget.NestedScrollWebView;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the CollectView for CollectPresenterImpl. The inherited presenter field is null-checked
 * before most calls here, and its answers come back through the overridden view methods near the
 * end of the class, which update isCollected, shareConstructor, collectId and the reply panel.
 */
public class AssembleDetailsActivity extends ProductBaseActivity<CollectPresenterImpl, AssembleDetailModel> implements View.OnClickListener, CollectView {
    private TextView titleView;
    private View menuButton;
    public MAppliction application;
    protected NestedScrollWebView mWebview;
    private ProgressBar mProgressBar = null;
    /**
     * Name of the page function that receives login results. It is set only from a login link
     * after the name passes the identifier pattern check, and onActivityResult splices it into
     * javascript: code.
     */
    private String jsCallbackName;
    protected String articleId;
    public String articleType = "";
    private WebSettings mWebSettings;
    /**
     * True while the reply panel is shown. The soft-input listener reads it to decide whether a
     * closing keyboard should also close the panel.
     */
    private boolean isReplyMode;
    InputComplateEditext replyText;
    Button replyBtn;
    RelativeLayout replyView;
    /**
     * Guards against double submission. submitReply sets it, and it is cleared on the login
     * redirect or in closeProgressDialog.
     */
    private boolean isSubmitting = false;
    /**
     * Title used for history records. A deep link may preset it, onReceivedTitle fills it only
     * while it is null or empty, and showShareDialog overwrites it with the share title.
     */
    private String pageTitle;
    private Context appContext;
    private TextView showReText;
    private TextView criticalNum;
    private long createTime;
    /**
     * Caller-supplied page name sent with the page-view stat; sendPageViewStat replaces null with
     * an empty string.
     */
    private String sourcePage;
    /**
     * Last URL handed to the WebView by loadUrlOnUi. shareArticle puts it in place of the share
     * URL when the copy-url setting is on.
     */
    private String pageUrl;
    private Handler handler;
    /**
     * Local favorite state. It changes only in onCollectResult and refreshCollectState, and it
     * picks the menu icon and the analytics branch in toggleCollect.
     */
    private boolean isCollected = false;
    private ProgressDialog progressDialog;
    /**
     * Value stored by showShareUrl and passed back to the presenter by toggleCollect.
     */
    private String collectId;
    private TextView assemble_title;
    /**
     * Set from the myassemble extra. It adds a flag to the loaded URL and a DELETE item to the
     * menu.
     */
    private boolean isMyAssemble = false;
    private MonitorIMMLayout rootLayout;

    private View articleShareBtn;

    private ImageView articleMoreBtn;

    private ShareConstructor<NormalShareModel, CJAdvanceShareModel> shareConstructor;

    private ShareConstructor<NormalShareModel, HttpImageAdvanceShareModel> imageShareConstructor;

    /**
     * Intent extra that must be non-empty for showShareDialog to open the share sheet
     * automatically.
     */
    private String extraParam = "";

    /**
     * Set when the activity was opened through the deep-link host checked in initView; LoadUrlTask
     * then appends a whereFrom parameter to the URL.
     */
    private boolean fromXiaomi = false;

    private ImageView assemble_title_icon;

    private int scrollThreshold = 300;

    /**
     * Passed as the page id to product-detail launches and to the favorite and share reports.
     */
    private String productPageId = "";

    protected String fromDiyTypeId;

    /**
     * Blocks further favorite toggles while a request is pending; toggleCollect sets it and
     * onCollectResult clears it.
     */
    private boolean isFavoriteBusy = false;

    /**
     * Returns true only when both shareConstructor and its normal model are non-null. ShareChecks
     * throws ShareException for a null value, and that exception is logged and turned into false.
     */
    private boolean canShare() {
        boolean checkShare;
        try {
            checkShare = true;
            ShareChecks.checkNotNull(shareConstructor);
            ShareChecks.checkNotNull(shareConstructor.getNormalModel());
        } catch (ShareException e) {
            e.printStackTrace();
            checkShare = false;
        }

        return checkShare;
    }

    private JSONObject buildStatParams() {
        JSONObject customObject = new JSONObject();
        try {
            customObject.put("", getShareId());
            customObject.put("from_diy_type_id", fromDiyTypeId);
        } catch (Exception e) {
        }
        return customObject;
    }

    /**
     * Adds the share id and fromDiyTypeId to the given object, creating a new object when given
     * null. Exceptions are ignored, and the same object is returned.
     */
    private JSONObject appendStatParams(JSONObject customObject) {
        if (customObject == null) {
            customObject = new JSONObject();
        }
        try {
            customObject.put("", getShareId());
            customObject.put("", fromDiyTypeId);
        } catch (Exception e) {
        }
        return customObject;
    }

    /**
     * Leaves reply mode: it clears the flag, restores the white status bar, hides the panel,
     * resets the hint and hides the keyboard. getCurrentFocus may return null, and in that case
     * the keyboard is left alone.
     */
    private void hideReplyPanel() {
        isReplyMode = false;
        setStatusBarColor(Color.WHITE);
        replyView.setVisibility(View.GONE);
        replyText.setHint("优质评论还有机会获得勋章~");
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Runs the same steps as hideReplyPanel. It is called from the soft-input listener once the
     * keyboard has already closed.
     */
    private void hideReplyPanelAfterKeyboard() {
        isReplyMode = false;
        setStatusBarColor(Color.WHITE);
        replyView.setVisibility(View.GONE);
        replyText.setHint("优质评论还有机会获得勋章~");
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reads launch parameters into fields and sets up the handler and EventBus registration. It
     * touches no views, since setContentView is called in initListener.
     */
    @Override
    public void initView() {
        super.setMobclickPath(true, "AssembleDetailsActivity");
        application = MAppliction.getInstance();
        application.attachSwipeBack(this);
        createTime = System.currentTimeMillis();
        appContext = getApplication();
        handler = new Handler();
        // Paired with unregister in onDestroy; the @Subscribe font-size and night-mode handlers
        // need this registration.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        articleId = intent.getStringExtra("articleID");
        articleType = intent.getStringExtra("type");
        extraParam = intent.getStringExtra("");
        isMyAssemble = intent.getBooleanExtra("myassemble", false);
        sourcePage = intent.getStringExtra("sourcePage");
        // Push feedback is sent only when the intent is flagged as coming from a notification and
        // carries both the task id and the message id.
        boolean isFromGeTui = intent.getBooleanExtra("isFromNotification", false);
        String cid = intent.getStringExtra(ZOLGTIntentService.pushTaskIdKey);
        String messageid = intent.getStringExtra(ZOLGTIntentService.pushMessageIdKey);
        if (isFromGeTui && StringUtils.isNotEmpty(cid) && StringUtils.isNotEmpty(messageid)) {
            PushManager.getInstance().sendFeedbackMessage(this, cid, messageid, MAppliction.payRequestCode);
        }
        // A deep link to the checked host overrides the intent extras. Example: path
        // "/123/5/Title" splits into ["", "123", "5", "Title"], which gives articleId "123",
        // articleType "5" and pageTitle "Title". With fewer than three pieces only fromXiaomi is
        // set, and the event is not sent.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host) && host.equals("newscontent.fromxiaomi.news")) {
                String path = uri.getPath();
                String[] array = path.split("/");
                fromXiaomi = true;
                if (array.length > 2) {
                    articleId = array[1];
                    articleType = array[2];
                    if (array.length > 3) {
                        pageTitle = array[3];
                    }
                    MobclickAgent.onEvent(this, "xiaomi_search_openzol", "article");
                }
            }
        }
        // Turns a missing id into an empty string, so later calls such as articleId.equals in
        // onPageFinished never run on null.
        if (articleId == null) {
            articleId = "";
        }
    }

    /**
     * Inflates the layout and finds the WebView, reply panel and bottom bar. setupWebView must run
     * after mWebview is assigned, and the listeners in initData need every view field set here.
     */
    @Override
    public void initListener() {
        setContentView(R.layout.assemble_detail_layout);
        setStatusBarColor(getResources().getColor(R.color.white));
        mProgressBar = findViewById(R.id.progress);
        // The bar starts visible. The chrome client hides it at 50% progress and onPageFinished
        // hides it again, while onPageStarted shows it for each new load.
        mProgressBar.setVisibility(View.VISIBLE);
        mWebview = findViewById(R.id.article_web);
        mWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        rootLayout = findViewById(R.id.root_layout);
        menuButton = findViewById(R.id.button_menu);
        assemble_title_icon = findViewById(R.id.assemble_title_icon);
        assemble_title = findViewById(R.id.assemble_title);
        setupWebView();
        initReplyView();
        initCommentView();
    }

    /**
     * Finds the bottom bar views. The favorite button uses the articleMore id, while the
     * articleMoreBtn view scrolls to the comments (see onClick).
     */
    private void initCommentView() {
        collectButton = findViewById(R.id.articleMore);
        shareButton = findViewById(R.id.articleShareBtn);
        showReText = findViewById(R.id.showReText);
        moreButton = findViewById(R.id.articleMoreBtn);
        showReText.setText("我要发表观点…");
    }

    /**
     * The reply field and send button live inside the replyView container; criticalNum is the
     * read-count label filled by showReadCount.
     */
    private void initReplyView() {
        replyView = findViewById(R.id.replyView);
        replyText = replyView.findViewById(R.id.replyText);
        replyBtn = replyView.findViewById(R.id.replyBtn);
        criticalNum = findViewById(R.id.criticalNum);
    }

    /**
     * Favoriting needs a session. Without one it opens login with request code 24, and after a
     * successful login onActivityResult only refreshes the favorite state instead of toggling it.
     */
    public void onCollectClick() {
        if (!LoginHelper.isLoggedIn()) {
            LoginHelper.launchLoginForResult(this, 24);
            return;
        }

        toggleCollect();
    }

    /**
     * 设置UserAgent
     */
    private void setUserAgent() {
        // The current default user agent is the input to UserAgentBuilder, so this must run after
        // mWebSettings is assigned.
        String userAgent = mWebSettings.getUserAgentString();
        // Shows a network tip when on mobile data and not on Wi-Fi.
        if (NetworkUtil.isMobileNetwork(appContext) && !NetworkMonitor.getInstance().isWifiConnected()) {
            NetworkUtil.showNetworkTip(appContext);
        }

        getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("web_text_size", 2);
        UserAgentBuilder builder = new UserAgentBuilder();
        userAgent = builder.buildUserAgent(this, userAgent);
        mWebSettings.setUserAgentString(userAgent);
    }

    /**
     * Handles the page's alert and confirm dialogs, the load progress and the page title.
     */
    class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // These two alert messages mean the article is missing or deleted. A toast is shown,
            // the result is confirmed so page script can continue, and the activity closes.
            if (message.equals("err") || message.equals("该文章不存在或已被删除")) {
                Toast.makeText(AssembleDetailsActivity.this, getString(R.string.newscontent_delete_status), Toast.LENGTH_SHORT).show();
                result.confirm();
                finish();
            } else if (!isFinishing()) {
                new AlertDialog.Builder(AssembleDetailsActivity.this).setTitle("").setMessage(message)
                        .setPositiveButton("", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setCancelable(false).create().show();
            }
            // Returning true tells the WebView that the alert was handled here rather than by its
            // default dialog.
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // The dialog can't be cancelled, so the user must press one button, and exactly one of
            // confirm or cancel reaches the page.
            new AlertDialog.Builder(AssembleDetailsActivity.this).setTitle("").setMessage(message)
                    .setPositiveButton("", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }).setNegativeButton("", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            }).setCancelable(false).create().show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Hides the bar at half progress rather than waiting for the load to finish.
            if (newProgress >= 50) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Keeps a title taken from the deep link; the page's own title is used only when none
            // is set yet.
            if (pageTitle == null || pageTitle.length() == 0)
                pageTitle = title;
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Injects session data after each load and handles every navigation request from the page.
     */
    class MyWebviewClient extends WebViewClient {

        public void onPageFinished(WebView view, String url) {
            // On API levels above 18 evaluateJavascript runs the script without a navigation, and
            // older versions fall back to a javascript: URL. The script sets page globals for the
            // user id, session id and app version.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                view.evaluateJavascript("javascript:APPUSERID='" + UserInfoStore.getUserId() + "'" + ";APPSESSIONID='"
                        + UserInfoStore.getSsid() + "'" + ";APPVERSION='3.4.1'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            } else {
                view.loadUrl("javascript:APPUSERID='" + UserInfoStore.getUserId() + "'" + ";APPSESSIONID='"
                        + UserInfoStore.getSsid() + "'" + ";APPVERSION='3.4.1'");
            }
            mProgressBar.setVisibility(View.GONE);

            // setupWebView turns image loading off below KitKat, so images are switched on here
            // once the page text has loaded.
            if (!mWebview.getSettings().getLoadsImagesAutomatically()) {
                mWebview.getSettings().setLoadsImagesAutomatically(true);
            }

            // The stored text size (default 2) is raised by 2 before it reaches the page, so the
            // default gives updateBigFont(4) and a stored 0 gives 2.
            int style = getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("web_text_size", 2);
            style = style + 2;

            int styleSize = style;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                view.evaluateJavascript("javascript:updateBigFont(" + styleSize + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            } else {
                view.loadUrl("javascript:updateBigFont(" + styleSize + ")");
            }
            super.onPageFinished(view, url);
            // Reading rewards and stats are recorded only for a session id that is non-null,
            // non-empty and not "0", and only when an article id is present.
            if (UserInfoStore.getSsid() != null && !UserInfoStore.getSsid().equals("0") && UserInfoStore.getSsid().length() > 0) {
                if (!TextUtils.isEmpty(articleId)) {
                    new TaskRewardTask(AssembleDetailsActivity.this, UserInfoStore.getSsid(), "readArticle", articleId)
                            .execute();
                    ArticleStatHelper
                            .record(AssembleDetailsActivity.this, ArticleStatHelper.READ_ARTICLE, articleId);
                }
            }
            // History: updates this article's existing record or adds a new one with the current
            // title and type. This needs a session, an article id other than "0" and a non-empty
            // type.
            if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !articleId.equals("0") && !TextUtils.isEmpty(articleType)) {
                if (ApiUrls.hasRecord(AssembleDetailsActivity.this, articleId, "", false)) {
                    ApiUrls.updateRecord(AssembleDetailsActivity.this, articleId, pageTitle, articleType,
                            DateFormatUtils.getCurrentDateTime(), false);
                } else {
                    ApiUrls.addRecord(AssembleDetailsActivity.this, articleId, pageTitle, articleType,
                            DateFormatUtils.getCurrentDateTime(), false);
                }
            }
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the progress bar again for each new load, including loads of the failure page.
            mProgressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any reported load error replaces the page with the bundled failure.html asset.
            view.loadUrl("file:///android_asset/failure.html");
        }

        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Certificate errors get the default WebViewClient handling.
            super.onReceivedSslError(view, handler, error);
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("")) {
                Intent webIntent = new Intent(AssembleDetailsActivity.this, MyWebActivity.class);
                String testUrl = url.replace("", "");
                testUrl = testUrl.replace("http//", "http://");
                testUrl = testUrl.replace("https//", "https://");
                if (!testUrl.startsWith("http://") && !testUrl.startsWith("https://")) {
                    testUrl = "http://" + testUrl;
                }
                webIntent.putExtra("url", testUrl);
                if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                    webIntent.putExtra("", shareConstructor.getNormalModel().getShareUrl());
                }
                webIntent.putExtra("textLength", 20);
                startActivity(webIntent);
                return true;
            }
            // URL-decodes the link once; a malformed escape throws IllegalArgumentException, which
            // is ignored.
            String httpUrl = "";
            try {
                httpUrl = URLDecoder.decode(url);
            } catch (IllegalArgumentException e) {

            }
            // The complaint screen gets this page's articleId as docId.
            if (httpUrl.startsWith("app://complain")) {
                Intent intent = new Intent(
                        AssembleDetailsActivity.this,
                        NewsComplainActivity.class);
                intent.putExtra("docId", articleId);
                startActivity(intent);
                return true;
            } else if (httpUrl.startsWith("report://comment")) {
                String[] urlArray = httpUrl.split("/");
                String docId = urlArray[3];
                String commId = urlArray[4];
                String replyId = null;
                if (urlArray.length >= 6) {
                    replyId = urlArray[5];
                }
                MobclickAgent.onEvent(AssembleDetailsActivity.this, "990");
                Intent intent = new Intent(
                        AssembleDetailsActivity.this,
                        NewsReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("docId", docId);
                bundle.putString("commId", commId);
                bundle.putString("replyId", replyId);
                bundle.putInt("reprotType", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (httpUrl.startsWith("app://article-gallery")) {
                String[] articleIdArray = httpUrl.split("/");
                Map<String, String> params = new HashMap<String, String>();
                String sort = "1";
                String position = "0";
                if (articleIdArray.length > 4) {
                    position = articleIdArray[4];
                }
                if (articleIdArray.length > 5) {
                    String sub = httpUrl.substring(httpUrl.indexOf(articleIdArray[5]));
                    if (sub.endsWith("/0") || !sub.endsWith("/1")) {
                        sort = "0";
                    }
                } else {
                    sort = "0";
                }
                params.put("docId", articleIdArray[3]);
                params.put("position", position);
                params.put("sort", sort);
                PicTourLauncher.openGallery(params, 3, AssembleDetailsActivity.this);
                return true;
            } else if (httpUrl.startsWith("app://article")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                MobclickAgent.onEvent(appContext, "469");
                String[] articleIdArray = httpUrl.split("/");
                // Piece 3 goes into the item through setAuthor. When there are exactly five
                // pieces, the URL-decoded piece 4 goes through setNewsId, and a decode failure
                // leaves it empty.
                if (articleIdArray.length > 3) {
                    String id = articleIdArray[3];
                    NewsItem item = new NewsItem();
                    item.setAuthor(id);
                    item.setCommentCount(1);
                    if (articleIdArray.length == 5) {
                        String titleText = "";
                        try {
                            titleText = URLDecoder.decode(articleIdArray[4]);
                        } catch (Exception e) {
                        }
                        item.setNewsId(titleText);
                    }
                    NewsNavigator.openArticle(AssembleDetailsActivity.this, item);
                }
                return true;
            } else if (httpUrl.startsWith("login")) {
                String callbackName = httpUrl.substring(httpUrl.indexOf("") + 3);
                if (!callbackName.matches("[A-Za-z_$][\\w$.]*")) {
                    return true;
                }
                jsCallbackName = callbackName;
                // Without a session, login opens with request code 1 and onActivityResult calls
                // the callback later; with a session, the callback runs now with true, the user id
                // and the session id.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLoginForResult(AssembleDetailsActivity.this, 1);
                } else {
                    String useid = UserInfoStore.getUserId();
                    String secid = UserInfoStore.getSsid();
                    String jscallback = "javascript:" + jsCallbackName + "(true,'" + useid + "','" + secid + "');";
                    mWebview.loadUrl(jscallback);
                }
                return true;
            } else if (httpUrl.startsWith("comment://")) {
                // Opens the reply panel; handleCommentLink parses the reply target and the hint
                // from the path.
                handleCommentLink(httpUrl);
                return true;
            } else if (httpUrl.startsWith("app://share/")) {
                String[] urlArray = httpUrl.split("/");
                String shareChannel = urlArray[3];
                String shareId = null;
                if (urlArray.length == 5) {
                    shareId = urlArray[4];
                }
                new ShareTask(AssembleDetailsActivity.this, articleId, shareId).execute();
            } else if (httpUrl.startsWith("")) {
                try {
                    httpUrl = URLDecoder.decode(httpUrl);
                    Intent webIntent = new Intent(AssembleDetailsActivity.this, MyWebActivity.class);
                    httpUrl = httpUrl.replace("", "");
                    httpUrl = httpUrl.replace("http//", "http://");
                    httpUrl = httpUrl.replace("https//", "https://");
                    if (!httpUrl.startsWith("http://") && !httpUrl.startsWith("https://")) {
                        httpUrl = "http://" + httpUrl;
                    }
                    webIntent.putExtra("url", httpUrl);
                    if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                        webIntent.putExtra("", shareConstructor.getNormalModel().getShareUrl());
                    }
                    webIntent.putExtra("textLength", 20);
                    startActivity(webIntent);
                    return true;
                } catch (Exception e) {
                }
            }
            if (httpUrl.startsWith("external://")) {
                try {
                    String testUrl = URLDecoder.decode(httpUrl).replace("external://", "");
                    testUrl = testUrl.replace("http//", "http://");
                    testUrl = testUrl.replace("https//", "https://");
                    if (testUrl.contains("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(testUrl);
                        intent.setDataAndType(uri, "video/* ");
                        startActivity(intent);
                    } else {
                        testUrl = testUrl.replaceFirst("width=\\d{1,4}&height=\\d{1,4}", "width=" + AppPaths.counter + "&height=" + AppPaths.maxCounter);
                        Uri uri = Uri.parse(testUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
                return true;
            }
            // Plain web links open in MyWebActivity rather than in this WebView, after one more
            // decode and separator repair.
            if (httpUrl.startsWith("http://") || httpUrl.startsWith("https://")) {
                try {
                    httpUrl = URLDecoder.decode(httpUrl);
                    Intent webIntent = new Intent(AssembleDetailsActivity.this, MyWebActivity.class);
                    String testUrl = httpUrl.replace("http//", "http://");
                    testUrl = testUrl.replace("https//", "https://");
                    webIntent.putExtra("url", testUrl);
                    if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                        webIntent.putExtra("", shareConstructor.getNormalModel().getShareUrl());
                    }
                    webIntent.putExtra("textLength", 20);
                    startActivity(webIntent);
                    return true;
                } catch (Exception e) {
                }
            }
            if (httpUrl.startsWith("toast://")) {
                // Shows the URL-decoded rest of the link as a short toast.
                String sub = httpUrl.replace("toast://", "");
                Toast.makeText(AssembleDetailsActivity.this, URLDecoder.decode(sub), Toast.LENGTH_SHORT).show();
            } else if (httpUrl.startsWith("app://newscontent/share/")) {
                String[] urlArray = httpUrl.split("/");
                if (urlArray.length >= 5) {
                    String shareChannel = urlArray[4];
                    if (!TextUtils.isEmpty(shareChannel)) {
                        shareByType(shareChannel);
                    }
                }
            } else if (httpUrl.startsWith("app://userhome/")) {
                // Piece 3 is the user id whose personal home page opens.
                String[] urlArray = httpUrl.split("/");
                if (urlArray.length >= 4) {
                    String personalId = urlArray[3];
                    PersonalMainHomeActivity.launch(AssembleDetailsActivity.this, personalId);
                }
            } else if (httpUrl.startsWith("app://zjDetailUser")) {
                String[] urlArray = httpUrl.split("/");
                if (urlArray.length >= 5) {
                    String userName = urlArray[3];
                    String userImgUrl = httpUrl.substring(httpUrl.indexOf(urlArray[4]));
                    loadTitleIcon(userName, userImgUrl);
                }
            } else if (httpUrl.startsWith("app://assemblesquare")) {
                startActivity(new Intent(AssembleDetailsActivity.this, ProductAssembleSquareActivity.class));
            } else if (httpUrl.startsWith("app://cate/")) {
                // Only records the category id for later stats; nothing is opened.
                fromDiyTypeId = httpUrl.replace("app://cate/", "");
            } else if (httpUrl.startsWith("app://zj/")) {
                // Pieces 3 and 4 become paramType and positionName for the rank screen; links with
                // fewer than five pieces are ignored.
                String[] urlArray = httpUrl.split("/");
                if (urlArray.length >= 5) {
                    String paramType = urlArray[3];
                    String positionName = urlArray[4];
                    Intent intent = new Intent(AssembleDetailsActivity.this, ProductAssembleRankGroupActivity.class);
                    intent.putExtra("positionName", positionName);
                    intent.putExtra("paramType", paramType);
                    startActivity(intent);
                }

            } else if (httpUrl.startsWith("app://zjshare/")) {
                shareArticle();
            } else if (httpUrl.startsWith("app://zjDetail/")) {
                String[] urlArray = httpUrl.split("/");
                if (urlArray.length < 5) return true;
                String threshold = urlArray[3];
                try {
                    scrollThreshold = Integer.parseInt(threshold);
                    scrollThreshold = (int) (scrollThreshold * DensityUtils.getDensity());
                } catch (Exception e) {
                }
                String readCount = urlArray[4];
                showReadCount(readCount);
            } else if (httpUrl.startsWith("app://newscontent/jumptarget/")) {
                String[] urlArray = httpUrl.split("/");
                if (urlArray.length >= 7) {
                    String articleID = urlArray[4];
                    String type = urlArray[5];
                    String articleTitle = urlArray[6];
                    String extStr = "";
                    if (urlArray.length >= 9) {
                        extStr = httpUrl.substring(httpUrl.indexOf(urlArray[8]));
                    }
                    checkWhereNews(articleID, type, articleTitle, extStr);
                }
            } else if (httpUrl.startsWith("app://topicArticleShare")) {
                String thisWendStr = httpUrl.substring(
                        httpUrl.indexOf("http://"), httpUrl.length());
                shareAsPic(thisWendStr);
            } else if (httpUrl.startsWith("zolapp://cuanji.app/")) {
                startActivity(new Intent(AssembleDetailsActivity.this, PriceAssembleConfigActivity.class));
            } else if (httpUrl.startsWith("app://product/")) {
                // Piece 3 is the product id and piece 4 the node id, each null when absent; both
                // are launched together with productPageId.
                String[] urlArray = httpUrl.split("/");
                String productid = null;
                if (urlArray.length > 3) {
                    productid = urlArray[3];
                }
                String nodeId = null;
                if (urlArray.length > 4) {
                    nodeId = urlArray[4];
                }
                ProductDetailNewActivity.launch(AssembleDetailsActivity.this, productPageId, productid, nodeId, null);
            } else if (httpUrl.startsWith("app://product-detail/")) {
                // 跳转至产品详情
                String productId = httpUrl.replace("app://product-detail/", "");
                // Accepts "id" or "id/review". Only a second piece equal to "review" sets the
                // start-review flag, and three or more pieces open nothing. Navigation goes
                // through the ARouter route /product/newDetail with a ProductPlain in the bundle.
                if (!TextUtils.isEmpty(productId)) {
                    String[] productIDs = productId.split("/");
                    if (productIDs != null && productIDs.length > 0) {
                        if (productIDs.length == 1 || productIDs.length == 2) {
                            String id = productIDs[0];
                            boolean isToReview = productIDs.length == 1 ? false : (productIDs[1].equals("review") ? true : false);
                            ProductPlain product = new ProductPlain();
                            product.setProID(id);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("intent_extra_data", product);
                            bundle.putBoolean("intent_extra_data_ismore_product", false);
                            bundle.putBoolean("intent_extra_data_start_review_page", isToReview);
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
                            MobclickAgent.onEvent(AssembleDetailsActivity.this, "wz_product_intent");
                        }
                    }
                }
            } else if (httpUrl.startsWith("app://search/")) {
                // Everything after the prefix is the default search keyword; an empty keyword
                // opens nothing.
                String key = httpUrl.replace("app://search/", "");
                if (!TextUtils.isEmpty(key)) {
                    Intent intent = new Intent(AssembleDetailsActivity.this, SearchMainActivity.class);
                    intent.putExtra("default_search_keyword", key);
                    intent.putExtra("search_from", "newsContent");
                    startActivity(intent);
                }
            }

            return true;
        }
    }

    /**
     * Maps a page channel code to a share. For "2" and "3" the first ShareHelper2 support check
     * must pass, and for "0" and "5" the installed check; a failure shows a toast and stops. "0",
     * "2", "3" and "5" map to WEICHAT_CYCLE, QQ_ZONE, QQ and WEICHAT and share at once with
     * shareConstructor. "4" skips the checks and opens the full sheet through shareArticle, and
     * any other code does nothing.
     */
    private void shareByType(String type) {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("0") || type.equals("2") || type.equals("3") || type.equals("4") || type.equals("5")) {
                if (type.equals("2") || type.equals("3")) {
                    if (!ShareHelper2.isQqSsoSupported(this)) {
                        ToastUtils.showLongToastText(this, "");
                        return;
                    }
                } else if (type.equals("0") || type.equals("5")) {
                    if (!ShareHelper2.isWeChatInstalled()) {
                        ToastUtils.showLongToastText(this, "");
                        return;
                    }
                }

                if (type.equals("0") || type.equals("2") || type.equals("3") || type.equals("5")) {
                    ShareType sharePlatform = null;
                    if (type.equals("0")) {
                        sharePlatform = ShareType.WEICHAT_CYCLE;
                    } else if (type.equals("2")) {
                        sharePlatform = ShareType.QQ_ZONE;
                    } else if (type.equals("3")) {
                        sharePlatform = ShareType.QQ;
                    } else if (type.equals("5")) {
                        sharePlatform = ShareType.WEICHAT;
                    }
                    if (sharePlatform != null) {
                        ShareLauncher.create(this)
                                .setShareConfig(shareConstructor)
                                .setPlatform(sharePlatform)
                                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                                    @Override
                                    public void start(ShareType shareType) {
                                    }

                                    @Override
                                    public void share(ShareResult shareResult) {
                                    }
                                }).shareFast();
                    }
                } else {
                    shareArticle();
                }
            }
        }
    }

    /**
     * Sets the title text and starts a circle-cropped Glide load. The drawable is set as the
     * view's background rather than its image, because updateTitleAlpha fades getBackground().
     * Exceptions thrown while starting the request are ignored.
     */
    private void loadTitleIcon(String title, String logoUrl) {
        assemble_title.setText(title);
        try {
            Glide.with(this)
                    .load(logoUrl)
                    .transform(new CircleCropTransform())
                    .into(new DrawableImageViewTarget(assemble_title_icon) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            assemble_title_icon.setBackgroundDrawable(resource);
                        }
                    });
        } catch (Exception e) {
        }


    }

    /**
     * Routes a jump-target link by type, using one intent that carries the id, title and type. "6"
     * opens the picture viewer with extStr on SDK levels above 4, "18" opens extStr in
     * MyWebActivity, "30" starts another instance of this activity, and every other type goes to
     * NewsNavigator.startNewsDetail.
     */
    private void checkWhereNews(String articleID, String type, String articleTitle, String extStr) {
        Intent intent = new Intent();
        intent.putExtra("articleID", articleID);
        intent.putExtra("articleTitle", articleTitle);
        intent.putExtra("type", type);
        if (type.equals("6")) {
            // 图集文章
            if (Integer.valueOf(android.os.Build.VERSION.SDK) > 4) {
                PicTourLauncher.openArticlePics(articleID, articleTitle, extStr, "1", this);
            }
        } else if (type.equals("18")) {
            // 网页
            intent.setClass(this, MyWebActivity.class);
            intent.putExtra("url", extStr);
            intent.putExtra("textLength", 20);
            startActivity(intent);
        } else if (type.equals("30")) {
            intent.setClass(this, AssembleDetailsActivity.class);
            intent.putExtra("sourcePage", "");
            startActivity(intent);
        } else {
            NewsNavigator.startNewsDetail(AssembleDetailsActivity.this, intent, type);
        }


    }

    /**
     * Shows a page-supplied read count. Above 9999 it is divided by 10000 (12345 gives "1.2"),
     * above 999 by 1000 (1500 gives "1.5"), and otherwise the count is shown as is. An empty count
     * changes nothing. A non-numeric one makes the label visible but leaves its text unchanged.
     */
    private void showReadCount(String readCount) {
        if (!TextUtils.isEmpty(readCount)) {
            criticalNum.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("#.0");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Rounding down keeps 19999 at "1.9" instead of rounding it up to "2.0".
                df.setRoundingMode(RoundingMode.DOWN);
            }
            try {
                if (Integer.valueOf(readCount) > 9999) {
                    String floatNum = df.format(Integer.valueOf(readCount) / 10000.f);
                    criticalNum.setText(floatNum + "");
                } else if (Integer.valueOf(readCount) > 999) {
                    String floatNum = df.format(Integer.valueOf(readCount) / 1000.f);
                    criticalNum.setText(floatNum + "");
                } else {
                    criticalNum.setText(readCount);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reports the milliseconds since the last onResume as the stay time, with the source page and
     * article id. It is called from onPause, so each resume-to-pause span is reported once.
     */
    private void sendPageViewStat() {
        long closeTime = System.currentTimeMillis() - opemTime;
        String fromPage = sourcePage;
        if (null == sourcePage) {
            fromPage = "";
        }

        PageViewStats.sendContentPageView(this, PageViewStats.buildPageViewParams("", fromPage, articleId, UserInfoStore.getUserId(),
                "", closeTime + ""));
    }

    /**
     * mWebSettings is assigned first because setUserAgent reads it; the two clients are attached
     * after the settings.
     */
    private void setupWebView() {
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        setUserAgent();
        mWebSettings.setJavaScriptEnabled(true);
        // Before KitKat image loading is deferred, and onPageFinished turns it on once the text is
        // in.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mWebview.getSettings().setLoadsImagesAutomatically(true);
        else
            mWebview.getSettings().setLoadsImagesAutomatically(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets some http content load inside https
            // pages.
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebViewUtils.removeWebViewJsInterfaces(mWebview);
        mWebview.setWebChromeClient(new MyWebChromeClient());
        mWebview.setWebViewClient(new MyWebviewClient());
        mWebSettings.setCacheMode(WebSettings.LOAD_NORMAL);
        // Each touch on the page first hides the keyboard. The event then goes to a gesture
        // detector, whose result becomes the touch listener's return value.
        final GestureDetector gestureDetector = new GestureDetector(this, new TouchGestureListener());
        mWebview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = getCurrentFocus();
                if (inputMethodManager != null && view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return gestureDetector.onTouchEvent(event);

            }
        });

    }

    /**
     * Keeps the default scroll handling and returns false from onDoubleTap, so double taps are not
     * consumed here.
     */
    @SuppressLint("NewApi")
    class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }
    }

    /**
     * Wires listeners on views found in initListener, so it can only run after that method.
     */
    @Override
    public void initData() {
        // Limits the reply to 500 characters and shows the given message when the limit is
        // reached.
        LengthLimitWatcher watcher = new LengthLimitWatcher(this, replyText, 500, "评论已达到上限500字");
        replyText.addTextChangedListener(watcher);
        findViewById(R.id.assemble_back).setOnClickListener(this);
        showReText.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // A click on the reply panel's container leaves reply mode.
        replyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideReplyPanel();
            }
        });
        replyBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitReply();
            }
        });
        // When the keyboard closes while the panel is open, the panel is hidden in a posted
        // runnable rather than inside the layout callback.
        rootLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {

            @Override
            public void onSoftInputChanged(boolean isOpen) {
                if (!isOpen) {
                    if (isReplyMode) {
                        // 软键盘刚刚隐藏，并且当前的评论框在显示状态就让评论框也要消失
                        rootLayout.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                hideReplyPanelAfterKeyboard();
                            }
                        }, 0);
                    }
                }
            }
        });
        // Each vertical scroll offset goes to updateTitleAlpha for the fading compact title.
        mWebview.setOnScrollChangedCallback(new NestedScrollWebView.ScrollChangedCallback() {
            @Override
            public void onScrollChanged2(int l, int t) {
                updateTitleAlpha(t);
            }
        });
    }

    /**
     * Below scrollThreshold the title and icon are hidden. At or past it they show with an alpha
     * that starts at 25 and rises by one per pixel, capped at 255. With the default 300, scrollY
     * 400 gives 125 and any scrollY of 530 or more gives 255. mutate() keeps the alpha change from
     * reaching other users of the same drawable.
     */
    private void updateTitleAlpha(int scrollY) {
        if (scrollY >= scrollThreshold) {
            assemble_title_icon.setVisibility(View.VISIBLE);
            assemble_title.setVisibility(View.VISIBLE);
            int start = 25;
            int alpha = scrollY - scrollThreshold + start;
            if (alpha >= 255) {
                alpha = 255;
            }
            Drawable mDrawable = assemble_title_icon.getBackground();
            if (mDrawable != null) {
                mDrawable.mutate().setAlpha(alpha);
            }
            assemble_title.setTextColor(Color.argb(alpha, 51, 51, 51));
        } else {
            assemble_title_icon.setVisibility(View.GONE);
            assemble_title.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the detail URL off the main thread and hands it to loadUrlOnUi. The result is also
     * returned, but onPostExecute adds nothing.
     */
    class LoadUrlTask extends AsyncTask<Void, Void, String> {
        String loadedUrl;

        @Override
        protected String doInBackground(Void... params) {
            loadedUrl = ProductUrls.buildZjDetailUrl(articleId);
            if (isMyAssemble) {
                loadedUrl += "&myassemble=1";
            }
            if (fromXiaomi) {
                loadedUrl += "&whereFrom=XiaoMi";
            }
            if (loadedUrl != null) {
                loadUrlOnUi(loadedUrl);
            }
            return loadedUrl;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

    }

    /**
     * WebView calls must run on the main thread, so the load is posted there. It is skipped when
     * the activity is finishing, and pageUrl is recorded for shareArticle.
     */
    private void loadUrlOnUi(final String url) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                pageUrl = url;
                mWebview.loadUrl(pageUrl);
            }
        });
    }

    /**
     * Cancels a previous task that is still marked running before starting a new one, so only the
     * latest task stays live. A URL that an older task has already posted to the UI thread still
     * loads.
     */
    public void startLoadTask() {
        if (loadTask == null) {
            loadTask = new LoadUrlTask();
        } else {
            if (!loadTask.isCancelled()) {
                loadTask.cancel(true);
            }
            loadTask = null;
            loadTask = new LoadUrlTask();
        }
        loadTask.execute();
    }

    LoadUrlTask loadTask;
    /**
     * Set from piece 1 of a comment link and returned by getArticleId. Whether it is empty decides
     * if a posted comment counts as a reply.
     */
    private String replyToName;

    private void handleCommentLink(String httpUrl) {

        String detailHttpUrl = httpUrl.substring(10);
        String[] urlArray = detailHttpUrl.split("/");
        String hint = null;
        if (urlArray != null && urlArray.length > 0) {
            for (int i = 0; i < urlArray.length; i++) {
                if (i == 1) {
                    replyToName = urlArray[i];
                } else if (i == 3) {
                    hint = urlArray[i];
                    try {
                        hint = URLDecoder.decode(hint, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (hint != null && hint.startsWith("hint:")) {
            replyText.setHint(hint.replace("hint:", ""));
        } else {
            replyText.setHint("优质评论还有机会获得勋章~");
        }
        showReplyPanel();
    }

    /**
     * Enters reply mode and focuses the field. The keyboard is requested 100 ms later through
     * handler, so the panel is visible and focused before showSoftInput runs.
     */
    private void showReplyPanel() {
        isReplyMode = true;
        setStatusBarColor(Color.parseColor(""));
        replyView.setVisibility(View.VISIBLE);
        replyText.requestFocus();
        replyText.setHint("优质评论还有机会获得勋章~");
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(replyText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100L);
    }

    /**
     * isSubmitting blocks repeat taps until closeProgressDialog clears it. The request goes ahead
     * only when the presenter's isCollected() is true. Without a login it opens login with request
     * code 1 and clears the flag; otherwise it calls requestDeleteAssemble() and sends a "submit"
     * stat.
     */
    private void submitReply() {
        if (isSubmitting == false) {
            if (presenter != null && presenter.isCollected()) {
                isSubmitting = true;
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLoginForResult(AssembleDetailsActivity.this, 1);
                    isSubmitting = false;
                    return;
                }
                if (presenter != null) {
                    presenter.requestDeleteAssemble();
                    sendStat("submit");
                }
            }
        }
    }

    /**
     * Presenter callback: it clears the busy flag set in toggleCollect, stores the outcome, swaps
     * the button icon, shows any message and posts the state on EventBus.
     */
    @Override
    public void onCollectResult(boolean success, String msg) {
        isFavoriteBusy = false;
        this.isCollected = success;
        if (success) {
            collectButton.setBackgroundResource(R.drawable.icon_articl_cuanji_collect);
        } else {
            collectButton.setBackgroundResource(R.drawable.icon_articl_cuanji_un_collect);
        }
        if (!TextUtils.isEmpty(msg)) {
            showCollectError(msg);
        }
        postCollectEvent();
    }

    /**
     * Lets other screens, such as a bottom reply bar, mirror the current favorite state.
     */
    private void postCollectEvent() {
        EventBus.getDefault().post(new BottomReplyCollectEvent(isCollected));
    }

    /**
     * Starts the page load, then asks the presenter for its data and the favorite state; the
     * presenter calls are skipped when it is null.
     */
    @Override
    public void loadData3() {
        startLoadTask();
        if (null != presenter) {
            presenter.requestSendReply();
            refreshCollectState();
        }
    }

    /**
     * With no session the state is set to not favorited without any request, and the button icon
     * is not changed here. Otherwise the presenter answers through onCollectResult.
     */
    private void refreshCollectState() {
        if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
            this.isCollected = false;
            return;
        }
        if (presenter != null) {
            presenter.requestCollectStatus();
        }
    }

    @Override
    public void showCollectError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }



    /**
     * Dispatches taps from the views registered in initData. Each analytics event is sent before
     * its action.
     */
    @Override
    public synchronized void onClick(View view) {
        switch (view.getId()) {
            case R.id.assemble_back:
            case R.id.back:
                super.buttonKeyBack();
                finish();
                break;
            case R.id.head:
                mWebview.scrollTo(0, 0);
                break;
            case R.id.articleMore:
                MobclickAgent.onEvent(appContext, "448");
                onCollectClick();
                break;
            case R.id.articleShareBtn:
                MobclickAgent.onEvent(this, "chanpinku_monicuanji_DIYcuanjidan_sharecard", "chanpinku_monicuanji_DIYcuanjidan_sharecard_normal");
                shareArticle();
                break;
            case R.id.articleMoreBtn:
                scrollToComments();
                break;
            case R.id.showReText:
                MobclickAgent.onEvent(this, "chanpinku_monicuanji_DIYcuanjidan_Comment");
                showReplyPanel();
                sendStat("comment");
                break;
            case R.id.button_menu:
                MobclickAgent.onEvent(this, "chanpinku_monicuanji_DIYcuanjidan_menu");
                showMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the page to scroll to its comment section, using evaluateJavascript above API 18 and a
     * javascript: URL below.
     */
    private void scrollToComments() {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mWebview.evaluateJavascript("javascript:scrollToCommentSection()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } else {
            mWebview.loadUrl("javascript:scrollToCommentSection()");
        }

    }

    /**
     * EventBus delivers on the main thread; ThemeHelper applies night mode to this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickMode(BottomReplyModeEvent event) {
        ThemeHelper.applyNightMode(this);
    }

    /**
     * Ignored once the activity is finishing; otherwise the event's font size goes to the page's
     * setFontSize.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickSetFontSize(final BottomReplyFontEvent event) {
        if (isFinishing()) {
            return;
        }

        // ThreadMode.MAIN already delivers on the main thread, so runOnUiThread runs the block at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mWebview.evaluateJavascript("javascript:setFontSize(" + event.getFontSize() + ");", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    mWebview.loadUrl("javascript:setFontSize(" + event.getFontSize() + ");");
                }
            }
        });
    }

    /**
     * Analytics report for removing a favorite, with productPageId in both product slots plus the
     * article id and user id.
     */
    private void uncollectAssemble(Context context) {
        String productId = productPageId;
        ContentFavoriteEvents.reportContentUnfavorite(context, ContentFavoriteEvents.buildContentUnfavoriteParams(productId, productId, articleId, "", UserInfoStore.getUserId()));
    }

    /**
     * Analytics report for adding a favorite, with the same arguments as uncollectAssemble.
     */
    private void collectAssemble(Context context) {
        String productId = productPageId;
        ContentFavoriteEvents.reportContentFavorite(context, ContentFavoriteEvents.buildContentFavoriteParams(productId, productId, articleId, "", UserInfoStore.getUserId()));
    }

    private View collectButton;
    private View shareButton;

    /**
     * isFavoriteBusy drops taps while a request is pending. The presenter gets the current
     * isCollected and collectId. Because isCollected changes only in onCollectResult, the report
     * below uses the value from before the request: collectAssemble when it was true,
     * uncollectAssemble when it was false.
     */
    private void toggleCollect() {
        if (presenter == null) {
            return;
        }

        if (isFavoriteBusy) {
            return;
        }

        isFavoriteBusy = true;

        presenter.handleCollectResult(isCollected, collectId);

        sendStat("favorite");
        if (isCollected) {
            collectAssemble(this);
        } else {
            uncollectAssemble(this);
        }
    }

    /**
     * A null platform makes checkNotNull throw, so the report is skipped and only the stack trace
     * is logged.
     */
    private void shareStat(SHARE_MEDIA platform, String statAction, String statName) {
        try {
            ShareChecks.checkNotNull(platform);
            ShareHelper2.reportShare(platform.name(), statAction, statName, articleId);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    private void sendCloseBroadcast() {
        Intent broadIntent = new Intent("action:close");
        sendBroadcast(broadIntent);
    }

    /**
     * 分享
     */
    private void shareArticle() {
        if (isFinishing() || ShareChecks.isNull(shareConstructor) || (!ShareChecks.isNull(shareConstructor)
                && ShareChecks.isNull(shareConstructor.getNormalModel()))) {
            Toast.makeText(getApplicationContext(),
                    R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        final String title = shareConstructor.getNormalModel().getTitle();
        final String iconUrl = shareConstructor.getNormalModel().getImageUrl();
        final String shareUrl = shareConstructor.getNormalModel().getShareUrl();
        final String desc = shareConstructor.getNormalModel().getDescription();


        // The "share" stat is sent before the field check below, so it is recorded even when that
        // check refuses the share.
        sendStat("share");

        // One-element arrays let the anonymous listeners below write back the chosen mode and
        // platform, since captured locals must be effectively final. The platform stays WEICHAT
        // until start() runs.
        final ShareMode[] normalShareModel = new ShareMode[1];
        final ShareType[] sharePlatform = {ShareType.WEICHAT};
        if ((!isFinishing() && (TextUtils.isEmpty(desc) || TextUtils.isEmpty(title))) || TextUtils.isEmpty(shareUrl)
                || TextUtils.isEmpty(iconUrl)) {
            Toast.makeText(getApplicationContext(), R.string.um_share_toast,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // With the copy-url setting on, the loaded page URL replaces the share URL. This
            // changes the stored model, so later shares use it too.
            if (SettingsFlags.getInstance().isCopyUrl()) {
                if (shareConstructor != null && shareConstructor.getNormalModel() != null && !TextUtils.isEmpty(pageUrl)) {
                    shareConstructor.getNormalModel().setShareUrl(pageUrl);
                }
            }
        } catch (Exception e) {
        }

        ShareLauncher.create(this)
                .setShareConfig(shareConstructor)
                .setAdvanceModeSetter(new ShareModeListener() {

                    @Override
                    public void shareMode(ShareMode shareMode) {
                        if (shareMode == ShareMode.NORMAL) {
                            MobclickAgent.onEvent(AssembleDetailsActivity.this, "chanpinku_monicuanji_DIYcuanjidan_sharecard",
                                    "chanpinku_monicuanji_DIYcuanjidan_sharecard_normal");
                        } else if (shareMode == ShareMode.ADVANCE_ONLY_IMG) {
                            MobclickAgent.onEvent(AssembleDetailsActivity.this, "chanpinku_monicuanji_DIYcuanjidan_sharecard",
                                    "chanpinku_monicuanji_DIYcuanjidan_sharecard_advanced");
                        }
                    }
                }).setNormalModeSetter(new ShareModeListener() {
            @Override
            public void shareMode(ShareMode shareMode) {
                normalShareModel[0] = shareMode;
            }
        }).setShareListener(new ShareListener<ShareType, ShareResult>() {
            @Override
            public void start(ShareType shareType) {
                sharePlatform[0] = shareType;
                shareStat(ShareHelper2.getSharePlatform(shareType), "share_click", desc);
            }

            @Override
            public void share(ShareResult shareResult) {
                // On success it starts a reward task when there is a session and an article,
                // records a share stat and reports a click for the result's platform.
                if (shareResult == ShareResult.SUCCESS) {
                    if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !TextUtils.isEmpty(articleId)) {
                        new TaskRewardTask(AssembleDetailsActivity.this, UserInfoStore
                                .getSsid(), "shareArticle").execute();
                    }
                    ArticleStatHelper
                            .record(AssembleDetailsActivity.this, ArticleStatHelper.SHARE_ARTICLE, articleId);
                    shareStat(ShareHelper2.getSharePlatform(shareResult.getShareType()), "share_click", desc);
                }

                // Shows the outcome to the user; the report block below needs a non-null result.
                ShareResultNotifier.showShareResult(shareResult);
                if (shareResult != null) {
                    String channelStr = "";
                    if (shareResult.getShareType() != null) {
                        channelStr = ShareEvents.getShareChannelName(shareResult.getShareType());
                    }
                    ZOLFromEvent shareFromEvent = DiyDetailEvents.diyPublishFromEvent("share_platform").setChannel(channelStr).setStartTime(resumeTime).build();
                    ZolEventReporter.sendFromToEventWithExtra(shareFromEvent, null, appendStatParams(buildStatParams()));

                    String img_url = "";
                    if (normalShareModel[0] == ShareMode.ADVANCE_ONLY_IMG) {
                        img_url = "";
                    }
                    // The platform is the one captured in start(), not the one from the result.
                    ContentShareEvents.reportShare(AssembleDetailsActivity.this, productPageId, productPageId, articleId, img_url, sharePlatform[0], "");
                }
            }
        }).shareByConfig();
    }

    /**
     * Puts an image advance model for the URL into imageShareConstructor, creating it on first
     * use, then starts an advanced share with shareConstructor. A ShareException from missing
     * share data is logged. The page's onSharAsPicSuccess runs afterwards in every case, even for
     * an empty URL or a failed check.
     */
    private void shareAsPic(final String url) {
        String src_url = url;
        if (!TextUtils.isEmpty(src_url) && !TextUtils.isEmpty(src_url)) {
            try {
                ShareChecks.checkNotNull(shareConstructor);
                ShareChecks.checkNotNull(shareConstructor.getNormalModel());

                if (null == imageShareConstructor) {
                    imageShareConstructor = new ShareConstructor<>();
                }
                HttpImageAdvanceShareModel model = new HttpImageAdvanceShareModel(src_url);
                imageShareConstructor.setAdvanceModel(model);

                ShareLauncher.create(this)
                        .setShareConfig(shareConstructor)
                        .setAdvanceSwitch(true)
                        .shareAdvancedNow();

            } catch (ShareException e) {
                e.printStackTrace();
            }
        }


        evaluateScript("javascript:onSharAsPicSuccess()");

    }

    /**
     * Runs a script in the page and does nothing without a WebView or for empty input. API levels
     * above 18 use evaluateJavascript, and older ones a javascript: URL.
     */
    private void evaluateScript(String js) {
        if (mWebview == null) {
            return;
        }

        if (TextUtils.isEmpty(js)) {
            return;
        }

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mWebview.evaluateJavascript(js, new ValueCallback<String>() {


                @Override
                public void onReceiveValue(String value) {

                }
            });
        } else {
            mWebview.loadUrl(js);
        }
    }

    /**
     * Sends a detail from-event with the given code, the resume time and the stat params. The
     * codes used here are submit, favorite, share, comment and delete.
     */
    private void sendStat(String statCode) {
        ZOLFromEvent shareFromEvent = DiyDetailEvents.diyPublishFromEvent(statCode).setStartTime(resumeTime).build();
        ZolEventReporter.sendFromToEventWithExtra(shareFromEvent, null, appendStatParams(buildStatParams()));
    }

    private ImageView moreButton;

    /**
     * Needs share data (canShare). The favorite item's icon follows isCollected, DELETE is added
     * only for the user's own assemble, and EDIT is added in both cases. The share targets come
     * from the normal and applet models.
     */
    private void showMenu() {
        if (!canShare()) return;
        ArrayList<MenuItem> menuItems = new ArrayList<>();

        MenuItem collectItem = new MenuItem(isCollected ? R.drawable.icon_menu_collect : R.drawable.icon_menu_un_collect, "", MenuType.COLLECT);
        menuItems.add(collectItem);
        if (isMyAssemble) {
            MenuItem deleteItem = new MenuItem(R.drawable.icon_menu_no_picture_mode, "", MenuType.DELETE);
            menuItems.add(deleteItem);

            MenuItem fontSizeItem = new MenuItem(R.drawable.icon_menu_font_size, "", MenuType.EDIT);
            menuItems.add(fontSizeItem);
        } else {
            MenuItem fontSizeItem = new MenuItem(R.drawable.icon_menu_font_size, "", MenuType.EDIT);
            menuItems.add(fontSizeItem);
        }


        MenuShareLauncher.create(this)
                .setShareData(shareConstructor.getNormalModel(), shareConstructor.getAppletModel())
                .setMenuItems(menuItems)
                .setMenuCallback(new ValueCallback2<MenuType>() {
                    @Override
                    public void accept(MenuType type) {
                        // COLLECT goes through the login-checked onCollectClick. EDIT opens
                        // PriceAssembleEditActicity with articleId as mainId and reports a
                        // navigate event. DELETE calls requestShareInfo(articleId) only when the
                        // presenter exists.
                        if (type == MenuType.COLLECT) {
                            onCollectClick();
                            MobclickAgent.onEvent(AssembleDetailsActivity.this, "chanpinku_monicuanji_DIYcuanjidan_menu_fuction", "chanpinku_monicuanji_DIYcuanjidan_menu_fuction_favorite");
                        } else if (type == MenuType.EDIT) {
                            Intent intent = new Intent(AssembleDetailsActivity.this, PriceAssembleEditActicity.class);
                            intent.putExtra("mainId", articleId);
                            MobclickAgent.onEvent(AssembleDetailsActivity.this, "chanpinku_monicuanji_DIYcuanjidan_menu_fuction", "chanpinku_monicuanji_DIYcuanjidan_menu_fuction_edit");
                            startActivity(intent);

                            try {
                                ZOLFromEvent fromEvent = DiyDetailEvents.diyPublishFromEvent("edit").setAction("navigate").setStartTime(resumeTime).build();
                                ZOLToEvent toEvent = DiyListEvents.diyListToEvent();
                                ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, appendStatParams(buildStatParams()));
                            } catch (Exception e) {
                            }
                        } else if (type == MenuType.DELETE) {
                            if (presenter != null) {
                                presenter.requestShareInfo(articleId);
                                sendStat("delete");
                                MobclickAgent.onEvent(AssembleDetailsActivity.this, "chanpinku_monicuanji_DIYcuanjidan_menu_fuction", "chanpinku_monicuanji_DIYcuanjidan_menu_fuction_delete");
                            }
                        }
                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        // A successful link copy shows a clipboard toast, the system share sheet
                        // shows nothing, and every other result shows a generic toast.
                        if (shareResult == ShareResult.SUCCESS && shareResult.getShareType() == ShareType.COPY_URL) {
                            ToastUtils.showToastText(AssembleDetailsActivity.this, "已复制到剪切板", Toast.LENGTH_SHORT);
                        } else {
                            if (shareResult.getShareType() == ShareType.SYS_SHARE) {
                                return;
                            }
                            ToastUtils.showToastText(AssembleDetailsActivity.this, "" + (shareResult == ShareResult.SUCCESS ? "" : ""), Toast.LENGTH_SHORT);
                        }
                    }


                }).launch();
    }

    /**
     * Resumes the WebView and restarts the stay timer that sendPageViewStat reads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mWebview.onResume();
        opemTime = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Presenter callback that closes this screen and posts UpdateMyAssembleList so listeners can
     * refresh.
     */
    @Override
    public void dismissReplyDialog() {
        finish();
        EventBus.getDefault().post(new UpdateMyAssembleList());
    }

    /**
     * Clears the WebView cache, disk files included, before the activity finishes.
     */
    @Override
    public void finish() {
        mWebview.clearCache(true);
        super.finish();
    }

    /**
     * Back first closes an open reply panel and consumes the key; otherwise the default handling
     * applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (replyView.getVisibility() == View.VISIBLE) {
                hideReplyPanel();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code 1, from a login link or submitReply, calls the page callback with true plus the
     * user and session ids, or with false and empty values when login did not happen. Request code
     * 24, from favoriting, only refreshes the state after a login. Any other code refreshes the
     * state and calls the callback with true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        int apiLevel = android.os.Build.VERSION.SDK_INT;
        if (requestCode == 1) {

            if (LoginHelper.isLoggedIn()) {
                refreshCollectState();
                String useid = UserInfoStore.getUserId();
                String secid = UserInfoStore.getSsid();
                if (apiLevel > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mWebview.evaluateJavascript("javascript:" + jsCallbackName + "(true,'" + useid + "','" + secid + "');", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    mWebview.loadUrl("javascript:" + jsCallbackName + "(true,'" + useid + "','" + secid + "');");
                }
            } else {
                if (apiLevel > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mWebview.evaluateJavascript("javascript:" + jsCallbackName + "(false,'','');", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    mWebview.loadUrl("javascript:" + jsCallbackName + "(false,'','');");
                }
            }
        } else if (requestCode == 24) {
            if (LoginHelper.isLoggedIn()) {
                refreshCollectState();
            }
        } else {

            refreshCollectState();
            String useid = UserInfoStore.getUserId();
            String secid = UserInfoStore.getSsid();
            if (apiLevel > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mWebview.evaluateJavascript("javascript:" + jsCallbackName + "(true,'" + useid + "','" + secid + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            } else {
                mWebview.loadUrl("javascript:" + jsCallbackName + "(true,'" + useid + "','" + secid + "')");
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Each time the activity pauses it pauses the WebView, reports a close event and sends the
     * stay duration.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mWebview.onPause();
        ZolEventReporter.sendFromToEventWithExtra(DiyDetailEvents.diyPublishFromEvent("back").setType("click").setAction("close").setStartTime(resumeTime).build(),
                null, appendStatParams(buildStatParams()));
        sendPageViewStat();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Unregisters from EventBus, as registered in initView, and stops any page load before the
     * base teardown.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mWebview.stopLoading();
        super.onDestroy();
    }

    /**
     * Creates a cancelable wait dialog only when none is showing, so repeated calls don't stack
     * dialogs; window errors are logged.
     */
    @Override
    public void showProgressDialog() {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(this, null, getString(R.string.wait));
                progressDialog.setCancelable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also ends a submission: it clears isSubmitting and hides the reply panel, even when no
     * dialog exists.
     */
    @Override
    public void closeProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
        }
        isSubmitting = false;
        hideReplyPanel();
    }

    /**
     * Stores the share data even when it won't be used now. The sheet opens automatically only
     * with a normal model and a non-empty extraParam, after the share title has become pageTitle.
     */
    @Override
    public void showShareDialog(ShareConstructor shareConstructor) {
        this.shareConstructor = shareConstructor;
        if (shareConstructor == null || shareConstructor.getNormalModel() == null || TextUtils.isEmpty(extraParam))
            return;
        this.pageTitle = this.shareConstructor.getNormalModel().getTitle();
        shareArticle();
    }

    /**
     * Keeps the presenter's value in collectId, which toggleCollect passes back later.
     */
    @Override
    public void showShareUrl(String shareUrl) {
        this.collectId = shareUrl;
    }

    /**
     * The id reported by this view is articleId.
     */
    @Override
    public String getShareId() {
        return articleId;
    }

    /**
     * Returns replyToName rather than articleId.
     */
    @Override
    public String getArticleId() {
        return replyToName;
    }

    /**
     * Current text of the reply field.
     */
    @Override
    public String getReplyContent() {
        return replyText.getText().toString();
    }

    /**
     * Handles a comment post result map. A null or empty map shows a failure toast and stops. A
     * detail entry is shown as a toast, then the progress dialog closes. On status "0" the field
     * is cleared; with non-blank content the page reloads its comments and reward and stat records
     * are made, returning before the comment report. Other statuses report a failure with the
     * detail text.
     */
    @Override
    public void onShareInfo(Map map, String content) {
        if (map == null || map.size() == 0) {
            showCollectError("抱歉，回复不成功");
            return;
        }
        if (map.containsKey("detail")) {
            showCollectError((String) map.get("detail"));
        }
        closeProgressDialog();
        Map commentParams = null;
        if (map.get("").equals("0")) {
            commentParams = CommentEvents.buildCommentParams("", "", getShareId(),
                    TextUtils.isEmpty(replyToName) ? "" : "回复他人评论", true, "");
            replyText.setText("");
            if (content != null && content.trim() != "" && !content.trim().equals("")) {
                // Escaping keeps quotes or backslashes in the comment from breaking the
                // single-quoted JavaScript string.
                String escaped = JsEscapeUtils.escape(content);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mWebview.evaluateJavascript("javascript:reloadComments('" + escaped + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    mWebview.loadUrl("javascript:reloadComments('" + escaped + "')");
                }
                if (!TextUtils.isEmpty(articleId)) {
                    new TaskRewardTask(getApplication(), UserInfoStore.getSsid(), "comArticle", articleId).execute();
                    // An empty replyToName counts as a new comment, otherwise as a reply to
                    // another comment.
                    if (TextUtils.isEmpty(replyToName)) {
                        ArticleStatHelper.record(this, ArticleStatHelper.COMMENT_ARTICLE, articleId);
                    } else {
                        ArticleStatHelper.record(this, ArticleStatHelper.REPLY_COMMENT, articleId);
                    }
                }
                return;
            }
        } else {
            try {
                commentParams = CommentEvents.buildCommentParams("", "", getShareId(),
                        TextUtils.isEmpty(replyToName) ? "" : "回复他人评论", false, (String) map.get("detail"));
            } catch (Exception e) {
            }
        }
        // Reached on failure or on success with blank content; the params are null if building
        // them threw.
        CommentEvents.reportComment(this, commentParams);
    }

}
