/*
 * Drives a two-column staggered grid of video items for one user ID, paging through an
 * ArticleLoader into a VideoListAdapter wrapped in an LRecyclerViewAdapter. Requests start in the
 * constructor and then come from scrollListener, and results come back through onSuccess, onFail
 * and onEnd. Unlike in the sibling list models, only responses change page, so a refresh asks for
 * page 1 without touching the counter until data arrives. Each request also gives the adapter a
 * matching source URL built by UserApi.buildMyVideoUrl. The visibility flag set in
 * onVisibilityChanged decides whether a refreshed list is posted as an UpdateEvent.
 */
package com.obtavel.android.personal.v760.articles;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.personal.v760.loader.ArticleLoader;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.UpdateEvent;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.VideoListAdapter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

public class SubscribeListViewModel extends BaseSubfragmentViewModel
        implements ArticleLoader.Callback2 {
    public StaggeredGridLayoutManager layoutManager;
    public VideoListAdapter adapter;
    public LRecyclerViewAdapter recyclerAdapter;
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean loading;
    private String userId;
    private ArticleLoader presenter;
    private NewsRecyleView recyclerView;
    /**
     * Next load-more page. A refresh with data sets it to 1 and the final increment makes it 2. An
     * empty refresh returns before advancing, and a failure leaves it as it was.
     */
    private int page = 1;
    /**
     * Mirrors the last visibility hint passed to onVisibilityChanged. While it is false, refreshed
     * data is not posted through UpdateEvent.
     */
    private boolean statsEnabled;

    public SubscribeListViewModel(NewsRecyleView recyclerNewsView, String uid) {
        this.userId = uid;
        this.recyclerView = recyclerNewsView;
        recyclerNewsView.setClipToPadding(false);
        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // 0 equals StaggeredGridLayoutManager.GAP_HANDLING_NONE, so the layout does not move items
        // to close gaps between the two columns.
        layoutManager.setGapStrategy(0);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new VideoListAdapter(2);

        recyclerAdapter = new LRecyclerViewAdapter(recyclerView.getContext(), adapter);

        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);

        loading = new ObservableBoolean(true);

        presenter = new ArticleLoader(this);
        attachPresenter(presenter);

        loading.set(true);
        loadInitialData();
    }

    private void loadInitialData() {
        loadData(RefreshType.DEFAULT);
    }

    private void loadData(RefreshType refreshType) {
        if (refreshType == null) {
            return;
        }

        // Copies page so that a refresh can ask for page 1 without resetting the shared counter
        // before the response comes in.
        int requestPage = page;
        if (RefreshType.UP == refreshType) {
            setFooterViewState(LoadingFooter.State.Loading);
        } else {
            requestPage = 1;
        }

        presenter.requestPage(refreshType, requestPage, userId);

        // The URL uses the same page and user ID as the request. It is set when the request is
        // sent, not when the request returns.
        String sourceUrl = UserApi.buildMyVideoUrl(requestPage, userId);
        adapter.setSourceUrl(sourceUrl);
    }

    private void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    public LRecyclerView.ScrollListener scrollListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onScrolled(int distanceX, int distanceY) {

        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {

            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                return;
            }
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
    };

    @Override
    public void onEnd() {
        recyclerView.refreshComplete();
        // An empty adapter gets the no-content view. Otherwise the footer shows the end of the
        // list.
        if (adapter.getData() != null && adapter.getData().size() == 0) {
            dataStatus.set(DataStatusView.Status.NOCONTENT);
            loading.set(true);
        } else {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    @Override
    public void markActive() {
        super.markActive();
        // lastActiveTime is inherited from the base view model and is stamped after the superclass
        // call runs.
        this.lastActiveTime = System.currentTimeMillis();
    }

    public String getRefreshFlag(RefreshType refreshType) {
        // REFRESH and DEFAULT give "1". UP and any other value, including null, give "0".
        return (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) ? "1" : "0";
    }

    public void onDataStatusClick(View view) {
        // Retries only from the data_status view while it shows ERROR, by switching to LOADING and
        // rerunning the default first-page load.
        if (view.getId() == R.id.data_status && dataStatus.get() == DataStatusView.Status.ERROR) {
            dataStatus.set(DataStatusView.Status.LOADING);
            loadInitialData();
        }
    }

    public void onVisibilityChanged(FragmentActivity activity, boolean userVisibleHint) {
        // Becoming visible also restamps lastActiveTime. Becoming hidden only clears the flag.
        statsEnabled = userVisibleHint;
        if (statsEnabled) {
            this.lastActiveTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onFail(RefreshType refreshType) {
        // A failed refresh shows ERROR only over an empty list. A failed load-more ends the
        // footer, which stops onBottom until a refresh succeeds.
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
            if (adapter.getData() != null && adapter.getData().size() == 0) {
                loading.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
            }
        } else {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    @Override
    public void onSuccess(RefreshType refreshType, List dataList) {
        loading.set(false);
        //--- update recyclerview
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
        }
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            // Null data with nothing shown is an error. It returns early and leaves page
            // unchanged.
            if (dataList == null && adapter.getData() != null && adapter.getData().size() == 0) {
                loading.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
                return;
            } else {
                if (dataList != null && dataList.size() > 0) {
                    // Reset here so that the increment at the end leaves page at 2 for the next
                    // load-more.
                    page = 1;
                    adapter.clearData();
                    adapter.setData(dataList);
                    // New items are broadcast only while the list is visible.
                    if (statsEnabled) {
                        UpdateEvent.postUpdateList(dataList);
                    }
                    setFooterViewState(LoadingFooter.State.Normal);
                } else {
                    ToastUtils.showLongToastText(MAppliction.getInstance(), "没有更多内容");
                    // An empty refresh keeps the old items and the current footer state, and
                    // returns before page advances.
                    return;
                }
            }
        } else {
            // Load-more appends the items. A null or empty page marks the end of the list.
            if (dataList != null) {
                adapter.appendData(dataList);
            }
            if (dataList == null || dataList.size() == 0) {
                setFooterViewState(LoadingFooter.State.TheEnd);
            } else {
                setFooterViewState(LoadingFooter.State.Normal);
            }
        }
        // Runs after any refresh that brought data and after every load-more, even an empty one.
        page += 1;
    }
}
