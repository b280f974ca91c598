/*
 * Shows one answer's detail page, which BBSReplyDetailFragment renders from a URL passed in the
 * launching Intent, under a bottom bar for replying, sharing, a menu and a jump to the comments.
 * onCreate runs initData (EventBus registration and intent parsing), then initView, initListener
 * and bindData; bindData shows the reply count and loads the URL, and onNewIntent repeats the
 * parsing and binding. EventBus events open the reply box, set the page font size, retry a comment
 * after login or close the page. A submitted comment is posted as a form carrying the user,
 * question and answer ids, plus a parent id when it answers another comment; isSubmitting guards
 * the post, and a non-empty response clears the input and reloads the page. Clicks and pauses are
 * reported as statistics events that use the question id as both the from and the to id.
 */
package com.obtavel.android.bbs.ui;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.event.AskReplyEvent;
import com.obtavel.android.event.BrandInfo2;
import com.obtavel.android.event.CouponInfo;
import com.obtavel.android.event.ProductSpec;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.bottomreply.BottomReplyFontEvent;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.ui.NewsReportActivity;
import com.obtavel.android.renew.news.ui.SetFontSizeActivity;
import com.obtavel.android.share.component.core.MenuType;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.MenuShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.controller.ValueCallback2;
import com.obtavel.android.share.component.core.model.MenuItem;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ask.AskEvents;
import com.obtavel.android.ui.view.ReplyView;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * A single OnClickListener serves every bottom-bar view, and onClick dispatches on the view id.
 */
public class BBSReplyDetailActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    /**
     * Extra keys read by parseIntent with getStringExtra, so callers must put every value as a
     * String; an int reply count under KEY_REPLY_NUM reads back as null and the count stays
     * hidden.
     */
    public static final String KEY_REPLY_DETAIL_URL = "key_reply_detail_url";
    public static final String KEY_ASK_ID = "key_ask_id";
    public static final String KEY_REPLY_ID = "key_reply_id";
    public static final String KEY_REPLY_NUM = "key_reply_num";
    //分享内容相关
    public static final String KEY_SHARE_TITLE = "key_share_title";
    public static final String KEY_SHARE_TARGET_URL = "key_share_target_url";
    public static final String KEY_SHARE_CONTENT = "key_share_content";
    private MonitorIMMLayout rootLayout;
    /**
     * Assigned in initView only if the layout holds the fragment; when it is null, loading, script
     * calls and URL reads are all skipped.
     */
    private BBSReplyDetailFragment detailFragment;
    private View backView;
    private View menuButton;
    private View showReplyText;
    private TextView replyNumText;
    private View shareButton;
    private ReplyView replyView;
    private EditText replyEdit;
    private Button replyButton;
    private ImageView moreButton;
    private View numberLayout;
    private String askId;
    private String replyId;
    private String replyDetailUrl;
    private String replyNum;
    private String shareTitle;
    private String shareTargetUrl;
    private String shareContent;
    /**
     * Id of the comment being answered, set only by clickPinglun and sent as "parentid"; it is
     * cleared after every response or network error, so the next post is top-level by default.
     */
    private String parentId;
    /**
     * True from showReplyView until hideReplyView; the soft-input listener reads it so a closing
     * keyboard hides the box only while it is open.
     */
    private boolean isReplyShowing;
    /**
     * Blocks duplicate posts: set just before the request and reset on every response, error and
     * thrown exception.
     */
    private boolean isSubmitting;
    private String shareImageUrl = "https://icon.img.example/m/images/app-client-share-default.png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initData fills askId before initView hands it to the fragment,
        // initListener needs the views found by initView, and bindData writes replyNumText and
        // loads the fragment last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_reply_detail_act_layout);
        initData();
        initView();
        initListener();
        bindData();
    }

    /**
     * 初始化
     */
    private void initView() {
        // The fragment is declared in the layout, so it exists once setContentView has run; the
        // cast assumes it is a BBSReplyDetailFragment.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.bbs_detail_fragment);
        if (fragment != null) {
            detailFragment = (BBSReplyDetailFragment) fragment;
            detailFragment.setQuestionId(askId);
        }
        rootLayout = findViewById(R.id.root);
        backView = findViewById(R.id.back);
        menuButton = findViewById(R.id.button_menu);
        showReplyText = findViewById(R.id.showReText);
        replyNumText = findViewById(R.id.criticalNum);
        shareButton = findViewById(R.id.articleShareBtn);
        moreButton = findViewById(R.id.articleMoreBtn);
        numberLayout = findViewById(R.id.article_number_layout);
        replyView = findViewById(R.id.replyView);
        replyEdit = findViewById(R.id.replyText);
        replyButton = findViewById(R.id.replyBtn);
        menuButton.setVisibility(View.VISIBLE);
    }

    //注册eventBus
    private void initData() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MAppliction.getInstance().attachSwipeBack(this);
        parseIntent(getIntent());
    }

    private void loadDetail() {
        // Nothing loads when the URL extra is missing or empty; this runs on create, on a new
        // intent and after each successful comment, and each call reloads the whole page.
        if (detailFragment != null && !TextUtils.isEmpty(replyDetailUrl)) {
            detailFragment.loadUrl(replyDetailUrl);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the bus from delivering events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void clearParentId() {
        parentId = null;
    }

    /**
     * 保存亮灭屏设置
     */
    private void saveNightMode(boolean nightMode) {
        // Night mode is stored as int 1 or 0 under "night_mode" and read back by isNightMode;
        // commit writes synchronously before ThemeHelper.applyNightMode runs.
        SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
        SharedPreferences.Editor shared = sp.edit();
        shared.putInt("night_mode", nightMode ? 1 : 0);
        shared.commit();
    }

    private void initListener() {
        backView.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        showReplyText.setOnClickListener(this);
        replyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        numberLayout.setOnClickListener(this);
        // When the keyboard closes while the reply box is open, the box is hidden as well, which
        // also restores the white status bar.
        rootLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {

            @Override
            public void onSoftInputChanged(final boolean showSoftInput) {
                if (!showSoftInput && isReplyShowing) {
                    hideReplyView();
                }
            }
        });
    }

    /**
     * Runs only after a non-empty server response, so on failure the typed text stays for another
     * try.
     */
    private void clearReplyInput() {
        replyEdit.setText("");
        hideReplyView();
    }

    private void share() {
        // If any share field is missing, the model is null and nothing happens, without the toast
        // that showMenu shows; the analytics event is sent only when a share was launched.
        NormalShareModel model = createShareModel();
        if (model != null) {
            ShareConstructor mShareConfig = new ShareConstructor<>();
            mShareConfig.setNormalModel(model);
            ShareLauncher.create(BBSReplyDetailActivity.this)
                    .setShareConfig(mShareConfig)
                    .setShareListener(new ShareListener<ShareType, ShareResult>() {
                        @Override
                        public void start(ShareType type) {

                        }

                        @Override
                        public void share(ShareResult share) {
                            if (BBSReplyDetailActivity.this != null) {
                                ShareResultNotifier.showShareResult(share);
                            }
                        }
                    }).shareNormal();
            MobclickAgent.onEvent(this, "hudong_wenda_answerdetail", "hudong_wenda_answerdetail_share");
        }
    }

    /**
     * 设置回复框
     */
    private void showReplyView(String userName) {
        // A null or empty userName keeps the default hint; userName "abc" gives the hint "回复abc:".
        // The status bar is dimmed to translucent black while the box is open, and hideReplyView
        // sets it back to white.
        isReplyShowing = true;
        String hint = getResources().getString(R.string.news_comment_hint_tips);
        if (!TextUtils.isEmpty(userName)) {
            hint = "回复" + userName + ":";
        }
        replyEdit.setHint(hint);
        replyEdit.setFocusable(true);
        replyEdit.requestFocus();
        setStatusBarColor(Color.parseColor("#90000000"));
        replyView.setVisibility(View.VISIBLE);
        // 延迟0.1秒弹键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(replyEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    private void scrollToComments() {
        // Calls a JavaScript function in the loaded page to scroll to the answer area; isAdded
        // keeps a detached fragment from being touched.
        if (detailFragment != null && detailFragment.isAdded()) {
            detailFragment.evaluateScript("javascript:setAreaPositon()");
        }
    }

    private void openFontSizeSetting() {
        Intent setFontSize = new Intent(BBSReplyDetailActivity.this,
                SetFontSizeActivity.class);
        BBSReplyDetailActivity.this.startActivity(setFontSize);
    }

    private void login() {
        LoginHelper.launchLogin(this);
    }

    //聚焦回复列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickAnswer(CouponInfo couponInfo) {
        // Any non-null CouponInfo event opens a reply box with the default hint; parentId is left
        // as it is.
        if (couponInfo != null) {
            showReplyView(null);
        }
    }

    //聚焦 对回复的那条评论进行回复
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickPinglun(AskReplyEvent data) {
        // Both the parent id and the user name must be present; otherwise the event is ignored and
        // no box opens.
        if (data != null && !TextUtils.isEmpty(data.getParentId()) && !TextUtils.isEmpty(data.getUserName())) {
            parentId = data.getParentId();
            showReplyView(data.getUserName());
        }
    }

    private void report() {
        // Without an ask id nothing happens, and a logged-out user gets only a toast, with no
        // login screen. Otherwise NewsReportActivity opens with the ask id and report type 2,
        // under the bundle keys that screen reads.
        if (TextUtils.isEmpty(
                askId)) {
            return;
        } else if (!LoginHelper.isLoggedIn()) {
            Toast.makeText(this, "请先登录再进行举报", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, NewsReportActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("askid", askId);
            bundle.putInt("reprotType", 2);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 登录成功，评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(BrandInfo2 brandInfo) {
        // Runs on every BrandInfo2 event and resubmits whatever is in the reply box; with an empty
        // box the length check shows the "write more" toast.
        submitComment();
    }

    /**
     * 设置字号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickSetFontSize(BottomReplyFontEvent data) {
        if (this.isFinishing() && detailFragment != null)
            return;
        // Builds a call to the page's setFontSize; a font size of 18 yields
        // "javascript:setFontSize(18);".
        StringBuffer buff = new StringBuffer();
        buff.append("javascript:");
        buff.append("setFontSize(");
        buff.append(data.getFontSize());
        buff.append(");");
        String url = buff.toString();
        detailFragment.evaluateScript(url);
    }

    /**
     * 返回回复列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backReplyList(ProductSpec data) {
        // A ProductSpec event simply closes this page, returning to whatever screen is beneath it.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showReText:
                // An empty name gives the same default hint as null in showReplyView.
                showReplyView("");
                reportClickEvent("comment");
                break;
            case R.id.replyBtn:
                submitComment();
                break;
            case R.id.articleShareBtn:
                share();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.button_menu:
                showMenu();
                reportClickEvent("menu");
                break;
            case R.id.bbs_interlocution_web:
                hideReplyView();
                break;
            case R.id.articleMoreBtn:
            case R.id.article_number_layout:
                // The more button and the count layout share this branch and both report
                // "comment_icon".
                scrollToComments();
                reportClickEvent("comment_icon");
            default:
                break;
        }
    }

    /**
     * True only when ShareChecks accepts the title, the content and the target URL; the first
     * failure is logged and false is returned.
     */
    private boolean checkShareData() {
        try {
            ShareChecks.checkNotNull(shareTitle);
            ShareChecks.checkNotNull(shareContent);
            ShareChecks.checkNotNull(shareTargetUrl);
            return true;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return false;
    }

    private NormalShareModel createShareModel() {
        NormalShareModel model = null;
        if (checkShareData()) {
            model = new NormalShareModel();
            model.setTitle(shareTitle);
            // The title is used as both title and description; the image is always the fixed
            // shareImageUrl.
            model.setDescription(shareTitle);
            model.setContent(shareContent);
            model.setImageUrl(shareImageUrl);
            model.setTargetUrl(shareTargetUrl);
        }
        return model;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running instance handed a new Intent replaces all extra fields, so any extra missing
        // from it becomes null, and then reloads; views and listeners are kept.
        parseIntent(intent);
        bindData();
    }

    /**
     * 接收intent信息
     */
    private void parseIntent(Intent intent) {
        askId = intent.getStringExtra(KEY_ASK_ID);
        replyId = intent.getStringExtra(KEY_REPLY_ID);
        replyNum = intent.getStringExtra(KEY_REPLY_NUM);
        replyDetailUrl = intent.getStringExtra(KEY_REPLY_DETAIL_URL);
        shareTitle = intent.getStringExtra(KEY_SHARE_TITLE);
        shareTargetUrl = intent.getStringExtra(KEY_SHARE_TARGET_URL);
        shareContent = intent.getStringExtra(KEY_SHARE_CONTENT);
    }

    private String toUtf8(String text) {
        // Null or empty input returns "", so a missing id is sent as an empty form value.
        // Otherwise the platform default charset encodes the text and UTF-8 decodes it; Android's
        // default charset is UTF-8, so the result equals the input.
        String ret = "";
        try {
            if (!TextUtils.isEmpty(text)) {
                ret = new String(text.getBytes(), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private void bindData() {
        // "12" shows 12, while "0", negatives or text that isn't a number leave the view in its
        // layout visibility; parse errors are swallowed.
        if (!TextUtils.isEmpty(replyNum)) {
            try {
                int num = Integer.valueOf(replyNum);
                if (num > 0) {
                    replyNumText.setText(replyNum);
                    replyNumText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Ignored
            }
        }
        loadDetail();
    }

    private String getCurrentUrl() {
        // Returns "" when the fragment is absent or detached; getOriginalUrl can itself return
        // null.
        String question = "";
        if (detailFragment != null && detailFragment.isAdded()) {
            WebView webView = detailFragment.webView;
            if (webView != null) {
                question = webView.getOriginalUrl();
            }
        }
        return question;
    }

    private JSONObject buildStatisticsExtra() {

        // If askId is null, JSONObject.put removes the key rather than storing null, so the extra
        // stays empty.
        JSONObject attr = new JSONObject();
        try {
            String questionId = askId;
            attr.put("from_question_id", questionId);
            attr.put("to_question_id", questionId);
        } catch (Exception e) {
            // Ignored
        }
        return attr;
    }

    private void reportClickEvent(String where) {
        // lastActiveTime comes from BaseFragmentActivity; where names the control, such as
        // "comment", "menu" or "comment_icon".
        ZolEventReporter.sendFromToEventWithExtra(
                AskEvents.answerDetailNavigateFromEvent(where, lastActiveTime)
                        .setPageFunction("pagefunction").build(),
                null, buildStatisticsExtra());
    }

    /**
     * 返回的时候要上传相应的统计信息
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Fires on every pause, including when the share sheet, font settings or report screen
        // covers this page, not only when the page closes.
        ZolEventReporter.sendFromToEventWithExtra(
                AskEvents
                        .answerDetailNavigateFromEvent("back", lastActiveTime)
                        .setPageFunction("close").build(), null, buildStatisticsExtra());
    }

    /**
     * 获取夜间模式设置
     */
    private boolean isNightMode() {
        SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
        int mode = sp.getInt("night_mode", 0);
        return mode == 1;
    }

    private void hideReplyView() {
        // Hides the box, restores the white status bar and drops the keyboard; calling it while
        // the box is already hidden repeats the same steps.
        isReplyShowing = false;
        setStatusBarColor(Color.WHITE);
        replyView.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(replyEdit.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //分享或者亮屏
    private void showMenu() {
        // Share data is required before the menu opens, even for the night-mode, font and report
        // items; without it a toast shows and nothing else happens.
        if (!checkShareData()) {
            ToastUtils.showLongToastRes(this, R.string.um_share_toast);
            return;
        } else {
            NormalShareModel model = createShareModel();
            if (model != null) {
                //亮屏或者暗屏
                boolean nightModel = isNightMode();
                // Icon and label name the mode to switch to: in night mode the item reads "日间模式",
                // otherwise "夜间模式".
                int icon = nightModel ? R.drawable.icon_menu_day_mode : R.drawable.icon_menu_night_mode;
                String title = nightModel ? "日" : "夜";
                title += "间模式";

                //分享和暗屏
                ArrayList<MenuItem> mMenuItems = new ArrayList<>(3);
                mMenuItems.add(new MenuItem(icon, title, MenuType.NIGHT_MODE));
                mMenuItems.add(new MenuItem(R.drawable.icon_menu_font_size, "字号设置",
                        MenuType.SET_FONT_SIZE));
                mMenuItems.add(new MenuItem(R.drawable.icon_bbs_reply_list_report, "举报",
                        MenuType.BBS_REPLY_LIST_ASK_REPORT));

                //设置
                MenuShareLauncher.create(BBSReplyDetailActivity.this)
                        .setMenuItems(mMenuItems).setShareData(model, null)
                        .setMenuCallback(new ValueCallback2<MenuType>() {
                            @Override
                            public void accept(MenuType type) {
                                // Night mode, font size and report are handled here, while the
                                // share targets go through the share listener below.
                                if (type == MenuType.NIGHT_MODE) {
                                    toggleNightMode();
                                } else if (type == MenuType.SET_FONT_SIZE) {
                                    openFontSizeSetting();
                                } else if (type == MenuType.BBS_REPLY_LIST_ASK_REPORT) {
                                    report();
                                }
                            }
                        }).setShareListener(new ShareListener<ShareType,
                        ShareResult>() {
                    @Override
                    public void start(ShareType type) {

                    }

                    @Override
                    public void share(ShareResult type) {
                        ShareResultNotifier.showShareResult(type);
                    }
                }).launch();
            }
        }


    }

    //设置夜间模式
    private void toggleNightMode() {
        // Flips the stored flag, toasts the new state and reapplies the theme to this activity.
        if (isNightMode()) {
            saveNightMode(false);
            Toast.makeText(this, "关闭夜间模式", Toast.LENGTH_SHORT).show();
        } else {
            saveNightMode(true);
            Toast.makeText(this, "开启夜间模式", Toast.LENGTH_SHORT).show();
        }
        ThemeHelper.applyNightMode(this);
    }

    private void submitComment() {
        // Steps are length check, guard and login check, flag set, form build, then the
        // asynchronous post whose callbacks reset the flag.
        String et = replyEdit.getText().toString();
        int textSize = StringHelper.getByteLength(et);
        // Text whose byte length, as StringHelper measures it, is 6 or less is rejected with a
        // toast; this also covers an empty box.
        if (textSize <= 6) {
            ToastUtils.showLongToastText(this, "再多写点内容吧");
            return;
        }
        // A missing user, ask or reply id, empty text, or a post already in flight stops here. A
        // logged-out user is sent to login, and loginSucess retries once login succeeds; a
        // logged-in user returns silently.
        if (TextUtils.isEmpty(UserInfoStore.getUserId())
                || TextUtils.isEmpty(askId)
                || TextUtils.isEmpty(replyId) || TextUtils.isEmpty(et)
                || isSubmitting) {
            if (!LoginHelper.isLoggedIn()) {
                login();
                return;
            } else {
                return;
            }
        } else {
            isSubmitting = true;
        }
        try {
            // Each value passes through toUtf8, so a null becomes "" before entering the form map.
            String encodeUserId = toUtf8(UserInfoStore.getUserId());
            String encodeAskId = toUtf8(askId);
            String encodeReplyId = toUtf8(replyId);
            String enCountent = toUtf8(et);
            Map<String, String> map = new HashMap<>();
            map.put("userid", encodeUserId);
            map.put("askid", encodeAskId);
            map.put("replyid", encodeReplyId);
            map.put("content", enCountent);
            // 对回复再次回复需要传分回复主键id
            if (!TextUtils.isEmpty(parentId)) {
                map.put("parentid", toUtf8(parentId));
            }
            NetContent.postFormWithImei(
                    "https://direct.wap.example/ask/addcomment.php?v=3.0", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String result) {
                            try {
                                // Cleared first, so a later post is top-level unless clickPinglun
                                // sets a new parent.
                                clearParentId();
                                // An empty body leaves the input and page untouched and only
                                // resets isSubmitting.
                                if (!TextUtils.isEmpty(result)) {
                                    JSONObject jo = new JSONObject(result);
                                    String msg = jo.optString("msg");
                                    msg = new String(
                                            msg.getBytes("utf-8"),
                                            "utf-8");
                                    // Any server msg is toasted, since no status field is checked;
                                    // the page is reloaded so a new comment appears.
                                    clearReplyInput();
                                    loadDetail();
                                    ToastUtils.showLongToastText(BBSReplyDetailActivity.this, msg);
                                }
                                isSubmitting = false;
                            } catch (Exception e) {
                                isSubmitting = false;
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network error the flag and parent are reset but the typed text
                            // is kept, and no message is shown.
                            isSubmitting = false;
                            clearParentId();
                        }
                    }, map);
        } catch (Exception e) {
            // Catches failures while building or sending the request, so a later tap can submit
            // again.
            isSubmitting = false;
            e.printStackTrace();
        }
    }

}
