/*
 * Drives a two-column staggered hot-sale grid that sits under a header view. The constructor wires
 * up the list, the adapter and the presenter, then asks the presenter for the index. The presenter
 * calls back into showDescribe, showHotSaleType, showItems and showFooterState. These fill the
 * header, hand items to the grid adapter, and switch the loading and data-status observables bound
 * to the layout. Scroll offsets from scrollListener fade in a top bar once the list passes half of
 * maxScrollHeight, and onClick handles the back button and a retry after an error.
 */
package com.obtavel.android.hotSale.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.databinding.HotSaleMainTopViewBinding;
import com.obtavel.android.databinding.HotSaleMainViewBinding;
import com.obtavel.android.hotSale.adapter.HotSaleGroupAdapter;
import com.obtavel.android.hotSale.decoration.HotSaleItemDecoration;
import com.obtavel.android.hotSale.presenter.HotSaleIndexPresenter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

public class HotSaleGridViewModel extends BaseSubfragmentViewModel implements HotSaleIndexPresenter.HotSaleIndexView {
    private LRecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;
    public HotSaleGroupAdapter gridAdapter;
    public LRecyclerViewAdapter recyclerAdapter;
    public ObservableBoolean loading;
    public ObservableField<DataStatusView.Status> dataStatus;
    private Context context;
    private HotSaleMainViewBinding layoutBinding;
    private HotSaleMainTopViewBinding headerBinding;
    private boolean hasLoaded;
    /**
     * Static, so the value from the most recently built instance is shared by all instances;
     * initViews hands it to the grid adapter.
     */
    public static long startTime = 0;
    private HotSaleIndexPresenter presenter;

    public HotSaleGridViewModel(Context context, HotSaleMainViewBinding t, HotSaleMainTopViewBinding headerBinding) {
        this.context = context;
        this.recyclerView = t.listView;
        this.headerBinding = headerBinding;
        this.layoutBinding = t;

        startTime = System.currentTimeMillis();

        // initViews must run first because it creates the presenter that loadData uses.
        initViews();
        loadData();
    }

    private void initViews() {
        HotSaleItemDecoration itemDecoration = new HotSaleItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setPullRefreshEnabled(false);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the staggered layout from moving items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setClipToPadding(false);
        gridAdapter = new HotSaleGroupAdapter(startTime);
        recyclerAdapter = new LRecyclerViewAdapter(recyclerView.getContext(), gridAdapter);
        // The status starts as LOADING; showFooterState later moves it to ERROR or NOCONTENT.
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(false);

        presenter = new HotSaleIndexPresenter(this);
        // The presenter gets this object as its view, so its results come back through the
        // callbacks below.
        attachPresenter(presenter);
        loading.set(true);
    }

    private void loadData() {
        presenter.loadIndex();
    }

    @Override
    public void showDescribe(String content) {
        // Each presenter callback clears loading, so whichever result arrives first sets it to
        // false.
        loading.set(false);

        headerBinding.titleText.setText(content);
    }

    @Override
    public void showItems(List items) {
        loading.set(false);

        // The header binding's root is added through addHeader only once. hasLoaded stops later
        // calls from adding it again.
        if (!hasLoaded) {
            AdapterPositionHelper.addHeader(recyclerView, headerBinding.getRoot());
            hasLoaded = true;
        }

        // Null or empty results leave the adapter and footer untouched; the empty case is handled
        // in showFooterState.
        if (items != null && items.size() > 0) {
            gridAdapter.setData(items);
            // All items arrive in one batch, so the footer goes straight to TheEnd.
            setFooterState(LoadingFooter.State.TheEnd);
        }
    }

    private void applyAlpha(int alpha) {
        // mutate() gives this view its own drawable state, so the alpha change does not spread to
        // other views sharing the same background drawable.
        layoutBinding.rootLayout.getBackground().mutate().setAlpha(alpha);
        layoutBinding.titleText.setAlpha(alpha);
    }

    /**
     * -1 is outside the 0..255 alpha range, so the first updateAlpha call always applies.
     */
    private int lastAlpha = -1;
    private void updateAlpha(int alpha) {
        // Skips repeated work while scrolling when the clamped alpha has not changed; for example,
        // every offset past the clamp point yields 255.
        if (lastAlpha == alpha) {
            return;
        }
        applyAlpha(alpha);
        lastAlpha = alpha;
    }

    private int maxScrollHeight = 392;
    /**
     * Integer division: 392 / 2 = 196.
     */
    private int scrollThreshold = maxScrollHeight / 2;

    /**
     * scrollY is the value the scroll listener receives as distanceY, treated here as the offset
     * from the top.
     */
    private void onScrolledTo(int scrollY) {
        if (scrollY >= scrollThreshold) {
            layoutBinding.rootLayout.setVisibility(View.VISIBLE);
            // The fade starts at 15 at the threshold and rises by one per pixel; with a threshold
            // of 196, scrollY 300 gives 119, and scrollY 436 or more gives 255.
            int alpha =  scrollY - scrollThreshold + 15;
            updateAlpha(alpha >= 255 ? 255 : alpha);
        } else {
            // Below the threshold the bar only goes transparent; its visibility stays as last set.
            updateAlpha(0);
        }
    }

    public void onClick(View v) {
        // back button
        if (v.getId() == R.id.back) {
            ((Activity) v.getContext()).finish();
        } else if (v.getId() == R.id.data_status) {
            // A retry happens only from the error state, so taps while the status is loading or
            // empty do nothing.
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadData();
            }
        }
    }

    @Override
    public void showHotSaleType(String title) {
        loading.set(false);
        headerBinding.tagView.setText(title);
    }

    @Override
    public void showFooterState(LoadingFooter.State state) {
        recyclerView.refreshComplete();
        // The empty or error status is shown only while the adapter holds no data and no header
        // has been added; once showItems has run, hasLoaded is true and this branch is skipped.
        if ((gridAdapter.getData() == null || gridAdapter.getData().size() == 0) && !hasLoaded) {
            loading.set(true);
            // NetWorkError maps to ERROR, which enables the retry in onClick; any other footer
            // state maps to NOCONTENT.
            if (state == LoadingFooter.State.NetWorkError) {
                dataStatus.set(DataStatusView.Status.ERROR);
            } else {
                dataStatus.set(DataStatusView.Status.NOCONTENT);
            }
        }
    }

    private void setFooterState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onScrolled(int distanceX, int distanceY) {
            // Only vertical movement drives the top-bar fade.
            onScrolledTo(distanceY);
        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onRefresh() {

        }
    };

}
