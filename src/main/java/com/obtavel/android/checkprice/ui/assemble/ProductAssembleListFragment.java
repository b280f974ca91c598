/*
 * Lists products of one sub-category for assembling a configuration and pages them through
 * ProductFilterPresenter3, which calls back showFilterItems, showError and showFilterCount. Filter
 * fields start from the arguments newInstance stores; loadData builds the request URL from them
 * and pageNum, and EventBus events replace the filter and reload from page 1. Scrolling posts
 * TitleView events to hide or show the title bar, toggles a back-to-top button and an optional
 * high-ladder image, and drives a page indicator. Item clicks open the product detail page with
 * the edit state, using a 500 ms lock to ignore repeated taps, and most interactions report
 * analytics events.
 */
package com.obtavel.android.checkprice.ui.assemble;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.listener.FilterListView;
import com.obtavel.android.listener.ProductPlainView;
import com.obtavel.android.checkprice.presenter2.ProductFilterPresenter3;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.assemble.ProductAssembleMainAdapter;
import com.obtavel.android.checkprice.model.ProductAssembleModel;
import com.obtavel.android.checkprice.model.ProductCompareListSearch;
import com.obtavel.android.checkprice.model.ProductLoadMore;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.TitleView;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyListPageEvents;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.widget.CustomLinearLayoutManager;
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
import org.json.JSONObject;

/**
 * 描述：列表模式
 */
public class ProductAssembleListFragment extends Fragment implements
        View.OnClickListener, FilterListView, ProductPlainView {
    /**
     * Argument keys shared by newInstance and initArguments.
     */
    public static String SUBCATE_ID_KEY = "subcateId";
    public static String MANU_ID_KEY = "manuId";
    private LRecyclerView recyclerView;
    private DataStatusView dataStatusView;
    private ImageView topView;
    private ImageView highLadderView;
    private ProductAssembleMainAdapter assembleAdapter;
    private String subcateId;
    /**
     * Sort order sent with each request; a keyword search resets it to "1".
     */
    private String orderValues = "1";
    private String manuId;
    private String paramVal;
    private String price;
    private String keyword;
    /**
     * Page being requested; onBottom increments it, showError rolls it back after page 1, and any
     * new filter or search resets it to 1.
     */
    private int pageNum = 1;
    private int groupPosition;
    /**
     * Cached once from the list's height and used only to estimate currentPage.
     */
    private int listHeight;
    /**
     * Scroll-based page estimate reported as the page number in analytics events.
     */
    private int currentPage = 1;
    /**
     * Total from showFilterCount; it caps the page indicator.
     */
    private int totalPages = 1;
    private LRecyclerViewAdapter wrapperAdapter;
    private ProductFilterPresenter3 productPresenter;
    public boolean editConfig;
    public ArrayList<ProductPlain> editConfigList;
    /**
     * First visible position from the previous scroll event, used to detect upward movement.
     */
    private int lastFirstVisiblePosition;
    private RelativeLayout pageLayout;
    private TextView currentPageText, countPageText;
    private int pageCount = 1;
    /**
     * Requires one earlier downward scroll event before the title bar may be hidden.
     */
    private boolean scrolledFlag = false;
    /**
     * Set for 500 ms after a click so that repeated taps do nothing.
     */
    private boolean clickLocked = false;
    /**
     * Products accumulated across pages; click positions index into it.
     */
    List<ProductPlain> plainList = new ArrayList<>();

    /**
     * Becomes true once showFilterTitle supplies a URL; only then can the high-ladder image appear
     * near the top.
     */
    private boolean highLadderShown = false;
    /**
     * Reset in onCreateView and onResume, and sent as the start time of each analytics event.
     */
    private long startTime;

    /**
     * The presenter is created even without arguments; missing arguments leave every filter field
     * at its default.
     */
    private void initArguments() {
        productPresenter = new ProductFilterPresenter3(this);
        if (getArguments() != null) {
            subcateId = getArguments().getString(SUBCATE_ID_KEY);
            manuId = getArguments().getString(MANU_ID_KEY);
            paramVal = getArguments().getString("paramVal");
            groupPosition = getArguments().getInt("group_position");
            editConfig = getArguments().getBoolean("edit_config");
            editConfigList = getArguments().getParcelableArrayList("edit_config_list");
        }
    }

    private void initViews(View view) {
        recyclerView = (LRecyclerView) view.findViewById(R.id.recyclerview_view);
        //列表被触摸时发出通知
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch is still handled by the list and scrolling works
                // normally.
                EventBus.getDefault().post(new BooleanHolder(true));
                return false;
            }
        });
        dataStatusView = view.findViewById(R.id.data_status);
        topView = view.findViewById(R.id.top_view);
        pageLayout = view.findViewById(R.id.page_layout);
        currentPageText = view.findViewById(R.id.current_page);
        countPageText = view.findViewById(R.id.count_page);
        assembleAdapter = new ProductAssembleMainAdapter();
        // The adapter receives the edit state before it is wrapped, so the first bind already
        // reflects it.
        assembleAdapter.setEditMode(editConfig, editConfigList);
        assembleAdapter.setGroupPosition(groupPosition);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        wrapperAdapter = new LRecyclerViewAdapter(getActivity(), assembleAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setPullRefreshEnabled(false);
        // The loading footer is what showFilterItems switches between the Loading and TheEnd
        // states.
        AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(getActivity()));
        highLadderView = view.findViewById(R.id.high_ladder);
    }

    /**
     * The keyword is null except after a search, and price is set only by ProductLoadMore.
     */
    private void loadData() {
        productPresenter.setSorted(true);
        productPresenter.loadData(pageNum, ProductUrls.
                buildCuanjiUrl(subcateId, manuId, orderValues, price, pageNum, paramVal, keyword, true));
    }

    /**
     * The status is applied only when showing; hiding ignores the status argument.
     */
    public void showDataStatus(boolean isShow, DataStatusView.Status status) {
        if (isShow) {
            if (dataStatusView.getVisibility() == View.GONE) {
                dataStatusView.setVisibility(View.VISIBLE);
            }
            dataStatusView.setStatus(status);
        } else {
            if (dataStatusView.getVisibility() == View.VISIBLE) {
                dataStatusView.setVisibility(View.GONE);
            }
        }
    }

    private void setListeners() {
        dataStatusView.setOnClickListener(this);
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
                // pageNum is advanced before the request; showError undoes this if the request
                // fails.
                pageNum++;
                loadData();
                reportLoadMore();
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onScrolled(int distanceX, int scrolledY) {
                try {
                    // If the height is still 0, the integer division throws ArithmeticException,
                    // which the catch swallows, leaving currentPage unchanged.
                    if (listHeight == 0) {
                        listHeight = recyclerView.getHeight();
                    }
                    // For example, with a 1000 px list scrolled 2500 px, the estimate is
                    // 2500/1000+1 = 3.
                    currentPage = (scrolledY / listHeight) + 1;
                } catch (Exception e) {
                }
            }

            @Override
            public void onRefresh() {
                pageNum = 1;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // While dragging or settling, the indicator follows the last visible row; it
                    // hides when scrolling stops.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int last = llManager.findLastVisibleItemPosition();
                        updatePageText(last);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        pageLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = llManager.findFirstVisibleItemPosition();
                // Scrolling down hides the title only past the fourth row and after an earlier
                // downward event; scrolling up shows it again once the first visible row moves
                // back.
                if (dy > 0) {
                    if (firstVisibleItemPosition > 3 && scrolledFlag) {
                        //滑动到标题栏最低端开始隐藏
                        EventBus.getDefault().post(new TitleView(false));
                    }
                    scrolledFlag = true;
                } else {
                    if (firstVisibleItemPosition < lastFirstVisiblePosition) {
                        EventBus.getDefault().post(new TitleView(true));
                        scrolledFlag = false;
                    }
                }
                lastFirstVisiblePosition = firstVisibleItemPosition;
                // Past row 15 the back-to-top button replaces the high-ladder image; above that,
                // the image returns only if a URL was supplied.
                if (firstVisibleItemPosition >= 15) {
                    highLadderView.setVisibility(View.GONE);
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                    if (highLadderShown) {
                        highLadderView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int pos) {
                try {
                    // Within 500 ms of the previous accepted click, taps are ignored.
                    if (clickLocked) {
                        return;
                    }
                    // The timer clears the lock on success and also on error, so the lock cannot
                    // stick.
                    Flowable.timer(500L, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    clickLocked = false;
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    clickLocked = false;
                                }
                            });
                    clickLocked = true;
                    // Registers this fragment as the detail page's shared callback before
                    // navigating.
                    ProductDetailsActivity.setSharedCallback(ProductAssembleListFragment.this);
                    // The position indexes plainList directly; any exception from a bad index is
                    // swallowed by the outer catch.
                    ProductPlain plain = plainList.get(pos);
                    if (plain != null) {
                        if (isAdded()) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("intent_extra_data", plain);
                            bundle.putString("come_from", "assemble");
                            bundle.putBoolean("intent_extra_data_ismore_product", plain.isMoreProduct());
                            bundle.putInt("group_position", groupPosition);
                            bundle.putBoolean("edit_config", editConfig);
                            bundle.putParcelableArrayList("edit_config_list", editConfigList);
                            // Passes the same edit state this fragment received, so the detail
                            // page can add to the configuration being edited.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
                            MobclickAgent.onEvent(getActivity(), "chanpinku_list_detail", "monicuanji");
                            // The sub name is 1-based, so the first row reports pro_local_1.
                            ZOLFromEvent fromEvent = DiyListPageEvents.listFromEvent("pro")
                                    .setSubName("pro_local_" + (pos + 1))
                                    .setAction("click")
                                    .setType("navigate")
                                    .setStartTime(startTime)
                                    .setPageNum(currentPage)
                                    .build();

                            ZOLToEvent toEvent = ProductDetailTracker.detailToEvent();
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("from_subcate_id", subcateId);
                                obj.put("to_subcate_id", subcateId);
                                obj.put("from_pro_id", plain.getProID());
                                obj.put("to_pro_id", plain.getProID());
                            } catch (Exception e) {
                            }
                            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, obj);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onItemLongClick(View view, int pos) {
            }
        });
    }

    /**
     * Stores all inputs as arguments instead of constructor fields, so they can be restored when
     * the fragment is recreated.
     */
    public static ProductAssembleListFragment newInstance(String subcateId, String manuId, String paramVal, int groupPosition, boolean editConfig, ArrayList<ProductPlain> plainList) {
        ProductAssembleListFragment productAssembleListFragment = new ProductAssembleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SUBCATE_ID_KEY, subcateId);
        bundle.putString(MANU_ID_KEY, manuId);
        bundle.putString("paramVal", paramVal);
        bundle.putInt("group_position", groupPosition);
        bundle.putBoolean("edit_config", editConfig);
        bundle.putParcelableArrayList("edit_config_list", plainList);
        productAssembleListFragment.setArguments(bundle);
        return productAssembleListFragment;
    }

    @Override
    public void showFilterItems(ArrayList items) {
        // The footer is reset to Loading first and switched to TheEnd below if this page ends the
        // list.
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        recyclerView.refreshComplete();
        if (items != null) {
            // An empty first page shows the no-content view, while an empty later page marks the
            // end of the list.
            if (items.size() == 0) { //没有数据的情况
                if (pageNum == 1) {
                    showDataStatus(true, DataStatusView.Status.NOCONTENT);
                } else {
                    LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                }
            } else {
                // A first page scrolls to top and replaces the accumulated products; later pages
                // append.
                if (pageNum == 1) {
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                    plainList.clear();
                }
                plainList.addAll(items);
                // Fewer than 5 items is treated as the last page; for example, 3 items on page 2
                // are appended and the footer shows TheEnd.
                if (items.size() < 5 && recyclerView != null) {
                    LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                }
                if (plainList != null && assembleAdapter != null) {
                    assembleAdapter.setData(plainList);
                }
            }
        }
    }

    /**
     * Replaces the edit list and forces the adapter into edit mode, even if the fragment started
     * outside it.
     */
    @Override
    public void showPlainProducts(ArrayList<ProductPlain> plains) {
        if (assembleAdapter != null) {
            editConfigList = plains;
            assembleAdapter.setEditMode(true, plains);
            assembleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only reports whether a product was added or removed; the list itself is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void productAssemble(ProductAssembleModel model) {
        try {
            ZOLFromEvent fromEvent = DiyListPageEvents.listFromEvent(model.isAdd() ? "select_accessories_pro" : "unselect_accessories_pro")
                    .setAction("click")
                    .setType("pagefunction")
                    .setStartTime(startTime)
                    .setPageNum(currentPage)
                    .build();
            JSONObject obj = new JSONObject();
            try {
                obj.put("from_subcate_id", subcateId);
                obj.put("from_pro_id", model.getmProductPlain().getProID());
            } catch (Exception e) {
            }
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, obj);
        } catch (Exception e) {
        }

    }

    /**
     * Takes the whole filter from the event, clears any keyword and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadListData(ProductLoadMore loadMore) {
        manuId = loadMore.getManuId();
        paramVal = loadMore.getParamVal();
        orderValues = loadMore.getOrderValues();
        price = loadMore.getPrice();
        keyword = null;
        pageNum = 1;
        loadData();
    }

    /**
     * Clears manufacturer and parameter filters and restores the default order, but leaves price
     * as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeyWord(ProductCompareListSearch search) {
        manuId = null;
        paramVal = null;
        orderValues = "1";
        pageNum = 1;
        keyword = search.getKeyword();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returning to the top also restores the title bar hidden by downward scrolling.
            case R.id.top_view:
                //滑动到顶部恢复显示
                EventBus.getDefault().post(new TitleView(true));
                recyclerView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * This only arms the image and sets its click target; the image becomes visible through the
     * scroll listener.
     */
    @Override
    public void showFilterTitle(final String url) {
        highLadderShown = true;
        highLadderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "chanpinku_zhuangjiyingjian_xianka", "xiankatiantitu");
                MyWebActivity.launch(getActivity(), url);
                String type = "";
                String umengEvent = null;
                // Only sub-category ids "57", "28" and "6" produce a type; "57" sends no Umeng
                // event, and any other id sends neither event.
                if (!TextUtils.isEmpty(subcateId)) {
                    if (subcateId.equals("57")) {
                        type = "phone";
                    } else if (subcateId.equals("28")) {
                        type = "cpu";
                        umengEvent = "chanpinku_cputiantitu";
                    } else if (subcateId.equals("6")) {
                        type = "cpu";
                        umengEvent = "chanpinku_xiankatiantitu";
                    }
                    if (!TextUtils.isEmpty(type)) {
                        ZolEventReporter.sendFromToEvent(DiyListPageEvents.listFromEvent("highladder")
                                .setSubName(type)
                                .setStartTime(startTime)
                                .build(), PresetEvents.internalBrowserToEvent());
                    }
                    if (!TextUtils.isEmpty(umengEvent)) {
                        MobclickAgent.onEvent(getActivity(), umengEvent, "monicuanji_list");
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showDataStatus(true, DataStatusView.Status.LOADING);
    }

    @Override
    public void hideLoading() {
        showDataStatus(false, DataStatusView.Status.LOADING);
    }

    @Override
    public void showError() {
        // A failed first page shows the error view; a failed later page quietly rolls back pageNum
        // so the next bottom reach retries it.
        if (pageNum == 1) {
            showDataStatus(true, DataStatusView.Status.ERROR);
        } else {
            pageNum--;
        }
    }

    @Override
    public void showFilterCount(int count) {
        // The count is treated as a page total and caps the indicator in updatePageText.
        totalPages = count;
        countPageText.setText(count + "");
    }

    @Override
    public void refresh() {
        if (assembleAdapter != null) {
            assembleAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before views are built because the adapter needs the edit state;
        // listeners are set before the first load.
        View view = inflater.inflate(R.layout.product_main_list_fragment_view, container, false);
        initArguments();
        initViews(view);
        setListeners();
        loadData();
        EventBus.getDefault().register(this);
        startTime = System.currentTimeMillis();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter and unregisters from EventBus, pairing with the setup in
        // onCreateView.
        productPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    private void updatePageText(int lastVisiblePosition) {
        if (pageLayout.getVisibility() == View.GONE) {
            pageLayout.setVisibility(View.VISIBLE);
        }
        // Assumes 20 rows per page: a last visible row of 40 gives page 2, 45 gives 45/20+1 = 3,
        // and 0 gives 0; the result is capped at totalPages.
        if (lastVisiblePosition % 20 == 0) {
            pageCount = lastVisiblePosition / 20;
        } else {
            pageCount = (lastVisiblePosition / 20) + 1;
        }
        if (pageCount > totalPages) {
            pageCount = totalPages;
        }
        currentPageText.setText(pageCount + "");
    }

    /**
     * Reports the scroll-based page estimate, not the page number just requested.
     */
    private void reportLoadMore() {
        ZOLFromEvent fromEvent = DiyListPageEvents.listFromEvent("load_more")
                .setAction("slideup")
                .setType("pagefunction")
                .setStartTime(startTime)
                .setPageNum(currentPage)
                .build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }
}
