package com.obtavel.android.video.videoFloat.vm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.FloatVideoCommentDetailViewBinding;
import com.obtavel.android.databinding.WebViewBinding2;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.JsonRequestUtil;
import com.obtavel.android.video.event.CommentPanelEvent;
import com.obtavel.android.video.model.CommentInfo;
import com.obtavel.android.video.model.FloatCommentDetail;
import com.obtavel.android.video.presenter.IntHolder;
import com.obtavel.android.video.player.SmallVideoPagerController;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.webclient.BridgeWebViewClient;
import com.obtavel.android.widget.webclient.FileChooserChromeClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FloatVideoCommentDetailViewModel extends FloatView {
    private FloatVideoCommentDetailViewBinding viewBinding;
    private WebViewBinding2 contentBinding;
    /**
     * Tracks whether the current main-frame load has failed. It is set false by onReceivedError
     * and reset to true before each new load, so that pageFinished can choose between hiding the
     * status view and showing an error.
     */
    public final int defaultPanelMode = 1;
    private LinearLayout rootLayout;
    private int replyType = 1;
    private int replyIndex = 1;
    public String commentCount = "0";
    private FloatCommentViewModel viewModel;
    private AppCompatActivity activity;
    private boolean pageLoaded;
    private FileChooserChromeClient chromeClient;
    private BridgeWebViewClient webViewClient;
    private String contentId;
    private String commentRootId, toUserName, webUrl, sourcePage, toUserId, toUserSid;
    private boolean loadSuccess = true;

    public FloatVideoCommentDetailViewModel(AppCompatActivity activity,
                                            LinearLayout rootLayout,
                                            FloatVideoCommentDetailViewBinding viewBinding,
                                            WebViewBinding2 contentBinding) {
        super(activity);
        this.activity = activity;
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(VideoFloatViewModel.class);
        this.rootLayout = rootLayout;
        this.viewBinding = viewBinding;
        this.contentBinding = contentBinding;
        // When no comment detail is set yet, contentId stays null, and every CommentPanelEvent
        // built from it carries null.
        if (viewModel.commentDetail.getValue() != null) {
            contentId = viewModel.commentDetail.getValue().getContentId();
        }
        initViews();
        initListeners();
        loadWebUrl();
        show();
    }

    private void initViews() {
        //添加webview
        viewBinding.frameContainer.addView(contentBinding.getRoot());
        // Registers the web view as the float container's child, the same container whose finish
        // callbacks are set in initListeners.
        viewBinding.floatContainer.setChildView(contentBinding.webView);
        contentBinding.webView.init(activity);
        initChromeClient();
        initWebViewClient();
        // Subclass hook. It runs after both clients are installed and before the comment observer
        // is registered.
        setupOptional();
        // Each new CommentInfo from the shared view model is pushed into the page as reply JSON.
        // The observer is bound to the activity's lifecycle, so it stops when the activity is
        // destroyed.
        viewModel.commentInfo.observe(activity, new Observer<CommentInfo>() {
            @Override
            public void onChanged(CommentInfo commentInfo) {
                contentBinding.webView.sendCommentSuccess(JsonRequestUtil.buildPhotoReplyJson(
                        commentInfo.getContent(),
                        commentInfo.getToUserSid(),
                        commentInfo.getToUserId(),
                        commentInfo.getReplyNick(),
                        commentInfo.getReplyType(),
                        commentInfo.getReplyIndex()));
            }
        });
    }

    /**
     * 初始化webview
     */
    private void initChromeClient() {
        chromeClient = new FileChooserChromeClient(activity) {
            @Override
            public void onProgressChanged(int progress) {
                // Once pageLoaded is true, the status view stays hidden at any progress. Before
                // that, 50 is the cutoff: progress 30 re-shows a hidden status view, and 60 hides
                // it.
                if (progress >= 50 || pageLoaded) {
                    contentBinding.statusView.setVisibility(View.GONE);
                } else if (progress < 50) {
                    if (contentBinding.statusView.getVisibility() == View.GONE) {
                        contentBinding.statusView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        contentBinding.webView.setWebChromeClient(chromeClient);
    }

    /**
     * 设置绑定webview的客户端
     */
    private void initWebViewClient() {
        webViewClient = new BridgeWebViewClient(activity, contentBinding.webView) {
            @Override
            public void pageStarted(String s, Bitmap bitmap) {
                // A new navigation clears pageLoaded, so the progress threshold applies again
                // until pageFinished succeeds.
                pageLoaded = false;
            }

            /**
             * 处理网页传递的路径
             */
            @Override
            public boolean handleUrl(String url) {
                if (super.handleUrl(url)) {
                    return true;
                } else if (url.startsWith("zolxb://content/sendData?")) {
                    handleSendDataUrl(url);
                    return true;
                } else if (url.startsWith("zolxb://content/commentDetail?")) {
                    //传递了评论id，发起调转请求
                    handleCommentDetailUrl(url);
                    return true;
                } else if (url.startsWith("zolxb://article/callCommentPanel")) {
                    //点击了底部条要写评论
                    EventBus.getDefault().post(new CommentPanelEvent(contentId));
                    // Only the exact "?json=" prefix is stripped. Any other query form leaves the
                    // whole URL in place, the parse fails, and no callback runs.
                    String json = url.replace("zolxb://article/callCommentPanel?json=", "");
                    try {
                        JSONObject object = new JSONObject(json);
                        runCallback(object);
                    } catch (Exception e) {
                    }
                    return true;
                } else if (url.startsWith("zolxb://content/callReplyPanel?")) {
                    handleReplyPanelUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void pageFinished(String s) {
                // A main-frame error already routed the view to about:blank. That page's finish
                // lands here with loadSuccess false and shows the error state.
                if (loadSuccess) {
                    contentBinding.statusView.setVisibility(View.GONE);
                    pageLoaded = true;
                } else {
                    contentBinding.statusView.setStatus(DataStatusView.Status.ERROR);
                    contentBinding.statusView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource failures such as images are ignored. Only a failed main document
                // marks the load as failed.
                if (request.isForMainFrame()) {
                    loadSuccess = false;
                    view.loadUrl("about:blank");
                }
            }
        };
        contentBinding.webView.setWebViewClient(webViewClient);
    }

    /**
     * 请求网页的路径并加载
     */
    private void loadWebUrl() {
        if (viewModel.commentDetail.getValue() != null) {
            // This local shadows the webUrl field, which this method leaves unchanged. With no
            // comment detail, nothing is loaded.
            String webUrl = viewModel.commentDetail.getValue().getWebUrl();
            contentBinding.webView.loadUrl(webUrl);
        }
    }

    /**
     * 发送登录用户的登录信息
     */
    private void sendLoginStatus(boolean isLogin) {
        String ssid = UserInfoStore.getSsid();
        String token = UserInfoStore.getToken();
        // The page receives a "login" event. buildLoginJson gives
        // {"status":"0","data":{"ssid":...,"token":...}} for a logged-in user and {"status":"1"}
        // otherwise.
        contentBinding.webView.emitEvent("login", buildLoginJson(isLogin, ssid, token));
    }

    /**
     * 处理回复评论路径
     */
    private void handleReplyPanelUrl(String url) {
        String json = url.replace("zolxb://content/callReplyPanel?json=", "");
        try {
            JSONObject object = new JSONObject(json);
            CommentPanelEvent event = new CommentPanelEvent();
            // Every key is optional. A non-integer "type" or "index" makes getInt throw, which
            // skips the rest, so no event is posted.
            if (object.has("toCommentId")) {
                event.setToCommentId(object.optString("toCommentId"));
            }
            if (object.has("toUserName")) {
                String name = object.optString("toUserName");
                // The hint comes from the reply_somebody string resource, with the target user
                // name formatted into it.
                event.setReplyHint(String.format(MAppliction.getInstance().getResources().getString(R.string.reply_somebody), name));
                event.setToUserName(name);
            }
            if (object.has("type")) {
                event.setType(object.getInt("type"));
            }
            if (object.has("index")) {
                event.setIndex(object.getInt("index"));
            }
            event.setContentId(contentId);
            // The parsed reply target is stored on the web view before the panel event is posted.
            contentBinding.webView.setReplyJson(object);
            EventBus.getDefault().post(event);
        } catch (Exception e) {
        }
    }

    /**
     * 处理评论的路径
     */
    private void handleCommentDetailUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String json = url.replace("zolxb://content/commentDetail?json=", "");
            JSONObject object = null;
            try {
                object = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (null != object) {
                // This local shadows the field, so the panel keeps its own contentId. The other
                // values overwrite the fields. optString turns missing keys into empty strings.
                String contentId = object.optString("contentId");
                commentRootId = object.optString("commentRootId");
                String webUrl = object.optString("webUrl");
                toUserName = object.optString("toUserName");
                sourcePage = object.optString("sourcePage");
                toUserId = object.optString("toUserId");
                toUserSid = object.optString("toUserSid");
                //发送评论跳转
                EventBus.getDefault().post(new FloatCommentDetail(contentId, commentRootId, webUrl, toUserId, toUserSid, sourcePage, toUserName));
                runCallback(object);
            }
        }
    }

    private void handleSendDataUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String json = url.replace("zolxb://content/sendData?json=", "");
            JSONObject object = null;
            try {
                object = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (null != object) {
                if (object.has("commentNum")) {
                    // commentCount changes only when the page sends commentNum, and it is kept as
                    // the string the page sent.
                    commentCount = object.optString("commentNum");
                }
                runCallback(object);
            }
        }
    }

    /**
     * 构建用登录回传的json
     */
    private String buildLoginJson(boolean isLogin, String ssId, String token) {
        JSONObject object;
        String json = "";
        try {
            object = new JSONObject();
            // Logged in maps to "0" and logged out to "1". The data object is added only when
            // logged in.
            object.put("status", isLogin ? "0" : "1");
            if (isLogin) {
                JSONObject data = new JSONObject();
                data.put("ssid", ssId);
                data.put("token", token);
                object.put("data", data);
            }
            json = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON failure an empty string is returned and sent as the login event's payload.
            json = "";
        }
        return json;
    }

    public void openLogin() {
        if (activity != null) {
            // Request code 1 must match the check in handleActivityResult.
            LoginHelper.launchLoginForResult(activity, 1);
        }
    }

    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code counts, so a cancelled login still re-sends the current status, which is
        // then logged out.
        if (requestCode == 1) {
            refreshLoginState();
        }
    }

    public void refreshLoginState() {
        // Logged in requires both the login flag and a non-empty token. Otherwise the page is told
        // the user is logged out.
        if (LoginHelper.isLoggedIn() && !TextUtils.isEmpty(UserInfoStore.getToken())) {
            sendLoginStatus(true);
        } else {
            sendLoginStatus(false);
        }
    }

    public void reloadContent() {
        if (viewModel.commentDetail.getValue() != null) {
            contentId = viewModel.commentDetail.getValue().getContentId();
        }
        // The scroll resets to the top, and loadSuccess is cleared before reloading so that a
        // previous failure does not mark the new page as an error.
        contentBinding.webView.scrollTo(0, 0);
        loadSuccess = true;
        loadWebUrl();
        show();
    }

    @Override
    public void finsh(int direction) {
        // Closing reverses show: it posts the comment-detail flag, resumes comment sync and marks
        // the page visible again in the shared view model.
        super.finsh(direction);
        EventBus.getDefault().post(new IntHolder(SmallVideoPagerController.FLAG_COMMENT_DETAIL));
        FloatVideoCommentModel.commentSyncPaused = false;
        viewModel.pageVisable.setValue(true);
    }


    @Override
    public View getBootView() {
        return viewBinding.dragContainer; //拖动容器
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public View getViewParent() {
        return viewBinding.floatContainer;
    }

    @Override
    public void show() {
        //执行显示动画
        if (ClickThrottle.isIntervalElapsed() && !isClose) {
            FloatAnimator.startViewAnimation(activity, R.anim.renew_int_alpha, 400, getViewParent(), null);
            FloatAnimator.startViewAnimation(activity, R.anim.float_right_to_left, 400, getBootView(), null);
            // Stays true until finsh clears it.
            FloatVideoCommentModel.commentSyncPaused = true;
        }
    }

    /**
     * 运行js回调方法
     */
    public void runCallback(JSONObject object) {
        try {
            // The page names a JS function in "callback", which is emitted with an empty payload.
            // A missing or empty name means nothing is sent.
            if (object != null) {
                if (object.has("callback")) {
                    String callback = object.optString("callback");
                    if (!TextUtils.isEmpty(callback)) {
                        contentBinding.webView.emitEvent(callback, "");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void initListeners() {
        // A horizontal swipe finish closes leftward, and a vertical one closes downward. Position
        // changes are not used.
        viewBinding.floatContainer.setFinishCallBack(new FloatViewGroup.FinishCallback() {
            @Override
            public void onHorizontalFinish() {
                //执行滑动返回
                leftFinsh();
            }

            @Override
            public void onVerticalFinish() {
                //执行向下滑动退出
                bootomFinsh();
            }

            @Override
            public void onPositionChanged(int left, int top, int dx, int dy) {

            }
        });
        //webview刷新点击
        contentBinding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry happens only while the status view is visible and not already loading,
                // so repeated taps cannot stack loads.
                if (contentBinding.statusView.getVisibility() == View.VISIBLE) {
                    if (contentBinding.statusView.getCurrentStatus() != DataStatusView.Status.LOADING) {
                        loadSuccess = true;
                        contentBinding.statusView.setStatus(DataStatusView.Status.LOADING);
                        contentBinding.statusView.setVisibility(View.VISIBLE);
                        loadWebUrl();
                    }
                }
            }
        });
        //点击返回箭头返回
        viewBinding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bootomFinsh();
            }
        });
        //点击底部条回调
        viewBinding.linearContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply target comes from the stored comment detail. replyType and replyIndex
                // are both 1 and are never changed within this class.
                EventBus.getDefault().post(new CommentPanelEvent(contentId, viewModel.commentDetail.getValue().getCommentRootId(), viewModel.commentDetail.getValue().getToUserName(), "", viewModel.commentDetail.getValue().getToUserId(), viewModel.commentDetail.getValue().getToUserSid(), replyType, replyIndex));
            }
        });
        //空白处点击关闭
        viewBinding.dividerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bootomFinsh();
            }
        });
        //触摸webview时发送关闭事件
        contentBinding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Each touch resets closeEvent. Returning false lets the web view still handle the
                // touch itself.
                viewModel.closeEvent.setValue(null);
                return false;
            }
        });
    }

    /**
     * Empty by default. Subclasses can override it to add listeners or setup after the web view
     * clients exist.
     */
    public void setupOptional() {
        //可选的监听和子类实现和初始化，没有则不需要实现
    }
}
