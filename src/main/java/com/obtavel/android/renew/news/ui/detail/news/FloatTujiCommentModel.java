package com.obtavel.android.renew.news.ui.detail.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.obtavel.android.databinding.FloatCommentWebLayoutBinding;
import com.obtavel.android.databinding.FloatTujiCommentLayoutBinding;
import com.obtavel.android.lookAround.bean.CommentExtra;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.util.CommentJsonUtil;
import com.obtavel.android.video.model.CommentInfo;
import com.obtavel.android.video.model.FloatCommentDetail;
import com.obtavel.android.video.videoFloat.model.FloatCloseEvent;
import com.obtavel.android.video.videoFloat.vm.VideoFloatViewModel;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.video.vm.VideoViewModel;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.webview.ZolWebChromeClient;
import com.obtavel.android.widget.webview.ZolWebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import event.ReplyEvent;

/**
 * 图集评论
 */
public class FloatTujiCommentModel extends FloatView {

    /**
     * Reply source and default reply type (1), used for top-level comments from the input box and
     * for replies raised by the page.
     */
    public final int defaultType = 1;
    /**
     * commentType and commentIndex stay at 1 in this class; they are only sent when replying
     * inside an open comment detail.
     */
    private int commentType = 1;
    private int commentIndex = 1;
    private AppCompatActivity activity;
    private LinearLayout rootView;
    private FloatTujiCommentLayoutBinding binding;
    /**
     * Raw count string taken from the page's sendData message; updateCommentNumber formats it into
     * commentCount.
     */
    public String commentNum = "0";
    /**
     * Static, so setting it pauses web-view refreshes from commentInfo for every instance in the
     * process at once.
     */
    public static boolean refreshPaused = false;
    private String contentId;
    private String commentRootId;
    private String toUserName;
    private String toUserId;
    private String toUserSid;
    private String sourcePage;

    /**
     * Obtained from the activity's ViewModelStore, so every model created for the same activity
     * shares this instance and its LiveData.
     */
    private com.obtavel.android.video.videoFloat.vm.VideoFloatViewModel viewModel;

    private ZolWebChromeClient webChromeClient;

    private ZolWebViewClient webViewClient;
    private FloatCommentWebLayoutBinding floatBinding;
    /**
     * Cleared only by a main-frame load error and set again only by a status-view retry;
     * onPageFinish reads it to choose between hiding the status view and showing ERROR.
     */
    private boolean loadSuccess = true;
    /**
     * False from each page start until a successful finish; while false, progress below 50 keeps
     * the status view visible.
     */
    private boolean loading;
    private String pageContentType;

    private int senseCode;
    private long sceneCode;

    /**
     * Views and web clients are set up before loadCommentUrl so that the first load already
     * reports to them; show() then displays the layer.
     */
    public FloatTujiCommentModel(AppCompatActivity activity, LinearLayout rootView, FloatTujiCommentLayoutBinding binding, FloatCommentWebLayoutBinding floatBinding, String contentId, String pageContentType) {
        super(activity);
        this.activity = activity;
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(com.obtavel.android.video.videoFloat.vm.VideoFloatViewModel.class);
        this.rootView = rootView;
        this.binding = binding;
        this.contentId = contentId;
        this.pageContentType = pageContentType;
        this.floatBinding = floatBinding;
        initViews();
        bindListeners();
        loadCommentUrl();
        show();
    }

    private void initViews() {
        // Puts the separately inflated web layout inside this layer and registers its WebView as
        // the drag container's child view.
        binding.webContainer.addView(floatBinding.getRoot());
        binding.floatViewGroup.setChildView(floatBinding.webView);
        floatBinding.webView.bindActivity(activity);
        setupWebChromeClient();
        setupWebViewClient();
        onViewReady();
    }

    /**
     * 配置WebChromeClient
     */
    private void setupWebChromeClient() {
        webChromeClient = new ZolWebChromeClient(activity) {
            @Override
            public void onProgressChanged(int progress) {
                // Example: progress 30 before the page has finished shows the status view;
                // progress 80, or any progress after a successful finish, hides it.
                if (progress < 50 && !loading) {
                    if (floatBinding.statusView.getVisibility() == View.GONE) {
                        floatBinding.statusView.setVisibility(View.VISIBLE);
                    }
                } else {
                    floatBinding.statusView.setVisibility(View.GONE);
                }
            }
        };
        floatBinding.webView.setWebChromeClient(webChromeClient);

    }

    /**
     * 配置WebViewClient
     */
    private void setupWebViewClient() {
        webViewClient = new ZolWebViewClient(activity, floatBinding.webView) {
            @Override
            public boolean handleUrl(String url) {

                // The base client gets the first chance. Only URLs it declines are matched against
                // the zolxb routes below, and anything still unmatched returns false.
                if (super.handleUrl(url)) {
                    return true;
                } else {
                    if (url.startsWith("zolxb://content/sendData?")) {
                        handleSendData(url);
                        return true;
                    } else if (url.startsWith("zolxb://content/commentDetail?")) {
                        handleCommentDetail(url);
                        return true;
                    } else if (url.equals("zolxb://article/callCommentPanel") || url.startsWith("zolxb://article/callCommentPanel?")) {
                        showLog("\u56fe\u96c6 \u8c03\u7528\u8bc4\u8bba\u6846 \u8bc4\u8bba");
                        ReplyEvent replyEvent = new ReplyEvent(contentId);
                        replyEvent.setSenseCode(senseCode);
                        replyEvent.setSceneCode(sceneCode);
                        sendEvent(replyEvent);
                        try {
                            String json = url.replace("zolxb://article/callCommentPanel?json=", "");
                            JSONObject jsonObject = new JSONObject(json);
                            runCallback(jsonObject);
                        } catch (Exception ignored) {
                        }
                        return true;
                    } else if (url.startsWith("zolxb://content/callReplyPanel?")) {
                        handleReplyPanel(url);
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onPageStart(String url, Bitmap bitmap) {
                // Resets the flag for each new page so that early progress on it can show the
                // status view again.
                loading = false;
            }

            @Override
            public void onPageFinish(String url) {
                // For a failed main frame this runs after about:blank finishes, so the blank page
                // is covered by the ERROR status.
                if (loadSuccess) {
                    floatBinding.statusView.setVisibility(View.GONE);
                    loading = true;
                } else {
                    floatBinding.statusView.setStatus(DataStatusView.DataStatus.ERROR);
                    floatBinding.statusView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource failures are ignored; only a failed main document marks the load as
                // failed.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadSuccess = false;
                view.loadUrl("about:blank");
            }

        };
        floatBinding.webView.setWebViewClient(webViewClient);
    }

    /**
     * 加载评论列表URL
     */
    private void loadCommentUrl() {
        // Example: with pageContentType "2" the formatted comment URL gets ?pageContentType=2
        // appended; an empty or null type adds nothing.
        String url = String.format(NewsAccessor.COMMENT_URL, contentId);
        if (!TextUtils.isEmpty(pageContentType)) {
            url += "?pageContentType=" + pageContentType;
        }
        floatBinding.webView.loadUrl(url);
    }

    private void sendLoginStatus(boolean isLoggedIn) {

        String ssid = UserManager.getSsid();
        String token = UserManager.getToken();
        String data = buildLoginResult(isLoggedIn, ssid, token);
        // Hands the JSON built below to the page's login function.
        floatBinding.webView.callJs("login", data);
    }

    private String buildLoginResult(boolean isLoggedIn, String ssid, String token) {
        String resultJson = "";
        try {
            JSONObject result = new JSONObject();

            // Status "0" means logged in and adds a data object with ssid and token; "1" means
            // logged out and sends no data. A JSONException leaves the result as an empty string.
            String status = isLoggedIn ? "0" : "1";
            result.put("status", status);

            if (isLoggedIn) {
                JSONObject data = new JSONObject();
                data.put("ssid", ssid);
                data.put("token", token);
                // 将 data 放入 result
                result.put("data", data);
            }
            resultJson = result.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resultJson;
    }


    private void handleReplyPanel(String url) {
        try {
            // Strips the fixed prefix and parses the rest. A parse failure, or a type or index
            // that getInt cannot read as an integer, aborts the whole method, and no event is
            // sent.
            String json = url.replace("zolxb://content/callReplyPanel?json=", "");
            JSONObject jsonObject = new JSONObject(json);
            showLog("\u56fe\u96c6 \u8c03\u7528\u8bc4\u8bba\u6846 \u56de\u590d3");

            ReplyEvent replyEvent = new ReplyEvent();
            if (jsonObject.has("toCommentId"))
                replyEvent.setToCommentId(jsonObject.optString("toCommentId"));

            if (jsonObject.has("toUserName")) {
                String toUserName = jsonObject.optString("toUserName");
                // The hint text is the reply_somebody resource with the user name inserted.
                replyEvent.setHint(String.format(MAppliction.getInstance().getResources().getString(R.string.reply_somebody), toUserName));
                replyEvent.setToUserName(toUserName);
            }

            if (jsonObject.has("type"))
                replyEvent.setType(jsonObject.getInt("type"));

            if (jsonObject.has("index"))
                replyEvent.setIndex(jsonObject.getInt("index"));

            if (jsonObject.has("toUserId"))
                replyEvent.setToUserId(jsonObject.getString("toUserId"));

            if (jsonObject.has("toUserSid"))
                replyEvent.setToUserSid(jsonObject.getString("toUserSid"));

            // Falls back to this layer's contentId when the page omits contentId or sends it
            // empty.
            if (jsonObject.has("contentId")) {
                String _contentId = jsonObject.optString("contentId");
                if (!TextUtils.isEmpty(_contentId))
                    replyEvent.setContentId(_contentId);
                else
                    replyEvent.setContentId(contentId);
            } else
                replyEvent.setContentId(contentId);

            // The parsed request is stored on the web view before the event goes out.
            floatBinding.webView.setReplyJson(jsonObject);
            replyEvent.replySource = defaultType;
            replyEvent.setSenseCode(senseCode);
            replyEvent.setSceneCode(sceneCode);
            sendEvent(replyEvent);
        } catch (Exception ignored) {
        }

    }

    private void handleCommentDetail(String url) {
        if (!TextUtils.isEmpty(url)) {
            String json = url.replace("zolxb://content/commentDetail?json=", "");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                // These optString reads replace the layer's stored values, and a missing key
                // becomes an empty string. The new contentId is the one that later retries,
                // reloads and input-box replies use.
                contentId = jsonObject.optString("contentId");
                commentRootId = jsonObject.optString("commentRootId");
                String webUrl = jsonObject.optString("webUrl");
                toUserName = jsonObject.optString("toUserName");
                sourcePage = jsonObject.optString("sourcePage");
                toUserId = jsonObject.optString("toUserId");
                toUserSid = jsonObject.optString("toUserSid");
                FloatCommentDetail floatCommentDetail = new FloatCommentDetail(contentId, commentRootId, webUrl, toUserId, toUserSid, sourcePage, toUserName);
                floatCommentDetail.setSenseCode(senseCode);
                floatCommentDetail.setSceneCode(sceneCode);
                // The detail is posted on the default EventBus first; the page's callback runs
                // only after that.
                EventBus.getDefault().post(floatCommentDetail);
                runCallback(jsonObject);
            }
        }
    }

    private void handleSendData(String url) {
        if (!TextUtils.isEmpty(url)) {
            String json = url.replace("zolxb://content/sendData?json=", "");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                // commentNum changes only when the key is present, but the label is redrawn and
                // the callback runs either way.
                if (jsonObject.has("commentNum"))
                    commentNum = jsonObject.optString("commentNum");
                updateCommentNumber();
                runCallback(jsonObject);
            }
        }
    }


    /**
     * Calls the page function named by callback with an empty argument. An absent or empty name
     * does nothing, and errors from the call are swallowed.
     */
    public void runCallback(JSONObject jsonObject) {
        try {
            if (jsonObject != null && jsonObject.has("callback")) {
                String callBackFunction = jsonObject.optString("callback");
                if (!TextUtils.isEmpty(callBackFunction))
                    floatBinding.webView.callJs(callBackFunction, "");
            }
        } catch (Exception ignored) {
        }
    }

    public long getSceneCode() {
        return sceneCode;
    }

    public int getSenseCode() {
        return senseCode;
    }

    /**
     * Empty hook, called at the end of initViews after the web clients are installed.
     */
    public void onViewReady() {
    }

    public void bindListeners() {

        viewModel.commentInfo.observe(activity, new Observer<CommentInfo>() {
            @Override
            public void onChanged(CommentInfo commentInfo) {
                // A replyType of 2 is inserted as a reply and any other value as a top-level
                // comment; both use the same built JSON.
                if (!refreshPaused) {
                    showLog("\u8bc4\u8bba\u5f39\u5c42\u5237\u65b0 \u8bc4\u8bba\u6216\u56de\u590d\u540e\u56de\u8c03\u5230 webView 2");

                    if (commentInfo.getReplyType() == 2) {
                        floatBinding.webView.addReply(CommentJsonUtil.buildComment(commentInfo.getContent(), commentInfo.getToUserSid(), commentInfo.getToUserId(), commentInfo.getReplyNick(), commentInfo.getReplyType(), commentInfo.getReplyIndex(), commentInfo.status, new CommentExtra(commentInfo.commentId, commentInfo.getMobileName())));
                    } else {
                        floatBinding.webView.addComment(CommentJsonUtil.buildComment(commentInfo.getContent(), commentInfo.getToUserSid(), commentInfo.getToUserId(), commentInfo.getReplyNick(), commentInfo.getReplyType(), commentInfo.getReplyIndex(), commentInfo.status, new CommentExtra(commentInfo.commentId, commentInfo.getMobileName())));
                    }
                }
            }
        });

        viewModel.pageShow.observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean unUsed) {
                // The emitted value is ignored; each emission just tells the page that it is shown
                // again.
                floatBinding.webView.callJs("pageShow", null);
            }
        });

        floatBinding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only from a visible status view that is not already loading, so repeated
                // taps cannot start overlapping reloads. loadSuccess is reset first so that the
                // next onPageFinish hides the view instead of showing ERROR again.
                if (floatBinding.statusView.getVisibility() == View.VISIBLE) {
                    if (floatBinding.statusView.getCurrentStatus() != DataStatusView.DataStatus.LOADING) {
                        loadSuccess = true;
                        floatBinding.statusView.setStatus(DataStatusView.DataStatus.LOADING);
                        floatBinding.statusView.setVisibility(View.VISIBLE);
                        loadCommentUrl();
                    }
                }
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });

        binding.commentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLog("\u56fe\u96c6 \u8c03\u7528\u8bc4\u8bba\u6846 2");
                // With no comment detail open, the post is a top-level comment on contentId.
                // Otherwise it replies to the detail's root comment and user, using commentType
                // and commentIndex.
                if (viewModel.commentDetail.getValue() == null)
                    EventBus.getDefault().post(new ReplyEvent(contentId, "", "", "", "", "", defaultType, 1));
                else
                    EventBus.getDefault().post(new ReplyEvent(contentId, viewModel.commentDetail.getValue().getCommentRootId(), viewModel.commentDetail.getValue().getToUserName(), "", viewModel.commentDetail.getValue().getToUserId(), viewModel.commentDetail.getValue().getToUserSid(), commentType, commentIndex));
            }
        });

        binding.closeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });

        // Left-swipe and bottom-swipe finishes of the drag container map to the close paths; drag
        // adjustments are ignored.
        binding.floatViewGroup.setFinishCallBack(new FloatViewGroup.FloatFinishCallback() {

            @Override
            public void onAdjust(int mAdjustX, int nAdjustY, int mDragFullAdjustY, int mListBottomY) {
            }

            @Override
            public void onLeftFinish() {
                leftFinsh();
            }

            @Override
            public void onBottomFinish() {
                bootomFinsh();
            }
        });

        floatBinding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the page clears the selected item. Returning false leaves the event
                // to the WebView, so scrolling and taps still work.
                viewModel.selectedItem.setValue(null);
                return false;
            }
        });
    }

    /**
     * 打开登录页
     */
    public void openLogin() {
        if (activity != null) {
            // Request code 1 here must match the check in onActivityResult.
            LoginUtil.startLogin(activity, 1);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for request 1, a cancelled login included, triggers a fresh status
        // check, so the page learns the outcome either way.
        if (requestCode == 1) {
            checkLoginAndSend();
        }
    }

    /**
     * 检查登录状态并发送
     */
    public void checkLoginAndSend() {
        // Counts as logged in only when LoginUtil agrees and a non-empty token exists.
        boolean loggedIn = LoginUtil.isLogin() && !TextUtils.isEmpty(UserManager.getToken());
        sendLoginStatus(loggedIn);
    }

    public void setSceneCode(long sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setSenseCode(int senseCode) {
        this.senseCode = senseCode;
    }


    public void setCommentInfo(CommentInfo commentInfo) {
        // setValue goes through the shared LiveData, so it reaches the observer in bindListeners
        // and must run on the main thread.
        viewModel.commentInfo.setValue(commentInfo);
    }


    /**
     * Keeps the pageContentType given at construction and changes only the content id. Scrolls to
     * the top before loading so the new list starts at its beginning.
     */
    public void reloadContent(String newContentId) {
        contentId = newContentId;
        floatBinding.webView.scrollTo(0, 0);
        loadCommentUrl();
        show();
    }

    public void updateCommentNumber() {
        // Colors and enlarges characters 0 to 2 of the formatted text. The resource output must be
        // at least two characters long, because setSpan rejects a range past the end.
        SpannableString spannableString = new SpannableString(String.format(MAppliction.getInstance().getResources().getString(R.string.video_comment_number), commentNum));
        spannableString.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_040F29)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.commentCount.setText(spannableString);
    }

    @Override
    public void finsh(int direct) {
        // After the base close runs, a FloatCloseEvent with FLOAT_COMMENT_TYPE tells other
        // subscribers that this comment layer closed.
        super.finsh(direct);
        EventBus.getDefault().post(new FloatCloseEvent(VideoViewModel.FLOAT_COMMENT_TYPE));
    }

    /**
     * These three overrides give FloatView the bottom panel, outer container and drag container it
     * works with.
     */
    @Override
    public View getBootView() {
        return binding.bottomLayout;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getViewParent() {
        return binding.floatViewGroup;
    }
}
