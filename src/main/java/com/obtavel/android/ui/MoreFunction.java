/*
 * Shows a fixed introduction page in a WebView under the title "功能介绍", with swipe-back attached to
 * the screen. Tapping either the back button or the title closes it.
 */
package com.obtavel.android.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.nettools.ZHActivity;

public class MoreFunction extends ZHActivity implements View.OnClickListener {
    private final String url = "http://lib.wap.example/introduce.php?vs=and400";
    private WebView webview;
    private TextView title;
    private Button back;

    /**
     * Back and title share one branch that finishes the activity; clicks with any other id are
     * ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.title:
                this.finish();
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_function);
        MAppliction.getInstance().attachSwipeBack(this);
        webview = findViewById(R.id.wv_more_function);
        // The page loads as soon as the view is found. The only other WebView setting changed is
        // the scrollbar style, which draws scrollbars over the content.
        webview.loadUrl(url);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        title = findViewById(R.id.title);
        title.setText("功能介绍");
        title.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
    }
}
