package com.obtavel.android.personal.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.bbs.ui.BBSSendOrReplyActivity;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model2.UserProfile;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsTopicPostActivity;
import com.obtavel.android.renew.news.ui.ShareTask;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.TaskRewardTask;
import com.obtavel.android.util.WebViewUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ValidFragment is suppressed because of the constructor that takes url. A fragment built that way
 * keeps url only in the field; it is not stored in the arguments bundle.
 */
@SuppressLint({"ValidFragment", "NewApi"})
public class PersonalNewsFragment extends Fragment {
    private String docId;
    private String replyId = null;
    private String replyType = "0";
    private EditText replyEditText;
    private NewsRecyleView recyclerView;
    // Guards against a second submission while one is running. It is cleared on every exit path of
    // submitReply and in the topic-post callback.
    private boolean submitting;
    private RelativeLayout replyLayout;
    private Button replyButton;
    private ProgressDialog progressDialog;
    private String sid = "0";
    // The name of a page function to call instead of posting to the server. It is honoured only
    // when it starts with "js"; any "js:" prefix is stripped before the call.
    private String jsFunction = "";
    // Raw hint segment from the comment link. A "hint:" prefix marks text to show as the edit box
    // hint and to send as usernick in commentCallback.
    String hintText = null;
    private String userNick = "";
    private Handler handler;
    private String url;
    private WebView webView;
    // Pixel distance used by ScrollTouchListener; initData sets it to 100.
    private int scrollThreshold;

    // Used when the system re-creates the fragment. url stays null in that case.
    public PersonalNewsFragment() {
    }

    // Supplies the page address that the single list item loads.
    public PersonalNewsFragment(String url) {
        this.url = url;
    }

    // Adapter with exactly one item, a WebView that loads url. Each bind calls loadUrl again, so
    // re-binding the holder reloads the page.
    private class WebPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        class WebPageViewHolder extends RecyclerView.ViewHolder {
            private WebView webView;

            public WebPageViewHolder(View itemView) {
                super(itemView);
                initView(itemView);
            }

            /**
             * Wiring happens once per holder. The settings and interfaces are set before any
             * loadUrl in onBindViewHolder, so the first page load already sees them.
             */
            private void initView(View itemView) {
                webView = itemView.findViewById(R.id.web);
                initWebSettings();
                // The same empty interface is exposed under two JavaScript names, so page scripts
                // written for either name can call floor and reloading without error.
                webView.addJavascriptInterface(new WebJsInterface(), "Webjs");
                webView.addJavascriptInterface(new WebJsInterface(), "zolandroid");
                // The client gets the fragment, not the holder, because link handling needs the
                // fragment's reply state.
                webView.setWebViewClient(new CommentWebViewClient(PersonalNewsFragment.this));
            }



            /**
             * Turns on JavaScript and extends the default User-Agent with app version, network
             * type, device IMEI and the stored ssid. The page can then read these values from
             * every request.
             */
            private void initWebSettings() {
                //启用JS
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                //添加特殊的User-Agent 用于通信
                String oldUA = webSettings.getUserAgentString();
                // Network label: "OFFLINE" when no network is available, "WIFI" on Wi-Fi,
                // otherwise the type name from NetworkUtil.
                String network = "OFFLINE";
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    if (NetworkMonitor.getInstance().isWifiConnected()) {
                        network = "WIFI";
                    } else {
                        network = NetworkUtil.getNetworkTypeName(getActivity());
                    }
                }
                // Example result: the default agent followed by " ZOL/<version> Network/WIFI
                // IMEI/<imei> SSID/0" when no ssid is stored.
                String newUA = oldUA + " ZOL/" + DeviceInfo.getInstance().appVersion
                        + " Network/" + network
                        + " IMEI/" + DeviceInfo.getInstance().imei
                        + " SSID/" + (UserInfoStore.getSsid() == null ? 0 : UserInfoStore.getSsid());
                webSettings.setUserAgentString(newUA);
            }
            /**
             * Both methods are empty, so page calls to floor or reloading have no native effect.
             */
            class WebJsInterface {
                @JavascriptInterface
                public void floor(String replyId, String ssid) {
                }

                @JavascriptInterface
                public void reloading() {
                }
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WebPageViewHolder viewHolder = (WebPageViewHolder) holder;
            viewHolder.webView.loadUrl(url);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_new_persnal_item, parent, false);
            return new WebPageViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The list always holds exactly one row; LRecyclerViewAdapter adds its refresh header
            // around it.
            return 1;
        }

    }


    // Builds the argument object for the page's commentCallback. usernick is added only when
    // non-blank, and org.json drops a key whose value is null. Example: ("1", null, "3", "", "hi")
    // gives {"docid":"1","sid":"3","content":"hi"}. If put fails, "" is returned and the page
    // function is called with no argument.
    private String buildCommentJson(String docId, String replyId, String sid, String userNick, String content) {

        JSONObject params = new JSONObject();

        try {
            params.put("docid", docId);
            params.put("replyid", replyId);
            params.put("sid", sid);
            if (StringUtils.isNotBlank(userNick)) {
                params.put("usernick", userNick);
            }
            params.put("content", content);

            return params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    // Callback that NewsTopicPostActivity invokes after a topic reply posts. It mirrors the
    // success path of submitReply, but takes content, reply id and sid from the returned object.
    // webView, docId and hintText are captured at link time, not read from fields later.
    private NewsTopicPostActivity.OnReplyListener createCommentCallback(WebView webView, String docId, String hintText) {
        return new NewsTopicPostActivity.OnReplyListener() {
            @Override
            public void onReplySuccess(JSONObject obj) {
                int currentApiVersion = Build.VERSION.SDK_INT;
                try {
                    // Missing keys become "", so a partial response still produces a callback.
                    String content = obj.has("content") ? obj.getString("content") : "";
                    String replyId = obj.has("replyid") ? obj.getString("replyid") : "";
                    String sid = obj.has("sid") ? obj.getString("sid") : "";
                    // Any "pics" key, whatever its value, marks the comment as having images. The
                    // page then shows the text with a picture marker appended.
                    if (obj.has("pics")) {
                        content += " 【图片】";
                    }
                    hideReplyBox();
                    // The "hint:" prefix is removed so only the displayed name goes into usernick.
                    String userName = StringUtils.isNotBlank(hintText) ? hintText.replace("hint:", "") : "";
                    if (StringUtils.isNotBlank(userName)) {
                        // evaluateJavascript is used above API 18 (JELLY_BEAN_MR2). Older WebViews
                        // run the same script through a javascript: URL in loadUrl.
                        if (currentApiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            webView.evaluateJavascript("javascript:commentCallback(" + buildCommentJson(docId, replyId, sid, userName, StringHelper.escapeQuotes(content)) + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:commentCallback(" + buildCommentJson(docId, replyId, sid, userName, StringHelper.escapeQuotes(content)) + ")");
                        }
                    } else  {
                        if (currentApiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            webView.evaluateJavascript("javascript:commentCallback(" + buildCommentJson(docId, replyId, sid, "", StringHelper.escapeQuotes(content)) + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:commentCallback(" + buildCommentJson(docId, replyId, sid, "", StringHelper.escapeQuotes(content)) + ")");
                        }
                    }
                    // The flags are reset only when no exception occurs; if parsing throws,
                    // submitting stays as it was.
                    jsFunction = "";
                    submitting = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    // Finds the holder at the list's current position and returns its WebView, or null when that
    // position is not a page holder, such as the refresh header. The result, possibly null, is
    // passed to WebViewUtils.removeWebViewJsInterfaces before it is returned. Callers must handle
    // null.
    private WebView getCurrentWebView() {
        int position = recyclerView.getCurrentPosition();
        RecyclerView.ViewHolder recyclerViewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        WebView webView = null;
        if (recyclerViewHolder instanceof WebPageAdapter.WebPageViewHolder) {
            WebPageAdapter.WebPageViewHolder webPageViewHolder = (WebPageAdapter.WebPageViewHolder) recyclerViewHolder;
            webView = webPageViewHolder.webView;
        }
        WebViewUtils.removeWebViewJsInterfaces(webView);
        return webView;
    }

    // Looks up the reply bar views, which live in the fragment layout rather than in the list
    // item.
    private void initReplyViews(View root) {
        replyLayout = root.findViewById(R.id.replyView_layout);
        replyEditText = replyLayout.findViewById(R.id.replyText);
        replyButton = replyLayout.findViewById(R.id.replyBtn);
        // Tapping the bar's own background closes it. The current text is written back into the
        // field, so an unfinished draft stays for the next time it opens.
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideReplyBox();
                if (!TextUtils.isEmpty(replyEditText.getText().toString()))
                    replyEditText.setText("" + replyEditText.getText().toString());
            }
        });

        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReply();
            }
        });
        // Limits input to 500 characters and shows the limit message when the cap is reached.
        replyEditText.addTextChangedListener(new LengthLimitWatcher(getActivity(), replyEditText, 500,
                "评论已达到上限500字"));
    }

    // Builds the list, attaches the reply bar and the refresh and load-more hooks, and registers
    // with the host activity so closing the host also closes the reply bar.
    private void initRecyclerView(View root) {

        WebPageAdapter adapter = new WebPageAdapter();
        // The plain adapter is wrapped so LRecyclerView can add its pull-to-refresh header.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView = root.findViewById(R.id.recyle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(lRecyclerViewAdapter);
        initReplyViews(root);
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            // Asks the page to append more content by calling its loadMoreInfo function. It does
            // nothing when the current position is not a page holder.
            private void loadMoreInfo() {
                int position = recyclerView.getCurrentPosition();
                RecyclerView.ViewHolder recyclerViewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (recyclerViewHolder instanceof WebPageAdapter.WebPageViewHolder) {
                    WebPageAdapter.WebPageViewHolder webPageViewHolder = (WebPageAdapter.WebPageViewHolder) recyclerViewHolder;
                    int currentApiVersion = Build.VERSION.SDK_INT;
                    if (currentApiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        webPageViewHolder.webView.evaluateJavascript("javascript:loadMoreInfo()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    } else {
                        webPageViewHolder.webView.loadUrl("javascript:loadMoreInfo()");
                    }
                }
            }

            @Override
            public void onRefresh() {
                // Refresh reloads url. The spinner is stopped later in onPageFinished, or right
                // away when no WebView is found, so it never waits on a load that was never
                // started.
                WebView webView = getCurrentWebView();
                if (webView != null) {
                    webView.loadUrl(url);
                } else {
                    recyclerView.refreshComplete();
                }

            }

            @Override
            public void onBottom() {
                loadMoreInfo();
            }

            @Override
            public void onScrolled(int dx, int dy) {

            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public boolean onHeaderStartPullDown() {
                // Returning false does not take over the header's pull-down handling.
                return false;
            }
        });

        Activity parent = getActivity();
        // The close hook is only available when the host is NewsPersonalHomeActivity; other hosts
        // get no close behaviour.
        if (parent != null && (parent instanceof NewsPersonalHomeActivity)) {
            NewsPersonalHomeActivity personalHomeActivity = (NewsPersonalHomeActivity) parent;
            personalHomeActivity.addCloseListener(new NewsPersonalHomeActivity.CloseListener() {
                @Override
                public void close() {
                    hideReplyBox();
                }
            });
        }
    }

    // Forwards a show or hide request and the drag distance to the host's top bar. It does nothing
    // under any other host.
    private void notifyHeaderScroll(boolean show, int dis) {
        Activity parent = getActivity();
        if (parent != null && (parent instanceof NewsPersonalHomeActivity)) {
            NewsPersonalHomeActivity personalHomeActivity = (NewsPersonalHomeActivity) parent;
            personalHomeActivity.setTopLayoutState(show, dis);
        }
    }


    // Turns vertical drags into top-bar show or hide requests, using a 20 px dead band so the
    // state does not flicker near the threshold. It always returns false, so the touch continues
    // to the view underneath.
    private class ScrollTouchListener implements View.OnTouchListener {

        /**
         * -1 marks "no gesture in progress". A MOVE without a prior DOWN starts the gesture at its
         * own position.
         */
        private int startY = -1;
        private int lastY = -1;
        private int moveDistance;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            int currentY = (int) event.getRawY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startY = currentY;
                    lastY = currentY;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    startY = -1;
                    lastY = -1;
                    moveDistance = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (startY < 0) {
                        startY = currentY;
                    }
                    // Positive values mean the finger moved down since DOWN. With threshold 100: a
                    // drag of +150 shows the bar, +50 hides it, and +81 to +100 sends nothing. For
                    // upward drags, -1 to -99 hides, -120 or less shows, and -100 to -119 sends
                    // nothing.
                    moveDistance = currentY - startY;
                    if (moveDistance > 0) {
                        if (moveDistance > scrollThreshold) {
                            notifyHeaderScroll(true, moveDistance);
                        } else if (moveDistance <= (scrollThreshold - 20)) {
                            notifyHeaderScroll(false, moveDistance);
                        }
                    } else if (moveDistance < 0) {
                        if (moveDistance > -scrollThreshold) {
                            notifyHeaderScroll(false, moveDistance);

                        } else if (moveDistance <= -scrollThreshold - 20) {
                            notifyHeaderScroll(true, moveDistance);
                        }
                    }
                    lastY = currentY;
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    // Static, and holding the fragment only weakly, so the WebView's client does not keep a
    // detached fragment reachable. Each callback checks for null before touching the fragment.
    private static class CommentWebViewClient extends WebViewClient {
        private WeakReference<PersonalNewsFragment> fragmentRef;

        public CommentWebViewClient(PersonalNewsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }


        private PersonalNewsFragment getFragment() {
            if (fragmentRef != null && fragmentRef.get() != null) {
                return fragmentRef.get();
            }
            return null;
        }

        /**
         * Returns the host activity only while the fragment is added, so dialogs and intents are
         * never built on a detached fragment.
         */
        private Activity currentActivity() {
            if (fragmentRef != null) {
                PersonalNewsFragment fragment = fragmentRef.get();
                if (fragment != null && fragment.isAdded()) {
                    return fragment.getActivity();
                }
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            PersonalNewsFragment fragment = getFragment();
            if (fragment != null) {
                // Ends the pull-to-refresh started in onRefresh. It also runs after the initial
                // load and after the failure page loads.
                fragment.recyclerView.refreshComplete();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            PersonalNewsFragment fragment = getFragment();
            if (fragment != null) {
                // Replaces the failed page with the bundled failure page, which itself finishes
                // through onPageFinished.
                view.loadUrl("file:///android_asset/failure.html");
            }
        }

        /**
         * Shows a certificate error dialog while an activity is available and not finishing. The
         * positive button, the negative button and Back all call handler.cancel().
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final Activity activity = currentActivity();
            if (activity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        // Back is acted on at key-up only, so one press cancels and dismisses once
                        // instead of on both key events.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialogInterface.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                // The owner is set and read back so the finishing check can run on the dialog's
                // own owner before show.
                dialog.setOwnerActivity(activity);
                Activity ownerActivity = dialog.getOwnerActivity();
                if (ownerActivity != null && !ownerActivity.isFinishing()) {
                    dialog.show();
                }
            }
        }

        /**
         * Routes the page's custom schemes to native screens and returns true for them. Plain URLs
         * fall through to the default handling. When the fragment or activity is gone, false lets
         * the WebView load the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            final Activity activity = currentActivity();
            PersonalNewsFragment fragment = getFragment();
            if (fragment == null || activity == null) {
                return false;
            }
            String url_ = url;
            try {
                // Decodes percent-escapes so the segments can be split on '/'. A malformed escape
                // throws IllegalArgumentException, and the raw URL is used instead.
                url = URLDecoder.decode(url);
            } catch (IllegalArgumentException e) {
                url = url_;
            }
            if (url.startsWith("comment://")) {
                MobclickAgent.onEvent(MAppliction.getInstance(), "geren_zhuye", "geren_zhuye_comment");
                fragment.handleCommentUrl(view, url);
                return true;
            } else if (url.startsWith("app://share/")) {
                MobclickAgent.onEvent(MAppliction.getInstance(), "geren_zhuye", "geren_zhuye_share");
                // 社会化分享
                String[] urlFields = url.split("/");
                String docId = urlFields[3];
                String title = null;
                if (urlFields.length == 5) {
                    title = urlFields[4];
                }

                // ShareTask receives the activity fetched again, which can be null if the fragment
                // detached after the check above.
                new ShareTask(currentActivity(), docId, title).execute();
                return true;
            } else if (url.startsWith("app://newscontent/jumptarget/")) {
                MobclickAgent.onEvent(MAppliction.getInstance(), "geren_zhuye", "geren_zhuye_wenzhang");
                // 点击某条正文文章
                String[] urlFields = url.split("/");
                if (urlFields.length >= 6) {
                    String articleId = urlFields[4];
                    String type = urlFields[5];
                    String articleTitle = "";
                    if (urlFields.length >= 7) {
                        articleTitle = urlFields[6];
                    }
                    String allowPic = "";
                    // With exactly eight fields, index 7 is the allow-pic flag. With nine or more,
                    // the flag is still index 7 and everything from index 8 on is kept as one
                    // string, slashes included.
                    if (urlFields.length == 8) {
                        allowPic = urlFields[7];
                    }
                    String picListUrl = "";
                    if (urlFields.length >= 9) {
                        allowPic = urlFields[7];
                        // Example: ".../55/6/Cars/1/list/a" has field 8 "list", so picListUrl
                        // becomes "list/a", taken from the first place "list" appears in the URL.
                        picListUrl = url.substring(url.indexOf(urlFields[8]));
                    }
                    // Type "6" opens the picture tour, type "18" opens the in-app browser on
                    // picListUrl, and any other type goes to the article page through
                    // NewsNavigator.
                    if (type.equals("6")) {// 图集页
                        if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() > 4) {
                            PicTourLauncher.openPicTour(articleId, articleTitle, picListUrl, "1", activity);
                        }
                    } else if (type.equals("18")) {
                        // 跳转网页版面
                        Intent intent = new Intent();
                        intent.setClass(activity,
                                MyWebActivity.class);
                        intent.putExtra("url", picListUrl);
                        intent.putExtra("textLength", 20);
                        activity.startActivity(intent);
                    } else {
                        // 跳转文章页
                        Intent intent = new Intent();
                        intent.putExtra("articleID", articleId);
                        intent.putExtra("articleTitle", articleTitle);
                        intent.putExtra("type", type);
                        intent.putExtra("allow_pic", allowPic);
                        NewsNavigator.startNewsDetail(activity, intent, type);
                    }
                }
                return true;
            } else if (url.startsWith("forumcomment://")) {
                // 论坛评论
                MobclickAgent.onEvent(MAppliction.getInstance(), "geren_zhuye", "geren_zhuye_comment");
                String[] args = url.replace("forumcomment://", "").split("/");
                if (args != null && args.length > 0) {
                    if (args.length == 4 || args.length == 5) {
                        String bbsId = args[0];
                        String boardId = args[1];
                        String replyId = args[2];
                        String replyNick = null;
                        Intent intent = new Intent(activity, BBSSendOrReplyActivity.class);

                        if (args.length == 4) {
                            replyNick = args[3];
                            intent.putExtra("replayId", replyId);
                        } else if (args.length == 5) {
                            String floorId = args[3];
                            replyNick = args[4];
                            intent.putExtra("replayId", replyId);
                            intent.putExtra("floorId", floorId);
                        }
                        // 评论
                        intent.putExtra("mode", false);
                        // bbsid,boardid
                        intent.putExtra("bbs", bbsId);
                        intent.putExtra("boardId", boardId);
                        intent.putExtra("reply", replyNick);
                        // 跳转评论Activity
                        activity.startActivity(intent);
                    }

                }

                return true;
            } else if (url.startsWith("forumshare://")) {
                MobclickAgent.onEvent(MAppliction.getInstance(), "geren_zhuye", "geren_zhuye_share");
                // 论坛分享
                String[] args = url.replace("forumshare://", "").split("/");
                // Exactly three parts (bbs, board, book) start a background fetch of the share
                // content. Other counts do nothing, but the link is still consumed.
                if (args != null && args.length == 3) {
                    String bbsid = args[0];
                    String boardid = args[1];
                    String bookid = args[2];
                    fragment.new ForumShareTask(fragment).execute(bbsid, boardid, bookid);
                }
                return true;
            } else if (url.startsWith("forum://")) {
                // 论坛帖子列表
                String[] args = url.replace("forum://", "").split("/");
                // Only a three-part forum link is handled. Any other count falls through to
                // default loading, unlike the other schemes.
                if (args != null && args.length == 3) {
                    String bbsid = args[0];
                    String boardid = args[1];
                    String bookid = args[2];
                    Intent intent = new Intent(activity, BBSContentActivity.class);
                    intent.putExtra("bbs", bbsid);
                    intent.putExtra("boardid", boardid);
                    intent.putExtra("bookid", bookid);
                    intent.putExtra("newBoardId", boardid);
                    intent.putExtra("newBookId", bookid);
                    activity.startActivity(intent);
                    return true;
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    private void handleCommentUrl(WebView webView, String url) {
        String comment = url.substring("comment://".length());
        String[] args = comment.split("/");
        if (args != null && args.length > 0) {

            for (int i = 0; i < args.length; i++) {
                switch (i) {
                    case 0:
                        docId = args[i];
                        hintText = "";
                        break;
                    case 1:
                        replyId = args[i];
                        break;
                    case 2:
                        sid = args[i];
                        break;
                    case 3:
                        replyType = args[i];
                        // Type "21" uses the separate post screen, so the inline box is hidden.
                        // Any other type shows the box, and it is shown again after the loop.
                        if (replyType.equals("21")) {
                            hideReplyBox();
                        } else {
                            showReplyBox();
                        }
                        break;
                    case 4:
                        jsFunction = args[i];
                        break;
                    case 5:
                        hintText = args[i];
                        try {
                            // The hint arrives percent-encoded and is decoded as UTF-8 once more
                            // after the whole-URL decode.
                            hintText = URLDecoder.decode(hintText, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
        // Example: hintText "hint:回复abc:" sets the hint "回复abc:". Without the prefix, the default
        // hint is used.
        if (hintText != null && hintText.startsWith("hint:")) {
            replyEditText.setHint(hintText.replace("hint:", ""));
        } else {
            replyEditText.setHint("优质评论还有机会获得勋章~");
        }
        if (replyType.equals("21")) {
            // The title is the hint with "回复" removed and its last character dropped. Example:
            // "回复abc:" becomes "abc". The default hint loses its trailing "~".
            String title = replyEditText.getHint().toString().replace("回复", "");
            title = title.substring(0, title.length() - 1);
            if (LoginHelper.isLoggedIn()) {
                // The listener is stored statically on NewsTopicPostActivity before the launch, so
                // the post screen can report back to this WebView.
                NewsTopicPostActivity.setReplyListener(createCommentCallback(webView, docId, hintText));
                Intent intent = new Intent(getActivity(), NewsTopicPostActivity.class);
                intent.putExtra("docid", docId);
                intent.putExtra("replyId", replyId);
                intent.putExtra("title", title);
                intent.putExtra("allow_pic", "1");
                startActivity(intent);
                // Cleared after launch so a later inline reply does not reuse the same reply
                // target.
                replyId = null;
            } else {
                // Not logged in: login opens with request code 1 and the link must be tapped again
                // afterwards.
                LoginHelper.launchLoginForResult(getActivity(), 1);
                submitting = false;
            }
        } else {
            showReplyBox();
        }
    }

    // Must run before initRecyclerView. Handler() here binds to the main looper, because
    // onViewCreated runs on the main thread, and the reply box helpers post through it.
    private void initData() {
        scrollThreshold = 100;
        // The value from UserInfoStore.getSsid is kept as userNick and sent with each posted
        // comment.
        userNick = UserInfoStore.getSsid();
        handler = new Handler();
    }

    // Checks in order: non-blank text, network available, more than six bytes by
    // StringHelper.getByteLength, and no submission already running. It then either hands the text
    // to a page function or posts it to the server. Each rejection shows a toast and leaves the
    // text in place.
    private void submitReply() {
        final String content = replyEditText.getText().toString();
        if (content.trim() == ""
                || content.trim().equals("") || content == null) {
            Toast.makeText(getActivity(), "请输入有效内容",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringHelper.getByteLength(content) <= 6) {
            Toast.makeText(getActivity(), "再多写点内容吧",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (submitting) {
            return;
        }
        submitting = true;
        // Example: jsFunction "js:reply" with text "hi" loads "javascript:reply('hi')". The server
        // post is skipped only if a WebView is found; otherwise execution continues to the network
        // path.
        if (jsFunction != "" && jsFunction.startsWith("js")) {
            WebView webView = getCurrentWebView();
            if (webView != null) {
                webView.loadUrl("javascript:" + jsFunction.replace("js:", "")
                        + "('" + StringHelper.escapeQuotes(content) + "')");
                jsFunction = "";
                submitting = false;

                return;
            }
        }

        if (LoginHelper.isLoggedIn()) {// 已登录
            // The network post runs off the main thread. Dialog and toast work is pushed back to
            // the UI thread through showProgressDialog, closeProgressDialog and handler.
            new Thread() {
                Map<String, String> result = null;

                @Override
                public void run() {
                    try {
                        showProgressDialog();
                        // Angle brackets are replaced with HTML entities before sending. The page
                        // callback later receives the unreplaced content.
                        String replyText = replyEditText.getText().toString().replaceAll(">", "&gt;").replaceAll("<", "&lt;");
                        result = ApiUrls.postComment(MAppliction
                                .getInstance(), replyText, docId, replyId,
                                userNick, sid);
                        closeProgressDialog();
                        submitting = false;
                    } catch (Exception e) {
                        submitting = false;
                        e.printStackTrace();
                        closeProgressDialog();
                    } finally {
                        submitting = false;
                        // A null or empty map, which includes an exception before the result was
                        // set, shows the failure toast and ends the thread.
                        if (result == null || result.size() == 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), "抱歉，回复不成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                        handler.post(new Runnable() {
                            @Override
                            @TargetApi(Build.VERSION_CODES.KITKAT)
                            public void run() {
                                int currentApiVersion = Build.VERSION.SDK_INT;
                                Toast.makeText(getActivity(), result.get("detail"), Toast.LENGTH_SHORT).show();
                                hideReplyBox();
                                // "esg" equal to "0" marks success. The text is cleared and the
                                // new comment is passed to the page using the sid from the
                                // response, or "" if it has none.
                                if (result.get("esg").equals("0")) {
                                    replyEditText.setText("");
                                    if (content != null && content.trim() != ""
                                            && !content.trim().equals("")) {
                                        String userName = StringUtils.isNotBlank(hintText) ? hintText.replace("hint:", "") : "";
                                        String sid = StringUtils.isNotBlank(result.get("sid")) ? result.get("sid") : "";
                                        WebView webView = getCurrentWebView();
                                        if (webView != null) {
                                            if (StringUtils.isNotBlank(userName)) {
                                                if (currentApiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                                    webView.evaluateJavascript("javascript:commentCallback(" + buildCommentJson(docId, replyId, sid, userName, StringHelper.escapeQuotes(content)) + ")", new ValueCallback<String>() {
                                                        @Override
                                                        public void onReceiveValue(String value) {
                                                        }
                                                    });
                                                } else {
                                                    webView.loadUrl("javascript:commentCallback(" + buildCommentJson(docId, replyId, sid, userName, StringHelper.escapeQuotes(content)) + ")");
                                                }
                                            } else  {
                                                if (currentApiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                                    webView.evaluateJavascript("javascript:commentCallback(" + buildCommentJson(docId, replyId, sid, "", StringHelper.escapeQuotes(content)) + ")", new ValueCallback<String>() {
                                                        @Override
                                                        public void onReceiveValue(String value) {
                                                        }
                                                    });
                                                } else {
                                                    webView.loadUrl("javascript:commentCallback(" + buildCommentJson(docId, replyId, sid, "", StringHelper.escapeQuotes(content)) + ")");
                                                }
                                            }
                                        }
                                        jsFunction = "";
                                        if (!TextUtils.isEmpty(docId)) {
                                            // Reward and statistics run only when there is a
                                            // document id. A reply is counted separately from a
                                            // top-level comment by whether replyId is empty.
                                            new TaskRewardTask(MAppliction.getInstance(), userNick, "comArticle", docId).execute();
                                            //统计回复评论，考虑评论中包含回复
                                            if (TextUtils.isEmpty(replyId)) {
                                                ArticleStatHelper.report(getActivity(), ArticleStatHelper.TYPE_COMMENT, docId);
                                            } else {
                                                ArticleStatHelper.report(getActivity(), ArticleStatHelper.TYPE_REPLY, docId);
                                            }
                                        }
                                        hideReplyBox();
                                        submitting = false;
                                    }
                                }
                            }
                        });
                        closeProgressDialog();
                    }
                }
            }.start();

        } else {
            // Not logged in: login opens with request code 4 and the typed text stays in the box.
            LoginHelper.launchLoginForResult(getActivity(), 4);
            submitting = false;
        }
    }


    // Shows the bar and focuses the field, then asks for the soft keyboard 100 ms later, and only
    // if the fragment is still attached.
    private void showReplyBox() {
        replyLayout.setVisibility(View.VISIBLE);
        replyEditText.requestFocus();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);

    }

    // Safe to call from the worker thread, since it only posts the cancel to the main-thread
    // handler. The 500 ms delay lets a show that was just posted happen first. It does nothing if
    // the dialog was never created.
    private void closeProgressDialog() {
        if (progressDialog != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (progressDialog != null)
                            progressDialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    // Posts to the main thread because submitReply calls it from the worker thread. It only
    // creates a new dialog when none is showing, and Back can cancel it.
    private void showProgressDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = ProgressDialog.show(
                                getActivity(), null,
                                getString(R.string.wait));
                        progressDialog.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Public so the host's close listener can call it. The replyEditText null check skips all work
    // before the views are bound. It resets the hint, hides the bar and keyboard, and schedules
    // the progress dialog to close.
    public void hideReplyBox() {
        if (replyEditText != null) {
            replyEditText.setHint("优质评论还有机会获得勋章~");
            replyLayout.setVisibility(View.GONE);
            closeProgressDialog();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocusView = getActivity().getCurrentFocus();
            if (imm != null && currentFocusView != null) {
                imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            closeProgressDialog();
        }

    }

    // Fetches forum share data in the background and opens the share sheet with it. The fragment
    // is checked through the weak reference before fetching and before using the result.
    private class ForumShareTask extends
            AsyncTask<String, Void, UserProfile> {

        private WeakReference<PersonalNewsFragment> fragmentRef;

        public ForumShareTask(PersonalNewsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected UserProfile doInBackground(String... args) {

            UserProfile content = null;
            try {
                if (fragmentRef != null && fragmentRef.get() != null) {
                    String bbsid = args[0];
                    String boardid = args[1];
                    String bookid = args[2];
                    // Network and protocol errors leave content null, which onPostExecute treats
                    // as "nothing to share".
                    content = JsonParser.parseShareContent(
                            BbsDataHelper.fetchDetailShare(bbsid, boardid,
                                    bookid));
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return content;
        }

        @Override
        protected void onPostExecute(UserProfile result) {
            super.onPostExecute(result);
            if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().getActivity() != null) {
                // All four fields must be non-empty to share; otherwise the share toast is shown.
                if (result != null
                        && !TextUtils.isEmpty(result.getId())
                        && !TextUtils.isEmpty(result.getNickname())
                        && !TextUtils.isEmpty(result.getEmail())
                        && !TextUtils.isEmpty(result.getGender())) {
                    // The profile's fields are used as they stand: id as the image, nickname as
                    // the title, email as the text and gender as the link.
                    String pic = result.getId();
                    String title = result.getNickname();
                    String content = result.getEmail();
                    String url = result.getGender();
                    NormalShareModel shareConfig = new NormalShareModel();
                    shareConfig.setImageUrl(pic);
                    shareConfig.setImage(pic);
                    shareConfig.setTitle(title);
                    shareConfig.setContent(content);
                    shareConfig.setUrl(url);

                    ShareConstructor<NormalShareModel, IShareBaseModel> constructor = new ShareConstructor<>();
                    constructor.setNormalModel(shareConfig);

                    ShareLauncher.create(fragmentRef.get().getActivity())
                            .setShareConfig(constructor)
                            .setShareListener(new ShareListener<ShareType, ShareResult>() {
                                @Override
                                public void start(ShareType type) {

                                }

                                @Override
                                public void share(ShareResult result) {
                                    if (getActivity() != null) {
                                        ShareResultNotifier.showShareResult(result);
                                    }
                                }

                            }).shareNormal();

                } else {
                    Toast.makeText(getActivity(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all view wiring waits for onViewCreated.
        View root = inflater.inflate(R.layout.fragment_new_personal, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first so handler exists before any reply box or dialog helper can be
        // reached from the list setup.
        initData();
        initRecyclerView(view);
    }



}
