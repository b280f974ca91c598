/*
 * Shows public-try items in a two-column staggered list and opens an item's detail page when it is
 * tapped. It also reports how long the page stayed on screen. initView builds the list, attaches
 * the view-model observers and then asks for the first page. Reaching the bottom asks for the next
 * page, and each page the view model emits is appended to the adapter. The start time openTime is
 * reset when the page resumes or becomes visible. The time since then is reported when it pauses
 * or is hidden by the user hint or the tab event.
 */
package com.obtavel.android.publictry.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.analytics3.HomePageEvents;
import com.obtavel.android.databinding.PublicTryFragmentBinding;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.publictry.bean.PublicTryItem;
import com.obtavel.android.publictry.vm.PublicTryModel;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.VisibilityModel;
import com.obtavel.android.statistics.trial.TryTracker;
import com.obtavel.android.publictry.ui2.PublicTryAdapter;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicTryFragment extends MVVMFragment<PublicTryModel,PublicTryFragmentBinding> {
    /**
     * Holds the items themselves; click positions are looked up in its data.
     */
    public PublicTryAdapter listAdapter;
    /**
     * Wraps listAdapter so LRecyclerView can add its loading footer; it is the adapter actually
     * set on the view.
     */
    public LRecyclerViewAdapter adapter;
    /**
     * Last value passed to setUserVisibleHint; it is combined with tabVisible to decide when
     * timing starts and ends.
     */
    private boolean userVisible;

    @Override
    protected PublicTryModel initFragViewModel() {
        return new PublicTryModel();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The recycler must be built first: bindListeners calls adapter.setOnItemClickListener and
        // the listData observer uses listAdapter, both created here.
        initRecyclerView();
        bindListeners();
        // The first load runs after the observers exist, so its results and status reach the list
        // and footer.
        loadData(RefreshType.DEFAULT);

    }

    private void bindListeners() {
        viewModel.refreshComplete.observe(this, s -> binding.recyclerView.refreshComplete());
        viewModel.loadStatus.observe(this, state -> viewModel.setFooterViewState(binding.recyclerView, state));
        // A tap retries only from ERROR. Switching to LOADING first means further taps do nothing
        // until the load ends in ERROR again.
        binding.statusView.setOnClickListener(v -> {
            if (viewModel.dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                loadData(RefreshType.DEFAULT);
            }
        });

        viewModel.listData.observe(this, list -> {
            // Each emission is appended rather than replacing the list, so every loaded page adds
            // to what is shown.
            listAdapter.appendItems(list);
        });

        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions beyond the data, e.g. position 5 when 5 items are loaded.
                if (listAdapter.getData() == null || listAdapter.getData().size() <= position) {
                    return;
                }
                PublicTryItem item = (PublicTryItem) listAdapter.getData().get(position);
                if (binding.recyclerView.getContext() == null || item == null) {
                    return;
                }
                // The detail route reads the item through these three keys inside a bundle stored
                // under "bundle".
                Bundle bundle = new Bundle();
                bundle.putString("ID", item.getId());
                bundle.putString("url", item.getUrl());
                bundle.putString("sourcePage", "众测首页");
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/try/detail").withBundle("bundle", bundle).navigation();
                // The click is tracked with the current page start time.
                TryTracker.trackContentItemClick(openTime, item.getId());
            }
        });
    }


    private void initRecyclerView() {
        // Pull-to-refresh is off, which is why the listener's onRefresh does nothing.
        binding.recyclerView.setPullRefreshEnabled(false);
        // Two vertical columns. GAP_HANDLING_NONE keeps the layout manager from moving items
        // between columns to close gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setClipToPadding(false);
        binding.recyclerView.setLScrollListener(scrollListener);
        binding.recyclerView.setClipToPadding(false);
        listAdapter = new PublicTryAdapter();
        adapter = new LRecyclerViewAdapter(binding.recyclerView.getContext(), listAdapter);
        binding.recyclerView.setAdapter(adapter);
    }
    public void loadData(RefreshType type) {
        viewModel.loadData(type);
    }
    /**
     * Of these callbacks, only onBottom acts; the rest are left empty.
     */
    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onRefresh() {


        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }


        @Override
        public void onScrolled(int dx, int dy) {

        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onBottom() {
            // Loads more only when the footer is neither TheEnd nor Loading. Setting Loading
            // before the request makes repeat bottom hits during a pending load do nothing.
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(binding.recyclerView);
            if (state != LoadingFooter.State.TheEnd
                    && state != LoadingFooter.State.Loading) {
                viewModel.setFooterViewState(binding.recyclerView, (LoadingFooter.State.Loading));
                loadData(RefreshType.UP);
            }
            // Tracked on every bottom hit, including those that start no load.
            TryTracker.trackLoadMoreClick(openTime);
        }
    };



    @Override
    protected int getLayoutId() {
        return R.layout.public_try_fragment_layout;
    }


    /**
     * Starts true and is then driven by VisibilityModel events from the enclosing tabs.
     */
    public boolean tabVisible =true;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabVisible(VisibilityModel event) {
        tabVisible = event.getVisible();
        // Timing starts when the tab shows while the user hint is visible, and is reported when
        // the tab hides while the user hint is visible.
        if (userVisible && tabVisible) {
            openTime = System.currentTimeMillis();
        } else if (!tabVisible && userVisible) {
            reportStayTime();
        }
    }

    private void reportStayTime() {
        long nowTime = System.currentTimeMillis();
        // Milliseconds since openTime, sent as a string, e.g. openTime 1000 and now 61000 give
        // "60000".
        long dur = nowTime - openTime;
        HomePageEvents.reportHomePageView(getContext(), "众测首页",
                "", "", "", dur + "");

    }

    @Override
    public void onResume() {
        super.onResume();
        openTime = System.currentTimeMillis();

    }



    @Override
    public void onPause() {
        super.onPause();
        // Reports only if the page was actually showing, so a hidden tab does not add time on
        // pause.
        if (userVisible && tabVisible) {
            reportStayTime();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The hint can come before the view model and binding exist; userVisible is still recorded
        // for later checks.
        if (viewModel == null || binding == null) {
            return;
        }
        if (isVisibleToUser) {
            openTime = System.currentTimeMillis();
        } else {
            reportStayTime();
        }
    }
}
