/*
 * Drives a comment page shown in a WebView, paired with a native reply input. The constructor
 * reads ids from the arguments, mounts and sets up the web layout, wires listeners, then loads the
 * page, so the clients and views exist before anything uses them. Custom zolxb URLs from the page
 * open the input and may set replyToCommentId, which the ReplySender reads through getToId when
 * the user sends. onResult passes the outcome back to the page and clears the input on success.
 * The flags pageLoaded and loadSuccess are shared by the web clients and the retry tap, and decide
 * whether the status view shows loading, hides, or shows an error.
 */
package com.obtavel.android.publictry.vm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.PublicTryCommentBinding;
import com.obtavel.android.databinding.WebViewBinding2;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.publictry.api.PublicTryUrls;
import com.obtavel.android.reply.model.ReplySender;
import com.obtavel.android.publictry.ptdetail.PublicTryTracker;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.JsonRequestUtil;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.webclient.BridgeWebViewClient;
import com.obtavel.android.widget.webclient.FileChooserChromeClient;

import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the ReplySender's form: the getters below give it the typed text and the ids it posts
 * with.
 */
public class PublicTryDetailViewModel2 extends BaseSubfragmentViewModel implements ReplySender.ReplyForm {
    private ZHActivity activity;
    private PublicTryCommentBinding binding;
    private FileChooserChromeClient chromeClient;
    /**
     * False from each page start until a page finishes with loadSuccess still true; while false,
     * progress below 50 keeps the status view shown.
     */
    private boolean pageLoaded;
    private BridgeWebViewClient webViewClient;
    private String publicTryId;
    private WebViewBinding2 subBinding;
    /**
     * Starts true; a main-frame error sets it false, and only the retry tap on the status view
     * sets it back to true.
     */
    private boolean loadSuccess = true;
    private ReplySender shareHelper;
    private String bookId;
    private String bbsId;
    private String boardId;
    /**
     * Null or empty means a top-level comment; set from the callReplyPanel JSON and cleared on
     * cancel.
     */
    private String replyToCommentId;


    public PublicTryDetailViewModel2(ZHActivity activity, PublicTryCommentBinding binding, WebViewBinding2 subBinding, Bundle arguments) {
        this.activity = activity;
        this.binding = binding;
        this.subBinding = subBinding;
        parseArguments(arguments);
        initViews();
        bindListeners();
        loadPageUrl();
    }

    /**
     * A null bundle, or an empty publicTryId, finishes the activity; with an empty id, loadPageUrl
     * later returns without loading anything.
     */
    private void parseArguments(Bundle arguments) {
        //接收数据
        if (arguments == null) {
            activity.finish();
            return;
        }
        publicTryId = arguments.getString("publicTryId");
        if (TextUtils.isEmpty(publicTryId)) {
            activity.finish();
        }
        bbsId = arguments.getString("bbsId");
        boardId = arguments.getString("boardId");
        bookId = arguments.getString("bookId");
    }

    private void bindListeners() {
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        binding.inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.replyView.showInput();
            }
        });
        subBinding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only while the status view is shown and not already loading, so repeated
                // taps during a load don't start another one.
                if (subBinding.statusView.getVisibility() == View.VISIBLE
                        && subBinding.statusView.getCurrentStatus() != DataStatusView.Status.LOADING) {
                    // Reset before reloading, so pageFinished hides the status view unless a new
                    // main-frame error occurs.
                    loadSuccess = true;
                    subBinding.statusView.setStatus(DataStatusView.Status.LOADING);
                    subBinding.statusView.setVisibility(View.VISIBLE);
                    loadPageUrl();
                }
            }
        });
        binding.replyView.setReplyViewListener(new ReplyView2.ReplyViewListener() {
            @Override
            public void onLoginRequired() {
                // When logged in, this only tells the page the login state; otherwise login starts
                // through the web client, and a result with request code 0x01 calls showReplyPanel
                // from onActivityResult.
                if (LoginHelper.isLoggedIn()) {
                    showReplyPanel();
                } else {
                    webViewClient.startLogin();
                }
            }

            @Override
            public void onShow() {
                activity.setStatusBarColor(Color.parseColor("#4D040F29"));
            }

            @Override
            public void onHide() {
                activity.setStatusBarColor(Color.WHITE);
            }

            @Override
            public void onSend() {
                if (shareHelper != null) {
                    shareHelper.send(PublicTryDetailViewModel2.this);
                    // The tracking label depends on whether a reply target is set: "reply" when
                    // replyToCommentId is non-empty, else "publish"; lastActiveTime is inherited.
                    String action;
                    if (!TextUtils.isEmpty(replyToCommentId)) {
                        action = "reply";
                    } else {
                        action = "publish";
                    }
                    PublicTryTracker.reportComment(lastActiveTime, action);
                }
            }

            @Override
            public void onCancel() {
                // Clearing the target makes the next send a top-level comment again.
                replyToCommentId = null;
                activity.setStatusBarColor(Color.WHITE);
            }
        });
        subBinding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the reply view is visible, a touch on the page closes it and is consumed,
                // so the page does not get that touch.
                if (binding.replyView.getVisibility() == View.VISIBLE) {
                    binding.replyView.cancelReply();
                    return true;
                }
                return false;
            }
        });
        binding.monitorLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean open) {
                if (!open) {
                    if(binding.replyView.isInputShown()) {
                       // The hide is posted with zero delay so it runs after this callback
                       // returns, not inside it.
                       binding.monitorLayout.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               binding.replyView.hideInput();
                           }
                       },0);
                    }
                }
            }
        });
    }

    private void initViews() {
        // The web layout goes into the container before its WebView is set up.
        binding.containerLayout.addView(subBinding.getRoot());
        subBinding.webView.init(activity);
        initChromeClient();
        initWebViewClient();
        binding.replyView.getRootView().setBackgroundColor(Color.parseColor("#00000000"));
        shareHelper =new ReplySender();
        // The sender is attached as a presenter of this view model and used by onSend.
        attachPresenter(shareHelper);
    }

    private void initChromeClient() {
        chromeClient = new FileChooserChromeClient(activity) {
            @Override
            public void onProgressChanged(int newProgress) {
                // Example: progress 30 before any page has finished shows the status view;
                // progress 80, or any progress once pageLoaded is true, hides it.
                if (newProgress < 50 && !PublicTryDetailViewModel2.this.pageLoaded) {
                    if (subBinding.statusView.getVisibility() == View.GONE) {
                        subBinding.statusView.setVisibility(View.VISIBLE);
                    }
                } else {
                    subBinding.statusView.setVisibility(View.GONE);
                }
            }
        };
        subBinding.webView.setWebChromeClient(chromeClient);
    }

    private void initWebViewClient() {
        webViewClient = new BridgeWebViewClient(activity, subBinding.webView) {
            @Override
            public void pageStarted(String url, Bitmap favicon) {
                // Runs for every page, including the about:blank loaded after an error, so
                // progress drives the status view again.
                PublicTryDetailViewModel2.this.pageLoaded = false;
            }

            @Override
            public boolean handleUrl(String url) {
                // The base client gets the URL first; only URLs it declines reach the checks
                // below.
                if (super.handleUrl(url)) {
                    return true;
                } else {
                    // This URL, with or without JSON parameters, opens the input for a top-level comment.
                    if (url.equals("zolxb://publicTry/callCommentPanel")
                            || url.startsWith("zolxb://publicTry/callCommentPanel?")) {
                        binding.replyView.showInput();
                        try {
                            // A bare callCommentPanel URL has no json prefix to strip, so the
                            // leftover text is not JSON, the constructor throws and the callback
                            // is skipped; the input is already shown.
                            String massage = url.replace("zolxb://publicTry/callCommentPanel?json=", "");
                            JSONObject jsonObject = new JSONObject(massage);
                            subBinding.webView.handleCallback(jsonObject);
                        } catch (Exception e) {
                        }
                        return true;
                    } else if (url.startsWith("zolxb://publicTry/callReplyPanel?")) {
                        handleReplyPanelUrl(url);
                        return true;
                    } else if (url.startsWith("http")||url.startsWith("https")) {
                        XBWebViewActivity.startWithTitle(activity, url);
                        return true;
                    }
                }
                // Other URLs are left unhandled here.
                return false;
            }

            @Override
            public void pageFinished(String url) {
                if (loadSuccess) {
                    subBinding.statusView.setVisibility(View.GONE);
                    pageLoaded = true;
                } else {
                    subBinding.statusView.setStatus(DataStatusView.Status.ERROR);
                    subBinding.statusView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // For a main-frame failure, records the failure and loads a blank page. Its
                // pageFinished then shows the error view, because loadSuccess is false.
                super.onReceivedError(view, request, error);
                if (request != null && request.isForMainFrame()) {
                    loadSuccess = false;
                    view.loadUrl("about:blank");
                }
            }
        };
        subBinding.webView.setWebViewClient(webViewClient);
    }

    private void loadPageUrl() {
        // With no id there is nothing to load, and the status view keeps its current state.
        if (TextUtils.isEmpty(publicTryId)) {
            return;
        }
        String url = PublicTryUrls.getCommentUrl(publicTryId);
        subBinding.webView.loadUrl(url);
    }

    /**
     * Reads the reply target and hint from the JSON after the prefix; if parsing fails, the target
     * and hint are left as they were, but the input is still shown.
     */
    private void handleReplyPanelUrl(String url) {
        try {
            String message = url.replace("zolxb://publicTry/callReplyPanel?json=", "");
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.has("toCommentId")) {
                replyToCommentId = jsonObject.optString("toCommentId");
            }
            if (jsonObject.has("toUserName")) {
                String userName = jsonObject.optString("toUserName");
                // An empty name gives the default hint; a name such as "Lee" fills the
                // reply_somebody format string instead. If the key is absent, the earlier hint
                // stays.
                if (TextUtils.isEmpty(userName)) {
                    binding.replyView.setHintString("优质评论还有机会获得勋章~");
                } else {
                    String text = String.format(MAppliction.getInstance().getResources()
                            .getString(R.string.reply_somebody), userName);
                    binding.replyView.setHintString(text);
                }
            }
            subBinding.webView.handleCallback(jsonObject);
        } catch (Exception e) {
        }
        binding.replyView.showInput();
    }


    // 以下是和评论相关的东西
    @Override
    public String getContent() {
        return binding.replyView.getEditContent();
    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public String getBbsId() {
        return bbsId;
    }

    @Override
    public String getBoardId() {
        return boardId;
    }

    @Override
    public String getToId() {
        return replyToCommentId;
    }

    @Override
    public void setStatus(String s) {
        ToastUtils.showLongToastText(activity, s);
    }

    /**
     * Called with the send outcome. The message is toasted whether or not the send worked, and
     * replyToCommentId is read for the labels and the status JSON before a successful send cancels
     * the reply.
     */
    @Override
    public void onResult(boolean s, String failString, String json) {
        binding.replyView.dismissPostDialog();
        binding.replyView.replying = false;
        setStatus(failString);
        String action;
        if (TextUtils.isEmpty(replyToCommentId)) {
            action = "对内容评论";
        } else {
            action = "回复他人评论";
        }
        Map map = CommentEvents.buildCommentParams("众测详情", "众测详情"
                , publicTryId, action, s, failString);
        // The page gets the success flag, the server JSON and the reply target, so it can update
        // its own comment list.
        subBinding.webView.sendCommentSuccess(JsonRequestUtil.buildStatusJson(s, json, replyToCommentId));
        if (s) {
            binding.replyView.setText("");
            binding.replyView.cancelReply();
        }
        CommentEvents.reportComment(activity, map);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0x01 leads only to a login-state refresh on the page; result code and data
        // are not read.
        if (requestCode == 0x01) {
            showReplyPanel();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a visible reply view and consumes the key; false lets the caller
        // handle back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.replyView.getVisibility() == View.VISIBLE) {
            binding.replyView.cancelReply();
            return true;
        }
        return false;
    }

    public void showReplyPanel() {
        // The page is told it is logged in only when both the login flag and a non-empty token are
        // present.
        if (LoginHelper.isLoggedIn() && !TextUtils.isEmpty(UserInfoStore.getLoginToken())) {
            subBinding.webView.setLoginInfo(true);
        } else {
            subBinding.webView.setLoginInfo(false);
        }
    }

}
