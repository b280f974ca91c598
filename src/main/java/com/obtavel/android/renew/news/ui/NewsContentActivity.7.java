package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.pictour.bean.ImageInfo;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.nettools.CacheFileUtil;
import com.obtavel.android.util.nettools.CachedContent;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.NestedScrollWebView;
import java.net.URLDecoder;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class NewsContentActivity extends ZHActivity
		implements View.OnClickListener {

	private TextView titleView;
	Context context;
	protected String articleId;
	private String articleTitle;
	private Button shareButton;
	private ImageView dontInterest;
	TextView fontSizeView;

	protected NestedScrollWebView webView;
	private String channelId;
	private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;

	private ProgressBar progressBar = null;

	private String isWeiXin = "";
	private FrameLayout videoContainer;
	private boolean isFavorite = true;
	private int commentStatus = 0;
	private int displayMode = 1;
	private boolean fromXiaomi = false;

	Handler handler;
	String bid;

	private int maxVideoHeight = 0;
	private TextView commentCountView;
	public static String articleType = "";

	class ArticleLoadTask extends AsyncTask<Void, Void, String> {
		String contentUrl;

		@Override
		protected String doInBackground(Void... params) {
			SubscribePrefs.getSavedSubscribeIds();
			String sid = UserInfoStore.getSid();
			contentUrl = NewsAccessor.getNewsContentUrl(
					NewsContentActivity.this, articleId, articleType,
					commentStatus, bid);
			if (isSpecialType() && !TextUtils.isEmpty(channelId))
				contentUrl += "&proId=" + channelId;
			getSharedPreferences("Login", MODE_PRIVATE);
			String userId = UserInfoStore.getUserId();
			if (!TextUtils.isEmpty(sid) && isVideoType()) {
				contentUrl += ("&userid=" + userId);
			}
			if (fromXiaomi) {
				contentUrl += ("&whereFrom=XiaoMi");
			}

			if (contentUrl != null)
				loadArticleContent(contentUrl);
			CookieManager.getInstance().getCookie(contentUrl);
			if (UserInfoStore.getSid() == null)
				isFavorite = true;
			else
				isFavorite = BbsDataHelper.isArticleCollected(
						UserInfoStore.getSid(), articleId);

			return contentUrl;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			updateCollectIcon();
			if (!TextUtils.isEmpty(isWeiXin) && shareConstructor != null && shareConstructor.getNormalModel() != null) {
				articleTitle = shareConstructor.getNormalModel().getTitle();
				checkShareAndShare(isWeiXin);
			}
		}
	}

	class JavascriptBridge {
		private String content = null;

		@JavascriptInterface
		public void relDoc(String id, String title) {
			articleTitle = title;
			articleId = id;
			loadArticle();
		}

		@JavascriptInterface
		public void reloading() {
			loadArticle();
		}

		@JavascriptInterface
		// 跳转网页
		public void showUrl(String url) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			startActivity(intent);
		}

		@JavascriptInterface
		// 展示视频
		public void showVideo(String url) {
			if (url != null) {
				try {
					if (url.contains(".mp4")) {
						Intent data = new Intent(Intent.ACTION_VIEW);
						Uri uri = Uri.parse(url);
						data.setDataAndType(uri, "video/* ");
						startActivity(data);
					} else {
						Uri uri = Uri.parse(url.replaceFirst("width=\\d{1,4}&height=\\d{1,4}", "width=" + AppPaths.counter + "&height="
								+ AppPaths.maxCounter));
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						intent.setData(uri);
						startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@JavascriptInterface
		public void relPro(String proId, String subcateId, String proName, String manuId) {
			ProductPlain product = new ProductPlain();
			product.setProID(subcateId);
			product.setSubcateID(proId);
			product.setName(proName);
			product.setManuID(manuId);

			Bundle bundle = new Bundle();
			bundle.putParcelable("intent_extra_data", product);
			bundle.putBoolean("intent_extra_data_ismore_product", false);
			ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
		}

		@JavascriptInterface
		public void toRel() {
			View v = new View(NewsContentActivity.this);
			NewsContentActivity.this.onClick(v);
		}

		@JavascriptInterface
		public void ajax(String url, final String callback, final String fallback) {
			content = null;
			url = URLDecoder.decode(url);
			if (NetworkUtil.isNetworkAvailable(NewsContentActivity.this)) {
				try {
					content = NetConnect.getAndReport(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (content == null || content.length() <= 0) {
				CachedContent cachedContent = CacheFileUtil.readCache(url);
				if (cachedContent != null)
					content = cachedContent.getContent();
			} else {
				CacheFileUtil.writeCache(url, content);
				MobclickAgent.onEvent(context, "468");
			}
			if (content != null && content.length() > 0) {
				content = StringHelper.escapeQuotes(content);
				if (callback != null && callback.length() > 0)
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (isFinishing())
								return;
							if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
								webView.evaluateJavascript(
										"javascript:" + callback + "('"
												+ content + "');",
										new ValueCallback<String>() {
											@Override
											public void onReceiveValue(
													String value) {
											}
										});
							} else
								webView.loadUrl("javascript:" + callback + "('"
										+ content + "');");
						}
					});
			} else if (fallback != null && fallback.length() > 0) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (isFinishing())
							return;
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
							webView.evaluateJavascript(
									"javascript:" + fallback + "('" + content
											+ "');", new ValueCallback<String>() {
										@Override
										public void onReceiveValue(String value) {
										}
									});
						} else
							webView.loadUrl("javascript:" + fallback + "('"
									+ content + "');");
					}
				});
			}
		}

		@JavascriptInterface
		public void allArticle() {
		}

		@JavascriptInterface
		public void showProgressRing(boolean show) {

			if (show) {
				showProgressDialog();

			} else {
				closeProgressDialog();
			}
		}

		// show big pic
		@JavascriptInterface
		public void bigpic(String big) {
			ArrayList<ImageInfo> templist = new ArrayList<ImageInfo>();
			templist.add(new ImageInfo(big));
			PicTourLauncher.start(templist, 1, "0", NewsContentActivity.this);
		}
	}

	private enum ScrollDirection {
		SCROLL_DOWN,
		SCROLL_UP,
		SCROLL_NONE
	}
}
