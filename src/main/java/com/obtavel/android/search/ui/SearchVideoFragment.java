/*
 * Shows the video tab of a search: pages of video news items for the keyword argument are fetched
 * through SearchVideoPresenter and appended to a RecyclerView whose header shows the total count.
 * The first page is requested from initViews during onCreate, and onCreateView returns the view
 * inflated there. page is the shared cursor: onBottom raises it, and failures lower it again on
 * later pages. The presenter callbacks choose between the full-screen status view for the first
 * page and the list footer for later ones.
 */
package com.obtavel.android.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.search.adapter.SearchVideoAdapter;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.search.model.SearchNews;
import com.obtavel.android.search.presenter.impl.SearchVideoPresenter;
import com.obtavel.android.search.view.SearchNewsView;
import com.obtavel.android.statistics.search.SearchTracker;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SearchVideoFragment extends BaseSearchFragment implements SearchNewsView {

    /**
     * Holds every item received so far. It is created on the first non-empty page and passed whole
     * to the adapter after each append.
     */
    private ArrayList<NewsItem> videoList;
    private SearchVideoAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private SearchVideoPresenter presenter;
    /**
     * The 1-based page last requested. It is stepped back after a failed later page, so the next
     * bottom reach asks for that page again.
     */
    private int page = 1;
    private String keyword;
    private TextView numberText;
    private String requestUrl;
    private DataStatusView dataStatusView;
    private LRecyclerView recyclerView;
    private LinearLayout titleLayout;
    private View rootView;

    private void hideStatus() {
        if (dataStatusView.getVisibility() == View.VISIBLE) {
            dataStatusView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs recyclerView and titleLayout set first, as initViews arranges. Pull-to-refresh is off,
     * so reaching the bottom is the only way to load more.
     */
    private void initRecyclerView() {
        adapter = new SearchVideoAdapter(getActivity(), keyword);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        wrapperAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setPullRefreshEnabled(false);
        AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(getActivity()));
        AdapterPositionHelper.addHeader(recyclerView, titleLayout);
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onBottom() {
                // The page is advanced before the request so that the callbacks see the page in
                // flight.
                ++page;
                loadData(page);
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                try {
                    // The height is taken on the first scroll event. While it is 0, the division
                    // throws and the empty catch keeps the old scrollPage.
                    if (listHeight == 0) {
                        listHeight = recyclerView.getHeight();
                    }
                    // Number of list heights scrolled, counted from 1
                    int screenCount = distanceY / listHeight;
                    // For example, a list 1000 px high scrolled 2500 px gives 2, so scrollPage is
                    // 3.
                    scrollPage = 1 + screenCount;
                }catch (Exception e){
                }
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes videoList directly; a position past the loaded items is
                // ignored.
                if (isAdded() && (videoList != null) && (videoList.size() > position)) {
                    NewsItem data = videoList.get(position);
                    NewsNavigator.openArticle(getActivity(), data);
                    MobclickAgent.onEvent(getActivity(), "searchresult_click_shipin", "searchresult_click_shipin");
                    // Records the tapped item with visibleTime and the scrollPage from onScrolled.
                    SearchTracker.trackNewsPosition("video",visibleTime,data,scrollPage);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.search_resource_view);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Posts BooleanHolder(true) on every touch. Returning false lets the list still
                // scroll and handle clicks.
                EventBus.getDefault().post(new BooleanHolder(true));
                return false;
            }
        });
        dataStatusView = view.findViewById(R.id.data_status);
        dataStatusView.setVisibility(View.GONE);
        dataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error state retries, and it starts again from page 1.
                if (dataStatusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    page = 1;
                    loadData(page);
                }
            }
        });
        // The header is inflated without a parent so it can be attached as the list header holding
        // numberText.
        titleLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.search_title, null, false);
        numberText = titleLayout.findViewById(R.id.search_number);
        if (getArguments() != null) {
            keyword = getArguments().getString("keyWrod");
        }
        initRecyclerView();
        // The presenter must exist before loadData, which calls it. This makes the first request
        // run during onCreate.
        presenter = new SearchVideoPresenter(this);
        loadData(page);
    }

    private void loadData(int page) {
        requestUrl = SearchUtils.getAppSearchUrl("3", keyword, page);
        // Only the first page covers the list with the loading state; later pages use the footer.
        if (page == 1) {
            showStatus(DataStatusView.Status.LOADING);
        }
        presenter.loadMore(requestUrl);
    }

    public static SearchVideoFragment newInstance(String keyword) {
        SearchVideoFragment newsFragment = new SearchVideoFragment();
        Bundle b = new Bundle();
        b.putString("keyWrod", keyword);
        newsFragment.setArguments(b);
        return newsFragment;
    }

    /**
     * Sets the state first, then shows the view if it was gone.
     */
    private void showStatus(DataStatusView.Status status) {
        dataStatusView.setStatus(status);
        if (dataStatusView.getVisibility() == View.GONE) {
            dataStatusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadStart() {
        showStatus(DataStatusView.Status.LOADING);
    }

    @Override
    public void onLoadFinish() {
        hideStatus();
    }

    @Override
    public void onLoadFailed() {
        // For example, a failure on page 4 sets page to 3, so the next bottom reach requests page
        // 4 again. On page 1, the error view offers a retry from the start.
        if (page == 1) {
            showStatus(DataStatusView.Status.ERROR);
        } else {
            hideStatus();
            --page;
        }
        recyclerView.refreshComplete();
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated in onCreate, so initViews, including the first request, runs before the view is
        // shown.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.search_resource_fragment_layout, null, false);
        initViews(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, so it stops delivering results here.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showNews(SearchNews search) {
        // Each response resets the footer to loading. It is overridden below for empty, short or
        // missing pages.
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        recyclerView.refreshComplete();
        if (search != null) {
            if (search.getArrayList() == null) {
                if (page == 1) {
                    // A null list on the first page means no content only when the total is
                    // exactly "0". An empty or any other total shows the error state.
                    if (!TextUtils.isEmpty(search.getAllNumber()) && search.getAllNumber().equals("0")) {
                        showStatus(DataStatusView.Status.NOCONTENT);
                    } else {
                        showStatus(DataStatusView.Status.ERROR);
                    }
                } else {
                    LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                }
            } else {
                if (search.getArrayList().size() == 0) {
                    if (page == 1) {
                        showStatus(DataStatusView.Status.NOCONTENT);
                    } else {
                        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                    }
                } else {
                    hideStatus();
                    // Items are appended only while the adapter exists. A page with fewer than 10
                    // items marks the end, for example 6 items on page 3.
                    if (adapter != null) {
                        if (videoList == null) {
                            videoList = new ArrayList<>();
                        }
                        if (search.getArrayList().size() < 10) {
                            LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                        }
                        videoList.addAll(search.getArrayList());
                        adapter.setVideoList(videoList);
                    }
                }
            }
            // For any non-null response on page 1, the header shows the compact total from
            // getAllNumber, even when the list was empty or missing.
            if (page == 1) {
                String title = String.format(MAppliction.getInstance().getResources().getString(R.string.search_video_more), SearchUtils.formatCompactCount(search.getAllNumber()));
                numberText.setText(title);
            }
        } else {
            if (page == 1) {
                showStatus(DataStatusView.Status.ERROR);
            } else {
                LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
                // A null response on a later page steps page back, so the next bottom reach
                // retries that page.
                --page;
            }
        }
    }
}
