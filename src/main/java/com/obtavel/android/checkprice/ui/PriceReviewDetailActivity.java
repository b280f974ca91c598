/*
 * Shows a product review in a WebView and lets the user reply to it from a native input box under
 * the page. onCreate builds the views, then readIntentData loads the review URL and requests share
 * data. ReviewWebViewClient catches custom-scheme links from the page and turns them into native
 * actions: starting a reply, opening a gallery, a product page or the rebate screen, handling
 * login, or sending stats. sendReply checks the text and posts it through SendReplyTask. If the
 * user is logged out, it sets waitingForLogin so that onResume posts the pending reply after
 * login. onActivityResult uses the request code to decide whether to pass credentials to the page
 * or to open the rebate screen.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.wallet.wallet_apply.ui.RebateApplyActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.RemarkDetailEvents;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.stat.tracker.PixelTracker;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.webviewdetail.stats.PageViewStats;
import com.obtavel.android.widget.NestedScrollWebView;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点评详情.
 */
public class PriceReviewDetailActivity extends ZHActivity implements View.OnClickListener {

	/**
	 * Request codes read in onActivityResult. 1 means the page asked for login, and 2 means login
	 * was needed before opening the rebate application.
	 */
	private final int loginRequest = 1;
	private final int rebateLoginRequest = 2;
	private String reviewId;	// 点评id
	private String proId;		// 产品id
	private String subCateId;	// 二级分类id
	/**
	 * Set from a reply link in the page and sent with the reply. It is cleared after a successful
	 * reply, so the next reply has no parent unless a new link sets one.
	 */
	private String parentId;	// 回复目标id
	private String userId;
	private String replyText;
	private SharedPreferences loginPrefs;
	private NestedScrollWebView webView;
	private ProgressBar progressBar;
	private ImageButton replyButton;
	private EditText replyEdit;
	private ProgressDialog waitDialog;
	/**
	 * Set when a reply is submitted while logged out. onResume checks it once and then always
	 * clears it.
	 */
	private boolean waitingForLogin;
	private TextView titleView;
	private Button shareButton;
	/**
	 * Saved before the local failure page replaces the failed load, so JsBridge.reloading knows
	 * what to retry.
	 */
	private String failedUrl;//加载失败的url
	private String replyToUser; //回复的用户昵称
	private String sourcePage; //来源页面,用于打点
	private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;
	private String draftTag;
	private String pageTitle = "点评详情";
	/**
	 * Host of the review URL. isReviewPage compares against it so that login credentials go only
	 * to pages on that host.
	 */
	private String reviewHost;

	/**
	 * Builds the argument for the page's onLoginSafe function, for example
	 * {"isSuccess":true,"ssid":"…","token":"…"}. On a JSONException the result stays an empty
	 * string, so the call becomes onLoginSafe().
	 */
	private String buildLoginJson(boolean success, String ssid, String token) {
		String json = "";
		try {
			JSONObject data = new JSONObject();
			data.put("isSuccess", success);
			data.put("ssid", ssid);
			data.put("token", token);
			json = data.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	private void hideKeyboard() {
		replyEdit.clearFocus();
		KeyboardUtils.hideSoftInput(this, replyEdit);
	}

	/**
	 * 设置UserAgent
	 */
	private void setUserAgent() {
		// Starts from the WebView's default agent and passes it through UserAgentBuilder. It also
		// shows a notice when the network is up but not on Wi-Fi. It needs webView to be assigned
		// first.
		String userAgent = webView.getSettings().getUserAgentString();
		if (NetworkUtil.isNetworkAvailable(this)
				&& !NetworkMonitor.getInstance().isWifiConnected()) {
			NetworkUtil.notifyMobileNetwork(this);
		}
		userAgent = new UserAgentBuilder().buildUserAgent(this, userAgent);
		webView.getSettings().setUserAgentString(userAgent);
	}

	/** 读取请求参数, 拼接请求连接, 并请求 */
	private void readIntentData() {
		reviewId = getIntent().getStringExtra("reviewId");
		proId = getIntent().getStringExtra("proId");
		subCateId = getIntent().getStringExtra("subCateId");
		sourcePage = getIntent().getStringExtra("sourcePage");
		loginPrefs = getSharedPreferences("Login", Context.MODE_PRIVATE);
		// The page loads only when both reviewId and proId are present. Otherwise the WebView
		// stays blank and reviewHost stays null, so isReviewPage returns false and credentials are
		// never injected.
		if (StringUtils.isNotBlank(reviewId) && StringUtils.isNotBlank(proId)) {
			String url = ProductUrls.buildReplyUrl(proId, reviewId, UserInfoStore.getUserId());
			if (!TextUtils.isEmpty(url)) {
				reviewHost = Uri.parse(url).getHost();
			}
			webView.loadUrl(url);
		}
		titleView.setText(R.string.price_review_detail_title);
		// Share data is requested even when the page did not load, as long as reviewId is set.
		loadShareInfo();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		webView = findViewById(R.id.price_review_detail_webView);
		progressBar = findViewById(R.id.price_reivew_detail_progressBar);
		replyButton = findViewById(R.id.price_review_detail_replyBtn);
		replyEdit = findViewById(R.id.price_review_detail_replyContent);
		waitDialog = new ProgressDialog(this);
		waitDialog.setTitle(null);
		waitDialog.setMessage(getString(R.string.wait));
		waitDialog.setCancelable(true);
		// Must come after webView is found above, because it reads and writes the WebView
		// settings.
		setUserAgent();
		webView.setWebViewClient(new ReviewWebViewClient());
		WebViewUtils.removeWebViewJsInterfaces(webView);
		titleView = findViewById(R.id.title);
		shareButton = findViewById(R.id.btn_share);
		shareButton.setBackgroundResource(R.drawable.icon_hs_share);
		LinearLayout.LayoutParams layoutParams =
				(LinearLayout.LayoutParams) shareButton.getLayoutParams();
		// Converts a 7.5 dp right margin to pixels for the share button.
		layoutParams.rightMargin = DensityUtils.dpToPx(7.5f);
		shareButton.setLayoutParams(layoutParams);
		findViewById(R.id.btn_collecte).setVisibility(View.GONE);
		((View) shareButton.getParent()).setVisibility(View.VISIBLE);
		WebSettings settings = webView.getSettings();
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// Touching the page hides the keyboard and restores the default hint. It returns false so
		// the WebView still gets the touch for scrolling and link clicks. parentId and replyToUser
		// are not cleared here, so the next reply still carries the last chosen target.
		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				KeyboardUtils.hideSoftInput(getApplicationContext(),
						webView);
				replyEdit.clearFocus();
				replyEdit.setHint(R.string.price_review_detail_say);
				return false;
			}
		});
		shareButton.setOnClickListener(this);
		findViewById(R.id.product_action).setOnClickListener(this);
		// The failure page reaches JsBridge.reloading under this name.
		webView.addJavascriptInterface(new JsBridge(), "zolandroid");
		// Shows alert() text in a native dialog that cannot be cancelled. The result is confirmed
		// only on OK, so the page's alert call returns once the user taps OK.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(PriceReviewDetailActivity.this);
				b.setTitle("Alert");
				b.setMessage(message);
				b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});
				b.setCancelable(false);
				b.create().show();
				return true;
			}
		});
		titleView.setOnClickListener(this);
		replyButton.setOnClickListener(this);
		replyEdit.setOnClickListener(this);
	}

	/**
	 * WebView calls JavaScript interface methods on a background thread, so reloading posts the
	 * load back to the WebView's thread.
	 */
	private class JsBridge {
		@JavascriptInterface public void reloading() {
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl(failedUrl);
				}
			});
		}
	}

	private class ReviewWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Stores the failing URL before loading the local failure page; that page's retry
			// calls JsBridge.reloading.
			failedUrl = failingUrl;
			view.loadUrl("file:///android_asset/failure.html");
		}

		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler handler,
				SslError error) {
			AlertDialog.Builder builder = new AlertDialog.Builder(PriceReviewDetailActivity.this);
			builder.setMessage("ssl证书验证失败");
			builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					handler.cancel();
				}
			});
			builder.setNegativeButton( "取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					handler.cancel();
				}
			});
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
						handler.cancel();
						dialog.dismiss();
						return true;
					}
					return false;
				}
			});
			// Sets the owner and reads it back to get the activity to check. If the activity is
			// finishing, the dialog is not shown, because showing a window on a finishing activity
			// can throw.
			AlertDialog dialog = builder.create();
			dialog.setOwnerActivity(PriceReviewDetailActivity.this);
			Activity context = dialog.getOwnerActivity();
			if (context == null || context.isFinishing()) {
				return; //context为空或者已关闭
			}
			dialog.show();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Logger.logError("aaaaaaaaaaaaaa", "============== should: " + url);
			String rawUrl = url;
			try {
				url = URLDecoder.decode(url, "UTF-8");
				// 点评中的回复按钮被点击, 准备对目标进行回复
				if (url.startsWith("app://reply/")) {
					String[] urlArr = url.split("/");
					parentId = urlArr[3];
					replyToSomebody(urlArr[4]);
					replyToUser = urlArr[4];
					return true;
				} else if (url.startsWith("app://review-gallery/")) {
					// Uses the same segment layout: index 3 is the review id, which shadows the
					// field, and index 4 is the picture position, both passed to the gallery.
					String[] segments = url.split("/");
					String reviewId = segments[3];
					String position = segments[4];
					Map<String, String> params = new HashMap<>();
					params.put("proId", proId);
					params.put("reviewId", reviewId);
					params.put("position", position);
					PicTourLauncher.openGallery(params, 4, PriceReviewDetailActivity.this);
					return true;
				} else if (url.startsWith("app://goto")) {
					int length = url.split("/").length;
					if (length >= 4) {
						url = url.replace("app://goto/", "");
						Intent it = new Intent(PriceReviewDetailActivity.this,
								MyWebActivity.class);
						it.putExtra("url", url);
						it.putExtra("textLength", 20);
						startActivity(it);
					}
					return true;
				} else if(url.startsWith("login://js/onLoginSafe")) {
					// 回复点评入口,登录了就注入信息,没登录就启动登录界面
					if (!isLoggedIn()) {
						// If logged out, login starts with request code 1, and onActivityResult
						// later calls notifyLoginToWeb. If already logged in, credentials go
						// straight to the page.
						LoginHelper.launchLoginForResult(PriceReviewDetailActivity.this, loginRequest);
					} else {
						notifyLoginToWeb();
					}
					return  true;
				} else if (url.startsWith("app://product-detail/")) {
					url = url.replace("app://product-detail/", "");
					// Exactly one segment must remain after the prefix, as in "456". A value like
					// "456/x" matches no return, so it drops to super.shouldOverrideUrlLoading
					// with the decoded, stripped url.
					String[] urlArr = url.split("/");
					if (urlArr != null && urlArr.length == 1) {
						String targetProId = urlArr[0];
						openProductDetail(targetProId);
						return true;
					}
				} else if (url.startsWith("app://cashback/")) { // 返利申请
					openRebateApply();
					return true;
				} else if (url.startsWith("zolxb://csgstat/send?")) {
					handleCsgStat(url);
					return true;
				} else if (url.startsWith("zolxb://statics?")) {
					handleStatics(url);
					return true;
				} else {
					// Every other URL loads in this same WebView using its undecoded form and is
					// reported as handled.
					view.loadUrl(rawUrl);
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached only when a branch throws or the product-detail check fails. By this point
			// url may already be decoded or stripped.
			return super.shouldOverrideUrlLoading(view, url);
		}

	}

	private boolean isLoggedIn() {
		return LoginHelper.isLoggedIn();
	}

	private boolean isReviewPage(String url) {
		// Returns false if either value is empty. Otherwise it compares hosts without regard to
		// case.
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(reviewHost)) {
			return false;
		}
		return reviewHost.equalsIgnoreCase(Uri.parse(url).getHost());
	}

	private void notifyLoginToWeb() {
		if (webView != null && isReviewPage(webView.getUrl())) {
			// Credentials are sent only when both the session id and the token are non-empty.
			String ssid = UserInfoStore.getSsid();
			String token = UserInfoStore.getLoginToken();
			if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(token)) {
				// evaluateJavascript exists from API 19 onward, which is above JELLY_BEAN_MR2 (API
				// 18). Older versions run the same call through a javascript: URL. The returned
				// value is ignored.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					webView.evaluateJavascript("javascript:onLoginSafe(" + buildLoginJson(true, ssid, token)
							+ ")", new ValueCallback<String>() {
						@Override public void onReceiveValue(String value) {

						}
					});
				} else {
					webView.loadUrl("javascript:onLoginSafe(" + buildLoginJson(true, ssid, token)
							+ ")");
				}
			}
		}
	}

	private void handleCsgStat(String url) {
		try {
			// The page sends its payload after "json=". If it has "data", that object's event_id
			// and event_value are tracked.
			String jsonStr = url.replace("zolxb://csgstat/send?json=", "");
			JSONObject json;
			String callback = null;
			if (!TextUtils.isEmpty(jsonStr)) {
				try {
					json = new JSONObject(jsonStr);
					if (json.has("data")) {
						JSONObject data = json.optJSONObject("data");
						String eventId = data.optString("event_id");
						JSONObject eventValue = data.optJSONObject("event_value");
						PixelTracker.trackJsonEventLater(this, eventId, eventValue);

					}
					if (json.has("callback")) {
						callback = json.optString("callback");
					}
				} catch (JSONException e) {
				}
			}
			// The status "0" reply is built whether or not parsing worked. The callback name stays
			// null if it was missing or the JSON did not parse.
			JSONObject data = new JSONObject();
			try {
				data.put("status", "0");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			webView.execJs(callback, data.toString());

		} catch (Exception e) {
		}

	}

	private void reportPageDuration() {
		// Elapsed time since opemTime, which onResume resets, so each visible stretch is reported
		// on its own. For example, resumed at 10,000 ms and paused at 25,000 ms gives 15,000.
		long dOpenTime = System.currentTimeMillis() - opemTime;
		PageViewStats
				.sendContentPageView(PriceReviewDetailActivity.this,
						ProductEvents.buildProductDurationParams(sourcePage, pageTitle, proId, dOpenTime));
	}

	private void handleStatics(String url) {
		try {
			// Uses the same "json=" layout as handleCsgStat. Missing keys become empty strings
			// through optString, and parse errors are ignored without sending anything.
			String jsonStr = url.replace("zolxb://statics?json=", "");
			JSONObject json = new JSONObject(jsonStr);
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				UrlReporter.sendPvEvent(MAppliction.getInstance(),
						"",
						data.optString("adId"),
						"",
						data.optString("productID"),
						data.optString("articleid"),
						data.optString("subid"),
						data.optString("manuid"),
						data.optString("url"),
						data.optString("communityid")
				);
			}
		} catch (Exception e) {
		}
	}

	private void sendReply() {
		// The checks run in order: blank text, no network, then a byte length of 6 or less, each
		// with its own toast. Only text that passes all three gets the "回复@name:" prefix when a
		// reply target is set.
		replyText = replyEdit.getText().toString().trim();
		if (StringUtils.isBlank(replyText)) {
			ToastUtils.showLongToastRes(this, R.string.price_review_detail_validate_error);
		} else if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.showLongToastRes(this, R.string.price_review_detail_network_error);
		} else if (StringHelper.getByteLength(replyText) <= 6){
			ToastUtils.showLongToastRes(this, R.string.price_review_detail_write_too_less);
		} else {
			if (StringUtils.isNotEmpty(replyToUser)) {
				replyText = "回复@" + replyToUser + ":" + replyText;
			}
			if (isLoggedIn()) {
				new SendReplyTask().execute();
			} else {
				// The prefixed text stays in replyText while login runs, and onResume posts it
				// once the user returns logged in.
				waitingForLogin = true;
				LoginHelper.launchLogin(PriceReviewDetailActivity.this);
			}
		}
	}

	/** 发送点评回复 */
	private class SendReplyTask extends AsyncTask<String, Integer, String> {

		/**
		 * Runs off the UI thread. It reads the user id at send time, so a login that just finished
		 * is used. It returns the server response, or null after an IO error; onPostExecute treats
		 * only "1" as success.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {
				userId = UserInfoStore.getUserId();
				String replyJson = CheckPriceJsonParser.buildReviewRequest(
						proId, subCateId, reviewId, userId, replyText, parentId);
				return ProductUrls.postProReviewReply(replyJson);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// The button and wait dialog are reset before the result is checked, so a failure does
			// not leave the screen locked.
			waitingForLogin = false;
			replyButton.setEnabled(true);
			hideKeyboard();
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			if ("1".equals(result)) {
				ToastUtils.showLongToastRes(
						getApplicationContext(),
						R.string.price_review_detail_reply_success);
				replyEdit.setHint(R.string.price_review_detail_say);
				replyEdit.setText("");
				// Clears the reply target and reloads the page so the new reply shows and the next
				// reply has no parent.
				parentId = null;
				replyToUser = null;
				webView.reload();
			} else {
				ToastUtils.showLongToastRes(
						getApplicationContext(),
						R.string.price_review_detail_reply_failed);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Disables the button so a second tap cannot submit again while the post is running.
			replyButton.setEnabled(false);
			if (waitDialog != null) {
				waitDialog.show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on return from the login screen. The reply is posted only if text is still pending
		// and the user is now logged in. The flag is then cleared either way, so a cancelled login
		// does not cause a later resume to post.
		if (waitingForLogin && StringUtils.isNotBlank(replyText) && isLoggedIn()) {
			waitingForLogin = false;
			new SendReplyTask().execute();
		}
		waitingForLogin = false;
		// Sets the start time used by the stats events and by reportPageDuration.
		opemTime = System.currentTimeMillis();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 修改状态栏颜色 */
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
		// The layout must be set before initViews looks up views. initViews must run before
		// readIntentData, which uses webView and titleView.
		setContentView(R.layout.price_review_detail);
		MAppliction.getInstance().attachSwipeBack(this);
		initViews();
		readIntentData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sends the close event with this visit's start time, then the visit's duration.
		ZolEventReporter
				.sendFromToEventWithExtra(
						RemarkDetailEvents.remarkDetailFromEvent("remark_detail_remark", "back")
						.setEventType("close")
						.setStartTime(opemTime).build()
						, null, buildStatParams());
		reportPageDuration();
	}

	/**
	 * 接收登录成功回传的用户信息
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is ignored and login state is checked directly, so a cancelled login does
		// nothing.
		switch (requestCode) {
			case loginRequest: {
				if (LoginHelper.isLoggedIn()) {
					notifyLoginToWeb();
				}
			}
			break;
			case rebateLoginRequest: {
				if (LoginHelper.isLoggedIn()) {
					openRebateApply();
				}
			}
			break;
		}
	}

	private void loadShareInfo() {
		if(!TextUtils.isEmpty(reviewId) ) {
			// Share data arrives asynchronously. Until it does, shareConstructor stays null and
			// shareReview does nothing.
			ShareRequestHelper.requestTypedShare(reviewId, "32", new ShareRequestHelper.ShareCallback<Activity>(this) {
				@Override
				protected void onShareLoaded(ShareConstructor shareConstructor) {
					PriceReviewDetailActivity.this.shareConstructor = shareConstructor;
				}
			});
		}
	}

	private void shareReview(){
		// Sharing opens only when the normal model has a title, description, share URL and image
		// URL. Otherwise a tap on share only sends its stats.
		if (shareConstructor != null
				&& shareConstructor.getNormalModel() != null
				&& !TextUtils.isEmpty(shareConstructor.getNormalModel().getTitle())
				&& !TextUtils.isEmpty(shareConstructor.getNormalModel().getDescription())
				&& !TextUtils.isEmpty(shareConstructor.getNormalModel().getShareUrl())
				&& !TextUtils.isEmpty(shareConstructor.getNormalModel().getImageUrl())) {

			ShareLauncher.create(this)
					.setShareConfig(shareConstructor)
					.setShareListener(new ShareListener<ShareType, ShareResult>() {

						@Override
						public void start(ShareType shareType) {
						}

						@Override
						public void share(ShareResult shareResult) {
							if (PriceReviewDetailActivity.this != null) {
								ShareResultNotifier.showShareResult(shareResult);
							}
						}

					})
					.shareNormal();
		}
	}

	@Override
	public void onClick(View v) {

		// Routes taps: the title closes the screen, the input box and share button send stats, and
		// the reply button and product action start their flows.
		switch (v.getId()) {
		case R.id.title:
			finish();
			break;
		case R.id.price_review_detail_replyContent:
			MobclickAgent.onEvent(this, "chanpinku_dainping_pinglun");
			ZolEventReporter
					.sendFromToEventWithExtra(
							RemarkDetailEvents.remarkDetailFromEvent("remark_detail_remark", "comment")
							.setClickType("click")
							.setEventType("pagefunction")
							.setStartTime(opemTime).build()
							, null, buildStatParams());
			break;
		case R.id.price_review_detail_replyBtn:
			sendReply();
			break;
			case R.id.btn_share:
				MobclickAgent.onEvent(this, "chanpinku_dainping_share");
				shareReview();
				ZolEventReporter
						.sendFromToEventWithExtra(
								RemarkDetailEvents.remarkDetailFromEvent("remark_detail_remark", "share")
								.setClickType("click")
								.setEventType("pagefunction")
								.setStartTime(opemTime).build()
								, null, buildStatParams());
				break;
			case R.id.product_action:
				openRebateApply();
				break;
			default:
				break;
		}

	}

	private void openRebateApply(){
		// If logged out, login starts with request code 2, and onActivityResult calls this method
		// again after a successful login.
		if (LoginHelper.isLoggedIn()) {
			startActivity(new Intent(PriceReviewDetailActivity.this, RebateApplyActivity.class));
		} else {
			LoginHelper.launchLoginForResult(this, rebateLoginRequest);
		}
	}

	private void openProductDetail(String targetProId){
		// An empty id opens nothing. Otherwise the id is wrapped in a ProductPlain inside a bundle
		// and routed to the product detail page.
		if (!TextUtils.isEmpty(targetProId)) {
			ProductPlain pro = new ProductPlain();
			pro.setProID(targetProId);
			Bundle bundle = new Bundle();
			bundle.putParcelable(
					"intent_extra_data",
					pro);
			bundle.putBoolean(
					"intent_extra_data_ismore_product",
					false);
			ARouter.getInstance().build("/product/newDetail")
				.withBundle("bundle", bundle).navigation();
		}
	}
	private JSONObject buildStatParams(){
		// The from and to fields carry the same ids. Android's JSONObject.put removes a key whose
		// value is null, so a missing id leaves its key out.
		JSONObject params = new JSONObject();
		try {
			params.put("from_subcate_id",subCateId);
			params.put("to_subcate_id",subCateId);
			params.put("from_pro_id",proId);
			params.put("to_pro_id",proId);
			params.put("remark_id",reviewId);
		}catch (Exception e){

		}
		return  params;
	}
	/** 回复某人 */
	public void replyToSomebody(String name){
		// Puts the target's nickname into the hint, then focuses the box and opens the keyboard so
		// the user can type the reply.
		replyEdit.setHint(String.format(
				getResources().getString(R.string.price_review_detail_reply_somebody),
				name));
		replyEdit.requestFocus();
		KeyboardUtils.showSoftInput(this, replyEdit);
		ZolEventReporter.sendFromToEventWithExtra(RemarkDetailEvents.remarkDetailFromEvent("remark_detail_remark", "reply_comment")
				.setClickType("click").setEventType("pagefunction")
				.setStartTime(opemTime)
				.build(), null, buildStatParams());
	}

	@Override
	public void finish() {
		// Hides the keyboard before the activity closes, so it does not stay open over the next
		// screen.
		hideKeyboard();
		super.finish();
	}

}
