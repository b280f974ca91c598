/*
 * Drives one tab of a personal home page list. It sets up a single-column staggered RecyclerView
 * with a load-more adapter, asks PersonalSubListPresenter for pages and takes the results back
 * through the SubListView callbacks showList, onFail and onEnd. The constructor wires the layout,
 * adapter and listeners, requests the first page and registers with EventBus; destroy unregisters
 * it. Paging lives in currentPage and totalPages: refresh and tab change request firstPage,
 * load-more requests currentPage + 1, and currentPage only advances when an appended page arrives.
 * When the fragment is the ViewPager's current page, its RecyclerView and fragment are pushed into
 * the activity-scoped PersonalViewModel.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import android.content.Intent;
import android.os.Bundle;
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
import com.obtavel.android.databinding.PersonalSublistViewBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.adapter.PersonalHomeAdapter2;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.bean.PersonalSubListBean;
import com.obtavel.android.personal.personalmain.decoration.MarginDecoration;
import com.obtavel.android.personal.personalmain.event.ListState;
import com.obtavel.android.personal.personalmain.event.PageIndex;
import com.obtavel.android.personal.personalmain.event.PersonalListLoadedEvent;
import com.obtavel.android.personal.personalmain.event.PagingState;
import com.obtavel.android.personal.personalmain.network.PersonalSubListPresenter;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;
import com.obtavel.android.personal.personalmain.support.ContentStatistics;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's SubListView, so the presenter reports results by calling showList,
 * onFail and onEnd on this instance.
 */
@Deprecated
public class PersonalListViewModel2 extends BaseSubfragmentViewModel implements PersonalSubListPresenter.SubListView, PersonalHomeAdapter2.PostActionListener {

    private AppCompatActivity activity;
    private RecyclerView recyclerView;

    /**
     * Drives the bound status view; it is set to LOADING, NO_DATA, NOCONTENT or ERROR, and the
     * list shows content only through the adapter.
     */
    public ObservableField<DataStatusView.Status> dataStatus;
    /**
     * False only after showList handles a result that it displays; every empty, missing or failed
     * state sets it back to true.
     */
    public ObservableBoolean loading;
    private PersonalSublistViewBinding binding;
    /**
     * 起始页
     */
    private final int firstPage = 1;
    /**
     * Last page appended to the adapter. refreshList resets it to 1 and only the load-more branch
     * of showList increments it.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest showList; hasMoreData compares it with currentPage.
     */
    private int totalPages;

    private String homeUserId;

    private PersonalPageType homeType;
    private PersonalSubListPresenter presenter;
    private StaggeredGridLayoutManager layoutManager;
    private PersonalHomeAdapter2 adapter;
    private com.chad.library.adapter.base.loadmore.SimpleLoadMoreView loadMoreModule;

    private Fragment fragment;
    private ChoiceTopCategoryItem topCategory;

    private int position;

    /**
     * Copies the position passed to the constructor and is sent with every presenter request.
     */
    private int typeId = 0;

    /**
     * Backing list for first-page results. It is cleared and refilled on REFRESH, DEFAULT and
     * TAB_CHANGE results, and its size decides whether a first-page result with no rows shows the
     * no-data state.
     */
    List<PersonalSubListBean> items = new ArrayList<>();

    private PersonalViewModel viewModel;

    /**
     * Order matters: the layout manager and adapter are attached before loadData, so a result from
     * the presenter has a list to render into.
     */
    public PersonalListViewModel2(PersonalSublistViewBinding binding, AppCompatActivity activity, String homeUserId, Fragment fragment, ChoiceTopCategoryItem topCategory, int position) {
        this.binding = binding;
        this.activity = activity;
        this.recyclerView = binding.recyclerView;
        this.homeUserId = homeUserId;
        this.fragment = fragment;
        this.topCategory = topCategory;
        this.position = position;
        typeId = position;

        // Example: logged-in id "A" viewing homeUserId "B" gives PERSONAL_TA_HOME. An empty
        // logged-in id, or one equal to homeUserId, gives PERSONAL_MY_HOME.
        if (!TextUtils.isEmpty(UserInfoStore.getUserId()) && !UserInfoStore.getUserId().equals(homeUserId)) {
            homeType = PersonalPageType.PERSONAL_TA_HOME;
        } else {
            homeType = PersonalPageType.PERSONAL_MY_HOME;
        }

        presenter = new PersonalSubListPresenter(this);
        attachPresenter(presenter);

        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // The scroll listener calls invalidateSpanAssignments on every scroll so the layout
        // recomputes span placement.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);

        adapter = new PersonalHomeAdapter2(fragment,position);
        adapter.setEnableLoadMore(true);
        loadMoreModule = new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView();
        adapter.setLoadMoreView(loadMoreModule);
        recyclerView.addItemDecoration(new MarginDecoration(7));
        recyclerView.setAdapter(adapter);
        // The adapter starts a load-more request when the list is within 4 items of its end.
        adapter.setPreLoadNumber(4);

        // Starts in LOADING with loading true until the first result or failure arrives.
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
                // Movement of more than 1 pixel either way counts as scrolling. Example: dy = 5
                // calls setExpanded(true); dy = 0 or 1 calls resumeImageLoading, which sets it
                // back to false and resumes paused Glide requests.
                if (dy < -1 || dy > 1) {
                    adapter.setExpanded(true);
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
                // The listener's position is an index into the adapter's data, which holds
                // PersonalSubListBean rows.
                PersonalSubListBean bean = (PersonalSubListBean) adapter.getData().get(position);
                // Items with isExamine 0 ignore the click and report no statistic. Deleted items
                // show a toast and also return before routing.
                if (bean.getIsExamine() == 0) {
                    return;
                }
                if (bean.getIsDel() == 1) {
                    ToastUtils.showShortToastText(view.getContext(), "该内容已删除");
                    return;
                }
                // Routes by dataContentType. 3 and 19 open the ARouter picture detail route with
                // contentId in a bundle. 1 and 11 open NewsDetailActivity. 2 and 12 also open
                // NewsDetailActivity but add content_url. Any other code opens nothing but still
                // reports the click below.
                if (bean.getDataContentType() == 3 || bean.getDataContentType() == 19) {
                    Bundle bundle = new Bundle();
                    bundle.putString("contentId", "" + bean.getDataId());
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/look/around/picture/detail/list").withBundle("bundle", bundle).navigation();
                } else if (bean.getDataContentType() == 4 || bean.getDataContentType() == 5 || bean.getDataContentType() == 6 || bean.getDataContentType() == 16 || bean.getDataContentType() == 17 || bean.getDataContentType() == 18) { //视频
                    openSmallVideo(bean);
                } else if (bean.getDataContentType() == 1 || bean.getDataContentType() == 11) { //新闻
                    Intent intent = new Intent();
                    intent.setClass(activity, NewsDetailActivity.class);
                    intent.putExtra("articleID", "" + bean.getDataId());
                    intent.putExtra("articleTitle", bean.getTitle());
                    intent.putExtra("type", "");
                    activity.startActivity(intent);
                } else if (bean.getDataContentType() == 2 || bean.getDataContentType() == 12) {
                    Intent intent = new Intent();
                    intent.setClass(activity, NewsDetailActivity.class);
                    intent.putExtra("articleID", "" + bean.getDataId());
                    intent.putExtra("articleTitle", bean.getTitle());
                    intent.putExtra("type", "");
                    intent.putExtra("content_url", bean.getContentLink());
                    activity.startActivity(intent);
                }
                // Reports the click with lastActiveTime, a field of BaseSubfragmentViewModel.
                ContentStatistics.reportContentClick("" + bean.getDataId(), lastActiveTime);
            }
        });
    }

    /**
     * Fetches the activity-scoped PersonalViewModel once. Every fragment of the same activity
     * shares it, so the last page to publish its RecyclerView wins.
     */
    private void initViewModel() {
        if (viewModel == null && activity != null) {
            viewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
        }
    }

    /**
     * Always asks for firstPage with DEFAULT and does not reset currentPage. The constructor and
     * the retry in onClick use it.
     */
    private void loadData() {
        presenter.loadSubList(RefreshType.DEFAULT, homeType, firstPage, homeUserId, typeId);
        loading.set(true);
    }

    private void loadPage(RefreshType refreshType) {
        if (presenter != null) {
            // Example: with currentPage 2, UP requests page 3, while REFRESH or TAB_CHANGE
            // requests page 1.
            int page = refreshType == RefreshType.REFRESH || refreshType == RefreshType.TAB_CHANGE ? firstPage : currentPage + 1;
            presenter.loadSubList(refreshType, homeType, page, homeUserId, typeId);
        }
    }

    /**
     * Any exception from Glide, such as a rejected destroyed activity, is printed and ignored so
     * scrolling keeps working.
     */
    private void resumeImageLoading() {
        try {
            adapter.setExpanded(false);
            if (Glide.with(activity).isPaused()) {
                Glide.with(activity).resumeRequests();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs at the end of showList unless a branch returned early. Once currentPage reaches
     * totalPages, it sets the footer status 4.
     */
    private void checkNoMoreData() {
        if (!hasMoreData()) {
            setLoadMoreStatus(4);
        }
    }

    /**
     * Packs one item into a one-element list opened at INDEX 0. Author fields come from the
     * uploader unless dataSource is 1, in which case the original author's fields replace them.
     * imgsrc and gifSrc both use picUrl.
     */
    private void openSmallVideo(PersonalSubListBean bean) {
        ArrayList<VideoDataModel> list = new ArrayList<>();
        VideoDataModel model = new VideoDataModel();
        model.id = "" + bean.getDataId();
        model.stitle = bean.getTitle();
        model.videoUrl = bean.getVideoUrl();
        model.imgsrc = bean.getPicUrl();
        model.authorId = bean.getUserId();
        model.author = bean.getNickName();
        model.authorPic = bean.getPhoto();
        if (bean.getDataSource() == 1) {
            model.authorId = bean.getAuthorUserId();
            model.author = bean.getAuthorNickName();
            model.authorPic = bean.getAuthorPhoto();
        }
        model.like = "" + bean.getPraiseNum();
        model.commentNum = "" + bean.getCommentNum();
        model.gifSrc = bean.getPicUrl();
        model.desc = bean.getDocContent();

        list.add(model);
        Intent intent = new Intent(activity, SmallVideoActivity.class);
        intent.putExtra("INDEX", 0);
        intent.putExtra("DATA", list);
        activity.startActivity(intent);
    }

    /**
     * True only when the fragment's view sits directly in a ViewPager whose current item equals
     * the fragment's "position" argument. Missing arguments fall back to -1, which a current item
     * index does not equal.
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

    /**
     * Checks isRegistered first so a second destroy call does not fail on unregister.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The presenter calls this to end loading with the no-data state.
     */
    @Override
    public void onEnd() {
        dataStatus.set(DataStatusView.Status.NO_DATA);
        loading.set(true);
    }

    /**
     * REFRESH and DEFAULT post PersonalListLoadedEvent. For them, a null list keeps the current
     * rows, and an empty list shows NO_DATA only when nothing is displayed yet; with rows present,
     * an empty list clears them without a status change. TAB_CHANGE posts no event and shows
     * NOCONTENT on null or NO_DATA on empty, whatever is displayed. Any other type, such as UP,
     * appends.
     */
    @Override
    public void showList(RefreshType refreshType, List<PersonalSubListBean> list, int totalPage) {
        // Ends the load-more spinner first, so every branch, including early returns, leaves the
        // footer idle.
        adapter.loadMoreComplete();
        loading.set(false);
        // Stored before any early return, so hasMoreData uses the newest count even when no rows
        // are shown.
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
                // Example: currentPage 1, page 2 arrives, currentPage becomes 2; with totalPages
                // 2, checkNoMoreData then sets the footer status. A null page leaves currentPage
                // unchanged, so the next UP asks for the same page again.
                currentPage++;
                adapter.addData(list);
            }
        }

        checkNoMoreData();
    }

    /**
     * Called when the tab becomes active. It publishes this list to the shared view model only
     * when it is the ViewPager's current page.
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
     * 删除结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delete(ListState event) {
        // An enabled event whose count equals adapter.pageType removes the adapter's current item.
        // An enabled event with any other count does nothing. A disabled event only shows a toast.
        if (event.isEnabled() && event.getCount() == adapter.pageType) {
            adapter.removeCurrentItem();
            ToastUtils.showShortToastText(activity, "");
            return;
        }
        if (!event.isEnabled()) {
            ToastUtils.showShortToastText(activity, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followStatus(PageIndex event) {
        // PersonalHomeAdapter2.currentPosition is static, so every registered list applies the new
        // follow state at that same index.
        adapter.updateFollowState(PersonalHomeAdapter2.currentPosition, event.getIndex());
    }


    /**
     * Same publishing as markActive, done when the fragment is shown again.
     */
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
     * Retry works only from the ERROR state; clicks on the status view in any other state are
     * ignored.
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
     * A failed UP marks the load-more footer as failed. The error page appears only when the
     * adapter shows nothing, so a failed refresh over existing rows leaves them visible.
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

    /**
     * 刷新列表
     */
    public void refreshList() {
        // Scrolls to the top and resets currentPage so hasMoreData and the next UP request count
        // from page 1 again. The REFRESH request itself always asks for firstPage.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        currentPage = 1;
        loadPage(RefreshType.REFRESH);
    }

    /**
     * Passes the raw status straight to the SimpleLoadMoreView footer.
     */
    public void setLoadMoreStatus(int status) {
        loadMoreModule.setLoadMoreStatus(status);
    }

    /**
     * Applies the praise counts at the static PersonalHomeAdapter2.currentPosition and shows the
     * event title as a toast when it is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshZan(PagingState pagingState) {
        adapter.updatePraise(PersonalHomeAdapter2.currentPosition, pagingState.getPage(), pagingState.getTotal(), pagingState.getPageCount());
        if (!TextUtils.isEmpty(pagingState.getTitle())) {
            ToastUtils.showShortToastText(activity, pagingState.getTitle());
        }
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
