/*
 * Shows a paged list of public try messages, opened through the "/message/public/try" route that
 * the message tab uses for chat id 5. It follows the same pattern as the system notice screen:
 * LiveData from the view model appends pages, clears on refresh, and drives the status view,
 * refresh spinner and loading footer, while user actions call `loadPublicTryList` with DEFAULT,
 * REFRESH or UP. Unlike that screen, tapping an item opens a detail route with the item's try id
 * and content path. `initView` sets up the list, then the listeners and observers, and starts the
 * first load.
 */
package com.obtavel.android.message.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.MessagePublicTryBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.message.adapter.PublicMessageListAdapter;
import com.obtavel.android.message.bean.PublicMessage;
import com.obtavel.android.message.vm.PublicTryMessageViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.HeaderView;

import java.util.List;

@Route(path = "/message/public/try")
public class PublicTryMessageActivity extends MVVMActivity<PublicTryMessageViewModel, MessagePublicTryBinding> {

    /**
     * Wraps `publicTryAdapter` with header and loading-footer support for `LRecyclerView`; item
     * clicks are registered on this wrapper, while the data is read back from `publicTryAdapter`.
     */
    private LRecyclerViewAdapter recyclerAdapter;
    private PublicMessageListAdapter publicTryAdapter;

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        publicTryAdapter = new PublicMessageListAdapter();
        recyclerAdapter = new LRecyclerViewAdapter(this, publicTryAdapter);
        binding.recyclerView.setAdapter(recyclerAdapter);
    }

    private void bindListeners() {
        // The header's back action closes the screen; its function button does nothing here.
        binding.header.setOnClickListener(new HeaderView.ClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onFunctionClick() {

            }
        });
        binding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry is taken only in the error state, moving to loading before the DEFAULT
                // reload.
                if (viewModel.dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                    viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                    viewModel.loadPublicTryList(RefreshType.DEFAULT);
                }
            }
        });

        binding.recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onRefresh() {
                viewModel.loadPublicTryList(RefreshType.REFRESH);
            }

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
                // Skips the next-page request while the footer shows the end of the data or a load
                // in progress, so scrolling at the bottom does not fire duplicate requests.
                LoadingFooter.State state = LoadingFooterHelper.getLoadingState(binding.recyclerView);
                if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                    return;
                }
                // UP requests the following page, which the messages observer appends.
                viewModel.loadPublicTryList(RefreshType.UP);
            }
        });
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // Guards against null data or a position past its end before the cast below.
                if (publicTryAdapter.getData() == null || publicTryAdapter.getData().size() <= position) {
                    return;
                }
                PublicMessage publicMessage = (PublicMessage) publicTryAdapter.getData().get(position);
                // The detail route receives one bundle under the key "bundle", holding the try id
                // as "ID" and the content path as "url".
                Bundle bundle = new Bundle();
                bundle.putString("ID", publicMessage.getTryId());
                bundle.putString("url", publicMessage.getContentPath());
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/try/detail").withBundle("bundle", bundle).navigation();
            }
        });

    }

    private void observable() {
        viewModel.messages.observe(this, new Observer<List<PublicMessage>>() {
            @Override
            public void onChanged(List<PublicMessage> publicMessages) {
                // New pages are appended to the existing rows.
                publicTryAdapter.append(publicMessages);
            }
        });

        viewModel.refreshState.observe(this, new Observer<RefreshType>() {
            @Override
            public void onChanged(RefreshType refreshType) {
                // A refresh signal of any type empties the list before the next page arrives.
                publicTryAdapter.clear();
            }
        });

        viewModel.dataStatuses.observe(this, new Observer<DataStatusView.Status>() {
            @Override
            public void onChanged(DataStatusView.Status status) {
                binding.statusView.setStatus(status);
            }
        });

        viewModel.dataStatusVisible.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer visible) {
                binding.statusView.setVisibility(visible);
            }
        });

        viewModel.refreshComplete.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Stops the pull-to-refresh animation when the view model reports completion.
                binding.recyclerView.refreshComplete();
            }
        });
        viewModel.loadStatus.observe(this, new Observer<LoadingFooter.State>() {
            @Override
            public void onChanged(LoadingFooter.State state) {
                // The footer is updated through the view model's helper, which `onBottom` later
                // reads back through `LoadingFooterHelper`.
                viewModel.setFooterViewState(binding.recyclerView, state);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();
        observable();
        bindListeners();
        // The first load starts only after the observers exist, so its results and status updates
        // reach the views.
        viewModel.loadPublicTryList(RefreshType.DEFAULT);
        // Lets the user close this screen with the swipe-back gesture set up by the application.
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_public_try_layout;
    }
}
