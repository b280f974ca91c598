package com.obtavel.android.lookAround.vm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.LookAroundCommentBinding;
import com.obtavel.android.databinding.WebViewBinding2;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.util.JsonRequestUtil;
import com.obtavel.android.util.TaskRewardTask;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.webclient.BridgeWebViewClient;
import com.obtavel.android.widget.webclient.FileChooserChromeClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

public class LookAroundFloatComment extends FloatView implements LookAroundFloatCallback {
    public final int floatType = 1;
    private FrameLayout rootLayout;
    private ZHActivity activity;
    private LookAroundCommentBinding binding;
    private WebViewBinding2 contentBinding;

    private FileChooserChromeClient chromeClient;
    private BridgeWebViewClient webViewClient;
    private String articleId;
    private String url;
    private String replyToCommentId;
    /**
     * Cleared in pageStarted and set in pageFinished only after a successful load. Below 50%
     * progress, onProgressChanged shows the status view only while this is false.
     */
    private boolean pageFinished;
    /**
     * Reset to true before every load: in the constructor, on a retry tap and in refreshArticle.
     * Cleared only by a main-frame error, so pageFinished can tell a real page apart from the
     * blank page loaded after a failure.
     */
    private boolean loadSuccess;
    //软件盘弹起后所占高度
    public int keyboardHeight;
    //软件盘弹起前的高度
    private int baseHeight;
    //软键盘是否显示
    boolean keyboardShown;
    /**
     * Holds the one listener currently registered on the decor view. addLayoutListener replaces
     * it, and removeLayoutListener detaches it.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    PostCommentViewModel postCommentViewModel;

    /**
     * Last count the page sent through sendData, kept as a string so resetReplyHint can rebuild
     * the count text; it starts at "0".
     */
    public String commentNum = "0";


    public LookAroundFloatComment(AppCompatActivity activity, FrameLayout frameLayout, LookAroundCommentBinding binding, WebViewBinding2 inflate, String articleId, String url) {
        super(activity);
        // The activity passed in must be a ZHActivity, or this cast throws ClassCastException.
        this.activity = (ZHActivity) activity;
        rootLayout = frameLayout;
        this.binding = binding;
        this.contentBinding = inflate;
        this.articleId = articleId;
        this.url = url;
        // Set before the first load so that pageFinished hides the status view unless a main-frame
        // error clears it.
        loadSuccess = true;
        initLayout();
        setListeners();
        loadPage();
        show();
        binding.replyView.setBackgroundColor(Color.parseColor("#00000000"));
        binding.replyView.getRootView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    private void initLayout() {
        binding.contentFrame.addView(contentBinding.getRoot());
        binding.floatView.setChildView(contentBinding.webView);

        contentBinding.webView.init(activity);
        initChromeClient();
        initWebViewClient();

    }

    private void initChromeClient() {
        chromeClient = new FileChooserChromeClient(activity) {

            @Override
            public void onProgressChanged(int newProgress) {
                // Shows the status view while progress is below 50 and the page has not finished,
                // and hides it otherwise. For example, progress 30 early in a load leaves it
                // visible, and progress 60 hides it.
                if (newProgress < 50 && !pageFinished) {
                    if (contentBinding.statusView.getVisibility() == View.GONE) {
                        contentBinding.statusView.setVisibility(View.VISIBLE);
                    }
                } else {
                    contentBinding.statusView.setVisibility(View.GONE);
                }
            }
        };
        contentBinding.webView.setWebChromeClient(chromeClient);
    }

    private void initWebViewClient() {
        webViewClient = new BridgeWebViewClient(activity, contentBinding.webView) {

            @Override
            public void pageStarted(String url, Bitmap favicon) {
                // Clearing the flag lets progress callbacks for the new load show the status view
                // again.
                pageFinished = false;
            }

            @Override
            public boolean handleUrl(String url) {
                // The bridge client gets the first chance at the URL. Only URLs it leaves
                // unhandled are checked against the two custom prefixes, and false reports that
                // this code did not handle the URL.
                if (super.handleUrl(url)) {
                    return true;
                }
                if (url.startsWith("zolxb://article/sendData?")) {
                    handleSendData(url);
                    return true;
                }
                if (url.startsWith("zolxb://content/callReplyPanel?")) {
                    handleReplyPanel(url);
                    return true;
                }
                return false;
            }

            @Override
            public void pageFinished(String url) {
                // This also runs for the about:blank page loaded after an error. loadSuccess is
                // still false then, so the ERROR status is shown instead of being hidden.
                if (loadSuccess) {
                    contentBinding.statusView.setVisibility(View.GONE);
                    pageFinished = true;
                } else {
                    contentBinding.statusView.setStatus(DataStatusView.Status.ERROR);
                    contentBinding.statusView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors on sub-resources such as images or scripts are ignored, so only a failed
                // main document marks the load as failed.
                if (!request.isForMainFrame()) {
                    return;
                }
                // The failure is recorded, then about:blank is loaded. When that blank page
                // finishes, loadSuccess is still false, so the ERROR status appears. The retry
                // tap or refreshArticle sets it back to true.
                loadSuccess = false;
                view.loadUrl("about:blank");
            }
        };

        contentBinding.webView.setWebViewClient(webViewClient);
    }

    private void loadPage() {
        contentBinding.webView.loadUrl(url);
    }

    private void handleReplyPanel(String url) {
        try {
            // Strips the prefix and "json=" to leave the JSON text. If toCommentId is missing, the
            // earlier reply target stays. If parsing fails, the exception is swallowed, but the
            // input still opens with the previous hint and target.
            String jsStr = url.replace("zolxb://content/callReplyPanel?json=", "");
            JSONObject json = new JSONObject(jsStr);
            if (json.has("toCommentId")) {
                replyToCommentId = json.optString("toCommentId");
            }
            if (json.has("toUserName")) {
                String userName = json.optString("toUserName");
                String replyHint = String.format(MAppliction.getInstance().getResources().getString(R.string.reply_somebody), userName);
                binding.replyView.setHintString(replyHint);
            }
            contentBinding.webView.handleCallback(json);
        } catch (Exception ignored) {
        }
        binding.replyView.showInput();
    }


    private void initPostCommentViewModel() {
        // The view model is created and registered with the activity lifecycle only once. Each
        // later send reuses it and calls submitComment again.
        if (postCommentViewModel == null) {
            postCommentViewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(postCommentViewModel);
        }
        postCommentViewModel.submitComment(this);
    }



    private void handleSendData(String url) {
        if (!TextUtils.isEmpty(url)) {
            // For example, a URL ending in ?json={"commentNum":"12"} sets commentNum to "12" and
            // formats the count label from it. Invalid JSON is only logged, and the count changes
            // only when the commentNum key is present.
            String jsStr = url.replace("zolxb://article/sendData?json=", "");
            JSONObject json = null;
            try {
                json = new JSONObject(jsStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (json != null) {
                if (json.has("commentNum")) {
                    commentNum = json.optString("commentNum");
                    String countText;
                    countText = String.format(MAppliction.getInstance().getResources().getString(R.string.video_comment_number), commentNum);

                    binding.countView.setText(countText);
                }
            }
        }

    }

    public void setListeners() {
        binding.replyView.setReplyViewListener(new ReplyView2.ReplyViewListener() {
            @Override
            public void onLoginRequired() {
                webViewClient.startLogin();
            }

            @Override
            public void onSend() {
                initPostCommentViewModel();
            }

            @Override
            public void onCancel() {
                // Clears the reply target, so getAuthorName and showInputAt get null until the
                // page requests a reply panel again.
                replyToCommentId=null;
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }
        });
        contentBinding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry works only while the status view is visible and not already LOADING, so
                // repeated taps do not start duplicate reloads. loadSuccess is reset before
                // reloading so the next pageFinished can hide the view.
                if (contentBinding.statusView.getVisibility() == View.VISIBLE && contentBinding.statusView.getCurrentStatus() != DataStatusView.Status.LOADING) {
                    loadSuccess = true;
                    contentBinding.statusView.setStatus(DataStatusView.Status.LOADING);
                    contentBinding.statusView.setVisibility(View.VISIBLE);
                    loadPage();
                }
            }
        });
        binding.backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });
        binding.inputContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.replyView.showInput();
            }
        });
        binding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });
        binding.floatView.setFinishCallBack(new FloatViewGroup.FinishCallback() {
            @Override
            public void onHorizontalFinish() {
                leftFinsh();
            }

            @Override
            public void onVerticalFinish() {
                bootomFinsh();
            }

            @Override
            public void onPositionChanged(int l, int t, int oldl, int oldt) {
                // Any drag of the panel closes an open reply input.
                if (binding.replyView.getVisibility() == View.VISIBLE) {
                    binding.replyView.cancelReply();
                }
            }
        });
        contentBinding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the reply input is visible, a touch on the WebView is consumed and only
                // closes the input. Otherwise, returning false passes the touch on to the WebView.
                if (binding.replyView.getVisibility() == View.VISIBLE) {
                    binding.replyView.cancelReply();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returns true only when it actually closed the input, so the caller can tell whether anything
     * was dismissed.
     */
    public boolean dismissReplyView() {
        if (binding.replyView.getVisibility() == View.VISIBLE) {
            binding.replyView.cancelReply();
            return true;
        }
        return false;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            updateReplyEnabled();
        }
    }

    public void updateReplyEnabled() {
        // Counts as logged in only when LoginHelper says so and a login token is stored. The
        // result is passed to the page through setLoginInfo.
        if (LoginHelper.isLoggedIn() && !TextUtils.isEmpty(UserInfoStore.getLoginToken())) {
            contentBinding.webView.setLoginInfo(true);
        } else {
            contentBinding.webView.setLoginInfo(false);
        }
    }


    /**
     * 移除View树变化的观察者
     */
    public void removeLayoutListener() {
        try {
            // Any exception from the removal is ignored, so this can run before a listener exists
            // and can be called repeatedly from addLayoutListener, finsh and release.
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } catch (Exception ignored) {
        }
    }

    public void refreshArticle(String articleId, String url) {
        this.articleId = articleId;
        this.url = url;
        // Reuses this panel for another article. It scrolls back to the top, resets the failure
        // flag and reloads, and show re-registers the keyboard listener.
        contentBinding.webView.scrollTo(0, 0);
        loadSuccess = true;
        loadPage();
        show();
    }

    public void resetReplyHint(){
        binding.replyView.setHintString("写评论");
        // Rebuilds the count label from the last count received from the page.
        String countText = String.format(MAppliction.getInstance().getResources().getString(R.string.video_comment_number), commentNum);
        binding.countView.setText(countText);
    }

    @Override
    public String getCommentContent() {
        return binding.replyView.getEditContent();
    }

    @Override
    public void setContent(String content) {
        ToastUtils.showLongToastText(activity, content);
    }

    @Override
    public String getAuthorName() {
        // Returns the id of the comment being replied to, not a user name, or null when there is
        // no target.
        return replyToCommentId;
    }

    @Override
    public void finsh(int direction) {
        // The reply is cancelled before the panel finishes. The listener is removed afterwards so
        // keyboard tracking stops once the panel is gone.
        binding.replyView.cancelReply();
        super.finsh(direction);
        removeLayoutListener();
    }

    @Override
    public View getBootView() {
        return binding.dragView;
    }

    @Override
    public String getId() {
        return articleId;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public View getViewParent() {
        return binding.floatView;
    }

    @Override
    public void onResult(boolean success, String msg, String commentId) {
        // The posting dialog, the replying state and the message toast are handled for both
        // outcomes. The page also gets a status JSON with the new comment id and the reply target,
        // which is read here before cancelReply runs.
        binding.replyView.dismissPostDialog();
        binding.replyView.setReplying(false);
        setContent(msg);
        contentBinding.webView.sendCommentSuccess(JsonRequestUtil.buildStatusJson(success, commentId,replyToCommentId));
        if (success) {
            binding.replyView.setText("");
            // Only on success: the input text is cleared, a reward task runs when an article id is
            // known, and the reply input closes.
            if (!TextUtils.isEmpty(articleId)) {
                new TaskRewardTask(MAppliction.getInstance(), UserInfoStore.getSsid(), "comArticle",
                        articleId).execute();
            }
            binding.replyView.cancelReply();
        }
    }

    @Override
    public void show() {
        super.show();
        // The keyboard listener is re-registered on every show because finsh removes it.
        addLayoutListener();
    }

    /**
     * A new listener is built on each call and replaces the one held in layoutListener, which is
     * removed first. removeLayoutListener removes only the one currently held.
     */
    public void addLayoutListener() {
        removeLayoutListener();
        final View decorView = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible window frame is compared with the decor height, and the keyboard
                // counts as shown when less than 80% of the height is visible. For example, a
                // visible height of 1200 out of 2000 gives 0.6, so the keyboard is shown.
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int heightDiff = rect.bottom - rect.top;
                int allHeight = decorView.getHeight();
                boolean isShow = false;
                if (heightDiff / (double) allHeight < 0.8) {
                    isShow = true;
                }
                //状态栏的高度
                int navigationBarHeight = 0;
                //获取status_bar_height资源的ID
                try {
                    // Reads the status bar height through reflection on the internal dimen class.
                    // If any step throws, the height stays 0.
                    @SuppressLint("PrivateApi") Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    navigationBarHeight = MAppliction.getInstance().getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //除去可见区域和状态栏后剩余的高度
                int keyBoardHeight = allHeight - heightDiff - navigationBarHeight ;
                Log.i("SoftInput", "isShow: " + isShow + "      height==" + keyBoardHeight);

                if (!isShow) {
                    // While the keyboard is hidden, the leftover height is stored as a baseline,
                    // for example 2000 - 1900 - 60 = 40. hideInput runs only on the change from
                    // shown to hidden.
                    baseHeight = keyBoardHeight;
                    if (isShow != keyboardShown) {
                        binding.replyView.hideInput();
                    }
                }

                // Runs only on the change from hidden to shown. The baseline is subtracted, so 740
                // - 40 = 700 becomes the offset for the reply input.
                if (isShow && isShow != keyboardShown) {
                    keyboardHeight = keyBoardHeight - baseHeight ;
                    binding.replyView.showInputAt(keyboardHeight, replyToCommentId);
                }

                keyboardShown = isShow;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    public void release() {
        // Detaches the keyboard listener without closing the panel.
        removeLayoutListener();
    }
}
