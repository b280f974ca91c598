/*
 * Drives a user's question-and-answer list screen. The constructor reads the user id from the
 * bundle, wires the RecyclerView, the adapters and the provider, then at once asks for the first
 * page. PersonalQAProvider fetches pages and reports back through the OnOpertListener callbacks
 * dataStatus, onSuccess and onFail, which update the bindable status fields, the footer and the
 * adapter's data. Pull-to-refresh, reaching the bottom and a retry tap on the status view all go
 * back through request, which turns a load type into a page number. The page field moves only when
 * a load succeeds, so a failed load-more asks for the same page again.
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

import com.obtavel.android.common.LoadType;

import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSReplyDetailActivity;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.databinding.PersonalQaLayoutBinding;
import com.obtavel.android.personal.adapter.PersonalQAAdapter;
import com.obtavel.android.personal.model.PersonalQAProvider;
import com.obtavel.android.personal.modle.PersonalQAItem;
import com.obtavel.android.personal.view.ItemSpaceDecoration;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SubFragmentBaseModel;
import com.obtavel.android.ui.recyleview.recyclerview.DividerDecoration;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import h7.OnItemClickListener2;
import m7.LoadingFooterHelper;
import s6.EventTracker;

import java.util.List;

public class PersonalQAModel extends SubFragmentBaseModel implements PersonalQAProvider.OnOpertListener {
    private PersonalQAProvider personalQAProvider;
    private PersonalQaLayoutBinding qaLayoutBinding;
    private AppCompatActivity appCompatActivity;
    private String userId;
    private PersonalQAAdapter personalQAAdapter;
    /**
     * Number of the last page loaded. It starts at 1, so the first DEFAULT request asks for page
     * 1.
     */
    private int page = 1;
    /**
     * Wraps personalQAAdapter. Clicks are registered on this wrapper, while item data is read from
     * the inner adapter.
     */
    private LRecyclerViewAdapter mAdapter;

    /**
     * Bound to the status view's visibility together with statuses. Both start as visible and
     * LOADING in init.
     */
    public ObservableBoolean statusVisible;

    public ObservableField<DataStatusView.Status> statuses;

    /**
     * init has to run before initListener, because initListener uses mAdapter, which init creates.
     * A null bundle leaves userId null, and that null is passed to the provider as it is.
     */
    public PersonalQAModel(AppCompatActivity appCompatActivity, PersonalQaLayoutBinding qaLayoutBinding, Bundle bundle) {
        this.appCompatActivity = appCompatActivity;
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
        this.qaLayoutBinding = qaLayoutBinding;
        init();
        initListener();
    }

    private void init() {
        // The status fields are created first, so they already exist when the request at the end
        // of init leads to dataStatus writing to them.
        statuses = new ObservableField<>(DataStatusView.Status.LOADING);
        statusVisible = new ObservableBoolean(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(qaLayoutBinding.recyclerView.getContext());
        qaLayoutBinding.recyclerView.setLayoutManager(linearLayoutManager);
        qaLayoutBinding.recyclerView.addItemDecoration(new ItemSpaceDecoration());
        qaLayoutBinding.recyclerView.setClipToPadding(false);
        qaLayoutBinding.recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor("#F2F2F2"), 1));
        qaLayoutBinding.recyclerView.setLScrollListener(lScrollListener);
        personalQAAdapter = new PersonalQAAdapter();
        mAdapter = new LRecyclerViewAdapter(qaLayoutBinding.recyclerView.getContext(), personalQAAdapter);
        personalQAProvider = new PersonalQAProvider(this);
        qaLayoutBinding.recyclerView.setAdapter(mAdapter);
        setBaseDataProvider(personalQAProvider);
        // DEFAULT keeps the current page, which is 1 here.
        request(LoadType.DEFAULT);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int pos) {
                // Checks pos against the data size, so a stale position can't index past the end
                // of the list.
                if (personalQAAdapter.getData() != null && personalQAAdapter.getData().size() > pos) {
                    PersonalQAItem personalQAItem = (PersonalQAItem) personalQAAdapter.getData().get(pos);
                    if (personalQAItem != null && appCompatActivity != null) {
                        int type = personalQAItem.getType();
                        // Type 2 opens the reply detail with the ask and reply ids, the reply
                        // count, the detail URL and the share fields. Type 1 opens the reply list
                        // with only the ask id. Any other type is ignored.
                        if (type == 2) {
                            Intent intent = new Intent(appCompatActivity, BBSReplyDetailActivity.class);
                            intent.putExtra("key_ask_id", personalQAItem.getAskId());
                            intent.putExtra("key_reply_id", personalQAItem.getReplyId());
                            intent.putExtra("key_reply_num", personalQAItem.getReplyCount());
                            intent.putExtra("key_reply_detail_url", personalQAItem.getReplyDetailUrl());
                            intent.putExtra("key_share_title", personalQAItem.getShareTitle());
                            intent.putExtra("key_share_target_url", personalQAItem.getShareUrl());
                            intent.putExtra("key_share_content", personalQAItem.getShareContent());
                            appCompatActivity.startActivity(intent);
                            // openTime is not declared in this class, so it comes from the base
                            // class.
                            EventTracker.track("answer",personalQAItem.getAskId(),openTime);
                        } else if (type == 1) {
                            Intent intent = new Intent(appCompatActivity, BBSReplyListActivity.class);
                            intent.putExtra("key_ask_id", personalQAItem.getAskId());
                            appCompatActivity.startActivity(intent);
                            EventTracker.track("ask",personalQAItem.getAskId(),openTime);
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Works out the page to ask for without changing page. For example, with page 3, UP asks for
     * 4, REFRESH asks for 1 and DEFAULT asks for 3. onSuccess updates page later.
     */
    private void request(LoadType operate) {
        int ppage = page;
        if (operate == LoadType.UP) {
            ppage = page + 1;
        } else if (operate == LoadType.REFRESH) {
            ppage = 1;
        }
        personalQAProvider.getQAdata(operate, userId, ppage);
    }


    @Override
    public void dataStatus(boolean visible, DataStatusView.Status dataStatus) {
        statusVisible.set(visible);
        statuses.set(dataStatus);
    }

    public void onClick(View view) {
        // A retry happens only while the status is ERROR. Setting LOADING first means further taps
        // do nothing until the request fails again.
        if (view.getId() == R.id.data_status &&
                statuses.get() == DataStatusView.Status.ERROR) {
            statuses.set(DataStatusView.Status.LOADING);
            request(LoadType.REFRESH);
        }
    }

    @Override
    public void onFail(LoadType operate) {
        // Setting Normal also calls refreshComplete, which stops a pull-to-refresh indicator. The
        // error status is shown whatever the load type.
        setFooterViewState(LoadingFooter.State.Normal);
        dataStatus(true, DataStatusView.Status.ERROR);
    }

    @Override
    public void onSuccess(LoadType operate, List dataList) {
        statusVisible.set(false);
        setFooterViewState(LoadingFooter.State.Normal);
        if (operate == LoadType.UP) {
            page++;
        } else if (operate == LoadType.REFRESH) {
            page = 1;
            if (personalQAAdapter.getData() != null) {
                personalQAAdapter.getData().clear();
            }
        }
        personalQAAdapter.addData(dataList);
    }

    public LRecyclerView.OnLScrollListener lScrollListener = new LRecyclerView.OnLScrollListener() {
        @Override
        public void onRefresh() {
            request(LoadType.REFRESH);
        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // Nothing is loaded once the footer says TheEnd. Skipping while it says Loading stops
            // a second request for the same page, and the footer is set to Loading before the
            // request so that check holds.
            LoadingFooter.State state = LoadingFooterHelper.getState(qaLayoutBinding.recyclerView);
            if (state == LoadingFooter.State.TheEnd) {
                return;
            }
            //状态为不活跃加载这种的时候 进行加载
            if (state != LoadingFooter.State.Loading) {
                setFooterViewState(LoadingFooter.State.Loading);
                request(LoadType.UP);
            }
        }

        @Override
        public void onScrolled(int dx, int dy) {

        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }
    };

    @Override
    public void setFooterViewState(LoadingFooter.State state) {
        if (state != LoadingFooter.State.Loading) {
            qaLayoutBinding.recyclerView.refreshComplete();
        }
        LoadingFooterHelper.setState(qaLayoutBinding.recyclerView, state);
    }
}
