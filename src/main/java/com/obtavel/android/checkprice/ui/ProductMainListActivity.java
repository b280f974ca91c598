/*
 * Runs one product list screen for a subcategory. Intent extras pick `listType`, which sets the
 * hosted list fragment, the search behaviour and the analytics family. A drawer hosts
 * `ProductFilterFragment`. Four quick-filter buttons (brand plus three parameter items) share one
 * pop-up grid, and sort tabs set `sortType`. Every change ends in `reloadProductList`, which
 * merges drawer `filterItems` into `manuId`/`paramVal` and posts `ProductLoadMore` on EventBus for
 * the list fragment. Other screens talk back through EventBus subscriptions. `initPresenters`
 * (which reads the intent) must run before `initViews`, and EventBus is registered in `onCreate`
 * and unregistered in `onDestroy`.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.FilterAdapter;
import com.obtavel.android.checkprice.adapter.FilterProductAdapter2;
import com.obtavel.android.checkprice.comparenew.vm.ProductCompareMainViewModel;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductCompareListSearch;
import com.obtavel.android.checkprice.model.ProductCompareViewPageCurrent;
import com.obtavel.android.checkprice.model.ProductFilterData;
import com.obtavel.android.checkprice.model.ProductFilterDrawer;
import com.obtavel.android.checkprice.model.ProductFilterInfo;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductFilterManuItem;
import com.obtavel.android.checkprice.model.ProductFilterManuUpdata;
import com.obtavel.android.checkprice.model.ProductFilterParamUpdate;
import com.obtavel.android.checkprice.model.ProductLoadMore;
import com.obtavel.android.checkprice.model.ProductManu;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductRecomment;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.model.ProductSubcateName;
import com.obtavel.android.checkprice.model.SelectFilterProduct;
import com.obtavel.android.checkprice.model.TitleView;
import com.obtavel.android.checkprice.newcheckprice.event.CartSkuItem;
import com.obtavel.android.checkprice.newcheckprice.skudialog.SkuSelectDialog;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuMainView;
import com.obtavel.android.checkprice.ui.assemble.ProductAssembleListFragment;
import com.obtavel.android.checkprice.ui.assemble.ProductAssembleHistoryActivity;
import com.obtavel.android.checkprice.ui.compare.ProductCompareListFragment2;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.checkprice.utils.ProductFilterUtils;
import com.obtavel.android.checkprice.utils.ViewHeightAnimUtils;
import com.obtavel.android.checkprice.view.KnowledgeCarousel;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.data.holder.TextHolder;
import com.obtavel.android.knowledge.bean.ColumnInfo;
import com.obtavel.android.knowledge.ui.KnowledgeProductActivity;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.mvp.event.ProductConfirmEvent;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.listener.ProductFilterListener;
import com.obtavel.android.checkprice.presenter.ShareCallback;
import com.obtavel.android.checkprice.presenter2.ProductFilterPresenter;
import com.obtavel.android.checkprice.presenter2.ProductSearchPresenter;
import com.obtavel.android.personal.qrcode.ui.CaptureActivity;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.search.ui.SearchMainActivity;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.stat.product.ProductListEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyListPageEvents;
import com.obtavel.android.statistics.knowledge.KnowledgeAnswerTracker;
import com.obtavel.android.statistics.page.PkEvents;
import com.obtavel.android.statistics.page.RankEvents;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.statistics.search.SearchEvents;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.permissions.util.PermissionsHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import lib.permission.core.PermissionCallback;

/**
 * The route path lets ARouter open this activity, and `onCreate` calls `inject` so routed
 * arguments are filled before any extras are read.
 */
@Route(path = "product.list")
public class ProductMainListActivity extends ZHActivity implements View.OnClickListener,
		ProductFilterListener, ShareCallback, ProductFilterFragment.FilterListener,
		SkuSelectDialog.OnSkuConfirmListener {
	/**
	 * Created in `initPresenters`, receives the intent's brand and parameter values in
	 * `readIntentArguments`, loads quick params in `loadData`, and is detached in `onDestroy`.
	 */
	private ProductFilterPresenter listPresenter;
	/**
	 * Shared pop-up panel for all four quick filters. Its visibility, together with the selected
	 * flags of the four filter layouts, tells `onClick` and `onKeyDown` which panel is open.
	 */
	private LinearLayout popLayout;
	private RelativeLayout manuFilterLayout;
	private LinearLayout sortFilterLayout;
	private RelativeLayout firstFilterLayout;
	private RelativeLayout secondFilterLayout;
	private RelativeLayout thirdFilterLayout;
	private RadioGroup sortRadioGroup;
	private TextView resetView;
	private TextView confirmView;
	/**
	 * Shown by `ShowUrl` with a label, then hidden by a delayed `MSG_HIDE_URL` message, in
	 * `onPause`, or in `onDestroy`.
	 */
	public TextView urlTipView;
	private ImageView scanImage;
	private KnowledgeCarousel knowledgePopup;

	private ProductDetailSkuMainView skuMainView;
	/**
	 * The only message `ActivityHandler` acts on; `ShowUrl` removes pending copies before sending
	 * a new one, so only the latest delay counts.
	 */
	private static final int MSG_HIDE_URL = 100;
	public static String EXTRA_SUBCATE_ID = "subcateId";
	public static String EXTRA_MANU_ID = "manuId";
	public static String EXTRA_MANU_NAME = "manuName";
	public static String EXTRA_PARAM_VAL = "paramVal";
	public static String EXTRA_RECOMMEND = "recomment";
	/**
	 * Carries `listType`; `readIntentArguments` reads it with a default of 0.
	 */
	public static String EXTRA_COME_FROM = "come_from";
	public static final String EXTRA_GROUP_POSITION = "group_position";
	/**
	 * Consumed once in `onStart`, which removes the extra after starting the search.
	 */
	public static final String EXTRA_KEYWORD = "keyword";
	/**
	 * These defaults are replaced in `readIntentArguments`; `Bundle.getString` returns null for a
	 * missing key, so an intent without these extras leaves null, not the defaults.
	 */
	public String subcateId = "57";
	public String manuId = "-1";
	public String paramVal = "";
	private String manuName;
	private String subcateName;
	private String sourcePage;
	/**
	 * Read from the raw key "isExchange"; in `confirm` it chooses `loadProductDetail(pkId, skuId)`
	 * over adding the product to the compare list.
	 */
	private boolean isExchange;
	private String pkId;
	/**
	 * `groupPosition`, `editConfig` and `editConfigList` are filled by `restoreState` and passed
	 * both to the assemble list fragment and to the assemble history screen.
	 */
	private int groupPosition;
	public boolean editConfig;
	public ArrayList<ProductPlain> editConfigList;
	/**
	 * 1 selects the compare list fragment, 2 the assemble list, 3 the compare fragment, and any
	 * other value the plain list; it also selects the analytics event family used throughout.
	 */
	public int listType;
	/**
	 * Set only by `onFilterItemsChanged` from the drawer fragment; `reloadProductList` converts it
	 * into request parameters with `ProductFilterUtils.buildFilterParams`.
	 */
	private ArrayList<ProductFilterItem> filterItems;

	/**
	 * Backing lists of the pop-up grid. Each `show*Panel` method reloads its list from the
	 * matching filter item, and item clicks flip `isCheck` on these objects in place.
	 */
	List<FilterProduct> manuProducts;
	List<ProductSearchParamBean> firstParamData;
	List<ProductSearchParamBean> secondParamData;
	List<ProductSearchParamBean> thirdParamData;
	FilterProductAdapter2 manuAdapter;
	com.obtavel.android.checkprice.adapter.FilterAdapter firstParamAdapter;
	FilterAdapter secondParamAdapter;
	FilterAdapter thirdParamAdapter;

	private Button backButton;
	private LinearLayout searchViewLayout;
	private AutoCompleteTextView searchInput;
	private LinearLayout rankingLayout;
	private RecyclerView popList;
	private TextView manuFilterText;
	private ImageView manuFilterImage;
	private TextView firstFilterText;
	private ImageView firstFilterImage;
	private TextView secondFilterText;
	private ImageView secondFilterImage;
	private TextView thirdFilterText;
	private ImageView thirdFilterImage;
	private TextView hotView;
	private ImageView hotViewImage;
	private TextView priceView;
	private ImageView priceViewImage;
	private TextView koubeiView;// 口碑
	private ImageView koubeiViewImage;
	private TextView newView;
	private TextView moreFilterView;
	private ImageView moreFilterImage;
	/**
	 * Inflated at most once: `showSortPopup` and `toggleSortPopup` keep the result in
	 * `sortFilterLayout` and test it for null before inflating.
	 */
	private ViewStub hotFilterStub;

	private DrawerLayout drawerLayout;

	private FragmentManager fragmentManager;

	private RelativeLayout koubeiLayout;

	private LinearLayout knowledgeLayout;

	private RelativeLayout quickFilterLayout;

	public static void start(Context context, PriceMainChildMenuItem data) {
		// Plain entry point: listType 0 and no search keyword.
		startWithType(context, data, 0);
	}
	
	/**
	 * Opens the list of the given type and searches it for keyword once the list is shown.
	 */
	public static void start(Context context, PriceMainChildMenuItem data, int listType, String keyword) {
		if (context == null || data == null)
			return;
		Intent intent = new Intent(context, ProductMainListActivity.class);
		// Keys must match those read back in `readIntentArguments`; "sourcePage" is read there
		// with a default when absent.
		intent.putExtra(EXTRA_MANU_ID, data.getManuId());
		intent.putExtra(EXTRA_SUBCATE_ID, data.getSubcateId());
		intent.putExtra(EXTRA_MANU_NAME, data.getName());
		intent.putExtra(EXTRA_PARAM_VAL, data.getParamVal());
		intent.putExtra(EXTRA_COME_FROM, listType);
		intent.putExtra("sourcePage", data.getSourcePage());
		intent.putExtra(EXTRA_KEYWORD, keyword);
		context.startActivity(intent);
	}

	public static void startWithType(Context context, PriceMainChildMenuItem data,
			int listType) {
		if (context == null || data == null)
			return;
		// Same extras as the keyword variant of `start`, without `EXTRA_KEYWORD`, so `onStart`
		// starts no search.
		Intent intent = new Intent(context, ProductMainListActivity.class);
		intent.putExtra(EXTRA_MANU_ID, data.getManuId());
		intent.putExtra(EXTRA_SUBCATE_ID, data.getSubcateId());
		intent.putExtra(EXTRA_MANU_NAME, data.getName());
		intent.putExtra(EXTRA_PARAM_VAL, data.getParamVal());
		intent.putExtra(EXTRA_COME_FROM, listType);
		intent.putExtra("sourcePage", data.getSourcePage());
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ARouter.getInstance().inject(this);//用AutoWired(name="")的形式去初始化
		setContentView(R.layout.product_main_list_layout);
		setStatusBarColor(getResources().getColor(R.color.white));// 状态栏颜色设置为白色
		// `initPresenters` reads the intent, so `listType` and `subcateId` are known before
		// `initViews` uses them. Listeners are bound after the views exist, and data is requested
		// last.
		initPresenters();
		initViews();
		initListeners();
		loadData();
		// Registered after views and presenters exist because the main-thread subscribers touch
		// views and filter items; `onDestroy` unregisters.
		EventBus
				.getDefault().register(this);
		MAppliction.getInstance().attachSwipeBack(this);
	}

	private void initListeners() {
		// Drawer open and close track `drawerOpened` for the back key and decide whether the list
		// must reload.
		drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerSlide(View view, float v) {

			}

			@Override
			public void onDrawerOpened(View view) {// 抽屉已打开
				// Opening starts a fresh change record. onDrawerClosed reloads only if SelectParam
				// or onFilterRefreshed set filterChanged while the drawer was open.
				drawerOpened = true;
				filterChanged = false;
				MobclickAgent.onEvent(ProductMainListActivity.this,
						"chanpinku_list_shaixuan_top", "shaixuan");
			}

			@Override
			public void onDrawerClosed(View view) {// 抽屉已关闭
				// Closing without a filter change leaves the list as it was; a pending change
				// triggers one reload with the drawer's current items.
				drawerOpened = false;
				if (filterChanged) {
					reloadProductList();
				}

			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});

		// The activity is the single click listener; `onClick` dispatches by view id.
		// `koubeiLayout` is `R.id.rl_koubei`, a different view from `R.id.koubei_layout`, so both
		// are bound.
		backButton.setOnClickListener(this);
		searchViewLayout.setOnClickListener(this);
		rankingLayout.setOnClickListener(this);
		findViewById(R.id.hot_layout).setOnClickListener(this);
		findViewById(R.id.price_layout).setOnClickListener(this);
		findViewById(R.id.new_layout).setOnClickListener(this);
		findViewById(R.id.more_filter_layout).setOnClickListener(this);
		findViewById(R.id.koubei_layout).setOnClickListener(this);
		manuFilterLayout.setOnClickListener(this);
		firstFilterLayout.setOnClickListener(this);
		secondFilterLayout.setOnClickListener(this);
		thirdFilterLayout.setOnClickListener(this);
		resetView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		popLayout.setOnClickListener(this);
		searchInput.setOnClickListener(this);
		koubeiLayout.setOnClickListener(this);
		// Returning false lets the IME action fall through to default handling after
		// `searchProduct` runs.
		searchInput
				.setOnEditorActionListener((TextView.OnEditorActionListener) (v,
						actionId, event) -> {
					if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 点击了搜索
						searchProduct();
					}
					return false;
				});
		scanImage.setOnClickListener(this);

		// `initListeners` runs again from `onNewIntent`; removing observers first keeps a single
		// toast observer per activity instead of one per call.
		compareViewModel.totastInfo.removeObservers(this);
		compareViewModel.totastInfo.observe(this, (Observer<String>) s -> {
			ToastUtils.showShortToastText(ProductMainListActivity.this, s);
		});
	}

	/**
	 * Local search used by list types that keep typing on this page (`onStart` also calls it for a
	 * keyword extra). Analytics uses label "chanpinpk" for listType 1 and "monicuanji" for every
	 * other type.
	 */
	private void searchProduct() {
		if(listType == 1){
			MobclickAgent.onEvent(ProductMainListActivity.this, "chanpinku_list_search", "chanpinpk");
		}else{
			MobclickAgent.onEvent(ProductMainListActivity.this, "chanpinku_list_search", "monicuanji");
		}
		String keyWord = searchInput.getText().toString().trim();
		// An empty or all-space input shows a toast and returns before any filter state is
		// touched.
		if (TextUtils.isEmpty(keyWord)) {
			Toast.makeText(ProductMainListActivity.this, "搜索内容不能为空",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// 搜索之前先将键盘隐藏
		hideKeyboard();
		// Every quick filter is cleared, with confirmed selections dropped, before
		// `ProductCompareListSearch` is posted, so the buttons no longer show labels from before
		// the search.
		resetAllFilters(true);
		EventBus
				.getDefault().post(new ProductCompareListSearch(keyWord));
	}

	private void reloadProductList() {
		// The request parameters are derived on the calling thread and posted from a new thread,
		// and every view change goes back through runOnUiThread. Keys missing from the filter map
		// keep the previous manuId and paramVal. Price stays null and stop stays "0" unless the
		// map sets them.
		String price = null;
		String stop = "0";
		// Example: if `buildFilterParams` returns {"manuId":"12","price":"100-200"}, the `manuId`
		// field becomes "12", `paramVal` keeps its previous value, price is "100-200" and stop
		// stays "0". The fields themselves are overwritten, not only the request.
		if (filterItems != null && filterItems.size() > 0) {
			Map<String, String> results = ProductFilterUtils.buildFilterParams(filterItems);
			if (results.containsKey("manuId")) {
				manuId = results.get("manuId");
			}
			if (results.containsKey("paramVal")) {
				paramVal = results.get("paramVal");
			}
			if (results.containsKey("price")) {
				price = results.get("price");
			}
			if (results.containsKey("stop")) {
				stop = results.get("stop");
			}
		}
		// The values are copied into finals because the worker thread reads them after this method
		// returns, when the fields may already have changed.
		final String _manuId = manuId;
		final String _paramVal = paramVal;
		final String _sortType = sortType;
		final String _price = price;
		final String priceStop = stop;
		new Thread(new Runnable() {
			@Override
			public void run() {
				EventBus
						.getDefault().post(new ProductLoadMore(_manuId,
						_paramVal, _sortType, _price, priceStop));

				// The more-filter tab counts as active when any of brand, parameter or price is
				// non-empty; only when all three are empty does it lose its selected state and get
				// the normal icon back.
				if (TextUtils.isEmpty(_manuId)
						&& TextUtils.isEmpty(_paramVal)
						&& TextUtils.isEmpty(_price)) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							moreFilterView.setSelected(false);
							moreFilterImage
									.setImageResource(R.drawable.product_filter_normal);
						}
					});

				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							moreFilterView.setSelected(true);
						}
					});

				}
			}
		}).start();
	}

	private void loadData() {
		// Quick parameters are requested for every list type. The search hint word is requested
		// only for the plain list; its result arrives in `onResult`.
		listPresenter.loadData(0,
				ApiConstants.getQuickParamsUrl(subcateId));
		if (listType == 0) {// 只要加载普通商品列表
			searchWordPresenter.loadDetail("http://api.shop.example/ipj/appSearchWord/?v=1.0");
		}

	}

	private void initViews() {
		titleView = findViewById(R.id.title_view);
		// Stored so `showTitleView` can expand the title back to 44dp after a collapse.
		titleViewHeight = DensityUtils.dpToPx(44.0F);
		knowledgeLayout = findViewById(R.id.product_main_list_knowledge);
		urlTipView = findViewById(R.id.show_get_url);
		searchInput = findViewById(R.id.search_string);
		// Compare and assemble lists get their own hint because those types type the keyword on
		// this page.
		if (listType == 1 || listType == 2) {
			searchInput.setHint(
					MAppliction.getInstance().getResources().getString(R.string.product_search_hit)
			);
		}
		ImageView rankingImage = findViewById(R.id.image_rank);
		TextView rankTxt = findViewById(R.id.text_rank);
		// Non-plain lists show a history entry instead of the ranking entry. The plain list makes
		// the input unfocusable, so tapping it goes through `onClick` to the search screen instead
		// of opening the keyboard.
		if (listType != 0) {
			rankingImage.setImageResource(R.drawable.product_main_list_history_icon);
			rankTxt.setText(MAppliction.getInstance().getResources().getString(R.string.price_local_history));
		} else {
			searchInput.clearFocus();
			searchInput.setFocusable(false);
			rankingImage.setImageResource(R.drawable.product_main_list_rank_icon);
			rankTxt.setText(MAppliction.getInstance().getResources().getString(R.string.product_main_list_rank));
		}
		scanImage = findViewById(R.id.saoyisao);
		drawerLayout = findViewById(R.id.drawerLayout);
		// The drawer starts closed and cannot be swiped open. The more-filter tap, the back key
		// and `closeDrawLayout` use a lock-then-unlock pair that leaves it unlocked.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		backButton = findViewById(R.id.back);
		searchViewLayout = findViewById(R.id.search_view_layout);
		rankingLayout = findViewById(R.id.ranking_view);
		// Tells the presenter which list type and subcategory this screen shows before the
		// fragments are created.
		listPresenter.changeSubcate(listType, subcateId);
		hotView = findViewById(R.id.hot_view);
		hotViewImage = findViewById(R.id.hot_view_image);
		priceView = findViewById(R.id.price_view);
		priceViewImage = findViewById(R.id.price_view_image);

		koubeiView = findViewById(R.id.koubei_view);
		koubeiLayout = findViewById(R.id.rl_koubei);
		koubeiViewImage = findViewById(R.id.koubei_view_image);

		newView = findViewById(R.id.new_view);
		moreFilterView = findViewById(R.id.more_filter_view);
		moreFilterImage = findViewById(R.id.more_filter_view_image);
		quickFilterLayout = findViewById(R.id.product_rl_quick_filter);
		// Hidden until the filter fragment calls `onFilterReset`, and hidden again by
		// `onFilterDismiss`.
		quickFilterLayout.setVisibility(View.GONE);
		hotFilterStub = findViewById(R.id.hot_view_filter);
		// The hot tab starts selected with the down arrow, matching the initial `sortType` "1".
		selectSortTab(hotView);
		hotViewImage.setImageResource(R.drawable.product_main_list_hot_down);
		bindFilterViews();
		popList = findViewById(R.id.pop_listview);
		// Two-column grid; each `show*Panel` method sets its height from the item count via
		// `setRecyclerHeightByCount`.
		popList.setLayoutManager(new FullyGridLayoutManager(this, 2));
		popList.setItemAnimator(new DefaultItemAnimator());
		popLayout = findViewById(R.id.pop_listview_layout);
		resetView = findViewById(R.id.rset_view);
		confirmView = findViewById(R.id.confirm_view);
		// The list fragment is loaded after `moreFilterView` is found, because
		// `loadProductFragment` may mark it selected.
		showFilterFragment();
		loadProductFragment();

		// The koubei sort tab exists only on the plain list.
		if (listType == 0) {
			koubeiLayout.setVisibility(View.VISIBLE);
		} else {
			koubeiLayout.setVisibility(View.GONE);
		}

		skuMainView = findViewById(R.id.float_product_sku_view);

	}

	/**
	 * Replaces the drawer content on each call, so `onNewIntent` gets a new fragment built from
	 * the new `subcateId`, `manuId`, `manuName` and `paramVal`. An exception from commit is caught
	 * and that transaction is dropped.
	 */
	private void showFilterFragment() {
		int filter_id = R.id.filter_frame_layout;
		if (fragmentManager == null) {
			fragmentManager = getSupportFragmentManager();
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Fragment fragment = ProductFilterFragment.newInstance(subcateId, manuId, manuName, paramVal);
		transaction.replace(filter_id, fragment);
		try {
			transaction.commit();
		} catch (Exception e) {

		}
	}

	/**
	 * Swaps the main list container; public so others holding this activity can put another
	 * fragment there. Commit exceptions are caught as in `showFilterFragment`.
	 */
	public void replaceFragment(Fragment fragment) {

		if (fragmentManager == null) {
			fragmentManager = getSupportFragmentManager();
		}
		int frame_id = R.id.frame_layout;
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(frame_id, fragment);
		try {
			transaction.commit();
		} catch (Exception e) {

		}

	}

	/**
	 * 按列表类型加载商品列表：1 比较, 2 组装, 3 比较列表, 其他为普通列表
	 */
	public void loadProductFragment() {
		// Only the compare fragment receives `isExchange` and `pkId`, and only the assemble
		// fragment receives the assembly fields restored by `restoreState`.
		Fragment fragment = listType == 1 ? ProductCompareListFragment2.newInstance(subcateId, manuId, paramVal, isExchange, pkId)
				: (listType == 2 ? ProductAssembleListFragment.newInstance(subcateId, manuId, paramVal, groupPosition, editConfig, editConfigList)
							: (listType == 3 ? ProductCompareFragment
								.createWithParams(subcateId, manuId, paramVal) : ProductListFragment
												.newInstance(subcateId, manuId, paramVal)));
		replaceFragment(fragment);
		// A brand or parameter arriving with the intent marks the more-filter tab as active from
		// the start.
		if (!TextUtils.isEmpty(manuId) || !TextUtils.isEmpty(paramVal)) {
			moreFilterView.setSelected(true);
		}
	}

	/**
	 * Looks up the four quick-filter buttons, each a layout, a text label and an arrow icon; the
	 * reset and apply helpers restyle them.
	 */
	private void bindFilterViews() {
		manuFilterLayout = findViewById(R.id.filter_manu_view);
		manuFilterText = findViewById(R.id.filter_manu_text);
		manuFilterImage = findViewById(R.id.filter_manu_text_image);
		firstFilterLayout = findViewById(R.id.filter_first_layout);
		firstFilterText = findViewById(R.id.filter_first_text);
		firstFilterImage = findViewById(R.id.filter_first_text_image);
		secondFilterLayout = findViewById(R.id.filter_second_layout);
		secondFilterText = findViewById(R.id.filter_second_text);
		secondFilterImage = findViewById(R.id.filter_second_text_image);
		thirdFilterLayout = findViewById(R.id.filter_third_layout);
		thirdFilterText = findViewById(R.id.filter_third_text);
		thirdFilterImage = findViewById(R.id.filter_third_text_image);
	}

	private void initPresenters() {
		listPresenter = new ProductFilterPresenter(this);
		// Both presenters must exist before `readIntentArguments`, which hands the intent's brand
		// and parameter values to `listPresenter`.
		searchWordPresenter = new ProductSearchPresenter(this);
		readIntentArguments();
	}

	/**
	 * Receives knowledge columns. A null or empty list leaves the carousel absent. The carousel is
	 * built once and later calls only replace its items.
	 */
	@Override
	public void onFilterListLoaded(List<ColumnInfo> list) {
		if (list != null && list.size() > 0) {
			if (knowledgePopup == null) {
				knowledgePopup = new KnowledgeCarousel(this);
				knowledgePopup.setupViewPager(knowledgeLayout, new ItemClickListener2() {
					@Override
					public void onItemClick(View v, int i) {
						// The item is read from `knowledgeItems` at click time, so clicks always
						// use the latest list passed to `setItems`.
						ColumnInfo item = knowledgeItems.get(i);
						if (item != null) {
							String id = item.getColumnId();
							KnowledgeProductActivity.start(ProductMainListActivity.this, id, subcateId);
							if (!TextUtils.isEmpty(id)) {
								String paramName = null;
								// 1名词解释,2基础知识,3购买攻略,4使用技巧
								if ("1".equals(id)) {
									paramName = "noun";
								} else if ("2".equals(id)) {
									paramName = "basic";
								} else if ("3".equals(id)) {
									paramName = "buy";
								} else if ("4".equals(id)) {
									paramName = "skill";
								}
								// Column ids outside "1"–"4" still open the knowledge screen but
								// send no analytics event.
								if (!TextUtils.isEmpty(paramName)) {
									ZOLFromEvent fromEvent = SubcateListEvents.subcateListFromEvent("list", "knowledge")
											.setSubEvent(paramName)
											.setOpenTime(opemTime)
											.build();
									JSONObject jo = new JSONObject();
									try {
										jo = new JSONObject();
										jo.put("from_subcate_id", subcateId);
										jo.put("to_subcate_id", subcateId);
									} catch (Exception e) {
									}
									ZolEventReporter.report(fromEvent, KnowledgeAnswerTracker.buildToEvent(), jo);
								}
							}
						}
					}
				});
			}
			// Height is read after layout via `post`, because `getHeight` returns 0 before the
			// view is measured; `showTitleView` expands to this value.
			knowledgeLayout.post(new Runnable() {
				@Override
				public void run() {
					knowledgeLayoutHeight = knowledgeLayout.getHeight();
				}
			});
			knowledgeItems = list;
			knowledgePopup.setItems(list);
		}
	}

	private List<ColumnInfo> knowledgeItems;

	/**
	 * Holds the activity weakly so a pending delayed hide message does not keep a destroyed
	 * activity reachable; a cleared reference means the message is ignored.
	 */
	static class ActivityHandler extends Handler {
		WeakReference<AppCompatActivity> activityRef;

		ActivityHandler(AppCompatActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// The cast is sound only because the one construction site, `readIntentArguments`,
			// passes this activity.
			ProductMainListActivity activity = (ProductMainListActivity) activityRef.get();
			if (msg.what == MSG_HIDE_URL && activity != null) {
				activity.hideUrlTip();
			}
		}
	}

	private ActivityHandler messageHandler;

	/**
	 * Confirmed brand selection, shared by the brand panel, `confirm_view`, `AllBoardBackData`,
	 * `SelectParam` and the reset methods; `resetManuFilter(true)` clears this list in place
	 * rather than replacing it.
	 */
	ArrayList<FilterProduct> manuSelected = null;
	private String searchWord;
	private ProductSearchPresenter searchWordPresenter;

	/**
	 * Filled by the filter fragment callbacks: `onFilterApplied` sets the brand item,
	 * `onFilterRemoved` the first, `onFilterUnchecked` the second and `onFilterChecked` the third.
	 */
	private ProductFilterItem manuFilterItem;
	private ProductFilterItem firstFilterItem;
	private ProductFilterItem secondFilterItem;
	private ProductFilterItem thirdFilterItem;

	/**
	 * Changes the background, not the image source, so it does not conflict with
	 * `setImageResource` calls on the same view.
	 */
	private void updateFilterIcon(ImageView imageView, boolean selected) {
		if (selected) {
			imageView
					.setBackgroundResource(R.drawable.product_two_level_down_selected);
		} else {
			imageView.setBackgroundResource(R.drawable.product_filter_select_image);
		}
	}

	/**
	 * A checked button gets bold text and a down-arrow drawable on the left with 4dp padding; an
	 * unchecked one loses both.
	 */
	private void updateRadioButton(int id, boolean checked) {
		RadioButton radioButton = findViewById(id);
		radioButton.getPaint().setFakeBoldText(checked);
		if (checked) {
			Drawable left = getResources().getDrawable(
					R.drawable.product_hot_pop_item_down);
			radioButton.setCompoundDrawablesWithIntrinsicBounds(left, null,
					null, null);
			radioButton.setCompoundDrawablePadding(DensityUtils.dpToPx(4.0F));
		} else {
			radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, null);
		}
	}

	@Override
	public void onResult(String word) {
		// The word is stored for every list type because tapping the search field on the plain
		// list passes it on to the search screen.
		searchWord = word;
		if (listType == 0) {//pk版本不加载 搜索框内的内容
			if (!TextUtils.isEmpty(searchWord)) {
				searchInput.setText(searchWord);
			}
		}
	}

	/**
	 * Without extras the activity finishes and skips the rest, including the presenter setup and
	 * creation of `messageHandler`.
	 */
	private void readIntentArguments() {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			finish();
			return;
		}
		subcateId = bundle.getString(EXTRA_SUBCATE_ID);
		manuId = bundle.getString(EXTRA_MANU_ID);
		listType = bundle.getInt(EXTRA_COME_FROM, 0);
		manuName = bundle.getString(EXTRA_MANU_NAME);
		paramVal = bundle.getString(EXTRA_PARAM_VAL);
		// "sourcePage" falls back to "全部产品" and is used only in the page-duration report in
		// `onPause`.
		sourcePage = bundle.getString("sourcePage", "全部产品");
		isExchange = bundle.getBoolean("isExchange", false);
		pkId = bundle.getString("pkId");
		
		// A recomment extra overrides the subcategory. If its `isManu` is 1, its value becomes the
		// brand and `paramVal` is cleared; otherwise its value becomes `paramVal` and the brand
		// from the other extras stays.
		ProductRecomment recomment = bundle.getParcelable(EXTRA_RECOMMEND);
		if (recomment != null) {
			subcateId = recomment.getSubcateid();
			if (recomment.getIsManu() == 1) {
				manuId = recomment.getVal();
				manuName = recomment.getName();
				paramVal = "";
			} else {
				paramVal = recomment.getVal();
			}
		}
		// Called after any recomment override, so the presenter sees the final brand and parameter
		// values.
		listPresenter.setFilterParams(manuId, manuName, paramVal);// 这里传递进来品牌信息和配置信息
		restoreState(bundle);
		messageHandler = new ActivityHandler(this);
	}

	// 恢复组装配置
	public void restoreState(Bundle bundle) {
		if (bundle != null) {
			groupPosition = bundle.getInt(EXTRA_GROUP_POSITION);
			editConfig = bundle.getBoolean("edit_config");
			editConfigList = bundle
					.getParcelableArrayList("edit_config_list");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.filter_first_layout:
			// A second tap on the open button, or a tap on any button while some panel is visible,
			// first discards the unconfirmed checks of the selected panel, then closes the panel;
			// it does not open the newly tapped one.
			if (firstFilterLayout.isSelected() || popLayout.getVisibility() == View.VISIBLE) {
				onResetClick();
				resetFilterSelection();
				setTextBold(firstFilterText, false);
			} else {
				firstFilterLayout.setSelected(true);
				showFirstFilterPanel();
				setTextBold(firstFilterText, true);
			}
			break;
		case R.id.filter_manu_view:
			if (manuFilterLayout.isSelected() || popLayout.getVisibility() == View.VISIBLE) {
				onResetClick();
				resetFilterSelection();
				setTextBold(manuFilterText, false);
			} else {
				manuFilterLayout.setSelected(true);
				// The brand list is reread from the filter item on every open, so the panel starts
				// from the item's data.
				manuProducts = manuFilterItem.getProducts();
				showManuFilterPanel();
				setTextBold(manuFilterText, true);
			}
			break;
		case R.id.filter_second_layout:
			if (secondFilterLayout.isSelected() || popLayout.getVisibility() == View.VISIBLE) {
				onResetClick();
				resetFilterSelection();
				setTextBold(secondFilterText, false);
			} else {
				secondFilterLayout.setSelected(true);
				showSecondFilterPanel();
				setTextBold(secondFilterText, true);
			}
			break;
		case R.id.filter_third_layout:
			if (thirdFilterLayout.isSelected() || popLayout.getVisibility() == View.VISIBLE) {
				onResetClick();
				resetFilterSelection();
				setTextBold(thirdFilterText, false);
			} else {
				thirdFilterLayout.setSelected(true);
				showThirdFilterPanel();
				setTextBold(thirdFilterText, true);
			}
			break;
		case R.id.back:
			finish();
			break;

		// Price and koubei are reset to state 1, which only restores their icons and neither
		// changes `sortType` nor reloads.
		case R.id.hot_layout:
			onResetClick();
			selectSortTab(hotView);
			resetFilterSelection();
			setPriceSort(1);
			setKoubeiSort(1);
			hotViewImage.setImageResource(R.drawable.product_main_list_hot_down);
			// `selectSortTab` cleared the more-filter tab, so it is marked active again when a
			// brand or parameter is applied.
			if (!TextUtils.isEmpty(manuId) || !TextUtils.isEmpty(paramVal)) {
				moreFilterView.setSelected(true);
			}
			// In the hot sort family ("1", "5", "11") the tap toggles the sort popup. Otherwise,
			// for example after price low ("3"), it switches back to "1", reloads and returns
			// without the tracking calls below.
			if (TextUtils.isEmpty(sortType) || sortType.equals("1")
					|| sortType.equals("5") || sortType.equals("11")) {
				if (sortFilterLayout == null
						|| sortFilterLayout.getVisibility() == View.GONE) {
					showSortPopup();
				} else {
					toggleSortPopup();
				}
			} else {
				sortType = "1";
				reloadProductList();
				return;
			}
			trackTopFilter("hot");
			ProductListEvents.reportProductList(this, subcateId, "综合");
			break;
		case R.id.ranking_view:
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject();
				jsonObject.put("from_subcate_id", subcateId);
				jsonObject.put("to_subcate_id", subcateId);
			} catch (Exception e) {
			}
			ZOLFromEvent fromEvent;
			ZOLToEvent toEvent;
			// Compare lists post a page switch and finish; assemble lists open their history with
			// the assembly state; other types open the ranking screen. Each branch picks its own
			// from/to analytics pair.
			if (listType == 1){
				EventBus
						.getDefault()
						.post(new ProductCompareViewPageCurrent());
				MobclickAgent.onEvent(this, "chanpinku_list_liulan", "chanpinpk");
				finish();
				fromEvent = SubcateListEvents.subcateListFromEvent("list", "recently_viewed").setOpenTime(opemTime).build();
				toEvent = PkEvents.pkToEvent();
			} else if (listType == 2){
				MobclickAgent.onEvent(this, "chanpinku_list_liulan", "monicuanji");
				Intent intent = new Intent(this,
						ProductAssembleHistoryActivity.class);
				intent.putExtra("subcateName", subcateName);
				intent.putExtra("subcateId", subcateId);
				intent.putExtra(EXTRA_GROUP_POSITION, groupPosition);
				intent.putExtra("edit_config", editConfig);
				intent.putExtra("edit_config_list", editConfigList);
				startActivity(intent);
				fromEvent = DiyListPageEvents.listFromEvent("recently_viewed").setOpenTime(opemTime).build();
				toEvent = PkEvents.pkToEvent();
			} else {
				MobclickAgent.onEvent(this, "chanpinku_list_paihang");
				Intent intent = new Intent(this, ProductRankActivity.class);
				intent.putExtra("subcateId", subcateId);
				intent.putExtra("subcate_name", subcateName);
				startActivity(intent);
				fromEvent = SubcateListEvents.subcateListFromEvent("list", "rank").setOpenTime(opemTime).build();
				toEvent = RankEvents.rankListToEvent("hot_list");
				ProductListEvents.reportProductList(this, subcateId, "排行榜");
			}
			ZolEventReporter.report(fromEvent, toEvent, jsonObject);
			break;
		case R.id.search_view_layout:
		case R.id.search_string:
			// Compare and assemble lists search on this page, so the input is made focusable here.
			// The plain list opens the search screen prefilled with the word from `onResult`.
			if (listType != 0) {// 比较、组装入口直接在本页输入
				searchInput.setFocusable(true);
				searchInput.requestFocus();
			} else {// 正常页面直接跳转到搜索界面即可
				MobclickAgent.onEvent(this, "list");
				SearchMainActivity.startSearch(this, searchWord, "");
			}
			ZOLFromEvent fEvent1;
			// Stays null for the plain list, so its jump report carries no target event.
			ZOLToEvent toSearch = null;
			if (listType == 0){
				fEvent1 = SubcateListEvents.subcateListFromEvent("list", "search").setActionType("pagefunction").setOpenTime(opemTime).build();
			} else if (listType == 1){
				fEvent1 = PkEvents.pkFromEvent("search").setActionType("pagefunction").setOpenTime(opemTime).build();
				toSearch = SearchEvents.searchMainToEvent();
			} else {
				fEvent1 = DiyListPageEvents.listFromEvent("search").setActionType("pagefunction").setOpenTime(opemTime).build();
				toSearch = SearchEvents.searchMainToEvent();
			}
			ZolEventReporter.reportJump(fEvent1, toSearch);
			break;
		case R.id.more_filter_layout:
			onResetClick();
			resetFilterSelection();
			toggleSortPopup();
			// Locking open opens the drawer, and unlocking right after keeps it open while letting
			// the user swipe it shut; this fires `onDrawerOpened`.
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			trackTopFilter("filter");
			ProductListEvents.reportProductList(this, subcateId, "筛选");
			break;
		case R.id.price_layout:
			onResetClick();
			toggleSortPopup();
			// The hot tab label and radio group return to the default. The listener is removed
			// first so the programmatic `check` cannot trigger a sort reload.
			hotView.setText("综合排序");
			if (sortRadioGroup != null) {
				sortRadioGroup.setOnCheckedChangeListener(null);
				sortRadioGroup.check(R.id.hot_filter);
			}
			hotViewImage.setImageResource(R.drawable.product_main_list_hot_normal);
			setKoubeiSort(1);
			resetFilterSelection();
			// Price state cycles 1→2 (sortType "3"), 2→3 ("4"), 3→2, so after the first tap the
			// tab alternates between low-to-high and high-to-low; `setPriceSort` reloads in both
			// cases.
			switch (priceSortState) {
			case 1:
				setPriceSort(2);
				break;
			case 2:
				setPriceSort(3);
				break;
			case 3:
				setPriceSort(2);
				break;
			default:
				setPriceSort(1);
				break;
			}
			selectSortTab(priceView);
			ProductListEvents.reportProductList(this, subcateId, "价格");

			break;
		case R.id.new_layout:
			onResetClick();
			toggleSortPopup();
			hotView.setText("综合排序");
			if (sortRadioGroup != null) {
				sortRadioGroup.setOnCheckedChangeListener(null);
				sortRadioGroup.check(R.id.hot_filter);
			}
			hotViewImage.setImageResource(R.drawable.product_main_list_hot_normal);
			setPriceSort(1);
			setKoubeiSort(1);
			resetFilterSelection();
			selectSortTab(newView);
			// "14" is the sort value sent for the new tab; `trackSortEvent` reports any value it
			// does not list as "new".
			sortType = "14";
			trackSortEvent();
			reloadProductList();
			trackTopFilter("new");
			ProductListEvents.reportProductList(this, subcateId, "新品");
			break;
		case R.id.rset_view:
			// Discards only unconfirmed checks in the selected panel and keeps the panel open.
			onResetClick();
			break;
		case R.id.pop_listview_layout:
			onResetClick();
			resetFilterSelection();
			break;
		case R.id.confirm_view:
			JSONObject j = new JSONObject();
			try {
				j.put("from_subcate_id", subcateId);
			} catch (JSONException e) {
			}
			// Whichever filter button is selected decides what is confirmed. The update event is
			// posted so subscribers receive the new brand or parameter selection, the list
			// reloads, and finally the panel closes.
			if (manuFilterLayout.isSelected()) {
				manuSelected = ProductFilterUtils.getCheckedProducts(manuProducts);
				applyManuFilter();
				EventBus
						.getDefault()
						.post(new ProductFilterManuUpdata(manuFilterItem
								.getName(), manuSelected));
				reloadProductList();
				ZolEventReporter.report(SubcateListEvents.listManuLabelFromEvent("submit").setOpenTime(opemTime).build(), null, j);
			} else if (firstFilterLayout.isSelected()) {

				if (firstFilterItem != null) {
					applyFirstFilterSelection();
					EventBus
							.getDefault()
							.post(new ProductFilterParamUpdate(
									firstFilterItem.getName(),
									firstFilterItem.getSelectParam()));
					reloadProductList();
					trackParamEvent("submit", null, null, null);
				}
			} else if (secondFilterLayout.isSelected()) {
				if (secondFilterItem != null) {
					applySecondFilterSelection();
					EventBus
							.getDefault()
							.post(new ProductFilterParamUpdate(
									secondFilterItem.getName(),
									secondFilterItem.getSelectParam()));
					reloadProductList();
					trackParamEvent("submit", null, null, null);
				}

			} else if (thirdFilterLayout.isSelected()) {
				if (thirdFilterItem != null) {
					applyThirdFilterSelection();
					EventBus
							.getDefault()
							.post(new ProductFilterParamUpdate(
									thirdFilterItem.getName(), thirdFilterItem
											.getSelectParam()));
					reloadProductList();
					trackParamEvent("submit", null, null, null);
				}
			}
			resetFilterSelection();
			break;
		case R.id.saoyisao:
			startScan();
			break;
		case R.id.koubei_layout:
			onResetClick();
			toggleSortPopup();
			hotView.setText("综合排序");
			if (sortRadioGroup != null) {
				sortRadioGroup.setOnCheckedChangeListener(null);
				sortRadioGroup.check(R.id.hot_filter);
			}
			hotViewImage.setImageResource(R.drawable.product_main_list_hot_normal);
			setPriceSort(1);
			resetFilterSelection();

			// Same cycle as price: 1→2 (sortType "30"), 2→3 ("31"), 3→2; `setKoubeiSort` reloads
			// for states 2 and 3.
			int koubeiVal = 1;
			switch (koubeiSortState) {
				case 1:
					koubeiVal = 2;
					break;
				case 2:
					koubeiVal = 3;
					break;
				case 3:
					koubeiVal = 2;
					break;
				default:
					koubeiVal = 1;
					break;
			}

			setKoubeiSort(koubeiVal);
			selectSortTab(koubeiView);
			ProductListEvents.reportProductList(this, subcateId, "口碑");
			break;

		default:
			break;
		}

	}

	/**
	 * `titleViewHeight` and `knowledgeLayoutHeight` are the targets for expanding again;
	 * `titleHidden` stops a second collapse from starting while the title is still VISIBLE.
	 */
	int titleViewHeight;
	int knowledgeLayoutHeight;
	boolean titleHidden = false;

	/**
	 * Makes the given filter button the only selected one.
	 */
	private void selectFilter(View selectedFilter) {
		clearFilterSelection();
		selectedFilter.setSelected(true);
	}

	private void clearFilterSelection() {
		manuFilterLayout.setSelected(false);
		firstFilterLayout.setSelected(false);
		secondFilterLayout.setSelected(false);
		thirdFilterLayout.setSelected(false);
	}

	/**
	 * Closes the panel and clears every button's selected flag. Callers run `onResetClick` or the
	 * confirm logic first, because those read the flags to find the open panel.
	 */
	private void resetFilterSelection() {
		clearFilterSelection();
		popLayout.setVisibility(View.GONE);
		setTextBold(manuFilterText, false);
		setTextBold(firstFilterText, false);
		setTextBold(secondFilterText, false);
		setTextBold(thirdFilterText, false);

	}

	/**
	 * Resets the four quick filters in turn; a filter whose item has not arrived yet returns
	 * early.
	 */
	private void resetAllFilters(boolean clearAll) {
		resetManuFilter(clearAll);
		resetFirstFilter(clearAll);
		resetSecondFilter(clearAll);
		resetThirdFilter(clearAll);
	}

	/**
	 * Clears checks in the panel data. With `clearAll` false the adapter is refreshed but the
	 * confirmed selection stays, so the label still shows it. With `clearAll` true the confirmed
	 * selection is dropped and the label goes back to the item name with the arrow shown.
	 */
	private void resetFirstFilter(boolean clearAll) {
		if (firstFilterItem == null) {
			return;
		}
		ProductFilterUtils.uncheckParams(firstParamData);
		if (!clearAll) {
			if (firstParamAdapter != null) {
				firstParamAdapter.setData(firstParamData);
			}
		} else {
			firstFilterItem.setSelectParam(null);
		}
		List<ProductSearchParamBean> tmplist = firstFilterItem.getSelectParam();
		if (tmplist == null || tmplist.size() == 0) {
			ProductFilterUtils.styleFilterButton(firstFilterLayout, firstFilterText,
					firstFilterItem.getName(), true);
			firstFilterImage.setVisibility(View.VISIBLE);
		} else {
			String selectedText = ProductFilterUtils.joinParamKeys(tmplist);
			ProductFilterUtils.styleFilterButton(firstFilterLayout, firstFilterText, selectedText,
					false);
		}

	}

	/**
	 * After the loop only the "全部品牌" entry is checked. The selected count returns to 0 in both
	 * modes, and only `clearAll` empties the confirmed brand list.
	 */
	private void resetManuFilter(boolean clearAll) {
		if (manuFilterItem == null) {
			return;
		}
		if (manuProducts != null) {
			// 只保留“全部品牌”为选中
			for (int i = 0; i <= manuProducts.size() - 1; i++) {
				String priceKey = manuProducts.get(i).getPricekey();
				if (!TextUtils.isEmpty(priceKey) && priceKey.equals("全部品牌")) {
					manuProducts.get(i).setCheck(true);
				} else {
					manuProducts.get(i).setCheck(false);
				}
			}
		}
		manuFilterItem.setSelectSize(0);
		if (clearAll) {
			// The list is cleared in place and stored back, so anything holding the same list sees
			// it empty; a null `manuSelected` stores nothing.
			if (manuSelected != null) {
				manuSelected.clear();
				manuFilterItem.setSelectProducts(manuSelected);
			}
		} else {
			if (manuAdapter != null) {
				manuAdapter.setData(manuProducts);
			}
		}
		// With no confirmed brands the button shows the item name and arrow. Otherwise it shows
		// the brands' price keys joined by `joinPriceKeys`.
		if (manuFilterItem == null || manuSelected == null
				|| manuSelected.size() == 0) {
			ProductFilterUtils.styleFilterButton(manuFilterLayout, manuFilterText,
					manuFilterItem.getName(), true);
			manuFilterImage.setVisibility(View.VISIBLE);
		} else {
			String selectedText = ProductFilterUtils.joinPriceKeys(manuSelected);
			ProductFilterUtils.styleFilterButton(manuFilterLayout, manuFilterText, selectedText, false);
		}

	}

	/**
	 * Same as `resetFirstFilter`, applied to the second parameter button and its data.
	 */
	private void resetSecondFilter(boolean clearAll) {
		if (secondFilterItem == null) {
			return;
		}
		ProductFilterUtils.uncheckParams(secondParamData);
		if (!clearAll) {
			if (secondParamAdapter != null) {
				secondParamAdapter.setData(secondParamData);
			}
		} else {
			secondFilterItem.setSelectParam(null);
		}

		List<ProductSearchParamBean> tmplist = secondFilterItem.getSelectParam();
		if (tmplist == null || tmplist.size() == 0) {
			ProductFilterUtils.styleFilterButton(secondFilterLayout, secondFilterText,
					secondFilterItem.getName(), true);
			secondFilterImage.setVisibility(View.VISIBLE);
		} else {
			String selectedText = ProductFilterUtils.joinParamKeys(tmplist);
			ProductFilterUtils.styleFilterButton(secondFilterLayout, secondFilterText,
					selectedText, false);
		}

	}

	/**
	 * Same as `resetFirstFilter`, applied to the third parameter button and its data.
	 */
	private void resetThirdFilter(boolean clearAll) {
		if (thirdFilterItem == null) {
			return;
		}
		ProductFilterUtils.uncheckParams(thirdParamData);
		if (!clearAll) {
			if (thirdParamAdapter != null) {
				thirdParamAdapter.setData(thirdParamData);
			}
		} else {
			thirdFilterItem.setSelectParam(null);
		}

		List<ProductSearchParamBean> tmplist = thirdFilterItem.getSelectParam();
		if (tmplist == null || tmplist.size() == 0) {
			ProductFilterUtils.styleFilterButton(thirdFilterLayout, thirdFilterText,
					thirdFilterItem.getName(), true);
			thirdFilterImage.setVisibility(View.VISIBLE);
		} else {
			String selectedText = ProductFilterUtils.joinParamKeys(tmplist);
			ProductFilterUtils.styleFilterButton(thirdFilterLayout, thirdFilterText, selectedText, false);
		}

	}

	/**
	 * At most one panel is reset, checked in the order brand, first, second, third. With no button
	 * selected nothing happens.
	 */
	private void onResetClick() {
		if (manuFilterLayout.isSelected()) {
			resetManuFilter(false);
			JSONObject jo = new JSONObject();
			try {
				jo.put("from_subcate_id", subcateId);
			} catch (JSONException e) {
			}
			ZolEventReporter.report(SubcateListEvents.listManuLabelFromEvent("reset").setOpenTime(opemTime).build(), null, jo);
		} else if (firstFilterLayout.isSelected()) {
			resetFirstFilter(false);
			trackParamEvent("reset", null, null, null);
		} else if (secondFilterLayout.isSelected()) {
			resetSecondFilter(false);
			trackParamEvent("reset", null, null, null);
		} else if (thirdFilterLayout.isSelected()) {
			resetThirdFilter(false);
			trackParamEvent("reset", null, null, null);
		}
	}

	/**
	 * Parameter ids are added only when non-empty, so reset and submit events carry just the
	 * subcategory.
	 */
	private void trackParamEvent(String sub_event, String sub_event_label,
			String from_param_id, String from_param_sub_id) {
		ZOLFromEvent fromEvent = SubcateListEvents.listParamLabelFromEvent(sub_event).setSubEvent(sub_event_label).setOpenTime(opemTime).build();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("from_subcate_id", subcateId);
			if (!TextUtils.isEmpty(from_param_id)) {
				jsonObject.put("from_param_id", from_param_id);
			}
			if (!TextUtils.isEmpty(from_param_sub_id)) {
				jsonObject.put("from_param_sub_id", from_param_sub_id);
			}
		} catch (JSONException e) {
		}
		ZolEventReporter.report(fromEvent, null, jsonObject);

	}

	/**
	 * The analytics event is sent before the null check, so it fires even when the item has not
	 * loaded. The grid height is set before the adapter.
	 */
	private void showFirstFilterPanel() {
		MobclickAgent.onEvent(this, "chanpinku_list_shaixuan_bottom", "first");
		if (firstFilterItem == null) {
			return;
		}
		firstParamData = firstFilterItem.getData();
		if (firstParamData != null) {
			ProductFilterUtils.setRecyclerHeightByCount(popList, firstParamData.size());
		}
		// Items already confirmed are checked again, so reopening the panel shows the last
		// confirmed choice rather than stray unconfirmed taps.
		List<ProductSearchParamBean> selectedList = firstFilterItem.getSelectParam();
		if (selectedList != null) {
			firstParamData = ProductFilterUtils.checkMatchingParams(
					firstParamData, selectedList);
		}
		firstParamAdapter = new FilterAdapter(firstParamData, new ItemClickListener2() {
			@Override
			public void onItemClick(View v, int position) {
				// A tap only flips the check in `firstParamData`; the item's selection changes on
				// confirm or the back key. Position 0 is reported as "param_sub_local_1".
				ProductSearchParamBean temp = firstParamData.get(position);
				if (temp != null) {
					boolean checked = temp.isCheck();
					firstParamData.get(position).setCheck(!checked);
					firstParamAdapter.updateItemAt(firstParamData, position);
					trackParamEvent("param_sub", "param_sub_local_" + (position + 1),
							firstFilterItem.getParamVal(), temp.getParamVal());
				}
			}
		});
		firstFilterLayout.setBackgroundResource(R.drawable.product_selected_corner_shape);
		popLayout.setVisibility(View.VISIBLE);
		popList.setAdapter(firstParamAdapter);
		JSONObject jo = new JSONObject();
		try {
			jo.put("from_param_id", firstFilterItem.getParamVal());
		} catch (JSONException e) {
		}
		trackBottomFilter("first", jo);
	}

	/**
	 * Mirrors `showFirstFilterPanel` for the second button, with its own data and adapter and the
	 * bottom-filter label "third".
	 */
	private void showSecondFilterPanel() {
		MobclickAgent.onEvent(this, "chanpinku_list_shaixuan_bottom", "third");
		if (secondFilterItem == null) {
			return;
		}
		secondParamData = secondFilterItem.getData();
		if (secondParamData != null) {
			ProductFilterUtils.setRecyclerHeightByCount(popList, secondParamData.size());
		}
		List<ProductSearchParamBean> selectedList = secondFilterItem.getSelectParam();
		if (selectedList != null) {
			secondParamData = ProductFilterUtils.checkMatchingParams(
					secondParamData, selectedList);
		}
		secondParamAdapter = new FilterAdapter(secondParamData, new ItemClickListener2() {
			@Override
			public void onItemClick(View v, int position) {
				ProductSearchParamBean temp = secondParamData.get(position);
				if (temp != null) {
					boolean checked = temp.isCheck();
					secondParamData.get(position).setCheck(!checked);
					secondParamAdapter.updateItemAt(secondParamData, position);
					trackParamEvent("param_sub", "param_sub_local_" + (position + 1),
							secondFilterItem.getParamVal(), temp.getParamVal());
				}
			}
		});
		secondFilterLayout.setBackgroundResource(R.drawable.product_selected_corner_shape);
		popLayout.setVisibility(View.VISIBLE);
		popList.setAdapter(secondParamAdapter);
		JSONObject jo = new JSONObject();
		try {
			jo.put("from_param_id", secondFilterItem.getParamVal());
		} catch (JSONException e) {
		}
		trackBottomFilter("third", jo);
	}

	/**
	 * Mirrors `showFirstFilterPanel` for the third button, reporting the label "fourth".
	 */
	private void showThirdFilterPanel() {
		MobclickAgent.onEvent(this, "chanpinku_list_shaixuan_bottom", "fourth");
		if (thirdFilterItem == null) {
			return;
		}
		thirdParamData = thirdFilterItem.getData();
		if (thirdParamData != null) {
			ProductFilterUtils.setRecyclerHeightByCount(popList, thirdParamData.size());
		}
		List<ProductSearchParamBean> selectedList = thirdFilterItem.getSelectParam();
		if (selectedList != null) {
			thirdParamData = ProductFilterUtils.checkMatchingParams(
					thirdParamData, selectedList);
		}
		thirdParamAdapter = new FilterAdapter(thirdParamData, new ItemClickListener2() {
			@Override
			public void onItemClick(View v, int position) {
				ProductSearchParamBean temp = thirdParamData.get(position);
				if (temp != null) {
					boolean checked = temp.isCheck();
					thirdParamData.get(position).setCheck(!checked);
					thirdParamAdapter.updateItemAt(thirdParamData, position);
					trackParamEvent("param_sub", "param_sub_local_" + (position + 1),
							thirdFilterItem.getParamVal(), temp.getParamVal());
				}
			}
		});
		thirdFilterLayout.setBackgroundResource(R.drawable.product_selected_corner_shape);
		popLayout.setVisibility(View.VISIBLE);
		popList.setAdapter(thirdParamAdapter);
		JSONObject jo = new JSONObject();
		try {
			jo.put("from_param_id", thirdFilterItem.getParamVal());
		} catch (JSONException e) {
		}
		trackBottomFilter("fourth", jo);
	}

	/**
	 * The grid height comes from the previous `manuProducts`, which `onClick` refreshes from the
	 * item just before this call.
	 */
	private void showManuFilterPanel() {
		MobclickAgent.onEvent(this, "chanpinku_list_shaixuan_bottom", "pinpai");
		if (manuProducts != null) {
			ProductFilterUtils.setRecyclerHeightByCount(popList, manuProducts.size());
		}
		if (manuFilterItem == null) {
			return;
		}
		// Confirmed brands are checked again and the selected count is restored from their number.
		if (manuSelected != null) {
			manuProducts = ProductFilterUtils.checkMatchingProducts(
					manuProducts, manuSelected);
			manuFilterItem.setSelectSize(manuSelected.size());
		}
		manuAdapter = new FilterProductAdapter2(manuProducts, new ItemClickListener2() {
			@Override
			public void onItemClick(View v, int position) {
				if (null == manuProducts) {
					return;
				}
				if (manuProducts.get(position) == null)
					return;
				FilterProduct temp = manuProducts.get(position);
				if (temp == null) {
					return;
				} else {
					manuSelected = manuFilterItem.getSelectProducts();
					int totalSize = manuFilterItem.getSelectSize();

					String pricekey = temp.getPricekey();
					String eventName;
					String label;
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("from_subcate_id", subcateId);
					} catch (JSONException e) {
					}

					// The "全部品牌" entry opens the full brand screen with the current selection,
					// then discards unconfirmed checks and closes the panel. The choice made there
					// returns through `AllBoardBackData`.
					if (!TextUtils.isEmpty(pricekey) && pricekey.equals("全部品牌")) {
						Intent intent = new Intent(ProductMainListActivity.this, // 跳转到全部品牌页
								ProductAllBoardActivity.class);
						intent.putExtra("subcate_id", subcateId);
						intent.putParcelableArrayListExtra("select_board",
								manuSelected);
						startActivity(intent);
						manuFilterLayout.setSelected(false);
						resetManuFilter(false);
						applyManuFilter();
						popLayout.setVisibility(View.GONE);// 隐藏下方的 布局
						eventName = "all_manu";
						label = null;
					} else {
						// The count never goes below zero. Example: with a count of 2, unchecking
						// a brand gives 1 and checking one gives 3; the adapter receives the new
						// count with the toggled row.
						boolean check = temp.isCheck();
						if (check) {
							if (totalSize > 0) {
								totalSize--;
							}
						} else {
							totalSize++;
						}
						manuFilterItem.setSelectSize(totalSize);
						manuProducts.get(position).setCheck(!check);
						manuAdapter.updateData(manuProducts, position, totalSize);
						label = "manu_label_local_" + (position + 1);
						try {
							jsonObject.put("from_manu_id", temp.getPriceValue());
						} catch (JSONException e) {
						}
						eventName = "manu";
					}

					try {
						ZolEventReporter.report(SubcateListEvents.listManuLabelFromEvent(eventName).setSubEvent(label)
								.setOpenTime(opemTime).build(), null, jsonObject);
					} catch (Exception ignored) {
					}
				}
			}
		});
		// Starts the adapter from the count restored above, or from the value left by the last
		// reset.
		manuAdapter.setSelectedCount(manuFilterItem.getSelectSize());
		manuFilterLayout.setBackgroundResource(R.drawable.product_selected_corner_shape);
		popLayout.setVisibility(View.VISIBLE);
		popList.setAdapter(manuAdapter);
		JSONObject jo = new JSONObject();
		try {
			jo.put("from_param_id", "manu");
		} catch (Exception e) {
		}
		trackBottomFilter("manu", jo);
	}

	/**
	 * Compare and assemble lists build a click event with the label as sub-event; the plain list
	 * uses its list filter event.
	 */
	private void trackBottomFilter(String param_val, JSONObject jo) {
		ZOLFromEvent fromEvent;
		if (listType == 1){
			fromEvent = PkEvents.pkFromEvent("bottom_filter").setSubEvent(param_val)
					.setClickType("click").setActionType("pagefunction").setOpenTime(opemTime).build();
		} else if (listType == 2){
			fromEvent = DiyListPageEvents.listFromEvent("bottom_filter").setSubEvent(param_val)
					.setClickType("click").setActionType("pagefunction").setOpenTime(opemTime).build();
		} else {
			fromEvent = SubcateListEvents.listFilterFromEvent("bottom_filter", param_val)
					.setOpenTime(opemTime).build();
		}
		ZolEventReporter.report(fromEvent, null, jo);

	}
	
	// 品牌弹框通知
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void AllBoardBackData(SelectFilterProduct data) {
		if (manuFilterItem != null) {
			manuProducts = manuFilterItem.getProducts();
			manuSelected = data.getSelectManu();
			manuProducts = ProductFilterUtils
					.checkMatchingProducts(manuProducts, manuSelected);
			applyManuFilter();
			EventBus
					.getDefault()
					.post(new ProductFilterManuUpdata(
							manuFilterItem.getName(), manuSelected));
		} else {
			ProductFilterManuItem item = new ProductFilterManuItem("品牌",
					data.getSelectManu());
			EventBus
					.getDefault().post(item);
		}

		reloadProductList();
	}

	// 参数弹框通知
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void SelectParam(ProductFilterInfo data) {
		// Marks a change so closing the drawer reloads the list; the change itself only updates
		// the quick-filter buttons here.
		filterChanged = true;
		if (data.isManu()) {
			if (manuFilterItem != null) {
				// Checks are rebuilt from the confirmed brands before the event's single product
				// change is applied, and the checked result becomes the new confirmed selection.
				manuProducts = manuFilterItem.getProducts();
				manuProducts = ProductFilterUtils
						.checkMatchingProducts(manuProducts, manuSelected);
				manuProducts = ProductFilterUtils
						.updateProductCheck(manuProducts,
								data.getFilterProduct());
				manuSelected = ProductFilterUtils.getCheckedProducts(manuProducts);
				applyManuFilter();
			}
		} else {
			ProductFilterItem item = data.getProductFilterItem();
			if (item != null) {
				String itemName = item.getName();
				if (!TextUtils.isEmpty(itemName)) {

					// The item is matched by name against the first, second and third buttons in
					// that order; the first match wins and a name matching none is ignored.
					if (firstFilterItem != null
							&& itemName.equals(firstFilterItem.getName())) {
						firstParamData = ProductFilterUtils.updateParamCheck(firstFilterItem.getData(),
								data.getParductSearchParamBean());
						firstFilterItem.setData(firstParamData);
						applyFirstFilterSelection();
					} else if (secondFilterItem != null
							&& itemName.equals(secondFilterItem.getName())) {
						secondParamData = ProductFilterUtils.updateParamCheck(
								secondFilterItem.getData(), data.getParductSearchParamBean());
						secondFilterItem.setData(secondParamData);
						applySecondFilterSelection();
					} else if (thirdFilterItem != null
							&& itemName.equals(thirdFilterItem.getName())) {
						thirdParamData = ProductFilterUtils.updateParamCheck(thirdFilterItem.getData(),
								data.getParductSearchParamBean());
						thirdFilterItem.setData(thirdParamData);
						applyThirdFilterSelection();
					}
				}
			}
		}

	}

	// 品牌选择后，在本地数据源 ，以及主页面的筛选中布置参数
	private void applyManuFilter() {

		if (manuFilterItem == null) {
			return;
		}
		manuFilterItem.setSelectProducts(manuSelected);
		if (manuSelected != null) {
			String selectedText = ProductFilterUtils.joinPriceKeys(manuSelected);
			if (TextUtils.isEmpty(selectedText) && manuFilterItem != null) {
				ProductFilterUtils.styleFilterButton(manuFilterLayout, manuFilterText,
						manuFilterItem.getName(), true);
				updateFilterIcon(manuFilterImage, false);
			} else {
				ProductFilterUtils.styleFilterButton(manuFilterLayout, manuFilterText,
						selectedText, false);
				updateFilterIcon(manuFilterImage, true);
			}
		}
	}

	/**
	 * Turns the current checks into the confirmed selection and restyles the button; no reload
	 * happens here, callers do that when needed.
	 */
	private void applyFirstFilterSelection() {

		if (firstParamData == null || firstFilterItem == null) {
			return;
		}
		List<ProductSearchParamBean> selectedParams = ProductFilterUtils
				.getCheckedParams(firstParamData);
		firstFilterItem.setSelectParam(selectedParams);
		if (selectedParams != null) {
			String selectedText = ProductFilterUtils.joinParamKeys(selectedParams);
			if ((TextUtils.isEmpty(selectedText) && firstFilterItem != null)) {
				ProductFilterUtils.styleFilterButton(firstFilterLayout, firstFilterText,
						firstFilterItem.getName(), true);
				updateFilterIcon(firstFilterImage, false);
			} else {
				ProductFilterUtils.styleFilterButton(firstFilterLayout, firstFilterText,
						selectedText, false);
				updateFilterIcon(firstFilterImage, true);
			}
		}

	}

	/**
	 * Same as `applyFirstFilterSelection`, applied to the second button.
	 */
	private void applySecondFilterSelection() {
		if (secondParamData == null || secondFilterItem == null) {
			return;
		}
		List<ProductSearchParamBean> selectedParams = ProductFilterUtils
				.getCheckedParams(secondParamData);
		secondFilterItem.setSelectParam(selectedParams);
		if (selectedParams != null) {
			String selectedText = ProductFilterUtils.joinParamKeys(selectedParams);
			if (TextUtils.isEmpty(selectedText) && secondFilterItem != null) {
				ProductFilterUtils.styleFilterButton(secondFilterLayout, secondFilterText,
						secondFilterItem.getName(), true);
				updateFilterIcon(secondFilterImage, false);
			} else {
				ProductFilterUtils.styleFilterButton(secondFilterLayout, secondFilterText,
						selectedText, false);
				updateFilterIcon(secondFilterImage, true);
			}
		}

	}

	/**
	 * Same as `applyFirstFilterSelection`, applied to the third button.
	 */
	private void applyThirdFilterSelection() {
		if (thirdParamData == null || thirdFilterItem == null) {
			return;
		}
		List<ProductSearchParamBean> selectedParams = ProductFilterUtils
				.getCheckedParams(thirdParamData);
		thirdFilterItem.setSelectParam(selectedParams);
		if (selectedParams != null) {
			String selectedText = ProductFilterUtils.joinParamKeys(selectedParams);
			if (TextUtils.isEmpty(selectedText) && thirdFilterItem != null) {
				ProductFilterUtils.styleFilterButton(thirdFilterLayout, thirdFilterText,
						thirdFilterItem.getName(), true);
				updateFilterIcon(thirdFilterImage, false);
			} else {
				ProductFilterUtils.styleFilterButton(thirdFilterLayout, thirdFilterText,
						selectedText, false);
				updateFilterIcon(thirdFilterImage, true);
			}
		}

	}

	// 筛选界面数据 选中
	@Override
	public void onFilterChecked(ProductFilterItem filterItem) {
		if (filterItem == null || TextUtils.isEmpty(filterItem.getName())) {
			return;
		} else {
			thirdFilterItem = filterItem;
			thirdFilterText.setText(thirdFilterItem.getName());
			thirdParamData = thirdFilterItem.getData();
			applyThirdFilterSelection();
		}

	}

	/**
	 * Installs the given item on the second button, with the same guard and steps as
	 * `onFilterChecked`.
	 */
	@Override
	public void onFilterUnchecked(ProductFilterItem filterItem) {
		if (filterItem == null || TextUtils.isEmpty(filterItem.getName())) {
			return;
		} else {
			secondFilterItem = filterItem;
			secondFilterText.setText(secondFilterItem.getName());
			secondParamData = secondFilterItem.getData();
			applySecondFilterSelection();
		}

	}

	/**
	 * Installs the given item on the first button, with the same guard and steps.
	 */
	@Override
	public void onFilterRemoved(ProductFilterItem filterItem) {
		if (filterItem == null || TextUtils.isEmpty(filterItem.getName())) {
			return;
		} else {
			firstFilterItem = filterItem;
			firstFilterText.setText(firstFilterItem.getName());
			firstParamData = firstFilterItem.getData();
			applyFirstFilterSelection();
		}

	}

	/**
	 * Installs the given item on the brand button and takes its checked products as the confirmed
	 * brand selection.
	 */
	@Override
	public void onFilterApplied(ProductFilterItem filterItem) {
		if (filterItem == null || TextUtils.isEmpty(filterItem.getName())) {
			return;
		} else {
			manuFilterItem = filterItem;
			manuFilterText.setText(manuFilterItem.getName());
			manuProducts = manuFilterItem.getProducts();
			manuSelected = ProductFilterUtils.getCheckedProducts(manuProducts);
			applyManuFilter();
		}

	}

	@Override
	public void onFilterItemsChanged(ArrayList<ProductFilterItem> items) {
		this.filterItems = items;
	}

	@Override
	public void onFilterReset() {
		quickFilterLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFilterDismiss() {
		quickFilterLayout.setVisibility(View.GONE);
	}

	/**
	 * Only records the change; the reload happens when the drawer closes.
	 */
	@Override
	public void onFilterRefreshed() {
		filterChanged = true;
	}

	@Override
	public void onFilterVisibilityChanged(boolean show) {
	}

	// 默认情况下，选中的综合 ，sortType ==1
	private String sortType = "1";
	private int priceSortState = 1;// 1为默认 2为低到高 3为高到低
	/**
	 * Same states as `priceSortState`: 1 default, 2 and 3 the two directions.
	 */
	private int koubeiSortState = 1;

	/**
	 * Sort tabs are exclusive; clearing also deselects the more-filter tab, so callers set it
	 * again when filters apply.
	 */
	private void selectSortTab(View selectedTab) {
		clearSortSelection();
		selectedTab.setSelected(true);
		if (selectedTab instanceof TextView) {
			setTextBold((TextView) selectedTab, true);
		}
	}

	private void clearSortSelection() {
		hotView.setSelected(false);
		priceView.setSelected(false);
		newView.setSelected(false);
		moreFilterView.setSelected(false);
		koubeiView.setSelected(false);
		setTextBold(hotView, false);
		setTextBold(priceView, false);
		setTextBold(newView, false);
		setTextBold(koubeiView, false);
	}

	private void setTextBold(TextView textView, boolean bold) {
		if (bold) {
			textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		} else {
			textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
	}

	/**
	 * 1 默认 2 低到高 3 高到低
	 *
	 * @param sortType
	 */
	private void setPriceSort(int sortType) {
		priceSortState = sortType;
		switch (sortType) {
		case 1:
			priceViewImage
					.setImageResource(R.drawable.product_main_list_price_normal);
			break;
		case 2:
			trackTopFilter("pricelow");
			priceViewImage
					.setImageResource(R.drawable.product_main_list_price_height);
			this.sortType = "3";
			break;
		case 3:
			trackTopFilter("pricehigh");
			priceViewImage
					.setImageResource(R.drawable.product_main_list_price_low);
			this.sortType = "4";
			break;
		}
		if (sortType == 2 || sortType == 3) {
			trackSortEvent();
			reloadProductList();
		}
	}

	/**
	 * Same pattern as `setPriceSort`, with `sortType` "30" for state 2 and "31" for state 3.
	 */
	private void setKoubeiSort(int sortType) {
		koubeiSortState = sortType;
		switch (sortType) {
			case 1:
				koubeiViewImage
						.setImageResource(R.drawable.product_main_list_price_normal);
				break;
			case 2:
				trackTopFilter("pricelow");
				koubeiViewImage
						.setImageResource(R.drawable.product_main_list_price_height);
				this.sortType = "30";
				break;
			case 3:
				trackTopFilter("pricehigh");
				koubeiViewImage
						.setImageResource(R.drawable.product_main_list_price_low);
				this.sortType = "31";
				break;
		}
		if (sortType == 2 || sortType == 3) {
			trackSortEvent();
			reloadProductList();
		}
	}

	private void showSortPopup() {
		if (sortFilterLayout == null) {
			sortFilterLayout = (LinearLayout) hotFilterStub.inflate();
		}
		if (sortRadioGroup == null)
			sortRadioGroup = (RadioGroup) sortFilterLayout
					.findViewById(R.id.radio_group);
		// The listener is installed on every show because the price, new and koubei taps and
		// `onNewIntent` clear it before calling `check`.
		sortRadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						RadioButton radioButton = findViewById(checkedId);
						if (radioButton != null) {
							// Each radio button's tag holds its `sortType`; the list reloads and
							// the popup closes only when the tag differs from the current sort.
							String checkedSortType = (String) radioButton.getTag();
							// 点评最多，评论数索引 统计
							if (!TextUtils.isEmpty(checkedSortType) && checkedSortType.equals("5")) {
								trackTopFilter("remark");
							}

							if (!TextUtils.isEmpty(checkedSortType)
									&& !checkedSortType.equals(sortType)) {
								sortType = checkedSortType;
								if (getResources()
										.getString(
												R.string.product_list_filter_sort_by_comment)
										.equals(radioButton.getText())) {
									hotView.setText("评论数");
									ProductListEvents.reportProductList(
											ProductMainListActivity.this, subcateId, "评论数");
								} else {
									hotView.setText(radioButton.getText());
									ProductListEvents.reportProductList(
											ProductMainListActivity.this, subcateId, "综合");
								}
								hotViewImage
										.setImageResource(R.drawable.product_main_list_hot_down);

								reloadProductList();
								toggleSortPopup();
								trackSortEvent();
							}
							// Restyles every child so only the checked one is bold with the arrow.
							for (int i = 0; i < group.getChildCount(); i++) {

								if (group.getChildAt(i).getId() == checkedId) {
									updateRadioButton(checkedId, true);
								} else {
									updateRadioButton(group.getChildAt(i).getId(),
											false);
								}
							}
						}
					}
				});

		// Brings the two known buttons' styling in line with the group's current check before
		// showing.
		switch (sortRadioGroup.getCheckedRadioButtonId()) {
		case R.id.hot_filter:
			updateRadioButton(R.id.hot_filter, true);
			updateRadioButton(R.id.comment_on_filter, false);
			break;
		case R.id.comment_on_filter:
			updateRadioButton(R.id.hot_filter, false);
			updateRadioButton(R.id.comment_on_filter, true);
			break;
		}

		sortFilterLayout.setVisibility(View.VISIBLE);
		hotViewImage.setImageResource(R.drawable.product_main_list_hot_down);
		// A tap on the popup's own background hides it without changing the sort.
		sortFilterLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sortFilterLayout.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * Despite the toggle in its name, this always hides the popup after inflating it if needed.
	 * The hot tab is shown active only while `sortType` is in the hot family ("1", "5", "11").
	 */
	private void toggleSortPopup() {
		if (sortFilterLayout == null) {
			sortFilterLayout = (LinearLayout) hotFilterStub.inflate();
		}
		if (!TextUtils.isEmpty(sortType)
				&& (sortType.equals("1") || sortType.equals("5") || sortType.equals("11"))) {
			hotViewImage.setImageResource(R.drawable.product_main_list_hot_down);
			hotView.setSelected(true);
			setTextBold(hotView, true);
		} else {
			hotViewImage.setImageResource(R.drawable.product_main_list_hot_normal);
			hotView.setSelected(false);
			setTextBold(hotView, false);
		}
		sortFilterLayout.setVisibility(View.GONE);
	}

	/**
	 * Same event family split as `trackBottomFilter`, reported as a click.
	 */
	private void trackTopFilter(String sub_id_label) {

		ZOLFromEvent fromEvent;
		if (listType == 1){
			fromEvent = PkEvents.pkFromEvent("top_filter").setSubEvent(sub_id_label)
					.setClickType("click").setActionType("pagefunction").setOpenTime(opemTime).build();
		} else if (listType == 2){
			fromEvent = DiyListPageEvents.listFromEvent("top_filter").setSubEvent(sub_id_label)
					.setClickType("click").setActionType("pagefunction").setOpenTime(opemTime).build();
		} else {
			fromEvent = SubcateListEvents.listFilterFromEvent("top_filter", sub_id_label)
					.setOpenTime(opemTime).build();
		}
		ZolEventReporter.reportClick(fromEvent);

	}

	private void trackSortEvent() {
		// Maps the current `sortType` to an analytics label; any value not listed falls to "new".
		if (TextUtils.isEmpty(sortType)) {
			return;
		}
		String eventLabel;
		if (sortType.equals("1")) {// 综合
			eventLabel = "hot";
		} else if (sortType.equals("5")) {// 点评最多
			eventLabel = "dianping";
		} else if (sortType.equals("11")) {// 销量最多
			eventLabel = "xiaoliang";
		} else if (sortType.equals("3")) {// 价格最低
			eventLabel = "pricelow";
		} else if (sortType.equals("4")) {// 价格最高
			eventLabel = "pricehigh";
		} else {// 新品
			eventLabel = "new";
		}
		MobclickAgent.onEvent(this, "chanpinku_list_shaixuan_top", eventLabel);
	}

	/**
	 * The scanner opens only after the permission callback reports it granted; denial does
	 * nothing. The helper is kept in a field for the duration of the request.
	 */
	private void startScan() {
		PermissionCallback callback = new PermissionCallback() {
			@Override
			public void onGranted(String permission) {
				startActivity(new Intent(ProductMainListActivity.this,
						CaptureActivity.class));
			}

			@Override
			public void onDenied(String permission) {
			}
		};
		permissionHelper = new PermissionsHelper(
				this, callback);
		permissionHelper.request();
	}

	private PermissionsHelper permissionHelper;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the open layer first, in this order: sort popup, filter panel, drawer. Only
		// when none is open does the default handling run.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (sortFilterLayout != null
					&& sortFilterLayout.getVisibility() == View.VISIBLE) {
				toggleSortPopup();
				return true;
			} else if (popLayout != null && popLayout.getVisibility() == View.VISIBLE) {
				// Back on a panel confirms its current checks as the selection and closes it, but
				// does not reload the list.
				if (manuFilterLayout.isSelected()) {
					applyManuFilter();
				} else if (firstFilterLayout.isSelected()) {
					applyFirstFilterSelection();
				} else if (secondFilterLayout.isSelected()) {
					applySecondFilterSelection();
				} else if (thirdFilterLayout.isSelected()) {
					applyThirdFilterSelection();
				}
				resetFilterSelection();
				return true;
			} else if (drawerOpened) {
				drawerLayout
						.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	public void hideUrlTip() {
		if (urlTipView != null && urlTipView.getVisibility() == View.VISIBLE) {
			urlTipView.setVisibility(View.GONE);
		}
	}

	/**
	 * `ShowUrl` shows the tip only while resumed. `drawerOpened` lets back close the drawer, and
	 * `filterChanged` decides the reload when it closes.
	 */
	private boolean isResumed = true;
	private boolean drawerOpened = false;
	private boolean filterChanged = false;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// The sort goes back to hot before the re-initialisation. The radio listener is cleared
		// first so the programmatic `check` triggers no reload.
		sortType = "1";
		hotView.setText("综合排序");
		if (sortRadioGroup != null) {
			sortRadioGroup.setOnCheckedChangeListener(null);
			sortRadioGroup.check(R.id.hot_filter);
		}
		// Runs the same setup as `onCreate` with the new intent, replacing both fragments;
		// presenters and EventBus registration are kept.
		readIntentArguments();
		initViews();
		initListeners();
		loadData();
		// State 1 for both sorts only resets their icons, so this causes no extra reload.
		setPriceSort(1);
		setKoubeiSort(1);
		// 重新变为可见
		EventBus.getDefault().post(new TitleView(true));
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
		// Restarts the knowledge carousel's auto scroll, which `onPause` stops.
		showKnowledgePopup();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;

		// Stay time is measured from `opemTime`; only the plain list also reports a page-duration
		// event using `sourcePage`.
		long stayTime = System.currentTimeMillis() - opemTime;
		ZOLFromEvent fromEvent;
		if (listType == 0) {
			fromEvent = SubcateListEvents.subcateListFromEvent("list", "back").setActionType("close").setOpenTime(opemTime).build();
			ProductEvents.reportProductPageView(this, ProductEvents.buildProductDurationParams(sourcePage, "产品列表页", subcateId, stayTime));
		} else if (listType == 1){
			fromEvent = PkEvents.pkFromEvent("back").setActionType("close").setOpenTime(opemTime).build();
		} else {
			fromEvent = DiyListPageEvents.listFromEvent("back").setActionType("close").setOpenTime(opemTime).build();
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("from_subcate_id", subcateId);
			jsonObject.put("to_subcate_id", subcateId);
		} catch (Exception e) {
		}
		ZolEventReporter.report(fromEvent, null, jsonObject);
		if (urlTipView != null) {
			urlTipView.setVisibility(View.GONE);
		}
		hideKnowledgePopup();
	}

	/**
	 * A keyword handed in by start is searched once, after the list fragment is shown and listens.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
		if (!TextUtils.isEmpty(keyword)) {
			// The extra is removed before searching, so later `onStart` calls, for example
			// returning from another screen, do not search again.
			getIntent().removeExtra(EXTRA_KEYWORD);
			searchInput.setText(keyword);
			searchProduct();
		}
	}

	@Override
	protected void onDestroy() {
		// Presenters are detached and EventBus unregistered first, then the pending hide message
		// and the height animations are cancelled before the views go away.
		listPresenter.detachView();
		searchWordPresenter.detachView();
		EventBus.getDefault().unregister(this);
		try {
			messageHandler.removeMessages(MSG_HIDE_URL);
			urlTipView.setVisibility(View.GONE);
		} catch (Exception e) {

		}
		ViewHeightAnimUtils.cancelAnimation(titleView);
		ViewHeightAnimUtils.cancelAnimation(knowledgeLayout);
		super.onDestroy();

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showTitleView(TitleView view) {
		if (view.isShow()) {
			if (titleView.getVisibility() == View.GONE) {
				titleHidden = false;
				ViewHeightAnimUtils.expand(titleView, titleViewHeight);
				ViewHeightAnimUtils.expand(knowledgeLayout, knowledgeLayoutHeight);
				showKnowledgePopup();
			}
		} else {
			if (titleView.getVisibility() == View.VISIBLE && !titleHidden) {
				titleHidden = true;
				ViewHeightAnimUtils.collapse(titleView);
				ViewHeightAnimUtils.collapse(knowledgeLayout);
				hideKnowledgePopup();
			}
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void ShowUrl(TextHolder holder) {
		try {
			// Each new label cancels the pending hide and starts a fresh 3000 ms one. A long press
			// cancels it so the tip stays until paused or shown again.
			if (isResumed && SettingsFlags.getInstance().isShowNewsListUrl()) {
				messageHandler.removeMessages(MSG_HIDE_URL);
				urlTipView.setVisibility(View.VISIBLE);
				urlTipView.setText(holder.getLabel());
				messageHandler.sendEmptyMessageDelayed(MSG_HIDE_URL, 3000);
				urlTipView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						messageHandler.removeMessages(MSG_HIDE_URL);
						urlTipView.setVisibility(View.VISIBLE);
						return false;
					}
				});
			}
		} catch (Exception e) {
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void closeDrawLayout(ProductFilterDrawer drawer) {
		if (drawerLayout != null) {
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void restFilterData(ProductFilterData data) {
		if (data.isRestData()) {
			resetAllFilters(true);
			reloadProductList();
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void restManuData(ProductManu data) {
		resetManuFilter(true);
		applyManuFilter();
		EventBus
				.getDefault().post(new ProductFilterManuUpdata("品牌", manuSelected));
		reloadProductList();
	}

	/**
	 * Default thread mode, since it only stores the name later passed to the ranking and history
	 * screens.
	 */
	@Subscribe
	public void setSubcateName(ProductSubcateName data) {
		this.subcateName = data.getSubcateName();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void hideSoftInput(BooleanHolder booleanHolder) {
		if (booleanHolder != null && booleanHolder.getFlag()) {
			hideKeyboard();
		}
	}

	private View titleView;

	private void hideKeyboard() {
		KeyboardUtils.hideKeyboard(ProductMainListActivity.this, searchInput);
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSkuView(CartSkuItem item) {
        if (getWindow().getDecorView().getVisibility() == View.VISIBLE) {
            showSkuDetail(item.getProductId(), item.getSkuId());
        }
    }

    /**
     * This activity is passed as the confirm listener, so a confirmed choice in the SKU view
     * reaches `confirm`.
     */
    private void showSkuDetail(String productId, String skuId) {

        skuMainView.setVisibility(View.VISIBLE);

        skuMainView.showWithDetail(ProductMainListActivity.this, productId, skuId, subcateId, this);

  }

  /**
   * Built at field initialisation, so it exists when `initListeners` observes its toast messages.
   */
  private ProductCompareMainViewModel compareViewModel = new ProductCompareMainViewModel();

  /**
   * 产品比较数据
   *
   * @param productId 产品id
   * @param skuId sku Id
   * @param productName 产品名称
   * @param productImage 产品图片
   */
  @Override
  public void confirm(String productId, String skuId, String productName, String productImage) {
    // Both ids are required; without them nothing is added and no event is posted.
    // `ProductConfirmEvent` is posted after either branch.
    if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(skuId)) {
      return;
    }

		if(isExchange){
			compareViewModel.loadProductDetail(pkId, skuId);
		} else{
			compareViewModel.addToCompare(ProductMainListActivity.this, productId, skuId);
		}

    EventBus.getDefault().post(new ProductConfirmEvent(productId));
  }

	/**
	 * 隐藏知识layout
	 */
	private void hideKnowledgePopup() {
		if (knowledgePopup != null) {
			knowledgePopup.stopAutoScroll();
		}
	}

	/**
	 * Restarts auto scroll on resume and when the title expands; before the first knowledge list
	 * arrives there is no carousel and nothing happens.
	 */
	private void showKnowledgePopup() {
		if (knowledgePopup != null) {
			knowledgePopup.startAutoScroll();
		}
	}

}
