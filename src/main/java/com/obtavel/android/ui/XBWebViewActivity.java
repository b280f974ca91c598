package com.obtavel.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.InternalBrowserEvent;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.share.business.model.AlbumAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.JsonRequestUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.nettools.BaseWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用自定义特殊协议的webview
 * <p>
 * 如需实现自己的协议，请在{@link #handleCustomUrl(WebView, String, Intent)}中检查url
 */
@Route(path = "/link/webUrl")
public class XBWebViewActivity extends BaseWebViewActivity  implements LookAroundFloatCallback {
    public static final String INTENT_KEY_PENDING_ANI = "intent_key_pendingt_ani";
    public static final String INTENT_KEY_PENDING_ANI_ID = "intent_key_pendingt_ani_id";
    private RelativeLayout headLayout;
    private TextView titleView;
    private MonitorIMMLayout immLayout;
    private ReplyView2 replyView;

    private ImageView menuButton;
    private String url;
    private String contentType = "未知内置浏览器页面";
    /**
     * Created on the first send and reused after that.
     */
    PostCommentViewModel commentViewModel;
    /**
     * Set by a callReplyPanel link and cleared when the reply is cancelled; null means a plain
     * comment, not a reply.
     */
    private String replyToCommentId;

    /**
     * Stays null until a callReplyPanel link supplies "contentId".
     */
    private String contentId;

    /**
     * Filled by the generated ARouter injector from the "bundle" Parcelable extra during onCreate.
     */
    @Autowired
    public Bundle bundle;

    /**
     * Passed to setExtraData before sharing and to the browsing statistic on pause; null when the
     * launcher did not set it.
     */
    private String sourcePage;

    /**
     * The Intent must carry extras, because getExtras() is used without a null check; a missing
     * "url" leaves url null, which reportPageView's catch absorbs.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");
        sourcePage = bundle.getString("sourcePage");
    }

    /**
     * Calls the base initData first, then wires listeners that need immLayout, menuButton and
     * replyView, so initTitleViews must have run already.
     */
    private void initListeners() {
        super.initData();

        immLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean isActive) {
                // When the keyboard closes while the reply input is still shown, hideInput is
                // posted to a later turn of the message loop instead of being called inside the
                // callback.
                if (!isActive && replyView.isInputShown()) {
                    immLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replyView.hideInput();
                        }
                    }, 0);
                }
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A caller that used startForResult gets RESULT_CANCELED when the back button is
                // used.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sourcePage is stored on the base class before the inherited share flow starts.
                XBWebViewActivity.this.setExtraData(sourcePage);
                triggerShare();
            }
        });
        replyView.setReplyViewListener(new ReplyView2.ReplyViewListener() {
            @Override
            public void onLoginRequired() {
                XBWebViewActivity.super.stopJsBridge();
            }

            @Override
            public void onShow() {
                // The status bar dims while the reply box is open; onHide and onCancel restore
                // white.
                setStatusBarColor(Color.parseColor("#99000000"));
            }

            @Override
            public void onHide() {
                setStatusBarColor(Color.WHITE);
            }

            @Override
            public void onSend() {
                showCommentInput();
            }

            @Override
            public void onCancel() {
                // Clearing the target means the next send is a plain comment, not a reply.
                replyToCommentId = null;
                setStatusBarColor(Color.WHITE);
            }
        });
        getWebView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A tap on the page while the reply box is visible cancels the reply and consumes
                // the touch, so the page does not receive it.
                if (replyView.getVisibility() == View.VISIBLE) {
                    replyView.cancelReply();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 如果Intent中带有过渡动画ID，则用指定ID作为过渡动画
     * 需要动画ID由Intent的{@link #INTENT_KEY_PENDING_ANI}字段设置为true开启，由{@link #INTENT_KEY_PENDING_ANI_ID}字段设置过渡ID
     */
    private void applyPendingAnimation() {
        // Runs last in onCreate. Example: both extras present with true and 0 skips the override,
        // because the id must be positive.
        Intent intent = getIntent();
        if (!intent.hasExtra(INTENT_KEY_PENDING_ANI) || !intent.hasExtra(INTENT_KEY_PENDING_ANI_ID)) {
            return;
        }
        boolean pendingAni = intent.getBooleanExtra(INTENT_KEY_PENDING_ANI, false);
        int pendingAniId = intent.getIntExtra(INTENT_KEY_PENDING_ANI_ID, 0);
        if (pendingAni && pendingAniId > 0) {
            overridePendingTransition(pendingAniId, 0);
        }
    }

    private void showCommentInput() {
        // Registered as a lifecycle observer once, when it is first created, so later sends reuse
        // the same model.
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.submitComment(this);
    }

    public void startShare(ShareConstructor mShareConstructor) {
        // Single-element arrays let the anonymous listeners store values that share() reads later.
        // shareType starts as WEICHAT until start() reports the chosen type; shareMode stays null
        // if the mode setter never fires.
        final ShareMode[] shareMode = new ShareMode[1];
        final ShareType[] shareType = new ShareType[1];
        shareType[0] = ShareType.WEICHAT;
        ShareLauncher
                .create(XBWebViewActivity.this)
                .setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode mode) {
                        shareMode[0] = mode;
                    }
                })
                .setShareConfig(mShareConstructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType replaceShareType) {
                        shareType[0] = replaceShareType;
                    }

                    @Override
                    public void share(ShareResult result) {
                        Activity activityHolder = XBWebViewActivity.this;
                        if (activityHolder == null) {
                            return;
                        }
                        ShareResultNotifier.showShareResult(result);
                        // Results are reported only when non-null; the channel name stays empty
                        // when the result carries no share type.
                        if (result != null) {
                            String channel = "";
                            if (result.getShareType() != null) {
                                channel = ShareEvents.getShareChannelName(result.getShareType());
                            }
                            // Only ShareResult.SUCCESS counts as success; every other result is
                            // reported as a failure.
                            notifyShareResult(result == ShareResult.SUCCESS, channel);
                            //分享内容分析逻辑
                            String shareTypeString = "";
                            // Only ADVANCE_ONLY_IMG is reported as an image share; any other mode,
                            // including null, is reported as a normal share.
                            if (shareMode[0] == ShareMode.ADVANCE_ONLY_IMG) {
                                shareTypeString = "高级分享（图片）";
                            } else {
                                shareTypeString = "普通分享";
                            }
                            ContentShareEvents.reportShare(XBWebViewActivity.this, contentType, contentType, url, shareTypeString, shareType[0], "");
                        }
                    }
                })
                .shareByConfig();
    }

    /**
     * Missing keys become empty strings through optString, and "title" fills both the title and
     * the share title. The advanced image model is added only when imageShareDic.imageShareType is
     * the string "1"; that object is parsed with fastjson. Invalid JSON prints the stack trace and
     * starts no share.
     */
    private void shareFromJson(String json) {
        try {
            ShareConstructor mShareConstructor = new ShareConstructor<>();
            JSONObject jsonObject = new JSONObject(json);
            NormalShareModel model = new NormalShareModel();
            model.setTitle(jsonObject.optString("title"));
            model.setShareTitle(jsonObject.optString("title"));
            model.setDescription(jsonObject.optString("des"));
            model.setUrl(jsonObject.optString("url"));
            model.setImage(jsonObject.optString("image"));
            mShareConstructor.setNormalModel(model);
            JSONObject imageShareDic = jsonObject.optJSONObject("imageShareDic");
            if (imageShareDic != null && "1".equals(imageShareDic.optString("imageShareType"))) {
                AlbumAdvanceShareModel imageInfo = JSON.parseObject(imageShareDic.toString(), AlbumAdvanceShareModel.class);
                mShareConstructor.setAdvanceModel(imageInfo);
            }
            startShare(mShareConstructor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContent(String content) {
        // onResult passes the server's JSON text here, so it appears to the user as a long toast.
        ToastUtils.showLongToastText(this, content);
    }

    @Override
    public String getId() {
        return contentId;
    }

    @Override
    public String getCommentContent() {
        return replyView.getEditContent();
    }

    @Override
    public String getAuthorName() {
        // Returns the id of the comment being replied to, not a name; null when not replying.
        return replyToCommentId;
    }

    @Override
    public boolean shouldInitApp() {
        return false;
    }

    @Override
    public void setPageTitle2(String title) {
        // The page title is also shown in this activity's own header.
        super.setPageTitle2(title);
        titleView.setText(title);
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String clickPos) {
        return null;
    }

    @Override
    public void onScrollChanged(int x, int y) {

    }

    @Override
    public JSONObject getStatParams() {
        return null;
    }

    /**
     * Prefixes are checked in order. The comment and reply panels and setShare consume the URL.
     * pageContentType falls through to the later checks and then to the base handler.
     * selecteSubject finishes with a result but still reaches the base handler, because it does
     * not return.
     */
    @Override
    public boolean handleCustomUrl(WebView view, String url, Intent intent) {
        AppLog.AppLogger.log("=============  " + url);
        if (url.startsWith("zolxb://content/callCommentPanel")) {
            replyView.showInput();
            return true;
        } else if (url.startsWith("zolxb://content/callReplyPanel")) {
            String replacePro = url.replace("zolxb://content/callReplyPanel?json=", "");
            JSONObject callReplyObj;
            try {
                callReplyObj = new JSONObject(replacePro);
                String toUserHitStr = MAppliction.getInstance().getResources().getString(R.string.reply_somebody);
                String toUserName = callReplyObj.optString("toUserName");
                // reply_somebody must contain a %s placeholder for the user name.
                toUserHitStr = String.format(toUserHitStr, toUserName);
                replyToCommentId = callReplyObj.optString("toCommentId");
                contentId = callReplyObj.optString("contentId");
                replyView.setHintString(toUserHitStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            replyView.showInput();
            return true;
        }// 获取当前页面的contentType
        else if (url.startsWith("zolxb://pageContentType")) {
            String replacePro = url.replace("zolxb://pageContentType?json=", "");
            JSONObject callReplyObj;
            try {
                callReplyObj = new JSONObject(replacePro);
                // An empty or missing "contentType" keeps the previous value.
                if (!TextUtils.isEmpty(callReplyObj.optString("contentType"))) {
                    contentType = callReplyObj.optString("contentType");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        if (url.startsWith("zolxb://selecteSubject")) {
            // Takes the text after "?json="; when that marker is absent, indexOf returns -1 and
            // the substring starts at index 5.
            String replacePro = url.substring(url.indexOf("?json=") + 6);
            Intent intentPro = new Intent();
            intentPro.putExtra("topicInfo", replacePro);
            // The raw JSON text goes back to the caller as "topicInfo", and the screen closes.
            setResult(RESULT_OK, intentPro);
            finish();
        }
        if (url.startsWith("zolxb://setShare/set?")) {
            String shareInfo = url.replace("zolxb://setShare/set?json=", "");
            shareFromJson(shareInfo);
            return true;
        }
        // URLs not consumed above, including pageContentType and selecteSubject, go to the base
        // class.
        return super.handleCustomUrl(view, url, intent);
    }

    /**
     * Puts the base class's root view inside webview_layout, so getWebView() is usable only after
     * this runs. The share button starts visible; setShowTopShare can hide it later.
     */
    private void initTitleViews() {
        headLayout = findViewById(R.id.head);
        titleView = findViewById(R.id.title);
        immLayout = findViewById(R.id.imm_layout);
        menuButton = findViewById(R.id.button_menu);
        menuButton.setBackgroundResource(R.drawable.product_share_icon);
        menuButton.setVisibility(View.VISIBLE);
        FrameLayout webviewLayout = findViewById(R.id.webview_layout);
        webviewLayout.addView(getRootView());
        getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getWebView().getSettings().setLoadWithOverviewMode(true);
        replyView = findViewById(R.id.reply_view);
        // A transparent background lets the page show through around the reply box.
        replyView.setBackgroundColor(Color.parseColor("#00000000"));
    }


    @Override
    public String getPageUrl() {
        return url;
    }

    @Override
    public void hideWebviewHeader() {
        if (headLayout != null) {
            headLayout.setVisibility(View.GONE);
            findViewById(R.id.head_bottom_line).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the views are built so the bundle field is already set.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        setContentView(R.layout.xb_webiew_layout);
        // Fills url before initTitleViews and initListeners, and before loadPageUrl reads it
        // through getPageUrl.
        readIntentExtras();
        initTitleViews();
        initListeners();
        loadPageUrl();
        reportPageView();
        applyPendingAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a reply is open, back cancels it and the page stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && replyView.getVisibility() == View.VISIBLE) {
            replyView.cancelReply();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Skips URLs that start with one of three tracking-image addresses. For other URLs it formats
     * a hit URL from the current time, the page URL, DeviceInfo.channel as UserIMEI, the user id
     * and the login type. token and pushType are formatted from null, so they read "null". "AdsID"
     * is appended only when the launching Intent carries a non-empty value. Any exception,
     * including a null url, is printed and dropped.
     */
    private void reportPageView() {
        try {
            if (!url.startsWith("http://apppv.portal.example/app_stat.gif?")
                    && !url.startsWith("http://pvtest.portal.example/images/pvevents.gif?")
                    && !url.startsWith("http://dsp-impr2.youdao.com/k.gif?")
                    && MAppliction.getInstance() != null) {
                String ads_url = getIntent().getStringExtra("AdsID");

                String imei = DeviceInfo.getInstance().channel;

                String reportPath = "http://apppv.portal.example/pvhit.gif?t=%s&url=%s&UserIMEI=%s&ref=&userid=%s&loginType=%s&osType=and&token=%s&pushType=%s";
                reportPath = String.format(reportPath, "" + System.currentTimeMillis(),
                        url, imei, UserInfoStore.getUserId(), UserInfoStore.getAuthLoginType(), null, null);
                if (StringUtils.isNotEmpty(ads_url)) {
                    reportPath = reportPath + "&AdsID=" + ads_url;
                }
                NetContent.sendPvRequest(reportPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(boolean result, String jsonData, String jsMethod) {
        // The status JSON is built before cancelReply on success, so it still carries the replied
        // comment id. The input text is cleared only when the post succeeded.
        replyView.dismissPostDialog();
        replyView.setReplying(false);
        setContent(jsonData);
        callJsWithArg(JsonRequestUtil.buildStatusJson(result, jsMethod, replyToCommentId));
        if (result) {
            replyView.setText("");
            replyView.cancelReply();
        }
    }

    @Override
    public void setShowTopShare(boolean isShow) {
        // Visible by default; the page can hide the share button.
        menuButton.setVisibility(isShow ? View.VISIBLE : View.GONE);//默认有分享
    }

    /**
     * 打印内置浏览器页面浏览pv统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        // opemTime comes from onResume, so the value is the visit length in milliseconds, e.g.
        // resume at 1000 and pause at 6500 report "5500".
        long newtime1 = System.currentTimeMillis() - opemTime;
        InternalBrowserEvent.sendInternalBrowserPageView(this, sourcePage, contentType, getPageUrl(), "" + newtime1);
    }

    /**
     * 记录内置浏览器页面浏览时间
     */
    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }

    /**
     * The same value goes under both "url" and "noTitle".
     */
    public static void startWithTitle(Context context, String mValue) {
        if (context == null) return;
        Intent intent = new Intent(context, XBWebViewActivity.class);
        intent.putExtra("url", mValue);
        intent.putExtra("noTitle", mValue);
        context.startActivity(intent);
    }

    public static void startWithSource(Context context, String mValue, String sourcePage) {
        if (context == null) return;
        Intent intent = new Intent(context, XBWebViewActivity.class);
        intent.putExtra("url", mValue);
        intent.putExtra("sourcePage", sourcePage);
        context.startActivity(intent);
    }

    /**
     * Starts the given Intent unchanged, whatever activity it targets.
     */
    public static void startIntent(Context context, Intent mValue) {
        if (context == null) return;
        context.startActivity(mValue);
    }

    public static void startForResult(Activity context, String url, int startType) {
        if (context == null) return;
        Intent intent = new Intent(context, XBWebViewActivity.class);
        intent.putExtra("url", url);
        if (startType > 0) {
            context.startActivityForResult(intent, startType);
        } else {
            context.startActivity(intent);
        }
    }
}
