/*
 * Shows an article page inside the inherited web view, with a header, a bottom bar for comments
 * and sharing, and a reply box that replaces that bar while open. onCreate reads the intent extras
 * before building views, because the type extra decides which header and bar buttons appear; it
 * then loads the page and requests share data in the background. A comment goes out in two
 * requests, a token fetch and then a JSON post, and a success is passed back to the page through a
 * script call. Custom links from the page open the reply box or a product list. The fields
 * submitting, replyShowing and replyId carry state between page callbacks, the reply box and
 * network callbacks, and every log helper parses the type extra as a number before sending an
 * analytics event.
 */
package com.obtavel.android.renew.news.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.load.SlideStorage;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.pictour.PicList;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.share.component.core.MenuType;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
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
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.side.been.TopicModel;
import com.obtavel.android.side.ui.GUCPostNewsActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.event.ArticleCardEvents;
import com.obtavel.android.statistics.event.ArticleEventMapper;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.ui.pictour.relativeproduct.RelativeProductListPopuleActivity;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.JsonRequestUtil;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.TextSanitizer;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.jsonparser.MiscJsonParser;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.BaseWebViewActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentDetailActivity extends BaseWebViewActivity implements View.OnClickListener {

    /**
     * Blocks a second submit while the token fetch or the comment post is in flight; submitComment
     * sets it back to false in the login branch and in the network callbacks once a request
     * finishes or fails.
     */
    private boolean submitting = false;
    private Button backButton;
    private TextView titleView;
    public ImageView functionButton;
    private FrameLayout articleNumberLayout;
    public RelativeLayout reviewLayout;
    public RelativeLayout replyLayout;
    private TextView articleMoreText;
    private TextView criticalNumView;
    private Button articleMoreButton;
    private Button articleShareButton;
    private TextView commentEntryView;
    private InputComplateEditext replyEditText;
    private Button replyButton;
    private Handler mainHandler;
    /**
     * True only while the reply box is shown; the keyboard listener closes the box only when this
     * is set, so a keyboard hidden for other reasons leaves the layout alone.
     */
    private boolean replyShowing;
    private ProgressDialog progressDialog;
    /**
     * Root layout that reports the soft keyboard showing and hiding; it must be looked up before
     * initReplyViews registers its listener on it.
     */
    private MonitorIMMLayout rootLayout24;
    private MAppliction application;
    /**
     * Never null after readIntentExtras, which turns a missing extra into an empty string; a reply
     * link from the page can replace it later.
     */
    private String articleId;
    private String type;
    private String pcClassId;
    /**
     * Id of the comment being answered, set from reply links and cleared by resetReplyState; while
     * null the comment is posted with an empty reply id.
     */
    private String replyId;
    /**
     * Page address from the intent; getPageUrl returns it, and with the copy-URL setting on
     * share12 writes it into the share model.
     */
    private String interfaceUrl;
    /**
     * Filled asynchronously by prepareShareData, so share12 and showMoreMenu check for null first
     * and show a toast instead of sharing.
     */
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> articleShareConstructor;
    /**
     * Request code that onShareActivityResult matches before it reads the stored topic pair.
     */
    public final static int REQUEST_CODE_TOPIC = 2000;

    /**
     * Returns true only when both the share constructor and its normal model are non-null;
     * ShareChecks reports a null by throwing ShareException, which is caught, printed and turned
     * into false.
     */
    private boolean isShareReady() {
        boolean ready;
        try {
            ShareChecks.checkNotNull(articleShareConstructor);
            ShareChecks.checkNotNull(articleShareConstructor.getNormalModel());
            ready = true;
        } catch (ShareException e) {
            e.printStackTrace();
            ready = false;
        }
        return ready;
    }

    /**
     * Copies the extras into fields; only articleId gets a fallback, so type, pcClassId and
     * interfaceUrl can stay null, and launch never supplies pcClassId, which therefore stays null
     * on that path.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        articleId = intent.getStringExtra("articleID");
        pcClassId = intent.getStringExtra("pcClassId");
        type = intent.getStringExtra("type");
        interfaceUrl = intent.getStringExtra("interfaceUrl");
        if (articleId == null) {
            articleId = "";
        }
    }

    private void initHeader() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        functionButton = findViewById(R.id.function);
        // Types 32, 33 and 34 show the title and the menu button; any other value, and a null or
        // empty type, hides both, so showMoreMenu is reachable only for those three types.
        if (StringUtils.isNotEmpty(type)) {
            if (type.equals("32") || type.equals("33")) {
                titleView.setVisibility(View.VISIBLE);
                functionButton.setVisibility(View.VISIBLE);
                functionButton.setImageResource(R.drawable.news_content_head_menu);
            } else if (type.equals("34")) {
                titleView.setVisibility(View.VISIBLE);
                functionButton.setVisibility(View.VISIBLE);
                functionButton.setImageResource(R.drawable.news_content_head_menu);
            } else {
                titleView.setVisibility(View.GONE);
                functionButton.setVisibility(View.GONE);
            }
        } else {
            titleView.setVisibility(View.GONE);
            functionButton.setVisibility(View.GONE);
        }
    }

    private void initReplyViews() {
        reviewLayout = findViewById(R.id.showReView);
        commentEntryView = reviewLayout.findViewById(R.id.showReText);
        articleNumberLayout = reviewLayout.findViewById(R.id.article_number_layout);
        articleMoreText = reviewLayout.findViewById(R.id.articleMoreBtn);
        criticalNumView = reviewLayout.findViewById(R.id.criticalNum);
        articleMoreButton = reviewLayout.findViewById(R.id.articleMore);
        articleShareButton = reviewLayout.findViewById(R.id.articleShareBtn);
        // The same three types hide the more button and set the share button's left margin to 0 so
        // it takes the freed position; every other type, null included, shows both buttons.
        if (StringUtils.isNotEmpty(type)) {
            if (type.equals("32") || type.equals("33")) {
                articleMoreButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) articleShareButton.getLayoutParams();
                lp.leftMargin = 0;
                articleShareButton.setLayoutParams(lp);
                articleShareButton.setVisibility(View.VISIBLE);
            } else if (String.valueOf(34).equals(type)) {
                articleMoreButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) articleShareButton.getLayoutParams();
                lp.leftMargin = 0;
                articleShareButton.setLayoutParams(lp);
                articleShareButton.setVisibility(View.VISIBLE);
            } else {
                articleMoreButton.setVisibility(View.VISIBLE);
                articleShareButton.setVisibility(View.VISIBLE);
            }
        } else {
            articleMoreButton.setVisibility(View.VISIBLE);
            articleShareButton.setVisibility(View.VISIBLE);
        }
        replyLayout = findViewById(R.id.replyView);
        replyEditText = replyLayout.findViewById(R.id.replyText);
        replyButton = replyLayout.findViewById(R.id.replyBtn);
        // The watcher gets a limit of 500 and the message to show; the reply length is enforced
        // there, not in submitComment.
        replyEditText.addTextChangedListener(new LengthLimitWatcher(this, replyEditText, 500, "评论已达到上限500字"));

        // A tap on the reply layout itself closes the box through resetReplyState, which also
        // drops replyId.
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetReplyState();
            }
        });
        // The event is logged before submitComment runs its checks, so it is recorded even when
        // the submit is rejected.
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logCommentEvent("comment_button", type, articleId, opemTime, getScreenPage());
                submitComment();
            }
        });
        // Opens the reply box without touching replyId, so if a reply link set an id and the box
        // was later closed by the keyboard, the next comment still answers that id.
        commentEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logCommentEvent("publish_comment", type, articleId, opemTime, getScreenPage());
                showReplyInput();
            }
        });
        commentEntryView.setLongClickable(false);

        articleShareButton.setOnClickListener(this);
        articleNumberLayout.setOnClickListener(this);
        // hiding the keyboard while the reply box is open closes the reply box
        rootLayout24.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean show) {
                if (!show && replyShowing) {
                    // A zero delay moves restoreReviewLayout to a later turn of the main loop
                    // instead of running it inside the layout callback; restoreReviewLayout keeps
                    // replyId, unlike resetReplyState.
                    rootLayout24.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restoreReviewLayout();
                        }
                    }, 0);
                }
            }
        });
        // Fetches a prompt for the comment entry; when the JSON reply has a non-empty info field
        // its value replaces the entry text, and a parse failure or network error leaves the
        // layout's text unchanged.
        NetContent.getStringWithPv(NewsAccessor.NEWS_CONTENT_COMMENT_ADS_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (StringUtils.isNotEmpty(response)) {
                    try {
                        JSONObject data = new JSONObject(response);
                        String info = "";
                        if (data.has("info")) {
                            info = data.optString("info");
                        }
                        if (StringUtils.isNotEmpty(info)) {
                            commentEntryView.setText(info);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        functionButton.setOnClickListener(this);
    }

    /**
     * Night mode is stored as an int under night_mode in the Settings preferences; 1 means on and
     * any other value, including the default 0 for a missing key, means off.
     */
    private boolean isNightMode() {
        return getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("night_mode", 0) == 1;
    }

    /**
     * Opens the menu sheet with the normal share model and one day/night item; the item names the
     * mode it switches to, so with night mode on it offers day mode with the day icon. Without
     * share data only a toast is shown.
     */
    private void showMoreMenu() {
        if (!isShareReady()) {
            ToastUtils.showLongToastRes(this, R.string.um_share_toast);
            return;
        }
        final boolean nightMode = isNightMode();
        int dayNightIcon = nightMode ? R.drawable.icon_menu_day_mode : R.drawable.icon_menu_night_mode;
        String dayNightTitle = (nightMode ? "日" : "夜") + "间模式";
        ArrayList<MenuItem> menuItems = new ArrayList<>(1);
        menuItems.add(new MenuItem(dayNightIcon, dayNightTitle, MenuType.NIGHT_MODE));
        MenuShareLauncher.create(this)
                .setMenuItems(menuItems)
                .setShareData(articleShareConstructor.getNormalModel(), null)
                .setMenuCallback(new ValueCallback2<MenuType>() {
                    @Override
                    public void accept(MenuType menuType) {
                        // The callback also routes the report type to reportReply, although the
                        // list built above holds only the night-mode item.
                        if (menuType == MenuType.NIGHT_MODE) {
                            toggleNightMode();
                        } else if (menuType == MenuType.BBS_REPLY_LIST_ASK_REPORT) {
                            reportReply();
                        }
                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType value) {
                    }

                    @Override
                    public void share(ShareResult value) {
                        ShareResultNotifier.showShareResult(value);
                    }
                })
                .launch();
    }

    /**
     * Flips the stored flag, shows a toast for the new state and then calls
     * ThemeHelper.applyNightMode; the flag is saved before that call.
     */
    private void toggleNightMode() {
        if (isNightMode()) {
            saveNightMode(false);
            Toast.makeText(this, "关闭夜间模式", Toast.LENGTH_SHORT).show();
        } else {
            saveNightMode(true);
            Toast.makeText(this, "开启夜间模式", Toast.LENGTH_SHORT).show();
        }
        ThemeHelper.applyNightMode(this);
    }

    /**
     * Starts this screen with the article id, type and page address; a null context does nothing,
     * and no pcClassId extra is put in.
     */
    public static void launch(Context context, String articalId, String type, String interfaceUrl) {
        if (context != null) {
            Intent intent = new Intent(context, ContentDetailActivity.class);
            intent.putExtra("articleID", articalId);
            intent.putExtra("type", type);
            intent.putExtra("interfaceUrl", interfaceUrl);
            context.startActivity(intent);
        }
    }

    /**
     * Must run before anything posts through mainHandler, which showReplyInput, showProgressDialog
     * and closeProgressDialog all use; the handler is created here on the main thread.
     */
    private void initApplicationAndHandler() {
        application = MAppliction.getInstance();
        application.attachSwipeBack(this);
        mainHandler = new Handler();
    }

    /**
     * rootLayout24 is found before initReplyViews registers the keyboard listener on it; the
     * inherited web view from getRootView is added into the webview_layout frame.
     */
    private void initViews4() {
        rootLayout24 = findViewById(R.id.root_layout);
        initHeader();
        FrameLayout webViewLayout = findViewById(R.id.webview_layout);
        webViewLayout.addView(getRootView());
        initReplyViews();
    }

    /**
     * Checks run in order: an ongoing submit, the network, non-blank sanitized text, a length
     * floor and login. Text whose StringHelper byte length is 6 or less is rejected, so a length
     * of 6 stops here and 7 passes. A user who is not logged in is sent to the login screen with
     * request code 1; the typed text stays in the box and nothing is sent.
     */
    private void submitComment() {
        if (submitting) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(ContentDetailActivity.this)) {
            Toast.makeText(ContentDetailActivity.this, R.string.errcode_network_unavailable,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        final String content = TextSanitizer.sanitize(replyEditText.getText().toString());
        if (content == null || content.trim() == "" || content.trim().equals("")) {
            Toast.makeText(ContentDetailActivity.this, "请输入有效内容", Toast.LENGTH_SHORT).show();
            return;
        } else if (StringHelper.getByteLength(content) <= 6) {
            Toast.makeText(ContentDetailActivity.this, "再多写点内容吧", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the login check, so the login branch has to reset it right away.
        submitting = true;
        if (!LoginHelper.isLoggedIn()) {
            LoginHelper.launchLoginForResult(ContentDetailActivity.this, 1);
            submitting = false;
            return;
        }
        showProgressDialog();
        // a token is fetched first and then posted together with the comment
        NetContent.getStringWithPv("https://direct.wap.portal.example/ipj/pubComment/token.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (StringUtils.isNotEmpty(response)) {
                            try {
                                String token = response.toString();
                                // The raw token body is sent with the comment; replyId becomes an
                                // empty string when there is no target, and the session id comes
                                // from UserInfoStore.
                                JSONObject params = ApiUrls.buildPubCommentJson(
                                        ContentDetailActivity.this, token, content, articleId,
                                        replyId == null ? "" : replyId, UserInfoStore.getSsid(),
                                        "");
                                NetContent.postJsonWithImei(
                                        "https://lib.wap.portal.example/ipj/pubComment/index.php?v=6.0",
                                        new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                if (StringUtils
                                                        .isNotEmpty(response.toString())) {
                                                    try {
                                                        // parseEsgInfo turns the reply into a map; a null or
                                                        // empty map counts as failure, otherwise the detail
                                                        // entry is shown as a toast whatever the result
                                                        // code.
                                                        Map<String, String> map = MiscJsonParser
                                                                .parseEsgInfo(
                                                                        response.toString());
                                                        closeProgressDialog();
                                                        submitting = false;
                                                        if (map == null || map.size() == 0) {
                                                            Toast.makeText(
                                                                    ContentDetailActivity.this,
                                                                    "抱歉，回复不成功",
                                                                    Toast.LENGTH_SHORT).show();
                                                            return;
                                                        }
                                                        Toast.makeText(
                                                                ContentDetailActivity.this,
                                                                map.get("detail"),
                                                                Toast.LENGTH_SHORT).show();
                                                        // replyId is copied first because resetReplyState
                                                        // sets it to null, while the status sent to the page
                                                        // below still needs the id of the comment answered.
                                                        final String targetReplyId = replyId;
                                                        resetReplyState();
                                                        // An esg of 0 means success: the input is cleared
                                                        // and the page is told through callJsWithArg, with
                                                        // quotes in the text escaped so it fits inside the
                                                        // status JSON. Any other esg value only shows the
                                                        // detail toast and closes the box.
                                                        if (map.get("esg").equals("0")) {
                                                            replyEditText.setText("");
                                                            if (content == null
                                                                    || content.trim() == ""
                                                                    || content.trim().equals("")) {
                                                                return;
                                                            }
                                                            String encodedStr = StringHelper
                                                                    .escapeQuotes(content);
                                                            callJsWithArg(JsonRequestUtil
                                                                    .buildStatusJson(true,
                                                                            encodedStr,
                                                                            targetReplyId));
                                                            resetReplyState();
                                                            submitting = false;
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        submitting = false;
                                                        closeProgressDialog();
                                                        Toast.makeText(
                                                                ContentDetailActivity.this,
                                                                "抱歉，回复不成功",
                                                                Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // A failed post only clears the flag and the dialog;
                                                // no error toast is shown.
                                                submitting = false;
                                                closeProgressDialog();
                                            }
                                        }, params);
                            } catch (Exception e) {
                                submitting = false;
                                closeProgressDialog();
                            }
                        } else {
                            submitting = false;
                            closeProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        submitting = false;
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Both articleId and type are required. Without them articleShareConstructor stays null for the life
     * of the screen.
     */
    private void prepareShareData() {
        if (TextUtils.isEmpty(articleId) || TextUtils.isEmpty(type)) {
            return;
        }
        // The callback stores the loaded constructor; until it arrives, share12 and showMoreMenu
        // fall back to the share toast.
        ShareRequestHelper.requestTypedShare(articleId, type, new ShareRequestHelper.ShareCallback<Activity>(
                ContentDetailActivity.this) {
            @Override
            protected void onShareLoaded(ShareConstructor shareConstructor) {
                articleShareConstructor = shareConstructor;
            }
        });
    }

    /**
     * commit writes synchronously, so the flag is stored before toggleNightMode goes on to
     * applyNightMode.
     */
    private void saveNightMode(boolean nightMode) {
        SharedPreferences settings = getSharedPreferences(
                "Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("night_mode", nightMode ? 1 : 0);
        editor.commit();
    }

    /**
     * Shares through the full share sheet built from the share constructor; when the screen is
     * finishing or share data is missing, only a toast is shown.
     */
    private void share12() {
        if (!isFinishing() && articleShareConstructor != null && articleShareConstructor.getNormalModel() != null) {
            try {
                // With the copy-URL setting on and a page address present, the model's explorer
                // URL is replaced by interfaceUrl; a failure here is ignored and sharing goes on
                // with the model as it was.
                if (SettingsFlags.getInstance().isCopyUrl() && articleShareConstructor != null && articleShareConstructor.getNormalModel() != null
                        && !TextUtils.isEmpty(interfaceUrl)) {
                    articleShareConstructor.getNormalModel().setExplorerUrl(interfaceUrl);
                }
            } catch (Exception e) {
            }
            ShareLauncher.create(ContentDetailActivity.this)
                    .setShareConfig(articleShareConstructor)
                    .setAdvanceModeSetter(new ShareModeListener() {
                        @Override
                        public void shareMode(ShareMode mode) {
                        }
                    })
                    .setShareListener(new ShareListener<ShareType, ShareResult>() {
                        // start logs the chosen platform; share shows the result and reports it
                        // through notifyShareResult with the channel name ShareEvents gives for
                        // the share type.
                        @Override
                        public void start(ShareType value) {
                            logSharePlatform(value, type, articleId, opemTime, getScreenPage());
                        }

                        @Override
                        public void share(ShareResult value) {
                            ShareResultNotifier.showShareResult(value);
                            String channel = ShareEvents.getShareChannelName(value.getShareType());
                            notifyShareResult(true, channel);
                        }
                    })
                    .shareByConfig();
        } else {
            ToastUtils.showLongToastRes(ContentDetailActivity.this, R.string.um_share_toast);
        }
    }

    /**
     * Swaps the comment bar for the reply box, darkens the status bar and focuses the input;
     * showSoftInput runs 100 ms later on mainHandler, after the box has been made visible.
     */
    private void showReplyInput() {
        replyShowing = true;
        replyLayout.setVisibility(View.VISIBLE);
        reviewLayout.setVisibility(View.GONE);
        replyEditText.requestFocus();
        setStatusBarColor(Color.parseColor("#90000000"));
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

    }

    /**
     * Opens the report screen for the article and the current replyId, which may be null; an empty
     * articleId stops it silently, and a missing session id stops it with a login toast.
     */
    private void reportReply() {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        if (StringUtils.isEmpty(UserInfoStore.getSsid())) {
            Toast.makeText(this, "请先登录再进行举报", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, NewsReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("docId", articleId);
        bundle.putString("replyId", replyId);
        bundle.putInt("reprotType", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Cancels the dialog 500 ms later on mainHandler; since showProgressDialog also posts to
     * mainHandler, a dialog requested just before is already shown by then and gets closed. Any
     * exception is printed and ignored.
     */
    private void closeProgressDialog() {
        mainHandler.postDelayed(new Runnable() {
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

    @Override
    public String getPageUrl() {
        return interfaceUrl;
    }

    @Override
    public void onScrollChanged(int l, int t) {
    }

    /**
     * Closes the reply box, restores the white status bar, hides the keyboard from the focused
     * view and closes any progress dialog; unlike restoreReviewLayout it also drops replyId, so
     * the next comment is top-level.
     */
    public void resetReplyState() {
        replyShowing = false;
        setStatusBarColor(Color.WHITE);
        replyLayout.setVisibility(View.GONE);
        reviewLayout.setVisibility(View.VISIBLE);
        replyId = null;
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (imm != null && focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        closeProgressDialog();
    }

    /**
     * Same closing steps as resetReplyState but replyId is kept; the keyboard listener uses this
     * one, so hiding the keyboard does not lose the reply target.
     */
    public void restoreReviewLayout() {
        replyShowing = false;
        setStatusBarColor(Color.WHITE);
        replyLayout.setVisibility(View.GONE);
        reviewLayout.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (imm != null && focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        closeProgressDialog();
    }

    /**
     * For REQUEST_CODE_TOPIC, reads the topic pair kept in SlideStorage and opens the post screen
     * with it only when both entries are non-empty and a user id exists; the pair is cleared
     * afterwards in every case so a later result cannot reuse it.
     */
    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_TOPIC) {
            String[] pair = SlideStorage.getPair();
            if (pair != null && pair.length == 2 && !TextUtils.isEmpty(pair[0])
                    && !TextUtils.isEmpty(pair[1]) && !TextUtils.isEmpty(UserInfoStore.getUserId())) {
                Intent i = new Intent(ContentDetailActivity.this, GUCPostNewsActivity.class);
                TopicModel tm = new TopicModel(pair[0], pair[1]);
                i.putExtra("key_topic", tm);
                ContentDetailActivity.this.startActivity(i);
            }
            SlideStorage.savePair(null, null);
        }
    }

    /**
     * Intercepts reply and goods-list links from the page and returns true for both; any other URL
     * goes to the base class.
     */
    @Override
    public boolean handleCustomUrl(WebView view, String url, Intent intent) {
        // reply links carry the target ids as JSON after "json="
        if (url.startsWith("zolxb://reply/")) {
            // For thread and guide links, the prefix up to json= is stripped and the rest parsed;
            // a JSON of {"id":"100","replyId":"7"} sets articleId to 100 and replyId to 7, and
            // invokeCallback gets the same object. A parse failure is ignored and the old ids
            // stay.
            if (url.startsWith("zolxb://reply/thread?")) {
                String paramStr = url.replace("zolxb://reply/thread?json=", "");
                try {
                    JSONObject json = new JSONObject(paramStr);
                    if (json.has("id")) {
                        articleId = json.optString("id");
                    }
                    if (json.has("replyId")) {
                        replyId = json.optString("replyId");
                    }
                    invokeCallback(json);
                } catch (Exception e) {
                }
            } else if (url.startsWith("zolxb://reply/guide?")) {
                String paramStr = url.replace("zolxb://reply/guide?json=", "");
                try {
                    JSONObject json = new JSONObject(paramStr);
                    if (json.has("id")) {
                        articleId = json.optString("id");
                    }
                    if (json.has("replyId")) {
                        replyId = json.optString("replyId");
                    }
                    invokeCallback(json);
                } catch (Exception e) {
                }
            }
            // Runs for every reply link, including ones that match neither prefix or fail to
            // parse, so the box always opens for them.
            logCommentEvent("reply_comment", type, articleId, opemTime, getScreenPage());
            showReplyInput();
            return true;
        } else if (url.startsWith("zolxb://haowu/getGoodsListCard?")) {
            String paramStr = url.replace("zolxb://haowu/getGoodsListCard?json=", "");
            try {
                Map<String, Object> data = PicList.parseHaoWuRelativeProduct(paramStr);
                if (data != null && data.size() > 0 && data.containsKey("relativeProductList")) {
                    ArrayList productlist = (ArrayList) data
                            .get("relativeProductList");
                    if (productlist != null && productlist.size() > 0) {
                        RelativeProductListPopuleActivity.start(this, productlist, opemTime, false);
                        logReplyListClick(type, articleId, opemTime, getScreenPage());
                    }
                }
            } catch (Exception e) {
            }
            return true;
        }
        return super.handleCustomUrl(view, url, intent);
    }

    /**
     * Each click logs its event before acting; a tap on the count layout reloads the web view.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                ContentDetailActivity.this.finish();
                break;
            case R.id.function:
                logMenuClick(type, articleId, opemTime, getScreenPage());
                showMoreMenu();
                break;
            case R.id.articleShareBtn:
                logShareClick(type, articleId, opemTime, getScreenPage());
                share12();
                break;
            case R.id.article_number_layout:
                logNumberClick(type, articleId, opemTime, getScreenPage());
                reloadWebView();
                break;
            default:
                break;
        }
    }

    /**
     * readIntentExtras must run before initViews4, since the type extra picks the visible buttons,
     * and prepareShareData needs articleId and type already read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_content_detail_layout);
        initApplicationAndHandler();
        readIntentExtras();
        initViews4();
        bindClickListeners();
        loadPageUrl();
        prepareShareData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the leave event with opemTime, which onResume set when the page came to the front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        logPageLeave(type, articleId, opemTime, getScreenPage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }

    /**
     * No source event and no extra statistics parameters are provided for this page; both return
     * null.
     */
    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String from) {
        return null;
    }

    @Override
    public JSONObject getStatParams() {
        return null;
    }

    /**
     * Every caller passes the type extra as commentCount; it is parsed as an int, so type 32 gives
     * a count of 32, while a null or non-numeric type throws and the event is silently dropped.
     * articleId is stored through setAuthor, and ArticleEventMapper derives page name, function,
     * type, sub-page and extra parameters from that item.
     */
    private void logPageLeave(String commentCount, String articleId, long enterTime, int btnId) {
        try {
            int count = Integer.valueOf(commentCount);
            NewsItem item = new NewsItem();
            item.setCommentCount(count);
            item.setAuthor(articleId);
            ArticleCardEvents.onPageLeave(
                    ArticleEventMapper.getPageName(item),
                    ArticleEventMapper.getPageFunction(item),
                    ArticleEventMapper.getPageType(item),
                    ArticleEventMapper.getSubPage(item),
                    enterTime, btnId,
                    ArticleEventMapper.appendParams(new JSONObject(), item));
        } catch (Exception ex) {
        }

    }

    /**
     * Same item building as logPageLeave, with the event name passed to onButtonEvent; the callers
     * use publish_comment, comment_button and reply_comment.
     */
    private void logCommentEvent(String eventName, String commentCount, String articleId,
            long enterTime, int btnId) {
        try {
            int count = Integer.valueOf(commentCount);
            NewsItem item = new NewsItem();
            item.setCommentCount(count);
            item.setAuthor(articleId);
            ArticleCardEvents.onButtonEvent(
                    ArticleEventMapper.getPageName(item),
                    ArticleEventMapper.getPageFunction(item),
                    ArticleEventMapper.getPageType(item),
                    ArticleEventMapper.getSubPage(item),
                    eventName,
                    enterTime, btnId,
                    ArticleEventMapper.appendParams(new JSONObject(), item));
        } catch (Exception ex) {
        }
    }

    /**
     * Same parsing as logPageLeave; reports a tap on the count layout, which also reloads the
     * page.
     */
    private void logNumberClick(String commentCount, String articleId, long enterTime, int btnId) {
        try {
            int count = Integer.valueOf(commentCount);
            NewsItem item = new NewsItem();
            item.setCommentCount(count);
            item.setAuthor(articleId);
            ArticleCardEvents.onNumberClick(
                    ArticleEventMapper.getPageName(item),
                    ArticleEventMapper.getPageFunction(item),
                    ArticleEventMapper.getPageType(item),
                    ArticleEventMapper.getSubPage(item),
                    enterTime, btnId,
                    ArticleEventMapper.appendParams(new JSONObject(), item));
        } catch (Exception ex) {
        }
    }

    /**
     * Same parsing as logPageLeave; reports a tap on the header menu button.
     */
    private void logMenuClick(String commentCount, String articleId, long enterTime, int btnId) {
        try {
            int count = Integer.valueOf(commentCount);
            NewsItem item = new NewsItem();
            item.setCommentCount(count);
            item.setAuthor(articleId);
            ArticleCardEvents.onMenuClick(
                    ArticleEventMapper.getPageName(item),
                    ArticleEventMapper.getPageFunction(item),
                    ArticleEventMapper.getPageType(item),
                    ArticleEventMapper.getSubPage(item),
                    enterTime, btnId,
                    ArticleEventMapper.appendParams(new JSONObject(), item));
        } catch (Exception ex) {
        }
    }

    /**
     * Same parsing as logPageLeave; called only after the goods-list popup has been started from a
     * page link.
     */
    private void logReplyListClick(String commentCount, String articleId, long enterTime,
            int btnId) {
        try {
            int count = Integer.valueOf(commentCount);
            NewsItem item = new NewsItem();
            item.setCommentCount(count);
            item.setAuthor(articleId);
            ArticleCardEvents.onGoodsListClick(
                    ArticleEventMapper.getPageName(item),
                    ArticleEventMapper.getPageFunction(item),
                    ArticleEventMapper.getPageType(item),
                    ArticleEventMapper.getSubPage(item),
                    enterTime, btnId,
                    ArticleEventMapper.appendParams(new JSONObject(), item));
        } catch (Exception ex) {
        }
    }

    /**
     * Same parsing as logPageLeave; reports a tap on the bar's share button before share12 checks
     * for share data.
     */
    private void logShareClick(String commentCount, String articleId, long enterTime, int btnId) {
        try {
            int count = Integer.valueOf(commentCount);
            NewsItem item = new NewsItem();
            item.setCommentCount(count);
            item.setAuthor(articleId);
            ArticleCardEvents.onShareClick(
                    ArticleEventMapper.getPageName(item),
                    ArticleEventMapper.getPageFunction(item),
                    ArticleEventMapper.getPageType(item),
                    ArticleEventMapper.getSubPage(item),
                    enterTime, btnId,
                    ArticleEventMapper.appendParams(new JSONObject(), item));
        } catch (Exception ex) {
        }
    }

    /**
     * Adds the fixed event name share_platform and the channel name ShareEvents gives for the
     * chosen platform; a non-numeric type drops this event like the others.
     */
    private void logSharePlatform(ShareType shareType, String commentCount, String articleId,
            long enterTime, int btnId) {
        try {
            int count = Integer.valueOf(commentCount);
            NewsItem item = new NewsItem();
            item.setCommentCount(count);
            item.setAuthor(articleId);
            ArticleCardEvents.onSharePlatform(
                    ArticleEventMapper.getPageName(item),
                    ArticleEventMapper.getPageFunction(item),
                    ArticleEventMapper.getPageType(item),
                    ArticleEventMapper.getSubPage(item),
                    "share_platform",
                    ShareEvents.getShareChannelName(shareType),
                    enterTime, btnId,
                    ArticleEventMapper.appendParams(new JSONObject(), item));
        } catch (Exception ex) {
        }
    }

    /**
     * Posted to mainHandler so it runs on the main thread's queue; a new cancelable dialog is made
     * only when none exists or the last one is not showing, so repeated calls do not stack
     * dialogs, and the field keeps the latest one for closeProgressDialog.
     */
    private void showProgressDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = ProgressDialog
                                .show(ContentDetailActivity.this, null, getString(R.string.wait));
                        progressDialog.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
