/*
 * Shows a side-by-side comparison of two products, with a left slot (index 0) and a right slot
 * (index 1). The slots start from the launching intent's extras and can later be replaced through
 * the static mHandler, which writes a new product into one slot. showCompareResult redraws the
 * header for both slots and calls loadWebView, which picks the checked tab and loads that tab's
 * comparison URL into webView. MyWebViewClient shows a spinner during loads and covers load errors
 * with an overlay page whose JavaScript bridge calls reloading(), which runs loadWebView and
 * loadWebParam again.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.api.PriceAccessor;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.AsyncImageLoaderImage;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.statistics.Statistic;

/**
 * 对比主界面
 * 只显示，不对数据进行处理
 * 
 */
public class ProductCompareActivity extends ZHActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Local asset pages. After a load error webView is sent to URL_NULL, and when that page
	 * finishes the error overlay is shown with URL_FAILURE in error_web.
	 */
	private static final String URL_NULL = "file:///android_asset/null";
	private static final String URL_FAILURE = "file:///android_asset/failure";

	// 产品数据
	private String subcateId;
	/**
	 * A null field means that slot is empty; each comparison URL is built from both product ids,
	 * using "" for an empty side.
	 */
	private ProductPlain proLeft, proRight;
	/**
	 * Only forwarded to the selection screen in selectProduct.
	 */
	private boolean isToolCome;

	// 参数，图片，点评 布局
	// RadioGroup可以对点选状态进行分组管理
	private RadioGroup rg_tab, paramBut;
	/**
	 * Order is parameter, picture, review, matching showWeb's cases 0, 1 and 2.
	 */
	private RadioButton[] radioBtns = new RadioButton[3];
	/**
	 * Only radioParam[1] (the difference view) leads to showWebParam; radioParam[0] returns to the
	 * ordinary parameter tab.
	 */
	private RadioButton[] radioParam = new RadioButton[2];
	private ImageView rg_top;

	// 两个产品布局
	private ImageView img_prod1, img_prod2;
	private TextView tv_prod1, tv_prod2;
	private Button btn_del_prod1, btn_del_prod2;
	private LinearLayout view_tab;

	// 显示结果
	private WebView webView;

	private ProgressBar pb_loading;

	private WebView error_web;
	private RelativeLayout error_view;

	/**
	 * Assigned in each onCreate, so it points at the most recently created instance. what 0
	 * replaces the left product and what 1 the right, each read from the "compare_data"
	 * parcelable; any other what redraws without changing either slot.
	 */
	public static Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
		setContentView(R.layout.product_compare_view);
		MAppliction.getInstance().setSlidingFinish(this);// 此方法可以设置滑动结束Activity
		// The launching intent must carry extras, because b is used without a null check.
		Bundle b = getIntent().getExtras();
		subcateId = b.getString("subcateId");//产品类型id
		isToolCome = b.getBoolean("isToolCome");
		proLeft = b.getParcelable("compare_left");
		proRight = b.getParcelable("compare_right");
		// "-1" marks an unknown category; onActivityResult applies the same default.
		if (subcateId == null) {
			subcateId = "-1";
		}
		String backname = b.getString("backname");
		if (backname == null) {
			backname = "中关村在线";
		}
		// Element 0 of the returned array is the back button; both it and the title finish the
		// screen in onClick.
		Object[] obs = StaticMethod.initHead2(this, true, false, false, backname, null, null);
		Button back = (Button) obs[0];
		back.setOnClickListener(this);
		findViewById(R.id.title).setOnClickListener(this);
		initView();

		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0) {// 左边数据来

					proLeft = msg.getData().getParcelable("compare_data");

				} else if (msg.what == 1) {// 右边数据来
					proRight = msg.getData().getParcelable("compare_data");
				}
				// Both fields are passed, so a message for one side leaves the other side as it
				// was.
				showCompareResult(proLeft, proRight);// 更新UI显示
				super.handleMessage(msg);
			}

		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 参数1为当前页面的名称
		MobclickAgent.onPageStart("productCompare");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 参数1为当前页面的名称，需要与onPageStart()里的参数一致
		MobclickAgent.onPageEnd("productCompare");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Redraws from the fields each time the screen becomes visible, including on return from
		// the product list.
		showCompareResult(proLeft, proRight);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		img_prod1 = findViewById(R.id.img_prod1);
		img_prod2 = findViewById(R.id.img_prod2);
		tv_prod1 = findViewById(R.id.tv_prod1);
		tv_prod2 = findViewById(R.id.tv_prod2);
		btn_del_prod1 = findViewById(R.id.btn_del_prod1);
		btn_del_prod2 = findViewById(R.id.btn_del_prod2);
		img_prod1.setOnClickListener(this);
		img_prod2.setOnClickListener(this);
		btn_del_prod1.setOnClickListener(this);
		btn_del_prod2.setOnClickListener(this);

		webView = findViewById(R.id.webView);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// JavaScript is needed so deleteProduct can call clearColumn inside the loaded page
		// through a javascript: URL.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MyWebViewClient());
		pb_loading = findViewById(R.id.pb_loading);

		error_view = findViewById(R.id.error_view);
		error_web = findViewById(R.id.error_web);
		error_web.getSettings().setJavaScriptEnabled(true);
		JavaScriptInterface allnet = new JavaScriptInterface();
		// The failure page in error_web can call reloading() through the name "zolandroid".
		error_web.addJavascriptInterface(allnet, "zolandroid");

		view_tab = findViewById(R.id.view_tab);
		rg_top = (ImageView) findViewById(R.id.rg_top);
		rg_tab = findViewById(R.id.rg_tab);
		radioBtns[0] = (RadioButton) findViewById(R.id.rb_param);
		radioBtns[1] = (RadioButton) findViewById(R.id.rb_surface);
		radioBtns[2] = (RadioButton) findViewById(R.id.rb_comment);
		paramBut = findViewById(R.id.param_group);
		radioParam[0] = (RadioButton) findViewById(R.id.param_basic);
		radioParam[1] = (RadioButton) findViewById(R.id.param_different);
		// Both groups share onCheckedChanged, which tells them apart by group id.
		paramBut.setOnCheckedChangeListener(this);
		rg_tab.setOnCheckedChangeListener(this);
		rg_top.setOnClickListener(this);

	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group.getId()) {
		case R.id.param_group:
			// Choosing "different" hides the tab bar and loads the difference page. Any other
			// check reloads the parameter tab and checks radioBtns[0]; if that button was not
			// already checked, rg_tab's branch fires as well and loads the same page again.
			if (radioParam[1].getId() == checkedId) {
				showWebParam(1);
				rg_top.setVisibility(View.GONE);
				view_tab.setVisibility(View.GONE);
			} else {
				showWeb(0);
				radioBtns[0].setChecked(true);
				rg_top.setVisibility(View.VISIBLE);
				view_tab.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.rg_tab:
			// Finds which of the three tabs now holds checkedId and loads that tab's page.
			for (int i = 0; i < 3; i++) {
				if (radioBtns[i].getId() == checkedId) {
					showWeb(i);
					rg_top.setVisibility(View.VISIBLE);
					view_tab.setVisibility(View.VISIBLE);
				}
			}
			break;

		default:
			break;
		}
	}

	public void onClick(View view) {
		// 点击事件统计
		NBSEventTrace.onClickEvent(view);

		switch (view.getId()) {
		case R.id.back:
		case R.id.title:
			this.finish();
			// The exit animation is set right after finish so the screen slides out to the right.
			overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
			break;
		case R.id.img_prod1:
			selectProduct(0);
			break;
		// Clears the slot and tells the page to drop column 0, then empties the header and hides
		// the tab bar, since fewer than two products remain.
		case R.id.btn_del_prod1:
			deleteProduct(0);
			btn_del_prod1.setVisibility(View.GONE);
			tv_prod1.setText("");
			img_prod1.setImageResource(android.R.color.transparent);
			view_tab.setVisibility(View.GONE);
			break;
		case R.id.img_prod2:
			selectProduct(1);
			break;
		case R.id.btn_del_prod2:
			deleteProduct(1);
			btn_del_prod2.setVisibility(View.GONE);
			tv_prod2.setText("");
			img_prod2.setImageResource(android.R.color.transparent);
			view_tab.setVisibility(View.GONE);
			break;
		case R.id.rg_top:
			// Slides the tab bar in or out; see changeTabState.
			changeTabState();
			break;
		default:
			break;
		}
	}

	// index表示选择左边(0)还是右边(1)的产品
	// 两边都没有产品时先选类别，只有一边有产品时进入同类产品列表
	private void selectProduct(int index) {
		Statistic.insert("213", this);// 选择产品——对比界面

		Intent intent = new Intent(Intent.ACTION_CHOOSER);
		intent.putExtra("selectIndex", index);
		intent.putExtra("isToolCome", isToolCome);
		// The branch depends only on which slots are empty, not on index. With both empty, the
		// category picker opens for request 11. With one filled, the product list opens for the
		// filled product's category and id. With both filled, no branch matches and the tap does
		// nothing.
		if (proLeft == null && proRight == null) {
			intent.setClass(this, PriceSelectCompareActivity.class);
			intent.putExtra("IS_COMPARE", true);
			startActivityForResult(intent, 11);
		} else if (proLeft == null && proRight != null) {
			intent.setClass(this, PriceMainListActivity.class);
			intent.setAction(Intent.ACTION_CHOOSER);
			intent.putExtra(PriceMainListActivity.SUBCATEID, proRight.getSubcateID());
			intent.putExtra("isProductMainCome", true);
			intent.putExtra("compareProId", proRight.getProID());
			intent.putExtra("IS_COMPARE", true);
			startActivity(intent);
		} else if (proLeft != null && proRight == null) {
			intent.setClass(this, PriceMainListActivity.class);
			intent.setAction(Intent.ACTION_CHOOSER);
			intent.putExtra(PriceMainListActivity.SUBCATEID, proLeft.getSubcateID());
			intent.putExtra("isProductMainCome", true);
			intent.putExtra("compareProId", proLeft.getProID());
			intent.putExtra("IS_COMPARE", true);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK. Only the chosen category is stored here; no product slot
		// changes.
		if (requestCode == 11 && resultCode == -1) {
			// PriceSelectCompareActivity
			subcateId = data.getStringExtra("subcateId");
			if (subcateId == null) {
				subcateId = "-1";
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void deleteProduct(int index) {// 产品删除
		Statistic.insert("212", this);// 删除产品
		if (index == 0) {
			proLeft = null;

		} else {
			proRight = null;

		}
		// index 0 or 1 picks the page column to clear. The field is nulled first, so later reloads
		// send "" for that side.
		webView.loadUrl("javascript:clearColumn(" + index + ")");
	}

	/**
	 * The parameters shadow the fields; every caller passes the fields themselves. Example: left
	 * only gives productNum 1, so the tab bar is hidden but the page still loads with the right id
	 * as "".
	 */
	private void showCompareResult(ProductPlain proLeft, ProductPlain proRight) {

		int productNum = 0;

		if (proLeft != null) {
			productNum++;
			setViewImage(img_prod1, proLeft.getPic());
			tv_prod1.setText(proLeft.getName());
			btn_del_prod1.setVisibility(View.VISIBLE);
		} else {
			img_prod1.setImageResource(android.R.color.transparent);
			tv_prod1.setText("");
			btn_del_prod1.setVisibility(View.GONE);
		}

		if (proRight != null) {
			productNum++;
			setViewImage(img_prod2, proRight.getPic());
			tv_prod2.setText(proRight.getName());
			btn_del_prod2.setVisibility(View.VISIBLE);
		} else {
			img_prod2.setImageResource(android.R.color.transparent);
			tv_prod2.setText("");
			btn_del_prod2.setVisibility(View.GONE);
		}

		if (productNum > 1) {
			view_tab.setVisibility(View.VISIBLE);
		} else {
			view_tab.setVisibility(View.GONE);
		}

		if (productNum > 0) {
			loadWebView();
		}
	}

	// setViewImage(ImageView v, String value)
	// 把value换成图片放入到v里面
	public void setViewImage(ImageView v, String value) {
		// The URL is stored as the view's tag so the async callback can find the view with
		// findViewWithTag. If the view has since been tagged with another URL, the lookup returns
		// null and the late image is dropped.
		v.setTag(value);
		AsyncImageLoaderImage asyncImagel = new AsyncImageLoaderImage(
				this, "img");
		Drawable cachedImage = asyncImagel.loadDrawable(value, new AsyncImageLoaderImage.ImageCallback() {
			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
				ImageView imageViewByTag = (ImageView) v.findViewWithTag(imageUrl);
				if (imageViewByTag != null) {
					if (imageDrawable != null) {
						imageViewByTag.setImageDrawable(imageDrawable);
					}
				}
			}
		});
		// When loadDrawable returns null, the placeholder is shown until the callback supplies an
		// image.
		if (cachedImage == null) {
			v.setImageResource(R.drawable.placeholder);
		} else {
			v.setImageDrawable(cachedImage);
		}
	}

	private void loadWebView() {
		// 判断参数，图片，点评哪个被选
		int checkedId = rg_tab.getCheckedRadioButtonId();
		// With no tab checked, checking radioBtns[0] fires rg_tab's listener, which loads the
		// parameter page. Otherwise the checked tab's page is loaded here directly.
		if (-1 == checkedId) {
			radioBtns[0].setChecked(true);
		} else {
			for (int i = 0; i < 3; i++) {
				if (radioBtns[i].getId() == checkedId) {
					showWeb(i);
				}
			}
		}
	}

	private void loadWebParam() {
		int checkedId = paramBut.getCheckedRadioButtonId();
		// With nothing selected, checking the basic button fires the param_group branch of
		// onCheckedChanged.
		if (-1 == checkedId) {
			radioParam[0].setChecked(true);
		} else if (radioParam[0].getId() == checkedId) {
			for (int i = 0; i < 3; i++) {
				if (radioBtns[i].getId() == checkedId) {
					showWeb(i);
				}
			}
		} else if (radioParam[1].getId() == checkedId) {
			showWebParam(1);
		}
	}

	private void showWebParam(int index) {
		// "" stands for an empty side in the difference URL.
		String leftId = "", rightId = "";
		if (proLeft != null) {
			leftId = proLeft.getProID();
		}
		if (proRight != null) {
			rightId = proRight.getProID();
		}
		webView.loadUrl(PriceAccessor.getCompDiffParamUrl(leftId, rightId));

		System.out.println(PriceAccessor.getCompDiffParamUrl(leftId, rightId));
	}

	private void showWeb(int index) {
		String id1 = "", id2 = "";
		if (proLeft != null) {
			id1 = proLeft.getProID();
		}
		if (proRight != null) {
			id2 = proRight.getProID();
		}

		// Only 0 to 2 load a page; any other index leaves webView unchanged.
		switch (index) {
		case 0:
			webView.loadUrl(PriceAccessor.getCompParamUrl(id1, id2));
			System.out.println("" + PriceAccessor.getCompParamUrl(id1, id2));
			break;
		case 1:
			webView.loadUrl(PriceAccessor.getCompPicUrl(id1, id2));
			System.out.println("" + PriceAccessor.getCompPicUrl(id1, id2));
			break;
		case 2:
			webView.loadUrl(PriceAccessor.getCompReviewUrl(id1, id2));
			System.out.println("" + PriceAccessor.getCompReviewUrl(id1, id2));
			break;
		}
	}

	class MyWebViewClient extends WebViewClient {
		/**
		 * onReceivedError sets this to -2. Each later finish of a page other than URL_NULL adds
		 * one, and the overlay is hidden only once it is back at 0. For example, -2 becomes -1,
		 * then 0, and the third such finish hides the overlay.
		 */
		private int isFailed = 0;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true with no other action means links tapped inside the comparison pages
			// go nowhere. Pages loaded with loadUrl do not pass through here.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			pb_loading.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (url.equals(URL_NULL)) {
				error_view.setVisibility(View.VISIBLE);
				error_web.loadUrl(URL_FAILURE);
				System.out.println(URL_FAILURE);
			} else {
				if (isFailed < 0) {
					isFailed++;
				} else {
					error_view.setVisibility(View.GONE);
				}
			}
			pb_loading.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Set before loading URL_NULL, so the error page's own finish shows the overlay and
			// later finishes count up as described for isFailed.
			isFailed = -2;
			webView.loadUrl(URL_NULL);
		}
	}

	/**
	 * Slides view_tab by the height of rg_tab, depending on where rg_tab sits on screen. Example:
	 * screen height 1920 and bar height 96 with the bar's top at 1824 (bottom flush with the
	 * screen) gives i = 96, a move down. A later tap with the top at 1920 gives i = -96, a move
	 * back up. Any other position returns without animating.
	 */
	private void changeTabState() {

		// 获取屏幕高度
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int[] location = new int[2];
		rg_tab.getLocationOnScreen(location);

		int window_h = dm.heightPixels;
		int rg_top = location[1];
		int rg_h = rg_tab.getHeight(); // 即bar的高度
		final int i;
		if (rg_top == window_h) {// 缩小
			i = -rg_h;
		} else if (rg_top + rg_h == window_h) {// 显示
			i = rg_h;
		} else {
			return;
		}

		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, i);
		// fillAfter is false, so the end listener must lay the view out at its final position, or
		// it would jump back to where it started.
		animation.setDuration(50);
		animation.setFillAfter(false);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 这里一定首先要调用完全清楚动画，然后设定最终的位置，
				// 如果不调用这个函数直接设置的话，一开始的位置是动画的起始点位置，看起来就像从起始点跳转
				// 到最终位置
				int l = view_tab.getLeft();
				int w = view_tab.getWidth();
				int h = view_tab.getHeight();// 获取控件当前的宽高

				// top is read before clearAnimation and the new layout, so it adds i to the
				// position held before the slide.
				int top = view_tab.getTop() + i;
				view_tab.clearAnimation();
				view_tab.layout(l, top, l + w, top + h);
			}
		});
		view_tab.startAnimation(animation);
	}

	/**
	 * Methods exposed to JavaScript are not called on the UI thread, so reloading() posts its work
	 * to the UI thread with runOnUiThread.
	 */
	public class JavaScriptInterface {
		@JavascriptInterface
		public void reloading() {
			runOnUiThread(new Runnable() {
				public void run() {
					loadWebView();
					loadWebParam();
				}
			});
		}
	}
}
