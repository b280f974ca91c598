/*
 * Shows one keyword's news search results as a paged list, with a header line giving the total
 * count and a footer showing loading, end or network-error state. onCreate inflates and binds the
 * views, reads the keyword argument and requests page 1; onCreateView only returns that view. Each
 * request goes through SearchNewsPresenter, which answers with showNews or onLoadFailed. Those
 * callbacks and the scroll-to-bottom handler share page, isLoadingPage, noMorePages and
 * lastPageFailed to decide whether the next bottom reach asks for a new page or repeats the failed
 * one. A status view covers the list for page-1 loading, empty and error states, and tapping it in
 * the error state starts again from page 1.
 */
package com.obtavel.android.search.ui;

import android.os.Bundle;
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
import com.obtavel.android.newsmodule.ui.navigation.NewsModuleNavigator;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.search.adapter.NewsListAdapter;
import com.obtavel.android.search.model.SearchNews;
import com.obtavel.android.search.view.SearchNewsView;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.search.presenter.impl.SearchNewsPresenter;
import com.obtavel.android.parser.SearchUtils;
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

public class SearchNewsFragment extends BaseSearchFragment implements
        View.OnClickListener, SearchNewsView {

    private View rootView;
    private LRecyclerView resultList;
    private LinearLayout titleLayout;
    private TextView resultNumber;
    private LRecyclerViewAdapter wrapAdapter;
    private DataStatusView statusView;
    private NewsListAdapter newsAdapter;
    private SearchNewsPresenter newsPresenter;
    private String keyword;
    /**
     * 1-based page of the latest request; onBottom advances it only when the previous page did not
     * fail.
     */
    private int page = 1;
    /**
     * True from loadPage until showNews or onLoadFailed; blocks further bottom-triggered requests
     * meanwhile.
     */
    private boolean isLoadingPage;
    /**
     * Set when a later page returns no list, an empty list or fewer than 10 items; cleared only by
     * the error-view retry.
     */
    private boolean noMorePages;
    /**
     * Set by a failed page so the next onBottom requests the same page number again instead of the
     * next one.
     */
    private boolean lastPageFailed;
    private String requestUrl;
    /**
     * Accumulates the items of every page in order; null until the first non-empty page, and used
     * to map clicks back to items.
     */
    private ArrayList<NewsItem> newsList = null;

    private void hideStatusView() {
        if (statusView.getVisibility() == View.VISIBLE) {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * NewsListAdapter is wrapped in LRecyclerViewAdapter so the header and the loading footer can
     * be added; titleLayout must already be inflated, which bindViews does before calling this.
     */
    private void initRecyclerView() {
        newsAdapter = new NewsListAdapter(getActivity(), keyword);
        resultList.setLayoutManager(new LinearLayoutManager(getActivity()));

        //设置item的添加和删除动画
        resultList.setItemAnimator(new DefaultItemAnimator());
        wrapAdapter = new LRecyclerViewAdapter(getActivity(), newsAdapter);
        resultList.setAdapter(wrapAdapter);
        //设置下拉刷新是否可用
        resultList.setPullRefreshEnabled(false);

        final LoadingFooter footerLoading = new LoadingFooter(getActivity());
        AdapterPositionHelper.addHeader(resultList, titleLayout);
        AdapterPositionHelper.addFooter(resultList, footerLoading);
        resultList.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                try {
                    // listHeight is read from the list on the first scroll that finds it still
                    // zero.
                    if (listHeight == 0)
                        listHeight = resultList.getHeight();
                    // Long integer division plus one: with listHeight 1000 px and distanceY 2500
                    // the result is 2 + 1 = 3. A zero height throws ArithmeticException, which the
                    // catch absorbs, leaving scrollPage unchanged.
                    scrollPage = (int) ((long) distanceY / (long) listHeight + 1);
                } catch (Exception e) {
                }

            }

            @Override
            public void onBottom() {

                // When the bottom is reached and no page is loading and the end is not reached,
                // the next page is requested, or the failed page is requested again.
                if (isLoadingPage || noMorePages) {
                    return;
                }
                // Example: page 2 failed, so lastPageFailed is true; the next bottom reach keeps
                // page at 2 and reloads it, while after a success it moves to 3.
                if (!lastPageFailed) {
                    page++;
                }
                loadPage(page);


            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }


            @Override
            public void onRefresh() {
            }
        });
        wrapAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks before any page has loaded, and positions at or past the loaded item
                // count, are ignored.
                if (isAdded() && newsList != null && position < newsList.size()) {
                    onNewsClick(newsList
                            .get(position));

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void bindViews(View rootView) {
        resultList = rootView.findViewById(R.id.search_resource_view);
        resultList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post(new BooleanHolder(true));
                return false;
            }
        });
        // Inflated without a parent and added to the list as a header. It shows the total result
        // count.
        titleLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.search_title, null, false);
        resultNumber = titleLayout.findViewById(R.id.search_number);
        statusView = rootView.findViewById(R.id.data_status);
        statusView.setVisibility(View.GONE);
        statusView.setOnClickListener(this);

        if(getArguments() != null){
            // Must match the key written by createWithKeyword; without arguments, keyword stays
            // null.
            keyword = getArguments().getString("keyWrod");
        }
        initRecyclerView();
        // The presenter must exist before the first loadPage call just below.
        newsPresenter = new SearchNewsPresenter(this);
        loadPage(page);
    }

    /**
     * 资讯详情进入
     *
     * @param item
     */
    private void onNewsClick(NewsItem item) {
        if (isAdded()) {
            NewsModuleNavigator.openNewsDetail(getActivity(), item);
            MobclickAgent.onEvent(getActivity(), "searchresult_click_zixun", "searchresult_click_zixun");
            // Records the click with the item, visibleTime and the page index computed in
            // onScrolled.
            SearchTracker.trackNewsPosition("information", visibleTime, item, scrollPage);
        }
    }

    private void loadPage(int page) {
        // Rebuilt on every call from the current keyword and the given page number.
        requestUrl = SearchUtils.getAppSearchUrl("2", keyword, page);
        isLoadingPage = true;
        // Cleared at the start of each request; only the callbacks set it again.
        lastPageFailed = false;
        // Only page 1 shows the full-screen loading state; later pages show progress in the
        // footer.
        if (page == 1) {
            setStatus(DataStatusView.Status.LOADING);
        }

        newsPresenter.load(requestUrl);

    }

    public static SearchNewsFragment createWithKeyword(String keyword) {
        SearchNewsFragment searchNewsFragment = new SearchNewsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("keyWrod", keyword);
        searchNewsFragment.setArguments(arguments);
        return searchNewsFragment;
    }

    private void setStatus(DataStatusView.Status status) {
        statusView.setStatus(status);
        if (statusView.getVisibility() == View.GONE) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadStart() {
        setStatus(DataStatusView.Status.LOADING);
    }

    @Override
    public void onLoadFinish() {
        hideStatusView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.data_status) {
            // Retry works only from the error state; it resets to page 1 and allows paging again.
            if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                page =1;
                noMorePages = false;
                loadPage(1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so bindViews can run in onCreate; onCreateView returns this
        // same view.
        rootView = getActivity().getLayoutInflater().inflate(
                R.layout.search_resource_fragment_layout, null, false);
        bindViews(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return rootView;
    }

    @Override
    public void onDestroy() {
        newsPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void showNews(SearchNews searchNews) {
        // The footer is first reset to Loading, and the branches below move it to TheEnd or
        // NetWorkError when needed. A null list counts as an error on page 1 but as the end on
        // later pages.
        isLoadingPage = false;
        LoadingFooterHelper.setFooterState(resultList,LoadingFooter.State.Loading);
        resultList.refreshComplete();
        if (searchNews != null) {
            if (searchNews.getArrayList() == null) {
                if (page == 1)
                    setStatus(DataStatusView.Status.ERROR);
                else {
                    LoadingFooterHelper.setFooterState(resultList,LoadingFooter.State.TheEnd);
                    noMorePages = true;

                }
            } else {
                if (searchNews.getArrayList().size() == 0) {
                    if (page == 1){
                        setStatus(DataStatusView.Status.NOCONTENT);}
                    else {
                        LoadingFooterHelper.setFooterState(resultList,LoadingFooter.State.TheEnd);
                        noMorePages = true;
                    }
                } else {
                    hideStatusView();
                    if (newsAdapter != null) {
                        if (newsList == null) {
                            newsList = new ArrayList<>();
                        }
                        // A page shorter than 10 items is taken as the last one. Example: a second
                        // page of 7 items is appended, the footer shows TheEnd and onBottom stops
                        // requesting.
                        if (searchNews.getArrayList().size() < 10) {
                            LoadingFooterHelper.setFooterState(resultList,LoadingFooter.State.TheEnd);
                            noMorePages = true;
                        }
                        newsList.addAll(searchNews.getArrayList());
                        // The adapter gets the whole accumulated list, not just the new page.
                        newsAdapter.setNewsList(newsList);
                    }
                }
            }

            // The header count comes from page 1's total, formatted compactly, and is set even
            // when that page's list was null or empty.
            if (page == 1) {
                resultNumber
                        .setText(String.format(MAppliction.getInstance().getResources().getString(R.string.search_news_more), SearchUtils.formatCompactCount(searchNews.getAllNumber())));

            }
        } else {
            // A null response keeps page unchanged and marks it failed, so the next bottom reach
            // repeats it.
            if (page == 1) {
                setStatus(DataStatusView.Status.ERROR);
            } else {
                LoadingFooterHelper.setFooterState(resultList,LoadingFooter.State.NetWorkError);
                lastPageFailed = true;
            }
        }
    }

    @Override
    public void onLoadFailed() {
        // Both page 1 and later pages are marked failed here, and the footer shows a network error
        // in either case.
        isLoadingPage = false;
        lastPageFailed = true;
        if (page == 1) {
            setStatus(DataStatusView.Status.ERROR);
        } else {
            hideStatusView();
        }
        resultList.refreshComplete();
        LoadingFooterHelper.setFooterState(resultList,LoadingFooter.State.NetWorkError);
    }
}
