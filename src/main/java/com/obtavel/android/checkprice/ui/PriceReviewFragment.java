/*
 * Shows a product's review list in a WebView and turns custom-scheme links clicked in that page
 * into native screens, login hand-offs and statistics calls. onCreate reads the arguments and
 * builds the page address from the product id and current user id. onCreateView sets up the
 * WebView once and loads that address, and ReviewWebViewClient then handles every navigation.
 * enterTime is the start time for every analytics event, and each event carries the same from/to
 * product parameters. A login finished through onActivityResult is passed back to the page by a
 * JavaScript call.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.stat.tracker.PixelTracker;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsContentGoodToSayActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.RemarkDetailEvents;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.widget.NestedScrollWebView;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价列表
 */
public class PriceReviewFragment extends Fragment implements View.OnClickListener {
	private String proId;
	private String subCateId;
	private NestedScrollWebView webView;
	private View rootView;
	/**
	 * Review page address. It stays null when proId is blank; it is also what the refresh view
	 * reloads and the host/scheme reference used by isReviewPage.
	 */
	private String url;
	/**
	 * Start time for every analytics event sent from here. It is reset when the view is created
	 * and whenever the fragment becomes visible again.
	 */
	private long enterTime;
	private LinearLayout refreshView;
	private ProgressBar progressBar;
	public MAppliction app;
	private int position;
	private final int mode = 1;

	private String pageName;

	public PriceReviewFragment() {
		super();
		pageName = "";
	}

	public static PriceReviewFragment newInstance(String proId,
			String subCateId,String pageName) {
		PriceReviewFragment f = new PriceReviewFragment();
		Bundle bdl = new Bundle();
		bdl.putString("proId", proId);
		bdl.putString("subCateId", subCateId);
		bdl.putString("pageName",pageName);
		f.setArguments(bdl);
		return f;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			proId = getArguments().getString("proId");
			subCateId = getArguments().getString("subCateId");
			position = getArguments().getInt("position");
			pageName = getArguments().getString("pageName");

		}
		// The address is built only for a non-blank product id, so a missing id leaves url null.
		if (StringUtils.isNotBlank(proId)) {
			url = ProductUrls.buildReviewUrl(proId, UserInfoStore.getUserId());
		}
		if (getActivity() != null) {
			app = MAppliction.getInstance();
		}
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The cached root view means the WebView is configured and loaded once per view lifetime.
		// onDestroyView sets rootView back to null, so the next onCreateView builds a fresh one.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.price_review_fragment,
					container, false);
			webView = rootView.findViewById(R.id.price_comment_webView);
			WebSettings settings = webView.getSettings();
			//设置缓存方式。此处设置为只从网络加载内容，不缓存
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			// setUserAgent returns early when app is null. app is set in onCreate only if an
			// activity was present, so in that case the default user agent is kept.
			setUserAgent();
			settings.setJavaScriptEnabled(true);
			// Interfaces are removed before any page loads, because JavaScript has just been
			// enabled.
			WebViewUtils.removeWebViewJsInterfaces(webView);
			refreshView = rootView.findViewById(R.id.price_review_refreshView);
			progressBar = rootView.findViewById(R.id.price_review_progressBar);
			refreshView.setOnClickListener(this);
			webView.setWebViewClient(new ReviewWebViewClient());
			webView.loadUrl(url);
		}

		enterTime = System.currentTimeMillis();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// A root view with no parent makes the removal throw. The empty catch swallows that,
			// and the fields below are still cleared either way.
			if (rootView != null) {
				ViewGroup parent = (ViewGroup) rootView.getParent();
				parent.removeView(rootView);
			}
			if (webView != null) {
				webView.destroy();
			}
		} catch (Exception e) {

		}
		rootView = null;
		webView = null;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Leaving the page is reported as a "close" event only if a view was created. Becoming
		// visible restarts the timer so the next event measures only this visit.
		if (!isVisibleToUser && rootView != null) {
			ZOLFromEvent fromEvent = RemarkDetailEvents.remarkFromEvent()
					.setFromPageId("back")
					.setAction("click")
					.setEventType("close")
					.setStartTime(enterTime)
					.build();
			ZolEventReporter.sendFromToEventWithExtra(fromEvent,null, appendToParams(buildFromParams()));
		} else if (isVisibleToUser) {
			enterTime = System.currentTimeMillis();
		}
	}

	private class ReviewWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			// The progress bar stays visible from onPageStarted until the page finishes.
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
			// The refresh view is shown and the page is replaced by a blank one. Tapping the
			// refresh view (onClick) hides it and reloads url.
			refreshView.setVisibility(View.VISIBLE);
			view.loadUrl("about:blank");
		}

		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler handler,
				SslError error) {
			// Without an activity no dialog can be shown, so the load is cancelled straight away.
			if (getActivity() == null) {
				// 无法询问用户时不信任该证书
				handler.cancel();
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						getActivity());
				dialog.setMessage("ssl证书验证失败");
				// Both buttons and a back-key release call handler.cancel(), so every way of
				// leaving this dialog cancels the load.
				dialog.setPositiveButton("继续",
						(DialogInterface.OnClickListener) (dialog12, which) -> handler.cancel());

				dialog.setNegativeButton("取消"
					 ,(DialogInterface.OnClickListener) (dialog1, which) -> handler.cancel());

				dialog.setOnKeyListener((dialog13, keyCode, event) -> {
					if (event.getAction() == KeyEvent.ACTION_UP
							&& keyCode == KeyEvent.KEYCODE_BACK) {
						handler.cancel();
						dialog13.dismiss();
						return true;
					}
					return false;
				});
				AlertDialog al = dialog.create();
				al.setOwnerActivity(getActivity());
				Activity activity = al.getOwnerActivity();
				// The dialog is shown only while its owner activity is not finishing. Otherwise
				// the handler is left without an answer.
				if (activity != null && !activity.isFinishing()) {
					al.show();
				}
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// When the fragment is not attached, the application instance is used as the Context
			// for building intents.
			Context activityContext;
			if (isAdded()) {
				activityContext = getActivity();
			} else {
				activityContext = MAppliction.getInstance();
			}
			if (url.startsWith("app://reviewDetail")) {
				int index = url.lastIndexOf("/") + 1;
				String reviewId = url.substring(index, url.length());
				Intent intent = new Intent(activityContext,
						PriceReviewDetailActivity.class);
				intent.putExtra("reviewId", reviewId);
				intent.putExtra("proId", proId);
				intent.putExtra("subCateId", subCateId);
				intent.putExtra("sourcePage",pageName);
				try {
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				ZOLFromEvent fromEvent = RemarkDetailEvents.remarkFromEvent()
						.setAction("click")
						.setEventType("navigate")
						.setStartTime(enterTime)
						.build();
				ZOLToEvent toEvent = RemarkDetailEvents.remarkDetailToEvent("remark_detail_remark");
				ZolEventReporter.sendFromToEventWithExtra(fromEvent,toEvent, appendToParams(buildFromParams()));
				return true;
			}else if (url.startsWith("toast://")) {
				return true;
			} else if (url.startsWith("app://addReview/")) {
				Intent intent = new Intent(activityContext,
						PriceProductCommentActivity.class);
				intent.putExtra("proId", proId);
				intent.putExtra("subCateId", subCateId);
				startActivity(intent);
				ZOLFromEvent fromEvent = RemarkDetailEvents.remarkFromEvent()
						.setAction("click")
						.setEventType("navigate")
						.setStartTime(enterTime)
						.build();
				ZOLToEvent toEvent = RemarkDetailEvents.remarkDetailToEvent("remark");
				ZolEventReporter.sendFromToEventWithExtra(fromEvent,toEvent, appendToParams(buildFromParams()));
				return true;
			} else if (url.startsWith("app://review-gallery/")) {
				if (isAdded()) {
					String[] split = url.split("/");
					String type = split[3];
					String index = split[4];
					// A non-numeric index keeps the default position 1.
					int position = 1;
					try {
						position = Integer.parseInt(index);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					// Type "0" opens the gallery with mode "2" and the optional sixth segment as
					// id. Any other type uses mode "3" with an empty id.
					if (type.equals("0")) {
						String id = null;
						if (split.length > 5) {
							id = split[5];
						}
						PicTourLauncher.open(proId, "", "", "2",
								getActivity(), position,id);
					} else {
						PicTourLauncher.open(proId, "", "", "3",
								getActivity(), position,"");
					}
				}
				return true;
			} else if (url.startsWith("app://goto")) {
				String decode = "";
				try {
					// A malformed escape makes decode empty. The split then yields a single
					// element, so nothing is opened, but the link is still consumed.
					decode = URLDecoder.decode(url);
				} catch (IllegalArgumentException e) {
				}
				String[] strings = decode.split("/");
				if (strings.length >= 4) {
					if (isAdded()) {
						String href = decode.replace("app://goto/", "");
						Intent intent = new Intent(getActivity(),
								MyWebActivity.class);
						intent.putExtra("url", href);
						intent.putExtra("textLength", 20);
						startActivity(intent);
					}
				}
				return true;
			} else if (url.startsWith("app://hs/")) {
				String decode = "";
				try {
					decode = URLDecoder.decode(url);
				} catch (IllegalArgumentException e) {
				}
				String[] strings = decode.split("/");
				// Five parts are needed: strings[3] is the id, and hs_url is the decoded text
				// starting at the first occurrence of strings[4]. The navigation event is sent
				// even if no screen was opened.
				if (strings.length >= 5) {
					if (isAdded()) {
						String id = strings[3];
						String hs_url = decode
								.substring(decode.indexOf(strings[4]));
						Intent intent = new Intent(activityContext,
								NewsContentGoodToSayActivity.class);
						intent.putExtra("key_hs_id", id);
						intent.putExtra("key_hs_url", hs_url);
						activityContext.startActivity(intent);
					}
				}
				ZOLFromEvent fromEvent = RemarkDetailEvents.remarkFromEvent()
						.setAction("click")
						.setEventType("navigate")
						.setStartTime(enterTime)
						.build();
				ZOLToEvent toEvent = RemarkDetailEvents.remarkDetailToEvent("remark_detail_quality_remark");
				ZolEventReporter.sendFromToEventWithExtra(fromEvent,toEvent, appendToParams(buildFromParams()));
				return true;
			} else if (url.startsWith("login://js/onLoginSafe")) {
				if (isAdded()) {
					// A logged-in user gets the credentials pushed to the page at once. Otherwise
					// login is started with request code 1, which onActivityResult checks for.
					if (LoginHelper.isLoggedIn()) {
						notifyLoginSafe();
					} else {
						LoginHelper.launchLoginForResult(getActivity(), 1);
					}
				}
				return true;
			} else if (url.startsWith("zolxb://csgstat/send?")) {
				sendCsgStat(url);
				return true;
			} else if (url.startsWith("zolxb://statics?")) {
				sendStatics(url);
				return true;
			} else {
				// Any other link is loaded in this WebView. The version parameter is appended only
				// when the link already asks for it with "&withversion=1".
				if (url.contains("&withversion=1")) {
					url += "&" + ProductUrls.VERSION_PARAM;
				}

				view.loadUrl(url);
			}

			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	private void sendCsgStat(String queryReplace){
		try{
			// The JSON payload follows the "json=" prefix. Its data.event_id and data.event_value
			// go to PixelTracker. The page callback is then called with {"status":"0"}, even when
			// parsing fails; callback stays null when the payload has no callback key.
			String jsonStr = queryReplace.replace("zolxb://csgstat/send?json=", "");
			String callback = null;
			if (!TextUtils.isEmpty(jsonStr)) {
				webView.getScreenPage();
				try {
					JSONObject jo = new JSONObject(jsonStr);
					if (jo.has("data")) {
						JSONObject data = jo
								.optJSONObject("data");
						String event_id = data.optString("event_id");
						JSONObject event_value = data
								.optJSONObject("event_value");
						PixelTracker.trackJsonEventLater(getContext(), event_id,
								event_value);
					}
					if (jo.has("callback")) {
						callback = jo.optString("callback");
					}
				} catch (JSONException e) {

				}
			}
			JSONObject result = new JSONObject();
			try {
				result.put("status", "0");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			webView.execJs(callback, result.toString());
		}catch (Exception e){

		}
	}

	private void sendStatics(String queryReplace){
		try {
			// Only a "data" object triggers a page-view report, with each field read by optString.
			// Any parse failure is silently ignored.
			String jsonStr = queryReplace.replace("zolxb://statics?json=", "");
			JSONObject object = new JSONObject(jsonStr);
			JSONObject o = object.optJSONObject("data");
			if(o!=null){
				UrlReporter.sendPvEvent(MAppliction.getInstance(), "", o.optString("adId"), "",
						o.optString("productID"), o.optString("articleid"), o.optString("subid"), o.optString("manuid"), o.optString("url"),o.optString("communityid"));
			}
		}catch (Exception e){
		}
	}

	private void setUserAgent() {
		if (app == null) {
			return;
		}
		String userAgentString = webView.getSettings().getUserAgentString();
		// The network state is refreshed only when a network is available but Wi-Fi is not
		// connected, before the user agent is rebuilt.
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			if (!NetworkMonitor.getInstance().isWifiConnected()) {
				NetworkUtil.updateNetworkState(getActivity());
			}
		}
		UserAgentBuilder builder = new UserAgentBuilder();
		userAgentString = builder.buildUserAgent(requireContext(),userAgentString);
		webView.getSettings().setUserAgentString(userAgentString);
	}

	/**
	 * Returns an empty string if building the JSON fails.
	 */
	private String buildLoginJson(boolean isSuccess, String ssid,
			String loginToken) {
		String loginJson = "";
		try {
			JSONObject jo = new JSONObject();
			jo.put("isSuccess", isSuccess);
			jo.put("ssid", ssid);
			jo.put("token", loginToken);
			loginJson = jo.toString();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return loginJson;
	}

	private void notifyLoginSafe() {

		// Credentials are injected only when the page now shown shares scheme and host with the
		// review url, and only when both the ssid and the token are non-empty.
		if (null != webView && isReviewPage(webView.getUrl())) {
			String ssid = UserInfoStore.getSsid();
			String loginToken = UserInfoStore.getLoginToken();
			if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(loginToken)) {
				// Newer platforms use evaluateJavascript, which has a result callback (ignored
				// here). Older ones run the same call through a javascript: URL.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					webView.evaluateJavascript("javascript:onLoginSafe("
							+ buildLoginJson(true, ssid, loginToken) + ")",
							new ValueCallback<String>() {
								@Override
								public void onReceiveValue(String s) {
								}
							});
				} else {
					webView.loadUrl("javascript:onLoginSafe(" + buildLoginJson(true, ssid, loginToken) + ")");
				}
			}
		}
	}

	/**
	 * Host and scheme are compared ignoring case. Ports and paths are not compared. An empty
	 * argument, or a review url without host or scheme, gives false.
	 */
	private boolean isReviewPage(String pageUrl) {
		if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(url)) {
			return false;
		}
		Uri review = Uri.parse(url);
		Uri page = Uri.parse(pageUrl);
		return review.getHost() != null && review.getScheme() != null
				&& review.getHost().equalsIgnoreCase(page.getHost())
				&& review.getScheme().equalsIgnoreCase(page.getScheme());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the login launched from the onLoginSafe link. The page is
		// notified only if the user is now logged in.
		if (requestCode == 1) {
			if (LoginHelper.isLoggedIn()) {
				notifyLoginSafe();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.price_review_refreshView:
			refreshView.setVisibility(View.GONE);
			webView.loadUrl(url);
			break;

		default:
			break;
		}
	}

	/**
	 * The "from" keys and the "to" keys added by appendToParams both hold this fragment's own
	 * subcategory and product ids.
	 */
	private JSONObject buildFromParams() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("from_subcate_id", subCateId);
			jo.put("from_pro_id", proId);
		} catch (Exception e) {

		}

		return jo;
	}

	private JSONObject appendToParams(JSONObject params) {
		if (null == params) {
			params = new JSONObject();
		}
		try {
			params.put("to_subcate_id", subCateId);
			params.put("to_pro_id", proId);
		} catch (Exception e) {

		}
		return params;
	}

}
