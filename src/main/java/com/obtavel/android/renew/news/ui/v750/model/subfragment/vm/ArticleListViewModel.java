/*
 * Drives a paged article list for one channel. The constructor wires an LRecyclerView to a
 * NewsArticleAdapter and a TopicListPresenter and starts a default load, and the presenter answers
 * through onSuccess, onFail and onEnd. Pull-down refresh and reaching the bottom both go through
 * requestData, which picks the page number and marks the footer as loading for bottom loads. The
 * callbacks then update the adapter's items, the footer state, and the loading, empty and
 * dataStatus observables. Refreshes and bottom loads are also reported to ChannelTracker along
 * with the static lastResumeTime.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.model.articlebean.ArticleMoreTypeBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ScrollDistanceTracker;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.NewsArticleAdapter;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.UpdateEvent;
import com.obtavel.android.renew.news.ui.v750.presenter.TopicListPresenter;
import com.obtavel.android.statistics.event.ChannelTracker;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

/**
 * Article list for one channel. Pages come from TopicListPresenter: pageNumber goes back to 1 when a
 * default load or refresh replaces the items, and goes up by one after each handled success.
 */
public class ArticleListViewModel extends BaseSubfragmentViewModel implements TopicListPresenter.TopicListView {
    private NewsArticleAdapter adapter;
    public LRecyclerViewAdapter headerAdapter;
    private TopicListPresenter topicPresenter;
    /**
     * Next page to ask for on a bottom load. For example, a default load with items sets it to 1
     * and then raises it to 2, so the first bottom load asks for page 2, and its success moves it
     * to 3.
     */
    private int pageNumber = 1;
    private String channelId;
    private String channelName;
    private boolean userVisible;
    //统计
    public static long lastResumeTime=0;
    /**
     * Starts as LOADING and becomes ERROR only when a default load or refresh fails, or returns
     * null, while the adapter holds no items; onRetryClick puts it back to LOADING.
     */
    public ObservableField<DataStatusView.Status> dataStatus;

    public ObservableBoolean loading, emptyVisible;
    // the layout's name for emptyVisible
    public ObservableBoolean empty;

    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onRefresh() {
            requestData(RefreshType.REFRESH);
        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onBottom() {
            // Skips the request while the footer shows Loading or TheEnd, so only one bottom load
            // runs at a time and none runs after the last page; a NetWorkError footer lets the
            // next bottom event retry.
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
            if (state != LoadingFooter.State.TheEnd && state != LoadingFooter.State.Loading) {
                requestData(RefreshType.UP);
            }
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onScrolled(int dx, int dy) {
        }

        @Override
        public void onScrollDown() {

        }
    };

    private LRecyclerView recyclerView;

    public ArticleListViewModel(LRecyclerView recyclerView, String id, String name) {
        this.recyclerView = recyclerView;
        this.channelId = id;
        this.channelName = name;
        this.recyclerView.setClipToPadding(false);
        new ScrollDistanceTracker().onScrollChanged(this.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        adapter = new NewsArticleAdapter();
        headerAdapter = new LRecyclerViewAdapter(recyclerView.getContext(), adapter);
        topicPresenter = new TopicListPresenter(this);
        attachPresenter(topicPresenter);
        dataStatus=new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);
        emptyVisible = new ObservableBoolean(false);
        empty = emptyVisible;
        loading.set(true);
        loadDefault();
    }

    private void loadDefault() {
        requestData(RefreshType.DEFAULT);
    }

    private void requestData(RefreshType type) {
        if (type != null) {
            if (RefreshType.UP == type) {
                setFooterViewState(LoadingFooter.State.Loading);
            }
            // Only bottom loads send pageNumber; DEFAULT and REFRESH always ask for page 1,
            // because their success replaces the whole list.
            topicPresenter.loadTopics(type, RefreshType.UP == type ? pageNumber : 1, channelId);
        }
    }

    /**
     * 设置底部 view 状态
     */
    private void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    @Override
    public void onEnd() {
        recyclerView.refreshComplete();
        // An empty adapter at the end shows the empty view instead of the list, and otherwise the
        // footer marks that no more pages exist; a null data list falls to the footer branch.
        if (adapter.getData() != null && adapter.getData().size() == 0) {
            loading.set(false);
            emptyVisible.set(true);
        } else {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    @Override
    public void markActive() {
        super.markActive();
        // The field is static, so every list instance reports against the time of the latest
        // markActive on any of them.
        lastResumeTime=System.currentTimeMillis();
    }

    public void onRetryClick(View v) {
        // Retry acts only on the status view and only while it shows ERROR; the status is set to
        // LOADING first, so repeated taps during a reload start no more loads.
        if (v.getId() == R.id.data_status && dataStatus.get() == DataStatusView.Status.ERROR) {
            dataStatus.set(DataStatusView.Status.LOADING);
            loadDefault();
        }
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    @Override
    public void onFail(RefreshType type) {
        recyclerView.refreshComplete();
        // A failed default load or refresh shows the error screen only when nothing is on screen
        // yet. Any other type is a bottom load, whose footer switches to the network-error state.
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            if (adapter.getData() != null && adapter.getData().size() == 0) {
                loading.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
            }
        } else {
            setFooterViewState(LoadingFooter.State.NetWorkError);
        }
        // A failed first default load shows no toast; only refreshes and bottom loads do.
        if (type == RefreshType.REFRESH || type == RefreshType.UP) {
            ToastUtils.showLongToastText(recyclerView.getContext(), "网络错误");
        }

    }

    @Override
    public void onSuccess(RefreshType type, List<ArticleMoreTypeBean> list) {
        loading.set(false);
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
        }
        //load more
        if (!(type == RefreshType.REFRESH || type == RefreshType.DEFAULT)) {
            // Bottom-load path: a null or empty page marks the end, so onBottom stops asking for
            // more.
            if (list != null) {
                adapter.appendItems(list);
            }
            if (list == null || list.size() == 0) {//没有更多数据
                setFooterViewState(LoadingFooter.State.TheEnd);
            } else {
                setFooterViewState(LoadingFooter.State.Normal);
            }
        } else {
            // The error screen shows here and the method returns before pageNumber and the
            // tracking are touched.
            if (list == null && adapter.getData() != null && adapter.getData().size() == 0) {
                loading.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
                return;
            }
            if (list != null && list.size() > 0) {
                if (type == RefreshType.REFRESH) {
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        ArticleMoreTypeBean b = (ArticleMoreTypeBean) adapter.getData().get(0);
                        // For a refresh, a changed first item id posts true and an unchanged one
                        // posts false; a refresh into an empty adapter always posts true.
                        if (!list.get(0).getId().equals(b.getId())) {
                            UpdateEvent.postChannelUpdate(true);
                        } else {
                            UpdateEvent.postChannelUpdate(false);
                        }
                    } else {
                        UpdateEvent.postChannelUpdate(true);
                    }
                }
                pageNumber = 1;
                adapter.clearItems();
                adapter.appendItems(list);
                setFooterViewState(LoadingFooter.State.Normal);
            } else {
                // The shown items stay, so the page counter stays too (offsets the increment below).
                pageNumber--;
                ToastUtils.showLongToastText(MAppliction.getInstance(), "没有更多内容");
            }

        }
        // Runs for every success that did not return early, including an empty bottom load, so a
        // page past the end still moves the counter.
        pageNumber++;
        if(type == RefreshType.REFRESH){
            // Only refreshes and bottom loads are tracked, tagged slidedown and slideup; the list
            // passed may be null or empty.
            ChannelTracker.reportChannelItems(lastResumeTime,channelName,"load_more","slidedown",list);
        }else if(type==RefreshType.UP){
            ChannelTracker.reportChannelItems(lastResumeTime,channelName,"load_more","slideup",list);
        }
    }

}
