package com.obtavel.android.newprodectdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.obtavel.android.R;
import com.obtavel.android.common.AppConfig;
import com.obtavel.android.lookAround.bean.CommentExtra;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.share.business.model.AlbumAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.news.NewsStatistics;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.ui.view.ReplyPostListener;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.StatusBarUtil;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.nettools.BaseWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import comment.PostCommentView;
import pageevent.PageStatistics;
import shareevent.ShareLauncher;

public class ProductPublishDetailActivity extends BaseWebViewActivity implements PostCommentView {
    /**
     * Template with three %s slots, filled once in onCreate in the order conferenceId, spuId,
     * skuId. For example 12, 34 and 56 give the host followed by
     * /products/conference_12_34_56.html. A missing extra is formatted as the text null.
     */
    private String url = AppConfig.ServerConfig.getInstance().getHost() + "/products/conference_%s_%s_%s.html";
    private ImmersionBar immersionBar;
    private WebViewShouldUtil shouldUtil;
    private boolean stateBarHidden = false;
    /**
     * Whether the status bar text is dark; read by refreshStateBar and by the first bar setup in
     * onCreate, where it is still false.
     */
    private boolean stateBarDark = false;
    /**
     * Set by a disableBack command; while true, onKeyDown swallows the back key.
     */
    private boolean backDisabled = false;
    public long startTime;
    private String sourcePage;
    private String spuId;
    private String skuId;
    private String conferenceId;
    private ReplyNewView replyView;
    private String contentId;
    /**
     * Stays empty until a toComment command supplies a type; it is passed twice to every share
     * event.
     */
    private String contentType = "";
    /**
     * Kept in a field so the submit listener created together with it can hide the keyboard and
     * dismiss this same instance.
     */
    private SuggestWordAdapter priceDialog;
    private PostCommentViewModel commentViewModel;

    /**
     * Creates the view model on first use and registers it as a lifecycle observer only then, so
     * later posts reuse one instance. This activity is handed over as the PostCommentView, which
     * exposes getContentId and getEditInfo.
     */
    private void post() {
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.postComment(ProductPublishDetailActivity.this);
    }

    /**
     * Strips the command prefix and parses the rest as JSON. A stateBarColor that reads as 1
     * selects setStatusBarStyle(false), and anything else selects true. Separately, dark font is
     * chosen when optInt yields 0, which also happens for a missing or non-numeric key. So 1 gives
     * style false with light font, 2 gives style true with light font, and an absent key gives
     * style true with dark font. Malformed JSON changes nothing.
     */
    private void applyStateBarColor(String url) {
        boolean result = false;
        url = url.replace("zolxb://stateBarColor?json=", "");
        try {
            JSONObject jsonObject = new JSONObject(url);
            if ("1".equals(jsonObject.optString("stateBarColor"))) {
                StatusBarUtil.setStatusBarStyle(ProductPublishDetailActivity.this, false);
            } else {
                StatusBarUtil.setStatusBarStyle(ProductPublishDetailActivity.this, true);
            }
            result = jsonObject.optInt("stateBarColor") == 0 ? true : false;
            stateBarDark = result;
            refreshStateBar();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Enters full screen and marks the bar hidden before parsing, so both happen even when the
     * JSON is malformed, and the bar is refreshed afterwards either way. The page's callback
     * receives the status bar height as an object, e.g. a height of 72 is sent as {"height":72}.
     */
    private void hideStateBar(String url) {
        url = url.replace("zolxb://hideStateBar?json=", "");
        enterFullScreen();
        stateBarHidden = true;
        String callback;
        try {
            JSONObject jsonObject = new JSONObject(url);
            callback = jsonObject.optString("callback");
            JSONObject jO1 = new JSONObject();
            jO1.put("height", ScreenUtil.getStatusBarHeight(ProductPublishDetailActivity.this));
            callJsFunction(callback, jO1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        refreshStateBar();
    }

    /**
     * optBoolean turns a missing disable key into false, which re-enables back; malformed JSON
     * keeps the previous setting.
     */
    private void applyDisableBack(String url) {
        url = url.replace("zolxb://disableBack?json=", "");
        try {
            JSONObject jsonObject = new JSONObject(url);
            backDisabled = jsonObject.optBoolean("disable");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendHeadHeight(String height) {
        sendToJs("headHeight", height);
    }

    /**
     * Builds a normal share from title, des, url and image, using title as both the title and the
     * share title. An advanced album share is added only when imageShareDic exists and its
     * imageShareType reads as 1. In that case fastjson maps that object onto
     * AlbumAdvanceShareModel. Malformed JSON starts no share at all.
     */
    private void handleSetShare(String json) {
        try {
            ShareConstructor shareConstructor = new ShareConstructor();
            JSONObject jsonObject;
            jsonObject = new JSONObject(json);
            NormalShareModel shareModel = new NormalShareModel();
            shareModel.setTitle(jsonObject.optString("title"));
            shareModel.setShareTitle(jsonObject.optString("title"));
            shareModel.setDescription(jsonObject.optString("des"));
            shareModel.setUrl(jsonObject.optString("url"));
            shareModel.setImage(jsonObject.optString("image"));
            shareConstructor.setNormalShareModel(shareModel);
            //高级分享
            JSONObject jsonObjectShare = jsonObject.optJSONObject("imageShareDic");
            if (jsonObjectShare != null && "1".equals(jsonObjectShare.optString("imageShareType"))) {
                AlbumAdvanceShareModel albumAdvanceShareModel = JSON.parseObject(jsonObjectShare.toString(),
                        AlbumAdvanceShareModel.class);
                shareConstructor.setAdvanceShareModel(albumAdvanceShareModel);
            }
            startShare(shareConstructor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reapplies a transparent status bar with the current stateBarDark font and a white navigation
     * bar. immersionBar is created in onCreate, so this must not run before it.
     */
    private void refreshStateBar() {
        immersionBar.transparentStatusBar().statusBarDarkFont(stateBarDark).navigationBarColor(R.color.white).init();
    }

    /**
     * Checks command prefixes in a fixed order and returns true as soon as a command is handled.
     * Any URL that matches none of them goes on to the base class.
     */
    @Override
    public boolean interceptUrl(WebView webView, String url, Intent intent) {
        // Opens the price dialog seeded with 0.00. On submit, the price is sent to the page's
        // getUserPrice handler as an object under the yucePrice key, and then the dialog closes.
        if (url.startsWith("zolxb://yuceInfo/openKeyboard")) {
            priceDialog = new SuggestWordAdapter("0.00", new SuggestWordAdapter.OnPriceSubmitListener() {
                @Override
                public void onPriceSubmit(String price) {
                    JSONObject jO = new JSONObject();
                    try {
                        jO.put("yucePrice", price);
                        jsBridge.callHandler("getUserPrice", jO.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    priceDialog.hideKeyboard();
                    priceDialog.dismiss();
                }
            });
            priceDialog.show(getSupportFragmentManager(), "dialog");
            return true;
        }
        // There is no return here: after scrolling, the URL keeps going through the remaining
        // checks and ends at the base class.
        if (url.startsWith("zolxb://webViewGotoTop")) {
            getWebView().scrollTo(0, 0);
        }
        if (url.startsWith("zolxb://setShare/set?")) {
            // The prefix is stripped only in its json= form, and the text left over must be the
            // JSON object.
            url = url.replace("zolxb://setShare/set?json=", "");
            handleSetShare(url);
            return true;
        }
        if (url.startsWith("zolxb://hideStateBar?json=")) {
            hideStateBar(url);
            return true;
        }
        if (url.startsWith("zolxb://disableBack?json=")) {
            applyDisableBack(url);
            return true;
        }
        if (url.startsWith("zolxb://stateBarColor?json=")) {
            applyStateBarColor(url);
            return true;
        }
        boolean isZolScheme = url.startsWith("zolxb://navigateTo");
        // Every URL that no earlier branch returned on goes to shouldUtil, including toComment
        // URLs, which are handled just below.
        shouldUtil.handleUrl(url);
        if (url.startsWith("zolxb://content/toComment?")) {
            url = url.replace("zolxb://content/toComment?json=", "");
            openComment(url);
            return true;
        }
        return super.interceptUrl(webView, url, intent);
    }

    public static boolean sEnabled;

    @Override
    public ZOLFromEvent.Builder getFromEvent(String url) {
        return null;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void onScroll(int opt, int otp2) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_publish_detail);
        ((FrameLayout) findViewById(R.id.webview_layout)).addView(getWebViewLayout());
        Intent intent = getIntent();
        sourcePage = intent.getStringExtra("sourcePage");
        skuId = intent.getStringExtra("skuId");
        spuId = intent.getStringExtra("spuId");
        conferenceId = intent.getStringExtra("conferenceId");
        // This must run before loadPageUrl so that getUrl already returns the filled address.
        url = String.format(url, conferenceId, spuId, skuId);
        immersionBar = ImmersionBar.with(this);
        shouldUtil = new WebViewShouldUtil(this);
        // This is the same setup that refreshStateBar applies, done once here with stateBarDark
        // still false. immersionBar is created before the page loads, so commands from the page
        // can refresh the bar.
        immersionBar.transparentStatusBar().statusBarDarkFont(stateBarDark).navigationBarColor(R.color.white).init();
        loadPageUrl();
    }

    @Override
    public JSONObject getEventParams() {
        return null;
    }

    public void startShare(ShareConstructor constructor) {
        // Single-element arrays let the anonymous listeners record the chosen mode and platform
        // for the result callback. mode stays null unless the mode setter runs. type starts as
        // WEICHAT and is replaced when start reports the platform.
        final ShareMode[] mode = new ShareMode[1];
        final ShareType[] type = new ShareType[]{ShareType.WEICHAT};
        com.obtavel.android.share.component.core.controller.ShareLauncher.create(this).setNormalModeSetter(new ShareModeListener() {
            @Override
            public void shareMode(ShareMode share) {
                mode[0] = share;
            }
        }).setShareConfig(constructor).setShareListener(new ShareListener<ShareType, ShareResult>() {
            @Override
            public void share(ShareResult shareContent) {
                if (ProductPublishDetailActivity.this == null) {
                    return;
                }
                ShareResultNotifier.showShareResult(shareContent);
                if (shareContent != null) {
                    String mShareInfoPage = "";
                    if (shareContent.getShareType() != null) {
                        mShareInfoPage = NewsStatistics.toPlatformName(shareContent.getShareType());
                    }
                    // Only ShareResult.SUCCESS counts as success, and every other result reports
                    // false together with the platform name.
                    onShareResult(shareContent == ShareResult.SUCCESS ? true : false, mShareInfoPage);
                    // Any reported mode other than NORMAL is labelled 高级分享. A null mode, as when
                    // the mode setter never ran, is labelled 普通分享 like NORMAL.
                    String shareMode = mode[0] != null && mode[0] != ShareMode.NORMAL ? "高级分享" : "普通分享";
                    ShareLauncher.sendShareEvent(ProductPublishDetailActivity.this, contentType, contentType,
                            url, shareMode, type[0], "");
                }
            }

            @Override
            public void start(ShareType shareType) {
                type[0] = shareType;
            }
        }).shareByConfig();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key is consumed while the page has disabled back. In every other case the base
        // class handles the key.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (backDisabled) {
                return true;
            }
            return super.onKeyDown(keyCode, keyEvent);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // startTime is set in onResume, so this measures one visible stretch. Resuming at 10,000
        // ms and pausing at 25,000 ms reports 15,000 ms for spuId under the page name 新品详情页.
        long time = System.currentTimeMillis() - startTime;
        PageStatistics.sendEvent(this,
                PageStatistics.createPageEvent(sourcePage, "新品详情页", spuId, time));
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    /**
     * Stores the content ID and type sent by the page, then shows the reply box. Malformed JSON
     * leaves both values as they were and shows nothing.
     */
    public void openComment(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            contentId = jsonObject.optString("contentId");
            contentType = jsonObject.optString("contentType");
            showReplyView(contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getContentId() {
        // This is null until a toComment command has been handled.
        return contentId;
    }

    @Override
    public String getReplyId() {
        return "";
    }

    @Override
    public void toast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void postSuccessful(boolean success, String msg, final String indentId, CommentExtra extra) {
        // onPostFinished and the message toast run for every result. The input is cleared and the
        // box closed only on success, so failed text stays for another try.
        replyView.onPostFinished();
        toast(msg);
        if (success) {
            replyView.clearInput();
            replyView.close();
        }
    }

    @Override
    public String getEditInfo() {
        // replyView is set only by showReplyView, so this relies on a reply box having been
        // opened.
        return replyView.getInputText();
    }

    public void showReplyView(String id) {
        // A fresh reply box is built on every call, replacing the previous reference, and its post
        // button runs post.
        replyView = new ReplyNewView(this, android.R.style.Theme_Translucent_NoTitleBar);
        replyView.setOnPostListener(new ReplyPostListener() {
            @Override
            public void onPost() {
                post();
            }
        });
        replyView.show();
    }
}
