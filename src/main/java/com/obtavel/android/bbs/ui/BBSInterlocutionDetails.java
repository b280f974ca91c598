package com.obtavel.android.bbs.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.view.BBSBaseActivity;
import com.obtavel.android.manager.DeviceInfoManager;
import com.obtavel.android.manager.NetworkStateManager;
import com.obtavel.android.manager.UserInfoManager;
import com.obtavel.android.personal.ui.Login;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.SignUtil;
import com.obtavel.android.util.WebViewUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * 问答详情页面
 */
public class BBSInterlocutionDetails extends BBSBaseActivity implements
		View.OnClickListener {
	/**
	 * Assigned in initView before initWebView runs; setUserAgent does nothing while this is null.
	 */
	public MAppliction app;
	private LinearLayout refreshView;
	private WebView webView;
	/**
	 * Holds the fully decorated address, and the retry view reloads this exact string.
	 */
	private String url;
	private TextView titleView;
	private Button backButton;
	private ProgressBar progressBar;

	@Override
	protected void afterLoadData() {
		backButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
	}

	@Override
	protected void beforeInitView() {
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.bbs_interlocutiond_details);
		app = MAppliction.getInstance();
		app.addActivity(this);
		initWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back goes through the WebView history first; only when there is none does the default
		// handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();// 返回上一页面
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void handleIntent(Intent intent) {
		titleView.setText("问答");
		url = intent.getStringExtra("url");
		// A missing or empty extra shows a toast and loads nothing, so the page stays blank.
		if (TextUtils.isEmpty(url)) {
			Toast.makeText(this, getResources().getString(R.string.net_page_not_exist), Toast.LENGTH_LONG).show();
		} else {
			// Strips every space before parameters are added, so "a b?x=1" becomes "ab?x=1" and
			// then gets "&vs=and" plus the version.
			url = url.replace(" ", "");
			// Chooses "&" or "?" so that vs joins any existing query string correctly.
			if (url.contains("?")) {
				url = url + "&vs=and" + DeviceInfoManager.getInstance().appVersion;
			} else {
				url = url + "?vs=and" + DeviceInfoManager.getInstance().appVersion;
			}
			// 论坛地址加上t与ssid
			if (isPortalHost(url, "m.portal.example") || isPortalHost(url, "wap.portal.example")) {
				// Converts to whole seconds, so 12345678 ms gives "12345".
				String timeStamp = String.valueOf(Calendar.getInstance()
						.getTimeInMillis() / 1000);
				String ssid = "";
				if (!TextUtils.isEmpty(UserInfoManager.getSsid())) {
					ssid = UserInfoManager.getSsid();
				} else {
					// A user who is not logged in is sent as ssid "0".
					ssid = "0";
				}
				// The token signs ssid, a fixed string and the timestamp joined in that order, so
				// the next line sends the same ssid and timestamp alongside it.
				String token = SignUtil.sign(ssid + "YOUR_TOKEN_SALT" + timeStamp);
				// Always uses "&" here, because the vs parameter has already opened the query.
				url = url + "&ssid=" + ssid + "&t=" + timeStamp + "&token="
						+ token;
			}
			webView.loadUrl(url);
		}
	}

	/**
	 * Matches the domain itself or any subdomain of it: for domain d, "x.d" matches but "xd" does
	 * not, because the dot is required. The host is lowercased, so the domain passed in must be
	 * lower case.
	 */
	private static boolean isPortalHost(String url, String domain) {
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		host = host.toLowerCase(Locale.US);
		return host.equals(domain) || host.endsWith("." + domain);
	}

	private void initWebView() {
		titleView = findViewById(R.id.title);
		backButton = findViewById(R.id.back);
		refreshView = findViewById(R.id.bbs_interlocution_details_refreshView);
		progressBar = findViewById(R.id.bbs_interlocution_details_progressBar);
		refreshView.setOnClickListener(this);
		webView = findViewById(R.id.bbs_interlocution_details_webView);
		WebSettings webSettings = webView.getSettings();
		// Turns caching off so that each load fetches fresh content.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);
		WebViewUtil.configure(webView);
		webView.setWebViewClient(new InterlocutionWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		// Must run after app has been set in initView; otherwise the user agent keeps its default
		// value.
		setUserAgent();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
		case R.id.back:
			// Hides the soft keyboard first if a view has focus, so it does not stay open after
			// the screen closes.
			if (getCurrentFocus() != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}

			finish();
			break;
		case R.id.bbs_interlocution_details_refreshView:
			// Hides the retry view and reloads the same decorated url.
			refreshView.setVisibility(View.GONE);
			webView.loadUrl(url);
			break;
		}
	}

	/**
	 * 在默认userAgent后追加客户端版本、网络类型、IMEI与SSID
	 */
	private void setUserAgent() {
		if (app != null) {
			String userAgent = "";
			userAgent = webView.getSettings().getUserAgentString();
			userAgent += " Portal/" + DeviceInfoManager.getInstance().appVersion;
			// The network label is OFFLINE with no connection, WIFI on Wi-Fi, and otherwise the
			// type name from NetworkUtil.
			String newWork = "OFFLINE";
			if (NetworkUtil.isNetworkAvailable(this)) {
				if (NetworkStateManager.getInstance().isWifi()) {
					newWork = "WIFI";
				} else {
					newWork = NetworkUtil.getNetworkTypeName(this);
				}
			}
			userAgent += " Network/" + newWork;
			userAgent += " IMEI/" + DeviceInfoManager.getInstance().imei;
			userAgent += " SSID/"
					+ (UserInfoManager.getSsid() == null ? 0 : UserInfoManager.getSsid());
			webView.getSettings().setUserAgentString(userAgent);
		}
	}

	/**
	 * WebView 客户端
	 */
	private class InterlocutionWebViewClient extends WebViewClient {
		@Override
		public void onReceivedSslError(WebView view,
				final SslErrorHandler handler, SslError error) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					BBSInterlocutionDetails.this);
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
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_UP
							&& keyCode == KeyEvent.KEYCODE_BACK) {
						handler.cancel();
						dialog.dismiss();
						return true;
					}
					return false;
				}
			});
			AlertDialog dialog = builder.create();
			dialog.setOwnerActivity(BBSInterlocutionDetails.this);
			Activity activity = dialog.getOwnerActivity();
			// Shows the dialog only while the owning activity is still active, since showing a
			// dialog on a finishing activity can fail.
			if (activity != null && !activity.isFinishing()) {
				dialog.show();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean flag = false;
			if (url.startsWith("login://")) {
				Intent intent = new Intent(BBSInterlocutionDetails.this,
						Login.class);
				startActivityForResult(intent, 1077);
				flag = true;
			} else {
				flag = super.shouldOverrideUrlLoading(view, url);
			}

			return flag;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// 显示网络请求失败view
			refreshView.setVisibility(View.VISIBLE);
			// Replaces the WebView's own error page with a blank page under the retry view.
			view.loadUrl("about:blank");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1077:
			// The script is called only for result code 0 when a user name is stored.
			if (resultCode == 0 && !TextUtils.isEmpty(UserInfoManager.getUserName())) {
				// 转义用户名中的反斜杠与单引号，避免破坏脚本
				String userName = UserInfoManager.getUserName()
						.replace("\\", "\\\\").replace("'", "\\'");
				// The escaping keeps the script valid: the name O'Neil becomes O\'Neil, so the
				// page runs onLogin(true,'O\'Neil').
				webView.loadUrl("javascript:onLogin(true,'"
						+ userName + "')");
			}

			break;
		default: break;
		}

	}

	@Override
	protected void onDestroy() {
		ViewGroup parent = (ViewGroup) getWindow().getDecorView();
		parent.removeView(webView);
		// Releases the WebView's resources before the activity finishes tearing down.
		webView.destroy();
		super.onDestroy();
	}
}
