/*
 * Shows a full-screen, swipeable guide built from the drawables in pageImageIds, then opens
 * MainActivity and finishes itself. onCreate wires a ViewPager to GuidePagerAdapter, which
 * inflates and caches one page per position and, on the last page, shows login and enter buttons
 * when the user is not logged in. Page changes keep the radio-group indicator and skip button in
 * step with the pager and report a slide event timed from startTime, which onResume resets. WeChat
 * login waits on a static WXEntryActivity callback, and the account login waits on request code
 * 31; onDestroy clears that callback, pending handler posts and page bitmaps.
 */
package com.obtavel.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.util.BitmapRecycler;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * xml文件中只存在页面简单的信息 点击事件都是内部类实现。启动主页面后，该页面finish
 */
@SuppressLint("NewApi")
public class GuidePageActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

	// 引导页图片
	private int[] pageImageIds = new int[]{R.drawable.renew_nav_img_1};
	// 焦点ID
	private int[] focusPointIds = {R.id.focusPoint1};

	// 用于延时重置退出标记
	private Handler handler = new Handler();
	/**
	 * Set by the first back press and cleared by resetExitRunnable three seconds later, so only a
	 * second press inside that window finishes the activity.
	 */
	private boolean exitPending = false;
	private Runnable resetExitRunnable = new Runnable() {
		@Override
		public void run() {
			exitPending = false;
		}
	};

	/**
	 * Each button id in focusPointIds belongs to the page at the same index, so focusPointIds must
	 * be at least as long as pageImageIds, or onPageSelected throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private RadioGroup focusPoints;
	private GuidePagerAdapter adapter;
	// 右上角跳过按钮
	private ImageView skipButton;
	private Toast exitToast;

	// 引导图界面
	private ViewPager viewPager;
	// 手势监听器
	private GestureDetector gestureDetector;
	// 各界面中引导图列表
	private ArrayList<ImageView> pageImages;
	// 微信登录对象
	private IWXAPI wxApi;
	// 当前页面下标
	private int currentPage;
	// 页面开始时间
	private long startTime;

	/**
	 * Registers a static callback on WXEntryActivity that opens MainActivity and finishes this
	 * screen only when the result is true; a false result leaves the guide open. onDestroy calls
	 * clearLoginCallback so the callback does not outlive the activity.
	 */
	private void enterMainOnLogin() {
		WXEntryActivity.setLoginCallback(new WXEntryActivity.LoginCallback() {

			@Override
			public void onLoginResult(boolean result) {
				if (result) {
				    Intent intent = new Intent(GuidePageActivity.this, MainActivity.class);
	                startActivity(intent);
	                GuidePageActivity.this.overridePendingTransition(R.anim.navigation_in_to_left, R.anim.navigation_out_to_left);
	                GuidePageActivity.this.finish();
				}
			}
		});
	}

	/**
	 * 打开浏览器
	 * 
	 * @param url
	 */
	private void openUrl(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		// When no installed app can handle the URL, ActivityNotFoundException is caught and only
		// printed, so the method returns without any message to the user.
		try {
			GuidePageActivity.this.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 微信登录
	 * 
	 */
	private void startWeChatLogin() {
		// 微信已安装
		boolean isWechatInstalled = wxApi.isWXAppInstalled();
		// wxApi must already be created and registered; only the weixin_login click handler on the
		// last page does that, so calling this earlier throws NullPointerException.
		if (isWechatInstalled) {
			// 微信版本支持，则开启登录
			if (wxApi.isWXAppInstalled()) {
				// The auth request is sent first and the callback registered afterwards; the
				// answer comes back through WXEntryActivity's callback, not through
				// onActivityResult.
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_zol";
				wxApi.sendReq(req);
				enterMainOnLogin();
				// 微信版本过低，则提示到官网升级微信
			} else {
				ToastUtils.showLongToastRes(this, R.string.weixin_version_too_old);
				// 跳转到官网
				String officeUrl = "http://weixin.qq.com/";
				openUrl(officeUrl);
			}
		} else {
			ToastUtils.showLongToastRes(this, R.string.weixin_has_not_installed);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 31 is the request code the zol_login button passes to LoginHelper.launchLoginForResult;
		// resultCode is ignored and LoginHelper.isLoggedIn alone decides whether to move on.
		if (requestCode == 31) {
			if (LoginHelper.isLoggedIn()) { // 已经登录成功
				Intent i = new Intent(this, MainActivity.class);
				startActivity(i);
				GuidePageActivity.this.overridePendingTransition(R.anim.navigation_in_to_left, R.anim.navigation_out_to_left);
				GuidePageActivity.this.finish();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置动画
		overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left);

		// 全屏显示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must run before setContentView, otherwise Android throws
		// AndroidRuntimeException.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.renew_navigation_view);

		RelativeLayout v = findViewById(R.id.guide_page_focus_view);
		// onTouch on the pager feeds this detector, so a left fling on the last page reaches
		// MainActivity even though the pager has no page beyond it.
		gestureDetector = new GestureDetector(new FlingToMainListener());

		focusPoints = v.findViewById(R.id.focusPoint);
		// Matches the indicator to the pager's starting page 0.
		focusPoints.check(focusPointIds[0]);

		// 显示右上角跳转按钮
		skipButton = findViewById(R.id.click_skip);
		skipButton.setVisibility(View.VISIBLE);
		skipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转到主界面
				Intent i = new Intent(GuidePageActivity.this, MainActivity.class);
				startActivity(i);
				GuidePageActivity.this.overridePendingTransition(R.anim.navigation_in_to_left, R.anim.navigation_out_to_left);
				GuidePageActivity.this.finish();
				// The analytics event is logged after finish(), using the application context.
				MobclickAgent.onEvent(getApplicationContext(), "955");
			}
		});

		viewPager = v.findViewById(R.id.focusPager);

		adapter = new GuidePagerAdapter();
		viewPager.setAdapter(adapter);
		// The touch listener returns the detector's result, and onFling in FlingToMainListener
		// returns false, so a fling is not consumed and the pager still scrolls.
		viewPager.setOnPageChangeListener(this);
		viewPager.setOnTouchListener(this);

		// 隐藏多余的焦点
		findViewById(R.id.focusPoint5).setVisibility(View.GONE);

		// 进入引导页面时间点
		startTime = System.currentTimeMillis();
	}

	@Override
	protected void onDestroy() {
		// Dropping every pending callback before nulling handler keeps resetExitRunnable from
		// running after destroy.
		handler.removeCallbacksAndMessages(null);
		handler.removeCallbacks(resetExitRunnable);
		handler = null;

		// Detaches the pages before their ImageViews' bitmaps are recycled; any exception while
		// recycling is swallowed so super.onDestroy still runs.
		viewPager.removeAllViews();
		try {
			if (pageImages != null && pageImages.size() > 0) {
				for (ImageView i : pageImages) {
					BitmapRecycler.recycleImage(i);
				}
			}
		} catch (Exception e) {
		}

		clearLoginCallback();

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here; every other key returns false, reporting it as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
			if (!exitPending) {
				exitPending = true;
				exitToast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
				exitToast.show();
				// Example: back at t=0 sets exitPending and shows the toast; another press at t=2s
				// finishes; a press at t=4s comes after the reset at t=3s, so the toast shows
				// again.
				handler.postDelayed(resetExitRunnable, 3000);
			} else {
				exitToast.cancel();
				handler.removeCallbacks(resetExitRunnable);
				finish();
			}
			return true;
		}
		return false;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// no-op
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Reacts only on the second-to-last page: while it is dragged toward the last page
		// (positionOffset > 0) the skip button and indicator hide, and at rest they show again.
		if (position == pageImageIds.length - 2) {
			if (position == pageImageIds.length - 2 && positionOffset > 0) {
				skipButton.setVisibility(View.INVISIBLE);
				focusPoints.setVisibility(View.GONE);
			} else {
				skipButton.setVisibility(View.VISIBLE);
				focusPoints.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
		focusPoints.check(focusPointIds[position]);
		// The last page hides the skip button and indicator because it carries its own login and
		// enter buttons.
		if (position == pageImageIds.length - 1) {
			skipButton.setVisibility(View.INVISIBLE);
			focusPoints.setVisibility(View.GONE);
		} else {
			skipButton.setVisibility(View.VISIBLE);
			focusPoints.setVisibility(View.VISIBLE);
		}

		String fromProductId = "";
		// Direction comes from comparing with the previous page: 0 to 1 gives "slideright", 1 to 0
		// gives "slideleft"; an equal position also counts as "slideright". currentPage starts at
		// 0.
		if (position < currentPage) {
			fromProductId = "slideleft";
		} else {
			fromProductId = "slideright";
		}
		currentPage = position;
		
        // The event's duration is measured from startTime, which onCreate and each onResume reset.
        ZOLFromEvent fromEvent = PresetEvents.newFunctionGuideFromEvent("pic_change", startTime);
        fromEvent.setFromProductId(fromProductId);
        fromEvent.setFromProductName("pagefunction");
        ZolEventReporter.sendFromEvent(fromEvent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);

		// 每次回到当前页面，更新页面开始时间点
		startTime = System.currentTimeMillis();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 获取导航栏高度
	 * 
	 */
	private int getNavigationBarHeight() {
		// Devices below ICE_CREAM_SANDWICH are treated as having a menu key and get 0; otherwise
		// the platform dimen navigation_bar_height is read only when no permanent menu key exists.
		boolean hasMenuKey;
		int version = Build.VERSION.SDK_INT;
		if (version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
		} else {
			hasMenuKey = true;
		}
		int navigationBarHeight = 0;
		if (!hasMenuKey) {
			Resources resources = getResources();
			int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
			navigationBarHeight = resources.getDimensionPixelSize(resourceId);
		}
		return navigationBarHeight;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	// 引导页ViewPager适配器
	class GuidePagerAdapter extends PagerAdapter implements View.OnClickListener, View.OnTouchListener {

		/**
		 * Pages are cached by position and reused by instantiateItem; destroyItem only detaches
		 * the view, so every visited page stays inflated for the life of the activity.
		 */
		@SuppressLint("UseSparseArrays")
        HashMap<Integer, View> pageViews = new HashMap<Integer, View>();
		LayoutInflater inflater = LayoutInflater.from(GuidePageActivity.this);

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the cached view for the position, which is the same object instantiateItem
			// returned.
			container.removeView(pageViews.get(position));
		}

		@Override
		public int getCount() {
			return pageImageIds.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
		    View v;
		    if(pageViews.containsKey(position)) {
		        v = pageViews.get(position);
		    } else {
		        v = inflater.inflate(R.layout.guidepage, container, false);
		        pageViews.put(position, v);
		    }

			// 设置页面背景图片
			ImageView pageImage = v.findViewById(R.id.focusImage);
			pageImage.setImageResource(pageImageIds[position]);
			// Each call appends the ImageView, so a reused page can be listed more than once;
			// onDestroy recycles every entry.
			if (pageImages == null) {
				pageImages = new ArrayList<ImageView>();
			}
			pageImages.add(pageImage);

			RelativeLayout loginLayou = v.findViewById(R.id.guide_login_layout);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loginLayou.getLayoutParams();
			DisplayMetrics dm = getResources().getDisplayMetrics();
			int width = dm.widthPixels;
			params.width = width;
			int height = dm.heightPixels;
			// The login bar spans the full width and 18% of screen height, e.g. a 1920 px screen
			// gives (int)(1920 * 0.18) = 345 px.
			if (height != 0) {
				params.height = (int) ((height) * 0.18);
			}
			loginLayou.setLayoutParams(params);

			RelativeLayout weixin_login = v.findViewById(R.id.guide_login_weixin);
			RelativeLayout zol_login = v.findViewById(R.id.guide_login);
			RelativeLayout zol_enter_main = v.findViewById(R.id.guide_enter_main);
			// Login state is read each time the page is instantiated: logged-out users get the
			// three buttons, logged-in users get a tap on the image that opens MainActivity.
			if (position == pageImageIds.length - 1) { // 最后一页展示按钮
				if (!LoginHelper.isLoggedIn()) {
					loginLayou.setVisibility(View.VISIBLE);
					loginLayou.setBackgroundColor(getResources().getColor(R.color.white));

					weixin_login.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							MobclickAgent.onEvent(GuidePageActivity.this, "1132");
							// The API object is created and registered on every click, so
							// startWeChatLogin always finds wxApi set when reached from here.
							wxApi = WXAPIFactory.createWXAPI(GuidePageActivity.this, "YOUR_WECHAT_APP_ID", true);
							wxApi.registerApp("YOUR_WECHAT_APP_ID");
							startWeChatLogin();
							
		                    ZolEventReporter.sendFromEvent(PresetEvents.newFunctionGuideFromEvent("wechat_login", startTime));
						}
					});

					zol_login.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							MobclickAgent.onEvent(GuidePageActivity.this, "1131");
							// The callback is registered before the login screen starts; success
							// reported through either WXEntryActivity's callback or
							// onActivityResult with code 31 leads to MainActivity.
							enterMainOnLogin();
							LoginHelper.launchLoginForResult(GuidePageActivity.this, 31);
							
		                    ZolEventReporter.sendFromEvent(PresetEvents.newFunctionGuideFromEvent("zol_login", startTime));
						}
					});

					zol_enter_main.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							MobclickAgent.onEvent(GuidePageActivity.this, "1120");
							Intent intent = new Intent(GuidePageActivity.this, MainActivity.class);
							startActivity(intent);
							GuidePageActivity.this.overridePendingTransition(R.anim.navigation_in_to_left, R.anim.navigation_out_to_left);
							GuidePageActivity.this.finish();
							
		                    ZolEventReporter.sendFromEvent(PresetEvents.newFunctionGuideFromEvent("quick_enter", startTime));
						}
					});

					RelativeLayout.LayoutParams pageImageparams = (RelativeLayout.LayoutParams) pageImage.getLayoutParams();
					// 根据导航栏高度设置专题图片底部间距
					pageImageparams.bottomMargin = getNavigationBarHeight();
				} else {
					pageImage.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(GuidePageActivity.this, MainActivity.class);
							startActivity(intent);
							GuidePageActivity.this.overridePendingTransition(R.anim.navigation_in_to_left, R.anim.navigation_out_to_left);
							GuidePageActivity.this.finish();
						}
					});
				}
			}
			// Adds and returns the same cached view, so the identity check in isViewFromObject
			// matches it.
			container.addView(pageViews.get(position));

			return pageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void onClick(View v) {

		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return gestureDetector.onTouchEvent(event);
		}
	}

	/**
	 * 滑向左的滑动手势
	 * 
	 */
	class FlingToMainListener extends GestureDetector.SimpleOnGestureListener {

		@SuppressLint("NewApi")
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A null start or end event counts as x = 0. The finger must travel more than 100 px
			// leftward at more than 200 px/s horizontally: 600 to 450 at -900 px/s qualifies, 600
			// to 550 does not.
			final float x1 = e1 != null ? e1.getX() : 0;
			final float x2 = e2 != null ? e2.getX() : 0;
			if (x1 - x2 > 100 && Math.abs(velocityX) > 200) {
				// 判断是否已经滑到最后一页
				if (viewPager.getCurrentItem() == pageImageIds.length - 1) {
					// 启动主页面
					Intent i = new Intent(GuidePageActivity.this, MainActivity.class);
					startActivity(i);
					GuidePageActivity.this.overridePendingTransition(R.anim.navigation_in_to_left, R.anim.navigation_out_to_left);
					GuidePageActivity.this.finish();
				}
			}
			// Returning false leaves the fling unconsumed so the pager still handles it.
			return false;
		}
	}

	/**
	 *清除微信登录回调
	 */
	public void clearLoginCallback() {
		// Removes the static callback set by enterMainOnLogin; onDestroy calls this before
		// super.onDestroy.
		WXEntryActivity.setLoginCallback(null);
	}

}
