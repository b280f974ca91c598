package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.price.activity.PriceProductSeniorCommentActivity;
import com.obtavel.android.price.activity.PriceQADetailActivity;
import com.obtavel.android.renew.news.ui.NewsContentActivity;
import com.obtavel.android.ui.MyFavorite2;
import com.obtavel.android.ui.WdtHelpActivity;
import com.obtavel.android.ui.pictour.PicShowFactory;
import com.obtavel.android.ui.produ.ProdImageActi;
import com.obtavel.statistics.Statistic;

import java.net.URLDecoder;

/**
 * 内容WebView加载基类
 * 
 * 
 */
public abstract class PriceBaseWebViewFragment extends ProductBaseFragment {
	protected WebView mWebView;
	protected ProgressBar progressBar;
	protected int screenWidth;
	protected String mProId;
	protected int mCurrPage = 1;
	protected LinearLayout errorLayout;
	/**
	 * Settings preferences, fetched again on every cancleProdgress call.
	 */
	private SharedPreferences spf;

	@Override
	public void setNewInstanceType(int type) {

	}

	/**
	 * Bound to the looper of the thread that creates the fragment. Every message, whatever its
	 * what, scrolls to the top, and Runnables posted by the bridge also run here.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {

			mWebView.scrollTo(0, 0);

			super.handleMessage(msg);
		};
	};

	/**
	 * Sends the scroll through handler so it runs on the handler's thread, whichever thread calls
	 * this.
	 */
	public void returnTop() {
		handler.sendEmptyMessage(0);
	}

	@Override
	public void loadData() {
		loadWeb();

	}

	private void loadWeb() {
		// A content height of 0 means nothing is rendered yet, so a page already shown is not
		// reloaded each time loadData is called.
		if(mWebView!=null&&mWebView.getContentHeight() == 0){
		Log.d("zol","-----------------loadData");
		mWebView.loadUrl(getWebUrl());
		}
		// Form data and the cache, including disk files, are cleared on every call, even when no
		// load started.
		mWebView.clearFormData();
		mWebView.clearCache(true);
	}

	/**
	 * Package-private and abstract, so subclasses must live in this package. The URL it returns is
	 * used both for the first load and for retry.
	 */
	abstract String getWebUrl();

	public boolean canGoBack() {
		return mWebView.canGoBack();
	}

	public void goBack() {
		mWebView.goBack();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.price_fragment_webview_main, container, false);
		MAppliction app = (MAppliction) getActivity().getApplication();
		screenWidth = app.getScreenWidth(getActivity());
		mWebView = rootView.findViewById(R.id.fragment_main_webview);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setDefaultTextEncodingName("UTF-8");
		mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
		mWebView.getBackground().setAlpha(0); // 设置填充透明度范围0-255
		// Saving passwords and form data is turned off for this WebView.
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setSupportZoom(false);
		// JavaScript is required for the bridge objects below and for the javascript: URL injected
		// in onPageFinished.
		webSettings.setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new MyWebClient());
		// The same bridge class is exposed under two global names, so a page can call these
		// methods through either name.
		mWebView.addJavascriptInterface(new JavaScriptInterface(),
				"zolandroid");
		mWebView.addJavascriptInterface(new JavaScriptInterface(),
				"androidExternal");
		errorLayout = rootView.findViewById(R.id.error_layout);
		errorLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				errorLayout.setVisibility(View.GONE);
				mWebView.loadUrl(getWebUrl());
				mWebView.setVisibility(View.VISIBLE);
			}
		});
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.prod_progressbar);
		return rootView;
	}

	class JavaScriptInterface {
		@JavascriptInterface
		public void reloading() {
			handler.post(new Runnable() {

				@Override
				public void run() {
					loadWeb();
				}
			});
		}

		@JavascriptInterface
		public void showProgress() {
			handler.post(new Runnable() {

				@Override
				public void run() {
					progressBar.setVisibility(View.VISIBLE);
				}
			});

		}

		@JavascriptInterface
		public void cancleProdgress(int type) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					progressBar.setVisibility(View.GONE);
				}
			});
			
			// getActivity returns null once the fragment is detached; in that case only the
			// progress bar is hidden.
			if (getActivity() != null) {
				spf = getActivity().getSharedPreferences("Settings",Context.MODE_PRIVATE);
				if(spf.getInt("priceIndexPage", 0)==1){
					switch (type) {
					case 1: {
						int time1=spf.getInt("wdtguanzhutimes", 0);
						if(time1==0){
							Toast.makeText(getActivity(), "为你推荐了关注产品的微动态", Toast.LENGTH_SHORT).show();
							SharedPreferences.Editor editor=spf.edit();
							editor.putInt("wdtguanzhutimes",time1+1);
							editor.commit();
						}

						break;
					}
					case 2: {
						int time2=spf.getInt("wdtliulantimes", 0);
						if(time2==0){
							Toast.makeText(getActivity(), "为你推荐了浏览过产品的微动态", Toast.LENGTH_SHORT).show();
							SharedPreferences.Editor editor=spf.edit();
							editor.putInt("wdtliulantimes",time2+1);
							editor.commit();
						}

						break;
					}
					case 3: {
						int time3=spf.getInt("wdthottimes", 0);
						if(time3==0){
							Toast.makeText(getActivity(), "未关注产品，为你推荐了热门产品的微动态", Toast.LENGTH_SHORT).show();
							SharedPreferences.Editor editor=spf.edit();
							editor.putInt("wdthottimes",time3+1);
							editor.commit();
						}

						break;
					}
					default:
						break;
					}
				}
			}
		}

	}

	class MyWebClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if (mOnLoadDataListener != null) {
				// The fragment's tag identifies which page started loading, and onLoadStop below
				// reports the same tag.
				mOnLoadDataListener.onLoadStart(getTag());
			}
			progressBar.setVisibility(View.VISIBLE);

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (mOnLoadDataListener != null) {
				mOnLoadDataListener.onLoadStop(getTag());
			}
			String code = "";
			Log.i("DJT", url);
			if (url.startsWith("http://lib3.wap.pricesite.example/index.php?c=Android_34o_ReviewList")) {
				code = "javascript:var a = document.createElement('a');a.href='"
						+ "review://"+ MAppliction.producId
						+ "';a.className='toComment';a.innerHTML='\\u6211\\u8981\\u70B9\\u8BC4';" +
						"document.body.insertBefore(a,document.body.firstChild)";
				view.loadUrl(code);
			}
			progressBar.setVisibility(View.GONE);

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("DJT", url);
			if(getActivity()!=null){
				if (url.startsWith("review://")) {
					Statistic.insert("462", getActivity());
					MobclickAgent.onEvent(getActivity(), "462");						
					Intent intent = new Intent(getActivity(),
							PriceProductSeniorCommentActivity.class);
					startActivity(intent);
				}else if (url.startsWith("app://following")) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), MyFavorite2.class);
					intent.putExtra("currentItem", 1);
					startActivity(intent);
				}else if (url.startsWith("app://help")) {
					Intent intent = new Intent();
					if(getActivity()!=null){
						intent.setClass(getActivity(), WdtHelpActivity.class);
						startActivity(intent);					
					}
				}else if (url.startsWith("app://detail")) {
					String[] arr = url.split("/");
					if (arr.length < 4) {
						return true;
					}
					String id = arr[3];
					Intent intent = new Intent(getActivity(),
							ProductDetailsActivity.class);
					ProductPlain item = new ProductPlain();
					Bundle bundle = new Bundle();
					// The item is added to the bundle before its IDs are set. This works because
					// the bundle keeps the object itself until the intent is sent.
					bundle.putParcelable("intent_extra_data", item);
					if (id.startsWith("s")) {
						bundle.putBoolean("intent_extra_data_ismore_product",
								true);
						id = id.substring(1);
						item.setSeriesID(id);
						if (arr.length != 5) {
							return true;
						}
						item.setProID(arr[4]);
						String relateProid = arr[4];
					} else {
						bundle.putBoolean("intent_extra_data_ismore_product",
								false);
						item.setProID(id);
					}
					intent.putExtras(bundle);
					startActivity(intent);
				} else if (url.startsWith("app://article")) {
					String[] arr = url.split("/");
					if (arr.length < 5) {
						return true;
					}
					String aid = arr[3];

					Intent intent = new Intent();
					if (aid.startsWith("w")) {
						intent.putExtra("quanwang", true);
					}
					intent.putExtra("articleID", aid);
					intent.putExtra("articleTitle", "");
					if ("0".equals(arr[4])) {
						intent.putExtra("type", "1");
					} else if ("1".equals(arr[4])) {
						PicShowFactory.openGraphic(aid, "", String.format(
								"http://mobile.pricesite.example/374/%s.html", aid),
								"0", getActivity());
						return true;
					}
					// A sixth part is URL-decoded as the title; if decoding fails, the title stays
					// empty.
					if (arr.length == 6) {
						String title = "";
						try {
							title = URLDecoder.decode(arr[5]);

						} catch (Exception e) {
						}
						intent.putExtra("articleTitle", title);
					}
					intent.putExtra("articleDate", "");
					intent.putExtra("articleCont", "");
					intent.putExtra("docs", "");
					intent.setClass(getActivity(), NewsContentActivity.class);
					Statistic.insert("8", getActivity());
					startActivity(intent);
				}else if (url.startsWith("app://gallery")) {
					Intent intent = new Intent(getActivity(), ProdImageActi.class);
					String[] arr = url.split("/");
					if (arr.length < 8) {
						return true;
					}
					Bundle b = new Bundle();
					b.putString("activity", "Picture");
					intent.putExtra("picId", arr[3]);
					intent.putExtra("proId", arr[4]);
					intent.putExtra("seriesId", arr[5]);
					intent.putExtra("classType", arr[6]);
					intent.putExtra("classId", arr[7]);
					intent.putExtra("isFromWdt", true);
					intent.putExtras(b);
					startActivity(intent);
				} else if (url.startsWith("app://2ndhand")) {
					String[] arr = url.split("/");
					if (arr.length < 4) {
						return true;
					}
					String secondID = arr[3];
					Intent intent = new Intent(getActivity(),
							PriceSecondDetailsActivity.class);
					// The second-hand item is shown by loading a detail page URL with its ID
					// appended, rather than by passing the ID on its own.
					intent.putExtra(
							"url_data",
							"http://wap.detail.pricesite.example/index.php?c=Detail_ErShouDetail&hideTitle=1&usedId="
									+ secondID);
					getActivity().startActivity(intent);
				} else if (url.startsWith("app://post")) {
					Intent intent = new Intent(getActivity(),
							BBSContentActivity.class);
					Bundle b = new Bundle();
					String title = "";
					String[] arr = url.split("/");
					// At least 6 parts are needed, but the title is read from arr[6]. With exactly
					// 6 parts, the index exception is caught and the title is left empty.
					if (arr.length < 6) {
						return true;
					}
					b.putString("bbs", arr[3]);
					b.putString("boardid", arr[4]);
					b.putString("bookid", arr[5]);
					try {
						title = URLDecoder.decode(arr[6], "utf-8");
						b.putString("title", title);
					} catch (Exception e) {
						b.putString("title", "");
					}
					intent.putExtras(b);
					startActivity(intent);
				}else if(url.contains("DigestDetail")){
					Intent intent = new Intent(getActivity(), PriceQADetailActivity.class);
					intent.putExtra("intent_extra_url",url);
					startActivity(intent);
					
				}
			}
			
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// On a load error, the WebView is hidden behind the error panel, its cache is cleared
			// and it is emptied with a blank document, so the failed page does not show. Tapping
			// the panel reloads.
			errorLayout.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);

			mWebView.clearFormData();
			mWebView.clearCache(true);
			mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	}

}
