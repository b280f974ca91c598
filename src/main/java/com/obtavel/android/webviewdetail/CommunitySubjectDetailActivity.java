package com.obtavel.android.webviewdetail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.analytics3.HomePageEvents;
import com.obtavel.android.community.api.CommunityApi;
import com.obtavel.android.community.presenter.SharePresenter;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.mvpframe.BaseMVPWebViewActivity;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.event.CommentTracker;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.nettools.BaseWebViewActivity;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 次页面 社区详情、话题详情 共用webview
 * </p>
 */
@Route(path = "/community/subject/detail")
public class CommunitySubjectDetailActivity extends BaseMVPWebViewActivity implements View.OnClickListener, LookAroundFloatCallback {
    /**
     * Static, so one flag is shared by every instance of this activity. onResume sets it and
     * onPause clears it, and showReplyDialog refuses to open while it is false.
     */
    public static boolean isResumed;

    private ImageView backButton;
    private ImageView menuButton;

    private TextView mediaNameView;
    private TextView mediaContentView;
    private ImageView mediaIconView;
    private TextView mediaStateView;

    /**
     * Current header opacity in the 0 to 255 range. updateTitleAlpha sets it, and
     * updateFollowState reuses it so a freshly set follow badge matches the header's fade.
     */
    private int alpha = 0;

    /**
     * Chooses the follow-badge text colour in updateTitleAlpha: gray when true, white when false.
     * applyMediaData sets it from the page's status field.
     */
    private boolean subscribed = false;

    private SharePresenter dataLoader;
    private WebView detailWebView;
    private View headLayout;
    /**
     * Scroll offset in pixels at which the header starts to appear. Starts at 300 and is replaced
     * through applyMediaData by the page's mediaLogoTopToWebViewTop value converted to pixels.
     */
    private int headerThreshold = 300;
    @Autowired
    public Bundle bundle;

    private String contentId;
    private int contentType;
    private String webUrl;
    private LinearLayout mediaLayout;
    private boolean enabled = true;
    private int mediaLogoBottomOffset;
    private int fullScreenFlag = 0;
    private RoundLinearLayout halfLayout;
    private String sourcePage;//上个页面
	/**
     * 评论内容调用接口布局，输入评论内容，点击提交的ui展示
     */
    private ReplyNewView replyView;
    /**
     * Id of the content being commented on. getId returns it, showReplyDialog and handleToComment
     * set it, and onResult clears it after a successful post.
     */
    private String replyContentId;
	
	 PostCommentViewModel commentViewModel;
    private CommentTracker statisticsHelper;
    private MonitorIMMLayout rootLayout;

    /**
     * Each of the four values is handled separately. An empty value hides its view and clears the
     * text, while a non-empty value shows the view. The icon is loaded with Glide as a
     * circle-cropped bitmap with a 10% thumbnail, and the same default drawable is used for both
     * the placeholder and the error image.
     */
    private void setMediaInfo(String mediaName, String mediaContent, String mediaIcon, String mediaState) {
        if (StringUtils.isNotEmpty(mediaName)) {
            mediaNameView.setVisibility(View.VISIBLE);
            mediaNameView.setText(mediaName);
        } else {
            mediaNameView.setVisibility(View.GONE);
            mediaNameView.setText("");
        }
        if (StringUtils.isNotEmpty(mediaContent)) {
            mediaContentView.setVisibility(View.VISIBLE);
            mediaContentView.setText(mediaContent);
        } else {
            mediaContentView.setVisibility(View.GONE);
            mediaContentView.setText("");
        }
        if (StringUtils.isNotEmpty(mediaIcon)) {
            mediaIconView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asBitmap()
                    .load(mediaIcon)
                    .transform(new CircleCropTransform())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.icon_default_detail)
                    .error(R.drawable.icon_default_detail)
                    .dontAnimate()
                    .into(mediaIconView);
        } else {
            mediaIconView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(mediaState)) {
            mediaStateView.setVisibility(View.VISIBLE);
            //detail state setting
            updateFollowState(mediaState);
        } else {
            mediaStateView.setVisibility(View.GONE);
            mediaStateView.setText("");
        }

    }

    /**
     * Creates a fresh presenter on every call and asks it for share data for this content.
     * showShareDialog later reads the result from this presenter's community or subject share
     * data.
     */
    private void loadData() {
        dataLoader = new SharePresenter();
        dataLoader.loadShare(contentId, contentType);
    }

    /**
     * 上报广告点击数据
     */
    private void reportAdClick(String url) {
        // The Exception catch also covers a null url and malformed JSON, so a bad link sends no
        // report and raises no error.
        try {
            url = url.replace("zolxb://statics?json=", "");
            JSONObject rootStatics = new JSONObject(url);
            JSONObject jsonObject = rootStatics.optJSONObject("data");
            // A report is sent only when a "data" object exists and has an adId. Any other key
            // that is absent is passed as an empty string, because optString returns "" for a
            // missing key.
            if (jsonObject != null && jsonObject.has("adId")) {
                UrlReporter.sendPvEvent(MAppliction.getInstance(), "",
                        jsonObject.optString("adId"), "",
                        jsonObject.optString("productID"),
                        jsonObject.optString("articleid"),
                        jsonObject.optString("subid"),
                        jsonObject.optString("manuid"),
                        jsonObject.optString("url"),
                        jsonObject.optString("communityid"));
            }
        } catch (Exception ignored) {

        }
    }

	/**
	 * The view model is created and registered as a lifecycle observer once per activity, so
	 * repeated submissions reuse it instead of adding more observers. This activity is then handed
	 * to the view model to submit the comment.
	 */
	private void bindCommentViewModel() {
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            getLifecycle().addObserver(commentViewModel);
        }

        commentViewModel.submitComment(this);
    }

    private void setHeadHeight(String mediaName) {
        callJsFunction("headHeight", mediaName);

    }

    /**
     * Text and background depend on the state: "1" shows a gray badge reading "already following",
     * and "0" shows a blue badge reading "+ follow". mutate() keeps the alpha change from
     * spreading to other users of the same drawable resource. The current alpha field is applied,
     * so before the header has faded in (alpha 0) the badge stays invisible until scrolling
     * reveals it.
     */
    private void updateFollowState(String mediaState) {
        if (StringUtils.isNotEmpty(mediaState)) {
            if (mediaState.equals("1")) {
                mediaStateView.setText("已关注");
                // 是否关注了此媒体 0-未关注 1-已关注
                mediaStateView.setBackgroundResource(R.drawable.media_subscribe_state_gray_corner_shape);
                Drawable drawable = mediaStateView.getBackground();
                if (drawable != null) {
                    drawable.mutate().setAlpha(alpha);
                }
                mediaStateView.setTextColor(Color.argb(alpha, 153, 153, 153));
            } else if (mediaState.equals("0")) {
                mediaStateView.setText("+ 关注");
                // 是否关注了此媒体 0-未关注 1-已关注
                mediaStateView.setBackgroundResource(R.drawable.media_subscribe_state_blue_corner_shape);
                Drawable drawable = mediaStateView.getBackground();
                if (drawable != null) {
                    drawable.mutate().setAlpha(alpha);
                }
                mediaStateView.setTextColor(Color.argb(alpha, 255, 255, 255));
            } else {
                //不显示
                mediaStateView.setVisibility(View.GONE);
            }
        } else {
            //不显示
            mediaStateView.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1, a community detail, uses white back and share icons, and any other type uses the
     * dark ones. Either way the header is reset to fully transparent white so the page shows
     * through.
     */
    private void setBackIcons(int connetctType) {
        if (connetctType == 1) {
            backButton.setImageResource(R.drawable.ucrop_activity_back);
            menuButton.setImageResource(R.drawable.detail_share_icon_bai);
        } else {
            backButton.setImageResource(R.drawable.ic_back_v2);
            menuButton.setImageResource(R.drawable.community_share_icon);
        }
        headLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
    }

    /**
     * Returns without doing anything if share data was never requested. It also does nothing for a
     * contentType other than 1 or 2.
     */
    private void showShareDialog() {
        if (dataLoader == null) {
            return;
        }

        if (contentType == 1) {//社区详情
            doShare(this, dataLoader.communityShareData.getValue(), "社区详情页");
        } else if (contentType == 2) {//话题详情
            doShare(this, dataLoader.subjectShareData.getValue(), "话题详情页");
        }
    }

    /**
     * 统计页面和统分享接口
     */
    private void doShare(final Activity context, ShareConstructor shareConstructor, final String pageType) {
        // With no share configuration or no normal model, a toast is shown instead of opening the
        // share sheet.
        if (shareConstructor == null || shareConstructor.getNormalModel() == null) {
            ToastUtils.showLongToastRes(context,R.string.um_share_toast);
            return;
        }
        // One-element arrays let the anonymous listeners below record the chosen mode and channel,
        // because captured locals must be effectively final. The channel defaults to WEICHAT until
        // start() reports the real one.
        final ShareMode[] shareMode = new ShareMode[1];
        final ShareType[] shareType = new ShareType[]{ShareType.WEICHAT};
        ShareLauncher.create(context)
                .setShareConfig(shareConstructor)
                .setAdvanceModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareModeResult) {
                    }
                })
                .setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareModeResult) {
                        shareMode[0] = shareModeResult;
                    }
                }).setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType type) {
                        shareType[0] = type;
                    }

                    @Override
                    public void share(ShareResult result) {
                        ShareResultNotifier.showShareResult(result);
                        reportShare();
                        String shareExtra = "普通分享";
                        // Only the image-only advanced mode is labelled differently in the report.
                        // Every other mode, including one never reported by the normal-mode
                        // setter, counts as a normal share.
                        if (shareMode[0] == ShareMode.ADVANCE_ONLY_IMG) {
                            shareExtra = "高级分享（图片）";
                        }
                        ContentShareEvents.reportShare(context,pageType,pageType,contentId, shareExtra, shareType[0],"");

                    }
                }).shareByConfig();
    }

    /**
     * Tells the server that a share happened. The type code is 4 for a community (contentType 1)
     * and 3 for anything else. The response is thrown away by mapping it to an empty map, and
     * errors are only printed.
     */
    private void reportShare() {
        NetContent.getJsonObjectRx(CommunityApi.buildShareCallbackUrl(contentId, contentType == 1 ? 4 : 3))
                .map(new Function<JSONObject, Map>() {

                    @Override
                    public Map apply(JSONObject jsonObject) throws Exception {
                        return Collections.emptyMap();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map uiModel) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Missing keys turn into empty strings through optString. The "title" value is used for both
     * the title and the share title. Malformed JSON only prints a stack trace, and no share sheet
     * opens.
     */
    private void shareFromJson(String json) {
        try {
            ShareConstructor shareConstructor = new ShareConstructor();
            JSONObject rootObject = null;
            rootObject = new JSONObject(json);
            NormalShareModel normalShareModel = new NormalShareModel();
            normalShareModel.setTitle(rootObject.optString("title"));
            normalShareModel.setShareTitle(rootObject.optString("title"));
            normalShareModel.setDescription(rootObject.optString("des"));
            normalShareModel.setUrl(rootObject.optString("url"));
            normalShareModel.setImage(rootObject.optString("image"));
            shareConstructor.setNormalModel(normalShareModel);
            shareNormal(shareConstructor);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Below the threshold the header is fully transparent, the compact media layout is hidden and
     * the half layout is shown. At or past the threshold the media layout replaces the half layout
     * and the opacity grows with the scroll. Example with headerThreshold 300: scrollY 300 gives
     * alpha 15, 400 gives 115, and 600 would give 315, which is capped at 255.
     */
    private void updateTitleAlpha(final int l) {
        if (l >= headerThreshold) {
            mediaLayout.setVisibility(View.VISIBLE);
            halfLayout.setVisibility(View.GONE);
            alpha = l - headerThreshold + 15;
            if (alpha >= 255) {
                alpha = 255;
            }
            mediaNameView.setTextColor(Color.argb(alpha, 51, 51, 51));
            mediaIconView.setAlpha(alpha);

            Drawable followDrawable = mediaStateView.getBackground();
            if (followDrawable != null) {
                followDrawable.mutate().setAlpha(alpha);
            }
            // The background is reset to opaque white before its alpha is applied. Because of
            // this, the header fades from transparent toward white rather than keeping any earlier
            // colour.
            headLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            Drawable headBackground = headLayout.getBackground();
            if (headBackground != null) {
                headBackground.setAlpha(alpha);
            }
            backButton.setImageResource(R.drawable.ic_back_v2);
            menuButton.setImageResource(R.drawable.community_share_icon);

            Drawable backButtonDrawable = backButton.getBackground();
            if (backButtonDrawable != null) {
                backButtonDrawable.setAlpha(alpha);
            }

            Drawable menuButtonDrawable = menuButton.getBackground();
            if (menuButtonDrawable != null) {
                menuButtonDrawable.setAlpha(alpha);
            }

            if (subscribed) {
                mediaStateView.setTextColor(Color.argb(alpha, 153, 153, 153));
            } else {
                mediaStateView.setTextColor(Color.argb(alpha, 255, 255, 255));
            }
        } else {

            alpha = 0;
            //字体颜色渐变
            mediaNameView.setTextColor(Color.argb(alpha, 51, 51, 51));
            mediaIconView.setAlpha(alpha);

            Drawable followDrawable = mediaStateView.getBackground();
            if (followDrawable != null) {
                followDrawable.mutate().setAlpha(alpha);
            }

            Drawable headBackground = headLayout.getBackground();
            if (headBackground != null) {
                headBackground.setAlpha(alpha);
            }
            // Past the threshold the header always uses the dark icons. Above it, a community page
            // (type 1) switches back to the white icons that setBackIcons chose at start.
            if (contentType == 1) {
                backButton.setImageResource(R.drawable.ucrop_activity_back);
                menuButton.setImageResource(R.drawable.detail_share_icon_bai);
            } else {
                backButton.setImageResource(R.drawable.ic_back_v2);
                menuButton.setImageResource(R.drawable.community_share_icon);
            }
            halfLayout.setVisibility(View.VISIBLE);

            Drawable backButtonDrawable = backButton.getBackground();
            if (backButtonDrawable != null) {
                backButtonDrawable.setAlpha(alpha);
            }

            Drawable menuButtonDrawable = menuButton.getBackground();
            if (menuButtonDrawable != null) {
                menuButtonDrawable.setAlpha(alpha);
            }

            if (subscribed) {
                mediaStateView.setTextColor(Color.argb(alpha, 153, 153, 153));
            } else {
                mediaStateView.setTextColor(Color.argb(alpha, 255, 255, 255));
            }
        }
    }

    /**
     * Any type other than 1 is reported as a topic detail.
     */
    private String getPageName() {
        return contentType == 1 ? "社区详情" : "话题详情";
    }


    @Override
    public String getPageUrl() {
        return webUrl;
    }

    /**
     * Needs a focused view to get a window token, so nothing happens when no view has focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();

        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void reloadWebView() {
        super.reloadWebView();
    }

    public String getStatPageName() {
        return "";
    }

    /**
     * Unlike doShare, this path reports the outcome through notifyShareResult. Success is true
     * only for ShareResult.SUCCESS, and the channel name stays empty when the result carries no
     * share type.
     */
    public void shareNormal(ShareConstructor shareConstructor) {
        ShareLauncher.create(this).setNormalModeSetter(new ShareModeListener() {
            @Override
            public void shareMode(ShareMode normal) {

            }
        }).setShareConfig(shareConstructor).setShareListener(new ShareListener<ShareType, ShareResult>() {
            @Override
            public void start(ShareType type) {
            }

            @Override
            public void share(ShareResult result) {
                if (CommunitySubjectDetailActivity.this == null) {
                    return;
                }

                ShareResultNotifier.showShareResult(result);
                if (result == null) {
                    return;
                }
                String shareName = "";
                if (result.getShareType() != null) {
                    shareName = ShareEvents.getShareChannelName(result.getShareType());
                }
                notifyShareResult(result == ShareResult.SUCCESS, shareName);
            }
        }).shareByConfig();
    }

    /**
     * Parses the payload after the navigation-bar prefix and ends early if the input is empty or
     * not valid JSON. Any field that is absent keeps its default: empty strings for the texts,
     * null status, a 300 px top margin and a 0 bottom margin.
     */
    public void setNavigationBarData(String json, BaseWebViewActivity mWebHandle) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject rootObject = null;
        try {
            json = json.replace("zolxb://media/setNavigationBarData?json=", "");
            rootObject = new JSONObject(json); // String转换为json对象

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (rootObject == null) {
            return;
        }

        //media
        String mediaName = "";
        String mediaIcon = "";
        String mediaContent = "";
        String status = null;
        int logoTopMargin = 300;
        int logoBottomMargin = 0;
        if (rootObject.has("mediaName")) {
            mediaName = rootObject.optString("mediaName");
        }

        if (rootObject.has("mediaLogo")) {
            mediaIcon = rootObject.optString("mediaLogo");
        }

        if (rootObject.has("mediaContent")) {
            mediaContent = rootObject.optString("mediaContent");
        }

        if (rootObject.has("isFullScreen")) {
            fullScreenFlag = rootObject.optInt("isFullScreen");
        }
        fullScreenFlag = 0;
        DensityUtils.getInstance();
        float density = DensityUtils.getDensity();
        // Page values are multiplied by the screen density before use. For example, 150 at density
        // 3.0 becomes 450 px, and applyMediaData turns that into the header's fade threshold. The
        // default of 300 is not scaled.
        if (rootObject.has("mediaLogoTopToWebViewTop")) {
            logoTopMargin = (int) (rootObject.optInt("mediaLogoTopToWebViewTop") * density);
        }

        if (rootObject.has("mediaLogoBottomToWebViewTop")) {
            logoBottomMargin = (int) (rootObject.optInt("mediaLogoBottomToWebViewTop") * density);
        }

        // Only status "1" counts as following. "0", an empty value or a missing key all leave
        // attention false.
        boolean attention = false;
        if (rootObject.has("status")) {
            status =  rootObject.optString("status");
            if (StringUtils.isNotEmpty(status)) {
                if (status.equals("1")) {
                    attention = true;
                } else if (status.equals("0")) {
                    attention = false;
                }
            }

        }
        // The parsed object is passed back to the web handle before the header is updated.
        // handleCustomUrl passes this activity as that handle.
        mWebHandle.invokeCallback(rootObject);
        applyMediaData(mediaName, mediaContent, mediaIcon, status, attention, logoTopMargin, logoBottomMargin);

    }

    /**
     * 将网页滚动到指定位置
     */
    public void scrollWebViewTo(int x, int y) {
        detailWebView.scrollTo(x,y);
    }
    @Override
    public void loadPageUrl() {
        super.loadPageUrl();
    }

    @Override
    public String getCommentContent() {
        // Reads the reply dialog's text box. replyView is created only in showReplyDialog, so this
        // expects a dialog to have been opened first.
        return replyView.binding.replyEdit.getText().toString();
    }

    /**
     * Takes the JSON after the toComment prefix, records its contentId and opens the reply dialog
     * for it. A missing contentId becomes an empty string, and malformed JSON opens nothing.
     */
    public void handleToComment(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            replyContentId = jsonObject.optString("contentId");
            showReplyDialog(replyContentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论弹窗
     */
    public void showReplyDialog(String articleId) {
        // Does nothing while the activity is not resumed, so page calls that arrive in the
        // background never pop up a dialog.
        if (!isResumed) {
            return;
        }
        replyContentId = articleId;
        // A new dialog is built on every call and replaces any earlier one held in replyView.
        replyView = new ReplyNewView(this, android.R.style.Theme_Translucent_NoTitleBar);

        // 下面的语句用于弹出 透明部分取消评论窗口。
        replyView.binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch listener consumes every touch on the translucent parent and dismisses
                // the dialog when the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    replyView.dismiss();
                }

                return true;
            }
        });
        replyView.show();
        replyView.binding.replyEdit.requestFocus();
        replyView.binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Users who are not logged in are sent to login and nothing is submitted.
                // Otherwise the button is disabled for 1000 ms to block double submits, the dialog
                // is reset, and the comment goes through the view model.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) view.getContext());
                    return;
                }
                view.setClickable(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 1000);
                replyView.onReset();
                bindCommentViewModel();
            }
        });
    }

    /**
     * Besides filling the header views, this stores the follow state for colouring and the pixel
     * margins. The top margin becomes the scroll threshold at which the header fades in.
     */
    public void applyMediaData(final String mediaName, String mediaIntro, final String mediaIcon, final String mediaState, final boolean subscribed, final int logoTopMargin, final int logoBottomMargin) {

        setMediaInfo(mediaName, mediaIntro, mediaIcon, mediaState);
        this.subscribed = subscribed;
        headerThreshold = logoTopMargin;
        mediaLogoBottomOffset = logoBottomMargin;
    }

    @Override
    public void initView() {
        super.initView();
        // Injection has to happen before bundle is read, because bundle is filled from the intent
        // extra only here. Without a bundle, id, url, type and sourcePage keep their defaults,
        // with type 0.
        ARouter.getInstance().inject(this);
        if (bundle != null) {
            contentId = bundle.getString("id");
            webUrl = bundle.getString("webUrl");
            contentType = bundle.getInt("type");
            sourcePage=bundle.getString("sourcePage");

        }

        // Share data is requested right away with the id and type just read.
        loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Sets this activity's own layout and then places the base class's root view inside
        // webview_layout. All the header views are looked up here, so they exist only after this
        // method has run.
        setContentView(R.layout.activity_community_subject_web);
        detailWebView = getWebView();
        detailWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        rootLayout = findViewById(R.id.root_layout);
        headLayout = findViewById(R.id.head_layout);
        backButton = findViewById(R.id.back);
        backButton.setImageResource(R.drawable.ic_back_v2);

        menuButton = findViewById(R.id.button_menu);
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setImageResource(R.drawable.community_share_icon);
        // Picks the back and share icons from contentType as read from the bundle, replacing the
        // dark icons set just above.
        setBackIcons(contentType);
        mediaLayout = findViewById(R.id.head_media_layout);
        mediaNameView = findViewById(R.id.head_media_name);
        mediaContentView = findViewById(R.id.head_media_content);
        mediaIconView = findViewById(R.id.head_media_icon);
        mediaStateView = findViewById(R.id.head_media_state);
        halfLayout = findViewById(R.id.ll_half);
        FrameLayout frameLayout = findViewById(R.id.webview_layout);
        frameLayout.addView(getRootView());
        // Posted so that it runs after layout, when layout params exist and the status-bar height
        // can be read. The half layout grows to 44dp plus the status bar, and the head container
        // becomes 44dp tall pushed down by the status bar. The casts expect these views to sit in
        // a RelativeLayout and a LinearLayout.
        halfLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int statuBar = DisplayUtil.getCachedStatusBarHeight(CommunitySubjectDetailActivity.this);

                    ViewGroup.LayoutParams params1 = halfLayout.getLayoutParams();
                    ((RelativeLayout.LayoutParams) params1).height = DensityUtils.dpToPx(44.0f) + statuBar;
                    halfLayout.setLayoutParams(params1);
                    View containerLayout = findViewById(R.id.head_container);
                    ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
                    ((LinearLayout.LayoutParams) layoutParams).height = DensityUtils.dpToPx(44.0f);
                    ((LinearLayout.LayoutParams) layoutParams).topMargin = statuBar;
                    containerLayout.setLayoutParams(layoutParams);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLongToastText(this, msg);
    }

    @Override
    public void initData() {
        super.initData();

        // Back, menu and follow badge all go to onClick.
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        mediaStateView.setOnClickListener(this);

    }

    @Override
    public String getId() {
        // Returns the content id recorded when the reply dialog opened. It is null again after a
        // successful post.
        return replyContentId;
    }

    @Override
    public String getAuthorName() {
        return null; // comments go on the content itself, never in reply to a comment
    }

	 @Override
    public void onRequestEmpty() {
        super.onRequestEmpty();
    }

    @Override
    public boolean handleCustomUrl(WebView view, String url, Intent detailIntent) {
        // Handles three page commands and returns true so the WebView does not load them. Every
        // other URL, including an empty one, goes to the base class. The navigation-bar branch
        // passes the whole URL because setNavigationBarData strips the prefix itself, while the
        // other two branches strip theirs here.
        if (!TextUtils.isEmpty(url)) {

            if (url.startsWith("zolxb://media/setNavigationBarData?")) {//媒体信息
                setNavigationBarData(url, this);
                setHeadHeight("70");
                return true;
            } else if (url.startsWith("zolxb://setShare/set?")) {//分享
                shareFromJson(url.replace("zolxb://setShare/set?json=", ""));
                return true;
            } else if (url.startsWith("zolxb://content/toComment?")) {//评论
                handleToComment(url.replace("zolxb://content/toComment?json=", ""));
                return true;
            }
        }

        return super.handleCustomUrl(view, url, detailIntent);
    }

    @Override
    public void setContent(String content) {
        showToast(content);
    }

    @Override
    public void onResult(boolean b, String message, String data) {
        // commentId is captured before replyContentId is cleared, so the report still carries the
        // id after a successful post. On failure the dialog stays open with the text kept so the
        // user can retry, and both outcomes are reported.
        replyView.dismissProgress();
        showToast(message);
        String commentId = replyContentId;
        if (b) {
            replyContentId = null;
            replyView.binding.replyEdit.setText("");
            replyView.dismissDialog();
        }

        //评论数据统计
        String page = contentType == 1 ? "社区详情页" : "话题详情页";
        CommentEvents.reportComment(this, CommentEvents.buildCommentParams(page,page,commentId,"对内容评论",b,message));

    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String comparisonId) {
        return null;
    }

    @Override
    public JSONObject getStatParams() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Both back ids run the base back handling and then finish. The menu opens sharing, and
        // the head id scrolls the page to the top.
        switch (v.getId()) {
            case R.id.assemble_back:
            case R.id.back:
                super.buttonKeyBack();
                finish();
                break;
            case R.id.button_menu:
                showShareDialog();
                break;
            case R.id.head:
                scrollToTop();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        // Time on screen in milliseconds, measured from the time stored in opemTime in onResume.
        // It is reported with the page name, source page and content id on every pause, so one
        // visit with several pauses produces several reports.
        long d = System.currentTimeMillis() - opemTime;
        String pageName = getPageName();
        HomePageEvents.reportHomePageView(this, pageName, sourcePage, contentId, "", "" + d);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        opemTime = System.currentTimeMillis();
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY) {
        super.onScrollChanged(scrollX, scrollY);
        // Every scroll event reapplies the header fade for the new vertical offset.
        updateTitleAlpha(scrollY);
    }

    public void scrollToTop() {
        scrollWebViewTo(0, 0);
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
    }
}
