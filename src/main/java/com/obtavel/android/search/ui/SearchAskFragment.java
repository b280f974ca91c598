/*
 * Shows a paged list of question search results for the keyword given to newInstance. initViews
 * sets up the list and status view, creates the presenter and asks for page 1. loadPage builds a
 * request URL from the keyword and page and passes it to the presenter, which answers through the
 * SearchAskView callbacks. showAsk appends each page's items to askItems. For empty, missing or
 * failed results it uses the full-screen status view on page 1 and the list footer on later pages.
 * Reaching the bottom of the list loads the next page, and onLoadFailed steps page back so that
 * same page is asked for again.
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
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.search.adapter.SearchAskAdapter;
import com.obtavel.android.search.model.SearchAsk;
import com.obtavel.android.search.model.SearchAskItem;
import com.obtavel.android.search.view.SearchAskView;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.search.presenter.impl.SearchAskPresenter;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.statistics.search.SearchTracker;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SearchAskFragment extends BaseSearchFragment implements SearchAskView {

    private View rootView;
    private LinearLayout titleLayout; //结果数量title
    private TextView numberText; //结果数量

    private DataStatusView statusView;
    private LRecyclerView recyclerView;
    private SearchAskAdapter adapter;
    private LRecyclerViewAdapter wrapAdapter;
    private SearchAskPresenter presenter;
    /**
     * Holds the items of every page loaded so far, in order; it is created on the first non-empty
     * page, and click positions index into it.
     */
    private ArrayList<SearchAskItem> askItems;

    private String keyword;
    /**
     * The page to request, starting at 1; onBottom raises it before loading, and onLoadFailed
     * lowers it again when a later page fails.
     */
    private int page = 1;
    private String requestUrl;

    private void hideStatus() {
        if (statusView.getVisibility() == View.VISIBLE) {
            statusView.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        adapter = new SearchAskAdapter(getActivity(), keyword);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置Adapter
        wrapAdapter = new LRecyclerViewAdapter(getActivity(), adapter);
        recyclerView.setAdapter(wrapAdapter);

        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onBottom() {
                // Each time the list reaches its bottom the counter moves forward and the next
                // page is requested.
                page++;
                loadPage(page);
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // 因为这里回调多次，为了避免每次获取，缓存列表高度
                try {

                    // The height is read once and cached in the inherited field; while the view
                    // still reports 0, it is read again on the next callback.
                    if (listHeight == 0) {
                        listHeight = recyclerView.getHeight();
                    }
                    // With a list height of 800 and a distanceY of 1700, integer division gives 2,
                    // so scrollPage becomes 3; if the height is still 0 the division throws and
                    // the catch leaves scrollPage as it was.
                    scrollPage = distanceY / listHeight + 1;

                } catch (Exception e) {
                }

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
                // isAdded makes sure the fragment is attached before getActivity and startActivity
                // are used; the size check ignores taps on positions beyond the loaded items.
                if (isAdded()) {
                    if (askItems != null && askItems.size() > position) {
                        Intent i = new Intent(getActivity(), BBSReplyListActivity.class);
                        i.putExtra("key_ask_id", askItems.get(position).getAskid());
                        startActivity(i);

                        //统计
                        MobclickAgent.onEvent(getActivity(), "searchresult_click_wenda", "searchresult_click_wenda");
                        // The click is tracked under the ask label, with the time this tab became
                        // visible.
                        SearchTracker.trackAskClick("ask", visibleTime, askItems.get(position));
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.search_resource_view);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean touch = true;
                // Every touch on the list posts a BooleanHolder(true) on the default EventBus;
                // returning false lets the list still handle the touch and scroll.
                EventBus.getDefault().post(new BooleanHolder(touch));
                return false;
            }
        });
        statusView = rootView.findViewById(R.id.data_status);
        statusView.setVisibility(View.GONE);
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap while ERROR is shown retries, and it starts again from page 1.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    page = 1;
                    loadPage(page);
                }
            }
        });
        titleLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.search_title, null, false);
        numberText = titleLayout.findViewById(R.id.search_number);

        if (getArguments() != null) {
            // Reads the same key, keyWrod, that newInstance writes; with no arguments the keyword
            // stays null.
            keyword = getArguments().getString("keyWrod");
        }
        // Order matters here: the adapter needs the keyword, and loadPage needs the presenter
        // created on the next line.
        initRecyclerView();
        presenter = new SearchAskPresenter(this);
        loadPage(page);
    }

    private void loadPage(int page) {
        requestUrl = SearchUtils.getAppSearchUrl("5", keyword, page);
        // Only the first page shows the full-screen loading status; later pages use the list
        // footer.
        if (page == 1) {
            setStatus(DataStatusView.Status.LOADING);
        }
        presenter.loadMore(requestUrl);
    }

    public static SearchAskFragment newInstance(String keyword) {

        Bundle args = new Bundle();

        SearchAskFragment fragment = new SearchAskFragment();
        args.putString("keyWrod", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    private void setStatus(DataStatusView.Status status) {
        statusView.setStatus(status);
        if (statusView.getVisibility() == View.GONE) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAsk(SearchAsk data) {
        // The footer is reset to Loading before the result is checked, and the branches below may
        // switch it to TheEnd or NetWorkError.
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Loading);
        recyclerView.refreshComplete();
        if (data != null) {
            ArrayList<SearchAskItem> askArrayList = data.getArrayList();
            // A null list counts as an error on page 1 and as the end of results on later pages.
            if (askArrayList == null) {
                if (page == 1) {
                    setStatus(DataStatusView.Status.ERROR);
                } else {
                    LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                }
            } else {
                if (askArrayList.size() == 0) {
                    if (page == 1) {
                        setStatus(DataStatusView.Status.NOCONTENT);
                    } else {
                        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                    }
                } else {
                    hideStatus();
                    if (adapter == null) {
                        adapter = new SearchAskAdapter(getActivity(), keyword);
                    }
                    if (askItems == null) {
                        askItems = new ArrayList<>();
                    }
                    // Fewer than 10 items marks the last page: 7 results on page 2 set TheEnd,
                    // while exactly 10 leave Loading so onBottom can fetch page 3.
                    if (askArrayList.size() < 10) {
                        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.TheEnd);
                    }
                    askItems.addAll(askArrayList);
                    adapter.setItems(askItems);
                }
            }
            // The total count is formatted from the first page's response only, whichever branch
            // above ran.
            if (page == 1) {
                String number = SearchUtils.formatCompactCount(data.getAllNumber());
                numberText.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.search_ask_number), number));
            }
        } else {
            if (page == 1) {
                setStatus(DataStatusView.Status.ERROR);
            } else {
                LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
            }
        }
    }

    @Override
    public void onLoadStart() {
        setStatus(DataStatusView.Status.LOADING);
    }

    @Override
    public void onLoadFinish() {
        hideStatus();
    }

    @Override
    public void onLoadFailed() {
        // A page 1 failure shows the ERROR status that can be tapped to retry; a later failure
        // undoes onBottom's increment, so the next bottom reach asks for the same page.
        if (page == 1) {
            setStatus(DataStatusView.Status.ERROR);
        } else {
            hideStatus();
            page--;
        }
        recyclerView.refreshComplete();
        LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.NetWorkError);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_resource_fragment_layout, container, false);
        // initViews runs on each view creation and rebuilds the adapter and presenter, then loads
        // whatever page value the field holds.
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // presenter stays null if onCreateView never ran, hence the check.
            presenter.detach();
        }
        super.onDestroy();
    }
}
