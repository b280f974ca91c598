/*
 * Shows a survey page in a WebView with a header back button and a submit button. The page URL
 * carries the device imei. The page's own scripts show or hide the submit button through the
 * Display bridge, and the button starts hidden. Tapping submit runs the page's feedback()
 * function; back finishes the activity.
 */
package com.obtavel.android.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.ZHActivity;

public class Advertisement extends ZHActivity {
	Button function;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final MAppliction app = (MAppliction) getApplication();
		String url = "https://lib.wap.portal.example/survey/index.php?imei=%s";
		setContentView(R.layout.olympics_activity);
		MAppliction.getInstance().setSlidingFinish(this);
		final WebView olympics_web = findViewById(R.id.olympics_web);
		olympics_web.getSettings().setJavaScriptEnabled(true);
		olympics_web.setScrollBarStyle(0);

		Button[] buttons = StaticMethod.initHead(Advertisement.this, true,
				true, "有奖调查", "返回", "提交");
		Button back = buttons[0];
		function = buttons[1];
		// INVISIBLE rather than GONE keeps the header layout fixed until the page decides to show
		// the button.
		function.setVisibility(View.INVISIBLE);

		// The single %s in the URL template is replaced with MAppliction.imei.
		olympics_web.loadUrl(String.format(url, MAppliction.imei));

		FuncationDisplay display = new FuncationDisplay();
		olympics_web.addJavascriptInterface(display, "Display");

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
		});
		function.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				olympics_web.loadUrl("javascript:feedback()");
			}
		});
	}

	class FuncationDisplay {
		/**
		 * Bridge methods are invoked off the UI thread, so each visibility change is posted with
		 * runOnUiThread.
		 */
		@JavascriptInterface
		public void show() {
			Advertisement.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					function.setVisibility(View.VISIBLE);
				}
			});
		}

		@JavascriptInterface
		public void hide() {
			Advertisement.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					function.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

}
