/*
 * Shows a two-column staggered list of products that the user pages through and picks from for
 * comparison. The arguments from newInstance and later EventBus events set the query fields, and
 * loadData turns them plus pageIndex into a search URL for ProductListPresenter. The presenter
 * answers through the FilterListView callbacks (showFilterItems, showFilterCount, showError,
 * showLoading, hideLoading), which fill productList and the adapter together. Scroll listeners
 * request the next page at the bottom and drive the page indicator, the back-to-top button and
 * TitleView events. A tap goes through openProductDetail, which either posts a CartSkuItem or
 * registers the pick and posts ProductCompareFinsh, which this same fragment receives to finish
 * its activity.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.checkprice.adapter.BoardSpacingDecoration;
import com.obtavel.android.checkprice.adapter.CSGProductAdapter;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.comparenew.vm.ProductCompareMainViewModel;
import com.obtavel.android.checkprice.model.LableViewItem;
import com.obtavel.android.checkprice.model.ProductCompareFinsh;
import com.obtavel.android.checkprice.model.ProductCompareListSearch;
import com.obtavel.android.checkprice.model.ProductLoadMore;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.TitleView;
import com.obtavel.android.checkprice.newcheckprice.event.CartSkuItem;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuMainView;
import com.obtavel.android.checkprice.presenter2.ProductListPresenter;
import com.obtavel.android.listener.FilterListView;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PkEvents;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductCompareListFragment2 extends Fragment implements View.OnClickListener, FilterListView {

    /**
     * Holds the product rows, while adapter wraps it so the list can show the loading footer;
     * click positions arrive from the wrapper and are used as indexes into productList.
     */
    private CSGProductAdapter compareAdapter;
    private LRecyclerViewAdapter adapter;

    public static String subcateIdKey = "subcateId";
    public static String manuIdKey = "manuId";

    private String subcateId;

    private String manuId;

    private String price;

    private String stop;

    private String keyword;

    private String pkId;

    private String paramVal;

    /**
     * Sort order sent in the URL; starts as "1", is replaced by ProductLoadMore events and goes
     * back to "1" on a keyword search.
     */
    private String orderValues = "1";

    /**
     * One-based page requested next: onBottom adds one, a new query sets it back to 1, and
     * showError takes one off after a failed later page, so the same page is asked for again.
     */
    private int pageIndex = 1;

    /**
     * Page count for statistics only, set in onScrolled as distanceY / recyclerHeight + 1; with a
     * height of 1000 and distanceY 2500 it becomes 3, and sendLoadMoreStatistics reports it.
     */
    private int scrollPage = 1;
    private LRecyclerView recyclerView;

    private DataStatusView statusView;

    private ImageView topView;

    private RelativeLayout pageLayout;

    private TextView currentPageView, countPageView;

    /**
     * totalPages comes from showFilterCount and caps the page shown by updatePageIndicator;
     * currentPageNum is the number last written to currentPageView.
     */
    private int totalPages = 1, currentPageNum = 1;

    private boolean isExchange;
    /**
     * 控制上下行，两排
     */
    public StaggeredGridLayoutManager staggeredLayoutManager;

    private int recyclerHeight;//recyclerview的高度,缓存后用于计算统计用的滚动页数
    /**
     * Set when the view is created and again on each resume, then passed with the load-more
     * statistics event.
     */
    private long startTime;

    private ProductCompareMainViewModel viewModel = new ProductCompareMainViewModel();
    /**
     * Armed by a downward scroll, so TitleView(false) is only posted on a later downward scroll,
     * and disarmed when an upward scroll posts TitleView(true).
     */
    private boolean isTitleShow = false;
    /**
     * First completely visible position from the previous onScrolled call; an upward scroll only
     * posts TitleView(true) when the current position is below it.
     */
    private int lastMaxPosition;
    /**
     * Set by openProductDetail and cleared by a 500 ms timer, so taps within that window after an
     * accepted tap are ignored.
     */
    private boolean clickLock = false;

    private ProductDetailSkuMainView skuMainView;

    /**
     * Packs all five values into the argument Bundle; initArguments reads them back under the same
     * keys when the view is created.
     */
    public static ProductCompareListFragment2 newInstance(String subcateId, String manuId, String paramVal, boolean
            isExchange, String pkId) {

        ProductCompareListFragment2 list = new ProductCompareListFragment2();
        Bundle args = new Bundle();
        args.putString(subcateIdKey, subcateId);
        args.putString(manuIdKey, manuId);
        args.putString("paramVal", paramVal);
        args.putBoolean("isExchange", isExchange);
        args.putString("pkId", pkId);
        list.setArguments(args);
        return list;
    }

    private ProductListPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.product_main_list_fragment_new_view, container, false);
        // initArguments must run before loadData because it creates the presenter, and initViews
        // before bindListeners because the listeners attach to the views it finds.
        initArguments();
        initViews(view);
        bindListeners();
        loadData();

        // Registration lasts until onDestroyView, so the @Subscribe methods only act while this
        // view exists.
        EventBus.getDefault().register(this);
        startTime = System.currentTimeMillis();

        return view;
    }

    private void initArguments() {
        // Created on each onCreateView with this fragment as its view, and detached again in
        // onDestroyView.
        presenter = new ProductListPresenter(this);
        if (getArguments() != null) {
            subcateId = getArguments().getString(subcateIdKey);
            manuId = getArguments().getString(manuIdKey);
            paramVal = getArguments().getString("paramVal");
            isExchange = getArguments().getBoolean("isExchange");
            pkId = getArguments().getString("pkId");

        }
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview_view);
        // Posts BooleanHolder(true) on every touch event and returns false, so the RecyclerView
        // still handles the touch and scrolls.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post(new BooleanHolder(true));
                return false;
            }
        });
        statusView = view.findViewById(R.id.data_status);
        topView = view.findViewById(R.id.top_view);
        pageLayout = view.findViewById(R.id.page_layout);
        currentPageView = view.findViewById(R.id.current_page);
        countPageView = view.findViewById(R.id.count_page);

        compareAdapter = new CSGProductAdapter();

        //两列，上下移动
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Value 0 is GAP_HANDLING_NONE, so the manager does not move items to close gaps by
        // itself; onScrolled calls invalidateSpanAssignments for that.
        staggeredLayoutManager.setGapStrategy(0);
        recyclerView.setLayoutManager(staggeredLayoutManager);
        recyclerView.setClipToPadding(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new BoardSpacingDecoration());
        adapter = new LRecyclerViewAdapter(getActivity(), compareAdapter);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so onRefresh is not expected to fire and paging only goes
        // forward through onBottom.
        recyclerView.setPullRefreshEnabled(false);

        // The footer added here is switched between Loading and TheEnd by LoadingFooterHelper in
        // showFilterItems.
        AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(getActivity()));
        skuMainView = view.findViewById(R.id.float_product_sku_view);
    }

    private void loadData() {
        presenter.setSorted(false);
        // Builds the URL from the current field values, any of which may still be null (price,
        // stop and keyword start unset), and passes pageIndex both to the presenter and into the
        // URL.
        presenter.setFiltered(true);
        presenter.loadData(pageIndex, ApiConstants.getProductSearchUrl(subcateId, manuId, orderValues, price,
                pageIndex, paramVal, keyword, true, stop));
    }

    /**
     * Kept in step with compareAdapter's data; openProductDetail reads rows from it by position,
     * so both lists are cleared and filled together.
     */
    public List<CSGProductInfo> productList = new ArrayList<>();

    private void bindListeners() {
        statusView.setOnClickListener(this);
        topView.setOnClickListener(this);
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // The index is raised before the request; if it fails, showError lowers it again.
                pageIndex++;
                loadData();
                sendLoadMoreStatistics();
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                try {
                    // The height is read once and cached; if the list has not been laid out it is
                    // 0, the division throws ArithmeticException, which is caught, and scrollPage
                    // keeps its old value.
                    if (recyclerHeight == 0) {
                        recyclerHeight = recyclerView.getHeight();
                    }
                    scrollPage = distanceY / recyclerHeight + 1;
                } catch (Exception ignored) {
                }
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                super.onScrollStateChanged(rv, state);
                // DRAGGING falls through to SETTLING, so the indicator updates during both kinds
                // of motion and is hidden once scrolling stops.
                switch (state) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) rv
                                .getLayoutManager();
                        // Takes the largest last visible position over the spans; for span counts
                        // other than 1 or 2 pos stays 0.
                        final int[] into = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                        int pos = 0;
                        if (layoutManager.getSpanCount() == 1) {
                            pos = into[0];
                        } else if (layoutManager.getSpanCount() == 2) {
                            pos = Math.max(into[0], into[1]);
                        }
                        updatePageIndicator(pos);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        pageLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Spans with no completely visible item report -1, so findMax picks the furthest
                // span that has one.
                int[] into = new int[staggeredLayoutManager.getSpanCount()];
                staggeredLayoutManager.findFirstCompletelyVisibleItemPositions(into);
                int maxPosition = findMax(into);
                if (dy > 0) {
                    // Hiding needs both a position past 3 and an earlier downward scroll, so the
                    // first downward scroll only arms isTitleShow.
                    if (maxPosition > 3 && isTitleShow) {
                        EventBus.getDefault().post(new TitleView(false));
                    }
                    isTitleShow = true;
                } else {
                    if (maxPosition < lastMaxPosition) {
                        EventBus.getDefault().post(new TitleView(true));
                        isTitleShow = false;
                    }
                }
                lastMaxPosition = maxPosition;
                // The back-to-top button appears once the first fully visible item is at position
                // 15 or later and hides again below that.
                if (maxPosition >= 15) {
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                }
                // With gap handling off, span assignments are reset on every scroll so the layout
                // can rebalance the two columns.
                staggeredLayoutManager.invalidateSpanAssignments();

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int i) {
                try {
                    // Any exception from openProductDetail, such as an index past productList's
                    // end, is printed and the tap is dropped.
                    openProductDetail(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, int i) {

            }
        });
    }

    /**
     * Assumes a non-empty array, since it reads index 0 first; the span count here is 1 or more.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Treats 20 items as one page: position 40 gives 40 / 20 = 2, position 41 gives 41 / 20 + 1 =
     * 3, and position 0 gives 0; the result is then capped at totalPages.
     */
    private void updatePageIndicator(int pos) {
        if (pageLayout.getVisibility() == View.GONE) {
            pageLayout.setVisibility(View.VISIBLE);
        }
        if (pos % 20 == 0) {
            currentPageNum = pos / 20;
        } else {
            currentPageNum = pos / 20 + 1;
        }

        if (currentPageNum > totalPages) currentPageNum = totalPages;
        currentPageView.setText(currentPageNum + "");
    }

    /**
     * Visibility changes only when it differs from the wanted state; the status is set again every
     * time the view is shown, and hiding ignores the status argument.
     */
    public void showStatus(boolean isShow, DataStatusView.Status status) {

        if (isShow) {
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
            }
            statusView.setStatus(status);
        } else {
            if (statusView.getVisibility() == View.VISIBLE) {
                statusView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFilterCount(int count) {
        // The count received is stored as totalPages and also shown as the total in countPageView.
        totalPages = count;
        countPageView.setText(count + "");
    }

    @Override
    public void showFilterTitle(String text) {
    }

    @Override
    public void showFilterItems(final ArrayList currentItems) {
        // The footer goes back to Loading and the refresh state ends before the result is checked,
        // so a null list returns leaving the footer at Loading.
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        recyclerView.refreshComplete();
        if (currentItems == null)
            return;

        // An empty first page shows the no-content status, while an empty later page marks the
        // footer as the end of the list.
        if (currentItems.size() == 0) {//没有更多数据
            if (pageIndex == 1) {
                showStatus(true, DataStatusView.Status.NOCONTENT);
            } else {
                LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
            }
        } else {
            // A first page replaces the data: the list scrolls to the top and both productList and
            // the adapter are cleared before the new rows go in.
            if (pageIndex == 1) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                productList.clear();
                compareAdapter.clearData();
            }
            productList.addAll(currentItems);

            // A page with fewer than 5 items counts as the last one; for example 4 rows set the
            // footer to TheEnd while the rows are still appended.
            if (currentItems.size() < 5 && recyclerView != null) {
                LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
            }
            if (currentItems == null) {
                return;
            }
            if (compareAdapter != null) {
                compareAdapter.appendData(currentItems);
            }
        }
    }

    /**
     * 处理商品点击
     *
     * @param position
     */
    public void openProductDetail(int position) {
        // A tap while the lock is set does nothing; otherwise the 500 ms timer is started and the
        // lock is set before the row is handled, and the timer's callback runs on RxJava's
        // computation scheduler.
        if (clickLock) {
            return;
        }
        Flowable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                clickLock = false;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                clickLock = false;
            }
        });
        clickLock = true;

        // position comes from an adapter click or from LableViewItem.getParentPosition; a value
        // past the list's end throws here, and both callers catch it.
        CSGProductInfo csgProductInfo = productList.get(position);
        if (csgProductInfo == null) {
            return;
        }
        ProductPlain model = new ProductPlain();
        model.setProID(csgProductInfo.getProductId());
        model.setSubcateID(csgProductInfo.getSubId());
        model.setManuID(csgProductInfo.getManuId());
        model.setSeriesID(csgProductInfo.getSeriesId());
        model.setName(csgProductInfo.getProductName());
        model.setPic(csgProductInfo.getPic());

        // A series id that is neither empty nor "0" marks the product as having more products in
        // its series.
        if (!TextUtils.isEmpty(csgProductInfo.getSeriesId()) && !"0".equals(csgProductInfo.getSeriesId())) {
            model.setMoreProduct(true);
        }
        String isSpec = csgProductInfo.getIsSpec();
        // When isSpec is "1" only a CartSkuItem is posted and the screen stays; otherwise the SKU
        // is loaded for the exchange (pkId) or added to the comparison under subcateId, and then
        // the product and the finish event are posted.
        if ("1".equals(isSpec)) {
            if (getActivity() != null) {
                EventBus.getDefault().post(new CartSkuItem(csgProductInfo.getProductId(), csgProductInfo.getSkuId()));
            }
        } else {
            if (isExchange) {
                viewModel.loadProductDetail(pkId, csgProductInfo.getSkuId());
            } else {
                viewModel.addToCompare(getContext(), subcateId, csgProductInfo.getSkuId());
            }
            EventBus.getDefault().post(model);
            //选择对比商品结束页面
            EventBus.getDefault().post(new ProductCompareFinsh());
        }
    }

    /**
     * Reopens a row through openProductDetail using the event's parent position; exceptions are
     * swallowed without logging.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ItemLableView(LableViewItem lableViewItem) {
        try {
            openProductDetail(lableViewItem.getParentPosition());
        } catch (Exception e) {
        }
    }

    /**
     * Declared with priority 5 in EventBus, and finishes the hosting activity when
     * ProductCompareFinsh arrives, including the one posted by openProductDetail.
     */
    @Subscribe(priority = 5, threadMode = ThreadMode.MAIN)
    public void finshActivity(ProductCompareFinsh compareFinsh) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showError() {
        // Errors on later pages leave the list as it is, with no error status, and step pageIndex
        // back so the failed page is asked for again.
        if (pageIndex == 1) {
            showStatus(true, DataStatusView.Status.ERROR);
        } else {
            pageIndex--;
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading share statusView with the error and empty statuses, so the
        // last call decides what the user sees.
        showStatus(true, DataStatusView.Status.LOADING);
    }

    @Override
    public void hideLoading() {
        showStatus(false, DataStatusView.Status.LOADING);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadListData(ProductLoadMore extList) {
        // Replaces the filter fields with the event's values, clears any keyword and restarts at
        // page 1; subcateId is kept.
        this.manuId = extList.getManuId();
        this.paramVal = extList.getParamVal();
        this.orderValues = extList.getOrderValues();
        this.price = extList.getPrice();
        this.stop = extList.getStop();
        keyword = null;
        pageIndex = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeyWord(ProductCompareListSearch productListSearch) {
        // A keyword search clears manuId and paramVal and resets the sort to "1", but keeps price
        // and stop from earlier filters.
        manuId = null;
        this.paramVal = null;
        this.orderValues = "1";
        pageIndex = 1;
        keyword = productListSearch.getKeyword();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the EventBus registration made in onCreateView is removed
        // before the view is torn down.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void sendLoadMoreStatistics() {
        // Reports a load-more event carrying startTime and the scrollPage value last computed in
        // onScrolled.
        ZolEventReporter.sendFromEvent(
                PkEvents.listFromEvent("load_more")
                        .setAction("click")
                        .setPageFunction("pagefunction")
                        .setStartTime(startTime)
                        .withPageNumber(scrollPage).build());
    }

    @Override
    public void onClick(View v) {
        // Only the back-to-top button is handled here; it posts TitleView(true) and jumps to the
        // first row, and taps on statusView fall through with no effect.
        if (v.getId() == R.id.top_view) {
            EventBus.getDefault().post(new TitleView(true));
            recyclerView.scrollToPosition(0);
        }
    }
}
