package com.obtavel.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.util.nettools.ZHActivity;

public class PrivacyPolicyActivity extends ZHActivity implements
		View.OnClickListener {
	private WebView webView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button and the title share the same finish path.
		case R.id.back:
		case R.id.title:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_policy_layout);
		MAppliction.getInstance().attachSwipeBack(this);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		webView = findViewById(R.id.privacy_policy);
		webView.loadUrl(url);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		TextView title = findViewById(R.id.title);
		title.setText("隐私政策");
		Button back_btn = findViewById(R.id.back);
		back_btn.setVisibility(View.VISIBLE);
		back_btn.setOnClickListener(this);
		title.setOnClickListener(this);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView v,
					final SslErrorHandler handler, SslError error) {
				AlertDialog.Builder sslDialog = new AlertDialog.Builder(
						PrivacyPolicyActivity.this);
				sslDialog.setMessage("ssl证书验证失败");
				sslDialog.setPositiveButton("继续",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								handler.cancel();
							}
						});
				sslDialog.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								handler.cancel();
							}
						});
				// Back is handled on key-up: the pending SSL request is cancelled and the dialog
				// closed, and returning true stops further back handling.
				sslDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
							if (event.getAction() == KeyEvent.ACTION_UP) {
								handler.cancel();
								dialog.dismiss();
								return true;
							}
							break;
						default:
							break;
						}
						return false;
					}

				});
				final AlertDialog dialog = sslDialog.create();
				// Setting the owner lets the check below skip show() when the activity is
				// finishing, since showing a dialog for a finishing activity can fail with a bad
				// window token.
				dialog.setOwnerActivity(PrivacyPolicyActivity.this);
				Activity activity = dialog.getOwnerActivity();
				if (activity != null && !activity.isFinishing()) {
					dialog.show();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("bib://")) {
					url = url.replaceAll("bib://", "");
					MyWebActivity.launch(PrivacyPolicyActivity.this, url);
					return true;
				}
				// Other URLs keep the default WebViewClient behaviour.
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
	}
}
