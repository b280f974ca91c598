package com.obtavel.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obtavel.android.network.api.UserApi;

/**
 * One answer of the feedback page's common questions: the question page
 * (UserApi.FAQ_VIEW_URL) of the "feedback_id" extra.
 */
public class FeedbackDetails extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(String.format(UserApi.FAQ_VIEW_URL, getIntent().getStringExtra("feedback_id")));
    }
}
