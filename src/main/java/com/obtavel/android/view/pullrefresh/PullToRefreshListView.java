/*
 * Puts a ListView in the pull-to-refresh frame and registers itself as that list's scroll
 * listener. It uses the scroll events to detect the bottom and forwards them to a listener the
 * page sets. At rest with the last item visible, it marks loading, shows the footer and calls
 * onPullUpToRefresh, and onPullUpRefreshComplete clears the flag. hasMoreData and loading together
 * decide whether the footer is hidden or shows the end text.
 */
package com.obtavel.android.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView in the pull-to-refresh frame. With scroll loading on, reaching the end of the list
 * shows a footer and asks for the next page (onPullUpToRefresh), until setHasMoreData(false).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    private ListView listView;
    private TextView footerView;
    private AbsListView.OnScrollListener scrollListener;
    private boolean loading;
    private boolean hasMoreData = true;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPullLoadEnabled(false);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The super constructor calls this before this constructor's body runs; listView has no
        // initialiser, so the value stored here survives.
        listView = new ListView(context);
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        // An empty list, or one not yet laid out, counts as being at the top, so it can still be
        // refreshed.
        if (listView.getCount() == 0 || listView.getChildCount() == 0) {
            return true;
        }
        // A first item scrolled even a few pixels above the top padding blocks the pull.
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    /** The list's own scroll listener stays this view's; the page's one hears the same events. */
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        super.setScrollLoadEnabled(scrollLoadEnabled);
        if (scrollLoadEnabled && footerView == null) {
            footerView = new TextView(getContext());
            footerView.setGravity(Gravity.CENTER);
            footerView.setVisibility(View.GONE);
            listView.addFooterView(footerView, null, false);
        }
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        // With no more data the footer stays visible with the end text; otherwise it is hidden
        // unless a running load is showing it.
        if (footerView != null && !hasMoreData) {
            footerView.setText("没有更多了");
            footerView.setVisibility(View.VISIBLE);
        } else if (footerView != null && !loading) {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPullUpRefreshComplete() {
        loading = false;
        if (footerView != null && hasMoreData) {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Runs only when scrolling comes to rest. loading, hasMoreData and an active pull-down
        // refresh each block a second request until the page answers.
        if (isScrollLoadEnabled() && hasMoreData && !loading && !isPullRefreshing()
                && scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() >= view.getCount() - 1) {
            // Set before the listener call, so further idle events before onPullUpRefreshComplete
            // start no new load.
            loading = true;
            if (footerView != null) {
                footerView.setText("正在加载...");
                footerView.setVisibility(View.VISIBLE);
            }
            if (getRefreshListener() != null) {
                getRefreshListener().onPullUpToRefresh(this);
            }
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
