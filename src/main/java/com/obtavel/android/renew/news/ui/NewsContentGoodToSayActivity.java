/*
 * Shows one "good to say" entry as a web page in a WebView and lets the user reply to it, share it
 * and open cashback or product pages from it. onCreate reads the entry id and page URL from the
 * intent, loads the URL with the user's uid and ssid appended, and asks for the share
 * configuration in the background. The page drives the app through custom URL schemes that
 * ReplyWebViewClient intercepts: a reply link sets replyId and replyToUid, which submitReply later
 * sends through ReplyTask. When login is needed, pendingLogin, onResume and onActivityResult carry
 * the interrupted action through. After a reply, onReplyFinished resets the target and reloads the
 * page.
 */
package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.ViewGroup;
import android.view.ViewParent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.wallet.wallet_apply.ui.RebateApplyActivity;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.statistics.page.RemarkDetailEvents;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大家都说好详情
 */
public class NewsContentGoodToSayActivity extends ZHActivity implements View.OnClickListener {
	private final int REQUEST_LOGIN = 1;
	/**
	 * Request code for a login started by the cashback action; on success onActivityResult calls
	 * openCashback again.
	 */
	private final int REQUEST_CASHBACK_LOGIN = 2;
	private WebView webView;
	private String hsId;
	/**
	 * loadData appends uid and ssid to this field in place, so share13 and isArticlePage see the
	 * URL with that query added.
	 */
	private String hsUrl;
	private ProgressBar progressBar;
	private EditText commentEditText;
	// 回复目标UID
	private String replyId = "0";
	private String replyToUid = "0";
	// 回复内容
	private String replyContent;
	/**
	 * Filled only when the request in loadShareModel returns, so until then it is null and share13
	 * ignores taps.
	 */
	private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;
	private ReplyTask replyTask;
	private ProgressDialog progressDialog;
	private ImageButton replyBtn;
	private View leftBtn;
	private Button shareBtn;
	private ImageView productActionView;
	/**
	 * Set when submitReply had to launch login instead of sending; onResume resubmits while it is
	 * set, and onReplyFinished clears it.
	 */
	private boolean pendingLogin;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// readIntentExtras must run before loadData and loadShareModel, which read hsId and hsUrl,
		// and initViews before bindClickListeners, which uses the views it finds.
		setContentView(R.layout.activity_content_good_to_say_layout);
		readIntentExtras();
		 initViews();
		 bindClickListeners();
		 loadData();
		 loadShareModel();
	}


	private void bindClickListeners() {
		replyBtn.setOnClickListener (this);
		leftBtn.setOnClickListener(this);
		shareBtn.setOnClickListener(this);
		commentEditText.setOnClickListener(this);
		findViewById(R.id.title).setOnClickListener(this);
		productActionView.setOnClickListener(this);
	}

	private void loadShareModel() {
		// With no entry id no request is made, and sharing stays disabled for the life of the
		// screen.
		if (!TextUtils.isEmpty(hsId)) {
			ShareRequestHelper
					.requestTypedShare(hsId, "29", new ShareRequestHelper.ShareCallback<Activity>(this) {
						@Override
						protected void onShareLoaded(ShareConstructor shareConstructor) {
							NewsContentGoodToSayActivity.this.shareConstructor = shareConstructor;
						}
					});
		}
	}

	private void readIntentExtras() {
		MAppliction.getInstance().attachSwipeBack(this);
		Intent data = getIntent();
		hsId = data.getStringExtra(IntentKeys.HS_ID);
		hsUrl = data.getStringExtra(IntentKeys.HS_URL);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		progressBar = findViewById(R.id.progressBar);
		commentEditText = findViewById(R.id.editext);
		replyBtn = findViewById(R.id.replyBtn);
		webView = findViewById(R.id.webView);
		leftBtn = findViewById(R.id.leftBtn);
		shareBtn = findViewById(R.id.btn_share);
		shareBtn.setBackgroundResource(R.drawable.icon_hs_share);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareBtn.getLayoutParams();
		layoutParams.rightMargin = DensityUtils.dpToPx(7.5F);
		shareBtn.setLayoutParams(layoutParams);
		findViewById(R.id.btn_collecte).setVisibility(View.GONE);
		((View) shareBtn.getParent()).setVisibility(View.VISIBLE);
		productActionView = findViewById(R.id.product_action);
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(null);
		progressDialog.setMessage(getString(R.string.wait));
		progressDialog.setCancelable(true);
		WebViewUtils.removeWebViewJsInterfaces(webView);
		WebSettings settings = webView.getSettings();
		// With no cache each load and the reload in onReplyFinished fetch the page again, so a new
		// reply shows up.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		setUserAgent();
		webView.setWebViewClient(new ReplyWebViewClient());
		// Page scripts reach JsBridge under the name "zolandroid".
		webView.addJavascriptInterface(new JsBridge(), "zolandroid");
		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 当点击webview时隐藏软键盘
				KeyboardUtils.hideSoftInput(getApplicationContext(), webView);
				// 去掉焦点
				commentEditText.clearFocus();
				commentEditText.setHint(R.string.price_review_detail_say);
				// Returning false lets the WebView still handle the touch, so scrolling and links
				// keep working.
				return false;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			// Alerts are confirmed at once with no dialog, so the page script continues and the
			// user sees nothing.
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				result.confirm();
				return true;
			}
		});
	}

	private void setUserAgent() {
		String originalUA = webView.getSettings().getUserAgentString();
		// NetworkUtil.handleMobileNetwork runs only when a network is up but Wi-Fi is not, before
		// the user agent is built from the WebView's default one.
		if (NetworkUtil.isNetworkAvailable(this) && !NetworkMonitor.getInstance().isWifiConnected()) {
			NetworkUtil.handleMobileNetwork(this);
		}
		String newUA = new UserAgentBuilder().buildUserAgent(this, originalUA);
		webView.getSettings().setUserAgentString(newUA);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.product_action:
			MobclickAgent.onEvent(getApplication(), "dianping_detail_fanli");
			openCashback();
			break;
		case R.id.replyBtn:
			submitReply();
			break;
		case R.id.leftBtn:
		// The back button and the title both close the screen.
		case R.id.title:
			finish();
			break;
		case R.id.btn_share:
			MobclickAgent.onEvent(getApplication(), "chanpinku_haoshuo_share");
			share13();
			ZolEventReporter.reportEvent(RemarkDetailEvents.remarkDetailFromEvent("remark_detail_quality_remark",
					"share").setAction("click").setType("pagefunction").setStartTime(opemTime).build(), null, buildStatJson());
			break;
		// A tap on the input box only records analytics; typing is handled by the box itself.
		case R.id.editext:
			MobclickAgent.onEvent(getApplication(), "chanpinku_haoshuo_pinglun");
			ZolEventReporter.reportEvent(RemarkDetailEvents.remarkDetailFromEvent("remark_detail_quality_remark",
					"comment").setAction("click").setType("pagefunction").setStartTime(opemTime).build(), null, buildStatJson());
		}
	}

	private void share13() {
		// The share goes ahead only when the loaded model has a non-empty title, description,
		// image URL, URL and source; if any is missing the tap does nothing.
		if (shareConstructor == null || shareConstructor.getNormalModel() == null) {
			return;
		}
		if (TextUtils.isEmpty(shareConstructor.getNormalModel().getTitle())) {
			return;
		}
		if (TextUtils.isEmpty(shareConstructor.getNormalModel().getDescription())) {
			return;
		}
		if (TextUtils.isEmpty(shareConstructor.getNormalModel().getImageUrl())) {
			return;
		}
		if (TextUtils.isEmpty(shareConstructor.getNormalModel().getUrl())) {
			return;
		}
		if (TextUtils.isEmpty(shareConstructor.getNormalModel().getSource())) {
			return;
		}
		try {
			// With the copy-URL setting on, the shared link becomes hsUrl including the appended
			// uid and ssid; any exception is swallowed and the model's own URL is kept.
			if (SettingsFlags.getInstance().isCopyUrl()) {
				if (shareConstructor != null && shareConstructor.getNormalModel() != null && !TextUtils.isEmpty(hsUrl)) {
					shareConstructor.getNormalModel().setUrl(hsUrl);
				}
			}
		} catch (Exception e) {
		}
		ShareListener shareListener = new ShareListener<ShareType, ShareResult>() {
			@Override
			public void share(ShareResult shareResult) {
				if (NewsContentGoodToSayActivity.this != null) {
					ShareResultNotifier.showShareResult(shareResult);
					if (shareResult != null) {
						// The channel name is empty when the result carries no share type.
						String channel = shareResult.getShareType() != null ? ShareEvents.getShareChannelName(shareResult.getShareType()) : "";
						ZolEventReporter.reportEvent(RemarkDetailEvents.remarkDetailFromEvent("remark_detail_quality_remark",
								"share").setShareChannel(channel).setAction("click").setType("pagefunction")
								.setStartTime(opemTime).build(), null, buildStatJson());
					}
				}
			}

			@Override
			public void start(ShareType shareType) {
			}
		};
		ShareLauncher.create(this)
				.setShareConfig(shareConstructor)
				.setShareListener(shareListener)
				.shareNormal();
	}

	private void openCashback() {
		// A logged-out user is sent to login with REQUEST_CASHBACK_LOGIN, and onActivityResult
		// retries this method on success.
		if (LoginHelper.isLoggedIn()) {
			startActivity(new Intent(NewsContentGoodToSayActivity.this, RebateApplyActivity.class));
		} else {
			LoginHelper.launchLoginForResult(this, REQUEST_CASHBACK_LOGIN);
		}
	}

	private void openProductDetail(String productId) {
		// An empty id is ignored; otherwise a ProductPlain holding only the id is handed in a
		// bundle to the "/product/newDetail" route.
		if (!TextUtils.isEmpty(productId)) {
			ProductPlain product = new ProductPlain();
			product.setProID(productId);
			Bundle bundle = new Bundle();
			bundle.putParcelable("intent_extra_data", product);
			bundle.putBoolean("intent_extra_data_ismore_product", false);
			com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/newDetail")
					.withBundle("bundle", bundle).navigation();
		}
	}

	private JSONObject buildStatJson() {
		// Carries only the entry id; if put throws, an empty object is returned.
		JSONObject json = new JSONObject();
		try {
			json.put("quality_remark_id", hsId);
		} catch (Exception e) {
		}
		return json;
	}

	private void loadData() {
		// Nothing is loaded when the URL is empty. For example, "…/x?a=1" with uid 5 and ssid "s"
		// becomes "…/x?a=1&uid=5&ssid=s", while a URL without "?" gets "?uid=5&ssid=s". A missing
		// uid or ssid is sent as "0".
		if (!TextUtils.isEmpty(hsUrl)) {
			String uid = "0";
			if (!TextUtils.isEmpty(UserInfoStore.getUserId())) {
				uid = UserInfoStore.getUserId();
			}
			String ssid = "0";
			if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
				ssid = UserInfoStore.getSsid();
			}
			if (hsUrl.contains("?")) {
				hsUrl += "&uid=" + uid + "&ssid=" + ssid;
			} else {
				hsUrl += "?uid=" + uid + "&ssid=" + ssid;
			}
			webView.loadUrl(hsUrl);
		}
	}

	private void onReplyStarted() {
		// Runs from ReplyTask.onPreExecute on the UI thread; disabling the button keeps a second
		// tap from starting another task while one runs.
		replyBtn.setEnabled(false);
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	private void onReplyFinished() {
		// Runs after every attempt, successful or not. It clears the pending login and reply
		// target, empties the box and reloads the page so the new reply appears.
		pendingLogin = false;
		resetReplyTarget();
		commentEditText.setHint(R.string.price_review_detail_say);
		commentEditText.setText("");
		webView.reload();
		replyBtn.setEnabled(true);
		hideKeyboard();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private void submitReply() {
		// Checks run in this order: ids present, content not blank, network available, then
		// length. Only a logged-in user sends; otherwise login is launched and onResume calls this
		// again, re-reading the box.
		replyContent = commentEditText.getText().toString().trim();
		if (StringUtils.isBlank(hsId) || StringUtils.isBlank(replyId) ||
				StringUtils.isBlank(replyToUid)) {
			ToastUtils.showLongToastText(this, "数据错误!");
			return;
		}
		if (StringUtils.isBlank(replyContent)) {
			ToastUtils.showLongToastRes(this, R.string.price_review_detail_validate_error);
			return;
		}
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.showLongToastRes(this, R.string.price_review_detail_network_error);
			return;
		}
		// A reply whose StringHelper.getByteLength is 6 or less is rejected; 7 or more passes.
		if (StringHelper.getByteLength(replyContent) <= 6) {
			ToastUtils.showLongToastRes(this, R.string.price_review_detail_write_too_less);
			return;
		}
		if (LoginHelper.isLoggedIn()) {
			startReplyTask();
		} else {
			pendingLogin = true;
			LoginHelper.launchLogin(this);
		}
	}

	private void startReplyTask() {
		// A new task is created for each send, and the field keeps only the latest one for
		// onDestroy to cancel. The argument order must match the params indexes in doInBackground.
		replyTask = new ReplyTask(NewsContentGoodToSayActivity.this);
		replyTask.execute(hsId, replyId, replyToUid, UserInfoStore
				.getUserId(), replyContent);
	}

	private void destroyWebView() {
		if (webView != null) {
			// The view is detached from its parent first, then stopped, has JavaScript turned off
			// and is destroyed; exceptions are ignored so onDestroy still reaches super.
			try {
				ViewParent parent = webView.getParent();
				if (parent != null) {
					((ViewGroup) parent).removeView(webView);
				}
				webView.stopLoading();
				webView.getSettings().setJavaScriptEnabled(false);
				webView.clearHistory();
				webView.clearView();
				webView.removeAllViews();
				webView.destroy();
			} catch (Exception e) {
			}
		}
	}

	private void hideKeyboard() {
		commentEditText.clearFocus();
		KeyboardUtils.hideSoftInput(this, commentEditText);
	}

	private void setReplyHint(String nameForReply) {
		// The name from the reply link is formatted into the hint resource, then the box takes
		// focus and the keyboard opens.
		commentEditText.setHint(String.format(
				getResources().getString(R.string.price_review_detail_reply_somebody), nameForReply));
		commentEditText.requestFocus();
		KeyboardUtils.showSoftInput(this, commentEditText);
	}

	private String buildLoginJson(boolean isSuccess, String ssid, String token) {
		// Produces {"isSuccess":…, "ssid":…, "token":…} as the argument to onLoginSafe; it returns
		// "" if building the JSON fails.
		String data = "";
		try {
			JSONObject json = new JSONObject();
			json.put("isSuccess", isSuccess);
			json.put("ssid", ssid);
			json.put("token", token);
			data = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	private void resetReplyTarget() {
		replyId = "0";
		replyToUid = "0";
	}

	@Override
	protected void onDestroy() {
		// Cancelling keeps a running task from delivering results to a destroyed screen.
		if (replyTask != null) {
			replyTask.cancel(true);
		}
		destroyWebView();
		super.onDestroy();
	}

	/**
	 * Holds the screen only through a weak reference so a running request does not keep a closed
	 * screen alive; each callback checks isActivityGone before touching it.
	 */
	private static class ReplyTask extends AsyncTask<String, Void, JSONObject> {
		private WeakReference<NewsContentGoodToSayActivity> activityRef;

		public ReplyTask(NewsContentGoodToSayActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		private NewsContentGoodToSayActivity getActivity() {
			NewsContentGoodToSayActivity result = null;
			if (!isActivityGone()) {
				result = activityRef.get();
			}
			return result;
		}

		private boolean isActivityGone() {
			// True when the reference is null or the screen has been collected.
			return activityRef == null || activityRef != null
					&& activityRef.get() == null;
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// Returns null when the screen is gone, the response is empty or anything throws;
			// onPostExecute counts null as a failure.
			JSONObject json = null;
			if (!isActivityGone()) {
				try {
					String jsonStr = NewsAccessor.sendHSNewsReply(NewsAccessor.getHSReplyJson(params[0],
							params[1], params[2], params[3], params[4]));
					if (!TextUtils.isEmpty(jsonStr)) {
						json = new JSONObject(jsonStr);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return json;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (!isActivityGone()) {
				// Success means a non-null response whose "info" field equals "ok"; anything else
				// shows the failure message.
				int message = result != null && result.optString("info").equals("ok") ? R.string.price_review_detail_reply_success
						: R.string.price_review_detail_reply_failed;
				ToastUtils.showLongToastRes(getActivity(), message);
				getActivity().onReplyFinished();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (!isActivityGone()) {
				getActivity().onReplyStarted();
			}
		}

	}

	private class ReplyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				url = URLDecoder.decode(url, "UTF-8");
				if (url.startsWith("app://reply/")) {
					url = url.replace("app://reply/", "");
					String[] params = url.split("/");
					if (params != null && params.length == 3) {
						replyId = params[0];
						replyToUid = params[1];
						setReplyHint(params[2]);
						MobclickAgent.onEvent(getApplication(), "chanpinku_haoshuo_pinglun");
						return true;
					}
				} else if (url.startsWith("app://product-detail/")) {
					url = url.replace("app://product-detail/", "");
					String[] params = url.split("/");
					// Exactly one segment, the product id, is accepted.
					if (params != null && params.length == 1) {
						String productId = params[0];
						openProductDetail(productId);
						return true;
					}
				} else if (url.startsWith("login://js/onLoginSafe")) {
					// Already logged in means the credentials go to the page at once; otherwise
					// login is started and onActivityResult delivers them.
					if (LoginHelper.isLoggedIn()) {
						notifyLoginSafe();
					} else {
						LoginHelper.launchLoginForResult(NewsContentGoodToSayActivity.this, REQUEST_LOGIN);
					}
					return true;
				} else if (url.startsWith("app://goto/")) {
					// Everything after the prefix is passed undecoded again as the "url" extra to
					// MyWebActivity.
					url = url.replace("app://goto/", "");
					Intent intent = new Intent(NewsContentGoodToSayActivity.this,
							MyWebActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("textLength", 20);
					startActivity(intent);
					return true;
				}else if (url.startsWith("app://cashback/")) {
					openCashback();
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Unmatched links and links that threw while being handled get the WebView's default
			// handling.
			return super.shouldOverrideUrlLoading(view, url);
		}


		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Any load error replaces the page with the bundled failure asset.
			view.loadUrl("file:///android_asset/failure.html");
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The progress bar stays visible from the start of each page load until
			// onPageFinished.
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler handler,
				SslError error) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					NewsContentGoodToSayActivity.this);
			builder.setMessage("ssl证书验证失败");
			builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					handler.cancel();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					handler.cancel();
				}
			});
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// On release of the back key the handler is cancelled and the dialog closed.
					if (event.getAction() == KeyEvent.ACTION_UP) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							handler.cancel();
							dialog.dismiss();
							return true;
						}
					}
					return false;
				}
			});
			AlertDialog dialog = builder.create();
			dialog.setOwnerActivity(NewsContentGoodToSayActivity.this);
			Activity activity = dialog.getOwnerActivity();
			// The dialog is shown only while its owner screen is not finishing.
			if (activity != null && !activity.isFinishing()) {
				dialog.show();
			}
		}
	}

	private class JsBridge {
		@JavascriptInterface
		public void reloading() {
			webView.post(new Runnable() {

				@Override
				public void run() {
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Login results are routed by request code, and the interrupted action is retried only if
		// the user is now logged in.
		if (requestCode == REQUEST_LOGIN) {
			if (LoginHelper.isLoggedIn()) {
				notifyLoginSafe();
			}
		} else if (requestCode == REQUEST_CASHBACK_LOGIN) {
			if (LoginHelper.isLoggedIn()) {
				openCashback();
			}
		}
	}

	private boolean isArticlePage(String pageUrl) {
		// Compares the hosts of hsUrl and the given page case-insensitively; "M.A" and "m.a"
		// match. An empty URL on either side, or a page with no host, gives false.
		if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(hsUrl)) {
			return false;
		}
		String host = Uri.parse(hsUrl).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
	}

	private void notifyLoginSafe() {
		// Credentials are sent only to a page on the same host as hsUrl, and only when both ssid
		// and token exist. evaluateJavascript is used above API 18; older versions load a
		// javascript: URL.
		if (webView != null && isArticlePage(webView.getUrl())) {
			String ssid = UserInfoStore.getSsid();
			String token = UserInfoStore.getLoginToken();
			if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(token)) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					webView.evaluateJavascript("javascript:onLoginSafe(" + buildLoginJson(true, ssid, token) + ")", new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {
							// do nothing
						}
					});
				} else {
					webView.loadUrl("javascript:onLoginSafe(" + buildLoginJson(true, ssid, token) + ")");
				}
			}
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Reported on every pause, including when another screen such as login comes to the front.
		ZolEventReporter.reportEvent(RemarkDetailEvents.remarkDetailFromEvent("remark_detail_quality_remark",
				"back").setType("close").setStartTime(opemTime).build(), null, buildStatJson());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resends after login only when the pending flag is set, content was saved and an ssid is
		// now present.
		if (pendingLogin && StringUtils.isNotBlank(replyContent) &&
				!TextUtils.isEmpty(UserInfoStore.getSsid())) {
			submitReply();
		}
	}

	/**
	 * Extra keys callers must use to pass the entry id and page URL.
	 */
	public static interface IntentKeys {
		String HS_ID = "key_hs_id";
		String HS_URL = "key_hs_url";
	}

}
