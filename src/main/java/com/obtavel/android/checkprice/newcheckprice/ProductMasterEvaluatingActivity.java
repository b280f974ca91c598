package com.obtavel.android.checkprice.newcheckprice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.mvpframe.BaseMVPWebViewActivity;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.event.CommentTracker;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.BaseWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大咖评测页面
 * 支持评论、分享、顶部导航数据更新
 */
@Route(path = "/product/master/evaluating")
public class ProductMasterEvaluatingActivity extends BaseMVPWebViewActivity
        implements View.OnClickListener, LookAroundFloatCallback {

    /**
     * Page URL taken from the "webUrl" argument and returned by getPageUrl; it stays null when no
     * bundle was passed.
     */
    private String webUrl;
    /**
     * 视频、文章id：contentId
     */
    private String contentId;
    // 返回按钮
    private ImageView backButton;

    private MonitorIMMLayout rootLayout;
    private View headView;
    private WebView webView;
    private int scrollOffset = 0;
    private TextView headMediaNameView;
    /**
     * Taken from the "id" argument and sent with the share and page-duration reports.
     */
    private String productId;
    private LinearLayout headMediaLayout;
    private TextView headMediaContentView;
    private TextView headMediaStateView;
    private ImageView headMediaIconView;
    private ImageView menuButton;
    /**
     * This field and the two offset fields are written only by setMediaInfo, from the page's
     * navigation-bar JSON; the offsets are in pixels after density scaling.
     */
    private boolean isMediaOnline = false;
    private int mediaLogoTopOffset = 300;
    private CommentTracker pageStatistics;
    private ReplyNewView replyView;
    private int mediaLogoBottomOffset;
    private boolean isMediaVisible = true;
    /**
     * Taken from the "sourcePage" argument and sent with the page-duration report.
     */
    private String sourcePage;
    private int fullScreenFlag = 0;
    /**
     * Static, so a single flag is shared by every instance of this activity. It is true between
     * onResume and onPause, and showReplyView does nothing while it is false.
     */
    public static boolean isResumed = false;
    /**
     * ARouter.inject in initView fills this from the intent extra "bundle". The generated injector
     * assigns it directly, so it must stay accessible from this package.
     */
    @Autowired
    public Bundle arguments;

    @Override
    public void loadData3() {
        super.loadData3();
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
    }

    @Override
    public boolean shouldInitApp() {
        // Returning false makes initListener skip attachSwipeBack.
        return false;
    }

    @Override
    public void onScrollChanged(int l, int t) {
        super.onScrollChanged(l, t);
    }

    @Override
    public String getAuthorName() {
        return "";
    }

    /**
     * 从统计链接中解析广告id
     *
     * @param url
     */
    private String parseAdId(String url) {
        try {
            String dataJson = url.replace("zolxb://statics?json=", "");
            JSONObject jsonObject = new JSONObject(dataJson);
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null && dataObj.has("adId")) {
                return dataObj.optString("adId");
            }
        } catch (Exception ignored) {
        }
        return "";
    }


    @Override
    public void setContent(String s) {
        // Shows the text as a long toast; onResult passes the server message through here.
        ToastUtils.showLongToastText(this, s);
    }

    @Override
    public void initData() {
        super.initData();
        // backButton, menuButton, headMediaStateView and headView are assigned in initListener; if
        // they are still null here, these calls throw.
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        headMediaStateView.setOnClickListener(this);
        headView.setOnClickListener(this);
    }

    private void initCommentViewModel() {
        // The view model is created and registered as a lifecycle observer only once, so repeat
        // submits reuse it and add no duplicate observers.
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            getLifecycle().addObserver(commentViewModel);
        }

        // Submits on every call and passes this activity in as the callback.
        commentViewModel.submitComment(this);
    }

    private void handleShareJson(String url) {
        try {
            ShareConstructor constructor = new ShareConstructor();
            // Receives bare JSON; handleCustomUrl has already stripped the prefix. "title" fills
            // both the title and the share title, and "des", "url" and "image" fill the rest.
            // Missing keys become "" through optString, and malformed JSON is only printed, so no
            // share starts.
            JSONObject jsonObject = new JSONObject(url);
            NormalShareModel normalShareModel = new NormalShareModel();
            normalShareModel.setTitle(jsonObject.optString("title"));
            normalShareModel.setShareTitle(jsonObject.optString("title"));
            normalShareModel.setDescription(jsonObject.optString("des"));
            normalShareModel.setUrl(jsonObject.optString("url"));
            normalShareModel.setImageUrl(jsonObject.optString("image"));


            constructor.setNormalModel(normalShareModel);
            startShare(constructor);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCommentContent() {
        // replyView is assigned only in showReplyView, so calling this before any reply dialog was
        // shown throws a NullPointerException.
        return replyView.binding.replyEdit.getText().toString();
    }

    @Override
    public String getPageUrl() {
        return webUrl;
    }

    @Override
    public void initView() {
        super.initView();
        // Injection must come before the arguments are read; it fills arguments from the intent.
        ARouter.getInstance().inject(this);
        // Without a bundle, productId, webUrl and sourcePage all stay null.
        if (arguments != null) {
            productId = arguments.getString("id");
            webUrl = arguments.getString("webUrl");
            sourcePage = arguments.getString("sourcePage");
        }
    }

    public void hideKeyboard() {
        // Hides the keyboard using the focused view's window token; with no focused view it does
        // nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getCurrentFocus();
        if (inputMethodManager != null && v != null)
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void startShare(ShareConstructor constructor) {

        // One-element arrays let the anonymous listeners write back into effectively-final locals.
        // The mode starts as null, and the type defaults to WEICHAT until start() reports the
        // channel the user chose.
        final ShareMode[] shareModes = new ShareMode[1];
        final ShareType[] shareTypes = {ShareType.WEICHAT};
        ShareLauncher.create(this)
                .setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode h_) {
                        shareModes[0] = h_;
                    }
                })
                .setShareConfig(constructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType h_) {
                        shareTypes[0] = h_;
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        if (ProductMasterEvaluatingActivity.this == null) {
                            return;
                        }
                        ShareResultNotifier.showShareResult(shareResult);

                        // A null result still gets the toast above but sends no report.
                        if (shareResult != null) {
                            ShareType shareType = shareResult.getShareType();
                            String shareChannelName = "";
                            if (shareType != null) {
                                shareChannelName = ShareEvents.getShareChannelName(shareType);
                            }
                            // Only ShareResult.SUCCESS counts as success; every other result is
                            // reported as a failure.
                            notifyShareResult(shareResult == ShareResult.SUCCESS, shareChannelName);
                            ShareMode shareMode = shareModes[0];
                            // Any mode other than ADVANCE_ONLY_IMG, including a null mode when the
                            // setter never fired, is reported as a normal share.
                            String type = shareMode == ShareMode.ADVANCE_ONLY_IMG ? "高级分享（图片）" : "普通分享";
                            ContentShareEvents.reportShare(getApplicationContext(), getPageName(), getPageName(), productId, type, shareTypes[0], "");
                        }
                    }
                })
                .shareByConfig();
    }

    public void handleNavigationBarData(String url, BaseWebViewActivity activity) {
        // An empty URL is ignored.
        if (!TextUtils.isEmpty(url)) {

            // The remainder must be a JSON object. On a parse error json stays null, and neither
            // invokeCallback nor setMediaInfo runs.
            String param = url.replace("zolxb://media/setNavigationBarData?json=", "");
            JSONObject json = null;
            try {
                json = new JSONObject(param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (json != null) {
                String mediaName = "";
                String mediaLogo = "";
                String mediaContent = "";
                if (json.has("mediaName")) {
                    mediaName = json.optString("mediaName");
                }
                if (json.has("mediaLogo")) {
                    mediaLogo = json.optString("mediaLogo");
                }
                if (json.has("mediaContent")) {
                    mediaContent = json.optString("mediaContent");
                }
                if (json.has("isFullScreen")) {
                    fullScreenFlag = json.optInt("isFullScreen");
                }

                fullScreenFlag = 0;
                // DIP转换系数
                DensityUtils.getInstance();
                float density = DensityUtils.getDensity();
                // The page gives offsets in dp, which are scaled to pixels:
                // mediaLogoTopToWebViewTop 100 at density 3.0 becomes 300. When a key is absent,
                // the top offset defaults to 300 px and the bottom offset to 0.
                int mediaLogoTopOffset = 300;
                if (json.has("mediaLogoTopToWebViewTop")) {
                    mediaLogoTopOffset = (int) (json.optInt("mediaLogoTopToWebViewTop") * density);
                }
                int mediaLogoBottomOffset = 0;
                if (json.has("mediaLogoBottomToWebViewTop")) {
                    mediaLogoBottomOffset = (int) (json.optInt("mediaLogoBottomToWebViewTop") * density);
                }

                String status = null;
                // Only status "1" marks the media as online. "0", any other value, an empty string
                // or a missing key all leave it false, and the raw status is passed on as is.
                boolean isMediaOnline = false;
                if (json.has("status")) {
                    status = json.optString("status");
                    if (StringUtils.isNotEmpty(status)) {
                        if (status.equals("1")) {
                            isMediaOnline = true;
                        } else if (status.equals("0")) {
                            isMediaOnline = false;
                        }
                    }
                }


                // The parsed JSON is handed back through invokeCallback before the media info is
                // stored.
                activity.invokeCallback(json);
                setMediaInfo(mediaName, mediaContent, mediaLogo, status, isMediaOnline, mediaLogoTopOffset, mediaLogoBottomOffset);
            }

        }

    }


    @Override
    public void initListener() {
        super.initListener();
        // The layout is inflated here, and every header view is looked up here. initData,
        // setPageTitle, scrollWebViewTo and the reply flow depend on this having run first.
        setContentView(R.layout.activity_master_evaluating_web);
        webView = getWebView();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        rootLayout = findViewById(R.id.root_layout);
        headView = findViewById(R.id.head);
        backButton = findViewById(R.id.back);
        backButton.setImageResource(R.drawable.ic_back_v2);
        menuButton = findViewById(R.id.button_menu);
        menuButton.setVisibility(View.GONE);
        menuButton.setImageResource(R.drawable.detail_share_icon);
        headMediaLayout = findViewById(R.id.head_media_layout);
        headMediaNameView = findViewById(R.id.head_media_name);

        headMediaContentView = findViewById(R.id.head_media_content);
        headMediaIconView = findViewById(R.id.head_media_icon);
        headMediaStateView = findViewById(R.id.head_media_state);

        halfLayout = findViewById(R.id.ll_half);
        headMediaLayout.setVisibility(View.VISIBLE);
        headMediaNameView.setVisibility(View.VISIBLE);
        headMediaNameView.setText("大咖评测");
        ((FrameLayout) findViewById(R.id.webview_layout)).addView(getRootView());
        if (shouldInitApp()) {
            MAppliction.getInstance().attachSwipeBack(this);
        }
        // post defers the sizing until the view is attached. For example, with a 72 px status bar
        // and 44 dp being 132 px at density 3, halfLayout becomes 204 px tall, and head_container
        // becomes 132 px tall with a 72 px top margin. Only NotFoundException is caught, and the
        // casts assume halfLayout sits in a RelativeLayout and head_container in a LinearLayout.
        halfLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int statusBarHeight = DisplayUtil.getCachedStatusBarHeight(ProductMasterEvaluatingActivity.this);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) halfLayout.getLayoutParams();
                    layoutParams.height = statusBarHeight + DensityUtils.dpToPx(44f);
                    halfLayout.setLayoutParams(layoutParams);

                    View headContainer = findViewById(R.id.head_container);
                    LinearLayout.LayoutParams headLayoutParams = (LinearLayout.LayoutParams) headContainer.getLayoutParams();
                    headLayoutParams.height = DensityUtils.dpToPx(44f);
                    headLayoutParams.topMargin = statusBarHeight;
                    headContainer.setLayoutParams(headLayoutParams);

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRequestEmpty() {
        super.onRequestEmpty();
    }

    @Override
    public boolean handleCustomUrl(WebView view, String url, Intent intent) {
        // Dispatches by prefix. Returning true means the URL was handled here, and anything
        // unmatched goes to the superclass.
        if (!TextUtils.isEmpty(url)) {
            // The check matches on "?", but the replace strips "?json=", so the parser gets only
            // the JSON.
            if (url.startsWith("zolxb://media/setNavigationBarData?")) {
                handleNavigationBarData(url, this);
                return true;
            } else if (url.startsWith("zolxb://setShare/set?")) {
                String param = url.replace("zolxb://setShare/set?json=", "");
                handleShareJson(param);
                return true;
            } else if (url.startsWith("zolxb://content/toComment?")) {
                String param = url.replace("zolxb://content/toComment?json=", "");
                handleToComment(param);
                return true;
            } else if (url.startsWith("zolxb://setNormalWebviewTitle?json=")) {
                String param = url.replace("zolxb://setNormalWebviewTitle?json=", "");
                // The URL is handled here only when the title is non-blank. A blank title or bad
                // JSON falls through to super.handleCustomUrl.
                try {
                    JSONObject json = new JSONObject(param);
                    String title = json.optString("title");
                    if (!StringUtils.isBlank(title)) {
                        setPageTitle(title);
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return super.handleCustomUrl(view, url, intent);
    }

    private String getPageName() {
        // The same name is used as both the page and the source in the share and comment reports.
        return "大咖评测页";
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String videoId) {
        return null;
    }

    @Override
    public JSONObject getStatParams() {
        return null;
    }

    public void scrollWebViewTo(int x, int y) {
        // webView is assigned in initListener.
        webView.scrollTo(x, y);
    }

    public void handleToComment(String url) {
        try {
            JSONObject json = new JSONObject(url);
            // contentId is stored even when showReplyView then returns early because the page is
            // not resumed.
            contentId = json.optString("contentId");
            showReplyView(contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays null until the first submit reaches initCommentViewModel.
     */
    PostCommentViewModel commentViewModel;

    public void showReplyView(String contentId) {
        // Checks the static flag, so the dialog is not opened while no instance of this activity
        // is resumed.
        if (!isResumed) {
            return;
        }
        this.contentId = contentId;
        // Each call creates a new dialog, and replyView always points to the latest one, which
        // getCommentContent and onResult use.
        replyView = new ReplyNewView(this, android.R.style.Theme_Translucent_NoTitleBar);
        replyView.binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the backdrop is consumed, and the dialog closes on ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    replyView.dismiss();
                }
                return true;
            }
        });
        replyView.show();
        replyView.binding.replyEdit.requestFocus();
        replyView.binding.reply.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // A user who is not logged in is sent to login, nothing is submitted, and
                        // the typed text stays in the box.
                        if (!LoginHelper.isLoggedIn()) {
                            LoginHelper.launchLogin((Activity) view.getContext());
                            return;
                        }
                        // The button is disabled for 1000 ms to block double submission, and a
                        // delayed post on the same view enables it again.
                        view.setClickable(false);
                        view.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        view.setClickable(true);
                                    }
                                },
                                1000);
                        replyView.onReset();
                        initCommentViewModel();
                    }
                });
    }

    @Override
    public String getId() {
        // Returns the id from the last toComment link or showReplyView call; it is null after a
        // successful comment.
        return contentId;
    }


    @Override
    public void onResult(boolean b, String s, String s1) {
        // Assumes showReplyView has run, so replyView is set.
        replyView.dismissProgress();
        setContent(s);
        // The id is captured before it is cleared, so the report still carries the id of the
        // comment just posted.
        String reportContentId = contentId;
        // On failure the id and text are kept, so the user can retry from the same dialog.
        if (b) {
            contentId = null;
            replyView.binding.replyEdit.setText("");
            replyView.dismissDialog();
        }
        // Reported for success and failure alike, with the server message s.
        CommentEvents.reportComment(this, CommentEvents.buildCommentParams(
                getPageName(),
                getPageName(),
                reportContentId,
                "对内容评论",
                b, s));
    }

    @Override
    public void onClick(View v) {
        // Back runs the base back handling and then finishes the activity; tapping the header
        // scrolls the WebView to the top.
        switch (v.getId()) {
            case R.id.assemble_back:
            case R.id.back:
                super.buttonKeyBack();
                finish();
                break;
            case R.id.head:
                scrollToTop();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared flag, so the reply dialog can no longer open.
        isResumed = false;
        long endTime = System.currentTimeMillis();
        // opemTime is set in onResume. For example, resuming at 10000 and pausing at 25000 reports
        // 15000 ms together with sourcePage and productId.
        long duration = endTime - opemTime;
        ProductEvents.reportProductPageView(this, ProductEvents.buildProductDurationParams(sourcePage, getPageName(), productId, duration));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // The start time resets on each resume, so each visit is measured on its own.
        opemTime = System.currentTimeMillis();
    }

    /**
     * 设置页面标题
     *
     * @param title
     */
    public void setPageTitle(String title) {
        // Replaces the "大咖评测" text set in initListener.
        headMediaNameView.setText(title);
    }

    public void scrollToTop() {
        scrollWebViewTo(0, 0);
    }

    private View halfLayout;

    /**
     * 设置媒体信息
     *
     * @param mediaName           媒体名称
     * @param mediaContent        媒体内容
     * @param mediaLogo           媒体logo
     * @param status              媒体状态
     * @param isMediaOnline       是否在线
     * @param logoTopOffset       logo顶部偏移
     * @param logoBottomMargin logo底部外边距
     */
    public void setMediaInfo(String mediaName, String mediaContent, String mediaLogo, String status, boolean isMediaOnline, int logoTopOffset, int logoBottomMargin) {
        // Stores the online flag and the two pixel offsets into fields.
        this.isMediaOnline = isMediaOnline;
        this.mediaLogoTopOffset = logoTopOffset;
        this.mediaLogoBottomOffset = logoBottomMargin;
    }

    @Override
    public void loadPageUrl() {
        super.loadPageUrl();
    }
}
