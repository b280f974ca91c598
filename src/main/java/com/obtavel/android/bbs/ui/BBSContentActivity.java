/*
 * Displays one forum thread as a server-rendered page in a WebView, one page at a time. The paging
 * buttons, the seek bar, the owner-only filter and the page's own load-more links all change
 * currentPage or ownerFilter and then call loadPage, which rebuilds the page URL. LoadPageTask
 * fetches thread metadata (page count, author, post date) in the background, and the page reports
 * back through custom URL schemes caught in shouldOverrideUrlLoading and through a JavaScript
 * bridge. Reply, favourite and sign-up start a login for a request code when the user is logged
 * out, and resume in onActivityResult. Favourite state, comment count and share data are fetched
 * asynchronously in onCreate, and bottom-bar clicks arrive as EventBus events while the activity
 * is registered.
 */
package com.obtavel.android.bbs.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.bottomreply.BottomReplyCollectEvent;
import com.obtavel.android.model.bottomreply.BottomReplyFontEvent;
import com.obtavel.android.model.bottomreply.BottomReplyModeEvent;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.push.ZOLGTIntentService;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsReportActivity;
import com.obtavel.android.renew.news.ui.NewsSettingDialog2;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.bbs.BbsEvents;
import com.obtavel.android.statistics.bbs.PostDetailEvents;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.view.BottomReplyView;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads two sets of ids from its extras. launch() supplies new-style ids with fromType "new",
 * while openBbsLink and other callers supply only bbs/boardid/bookid. loadPage picks the URL form
 * from fromType, but comment count, favourites, sharing, reporting and deletion always use the
 * bbs/boardid/bookid set.
 */
@SuppressLint({"ResourceAsColor", "NewApi"})
public class BBSContentActivity extends ZHActivity implements View.OnClickListener {

    // Request code for the reply editor. Any RESULT_OK coming back, whatever its request code,
    // reloads metadata and then jumps to the last page.
    public static final int REQUEST_REPLY = 1;
    public static final int REQUEST_LOGIN_PRAISE = 10;
    public static final int REQUEST_LOGIN_REPORT = 20;

    // Does nothing when either argument is null. The ids are written twice: as plain extras under
    // the keys onCreate reads into bbsType/boardId/bookId, and in a bundle under new-style keys.
    // Because fromType is set to "new", loadPage builds the URL from newBoardId/newBookId/bbsId.
    public static void launch(Context context, BBSPostItem bbsPostItem) {
        if (context == null || bbsPostItem == null) {
            return;
        }
        Intent intent = new Intent(context, BBSContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", bbsPostItem.getTitle());
        bundle.putString("newBoardId", bbsPostItem.getBoardId());
        bundle.putString("newBookId", bbsPostItem.getBookId());
        bundle.putString("bbsId", bbsPostItem.getBbsId());
        bundle.putString("fromType", "new");
        intent.putExtra("boardid", bbsPostItem.getBoardId());
        intent.putExtra("bookid", bbsPostItem.getBookId());
        intent.putExtra("wdate", bbsPostItem.getPosted_time());
        intent.putExtra("bbs", bbsPostItem.getBbsName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private String pageTitle;
    private String pendingReplyUrl;
    private View showReplyView;
    private Button articleMoreButton;
    private TextView toastView;
    private Button lastPageButton;
    private Button nextPageButton;
    private TextView pageNumberText;
    private LinearLayout selectLayout;
    private TextView criticalNumText;
    private RelativeLayout selectOwnerLayout;
    private ImageView articleMoreIcon;
    private TextView ownerSelectText;
    private TextView replyCountText;
    private WebView webView;
    private WebSettings webSettings;
    private ProgressDialog progressDialog;
    private SharedPreferences loginPreferences;
    private SharedPreferences settingsPreferences;

    // Text size level read from the "Settings" preferences key "web_text_size", defaulting to 2.
    // It is sent as fontSize in every page URL.
    private int webTextSize;

    // /////////////////////////////////网络链接参数

    /**
     * 当前页码
     */
    private int currentPage = 1;

    /**
     * 总页码
     */
    private int pageCount = 1;

    /**
     * 是否是楼主
     */
    private int ownerFilter = 0;
    /**
     * 是否是从通知进入
     */
    private boolean fromNotification = false;
    /**
     * 页面主题
     */
    private String title;
    /**
     * 作者
     */
    private String author;
    /**
     * bbs类型
     */
    private String bbsType;
    /**
     * bbs的boardId
     */
    private String boardId;
    /**
     * bbs的bookId
     */
    private String bookId;
    /**
     * 发表时间
     */
    private String postDate;
    /**
     * 白条加载的页面是否广告链接
     */
    private boolean isAd;
    // The new-style ids and bbsId are used only when fromType is non-empty, which is the launch()
    // path.
    private String newBookId;
    private String newBoardId;
    private String activityId;
    private String bbsId;
    private String fromType;
    private int favoriteState = 0;// 未收藏状态 1为已收藏 0 为未收藏
    private ProgressBar progressBar;
    private FavoriteTask favoriteTask;
    private RelativeLayout headLayout;
    private SeekBar seekBar;
    // Seek bar units per page, set in LoadPageTask.onPostExecute. It divides the seek bar progress
    // to get a page number.
    private int step = 1;
    private String pageUrl;
    // Set on every loadPage call. When true, onPageFinished and closeProgressDialog scroll the
    // WebView to the bottom of the content.
    private boolean toBottom = false;
    private BottomReplyView bottomReplyView;

    private boolean fromActivity = false;

    // Shared by the delete confirmation and the delete-loading dialog. DeleteTask.onPreExecute
    // replaces the confirmation with the loading dialog, which onPostExecute dismisses.
    private PostDialog2 promptDialog;

    private int fontLevel = 1;

    // Stays null until the share request in loadShareConstructor answers. Until then the share
    // button only shows a toast.
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;

    /**
     * 初始化界面
     */
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {// 初始化
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_page2);

        // Must run first: it sets app, which attachSwipeBack uses below, and registers for the
        // bottom-bar EventBus events.
        initSettings();

        initHeaderViews();
        initViews();
        initWebView();

        // settingsPreferences has to be assigned before loadPage, which reads "pic_size" from it.
        loginPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        settingsPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);

        // pageCount is still 1 here, so the maximum is 0 until LoadPageTask reports the real page
        // count.
        seekBar.setMax((pageCount - 1) * step);
        Intent intent = getIntent();
        fromNotification = intent.getBooleanExtra("isFromNotification", false);
        String taskId = intent.getStringExtra(ZOLGTIntentService.pushTaskIdKey);
        String messageId = intent.getStringExtra(ZOLGTIntentService.pushMessageIdKey);
        // Push delivery feedback is sent only for launches from a notification that carry both a
        // task id and a message id.
        if (fromNotification) {
            if (StringUtils.isNotEmpty(taskId) && StringUtils.isNotEmpty(messageId)) {
                PushManager.getInstance().sendFeedbackMessage(this, taskId, messageId,
                        MAppliction.payRequestCode);
            }
        }
        // Values put with putExtra and with putExtras both show up in getExtras(), so this one
        // bundle covers both launch() and plain-extra callers.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            bbsType = bundle.getString("bbs");
            boardId = bundle.getString("boardid");
            bookId = bundle.getString("bookid");
            isAd = bundle.getBoolean("isad");
            title = bundle.getString("title");
            newBookId = bundle.getString("newBookId");
            newBoardId = bundle.getString("newBoardId");
            bbsId = bundle.getString("bbsId");
            fromType = bundle.getString("fromType");
            // A missing "page" reads as 0 and is corrected to page 1 below.
            currentPage = bundle.getInt("page");
            fromActivity = bundle.getBoolean("isActivity");

            if (currentPage == 0) {
                currentPage = 1;
            }
            if (title == null)
                title = "";
            // 去掉标题末尾的"论坛"
            if (title.endsWith("论坛")) {
                // Drops the last two characters when the title ends with "论坛", so "X论坛" becomes
                // "X" before the title goes into the page URL.
                title = title.substring(0, title.length() - 2);
            }
        }
        app.attachSwipeBack(this);
        // Loads the requested page and starts LoadPageTask with jumpToLastPage false, so the page
        // stays where it was opened.
        loadPage(true, false);
        loadCommentCount();
        new FavoriteStateTask().execute();

        loadShareConstructor();
    }

    private MAppliction app;

    private void initSettings() {
        app = MAppliction.getInstance();
        // Read once at creation. A later font change from the bottom bar goes through
        // clickSetFontSize instead of this value.
        webTextSize = getApplication()
                .getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt(
                        "web_text_size", 2);
        // 注册eventbus接受点击事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initHeaderViews() {
        Button back = findViewById(R.id.back);
        Button share = findViewById(R.id.articleShareBtn);
        ownerSelectText = findViewById(R.id.select_owner);
        selectOwnerLayout = findViewById(R.id.select_owner_layout);
        back.setBackgroundResource(R.drawable.icon_back_hui);
        back.setOnClickListener(this);
        // Share uses its own listener because it depends on shareConstructor, not on the view-id
        // switch in onClick.
        share.setOnClickListener(new ShareClickListener());
        selectOwnerLayout.setOnClickListener(this);
    }

    private void initViews() {
        webView = findViewById(R.id.bbs_web);
        lastPageButton = findViewById(R.id.lastpage);
        nextPageButton = findViewById(R.id.nextpage);
        pageNumberText = findViewById(R.id.pagetext);
        selectLayout = findViewById(R.id.select_layout);
        seekBar = findViewById(R.id.seekbar);
        progressBar = findViewById(R.id.progress);
        headLayout = findViewById(R.id.head);
        bottomReplyView = findViewById(R.id.bottom_layout);
        toastView = findViewById(R.id.toast_view);
        showReplyView = findViewById(R.id.showReText);
        articleMoreButton = findViewById(R.id.articleMore);
        criticalNumText = findViewById(R.id.criticalNum);
        articleMoreIcon = findViewById(R.id.articleMoreBtn);
        bottomReplyView.setHintText("回个帖");
        lastPageButton.setOnClickListener(this);
        nextPageButton.setOnClickListener(this);
        pageNumberText.setOnClickListener(this);
        showReplyView.setOnClickListener(this);
        articleMoreButton.setOnClickListener(this);
        articleMoreIcon.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new PageSeekListener());
        final GestureDetector gestureDetector = new GestureDetector(this,
                new GestureHandler());
        // Every touch on the page first hides the page selector, then goes to the gesture detector
        // for double-tap and fling handling. The return value of the gesture detector decides
        // whether the WebView still receives the event.
        webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                hideSelectLayout();
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * 初始化WebView设置
     */
    private void initWebView() {
        webSettings = webView.getSettings();
        applyUserAgent();
        // With no cache, every loadPage call and every bridge reloading() call fetches the page
        // from the server.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The post page loads over https; pictures in it served over http still show, as on the app's other web screens.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // Default interfaces are removed before the bridge is added. The same JsBridge class is
        // exposed as both "zolandroid" and "androidExternal", so page scripts can call it under
        // either name.
        WebViewUtils.removeWebViewJsInterfaces(webView);
        webView.addJavascriptInterface(new JsBridge(), "zolandroid");
        webView.addJavascriptInterface(new JsBridge(), "androidExternal");
        webView.setWebChromeClient(new WebChromeClient() {
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // An alert with the text "err" means the thread is gone: a toast is shown, the
                // alert is confirmed and the activity closes.
                if (message.equals("err")) {
                    Toast.makeText(BBSContentActivity.this,
                            getString(R.string.bbscontent_delete_status), Toast.LENGTH_SHORT).show();
                    result.confirm();
                    finish();
                }
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // pageTitle doubles as a "page loaded" flag. Replying and toggleFavorite refuse to
                // act while it is null or, for replies, empty.
                pageTitle = title;
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Waits 100 ms after onPageFinished before scrolling, then scrolls to the scaled
                // content height minus the view height. For example, scale 2.0 with content height
                // 1500 gives 3000, and a view height of 1200 gives scrollTo(0, 1800).
                if (toBottom) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int webViewContentHeight = (int) (0.5f + webView.getScale()
                                    * webView.getContentHeight());
                            int webViewHeight = webView.getHeight();
                            webView.scrollTo(0, webViewContentHeight - webViewHeight);
                        }
                    }, 100L);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Any load error replaces the thread with the bundled failure page. pageUrl is
                // kept, so the bridge's reloading() can retry it.
                view.loadUrl("file:///android_asset/failure.html");
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                           SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BBSContentActivity.this);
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
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                // The dialog is shown only while its owner activity exists and is not finishing.
                // Showing a dialog on a finishing activity would fail.
                AlertDialog dialog = builder.create();
                dialog.setOwnerActivity(BBSContentActivity.this);
                Activity ownerActivity = dialog.getOwnerActivity();
                if (ownerActivity != null && !ownerActivity.isFinishing()) {
                    dialog.show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Gallery links are split on "/", and segments 4 to 7 are taken as bbs, boardid,
                // bookid and position. Segment 3 is not read. The author from LoadPageTask is
                // added, so it is null if metadata has not arrived yet.
                if (url.startsWith("app://bbs-gallery/")) {
                    MobclickAgent.onEvent(MAppliction.getInstance(), "782");
                    String[] imgList = url.split("/");
                    Map<String, String> picLocationMap = new HashMap<String, String>();
                    picLocationMap.put("bbs", imgList[4]);
                    picLocationMap.put("boardid", imgList[5]);
                    picLocationMap.put("bookid", imgList[6]);
                    picLocationMap.put("position", imgList[7]);
                    picLocationMap.put("author", author);
                    PicTourLauncher
                            .launchPicTour(picLocationMap, 2,
                                    BBSContentActivity.this);
                    ZolEventReporter
                            .sendFromToEventWithExtra(PostDetailEvents.forumPostFromEvent(
                                    "picture_detail").setFromAction("navigate").setFromEventTime(
                                    opemTime).build(), PresetEvents.pictureViewToEvent(),
                                    buildTrackingData());
                    return true;
                } else if (url.startsWith("app://userhome/")) {// 个人首页
                    String[] strings = url.split("/");
                    if (strings.length >= 4) {
                        PersonalMainHomeActivity.launch(BBSContentActivity.this, strings[3]);
                        return true;
                    }
                } else if (url.startsWith("app://bbs-sign/")) {// 招募参加
                    MobclickAgent.onEvent(MAppliction.getInstance(), "1116");
                    if (LoginHelper.isLoggedIn()) {
                        String[] strings = url.split("/");
                        activityId = strings[3];
                        startActApply();
                    } else {
                        LoginHelper.ensureLoginForResult(BBSContentActivity.this, 29);
                    }
                    return true;
                } else if (url.startsWith("report://")) {
                    if (!LoginHelper.isLoggedIn()) {
                        LoginHelper.launchLogin(BBSContentActivity.this);
                        return true;
                    } else {
                        String[] bbaRepost = url.split("/");
                        String bbsType = bbaRepost[2];
                        String boardId = bbaRepost[3];
                        String bookId = bbaRepost[4];
                        String replyId = null;
                        //举报跟随
                        if (bbaRepost.length >= 6) {
                            replyId = bbaRepost[5];
                            MobclickAgent.onEvent(MAppliction.getInstance(), "991");
                        } else {
                            MobclickAgent.onEvent(MAppliction.getInstance(), "992");
                        }
                        Intent intent = new Intent(BBSContentActivity.this, NewsReportActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bbs", bbsType);
                        bundle.putString("boardId", boardId);
                        bundle.putString("bookId", bookId);
                        bundle.putString("replyId", replyId);
                        bundle.putInt("reprotType", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return true;
                    }
                } else if (url.startsWith("app://bbs-reply")) {// 回帖
                    MobclickAgent.onEvent(BBSContentActivity.this, "779");
                    // pageTitle is filled by onReceivedTitle, so a reply is refused until the page
                    // has reported its title.
                    if (pageTitle == null || pageTitle.equals("")) {
                        Toast.makeText(BBSContentActivity.this, "加载完成才能回帖哦", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    if (!LoginHelper.isLoggedIn()) {
                        // Kept for onActivityResult request 23, which rebuilds this same reply
                        // intent after a successful login.
                        pendingReplyUrl = url;
                        LoginHelper.launchLoginForResult(BBSContentActivity.this, 23);
                        return true;
                    }

                    // After splitting on "/", index 5 is the floor being replied to and index 7 is
                    // the URL-encoded quote text. The quote text, when present, replaces the
                    // thread title as the "reply" extra.
                    String[] ss = url.split("/");

                    Intent intent = new Intent(BBSContentActivity.this,
                            BBSSendOrReplyActivity.class);
                    intent.putExtra("boardId", boardId);
                    intent.putExtra("replayId", bookId);
                    intent.putExtra("bbs", bbsType);
                    intent.putExtra("reply", pageTitle);
                    if (ss.length > 5)
                        intent.putExtra("floorId", ss[5]);

                    if (ss.length > 7) {
                        try {
                            intent.putExtra("reply", URLDecoder.decode(ss[7]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    intent.putExtra("mode", false);
                    // Uses REQUEST_REPLY. A RESULT_OK from the editor reloads metadata and jumps
                    // to the last page, where the new reply shows up.
                    startActivityForResult(intent, REQUEST_REPLY);
                    ZOLFromEvent fromEvent = PostDetailEvents.forumPostFromEvent("comment")
                            .setFromAction("navigate").setFromEventTime(opemTime).build();
                    ZOLToEvent toEvent = BbsEvents.bbsToEvent("comment_post", "comment_post");
                    ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent,
                            addTargetTrackingData(buildTrackingData()));
                    return true;
                } else if (url.startsWith("app://bbs-list")) {// 跳转到板块聚合
                    MobclickAgent.onEvent(BBSContentActivity.this, "771");
                    // Index 3 is the board name and index 4 the board id. Index 6 (book id) and
                    // index 7 (top type) are read only when the URL is long enough. Index 5 is
                    // never read.
                    String[] args = url.split("/");
                    Intent intent = new Intent(BBSContentActivity.this, BBSBoardAggregateActivity.class);
                    BBSTopItem bbsTopItem = new BBSTopItem();
                    bbsTopItem.setBbsName(args[3]);
                    bbsTopItem.setBoardId(args[4]);
                    if (args.length >= 7)
                        bbsTopItem.setBookId(args[6]);
                    if (args.length >= 8)
                        bbsTopItem.setTopType(args[7]);
                    intent.putExtra("bbs_info", bbsTopItem);
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("app://userPraise")) {// 用户赞
                    String[] strings = url.split("/");
                    // Segment 3 is the praise value. "0" and any other value log different
                    // analytics events. A value that is not an integer is consumed without doing
                    // anything.
                    if (strings.length >= 4) {
                        MAppliction.getInstance();
                        String value = strings[3];
                        if ("0".equals(value)) {
                            MobclickAgent.onEvent(BBSContentActivity.this, "1117");
                        } else {
                            MobclickAgent.onEvent(BBSContentActivity.this, "1118");
                        }

                        if (LoginHelper.isLoggedIn()) {
                            int favourValue;
                            try {
                                favourValue = Integer.parseInt(value.trim());
                            } catch (NumberFormatException e) {
                                return true;
                            }
                            // Calls the page's addFavour. Every string argument goes through
                            // toJsString, so ids and the version tag end up as quoted JavaScript
                            // string literals, while the numeric value is inserted unquoted.
                            webView.loadUrl("javascript:addFavour(" + toJsString(UserInfoStore.getUserId()) + ","
                                    + toJsString(bbsType) + "," + toJsString(boardId) + ","
                                    + toJsString(bookId) + "," + toJsString("and"
                                    + DeviceInfo.getInstance().appVersionCode) + "," + favourValue
                                    + ");");
                        } else {
                            LoginHelper.launchLogin(BBSContentActivity.this);
                        }
                    }
                    return true;
                } else if (url.startsWith("delete://")) {// 版主删帖
                    // Only asks for confirmation here. The delete itself runs in DeleteTask once
                    // the OK button is pressed.
                    showDeleteConfirm();
                    return true;
                } else if (url.startsWith("bib://")) {
                    String cont = url;
                    try {
                        cont = URLDecoder.decode(url);
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent(BBSContentActivity.this, MyWebActivity.class);
                    cont = cont.replace("bib://", "").replace("http//", "http://")
                            .replace("https//", "https://");
                    cont =
                            cont.startsWith("http://") || cont.startsWith("https://") ? cont :
                                    "http://" + cont;
                    intent.putExtra("url", cont);
                    // Passes the share picture, when share data has loaded, so the web screen can
                    // reuse it.
                    if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                        intent.putExtra("pic_url",
                                shareConstructor.getNormalModel().getPicUrl());
                    }
                    intent.putExtra("textLength", 20);
                    startActivity(intent);

                    return true;
                } else if (url.startsWith("app://goto/")) {
                    String cont = url.replace("app://goto/", "");
                    Intent intent = new Intent(BBSContentActivity.this, MyWebActivity.class);
                    intent.putExtra("url", cont);
                    intent.putExtra("textLength", 20);
                    startActivity(intent);
                    return true;
                } else if ((url.startsWith("http://") || url.startsWith("https://"))) {
                    // Forum client pages load inside this WebView. Any other http(s) link is
                    // URL-decoded and opened in MyWebActivity, so the thread stays on screen.
                    if (url.startsWith("http://lib.wap.forum.example/bbs/client")
                            || url.startsWith("http://direct.wap.forum.example/bbs/client")
                            || url.startsWith("https://direct.wap.forum.example/bbs/client")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        String cont = URLDecoder.decode(url);
                        Intent intent = new Intent(BBSContentActivity.this, MyWebActivity.class);
                        intent.putExtra("url", cont);
                        if (shareConstructor != null && shareConstructor.getNormalModel() != null) {
                            intent.putExtra("pic_url",
                                    shareConstructor.getNormalModel().getPicUrl());
                        }
                        intent.putExtra("textLength", 20);
                        startActivity(intent);
                        return true;
                    }


                } else if (url.startsWith("app://bbscontent/jumparticle/")) {
                    return openArticleLink(url);
                } else if (url.startsWith("app://bbscontent/jumpbbs/")) {
                    return openBbsLink(url);
                } else if (url.startsWith("app://bbscontent/jumpproduct/")) {
                    return openProductLink(url);
                } else if (url.startsWith("app://bbscontent/jumpproduct-list/")) {
                    return openProductListLink(url);
                } else if (url.startsWith("app://bbscontent/jumpweb/")) {
                    return openWebLink(url);
                } else if (url.startsWith("app://detail")) {
                    String productID = url.replace("app://detail/", "");
                    String[] data = productID.split("/");
                    if (data != null && data.length > 0) {
                        productID = data[0];
                        ProductPlain productPlain = new ProductPlain();
                        productPlain.setProID(productID);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("intent_extra_data_ismore_product", false);
                        bundle.putParcelable("intent_extra_data", productPlain);
                        ARouter.getInstance().build("/product/newDetail")
                                .withBundle("bundle", bundle)
                                .navigation();
                        return true;
                    }
                } else if (url.startsWith("app://bbs-content/loadmore/")) {
                    // The page's own load-more links move one page within 1..pageCount and reload
                    // without refetching metadata. Out-of-range requests are consumed without
                    // doing anything.
                    if (currentPage < pageCount) {
                        currentPage++;
                        loadPage(false, false);
                    }
                    return true;
                } else if (url.startsWith("app://bbs-content/load-previous-page/")) {
                    if (currentPage > 1) {
                        currentPage--;
                        loadPage(false, false);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private static String toJsString(String s) {
        return JSONObject.quote(String.valueOf(s))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    private void startActApply() {
        Intent intent = new Intent(this, BBSActApplyActivity.class);
        intent.putExtra("activityId", activityId);
        // Request code 0 has no branch of its own in onActivityResult. A successful sign-up is
        // recognised by the RESULT_APPLIED result code instead.
        startActivityForResult(intent, 0);
    }

    private boolean openWebLink(String url) {
        String content = url.replace("app://bbscontent/jumpweb/", "");
        if (!TextUtils.isEmpty(content)) {
            Intent intent = new Intent(this, MyWebActivity.class);
            intent.putExtra("url", content);
            intent.putExtra("textLength", 20);
            startActivity(intent);
        }
        return true;
    }

    private boolean openArticleLink(String url) {
        String content = url.replace("app://bbscontent/jumparticle/", "");
        if (!TextUtils.isEmpty(content)) {
            String[] data = content.split("/");
            if (data == null || data.length != 2) {
                // 数据格式不正确
                return true;
            }
            if (TextUtils.isEmpty(data[0]) || TextUtils.isEmpty(data[1])) {
                // 数据格式不正确
                return true;
            }
            String newsId = data[0].trim();
            String newsType = data[1].trim();
            Intent i = new Intent();
            i.putExtra("articleID", newsId);
            i.putExtra("type", newsType);
            if (newsType.equals("21")) {
                i.putExtra("allow_pic", "1");
            }

            NewsNavigator.startNewsDetail(this, i, newsType);
        }
        return true;
    }


    // Expects exactly three non-empty segments. It opens another instance of this activity with
    // the plain extras onCreate reads. No fromType is set, so that instance uses the
    // bbs/boardid/bookid form of the page URL.
    private boolean openBbsLink(String url) {
        String content = url.replace("app://bbscontent/jumpbbs/", "");
        if (!TextUtils.isEmpty(content)) {
            String[] datas = content.split("/");
            if (datas == null || datas.length != 3) {
                return true;
            }
            if (TextUtils.isEmpty(datas[0])
                    || TextUtils.isEmpty(datas[1])
                    || TextUtils.isEmpty(datas[2])) {
                return true;
            }
            // url=app://bbscontent/jumpbbs/{bbs}/{boardId}/{bookId}
            String bbs = datas[0].trim();
            String boardId = datas[1].trim();
            String postId = datas[2].trim();

            Intent intent = new Intent(this, BBSContentActivity.class);
            intent.putExtra("bbs", bbs);
            intent.putExtra("boardid", boardId);
            intent.putExtra("bookid", postId);
            startActivity(intent);
        }
        return true;
    }

    // Expects "subcate/manufacturer". For example, ".../jumpproduct-list/57/613" opens the list
    // for subcategory 57 and manufacturer 613. Any other segment count is consumed without doing
    // anything.
    private boolean openProductListLink(String url) {
        if (!TextUtils.isEmpty(url)) {
            String subID = url.replace("app://bbscontent/jumpproduct-list/", "");
            if (!TextUtils.isEmpty(subID)) {
                // 子品类ID
                String[] datas = subID.split("/");
                if (datas.length == 2) {
                    if (TextUtils.isEmpty(datas[0])
                            || TextUtils.isEmpty(datas[1])) {
                        return true;
                    }
                    Intent intent = new Intent(BBSContentActivity.this, ProductMainListActivity.class);
                    intent.putExtra(ProductMainListActivity.EXTRA_MANU_ID, datas[1]);
                    intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, datas[0]);
                    startActivity(intent);
                    ZolEventReporter.sendFromToEventWithExtra(PostDetailEvents.forumPostFromEvent("sublist_tag")
                                    .setFromAction("navigate").setFromEventTime(opemTime).build(),
                            SubcateListEvents.listToEventDefault(),
                            addTargetTrackingData(buildTrackingData()));

                }
            }
        }
        return true;
    }

    // Expects "product/subcate", both non-empty and trimmed. It navigates to the product detail
    // route, then logs a click and a from-to analytics event.
    private boolean openProductLink(String url) {
        String subID = url.replace("app://bbscontent/jumpproduct/", "");
        if (!TextUtils.isEmpty(subID)) {
            String[] datas = subID.split("/");
            if (datas == null || datas.length != 2) {
                return true;
            }
            if (TextUtils.isEmpty(datas[0])
                    || TextUtils.isEmpty(datas[1])) {
                return true;
            }

            // url=app://bbscontent/jumpproduct/{{productid}}/{{subcateid}}
            String productId = datas[0].trim();
            String subcateId = datas[1].trim();

            ProductPlain productPlain = new ProductPlain();
            productPlain.setProID(productId);
            productPlain.setSubcateID(subcateId);

            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_extra_data", productPlain);
            bundle.putBoolean("intent_extra_data_ismore_product", false);
            ARouter.getInstance().build("/product/newDetail")
                    .withBundle("bundle", bundle)
                    .navigation();
            trackClick("product_tag");
            ZolEventReporter.sendFromToEventWithExtra(PostDetailEvents.forumPostFromEvent("product_tag").setFromAction("navigate").setFromEventTime(opemTime).build(),
                    ProductDetailTracker.detailToEvent(),
                    addTargetTrackingData(buildTrackingData()));
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any RESULT_OK, whether from the reply editor, a login or the sign-up screen, refetches
        // metadata with jumpToLastPage true. That sets currentPage to the last page and loads it
        // scrolled to the bottom.
        if (resultCode == RESULT_OK) {
            new LoadPageTask().execute(true);
        } else {

            // Reached only with a result code other than RESULT_OK, so the login state itself
            // decides whether the pending reply continues.
            if (requestCode == 23) {

                if (!LoginHelper.isLoggedIn())
                    return;

                Intent intent = new Intent(this, BBSSendOrReplyActivity.class);

                intent.putExtra("boardId", boardId);
                intent.putExtra("replayId", bookId);
                intent.putExtra("bbs", bbsType);
                intent.putExtra("mode", false);
                // The thread title is the default quote. It is replaced below when the saved URL
                // carries encoded quote text at index 7.
                intent.putExtra("reply", pageTitle);

                if (pendingReplyUrl != null) {
                    String[] ss = pendingReplyUrl.split("/");
                    intent.putExtra("reply", pageTitle);
                    if (ss.length > 5)
                        intent.putExtra("floorId", ss[5]);

                    if (ss.length > 7) {
                        try {
                            intent.putExtra("reply", URLDecoder.decode(ss[7]));
                        } catch (Exception e) {
                        }
                    }
                }

                startActivityForResult(intent, REQUEST_REPLY);
            } else if (requestCode == 27) {
                if (LoginHelper.isLoggedIn()) {
                    toggleFavorite();
                }
            } else if (resultCode == BBSActApplyActivity.RESULT_APPLIED) {
                webView.loadUrl("javascript:signed();");
            } else if (requestCode == 29) {
                if (LoginHelper.isLoggedIn()) {
                    loadPage(false, false);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_owner_layout:
                toggleOwnerFilter();
                break;
            case R.id.back:
                // Pages opened with "isad" have the main screen started on the way back, carrying
                // the notification flag.
                if (isAd) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("isFromNotification", fromNotification);
                    startActivity(intent);
                }
                overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
                finish();
                break;
            case R.id.lastpage:
                // The toast view is shown before each branch sets its text, and hideToastLater
                // hides it again after one second.
                toastView.setVisibility(View.VISIBLE);
                if (pageCount == 1) {
                    toastView.setVisibility(View.VISIBLE);
                    toastView.setText("此篇帖子只有一页");
                    hideToastLater();
                    return;
                }

                // On page 1, the page stays and only a "first page" message is shown. Moving back
                // reloads without refetching metadata.
                if (currentPage > 1) {
                    currentPage--;
                    toastView.setText("第" + currentPage + "页");
                    loadPage(false, false);
                } else {
                    toastView.setText("已经是第一页");
                }
                hideToastLater();
                MobclickAgent.onEvent(this, "775");
                break;
            case R.id.nextpage:
                toastView.setVisibility(View.VISIBLE);
                if (pageCount == 1) {
                    toastView.setVisibility(View.VISIBLE);
                    toastView.setText("此篇帖子只有一页");
                    hideToastLater();
                    return;
                }

                if (currentPage < pageCount) {
                    currentPage++;
                    toastView.setText("第" + currentPage + "页");
                    loadPage(false, false);
                } else {
                    toastView.setText("已经是最后一页");
                }
                hideToastLater();
                MobclickAgent.onEvent(this, "776");
                break;
            case R.id.pagetext:
                if (pageCount == 1) {
                    toastView.setVisibility(View.VISIBLE);
                    toastView.setText("此篇帖子只有一页");
                    hideToastLater();
                    return;
                }
                // The page number text toggles the page selector. Single-page threads only get a
                // message.
                if (selectLayout.isShown()) {
                    hideSelectLayout();
                } else {
                    MobclickAgent.onEvent(this, "777");
                    selectLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.showReText:
                MobclickAgent.onEvent(this, "772");
                if (pageTitle == null || pageTitle.equals("")) {
                    Toast.makeText(this, "加载完成才能回帖哦", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!LoginHelper.isLoggedIn()) {
                    // Cleared so that an earlier floor reply cannot be replayed. This login uses
                    // request 22, which only the generic RESULT_OK reload in onActivityResult
                    // handles.
                    pendingReplyUrl = null;
                    LoginHelper.launchLoginForResult(BBSContentActivity.this, 22);
                } else {
                    Intent intent = new Intent(this, BBSSendOrReplyActivity.class);
                    intent.putExtra("boardId", boardId);
                    intent.putExtra("replayId", bookId);
                    intent.putExtra("bbs", bbsType);
                    intent.putExtra("mode", false);
                    intent.putExtra("reply", pageTitle);
                    startActivityForResult(intent, REQUEST_REPLY);
                    ZolEventReporter.sendFromToEventWithExtra(PostDetailEvents.forumPostFromEvent("comment").setFromAction("navigate").setFromEventTime(opemTime).build(),
                            BbsEvents.bbsToEvent("post_post", "post_post"),
                            addTargetTrackingData(buildTrackingData()));
                }
                break;
            case R.id.articleMore://帖子操作详情，收藏等
                Intent intent = new Intent(this, NewsSettingDialog2.class);
                // Passes whether the thread is currently favourited, as known from favoriteState.
                intent.putExtra("key_can_inset", (favoriteState == 1));
                startActivity(intent);
                trackClick("menu");
                break;
            case R.id.articleMoreBtn://滚动到评论
                scrollToComment();
                trackClick("comment_icon");
                break;
            default:
                break;
        }
    }

    /************************************************************************
     * 加载CriticalNum
     *
     *
     */

    private void loadCommentCount() {
        // Needs all three plain ids. Threads opened without them never show a comment count, and
        // scrollToComment then does nothing.
        if (TextUtils.isEmpty(bbsType) || TextUtils.isEmpty(boardId) || TextUtils.isEmpty(bookId)) {
            return;
        }
        String url = String.format(BbsDataHelper.BOOK_REPLY_NUM_URL, bbsType, boardId, bookId);
        NetContent.getJsonObject(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                // optInt returns 0 when "num" is missing, so "0" is shown. Network errors are
                // ignored and the count stays hidden.
                if (data != null) {
                    int num = data.optInt("num");
                    showCommentCount(num);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void showCommentCount(int num) {
        // Formats with one decimal, rounded down. For example, 12345 becomes "1.2W", 9999 becomes
        // "9.9k", 1500 becomes "1.5k" and 999 stays "999".
        DecimalFormat df = new DecimalFormat("#.0");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            df.setRoundingMode(RoundingMode.DOWN);
        }
        String text;
        if (num > 9999) {
            float some = (float) num / 10000;
            text = df.format(some) + "W";
        } else if (num > 999) {
            float some = (float) num / 1000;
            text = df.format(some) + "k";
        } else {
            text = num + "";
        }
        criticalNumText.setText(text);
        criticalNumText.setVisibility(View.VISIBLE);
    }

    private void scrollToComment() {
        // The count being visible is used as a sign that comment data has loaded.
        if (criticalNumText.getVisibility() != View.VISIBLE ||
                TextUtils.isEmpty(criticalNumText.getText())) {
            return;
        }
        // evaluateJavascript needs API 19 or above. Older devices run the same page function
        // through a javascript: URL.
        if (Build.VERSION.SDK_INT > 18) {
            webView.evaluateJavascript("javascript:goComment()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } else {
            webView.loadUrl("javascript:goComment()");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 返回按钮后的事件
        // Back first brings back hidden chrome, then closes the page selector. Only after that
        // does it leave, going through the main screen for ad launches.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!headLayout.isShown()) {
                setChromeVisible(false);
                return true;
            }

            if (selectLayout.isShown()) {
                hideSelectLayout();
                return true;
            } else {
                if (isAd) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("isFromNotification", fromNotification);
                    startActivity(intent);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /************************************************************************
     * 切换收藏
     ************************************************************************/
    private void toggleFavorite() {
        // postDate comes from LoadPageTask and pageTitle from the WebView. Without both, the user
        // is asked to wait.
        if (postDate == null || pageTitle == null) {
            Toast.makeText(this, getResources().getString(R.string.load_towait), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // Only one FavoriteTask runs at a time. Taps made while one is running are ignored.
        if (favoriteTask == null || favoriteTask.getStatus() != AsyncTask.Status.RUNNING) {
            favoriteTask = new FavoriteTask();
            favoriteTask.execute();
        }
    }

    private void hideSelectLayout() {
        selectLayout.setVisibility(View.GONE);
    }

    /************************************************************************
     * 加载数据
     *
     *
     */
    private class LoadPageTask extends AsyncTask<Boolean, Void, Map> {

        @Override
        protected Map doInBackground(Boolean... args) {
            // args[0] is true only for the reload after a successful result. It is stored in the
            // task, so onPostExecute knows whether to jump to the last page.
            jumpToLastPage = args[0];
            try {
                String userId = UserInfoStore.getUserId();
                Map map = JsonParser.parseReplyInfo(BbsDataHelper.fetchDetailInfo(bbsType, boardId,
                        bookId, userId, ownerFilter));
                // A null or empty parse result and I/O errors all give null. onPostExecute then
                // keeps the previous page count, author and date.
                if (map == null) {
                    return null;
                }
                if (map.size() == 0) {
                    return null;
                }
                return map;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        private boolean jumpToLastPage = false;

        protected void onPostExecute(Map result) {
            if (result != null && result.size() != 0) {
                // The cast assumes the parser puts an Integer under "num". A count of 0 is
                // corrected to 1 so that seek bar and paging maths stay valid.
                pageCount = (Integer) result.get("num");
                if (pageCount == 0) {
                    pageCount = 1;
                }
                author = (String) result.get("author");
                postDate = (String) result.get("wdate");
            }

            // Short threads get 10 units per page so the seek bar moves smoothly. For example, 5
            // pages give step 10 and a maximum of 40, while 30 pages give step 1 and a maximum of
            // 29.
            if (pageCount > 20) {
                step = 1;
            } else {
                step = 10;
            }
            seekBar.setMax((pageCount - 1) * step);
            seekBar.setProgress((currentPage - 1) * step);
            pageNumberText.setText(String.valueOf(currentPage) + "/" + pageCount);

            // Used after posting a reply. The new reply is on the last page, and loadPage(false,
            // true) scrolls to its bottom.
            if (jumpToLastPage) {
                currentPage = pageCount;
                loadPage(false, true);
            }
            super.onPostExecute(result);
        }

    }

    /************************************************************************
     * 加载网页
     *
     *
     */
    private void loadPage(boolean needLoadData, boolean toBottom) {
        // Stored so the WebView client and closeProgressDialog know whether to scroll to the
        // bottom once this load finishes.
        this.toBottom = toBottom;
        seekBar.setProgress((currentPage - 1) * step);
        pageNumberText.setText(String.valueOf(currentPage) + "/" + pageCount);
        // wifi=1 asks the server to include pictures when picture display is enabled.
        int wifi = PhotoShowSettings.getInstance().isPhotoShowEnabled() ? 1 : 0;
        int picSize = settingsPreferences.getInt("pic_size", 1);
        // An empty fromType uses the plain ids and adds bbs=. The "new" path uses the new-style
        // ids and adds bbsid and fromType=new. Both paths end with the app version tag.
        if (TextUtils.isEmpty(fromType)) {
            pageUrl = String.format("https://direct.wap.forum.example/bbs/client/detail.php?v=6&boardid=%s&bookid=%s&page=%d&type=%d&wifi=%d&title=%s&fontSize=%s&ssid=%s",
                    boardId, bookId, currentPage, ownerFilter, wifi, title, webTextSize, UserInfoStore.getSsid());
            pageUrl = pageUrl + "&bbs=" + bbsType + "&vs=and" + DeviceInfo.getInstance().appVersionCode;
        } else {
            pageUrl = String.format("https://direct.wap.forum.example/bbs/client/detail.php?v=6&boardid=%s&bookid=%s&page=%d&type=%d&wifi=%d&title=%s&fontSize=%s&ssid=%s",
                    newBoardId, newBookId, currentPage, ownerFilter, wifi, title, webTextSize, UserInfoStore.getSsid());
            pageUrl += "&bbsid=" + bbsId + "&fromType=new&vs=and" + DeviceInfo.getInstance().appVersionCode;
        }
        // A "pic_size" setting of 2 asks the server for pictures 300 wide.
        pageUrl = pageUrl + (picSize == 2 ? "&picWidth=300" : "");
        webView.loadUrl(pageUrl);
        // Only initial loads and filter changes refetch metadata. Page moves reuse the known page
        // count.
        if (needLoadData) {
            new LoadPageTask().execute(false);
        }
    }

    /**
     * 关闭进度条
     */
    private void closeProgressDialog() {
        // Waits 500 ms, cancels the dialog if one exists, and scrolls to the bottom when the
        // current load asked for it. Exceptions are printed and dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    if (toBottom) {
                        int webViewContentHeight = (int) (0.5f + webView.getScale()
                                * webView.getContentHeight());
                        int webViewHeight = webView.getHeight();
                        webView.scrollTo(0, webViewContentHeight - webViewHeight);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }

    /**
     * 打开进度条
     */
    private void showProgressDialog() {
        // Bridge calls arrive off the UI thread, so the dialog is created on the UI thread. A
        // second dialog is not created while one is showing, and the user can cancel it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = ProgressDialog.show(BBSContentActivity.this, null,
                                getString(R.string.wait));
                        progressDialog.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /************************************************************************
     * BBS收藏状态查询
     *
     *
     */

    private class FavoriteStateTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            // Asks the server whether this thread is in the current session's favourites.
            return BbsDataHelper.isBookCollected(UserInfoStore.getSsid(), bookId, boardId,
                    bbsType);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                favoriteState = 0;
            } else {
                favoriteState = 1;
            }

        }

    }

    /**
     * BBS收藏后台任务
     *
     *
     */
    private class FavoriteTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            // The upload API takes a list, so the one thread is wrapped in a single-item list.
            List<BBSPostItem> bookList = new ArrayList<BBSPostItem>();
            BBSPostItem item = new BBSPostItem();
            item.setBookId(bookId);
            item.setBoardId(boardId);
            item.setBbsName(bbsType);
            bookList.add(item);
            // Sends 0 when the thread is currently favourited and 1 otherwise. The state flips
            // only after the server confirms, in onPostExecute.
            return BbsDataHelper.uploadBookStore(UserInfoStore.getSsid(), bookList,
                    (favoriteState == 1) ? 0 : 1);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressBar.setVisibility(View.GONE);
            String string = null;
            // On success, the state flips and the matching message and analytics event are used.
            // On failure, the state stays and the message names the action that failed.
            if (result) {
                if (favoriteState == 0) {
                    favoriteState = 1;
                    string = "收藏成功";
                    // 帖子收藏统计
                    MobclickAgent.onEvent(BBSContentActivity.this, "773");
                } else if (favoriteState == 1) {
                    favoriteState = 0;
                    string = "取消收藏成功";
                    // 取消帖子收藏统计
                    MobclickAgent.onEvent(BBSContentActivity.this, "774");
                }
            } else {
                if (favoriteState == 0) {
                    string = "收藏失败";
                } else if (favoriteState == 1) {
                    string = "取消收藏失败";
                }
            }
            Toast.makeText(BBSContentActivity.this, string, Toast.LENGTH_SHORT).show();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // The page's progress bar doubles as the busy indicator and is hidden again in
            // onPostExecute.
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

    }

    private void showAllPosts() {
        // Changing the filter changes the number of pages, so it restarts at page 1 and refetches
        // metadata.
        currentPage = 1;
        ownerFilter = 0;
        ownerSelectText.setTextColor(getResources().getColor(R.color.bbs_search_type_color_up));
        ownerSelectText.setBackgroundResource(R.drawable.bbs_unowner_shape);
        loadPage(true, false);
        hideSelectLayout();
        MobclickAgent.onEvent(this, "769");
    }

    private void showOwnerPosts() {
        currentPage = 1;
        ownerFilter = 1;
        ownerSelectText.setTextColor(getResources().getColor(R.color.bbs_search_type_color_down));
        ownerSelectText.setBackgroundResource(R.drawable.bbs_owner_shape);
        loadPage(true, false);
        hideSelectLayout();
        MobclickAgent.onEvent(this, "770");
    }

    // Switches ownerFilter between 0 and 1. The two handlers also restyle the header's owner
    // label.
    private void toggleOwnerFilter() {
        if (ownerFilter == 0) {
            showOwnerPosts();
        } else if (ownerFilter == 1) {
            showAllPosts();
        }
    }

    /**
     * 隐藏toast提示
     */
    private void hideToastLater() {
        // Each call posts its own hide after 1000 ms, and nothing cancels an earlier one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toastView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        /**
         * setChromeVisible(true) hides the bars, so passing headLayout.isShown() makes a
         * double-tap toggle the header and the reply bar.
         */
        public boolean onDoubleTap(MotionEvent e) {
            setChromeVisible(headLayout.isShown());
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // The bars come back only on a fling while the scaled content height exactly equals
            // the view height plus the scroll offset, that is, at the very bottom.
            int webViewContentHeight = (int) (webView.getContentHeight() * webView
                    .getScale());
            if (webViewContentHeight == webView.getHeight() + webView.getScrollY() && !headLayout.isShown()) {
                //滚动到底部
                setChromeVisible(false);
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    // Page numbers are progress divided by step, rounded, plus 1. For example, with step 10, a
    // progress of 27 gives round(2.7) + 1 = 4.
    class PageSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            toastView.setText("第"
                    + (Math.round((double) seekBar.getProgress() / step) + 1) + "页");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            toastView.setVisibility(View.VISIBLE);
            toastView.setText("第"
                    + (Math.round((double) seekBar.getProgress() / step) + 1) + "页");
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            toastView.setText("第"
                    + (Math.round((seekBar.getProgress() / step)) + 1) + "页");
            // Rounding in floating point makes the finger snap to the nearest page.
            final int currentShowPage = (int) (Math
                    .round((seekBar.getProgress() / (double) step)) + 1);// 从0开始
            // A different page loads without refetching metadata. The same page snaps the thumb
            // back to its exact position for that page.
            if (currentShowPage != currentPage) {
                currentPage = currentShowPage;
                loadPage(false, false);
            } else {
                seekBar.setProgress((currentPage - 1) * step);
            }
            hideToastLater();
            MobclickAgent.onEvent(BBSContentActivity.this, "778");
        }

    }

    class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (shareConstructor == null) {
                Toast.makeText(getApplicationContext(),
                        R.string.um_share_toast, Toast.LENGTH_SHORT).show();

                return;
            }
            try {
                // 复制url
                boolean isCopy = SettingsFlags.getInstance().isCopyUrl();
                // When the copy-URL setting is on, the share model's link is replaced with the
                // current page URL, which includes the page number and filter.
                if (isCopy && shareConstructor != null && shareConstructor.getNormalModel() != null) {
                    if (!TextUtils.isEmpty(pageUrl)) {
                        shareConstructor.getNormalModel().setPageUrl(pageUrl);
                    }
                }
            } catch (Exception e) {
            }
            // Results from the share flow are passed to ShareResultNotifier. The click is logged
            // both as a tracking event and as an analytics event.
            ShareLauncher.create(BBSContentActivity.this)
                    .setShareConfig(shareConstructor).setShareListener(new ShareListener<ShareType, ShareResult>() {
                @Override
                public void start(ShareType type) {

                }

                @Override
                public void share(ShareResult shareResult) {
                    if (BBSContentActivity.this != null) {
                        ShareResultNotifier.showShareResult(shareResult);
                    }
                }
            }).shareNormal();
            trackClick("share");
            MobclickAgent.onEvent(BBSContentActivity.this, "784");
        }

    }

    /**
     * 加载分享信息
     */
    private void loadShareConstructor() {
        // Needs all three plain ids. Without them shareConstructor stays null and the share button
        // only shows a toast.
        if (TextUtils.isEmpty(bbsType) || TextUtils.isEmpty(boardId) || TextUtils.isEmpty(bookId)) {
            return;
        }

        ShareRequestHelper.requestBookShare(bbsType, boardId, bookId, new ShareRequestHelper.ShareCallback<Activity>(this) {
            @Override
            protected void onShareLoaded(ShareConstructor shareConstructor) {
                // Assigned from the callback. Share clicks before this point find null.
                BBSContentActivity.this.shareConstructor = shareConstructor;
            }
        });
    }

    private void showDeleteLoading() {
        View layout = getLayoutInflater().inflate(R.layout.clean_cache_state, null);
        // Replaces promptDialog, so DeleteTask later dismisses this loading dialog rather than the
        // confirmation.
        promptDialog = new PostDialog2(this, layout, 0, false);
        promptDialog.setLoadTip(getString(R.string.myposts_delete_loading));
        promptDialog.show();
    }

    private void showDeleteConfirm() {
        View layout = getLayoutInflater().inflate(R.layout.bbs_post_prompt_dialog,
                null);
        // Only the OK button starts DeleteTask. Every button first dismisses this confirmation.
        promptDialog = new PostDialog2(this, layout, 2, false);
        promptDialog.setContent(getString(R.string.myposts_delete_content));
        promptDialog.setDialogTitle(getString(R.string.myposts_delete_title));
        promptDialog.setListener(new PostDialog2.OnDialogButtonClickListener() {
            @Override
            public void onClick(int resId) {
                if (promptDialog != null && promptDialog.isShowing()) {
                    promptDialog.dismiss();
                }
                if (resId == R.id.bbs_post_dialog_ok) {
                    new DeleteTask().execute();
                    MobclickAgent.onEvent(BBSContentActivity.this, "1005");
                }
            }
        });
        promptDialog.show();
    }

    /**
     * 删帖
     */
    class DeleteTask extends AsyncTask<Object, Object, String> {
        @Override
        protected String doInBackground(Object... params) {
            String res = null;
            try {
                // Sends both fromType/bbsId and the plain ids, so either launch path can be
                // deleted. An I/O error gives null, which is reported as a failure.
                res = BbsDataHelper.deleteMyBook(UserInfoStore.getUserId(), fromType, bbsType,
                        bbsId, boardId, bookId);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            // "ok" closes the thread screen. Any other non-empty text, including the failure
            // string for an empty response, is shown as given. null, from unparseable or
            // unexpected JSON, shows the generic failure.
            String info = parseDeleteResult(result);
            if (TextUtils.isEmpty(info)) {
                Toast.makeText(BBSContentActivity.this,
                        getString(R.string.myposts_delete_fail), Toast.LENGTH_SHORT).show();
            } else if (info.equals("ok")) {
                Toast.makeText(BBSContentActivity.this,
                        getString(R.string.myposts_delete_ok), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(BBSContentActivity.this, info, Toast.LENGTH_SHORT).show();
            }
            if (promptDialog != null && promptDialog.isShowing()) {
                promptDialog.dismiss();
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            showDeleteLoading();
            super.onPreExecute();
        }
    }

    // For example, {"info":"ok"} gives "ok", and {"info":"no","msg":"X"} gives "X". An empty
    // response gives the failure string. JSON without "info", or with a non-ok "info" and no
    // "msg", gives null.
    private String parseDeleteResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return getString(R.string.myposts_delete_fail);
        } else {
            try {
                JSONObject root = new JSONObject(result);
                if (root.has("info")) {
                    if (root.getString("info").equals("ok")) {
                        return root.getString("info");
                    } else {
                        if (root.has("msg")) {
                            return root.getString("msg");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }


    // Describes this thread as both the source and the target. Failures while filling it are
    // ignored, so at worst a partly filled object is returned.
    public JSONObject buildTrackingData() {
        JSONObject data = new JSONObject();
        try {
            data = new JSONObject();
            data.put("from_bbs_type", bbsType);
            data.put("to_bbs_type", bbsType);
            data.put("from_forum_id", boardId);
            data.put("to_forum_id", boardId);
            data.put("from_post_id", bookId);
            data.put("to_post_id", bookId);
        } catch (Exception e) {
        }
        return data;
    }

    // Creates an object when given null, then sets the to_ keys to this thread. On data from
    // buildTrackingData those keys already hold the same values.
    public JSONObject addTargetTrackingData(JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        try {
            data.put("to_bbs_type", bbsType);
            data.put("to_forum_id", boardId);
            data.put("to_post_id", bookId);
        } catch (Exception e) {
        }
        return data;
    }

    class JsBridge {
        // 刷新页面
        @JavascriptInterface
        public void reloading() {
            // Reloads the last URL built by loadPage, on the UI thread because bridge calls arrive
            // on another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(pageUrl);
                }
            });
        }

        @JavascriptInterface
        public void showProgressRing(boolean isBoolean) {
            if (isBoolean) {
                showProgressDialog();
            } else {
                closeProgressDialog();
            }
        }

        @JavascriptInterface
        public void setBoardName(String data) {
            // Replaces the board title used in the title= parameter of the next URL built by
            // loadPage.
            title = data;
        }
    }

    private void setChromeVisible(final boolean isVisible) {
        // true hides the header and the bottom reply bar, and false shows them both.
        if(isVisible){
            headLayout.setVisibility(View.GONE);
            bottomReplyView.setVisibility(View.GONE);
        }else {
            headLayout.setVisibility(View.VISIBLE);
            bottomReplyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity, then logs a close event for this thread.
        webView.onPause();
        ZolEventReporter.sendFromToEventWithExtra(
                PostDetailEvents.forumPostFromEvent("back").setFromAction("close").setFromEventTime(opemTime).build(),
                null,
                buildTrackingData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Subscribe
    public void clickCollect(BottomReplyCollectEvent event) {
        if (!LoginHelper.isLoggedIn()) {
            LoginHelper.launchLoginForResult(BBSContentActivity.this, 27);
        } else {
            //添加收藏
            toggleFavorite();
        }
    }

    @Subscribe
    public void clickMode(BottomReplyModeEvent event) {
        ThemeHelper.applyNightMode(this);
    }

    @Subscribe
    public void clickSetFontSize(final BottomReplyFontEvent event) {
        // Runs on the UI thread because EventBus by default calls subscribers on the posting
        // thread. It calls the page's setFontSize with the chosen size.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT > 18) {
                    webView.evaluateJavascript("javascript:setFontSize(" + event.getFontSize() +
                                    ");",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                } else {
                    webView.loadUrl("javascript:setFontSize(" + event.getFontSize() + ");");
                }
            }
        });

    }

    //设置webview的useragent
    private void applyUserAgent() {
        // Extends the WebView's default user agent. It is called from initWebView, before the
        // first page load.
        UserAgentBuilder userAgentBuilder = new UserAgentBuilder();
        String userAgent = userAgentBuilder.buildUserAgent(this, webSettings.getUserAgentString());
        webSettings.setUserAgentString(userAgent);
    }


    @Override
    protected void onDestroy() {
        try {
            // The WebView is detached from its parent before it is stopped and destroyed. Any
            // error is ignored so the EventBus unregister below still runs.
            ViewParent viewParent = webView.getParent();
            if (viewParent != null)
                ((ViewGroup) viewParent).removeView(webView);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        } catch (Throwable ex) {

        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void trackClick(String key) {
        // Logs a click on a named control of this thread page, with no target event and with the
        // thread's tracking data.
        ZolEventReporter
                .sendFromToEventWithExtra(
                        PostDetailEvents
                                .forumPostFromEvent(key)
                                .setFromEventTime(opemTime)
                                .build(),
                        null,
                        buildTrackingData());
    }
}
