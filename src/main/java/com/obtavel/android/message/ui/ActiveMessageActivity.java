/*
 * Shows a paged list of activity notices in a pull-to-refresh LRecyclerView backed by
 * ActiveMessageViewModel. initView injects the route arguments, builds the adapters, subscribes to
 * the view model's LiveData and starts the first load. The observers append pages, clear the list
 * on refresh, and drive the status view and the loading footer. Pull-down, reaching the bottom and
 * tapping an error status each start a load with a matching LoadType. onResume and onPause time
 * each visible stretch and report it, with the source page, as a page-view duration.
 */
package com.obtavel.android.message.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.ActiveMessageBinding;
import com.obtavel.android.message.adapter.PublicMessageListAdapter;
import com.obtavel.android.message.bean.PublicMessage;
import com.obtavel.android.message.vm.ActiveMessageViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView.Status;
import com.obtavel.android.widget.HeaderView;

import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.common.LoadType;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;

import java.util.List;

@Route(path = "/active/notice")
public class ActiveMessageActivity extends MVVMActivity<ActiveMessageViewModel, ActiveMessageBinding> {
    private PublicMessageListAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Filled by ARouter.inject from the "bundle" extra; it may stay null.
     */
    @Autowired
    public Bundle arguments;
    /**
     * Sent with the duration event; Bundle.getString returns null when there is no sourcePage key,
     * so this can become null.
     */
    private String sourcePage = "";

    @Override
    protected int getLayoutId() {
        return R.layout.message_active_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must run before the null check so the fallback below sees the injected value.
        ARouter.getInstance().inject(this);
        if (arguments == null) {
            // Falls back to the plain intent extras when there is no "bundle" extra to inject.
            arguments = getIntent().getExtras();
        }
        if (arguments != null) {
            sourcePage = arguments.getString("sourcePage");
        }
        // Adapters are built before observers are attached, since the messageList and refreshMode
        // observers use adapter.
        setupRecyclerView();
        observable();
        initListener();
        viewModel.loadMessages(LoadType.DEFAULT);
        MAppliction.getInstance().addActivity(this);
    }

    /**
     * 设置适配器
     */
    private void setupRecyclerView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new PublicMessageListAdapter();
        // Item clicks are registered on this wrapper, not on the inner list adapter.
        wrapperAdapter = new LRecyclerViewAdapter(this, adapter);
        binding.recyclerView.setAdapter(wrapperAdapter);
        // Without an item animator, appends and clears redraw with no animation.
        binding.recyclerView.setItemAnimator(null);
    }

    /**
     * 设置监听
     */
    private void observable() {
        viewModel.messageList.observe(this, new Observer<List<PublicMessage>>() {
            @Override
            public void onChanged(List<PublicMessage> list) {
                // Pages pile up here; only the refreshMode observer empties the list.
                adapter.append(list);
            }
        });

        viewModel.refreshMode.observe(this, new Observer<LoadType>() {
            @Override
            public void onChanged(LoadType loadType) {
                // Any refreshMode value clears the list, whatever its LoadType.
                adapter.clear();
            }
        });

        viewModel.dataStatuses.observe(this, new Observer<Status>() {
            @Override
            public void onChanged(Status dataStatus) {
                binding.dataStatus.setStatus(dataStatus);
            }
        });

        viewModel.dataStatusVisible.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The Integer goes straight to setVisibility, so it must be View.VISIBLE,
                // INVISIBLE or GONE.
                binding.dataStatus.setVisibility(integer);
            }
        });
        viewModel.refreshComplete.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                binding.recyclerView.refreshComplete();
            }
        });

        viewModel.loadStatus.observe(this, new Observer<LoadingFooter.State>() {
            @Override
            public void onChanged(LoadingFooter.State state) {
                // The footer state is applied through the view model's helper rather than by the
                // activity.
                viewModel.setFooterViewState(binding.recyclerView, state);
            }
        });
    }

    /**
     * 界面监听
     */
    public void initListener() {

        binding.headerView.setOnClickListener(new HeaderView.ClickListener() {
            @Override
            public void onBackClick() {
                ActiveMessageActivity.this.finish();
            }

            @Override
            public void onFunctionClick() {

            }
        });

        binding.dataStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap starts a retry only after an error; in any other status it does nothing.
                if (viewModel.dataStatuses.getValue() == Status.ERROR) {
                    // Moving to LOADING before the request means further taps no longer see ERROR
                    // and cannot start a second load.
                    viewModel.dataStatuses.setValue(Status.LOADING);
                    viewModel.loadMessages(LoadType.DEFAULT);
                }
            }
        });
        binding.recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
                viewModel.loadMessages(LoadType.REFRESH);
            }

            @Override
            public void onBottom() {
                // Skips the bottom load while a page is loading or after the last page, so
                // reaching the end again cannot queue a duplicate request.
                LoadingFooter.State state = LoadingFooterHelper.getLoadingState(binding.recyclerView);
                if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                    return;
                }
                viewModel.loadMessages(LoadType.UP);
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }
        });

        wrapperAdapter.setOnItemClickListener(new OnItemClickListener2() {

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // opemTime is set in onResume, so times is the length of this visible stretch in
        // milliseconds; for example, resumed at 10000 and paused at 13500 gives 3500.
        long times = System.currentTimeMillis() - opemTime;
        // Failures while reporting are swallowed so the analytics call cannot break pausing.
        try {
            MineEvents.reportMinePageView(this, MineEvents.buildPageDurationParams("活动提醒页", sourcePage, times));
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();

    }
}
