/*
 * Drives a paged list of question and answer items in an LRecyclerView. The constructor reads
 * userId from the bundle, sets up the list and starts the first load through PersonalQAProvider,
 * which reports back through onSuccess, onFail, dataStatus and setFooterViewState. pageNumber
 * holds the last page merged into the list. loadQAData asks for the next page on pull-up and page
 * 1 on refresh, and only onSuccess changes pageNumber, so a failed page is retried with the same
 * number. Tapping a row opens a reply detail or reply list screen by item type, and tapping the
 * status view in the error state reloads.
 */
package com.obtavel.android.personal.vm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.bbs.ui.BBSReplyDetailActivity;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.databinding.PersonalQaLayoutBinding;
import com.obtavel.android.personal.adapter.QaListAdapter;
import com.obtavel.android.personal.model.PersonalQAProvider;
import com.obtavel.android.personal.modle.PersonalQAItem;
import com.obtavel.android.personal.view.ItemSpacingDecoration;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.statistics.person.PersonCenterStats;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener;
import com.obtavel.android.ui.recyleview.recyclerview.DividerDecoration;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

public class PersonalQAViewModel extends BaseSubfragmentViewModel implements PersonalQAProvider.OnOpertListener {

    public ObservableField<DataStatusView.Status> dataStatusLiveData;
    public ObservableBoolean loadingObservable;

    private PersonalQaLayoutBinding binding;
    private String userId;
    private AppCompatActivity activity;
    private PersonalQAProvider qaProvider;
    private LRecyclerViewAdapter recyclerAdapter;
    private QaListAdapter qaListAdapter;
    /**
     * Starts at 1 and is changed only in onSuccess, never when a request is sent.
     */
    private int pageNumber = 1;

    public PersonalQAViewModel(AppCompatActivity activity, PersonalQaLayoutBinding binding, Bundle bundle) {
        this.activity = activity;
        // With no bundle, userId stays null and is passed to the provider as null.
        if (bundle != null) {
            this.userId = bundle.getString("userId");
        }
        this.binding = binding;
        // initView must run first because it creates recyclerAdapter, which initListener attaches
        // its click listener to.
        initView();
        initListener();
    }

    private void initView() {
        // The status starts at LOADING and the loading flag at true, so the first render shows
        // progress until the provider reports.
        dataStatusLiveData = new ObservableField<>(DataStatusView.Status.LOADING);
        loadingObservable = new ObservableBoolean(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.recyclerView.getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new ItemSpacingDecoration());
        binding.recyclerView.setClipToPadding(false);
        binding.recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor("#F2F2F2"), 1));
        binding.recyclerView.setLScrollListener(scrollListener);
        qaListAdapter = new QaListAdapter();
        recyclerAdapter = new LRecyclerViewAdapter(binding.recyclerView.getContext(), qaListAdapter);
        qaProvider = new PersonalQAProvider(this);
        binding.recyclerView.setAdapter(recyclerAdapter);
        attachPresenter(qaProvider);
        // DEFAULT keeps the page at pageNumber, which is 1 here, so the first request fetches page
        // 1 and appends without clearing.
        loadQAData(RefreshType.DEFAULT);
    }

    private void initListener() {
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // The size check guards against a position outside the loaded data, which would
                // otherwise make get throw.
                if (qaListAdapter.getData() != null && qaListAdapter.getData().size() > position) {
                    PersonalQAItem item = (PersonalQAItem) qaListAdapter.getData().get(position);
                    if (item != null && activity != null) {
                        // Type 2 opens the reply detail with ids, reply count, detail URL and
                        // share fields; type 1 opens the reply list with only the ask id; any
                        // other type does nothing.
                        if (item.getType() == 2) {
                            Intent intent = new Intent(activity, BBSReplyDetailActivity.class);
                            intent.putExtra("key_ask_id", item.getAskId());
                            intent.putExtra("key_reply_id", item.getReplyId());
                            intent.putExtra("key_reply_num", item.getReplyCount());
                            intent.putExtra("key_reply_detail_url", item.getReplyDetailUrl());
                            intent.putExtra("key_share_title", item.getShareTitle());
                            intent.putExtra("key_share_target_url", item.getShareUrl());
                            intent.putExtra("key_share_content", item.getShareContent());
                            activity.startActivity(intent);
                            PersonCenterStats.sendAskQuestion("answer", item.getAskId(), lastActiveTime);
                        } else if (item.getType() == 1) {
                            Intent intent = new Intent(activity, BBSReplyListActivity.class);
                            intent.putExtra("key_ask_id", item.getAskId());
                            activity.startActivity(intent);
                            PersonCenterStats.sendAskQuestion("ask", item.getAskId(), lastActiveTime);
                        }
                    }

                }
            }
        });
    }

    private void loadQAData(RefreshType refreshType) {
        // Worked example: after two successful pull-ups pageNumber is 3; UP then requests 4,
        // REFRESH requests 1 and DEFAULT requests 3.
        int page = pageNumber;
        if (refreshType == RefreshType.UP) {
            page = pageNumber + 1;
        } else if (refreshType == RefreshType.REFRESH) {
            page = 1;
        }
        qaProvider.getQAdata(refreshType, userId, page);
    }

    @Override
    public void dataStatus(boolean b, DataStatusView.Status status) {
        loadingObservable.set(b);
        dataStatusLiveData.set(status);
    }

    public void onClick(View view) {
        // A retry happens only when the status view is tapped while it shows ERROR, and it reloads
        // as a full refresh from page 1.
        if (view.getId() == R.id.data_status && dataStatusLiveData.get() == DataStatusView.Status.ERROR) {
            dataStatusLiveData.set(DataStatusView.Status.LOADING);
            loadQAData(RefreshType.REFRESH);

        }
    }

    @Override
    public void onFail(RefreshType refreshType) {
        // Every failure resets the footer, sets the ERROR status and sets loadingObservable to
        // true, whatever the refreshType, so a failed pull-up also changes the status.
        setFooterViewState(LoadingFooter.State.Normal);
        dataStatus(true, DataStatusView.Status.ERROR);
    }

    @Override
    public void onSuccess(RefreshType refreshType, List list) {
        loadingObservable.set(false);
        setFooterViewState(LoadingFooter.State.Normal);
        // UP increments pageNumber, REFRESH resets it to 1 and clears the old rows before adding,
        // and DEFAULT leaves it as is and appends.
        if (refreshType == RefreshType.UP) {
            pageNumber++;
        } else if (refreshType == RefreshType.REFRESH) {
            pageNumber = 1;
            qaListAdapter.clearData();
        }
        // An empty list still counts as success, so for UP pageNumber advances even though no rows
        // are added.
        qaListAdapter.addData(list);
    }

    @Override
    public void setFooterViewState(LoadingFooter.State state) {
        // Every state other than Loading also calls refreshComplete on the list before the footer
        // is updated.
        if (state != LoadingFooter.State.Loading) {
            binding.recyclerView.refreshComplete();
        }
        LoadingFooterHelper.setFooterState(binding.recyclerView, state);
    }

    //上拉加载
    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onRefresh() {
            loadQAData(RefreshType.REFRESH);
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
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(binding.recyclerView);
            // Loading and TheEnd both block a new pull-up, so onBottom sends at most one page
            // request at a time and none once the footer reads TheEnd.
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                return;
            }
            // The footer goes to Loading before the request so repeated onBottom calls hit the
            // guard above; onSuccess and onFail set it back to Normal.
            setFooterViewState(LoadingFooter.State.Loading);
            loadQAData(RefreshType.UP);
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }
    };
}
