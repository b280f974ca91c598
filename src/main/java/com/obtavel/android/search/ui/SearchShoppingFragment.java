package com.obtavel.android.search.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

public class SearchShoppingFragment extends Fragment{
    private String keyword;
    /**
     * The single %s is filled by buildUrl with the encoded keyword.
     */
    public static final String SHOP_LIST_URL_FORMAT="http://m.store.example/index.php?c=Shop_List&keyword=%s&source=1";
    private WebView webView;
    private DataStatusView dataStatusView;
    private View rootView;
    /**
     * Reads the WebView's default user agent and replaces it with the one UserAgentBuilder builds
     * from it. Before that, a device that is connected but not on Wi-Fi gets the network tip; with
     * no connection nothing is shown.
     */
    private void initUserAgent() {
        String userAgent = webView.getSettings().getUserAgentString();
        if (NetworkUtil.isNetworkConnected(MAppliction.getInstance())) {
            if (!NetworkMonitor.getInstance().isWifiConnected()) {
                NetworkUtil.showNetworkTip(MAppliction.getInstance());
            }
        }
        UserAgentBuilder builder = new UserAgentBuilder();
        String fullUserAgent = builder.buildUserAgent(requireContext(), userAgent);
        webView.getSettings().setUserAgentString(fullUserAgent);
    }



    private void initViews(View view) {
        webView = view.findViewById(R.id.search_shopping_webview);
        // Touches post BooleanHolder(true) on the default EventBus and return false, so the page
        // still scrolls and receives taps.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post(new BooleanHolder(true));
                return false;
            }
        });
        // This runs before setupWebView turns on JavaScript.
        WebViewUtils.removeWebViewJsInterfaces(webView);
        dataStatusView = view.findViewById(R.id.data_status);
        dataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page reloads only while the view shows its error state; taps during loading
                // do nothing.
                if (dataStatusView.getVisibility()==View.VISIBLE) {
                    if (dataStatusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                        webView.reload();
                    }
                }
            }
        });
        // keyword must be read before setupWebView, which ends by loading the URL built from it.
        if(getArguments()!=null){
            keyword = getArguments().getString("keyWrod");
        }

        setupWebView();
    }

    /**
     * The user agent, JavaScript setting and clients are all set before the final loadUrl, so the
     * first request already uses them.
     */
    private void setupWebView(){
        initUserAgent();
        webView.getSettings().setJavaScriptEnabled(true);
        // Each override here only calls through to the default behaviour.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the status view whenever a page finishes, whatever state it was showing.
                dataStatusView.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }



            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each navigation, including a reload started from the error view, shows the
                // loading state.
                dataStatusView.setVisibility(View.VISIBLE);
                dataStatusView.setStatus(DataStatusView.Status.LOADING);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error state is what makes the status view's tap handler reload the page.
                dataStatusView.setVisibility(View.VISIBLE);
                dataStatusView.setStatus(DataStatusView.Status.ERROR);
            }

            // The two buttons and the back key each answer the handler with cancel.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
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
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only the key release of back is handled and consumed. The press and
                        // other keys return false and fall through.
                        if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;

                    }
                });
                final AlertDialog dialog = builder.create();
                // The dialog is shown only when its owner activity is set and not finishing;
                // otherwise it is not shown at all.
                dialog.setOwnerActivity(getActivity());
                Activity ownerActivity = dialog.getOwnerActivity();
                if (ownerActivity !=null && !ownerActivity.isFinishing()) {
                    dialog.show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("app://goto")) {
                    String[] split = url.split("/");
                    if (split.length >= 4 && isAdded()) {
                        url = url.replace("app://goto/", "");

                        Intent newsIntent = new Intent(getActivity(), MyWebActivity.class);
                        newsIntent.putExtra("url", url);
                        newsIntent.putExtra("textLength", 20);
                        startActivity(newsIntent);
                        MobclickAgent.onEvent(getActivity(), "searchresult_click_shangcheng", "searchresult_click_shangcheng");
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.loadUrl(buildUrl(keyword));
    }

    public static SearchShoppingFragment newInstance(String keyword){
        SearchShoppingFragment searchShoppingFragment = new SearchShoppingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWrod",keyword);
        searchShoppingFragment.setArguments(bundle);
        return searchShoppingFragment;
    }

    private String buildUrl(String keyword){
        // The keyword is inserted URL-encoded. A null keyword becomes the text "null".
        return String.format(SHOP_LIST_URL_FORMAT,Uri.encode(keyword));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated here without a parent, so the WebView exists and starts loading during
        // onCreate; onCreateView hands back this same view.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.search_shopping_layout, null, false);
        initViews(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Loading is stopped before destroy. Setting webView to null makes a repeated call a
        // no-op.
        if(webView != null){
            webView.stopLoading();
            webView.destroy();
            webView=null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
