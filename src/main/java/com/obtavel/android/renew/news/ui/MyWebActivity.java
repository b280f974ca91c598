package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.obtavel.android.widget.webclient.FileChooserChromeClient;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.AssembleConfigUtils;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.personal.ui.MyTaskActivity;
import com.obtavel.android.personal.ui.PersonalMainFragment2;
import com.obtavel.android.push.ZOLGTIntentService;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.DialUtils;
import com.obtavel.android.util.DownloadUtil;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened through the static start methods or through any Intent whose extras carry "url".
 * parseIntent reads those extras before any view is looked up, so findViews can already use
 * comeFrom and maxTitleEms.
 */
@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
public class MyWebActivity extends ZHActivity implements View.OnClickListener {

	private static final String TAG = "MyWebActivity";
	private Button backButton, functionButton; // 返回，功能（分享）
	private TextView titleView; // 标题
	public WebView webView; // 网页内容显示
	private DataStatusView statusView;// 提示框
	private ProgressBar progressBar;// 加载进度条
	private int screenWidth;
	private int screenHeight;
	// pageUrl is the address to load, built in parseIntent. shareUrl follows each navigation
	// unless the page is assembled, in which case it stays fixed at launch. lastSiteUrl is the
	// last portal address a page started on, and onDestroy reads cookies from it.
	private String pageUrl, comeFrom, shareUrl, pageTitle, shareDescription,
			lastSiteUrl, cachedTitle, cachedUrl;
	private MAppliction application;
	// Request code for the login screen; onActivityResult tells the page about the login only when
	// the result has this code.
	private final int requestCodeLogin = 1;
	private final int requestCodeOther = 2;

	private boolean isAd;

	// Maps each page address to the last title received for it, so onPageFinished can put back a
	// page's title, for example after goBack.
	private Map<String, Object> titleCache = new HashMap<String, Object>();
	// Width of the header title in ems; it stays 8 unless the launch intent passes a positive
	// textLength.
	private int maxTitleEms = 8;
	// Set false by onReceivedError and true again when a page other than about:blank starts.
	// onPageFinished uses it to show or hide the error view, and it is passed to the page's
	// onShare.
	private boolean loadSuccess = true;

	// Default share icon. It is replaced by the intent's pic_url, by the page's touch icon (except
	// for assembled pages) or by the icon in the page's share_info.
	private String shareIconUrl = "https://icon.img.example/m/images/app-client-share-default.png";
	private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;
	private boolean fromNotification = false;
	private boolean isAssemble = false;

	private boolean isSafeLogin = false;
	// Created while the activity is constructed on the main thread, so Runnables that the pay
	// thread posts to it run on the main thread.
	private Handler handler = new Handler();

	private void initViews() {
		findViews();
		configureWebView();
	}

	// Rebuilds shareConstructor from the current page. If the page has no address, no title, the
	// not-found title or no share address, or the share address is about:blank, it sets
	// shareConstructor to null and shows a toast. showShareDialog does nothing while
	// shareConstructor is null.
	private void shareCurrentPage() {
		String url = webView.getUrl();
		String shareUrl = this.shareUrl;
		String title = pageTitle;
		if (isAssemble) {
			title = AssembleConfigUtils.shareTitle;
		}
		// Removes the app's session id from the shared addresses. The pattern allows 1 to n
		// digits, where n is the length of the stored ssid. With ssid 12345,
		// "a?x=1&ssid=12345&t=9" becomes "a?x=1&&t=9": only the first match goes, and the
		// ampersand before it stays.
		if (UserInfoStore.getSsid() != null && url != null) {
			url = url.replaceFirst("ssid=\\d{1,"
					+ UserInfoStore.getSsid().length() + "}", "");
		}
		if (!TextUtils.isEmpty(UserInfoStore.getSsid())
				&& !TextUtils.isEmpty(shareUrl)) {
			shareUrl = shareUrl.replaceFirst("ssid=\\d{1,"
					+ UserInfoStore.getSsid().length() + "}", "");
		}
		// An address or share address that is empty, or a title that is empty or equals the
		// not-found title, cancels the share and shows a toast.
		boolean isError = TextUtils.isEmpty(url)
				|| TextUtils.isEmpty(title)
				|| title.equals("《找不到网页》")
				|| TextUtils.isEmpty(shareUrl);
		boolean isBlank = !TextUtils.isEmpty(shareUrl)
				&& shareUrl.equals("about:blank");

		if (!isError && !isBlank) {
			NormalShareModel model = new NormalShareModel();

			model.setTitle(title);
			model.setSummary(title);
			model.setSubtitle("   ");
			model.setImageUrl(shareIconUrl);
			model.setWebUrl(url);
			model.setExtra(shareUrl);
			shareConstructor = new ShareConstructor<>();
			shareConstructor.setNormalModel(model);
		} else {
			shareConstructor = null;
			Toast.makeText(getApplicationContext(), R.string.um_share_toast,
					Toast.LENGTH_SHORT).show();
		}
	}

	private void setUserAgent() {
		String defaultUserAgent = webView.getSettings().getUserAgentString();
		if (NetworkUtil.isNetworkAvailable(this)
				&& !NetworkMonitor.getInstance().isWifiConnected()) {
			NetworkUtil.openNetworkSettings(this);
		}
		// Keeps the WebView's default user agent and appends the app's own parts to it through
		// UserAgentBuilder.
		String appendUA = new UserAgentBuilder().buildUserAgent(this,
				defaultUserAgent);
		webView.getSettings().setUserAgentString(appendUA);
	}

	// Must run after findViews and parseIntent, because it uses the views those set and pageUrl.
	// Its last step loads pageUrl, after initCookies has dropped the session cookies.
	private void configureWebView() {
		/** 配置webview */
		webView.getScale();
		setUserAgent();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setInitialScale(100);
		// The same bridge is registered under two names, so a page can call closeCurrentWebview or
		// reloading through either name. java_obj receives the share_info content that
		// onPageFinished sends.
		webView.addJavascriptInterface(new JsBridge(), "zolandroid");
		webView.addJavascriptInterface(new JsBridge(), "androidExternal");
		webView.addJavascriptInterface(new JsShareInterface(), "java_obj");// 为了获取描述
		webView.getSettings().setDatabaseEnabled(true);
		String dbPath = getApplicationContext().getDir("database",
				Context.MODE_PRIVATE).getPath();// 设置定位的数据库路径
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setGeolocationDatabasePath(dbPath);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		WebViewUtils.removeWebViewJsInterfaces(webView);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			webView.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		// 设置MIXED_CONTENT_COMPATIBILITY_MODE后，https中出现的http图片和媒体可以继续加载，http脚本被阻止
		webView.setWebChromeClient(new WebChromeClient() {
			// 配置权限（同样在WebChromeClient中实现）
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				FileChooserChromeClient.askForLocation(MyWebActivity.this, origin, callback);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				// The bar tracks the load's progress. It is hidden at 100 and shown again as soon
				// as a later load reports less than 100.
				progressBar.setProgress(newProgress);
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					if (progressBar.getVisibility() == View.GONE)
						progressBar.setVisibility(View.VISIBLE);
				}
				super.onProgressChanged(view, newProgress);

			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				titleView.setText(title);
				pageTitle = title;
				 // The title is stored under the current address for onPageFinished to use; when
				 // getUrl returns null there is no key, so nothing is stored.
				 if(webView.getUrl()!=null){
					 titleCache.put(webView.getUrl(), title);
				 }

				super.onReceivedTitle(view, title);
			}

			@Override
			public void onReceivedTouchIconUrl(WebView view, String url,
					boolean precomposed) {
				// Assembled pages keep the icon given at launch instead of taking the page's touch
				// icon.
				if (!isAssemble) {
					shareIconUrl = url;
				}
				super.onReceivedTouchIconUrl(view, url, precomposed);
			}

		});

		webView.setWebViewClient(new WebViewClient() {// 在当前页面内打开网站
			@Override
			public void onPageFinished(WebView view, String url) {
				// The about:blank page loaded after an error also finishes here, with loadSuccess
				// false, so the error view appears; tapping that view reloads pageUrl.
				if (loadSuccess) {
					statusView.setVisibility(View.GONE);
				} else {
					statusView.setStatus(DataStatusView.Status.ERROR);
					statusView.setVisibility(View.VISIBLE);
				}
				// Puts back the title stored for this address, because going back to a page may
				// not report its title again.
				if(titleCache.get(url) != null){
					titleView.setText(titleCache.get(url).toString());
				}
				
				// Asks the page to pass its share_info meta content to
				// JsShareInterface.showDescription. On a page without that meta tag, the script
				// fails inside the page and nothing is stored.
				view.loadUrl("javascript:window.java_obj.showDescription(document.querySelector('meta[name=\"share_info\"]').getAttribute('content'));");
				super.onPageFinished(view, url);

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (statusView.getVisibility() == View.VISIBLE) {
					statusView.setVisibility(View.GONE);
				}
				// Only portal addresses are remembered, so syncLoginFromCookies reads cookies from
				// the portal site.
				if (isPortalUrl(url)) {
					lastSiteUrl = url;
				}
				// onReceivedError loads about:blank, so starting that page must not clear the
				// failure flag.
				if (!"about:blank".equals(url)) {
					loadSuccess = true;
				}
				super.onPageStarted(view, url, favicon);

			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Replaces the failed page with a blank one and marks the load as failed. Because
				// onPageStarted ignores about:blank, the flag stays false until onPageFinished
				// shows the error view.
				view.loadUrl("about:blank");
				loadSuccess = false;
			}

			@Override
			public void onReceivedSslError(WebView view,
					final SslErrorHandler handler, SslError error) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						MyWebActivity.this);
				builder.setMessage("ssl证书验证失败");
				builder.setPositiveButton("继续",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								handler.cancel();
							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								handler.cancel();
							}
						});
				builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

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
				final AlertDialog dialog = builder.create();
				dialog.setOwnerActivity(MyWebActivity.this);
				Activity owner = dialog.getOwnerActivity();
				// The dialog is shown only while this activity is not finishing, because showing a
				// dialog on a finishing activity's window can fail.
				if (owner != null) {
					if (!owner.isFinishing()) {
						dialog.show();
					}
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, String url) {
				// Every navigation becomes the share address, except on assembled pages, whose
				// share address is fixed at launch.
				if (!isAssemble) {
					shareUrl = url;
				}
				if (url.startsWith("app://scoremall/")) {//需要去掉app://scoremall/
					url = url.replace("app://scoremall/", "");
				}
				if (url.startsWith("tel:")) {
					// Keeps what follows the first colon as the phone number.
					url = url.substring(url.indexOf(":") + 1, url.length());
					openTel(url);
					return true;
				} else if (url.startsWith("https://mclient.alipay.com")) {
					// The Alipay SDK's PayTask turns the H5 pay address into order info. If it
					// does, the pay call runs on a separate thread, and its return address is
					// posted through handler so the WebView is used only on the main thread.
					// Without order info, the address loads in the page as usual.
					final PayTask payTask = new PayTask(MyWebActivity.this);
					final String orderInfo = payTask
							.fetchOrderInfoFromH5PayUrl(url);
					if (!TextUtils.isEmpty(orderInfo)) {
						new Thread(new Runnable() {

							@Override
							public void run() {
								final H5PayResultModel result = payTask
										.h5Pay(orderInfo, true);
								if (!TextUtils.isEmpty(result.getReturnUrl())) {
									handler.post(new Runnable() {

										@Override
										public void run() {
											view.loadUrl(result.getReturnUrl());
										}
									});
								}
							}
						}).start();
					} else {
						view.loadUrl(url);
					}
					return true;
				} else if (url.startsWith("weixin://wap/pay")) {
					// The address goes to whatever app handles this scheme. If no app does,
					// startActivity throws and a toast says the app is missing; the page never
					// loads the address.
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					try {
						startActivity(intent);
					} catch (Exception e) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(MyWebActivity.this,
										"检测到你的手机没有安装微信", Toast.LENGTH_LONG)
										.show();
							}
						});
					}
					return true;
				} else if (url.startsWith("app://userhome/")) {
					String[] urlSplit = url.split("/");
					if (urlSplit.length >= 4) {
						String userId = urlSplit[3];
						PersonalMainHomeActivity.launch(
								getApplicationContext(), userId);
					}
					return true;
				} else if (url.startsWith("mqq:")
						|| url.startsWith("mqqwpa:")) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					try {
						startActivity(intent);
					} catch (Exception e) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(MyWebActivity.this,
										"检测到你的手机没有安装QQ", Toast.LENGTH_LONG)
										.show();
							}
						});
					}
					return true;
				} else if (url.startsWith("login://js/onLoginSafe")) {
					isSafeLogin = true;
					if (LoginHelper.isLoggedIn()) {
						notifyLoginResult();
					} else {
						// When the login screen returns, onActivityResult calls notifyLoginResult,
						// but only if the user is now logged in.
						LoginHelper.launchLoginForResult(MyWebActivity.this,
								requestCodeLogin);
					}
					MobclickAgent.onEvent(MyWebActivity.this, "1032");
					return true;
				} else if (url.startsWith("login://")) {
					isSafeLogin = false;
					if (LoginHelper.isLoggedIn()) {
						notifyLoginResult();
					} else {
						LoginHelper.launchLoginForResult(MyWebActivity.this,
								requestCodeLogin);
					}
					MobclickAgent.onEvent(MyWebActivity.this, "1032");
					return true;
				} else if (url.startsWith("app://mytask")) {
					Intent intent = new Intent(MyWebActivity.this,
							MyTaskActivity.class);
					startActivity(intent);
					return true;
				} else if (url.startsWith("app://goto")) {
					String[] urlSplit = url.split("/");
					if (urlSplit.length >= 4) {
						url = url.replace("app://goto/", "");
						shareUrl = url;
						Intent intent = new Intent(MyWebActivity.this,
								MyWebActivity.class);
						intent.putExtra("url", url);
						intent.putExtra("textLength", 20);
						startActivity(intent);
					}
					return true;
				} else if (url.startsWith("app://product/fitting/")) {
					String[] urlSplit = url.split("/");
					String proId = null, subcateId = null;
					if (urlSplit.length > 4) {
						proId = urlSplit[4];
					}
					if (urlSplit.length > 5) {
						subcateId = urlSplit[5];
					}
					ProductPlain pro = new ProductPlain();
					pro.setProID(proId);
					pro.setSubcateID(subcateId);
					pro.setName("");
					pro.setPic("");
					Bundle bundle = new Bundle();
					bundle.putParcelable("intent_extra_data", pro);
					bundle.putBoolean("intent_extra_data_ismore_product",
							false);
					ARouter.getInstance().build("/product/newDetail")
							.withBundle("bundle", bundle).navigation();

					return true;
				} else if (url.startsWith("app://product/")) {
					String[] urlSplit = url.split("/");
					String proId = null, subcateId = null;
					if (urlSplit.length > 3) {
						proId = urlSplit[3];
					}
					if (urlSplit.length > 4) {
						subcateId = urlSplit[4];
					}
					ProductPlain productPlain = new ProductPlain();
					productPlain.setProID(proId);
					productPlain.setSubcateID(subcateId);
					productPlain.setName("");
					productPlain.setPic("");
					Bundle bundle = new Bundle();
					bundle.putParcelable("intent_extra_data", productPlain);
					bundle.putBoolean("intent_extra_data_ismore_product",
							false);
					ARouter.getInstance().build("/product/newDetail")
							.withBundle("bundle", bundle).navigation();

					return true;
				} else if (url.startsWith("external://")) {
					if (UserInfoStore.getSsid() != null) {
						url = url.replaceFirst("ssid=\\d{1,"
								+ UserInfoStore.getSsid().length() + "}", "");
					}
					url = url.replace("external://", "");
					try {
						if (url.contains(".mp4")) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.parse(url), "video/* ");
							startActivity(intent);
						} else {

							Uri uri = Uri.parse(URLDecoder.decode(url)
									.replaceFirst(
											"width=\\d{1,4}&height=\\d{1,4}",
											"width=" + screenWidth + "&height="
													+ screenHeight));
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				} else {

					// Any other address goes to the default handling, which returns false, so the
					// WebView loads it itself.
					return super.shouldOverrideUrlLoading(view, url);
				}

			}

		});

		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(final String url, String userAgent,
					String contentDisposition, String mimetype, long contentLength) {

				// An .apk address is first sent to the portal's check service. If the answer's
				// status is true, the app downloads the file itself. If the status is false or the
				// request fails, the address goes to the system viewer; on channel "1" a toast
				// points to an app store instead. Downloads that are not APKs go straight to that
				// channel choice.
				if (url.endsWith(".apk")) {
					String checkApkUrl = String
							.format("http://lib.wap.portal.example/ipj/apk/?v=1.0&apkUrl=%s",
									Uri.encode(url));
					NetContent.getStringWithPv(checkApkUrl,
							new Response.Listener<String>() {
								@Override
								public void onResponse(String response) {
									// An empty answer does nothing. JSON without a boolean status
									// throws JSONException, which is only logged.
									if (!TextUtils.isEmpty(response)) {
										try {
											JSONObject object = new JSONObject(
													response);
											if (object.getBoolean("status")) {
												DownloadUtil.startDownload(
														MyWebActivity.this, url);
											} else {
												if (!TextUtils
														.isEmpty(DeviceInfo.channelCode)
														&& DeviceInfo.channelCode
																.equals("1")) {
													Toast.makeText(
															MyWebActivity.this,
															"请前往google play进行下载",
															Toast.LENGTH_SHORT)
															.show();
												} else {

													Uri uri = Uri.parse(url);
													Intent intent = new Intent(
															Intent.ACTION_VIEW,
															uri);
													startActivity(intent);
												}
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}
							}, new Response.ErrorListener() {

								@Override
								public void onErrorResponse(VolleyError error) {
									if (!TextUtils
											.isEmpty(DeviceInfo.channelCode)
											&& DeviceInfo.channelCode
													.equals("1")) {
										Toast.makeText(MyWebActivity.this,
												"请前往google play进行下载",
												Toast.LENGTH_SHORT).show();
									} else {

										Uri uri = Uri.parse(url);
										Intent intent = new Intent(
												Intent.ACTION_VIEW, uri);
										startActivity(intent);
									}
								}
							});

				} else {
					if (!TextUtils.isEmpty(DeviceInfo.channelCode)
							&& DeviceInfo.channelCode.equals("1")) {
						Toast.makeText(MyWebActivity.this,
								"请前往google play进行下载", Toast.LENGTH_SHORT).show();
					} else {
						Uri uri = Uri.parse(url);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
				}
			}
		});
		// Session cookies are removed before the first load, so the page starts with only
		// persistent cookies.
		initCookies();
		webView.loadUrl(pageUrl);

	}

	// Tells the page about a login through the JavaScript function it expects. The safe flow calls
	// onLoginSafe with JSON holding isSuccess, ssid and token, and does so only when both values
	// are stored. The other flow calls onLogin(true,'userId'), and only when a user id is stored.
	// evaluateJavascript is used above API 18, and a javascript: address below it.
	private void notifyLoginResult() {
		if (isSafeLogin) {
			if (webView != null) {
				String ssid = UserInfoStore.getSsid();
				String token = UserInfoStore.getLoginToken();
				if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(token)) {
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
						webView.evaluateJavascript(
								"javascript:onLoginSafe("
										+ buildLoginJson(true, ssid, token)
										+ ")", new ValueCallback<String>() {
									@Override
									public void onReceiveValue(String value) {

									}
								});
					} else {
						webView.loadUrl("javascript:onLoginSafe("
								+ buildLoginJson(true, ssid, token) + ")");
					}
				}
			}

		} else {
			if (!TextUtils.isEmpty(UserInfoStore.getUserId())) {
				webView.loadUrl("javascript:onLogin(true,'"
						+ UserInfoStore.getUserId() + "')");
			}
		}
	}

	// Loads the user's profile for the ssid off the main thread, then stores the profile and the
	// session. onPostExecute sends Login.Action only when both steps succeeded; any exception is
	// logged and leaves the result false.
	private class SsidLoginTask extends AsyncTask<String, Void, Boolean> {
		protected Boolean doInBackground(String... params) {
			boolean ret = false;
			String ssid = params[0];
			String token = params[1];
			try {
				UserInfoStore.saveUserInfo(AppDataRepository.loadUserInfoByLogin(
						MyWebActivity.this, ssid));
				UserInfoStore.saveSession(ssid);
				ret = true;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return ret;
		}

		protected void onPostExecute(Boolean ret) {
			super.onPostExecute(ret);
			if (ret) {
				sendLoginBroadcast();
			}
		}
	}

	private void loginWithSsid(String ssid, String token) {
		if (!TextUtils.isEmpty(ssid)) {
			new SsidLoginTask().execute(ssid, token);
		}
	}

	// Adds a trailing semicolon when it is missing, then matches; empty cookies give an empty
	// string.
	private String extractLastUserId(String cookies) {
		if (!TextUtils.isEmpty(cookies)) {
			if (cookies.charAt(cookies.length() - 1) != ';') {
				cookies += ";";
			}
			return extractCookieValue(cookies, "last_userid");
		}
		return "";
	}

	private String extractSsid(String cookies) {
		if (!TextUtils.isEmpty(cookies)) {
			return extractCookieValue(cookies, "SSID");
		}
		return "";
	}

	private String extractSsidToken(String cookies) {
		if (!TextUtils.isEmpty(cookies)) {
			return extractCookieValue(cookies, "zol_ssid_token");
		}
		return "";
	}

	// The pattern has three groups: the start or a semicolon, the value, and a semicolon or the
	// end. groupCount() - 1 is therefore 2, the value. For "a=1; SSID=abc; b=2" and key SSID it
	// returns "abc"; if nothing matches it returns an empty string.
	private String extractCookieValue(String cookies, String key) {
		String c = "(^|;)\\s*" + key + "=([^;]*)(;|$)";
		Matcher m = Pattern.compile(c).matcher(cookies);
		if (m.find() || m.matches()) {
			return m.group(m.groupCount() - 1);
		}
		return "";
	}

	private String extractUserId(String cookies) {
		if (!TextUtils.isEmpty(cookies)) {
			return extractCookieValue(cookies, "zol_userid");
		}
		return "";
	}

	// Returns true only when the lower-cased host equals one of the two portal mobile hosts or is
	// a subdomain of one. The suffix checks include the leading dot, so a host that merely ends in
	// the same letters does not match.
	private boolean isPortalUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		if (TextUtils.isEmpty(host)) {
			return false;
		}
		host = host.toLowerCase(Locale.US);
		return host.equals("m.portal.example")
				|| host.endsWith(".m.portal.example")
				|| host.equals("wap.portal.example")
				|| host.endsWith(".wap.portal.example");
	}

	private boolean hasUserIdCookie(String cookies) {
		if (!TextUtils.isEmpty(cookies) && cookies.contains("zol_userid=")) {
			return true;
		}
		return false;
	}

	// All five login cookie names must appear in the cookie string.
	private boolean hasLoginCookies(String cookies) {
		if (!TextUtils.isEmpty(cookies) && cookies.contains("zol_userid=")
				&& cookies.contains("last_userid=")
				&& cookies.contains("zol_check=")
				&& cookies.contains("zol_sid=")
				&& cookies.contains("zol_cipher=")) {
			return true;
		}
		return false;
	}

	// Produces {"isSuccess":…,"ssid":…,"token":…} as text to embed in the onLoginSafe call. It
	// returns an empty string if JSONException is thrown.
	private String buildLoginJson(boolean ret, String ssid, String token) {
		JSONObject json;
		try {
			json = new JSONObject();

			json.put("isSuccess", ret);
			json.put("ssid", ssid);
			json.put("token", token);
			return json.toString();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return "";
	}

	// onDestroy calls this before clearCookies, so the portal cookies are still there to read. It
	// acts only when pageUrl is a portal address and a portal page was visited. With no app
	// session, a zol_userid cookie and a non-empty SSID cookie log the app in. With a session, a
	// full set of login cookies whose zol_userid differs from the stored id replaces the app login
	// through loginByCookie.
	private void syncLoginFromCookies() {
		if (TextUtils.isEmpty(pageUrl)) {
			return;
		}
		if (isPortalUrl(pageUrl)
				&& !TextUtils.isEmpty(lastSiteUrl)) {
			CookieManager cm = CookieManager.getInstance();
			if (cm.hasCookies()) {
				String curCookies = cm.getCookie(lastSiteUrl);
				if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
					if (hasUserIdCookie(curCookies)) {
						String ssid = extractSsid(curCookies);
						String token = extractSsidToken(curCookies);
						if (!TextUtils.isEmpty(ssid)) {
							loginWithSsid(ssid, token);
						}
					}
				} else {
					String ssid = extractSsid(curCookies);
					String token = extractSsidToken(curCookies);
					if (hasLoginCookies(curCookies)) {
						if (!TextUtils.isEmpty(ssid)) {
							String userId = extractUserId(curCookies);
							if (!TextUtils.isEmpty(userId)
									&& !UserInfoStore.getUserId()
											.equals(userId)) {
								loginByCookie(ssid, token);
							}
						}
					} else {
						if (!TextUtils.isEmpty(ssid)) {
							// 非登录态
						}
					}
				}
			}
		}
	}

	// Resets the personal page's stored comment and post counts when that page exists, then logs
	// out of the app and all share platforms.
	private void clearLoginState() {
		if (PersonalMainFragment2.currentInstance != null) {
			PersonalMainFragment2.currentInstance
					.getActivity()
					.getSharedPreferences("Settings", Context.MODE_PRIVATE)
					.edit().putString("commentCounts", "0")
					.putString("postCounts", "0").commit();
		}
		LoginHelper.logout();
		ShareHelper2.logoutAllPlatforms(this);
	}

	// Must run before findViews and configureWebView, which use comeFrom, maxTitleEms and pageUrl.
	// With no url it only shows a toast and returns, so pageUrl stays empty and none of the later
	// parameters are added.
	private void parseIntent() {
		super.setMobclickPath(true, TAG);
		application = MAppliction.getInstance();
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		Intent intent = getIntent();
		fromNotification = intent.getBooleanExtra("isFromNotification", false);
		String taskId = intent.getStringExtra(ZOLGTIntentService.pushTaskIdKey);
		String message_id = intent
				.getStringExtra(ZOLGTIntentService.pushMessageIdKey);
		// A push click is reported to the push service only when the screen was opened from a
		// notification that carried both a task id and a message id.
		if (fromNotification && StringUtils.isNotEmpty(taskId)
				&& StringUtils.isNotEmpty(message_id)) {
			PushManager.getInstance().sendFeedbackMessage(this, taskId,
					message_id,
					com.obtavel.android.MAppliction.payRequestCode);
		}// 统计消息点击数
		Bundle bundle = intent.getExtras();
		int textLength = bundle.getInt("textLength");
		boolean isavBoolean = bundle.getBoolean("isad");
		isAd = isavBoolean;
		pageUrl = bundle.getString("url");
		comeFrom = bundle.getString("comefrom");
		String icon = bundle.getString("pic_url");
		isAssemble = bundle.getBoolean("assemble", false);
		if (isAssemble) {
			shareUrl = bundle.getString("shareurl");// wap分装之后的固定的要分享的地址
		}
		// The click tracker address is requested on a separate thread, because network calls are
		// not allowed on the main thread.
		final String clickTracker = bundle.getString("clktracker");
		if (!TextUtils.isEmpty(clickTracker)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						NetConnect.getAndReport(clickTracker);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}

		if (TextUtils.isEmpty(pageUrl)) {
			Toast.makeText(this,
					getResources().getString(R.string.net_page_not_exist),
					Toast.LENGTH_LONG).show();
			return;
		}

		// Spaces are removed before shareUrl copies the address, so the share address and the
		// loaded address start from the same text.
		pageUrl = pageUrl.replace(" ", "");

		if (!isAssemble) {
			shareUrl = pageUrl;// 默认直接分享原链接
		}
		// Adds the app version as "vs=and" followed by the version code. The joiner depends on
		// whether a query exists: page.html becomes page.html?vs=and…, and page.html?a=1 becomes
		// page.html?a=1&vs=and….
		if (pageUrl.contains("?")) {
			pageUrl = pageUrl + "&vs=and" + DeviceInfo.getInstance().appVersionCode;
		} else {
			pageUrl = pageUrl + "?vs=and" + DeviceInfo.getInstance().appVersionCode;
		}

		// The version parameter was just added, so a query always exists here and "&" is the right
		// joiner. The ssid is "0" when no one is logged in. t is the clock in whole seconds, for
		// example 1234 for 1234567 ms. token is the MD5 of the ssid, a fixed string and t.
		if (isPortalUrl(pageUrl)) {
			// 移动站的地址统一追加ssid、checkToken、t、token
			String timestamp = String.valueOf(Calendar.getInstance()
					.getTimeInMillis() / 1000);
			String ssid = "0";
			if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
				ssid = UserInfoStore.getSsid();
			}
			String token = HashUtil.md5(ssid + "TOKEN_SALT_PLACEHOLDER" + timestamp);
			String checkToken = UserInfoStore.getLoginToken();
			pageUrl += "&ssid=" + ssid + "&checkToken=" + checkToken + "&t="
					+ timestamp + "&token=" + token;
		}
		if (icon != null) {
			shareIconUrl = icon;

		}
		if (textLength > 0) {
			maxTitleEms = textLength;
		}
	}

	// The order matters: the old login is cleared and ReLogin.Action is sent before the ssid login
	// starts; if that login succeeds, it sends Login.Action.
	private void loginByCookie(String ssid, String token) {
		clearLoginState();
		sendReLoginBroadcast();
		loginWithSsid(ssid, token);
	}

	// Calls the page's onShare with the load flag and the quoted session id. When no one is logged
	// in, the quoted text null is sent instead, for example onShare(false,'null').
	private void notifyJsShare() {
		String ssid = UserInfoStore.getSsid();
		if (TextUtils.isEmpty(ssid)) {
			ssid = "null";
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			webView.evaluateJavascript("javascript:onShare(" + loadSuccess
					+ ",'" + ssid + "');", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {
				}
			});
		} else {
			webView.loadUrl("javascript:onShare(" + loadSuccess + ",'" + ssid
					+ "')");
		}
	}

	private void sendLoginBroadcast() {
		Intent broadcast = new Intent("Login.Action");
		sendBroadcast(broadcast);
	}

	private void sendLogoutBroadcast() {
		clearLoginState();
		Intent broadcast = new Intent("Logout.Action");
		sendBroadcast(broadcast);
	}

	private void sendReLoginBroadcast() {
		Intent broadcast = new Intent("ReLogin.Action");
		sendBroadcast(broadcast);
	}

	private void bindClickListeners() {
		/** 绑定事件 ***/
		statusView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		functionButton.setOnClickListener(this);
	}

	// Relies on comeFrom from parseIntent. product_fitting and ScoreMall hide the share button,
	// and ScoreMall also changes the back image. Any other non-empty value keeps the layout's own
	// visibility.
	private void findViews() {
		/** 查找*/
		webView = findViewById(R.id.myweb);
		backButton = findViewById(R.id.back);
		titleView = findViewById(R.id.title);
		functionButton = findViewById(R.id.function);
		if (!TextUtils.isEmpty(comeFrom)) {
			if (comeFrom.equals("product_fitting")) {
				functionButton.setVisibility(View.INVISIBLE);
			} else if (comeFrom.equals("ScoreMall")) {
				functionButton.setVisibility(View.INVISIBLE);
				backButton
						.setBackgroundResource(R.drawable.myweb_back);
			}
		} else {
			functionButton.setVisibility(View.VISIBLE);
		}
		statusView = findViewById(R.id.progress);
		progressBar = findViewById(R.id.web_view_progress_bar);
		titleView.setMaxEms(maxTitleEms);

	}

	// Accepts cookies, removes session cookies, then syncs. CookieSyncManager.createInstance must
	// be called before its getInstance can be used.
	private void initCookies() {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
		CookieSyncManager.getInstance().sync();
	}

	// Depends on shareCurrentPage having just built shareConstructor. After any share result, the
	// page's onShare is called first and then the result is shown.
	private void showShareDialog() {
		if (shareConstructor == null) {
			return;
		}
		// 启动分享功能
		ShareLauncher.create(this).setShareConfig(shareConstructor)
				.setShareListener(new ShareListener<ShareType, ShareResult>() {

					@Override
					public void share(ShareResult shareResult) {
						notifyJsShare();
						if (MyWebActivity.this != null) {
							ShareResultNotifier.showShareResult(shareResult);
						}
					}

					@Override
					public void start(ShareType type) {
					}
				}).shareNormal();
	}

	private void openTel(String telNo) {
		DialUtils.callPhone(this, telNo);
	}

	// CookieManager is shared by all of the app's WebViews, so this removes every cookie, not only
	// this page's. onDestroy calls it after syncLoginFromCookies has read them.
	private void clearCookies() {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();
	}

	final class JsShareInterface {
		JsShareInterface() {
		}

		/**
		 * Called from the page's script on a background thread, and it only sets fields. The
		 * description and icon are URL-decoded as UTF-8 and kept only when not empty. The icon is
		 * read only when a description key exists, and bad JSON is ignored.
		 */
		@JavascriptInterface
		public void showDescription(String jsonObjectStr) {
			if (!TextUtils.isEmpty(jsonObjectStr)) {
				try {
					JSONObject jsonObject = new JSONObject(jsonObjectStr);
					if (jsonObject.has("description")) {
						String description = jsonObject
								.optString("description");
						if (!TextUtils.isEmpty(description)) {
							try {
								shareDescription = URLDecoder.decode(
										description, "utf-8");
							} catch (UnsupportedEncodingException e) {
							}
						}
						String iconUrl = jsonObject.optString("icon");
						if (!TextUtils.isEmpty(iconUrl)) {
							try {
								shareIconUrl = URLDecoder
										.decode(iconUrl, "utf-8");
							} catch (UnsupportedEncodingException e) {
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}
	}

	// Page scripts call these methods off the main thread, so each one posts its work to the main
	// thread through runOnUiThread.
	class JsBridge {
		@JavascriptInterface
		public void closeCurrentWebview() {
			runOnUiThread(new Runnable() {
				public void run() {
					MyWebActivity.this.finish();
				}
			});
		}

		@JavascriptInterface
		public void reloading() {
			runOnUiThread(new Runnable() {
				public void run() {
					// Reloads the launch address, not the page currently shown.
					webView.loadUrl(pageUrl);
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The page is notified only for the login request, and only if the user did log in. Every
		// result is also passed to UMShareAPI.
		if (requestCode == requestCodeLogin && LoginHelper.isLoggedIn()) {
			notifyLoginResult();
		}
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back:
			// On ScoreMall pages, the back button moves back in the page history with caching off.
			// It closes the screen when there is no history or when the header shows the mall's
			// home title. Other pages close, and an ad page first opens the main screen.
			if (!TextUtils.isEmpty(comeFrom) && comeFrom.equals("ScoreMall")) {
				if (webView.canGoBack()) {
					webView.goBack();
					webView.getSettings().setCacheMode(
							WebSettings.LOAD_NO_CACHE);
					String headerTitle = titleView.getText().toString();
					if (StringUtils.isNotBlank(headerTitle)
							&& headerTitle.equals("金豆商城")) {
						finish();
					}
				} else {
					finish();
				}
			} else {
				if (isAd) {
					startActivity(new Intent(MyWebActivity.this,
							MainActivity.class));
				}
				finish();
			}
			break;
		case R.id.function:
			// The share model is rebuilt from the current page, and the dialog opens only while
			// the activity is not finishing.
			shareCurrentPage();
			if (!MyWebActivity.this.isFinishing()) {
				showShareDialog();
			}
			break;
		case R.id.progress:
			// Tapping the error view reloads the launch address and clears the failure flag.
			loadSuccess = true;
			webView.loadUrl(pageUrl);

			break;

		default:
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ThemeHelper.applyNightMode(this);
		setContentView(R.layout.mywebviews);
		// The order matters: parseIntent sets the fields that initViews reads, and
		// bindClickListeners needs the views that initViews finds.
		parseIntent();
		initViews();
		bindClickListeners();
	}

	@Override
	protected void onDestroy() {
		// Reads the login cookies before clearCookies removes them. Then the WebView is taken out
		// of the window and destroyed, and any exception there is ignored.
		syncLoginFromCookies();
		clearCookies();
		try {
			((ViewGroup) getWindow().getDecorView()).removeView(webView);
			webView.destroy();
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	@Override
	public void finish() {
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		super.finish();
	}

	/** 处理返回键与菜单键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back always consumes the key. It moves back in the page history when possible, turning
		// off the cache on ScoreMall pages and closing on the mall's home title. Otherwise it
		// closes the screen; an ad page first opens the main screen, passing on whether this page
		// came from a notification. The menu key rebuilds and shows the share dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (webView.canGoBack()) {

				webView.goBack();
				if (!TextUtils.isEmpty(comeFrom) && comeFrom.equals("ScoreMall")) {
					webView.getSettings().setCacheMode(
							WebSettings.LOAD_NO_CACHE);
				}
				String headerTitle = titleView.getText().toString();
				if (StringUtils.isNotBlank(headerTitle)
						&& headerTitle.equals("金豆商城")) {
					finish();
				}

			} else {
				if (isAd) {
					Intent intent = new Intent(MyWebActivity.this,
							MainActivity.class);
					intent.putExtra("isFromNotification", fromNotification);
					startActivity(intent);
				}
				MyWebActivity.this.finish();
			}

			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_MENU && !isFinishing()) {
			shareCurrentPage();
			showShareDialog();
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses and resumes the WebView together with the activity, so the page is paused while
		// the screen is not in front.
		webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	class ApkDownloadTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String apkPath = params[0];
			downloadApk(apkPath);
			return null;
		}
	}

	// Writes the response body to a fixed file in an update folder on external storage, creating
	// the folder if needed, in 256-byte reads. A response code of 400 or above writes nothing. The
	// File is returned in every case, including a malformed address or a failed download, so its
	// presence does not mean the download succeeded.
	protected File downloadApk(String apkPath) {

		File file = new File("/sdcard/update");
		if (!file.exists()) {
			file.mkdir();
		}
		File apkfile = new File("/sdcard/update/updata.apk");
		URL url = null;
		try {
			url = new URL(apkPath);
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
			return apkfile;
		}
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			is = conn.getInputStream();
			fos = new FileOutputStream(apkfile);
			byte[] tmp = new byte[256];
			conn.connect();
			int len;
			if (conn.getResponseCode() < 400) {
				while (is != null && (len = is.read(tmp)) > 0) {
					fos.write(tmp, 0, len);
				}
			} else {
				Toast.makeText(this, "连接超时", Toast.LENGTH_SHORT).show();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return apkfile;
	}

	/**
	 * Opens url in this screen. An Activity context keeps the new screen in its task; any other
	 * context starts a new task.
	 */
	public static void start(Context context, String url) {
		Intent intent = new Intent(context, MyWebActivity.class);
		intent.putExtra("url", url);
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Opens an ad's page, keeping the ad id for the click report.
	 */
	public static void start(Context context, String url, String adId) {
		Intent intent = new Intent(context, MyWebActivity.class);
		intent.putExtra("url", url);
		// isad makes both the back button and the back key open the main screen before this screen
		// closes.
		intent.putExtra("isad", true);
		intent.putExtra("AdsID", adId);
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	// launch, open, openUrl and startWebPage all do the same as start(context, url).
	public static void launch(Context context, String url) {
		start(context, url);
	}

	public static void open(Context context, String url) {
		start(context, url);
	}

	public static void openUrl(Context context, String url) {
		start(context, url);
	}

	public static void startWebPage(Context context, String url) {
		start(context, url);
	}

	/**
	 * Opens url and hands on where the user came from (the "zolFromEvent" extra).
	 */
	public static void startWebPageWithEvent(Context context, String url, com.obtavel.android.statistics.ZOLFromEvent fromEvent) {
		Intent intent = new Intent(context, MyWebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("zolFromEvent", fromEvent);
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
