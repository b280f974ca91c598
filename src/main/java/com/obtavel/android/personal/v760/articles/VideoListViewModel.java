/*
 * Drives a two-column staggered grid of videos liked by the signed-in user, paging through a
 * VideoListLoader into a VideoListAdapter wrapped by an LRecyclerViewAdapter. The constructor
 * loads page 1 and then registers with the default EventBus, so release has to be called to
 * unregister. A LikeStatusEvent reloads the list from page 1. The user ID is read from
 * UserInfoStore on every request instead of being stored. Scroll and pull-down events go through
 * scrollListener into loadData, and the loader replies via onSuccess or onFail, which move page
 * and the footer state.
 */
package com.obtavel.android.personal.v760.articles;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.personal.v760.loader.VideoListLoader;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.VideoListAdapter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.video.event.LikeStatusEvent;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListViewModel extends BaseSubfragmentViewModel
        implements VideoListLoader.Callback2 {
    public StaggeredGridLayoutManager layoutManager;
    public VideoListAdapter videoAdapter;
    public LRecyclerViewAdapter recyclerAdapter;
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean loading;

    private VideoListLoader presenter;
    private LRecyclerView recyclerView;
    /**
     * Page for the next request. Non-UP loads reset it to 1 before the request, and every
     * onSuccess that passes the early error return adds one to it.
     */
    private int page = 1;

    public VideoListViewModel(LRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setClipToPadding(false);
        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // 0 equals StaggeredGridLayoutManager.GAP_HANDLING_NONE, so items are not shifted to fill
        // gaps between the columns.
        layoutManager.setGapStrategy(0);
        this.recyclerView.setLayoutManager(layoutManager);

        videoAdapter = new VideoListAdapter(3);

        recyclerAdapter = new LRecyclerViewAdapter(this.recyclerView.getContext(), videoAdapter);

        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);

        loading = new ObservableBoolean(true);

        presenter = new VideoListLoader(this);
        attachPresenter(presenter);

        loading.set(true);
        loadInitialData();

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private void loadInitialData() {
        loadData(RefreshType.DEFAULT);
    }

    private void loadData(RefreshType refreshType) {
        if (refreshType == null) {
            return;
        }

        // Load-more keeps page and shows the Loading footer, which blocks onBottom while the
        // request runs. Every other type restarts at page 1.
        if (RefreshType.UP == refreshType) {
            setFooterViewState(LoadingFooter.State.Loading);
        } else {
            page = 1;
        }

        // The request and the source URL both use the same page and the current user ID, each read
        // from UserInfoStore at this point.
        presenter.requestPage(refreshType, page, UserInfoStore.getUserId());

        String sourceUrl = UserApi.buildMyVideoLikeUrl(page, UserInfoStore.getUserId());
        videoAdapter.setSourceUrl(sourceUrl);
    }

    private void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    /**
     * Call this when the owning screen goes away. It makes the EventBus call that pairs with the
     * one in the constructor, then runs destroy.
     */
    public void release() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        destroy();
    }

    public void onClick(View view) {
        // The back view closes the screen. The view's context must be an Activity, or the cast
        // throws ClassCastException.
        if (view.getId() == R.id.back) {
            ((Activity) view.getContext()).finish();
        }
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
            // Ignores the bottom while a load is running or after the end was reached. Only a
            // successful refresh resets the footer to Normal.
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

    public void onDataStatusClick(View view) {
        if (view.getId() == R.id.data_status && dataStatus.get() == DataStatusView.Status.ERROR) {
            dataStatus.set(DataStatusView.Status.LOADING);
            loadInitialData();
        }
    }

    @Override
    public void onFail(RefreshType refreshType) {
        // A failed refresh or first load always shows ERROR and sets loading, even when items are
        // already shown. A failed load-more only ends the footer.
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
            loading.set(true);
            dataStatus.set(DataStatusView.Status.ERROR);
        } else {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    @Override
    public void onSuccess(RefreshType refreshType, List<VideoDataModel> dataList) {

        loading.set(false);
        //--- update recyclerview
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
        }
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            // Null data over an empty list is an error. Returning here skips the page increment.
            if (dataList == null && videoAdapter.getData() != null && videoAdapter.getData().size() == 0) {
                loading.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
                return;
            } else {
                if (dataList != null && dataList.size() > 0) {
                    videoAdapter.clearData();
                    videoAdapter.setData(dataList);
                    setFooterViewState(LoadingFooter.State.Normal);
                } else {
                    // An empty or null refresh keeps the existing items and stops load-more until
                    // the next refresh.
                    ToastUtils.showLongToastText(MAppliction.getInstance(), "没有更多内容");
                    setFooterViewState(LoadingFooter.State.TheEnd);
                }
            }
        } else {
            // Load-more appends the items. A null or empty result marks the end of the list.
            if (dataList != null) {
                videoAdapter.appendData(dataList);
            }
            if (dataList == null || dataList.size() == 0) {
                setFooterViewState(LoadingFooter.State.TheEnd);
            } else {
                setFooterViewState(LoadingFooter.State.Normal);
            }
        }
        // Example: the first load uses page 1, success moves page to 2, and the next onBottom
        // requests page 2.
        page += 1;
    }

    /**
     * Delivered on the main thread while registered. Any like change reloads the list from page 1
     * as a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLikeStatus(LikeStatusEvent event) {
        loadData(RefreshType.REFRESH);
    }
}
