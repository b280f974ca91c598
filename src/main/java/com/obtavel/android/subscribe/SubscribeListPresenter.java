/*
 * Drives a paged list of followed users: it wires the RecyclerView, asks FollowListLoader for
 * pages, and turns the loader's callbacks into adapter rows, footer states and observable flags
 * for data binding. The constructor starts the first load and registers on the default EventBus,
 * and destroy unregisters it. pageIndex is the shared paging state: DEFAULT and REFRESH loads
 * reset it to 1, UP loads keep it, and each onLoaded advances it. loadMoreListener feeds scroll
 * and pull events back into loadData, and SubscribeCounter events update the follow state of the
 * last clicked row.
 */
package com.obtavel.android.subscribe;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.subscribe.adapter.SubscribeUserAdapter;
import com.obtavel.android.subscribe.counter.SubscribeCounter;
import com.obtavel.android.subscribe.model.SubUserDataModel;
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

public class SubscribeListPresenter extends BaseSubfragmentViewModel implements FollowListLoader.LoadCallback{

    /**
     * Static, so every instance shares one value; onVisibilityChanged writes it.
     */
    public static boolean visibleToUser = false;
    private LRecyclerView recyclerView;
    private SubscribeUserAdapter subscribeAdapter;
    public LRecyclerViewAdapter recyclerAdapter;
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean emptyVisible;
    public ObservableBoolean noMoreVisible;
    private FollowListLoader dataLoader;
    /**
     * Page number sent with the next request. It starts at 1 and is incremented only in onLoaded.
     */
    private int pageIndex = 1;
    public int categoryId;
    public long visibleStartTime;

    /**
     * The adapter, loader and observable flags are all created before loadFirstPage runs, so any
     * loader callback finds them initialised.
     */
    public SubscribeListPresenter(LRecyclerView recyclerView,int categoryId) {
        this.recyclerView = recyclerView;
        this.categoryId = categoryId;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        subscribeAdapter = new SubscribeUserAdapter();
        subscribeAdapter.setType(categoryId);
        recyclerAdapter = new LRecyclerViewAdapter(this.recyclerView.getContext(), subscribeAdapter);
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        emptyVisible = new ObservableBoolean(true);
        noMoreVisible = new ObservableBoolean(false);
        dataLoader = new FollowListLoader(this);
        attachPresenter(dataLoader);
        emptyVisible.set(true);
        loadFirstPage();
        // The guard keeps a second register call from being made for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 第一次进入加载
     */
    private void loadFirstPage() {
        loadData(RefreshType.DEFAULT);
    }

    /**
     * 加载数据
     */
    private void loadData(RefreshType refreshType) {
        // A null refresh type sends no request and leaves the state unchanged.
        if (refreshType == null) {
            return;
        }
        // UP asks for the next page and puts the footer into Loading, which makes onBottom ignore
        // further bottom hits until a callback changes it. Any other type restarts paging; for
        // example, after two successful loads pageIndex is 3, and a REFRESH requests page 1 again.
        if (RefreshType.UP == refreshType) {
            setFooterViewState(LoadingFooter.State.Loading);
        } else {
            pageIndex = 1;
        }
        dataLoader.loadFollowList(refreshType,pageIndex,UserInfoStore.getUserId(),categoryId);
    }

    private void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }


    @Override
    public void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
    }

    public LRecyclerView.ScrollListener loadMoreListener = new LRecyclerView.ScrollListener() {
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
            // Only asks for more when the footer is neither TheEnd nor Loading, so there are no
            // duplicate requests and none past the last page.
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
            if (LoadingFooter.State.TheEnd != state && LoadingFooter.State.Loading != state) {
                loadData(RefreshType.UP);
            }
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from page 1 through the REFRESH branch of onLoaded.
            loadData(RefreshType.REFRESH);
        }
    };

    /**
     * 加载完成，无数据
     */
    @Override
    public void onEmpty() {
        recyclerView.refreshComplete();
        // With no rows yet, the placeholder is swapped for the no-more view. With existing rows,
        // or when getData is null, the footer is set to TheEnd so that onBottom stops paging.
        if (subscribeAdapter.getData() != null && subscribeAdapter.getData().size() == 0) {
            emptyVisible.set(false);
            noMoreVisible.set(true);
        }else{
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    /**
     * 加载完成，有数据
     */
    @Override
    public void onLoaded(RefreshType refreshType, List<SubUserDataModel> data,int total) {
        emptyVisible.set(false);
        noMoreVisible.set(false);
        // Only DEFAULT and REFRESH loads end the pull-refresh indicator here.
        if (RefreshType.REFRESH == refreshType || RefreshType.DEFAULT == refreshType) {
            recyclerView.refreshComplete();
        }
        // UP results are appended. An empty or null page sets the footer to TheEnd, and a
        // non-empty page sets it back to Normal so scrolling can load again.
        if (RefreshType.REFRESH != refreshType && RefreshType.DEFAULT != refreshType) {
            if (data!=null){
                subscribeAdapter.addData(data);
            }

            if (data == null || data.size() == 0) {
                setFooterViewState(LoadingFooter.State.TheEnd);
            } else {
                setFooterViewState(LoadingFooter.State.Normal);
            }

        } else {
            // A first load or refresh that returns null data while the list is empty shows the
            // error status and returns before pageIndex++. onRetryClick can then start over.
            if (data == null&&subscribeAdapter.getData() != null && subscribeAdapter.getData().size() == 0){
                emptyVisible.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
                return;
            }

            // A non-empty first page replaces all rows. An empty one keeps the current rows, shows
            // a long toast and shows the no-more view.
            if (data != null && data.size() > 0) {
                subscribeAdapter.clearData();
                subscribeAdapter.setData(data);
                setFooterViewState(LoadingFooter.State.Normal);
            }else{
                ToastUtils.showLongToastText(MAppliction.getInstance(),"没有更多内容");
                noMoreVisible.set(true);
            }
        }
        // This overrides the Normal footer set above once the loaded rows reach the server total.
        // For example, with total 25 and pages of 10, the third load leaves 25 rows, so 25 >= 25
        // sets TheEnd.
        if (subscribeAdapter.getData()!=null&&subscribeAdapter.getData().size()>=total){
            setFooterViewState(LoadingFooter.State.TheEnd);
        }

        // For example, DEFAULT requests page 1 and then moves pageIndex to 2, so the next UP asks
        // for page 2.
        pageIndex++;
    }

    /**
     * 加载数据出错或其他
     */
    @Override
    public void onFail(RefreshType refreshType) {
        recyclerView.refreshComplete();
        // A failed first load or refresh shows the error status only when no rows are displayed,
        // and keeps existing rows otherwise. A failed UP sets the footer to TheEnd, which blocks
        // further onBottom loads.
        if (RefreshType.REFRESH == refreshType || RefreshType.DEFAULT == refreshType) {
            if (subscribeAdapter.getData() != null && subscribeAdapter.getData().size() == 0) {
                emptyVisible.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
            }
        } else {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }

    /**
     * 重试按钮监听
     */
    public void onRetryClick(View view) {
        // Reacts only to the data_status view, and only while it shows ERROR. It switches to
        // LOADING and repeats the page-1 load.
        if (view.getId() == R.id.data_status) {
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadFirstPage();
            }
        }
    }

    /**
     * 界面可见状态改变
     */
    public void onVisibilityChanged(FragmentActivity activity, boolean visible) {
        // Updates the static flag on every call. The start time is refreshed only when the view
        // becomes visible.
        visibleToUser = visible;
        if (visibleToUser){
            //记录可见初始时间
            visibleStartTime = System.currentTimeMillis();
        }
    }


    /**
     * Delivered on the main thread. It applies the counter value to the row at the adapter's
     * static clickedPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatusEvent(SubscribeCounter counter) {
        subscribeAdapter.updateFollowState(SubscribeUserAdapter.clickedPosition,counter.getValue());
    }

}
