/*
 * Shows a community topic list with two linked views: a tab list in categoryRecycler and a content
 * list in contentRecycler, while both adapters receive the same data from the presenter's
 * loadList. When the user scrolls the content list, its first visible row becomes the selected tab
 * and the tab list scrolls to match it. Scrolls started by code, on first load toward the name
 * passed in args or on a PageState event, set autoScrolling so the sync ignores them until
 * scrolling goes idle. The instance registers on EventBus when built and must be released through
 * destroy2.
 */
package com.obtavel.android.community.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.community.CommunitySearchActivity;
import com.obtavel.android.community.adapter.CommunityGridAdapter;
import com.obtavel.android.community.adapter.CommunityTabAdapter;
import com.obtavel.android.community.bean.CommunityListBean;
import com.obtavel.android.community.model.PageState;
import com.obtavel.android.community.presenter.CommunityListPresenter;
import com.obtavel.android.databinding.ActivityCommunityListViewBinding;
import com.obtavel.android.databinding.HeaderLayoutBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.analytics3.HomePageEvents;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.roundview.RoundEditTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicListViewModel extends BaseSubfragmentViewModel implements CommunityListPresenter.CommunityListView {


    private Activity activity;
    private CommunityListPresenter presenter;
    private RoundEditTextView searchInput;
    private RecyclerView categoryRecycler;
    private HeaderLayoutBinding topicBinding;
    private RecyclerView contentRecycler;
    private String sourcePage;
    /**
     * Topic name from args; matching rows are selected and scrolled to once data arrives.
     */
    private String cateName;
    public ObservableField<DataStatusView.Status> dataStatus;
    public ObservableBoolean loadingVisible;

    public CommunityTabAdapter topicAdapter;
    public CommunityGridAdapter categoryAdapter;

    /**
     * Index of the content row last synced to the tabs, used to skip repeated updates.
     */
    private int currentPosition;
    /**
     * While true, scroll events do not change the selected tab; cleared when the content list
     * becomes idle.
     */
    private boolean autoScrolling;

    /**
     * Set when a target lies below the visible rows; the next onScrolled finishes the move to
     * targetPosition.
     */
    private boolean pendingScroll;
    private int targetPosition;

    /**
     * Registers on EventBus last, so refreshPosition and refreshStatus are only delivered after
     * setup; destroy2 undoes this.
     */
    public TopicListViewModel(ActivityCommunityListViewBinding binding, Activity activity, Bundle args) {
        this.activity = activity;
        if (args != null) {
            sourcePage = args.getString("sourcePage");
            cateName = args.getString("name");
        }
        this.categoryRecycler = binding.recyclerView;
        this.contentRecycler = binding.secondRecyclerView;

        this.topicBinding = binding.headerLayout;
        searchInput = binding.searchEdit;
        presenter = new CommunityListPresenter(this);
        attachPresenter(presenter);

        topicAdapter = new CommunityTabAdapter();
        categoryAdapter = new CommunityGridAdapter();
        categoryRecycler.setLayoutManager(new LinearLayoutManager(activity));
        contentRecycler.setLayoutManager(new LinearLayoutManager(activity));
        dataStatus = new ObservableField<>(DataStatusView.Status.LOADING);
        loadingVisible = new ObservableBoolean(true);
        topicBinding.subtitleText.setText("话题社区列表");
        topicBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        loadData();
        bindListeners();
        EventBus.getDefault().register(this);
    }


    /**
     * Casts to LinearLayoutManager, which the constructor installs, and gives -1
     * (RecyclerView.NO_POSITION) when no row is visible.
     */
    private int getFirstVisiblePosition(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();

    }

    private void bindListeners() {
        contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                private int scrollState;

                                                @Override
                                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                                    // State 0 is RecyclerView.SCROLL_STATE_IDLE; once a
                                                    // scroll settles, user scrolls sync the tabs again.
                                                    scrollState = newState;
                                                    if (newState == 0) {
                                                        autoScrolling = false;
                                                    }

                                                }

                                                @Override
                                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                                    // Second stage of scrollToPosition: the target
                                                    // should now be laid out, so the call can place it
                                                    // at the top.
                                                    if (pendingScroll) {
                                                        pendingScroll = false;
                                                        scrollToPosition(contentRecycler, targetPosition);
                                                    }
                                                    // Callbacks while idle, such as after a layout pass,
                                                    // are not user scrolling and do not move the tabs.
                                                    if (scrollState == 0) {
                                                        return;
                                                    }
                                                    if (autoScrolling) {
                                                        return;
                                                    }

                                                    int position = getFirstVisiblePosition(recyclerView);

                                                    if (currentPosition == position) {
                                                        return;
                                                    }
                                                    // -1 means nothing is visible, so there is no tab to
                                                    // select.
                                                    if (position < 0) {
                                                        return;
                                                    }
                                                    currentPosition = position;
                                                    topicAdapter.setSelectedPosition(currentPosition);
                                                    topicAdapter.notifyDataSetChanged();
                                                    // Both the highlight and the tab list's scroll
                                                    // follow the first visible content row.
                                                    categoryRecycler.smoothScrollToPosition(currentPosition);
                                                }
                                            }
        );
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search page receives this page's name as sourcePage for its own view report.
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", "话题社区列表页");
                CommunitySearchActivity.navigateWithBundle("/community/search/view", bundle);
            }
        });

    }

    private void loadData() {
        presenter.loadList();
    }


    // Scrolls so that item n lands at the top; if it is below the visible range,
    // the scroll is finished on the next onScrolled callback.
    private void scrollToPosition(RecyclerView recyclerView, int n) {
        // For example, with rows 4 to 9 visible, n = 7 gives top = 3 and scrolls by that child's
        // offset to the top; n = 2 uses smoothScrollToPosition; n = 15 first brings the row into
        // view, then pendingScroll reruns this method from onScrolled.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (n < firstItem) {
            recyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = n - firstItem;
            // Guards against the child count changing between the range check and getChildAt.
            if (top >= 0 && top < recyclerView.getChildCount()) {
                int y = recyclerView.getChildAt(top).getTop();
                recyclerView.smoothScrollBy(0, y);
            }
        } else {
            recyclerView.smoothScrollToPosition(n);
            targetPosition = n;
            pendingScroll = true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();
        // Stay time is measured from lastActiveTime, which markActive refreshes.
        long stayTime = currentTimeMillis - lastActiveTime;
        HomePageEvents.reportHomePageView(activity, "话题社区列表页", sourcePage, "", "", stayTime + "");
    }

    @Override
    public void markActive() {
        super.markActive();
        lastActiveTime = System.currentTimeMillis();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            Context context = view.getContext();
            ((Activity) context).finish();
        } else if (view.getId() == R.id.data_status) {
            // Reloading only happens from the error state that onFail sets.
            if (dataStatus.get() == DataStatusView.Status.ERROR) {
                dataStatus.set(DataStatusView.Status.LOADING);
                loadData();
            }
        }
    }

    @Override
    public void onFail() {
        // onSuccess also calls this for a null or empty list, so both cases end in ERROR with the
        // retry path available.
        loadingVisible.set(true);
        dataStatus.set(DataStatusView.Status.ERROR);
    }

    @Override
    public void onSuccess(List data) {
        // An empty or null list is shown as an error so the user can retry.
        if (data != null && data.size() > 0) {
            loadingVisible.set(false);
            topicAdapter.setData(data);
            categoryAdapter.setData(data);
            // Set before the delayed scroll so its onScrolled callbacks do not override the tab
            // chosen from cateName.
            autoScrolling = true;  //默认开始定位
            try {
                // Every row whose name equals cateName is selected and gets a scroll posted 100 ms
                // later, so with duplicates the last match keeps the selection.
                for (int i = 0; i < data.size(); i++) {
                    // Any exception, such as a row of another type, ends this loop and is
                    // swallowed, leaving the data already set on both adapters.
                    CommunityListBean item = (CommunityListBean) data.get(i);
                    if (cateName != null && cateName.equals(item.getCateName())) {
                        topicAdapter.setSelectedPosition(i);
                        final int position = i;
                        contentRecycler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollToPosition(contentRecycler, position);
                            }
                        }, 100);

                    }
                }
            } catch (Exception e) {
            }
        } else {
            onFail();
        }
    }


    /**
     * Unregisters from EventBus before the base cleanup; calling only destroy would leave this
     * instance subscribed.
     */
    public void destroy2() {
        EventBus.getDefault().unregister(this);
        destroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPosition(PageState pageState) {
        if (pageState != null) {
            // hasMore decides whether the tab sync is suppressed during this scroll, and the
            // event's page is used as the content row index.
            autoScrolling = pageState.getHasMore();
            scrollToPosition(contentRecycler, pageState.getPage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(TriState triState) {
        // Any TriState event reloads the whole list, whatever its value.
        loadData();
    }
}
