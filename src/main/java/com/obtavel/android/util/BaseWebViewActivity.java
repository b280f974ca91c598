/*
 * Hosts a web page in a WebView and runs a two-way bridge between the page's script and the app.
 * It inflates a layout holding the web view and a status overlay, then sets the user agent and web
 * settings, and routes each navigation through shouldOverrideUrlLoading. There, bridge-scheme
 * links are parsed as JSON commands for login checks, share setup, stats, exit callbacks, gestures
 * and closing, while other links pass through WebViewShouldUtil and the subclass hooks. Replies
 * reach the page through runJavascript, which calls XB.exec for callbacks and XB.emit for events.
 * onCreate only builds the views, and initListeners and loadStartUrl are left for subclasses to
 * call.
 */
package com.obtavel.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.api.ShareApi;
import com.obtavel.android.checkprice.ui.compare.ProductCompareActivity;
import com.obtavel.android.manager.AppInfoManager;
import com.obtavel.android.manager.NetworkManager;
import com.obtavel.android.manager.ShareConfigManager;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.personal.ui.Login;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.side.location.manager.LocationHelper;
import com.obtavel.android.side.model.LocationInfo;
import com.obtavel.android.statistics.StatisticsConfig;
import com.obtavel.android.statistics.StatisticsUtil;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.share.SharePlatformUtil;
import com.obtavel.android.ui.pictour.ImageSaveUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.NestedScrollWebView;
import com.obtavel.android.widget.webclient.BridgeWebViewClient;
import com.obtavel.android.widget.webclient.FileChooserChromeClient;
import lib.permission.core.PermissionCallback;
import com.obtavel.permissions.util.PermissionHelper;

import java.io.File;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * webviewActivity的基类
 */
public abstract class BaseWebViewActivity extends ZHActivity implements
		JsCallbackHandler, JsCallbackArgsHandler {
	/**
	 * Created lazily, on the first navigation that matches no bridge prefix and is not an Alipay
	 * link.
	 */
	private WebViewShouldUtil shouldUtil;

	/**
	 * 上传文件请求码、选择音频
	 */
	private static final int fileChooserRequestCode = 10;
	/**
	 * These request codes, and the login codes 1 and loginRequestCode, are told apart in
	 * onActivityResult, so they must stay distinct.
	 */
	private static final int audioRequestCode = 11;
	/**
	 * 在上传文件 时的回调
	 */
	private ValueCallback<Uri> uploadMessage;// API 21以下
	/**
	 * onActivityResult checks uploadMessageArray before uploadMessage. Each callback is nulled
	 * once it has been answered, so a later chooser can set it again.
	 */
	private ValueCallback<Uri[]> uploadMessageArray;// API 21時调用
	/**
	 * 上传文件时，调用系统相机的存储uri
	 */
	private Uri cameraImageUri;
	/**
	 * 防止获取权限的过程中多次点击，导致重复生成选择框
	 */
	private long lastPermissionTime;
	/**
	 * 展示webview内容的view，即布局文件中后的layout
	 */
	private View contentView;
	/**
	 * webview本身
	 */
	private NestedScrollWebView webView;
	/**
	 * 默认的网络状态View
	 */
	private DataStatusView statusView;
	/**
	 * 权限帮助
	 */
	PermissionHelper permissionHelper;
	/**
	 * 默认的模式
	 */
	public final int defaultMode = 1;

	/**
	 * 分享用的图标地址
	 */
	private String shareIconUrl = "http://icon.img.example/m/images/client-share-default.png";

	/**
	 * Starts at 1000 and is replaced by startLoginForResult. onActivityResult treats both this
	 * value and the fixed code 1 as a return from login.
	 */
	private int loginRequestCode = 1000;

	/**
	 * Built while the activity is constructed, and used to post the Alipay result back to that
	 * thread, because WebView calls must run on its UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * The largest vertical scroll offset seen so far, in pixels. It feeds getCurrentPage and the
	 * scroll_height stat.
	 */
	private int maxScrollY;

	/**
	 * Cleared by onErrorHook and set again when the error overlay is tapped. onPageFinished uses
	 * it to choose between hiding the overlay and showing the error state.
	 */
	private boolean loadSuccess = true;

	/**
	 * Set to false in onPageStarted and to true after a successful onPageFinished. While it is
	 * true, progress callbacks keep the overlay hidden.
	 */
	private boolean pageLoaded;

	/**
	 * Cached on the first call to getCurrentPage, so later changes to the view's height are not
	 * picked up.
	 */
	private int pageHeight = 0;

	/**
	 * The last URL handed to the WebView, either by loadStartUrl or by a navigation that reaches
	 * super.shouldOverrideUrlLoading. prepareShareModel reads it.
	 */
	public String currentUrl;
	private String pageTitle;

	/**
	 * When false, the next onPause skips webView.onPause and the pageHide event. onPause then sets
	 * it back to true, so setPageShown(false) affects only one pause.
	 */
	private boolean pageShown = true;

	/**
	 * Either built locally by prepareShareModel or supplied by the page through the xshare/set
	 * command.
	 */
	public ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor;
	/**
	 * True only for a locally built model. The next prepareShareModel discards such a model and
	 * rebuilds it from the current title and URL, but keeps a page-supplied model, whose flag is
	 * false.
	 */
	private boolean shareModelBuilt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before anything that touches webView or statusView, because those fields are
		// null until initViews assigns them.
		initViews();
		// Registers this activity in the application's list of activities.
		MAppliction.getInstance().addActivity(this);
	}

	/**
	 * Must be called after initViews, since it attaches listeners to statusView and webView.
	 */
	public void initListeners() {
		statusView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (statusView.getVisibility() == View.VISIBLE) {
					// A tap while the overlay is already loading is ignored, so repeated taps do
					// not start repeated reloads.
					if (statusView.getCurrentStatus() == DataStatusView.Status.LOADING) {
						return;
					}
					// Reset before reloading, so the next onPageFinished hides the overlay unless
					// another error arrives first.
					loadSuccess = true;
					statusView.setStatus(DataStatusView.Status.LOADING);
					statusView.setVisibility(View.VISIBLE);
					webView.loadUrl(getStartUrl());
				}
			}
		});

		webView.setOnScrollChangedCallback(new NestedScrollWebView.OnScrollChangedCallback() {

			@Override
			public void onScroll(int l, int t) {
				// Only the maximum is kept, so scrolling back up does not lower the page count.
				if (t > maxScrollY) {
					maxScrollY = t;
				}
				onScrollChanged(l, t);
			}
		});
	}

	/**
	 * Counts pages as whole view heights scrolled past, plus one. With a 1000 px view and
	 * maxScrollY of 2500, it returns 2500/1000+1 = 3. If the height is 0, the division throws
	 * ArithmeticException, the catch swallows it, and the result stays 1.
	 */
	public int getCurrentPage() {
		int height = 1;
		try {
			if (pageHeight == 0) {
				pageHeight = webView.getHeight();
			}
			height = maxScrollY / pageHeight + 1;
		} catch (Exception e) {
		}
		return height;
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The page script gets pageHide here and pageShow in onResume.
		if (pageShown) {
			webView.onPause();
			emitEvent("pageHide", null);
		}
		pageShown = true;
		// Both the exit callback and the back event are sent on every pause, not only when the
		// activity is finishing.
		notifyExitCallback();
		reportBackEvent();
	}

	/**
	 * Runs the page function registered by the webviewExit command. From API 19 the script's
	 * return value is read back: if it holds statData, a computed scroll_height is added under
	 * extend and the result is sent as a web stat. Below API 19 the script runs through loadUrl
	 * and no stat is sent.
	 */
	protected void notifyExitCallback() {
		if (!TextUtils.isEmpty(exitCallback)) {
			final String ms = "javascript:XB.exec('" + exitCallback + "')";
			if (Build.VERSION.SDK_INT > 18) {
				webView.evaluateJavascript(ms, new ValueCallback<String>() {
					public void onReceiveValue(String value) {
						handleResult(value);
					}

					public void handleResult(String value) {
						try {
							// The DensityUtil instance is built with the application context
							// before the static density is read.
							new DensityUtil(MAppliction.getInstance());
							float density = DensityUtil.getDensity();
							if (StatisticsConfig.screenWidth == 0) {
								StatisticsUtil.initScreenInfo();
							}
							// Falls back to a density of 2.75 when no positive value is available.
							if (density <= 0) {
								density = 2.75f;
							}
							// scroll_height in dp is screen height, minus a 93 dp bar, plus the
							// deepest scroll, each rounded up. With density 2.75, a 2200 px screen
							// and maxScrollY of 550, the screen gives 800 and the scroll gives
							// 200, so the result is about 906 after the bar is subtracted.
							int min = (int) Math.ceil(StatisticsConfig.screenHeight
									/ density)
									- (int) Math.ceil(DensityUtil.dp2px(93.0F)
											/ density)
									+ (int) Math.ceil(maxScrollY / density);

							// evaluateJavascript returns the result JSON-encoded. If the script
							// returned a string, nextValue unwraps the quotes to its inner text.
							// If it returned an object, String.valueOf turns the parsed object
							// back into text. Either way the next line can parse it as an object.
							value = String.valueOf(new JSONTokener(value).nextValue());
							JSONObject params = new JSONObject(value);
							if (params.has("statData")) {
								JSONObject statData = params
										.optJSONObject("statData");
								JSONObject extend = null;
								try {
									if (statData.has("extend")) {
										extend = statData.optJSONObject("extend");
										extend.put("scroll_height", min);
									} else {
										extend = new JSONObject();
										extend.put("scroll_height", min);
									}
									statData.put("extend", extend);
								} catch (JSONException e) {
								}
								// opemTime comes from the parent activity, and the page count
								// comes from getCurrentPage.
								StatisticsUtil.sendWebStat(statData.toString(), opemTime, getCurrentPage());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} else {
				webView.loadUrl(ms);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// pageShow is emitted on every resume, including the first one.
		webView.onResume();
		emitEvent("pageShow", null);
	}

	/**
	 * 所有实例化操作
	 */
	protected void initViews() {
		// Inflated without a parent. This class never attaches it, so subclasses must place it
		// themselves through getContentView.
		contentView = (LayoutInflater.from(this).inflate(R.layout.web_view_layout, null, false));
		webView = (NestedScrollWebView) contentView.findViewById(R.id.web_view);
		statusView = contentView.findViewById(R.id.progress);

		// The user agent is set before any page loads, so every request carries the app fields.
		setUserAgent();
		initWebSettings();

		// The overlay starts in the loading state until the first page finishes.
		statusView.setStatus(DataStatusView.Status.LOADING);
		statusView.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置webviewsetting
	 */
	protected void initWebSettings() {
		WebSettings settings = webView.getSettings();
		// JavaScript must be enabled, because the whole bridge calls page functions and reads
		// their results.
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		if (Build.VERSION.SDK_INT >= 21) {
			// Mixed content mode exists only from API 21.
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// Runs after the defaults above, so a subclass's configureSettings can override any of
		// them.
		configureSettings(settings);

		WebFileChooserUtil.configureWebView(webView);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebChromeClient(new WebChromeClient() {
			/**
			 * API 21以下的文件选择回调
			 */
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				uploadMessage = uploadMsg;
				openFileChooser2("");
			}

			public void openFileChooser(
					ValueCallback<Uri> uploadMsg,
					String acceptType) {
				uploadMessage = uploadMsg;
				openFileChooser2(acceptType);
				
			}

			@Override
			@RequiresApi(api = 21)
			public boolean onShowFileChooser(WebView webView,
					ValueCallback<Uri[]> filePathCallback,
					WebChromeClient.FileChooserParams fileChooserParams) {
				// Returning true below claims the request, so this callback must later receive a
				// value, or the page's file input gets no answer.
				uploadMessageArray = filePathCallback;
				String[] types = fileChooserParams.getAcceptTypes();
				String accept0 = "";
				if (types != null && types.length > 0 && types[0] != null) {
					accept0 = types[0];
				}
				openFileChooser2(accept0);
				return true;
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType, String capture) {
				uploadMessage = uploadMsg;
				openFileChooser2(acceptType);
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				FileChooserChromeClient.askForLocation(BaseWebViewActivity.this, origin, callback);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// && binds tighter than ||, so the overlay hides when progress reaches 100, or
				// when a NewsDetailActivity reaches 50, or once pageLoaded is set. Otherwise it is
				// shown again.
				if (newProgress == 100
						|| (BaseWebViewActivity.this instanceof NewsDetailActivity)
						&& newProgress >= 50 || pageLoaded) {
					statusView.setVisibility(View.GONE);
				} else {
					// The overlay is re-shown only from GONE, so an INVISIBLE overlay stays as it
					// is.
					if (statusView.getVisibility() == View.GONE) {
						statusView.setVisibility(View.VISIBLE);
					}
				}
				onProgressHook(view, newProgress);
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				setPageTitle(title);
				super.onReceivedTitle(view, title);
			}

			/**
			 * 记录网页图标，作为分享图标
			 */
			@Override
			public void onReceivedTouchIconUrl(WebView view, String url,
					boolean precomposed) {
				// The page's touch icon replaces the default share icon.
				shareIconUrl = url;
				super.onReceivedTouchIconUrl(view, url, precomposed);
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, String url) {
				// If decoding throws, decodeStr stays "". No prefix then matches, and the empty
				// string is passed on to shouldUtil and the hooks.
				String decodeStr = "";
				try {
					// A lone % not followed by two hex digits becomes %25, so the decoder does not
					// throw on it, and + becomes %2B, so it survives as a plus rather than a
					// space. For example, a%zz+b is escaped to a%25zz%2Bb and decodes back to
					// a%zz+b.
					decodeStr = URLDecoder.decode(url.replaceAll(
							"%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+",
							"%2B"));
				} catch (Exception e) {
				}

				// The order matters: xshare/set and xshare/update have to be tested before the
				// shorter xshare prefix, or they would trigger a plain share.
				if (decodeStr.startsWith("zolxb://checkLogin")) {
					handleCheckLogin(decodeStr);
				} else if (decodeStr.startsWith("zolxb://login")) {
					startLogin();
				} else if (decodeStr.startsWith("zolxb://xshare/set")) {
					handleShareSet(decodeStr);
				} else if (decodeStr.startsWith("zolxb://xshare/update")) {
					handleShareUpdate(decodeStr);
				} else if (decodeStr.startsWith("zolxb://xshare")) {
					doShare();
				} else if (decodeStr.startsWith("zolxb://stat/send")) {
					handleStatSend(decodeStr);
				} else if (decodeStr.startsWith("zolxb://webviewExit")) {
					handleWebviewExit(decodeStr);
				} else if (decodeStr.startsWith("zolxb://setGestureConflictArea?")) {
					WebGestureUtil.setGestureConflictArea(webView, decodeStr);
				} else if (decodeStr.startsWith("zolxb://touchIntercept?")) {
					WebGestureUtil.setTouchIntercept(webView, decodeStr);
				} else if (decodeStr.startsWith("zolxb://error/isArticleDel?")) {
					handleArticleDel(decodeStr);
				} else if (decodeStr.startsWith("zolxb://closeWebview")) {
					// superFinish comes from the parent activity. A failure in the close animation
					// is ignored.
					superFinish();
					try {
						overridePendingTransition(R.anim.webview_close_fade_in_short, R.anim.webview_close_fade_out_short);
					} catch (Exception e) {
					}
				} else if (decodeStr.startsWith("https://mclient.alipay.com")) {
					final PayTask payTask = new PayTask(BaseWebViewActivity.this);
					String orderInfo = payTask.fetchOrderInfoFromH5PayUrl(decodeStr);
					if (!TextUtils.isEmpty(orderInfo)) {
						final String info = orderInfo;
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								// Runs on the worker thread. Any non-empty string taken from the
								// result is posted to the main thread through handler before the
								// view loads it.
								final com.alipay.sdk.h.a_2 payResult = payTask.h5Pay(info, true);
								if (!TextUtils.isEmpty(payResult.a())) {
									handler.post(new Runnable() {
										
										@Override
										public void run() {
											view.loadUrl(payResult.a());
										}
									});
								} 
							}
						}).start();
					}else{
						view.loadUrl(decodeStr);
					}
				} else {
					if (shouldUtil == null) {
						shouldUtil = new WebViewShouldUtil(
								BaseWebViewActivity.this,
								webView, BaseWebViewActivity.this);
					}

					// WebViewShouldUtil decides first. The subclass hook can then claim the URL,
					// but it cannot release one already claimed, because isHandle is still checked
					// on its own below.
					boolean isHandle = shouldUtil.shouldOverrideUrl(decodeStr);
					if (shouldOverrideCustom(webView, decodeStr, null, isHandle)) {
						return true;
					}
					if (isHandle == true) {
						return true;
					}
					
					// The last chance for a subclass to consume the URL before the WebView loads
					// it.
					if (handleCustomUrl(webView, decodeStr, null)) {
						return true;
					}
					// Only URLs that the WebView will actually load update currentUrl.
					currentUrl = decodeStr;
					// The base call returns false, so the WebView loads the URL itself.
					return super.shouldOverrideUrlLoading(view, decodeStr);
				}

				// Every bridge branch, and the Alipay branch, consumes the URL so the WebView
				// never navigates to it.
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Cleared so that progress callbacks can show the overlay again for the new page.
				pageLoaded = false;
				onPageStartedHook(webView, url, favicon);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (loadSuccess) {
					statusView.setVisibility(View.GONE);
					pageLoaded = true;
				}else{
					statusView.setStatus(DataStatusView.Status.ERROR);
					statusView.setVisibility(View.VISIBLE);
				}
				onPageFinishedHook(view, url);
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// The default hook marks the load as failed and loads about:blank. Its
				// onPageFinished then sees loadSuccess as false and shows the error overlay.
				onErrorHook(view, errorCode, description, failingUrl);
			}
		});
		setupLongClickListener();
		setupDownloadListener();
	}

	/**
	 * The name of a page function, stored by handleWebviewExit and run by notifyExitCallback on
	 * each pause. An empty value means nothing is run.
	 */
	String exitCallback;

	/**
	 * Expects the prefix to be followed by JSON holding a non-empty callback. If the ?json= part
	 * is missing, the whole URL is parsed as JSON, parsing throws, and the command is dropped
	 * silently. The reply uses buildLoginJson, in the same shape as the login event.
	 */
	private void handleCheckLogin(String decodeStr)
	{
		try
		{
			String s = decodeStr.replace("zolxb://checkLogin?json=", "");
			if (TextUtils.isEmpty(s))
			{
				return;
			}

			JSONObject obj = new JSONObject(s);
			if (!obj.has("callback"))
			{
				return;
			}

			String callback = obj.optString("callback");
			if (TextUtils.isEmpty(callback))
			{
				return;
			}
			// A page of another site is answered as logged out.
			String loginInfo = buildLoginJson(BridgeWebViewClient.isOwnSite(webView.getUrl())
					&& !TextUtils.isEmpty(UserManager.getSsid()) && !TextUtils.isEmpty(UserManager.getToken()), UserManager.getSsid(), UserManager.getToken());
			execCallback(callback, loginInfo);
		} catch (Exception e)
		{
		}
	}

	/**
	 * 设置webview的下载监听
	 */
	private void setupDownloadListener() {
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(final String url,
					String userAgent,
					String contentDisposition,
					String mimetype,
					long contentLength) {
				// For .apk links, the encoded URL is first checked with a server. If status is
				// true, DownloadUtil fetches the APK. Otherwise, and also when the request fails,
				// the same fallback is used as for other links.
				if (url.endsWith(".apk")) {
					NetContent.get(String.format(
							"http://lib.wap.app.example/ipj/apk/?v=1.0&apkUrl=%s",
							Uri.encode(url)), new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							if (!TextUtils.isEmpty(response)) {
								try {
									JSONObject object = new JSONObject(
											response);
									boolean status = object
											.getBoolean("status");
									if (status) {
										DownloadUtil.downloadApk(
												BaseWebViewActivity.this,
												url);
									} else {
										// When AppInfoManager.googlePlayFlag is "1", only a toast
										// is shown. Otherwise the URL is handed to the system with
										// ACTION_VIEW.
										if (!TextUtils
												.isEmpty(AppInfoManager.googlePlayFlag)
												&& AppInfoManager.googlePlayFlag
														.equals("1")) {
											Toast.makeText(
													BaseWebViewActivity.this,
													"请前往google play进行下载",
													Toast.LENGTH_SHORT)
													.show();
										} else {
											Uri uri = Uri.parse(
													url);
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
						public void onErrorResponse(
								VolleyError error) {
							if (!TextUtils
									.isEmpty(AppInfoManager.googlePlayFlag)
									&& AppInfoManager.googlePlayFlag.equals("1")) {
								Toast.makeText(
										BaseWebViewActivity.this,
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
					});
				} else {
					if (!TextUtils
							.isEmpty(AppInfoManager.googlePlayFlag)
							&& AppInfoManager.googlePlayFlag.equals("1")) {
						Toast.makeText(
								BaseWebViewActivity.this,
								"请前往google play进行下载",
								Toast.LENGTH_SHORT)
								.show();
					} else {
						Uri uri = Uri.parse(url);
						Intent intent = new Intent(
								Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
				}
			}
		});
	}

	private void setupLongClickListener() {
		// Only an image hit opens the save dialog. Returning true on every long press consumes the
		// event, so the WebView's own long-press handling never runs.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				final WebView.HitTestResult result = webView
						.getHitTestResult();
				if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							BaseWebViewActivity.this);
					builder.setTitle("提示");
					builder.setMessage("保存图片到本地");
					builder.setPositiveButton(
							"确认",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
									// For an IMAGE_TYPE hit, getExtra holds the image URL.
									String imageUrl = result
											.getExtra();
									saveImage(imageUrl);
								}
							});
					builder.setNegativeButton(
							"取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
								}
							});
					builder.create().show();
				}
				return true;
			}
		});
	}

	/**
	 * 保存图片
	 * @param imageUrl 网络图片地址
	 */
	private void saveImage(final String imageUrl) {
		// A new helper replaces the field on every call, and onDestroy releases only the one
		// stored last.
		permissionHelper = new PermissionHelper(this);
		try {
			permissionHelper.setPermissionCallback(new PermissionCallback() {
				@Override
				public void onGranted(
						String permission) {
					// A second grant within 1000 ms of the previous one is ignored, so a single
					// save produces one download.
					if (System.currentTimeMillis() - lastPermissionTime < 1000) {
						return;
					}
					lastPermissionTime = System
							.currentTimeMillis();
					ImageSaveUtil.saveImage(
							imageUrl,
							BaseWebViewActivity.this);
					permissionHelper.release();
				}

				@Override
				public void onDenied(
						String permission) {
				}
			});
			permissionHelper.requestStoragePermission();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the fixed code 1, which onActivityResult always treats as a login return.
	 */
	public void startLogin() {
		startActivityForResult(new Intent(BaseWebViewActivity.this,
				Login.class), 1);
	}

	/**
	 * Stores the code first, so onActivityResult can recognise the result when it returns.
	 */
	public void startLoginForResult(int requestCode) {
		loginRequestCode = requestCode;
		startActivityForResult(
				new Intent(BaseWebViewActivity.this, Login.class),
				loginRequestCode);
	}

	public void loadStartUrl() {
		final String url = getStartUrl();
		// currentUrl is set to the start URL here because a direct loadUrl does not pass through
		// shouldOverrideUrlLoading.
		webView.loadUrl(url);
		currentUrl = url;
	}

	/**
	 * Hook that runs after the default settings are applied. The base version does nothing.
	 */
	public void configureSettings(WebSettings settings) {
	}

	private void openFileChooser2(final String acceptType) {

		try {
			permissionHelper = new PermissionHelper(this);
			permissionHelper.setPermissionCallback(new PermissionCallback() {
				@Override
				public void onGranted(String permission) {
					if (android.Manifest.permission.CAMERA.equals(permission)) {
						permissionHelper.requestStoragePermission();
					} else if (android.Manifest.permission.READ_EXTERNAL_STORAGE
							.equals(permission)
							|| android.Manifest.permission.WRITE_EXTERNAL_STORAGE
									.equals(permission)) {
						// READ and WRITE storage grants both land in this branch. The 1000 ms
						// window lets only the first of them open a chooser.
						if (System.currentTimeMillis() - lastPermissionTime < 1000) {
							return;
						}
						lastPermissionTime = System.currentTimeMillis();
						if (!TextUtils.isEmpty(acceptType)
								&& acceptType.equals("video/*")) {
							permissionHelper.openVideoChooser();
						} else {
							// The returned URI is kept so onActivityResult can fall back to it
							// when the chooser's result carries no data.
							cameraImageUri = WebFileChooserUtil.openImageChooser(BaseWebViewActivity.this, fileChooserRequestCode);
						}
					} else if (android.Manifest.permission.RECORD_AUDIO
							.equals(permission)) {
						WebFileChooserUtil.openAudioRecorder(BaseWebViewActivity.this, audioRequestCode);
					}
				}

				@Override
				public void onDenied(String permission) {
					if (uploadMessageArray != null) {
						uploadMessageArray.onReceiveValue(null);
						uploadMessageArray = null;
					} else if (uploadMessage != null) {
						uploadMessage.onReceiveValue(null);
						uploadMessage = null;
					}
				}
			});
			permissionHelper.requestCameraPermission();
		} catch (Exception e) {
		}

	}

	@Override
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After login, the page gets a login event with the new state, and then the subclass hook
		// runs.
		if (requestCode == 1 || requestCode == loginRequestCode) {
			notifyLoginState();
			onActivityResultExtra(requestCode, resultCode, data);
			return;
		} else if (requestCode == fileChooserRequestCode) {
			// Nothing is pending, for example after a denial has already answered the callback, so
			// the result is dropped.
			if (uploadMessage == null && uploadMessageArray == null)
				return;

			Uri result = null;
			if (data != null && resultCode == RESULT_OK) {
				result = data.getData();
			}

			// On the array callback path, WebFileChooserUtil builds the answer from the camera
			// URI, the result code and the returned data.
			if (uploadMessageArray != null) {
				if (requestCode == fileChooserRequestCode) {
					if (uploadMessageArray != null) {
						WebFileChooserUtil
								.onFileChooserResult(
										cameraImageUri,
										uploadMessageArray,
										resultCode,
										data);
					}
				}
				return;
			}

			// The picked content URI is resolved to a file path and sent as a file URI. With no
			// data, cameraImageUri is sent instead.
			if (uploadMessage != null) {
				if (result != null) {
					String dataUrl = WebFileChooserUtil.getPathFromUri(getApplicationContext(), result);
					Uri resultUri = Uri.fromFile(new File(dataUrl));
					uploadMessage.onReceiveValue(resultUri);
				} else {
					uploadMessage.onReceiveValue(cameraImageUri);
				}

				uploadMessage = null;
				return;
			}

		} else if (requestCode == audioRequestCode) {
			if (uploadMessage == null && uploadMessageArray == null)
				return;

			Uri result = null;
			if (data != null && resultCode == RESULT_OK) {
				result = data.getData();
			}

			if (uploadMessageArray != null) {
				// On RESULT_OK the array holds the returned URI, which is null when the intent
				// carried no data. Cancelling sends an empty array. The single-URI path sends
				// Uri.EMPTY instead.
				if (resultCode == RESULT_OK) {
					uploadMessageArray
							.onReceiveValue(new Uri[] { result });

					uploadMessageArray = null;
				} else {
					uploadMessageArray.onReceiveValue(new Uri[] {});
					uploadMessageArray = null;
				}

				return;
			}

			if (uploadMessage != null) {
				if (resultCode == RESULT_OK) {
					uploadMessage.onReceiveValue(result);
					uploadMessage = null;
				} else {
					uploadMessage.onReceiveValue(Uri.EMPTY);
					uploadMessage = null;
				}

				return;
			}
		}
	}

	/**
	 * 触发WebActivityResult
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResultExtra(int requestCode, int resultCode,
			Intent data) {
	}

	/**
	 * 判断是否拦截该url
	 * 
	 * @param view
	 * @param url
	 * @param intent
	 * @param isHandle
	 * @return
	 */
	public boolean shouldOverrideCustom(WebView view, String url, Intent intent,
			boolean isHandle) {
		// By default this returns whatever WebViewShouldUtil decided.
		return isHandle;
	}


	/**
	 * 处理自定义特殊url,或特殊intent
	 * @param view
	 * @param url
	 * @param data
	 * @return
	 */
	public boolean handleCustomUrl(WebView view, String url,
								   Intent data) {
		// Returning true stops the WebView from loading the URL.
		return false;
	}

	public void onPageStartedHook(WebView view, String url, Bitmap favicon) {
	}

	public void onPageFinishedHook(WebView view, String url) {
	}

	/**
	 * 页面加载失败时调用
	 * @param view
	 * @param errorCode
	 * @param description
	 * @param failingUrl
	 */
	public void onErrorHook(WebView view, int errorCode, String description,
			String failingUrl) {
		// Loading about:blank replaces the browser's own error page, and onPageFinished then shows
		// the app's error overlay.
		loadSuccess = false;
		view.loadUrl("about:blank");
	}

	public void onProgressHook(WebView view, int newProgress) {
	}

	/**
	 * Used by loadStartUrl, by the error overlay's retry tap, and by doShare when the share config
	 * asks for the start URL.
	 */
	public abstract String getStartUrl();

	/**
	 * Called on each scroll, after maxScrollY has been updated.
	 */
	public abstract void onScrollChanged(int l, int t);

	/**
	 * Fed by onReceivedTitle. prepareShareModel uses it as the share title.
	 */
	public void setPageTitle(String title) {
		pageTitle = title;
	}

	/**
	 * 对webView的userAgent进行处理
	 */
	private void setUserAgent() {
		// Appends the app version, the network state (WIFI, a network type name, or OFFLINE), the
		// device id, the ssid ("0" when null) and an XB marker to the stock user agent, then adds
		// coordinates when a location is known. The string is built only once, in initViews, so
		// later login or network changes are not reflected.
		String orgUserAgent = webView.getSettings().getUserAgentString();
		String ua = orgUserAgent + " ZOL/"
				+ AppInfoManager.getInstance().versionName + " Network/"
				+ (NetworkUtil.isNetworkAvailable(this) ? NetworkManager.getInstance().isWifi() ? "WIFI" : NetworkUtil.getNetworkType(this) : "OFFLINE")
				+ " IMEI/" + AppInfoManager.getInstance().imei
				+ " SSID/" + (UserManager.getSsid() == null ? "0" : UserManager.getSsid())
				+ " XB/1";
		LocationInfo locationData = LocationHelper.getInstance().getLocation();
		if (locationData != null) {
			ua += " latitude/"
					+ locationData.getLatitude()
					+ " " + "longitude/"
					+ locationData.getLongitude();
		}

		webView.getSettings().setUserAgentString(ua);
		onUserAgentSet();
	}

	public void onUserAgentSet() {
		
	}

	@Override
	protected void onDestroy() {
		// The WebView is detached from its parent before it is destroyed. Catching Throwable
		// ensures a teardown failure never skips super.onDestroy.
		try {
			ViewParent viewParent = webView.getParent();
			if (viewParent != null) {
				ViewGroup viewGroup = ((ViewGroup) viewParent);
				viewGroup.removeView(webView);
			}
			webView.stopLoading();
			webView.clearView();
			webView.removeAllViews();
			webView.destroy();

			if (permissionHelper != null) {
				permissionHelper.release();
			}
		} catch (Throwable e) {
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the page history first, and leaves the activity only when there is no
		// history left.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Called by handleShareUpdate before it replies. The base version does nothing.
	 */
	public void onExitHook() {
		
	}

	public View getContentView() {
		return contentView;
	}

	public WebView getWebView() {
		return webView;
	}

	/**
	 * 准备分享连接
	 */
	private void prepareShareModel() {
		// A locally built model is discarded so the title and URL are read fresh. A page-supplied
		// model, with the flag false, survives the return check below.
		if (shareModelBuilt) {
			shareConstructor = null;
			shareModelBuilt = false;
		}
		if (shareConstructor != null) {
			return;
		}
		String shareUrl = webView.getUrl();
		String currentUrl = this.currentUrl;

		boolean error = false;
		boolean isAboutBlank = false;
		String shareTitle = pageTitle;
		// The compare page appends the same fragment to both URLs.
		if (this instanceof ProductCompareActivity) {
			shareUrl += "#site=xzolxapp";
			currentUrl += "#site=xzolxapp";
		}
		// Removes "&ssid=<ssid>" from the URL, so "?id=5&ssid=abc" becomes "?id=5". replaceAll
		// treats the pattern as a regex, and a "?ssid=" form is left unchanged.
		if (!TextUtils.isEmpty(UserManager.getSsid()) && !TextUtils.isEmpty(shareUrl)) {
			shareUrl = shareUrl.replaceAll("&ssid=" + UserManager.getSsid(), "");
		}
		if (!TextUtils.isEmpty(UserManager.getSsid()) && !TextUtils.isEmpty(currentUrl)) {
			currentUrl = currentUrl.replaceAll("&ssid=" + UserManager.getSsid(), "");
		}
		// No model is built when either URL or the title is empty, or when the title is the
		// browser's not-found title "《找不到网页》".
		if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareTitle)
				|| shareTitle.equals("《找不到网页》") || TextUtils.isEmpty(currentUrl)) {
			error = true;
		}
		if (!TextUtils.isEmpty(currentUrl) && currentUrl.equals("about:blank")) {
			isAboutBlank = true;
		}

		// On failure the user gets a toast and shareConstructor stays null, so doShare shows the
		// toast as well.
		if (error == true || isAboutBlank == true) {
			Toast.makeText(getApplicationContext(), R.string.um_share_toast,
					Toast.LENGTH_SHORT).show();
		} else {
			NormalShareModel shareModel = new NormalShareModel();
			shareModel.setTitle(shareTitle);
			shareModel.setShareTitle(shareTitle);
			// Three spaces are not empty to TextUtils.isEmpty, so doShare's description check
			// passes.
			shareModel.setDescription("   ");
			shareModel.setImageUrl(shareIconUrl);
			shareModel.setShareUrl(shareUrl);
			shareModel.setCurrentUrl(currentUrl);
			shareConstructor = new ShareConstructor<NormalShareModel, IShareBaseModel>();
			shareConstructor.setNormalModel(shareModel);
			shareModelBuilt = true;
		}
	}

	/**
	 * Builds the model before sharing. The bridge's plain xshare command calls doShare directly
	 * and uses whatever model already exists.
	 */
	public void share(){
		prepareShareModel();
		doShare();

		reportShareEvent();
	}

	private void doShare() {
		if (!isShareModelValid()) {
			Toast.makeText(getApplicationContext(), R.string.um_share_toast,
					Toast.LENGTH_SHORT).show();
		} else {
			final String shareTitle = shareConstructor.getNormalModel().getTitle();

			final String shareUrl = shareConstructor.getNormalModel().getShareUrl();
			String currentUrl = shareConstructor.getNormalModel().getCurrentUrl();
			final String description = shareConstructor.getNormalModel().getDescription();
			final String imageUrl = shareConstructor.getNormalModel().getImageUrl();
			// The image and title are checked only while the activity is not finishing. The
			// description and both URLs are always checked.
			if (((!isFinishing() && (TextUtils.isEmpty(imageUrl) || TextUtils
					.isEmpty(shareTitle)))
					|| TextUtils.isEmpty(description)
					|| TextUtils.isEmpty(currentUrl) || TextUtils
						.isEmpty(shareUrl))) {
				Toast.makeText(getApplicationContext(), R.string.um_share_toast,
						Toast.LENGTH_SHORT).show();
				return;
			}

			try {
				// When the share config asks for it, the model's share URL is overwritten with the
				// start URL. This changes the stored model itself.
				if (ShareConfigManager.getInstance().isShareStartUrl() && shareConstructor != null
						&& shareConstructor.getNormalModel() != null
						&& !TextUtils.isEmpty(getStartUrl())) {
					shareConstructor.getNormalModel().setShareUrl(getStartUrl());
				}
			} catch (Exception e) {
			}
			ShareLauncher.create(
					BaseWebViewActivity.this).setShareConfig(shareConstructor).setShareListener(new ShareListener<ShareType, ShareResult>() {
						@Override
						public void share(
								ShareResult object) {
							handleShareResult(object);
						}

						@Override
						public void start(
								ShareType object) {
							handleShareType(object);
						}

						public void handleShareType(ShareType type) {
						}

						public void handleShareResult(ShareResult type) {
							if (BaseWebViewActivity.this != null) {
								ShareResultNotifier.showShareResult(
										type);
								// A null result skips the page event and the platform stat.
								// success is true only when the result equals ShareResult.SUCCESS.
								if (type != null) {
									String platformId = "";
									if (type.getShareType() != null) {
										platformId = SharePlatformUtil.getPlatformName(type.getShareType());
									}
									sendShareResult(type == ShareResult.SUCCESS, platformId);
									reportSharePlatform(platformId);
								}
							}
						}
					}).shareByConfig();
		}
	}

	/**
	 * 分享连接是否有效
	 * @return
	 */
	private boolean isShareModelValid() {
		// Valid only if neither null check throws ShareException.
		boolean isValid = false;
		try {
			ShareChecks.checkNotNull(shareConstructor);
			ShareChecks.checkNotNull(shareConstructor.getNormalModel());
			isValid = true;
		} catch (ShareException e) {
			e.printStackTrace();
		}
		return isValid;
	}

	/**
	 * 分享回调
	 * 
	 * @param success
	 * @param platformId
	 */
	public void sendShareResult(boolean success, String platformId) {
		// Sends the page a share event, built by buildShareJson.
		final String json = buildShareJson(success, platformId);
		emitEvent("share", json);
	}

	/**
	 * webview 修改字号
	 * 
	 * @param size
	 */
	public void changeFontSize(String size) {
		final String json = buildFontSizeJson(size);
		emitEvent("changeFontSize", json);
	}

	/**
	 * The user counts as logged in only when both ssid and token are non-empty.
	 */
	public void notifyLoginState() {
		if (!TextUtils.isEmpty(UserManager.getSsid())
				&& !TextUtils.isEmpty(UserManager.getToken())) {
			sendLoginState(true);
		} else {
			sendLoginState(false);
		}
	}

	private void sendLoginState(boolean isLogin) {
		final String json = buildLoginJson(isLogin, UserManager.getSsid(),
				UserManager.getToken());
		emitEvent("login", json);
	}

	/**
	 * 拼装登录状态json
	 */
	private String buildLoginJson(boolean isLogin, String ssid, String token) {
		// Produces {"status":"0","data":{"ssid":...,"token":...}} when logged in, and
		// {"status":"1"} otherwise. It returns "" if building fails, which runJavascript then
		// omits as an argument.
		String json = "";

		try {
			JSONObject loginInfo = new JSONObject();
			loginInfo.put("status", isLogin ? "0" : "1");
			if (isLogin) {
				JSONObject data = new JSONObject();
				data.put("ssid", ssid);
				data.put("token", token);
				loginInfo.put("data", data);
			}
			json = loginInfo.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	private String buildFontSizeJson(String size) {
		String json = "";
		try {
			JSONObject fontInfo = new JSONObject();
			fontInfo.put("size", size);
			json = fontInfo.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Status "0" with data.platform on success, and only {"status":"1"} on failure.
	 */
	private String buildShareJson(boolean suCCESS, String platformId) {
		String json = "";
		try {
			JSONObject shareInfo = new JSONObject();
			shareInfo.put("status", suCCESS ? "0" : "1");
			if (suCCESS) {
				JSONObject data = new JSONObject();
				data.put("platform", platformId);
				shareInfo.put("data", data);
			}
			json = shareInfo.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}


	/**
	 * Stores the callback named in the JSON. A later command replaces it, and notifyExitCallback
	 * runs it on each pause.
	 */
	private void handleWebviewExit(String decodeStr) {
		try {
			final String func = decodeStr.replace("zolxb://webviewExit?json=",
					"");
			if (TextUtils.isEmpty(decodeStr)) {
				return;
			}
			JSONObject obj = new JSONObject(func);
			if (!obj.has("callback")) {
				return;
			}
			String callback = obj.optString("callback");
			exitCallback = callback;
		} catch (Exception e) {
		}
	}

	/**
	 * Runs the page callback with no argument. If the JSON carries a tip, it is shown as a toast
	 * and the activity finishes.
	 */
	private void handleArticleDel(String decodeStr) {
		try {
			final String func = decodeStr.replace(
					"zolxb://error/isArticleDel?json=", "");
			if (TextUtils.isEmpty(decodeStr)) {
				return;
			}

			JSONObject obj = new JSONObject(func);
			if (obj.has("callback")) {
				final String callback = obj.optString("callback");
				if (!TextUtils.isEmpty(callback)) {
					execCallback(callback, null);
				}
			}
			if (obj.has("tip")) {
				ToastUtil.showShort(this, obj.optString("tip"));
				finish();
			}
		} catch (Exception e) {
		}
	}

	private void handleShareUpdate(String decodeStr) {
		try {
			String func = decodeStr.replace("zolxb://xshare/update?json=", "");

			JSONObject data = null;
			String callback = null;

			// The do-while(false) lets break skip the parsing when there is no payload. Invalid
			// JSON is swallowed, leaving callback null.
			do {
				if (TextUtils.isEmpty(func))
					break;

				try {
					JSONObject obj = new JSONObject(func);
					if (obj.has("data")) {
						data = obj.optJSONObject("data");
					}
					if (obj.has("callback")) {
						callback = obj.optString("callback");
					}
				} catch (JSONException e) {
				}
			} while (false);

			JSONObject result = new JSONObject();
			try {
				result.put("status", "0");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The hook runs and the reply status is "0" whatever the payload held.
			onExitHook();

			if (!TextUtils.isEmpty(callback)) {
				execCallback(callback, result.toString());
			}
		} catch (Exception e) {
		}
	}

	// 上报前端的数据
	private void handleStatSend(String decodeStr) {
		try {
			String func = decodeStr.replace("zolxb://stat/send?json=", "");

			JSONObject data = null;
			String callback = null;

			do {
				if (TextUtils.isEmpty(func))
					break;

				int currentPage = getCurrentPage();

				try {
					JSONObject obj = new JSONObject(func);
					if (obj.has("data")) {
						data = obj.optJSONObject("data");
						StatisticsUtil.sendWebStat(data.toString(),
								opemTime,
								currentPage);
					}
					if (obj.has("callback")) {
						callback = obj.optString("callback");
					}
				} catch (JSONException e) {
				}
			} while (false);

			JSONObject result = new JSONObject();
			try {
				result.put("status", "0");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			execCallback(callback, result.toString());
		} catch (Exception e) {
		}
	}

	// 需要分享的内容网页组装后发送给客户端
	private void handleShareSet(String decodeStr) {
		try {
			String func = decodeStr.replace("zolxb://xshare/set?json=", "");
			if (TextUtils.isEmpty(func))
				return;

			JSONObject obj = new JSONObject(func);
			
			String callback = null;
			if (obj.has("callback")) {
				callback = obj.optString("callback");
			}

			if (obj.has("query")) {
				String query = obj.optString("query");
				if (!TextUtils.isEmpty(query)) {
					final String callbackFinal = callback;
					ShareApi.requestShareInfo(query,
							new ShareApi.ShareInfoCallback<Activity>(
									BaseWebViewActivity.this) {
								@SuppressWarnings({ "unchecked", "rawtypes" })
								@Override
								protected void onShareInfo(
										ShareConstructor result) {
									shareConstructor = result;
									shareModelBuilt = false;
									
									JSONObject result2 = new JSONObject();
									try {
										result2.put("status", "0");
									} catch (JSONException e) {
										e.printStackTrace();
									}
									execCallback(callbackFinal,
											result2.toString());
								}
							});
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 通知网页切换评论与正文
	 */
	public void notifyCommentSwitch() {
		// Calls emitEvent with an empty payload, so the page function receives only the event
		// name.
		emitEvent("switchCommentAndContent", "");
	}

	/**
	 * 评论成功后通知网页
	 * 
	 * @param cid
	 */
	public void notifyCommentSuccess(String cid) {
		emitEvent("commentSuccess", cid);
	}

	public void emitEvent(String type, String json) {
		// The XB&&XB.emit guard avoids a script error on pages without XB. emitEvent("login",
		// "{...}") becomes javascript:XB&&XB.emit('login',{...}).
		runJavascript("XB&&XB.emit", type, json);
	}

	public void execCallback(String callback, String json) {
		// Unlike emitEvent, this call has no guard, so it assumes the page defines XB.exec.
		runJavascript("XB.exec", callback, json);
	}
	@Override
	public void onJsCallback(String json) {
		execCallback(json, null);
	}

	@Override
	public void onJsCallbackWithArgs(String json,String args){
		execCallback(json, args);
	}
	/**
	 * type is wrapped in single quotes, but json is inserted raw as a script expression, so it
	 * must be valid script. notifyCommentSuccess("12") passes the number 12, not a string. An
	 * empty json drops the second argument. Nothing runs when the WebView is null or type is
	 * empty.
	 */
	private void runJavascript(String func, String type, String json) {
		if(webView==null || TextUtils.isEmpty(type)) {
			return;
		}
		final String ms = "javascript:" + func + "('" + type + "'," + json
				+ ")";
		String script = ms;
		if (StringUtil.isNotEmpty(json)) {
			script = "javascript:" + func + "('" + type + "'," + json + ")";
		} else {
			script = "javascript:" + func + "('" + type + "')";
		}
		// evaluateJavascript exists from API 19. Older versions run the script through loadUrl and
		// get no result.
		if (Build.VERSION.SDK_INT > 18) {
			webView.evaluateJavascript(script, new ValueCallback<String>() {
				public void onReceiveValue(String value) {
					handleResult(value);
				}

				public void handleResult(String value) {
				}
			});
		} else {
			webView.loadUrl(script);
		}
	}

	/**
	 * The script is run exactly as given, so the caller must supply any "javascript:" prefix that
	 * loadUrl needs.
	 */
	public void evaluateScript(String script) {
		if (Build.VERSION.SDK_INT > 18) {
			webView.evaluateJavascript(script, new ValueCallback<String>() {
				public void onReceiveValue(String value) {
					handleResult(value);
				}

				public void handleResult(String value) {
				}
			});
		} else {
			webView.loadUrl(script);
		}
	}

	private void reportShareEvent() {
		try {
			// createEventBuilder, opemTime and getPageEventInfo come from the parent activity. A
			// null event is skipped, and any exception is only logged.
			ZOLFromEvent event = createEventBuilder("share").setStartTime(opemTime).setAction("click")
					.setTarget("pagefunction").build();
			if (event != null) {
				StatisticsUtil.sendEvent(event, null, getPageEventInfo());
			}
		} catch (Exception e) {
			LogUtil.log("TAG",
					"implements ZOLEventInfoListener");
		}
	}

	private void reportSharePlatform(String platformId) {
		try {
			ZOLFromEvent event = createEventBuilder("share_platform").setPlatform(platformId).setStartTime(opemTime)
					.setAction("click").setTarget("pagefunction").build();
			if (event != null) {
				StatisticsUtil.sendEvent(event, null, getPageEventInfo());
			}
		} catch (Exception e) {
			LogUtil.log("TAG",
					"implements ZOLEventInfoListener");
		}
	}
	
	private void reportBackEvent() {
		try {
			// Sent from onPause, so every pause is reported as a back click. There is no null
			// check on the built event, but any exception is caught and logged.
			ZOLFromEvent event = createEventBuilder("back").setAction("click").setTarget("close")
					.setStartTime(opemTime).build();
			StatisticsUtil.sendEvent(event, null, getPageEventInfo());
		} catch (Exception e) {
			LogUtil.log("TAG",
					"implements ZOLEventInfoListener");
		}
	}
	
	/**
	 * Emits an event named after the JSON's callback field, with an empty payload, so the page
	 * receives only the name.
	 */
	public void notifyCallbackSuccess(JSONObject result) {
		
		try {
			if(result!=null && result.has("callback")){
				String callback = result.optString("callback");
				if (!TextUtils.isEmpty(callback)) {
					emitEvent(callback, "");
				}
			}
		} catch (Exception e) {
		}
	}
	
	public void setPageShown(boolean shown) {
		this.pageShown = shown;
	}
}
