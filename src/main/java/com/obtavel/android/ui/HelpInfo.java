/*
 * Shows the help center page from the app's assets in a WebView, with a back button that closes
 * the screen. Once the page finishes loading in night mode, it calls the page's get_night_style
 * script, which is why JavaScript is enabled.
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
 * Activity-更多，帮助中心
 */
public class HelpInfo extends ZHActivity implements View.OnClickListener {
	private WebView helpInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpinfo);
		MAppliction.getInstance().setSlidingFinish(this);
		this.helpInfo = ((WebView) findViewById(R.id.textstring));
		helpInfo.getSettings().setJavaScriptEnabled(true);
		helpInfo.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		StaticMethod.initHead2(this, true, false, false, "更多", null, null);
		Button back = findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		helpInfo.loadUrl("file:///android_asset/helpInfo.html");
		helpInfo.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Checked after each finished load, so the night style follows the mode in effect
				// at that moment and the page's script is already loaded.
				if (StaticMethod.isNightMode1(HelpInfo.this)) {
					helpInfo.loadUrl("javascript:get_night_style()");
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
