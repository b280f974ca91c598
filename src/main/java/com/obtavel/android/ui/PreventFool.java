/*
 * Shows the anti-fraud tips page from the app's assets in a WebView, with a back button that
 * closes the screen. Once a page load finishes in night mode, it calls the page's get_night_style
 * script, which needs JavaScript enabled.
 */
package com.obtavel.android.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * Activity-更多，防骗贴士
 */
public class PreventFool extends ZHActivity implements View.OnClickListener {
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the about layout, which is why the WebView is found by the aboutview id.
		setContentView(R.layout.about);
		MAppliction.getInstance().setSlidingFinish(this);
		StaticMethod.initHead2(this, true, false, false, "防骗贴士", null, null);
		webView = findViewById(R.id.aboutview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.loadUrl("file:///android_asset/cheat_tips.html");
		Button back = findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Checked after every finished load, so the night style follows the mode in effect
				// when the page is ready.
				if (StaticMethod.isNightMode1(PreventFool.this)) {
					webView.loadUrl("javascript:get_night_style()");
				}
			}
		});
	}
	@Override
	public void onClick(View view) {
		 NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

}
