/*
 * Shows a Q&A detail page in a WebView. onCreate reads the target URL from the launching intent,
 * wires the title bar, and sets up a WebView with JavaScript on, whose client keeps link
 * navigation inside it. The page is loaded in onStart, so it is loaded again each time the
 * activity becomes visible. Tapping the left button or the title closes the activity, and resume
 * and pause are reported to analytics.
 */
package com.obtavel.android.price.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.ZHActivity;

@SuppressLint("SetJavaScriptEnabled")
public class PriceQADetailActivity extends ZHActivity implements OnClickListener {

    public static final String INTENT_EXTRA_URL = "intent_extra_url";
    
    private String url;
    
    private Button mTitleLeftBtn;
    
    private TextView mTitleText;
    
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticMethod.changeStyle(this);
        setContentView(R.layout.price_second_hand_detail_main);
        MAppliction.getInstance().setSlidingFinish(this);
        // This must run before onStart so that url is set when the page is first loaded; if the
        // extra is missing, url stays null.
        initExtraData();
        initTitle();
        initView();
    }
    
    void initExtraData() {
        Intent intent = getIntent();
        url = intent.getStringExtra(INTENT_EXTRA_URL);
    }

    void initTitle() {
        mTitleLeftBtn = findViewById(R.id.leftBtn);
        mTitleText = findViewById(R.id.title);
        mTitleText.setText(R.string.price_qa_detail_title);
        
        mTitleLeftBtn.setOnClickListener(this);
        mTitleText.setOnClickListener(this);
    }
    
    void initView() {
        mWebView = findViewById(R.id.second_hand_detail_main);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new MyWebClient());
    }
    
    /**
     * This runs on every start, including a return from another screen, so the page reloads from
     * url and earlier in-page navigation is dropped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The check only avoids calling a view that initView did not find.
        if(mWebView!=null){
        	mWebView.loadUrl(url);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getApplicationContext());
    };

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getApplicationContext());
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            // Both title-bar views share this handler, so tapping either one closes the page.
            case R.id.leftBtn:
            case R.id.title:
                this.finish();
                break;

            default:
                break;
        }
    }
    
    class MyWebClient extends WebViewClient{
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps each clicked link inside
            // this WebView instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        };
    }
}
