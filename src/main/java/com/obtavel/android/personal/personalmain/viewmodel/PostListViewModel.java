/*
 * Runs a paged product list inside a PersonalSelectFragment. It builds a single-column staggered
 * RecyclerView with margins and a load-more footer, asks ContentPresenter for pages, and maps the
 * callbacks to adapter data and a status value for the empty, error and loading views. totalCount
 * holds the total from each response, and page holds the last appended page. The class registers
 * with EventBus for tab visibility events. It publishes its RecyclerView and fragment to the
 * activity-scoped PersonalViewModel when its fragment is selected at construction, when it becomes
 * hidden, or when its page is selected.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.databinding.FragmentPersonalCollectProductViewBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.personalmain.adapter.PersonalProductAdapter;
import com.obtavel.android.personal.personalmain.decoration.MarginDecoration;
import com.obtavel.android.personal.personalmain.event.DataLoadedEvent;
import com.obtavel.android.personal.personalmain.network.ContentPresenter;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;
import com.obtavel.android.personal.personalmain.view.PersonalSelectFragment;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.VisibilityModel;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostListViewModel extends BaseSubfragmentViewModel implements ContentPresenter.ContentListener {
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Drives the DataStatusView. It starts as LOADING, and the callbacks set it to NO_DATA,
     * NOCONTENT or ERROR.
     */
    public ObservableField<DataStatusView.Status> statusLiveData;
    /**
     * Cleared when data arrives, and set back to true whenever a status state replaces the list.
     */
    public ObservableBoolean loading;
    private AppCompatActivity activity;
    private FragmentPersonalCollectProductViewBinding binding;
    private RecyclerView recyclerView;

    private PersonalProductAdapter adapter;
    private ContentPresenter presenter;
    private com.chad.library.adapter.base.loadmore.SimpleLoadMoreView loadMoreView;

    private int itemCount = 0;
    private List items = new ArrayList<>();

    private final int pageSize = 1;
    /**
     * Last page appended. It grows only when an UP or TAB_CHANGE response carries a list.
     */
    private int page = 1;
    /**
     * Total from the last onDataLoaded, compared with page. Example: total 4 and page 2 means more
     * can load; at page 4 loading stops.
     */
    private int totalCount;

    /**
     * Visibility from the last VisibilityModel event. It is true until the first event arrives.
     */
    public boolean tabVisible = true;

    /**
     * Read by setTabVisible. Only while it is true does a visible event reset lastActiveTime.
     */
    public boolean hasStarted;
    private Fragment fragment;
    private PersonalViewModel sharedViewModel;

    /**
     * fragment must be a PersonalSelectFragment, because the constructor casts it to read
     * selected.
     */
    public PostListViewModel(FragmentPersonalCollectProductViewBinding binding, AppCompatActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.binding = binding;
        // lastActiveTime has a value from construction until a visibility event replaces it.
        this.lastActiveTime = System.currentTimeMillis();

        recyclerView = binding.recyclerView;
        setupRecyclerView();

        loadInitialData();

         EventBus.getDefault().register(this);
         ensureSharedViewModel();
         // The list is published at once only when the hosting fragment is marked selected and its
         // view already has a parent view.
         if (((PersonalSelectFragment) fragment).selected && isFragmentAttached() && sharedViewModel != null) {
            sharedViewModel.getRecyclerLiveData().setValue(recyclerView);
            sharedViewModel.getFragmentLiveData().setValue(fragment);
        }
    }

    private     boolean hasMoreData() {
        return totalCount  > page;
    }

    private void setupRecyclerView() {

        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        // The adapter starts with no data; items arrive through onDataLoaded.
        adapter = new PersonalProductAdapter(null);
        adapter.setEnableLoadMore(true);

        loadMoreView = new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);

        // The decoration spaces the items, and a preload of 2 starts the next page request two
        // items before the end.
        recyclerView.addItemDecoration(new MarginDecoration(8));
        recyclerView.setAdapter(adapter);
        adapter.setPreLoadNumber(2);
        statusLiveData = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);
        presenter = new ContentPresenter(this);
        attachPresenter(presenter);
        setupListeners();
    }

    private void setupListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments();
            }
        });
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(RefreshType.UP);
            }
        }, recyclerView);
    }

    private void ensureSharedViewModel() {
        if (sharedViewModel == null && activity != null) {
            sharedViewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
        }
    }

    private void loadInitialData() {
        requestData(RefreshType.DEFAULT);
    }

    private void requestData(RefreshType refreshType) {
        if (presenter != null) {
            boolean isRefresh = refreshType == RefreshType.REFRESH ||
                    refreshType == RefreshType.DEFAULT ;
            // 确定要请求的页码
            int pageToRequest = isRefresh ? 1 : page + 1;
            presenter.loadProducts(refreshType, pageToRequest);
        }
    }

    private void loadMoreIfNeeded() {
        if (!hasMoreData()) {
            setLoadMoreStatus(4);
        }
    }

    // 友好的fragment状态检查方法
    private boolean isFragmentAttached() {
        // Only checks that the view exists and has a parent View; no ViewPager position is
        // compared.
        return fragment.getView() != null && fragment.getView().getParent() instanceof View;
    }


    @Override
    public void destroy() {
        super.destroy();
         // Pairs with the register call in the constructor.
         EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDataLoaded(RefreshType refreshType, List list, int total) {
        // The new total and loadMoreComplete are applied before any branch, so loadMoreIfNeeded at
        // the end sees the current total.
        loading.set(false);
        totalCount = total;
        adapter.loadMoreComplete();
        boolean isRefresh = refreshType == RefreshType.REFRESH ||
                refreshType == RefreshType.DEFAULT;
        if (isRefresh) {
            EventBus.getDefault().post(new DataLoadedEvent());
            // A null list on refresh keeps what the adapter shows, and shows NO_DATA only when it
            // is empty.
            if (list == null) {
                if (adapter.getData().size() == 0) {
                    statusLiveData.set(DataStatusView.Status.NO_DATA);
                    loading.set(true);
                }
                return;
            }

            // An empty first page with no stored items shows NO_DATA. With stored items, the code
            // continues and clears them.
            if (list.size() == 0 && items.size() == 0) {
                statusLiveData.set(DataStatusView.Status.NO_DATA);
                loading.set(true);
               return;
            }
            items.clear();
            items.addAll(list);
            adapter.setNewData(items);
        }else if(refreshType == RefreshType.TAB_CHANGE) {
            EventBus.getDefault().post(new DataLoadedEvent());
            if (list == null) {
                ToastUtils.showLongToastText(activity, "");
                statusLiveData.set(DataStatusView.Status.NOCONTENT);
                loading.set(true);
                return;
            }
            if (list.size() == 0) {
                statusLiveData.set(DataStatusView.Status.NO_DATA);
                loading.set(true);
                return;
            }
            items.clear();
            items.addAll(list);
            adapter.setNewData(items);
        } else {
            // The append path advances page only for a non-null list, so a page whose list was
            // null is requested again.
            if (list != null) {
                EventBus.getDefault().post(new DataLoadedEvent());
                page++;
                adapter.addData(list);
            }
        }
        // 加载更多状态处理
        loadMoreIfNeeded();

    }

    @Override
    public void markActive() {
        super.markActive();

    }

    @Override
    public void onEmpty(RefreshType refreshType) {
        // The presenter reports no content, and the NO_DATA view replaces the list.
        statusLiveData.set(DataStatusView.Status.NO_DATA);
        loading.set(true);
    }

    public void onStatusClick(View view) {
        if (view.getId() == R.id.data_status) {
            // Tapping the status view reloads the first page only from the ERROR state.
            if (statusLiveData.get() == DataStatusView.Status.ERROR) {
                statusLiveData.set(DataStatusView.Status.LOADING);
                loadInitialData();
            }
        }
    }

    public void onVisibilityChanged(boolean isVisible) {
        ensureSharedViewModel();
        // The method acts only when called with false, and then publishes this list and fragment
        // if the view is attached.
        if (isVisible) {
            return;
        }
        if (isFragmentAttached() && sharedViewModel != null) {
            sharedViewModel.getRecyclerLiveData().setValue(recyclerView);
            sharedViewModel.getFragmentLiveData().setValue(fragment);
        }
    }

    public void refresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        // Resets page to 1 before the request. The list is replaced when the REFRESH response
        // arrives.
        page = 1;
        requestData(RefreshType.REFRESH);
    }

    public void setLoadMoreStatus(int status) {
        loadMoreView.setLoadMoreStatus(status);
    }

    public void onPageSelected(boolean isSelected) {
        ensureSharedViewModel();
        if (!isSelected) {
            return;
        }
        // A selected page publishes its list and fragment once its view has a parent.
        if (isFragmentAttached() && sharedViewModel != null) {
            sharedViewModel.getRecyclerLiveData().setValue(recyclerView);
            sharedViewModel.getFragmentLiveData().setValue(fragment);
        }
    }

    @Override
    public void onFail() {
        // The footer is marked as failed only if a load-more was in progress, judged from the
        // footer's own status. ERROR replaces the list only when nothing is shown.
        if (loadMoreView.getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.SimpleLoadMoreView.STATUS_LOADING) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() == 0) {
            statusLiveData.set(DataStatusView.Status.ERROR);
            loading.set(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabVisible(VisibilityModel persionalTabModel) {
        tabVisible = persionalTabModel.getVisible();
        if (hasStarted) {
            if (tabVisible) {
                lastActiveTime = System.currentTimeMillis();
                return;
            }
        }
    }
}
