/*
 * Shows a floating list of products tied to one video. start or startAt put the video id into an
 * Intent, and initData2 reads it, builds the views, attaches listeners and asks the presenter for
 * that video's products. The presenter answers through showProducts, which either closes the
 * screen when nothing came back or hands the list to the adapter and marks the footer as ended.
 * Item clicks are registered on the WrapperAdapter that wraps the product adapter, not on the
 * inner adapter.
 */
package com.obtavel.android.videoFloat;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.recycler.helper.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.WrapperAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.nettools.BaseFloatActivity;
import com.obtavel.android.videoFloat.adapter.ProductListAdapter;
import com.obtavel.android.videoFloat.contract.ProductListContract;
import com.obtavel.android.videoFloat.bean.ProductInfo;
import com.obtavel.android.videoFloat.model.ProductListModel;
import com.obtavel.android.videoFloat.presenter.ProductListPresenter;
import com.obtavel.android.videoFloat.view.FloatViewGroup;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FloatProductListActivity extends BaseFloatActivity<ProductListPresenter, ProductListModel> implements ProductListContract.View2 {
    private FloatViewGroup scrollParentView;
    RelativeLayout bottomView;
    private NewsRecyleView recyclerView;
    protected ProductListAdapter adapter;
    protected WrapperAdapter wrapperAdapter;
    private LinearLayoutManager layoutManager;

    private String videoId;

    private void initViews() {
        scrollParentView = findViewById(R.id.mScrollParentView);
        bottomView = findViewById(R.id.bootom_view);
        recyclerView = findViewById(R.id.mRecyclerView);
        // Links the FloatViewGroup to the list it scrolls with. bindListeners later sets a finish
        // callback on this same instance, so initViews has to run before it.
        scrollParentView.setChildView(recyclerView);

        adapter = new ProductListAdapter();

        wrapperAdapter = new WrapperAdapter(this, adapter);
        layoutManager = new FullyLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setPullRefreshEnabled(false);
        MAppliction.getInstance().addActivity(this);
        // Queued on the view's message queue, so the runnable runs after the current setup pass
        // instead of inline.
        bottomView.post(new ListLayoutRunnable(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.float_product_list_activity;
    }

    /**
     * Closes the screen when the Intent has no video id, whether the extra is missing or empty.
     */
    private void readVideoId() {
        videoId = getIntent().getStringExtra("videoId");
        if (TextUtils.isEmpty(videoId)) {
            finish();
        }
    }

    private void bindListeners() {
        findViewById(R.id.view_space).setOnClickListener(new ViewSpaceClickListener(this));
        findViewById(R.id.close_float).setOnClickListener(new CloseClickListener(this));
        scrollParentView.setFinishCallBack(new ListFinishCallback(this));
        wrapperAdapter.setOnItemClickListener(new ListItemClickListener(this));
        recyclerView.setLScrollListener(new ListScrollListener(this));
    }

    @Override
    protected void initData2() {
        // Order matters: initViews creates the views and wrapperAdapter that bindListeners
        // dereferences, and videoId must be read before the product request below.
        readVideoId();
        initViews();
        bindListeners();
        cancelActivityTransition();
        playEnterAnimation();

        // With no presenter, no request is made and the list stays empty.
        if (presenter != null) {
            ((ProductListPresenter) presenter).loadProductList(videoId);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Starts empty and is replaced by reference on each non-empty showProducts call.
     */
    public List<ProductInfo> products = new ArrayList<>();

    @Override
    public void showProducts(List<ProductInfo> items) {
        // A null or empty result closes the screen instead of showing an empty list. A non-empty
        // result replaces the adapter data and sets the footer to TheEnd, because no further pages
        // are requested here.
        if (items == null || items.size() == 0) {
            finish();
        } else {
            products = items;
            adapter.setData(products);
            setFooterState(LoadingFooter.State.TheEnd);
        }
    }

    /**
     * Does nothing when context is null or videoId is null or empty, so it never opens a screen
     * that readVideoId would close at once.
     */
    public static void start(Context context, String videoId) {
        if (context != null && !TextUtils.isEmpty(videoId)) {
            Intent intent = new Intent(context, FloatProductListActivity.class);
            intent.putExtra("videoId", videoId);
            // Stamps the current clock time; startAt lets the caller supply the open time instead.
            intent.putExtra("openTime", System.currentTimeMillis());
            context.startActivity(intent);
        }
    }

    public static void startAt(Context context, String videoId, long openTime) {
        if (context != null && !TextUtils.isEmpty(videoId)) {
            Intent intent = new Intent(context, FloatProductListActivity.class);
            intent.putExtra("videoId", videoId);
            intent.putExtra("openTime", openTime);
            context.startActivity(intent);
        }
    }

    @Override
    public void setFooterState(LoadingFooter.State state) {
        LoadingFooterHelper.setState(recyclerView, state);
    }

}
