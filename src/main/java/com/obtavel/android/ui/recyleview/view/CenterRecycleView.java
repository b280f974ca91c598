/*
 * Scrolls a RecyclerView that uses a LinearLayoutManager so that a chosen adapter position ends up
 * centred. centerItem measures how far the item's edge is from its centred position and starts a
 * 600 ms Scroller run over that distance. computeScroll then turns each scroller step into a
 * scrollBy delta. pendingOffset carries the previous scroller coordinate between frames.
 * layoutManager is set only by centerItem, so computeScroll applies no scroller step before
 * centerItem has run.
 */
package com.obtavel.android.ui.recyleview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterRecycleView extends RecyclerView {
    private static final String TAG = CenterRecycleView.class.getSimpleName();
    /**
     * Animates a coordinate only and never moves the view itself; computeScroll converts its
     * positions into scrollBy calls.
     */
    private Scroller scroller;

    private int targetPosition;

    /**
     * Scroller coordinate at the previous frame; each frame scrolls by the difference between it
     * and the current coordinate.
     */
    private int pendingOffset = 0; //偏移量

    LinearLayoutManager layoutManager;


    public CenterRecycleView(Context context) {
        super(context);
        initScroller(context);
    }


    public CenterRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public CenterRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }


    private void initScroller(Context context) {
        this.scroller = new Scroller(context);
    }


    /**
     * Clamps position to the adapter range. It returns without scrolling when the target isn't a
     * laid-out child, because getChildAt counts from the first visible item.
     */
    public void centerItem(int position) {
        layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) return;
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.getItemCount() - 1;
        targetPosition = Math.max(0, Math.min(lastItemPosition, position));
        int offset = targetPosition - firstItemPosition;
        View centerView = getChildAt(offset);
        if (centerView==null) return;
        if ( layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
            int viewWidth = getWidth();
            targetPosition = Math.max(0, Math.min(lastItemPosition, position));
            int left = centerView.getLeft();
            int right = centerView.getRight();
            int childWidth = centerView.getWidth();
            // start and end are where the child's left and right edges sit when it is centred. For
            // example, a width of 1000 and a child of 200 give 400 and 600.
            int start = viewWidth / 2 - childWidth / 2;
            int end = viewWidth / 2 + childWidth / 2;
            if (left > start) {//需要向左滑动
                pendingOffset = left;
                scroller.startScroll(left, 0, start - left, 0, 600);
            } else if (right < end) {//需要向右滑动
                pendingOffset = right;
                scroller.startScroll(right, 0, end - right, 0, 600);
            }
        } else {
            int viewHeight = getHeight();
            int childTop = centerView.getTop();
            int childHeight = centerView.getHeight();
            int finalY = viewHeight / 2 - childHeight / 2;
            pendingOffset = childTop;
            // Example: a height of 1000 and a child of 200 at top 700 give a finalY of 400, so the
            // scroller runs from 700 to 400.
            scroller.startScroll(0, childTop, 0, finalY - childTop, 600);

        }
        postInvalidate();

    }


    @Override
    public void computeScroll() {
        super.computeScroll();

        if (scroller != null && scroller.computeScrollOffset()&&layoutManager!=null) {
            if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                // When the scroller moves from 500 to 450, this becomes scrollBy(50) and shifts
                // the content left by 50. Over the whole run, the child's edge moves by the full
                // distance passed to startScroll.
                scrollBy(pendingOffset - scroller.getCurrX(), 0);
                pendingOffset = scroller.getCurrX();
            } else {
                scrollBy(0, pendingOffset - scroller.getCurrY());
                pendingOffset = scroller.getCurrY();
            }
            postInvalidate();
        }
    }
}
