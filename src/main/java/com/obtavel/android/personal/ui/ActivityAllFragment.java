/*
 * Shows a paged, pull-to-refresh list of activity items with a focus-image pager as its header,
 * and renders each presenter result in showNewsList. initListener builds the recycler view, wraps
 * AllActivityAdapter in LRecyclerViewAdapter and prepares a fresh header container. initData then
 * uses that recycler view and adapter to attach the scroll and click listeners, so it depends on
 * initListener having run first. Pulling down requests page 1 and replaces dataList, and reaching
 * the bottom requests page + 1 and appends. The footer state acts as the load-more lock: onBottom
 * sets it to Loading, and updateFooter in showNewsList moves it back to Normal or TheEnd.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.mvp.contract.NewsListContract;
import com.obtavel.android.personal.adapter.AllActivityAdapter;
import com.obtavel.android.personal.model.ActivityAllModel;
import com.obtavel.android.personal.mvpframe.BaseMvpFragment;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.view.FocusViewPager;
import com.obtavel.android.statistics.person.ZolTryStats;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.AppInstallUtil;
import com.obtavel.android.mvp.presenter.ActivityFocusPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity list screen. The focus pager is placed in headerContainer, which is passed to
 * AdapterPositionHelper.addHeader.
 */
public class ActivityAllFragment extends BaseMvpFragment<ActivityFocusPresenter, ActivityAllModel> implements NewsListContract.NewsListView {
    private static final String TAG = "ActivityAllFragment";
    private AllActivityAdapter adapter;
    private static final int REQUEST_REFRESH = 1;
    private View rootView4;
    private LRecyclerView recyclerView;
    private LinearLayout headerContainer;
    private FocusViewPager focusViewPager;


    /**
     * All rows loaded so far, across pages; a refresh replaces it, a load-more appends to it, and
     * the whole list is handed to the adapter after each change.
     */
    List<NewsItem> dataList = new ArrayList();
    //    列表接口返回的焦点图数据
    ArrayList<NewsItem> focusList = new ArrayList<>();

    /**
     * Number of the last page merged into dataList; it changes only in showNewsList once data
     * arrives, so a request that returns nothing leaves it as it was.
     */
    private int page = 1;
    /**
     * Set back to true in initListener each time a new header container is built, so the pager is
     * attached once for each view.
     */
    boolean firstFocusLoad=true;

    /**
     * Only the first non-empty focus list for each view is shown. Later refreshes update focusList but never
     * call setFocusList again. The flag also keeps focusViewPager from being added to headerContainer
     * twice, since addView throws IllegalStateException for a view that already has a parent.
     */
    private void showFocus(ArrayList<NewsItem> focusList) {

        // Returning here leaves firstFocusLoad untouched, so a detached fragment or an empty list
        // does not use up the one chance to show the pager.
        if (getActivity() == null || focusList == null || focusList.size() <= 0) return;
        if (firstFocusLoad){
            firstFocusLoad=false;
        }else {
            return;
        }
        focusViewPager.setFocusList(focusList);

        headerContainer.addView(focusViewPager);
        focusViewPager.startAutoScroll();
        // The header is registered only after the pager is inside headerContainer, so the recycler
        // shows the filled container.
        AdapterPositionHelper.addHeader(recyclerView, headerContainer);
    }

    public static ActivityAllFragment newInstance(){
        return new ActivityAllFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        inflateLayout(R.layout.activity_center_all_activity_view);
        super.onCreate(savedInstanceState);
    }

    /**
     * The target page is derived from the current page, e.g. page 3 with UP requests 4, while
     * REFRESH always requests 1; nothing is sent when there is no presenter.
     */
    private void loadData(RefreshType type) {
        if (type == null || !hasPresenter()) return;
        int nextPage;
        if (type == RefreshType.REFRESH)
            nextPage = 1;
        else
            nextPage = page + 1;
        if (nextPage == 1 && dataList == null)
            showLoading(true);
        presenter.requestActivityList(type, nextPage);
    }

    /**
     * One or more new rows leave the footer Normal so another page can be requested; zero rows
     * mark it TheEnd.
     */
    private void updateFooter(int size) {
        if (size >= 1)
            LoadingFooterHelper.updateFooterState(getActivity(), recyclerView, LoadingFooter.State.Normal);
        else
            LoadingFooterHelper.updateFooterState(getActivity(), recyclerView, LoadingFooter.State.TheEnd);

    }

    /**
     * Flips the footer between Loading and Normal.
     */
    private void toggleLoadingFooter() {
        if (LoadingFooterHelper.getLoadingState(recyclerView) != LoadingFooter.State.Loading)
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        else
            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
    }

    @Override
    public void loadData3() {
        loadData(RefreshType.REFRESH);
    }

    @Override
    public void initListener() {
        rootView4 = getContentView();
        if (null != rootView4) {
            recyclerView = rootView4.findViewById(R.id.recyclerView);
            statusView = rootView4.findViewById(R.id.data_status);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            if (adapter == null) {
                adapter = new AllActivityAdapter(getActivity());
            }

            // The wrapper supplies header and footer support around the item adapter.
            final LRecyclerViewAdapter newrecyclerAdapter = new LRecyclerViewAdapter(getActivity(), adapter);

            recyclerView.setAdapter(newrecyclerAdapter);
            LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A new container is made on every call, so the old pager's parent, if any, is dropped
            // below before the pager can be added to this one.
            headerContainer = new LinearLayout(getActivity());
            headerContainer.setOrientation(LinearLayout.VERTICAL);
            headerContainer.setLayoutParams(headerParams);

            if (focusViewPager == null) {
                focusViewPager = new FocusViewPager(getActivity());
                focusViewPager.setFocusBottomVisible(true);
            } else if (focusViewPager.getParent() instanceof ViewGroup) {
                ((ViewGroup) focusViewPager.getParent()).removeView(focusViewPager);
            }
            firstFocusLoad = true;
        }
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
                loadData(RefreshType.REFRESH);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onBottom() {
                // Bottom events that arrive while a page request is still in flight are ignored,
                // so the same page is not requested twice.
                if (LoadingFooterHelper.getLoadingState(recyclerView) == LoadingFooter.State.Loading) return;
                toggleLoadingFooter();
                loadData(RefreshType.UP);
            }

            @Override
            public boolean onHeaderStartPullDown() {
                // Returning false leaves the pull-down gesture to the list's default handling.
                return false;
            }
        });

        adapter.setOnItemClickListener(new AllActivityAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(NewsItem item) {
                NewsNavigator.openArticle(getActivity(),item);
                // Each item click also sends a stats event with visibleTime and the item's
                // thumbnail, author and comment count.
                ZolTryStats.sendJoinEvent(visibleTime, item.getThumbnail(), item.getAuthor(), item.getCommentCount());
            }
        });
        if (focusViewPager != null) {
            focusViewPager.setOnItemClickListener(new FocusViewPager.OnItemClickListener2() {
                @Override
                public void onItemClick(View v, NewsItem item, int pos) {
                    // The link is opened through an ACTION_VIEW intent only when isJdAppInstalled
                    // is true and the item has a link; otherwise the item opens as an article, and
                    // both paths send the stats event.
                    if (AppInstallUtil.isJdAppInstalled(v.getContext()) && !TextUtils.isEmpty(item.link)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(item.link));
                        v.getContext().startActivity(intent);
                    } else {
                        NewsNavigator.openArticle(getActivity(),item);
                    }
                    ZolTryStats.sendJoinEvent(visibleTime, item.getThumbnail(), item.getAuthor(), item.getCommentCount());

                }
            });
        }
    }

    @Override
    public void showNewsList(List<NewsItem> data, List<NewsItem> focus, RefreshType type)  {
        // Only a refresh stops the pull-down indicator; a load-more response is settled by
        // updateFooter below.
        if (type == RefreshType.REFRESH) {
            recyclerView.refreshComplete();
        }

        // The header is fed only by a refresh with a non-empty focus list, and showFocus then
        // shows it only the first time for this view.
        if (focus != null && !focus.isEmpty() && type == RefreshType.REFRESH) {
            focusList.clear();
            focusList.addAll(focus);
            showFocus(focusList);
        }

        // Example: after page 2, an UP result of 10 rows appends them, sets page to 3 and leaves
        // the footer Normal. A REFRESH result replaces the rows, sets page to 1 and leaves the
        // footer as it is.
        if (data != null && !data.isEmpty() && type != null) {
            if (type == RefreshType.REFRESH) {
                dataList.clear();
                dataList.addAll(data);
                page = 1;
            } else {
                dataList.addAll(data);
                page++;
                updateFooter(data.size());
            }

            if (adapter != null)
                adapter.setData(dataList);
        } else {
            // Null or empty data marks the footer TheEnd for refreshes and load-mores alike.
            updateFooter(0);
        }
    }

}
