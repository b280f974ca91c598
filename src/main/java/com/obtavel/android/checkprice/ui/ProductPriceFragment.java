/*
 * Shows a product's price page in a WebView and turns links tapped in that page into app actions:
 * phone calls, QQ chats, or the app's own URL opener. The page URL is built from the product id
 * and a province and city, first read from the Settings preferences. Later a filter callback or a
 * ChangeCity event replaces them, rebuilds the URL and reloads it. The time spent on the page is
 * measured from onCreateView or onResume and reported in onPause. EventBus registration in
 * onCreateView is paired with unregistration in onDestroyView.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obtavel.android.widget.webclient.FileChooserChromeClient;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ChangeCity;
import com.obtavel.android.checkprice.view.PriceDialig;
import com.obtavel.android.listener.SeriesFilterListener;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PriceEvents;
import com.obtavel.android.util.DialUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.widget.NestedScrollWebView;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class ProductPriceFragment extends Fragment implements SeriesFilterListener{

	/**
	 * Region ids placed in the price URL; read from preferences at creation, then overwritten by
	 * filter selections or ChangeCity events.
	 */
	private int provinceId;
	private int cityId;
	/**
	 * Used when the preferences hold no saved province or city.
	 */
	private static final int DEFAULT_FLAG = 1;
	private String proId;
	private String priceUrl;
	private ProgressBar progressBar;
	private NestedScrollWebView webView; // 加载的WebView

	private View rootView;

	private PriceDialig priceDialog;
	private SharedPreferences prefs;
	private Editor prefsEditor;

	private SharedPreferences settingsPrefs;

	/**
	 * Start of the current visit in milliseconds, used for the duration in onPause and for click
	 * stats.
	 */
	private long pageStartTime;

	private void callPhone(String str_call) {
		DialUtils.callPhone(getActivity(), str_call);
	}

	/**
	 * Must run after proId is read. bid is the product id divided by 1000 and rounded up, e.g.
	 * proId "12345" gives 12.345, so bid is 13 and the path is /13/12345/; a non-numeric or null
	 * proId leaves bid at 0.
	 */
	private void buildPriceUrl() {
		// 1为地区定位时的默认地区id
		settingsPrefs = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
		provinceId = settingsPrefs.getInt("province_id", DEFAULT_FLAG);
		cityId = settingsPrefs.getInt("city_id", DEFAULT_FLAG);
		int bid = 0;
		try {
			int id = Integer.parseInt(proId);
			bid = (int) Math.ceil(id / 1000.0);
		} catch (Exception e) {
		}
		priceUrl = String.format("https://wap.shop.example/%s/%s/price.html?from=app&provinceId=%d&cityId=%d", bid, proId, provinceId, cityId);
	}

	/**
	 * The id is read back in onCreate before the URL is built.
	 */
	public static ProductPriceFragment newInstance(String id) {
		ProductPriceFragment fragment = new ProductPriceFragment();
		Bundle args = new Bundle();
		args.putString("proId", id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			proId = getArguments().getString("proId");
		}
		prefs = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Runs here, after proId is set, so priceUrl is ready when onCreateView first loads it.
		buildPriceUrl();
	}


	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Runs on every view creation; onDestroyView unregisters, so the calls stay balanced when
		// the view is recreated.
		EventBus.getDefault().register(this);
		// rootView outlives view destruction, so setup and the first load happen once per fragment
		// instance and a recreated view shows the same page.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.price_single_fragment, container, false);
			webView = rootView.findViewById(R.id.price_single_webView);
			progressBar = rootView.findViewById(R.id.price_single_progressBar);
			webView.setWebViewClient(new PriceWebViewClient());
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			// Page script can call reloading() on this name to make the app reload the current
			// price URL.
			webView.addJavascriptInterface(new WebReloadBridge(), "zolandroid");
			//启用数据库
			webSettings.setDatabaseEnabled(true); 
			String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath(); 
			//启用地理定位 
			webSettings.setGeolocationEnabled(true);
			//设置定位的数据库路径 
			webSettings.setGeolocationDatabasePath(dir); 
			webSettings.setDomStorageEnabled(true);
			webView.requestFocusFromTouch();
			WebViewUtils.removeWebViewJsInterfaces(webView);
			// Location requests from the page go to a shared helper that asks the user and answers
			// through the given callback.
			webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onGeolocationPermissionsShowPrompt(String origin,
						GeolocationPermissions.Callback callback) {
					FileChooserChromeClient.askForLocation(getActivity(), origin, callback);
				}
			});
			webView.loadUrl(priceUrl);
		}


		pageStartTime = System.currentTimeMillis();

		return rootView;
	}

	/**
	 * JavascriptInterface methods run off the UI thread, so the load is posted to the WebView.
	 */
	private class WebReloadBridge {
		@JavascriptInterface
		public void reloading(){
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl(priceUrl);
				}
			});
		}
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
		// The reused rootView may still hang on its old container; detaching it lets the next
		// onCreateView return it to a new parent. A null parent throws and is swallowed.
		try {
			if (rootView != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		} catch (Exception e) {
		}
	}



	/**
	 * Sent before each intercepted link, stamped with the current visit's start time.
	 */
	protected void sendClickStat() {
		ZOLFromEvent event=PriceEvents.priceDefaultFromEvent()
				.setStartTime(pageStartTime)
				.build(); ZolEventReporter.sendFromEvent(event);
	}

	/**
	 * Shows the progress bar from page start to finish, routes link taps and swaps in a bundled
	 * page on load errors.
	 */
	private class PriceWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
			// Prefixes are tested in order, so the specific ones win over the generic "http"
			// branch; returning true keeps the WebView from loading the link itself.
			String url = urlString;
			try {
				sendClickStat();
				if (url.startsWith("bib://")) {
					url.startsWith("bib://wap.shop.example/");
					url = url.replace("bib://", "http://");
					WebViewUtils.openUrl(getActivity(), url);
					return true;
				}else if (url.startsWith("http://lib3.wap.shop.example/tel/")) {
					// 打电话
					String phoneNumber = url.substring(url.lastIndexOf("/") + 1, url.length());
					callPhone(phoneNumber);
					return true;
				} else if (url.startsWith("tel:")) {
					// 打电话
					String phoneNumber = url.substring(url.lastIndexOf(":") + 1, url.length());
					callPhone(phoneNumber);
					return true;
				} else if (url.startsWith("http://detail.shop.example/")) {
					// The part after "Url=" is URL-decoded and opened; without it the link opens
					// as is. If the fragment is detached, this branch falls through to default
					// handling.
					if (isAdded()) {
						String[] split = url.split("Url=");
						if (split.length>=2) {
							String urls=split[1];
							url=URLDecoder.decode(urls, "utf-8");
						}
						WebViewUtils.openUrl(getActivity(), url);
						return true;
					}
				}else if (url.startsWith("http://wap.shop.example/index.php?c=Detail_Merchant&a=Indemnify&noParam=1")) {
					if (isAdded()) {
						WebViewUtils.openUrl(getActivity(), url);
						return true;
					}
				}else if (url.startsWith("http")) {
					// Any other http or https link goes to the app's opener instead of this
					// WebView.
					WebViewUtils.openUrl(getActivity(), url);
					return true;
				}else if (url.startsWith("mqq:")||url.startsWith("mqqwpa:")) {
					// If no app handles the QQ link, startActivity throws and a toast says QQ is
					// not installed.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					try {
						startActivity(intent);
					} catch (Exception e) {
						if (isAdded()) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(getActivity(), "检测到你的手机没有安装QQ", Toast.LENGTH_LONG).show();
								}
							});
						}
					}
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached when an exception escapes the checks or a detached fragment skips a branch.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// On any load error, the content is replaced with the bundled failure page.
			view.loadUrl("file:///android_asset/failure.html");
		}

		@Override
		public void onReceivedSslError(final WebView view,
				final SslErrorHandler handler, SslError error) {
			// Both buttons, the back key and any exception while building the dialog all cancel
			// the handler, so the load never continues past a certificate error. The dialog is
			// shown only while its owning activity is not finishing.
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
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
						if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
							handler.cancel();
							dialog.dismiss();
							return true;
						} else {
							return false;
						}
					}
				});

				AlertDialog dialog = builder.create();
				dialog.setOwnerActivity(getActivity());
				Activity owneractivity = dialog.getOwnerActivity();
				if (owneractivity != null && !owneractivity.isFinishing()) {
					dialog.show();
				}
			} catch (Exception we) {
				handler.cancel();
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// On leaving, a back/close event is reported with the same product id as both from and to,
		// followed by the duration since pageStartTime. JSON and reporting errors are ignored so
		// onPause always completes.
		ZOLFromEvent event = PriceEvents.priceDefaultFromEvent()
				.setActionName("back")
				.setClickName("close")
				.setStartTime(pageStartTime)
				.build();

		JSONObject object = new JSONObject();
		try {
			object.put("from_pro_id", proId);
			object.put("to_pro_id", proId);
		} catch (JSONException e) {
		}
		ZolEventReporter.sendFromToEventWithExtra(event, null, object);

		try {
			// e.g. a start at 10000 and a pause at 25000 give 15000 ms.
			long pageDurationTime = System.currentTimeMillis() - pageStartTime;
			ProductEvents.reportProductPageView(
					getActivity(),
					ProductEvents.buildProductDurationParams(
							"产品综述页",
							"产品报价页",
							proId,
							pageDurationTime));
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the timer, so each resume-to-pause span is reported on its own.
		pageStartTime = System.currentTimeMillis();
	}

	@Override
	public void onFilterSelected(String provinceName, int provinceId,
			int cityId) {
		// Only the ids are stored; the province name is not used.
		this.cityId = cityId;
		this.provinceId = provinceId;
		reloadWebPage();
	}

	/**
	 * Same URL rule as buildPriceUrl but with the in-memory ids, so the region is not re-read from
	 * preferences. The load is posted to run on the UI thread. Before the view exists, only
	 * priceUrl changes, and onCreateView loads it later.
	 */
	private void reloadWebPage() {
		int bid = 0;
		try {
			int id = Integer.parseInt(proId);
			bid = (int) Math.ceil(id / 1000.0);
		} catch (Exception e) {
		}
		priceUrl = String.format("https://wap.shop.example/%s/%s/price.html?from=app&provinceId=%d&cityId=%d", bid, proId, provinceId, cityId);
		if (webView != null) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl(priceUrl);
				}
			});
		}
	}

	/**
	 * 切换省市
	 * @param changeCity
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void changeCity(ChangeCity changeCity) {
		// Delivered on the main thread; the event's region replaces the current one and the page
		// reloads.
		cityId = changeCity.getCityID();
		provinceId = changeCity.getProvinceID();
		reloadWebPage();
	}

}
