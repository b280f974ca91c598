/*
 * Shows the recommended channel as a two-column staggered grid with pull-to-refresh and load-more,
 * backed by a RecommendViewModelNew. initView sets up the grid and its wrapping adapter,
 * subscribes to the view model's live data, starts the first load and registers for EventBus
 * events. The scroll listener and the status view's click handler request further loads, and the
 * newsList observer either replaces or appends rows depending on the last load type. It also
 * measures time on screen: openTime is reset whenever the page becomes visible, and reportStayTime
 * sends the elapsed time when the page is hidden, paused or its tab is hidden.
 */
package com.obtavel.android.renew.news.ui.v750.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.data.holder.ReservedStub;
import com.obtavel.android.databinding.RecommendFragmentBinding;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.model.newbean.SelectedBean;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.SelectedAdapter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendViewModelNew;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.UpdateEvent;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.VisibilityModel;
import com.obtavel.android.analytics3.HomePageEvents;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐频道Fragment
 */

public class RecommendFragment extends MVVMFragment<RecommendViewModelNew, RecommendFragmentBinding> {

    private SelectedAdapter adapter;

    private LRecyclerView recyclerView;

    public LRecyclerViewAdapter wrapperAdapter;

    public ObservableBoolean footerVisible;

    /**
     * Mirrors the latest setUserVisibleHint value; refresh requests and stay-time reporting use it
     * to act only for the page the user is looking at.
     */
    public boolean isVisibleToUser;

    /**
     * Set from VisibilityModel events. It starts true, so a pause reports the stay time until an
     * event says the tab is hidden.
     */
    public boolean tabVisible=true;

    public ObservableField<DataStatusView.Status> dataStatuses;

    /**
     * Only onBottom and onRefresh start loads; the scroll-direction callbacks are left empty.
     */
    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        //RecyclerView控件滚动到底部事件
        @Override
        public void onBottom() {
            // A bottom event does nothing while a load is running or after the list has reached
            // its end, which stops repeated scroll events from sending duplicate requests.
            // Otherwise the footer switches to Loading at once, before the request starts.
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
            if (state != LoadingFooter.State.TheEnd && state != LoadingFooter.State.Loading) {
                viewModel.setFooterViewState(binding.recyclerView, LoadingFooter.State.Loading);
                viewModel.loadRecommend(RefreshType.UP);
            }
        }

        //RecyclerView控件向上滚动事件
        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrolled(int dx, int dy) {

        }

        //RecyclerView控件向下滚动事件
        @Override
        public void onScrollDown() {

        }

        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads with DEFAULT, so the newsList observer replaces the whole
            // list instead of appending.
            viewModel.loadRecommend(RefreshType.DEFAULT);
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }
    };

    @Override
    protected RecommendViewModelNew initFragViewModel() {
        return new RecommendViewModelNew();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = binding.recyclerView;
        adapter = new SelectedAdapter(getChildFragmentManager());
        StaggeredGridLayoutManager mStaggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        recyclerView.setClipToPadding(false);
        wrapperAdapter = new LRecyclerViewAdapter(recyclerView.getContext(), adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLScrollListener(scrollListener);
        // bindViewModel has to run after wrapperAdapter is created and set, because it installs
        // the span lookup on that adapter.
        bindViewModel();
        viewModel.loadRecommend(RefreshType.DEFAULT);
        EventBus.getDefault().register(this);
    }

    private void bindViewModel() {
        // The grid has two columns. Rows whose type is 0 or 1 take both spans and fill the width,
        // and any other type takes one. For example, types 0, 2, 2, 1 give one full-width row,
        // then two items side by side, then another full-width row.
        wrapperAdapter.setSpanSizeLookup(new LRecyclerViewAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getData().get(position).getType();
                if (type == 0 || type == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        viewModel.newsList.observe(this, new Observer<List<SelectedBean>>() {
            @Override
            public void onChanged(List<SelectedBean> data) {
                // refreshComplete ends the pull-to-refresh indicator for every result, whatever
                // load produced it. lastLoadType decides how the rows merge: UP, set by the
                // load-more path, appends the page, while DEFAULT or any other value, including
                // null, replaces the list.
                recyclerView.refreshComplete();
                RefreshType refreshType = viewModel.lastLoadType.getValue();
                    if (refreshType == RefreshType.UP) {
                        adapter.appendData(data);
                    } else {
                        adapter.setData(data);
                    }
            }
        });

        viewModel.dataStatusVisible.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any value other than GONE, including INVISIBLE, makes the status view visible.
                binding.statusView.setVisibility(integer == View.GONE ? View.GONE : View.VISIBLE);
            }
        });

        viewModel.loadStatus.observe(this, new Observer<LoadingFooter.State>() {
            @Override
            public void onChanged(LoadingFooter.State newState) {
                viewModel.setFooterViewState(binding.recyclerView, newState);
            }
        });

        binding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap on the error state retries. It switches to LOADING first, so the view
                // shows progress while the DEFAULT reload runs; taps in any other state do
                // nothing.
                if (viewModel.dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                    viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                    viewModel.loadRecommend(RefreshType.DEFAULT);
                }
            }
        });

        viewModel.newestNumber.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The count is posted only while this page is the visible one, so counts from a
                // page the user isn't viewing are not sent.
                if (getUserVisibleHint()) {
                    UpdateEvent.postUpdateCount(integer);
                }
            }
        });

    }

    /**
     * A ReservedStub event scrolls to the top and starts a pull-to-refresh, but only on the page
     * that is currently visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannal(ReservedStub stub) {
        if (isVisibleToUser){
            recyclerView.scrollToPosition(0);
            recyclerView.startRefresh();
        }
    }

    private void reportStayTime() {
        // Milliseconds since openTime was last reset, sent as a string. For example, a page opened
        // at 10000 and hidden at 13500 reports "3500".
        long duration = System.currentTimeMillis() - openTime;
        HomePageEvents.reportHomePageView(getContext(), "精选首页", "", "", "", +duration + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_fragment_new;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause counts as leaving only when both the page and its tab were visible. If either
        // was hidden, the stay was already reported at that moment.
        if (isVisibleToUser && tabVisible) {
            reportStayTime();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the timer, so time spent in the background is not counted.
        openTime = System.currentTimeMillis();
    }

    /**
     * Showing the tab restarts the timer and hiding it reports the stay, but both happen only for
     * the page that is visible within the tab.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void setTabVisible(VisibilityModel visibilityModel) {
        tabVisible = visibilityModel.getVisible();
        if (isVisibleToUser && tabVisible) {
            openTime = System.currentTimeMillis();
        } else if (!tabVisible && isVisibleToUser) {
            reportStayTime();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored first, so that later pause and tab events see the new state. Going hidden reports
        // the stay since the last reset without checking tabVisible.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            openTime = System.currentTimeMillis();
        } else {
            reportStayTime();
        }
    }


}
