/*
 * Drives the comment list on the personal page. It sets up a single-column staggered RecyclerView
 * with a load-more footer, asks CommentPresenter for pages, and turns the presenter callbacks into
 * adapter data and a status value for the empty, error and loading views. page counts the pages
 * already shown, and totalPages comes from each response. A first load, a refresh or a tab change
 * replaces the list; an upward load appends and advances page. The class also listens on EventBus
 * for praise updates, and publishes its RecyclerView and fragment to the activity-scoped
 * PersonalViewModel when its fragment is the ViewPager's current page.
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
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.databinding.PersonalCommentListBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.adapter.PersonalCommentAdapter;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.bean.PersonalCommentBean;
import com.obtavel.android.personal.personalmain.event.DataLoadedEvent;
import com.obtavel.android.personal.personalmain.event.PagingState;
import com.obtavel.android.personal.personalmain.network.CommentPresenter;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;
import com.obtavel.android.personal.personalmain.support.ContentStatistics;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.util.DensityUtils;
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
 * 个人主页评论列表
 */
public class CommentListViewModel extends BaseSubfragmentViewModel implements CommentPresenter.CommentListener, PersonalCommentAdapter.OnCommentActionListener {
    /**
     * Drives the DataStatusView. It starts as LOADING, and the callbacks set it to NO_DATA,
     * NOCONTENT or ERROR.
     */
    public ObservableField<DataStatusView.Status> statusLiveData;
    /**
     * Cleared when data arrives, and set back to true whenever a status state is shown instead of
     * the list.
     */
    public ObservableBoolean loading;
    private AppCompatActivity activity;
    private Fragment fragment;
    private PersonalCommentListBinding binding;
    private RecyclerView recyclerView;

    private PersonalCommentAdapter adapter;
    private com.chad.library.adapter.base.loadmore.SimpleLoadMoreView loadMoreView;
    private StaggeredGridLayoutManager layoutManager;

    private final int pageSize = 1;
    /**
     * Last page appended to the list. It starts at 1 because the first request asks for page 1,
     * and it only grows when an UP response carries a list.
     */
    private int page = 1;
    /**
     * Page count reported by the last response. hasMoreData compares it with page.
     */
    private int totalPages;

    /**
     * Set from the source argument in the constructor and sent with userKey in every comment
     * request.
     */
    private int userId = 0;
    private int source;
    private ChoiceTopCategoryItem category;
    private PersonalPageType pageType;
    private CommentPresenter presenter;
    private String userKey;
    /**
     * Backing list given to the adapter when the list is replaced. It is raw because the presenter
     * delivers an untyped List.
     */
    List items = new ArrayList<>();

     private PersonalViewModel sharedViewModel;

    public CommentListViewModel(PersonalCommentListBinding binding, AppCompatActivity activity, String userId, Fragment fragment, ChoiceTopCategoryItem category, int source, PersonalPageType personalPageType) {
        this.binding = binding;
        this.activity = activity;
        this.recyclerView = binding.recyclerView;
        this.userKey = userId;
        this.fragment = fragment;
        this.category = category;
        this.source = source;
        this.userId = source;
        this.pageType = personalPageType;

        presenter = new CommentPresenter(this);
        // The presenter is attached to the base view model before any request is made.
        attachPresenter(presenter);

        // One span makes the staggered manager a plain vertical list. GAP_HANDLING_NONE stops it
        // from moving items to fill gaps; the scroll listener recalculates the span assignments
        // instead.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);

        adapter = new PersonalCommentAdapter(fragment, source, personalPageType);

        adapter.setEnableLoadMore(true);

        loadMoreView = new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);

        DensityUtils.dpToPx(8.0F);

        recyclerView.setAdapter(adapter);
        // The load-more listener fires when the list comes within four items of its end.
        adapter.setPreLoadNumber(4);
        statusLiveData = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);
        setupListeners();
        // Loading of page 1 starts at construction, and the EventBus subscription follows.
        loadFirstPage();
        EventBus.getDefault().register(this);
    }

    private boolean hasMoreData() {
        // Example: pages = 3 and page = 1 gives true. After two appended UP pages, page is 3 and
        // the result is false.
        return totalPages > page;
    }

    private void setupListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments();
                // 滑动缓慢时恢复图片加载
                if (dy >= -1 && dy <= 1) {
                    resumeImageRequests();
                } else {
                    adapter.setScrolling(true);
                }
            }
        });
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // An UP request asks for the page after the last one appended.
                requestPage(RefreshType.UP);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                PersonalCommentBean bean = (PersonalCommentBean) adapter.getData().get(position);
                // Deleted comments do not respond to clicks.
                if(bean.getIsDel()==1){
                    return;
                }
                // On the user's own home page, only comments with examine status 1 open. Other
                // page types skip this check.
                if(bean.getExamineStatus()!=1 && pageType== PersonalPageType.PERSONAL_MY_HOME){
                    return;
                }
                // Opens the content link, then reports the click with the inherited lastActiveTime
                // and sends a user-main-page analytics event.
                new WebViewShouldUtil(view.getContext()).handleUrl(bean.getContentNavigateUrl());
                ContentStatistics.reportContentClick(bean.getContentId()+"", lastActiveTime);
                Map params = MineEvents.buildContentPageParams("",String.valueOf(bean.getContentId()),bean.getUserId());
                MineEvents.reportUserMainpage(activity,params );
            }
        });
    }

    private void ensureSharedViewModel() {
        if (sharedViewModel == null && activity != null) {
            sharedViewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
        }
    }

    private void loadFirstPage() {
        presenter.loadComments(RefreshType.DEFAULT, pageType, 1, userKey, userId);
    }

    private void requestPage(RefreshType refreshType) {
        if (presenter != null) {
            // REFRESH and TAB_CHANGE restart at page 1. Any other type, such as UP, asks for page
            // + 1, so with page = 2 it fetches page 3. page itself changes only when the response
            // arrives.
            boolean isRefresh = refreshType == RefreshType.REFRESH || refreshType == RefreshType.TAB_CHANGE;
            // 确定要请求的页码
            int pageToRequest = isRefresh ? 1 : page + 1;
            presenter.loadComments(refreshType, pageType, pageToRequest, userKey, userId);
        }
    }

    private void resumeImageRequests() {
        // Clears the adapter's scrolling flag, and resumes Glide only if its requests for this
        // activity are paused. Any exception from Glide is printed and ignored.
        try {
            adapter.setScrolling(false);
            if (Glide.with(activity).isPaused()) {
                Glide.with(activity).resumeRequests();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadMoreIfNeeded() {
        // When no further page exists, the footer is set to status 4. Otherwise it keeps the state
        // set by loadMoreComplete.
        if (!hasMoreData()) {
            setLoadMoreStatus(4);
        }
    }

    /**
     * Same ViewPager position test as in the collect tab, without side effects. A missing
     * "position" argument gives -1 and so never matches.
     */
    private boolean isCurrentPage() {
        if (fragment.getView() != null && fragment.getView().getParent() instanceof View) {
            View mParentView = (View) fragment.getView().getParent();

            if (mParentView instanceof ViewPager) {
                int firstFragmentPosition = ((ViewPager) mParentView).getCurrentItem();
                //获取当前fragment坐标位置
                int fragmentPosition = fragment.getArguments() == null ? -1 : fragment.getArguments().getInt("position", -1);
                return firstFragmentPosition == fragmentPosition;
            }
        }
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Checks registration first, so destroy can run whether or not the instance is subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onEnd() {
        // The presenter reports no comments at all, and the NO_DATA status is shown in place of
        // the list.
        statusLiveData.set(DataStatusView.Status.NO_DATA);
        loading.set(true);
    }

    @Override
    public void onDataLoaded(RefreshType refreshType, List list, int pages) {
        // loadMoreComplete runs first so the footer leaves its loading state in every branch.
        // totalPages is updated before loadMoreIfNeeded reads it.
        adapter.loadMoreComplete();
        loading.set(false);
        totalPages = pages;
        // Here DEFAULT and REFRESH replace the list. A null list keeps the shown items and shows
        // NO_DATA only if nothing is displayed. An empty list shows NO_DATA when nothing is shown
        // yet; otherwise it clears the shown items.
        boolean isRefresh = refreshType == RefreshType.REFRESH ||
                refreshType == RefreshType.DEFAULT ;

        if (isRefresh) {
            EventBus.getDefault().post(new DataLoadedEvent());
            if (list == null) {
                if (items.size() == 0) {
                    statusLiveData.set(DataStatusView.Status.NO_DATA);
                    loading.set(true);
                }
                return;
            }

            if (list.size() == 0 && items.size() == 0) {
                statusLiveData.set(DataStatusView.Status.NO_DATA);
                loading.set(true);
                return;
            }
            items.clear();
            items.addAll(list);
            adapter.setNewData(items);
        } else if (refreshType == RefreshType.TAB_CHANGE) {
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
            // Any other type, such as UP, appends. page advances only here and only for a non-null
            // list, so a page that failed is requested again next time.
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
        ensureSharedViewModel();
        // On activation, this list and its fragment become the shared view model's current
        // recycler and fragment, but only on the current page.
        if (isCurrentPage() && sharedViewModel != null) {
            sharedViewModel.getRecyclerLiveData().setValue(recyclerView);
            sharedViewModel.getFragmentLiveData().setValue(fragment);
        }
    }

    public void onVisibilityChanged(boolean isVisible) {
        ensureSharedViewModel();
        // The method acts only when called with false. It then publishes the list and fragment if
        // this is the current page.
        if (isVisible) {
            return;
        }
        if (isCurrentPage() && sharedViewModel != null) {
            sharedViewModel.getRecyclerLiveData().setValue(recyclerView);
            sharedViewModel.getFragmentLiveData().setValue(fragment);
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.fragment_data_status) {
            // Tapping the status view retries the first page only from the ERROR state.
            if (statusLiveData.get() == DataStatusView.Status.ERROR) {
                statusLiveData.set(DataStatusView.Status.LOADING);
                loadFirstPage();
            }
        }
    }

    @Override
    public void onFail(RefreshType refreshType) {
        // An UP failure marks the footer as failed so the load can be retried. The ERROR view
        // appears only when the adapter holds no items.
        if (refreshType == RefreshType.UP) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() == 0) {
            statusLiveData.set(DataStatusView.Status.ERROR);
            loading.set(true);
        }
    }

    public void refresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        // Resets page to 1 before the request. The list is replaced when the REFRESH response
        // arrives.
        page = 1;
        requestPage(RefreshType.REFRESH);
    }

    public void setLoadMoreStatus(int status) {
        loadMoreView.setLoadMoreStatus(status);
    }

    public void refreshZan(PagingState zanBean) {
        // Updates the praise state of the item at the adapter's static deletePosition with the
        // paging values from the event, then shows the event's title as a toast when it has one.
        adapter.updatePraiseState(PersonalCommentAdapter.deletePosition, zanBean.getPage(), zanBean.getTotal(), zanBean.getPageCount());
        if (!TextUtils.isEmpty(zanBean.getTitle())) {
            ToastUtils.showShortToastText(activity, zanBean.getTitle());
        }
    }

    /**
     * Does the same work as refreshZan, delivered by EventBus on the main thread for each posted
     * PagingState while this instance is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshZanStatusEvent(PagingState zanBean) {
        adapter.updatePraiseState(PersonalCommentAdapter.deletePosition, zanBean.getPage(), zanBean.getTotal(), zanBean.getPageCount());
        if (!TextUtils.isEmpty(zanBean.getTitle())) {
            ToastUtils.showShortToastText(activity, zanBean.getTitle());
        }
    }

    public void onPageSelected(boolean isSelected) {
        ensureSharedViewModel();
        // Only a selected page that is also the ViewPager's current item publishes its list and
        // fragment.
        if (!isSelected) {
            return;
        }
        if (isCurrentPage() && sharedViewModel != null) {
            sharedViewModel.getRecyclerLiveData().setValue(recyclerView);
            sharedViewModel.getFragmentLiveData().setValue(fragment);
        }
    }

}
