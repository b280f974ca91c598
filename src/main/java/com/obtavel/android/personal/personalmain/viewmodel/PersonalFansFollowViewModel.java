/*
 * Drives a fans or follow list screen. The constructor wires a LinearLayoutManager, a
 * FollowAdapter wrapped in an LRecyclerViewAdapter and a FollowPresenter, then requests the first
 * page. Pull-to-refresh and bottom-reached callbacks from the recycler call loadData, which picks
 * the page number and passes the page type, source user, current user and tracking title to the
 * presenter. The presenter answers through onDataLoaded, onEnd or onFail. These fill the adapter,
 * move the loading footer between Normal, Loading and TheEnd, and set the observable status,
 * loading and empty flags. The page counter is shared by loadData and onDataLoaded, and each
 * result advances it.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.databinding.FollowListBinding;
import com.obtavel.android.databinding.HeaderLayoutBinding;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.adapter.FollowAdapter;
import com.obtavel.android.personal.personalmain.bean.PersonalFollowDataBean;
import com.obtavel.android.personal.personalmain.event.PageIndex;
import com.obtavel.android.personal.personalmain.network.FollowPresenter;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFansFollowViewModel extends BaseSubfragmentViewModel implements
        FollowPresenter.FollowListener {
    /**
     * Starts at LOADING. The result callbacks set it to a page-type empty status or to ERROR, and
     * only a retry from ERROR puts it back to LOADING.
     */
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean loading;
    public LRecyclerViewAdapter wrapperAdapter;
    private AppCompatActivity activity;
    private PersonalPageType pageType;
    private HeaderLayoutBinding headerBinding;
    private LRecyclerView recyclerView;
    private FollowAdapter adapter;
    private FollowPresenter model;
    private String sourceId;
    /**
     * Next page to request. Any non-UP load resets it to 1 and every result increments it, so a
     * load-more asks for the page after the last one received.
     */
    private int page = 1;
    /**
     * Tracking title, written by getTitle as a side effect and sent with each list request and
     * each page-duration report. It stays null for page types that reach getTitle's default
     * branch.
     */
    private String title;
    private String pageId;
    public ObservableBoolean empty;

    public LRecyclerView.ScrollListener recyclerListener = new LRecyclerView.ScrollListener() {
        @Override
        public void onRefresh() {
            loadData(RefreshType.REFRESH);
        }

        @Override
        public boolean onHeaderStartPullDown() {
            return false;
        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // The footer state prevents duplicate requests. While a load-more is in flight it is
            // Loading and after the last page it is TheEnd, so reaching the bottom again does
            // nothing.
            LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);
            if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                return;
            } else {

                loadData(RefreshType.UP);
            }
        }

        @Override
        public void onScrolled(int distanceX, int distanceY) {

        }
    };

    public PersonalFansFollowViewModel(AppCompatActivity activity,
                                       FollowListBinding binding,
                                       PersonalPageType pageType,
                                       String userId, String pageId) {

        this.activity = activity;
        this.pageType = pageType;
        this.pageId = pageId;
        headerBinding = binding.header;
        recyclerView = binding.recyclerView;
        sourceId = userId;


        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter = new FollowAdapter();
        // Only the wrapper is exposed; the FollowAdapter inside it holds the item list that the
        // result callbacks read.
        wrapperAdapter = new LRecyclerViewAdapter(recyclerView.getContext(), adapter);

        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);
        empty = new ObservableBoolean(false);
        model = new FollowPresenter(this);
        attachPresenter(model);

        loading.set(true);
        // getTitle never returns null, so this branch always runs, and each of the three calls
        // reassigns title.
        if (getTitle(pageType) != null) {
            headerBinding.subtitleText.setText(getTitle(pageType));
            adapter.setTargetId(getTitle(pageType));
        }
        headerBinding.avatar.setVisibility(View.GONE);
        initTitleBar();
        loadFirstPage();

        // The guard matters because the default bus throws if an already registered object
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Returns the header text for the page type and stores a separate tracking title in title. The
     * default branch returns the follow text without touching title.
     */
    private String getTitle(PersonalPageType pageType) {
        switch (pageType) {

            case PERSONAL_MY_FANS:
                title = "我的粉丝";
                return "我的粉丝";
            case PERSONAL_TA_FANS:
                title = "个人主页粉丝";
                return "Ta的粉丝";
            case PERSONAL_MY_FOLLOW:
                title = "我的关注";
                return "我的关注";
            case PERSONAL_TA_FOLLOW:
                title = "个人主页关注";
                return "Ta的关注";
            default:
                return "我的关注";
        }
    }

    private void initTitleBar() {
        headerBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void loadFirstPage() {
        loadData(RefreshType.DEFAULT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatusEvent(PageIndex pageIndex) {
    }

    /**
     * Null types are ignored. UP keeps page at its incremented value and shows the Loading footer,
     * while DEFAULT and REFRESH restart at page 1. Example: after the first result page is 2, so a
     * load-more asks for page 2, and a later pull-to-refresh asks for page 1 again.
     */
    private void loadData(RefreshType refreshType) {
        if (refreshType == null) {
            return;
        }
        if (RefreshType.UP == refreshType) {
            setFooterViewState(LoadingFooter.State.Loading);
        } else {
            page = 1;
        }
        model.loadFollows(refreshType, pageType, page, sourceId, UserInfoStore.getUserId(), title);
    }

    /**
     * Picks the empty status matching each of the four page types. Any other type falls back to
     * ERROR, which onStatusClick can retry.
     */
    private void showEmptyStatus() {
        if (pageType == PersonalPageType.PERSONAL_MY_FANS) {
            dataStatus.set(DataStatusView.Status.NO_MY_FANS);
        } else if (pageType == PersonalPageType.PERSONAL_MY_FOLLOW) {
            dataStatus.set(DataStatusView.Status.NO_MY_FOLLOW);
        } else if (pageType == PersonalPageType.PERSONAL_TA_FANS) {
            dataStatus.set(DataStatusView.Status.NO_Ta_FANS);
        } else if (pageType == PersonalPageType.PERSONAL_TA_FOLLOW) {
            dataStatus.set(DataStatusView.Status.NO_Ta_FOLLOW);
        } else {
            dataStatus.set(DataStatusView.Status.ERROR);
        }
    }

    private void setFooterViewState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes the bus subscription made in the constructor.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With an empty adapter it only stops the refresh spinner and resets the flags. With items
     * listed the footer switches to TheEnd, so onBottom stops requesting.
     */
    @Override
    public void onEnd() {
        recyclerView.refreshComplete();
        if (adapter.getData() != null && adapter.getData().size() == 0) {
            loading.set(true);
            empty.set(false);
        } else {
            setFooterViewState(LoadingFooter.State.TheEnd);

        }


    }

    @Override
    public void onResume() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // lastActiveTime is set by markActive, so stay is the time since the page last became
            // active.
            long stay = currentTimeMillis - lastActiveTime;
            Map stringObjectMap = MineEvents.buildPageDurationParams(
                    title,
                    pageId,
                    stay
            );
            MineEvents.reportMinePageViewAlt(recyclerView.getContext(), stringObjectMap);
        } catch (Exception ignored) {

        }


    }

    @Override
    public void onDataLoaded(RefreshType type, List<PersonalFollowDataBean> data, int totalPages) {
        loading.set(false);
        empty.set(false);
        // Only first-page loads have a pull-to-refresh spinner to stop.
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            recyclerView.refreshComplete();
        }
        if (type == RefreshType.REFRESH || type == RefreshType.DEFAULT) {
            // For a first page, three cases end in the page-type empty status: a null result with
            // an empty adapter, an empty list, or a null result while items are shown. Only a
            // non-empty list replaces the items and resets the footer to Normal.
            if (data == null && adapter.getData() != null && adapter.getData().size() == 0) {
                loading.set(true);
                showEmptyStatus();
                return;
            }
            if (data != null && data.size() > 0) {
                adapter.clearItems();
                adapter.setData(data);
                setFooterViewState(LoadingFooter.State.Normal);
            } else {
                loading.set(true);
                showEmptyStatus();
                empty.set(false);

            }

        } else {
            // Load-more results are appended, and a null or empty page marks the end.
            if (data != null) {
                adapter.addItems(data);
            }
            if (data == null || data.size() == 0) {
                setFooterViewState(LoadingFooter.State.TheEnd);

            } else {
                setFooterViewState(LoadingFooter.State.Normal);
            }
        }
        if (adapter.getData() != null) {
            // Example: with totalPages 2, the second page arrives while page is 2. The footer
            // becomes TheEnd before page advances to 3.
            if (page >= totalPages) {
                setFooterViewState(LoadingFooter.State.TheEnd);
            }
        }
        page++;
    }

    @Override
    public void markActive() {
        lastActiveTime = System.currentTimeMillis();

    }

    /**
     * Retries the first page only from the ERROR status; the empty statuses are left as they are.
     */
    public void onStatusClick(View view) {
        if (view.getId() == R.id.data_status) {
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadFirstPage();
            }
        }
    }

    @Override
    public void onFail(RefreshType refreshType) {
        recyclerView.refreshComplete();
        // A failed first page shows ERROR only when nothing is listed yet. A failed load-more sets
        // TheEnd, so onBottom will not request that page again.
        if (refreshType == RefreshType.REFRESH || refreshType == RefreshType.DEFAULT) {
            if (adapter.getData() != null && adapter.getData().size() == 0) {
                loading.set(true);
                dataStatus.set(DataStatusView.Status.ERROR);
            }
        } else {
            setFooterViewState(LoadingFooter.State.TheEnd);
        }
    }
}
