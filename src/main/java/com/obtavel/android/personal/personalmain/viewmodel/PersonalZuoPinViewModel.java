/*
 * Drives the works tab of a personal home page. It uses the same paging scheme as the sub-list
 * view model: a single-column staggered RecyclerView with a load-more adapter,
 * PersonalZuoPinPresenter requests, and results returned through showList, onFail and onEnd.
 * Unlike that class, homeType is supplied by the caller, and the adapter is handed this instance.
 * Item clicks open the item's navigate URL and report both a content-click statistic and a
 * MineEvents page report. PersonalListLoadedEvent is posted for first-page, tab-change and
 * appended results, and praise updates arrive through the refreshZanStatusEvent subscriber.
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
import com.obtavel.android.R;
import com.obtavel.android.databinding.FragmentPersonalZuopinlistBinding;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.adapter.PersonalZuoPinAdapter;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.bean.PersonalZuoPinBean;
import com.obtavel.android.personal.personalmain.decoration.MarginDecoration;
import com.obtavel.android.personal.personalmain.event.PersonalListLoadedEvent;
import com.obtavel.android.personal.personalmain.event.PagingState;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;
import com.obtavel.android.personal.personalmain.network.PersonalZuoPinPresenter;
import com.obtavel.android.personal.personalmain.support.ContentStatistics;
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

/**
 * Desc: 个人中心-作品
 */

public class PersonalZuoPinViewModel extends BaseSubfragmentViewModel implements PersonalZuoPinPresenter.ZuoPinView {

    private AppCompatActivity activity;
    private RecyclerView recyclerView;

    /**
     * Drives the bound status view, and the adapter can also set it to NO_DATA through showNoData.
     */
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean loading;
    private FragmentPersonalZuopinlistBinding binding;
    /**
     * 起始页
     */
    private final int firstPage = 1;
    /**
     * Last page appended to the adapter. refreshList resets it to 1 and only the load-more branch
     * of showList increments it.
     */
    private int currentPage = 1;
    private int totalPages;

    private String homeUserId;

    /**
     * Supplied by the caller and used both for requests and in the click rule that restricts the
     * owner's own home page.
     */
    private PersonalPageType homeType;
    private PersonalZuoPinPresenter presenter;
    private StaggeredGridLayoutManager layoutManager;
    private PersonalZuoPinAdapter adapter;
    private com.chad.library.adapter.base.loadmore.SimpleLoadMoreView loadMoreModule;

    private Fragment fragment;
    private ChoiceTopCategoryItem topCategory;

    private int position;

    /**
     * Copies the position passed to the constructor and is sent with every presenter request.
     */
    private int typeId = 0;

    /**
     * Raw backing list for first-page results. It is replaced on REFRESH, DEFAULT and TAB_CHANGE
     * results, and its size decides whether a first-page result with no rows shows the no-data
     * state.
     */
    List items = new ArrayList<>();

    private PersonalViewModel viewModel;

    /**
     * The layout and adapter are attached before loadData so a result has a list to render into.
     * EventBus registration comes last.
     */
    public PersonalZuoPinViewModel(FragmentPersonalZuopinlistBinding binding, AppCompatActivity activity, String homeUserId, Fragment fragment, ChoiceTopCategoryItem topCategory, int position, PersonalPageType homeType) {
        this.binding = binding;
        this.activity = activity;
        this.recyclerView = binding.recyclerView;
        this.homeUserId = homeUserId;
        this.fragment = fragment;
        this.topCategory = topCategory;
        this.position = position;
        typeId = position;
        this.homeType = homeType;

        presenter = new PersonalZuoPinPresenter(this);
        attachPresenter(presenter);

        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);

        // homeType is passed to the adapter, and setViewModel hands it this instance.
        adapter = new PersonalZuoPinAdapter(fragment, position,homeType);
        adapter.setViewModel(this);
        adapter.setEnableLoadMore(true);
        loadMoreModule = new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView();
        adapter.setLoadMoreView(loadMoreModule);
        // Same spacing decoration as the sub-list, with 8 in place of 7.
        recyclerView.addItemDecoration(new MarginDecoration(8));
        recyclerView.setAdapter(adapter);
        adapter.setPreLoadNumber(4);

        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);

        initListeners();
        loadData();
        EventBus.getDefault().register(this);
    }

    private boolean hasMoreData() {
        return totalPages > currentPage;
    }

    private void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments();
                // Movement of more than 1 pixel either way counts as scrolling and sets the
                // adapter's selectable flag. Smaller moves clear it in resumeImageLoading and
                // resume paused Glide requests.
                if (dy < -1 || dy > 1) {
                    adapter.setSelectable(true);
                } else {
                    resumeImageLoading();
                }
            }
        });

        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(RefreshType.UP);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The position is an index into the adapter's data, which holds PersonalZuoPinBean
                // rows.
                PersonalZuoPinBean bean = (PersonalZuoPinBean) adapter.getData().get(position);

                // Deleted items ignore the click silently. On the owner's own home page, items
                // whose examineStatus is not 1 are also ignored; on another user's page, every
                // non-deleted item opens.
                if (bean.getIsDel() == 1) {
                    return;
                }

                if (bean.getExamineStatus() != 1 && homeType == PersonalPageType.PERSONAL_MY_HOME) {
                    return;
                }

                // Hands contentNavigateUrl to WebViewShouldUtil, which decides how to open it.
                WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(view.getContext());
                webViewShouldUtil.handleUrl(bean.getContentNavigateUrl());
                ContentStatistics.reportContentClick("" + bean.getContentId(), lastActiveTime);

                String contentId = String.valueOf(bean.getContentId());
                // Builds the page parameters from the content id and the item's userId for the
                // user main page report.
                Map map = MineEvents.buildContentPageParams("", contentId, bean.getUserId());
                MineEvents.reportUserMainpage(activity, map);
            }
        });
    }

    private void initViewModel() {
        if (viewModel == null && activity != null) {
            viewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
        }
    }

    /**
     * Requests firstPage with DEFAULT but leaves loading untouched. It is already true from
     * construction, or from the ERROR state that triggers a retry.
     */
    private void loadData() {
        presenter.loadZuoPinList(RefreshType.DEFAULT, homeType, firstPage, homeUserId, typeId);
    }

    private void loadPage(RefreshType refreshType) {
        if (presenter != null) {
            // Example: with currentPage 3, UP requests page 4, while REFRESH or TAB_CHANGE
            // requests page 1.
            int page = refreshType == RefreshType.REFRESH || refreshType == RefreshType.TAB_CHANGE ? firstPage : currentPage + 1;
            presenter.loadZuoPinList(refreshType, homeType, page, homeUserId, typeId);
        }
    }

    /**
     * Any exception from Glide is printed and ignored so scrolling keeps working.
     */
    private void resumeImageLoading() {
        try {
            adapter.setSelectable(false);
            if (Glide.with(activity).isPaused()) {
                Glide.with(activity).resumeRequests();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkNoMoreData() {
        if (!hasMoreData()) {
            setLoadMoreStatus(4);
        }
    }

    /**
     * True only when the fragment's view sits directly in a ViewPager whose current item equals
     * the fragment's "position" argument; missing arguments fall back to -1.
     */
    private boolean isCurrentPage() {
        boolean visible = false;
        if (fragment.getView() != null) {
            if (fragment.getView().getParent() instanceof View) {
                View fragmentContainer = (View) fragment.getView().getParent();
                boolean isViewPager = fragmentContainer instanceof ViewPager;
                if (isViewPager && ((ViewPager) fragmentContainer).getCurrentItem() == (fragment.getArguments() != null ? fragment.getArguments().getInt("position", -1) : -1)) {
                    visible = true;
                } else {
                    visible = false;
                }
            }
        }
        return visible;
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
        dataStatus.set(DataStatusView.Status.NO_DATA);
        loading.set(true);
    }

    /**
     * Branches as in the sub-list view model, with one difference: PersonalListLoadedEvent is
     * posted here on TAB_CHANGE before its null check, and on load-more only when a page arrived.
     * For REFRESH or DEFAULT, an empty list with rows already shown clears them without a status
     * change.
     */
    @Override
    public void showList(RefreshType refreshType, List list, int totalPage) {
        adapter.loadMoreComplete();
        loading.set(false);
        totalPages = totalPage;
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            EventBus.getDefault().post(new PersonalListLoadedEvent());
            if (list == null) {
                if (items.size() == 0) {
                    dataStatus.set(DataStatusView.Status.NO_DATA);
                    loading.set(true);
                }
                return;
            }

            if (list.size() == 0 && items.size() == 0) {
                dataStatus.set(DataStatusView.Status.NO_DATA);
                loading.set(true);
                return;
            }
            items.clear();
            items.addAll(list);
            adapter.setNewData(items);
        } else if (refreshType == RefreshType.TAB_CHANGE) {
            EventBus.getDefault().post(new PersonalListLoadedEvent());
            if (list == null) {
                ToastUtils.showLongToastText(activity, "");
                dataStatus.set(DataStatusView.Status.NOCONTENT);
                loading.set(true);
                return;
            }

            if (list.size() == 0) {
                dataStatus.set(DataStatusView.Status.NO_DATA);
                loading.set(true);
                return;
            }
            items.clear();
            items.addAll(list);
            adapter.setNewData(items);
        } else {
            if (list != null) {
                EventBus.getDefault().post(new PersonalListLoadedEvent());
                // Example: currentPage 1, page 2 arrives, currentPage becomes 2; with totalPages
                // 2, checkNoMoreData then sets the footer status. A null page leaves currentPage
                // unchanged.
                currentPage++;
                adapter.addData(list);
            }
        }

        checkNoMoreData();
    }

    /**
     * Publishes this list to the shared view model only when it is the ViewPager's current page.
     */
    @Override
    public void markActive() {
        super.markActive();
        initViewModel();

        if (isCurrentPage()) {
            if (viewModel != null) {
                viewModel.getRecyclerLiveData().setValue(recyclerView);
                viewModel.getFragmentLiveData().setValue(fragment);
            }
        }
    }

    /**
     * Public entry that sets the same no-data state onEnd sets, for callers holding this instance.
     */
    public void showNoData() {
        dataStatus.set(DataStatusView.Status.NO_DATA);
        loading.set(true);
    }

    /**
     * Retry works only from the ERROR state; clicks in any other state are ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_data_status) {
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadData();
            }
        }
    }

    /**
     * A failed UP marks the footer as failed. The error page appears only when the adapter shows
     * no rows.
     */
    @Override
    public void onFail(RefreshType refreshType) {
        if (refreshType == RefreshType.UP) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() == 0) {
            dataStatus.set(DataStatusView.Status.ERROR);
            loading.set(true);
        }
    }


    public void onHiddenChanged(boolean hidden) {
        initViewModel();
        if (!hidden) {

            if (isCurrentPage()) {
                if (viewModel != null) {
                    viewModel.getRecyclerLiveData().setValue(recyclerView);
                    viewModel.getFragmentLiveData().setValue(fragment);
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // Scrolls to the top and resets currentPage so the next UP request counts from page 1
        // again.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        currentPage = 1;
        loadPage(RefreshType.REFRESH);
    }

    /**
     * Not an EventBus subscriber. It has the same body as refreshZanStatusEvent for direct calls,
     * and both use the static PersonalZuoPinAdapter.deletePosition as the row to update.
     */
    public void refreshZan(PagingState pagingState) {
        adapter.updatePraiseState(PersonalZuoPinAdapter.deletePosition, pagingState.getPage(), pagingState.getTotal(), pagingState.getPageCount());
        if (!TextUtils.isEmpty(pagingState.getTitle())) {
            ToastUtils.showShortToastText(activity, pagingState.getTitle());
        }
    }

    /**
     * EventBus delivers PagingState here on the main thread. Because deletePosition is static,
     * every registered works list updates that same index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshZanStatusEvent(PagingState pagingState) {
        adapter.updatePraiseState(PersonalZuoPinAdapter.deletePosition, pagingState.getPage(), pagingState.getTotal(), pagingState.getPageCount());
        if (!TextUtils.isEmpty(pagingState.getTitle())) {
            ToastUtils.showShortToastText(activity, pagingState.getTitle());
        }
    }

    public void setLoadMoreStatus(int status) {
        loadMoreModule.setLoadMoreStatus(status);
    }

    /**
     * Same publishing as markActive, done when the fragment becomes visible to the user.
     */
    public void onUserVisibleChanged(boolean visible) {
        initViewModel();
        if (visible) {
            if (isCurrentPage()) {
                if (viewModel != null) {
                    viewModel.getRecyclerLiveData().setValue(recyclerView);
                    viewModel.getFragmentLiveData().setValue(fragment);
                }
            }
        }
    }

}
