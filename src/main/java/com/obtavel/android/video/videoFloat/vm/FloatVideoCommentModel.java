package com.obtavel.android.video.videoFloat.vm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.obtavel.android.databinding.FloatVideoCommentViewBinding;
import com.obtavel.android.databinding.WebViewBinding2;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.util.JsonRequestUtil;
import com.obtavel.android.video.event.CommentPanelEvent;
import com.obtavel.android.video.model.CommentInfo;
import com.obtavel.android.video.model.FloatCommentDetail;
import com.obtavel.android.video.presenter.IntHolder;
import com.obtavel.android.video.player.SmallVideoPagerController;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.webclient.FileChooserChromeClient;
import com.obtavel.android.widget.webclient.BridgeWebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：视频评论处理
 */
public class FloatVideoCommentModel extends FloatView {
    private AppCompatActivity activity;
    private FloatVideoCommentViewBinding binding;
    private LinearLayout rootLayout;
    private WebViewBinding2 contentBinding;

    private String contentId;        //评论相关参数起
    private String commentRootId;
    /**
     * Shown in the input hint through updateCommentCount, and replaced whenever the page sends a
     * commentNum.
     */
    public String commentNum = "0"; //评论条数
    private String toUserName;      //评论对象用户名
    private String extraText;
    private String sourcePage;
    private String toUserId;        //评论回复对象的Id
    private String toUserSid;       //评论回复对象的sid
    /**
     * These serve as the type and index of the reply panel event when a comment detail is present.
     * Both start at 1.
     */
    private int commentType = 1;
    private int commentIndex = 1;//评论相关参数止

    /**
     * Cleared when a page starts and set when it finishes without error. While false, progress
     * below 50 keeps the status view visible.
     */
    private boolean pageLoaded = false;//页面是否加载成功
    /**
     * Set back to true before every load from reloadWithContent or the retry click. A main-frame
     * error sets it to false, and pageFinished then shows the error state instead of hiding the
     * status view. The first load relies on the initial true.
     */
    private boolean loadSuccess = true;//接口是否返回错误

    private FloatCommentViewModel viewModel;//视频评论浮层VM处理
    private FileChooserChromeClient webChromeClient;
    private BridgeWebViewClient webViewClient;
    /**
     * Static, so one flag covers every instance. While true, comments delivered through
     * viewModel.commentInfo are not forwarded to the page.
     */
    public static boolean commentSyncPaused = false;// 评论回复主动同步标识
    public final int startPage = 1;

    public FloatVideoCommentModel(AppCompatActivity activity, LinearLayout rootLayout, FloatVideoCommentViewBinding binding, WebViewBinding2 contentBinding, final String contentId) {
        super(activity);
        this.activity = activity;
        // Uses a provider scoped to the activity with NewInstanceFactory, so any other code asking
        // this activity for the same class gets the same instance.
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(VideoFloatViewModel.class);
        this.rootLayout = rootLayout;
        this.binding = binding;
        this.contentId = contentId;
        this.contentBinding = contentBinding;
        // initViews installs the web clients before loadCommentPage starts the request. The view
        // model is obtained before bindObservers, which reads it.
        initViews();
        bindObservers();
        loadCommentPage();
        show();
    }

    private void initViews() {
        binding.flContain.addView(contentBinding.getRoot());
        binding.floatParent.setChildView(contentBinding.webView);

        // The WebView is set up with the activity before the custom clients are attached, so the
        // clients set afterward are the ones in use.
        contentBinding.webView.init(activity);//webview 配置
        initWebChromeClient();
        initWebViewClient();
        onViewsReady();
    }

    private void initWebChromeClient() {
        webChromeClient = new FileChooserChromeClient(activity) {
            @Override
            public void onProgressChanged(int newProgress) {
                // Example: at progress 30 on a page that has not finished, the status view is made
                // visible. At 50 or above, or once pageLoaded is true, it is hidden. The status
                // value itself is set elsewhere.
                if (newProgress < 50 && !pageLoaded) {
                    if (contentBinding.statusView.getVisibility() == View.GONE) {
                        contentBinding.statusView.setVisibility(View.VISIBLE);
                    }
                } else {
                    contentBinding.statusView.setVisibility(View.GONE);
                }
            }
        };
        contentBinding.webView.setWebChromeClient(webChromeClient);
    }

    private void initWebViewClient() {
        webViewClient = new BridgeWebViewClient(activity, contentBinding.webView) {
            @Override
            public void pageStarted(String s, Bitmap bitmap) {
                pageLoaded = false;
            }

            @Override
            public boolean handleUrl(String url) {
                // The base bridge client gets the first chance at the URL. Only URLs it does not
                // handle reach the zolxb checks, and true marks the URL as consumed here.
                if (super.handleUrl(url)) {
                    return true;
                }
                if (url.startsWith("zolxb://content/sendData?")) {
                    /**
                     * {
                     * "commentNum":"评论总数"
                     * }
                     */
                    handleSendData(url);
                    return true;

                } else if (url.startsWith("zolxb://content/commentDetail?")) {
                    /**
                     * {
                     * "contentId":"文章Id",
                     * "commentRootId":"评论根Id",
                     * "webUrl":"评论列表页Url",
                     * "toUserName":"评论对象用户名",
                     * "sourcePage":"页面分类，文章",
                     * "toUserId":"评论对象的用户id",
                     * "toUserSid":"评论对象用户的sid"
                     * }
                     */
                    handleCommentDetail(url);
                    return true;
                } else if (url.equals("zolxb://article/callCommentPanel") || url.startsWith("zolxb://article/callCommentPanel?")) {
                    //触发评论面板
                    EventBus.getDefault().post(new CommentPanelEvent(contentId));
                    try {
                        String paramsStr = url.replace("zolxb://article/callCommentPanel?json=", "");
                        JSONObject json = new JSONObject(paramsStr);
                        runCallback(json);
                    } catch (Exception e) {

                    }

                    return true;
                } else if (url.startsWith("zolxb://content/callReplyPanel?")) {
                    /**
                     * {
                     * "callback":"处理程序标识",
                     * "toCommentId":"回复评论对应id",
                     * "type":"回复评论类型",
                     * "toUserName":"回复对象",
                     * "index":"index",
                     * "toUserId":"回复对象的Id",
                     * "toUserSid":"回复对象的sid"
                     * }
                     */

                    handleReplyPanel(url);

                    return true;
                }
                return false;
            }

            @Override
            public void pageFinished(String s) {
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
                // Errors for subresources are ignored. A main-frame error marks the load failed
                // and replaces the content with about:blank, so the next pageFinished shows the
                // ERROR status.
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }

                loadSuccess = false;
                view.loadUrl("about:blank");
            }
        };
        contentBinding.webView.setWebViewClient(webViewClient);
    }


    //加载评论
    private void loadCommentPage() {
        // COMMENT_URL is a format string filled with contentId. A contentId replaced by
        // handleCommentDetail or reloadWithContent changes what later loads fetch.
        String url = String.format(NewsAccessor.COMMENT_URL, contentId);
        contentBinding.webView.loadUrl(url);
    }


    //发送登录信息
    private void sendLoginState(boolean hasLogin) {
        // The ssid and token are read even when hasLogin is false, but buildLoginJson leaves them
        // out in that case.
        String ssid = UserInfoStore.getSsid();
        String token = UserInfoStore.getToken();
        contentBinding.webView.emitEvent("login", buildLoginJson(hasLogin, ssid, token));
    }

    //处理H5点击回复的逻辑
    private void handleReplyPanel(String url) {
        // Everything after the prefix must be a JSON object, or nothing is posted. Each key is
        // copied only when present. type and index use getInt, so a non-numeric value throws and
        // the whole event is dropped inside the catch.
        try {
            String paramsStr = url.replace("zolxb://content/callReplyPanel?json=", "");
            JSONObject json = new JSONObject(paramsStr);
            CommentPanelEvent event = new CommentPanelEvent();
            if (json.has("toCommentId")) {
                event.setToCommentId(json.optString("toCommentId"));
            }
            if (json.has("toUserName")) {
                String userName = json.optString("toUserName");
                // The reply hint is the reply_somebody string resource formatted with the target
                // user's name.
                event.setReplyHint(String.format(MAppliction.getInstance().getResources().getString(R.string.reply_somebody), userName));
                event.setToUserName(userName);
            }
            if (json.has("type")) {
                event.setType(json.getInt("type"));
            }
            if (json.has("index")) {
                event.setIndex(json.getInt("index"));
            }
            if (json.has("toUserId")) {
                event.setToUserId(json.getString("toUserId"));
            }
            if (json.has("toUserSid")) {
                event.setToUserSid(json.getString("toUserSid"));
            }
            // contentId always comes from this model, never from the page's JSON.
            event.setContentId(contentId);

            // The parsed request is stored on the WebView before the event is posted, so it is
            // already set when subscribers handle the event.
            contentBinding.webView.setReplyJson(json);

            EventBus.getDefault().post(event);
        } catch (Exception e) {
        }
    }

    //处理H5点击评论进入评论列表的逻辑
    private void handleCommentDetail(String url) {
        if (!TextUtils.isEmpty(url)) {
            // A parse failure is only logged, and no detail event or callback follows.
            String parmasStr = url.replace("zolxb://content/commentDetail?json=", "");
            JSONObject json = null;
            try {
                json = new JSONObject(parmasStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (json != null) {
                // optString turns a missing key into an empty string, so every field is
                // overwritten even when absent. contentId changes too, and later page loads and
                // panel events use it.
                this.contentId = json.optString("contentId");//文章Id
                this.commentRootId = json.optString("commentRootId");//评论根Id
                String webUrl = json.optString("webUrl");//评论列表页Url
                this.toUserName = json.optString("toUserName");//评论对象用户名
                this.sourcePage = json.optString("sourcePage");//页面分类，文章
                this.toUserId = json.optString("toUserId");
                this.toUserSid = json.optString("toUserSid");


                // The constructor takes its arguments in this order: contentId, rootId, webUrl,
                // toUserId, toUserSid, sourcePage, toUserName. This differs from the order the
                // fields are read above, so keep the two in step when editing.
                EventBus.getDefault().post(new FloatCommentDetail(contentId, commentRootId, webUrl, toUserId, toUserSid, sourcePage, toUserName));

                runCallback(json);
            }
        }
    }

    //处理H5返回评论数量的数据
    private void handleSendData(String url) {
        if (!TextUtils.isEmpty(url)) {
            String parmasStr = url.replace("zolxb://content/sendData?json=", "");
            JSONObject json = null;
            try {
                json = new JSONObject(parmasStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (json != null) {
                // commentNum is replaced only when the key is present. updateCommentCount still
                // runs either way and redraws the previous count.
                if (json.has("commentNum")) {
                    this.commentNum = json.optString("commentNum");//评论数量
                }
                updateCommentCount();
                runCallback(json);
            }
        }
    }

    //构造登录返回的信息
    private String buildLoginJson(boolean login, String ssid, String token) {
        try {
            JSONObject json = new JSONObject();
            // Example: logged in gives {"status":"0","data":{"ssid":...,"token":...}}, and logged
            // out gives {"status":"1"} with no data. A JSONException yields an empty string.
            json.put("status", login ? "0" : "1");
            if (login) {
                JSONObject data = new JSONObject();
                data.put("ssid", ssid);
                data.put("token", token);
                json.put("data", data);
            }
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    //打开登录
    public void openLogin() {
        if (activity != null) {
            // Request code 1 is the value onLoginResult checks for.
            LoginHelper.launchLoginForResult(activity, 1);
        }
    }

    protected void onLoginResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so any return from request 1 re-sends the login state.
        // checkLoginAndRefresh then decides whether it is logged in or not.
        if (requestCode == 1) {
            checkLoginAndRefresh();
        }
    }

    //检查登录状态并刷新H5
    public void checkLoginAndRefresh() {
        // Counted as logged in only when LoginHelper agrees and a non-empty token is stored.
        if (LoginHelper.isLoggedIn() && !TextUtils.isEmpty(UserInfoStore.getToken())) {
            sendLoginState(true);
        } else {
            sendLoginState(false);
        }
    }

    //重新加载评论
    public void reloadWithContent(String contentId) {
        this.contentId = contentId;
        // The scroll is reset and loadSuccess cleared before loading, so an earlier error does not
        // mark the new page as failed.
        contentBinding.webView.scrollTo(0, 0);
        loadSuccess = true;
        loadCommentPage();
        show();

    }

    //更新评论数量
    public void updateCommentCount() {
        // The first two characters of the formatted text get a color and 1.2x size. The text must
        // be at least two characters long, or setSpan throws IndexOutOfBoundsException.
        String toastText = String.format(MAppliction.getInstance().getResources().getString(R.string.video_comment_number), commentNum);
        SpannableString toastSp = new SpannableString(toastText);
        toastSp.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_040F29)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        toastSp.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.ivInputView.setText(toastSp);
    }

    @Override
    public void finsh(int module) {
        // After the base class finishes, listeners are told the comment panel closed through an
        // IntHolder carrying FLAG_COMMENT.
        super.finsh(module);
        EventBus.getDefault().post(new IntHolder(SmallVideoPagerController.FLAG_COMMENT));
    }

    @Override
    public View getBootView() {
        // Together with getRootView and getViewParent, this supplies the views the FloatView base
        // class works with.
        return binding.dragLayout;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public View getViewParent() {
        return binding.floatParent;
    }

    //处理H5的回调程序
    public void runCallback(JSONObject json) {
        // Emits an event named by the "callback" value, with an empty payload. A missing or empty
        // name sends nothing, and any exception is swallowed.
        try {
            if (json != null && json.has("callback")) {
                String actionName = json.optString("callback");
                if (!TextUtils.isEmpty(actionName)) {
                    contentBinding.webView.emitEvent(actionName, "");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 监听Model层数据，发生变化時通知View层
     */
    public void bindObservers() {
        // Tied to the activity lifecycle. Each new comment is turned into reply JSON from its
        // content, target user, nick, type and index, and sent to the page unless
        // commentSyncPaused is set.
        viewModel.commentInfo.observe(activity, new Observer<CommentInfo>() {
            @Override
            public void onChanged(CommentInfo commentInfo) {
                if (!commentSyncPaused) {
                    contentBinding.webView.sendCommentSuccess(JsonRequestUtil.buildPhotoReplyJson(commentInfo.getContent(), commentInfo.getToUserSid(), commentInfo.getToUserId(), commentInfo.getReplyNick(), commentInfo.getReplyType(), commentInfo.getReplyIndex()));
                }
            }
        });
        // Emits pageShow on every change, whether the value is true or false. Because of the
        // initial true value, it also fires once after observing, when the activity is active.
        viewModel.pageVisable.observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                contentBinding.webView.emitEvent("pageShow", null);
            }
        });
        contentBinding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry happens only while the status view is visible and not already loading,
                // which prevents stacked reloads. loadSuccess is reset before the reload so the
                // retry can succeed.
                if (contentBinding.statusView.getVisibility() == View.VISIBLE
                        && contentBinding.statusView.getCurrentStatus() != DataStatusView.Status.LOADING) {
                    loadSuccess = true;
                    contentBinding.statusView.setStatus(DataStatusView.Status.LOADING);
                    contentBinding.statusView.setVisibility(View.VISIBLE);
                    loadCommentPage();
                }
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });
        binding.llContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With viewModel.commentDetail.getValue() null, the panel event has empty reply targets
                // and type/index 1. Otherwise it replies to that detail's root and user with the
                // current commentType and commentIndex.
                if (viewModel.commentDetail.getValue() == null) {
                    EventBus.getDefault().post(new CommentPanelEvent(contentId, "", "", "", "", "", 1, 1));
                } else {
                    EventBus.getDefault().post(new CommentPanelEvent(contentId, viewModel.commentDetail.getValue().getCommentRootId(), viewModel.commentDetail.getValue().getToUserName(), "", viewModel.commentDetail.getValue().getToUserId(), viewModel.commentDetail.getValue().getToUserSid(), commentType, commentIndex));
                }
            }
        });
        binding.viewDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });
        // A horizontal swipe-to-finish closes to the left and a vertical one to the bottom,
        // matching the close button and divider taps.
        binding.floatParent.setFinishCallBack(new FloatViewGroup.FinishCallback() {
            @Override
            public void onHorizontalFinish() {
                leftFinsh();
            }

            @Override
            public void onVerticalFinish() {
                bootomFinsh();
            }

            @Override
            public void onPositionChanged(int x, int y, int w, int h) {

            }
        });
        contentBinding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every touch on the WebView signals closeEvent. Returning false lets the WebView
                // still handle the touch.
                viewModel.closeEvent.setValue(null);
                return false;
            }
        });
    }

    /**
     * Empty hook run at the end of initViews, after both web clients are attached.
     */
    public void onViewsReady() {
    }
}
