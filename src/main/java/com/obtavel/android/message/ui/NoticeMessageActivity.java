/*
 * Shows a paged list of system notices, opened through the "/message/system" route that the
 * message tab uses for chat id 4. The view model drives the screen through LiveData: new pages are
 * appended, a refresh signal clears the list, and the status view, pull-to-refresh spinner and
 * loading footer follow their own streams. User actions call `loadNoticeList` with a
 * `RefreshType`: DEFAULT for the first load and error retry, REFRESH for pull-down, and UP for the
 * next page at the bottom. `initView` builds the list, attaches observers and listeners, then
 * starts the first load.
 */
package com.obtavel.android.message.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.HeaderLayoutBinding;
import com.obtavel.android.databinding.MessageNoticeBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.message.adapter.PublicMessageAdapter;
import com.obtavel.android.message.bean.PublicMessage;
import com.obtavel.android.message.vm.NoticeMessageViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

@Route(path = "/message/system")
public class NoticeMessageActivity extends MVVMActivity<NoticeMessageViewModel, MessageNoticeBinding> {
    /**
     * Wraps `noticeAdapter` so the `LRecyclerView` can add its header and loading footer; item
     * clicks are registered on this wrapper.
     */
    private LRecyclerViewAdapter recyclerAdapter;
    private PublicMessageAdapter noticeAdapter;
    /**
     * Taken from the layout in `initRecyclerView`; `bindListeners` uses it, so that method must
     * run first.
     */
    private HeaderLayoutBinding headerBinding;

    private void initRecyclerView() {
        headerBinding = binding.headerBinding;
        headerBinding.subtitleText.setText("系统通知");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new PublicMessageAdapter();
        recyclerAdapter = new LRecyclerViewAdapter(this, noticeAdapter);
        binding.recyclerView.setAdapter(recyclerAdapter);
    }

    private void observable() {
        viewModel.messages.observe(this, new Observer<List<PublicMessage>>() {
            @Override
            public void onChanged(List<PublicMessage> publicMessages) {
                // Each emission is appended, so pages pile up until a refresh signal clears them.
                noticeAdapter.append(publicMessages);
            }
        });

        viewModel.refreshState.observe(this, new Observer<RefreshType>() {
            @Override
            public void onChanged(RefreshType refreshType) {
                // Clears the list whatever the refresh type, so the view model's next page starts
                // a fresh list.
                noticeAdapter.clear();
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
                // Ends the pull-to-refresh animation once the view model reports a finished load.
                binding.recyclerView.refreshComplete();
            }
        });
        viewModel.loadStatus.observe(this, new Observer<LoadingFooter.State>() {
            @Override
            public void onChanged(LoadingFooter.State state) {
                // Footer state changes are applied through the view model's helper on this list.
                viewModel.setFooterViewState(binding.recyclerView, state);
            }
        });
    }


    public void bindListeners() {

        // The subtitle text closes the screen.
        headerBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying is allowed only from the error state; the status is set to loading
                // first so the view shows progress before the request.
                if (viewModel.dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                    viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                    viewModel.loadNoticeList(RefreshType.DEFAULT);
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
                viewModel.loadNoticeList(RefreshType.REFRESH);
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
                // Reaching the bottom while the footer already shows the end or a load in progress
                // is ignored, so pages are neither requested twice nor past the end.
                LoadingFooter.State state = LoadingFooterHelper.getLoadingState(binding.recyclerView);
                if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                    return;
                }
                // UP asks the view model for the next page, which is appended by the messages
                // observer.
                viewModel.loadNoticeList(RefreshType.UP);

            }
        });
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets up the list and `headerBinding`, which `bindListeners` needs; observers are
        // attached before the first load is started.
        initRecyclerView();
        observable();
        bindListeners();
        viewModel.loadNoticeList(RefreshType.DEFAULT);
        // Lets the user close this screen with the swipe-back gesture set up by the application.
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_notice_layout;
    }
}
