/*
 * Shows one user's published posts in a two-column staggered grid, paging them in from the
 * presenter and switching between the list, an empty-state tip and an error view. onViewCreated
 * binds views first, because bindViews reads the userId argument, then wires listeners and
 * requests page 1. The presenter answers through showActionCount, showActions,
 * onFooterStateChanged and onRequestFailed. Those callbacks share the items list with the adapter,
 * and they share pageIndex and totalCount, which decide which page comes next and when the footer
 * shows the end.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.slide.adapter.SlideAdapter;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvp.contract.CommunityDetailContract;
import com.obtavel.android.mvp.presenter.CommunityActionPresenter;
import com.obtavel.android.personal.model.NewPersonalActionModel;
import com.obtavel.android.personal.mvpframe.NavigableMvpFragment;
import com.obtavel.android.renew.news.ui.ContentDetailActivity;
import com.obtavel.android.side.been.CommunityDetailModel;
import com.obtavel.android.side.ui.GUCPostNewsActivity;
import com.obtavel.android.statistics.guide.AroundGoodsTracker;
import com.obtavel.android.statistics.person.PersonCenterStats;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态发表的文章 fragment
 */
public class PersonalActionFragment extends NavigableMvpFragment<CommunityActionPresenter, NewPersonalActionModel>
        implements CommunityDetailContract.CommunityDetailView, View.OnClickListener {
    private TextView startEditView;
    /**
     * Number of the page a REFRESH always requests; pageIndex is reset to this value on every
     * successful refresh.
     */
    private final int firstPage = 1;
    private String userId;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter adapter;
    private SlideAdapter slideAdapter;
    private LinearLayout noActionTipLayout;
    private TextView tipView;
    /**
     * Placeholder total until showActionCount reports the real one, so before that the footer
     * shows Normal for any list under 100 items.
     */
    private int totalCount = 100;

    /**
     * With totalCount 45, 20 loaded items give true and the footer stays Normal; 45 loaded items
     * give false and the footer shows TheEnd.
     */
    private boolean hasMore(int itemCount) {
        return itemCount < totalCount;
    }

    /**
     * The same list instance is handed to slideAdapter and indexed by the item click handler, so
     * it is cleared and refilled, never replaced.
     */
    private List<CommunityDetailModel> items = new ArrayList<>();
    /**
     * Last page merged into items; it is advanced only when a load-more returns at least one item,
     * so a failed or empty load-more retries the same page next time.
     */
    private int pageIndex = 1;

    /**
     * The userId placed in the arguments is read back in bindViews and decides which user's posts
     * are requested.
     */
    public static PersonalActionFragment newInstance(String userId) {
        PersonalActionFragment fragment = new PersonalActionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null type or a missing presenter makes this a no-op. Otherwise it picks the page and
     * forwards the request; the reply arrives later in showActions.
     */
    private void loadData(RefreshType refreshType) {

        if (refreshType == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // For example, after a refresh (pageIndex 1) a load-more asks for page 2, and only a
        // non-empty reply moves pageIndex to 2.
        int page = RefreshType.REFRESH == refreshType ? firstPage : pageIndex + 1;
        if (RefreshType.UP == refreshType) {   //下拉刷新不需要设置加载
            setFooterState(LoadingFooter.State.Loading);
        }
        // refreshType is passed through so showActions can tell a replacement from an append.
        presenter.getCommunityList(userId, page, refreshType);
    }

    private void setFooterState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    /**
     * Must run after bindViews, since every listener here is attached to a view found there.
     */
    private void bindListeners() {
        startEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the post editor, which is only reachable from the empty-state tip shown
                // for the user's own profile.
                startActivity(new Intent(MAppliction.getInstance(), GUCPostNewsActivity.class));
            }
        });
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {


            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onRefresh() {

                loadData(RefreshType.REFRESH);

            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrolled(int dx, int dy) {
            }

            // The footer state guards paging: TheEnd means there is nothing more to load, and
            // Loading means a request is already in flight, so repeated bottom hits do not stack
            // duplicate requests.
            @Override
            public void onBottom() {
                LoadingFooter.State state = LoadingFooterHelper.getLoadingState(recyclerView);

                if (state == LoadingFooter.State.TheEnd || state == LoadingFooter.State.Loading) {
                    return;
                }
                loadData(RefreshType.UP);
            }

            @Override
            public void onScrollDown() {

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {

                // The bounds check protects against a click whose position is not backed by the
                // shared items list.
                if (items == null || items.size() <= position) {

                    return;
                }
                CommunityDetailModel contentItem = items.get(position);
                if (getActivity() != null && contentItem != null) {

                    Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
                    intent.putExtra("articleID", contentItem.getArticleId());
                    intent.putExtra("type", contentItem.getArticleType());
                    intent.putExtra("interfaceUrl", contentItem.getArticleUrl());
                    startActivity(intent);
                    // The statistics event uses visibleTime, which is inherited from the base
                    // fragment.
                    PersonCenterStats.sendArticleGuide(contentItem, visibleTime);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Gap handling is disabled in bindViews, so span assignments are recomputed once
                // scrolling changes state to keep the two columns aligned.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }


        });
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the status view trigger a reload only while it shows ERROR; taps in
                // other states are ignored.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    loadData(RefreshType.REFRESH);
                    AroundGoodsTracker.trackRefresh(visibleTime);
                }
            }
        });
    }

    private void updateFooterByCount(int count) {
        if (hasMore(count)) {
            setFooterState(LoadingFooter.State.Normal);
        } else {
            setFooterState(LoadingFooter.State.TheEnd);
        }

    }

    /**
     * Lets the presenter set the footer directly; refreshComplete also stops any pull-to-refresh
     * indicator still running.
     */
    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {
        setFooterState(state);
        recyclerView.refreshComplete();
    }

    @Override
    public void onRequestStart() {
    }

    /**
     * The full-screen error is shown only when nothing has been loaded yet. A failed load-more
     * past page 1, or a failed refresh over existing items, keeps the current list on screen.
     */
    @Override
    public void onRequestFailed() {
        updateRefreshState(false);
        recyclerView.refreshComplete();
        if (pageIndex == firstPage) {
            if (items == null || items.size() == 0) {
                statusView.setStatus(DataStatusView.Status.ERROR);
            }
        }
    }

    /**
     * A REFRESH result replaces the list and resets paging; any other type appends a page. A null
     * refresh result with an empty list shows the error state, an empty refresh result shows the
     * empty-state tip, and for load-more an empty or null page marks the end.
     */
    @Override
    public void showActions(List<CommunityDetailModel> items, RefreshType refreshType) { // 刷新方式
        showLoading(false);
        recyclerView.refreshComplete();
        if (refreshType == RefreshType.REFRESH) { // 重新刷新
            if (items == null) {
                if ((this.items != null && this.items.size() == 0)) {
                    showStatus(true, DataStatusView.Status.ERROR);
                }
                return;
            }
            if (items != null && items.size() == 0) {
                noActionTipLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // A logged-in viewer looking at someone else's profile gets the passive tip
                // without the post button. A viewer who is not logged in, or who is looking at
                // their own profile, gets the invitation to post.
                if (!TextUtils.isEmpty(UserInfoStore.getUserId()) && !UserInfoStore.getUserId().equals(userId)) {
                    startEditView.setVisibility(View.GONE);
                    tipView.setText("这个人悄悄的来了，又悄悄的走了…");
                } else {
                    startEditView.setVisibility(View.VISIBLE);
                    tipView.setText("来这么多天了，留个动态呗~");
                }
                return;
            } else {
                noActionTipLayout.setVisibility(View.GONE);
            }
            // The list is cleared only after a non-empty result has arrived, so a failed or empty
            // refresh leaves the previous items in place.
            this.items.clear();
            this.items.addAll(items);
            slideAdapter.setItems(this.items);
            pageIndex = 1;
            updateFooterByCount(this.items.size());
        } else {

            // Load-more does not consult totalCount; the end is reached only when a page comes
            // back empty.
            if (items != null && items.size() > 0) {
                this.items.addAll(items);
                pageIndex++;
                slideAdapter.setItems(this.items);
                setFooterState(LoadingFooter.State.Normal);
            } else {
                setFooterState(LoadingFooter.State.TheEnd);
            }

        }

    }

    private void updateRefreshState(boolean canRefresh) {
    }

    /**
     * Builds a two-column vertical staggered grid and wraps slideAdapter in LRecyclerViewAdapter,
     * which the LRecyclerView uses for the footer and item clicks. Loading is shown until the
     * first showActions call.
     */
    public void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyleView);
        statusView = view.findViewById(R.id.data_status);
        noActionTipLayout = view.findViewById(R.id.no_action_tip_layout);
        tipView = view.findViewById(R.id.tip);
        startEditView = view.findViewById(R.id.start_edit_ugc);
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        slideAdapter = new SlideAdapter(this);
        adapter = new LRecyclerViewAdapter(getActivity(), slideAdapter);
        recyclerView.setAdapter(adapter);
        showLoading(true);
    }

    /**
     * Only stores the total; it takes effect at the next refresh through updateFooterByCount.
     */
    @Override
    public void showActionCount(int count) {
        totalCount = count;
    }

    /**
     * Requests depend only on the presenter being present, not on the view hierarchy.
     */
    protected boolean isViewAttached() {
        return presenter != null;
    }

    @Override
    public void onClick(View v) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_personal_action_fragment_layout, container, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        bindListeners();
        updateRefreshState(true);
        // Starts at page 1; onBottom drives the later pages.
        loadData(RefreshType.REFRESH);
    }
}
