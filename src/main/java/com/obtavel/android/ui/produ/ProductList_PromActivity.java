/*
 * Shows a paged product list for one subcategory and manufacturer, and opens a product's details
 * screen when a row is tapped. onCreate reads the intent extras and saved settings, then calls
 * updateData, which fetches page 1 on a worker thread and replaces the list adapter on the UI
 * thread. Scrolling the footer into view calls updateProdList for the next page, and the
 * pageLoading flag keeps requests one at a time. A hidden header menu can change the sort type,
 * which reloads from page 1. ProductListViewBinder fills each row, and setViewImage loads its
 * picture asynchronously.
 */
package com.obtavel.android.ui.produ;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.api.ProductApi;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;
import com.obtavel.android.model.produ.Product320;
import com.obtavel.android.model.produ.ProductList320;
import com.obtavel.android.model.produ.VK;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.StaticMethod;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.obtavel.android.util.nettools.AsyncImageMap;
import com.obtavel.android.util.view.HeadNavigationListView;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

@SuppressLint("NewApi")
public class ProductList_PromActivity extends SearchBaseActi implements
		AbsListView.OnScrollListener {

	/**
	 * Request code passed to startActivityForResult when the filter screen is opened from the
	 * header menu.
	 */
	public static final int REQUEST = 5631;
	private static final String dianPinTag = "点评";
	/**
	 * IDs of the five star ImageViews in display order; the rating loop in ProductListViewBinder
	 * indexes this array from 0 to 4.
	 */
	private static int[] resStar = { R.id.productlist_item_star1,
			R.id.productlist_item_star2, R.id.productlist_item_star3,
			R.id.productlist_item_star4, R.id.productlist_item_star5 };

	protected SystemBarTintManager mTintManager;
	private LayoutInflater mInflater = null;  
	/**
	 * Menu labels. Position 0 opens the filter screen, and positions 1 to 5 select
	 * navigationListData[0] to [4] as the sort type.
	 */
	private String[] navigationList = { "高级筛选", "热门排序", "新品排序", "价格低排序",
			"价格高排序", "评分高排序" };
	private String[] navigationListData;
	/**
	 * The list page is 1-based. It is reset to 1 on every full reload and pre-incremented before
	 * each next-page request.
	 */
	private int currentProductListPage = 1;
	/**
	 * This is volatile because the UI thread sets it, and the worker threads in updateProdList
	 * clear it on failure.
	 */
	private volatile boolean pageLoading;
	/**
	 * Total page count from the latest page-1 response; 0 means no results.
	 */
	private int productListPageNum;
	/**
	 * Menu position of the active sort. It starts at 1 to match the default type
	 * navigationListData[0].
	 */
	private int checkPosition = 1;
	private String locationId;
	private View footView;
	private String type;
	private String cityName;
	private TextView footText;
	private ProgressBar footProgress;
	private ProgressBar progressBar;
	private int screenWidth;
	private String manuId = "-1";
	private ListView rightListView;
	private GeneralAdapter rightListViewAdapter;
	private ArrayList<Product320> productListDatas;
	private MAppliction tpo;
	String cateid;
	private String subcateId;
	ExpandableListView expandableListView;
	String title;
	String intentName;
	ArrayList<Object[]> mCateSubs;
	AsyncImageMap asyncImage;
	ArrayList<VK> listData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/**
		 * 设置透明栏
		 */
		if (Build.VERSION.SDK_INT >= 19) { // 4.4
			// This runs before setContentView because setTranslucentStatus may call
			// requestFeature, which must come before content is set.
			setTranslucentStatus(true);
		}
		// 创建状态栏的管理实例
		mTintManager = new SystemBarTintManager(this);
		// 激活状态栏设置
		mTintManager.setStatusBarTintEnabled(true);
		// 设置一个颜色给系统栏
		mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);

		setContentView(R.layout.prodsinglelist);
		tpo=(MAppliction) getApplication();
		mInflater = LayoutInflater.from(this);
		overridePendingTransition(R.anim.renew_in_from_right,
				R.anim.renew_out_to_left);
		MAppliction.getInstance().setSlidingFinish(this);
		Bundle b = getIntent().getExtras();

		// The saved location is stored as an int (default 1) but sent to the API as a string.
		locationId = Integer.toString(getSharedPreferences("Settings",
				Context.MODE_PRIVATE).getInt("list_id", 1));
		tpo = (MAppliction) getApplication();
		screenWidth = tpo.getScreenWidth(this);
		asyncImage = new AsyncImageMap(this);

		// The activity expects to be started with extras holding subcatid, title and manuId.
		subcateId = b.getString("subcatid");
		title = b.getString("title");
		manuId = b.getString("manuId");
		rightListView = findViewById(R.id.prod_list);
		progressBar = findViewById(R.id.prod_progressbar);
		// The footer is added as non-selectable, so item clicks never report it and the click
		// listener can cast every item to Product320.
		rightListView.addFooterView(getFootView(), null, false);
		rightListView.setOnScrollListener(this);
		rightListView.setOnItemClickListener(rightListViewListener);

		cityName = getSharedPreferences("Settings", Context.MODE_PRIVATE)
				.getString("city_name", "北京");
		initTitle(title);
		// Initial load with the default sort chosen in initTitle.
		updateData(manuId);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getApplicationContext());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getApplicationContext());
	}

	private void initTitle(String stitle) {
		navigationListData = getResources().getStringArray(R.array.prodsortid);
		// The default sort is the first id from the prodsortid array; the menu maps its positions
		// onto this array.
		type = navigationListData[0];
		Object[] obs = StaticMethod.initHead2(this, true, true, false, stitle,
				null, null);
		Button back = (Button) obs[0];
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Button but = (Button) obs[2];
		// The sort button is hidden. Its listener still holds the sort-switching logic below.
		but.setVisibility(View.GONE);
		but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HeadNavigationListView hn = new HeadNavigationListView(
						ProductList_PromActivity.this, navigationList, v,
						true, checkPosition);
				hn.show(hn.new HeadNavigationOnitemClick() {
					@Override
					public void onHeadItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Position 0 leaves tempCheckPositon unchanged, so opening the filter
						// screen never triggers a reload.
						int tempCheckPositon = checkPosition;
						switch (position) {
						case 0:
							Intent i = new Intent(ProductList_PromActivity.this,
									Prod_SearchActi.class);
							i.putExtra("subcatid", subcateId);
							i.putExtra("manuid", manuId);
							i.putExtra("lbname","筛选");
							startActivityForResult(i, REQUEST);
							break;
						case 1:
							tempCheckPositon = 1;
							type = navigationListData[0];
							break;
						case 2:
							tempCheckPositon = 2;
							type = navigationListData[1];
							break;
						case 3:
							tempCheckPositon = 3;
							type = navigationListData[2];
							break;
						case 4:
							tempCheckPositon = 4;
							type = navigationListData[3];
							break;
						case 5:
							tempCheckPositon = 5;
							type = navigationListData[4];
							break;
						}
						// Reloads only when the sort really changed. Picking the current sort
						// again does nothing.
						if (tempCheckPositon != checkPosition) {
							checkPosition = tempCheckPositon;
							updateData(manuId);
						}

					}
				});
			}
		});

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		boolean scrollEnd = false;
		try {
			// The end of the list is detected by comparing the footer's position with the last
			// visible position. Any exception leaves scrollEnd false, so no page is requested.
			if (view.getPositionForView(footView) == view
					.getLastVisiblePosition())
				scrollEnd = true;
		} catch (Exception e) {

		}
		if (scrollEnd) {
			// Example: with 3 pages and page 1 shown, this sets the flag and requests page 2. The
			// flag blocks a second request until the UI runnable or an error path clears it.
			if (currentProductListPage < productListPageNum && !pageLoading) {
				footProgress.setVisibility(View.VISIBLE);
				footText.setVisibility(View.VISIBLE);
				footText.setText("正在加载数据 请稍侯..");
				pageLoading = true;
				updateProdList(++currentProductListPage);
			} else if (currentProductListPage == productListPageNum) {
				footProgress.setVisibility(View.GONE);
				footText.setText("没有更多了");
			}

		}
	}

	private View getFootView() {
		// The footer is inflated with no parent because addFooterView supplies the list as its
		// container.
		footView = mInflater.inflate(R.layout.productlist_footview, null);
		footText = footView.findViewById(R.id.listview_foot_more);
		footProgress = (ProgressBar) footView
				.findViewById(R.id.listview_foot_progress);
		return footView;
	}

	/**
	 * Fetches page 1 for the current subcategory, manufacturer, location and sort on a background
	 * thread. On success it builds a new adapter on the UI thread. Network, protocol and JSON
	 * errors go to showWarn, which hides the progress bar.
	 */
	private void updateData(final String manuId) {
		progressBar.setVisibility(View.VISIBLE);
		Thread td = new Thread() {
			@Override
			public void run() {
				try {
					ProductList320 products = ProductApi.getProductList(ProductList_PromActivity.this,screenWidth, subcateId, manuId,
							locationId, type, 1);

					// These fields are written on the worker thread and read only inside the UI
					// runnable posted after them.
					productListPageNum = products.getPageNum();
					productListDatas = products.getProducts();
					Runnable r = new Runnable() {
						public void run() {
							// Zero pages shows a warning and a no-data footer. Exactly one page
							// hides the footer spinner and text, because there is nothing more to
							// load.
							if (productListPageNum == 0) {
								showWarn(0);
								footText.setText("没有数据");
							}
							if (productListPageNum == 1) {
								footProgress.setVisibility(View.GONE);
								footText.setVisibility(View.GONE);
							}
							rightListViewAdapter = new GeneralAdapter(
									ProductList_PromActivity.this, productListDatas,
									R.layout.productlist_item,
									new int[] { R.id.productlist_img,
											R.id.productlist_pname,
											R.id.productlist_price,
											R.id.productlist_pricetype,
											R.id.productlist_star,
											R.id.productlist_dianpin });
							rightListViewAdapter
									.setViewBinder(new ProductListViewBinder());

							// A new adapter always starts at page 1, so later scroll loads
							// continue from page 2.
							currentProductListPage = 1;
							rightListView.setAdapter(rightListViewAdapter);
							progressBar.setVisibility(View.GONE);
						}
					};
					runOnUiThread(r);
				} catch (ClientProtocolException e) {
					showWarn(0);
					e.printStackTrace();
				} catch (IOException e) {
					showWarn(1);
					e.printStackTrace();
				} catch (JSONException e) {
					showWarn(2);
					e.printStackTrace();
				}
			}
		};
		td.start();
	}

	private void updateProdList(final int page) {
		// The adapter is captured when the request starts, so the result can be matched to the
		// list it was requested for.
		final GeneralAdapter pageAdapter = rightListViewAdapter;
		final Thread td = new Thread() {

			@Override
			public void run() {
				
					try {
						final ArrayList<Product320> aLists = ProductApi
								.getProductList(ProductList_PromActivity.this,screenWidth, subcateId, manuId,
										locationId, type, page).getProducts();

						Runnable r = new Runnable() {
							@Override
							public void run() {
								Log.v("updateProdList", "run()");
								GeneralAdapter gadapter = rightListViewAdapter;
								pageLoading = false;
								// If updateData installed a new adapter meanwhile (after a sort
								// change), this page belongs to the old list and is dropped.
								if (gadapter != pageAdapter) {
									return;
								}
								// The list is disabled while rows are appended, then enabled again
								// after notifyDataSetChanged.
								rightListView.setEnabled(false);
								if (aLists != null) {
									gadapter.add(aLists);
								}
								gadapter.notifyDataSetChanged();
								rightListView.setEnabled(true);
							}
						};
						runOnUiThread(r);
					} catch (ClientProtocolException e) {
						// Each failure clears the flag so a later scroll can start another
						// request.
						pageLoading = false;
						showWarn(0);
						e.printStackTrace();
					} catch (IOException e) {
						pageLoading = false;
						showWarn(1);
						e.printStackTrace();
					} catch (JSONException e) {
						pageLoading = false;
						showWarn(2);
						e.printStackTrace();
					}
			}
		};
		td.start();
	}

	/**
	 * Posts a toast to the UI thread, so worker threads may call it. Flag 1 means no network; 0, 2
	 * and any other value show the same no-data message.
	 */
	private void showWarn(final int flag) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
				if (flag == 0) {
					Toast.makeText(ProductList_PromActivity.this, "暂无数据,请返回!",
							Toast.LENGTH_SHORT).show();
				} else if (flag == 1) {
					Toast.makeText(ProductList_PromActivity.this, "没有网络连接",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ProductList_PromActivity.this, "暂无数据,请返回!",
							Toast.LENGTH_SHORT).show();
				}
			}
		};
		runOnUiThread(r);
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the reverse slide of the entry animation. Other keys go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.renew_in_from_left,
					R.anim.renew_out_to_right);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	AdapterView.OnItemClickListener rightListViewListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The row's data object carries the id, name, picture and price copied into the parcel
			// for the details screen.
			Product320 p = (Product320) parent.getItemAtPosition(position);
			String productId = p.getId();
			ProductPlain item = new ProductPlain();
			item.setProID(productId);
			item.setSubcateID(subcateId);
			item.setName(p.getName());
			item.setPic(p.getPigPic());
			item.setPrice(p.getPrice());
			if (item != null) {
				Intent intent = new Intent(ProductList_PromActivity.this,
						ProductDetailsActivity.class);
				Bundle bundle = new Bundle();
				// The details screen reads the product from intent_extra_data and gets false for
				// intent_extra_data_ismore_product.
				bundle.putParcelable(
						"intent_extra_data", item);
				bundle.putBoolean(
						"intent_extra_data_ismore_product",
						false);
				intent.putExtras(bundle);
				startActivity(intent);
			}

		}

	};

	class ProductListViewBinder implements GeneralAdapter.ViewBinder {

		@Override
		public boolean setViewValue(View view, Object data,
				String textRepresentation, int position) {
			// The adapter calls this once per bound view with the row's whole Product320. It is
			// switched on the view's id, and returning true marks each view as handled.
			int type = view.getId();
			Product320 vk = (Product320) data;
			switch (type) {
			case R.id.productlist_img:
				// The picture URL has its 280x210 size segment replaced by 120x90 to load a
				// smaller image for the row.
				String pic = vk.getPigPic().replace("280x210", "120x90");
				setViewImage((ImageView) view, pic);
				break;
			case R.id.productlist_pname:
				String name = vk.getName();
				((TextView) view).setText(name);
				break;
			case R.id.productlist_price:
				String price = vk.getPrice();
				((TextView) view).setText(price);
				break;
			case R.id.productlist_pricetype:
				String priceNote = vk.getPriceNote();
				// Without a price note, the bracketed label shows the saved city name (default
				// from settings).
				if (priceNote == null) {
					priceNote = cityName;
				}
				((TextView) view).setText("[" + priceNote + "]");
				break;
			case R.id.productlist_star:
				Log.v("productlist_star");
				float star = vk.getStar();
				// Example: 3.5 gives star2 = 3 and isHalf true, so stars 0 to 2 are full, 3 is
				// half and 4 is empty. 4.0 gives four full stars and one empty.
				int star2 = (int) star;
				boolean isHalf = star > star2 ? true : false;
				int i = 0;
				for (i = 0; i < star2; i++) {
					ImageView iv = (ImageView) view
							.findViewById(resStar[i]);
					iv.setImageResource(R.drawable.bg_star);
				}
				if (isHalf) {
					ImageView iv = (ImageView) (ImageView) view
							.findViewById(resStar[i++]);
					iv.setImageResource(R.drawable.bg_star_half);

				}
				for (; i < 5; i++) {
					ImageView iv = (ImageView) (ImageView) view
							.findViewById(resStar[i]);
					iv.setImageResource(R.drawable.bg_star_no);
				}
				TextView totalStar = (TextView) view
						.findViewById(R.id.productlist_item_num);
				// The raw float is shown as text, for example "3.5" or "4.0".
				totalStar.setText("" + star);
				break;
			case R.id.productlist_dianpin:
				String reviewNum = vk.getReviewNum();
				((TextView) view).setText(reviewNum + dianPinTag);
				break;

			}
			return true;
		}

	}

	private void setViewImage(final ImageView v, String value) {

		// The URL is stored as the view's tag so the async callback can check that the view still
		// shows this URL before setting the image.
		v.setTag(value);
		Drawable cachedImage = asyncImage.loadBitmapDrawable(this, value,
				new AsyncImageMap.ImageCallback() {
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						ImageView imageViewByTag = (ImageView) v
								.findViewWithTag(imageUrl);
						if (imageViewByTag != null && imageDrawable != null) {
							imageViewByTag.setImageDrawable(imageDrawable);
						}
					}
				});

		// On a cache miss the placeholder is shown until imageLoaded delivers the drawable; on a
		// hit the cached drawable is set at once.
		if (cachedImage == null) {

			Log.v("cachedImage== null", "done");
			v.setImageResource(R.drawable.placeholder);
		} else {

			Log.v("cachedImage!= null", "done");
			v.setImageDrawable(cachedImage);
		}

	}

	@TargetApi(19)
	protected void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// The translucent-status flag is set or cleared on the window attributes, then applied
		// with setAttributes.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
		// On API 21 and above the translucent flag is cleared again, and the status bar is drawn
		// in the blue bar color with content laid out behind it.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			win = getWindow();
			win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			win.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			win.setStatusBarColor(getResources().getColor(
					R.color.status_home_blue_bar_bg));
		}

	}
}
