/*
 * Runs a two-column staggered grid of videos for one channel. The constructor builds the layout
 * manager, the adapter wrapped in an LRecyclerViewAdapter and the presenter, then registers with
 * EventBus. loadData asks the presenter for a page, and the presenter answers through onSuccess,
 * onError and onIdsLoaded. pageNo is shared between these methods: a first load or refresh resets
 * it to 1, and each matching success moves it forward. Channel 0 loads as soon as it is built;
 * other channels load when setUserVisible first reports them visible. destroy must be called to
 * unregister from EventBus and empty the list.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.holder.ReservedStub;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ScrollDistanceTracker;
import com.obtavel.android.renew.news.ui.v750.presenter.VideoListPresenter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.VideoListAdapter;
import com.obtavel.android.statistics.event.ShortVideoEvents;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmallVideoViewModel extends BaseSubfragmentViewModel implements VideoListPresenter.VideoListView {
    public static final String TAG = "SmallVideoViewModel";
    private LRecyclerView recyclerView;
    private Context context;
    private String channelUrl;
    private int channelId = 0;
    private int pageNo;
    private int itemCount;
    private boolean userVisible;
    public StaggeredGridLayoutManager layoutManager;
    public VideoListAdapter adapter;
    public LRecyclerViewAdapter wrapperAdapter;
    public ObservableField<DataStatusView.Status> loadState;
    public ObservableBoolean showLoading;
    private VideoListPresenter presenter;
    /**
     * Static, so every instance shares one value. It is set by markActive and on the first visible
     * load, and it is passed to the load-more statistics in onIdsLoaded.
     */
    public static long lastRefreshTime;
    /**
     * When true, the next success or error callback for this channel empties the adapter first and
     * then clears the flag.
     */
    public boolean needClearData = false;

    public SmallVideoViewModel(LRecyclerView recyclerView, String channelUrl, int channelId) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        this.channelUrl = channelUrl;
        this.channelId = channelId;
        recyclerView.setClipToPadding(false);
        ScrollDistanceTracker scrollDistTracker = new ScrollDistanceTracker();
        scrollDistTracker.onScrollChanged(recyclerView);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        adapter = new VideoListAdapter(1);
        wrapperAdapter = new LRecyclerViewAdapter(recyclerView.getContext(), adapter);
        loadState = new ObservableField<>(DataStatusView.Status.LOADING);
        showLoading = new ObservableBoolean(true);
        presenter = new VideoListPresenter(this);
        attachPresenter(presenter);
        showLoading.set(true);
        // Any non-zero channel waits for setUserVisible(true) before its first request.
        if (this.channelId == 0) {
            loadFirstPage();
        }
        // Paired with the unregister call in destroy; without that call the bus keeps this
        // instance alive.
        EventBus.getDefault().register(this);
    }

    private void clearData() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }


    private void loadFirstPage() {
        loadData(RefreshType.DEFAULT);
    }

    /**
     * Set only after a matching success, so setUserVisible keeps retrying the first page on each
     * visible call until one load works.
     */
    private boolean dataLoaded = false;
    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onRefresh() {
            loadData(RefreshType.REFRESH);
        }

        @Override
        public void onScrolled(int dx, int dy) {
        }

        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onBottom() {
            // Skips a bottom-reached load while a request is running or the end was reached, so
            // requests don't overlap or run past the last page.
            LoadingFooter.State tempState = LoadingFooterHelper.getLoadingState(recyclerView);
            if (tempState == LoadingFooter.State.TheEnd || tempState == LoadingFooter.State.Loading) {
                return;
            }
            loadData(RefreshType.UP);
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }
    };

    /**
     * UP keeps pageNo, which after a success already points at the next page, and shows the
     * loading footer. Every other type resets pageNo to 1. For example, a DEFAULT load asks for
     * page 1 and its success moves pageNo to 2, so the next UP asks for page 2. The adapter gets
     * the URL built from the same arguments.
     */
    private void loadData(RefreshType refreshType) {
        if (refreshType == null) {
            return;
        }
        if (RefreshType.UP == refreshType) {
            setFooterViewState(LoadingFooter.State.Loading);
        } else {
            pageNo = 1;
        }
        presenter.loadVideos(refreshType, channelUrl, channelId, pageNo);
        String sourceUrl = presenter.buildListUrl(channelUrl, channelId, pageNo);
        adapter.setSourceUrl(sourceUrl);
    }

    private void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    /**
     * Only REFRESH and UP send a load-more statistic; a DEFAULT load sends none.
     */
    @Override
    public void onIdsLoaded(RefreshType type, List items) {
        if (type == RefreshType.REFRESH) {
            ShortVideoEvents.sendShortVideoLoadMore("top_to_bottom", "slidedown", items, lastRefreshTime);
        } else if (type == RefreshType.UP) {
            ShortVideoEvents.sendShortVideoLoadMore("bottom_to_top", "slideup", items, lastRefreshTime);
        }
    }

    @Override
    public void onError(RefreshType type, int channelId) {
        // Runs before the channel check, so the pull-to-refresh indicator stops even for a reply
        // meant for another channel.
        recyclerView.refreshComplete();

        // 子頻道不相等
        if (this.channelId != channelId) {
            return;
        }

        if (needClearData) {
            adapter.clearData();
            needClearData = false;
        }

        // With nothing shown, the full-screen error view appears; with items already listed, only
        // the footer shows a network error.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            showLoading.set(true);
            loadState.set(DataStatusView.Status.ERROR);
        } else {
            setFooterViewState(LoadingFooter.State.NetWorkError);
        }
    }

    /**
     * Only the visible instance reacts. startRefresh leads to onRefresh, which loads with REFRESH.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshChannel(ReservedStub eventAction) {
        if (userVisible) {
            recyclerView.scrollToPosition(0);
            recyclerView.startRefresh();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
        clearData();
    }

    @Override
    public void onSuccess(RefreshType type, List data, int channelId) {
        // Cleared before the channel check, so a reply for another channel still hides the loading
        // view.
        showLoading.set(false);
        // 子頻道不相等
        if (this.channelId != channelId) {
            return;
        }
        if (needClearData) {
            adapter.clearData();
            needClearData = false;
        }
        if (adapter.getData() != null) {
            // Records the item count before the new data is merged.
            itemCount = adapter.getData().size();
        }
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
        }
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            // Null data with an empty list shows the error view. Null data with items already
            // shown falls through to the toast and keeps those items.
            if (null == data && adapter.getData() != null && adapter.getData().size() == 0) {
                showLoading.set(true);
                loadState.set(DataStatusView.Status.ERROR);
                return;
            }
            // A non-empty first page or refresh replaces the whole list.
            if (data != null && data.size() > 0) {
                adapter.clearData();
                adapter.appendData(data);
                setFooterViewState(LoadingFooter.State.Normal);
            } else {
                ToastUtils.showLongToastText(MAppliction.getInstance(), "没有更多内容");
            }
        } else {
            if (null != data) {
                adapter.appendData(data);
            }
            // On load-more, null or empty data marks the end, so onBottom stops asking.
            if (null != data && data.size() != 0) {
                setFooterViewState(LoadingFooter.State.Normal);
            } else {
                setFooterViewState(LoadingFooter.State.TheEnd);
            }
        }
        // Runs for every matching success, even an empty page, so pageNo goes up by one after each
        // reply.
        pageNo++;
        dataLoaded = true;
    }

    @Override
    public void markActive() {
        super.markActive();
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Gives "1" for a first load or refresh and "0" for load-more.
     */
    public String getRefreshFlag(RefreshType type) {
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            return "1";
        } else {
            return "0";
        }
    }

    public void onRetryClick(View v) {
        // Retries only from the status view and only after an error; the REFRESH load resets
        // pageNo to 1.
        if (v.getId() == R.id.data_status && loadState.get() == DataStatusView.Status.ERROR) {
            loadState.set(DataStatusView.Status.LOADING);
            loadData(RefreshType.REFRESH);
        }
    }

    public void setUserVisible(FragmentActivity activity, boolean userVisible1) {
        this.userVisible = userVisible1;

        // The activity argument is not used here. The first page is requested on each visible call
        // until one success sets dataLoaded.
        if (userVisible && !dataLoaded) {
            lastRefreshTime = System.currentTimeMillis();
            loadFirstPage();
        }
    }
}
