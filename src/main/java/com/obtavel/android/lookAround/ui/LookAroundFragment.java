/*
 * Shows a two-column staggered feed with a header, driven by LookAroundViewModel. initView builds
 * the layout manager, wraps the item adapter in the pull-refresh adapter and adds the header, then
 * wires the observers before the first DEFAULT load. The view model pushes results through
 * LiveData: a refreshState emission clears the adapter and each listData emission appends to it,
 * so a refresh relies on refreshState arriving before the new list. Scrolling to the bottom
 * requests UP pages and pull-down requests REFRESH, while the footer state also guards against
 * overlapping page loads. Item clicks open a detail route or only report the click, depending on
 * content type.
 */
package com.obtavel.android.lookAround.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.databinding.LookAroundFragmentBinding;
import com.obtavel.android.databinding.LookAroundHeadBinding;
import com.obtavel.android.lookAround.bean.LookAroundItem;
import com.obtavel.android.lookAround.vm.LookAroundHeaderView;
import com.obtavel.android.lookAround.vm.LookAroundViewModel;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.lookaround.adapter.LookAroundAdapter;
import com.obtavel.android.lookaround.adapter.SideSpacingDecoration;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.statistics.csg.ContentEventTracker;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

public class LookAroundFragment extends MVVMFragment<LookAroundViewModel, LookAroundFragmentBinding> {

    public static final String TAG = "LookAroundFragment";

    /**
     * Outer adapter handed to the RecyclerView; it wraps adapter and is where item clicks are
     * registered.
     */
    private LRecyclerViewAdapter recyclerAdapter;
    /**
     * Inner adapter that owns the feed items; item clicks index into its data list.
     */
    private LookAroundAdapter adapter;
    /**
     * Receives calendar lists from the view model for the header.
     */
    private LookAroundHeaderView headerView;
    /**
     * Checked in initView before the header is added; it starts false, so the header is added
     * there.
     */
    private boolean hasHeader = false;


    @Override
    protected LookAroundViewModel initFragViewModel() {
        return new LookAroundViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.look_around_fragment;
    }

    /**
     * Public so code outside the fragment can set the load-more footer; the loadStatus observer
     * also routes through here.
     */
    public void setFooterState(LoadingFooter.State state){
        LoadingFooterHelper.setFooterState(binding.recyclerView, state);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered manager from moving items between columns to close
        // gaps, so items keep their column as pages are appended.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Lets items draw into the list's padding instead of being clipped at its edges.
        binding.recyclerView.setClipToPadding(false);
        SideSpacingDecoration decoration = new SideSpacingDecoration();
        binding.recyclerView.addItemDecoration(decoration);
        // The cast assumes the host activity is an AppCompatActivity; any other host throws
        // ClassCastException here.
        adapter = new LookAroundAdapter((AppCompatActivity) getActivity());
        recyclerAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        binding.recyclerView.setAdapter(recyclerAdapter);
        LookAroundHeadBinding headerBinding = LookAroundHeadBinding.inflate(getLayoutInflater());
        // Kept in a field so the calendarData observer can update it later.
        headerView = new LookAroundHeaderView(getLayoutInflater(), headerBinding);
        if (!hasHeader) {
            AdapterPositionHelper.addHeader(binding.recyclerView, headerBinding.getRoot());
        }

        // Observers are wired before the first load so they see every emission of it; a LiveData
        // observed later would only hand over its latest value.
        observeViewModel();
        loadData(RefreshType.DEFAULT);
    }

    private void observeViewModel() {
        // 1. 刷新状态观察
        viewModel.refreshComplete.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Ends the pull-down refresh indicator.
                binding.recyclerView.refreshComplete();
            }
        });

        // 2. 加载更多状态观察
        viewModel.loadStatus.observe(this, new Observer<LoadingFooter.State>() {
            @Override
            public void onChanged(LoadingFooter.State state) {
                setFooterState(state);
            }
        });
        viewModel.calendarData.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List calendarList) {
                headerView.showCalendars(calendarList);
            }
        });

        viewModel.dataStatuses.observe(this, new Observer<DataStatusView.Status>() {
            @Override
            public void onChanged(DataStatusView.Status status) {
                binding.dataStatusView.setStatus(status);
            }
        });
        viewModel.dataStatusVisible.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer visible) {
                binding.dataStatusView.setVisibility(visible);
            }
        });
        viewModel.refreshState.observe(this, new Observer<RefreshType>() {
            @Override
            public void onChanged(RefreshType refreshType) {
                // Any refreshState value, whatever its type, empties the adapter; the listData
                // emission that follows then refills it from scratch.
                adapter.clearData();
            }
        });

        viewModel.listData.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                // Pages are appended, never replaced; a refresh depends on the refreshState clear
                // above.
                adapter.appendData(list);
            }
        });
        binding.recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onBottom() {
                // TheEnd means no more pages and Loading means a page is in flight; either drops
                // the event. Example: two quick onBottom calls, the first sets Loading and the
                // second returns here.
                LoadingFooter.State state = LoadingFooterHelper.getLoadingState(binding.recyclerView);
                if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading)
                    return;
                // The footer switches to Loading before the request so later onBottom calls hit
                // the guard above.
                viewModel.loadStatus.setValue(LoadingFooter.State.Loading);
                loadData(RefreshType.UP);
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onRefresh() {
                loadData(RefreshType.REFRESH);
            }
        });
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards a position past the end of the adapter data, for example a click arriving
                // after a refresh cleared the list.
                if (adapter.getData() == null || adapter.getData().size() <= position)
                    return;
                LookAroundItem item = (LookAroundItem) adapter.getData().get(position);
                if (item == null) return;
                // Clicks inside the throttle interval are ignored entirely, including the report.
                if (ClickThrottle.isIntervalElapsed()) {
                    // Content type 1 only records the click with the raw content id; every other
                    // type opens the picture detail list route, passing the id as a string inside
                    // a bundle named "bundle", then records the click.
                    if (item.getContentType() != 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("contentId", String.valueOf(item.getContentId()));
                        ARouter.getInstance().build("/look/around/picture/detail/list").withBundle("bundle", bundle).navigation();
                        ContentEventTracker.reportContentClick(openTime, String.valueOf(item.getContentId()));
                    } else {
                        ContentEventTracker.reportContentClick(openTime, item.getContentId());
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Single entry point for every load, forwarding the refresh type to the view model.
     */
    private void loadData(RefreshType refresh) {
        viewModel.loadData(refresh);
    }


}
