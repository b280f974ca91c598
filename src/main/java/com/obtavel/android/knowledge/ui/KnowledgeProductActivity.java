/*
 * Shows the articles of one column within a product line as a paged list, under a horizontal strip
 * of columns to switch between. The column and product line ids arrive as intent extras read in
 * initView. initListener then sets the layout and list adapter, initData installs the listeners,
 * and loadData3 sends the first request. Every request goes through requestData to the presenter's
 * loadKnowledge, and results come back in showKnowledge or showNetError, which merge pages into
 * dataList, track currentPage and set the list footer. The column strip is filled from the first
 * page that carries columns and selects the intent's column through pendingColumnId.
 */
package com.obtavel.android.knowledge.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.knowledge.adapter.KnowledgePHorizontalAdapter;
import com.obtavel.android.knowledge.adapter.KnowledgeProductAdapter;
import com.obtavel.android.knowledge.bean.ColumnInfo;
import com.obtavel.android.knowledge.bean.ColumnPage;
import com.obtavel.android.knowledge.contract.KnowledgeContract;
import com.obtavel.android.knowledge.mvpframe.KnowledgeBaseActivity;
import com.obtavel.android.knowledge.mvpframe.KnowledgeListModel;
import com.obtavel.android.knowledge.presenter.KnowledgePresenterImpl;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.statistics.knowledge.KnowledgeAnswerTracker;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料列表页
 */
public class KnowledgeProductActivity extends KnowledgeBaseActivity<KnowledgePresenterImpl, KnowledgeListModel> implements KnowledgeContract.KnowledgeView, View.OnClickListener {
    private static final String TAG = "KnowledgeProductActivity";
    private String proLineId;
    private AutoCenterHorizontalScrollView horizontalScrollView;
    private LRecyclerView recyclerView;
    private KnowledgeProductAdapter adapter;
    private String columnId;
    /**
     * Holds the intent's column id until the column strip is first filled, so the strip can select
     * that column; renderColumns then clears it.
     */
    private String pendingColumnId;
    private final int firstPage = 1;
    /**
     * Last page merged into dataList, and load-more requests ask for the page after it. It only
     * changes in showKnowledge, so a failed load-more asks for the same page again.
     */
    private int currentPage = 1;
    List<NewsItem> dataList = new ArrayList<>();
    private TextView titleView;
    private static final String EXTRA_PRO_LINE_ID = "knowledge_proLine_id";
    private static final String EXTRA_COLUMN_ID = "knowledge_column_id";
    private KnowledgePHorizontalAdapter horizontalAdapter;
    /**
     * Copy of the columns shown in the strip; the strip's select listener looks up the chosen
     * column in it by index.
     */
    private List<ColumnInfo> columnList = new ArrayList<>();
    private KnowledgeAnswerTracker statistics;

    /**
     * The count comes from the LRecyclerViewAdapter wrapper installed in initListener; with no
     * items there is nothing to scroll to.
     */
    private void scrollToTop() {
        if (recyclerView != null && recyclerView.getAdapter().getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Null or empty column lists are ignored, leaving any existing strip in place.
     */
    private void renderColumns(List<ColumnInfo> columns) {
        if (columns == null || columns.isEmpty()) {
            return;
        }
        if (horizontalAdapter == null) {
            horizontalAdapter = new KnowledgePHorizontalAdapter(this);
        }
        columnList.clear();
        columnList.addAll(columns);
        horizontalAdapter.setItems(columnList);
        horizontalScrollView.setAdapter(horizontalAdapter);

        // Looks up the intent's column among the new ones; with columns A, B and C and a pending
        // id of B, index 1 is selected. The pending id is cleared whether or not it was found, so
        // later renders never reselect it.
        if (!TextUtils.isEmpty(pendingColumnId)) {
            int index = -1;
            for (int i = 0; i < columns.size(); i++) {
                ColumnInfo column = columns.get(i);
                if (pendingColumnId.equals(column.getColumnId())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                horizontalScrollView.setSelectChange(index);
            }
            pendingColumnId = null;
        }
    }

    /**
     * 取消所有事件监听，event bus 解注册
     */
    private void releaseListeners() {
        // Runs from onDestroy before super.onDestroy, while the fields still hold the views.
        recyclerView.setLScrollListener(null);
        recyclerView.addOnScrollListener(null);
        horizontalScrollView.setOnSelectChangeListener(null);
        for (int i = 0; i < horizontalScrollView.getChildCount(); i++) {
            horizontalScrollView.getChildAt(i).setOnClickListener(null);
        }
        // The isRegistered check limits unregister to an activity that is actually subscribed.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any non-empty page counts as having more. A page of 3 items still shows the normal footer,
     * and the end only shows after a page comes back empty.
     */
    private boolean hasMore(int size) {
        if (size < 1) {
            return false;
        }
        return true;
    }

    //请求数据
    private void requestData(RefreshType type, String proLineId) {
        if (type == null) {
            return;
        }
        if (!hasPresenter()) {
            return;
        }
        int page;
        if (type == RefreshType.REFRESH) {
            page = firstPage;
        } else {
            page = currentPage + 1;
        }
        if (page == firstPage) {
            if (dataList == null) {
                onRequestStart();
            }
        }
        presenter.loadKnowledge(proLineId, columnId, page, type);
    }

    private void updateFooter(int size) {
        if (hasMore(size)) {
            LoadingFooterHelper.updateFooterState(this, recyclerView, LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.updateFooterState(this, recyclerView, LoadingFooter.State.TheEnd);
        }
    }

    /**
     * Both extras are read back in initView, which finishes the activity when either is empty.
     */
    public static void start(Context context, String columnId, String proLineId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, KnowledgeProductActivity.class);
        intent.putExtra(EXTRA_PRO_LINE_ID, proLineId);
        intent.putExtra(EXTRA_COLUMN_ID, columnId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        releaseListeners();
        super.onDestroy();
    }

    /**
     * Runs last in KnowledgeBaseActivity.onCreate, after the views, adapter and listeners exist.
     */
    @Override
    public void loadData3() {
        requestData(RefreshType.REFRESH, proLineId);
    }

    @Override
    public void initData() {
        horizontalScrollView.setOnSelectChangeListener(new AutoCenterHorizontalScrollView.SelectChangeListener() {
            @Override
            public void onUnselected(int index) {
                // The column change is handled in onUnselected, and onSelected does nothing. The
                // index is looked up in columnList, the copy made by renderColumns, and the new
                // columnId must be set before requestData reads it.
                ColumnInfo column = columnList.get(index);
                columnId = column.getColumnId();
                requestData(RefreshType.REFRESH, proLineId);//刷新
                scrollToTop();
                statistics.reportTabChange(columnId, opemTime);
            }

            @Override
            public void onSelected(int index) {

            }
        });
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the status view retries only while it shows the error state, not while
                // it is loading.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    requestData(RefreshType.REFRESH, proLineId);
                }

            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onBottom() {
                // A bottom reached while the footer already shows Loading is ignored. Past this
                // check the state is not Loading, so toggleFooterLoading always switches it to
                // Loading here.
                if (LoadingFooterHelper.getLoadingState(recyclerView) == LoadingFooter.State.Loading) {
                    return;
                }
                toggleFooterLoading();
                requestData(RefreshType.UP, proLineId);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollDown() {

            }

            // Pull-to-refresh reloads page 1 of the current column.
            @Override
            public void onRefresh() {
                requestData(RefreshType.REFRESH, proLineId);
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
        adapter.setOnProductClickListener(new KnowledgeProductAdapter.OnProductClickListener() {
            @Override
            public void onProductClick(NewsItem product) {
                // getAuthor holds the item's "id" value, which KnowledgeListModel copies into the
                // author field.
                statistics.reportContentItem(opemTime, product.getAuthor());
                NewsNavigator.openArticle(KnowledgeProductActivity.this, product);
            }

        });
    }

    @Override
    public void initListener() {
        // setContentView must come first so the findViewById calls resolve. statusView is assigned
        // here so the base class's request callbacks have a view to update.
        setContentView(R.layout.konwlegde_product_list_layout);
        horizontalScrollView = findViewById(R.id.horizontal_container);
        recyclerView = findViewById(R.id.recyleView);
        statusView = findViewById(R.id.data_status);
        titleView = findViewById(R.id.tv_title);
        titleView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The product adapter is created once and wrapped in LRecyclerViewAdapter, which is what
        // the recycler view actually holds.
        if (adapter == null) {
            adapter = new KnowledgeProductAdapter(this);
        }
        LRecyclerViewAdapter adapter1 = new LRecyclerViewAdapter(this, adapter);
        recyclerView.setAdapter(adapter1);
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    public void initView() {
        // The same extra seeds both the column to load and the column the strip should select once
        // it is filled.
        columnId = pendingColumnId = getIntent().getStringExtra(EXTRA_COLUMN_ID);
        proLineId = getIntent().getStringExtra(EXTRA_PRO_LINE_ID);

        // finish only schedules closing, so the later hooks in onCreate, including the first
        // request, still run after it.
        if (TextUtils.isEmpty(columnId) || TextUtils.isEmpty(proLineId)) {
            finish();
        }
        statistics = new KnowledgeAnswerTracker(proLineId);
    }


    @Override
    public void showKnowledge(ColumnPage page, RefreshType type) {
        // The page label, when present, is used as the title text.
        if (!TextUtils.isEmpty(page.getLabel())) {
            titleView.setText(page.getLabel());
        }
        if (horizontalAdapter == null || horizontalAdapter.getCount() == 0) {
            renderColumns(page.getColumns());
        }
        List<NewsItem> feed = page.getNewsList();
        if (type == RefreshType.REFRESH) {
            recyclerView.refreshComplete();
        }
        if (feed != null && !feed.isEmpty() && type != null) {
            if (type == RefreshType.REFRESH) {
                dataList.clear();
                dataList.addAll(feed);
                currentPage = 1;
            } else {
                dataList.addAll(feed);
                currentPage++;
                updateFooter(feed.size());//加载更多
            }
            if (adapter != null) {
                adapter.setData(dataList);
            }
        } else {
            // On an empty reply the list is cleared on REFRESH or while on page 1; later pages keep
            // what is shown. The footer shows the end either way.
            if (type == RefreshType.REFRESH || currentPage == 1) {//当前页是第1页，无数据时清空列表
                dataList.clear();
                currentPage = 1;
                if (adapter != null) {
                    adapter.setData(dataList);
                }
            }
            updateFooter(0);

        }


    }

    @Override
    public void showNetError(String msg) {
        recyclerView.refreshComplete();
        LoadingFooterHelper.updateFooterState(this, recyclerView, LoadingFooter.State.NetWorkError);//加载出错
    }

    /**
     * Switches Loading to Normal, and any other state, including TheEnd and NetWorkError, to
     * Loading.
     */
    private void toggleFooterLoading() {
        LoadingFooter.State footerState = LoadingFooterHelper.getLoadingState(recyclerView);
        if (footerState != LoadingFooter.State.Loading) {
            //加载中
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        } else {
            //普通模式
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
        }
    }


}
