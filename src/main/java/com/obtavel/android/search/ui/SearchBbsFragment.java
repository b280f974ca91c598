/*
 * Shows forum search results for one keyword as a paged list, with a header holding the total
 * count. The layout is inflated and the first page requested already in onCreate, so onCreateView
 * only returns that view. loadPage builds the request URL and passes it to SearchBBSPresenter,
 * which answers through showBbs or onLoadError. Results are appended to items and handed to the
 * adapter. Reaching the bottom requests the next page, and a tap on the error status retries from
 * page 1. page is shared by all these paths and decides whether problems show in the full status
 * view (page 1) or in the footer (later pages).
 */
package com.obtavel.android.search.ui;

import android.content.Intent;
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
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.search.adapter.SearchBBSAdapter;
import com.obtavel.android.search.model.SearchBBS;
import com.obtavel.android.search.model.SearchBBSItem;
import com.obtavel.android.search.view.SearchBbsView;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.search.presenter.impl.SearchBBSPresenter;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.statistics.SearchTracker;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchBbsFragment extends BaseSearchFragment implements SearchBbsView {

    private LRecyclerView recyclerView;
    //列表头部布局
    private LinearLayout headerLayout;
    private DataStatusView statusView;
    //显示相关结果个数
    private TextView numberText;
    private View rootView;
    //该fragment需要搜索的关键
    private String keyword;
    /**
     * Number of the last requested page; starts at 1, rises on each bottom reach and falls back
     * after a failed later page.
     */
    private int page = 1;
    /**
     * Stays null until the first non-empty page, then grows by each page's items in arrival order.
     */
    private ArrayList<SearchBBSItem> items;
    private LRecyclerViewAdapter wrapperAdapter;
    private SearchBBSAdapter adapter;
    private SearchBBSPresenter presenter;
    private String requestUrl;

    private void hideStatus() {
        // Checks visibility first, so an already hidden view is left alone.
        if (statusView.getVisibility() == View.VISIBLE) {
            statusView.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        adapter = new SearchBBSAdapter(getActivity(), keyword);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        wrapperAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setAdapter(wrapperAdapter);
        // Only loading more at the bottom is used; pull to refresh is off and onRefresh does
        // nothing.
        recyclerView.setPullRefreshEnabled(false);
        AdapterPositionHelper.addHeader(recyclerView, headerLayout);
        AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(getActivity()));
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                try {
                    // The list height is read on the first scroll and reused afterwards.
                    if (listHeight == 0) {
                        listHeight = recyclerView.getHeight();
                    }
                    // Integer division gives the screen-sized page reached, counted from 1; for
                    // example a height of 800 with distanceY 1700 gives 1700 / 800 + 1 = 3. Any
                    // exception here, a zero height included, is ignored.
                    scrollPage = distanceY / listHeight + 1;
                } catch (Exception ex) {

                }
            }

            @Override
            public void onBottom() {
                // page is raised before the request, and onLoadError lowers it again if that page
                // fails.
                page++;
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

        wrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into items, and taps past its end or while
                // the fragment is detached are ignored.
                if (isAdded() && items != null && items.size() > position) {
                    SearchBBSItem item = items.get(position);
                    Intent intent = new Intent(getActivity(), BBSContentActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("title", item.getTitle());
                    mBundle.putString("newBoardId", item.getBoardId());
                    mBundle.putString("newBookId", item.getBookId());
                    mBundle.putString("bbsId", item.getBbsId());
                    mBundle.putString("fromType", "new");
                    // The activity receives the board id, book id, post time and forum name as
                    // intent extras.
                    intent.putExtra("boardid", item.getBoardId());
                    intent.putExtra("bookid", item.getBookId());
                    intent.putExtra("wdate", item.getPosted_time());
                    intent.putExtra("bbs", item.getBbsName());
                    startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "searchresult_click_luntan", "searchresult_click_luntan");//bbs统计用户点击数
                    // Logs the tapped item with visibleTime and the scroll page worked out in
                    // onScrolled.
                    SearchTracker.trackBbsPosition("bbs", visibleTime, item, scrollPage);
                }
            }
        });
    }

    private void initViews(View itemView) {
        recyclerView = itemView.findViewById(R.id.search_resource_view);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post(new BooleanHolder(true));
                return false;
            }
        });
        statusView = itemView.findViewById(R.id.data_status);
        statusView.setVisibility(View.GONE);
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error state retries, and it always starts again from page 1.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    page = 1;
                    loadPage(page);
                }
            }
        });
        headerLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.search_title, null, false);
        //显示相关结果个数
        numberText = headerLayout.findViewById(R.id.search_number);

        if (getArguments() != null) {
            // This key must match the one newInstance writes.
            keyword = getArguments().getString("keyWrod");
        }

        initRecyclerView();
        presenter = new SearchBBSPresenter(this);
        loadPage(page);

    }

    private void loadPage(int page) {
        // The URL is rebuilt for every request from the keyword and the page number.
        requestUrl = SearchUtils.getAppSearchUrl("4", keyword, page);
        // Only the first page covers the list with the loading status; later pages rely on the
        // footer.
        if (page == 1) {
            showStatus(DataStatusView.Status.LOADING);
        }
        presenter.loadData(requestUrl);

    }

    public static SearchBbsFragment newInstance(String keyword){
        SearchBbsFragment fragment = new SearchBbsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWrod",keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showStatus(DataStatusView.Status status) {
        statusView.setStatus(status);
        if (statusView.getVisibility() == View.GONE) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBbs(SearchBBS searchBBS) {
        // The footer is first reset to Loading, and the branches below replace it with TheEnd or
        // NetWorkError where needed.
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        recyclerView.refreshComplete();

        if (searchBBS != null) {
            // A missing list counts as an error on page 1 but as the end of results on later
            // pages.
            if (searchBBS.getArrayList() == null) {
                if (page == 1) {
                    showStatus(DataStatusView.Status.ERROR);
                } else {
                    LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                }
            } else if (searchBBS.getArrayList().size() == 0) {
                if (page == 1) {
                    showStatus(DataStatusView.Status.NOCONTENT);
                } else {
                    LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                }
            } else {
                hideStatus();
                if (adapter != null) {
                    if (items == null) {
                        items = new ArrayList<SearchBBSItem>();
                    }
                    // A page with fewer than 10 items is taken as the last; for example 7 results
                    // after 20 earlier ones mark the end at 27 items, and those 7 are still
                    // appended.
                    if (searchBBS.getArrayList().size() < 10) {
                        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                    }
                    items.addAll(searchBBS.getArrayList());
                    adapter.setItems(items);
                }
            }
            // The header count is set only from the first page's reply, even when that reply has
            // an empty or missing list.
            if (page == 1) {
                String allNumber = SearchUtils.formatCompactCount(searchBBS.getAllNumber());
                numberText.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.search_bbs_more), allNumber));
            }
        } else {
            // A null reply shows the error status on page 1 and a network error footer on later
            // pages.
            if (page == 1) {
                showStatus(DataStatusView.Status.ERROR);
            } else {
                LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
            }
        }
    }

    @Override
    public void showLoading() {
        showStatus(DataStatusView.Status.LOADING);
    }

    @Override
    public void hideLoading() {
        hideStatus();
    }

    @Override
    public void onLoadError() {
        if (page == 1) {
            showStatus(DataStatusView.Status.ERROR);
        } else {
            hideStatus();
            // Lowering page lets the next bottom reach ask for the same page again; a failed page
            // 3 sets page back to 2, and the next onBottom requests 3 again.
            page--;
        }
        recyclerView.refreshComplete();
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with the activity's inflater in onCreate, so the fragment must already be
        // attached; the view is built once per fragment instance.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.search_resource_fragment_layout, null, false);
        initViews(rootView);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onDestroy() {
        // presenter is created during onCreate, so it is set by the time this runs.
        presenter.destroy();
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
