/*
 * Shows a paged, single-column list of liked content for one user and routes taps on its items to
 * picture, video or article screens. The constructor sets up the list, requests page one through
 * LikePresenter and registers with EventBus; destroy unregisters. Page results come back through
 * onDataLoaded, onFail and onEnd, which update the list, the page counters and the two observable
 * status fields read by the layout. When this fragment is the current page of its ViewPager, its
 * RecyclerView and Fragment are published to an activity-scoped PersonalViewModel. EventBus events
 * and refreshZan update follow and praise state on the item at
 * PersonalLikeAdapter.clickedPosition.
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
import com.obtavel.android.databinding.FragmentPersonalLikelistViewBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.adapter.PersonalHomeAdapter2;
import com.obtavel.android.personal.personalmain.adapter.PersonalLikeAdapter;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.bean.PersonalLikeListBean;
import com.obtavel.android.personal.personalmain.decoration.MarginDecoration;
import com.obtavel.android.personal.personalmain.event.FinishRefreshEvent;
import com.obtavel.android.personal.personalmain.event.PageIndex;
import com.obtavel.android.personal.personalmain.event.PagingState;
import com.obtavel.android.personal.personalmain.network.LikePresenter;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;
import com.obtavel.android.personal.personalmain.support.ContentStatistics;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心板块
 */
@Deprecated
public class PersonalLikeViewModel extends BaseSubfragmentViewModel implements LikePresenter.LikeListener, PersonalHomeAdapter2.PostActionListener {

    private FragmentPersonalLikelistViewBinding binding;
    private AppCompatActivity activity;
    private LikePresenter likePresenter;
    private PersonalLikeAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Holds the first page on refresh, default and tab-change loads, where it is cleared, refilled
     * and passed to setNewData; later pages go to adapter.addData instead.
     */
    List dataList;
    private PersonalViewModel personalViewModel;

    private StaggeredGridLayoutManager layoutManager;
    private PersonalPageType pageType;
    private String userId;

    private Fragment fragment;
    private ChoiceTopCategoryItem topCategory;
    private int position;

    /**
     * Page numbering starts at 1; currentPage is the last page appended and totalPages comes from
     * the latest response, and hasMorePages compares the two.
     */
    private final int firstPage = 1;
    private int currentPage = 1;
    /**
     * Copied from the constructor's position and sent unchanged with every load request.
     */
    private int initialTab = 0;

    private int totalPages;

    /**
     * Bound by the layout: emptyVisible shows or hides the status view and dataStatus picks what
     * it shows; both start as visible and loading.
     */
    public ObservableBoolean emptyVisible;
    public ObservableField<DataStatusView.Status> dataStatus;

    private com.chad.library.adapter.base.loadmore.SimpleLoadMoreView loadMoreHelper;

    public PersonalLikeViewModel(FragmentPersonalLikelistViewBinding binding, AppCompatActivity activity, String userId, Fragment fragment, ChoiceTopCategoryItem topCategory, int position) {
        dataList = new ArrayList();
        this.binding = binding;
        this.activity = activity;
        this.recyclerView = binding.recyclerView;
        this.userId = userId;

        this.fragment = fragment;
        this.topCategory = topCategory;
        this.position = position;
        initialTab = position;
        // Another user's id gives PERSONAL_TA_HOME; the same id, or no signed-in user at all,
        // gives PERSONAL_MY_HOME. For example, a stored id "42" and a userId "7" give
        // PERSONAL_TA_HOME.
        if(!TextUtils.isEmpty(UserInfoStore.getUserId())) {
            if(!UserInfoStore.getUserId().equals(userId)) {
                pageType = PersonalPageType.PERSONAL_TA_HOME;
            }else {
                pageType = PersonalPageType.PERSONAL_MY_HOME;
            }
        }else {
            pageType = PersonalPageType.PERSONAL_MY_HOME;
        }
        likePresenter = new LikePresenter(this);
        attachPresenter(likePresenter);

        // One vertical span with gap handling off, so the staggered grid behaves as a plain list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new PersonalLikeAdapter(fragment, position);
        adapter.setEnableLoadMore(true);
        loadMoreHelper = new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView();
        adapter.setLoadMoreView(loadMoreHelper);
        recyclerView.addItemDecoration(new MarginDecoration(8));
        recyclerView.setAdapter(adapter);

        adapter.setPreLoadNumber(4);
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        emptyVisible = new ObservableBoolean(true);

        // Listeners are attached before the first load and EventBus registration comes last;
        // destroy must run to undo that registration.
        setListeners();

        loadFirstPage();

        EventBus.getDefault().register(this);
    }

    /**
     * With totalPages 3, this stays true through currentPage 2 and turns false once page 3
     * has been appended and currentPage becomes 3.
     */
    private boolean hasMorePages() {
        return totalPages > currentPage;
    }

    private void setListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Span assignments are invalidated on every scroll. A dy of -1 to 1 counts as
                // settled and shows item actions again and resumes paused Glide requests; any
                // larger move hides them.
                layoutManager.invalidateSpanAssignments();
                if (dy >= -1 && dy <= 1){
                    resumeImageLoading();
                }else {
                    adapter.setHideActions(true);
                }
            }
        });
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more always asks for currentPage + 1.
                loadData(RefreshType.UP);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
                PersonalLikeListBean listBean = (PersonalLikeListBean) quickAdapter.getData().get(position);
                // Deleted items show a toast and return before any navigation and before the click
                // is reported.
                if (listBean.getIsDel() == 1) {
                    ToastUtil.show(view.getContext(), "该内容已删除");
                    return;
                }
                // Types 3 and 19 open the picture route with contentId; 4, 5, 6, 16, 17 and 18
                // open the video player; 1 and 11 open the article screen without a link; 2 and 12
                // also pass content_url. Any other type opens nothing.
                if (listBean.getDataContentType() == 3 || listBean.getDataContentType() == 19) {//图集
                    Bundle bundle = new Bundle();
                    bundle.putString("contentId", listBean.getDataId() + "");
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/look/around/picture/detail/list").withBundle("bundle", bundle).navigation();
                } else if (listBean.getDataContentType() == 4 || listBean.getDataContentType() == 5 || listBean.getDataContentType() == 6 || listBean.getDataContentType() == 16 || listBean.getDataContentType() == 17 || listBean.getDataContentType() == 18) {//视频
                    openVideo(listBean);
                } else if (listBean.getDataContentType() == 1 || listBean.getDataContentType() == 11) {
                    Intent intent = new Intent();
                    intent.setClass(activity, NewsDetailActivity.class);
                    intent.putExtra("articleID", listBean.getDataId() + "");
                    intent.putExtra("articleTitle", listBean.getTitle());
                    intent.putExtra("type", "");
                    activity.startActivity(intent);
                } else if (listBean.getDataContentType() == 2 || listBean.getDataContentType() == 12) {//资讯
                    Intent intent = new Intent();
                    intent.setClass(activity, NewsDetailActivity.class);
                    intent.putExtra("articleID", listBean.getDataId() + "");
                    intent.putExtra("articleTitle", listBean.getTitle());
                    intent.putExtra("type", "");
                    intent.putExtra("content_url", listBean.getContentLink());
                    activity.startActivity(intent);
                }

                // Runs for every item that is not deleted, including types no branch matched,
                // using lastActiveTime from the base class.
                ContentStatistics.reportContentClick(listBean.getDataId() + "", lastActiveTime);

            }
        });
    }

    /**
     * Created lazily and scoped to the activity, so fragments in the same activity share it; it
     * stays null while activity is null.
     */
    private void initViewModel() {
        if (personalViewModel == null) {
            if (activity != null) {
                personalViewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
            }
        }
    }

    //加载最开始的数据
    private void loadFirstPage() {
        likePresenter.loadLikes(RefreshType.DEFAULT, pageType, firstPage, userId, initialTab);
    }


    //加载更多数据  可以刷新 上滑加载更多 等等
    private void loadData(RefreshType pager) {
        if (likePresenter != null) {
            // REFRESH and TAB_CHANGE restart at page 1; anything else asks for the next page, so
            // currentPage 2 with UP requests page 3. Nothing is sent while likePresenter is null.
            int currentPageTmp = currentPage + 1;
            if (pager == RefreshType.REFRESH||pager == RefreshType.TAB_CHANGE) {
                currentPageTmp = firstPage;
            }
            likePresenter.loadLikes(pager, pageType, currentPageTmp, userId, initialTab);
        }
    }

    private void resumeImageLoading() {
        // Exceptions are printed and swallowed so they never leave the scroll callback.
        try {
            adapter.setHideActions(false);
            if (Glide.with(activity).isPaused()) {
                Glide.with(activity).resumeRequests();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The isRegistered check lets destroy run on an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 数据为空
     */
    @Override
    public void onEnd() {
        // Shows the no-data view regardless of what the list already holds.
        dataStatus.set(DataStatusView.Status.NO_DATA);
        emptyVisible.set(true);
    }

    //没有更多页时更新加载更多状态
    private void updateLoadMoreState() {
        // Called only at the end of onDataLoaded, so the early returns there skip it; it changes
        // the footer only when no page is left.
        if (!hasMorePages()) {
            setLoadMoreStatus(4);
        }
    }

    @Override
    public void onDataLoaded(RefreshType pager, List data, int totalPages) {
        // Every result first completes the load-more footer and stores totalPages, so
        // updateLoadMoreState sees the new count.
        adapter.loadMoreComplete();
        emptyVisible.set(false);
        this.totalPages = totalPages;
        // A null result keeps the current list and shows no-data only if it was empty. An empty
        // result with an empty list shows no-data and returns. Otherwise the list is replaced,
        // currentPage goes back to 1, and an empty result still shows no-data over an emptied
        // list.
        if (pager == RefreshType.REFRESH || pager == RefreshType.DEFAULT) {
            EventBus.getDefault().post(new FinishRefreshEvent());
            if (data == null) {
                if (dataList.size() == 0) {
                    dataStatus.set(DataStatusView.Status.NO_DATA);
                    emptyVisible.set(true);
                }
                return;
            }
            if (data.size() == 0&&dataList.size()==0) {
                dataStatus.set(DataStatusView.Status.NO_DATA);
                emptyVisible.set(true);
                return;
            }
            dataList.clear();
            dataList.addAll(data);
            adapter.setNewData(dataList);
            currentPage = firstPage;
            if (data.size() == 0) {
                dataStatus.set(DataStatusView.Status.NO_DATA);
                emptyVisible.set(true);
            }
        }else  if (pager == RefreshType.TAB_CHANGE) {
            EventBus.getDefault().post(new FinishRefreshEvent());
            if (data == null) {
                ToastUtil.showMessage(activity, "网络错误");
                dataStatus.set(DataStatusView.Status.NOCONTENT);
                emptyVisible.set(true);
                return;
            }
            if (data.size() == 0) {
                dataStatus.set(DataStatusView.Status.NO_DATA);
                emptyVisible.set(true);
                return;
            }
            dataList.clear();
            dataList.addAll(data);
            adapter.setNewData(dataList);
        } else {
            // Appended pages advance the counter: with currentPage 1 and totalPages 3, page 2
            // makes currentPage 2 and more pages remain. A null page changes nothing here.
            if (data != null) {
                EventBus.getDefault().post(new FinishRefreshEvent());
                currentPage++;
                adapter.addData(data);
            }
        }

        updateLoadMoreState();
    }

    //打开视频
    private void openVideo(PersonalLikeListBean listBean) {
        // The player gets a one-item list starting at index 0; gifSrc reuses the cover picture
        // URL.
        ArrayList<VideoDataModel> videoList = new ArrayList<>();
        VideoDataModel dataModel = new VideoDataModel();
        dataModel.id = listBean.getDataId() + "";
        dataModel.stitle = listBean.getTitle();
        dataModel.videoUrl = listBean.getVideoUrl();
        dataModel.imgsrc = listBean.getPicUrl();
        dataModel.authorId = listBean.getUserId();
        dataModel.author = listBean.getNickName();
        dataModel.authorPic = listBean.getPhoto();
        dataModel.like = listBean.getPraiseNum() + "";
        dataModel.commentNum = listBean.getCommentNum() + "";
        dataModel.gifSrc = listBean.getPicUrl();
        dataModel.desc = listBean.getDocContent();
        videoList.add(dataModel);
        Intent intent = new Intent(activity, SmallVideoActivity.class);
        intent.putExtra("INDEX", 0);
        intent.putExtra("DATA", videoList);
        activity.startActivity(intent);
    }


    @Override
    public void markActive() {
        super.markActive();
        initViewModel();
        // The shared LiveData is updated only when this fragment is the page its ViewPager shows.
        if (isCurrentPageVisible()) {
            if (personalViewModel != null) {
                personalViewModel.getRecyclerLiveData().setValue(recyclerView);
                personalViewModel.getFragmentLiveData().setValue(fragment);
            }
        }
    }

    public void onVisibilityChanged(boolean visible) {
        initViewModel();
        // Publishes only on a change to not visible, and only if this fragment is still the
        // current ViewPager page.
        if (!visible) {
            if (isCurrentPageVisible()) {
                if (personalViewModel != null) {
                    personalViewModel.getRecyclerLiveData().setValue(recyclerView);
                    personalViewModel.getFragmentLiveData().setValue(fragment);
                }
            }
        }
    }

    private boolean isCurrentPageVisible() {
        boolean currentPageVisible = false;
        // Visible means the fragment's view sits directly in a ViewPager whose current item equals
        // the "position" argument; with no arguments the index is -1 and never matches.
        if (fragment.getView() != null && fragment.getView().getParent() instanceof View) {
            View parent = (View) fragment.getView().getParent();
            if (parent instanceof ViewPager) {
                int index = fragment.getArguments() != null ? fragment.getArguments().getInt("position", -1) : -1;
                if (((ViewPager) parent).getCurrentItem() == index) {
                    currentPageVisible = true;
                }
            }
        }

        return currentPageVisible;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.fragment_data_status) {
            DataStatusView.Status status = dataStatus.get();
            // Tapping the status view retries page one only from the error state; other states
            // ignore the tap.
            if (status == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadFirstPage();
            }
        }
    }

    @Override
    public void onFail(RefreshType pager) {
        // A failed load-more marks the footer failed; the error view appears only if the adapter
        // holds no items, so items already shown stay in place.
        if (pager == RefreshType.UP) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().isEmpty()) {
            dataStatus.set(DataStatusView.Status.ERROR);
            emptyVisible.set(true);
        }
    }

    public void refresh() {
        if (recyclerView != null) {
            // Scrolls to the top before requesting page 1 with REFRESH.
            recyclerView.scrollToPosition(0);
        }
        // The counter is reset once the refreshed data replaces the list.
        loadData(RefreshType.REFRESH);
    }

    /**
     * Passes the status straight to the shared load-more view that the adapter uses as its footer.
     */
    public void setLoadMoreStatus(int status) {
        loadMoreHelper.setLoadMoreStatus(status);
    }




    /**
     * 状态刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatusEvent(PageIndex event) {
        // Updates the item at the adapter's static clickedPosition, which is set outside this
        // class.
        adapter.updateFollowState(PersonalLikeAdapter.clickedPosition, event.getIndex());
    }

    /**
     * Does the same work as refreshZanStatusEvent but is not subscribed, so callers invoke it
     * directly.
     */
    public void refreshZan(PagingState state) {
        this.adapter.updatePraiseState(PersonalLikeAdapter.clickedPosition, state.getPage(), state.getTotal(), state.getPageCount());
        if (!TextUtils.isEmpty(state.getTitle())) {
            ToastUtil.show(activity, state.getTitle());
        }
    }

    /**
     * 点赞状态刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshZanStatusEvent(PagingState event) {
        // MAIN thread mode keeps adapter changes on the UI thread; the toast shows only for a
        // non-empty title.
        adapter.updatePraiseState(PersonalLikeAdapter.clickedPosition, event.getPage(), event.getTotal(), event.getPageCount());
        if (!TextUtils.isEmpty(event.getTitle())) {
            ToastUtil.show(activity, event.getTitle());
        }
    }

    /**
     * 页面显示模式切换
     *
     * @param visible 是否显示
     */
    public void onUserVisible(boolean visible) {
        // Publishes only when the page becomes visible and is the current ViewPager page.
        initViewModel();
        if (visible) {
            if (isCurrentPageVisible()) {
                if (personalViewModel != null) {
                    personalViewModel.getRecyclerLiveData().setValue(recyclerView);
                    personalViewModel.getFragmentLiveData().setValue(fragment);
                }
            }
        }

    }
}
