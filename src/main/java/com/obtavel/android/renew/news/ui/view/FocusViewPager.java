/*
 * Shows a looping carousel of news images in a ViewPager with one dot per item, plus a banner
 * image fetched over the network below it. setFocusList stores the items, refreshes the adapter,
 * rebuilds the dots and starts a Handler loop that moves one page forward every 3 seconds. The
 * page-change listener swaps wrap pages for their real pages, updates the dots and reports swipes.
 * A drag sets userScrolling, which pauses the forward moves until the pager is idle again. When
 * the banner loads, the page images switch to square corners, every page is rebuilt, and the
 * header image and colour are posted on EventBus.
 */
package com.obtavel.android.renew.news.ui.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.news.refresh.ad.focusmap.FocusMapAdRefresher;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.HeaderInfo;
import com.obtavel.android.statistics.event.StatisticsHelper;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.event.message.ContentEvent;
import com.obtavel.android.util.AppInstallUtil;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.glide_image.GlideRoundTransform;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.skin.SkinUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 焦点图
 */
public class FocusViewPager extends FrameLayout {
	/**
	 * With more than one item the pager shows focusList.size() + 2 pages, and pages 0 and
	 * focusList.size() + 1 are treated as wrap pages that jump to real ones.
	 */
	private Context context;// 所属的上下文
	/**
	 * Last selected pager position, wrap pages included. onPageSelected and reportSlide compare
	 * the new position with it to tell the swipe direction.
	 */
	private int currentPosition = 0;// 当前显示的焦点图在焦点图集合中的位置
	public ViewPager viewPager;// 焦点图
	private FocusPagerAdapter adapter;// 适配器
	private LinearLayout indexLayout;// 小箭头容器
	private final int initialHeight = 0;
	/**
	 * A third of the screen width, so 1080 px gives 360. It sets the pager height and the Glide
	 * override size.
	 */
	private int itemHeight;
	private int screenWidth;

	/**
	 * Set once in initView and passed as the start time of every slide report.
	 */
	private long startTime;
	 /**
	  * Set by a drag or stopAutoScroll and cleared when the pager goes idle or by startAutoScroll.
	  * The handler skips its page change while this is true.
	  */
	 private boolean userScrolling = false; // 是否用户主动滚动

	// listener
	private OnItemClickListener2 itemClickListener;
	/**
	 * Page views are keyed by pager position, so each page has its own View.
	 */
	private HashMap<Integer, View> viewCache;

	// data
	private ArrayList<NewsItem> focusList = new ArrayList<NewsItem>();
	private NewsClassItem focusInfo;// 焦点图信息

	/**
	 * loadBitmaps returns at once while this holds its initial false.
	 */
	private boolean imageLoadEnabled = false;// 是否预加载图片

	public FocusViewPager(Context context) {
		this(context, (AttributeSet) null);
	}

	/**
	 * Keyed by the item index in the list handed to loadBitmaps. Created in the adapter
	 * constructor.
	 */
	private HashMap<Integer, Bitmap> bitmapCache;

	public FocusViewPager(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The one- and two-argument constructors end here, so they also request the banner. The
	 * four-argument constructor skips that request.
	 */
	public FocusViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setContext(context);
		initView(context);
		getHomePageBaoBan();
	}

	private void setContext(Context context) {
		this.context = context;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public FocusViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		setContext(context);
		initView(context);
	}

	/**
	 * focusInfo is set after full construction, and reportSlide does nothing while it is null.
	 */
	public FocusViewPager(Context context, NewsClassItem fInfo) {
		this(context);
		focusInfo = fInfo;
	}

	/**
	 * With one item or none there is nothing to rotate. Clearing message 0 before posting keeps a
	 * second tick loop from starting.
	 */
	public void startAutoScroll() {
		if  (focusList != null && focusList.size() <= 1){
			return;
		}
		autoScrollHandler.removeMessages(0);
		userScrolling = false;
		autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
	}

	/**
	 * Removing message 0 ends the self-reposting tick loop. Setting userScrolling stops any tick
	 * already running from changing the page.
	 */
	public void stopAutoScroll() {
		userScrolling = true;
		autoScrollHandler.removeMessages(0);
	}

	/**
	 * 重新设置焦点图内容
	 */
	private void resetFocusList() {
		// The pager is first notified with an empty list, so it drops all pages. Then the list is
		// restored and notified again. Because getItemPosition returns POSITION_NONE and the view
		// cache is cleared, each page is built fresh with the adapter's current settings.
		try {
			List<NewsItem> list = new ArrayList<NewsItem>();
			list.addAll(focusList);
			focusList.clear();

			viewCache.clear();
			adapter.notifyDataSetChanged();

			focusList.addAll(list);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置文章类型
	 * 
	 * @param titleView
	 * @param typeView
	 * @param type
	 * @param color
	 */
	private void setTypeView(TextView titleView, TextView typeView, String type,
			String color) {
		// A missing label or colour hides the type view.
		if (!StringUtils.isNotEmpty(type) || !StringUtils.isNotEmpty(color)) {
			typeView.setText("");
			typeView.setVisibility(View.GONE);
			return;
		}
		// The colour must be exactly "#RRGGBB": "#FF0000" passes, while "#F00" hides the label.
		if (!color.startsWith("#") || color.length() != 7) {
			typeView.setText("");
			typeView.setVisibility(View.GONE);
			return;
		}

		try {
			// Capping the title at 13 ems leaves room beside it for the visible label.
			titleView.setMaxEms(13);
			typeView.setVisibility(View.VISIBLE);
			typeView.setText(type);
			// Inserts the alpha byte AD, so "#FF0000" becomes "#ADFF0000", an ARGB string that
			// Color.parseColor accepts. Any parse error is caught below.
			color = color.replace("#", "#AD");
			typeView.setTextColor(Color.parseColor(color));
			// The background is set before it is read back, so the stroke goes on this drawable.
			// The instanceof check skips the stroke for any other drawable type.
			typeView.setBackgroundResource(R.drawable.news_type_white_bg);
			Drawable drawable = typeView.getBackground();
			if (drawable != null && drawable instanceof GradientDrawable) {
				((GradientDrawable) typeView.getBackground()).setStroke(1,
						Color.parseColor(color));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上报滑动事件
	 * 
	 * @param position
	 */
	private void reportSlide(int position) {
		String action;
		// A higher position than the last one means a forward swipe, reported as "slideleft".
		if (position > currentPosition) {
			action = "slideleft";
		} else {
			action = "slideright";
		}
		if (focusInfo != null) {
			// Id "0" sends a plain focus event. Any other id also sends its list type and channel
			// name.
			if (focusInfo.getId().equals("0")) {
				StatisticsReporter.reportEvent(action,
						"focus",
						"",
						startTime,
						1);
			} else {
				StatisticsReporter.reportObjectEvent(action,
						StatisticsHelper.getListType(focusInfo),
						StatisticsHelper.getRecommendChannelName(focusInfo),
						"focus",
						"",
						startTime,
						1);
			}
		}
	}

	/**
	 * 设置当前选中的索引箭头
	 * 
	 * @param position
	 */
	private void updateIndicator(int position) {
		// treat the list as a ring
		if (position == 0) {
			// Wrap pages map onto real ones, then dots count from page 1. With 5 items: page 0 → 5
			// → dot 4; page 6 → 1 → dot 0; page 2 → dot 1.
			position = focusList.size();
		} else if (position == (focusList.size() + 1)) {
			position = 1;
		}
		
		int selectPos = position - 1;
		int count = indexLayout.getChildCount();
		// Every child is an ImageView added by initIndicators. Only the dot at selectPos gets the
		// selected shape.
		for (int i = 0; i < count; i++) {
			ImageView iv = (ImageView) indexLayout.getChildAt(i);
			iv.setImageResource(i == selectPos ? R.drawable.point_selected_shape : R.drawable.point_normal_shape);
		}
	}

	/**
	 * 初始化焦点图箭头指示器位置
	 */
	private void initIndicators() {
		// One dot per item, even with a single item. An empty list leaves no dots.
		int dstCount = focusList.size();
		if (indexLayout != null) {
			indexLayout.removeAllViews();
			for (int i = 0; i < dstCount; i++) {
				int nDrawbaleID = R.drawable.point_normal_shape;
				if (i == 1){
					nDrawbaleID = R.drawable.point_selected_shape;// 初始化时默认第一个选项卡图片被选中
				}
				ImageView iv = new ImageView(context);
				iv.setImageResource(nDrawbaleID);
				LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Gap of 10 px between dots.
				para.leftMargin = 10;
				indexLayout.addView(iv, para);
			}
		}
	}
 
	/**
	 * 提前将图片加载到bitmapCache
	 * 
	 * @param list
	 */
	private void loadBitmaps(final ArrayList<NewsItem> list) {
		// 图片预加载
		if (!imageLoadEnabled) {
			return;
		}
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				NewsItem dto = list.get(i);
				final int index = i;
				if (dto != null) {
					// A null context ends the whole loop, not just this item.
					if (context == null) {
						return;
					}
					// Loads each item's getTime() value as a bitmap through the application
					// context. The callback stores the result under the item's list index.
					Glide.with(MAppliction.getInstance())
							.asBitmap()
							.load(dto.getTime())
							.dontAnimate()
							.into(new SimpleTarget<Bitmap>() {
								 
								@Override
								public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
									if (resource != null) {
										Bitmap bitmap = Bitmap.createBitmap(resource);
										if (bitmap != null) {
											bitmapCache.put(index, bitmap);
										}
									}
								}
							});
					
				}
			}
		}
	}
 
	private void initView(Context context) {
		startTime = System.currentTimeMillis();
		WindowManager wm = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// Pixel width of the default display. The pager gets a third of it as its height, a 3:1
		// shape.
		screenWidth = wm.getDefaultDisplay().getWidth();
		itemHeight = (int) (screenWidth/3f);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Attaching to this view lets the findViewById calls below reach the inflated children.
		inflater.inflate(R.layout.renew_news_focus_header_view, this,
				true);

		viewPager = (ViewPager) findViewById(R.id.viewPager);// 焦点图
		bellowImage = findViewById(R.id.iv_bellow);
		indexLayout = findViewById(R.id.ll_focus_index);// 焦点图箭头指示器
		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewPager
				.getLayoutParams();
		 params1.height = itemHeight;
		  params1.width = screenWidth;
		viewPager.setLayoutParams(params1);

		RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) bellowImage.getLayoutParams();
		params3.width = screenWidth;
		// The banner uses the same 3:1 shape, for example 1080 x 360.
		params3.height=params3.width/3;
		bellowImage.setLayoutParams(params3);

		viewPager.setFocusable(true);
		// The adapter constructor creates viewCache and bitmapCache. It must run before
		// resetFocusList or instantiateItem touches them.
		adapter = new FocusPagerAdapter(this);

		// 获取当前显示的前n页，和后n页, 设置一个离开当前界面的n,缓存几个界面
		viewPager.setOffscreenPageLimit(1);
		// 设置小箭头容器
		initIndicators();
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	private RoundAngleImageView bellowImage;
	/**
	 * Filled from the banner response and read later by the banner click listener.
	 */
	String imageUrl = null;
	String linkUrl = null;
	String shortUrl = null;
	/**
	 * Sends an asynchronous request and parses "data" from the response: the "1125x375" image
	 * under "imgsrc", plus "url" and "surl". Nothing changes unless the image is present. A
	 * missing "imgsrc" object or bad JSON throws inside the try and is only printed. A network
	 * error is only printed too.
	 */
	public void getHomePageBaoBan() {
		try {
			String url = NewsAccessor.HOME_PAGE_BAO_BAN_URL;
			Logger.logInfo("jd",url);
			NetContent.getStringWithPv(url,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							try {
								JSONObject obj = JSON.parseObject(response);
								if (obj != null) {
									JSONObject data =obj.getJSONObject("data");
									if (data != null) {
										imageUrl = data.getJSONObject("imgsrc").getString("1125x375");
										linkUrl = data.getString("url");
										shortUrl=data.getString("surl");
										if (imageUrl != null) {
											bellowImage.setVisibility(VISIBLE);
											Glide.with(bellowImage).load(imageUrl).into(bellowImage);
											// This must run before resetFocusList so the rebuilt
											// pages get zero corner radii.
											adapter.setRoundCorners(false);
											resetFocusList();

											HeaderInfo headerInfo=new HeaderInfo();
											// The HeaderInfo carries the "1125x291" image as
											// subtitle and the "color" value as title.
											headerInfo.subtitle=data.getJSONObject("imgsrc").getString("1125x291");
											headerInfo.title=data.getString("color");
											EventBus.getDefault().post(headerInfo);
											bellowImage.setOnClickListener(new OnClickListener() {
												@Override
												public void onClick(View view) {
													Logger.logInfo("jd","onClick:" + shortUrl);
													// With the target app installed and a surl, surl opens through
													// ACTION_VIEW. Otherwise url opens in
													// XBWebViewActivity when it contains "openinnew=1",
													// else in MyWebActivity; an empty url does nothing.
													if (AppInstallUtil.isJdAppInstalled(view.getContext()) && !TextUtils.isEmpty(shortUrl)){
														Intent intent = new Intent(Intent.ACTION_VIEW);
														Uri uri = Uri.parse(shortUrl);
														intent.setData(uri);
														view.getContext().startActivity(intent);
													}else{
														if (!TextUtils.isEmpty(linkUrl)) {
															Intent intent = new Intent();
															intent.putExtra("url", linkUrl);
															if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("openinnew=1")) {
																intent.setClass(bellowImage.getContext(), XBWebViewActivity.class);
															} else {
																intent.setClass(bellowImage.getContext(), MyWebActivity.class);
															}
															bellowImage.getContext().startActivity(intent);
														}
													}
												}
											});
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}, new com.android.volley.Response.ErrorListener(){
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							volleyError.printStackTrace();
						}
					}
					);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setFocusBottomIconVisible(boolean visible) {
	}

	/**
	 * Runs on the main thread with priority 1. Events arrive only while the view is attached,
	 * because registration follows attach and detach.
	 */
	@Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
	public void changeWhenHaveSkin(ContentEvent contentEvent) {
		setFocusBottomIconVisible(!SkinUtil.isCurrentSkinComplete());
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The check avoids the exception EventBus throws when the same subscriber registers twice.
		if (!EventBus.getDefault().isRegistered((this))) {
			EventBus.getDefault().register((this));
		}
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (EventBus.getDefault().isRegistered((this))) {
			EventBus.getDefault().unregister(this);
		}
	}

	/*
	 * 焦点图自动轮播，每3秒切换到下一页
	 */
	@SuppressLint("HandlerLeak")
	private Handler autoScrollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each tick reposts itself 3000 ms later even when a drag skips the change, so the
			// loop runs until its messages are removed. The next page wraps: with 5 items, page 6
			// goes to 0.
			if (msg.what == 0) {
				if (!userScrolling && focusList != null && FocusViewPager.this.viewPager != null) {
					int nextPos = (FocusViewPager.this.viewPager.getCurrentItem() + 1)
							% (focusList.size() + 2);
					FocusViewPager.this.viewPager.setCurrentItem(nextPos);
				}
				autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
			}
		};
	};

	// interface
	public void setOnItemClickListener(OnItemClickListener2 listener2) {
		itemClickListener = listener2;
	}

	/**
	 * An inner class, so it reads the outer fields directly. The delayed runnable reaches the
	 * pager through the weak reference.
	 */
	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		private WeakReference<FocusViewPager> pagerRef;

		public PageChangeListener(FocusViewPager viewPager) {
			pagerRef = new WeakReference<FocusViewPager>(viewPager);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Idle clears the flag and dragging sets it. Settling leaves it unchanged, so a swipe
			// resumes the forward moves once the pager stops.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				userScrolling = false;
			}
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				userScrolling = true;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(final int position) {
			// The 200 ms delay lets the page animation finish before a wrap page is swapped for
			// its real page without animation: page focusList.size() + 1 goes to page 1 and page 0
			// to focusList.size(). This goes through autoScrollHandler, so setFocusList also
			// drops a pending jump.
			autoScrollHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// 首尾页切换到对应的真实页
					if (position == (pagerRef.get().focusList.size() + 1)) {
						pagerRef.get().viewPager.setCurrentItem(1, false);
					} else if (position == 0) {
						pagerRef.get().viewPager.setCurrentItem(
								(pagerRef.get().focusList.size()), false);
					}
					updateIndicator(pagerRef.get().viewPager.getCurrentItem());
				}
			}, 200);

			// Only forward moves count toward the "546" event.
			if (position > currentPosition) {
				// 统计
				MobclickAgent.onEvent(context, "546");
			}
			// The dots are updated now for the selected page, and again after any wrap jump.
			updateIndicator(viewPager.getCurrentItem());
			// userScrolling is true only during a drag, so auto moves never trigger a slide
			// report.
			if (userScrolling && focusInfo != null) {// 仅仅是用户滑动的方式，进行单独上报
				reportSlide(position);
			}
			currentPosition = position;
		}
	}

	/**
	 * Builds carousel pages from focusList and caches one view per pager position in the outer
	 * viewCache.
	 */
	private class FocusPagerAdapter extends PagerAdapter {

		/**
		 * True until the banner loads. Then setRoundCorners(false) and resetFocusList rebuild
		 * pages with square corners.
		 */
		boolean roundCorners = true;
		private WeakReference<FocusViewPager> pagerRef;

		@SuppressLint("UseSparseArrays")
		public FocusPagerAdapter(FocusViewPager vp) {
			viewCache = new HashMap<Integer, View>();
			bitmapCache = new HashMap<Integer, Bitmap>();
			pagerRef = new WeakReference<>(vp);
		}
		public void setRoundCorners(boolean roundCorners) {
			this.roundCorners = roundCorners;
		}


		/**
		 * Views are removed from the container; instantiateItem reuses a cached view when the
		 * page comes back.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			// With one item the single page has no wrap pages. With 4 items there are 6 pages: 0
			// to 5.
			if (focusList == null) {
				return 0;
			} else if (focusList.size() == 1) {
				return 1;
			}
			return focusList.size() + 2;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes each notifyDataSetChanged destroy and recreate every live page,
			// so list changes show up.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			try {
				if (focusList != null && (focusList.size() != 0)) {
					// With 3 items, positions 0 and 3 both use item 0, each with its own cached view.
					final int index = position % focusList.size();
					final NewsItem newsItem = focusList.get(index);
					View convertView;
					// Reuses the view for this position. Only resetFocusList clears the cache, so
					// views stay across destroyItem.
					if (viewCache.containsKey(position)) {
						convertView = viewCache.get(position);
					} else {
						LayoutInflater inflater = LayoutInflater.from(context);
						convertView = inflater
								.inflate(R.layout.renew_news_focus_header_item, container, false);
						viewCache.put(position, convertView);
					}

					// When roundCorners is false, all four radii are zeroed. When true, the radii
					// from the layout stay as they are.
					if(!roundCorners){
						RoundAngleImageView roundAngleImageView= convertView.findViewById(R.id.focusImage);
						roundAngleImageView.setLeftBottomRadius(0);
						roundAngleImageView.setRightBottomRadius(0);
						roundAngleImageView.setLeftTopRadius(0);
						roundAngleImageView.setRightTopRadius(0);
					}
					// The listener is replaced on each instantiation. It receives the pager
					// position, not the list index.
					convertView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							if (itemClickListener != null) {
								itemClickListener.onItemClick(view,
										newsItem, position);
							}
						}
					});
					ImageView imageView = (RoundAngleImageView) convertView.findViewById(R.id.focusImage);
					TextView focusTitle = convertView.findViewById(R.id.focusTitle);
					TextView typeView = convertView.findViewById(R.id.type_view);
					RelativeLayout focusTitleBG = convertView.findViewById(R.id.focusTitleBG);

					// The title band shows only for a non-blank title.
					if (StringUtils.isNotBlank(newsItem.getTitle()) ){
						focusTitleBG.setVisibility(VISIBLE);
						focusTitle.setText(newsItem.getTitle());
					}else{
						focusTitleBG.setVisibility(GONE);
					}

					// Images load only when photo display is on. The corner radius is 4, or 0 when
					// skins are enabled, and the image is sized to screenWidth x itemHeight.
					if (PhotoShowSettings.getInstance().isPhotoShowEnabled() && context != null) {

						Glide.with(context)
								.load(newsItem.getTime())
								.error(R.drawable.pd_big_placeholder)
								.centerCrop()
								.transform(new CenterCrop(),new GlideRoundTransform(context,!SkinUtil.skinEnabled?4:0))
								.override(screenWidth,itemHeight)
								.thumbnail(0.5f)
								.transition(DrawableTransitionOptions.withCrossFade())
								.dontAnimate()
								.into(imageView);
					} else {
						imageView.setImageResource(R.drawable.no_wifi_img);
					}
					// The item's label is the type text and its pubDate the label colour, so a
					// pubDate that isn't "#RRGGBB" hides the label.
					setTypeView(focusTitle,typeView,newsItem.getLabel(),newsItem.getPubDate());
					// Removing first keeps a cached view from being added twice.
					if (viewCache != null && viewCache.containsKey(position)) {
						container.removeView(viewCache.get(position));
					}
					container.addView(viewCache.get(position));

					return viewCache.get(position);
				} else {
					return container;
				}
			} catch (Exception e) {
				// Any failure while building the page returns null as the page object.
				e.printStackTrace();
				return null;
			}
		}

	}

	/**
	 * 定义单个焦点图点击监听
	 */
	public interface OnItemClickListener2 {
		void onItemClick(View view, NewsItem dto, int pos);
	}

	/**
	 * A null or empty list is ignored and the old list stays. The caller's list object itself is
	 * kept. It is assigned before notifying so getCount sees the new size.
	 * removeCallbacksAndMessages(null) drops both pending ticks and pending wrap jumps before the
	 * new tick loop starts.
	 */
	public void setFocusList(ArrayList<NewsItem> focusList) {
		if (focusList != null && focusList.size() > 0) {
			this.focusList = focusList;
			loadBitmaps(focusList);
			adapter.notifyDataSetChanged();
			autoScrollHandler.removeCallbacksAndMessages(null);
			startAutoScroll();
			initIndicators();
			if (focusList.size() == 1) {
				stopAutoScroll();
			}
			FocusMapAdRefresher.getInstance().updateAdUrls(focusList);
		}
	}

	public void setViewPagerHeight(int viewPagerHeight) {
	}

	public void setFocusBottomVisible(boolean isVisible){
	}
}
