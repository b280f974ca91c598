/*
 * Shows the product tab of a search: pages of product results for the keyword in the arguments are
 * fetched through SearchProductPresenter and appended to a RecyclerView whose header shows the
 * total count. The view tree is built once in onCreate and returned by onCreateView, and the first
 * request waits until onFirstVisible. The field page is the shared cursor: onBottom raises it,
 * onLoadFailed lowers it after a failed later page, and the callbacks branch on whether it is 1. A
 * DataStatusView covers the list for loading, error and empty states of the first page, while
 * later pages report through the loading footer.
 */
package com.obtavel.android.search.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.search.adapter.SearchHotProductAdapter;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.search.model.SearchProduct;
import com.obtavel.android.search.presenter.impl.SearchProductPresenter;
import com.obtavel.android.search.view.SearchProductView;
import com.obtavel.android.statistics.search.SearchTracker;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SearchProductFragment extends LazyLoadFragment implements View.OnClickListener, SearchProductView {
    private LinearLayout titleLayout;
    /**
     * Holds every item received across pages. It is created on the first non-empty page and handed
     * whole to the adapter after each append.
     */
    private ArrayList<ProductPlain> productList;
    private SearchHotProductAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private SearchProductPresenter presenter;
    /**
     * The 1-based page last requested. It is kept equal to the page in flight so that a failure
     * can step it back.
     */
    private int page = 1;
    private String keyword;
    private TextView numberText;
    /**
     * Delay before new items are shown. It is 400 ms only when the first page also opens a
     * subcategory screen, and 0 otherwise.
     */
    private long delayMillis = 0;
    private String requestUrl;
    private DataStatusView dataStatusView;
    private LRecyclerView recyclerView;
    private View rootView;

    /**
     * Sets the state first, then makes the view visible if it was gone. An already visible view
     * only changes state.
     */
    private void showStatus(DataStatusView.Status status) {
        dataStatusView.setStatus(status);
        if (dataStatusView.getVisibility() == View.GONE) {
            dataStatusView.setVisibility(View.VISIBLE);
        }
    }

    private void hideStatus() {
        if (dataStatusView.getVisibility() == View.VISIBLE) {
            dataStatusView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs recyclerView and titleLayout already set, which is why initViews calls this after
     * finding and inflating them. The inner adapter is wrapped so the footer and the count header
     * can be added. Pull-to-refresh is off, so reaching the bottom is the only way to load more.
     */
    private void initRecyclerView() {
        adapter = new SearchHotProductAdapter(getActivity(), keyword);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        wrapperAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setPullRefreshEnabled(false);
        AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(getActivity()));
        AdapterPositionHelper.addHeader(recyclerView, titleLayout);
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onBottom() {
                // The page is advanced before the request so that callbacks see the page in
                // flight; onLoadFailed undoes this on failure.
                ++page;
                loadData(page);
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                try {
                    // The height is read on the first scroll event. If it is still 0, the division
                    // below throws and the empty catch leaves scrollPage as it was.
                    if (listHeight == 0) {
                        listHeight = recyclerView.getHeight();
                    }
                    // Number of list heights scrolled, counted from 1
                    int screenCount = distanceY / listHeight;
                    // For example, a list 800 px high scrolled 1700 px gives 1700 / 800 = 2, so
                    // scrollPage is 3.
                    scrollPage = 1 + screenCount;
                }catch(Exception e){
                }
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes productList directly. The size check makes a position past
                // the loaded items a no-op, and isAdded keeps navigation off a detached fragment.
                if (isAdded() && (productList != null) && (productList.size() > position)) {
                    ProductPlain data = productList.get(position);
                    if (data != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_extra_data", data);
                        bundle.putBoolean("intent_extra_data_ismore_product", false);
                        // The product goes to the detail route inside a Bundle stored under
                        // "bundle", with the more-product flag set to false.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
                    }
                    MobclickAgent.onEvent(getActivity(), "searchresult_click_chanpin", "searchresult_click_chanpin");
                    // Records the tapped product together with visibleTime and the scrollPage
                    // worked out in onScrolled.
                    SearchTracker.trackProductPosition("product",visibleTime,data,scrollPage);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.search_resource_view);
        // Each touch posts BooleanHolder(true) on the default EventBus. Returning false leaves the
        // event to the list, so scrolling and clicks still work.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post(new BooleanHolder(true));
                return false;
            }
        });
        dataStatusView = view.findViewById(R.id.data_status);
        dataStatusView.setVisibility(View.GONE);
        dataStatusView.setOnClickListener(this);
        // The header is inflated without a parent so it can be added as the list header.
        // numberText inside it later shows the result count.
        titleLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.search_title, null, false);
        numberText = titleLayout.findViewById(R.id.search_number);
        if (getArguments() != null) {
            keyword = getArguments().getString("keyWrod");
        }
        initRecyclerView();
        presenter = new SearchProductPresenter(this);
    }

    private void loadData(int page) {
        requestUrl = SearchUtils.getAppSearchUrl("1", keyword, page);
        // Only the first page covers the list with the loading state; later pages rely on the
        // footer.
        if (page == 1) {
            showStatus(DataStatusView.Status.LOADING);
        }
        presenter.loadMore(requestUrl);
    }

    public static SearchProductFragment newInstance(String keyword) {
        SearchProductFragment newsFragment = new SearchProductFragment();
        Bundle b = new Bundle();
        b.putString("keyWrod", keyword);
        newsFragment.setArguments(b);
        return newsFragment;
    }

    @Override
    protected void onFirstVisible() {
        // Nothing is requested until the tab is first shown.
        loadData(page);
    }

    @Override
    public void onLoadStart() {
        showStatus(DataStatusView.Status.LOADING);
    }

    @Override
    public void onLoadFinish() {
        hideStatus();
    }

    /**
     * For example, a failure on page 3 sets page back to 2, so the next onBottom asks for page 3
     * again. A first-page failure keeps page at 1 and shows the error state, which can be tapped
     * to retry.
     */
    @Override
    public void onLoadFailed() {
        if (page == 1) {
            showStatus(DataStatusView.Status.ERROR);
        } else {
            hideStatus();
            --page;
        }
        recyclerView.refreshComplete();
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_status:
                // Only the error state reacts to a tap, and it restarts from page 1.
                if (dataStatusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    page = 1;
                    loadData(page);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here, with no parent, so that initViews can wire everything
        // before the fragment is shown; onCreateView returns this same view.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.search_resource_fragment_layout, null, false);
        initViews(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy so that it stops delivering results to
        // this fragment.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showProduct(SearchProduct search) {
        // Each response resets the footer to loading. It is overridden below when the page turns
        // out empty, short or missing.
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        recyclerView.refreshComplete();
        if (search != null) {
            String productId = search.getSubcateId();
            // Only a first page whose subcategory id is non-empty and not the text "null" opens
            // ProductMainListActivity. A later page, or a missing id, keeps the delay at 0.
            if (TextUtils.isEmpty(productId) || productId.equals("null") || page != 1) {
                delayMillis = 0;
            } else {
                if (isAdded()) {
                    delayMillis = 400L;
                    Intent intent = new Intent(getActivity(), ProductMainListActivity.class);
                    intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, productId);
                    startActivity(intent);
                }
            }
            // A null item list is an error on the first page but the end of results on later
            // pages.
            if (search.getArrayList() == null) {
                if (page == 1) {
                    showStatus(DataStatusView.Status.ERROR);
                } else {
                    LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                }
            } else {
                if (search.getArrayList().size() == 0) {
                    if (page == 1) {
                        showStatus(DataStatusView.Status.NOCONTENT);
                    } else {
                        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                    }
                } else {
                    hideStatus();
                    if (adapter == null) {
                        adapter = new SearchHotProductAdapter(getActivity(), keyword);
                    }
                    if (productList == null) {
                        productList = new ArrayList<>();
                    }
                    // A page with fewer than 10 items, for example 7 on page 2, is taken as the
                    // last one.
                    if (search.getArrayList().size() < 10) {
                        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                    }
                    // new Handler() binds to the calling thread's looper. Even with a delay of 0,
                    // the append runs on a later pass of that looper rather than inline.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // page is read when the runnable runs, so the count title is written
                            // only while the first page is current.
                            if (page == 1) {
                                String title = String.format(MAppliction.getInstance().getResources().getString(R.string.search_product_more), SearchUtils.formatCompactCount(search.getAllNumber()));
                                numberText.setText(title);
                            }
                            productList.addAll(search.getArrayList());
                            adapter.setProductList(productList);
                        }
                    }, delayMillis);
                }
            }
        } else {
            // A null response shows the error view on the first page. On later pages only the
            // footer shows the network error, and page stays advanced.
            if (page == 1) {
                showStatus(DataStatusView.Status.ERROR);
            } else {
                LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
            }
        }
    }
}
