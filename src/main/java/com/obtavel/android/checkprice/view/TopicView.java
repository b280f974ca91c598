/*
 * Wraps a horizontally scrolling TopicRecyclerView and decides, during a touch gesture, whether a
 * horizontal swipe goes to that inner list or is taken over by this layout. The list is supplied
 * through setHorizontalScrollView. Until then, or while it reports one item or fewer, interception
 * is left entirely to LinearLayout. onInterceptTouchEvent keeps the down event's raw X and the
 * previous local position between calls, so it depends on seeing a down event before the moves.
 * Dispatch and touch handling catch IllegalArgumentException and report the event as not consumed.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TopicView extends LinearLayout
{
    private TopicRecyclerView scrollView;
    /**
     * Stays -1 until the first ACTION_DOWN arrives while a usable list is set; the slop test
     * measures raw screen X against it.
     */
    private int downRawX = -1;
    /**
     * Position of the previous event, updated after every event while the list has more than one
     * item, so each move's delta is measured from the last event.
     */
    private int lastX, lastY;

    public TopicView(Context context) {
        super(context);
    }

    public TopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TopicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setHorizontalScrollView(TopicRecyclerView scroll) {
        scrollView = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = true;
        // With no list, or with a single item, there is nothing to scroll, so control falls
        // straight through to the default interception below.
        if (scrollView != null && scrollView.getCount() > 1) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = (int) ev.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    // A swipe counts only after the finger has moved more than 12 px in raw X from
                    // the down point; for example, down at 100 and now at 110 is still within
                    // slop.
                    boolean moveSlop = Math.abs(ev.getRawX() - downRawX) > 12;
                    // Only moves that are mostly horizontal qualify: dx -20 with dy 5 passes, but
                    // dx 4 with dy 10 does not.
                    if (Math.abs(deltaX) > Math.abs(deltaY) && moveSlop) {
                        // once the inner list can't scroll further this way, the parent keeps the gesture
                        if (deltaX < 0) {
                            // Moving left with the last item fully shown returns true, so this
                            // layout takes the rest of the gesture; the result of the super call
                            // is ignored.
                            if (scrollView.isLastItemFullWidth()) {
                                super.onInterceptTouchEvent(ev);
                                return result;
                            } else {
                                // Otherwise the ancestors are told not to intercept, so the inner
                                // list keeps receiving the scroll.
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else if (deltaX > 0) {
                            // A rightward move at the start of the list mirrors the left-edge
                            // case.
                            if (scrollView.isAtStart()) {
                                super.onInterceptTouchEvent(ev);
                                return result;
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    break;
            }
            lastX = x;
            lastY = y;
        }
        result = super.onInterceptTouchEvent(ev);
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        // An IllegalArgumentException from normal dispatch is printed, and the event is treated as
        // not consumed.
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            result = super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }
}
