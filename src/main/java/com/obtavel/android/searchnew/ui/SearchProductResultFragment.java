/*
 * Shows the product results for one search keyword as a paged list, with a sort bar (hot, price,
 * reputation, newest, more filters) and a quick-filter bar of up to four parameter menus whose
 * options open in a shared two-column grid. Sort and filter taps write orderBy, paramVal, priceId
 * and prices into the view model, and loadListData hands them to searchProducts. LiveData
 * observers registered in observe() route results back into the list adapter, the loading footer,
 * the status view and the page counter. EventBus subscribers receive filter and drawer events and
 * change the same filter state. Visibility, resume state and openTime together decide when the
 * one-time onEvent call and the stay-time page report happen.
 */
package com.obtavel.android.searchnew.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductFilterAdapter;
import com.obtavel.android.checkprice.model.ProductFilterData;
import com.obtavel.android.checkprice.model.ProductFilterDrawer;
import com.obtavel.android.checkprice.model.ProductFilterInfo;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductFilterManuItem;
import com.obtavel.android.checkprice.model.ProductFilterParamUpdate;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.model.SelectFilterProduct;
import com.obtavel.android.checkprice.utils.ProductFilterUtils;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.databinding.SearchProductViewBinding;
import com.obtavel.android.databinding.ProductFilterParamBinding;
import com.obtavel.android.databinding.ProductSortBinding;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.searchnew.adapter.SearchProductListAdapter;
import com.obtavel.android.searchnew.bean.SearchKeyBean;
import com.obtavel.android.searchnew.bean.SearchProductBean;
import com.obtavel.android.searchnew.util.SearchEvents;
import com.obtavel.android.searchnew.view.QuickViewListener;
import com.obtavel.android.searchnew.vm.SearchProductResultViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import com.obtavel.android.common.LoadType;
import tracking.PageEventStatistics;
import annotations.NeverNull;
import footer.LoadingFooterHelper;
import listener.OnItemClickListener2;
import statistics.PageEventReporter;
import events.CloseDrawerEvent;
import events.DrawerDataEvent;
import events.PageScrollEvent;
import events.PriceFilterEvent;
import events.ProductFilterSubEvent;
import searchfilter.FilterUpdateListener;
import searchfilter.KeywordUpdatable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchProductResultFragment
        extends MVVMFragment<SearchProductResultViewModel, SearchProductViewBinding>
        implements View.OnClickListener, QuickViewListener, EventHelper, KeywordUpdatable {

    /**
     * Starts as a non-null string so getSourcePage, marked never-null, has something to return
     * before setSourcePage runs.
     */
    private String sourcePage = "";
    /**
     * Written by setUserVisibleHint; together with isResume it gates notifyDataCheck and the page
     * report in onPause.
     */
    public boolean isVisibleToUser;
    /**
     * 热门筛选
     */
    private LinearLayout hotViewFilterLayout;
    /**
     * Inflated only on the first showPopWindow or closePopWindow call, so hotViewFilterLayout is
     * null until one of those runs.
     */
    private ViewStub hotViewFilter;
    /**
     * Bound in initView from the included sort bar; every sort-tab view field below is read from
     * this binding.
     */
    private ProductSortBinding productSortViewBinding;
    /**
     * Bound in initView from the included quick-filter bar; its root is productRlQuickFilter and
     * it holds the four slot views.
     */
    private ProductFilterParamBinding productFilterParamViewBinding;
    /**
     * 综合排序
     */
    private TextView hotView;
    private ImageView hotViewImage;
    /**
     * 价格
     */
    private TextView priceView;
    private ImageView priceViewImage;
    /**
     * 口碑排序
     */
    private TextView koubeiView;
    private RelativeLayout rlKoubeiLayout;
    private ImageView koubeiViewImage;
    /**
     * 最新上市
     */
    private TextView newView;
    /**
     * 更多筛选
     */
    private TextView moreFilter;
    private ImageView moreFilterViewImage;
    /**
     * Each of the four quick-filter slots has a layout, a label and an arrow. The layout's
     * selected flag marks which slot's grid is open, and restDataView, confirm and back handling
     * test the slots in order from first to fourth.
     */
    private RelativeLayout filterFirstLayout;
    private TextView filterFirstText;
    private ImageView filterFirstTextImage;
    private RelativeLayout filterSecondLayout;
    private TextView filterSecondText;
    private ImageView filterSecondTextImage;
    private RelativeLayout filterThirdLayout;
    private TextView filterThirdText;
    private ImageView filterThirdTextImage;
    private RelativeLayout filterFourLayout;
    private TextView filterFourText;
    private ImageView filterFourTextImage;

    /**
     * 弹出布局
     */
    private LinearLayout popViewLayout;
    /**
     * One grid shared by all four slots; each filterXView call swaps in that slot's adapter.
     */
    private RecyclerView popView;
    /**
     * 重置
     */
    private TextView rsetView;
    /**
     * 确认
     */
    private TextView confirmView;
    /**
     * 上拉加载
     */
    private LRecyclerView mRecycleView;
    /**
     * Wraps searchProductListAdapter so LRecyclerView can attach its loading footer.
     */
    private LRecyclerViewAdapter mAdapter;
    /**
     * 搜索列表适配器
     */
    private SearchProductListAdapter searchProductListAdapter;
    /**
     * Total page count from viewModel.totalPages; it is the upper bound for currentPage.
     */
    private int pageCount = 1;
    /**
     * Page shown in the floating indicator, computed in updatePageNumber from the last visible
     * row.
     */
    private int currentPage = 1;
    /**
     * Set on a forward scroll and cleared on a backward one, so a hide event needs two consecutive
     * forward scroll callbacks.
     */
    private boolean isScrollUp = false;

    /**
     * Only onBottom does any work; pull-to-refresh is switched off in initView, so onRefresh is
     * never reached through a pull.
     */
    public LRecyclerView.OnLScrollListener lScrollListener = new LRecyclerView.OnLScrollListener() {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrolled(int dx, int dy) {
        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onBottom() {
            // A footer already in TheEnd or Loading means there are no more pages or a request is
            // in flight; returning here stops repeated onBottom calls from queuing duplicate page
            // loads.
            LoadingFooter.State state = LoadingFooterHelper.getFooterState(mRecycleView);
            if (state == LoadingFooter.State.TheEnd
                    || state == LoadingFooter.State.Loading) {
                return;
            }
            ((SearchProductResultViewModel) viewModel).setFooterViewState(binding.recyclerView, LoadingFooter.State.Loading);
            loadListData(LoadType.UP);
        }
    };

    /**
     * Adapter for the first slot's grid. It is rebuilt on every filterFirstView call and refreshed
     * by restFirstData.
     */
    private ProductFilterAdapter productMainFilterAdpter;
    /**
     * Options currently shown for slot one, with their check flags; setFirstTitle turns the
     * checked entries into the confirmed selection.
     */
    private List<ProductSearchParamBean> firstFilterBean;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * First fully visible position from the previous onScrolled call, compared on backward
     * scrolls.
     */
    private int lastVisibleItemPosition;
    private List<ProductSearchParamBean> secondFilterBean;
    private List<ProductSearchParamBean> thirdFilterBean;
    private List<ProductSearchParamBean> fourFilterBean;
    private ProductFilterAdapter secondAdpter;
    private ProductFilterAdapter thirdAdpter;
    private ProductFilterAdapter fourAdapter;
    /**
     * 筛选对象
     */
    private ProductFilterItem firstFilter;
    private ProductFilterItem secondFilter;
    private ProductFilterItem thirdFilter;
    private ProductFilterItem fourFilter;
    /**
     * Keyword sent to searchProducts. It comes from the arguments once, then from setSearchKeyList
     * or onKeywordUpdate.
     */
    private String searchContent;
    private SearchKeyBean searchSubKeyBean;
    private SearchKeyBean searchManuKeyBean;
    /**
     * Set true by SelectParam and read through isUpdateData; only setUpdateData clears it.
     */
    private boolean updateData = false;
    /**
     * Supplied by setFilterItemList. When it is non-empty, every loadListData(LoadType) derives
     * paramVal, priceId and prices from it.
     */
    private ArrayList<ProductFilterItem> productFilterItemArrayList;

    /**
     * Found inside the inflated hot overlay on the first showPopWindow call.
     */
    private RadioGroup radioGroup;
    /**
     * Price tab state: 1 is neutral, and 2 and 3 are the two directions, which use orderBy codes
     * "3" and "4".
     */
    private int showPriceImage = 1;
    /**
     * Reputation tab state, with the same 1/2/3 meaning as showPriceImage but using orderBy codes
     * "30" and "31".
     */
    private int showKoubeiImage = 1;
    private DrawerLayout drawerLayout;
    private boolean isResumed = false;
    private RelativeLayout productRlQuickFilter;
    /**
     * True until notifyDataCheck fires onEvent; setFirstLoad also sets autoSendEvent to the
     * opposite value.
     */
    private boolean isFirstLoad = true;
    /**
     * True only between onResume and onPause.
     */
    private boolean isResume = false;
    /**
     * Returned by getAutoEventState. Once it is true, notifyDataCheck will not fire onEvent again.
     */
    private boolean autoSendEvent = false;
    /**
     * The host activity, kept only when it implements FragmentInteraction; otherwise it stays
     * null.
     */
    FragmentInteraction listener;
    private FragmentManager fragmentManage;
    /**
     * Position from newInstance arguments.
     */
    private int position;
    /**
     * Optional receiver of the subcategory list when hasAllSubcateFilter turns true.
     */
    private FilterUpdateListener searchFilterViewUpdate;

    @Override
    public boolean getAutoEventState() {
        return autoSendEvent;
    }

    /**
     * Lets the host activity receive the view model's keyBeans list whenever keyBeanChanged emits
     * true.
     */
    public interface FragmentInteraction {

        void updateSearchKeyList(List<SearchKeyBean> searchKeyBeanList);
    }

    /**
     * Stores the key bean under "searchContent" and the position under "position"; initView reads
     * both back.
     */
    public static SearchProductResultFragment newInstance(SearchKeyBean searchKeyBean, int position) {
        SearchProductResultFragment fragment = new SearchProductResultFragment();
        Bundle args = new Bundle();
        args.putParcelable("searchContent",searchKeyBean);
        args.putInt("position",position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof FragmentInteraction) {
            listener = (FragmentInteraction) activity;
        }
    }

    public void addSearchKey(SearchKeyBean searchKeyBean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_product_view;
    }

    @Override
    protected SearchProductResultViewModel initFragViewModel() {
        return new SearchProductResultViewModel();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // The bean's ids go straight into the view model. Its name becomes searchContent only
            // when no keyword is set yet, so a keyword given earlier through setSearchKeyList
            // wins.
            SearchKeyBean keyBean = getArguments().getParcelable("searchContent");
            position = getArguments().getInt("position");
            ((SearchProductResultViewModel) viewModel).matchManuId = keyBean.getManuId();
            ((SearchProductResultViewModel) viewModel).subcateId = keyBean.getSubcateId();
            // The list is created on first use, then the argument bean is appended, so any beans
            // already there are kept.
            if (((SearchProductResultViewModel) viewModel).keyBeans == null) {
                ((SearchProductResultViewModel) viewModel).keyBeans = new ArrayList<>();
            }
            if (TextUtils.isEmpty(searchContent)){
                searchContent = keyBean.getKeyName();
            }
            ((SearchProductResultViewModel) viewModel).keyBeans.add(keyBean);
        }
        viewModel.setSourcePageTracker(this);
        /**
         * 查询排序
         */
        productSortViewBinding = DataBindingUtil.bind(binding.productSortView.getRoot());
        // Both included layouts are bound here; every later view lookup on the sort and filter
        // bars depends on these bindings.
        productFilterParamViewBinding = DataBindingUtil.bind(binding.productFilterParamView.getRoot());
        drawerLayout = binding.drawerLayout;

        // The drawer starts locked closed so the user cannot swipe it open; closeDrawLayout
        // unlocks it later.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //热门
        hotView = productSortViewBinding.hotView;
        hotViewImage = productSortViewBinding.hotViewImage;
        //价格
        priceView = productSortViewBinding.priceView;
        priceViewImage = productSortViewBinding.priceViewImage;
        //口碑
        koubeiView = productSortViewBinding.koubeiView;
        rlKoubeiLayout = productSortViewBinding.rlKoubeiLayout;
        koubeiViewImage = productSortViewBinding.koubeiViewImage;
        //最新上市
        newView = productSortViewBinding.newView;
        //更多筛选
        moreFilter = productSortViewBinding.moreFilter;
        moreFilterViewImage = productSortViewBinding.moreFilterViewImage;
        //快捷筛选栏
        productRlQuickFilter = (RelativeLayout) productFilterParamViewBinding.getRoot();
        // The quick-filter bar stays hidden until showSearQuickView makes it visible.
        hideSearQiuckView();
        // Sends the view model's subcateId, manuId, regionId and paramVal as they are at this
        // moment; subcateId was just copied from the arguments.
        EventBus.getDefault().post(new DrawerDataEvent(((SearchProductResultViewModel) viewModel).subcateId,
                ((SearchProductResultViewModel) viewModel).manuId,
                ((SearchProductResultViewModel) viewModel).regionId,
                ((SearchProductResultViewModel) viewModel).paramVal
        ));
        /**
         * 热门筛选
         */
        hotViewFilter = binding.hotFilterStub.getViewStub();
        // The hot tab starts out selected and bold with its down arrow.
        setViewSelector(hotView);
        hotViewImage.setImageResource(R.drawable.product_main_list_hot_down);
        initTwoLevelSearch();
        /**
         * 弹出筛选
         */
        popView = binding.popView;
        // The option grid uses two columns for every slot.
        popView.setLayoutManager(new FullyGridLayoutManager(getContext(), 2));
        popView.setItemAnimator(new DefaultItemAnimator());
        /**
         * 重置、确认
         */
        popViewLayout = binding.popViewLayout;
        rsetView = binding.rsetView;

        /**
         * 确认
         */
        confirmView = binding.confirmView;
        /**
         * 内容视图
         */
        mRecycleView = binding.recyclerView;
        // Kept as a field because the scroll listener asks it for the first and last visible
        // positions.
        fullyLinearLayoutManager = new FullyLinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(fullyLinearLayoutManager);
        mRecycleView.setClipToPadding(false);
        searchProductListAdapter = new SearchProductListAdapter();
        searchProductListAdapter.setViewModel(viewModel);
        mAdapter = new LRecyclerViewAdapter(mRecycleView.getContext(), searchProductListAdapter, 1);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLScrollListener(lScrollListener);
        // Only load-more is used; onBottom drives paging.
        mRecycleView.setPullRefreshEnabled(false);
        SearchEvents searchEvents = new SearchEvents();
        searchEvents.attach(mRecycleView);
        hideSearQiuckView();
        listener();
        // The first search goes out before observe() registers. LiveData hands its latest value to
        // an observer once that observer becomes active, so results that arrive early are still
        // delivered.
        loadData();
        observe();

    }

    /**
     * Sends every sort-tab, quick-slot, reset, confirm, overlay, page-number and top-button tap to
     * onClick, and adds the scroll listener that drives the page indicator, the scroll events and
     * the top button.
     */
    private void listener() {
        productSortViewBinding.hotLayout.setOnClickListener(this);
        productSortViewBinding.priceLayout.setOnClickListener(this);
        productSortViewBinding.newLayout.setOnClickListener(this);
        productSortViewBinding.koubeiLayout.setOnClickListener(this);
        productSortViewBinding.moreFilterLayout.setOnClickListener(this);

        productFilterParamViewBinding.filterFirstLayout.setOnClickListener(this);
        productFilterParamViewBinding.filterSecondLayout.setOnClickListener(this);
        productFilterParamViewBinding.filterThirdLayout.setOnClickListener(this);
        productFilterParamViewBinding.filterFourLayout.setOnClickListener(this);

        rsetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        binding.popViewLayout.setOnClickListener(this);
        binding.pageNumberLayout.setOnClickListener(this);
        binding.topView.setOnClickListener(this);

        //设置滚动监听器

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Idle hides the page indicator. The dragging case has no break and falls into
                // settling, so both states refresh the page number.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:

                        binding.pageNumberLayout.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 拖拽时执行

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // The page number is based on the last visible row, not the first.
                        int lastItemPosition = fullyLinearLayoutManager.findLastVisibleItemPosition();
                        updatePageNumber(lastItemPosition);
                        break;
                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first completely visible position drives both the scroll events and the
                // top-button threshold.
                int firstVisibleItemPosition = fullyLinearLayoutManager.findFirstCompletelyVisibleItemPosition();

                // A positive dy means the list moved toward later items.
                if (dy > 0) {
                    // 滚动方向，数值大于0向下滚，数值小于0向上滚

                    if (firstVisibleItemPosition > 3) {
                        // A hide event needs both a position past 3 and isScrollUp already set by
                        // an earlier forward callback. Example: two forward callbacks at position
                        // 5; the first only sets the flag and the second posts false.
                        if (isScrollUp) {
                            EventBus.getDefault().post(new PageScrollEvent(false));
                        }
                    }
                    isScrollUp = true;
                } else {

                    // This branch also runs when dy is 0. It posts true only when the first
                    // visible position dropped below the previous one, and only then clears
                    // isScrollUp.
                    if (!(firstVisibleItemPosition
                            < lastVisibleItemPosition)) {
                    } else {
                        EventBus.getDefault().post(new PageScrollEvent(true));
                        isScrollUp = false;
                    }
                }
                // Stored for the next backward-scroll comparison.
                lastVisibleItemPosition = firstVisibleItemPosition;

                // The back-to-top button shows once the first fully visible row is at position 15
                // or later.
                if (firstVisibleItemPosition >= 15) {
                    binding.topView.setVisibility(View.VISIBLE);
                } else {
                    binding.topView.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Caches the layout, label and arrow of each of the four quick slots so later code does not
     * reach into the binding.
     */
    private void initTwoLevelSearch() {
        filterFirstLayout = productFilterParamViewBinding.filterFirstLayout;
        filterFirstText = productFilterParamViewBinding.filterFirstText;
        filterFirstTextImage = productFilterParamViewBinding.filterFirstTextImage;

        filterSecondLayout = productFilterParamViewBinding.filterSecondLayout;
        filterSecondText = productFilterParamViewBinding.filterSecondText;
        filterSecondTextImage = productFilterParamViewBinding.filterSecondTextImage;

        filterThirdLayout = productFilterParamViewBinding.filterThirdLayout;
        filterThirdText = productFilterParamViewBinding.filterThirdText;
        filterThirdTextImage = productFilterParamViewBinding.filterThirdTextImage;

        filterFourLayout = productFilterParamViewBinding.filterFourLayout;
        filterFourText = productFilterParamViewBinding.filterFourText;
        filterFourTextImage = productFilterParamViewBinding.filterFourTextImage;
    }


    /**
     * State 1 only resets the icon and neither changes orderBy nor reloads. States 2 and 3 set
     * orderBy to "3" or "4" and reload through loadListData(), which also shows the loading
     * status. Example: the first price tap moves 1 to 2, sets orderBy "3" and reloads.
     */
    private void setPriceViewImage(int priceViewImage) {
        this.showPriceImage = priceViewImage;
        if (priceViewImage == 1) {
            this.priceViewImage.setImageResource(R.drawable.product_main_list_price_normal);
        } else if (priceViewImage == 2) {
            this.priceViewImage.setImageResource(R.drawable.product_main_list_price_height);
            ((SearchProductResultViewModel) viewModel).orderBy = "3";
        } else if (priceViewImage == 3) {
            this.priceViewImage.setImageResource(R.drawable.product_main_list_price_low);
            ((SearchProductResultViewModel) viewModel).orderBy = "4";
        }
        if (priceViewImage == 2 || priceViewImage == 3) {
            loadListData();
        }
    }

    /**
     * The parameter carries the reputation tab state: 1 resets the icon only, while 2 and 3 set
     * orderBy "30" or "31" and reload.
     */
    private void setKoubeiViewImage(int priceViewImage) {
        this.showKoubeiImage = priceViewImage;
        if (priceViewImage == 1) {
            koubeiViewImage.setImageResource(R.drawable.product_main_list_price_normal);
        } else if (priceViewImage == 2) {
            koubeiViewImage.setImageResource(R.drawable.product_main_list_price_height);
            ((SearchProductResultViewModel) viewModel).orderBy = "30";
        } else if (priceViewImage == 3) {
            koubeiViewImage.setImageResource(R.drawable.product_main_list_price_low);
            ((SearchProductResultViewModel) viewModel).orderBy = "31";
        }
        if (priceViewImage == 2 || priceViewImage == 3) {
            loadListData();
        }
    }

    /**
     * Used for the first search and for keyword changes. Unlike loadListData, it does not show the
     * loading status, apply productFilterItemArrayList or send a page report.
     */
    private void loadData() {
        if (viewModel != null) {
            viewModel.searchProducts(LoadType.DEFAULT, searchContent, "", "", "0");
        }
    }

    /**
     * Connects every view model LiveData to the views; it is called once, at the end of initView.
     */
    private void observe() {
        ((SearchProductResultViewModel) viewModel).productList.observe(this, new Observer<List<SearchProductBean>>() {
            @Override
            public void onChanged(List<SearchProductBean> productBeanList) {
                // The list's load-complete call runs before either branch, so it happens for both
                // appended and replaced results.
                mRecycleView.onLoadComplete();
                // Results from an UP load are appended. Any other mode replaces the list, and a
                // null or empty result hides the list.
                if (((SearchProductResultViewModel) viewModel).loadModeLive.getValue() == LoadType.UP) {
                    searchProductListAdapter.addData(productBeanList);
                } else {//刷新
                    searchProductListAdapter.setData(productBeanList);
                    if (productBeanList == null || productBeanList.size() == 0) {
                        mRecycleView.setVisibility(View.GONE);
                    } else {
                        mRecycleView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        ((SearchProductResultViewModel) viewModel).hasLocationFilter.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    loadQuickParam();
                } else {
                    productRlQuickFilter.setVisibility(View.GONE);
                    rsetSearchQuikView();
                }
            }
        });
        ((SearchProductResultViewModel) viewModel).hasAllSubcateFilter.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (searchFilterViewUpdate != null) {
                        searchFilterViewUpdate.updateSearchFilterData(((SearchProductResultViewModel) viewModel).subcateId
                                , ((SearchProductResultViewModel) viewModel).allSubcateIds
                        );
                    }
                    searchProductListAdapter.updateSubcate(((SearchProductResultViewModel) viewModel).subcateId, ((SearchProductResultViewModel) viewModel).allSubcateIds);
                }
            }
        });

        ((SearchProductResultViewModel) viewModel).loadStatus.observe(this, new Observer<LoadingFooter.State>() {
            @Override
            public void onChanged(LoadingFooter.State aBoolean) {
                ((SearchProductResultViewModel) viewModel).setFooterViewState(binding.recyclerView, aBoolean);
            }
        });

        /**
         * 重试
         */
        binding.dataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((SearchProductResultViewModel) viewModel).dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                    ((SearchProductResultViewModel) viewModel).dataStatuses.setValue(DataStatusView.Status.LOADING);
                    loadListData();
                }
            }
        });


        ((SearchProductResultViewModel) viewModel).dataStatuses.observe(this, new Observer<DataStatusView.Status>() {
            @Override
            public void onChanged(DataStatusView.Status dataStatus) {
                binding.dataStatusView.setStatus(dataStatus);
                if (dataStatus == DataStatusView.Status.NO_DATA) {
                  binding.dataStatusView.setmErrorText("抱歉，没有找到相关产品");
                }
            }
        });

        ((SearchProductResultViewModel) viewModel).dataStatusVisible.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.dataStatusView.setVisibility(integer == View.GONE ? View.GONE : View.VISIBLE);
            }
        });

        ((SearchProductResultViewModel) viewModel).totalPages.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                pageCount = integer;
                binding.totalPageText.setText(pageCount + "");
            }
        });
        ((SearchProductResultViewModel) viewModel).keyBeanChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    listener.updateSearchKeyList(((SearchProductResultViewModel) viewModel).keyBeans);
                }
            }
        });
        ((SearchProductResultViewModel) viewModel).hasMoreData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                PageEventStatistics.reportSearchResult(
                        getContext()
                        , searchContent
                        , getPageName(), getSourcePage(), !aBoolean ? "无结果" : "有结果");
            }
        });
    }

    /**
     * Asks the view model to load the filter menus for the current subcateId and manuId, passing
     * this fragment along.
     */
    public void loadQuickParam() {
        ((SearchProductResultViewModel) viewModel).loadFilterMenu(this, ((SearchProductResultViewModel) viewModel).subcateId, ((SearchProductResultViewModel) viewModel).manuId);
    }

    /**
     * Only stores the value; no search or menu load follows.
     */
    public void setManuId(String manuId) {
        ((SearchProductResultViewModel) viewModel).manuId = manuId;

    }

    public void setIsChooseManuId(int manuId) {
        ((SearchProductResultViewModel) viewModel).chooseManuFlag = manuId;
    }

    /**
     * Stores the id and reloads the filter menus right away; the product list is not reloaded.
     */
    public void setSubcateId(String subCateId) {
        ((SearchProductResultViewModel) viewModel).subcateId = subCateId;
        loadQuickParam();
    }

    /**
     * The keyword always comes from the first bean. With one bean its subcate and manu ids are
     * copied even when empty. With several, the last non-empty id of each kind wins; for example,
     * [A(sub ""), B(sub "7")] gives subcateId "7" and A's name. An empty list sets the keyword to
     * null, and a null list only replaces keyBeans.
     */
    public void setSearchKeyList(List<SearchKeyBean> keyList) {
        ((SearchProductResultViewModel) viewModel).keyBeans = keyList;
        if (keyList != null) {
            String searchContent = null;

            if (keyList.size() == 1) {
                searchContent = keyList.get(0).getKeyName();
                ((SearchProductResultViewModel) viewModel).subcateId = keyList.get(0).getSubcateId();
                ((SearchProductResultViewModel) viewModel).matchManuId = keyList.get(0).getManuId();
            } else {
                for (int i = 0; i < keyList.size(); i++) {
                    searchContent = keyList.get(0).getKeyName();
                    if (!TextUtils.isEmpty(keyList.get(i).getSubcateId())) {
                        ((SearchProductResultViewModel) viewModel).subcateId = keyList.get(i).getSubcateId();
                    }
                    if (!TextUtils.isEmpty(keyList.get(i).getManuId())) {
                        ((SearchProductResultViewModel) viewModel).matchManuId = keyList.get(i).getManuId();
                    }
                }
            }
            setSearchContent(searchContent);
        }
    }

    /**
     * The listener is set again on every open. Other sort tabs clear it before calling
     * check(R.id.hot_filter), so that programmatic check does not trigger a reload.
     */
    private void showPopWindow() {
        if (hotViewFilterLayout == null) {
            hotViewFilterLayout = (LinearLayout) hotViewFilter.inflate();
        }
        if (radioGroup == null) {
            radioGroup = hotViewFilterLayout.findViewById(R.id.radio_group);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                RadioButton radioButton = hotViewFilterLayout.findViewById(i);
                if (radioButton != null) {
                    // A button's tag holds its orderBy code.
                    String oderby = (String) radioButton.getTag();
                    if (TextUtils.isEmpty(oderby)) {
                        oderby.equals("5");
                    }
                    if (!TextUtils.isEmpty(oderby)) {
                        // The list reloads only when the chosen code differs from the current
                        // orderBy; choosing the same option again only restyles the buttons.
                        if (!oderby.equals(((SearchProductResultViewModel) viewModel).orderBy)) {
                            ((SearchProductResultViewModel) viewModel).orderBy = oderby;
                            // The button whose text matches the comment-sort string puts a fixed
                            // short label on the hot tab; any other button copies its own text.
                            if (getResources().getString(R.string.product_list_filter_sort_by_comment).equals(radioButton.getText())) {
                                hotView.setText("评论数");
                            } else {
                                hotView.setText(radioButton.getText());
                            }
                            hotViewImage.setImageResource(R.drawable.product_main_list_hot_down);
                            loadListData();
                            closePopWindow();
                        }
                    }
                    // Restyles every child: the checked button gets bold text and its icon, and
                    // all others are plain.
                    int count = radioGroup.getChildCount();
                    for (int k = 0; k < count; k++) {
                        if (radioGroup.getChildAt(k).getId() == i) {
                            //获取radioGroup里所有radioButton，设置状态
                            setHotFilterCheck(i, true);
                        } else {
                            //将其他的radioButton设置成false
                            setHotFilterCheck(radioGroup.getChildAt(k).getId(), false);
                        }

                    }
                }
            }
        });
        // Before the overlay shows, the styling follows the current check for the two known
        // buttons; any other id leaves the styles unchanged.
        int id = radioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.hot_filter:
                setHotFilterCheck(R.id.hot_filter, true);
                setHotFilterCheck(R.id.comment_on_filter, false);
                break;
            case R.id.comment_on_filter:
                setHotFilterCheck(R.id.comment_on_filter, true);
                setHotFilterCheck(R.id.hot_filter, false);
                break;
        }

        hotViewFilterLayout.setVisibility(View.VISIBLE);
        hotViewImage.setImageResource(R.drawable.product_main_list_hot_down);
        // A tap on the overlay itself only hides it and does not restyle the hot tab the way
        // closePopWindow does.
        hotViewFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotViewFilterLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fake bold is used along with a left icon padded by 4 dp. A button that is not checked loses
     * all compound drawables.
     */
    private void setHotFilterCheck(int resId, boolean isChecked) {
        RadioButton radioButton = hotViewFilterLayout.findViewById(resId);
        radioButton.getPaint().setFakeBoldText(isChecked);
        if (isChecked) {
            radioButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.product_hot_pop_item_down), null, null, null);
            radioButton.setCompoundDrawablePadding(DensityUtil.dpToPx(4.0F));
        } else {
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Inflates the stub even if it was never shown, so later null checks pass. The hot tab is
     * selected and bold only while orderBy is "1", "5" or "11". Example: after a price sort
     * orderBy is "3", so the tab is drawn normal.
     */
    private void closePopWindow() {
        if (hotViewFilterLayout == null) {
            hotViewFilterLayout = (LinearLayout) hotViewFilter.inflate();
        }
        if (!TextUtils.isEmpty(((SearchProductResultViewModel) viewModel).orderBy) && (((SearchProductResultViewModel) viewModel).orderBy.equals("1") || ((SearchProductResultViewModel) viewModel).orderBy.equals("5")||
                ((SearchProductResultViewModel) viewModel).orderBy.equals("11"))) {
            hotViewImage.setImageResource(R.drawable.product_main_list_hot_down);
            hotView.setSelected(true);
            setMenuBold(hotView, true);
        } else {
            hotViewImage.setImageResource(R.drawable.product_main_list_hot_normal);
            hotView.setSelected(false);
            setMenuBold(hotView, false);

        }
        hotViewFilterLayout.setVisibility(View.GONE);

    }


    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        resetTime();
        notifyDataCheck();
    }

    @Override
    public void setFirstLoad(boolean isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
        setAutoSendEvent(!isFirstLoad);
    }

    public void setAutoSendEvent(boolean autoSendEvent) {
        this.autoSendEvent = autoSendEvent;
    }

    /**
     * All four conditions must hold. The method is called from onResume and from
     * setUserVisibleHint(true), so whichever of the two comes last fires it. Both flags are then
     * flipped so it fires only once.
     */
    private void notifyDataCheck() {
        if (isVisibleToUser && isResume && isFirstLoad && !autoSendEvent) {
            viewModel.onEvent();
            isFirstLoad = false;
            autoSendEvent = true;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;

        if (isVisibleToUser) {
            pageEvent();

        }
    }


    /**
     * Applies the new key list first, so the search uses its keyword and ids.
     */
    public void loadListData(List<SearchKeyBean> keyList) {
        setSearchKeyList(keyList);
        loadListData();
    }

    /**
     * Shows the status view in LOADING before a DEFAULT search; the list's own retry and sort
     * paths use this method.
     */
    public void loadListData() {
        ((SearchProductResultViewModel) viewModel).dataStatusVisible.setValue(View.VISIBLE);
        ((SearchProductResultViewModel) viewModel).dataStatuses.setValue(DataStatusView.Status.LOADING);
        loadListData(LoadType.DEFAULT);
    }


    /**
     * Pulls filter values from productFilterItemArrayList, updates the more-filter tab, reports
     * the closing view period for fresh loads, then searches and restarts the timer.
     */
    public void loadListData(LoadType mode) {
        if (productFilterItemArrayList != null && productFilterItemArrayList.size() > 0) {
            Map<String, String> paramMap = ProductFilterUtils.getFilterParams(productFilterItemArrayList);
            // Keys missing from the map leave the view model's earlier values in place.
            if (paramMap.containsKey("paramVal")) {
                ((SearchProductResultViewModel) viewModel).paramVal = paramMap.get("paramVal");
                AppLogger.instance.log("=========================paramVal:  load111 " + paramMap.get("paramVal"));
            }
            if (paramMap.containsKey("price")) {
                ((SearchProductResultViewModel) viewModel).priceId = paramMap.get("price");
            }
            if (paramMap.containsKey("prices")) {
                ((SearchProductResultViewModel) viewModel).prices = paramMap.get("prices");
                AppLogger.instance.log("=========================prices:  load111 " + paramMap.get("prices"));
            }
            AppLogger.instance.log("=========================prices:  load222 " + ((SearchProductResultViewModel) viewModel).prices);
        }
        // The more-filter tab counts as active when either paramVal or priceId is set; prices
        // alone does not make it active.
        if (TextUtils.isEmpty(((SearchProductResultViewModel) viewModel).paramVal) && TextUtils.isEmpty(((SearchProductResultViewModel) viewModel).priceId)) {
            moreFilter.setSelected(false);
            moreFilterViewImage.setImageResource(R.drawable.product_filter_normal);
        } else {
            moreFilter.setSelected(true);
        }

        // DEFAULT and REFRESH loads first report the time spent since openTime; UP loads do not
        // report.
        if (mode == LoadType.DEFAULT
                || mode == LoadType.REFRESH
        ) {
            pageEvent();
        }
        viewModel.searchProducts(mode, searchContent, "", "", "0");
        // The timer restarts on every load mode, including UP.
        openTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Discards unconfirmed checks, closes the hot overlay and silently re-checks the hot
            // option, resets reputation to state 1 without loading, then advances the price state,
            // which reloads.
            case R.id.price_layout:
                restDataView();
                closePopWindow();
                hotView.setText("综合排序");
                if (radioGroup != null){
                    radioGroup.setOnCheckedChangeListener(null);
                    radioGroup.check(R.id.hot_filter);
                }
                hotViewImage.setImageResource(R.drawable.product_main_list_hot_normal);
                setKoubeiViewImage(1);
                closeSearchQiickView();
                // Cycles 1→2, 2→3, 3→2, and any other value goes to 1, so after the first tap the
                // price tab alternates between its two directions.
                setPriceViewImage(showPriceImage == 1 ? 2 : showPriceImage == 2 ? 3 : showPriceImage == 3 ? 2 : 1);
                setViewSelector(priceView);
                break;
            // Resets price and reputation to state 1 without reloading. If orderBy is not a hot
            // code, it becomes "1" and the list reloads without opening the overlay; otherwise the
            // overlay toggles. Example: with orderBy "4", the first tap reloads and the second
            // opens the overlay.
            case R.id.hot_layout:
                restDataView();
                setViewSelector(hotView);
                closeSearchQiickView();
                setPriceViewImage(1);
                setKoubeiViewImage(1);
                hotViewImage.setImageResource(R.drawable.product_main_list_hot_down);
                // setViewSelector cleared the more-filter tab, so it is marked again when a
                // manufacturer or parameter filter is in effect.
                if (!TextUtils.isEmpty(((SearchProductResultViewModel) viewModel).manuId) || !TextUtils.isEmpty(((SearchProductResultViewModel) viewModel).paramVal)) {
                    moreFilter.setSelected(true);
                }
                if (!TextUtils.isEmpty(((SearchProductResultViewModel) viewModel).orderBy)) {
                    if (!((SearchProductResultViewModel) viewModel).orderBy.equals("1") && !((SearchProductResultViewModel) viewModel).orderBy.equals("5")&&!((SearchProductResultViewModel) viewModel).orderBy.equals("11")) {
                        ((SearchProductResultViewModel) viewModel).orderBy = "1";
                        loadListData();
                        break;
                    }
                }
                if (hotViewFilterLayout == null || hotViewFilterLayout.getVisibility() == View.GONE) {
                    showPopWindow();
                } else {
                    closePopWindow();
                }

                break;
            // Resets the other sort tabs like the price case, then sorts with orderBy "14".
            case R.id.new_layout:
                restDataView();
                closePopWindow();
                hotView.setText("综合排序");
                if (radioGroup != null){
                    radioGroup.setOnCheckedChangeListener(null);
                    radioGroup.check(R.id.hot_filter);
                }
                hotViewImage.setImageResource(R.drawable.product_main_list_hot_normal);
                setPriceViewImage(1);
                setKoubeiViewImage(1);
                closeSearchQiickView();
                setViewSelector(newView);
                ((SearchProductResultViewModel) viewModel).orderBy = "14";
                loadListData();
                break;
            // A slot opens only when it is not already selected and no grid is showing. Otherwise
            // any slot tap discards unconfirmed checks and closes the grid; for example, tapping
            // slot two while slot one is open only closes slot one.
            case R.id.filter_first_layout:
                if (!filterFirstLayout.isSelected() && popViewLayout.getVisibility() != View.VISIBLE) {
                    filterFirstLayout.setSelected(true);
                    filterFirstView();
                    setMenuBold(filterFirstText, true);
                } else {
                    restDataView();
                    closeSearchQiickView();
                    setMenuBold(filterFirstText, false);
                }

                break;
            case R.id.filter_second_layout:
                if (!filterSecondLayout.isSelected() && popViewLayout.getVisibility() != View.VISIBLE) {
                    filterSecondLayout.setSelected(true);
                    filterSecondView();
                    setMenuBold(filterSecondText, true);
                } else {
                    restDataView();
                    closeSearchQiickView();
                    setMenuBold(filterSecondText, false);

                }
                break;
            case R.id.filter_third_layout:
                if (!filterThirdLayout.isSelected() && popViewLayout.getVisibility() != View.VISIBLE) {
                    filterThirdLayout.setSelected(true);
                    filterThirdView();
                    setMenuBold(filterThirdText, true);
                } else {
                    restDataView();
                    closeSearchQiickView();
                    setMenuBold(filterThirdText, false);

                }
                break;
            case R.id.filter_four_layout:
                if (!filterFourLayout.isSelected() && popViewLayout.getVisibility() != View.VISIBLE) {
                    filterFourLayout.setSelected(true);
                    filterFourView();
                    setMenuBold(filterFourText, true);
                } else {
                    restDataView();
                    closeSearchQiickView();
                    setMenuBold(filterFourText, false);

                }
                break;
            // Clears only the open slot's pending checks and refreshes its grid; the confirmed
            // selection and title stay, and the grid stays open.
            case R.id.rset_view:

                restDataView();
                break;
            // Only the first selected slot, in order, is confirmed: its checked options become its
            // selection, a ProductFilterParamUpdate is posted and the list reloads. The grid
            // closes in every case.
            case R.id.confirm_view:
                JSONObject json = new JSONObject();
                try {
                    json.put("from_subcate_id", ((SearchProductResultViewModel) viewModel).subcateId);
                } catch (JSONException e) {
                }
                if (filterFirstLayout.isSelected()) {
                    if (firstFilter != null) {
                        setFirstTitle();
                        EventBus.getDefault().post(
                                new ProductFilterParamUpdate(firstFilter.getName(), firstFilter.getSelectParam()));
                        loadListData();
                    }
                } else if (filterSecondLayout.isSelected()) {
                    if (secondFilter != null) {
                        setSecondTitle();
                        EventBus.getDefault().post(
                                new ProductFilterParamUpdate(secondFilter.getName(), secondFilter.getSelectParam()));
                        loadListData();
                    }
                } else if (filterThirdLayout.isSelected()) {
                    if (thirdFilter != null) {
                        setThirdTitle();
                        EventBus.getDefault().post(
                                new ProductFilterParamUpdate(thirdFilter.getName(), thirdFilter.getSelectParam()));
                        loadListData();
                    }
                } else if (filterFourLayout.isSelected()) {
                    if (fourFilter != null) {
                        setFourTitle();
                        EventBus.getDefault().post(
                                new ProductFilterParamUpdate(fourFilter.getName(), fourFilter.getSelectParam()));
                        loadListData();
                    }
                }
                closeSearchQiickView();
                break;
            // Discards the open slot's pending checks and closes its grid.
            case R.id.pop_listview_layout:
                restDataView();
                closeSearchQiickView();
                break;
            // Closes every pop-up and posts CloseDrawerEvent; this tap does not load anything.
            case R.id.more_filter_layout:
                restDataView();
                closeSearchQiickView();
                closePopWindow();
                EventBus.getDefault().post(new CloseDrawerEvent());

                break;
            // Mirrors the price case for the reputation tab, resetting price to state 1 first.
            case R.id.koubei_layout:
                restDataView();
                closePopWindow();
                hotView.setText("综合排序");
                if (radioGroup != null) {
                    radioGroup.setOnCheckedChangeListener(null);
                    radioGroup.check(R.id.hot_filter);
                }
                hotViewImage.setImageResource(R.drawable.product_main_list_hot_normal);
                setPriceViewImage(1);
                closeSearchQiickView();
                setKoubeiViewImage(showKoubeiImage == 1 ? 2 : showKoubeiImage == 2 ? 3 : showKoubeiImage == 3 ? 2 : 1);
                setViewSelector(koubeiView);
                break;
            // Posts the same event as a backward scroll, then jumps to the first row.
            case R.id.top_view:
                EventBus.getDefault().post(new PageScrollEvent(true));
                binding.recyclerView.scrollToPosition(0);
                break;
        }
    }

    /**
     * Sizes the grid from the raw option count, merges the slot's confirmed selection into the
     * options so they show as checked, and builds an adapter whose taps toggle checks in that
     * merged list. It then highlights the slot and shows the grid.
     */
    private void filterFourView() {
        if (fourFilter == null) {
            return;
        }

        fourFilterBean = fourFilter.getData();

        if (fourFilterBean != null)
            ProductFilterUtils.adjustListHeight(popView, fourFilterBean.size());

        List<ProductSearchParamBean> paramBeans = fourFilter.getSelectParam();
        if (paramBeans != null) {
            fourFilterBean = ProductFilterUtils.mergeSelected(fourFilterBean, paramBeans);
        }

        fourAdapter = new ProductFilterAdapter(fourFilterBean, new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap only flips the check flag in memory; nothing is applied until confirm or
                // back.
                ProductSearchParamBean productSearchParamBean = fourFilterBean.get(position);
                if (productSearchParamBean != null) {
                    boolean check = productSearchParamBean.isCheck();
                    fourFilterBean.get(position).setCheck(!check);
                    fourAdapter.notifyItemCheckChanged(fourFilterBean, position);
                }
            }
        });
        filterFourLayout.setBackgroundResource(R.drawable.product_selected_corner_shape);
        popViewLayout.setVisibility(View.VISIBLE);
        popView.setAdapter(fourAdapter);
        JSONObject fourjson = new JSONObject();
        try {
            fourjson.put("from_param_id", fourFilter.getParamVal());
        } catch (JSONException e) {

        }

    }

    /**
     * @Description 筛选pop框消失
     */
    public boolean onKeyDownChild() {
        if (hotViewFilterLayout != null
                && hotViewFilterLayout.getVisibility() == View.VISIBLE) {
            closePopWindow();
            return true;
        } else if (popViewLayout != null
                && popViewLayout.getVisibility() == View.VISIBLE) {
            if (filterFirstLayout.isSelected()) {
                setFirstTitle();
            } else if (filterSecondLayout.isSelected()) {
                setSecondTitle();
            } else if (filterThirdLayout.isSelected()) {
                setThirdTitle();
            } else if (filterFourLayout.isSelected()) {
                setFourTitle();
            }
            closeSearchQiickView();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Assumes 10 rows per page and rounds up: position 25 gives 3, 20 gives 2 and 0 gives 0. The
     * result is capped at pageCount.
     */
    private void updatePageNumber(int lastItemPosition) {

        if (binding.pageNumberLayout.getVisibility() == View.GONE){
            binding.pageNumberLayout.setVisibility(View.VISIBLE);
        }
        if (lastItemPosition % 10 == 0) {
            currentPage = lastItemPosition / 10;
        } else {
            currentPage = (lastItemPosition / 10) + 1;
        }
        if (currentPage > pageCount) {
            currentPage = pageCount;

        }
        binding.currentPageText.setText(currentPage + "");
    }

    /**
     * Same steps as filterFourView, applied to slot three.
     */
    private void filterThirdView() {
        if (thirdFilter == null) {
            return;
        }

        thirdFilterBean = thirdFilter.getData();

        if (thirdFilterBean != null)
            ProductFilterUtils.adjustListHeight(popView, thirdFilterBean.size());

        List<ProductSearchParamBean> paramBeans = thirdFilter.getSelectParam();
        if (paramBeans != null) {
            thirdFilterBean = ProductFilterUtils.mergeSelected(thirdFilterBean, paramBeans);
        }

        thirdAdpter = new ProductFilterAdapter(thirdFilterBean, new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                ProductSearchParamBean productSearchParamBean = thirdFilterBean.get(position);
                if (productSearchParamBean != null) {
                    boolean check = productSearchParamBean.isCheck();
                    thirdFilterBean.get(position).setCheck(!check);
                    thirdAdpter.notifyItemCheckChanged(thirdFilterBean, position);
                }
            }
        });
        filterThirdLayout.setBackgroundResource(R.drawable.product_selected_corner_shape);
        popViewLayout.setVisibility(View.VISIBLE);
        popView.setAdapter(thirdAdpter);
        JSONObject thirdjson = new JSONObject();
        try {
            thirdjson.put("from_param_id", thirdFilter.getParamVal());
        } catch (JSONException e) {

        }
    }

    /**
     * Same steps as filterFourView, applied to slot two.
     */
    private void filterSecondView() {
        if (secondFilter == null) {
            return;
        }

        secondFilterBean = secondFilter.getData();

        if (secondFilterBean != null)
            ProductFilterUtils.adjustListHeight(popView, secondFilterBean.size());

        List<ProductSearchParamBean> paramBeans = secondFilter.getSelectParam();
        if (paramBeans != null) {
            secondFilterBean = ProductFilterUtils.mergeSelected(secondFilterBean, paramBeans);
        }

        secondAdpter = new ProductFilterAdapter(secondFilterBean, new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                ProductSearchParamBean productSearchParamBean = secondFilterBean.get(position);
                if (productSearchParamBean != null) {
                    boolean check = productSearchParamBean.isCheck();
                    secondFilterBean.get(position).setCheck(!check);
                    secondAdpter.notifyItemCheckChanged(secondFilterBean, position);
                }
            }
        });
        filterSecondLayout.setBackgroundResource(R.drawable.product_selected_corner_shape);
        popViewLayout.setVisibility(View.VISIBLE);
        popView.setAdapter(secondAdpter);
        JSONObject secondjson = new JSONObject();
        try {
            secondjson.put("from_param_id", secondFilter.getParamVal());
        } catch (JSONException e) {

        }
    }

    /**
     * Same steps as filterFourView, applied to slot one with productMainFilterAdpter.
     */
    private void filterFirstView() {
        if (firstFilter == null) {
            return;
        }

        firstFilterBean = firstFilter.getData();

        if (firstFilterBean != null)
            ProductFilterUtils.adjustListHeight(popView, firstFilterBean.size());

        List<ProductSearchParamBean> paramBeans = firstFilter.getSelectParam();
        if (paramBeans != null) {
            firstFilterBean = ProductFilterUtils.mergeSelected(firstFilterBean, paramBeans);
        }

        productMainFilterAdpter = new ProductFilterAdapter(firstFilterBean, new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                ProductSearchParamBean productSearchParamBean = firstFilterBean.get(position);
                if (productSearchParamBean != null) {
                    boolean check = productSearchParamBean.isCheck();
                    firstFilterBean.get(position).setCheck(!check);
                    productMainFilterAdpter.notifyItemCheckChanged(firstFilterBean, position);
                }
            }
        });
        filterFirstLayout.setBackgroundResource(R.drawable.product_selected_corner_shape);
        popViewLayout.setVisibility(View.VISIBLE);
        popView.setAdapter(productMainFilterAdpter);
        JSONObject firstjson = new JSONObject();
        try {
            firstjson.put("from_param_id", firstFilter.getParamVal());
        } catch (JSONException e) {

        }
    }

    /**
     * Clears every slot's selected flag, hides the shared grid and un-bolds all four labels.
     */
    private void closeSearchQiickView() {
        rsetSearchQuikView();
        popViewLayout.setVisibility(View.GONE);
        setMenuBold(filterFirstText, false);
        setMenuBold(filterSecondText, false);
        setMenuBold(filterThirdText, false);
        setMenuBold(filterFourText, false);
    }

    /**
     * Only clears the selected flags; the grid's visibility is left unchanged.
     */
    private void rsetSearchQuikView() {
        filterFirstLayout.setSelected(false);
        filterSecondLayout.setSelected(false);
        filterThirdLayout.setSelected(false);
        filterFourLayout.setSelected(false);
    }


    private void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * The checked options, even an empty list, become the slot's confirmed selection. An empty
     * title puts the filter's name back with the true flag and the plain arrow; a non-empty title
     * is shown with the false flag and the selected arrow.
     */
    private void setFirstTitle() {
        if (firstFilterBean == null || firstFilter == null) {
            return;
        }
        List<ProductSearchParamBean> paramBeans = ProductFilterUtils.getCheckedList(firstFilterBean);
        firstFilter.setSelectParam(paramBeans);
        if (paramBeans != null) {
            String title = ProductFilterUtils.getSelectedTitle(paramBeans);
            if (TextUtils.isEmpty(title)) {
                if (firstFilter != null) {
                    ProductFilterUtils.setFilterTitle(filterFirstLayout, filterFirstText, firstFilter.getName(), true);
                    setFilterImageArrow(filterFirstTextImage, false);
                    return;
                }
            }
            ProductFilterUtils.setFilterTitle(filterFirstLayout, filterFirstText, title, false);
            setFilterImageArrow(filterFirstTextImage, true);
        }
    }

    /**
     * Same as setFirstTitle, applied to slot two.
     */
    private void setSecondTitle() {
        if (secondFilterBean == null || secondFilter == null) {
            return;
        }
        List<ProductSearchParamBean> paramBeans = ProductFilterUtils.getCheckedList(secondFilterBean);
        secondFilter.setSelectParam(paramBeans);
        if (paramBeans != null) {
            String title = ProductFilterUtils.getSelectedTitle(paramBeans);
            if (TextUtils.isEmpty(title)) {
                if (secondFilter != null) {
                    ProductFilterUtils.setFilterTitle(filterSecondLayout, filterSecondText, secondFilter.getName(), true);
                    setFilterImageArrow(filterSecondTextImage, false);
                    return;
                }
            }
            ProductFilterUtils.setFilterTitle(filterSecondLayout, filterSecondText, title, false);
            setFilterImageArrow(filterSecondTextImage, true);
        }
    }

    /**
     * Same as setFirstTitle, applied to slot three.
     */
    private void setThirdTitle() {
        if (thirdFilterBean == null || thirdFilter == null) {
            return;
        }
        List<ProductSearchParamBean> paramBeans = ProductFilterUtils.getCheckedList(thirdFilterBean);
        thirdFilter.setSelectParam(paramBeans);
        if (paramBeans != null) {

            String title = ProductFilterUtils.getSelectedTitle(paramBeans);
            if (TextUtils.isEmpty(title) && thirdFilter != null) {
                ProductFilterUtils.setFilterTitle(filterThirdLayout, filterThirdText, thirdFilter.getName(), true);
                setFilterImageArrow(filterThirdTextImage, false);
                return;
            }
            ProductFilterUtils.setFilterTitle(filterThirdLayout, filterThirdText, title, false);
            setFilterImageArrow(filterThirdTextImage, true);
        }
    }

    /**
     * Same as setFirstTitle, applied to slot four.
     */
    private void setFourTitle() {
        if (fourFilterBean == null || fourFilter == null) {
            return;
        }
        List<ProductSearchParamBean> paramBeans = ProductFilterUtils.getCheckedList(fourFilterBean);
        fourFilter.setSelectParam(paramBeans);
        if (paramBeans != null) {
            String title = ProductFilterUtils.getSelectedTitle(paramBeans);
            if (TextUtils.isEmpty(title) && fourFilter != null) {
                ProductFilterUtils.setFilterTitle(filterFourLayout, filterFourText, fourFilter.getName(), true);
                setFilterImageArrow(filterFourTextImage, false);
                return;
            }
            ProductFilterUtils.setFilterTitle(filterFourLayout, filterFourText, title, false);
            setFilterImageArrow(filterFourTextImage, true);
        }
    }

    /**
     * Deselects all five sort tabs, then selects and bolds the given view.
     */
    private void setViewSelector(View view) {
        rsetViewSelector();
        view.setSelected(true);
        if (view instanceof TextView) {
            setMenuBold((TextView) view, true);
        }

    }

    /**
     * Only the selected state is cleared; typefaces are not changed here.
     */
    private void rsetViewSelector() {
        hotView.setSelected(false);
        priceView.setSelected(false);
        newView.setSelected(false);
        moreFilter.setSelected(false);
        koubeiView.setSelected(false);
    }

    /**
     * Changes the background rather than the image source: true, which callers pass when there is
     * a selection title, uses the selected arrow, and false uses the plain arrow.
     */
    private void setFilterImageArrow(ImageView view, boolean isNoChoiceMenu) {
        if (isNoChoiceMenu) {
            view.setBackgroundResource(R.drawable.product_two_level_down_selected);
        } else {
            view.setBackgroundResource(R.drawable.product_filter_select_image);
        }
    }

    private void setMenuBold(TextView textView, boolean selected) {
        if (selected) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Unchecks every option. With isReset, the confirmed selection is dropped too, so the title
     * falls back to the filter name; without it, the grid is refreshed and the title is rebuilt
     * from the confirmed selection.
     */
    private void restFirstData(boolean isReset) {
        if (firstFilter != null) {

            ProductFilterUtils.clearChecked(firstFilterBean);
            if (isReset) {
                firstFilter.setSelectParam(null);
            } else {
                if (productMainFilterAdpter != null) {
                    productMainFilterAdpter.refreshData(firstFilterBean);
                }
            }

            List<ProductSearchParamBean> paramBeancList = firstFilter.getSelectParam();
            if (paramBeancList == null || paramBeancList.size() == 0) {
                ProductFilterUtils.setFilterTitle(filterFirstLayout, filterFirstText, firstFilter.getName(), true);
                filterFirstTextImage.setVisibility(View.VISIBLE);
            } else {
                String inputChoiceTitle = ProductFilterUtils.getSelectedTitle(paramBeancList);
                ProductFilterUtils.setFilterTitle(filterFirstLayout, filterFirstText, inputChoiceTitle, false);
            }
        }

    }

    /**
     * Same as restFirstData, applied to slot two.
     */
    private void restSecondData(boolean isReset) {
        if (secondFilter != null) {
            ProductFilterUtils.clearChecked(secondFilterBean);
            if (isReset) {
                secondFilter.setSelectParam(null);
            } else {
                if (secondAdpter != null) {
                    secondAdpter.refreshData(secondFilterBean);
                }
            }
            List<ProductSearchParamBean> paramBeancList = secondFilter.getSelectParam();
            if (paramBeancList == null || paramBeancList.size() == 0) {
                ProductFilterUtils.setFilterTitle(filterSecondLayout, filterSecondText, secondFilter.getName(), true);
                filterSecondTextImage.setVisibility(View.VISIBLE);
            } else {
                String inputChoiceTitle = ProductFilterUtils.getSelectedTitle(paramBeancList);
                ProductFilterUtils.setFilterTitle(filterSecondLayout, filterSecondText, inputChoiceTitle, false);
            }
        }

    }

    /**
     * Same as restFirstData, applied to slot three.
     */
    private void restThirdData(boolean isReset) {
        if (thirdFilter != null) {
            ProductFilterUtils.clearChecked(thirdFilterBean);
            if (isReset) {
                thirdFilter.setSelectParam(null);
            } else {

                if (thirdAdpter != null) {
                    thirdAdpter.refreshData(thirdFilterBean);
                }

            }

            List<ProductSearchParamBean> paramBeancList = thirdFilter.getSelectParam();
            if (paramBeancList == null || paramBeancList.size() == 0) {
                ProductFilterUtils.setFilterTitle(filterThirdLayout, filterThirdText, thirdFilter.getName(), true);
                filterThirdTextImage.setVisibility(View.VISIBLE);
            } else {
                String inputChoiceTitle = ProductFilterUtils.getSelectedTitle(paramBeancList);
                ProductFilterUtils.setFilterTitle(filterThirdLayout, filterThirdText, inputChoiceTitle, false);
            }
        }

    }

    /**
     * Same as restFirstData, applied to slot four.
     */
    private void restFourData(boolean isReset) {
        if (fourFilter != null) {
            ProductFilterUtils.clearChecked(fourFilterBean);
            if (isReset) {
                fourFilter.setSelectParam(null);
            } else {
                if (fourAdapter != null) {
                    fourAdapter.refreshData(fourFilterBean);
                }
            }
            List<ProductSearchParamBean> paramBeancList = fourFilter.getSelectParam();
            if (paramBeancList == null || paramBeancList.size() == 0) {
                ProductFilterUtils.setFilterTitle(filterFourLayout, filterFourText, fourFilter.getName(), true);
                filterFourTextImage.setVisibility(View.VISIBLE);
            } else {
                String inputChoiceTitle = ProductFilterUtils.getSelectedTitle(paramBeancList);
                ProductFilterUtils.setFilterTitle(filterFourLayout, filterFourText, inputChoiceTitle, false);
            }
        }

    }

    /**
     * Resets all four slots with the same flag.
     */
    private void restAllData(boolean isReset) {
        restFirstData(isReset);
        restSecondData(isReset);
        restThirdData(isReset);
        restFourData(isReset);
    }

    /**
     * Only the first selected slot in order is reset, and its confirmed selection is kept.
     */
    private void restDataView() {
        if (filterFirstLayout.isSelected()) {
            restFirstData(false);
        } else if (filterSecondLayout.isSelected()) {
            restSecondData(false);
        } else if (filterThirdLayout.isSelected()) {
            restThirdData(false);
        } else if (filterFourLayout.isSelected()) {

            restFourData(false);
        }
    }

    @Override
    public void showFirstMenu(ProductFilterItem productFilterItem) {
        if (productFilterItem != null && !TextUtils.isEmpty(productFilterItem.getName())) {
            this.firstFilter = productFilterItem;
            filterFirstText.setText(firstFilter.getName());
            firstFilterBean = firstFilter.getData();
            setFirstTitle();
        }
    }

    @Override
    public void showSecondMenu(ProductFilterItem productFilterItem) {
        if (productFilterItem != null && !TextUtils.isEmpty(productFilterItem.getName())) {
            this.secondFilter = productFilterItem;
            filterSecondText.setText(secondFilter.getName());
            secondFilterBean = secondFilter.getData();
            setSecondTitle();
        }
    }

    @Override
    public void showThirdMenu(ProductFilterItem productFilterItem) {
        if (productFilterItem != null && !TextUtils.isEmpty(productFilterItem.getName())) {
            this.thirdFilter = productFilterItem;
            filterThirdText.setText(thirdFilter.getName());
            thirdFilterBean = thirdFilter.getData();
            setThirdTitle();
        }
    }

    @Override
    public void showFourMenu(ProductFilterItem productFilterItem) {
        if (productFilterItem != null && !TextUtils.isEmpty(productFilterItem.getName())) {
            this.fourFilter = productFilterItem;
            filterFourText.setText(fourFilter.getName());
            fourFilterBean = fourFilter.getData();
            setFourTitle();
        }
    }

    @Override
    public void showSearQuickView() {
        productRlQuickFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearQiuckView() {
        productRlQuickFilter.setVisibility(View.GONE);
    }


    /**
     * Reports whether SelectParam has run since the flag was last cleared.
     */
    public boolean isUpdateData() {
        return updateData;
    }

    public void setUpdateData(boolean updateData) {
        this.updateData = updateData;
    }


    /**
     * The list is stored as given and read again on each loadListData call.
     */
    public void setFilterItemList(ArrayList<ProductFilterItem> productFilterItemList) {
        productFilterItemArrayList = productFilterItemList;
    }


    /**
     * Re-posts the chosen manufacturers under the brand label, then reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AllBoardBackData(SelectFilterProduct productFilterManuItem) {
        EventBus.getDefault().post(new ProductFilterManuItem("品牌", productFilterManuItem.getSelectManu()));
        loadListData();
    }


    /**
     * Blank bounds default to "0" and "10000000", and reversed bounds are swapped, so "800" to
     * "300" becomes "300-800". If priceStart fails to parse, both numbers stay 0 and the order is
     * kept; if only priceEnd fails, end is 0 and any positive start swaps them. No reload follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFilterPrice(PriceFilterEvent filterPriceEvent) {
        String priceStart = "0";
        String priceEnd = "10000000";
        if (!TextUtils.isEmpty(filterPriceEvent.getPriceStart())) {
            priceStart = filterPriceEvent.getPriceStart();
        }
        if (!TextUtils.isEmpty(filterPriceEvent.getPriceEnd())) {
            priceEnd = filterPriceEvent.getPriceEnd();
        }
        int start = 0;
        int end = 0;
        try {
            start = Integer.parseInt(priceStart);
            end = Integer.parseInt(priceEnd);
        } catch (NumberFormatException e) {
        }
        if (start > end) {
            ((SearchProductResultViewModel)viewModel).prices = priceEnd + "-" + priceStart;
        } else {
            ((SearchProductResultViewModel)viewModel).prices = priceStart + "-" + priceEnd;
        }
    }

    /**
     * Matches the event's filter name against the slots in order, replaces that slot's options
     * with the updated data, and re-confirms its title; the list is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectParam(ProductFilterInfo productFilterInfo) {
        updateData = true;
        ProductFilterItem productFilterItem = productFilterInfo.getProductFilterItem();
        if (productFilterItem != null) {
            String filterCate = productFilterItem.getName();
            if (!TextUtils.isEmpty(filterCate)) {
                if (firstFilter != null && filterCate.equals(firstFilter.getName())) {
                    firstFilterBean = ProductFilterUtils.updateParamData(firstFilter.getData(), productFilterInfo.getParductSearchParamBean());
                    firstFilter.setData(firstFilterBean);
                    setFirstTitle();
                } else if (secondFilter != null && filterCate.equals(secondFilter.getName())) {
                    secondFilterBean = ProductFilterUtils.updateParamData(secondFilter.getData(), productFilterInfo.getParductSearchParamBean());
                    secondFilter.setData(secondFilterBean);
                    setSecondTitle();
                } else if (thirdFilter != null && filterCate.equals(thirdFilter.getName())) {
                    thirdFilterBean = ProductFilterUtils.updateParamData(thirdFilter.getData(), productFilterInfo.getParductSearchParamBean());
                    thirdFilter.setData(thirdFilterBean);
                    setThirdTitle();
                } else if (fourFilter != null && filterCate.equals(fourFilter.getName())) {
                    fourFilterBean = ProductFilterUtils.updateParamData(fourFilter.getData(), productFilterInfo.getParductSearchParamBean());
                    fourFilter.setData(fourFilterBean);
                    setFourTitle();
                }
            }
        }
    }

    /**
     * Locking closed shuts any open drawer, and unlocking then allows the user to open it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDrawLayout(ProductFilterDrawer event) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Drops every confirmed selection without reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetFilterData(ProductFilterSubEvent subEvent
    ) {
        restAllData(true);
    }

    /**
     * Resets and reloads only when the event asks for a data reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restFilterData(ProductFilterData productFilterData) {
        if (productFilterData.isRestData()) {
            restAllData(true);
            loadListData();
        }
    }

    /**
     * Matches the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Logs each read before returning the stored value.
     */
    @Override
    @NeverNull
    public String getSourcePage() {
        showLog("Keji_Event_Search_PageFunction 读取来源页面 " + this.getClass().getSimpleName() + "--"+sourcePage);
        return sourcePage;
    }

    @Override
    public void setSourcePage(@NeverNull String sourcePage) {
        showLog("Keji_Event_Search_PageFunction 设置来源页面 " + this.getClass().getSimpleName() + "--"+sourcePage);
        this.sourcePage = sourcePage;
    }

    /**
     * Becoming visible restarts the timer. Becoming hidden while resumed and previously visible
     * sends the report, and it checks the old flag before the flag is updated. The adapter is told
     * the new state, and the first event is tried on becoming visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            resetTime();
        } else {
            if (isResume) {
                if (this.isVisibleToUser) pageEvent();
            }
        }
        this.isVisibleToUser = isVisibleToUser;
        setAdapterVisible(isVisibleToUser);
        if (isVisibleToUser) {
            notifyDataCheck();
        }
    }


    /**
     * Does nothing until initView has created the adapter.
     */
    private void setAdapterVisible(boolean isVisibleToUser) {
        if (searchProductListAdapter == null) return;
        searchProductListAdapter.setUserVisible(isVisibleToUser);
    }

    @Override
    @NeverNull
    public String getPageName() {
        // A fixed page name used in both the search-result and stay-time reports.
        return "搜索产品列表页";
    }

    @Override
    public void onKeywordUpdate(@NeverNull String searchContent) {
        showLog("切换标签时更新搜索词到对应列表 1");
        if (!TextUtils.isEmpty(searchContent)) {//未改变不发起网络获取
            if (!searchContent.equals(this.searchContent)) {
                this.searchContent = searchContent;
                loadData();
            }
        }
    }

    /**
     * Reports the milliseconds since openTime as a string, along with the page name, source page,
     * keyword and the view model's filterParams.
     */
    private void pageEvent() {
        long duration = System.currentTimeMillis() - openTime;
        Map<String, String> stringMap = PageEventReporter.buildParams(getPageName(), getSourcePage(), searchContent, ((SearchProductResultViewModel) viewModel).filterParams, duration + "");
        PageEventReporter.report(getContext(), stringMap);

    }

    /**
     * Restarts the stay timer that pageEvent measures from.
     */
    private void resetTime() {
        openTime = System.currentTimeMillis();
    }

    /**
     * Registers the receiver used by the hasAllSubcateFilter observer; it may stay null.
     */
    public void setSearchFilterViewUpdate(FilterUpdateListener searchFilterViewUpdate) {
        this.searchFilterViewUpdate = searchFilterViewUpdate;
    }
}
