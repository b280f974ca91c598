/*
 * Drives a paged deal list inside a fragment. The constructor sets up a single-column staggered
 * grid, a HaojiaAdapter with a load-more footer and a HaojiaPresenter, loads page 1 and registers
 * on the default EventBus. Load-more, refresh and tab-change requests go through loadPage. The
 * presenter answers via onDataLoaded, onEnd or onFail, which fill dataList and the adapter, track
 * nextPage and totalPages, and set the observable status. When the fragment is the current
 * ViewPager page, markActive and the visibility callbacks publish its recycler and fragment to an
 * activity-scoped PersonalViewModel.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.databinding.FragmentPersonalHaojialistViewBinding;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.adapter.HaojiaAdapter;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.bean.PersonalHaojiaBean;
import com.obtavel.android.personal.personalmain.decoration.MarginDecoration;
import com.obtavel.android.personal.personalmain.event.ListLoadedEvent;
import com.obtavel.android.personal.personalmain.event.PagingState;
import com.obtavel.android.personal.personalmain.network.HaojiaPresenter;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;
import com.obtavel.android.personal.personalmain.support.ContentStatistics;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalHaojiaViewModel extends BaseSubfragmentViewModel implements HaojiaPresenter.HaojiaListener, HaojiaAdapter.OnItemActionListener {
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean loading;
    private FragmentPersonalHaojialistViewBinding binding;
    private RecyclerView recyclerView;
    private Fragment fragment;
    private int tabPosition;
    /**
     * The SimpleLoadMoreView footer given to the adapter; setLoadMoreState writes its status
     * directly.
     */
    private SimpleLoadMoreView loadMoreAdapter;
    private AppCompatActivity activity;
    private StaggeredGridLayoutManager layoutManager;
    private HaojiaAdapter adapter;
    private HaojiaPresenter presenter;
    private String keyword;
    private final int firstPage = 1;
    /**
     * Last page appended by load-more. It starts at 1 for the first page, grows by one per
     * non-null UP result, and returns to 1 only in scrollToTopAndRefresh.
     */
    private int nextPage = 1;
    private int totalPages;
    private PersonalPageType pageType;
    /**
     * Copied from tabPosition in the constructor and sent with every request.
     */
    private int sortType = 0;
    private ChoiceTopCategoryItem category;

    private PersonalViewModel sharedViewModel;
    /**
     * The list handed to the adapter on first-page and tab-change results, cleared and refilled
     * each time. Load-more pages reach the adapter through addData instead.
     */
    List dataList = new ArrayList();

    public PersonalHaojiaViewModel(FragmentPersonalHaojialistViewBinding binding,
                                   AppCompatActivity activity,
                                   String keyword,
                                   Fragment fragment,
                                   ChoiceTopCategoryItem category,
                                   int tabPosition,
                                   PersonalPageType pageType
    ) {
        this.binding = binding;
        this.activity = activity;
        this.recyclerView = binding.recyclerView;
        this.keyword = keyword;
        this.fragment = fragment;
        this.category = category;
        this.tabPosition = tabPosition;
        this.sortType = tabPosition;
        this.pageType = pageType;
        presenter = new HaojiaPresenter(this);
        attachPresenter(presenter);

        // One span with GAP_HANDLING_NONE. onScrolled calls invalidateSpanAssignments on every
        // scroll so the layout recomputes span placement.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new HaojiaAdapter(fragment, tabPosition, pageType);
        adapter.setEnableLoadMore(true);
        loadMoreAdapter = new SimpleLoadMoreView();

        adapter.setLoadMoreView(loadMoreAdapter);

        recyclerView.addItemDecoration(new MarginDecoration(8));
        recyclerView.setAdapter(adapter);

        // Asks the adapter to request the next page while four items still remain before the end.
        adapter.setPreLoadNumber(4);

        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);

        initListeners();
        loadFirstPage();
        // Registers unconditionally; destroy checks isRegistered before unregistering.
        EventBus.getDefault().register(this);
    }

    private boolean hasMorePages() {
        // totalPages is replaced by every result. The end state is set once nextPage reaches
        // it. With totalPages 3, that needs nextPage 3.
        return totalPages > nextPage;
    }

    private void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments();
                // A vertical delta of at most one pixel counts as settled, which turns expansion
                // off and resumes paused Glide requests. Any larger movement turns expansion on.
                if (dy >= -1 && dy <= 1) {
                    resumeImages();
                } else {
                    adapter.setExpanded(true);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(RefreshType.UP);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored on deleted items, and on the user's own home page also on
                // items whose examine status is not 1. Other items open their goods URL and report
                // the click twice: once with lastActiveTime and once as a page event.
                PersonalHaojiaBean info = (PersonalHaojiaBean) adapter.getData().get(position);
                if (info.getIsDel() == 1) {

                    return;
                }
                if (info.getExamineStatus() != 1
                        && PersonalPageType.PERSONAL_MY_HOME == pageType) {

                    return;
                }
                new WebViewShouldUtil(view.getContext()).handleUrl(info.getGoodsNavigateUrl());
                ContentStatistics.reportContentClick(info.getContentId() + "", lastActiveTime);
                Map stringObjectMap = MineEvents.buildContentPageParams(
                        "好价爆料列表",
                        String.valueOf(info.getContentId()),
                        info.getUserId()
                );
                MineEvents.reportUserMainpage(activity, stringObjectMap);

            }
        });
    }

    /**
     * Resolves the activity-scoped PersonalViewModel lazily and caches it. It stays null while
     * activity is null, so callers must check for null.
     */
    private void ensureSharedViewModel() {
        if (sharedViewModel != null) {
            return;
        }
        if (activity != null) {
            sharedViewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
        }
    }

    /**
     * Always asks for page 1 with DEFAULT and leaves nextPage untouched.
     */
    private void loadFirstPage() {
        presenter.loadHaojia(RefreshType.DEFAULT, pageType, 1, keyword, sortType);
    }

    private void loadPage(RefreshType refreshType) {
        if (presenter != null) {
            // REFRESH and TAB_CHANGE restart at page 1; anything else asks for the page after
            // nextPage. Example: after the first page nextPage is 1, so a load-more asks for page
            // 2, and a successful result moves nextPage to 2.
            int requestPage = (refreshType == RefreshType.REFRESH || refreshType == RefreshType.TAB_CHANGE) ? 1 : nextPage + 1;
            presenter.loadHaojia(refreshType, pageType, requestPage, keyword, sortType);
        }
    }

    private void resumeImages() {
        try {
            adapter.setExpanded(false);
            // Glide exceptions, such as one raised for a destroyed activity, are printed and
            // ignored.
            if (Glide.with(activity).isPaused()) {
                Glide.with(activity).resumeRequests();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateLoadMoreState() {
        if (!hasMorePages()) {
            // Status 4 is set only when no pages remain; otherwise the footer keeps the state
            // loadMoreComplete left it in.
            setLoadMoreState(4);
        }
    }

    private boolean isFragmentVisible() {
        // Visible means the fragment's view sits directly in a ViewPager whose current item equals
        // the fragment's position argument. A missing argument gives -1, and any other parent
        // gives false.
        if (fragment.getView() != null && fragment.getView().getParent() instanceof View) {
            View parentView = (View) fragment.getView().getParent();
            if (parentView instanceof ViewPager) {
                int currentItem = ((ViewPager) parentView).getCurrentItem();
                int fragmentPosition = fragment.getArguments() != null ? fragment.getArguments().getInt("position", -1) : -1;
                return currentItem == fragmentPosition;
            }
        }
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onEnd() {


        // The presenter's end signal shows NO_DATA whatever is already listed.
        dataStatus.set(DataStatusView.Status.NO_DATA);
        loading.set(true);
    }

    @Override
    public void onDataLoaded(RefreshType type, List data, int totalPages) {
        // loadMoreComplete ends the footer's loading state for every result type. totalPages is
        // replaced before any branch runs, so updateLoadMoreState sees the new count.
        adapter.loadMoreComplete();
        loading.set(false);
        this.totalPages = totalPages;
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            EventBus.getDefault().post(new ListLoadedEvent());
            // A null first page keeps the current list and shows NO_DATA only if nothing is
            // listed. An empty page with an existing list falls through and clears it.
            if (data == null) {
                if (dataList.size() == 0) {
                    dataStatus.set(DataStatusView.Status.NO_DATA);
                    loading.set(true);
                }
                return;
            } else if (data.size() == 0 && dataList.size() == 0) {
                dataStatus.set(DataStatusView.Status.NO_DATA);
                loading.set(true);
                return;
            }
            dataList.clear();
            dataList.addAll(data);
            adapter.setNewData(dataList);

        } else if (type == RefreshType.TAB_CHANGE) {
            // On a tab change, a null result shows a network error toast and NOCONTENT, and an
            // empty one shows NO_DATA. Both leave the previous items in place.
            EventBus.getDefault().post(new ListLoadedEvent());
            if (data == null) {
                ToastUtils.showLongToastText(activity, "网络错误");
                dataStatus.set(DataStatusView.Status.NOCONTENT);
                loading.set(true);
                return;
            } else if (data.size() == 0) {
                dataStatus.set(DataStatusView.Status.NO_DATA);
                loading.set(true);
                return;
            }
            dataList.clear();
            dataList.addAll(data);
            adapter.setNewData(dataList);
        } else {
            // Only a non-null load-more page advances nextPage. A null page leaves it unchanged,
            // so the next load-more asks for the same page again.
            if (data != null) {
                EventBus.getDefault().post(new ListLoadedEvent());
                nextPage += 1;
                adapter.addData(data);
            }
        }
        // Reached by every branch that did not return early.
        updateLoadMoreState();
    }

    @Override
    public void markActive() {
        super.markActive();
        ensureSharedViewModel();
        // LiveData.setValue must run on the main thread, and only the fragment that is currently
        // visible publishes its recycler and fragment.
        if (isFragmentVisible() && sharedViewModel != null) {
            sharedViewModel.getRecyclerLiveData().setValue(recyclerView);
            sharedViewModel.getFragmentLiveData().setValue(fragment);
        }
    }

    /**
     * Publishes the same way as markActive, but only when the fragment is being shown.
     */
    public void onHiddenChanged(boolean hidden) {
        ensureSharedViewModel();
        if (!hidden && isFragmentVisible() && sharedViewModel != null) {
            sharedViewModel.getRecyclerLiveData().setValue(recyclerView);
            sharedViewModel.getFragmentLiveData().setValue(fragment);
        }
    }

    public void onClick(View view) {
        // Retries the first page only from ERROR, which onFail sets when the adapter is empty.
        if (view.getId() == R.id.fragment_data_status) {
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadFirstPage();
            }
        }
    }

    @Override
    public void onFail(RefreshType refreshType) {
        if (refreshType == RefreshType.UP) {
            // Marks the footer as failed for load-more errors.
            adapter.loadMoreFail();
        }
        // The error view, which onClick can retry, appears only when the adapter has no data.
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            dataStatus.set(DataStatusView.Status.ERROR);
            loading.set(true);
        }
    }

    /**
     * Resetting nextPage here restarts load-more numbering, because onDataLoaded does not reset it
     * for REFRESH results.
     */
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        nextPage = 1;
        loadPage(RefreshType.REFRESH);
    }

    public void setLoadMoreState(int i) {
        loadMoreAdapter.setLoadMoreStatus(i);
    }

    /**
     * Delivered on the main thread. Passes the paging numbers to the adapter's praise update and
     * shows the title as a toast when it is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshZan(PagingState pagingState) {
        adapter.updatePraise(HaojiaAdapter.PRAISE_KEY, pagingState.getPage(), pagingState.getTotal(), pagingState.getPageCount());
        if(!TextUtils.isEmpty(pagingState.getTitle())) {
            ToastUtils.showShortToastText(activity,pagingState.getTitle());
        }
    }

    public void refreshZanStatusEvent(PagingState pagingState) {
        adapter.updatePraise(HaojiaAdapter.PRAISE_KEY, pagingState.getPage(), pagingState.getTotal(), pagingState.getPageCount());
        if(!TextUtils.isEmpty(pagingState.getTitle())) {
            ToastUtils.showShortToastText(activity,pagingState.getTitle());
        }
    }

    /**
     * Publishes the same way as markActive when the fragment becomes visible to the user.
     */
    public void onVisibleChanged(boolean isVisibleToUser) {
        ensureSharedViewModel();
        if (isVisibleToUser && isFragmentVisible() && sharedViewModel != null) {
            sharedViewModel.getRecyclerLiveData().setValue(recyclerView);
            sharedViewModel.getFragmentLiveData().setValue(fragment);
        }
    }
}
