/*
 * Draws a header view over the top of an expandable list, showing the group of the first visible
 * row. The listener supplies the view once and fills it on each scroll, and the list measures,
 * lays out and draws it on top of its rows. refreshHeader moves it up as the next group's row
 * reaches it, so that row appears to push it out. Touches within the header's bounds are consumed,
 * and a release there opens or closes that group.
 */
package com.obtavel.android.widget.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the first visible group drawn at its top; a tap
 * on that pinned header opens or closes the group. The header view comes from the listener.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private OnHeaderUpdateListener headerUpdateListener;
    private View headerView;
    private int headerTop;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list listens to its own scrolling, so every scroll refreshes the header.
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        // The header view is fetched from the listener only here; refreshHeader reuses it.
        headerView = listener == null ? null : listener.getPinnedHeader();
        requestLayout();
        refreshHeader();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The list measures the header itself; onLayout and refreshHeader rely on its measured
            // size.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // headerTop keeps the push-up offset from refreshHeader across layout passes.
            headerView.layout(0, headerTop, headerView.getMeasuredWidth(), headerTop + headerView.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null && getExpandableListAdapter() != null && getExpandableListAdapter().getGroupCount() > 0) {
            // The header is drawn after the rows, so it covers them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event within the header's vertical span is consumed, so rows beneath it get no
        // touches there.
        if (headerView != null && ev.getY() >= headerView.getTop() && ev.getY() <= headerView.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // This is the group of the first visible row, the one the header currently shows.
                int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
                if (group >= 0) {
                    if (isGroupExpanded(group)) {
                        collapseGroup(group);
                    } else {
                        expandGroup(group);
                    }
                    setSelectedGroup(group);
                }
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Shows the first visible group in the header and pushes it up as the next group arrives. */
    private void refreshHeader() {
        if (headerView == null || headerUpdateListener == null || getExpandableListAdapter() == null
                || getExpandableListAdapter().getGroupCount() == 0) {
            return;
        }
        int firstPosition = getFirstVisiblePosition();
        int group = getPackedPositionGroup(getExpandableListPosition(firstPosition));
        // The value is negative when the first visible position maps to no group.
        if (group < 0) {
            return;
        }
        headerUpdateListener.updatePinnedHeader(headerView, group);
        int nextGroupPosition = getFlatListPosition(getPackedPositionForGroup(group + 1));
        View next = getChildAt(nextGroupPosition - firstPosition);
        int height = headerView.getMeasuredHeight();
        // The header moves up by the overlap with the next group's row. For a header 60 high and a
        // next row with top 40, headerTop is -20. When that row is not a visible child, getChildAt
        // gives null and the header stays at 0.
        headerTop = next != null && next.getTop() < height ? next.getTop() - height : 0;
        headerView.layout(0, headerTop, headerView.getMeasuredWidth(), headerTop + height);
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        refreshHeader();
    }
}
