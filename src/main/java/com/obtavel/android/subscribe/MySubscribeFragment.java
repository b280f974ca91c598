/*
 * Shows a paged, pull-to-refresh list of subscribed tags for one type and subType. The view is
 * inflated once in onCreate, which also starts the first load, and each onCreateView returns that
 * same view. loadData marks the footer as loading and asks the presenter for the current page; the
 * presenter answers through showSubList, onFooterStateChanged or onRequestError, and showSubList
 * advances page. A click stores the row in the static selectedIndex, and a later SubscribeCounter
 * event updates that row.
 */
package com.obtavel.android.subscribe;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.personal.mvpframe.PlainMvpFragment;
import com.obtavel.android.renew.news.ui.v750.TopicListDetailActivity;
import com.obtavel.android.side.ui.view.RefreshView;
import com.obtavel.android.subscribe.adapter.MySubAdapter;
import com.obtavel.android.subscribe.counter.SubscribeCounter;
import com.obtavel.android.subscribe.model.MySubBean;
import com.obtavel.android.subscribe.presenter.SubListContract;
import com.obtavel.android.subscribe.presenter.SubListPresenterImpl;
import com.obtavel.android.subscribe.presenter.TagListModelImpl;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅列表
 */
public class MySubscribeFragment extends PlainMvpFragment<SubListPresenterImpl, TagListModelImpl> implements SubListContract.View2 {

    /**
     * Built in onCreate and returned by every onCreateView, so the list survives the fragment's
     * view being recreated.
     */
    private View rootView7;

    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter listAdapter;
    private MySubAdapter dataAdapter;
    private RefreshView refreshView;
    private List<MySubBean> subList = new ArrayList<>();

    /**
     * Next page to request; set to 1 by the two-argument constructor and by refresh or retry, and
     * raised by showSubList after each result. With the no-argument constructor page, type and
     * subType stay 0.
     */
    private int page;
    private int type;
    private int subType;

    /**
     * Static, so one value is shared by every instance; written on item click and read when a
     * SubscribeCounter event arrives.
     */
    public static int selectedIndex = 0;


    @Override
    public void onRequestError() {
        super.onRequestError();
        // With nothing loaded the full error status is shown; with rows present they stay, and
        // only the footer switches to the network-error state and the pull refresh is stopped.
        if (subList.size() == 0) {
            showStatus2(true, DataStatusView.Status.ERROR);
        } else {
            onRequestEmpty();
            setFooterState(LoadingFooter.State.NetWorkError);
            recyclerView.refreshComplete();
        }
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    public void onRequestEmpty() {
        super.onRequestEmpty();
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
    }

    public void initViews(View view) {
        statusView = view.findViewById(R.id.data_status);
        refreshView = view.findViewById(R.id.refresh_view);
        recyclerView = view.findViewById(R.id.sub_list_view);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter takes type here, so the constructor must have set it before onCreate runs
        // initViews.
        dataAdapter = new MySubAdapter(this, type);
        listAdapter = new LRecyclerViewAdapter(getActivity(), dataAdapter);
        recyclerView.setAdapter(listAdapter);
        onRequestFailed();
        loadData();
    }

    private void updateFooterState(int cnt) {
        // A batch of exactly 20 rows counts as a full page, so more may follow; any other count,
        // for example 7 or 0, marks the end and stops onBottom from loading.
        if (cnt == 20) {
            setFooterState(LoadingFooter.State.Normal);
        } else {
            setFooterState(LoadingFooter.State.TheEnd);
        }
    }

    private void loadData() {
        // Setting Loading first makes onBottom ignore further bottom events until a result changes
        // the footer state.
        setFooterState(LoadingFooter.State.Loading);
        presenter.loadPage(page, subType, type);
    }

    @SuppressLint("ValidFragment")
    public MySubscribeFragment(int subType, int type) {
        this.subType = subType;
        this.page = 1;
        this.type = type;
    }

    public MySubscribeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView7 = LayoutInflater.from(getActivity()).inflate(R.layout.sub_list_view, (ViewGroup) getActivity().findViewById(R.id.viewPager), false);
        // 观察者模式
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews(rootView7);
        bindEvents();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If the cached view still has a parent from an earlier onCreateView, it is removed from
        // that parent so the view can be attached again.
        ViewGroup parent = (ViewGroup) rootView7.getParent();
        if (parent != null) {
            parent.removeView(rootView7);
        }
        return rootView7;
    }

    private void setEmptyVisible(boolean visible) {
        int visibility = refreshView.getVisibility();
        int newVisibility = visible ? View.VISIBLE : View.GONE;
        if (visibility != newVisibility) {
            refreshView.setVisibility(newVisibility);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void bindEvents() {
        refreshView.setRefreshListener(new RefreshView.RefreshListener() {
            @Override
            public void onRefresh() {
                // The empty panel is hidden and paging restarts at page 1, so showSubList replaces
                // the list rather than appending.
                setEmptyVisible(false);
                page = 1;
                loadData();
            }
        });
        // 设置失败点击重试
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                showStatus2(true, DataStatusView.Status.LOADING);
                loadData();
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onBottom() {
                // No request while one is running or after the last page; page is not changed here
                // because showSubList already moved it past the last loaded page.
                LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
                if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                    return;
                }
                loadData();
            }

            @Override
            public void onScrolled(int dx, int dy) {

            }
        });

        listAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemLongClick(View view, int i) {
            }

            @Override
            public void onItemClick(View view, int i) {
                // Only a ztype of exactly 1 sets the flag passed to the detail screen; the index
                // is kept so a later SubscribeCounter event updates this same row.
                boolean isZType = subList.get(i).getZtype() == 1;
                selectedIndex = i;
                TopicListDetailActivity.start(getActivity(), subList.get(i).getTagid(), isZType);
            }
        });
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {
        onRequestEmpty();
        setFooterState(state);
        recyclerView.refreshComplete();
        // For type 1 with no rows at all, the empty panel is shown with the no-data text and its
        // refresh control hidden.
        if (type == 1 && subList.size() == 0) {
            setEmptyVisible(true);
            refreshView.setRefreshVisible(false);
            refreshView.setText(getString(R.string.subscribe_has_no_data));
        }
    }

    private void setFooterState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    private void finishRefresh() {
        refreshView.finishRefresh();
    }

    @Override
    public void showSubList(List<MySubBean> subBeanList) {
        onRequestEmpty();
        // On page 1 a non-empty batch replaces the list, while an empty one keeps the old rows and
        // shows the empty panel; later pages append. For example, page 1 with 20 rows gives 20
        // rows, page 2 and a Normal footer; a next batch of 5 gives 25 rows, page 3 and TheEnd.
        if (page == 1) {
            if (subBeanList != null && subBeanList.size() != 0) {
                subList.clear();
                subList.addAll(subBeanList);
            } else {
                setEmptyVisible(true);
            }
        } else {
            subList.addAll(subBeanList);
        }
        if (type == 1 && subList.size() == 0) {
            refreshView.setRefreshVisible(false);
            refreshView.setText(getString(R.string.subscribe_has_no_data));
        }
        page++;
        // The footer is judged from this batch's size, not from the total held in subList.
        updateFooterState(subBeanList.size());
        recyclerView.refreshComplete();
        dataAdapter.setItems(subList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatusEvent(SubscribeCounter event) {
        // Only the fragment reported as visible applies the event, since selectedIndex is shared
        // by all instances.
        if (getUserVisibleHint()) {
            dataAdapter.updateStatus(selectedIndex, event.getValue());
        }
    }
}
