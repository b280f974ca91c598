/*
 * Moves an activity's content into this layout so that a rightward drag from the left edge slides
 * the page away, and finishes the activity once the page has fully left. onInterceptTouchEvent
 * records where each touch goes down and feeds the events to a ViewDragHelper. The helper's
 * callback captures the content only from the edge, keeps it between 0 and the layout's width,
 * reports progress to the listener and settles it on release. computeScroll runs the settle
 * frames.
 */
package com.obtavel.android.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Lets the user close a page by dragging it from its left edge to the right. attachToActivity puts
 * the page's content inside this layout; a drag that starts within the edge size of the left edge
 * moves the content, and one released past a third of the width (or flung right) finishes the
 * activity.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    private static final float FINISH_THRESHOLD = 0.3f;

    /** Swipe events; the pages implement the ones they need. */
    public interface SwipeListener {
        default void onScrollStateChange(int state, float scrollPercent) {
        }

        default void onEdgeTouch(int edgeFlag) {
        }

        default void onScrollOverThreshold() {
        }

        default void onSwipeStart() {
        }

        /** The drag closed the page; the activity finishes right after. */
        default void onSwipeFinish() {
        }

        default void onFinishSwipe() {
        }
    }

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private SwipeListener listener;
    private boolean enableGesture = true;
    /**
     * This stays 0 until setEdgeTrackingEnabled is called, and while it lacks EDGE_LEFT,
     * tryCaptureView never captures.
     */
    private int edgeFlags;
    private int edgeSize;
    private float downX;
    private float scrollPercent;
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // It starts at ViewDragHelper's edge size, and only tryCaptureView's own test against
        // downX uses it.
        edgeSize = dragHelper.getEdgeSize();
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // A view has one parent, so the content leaves the decor before it is added here; this
        // layout then takes its place in the decor.
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    /** Only the left edge (EDGE_LEFT) starts a swipe. */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEdgeSize(int size) {
        this.edgeSize = size;
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        // An out-of-range pointer index inside the helper counts as not intercepting rather than
        // crashing the dispatch.
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Claiming every event keeps the gesture here, so the helper sees each move and the
        // release.
        return true;
    }

    @Override
    public void computeScroll() {
        // This advances the settle that onViewReleased starts; while frames remain it asks for
        // another frame, which calls this again.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // For example, with edgeSize 40, a touch that went down at x 30 can drag the page and
            // one at x 50 cannot.
            boolean fromEdge = (edgeFlags & EDGE_LEFT) != 0 && downX <= edgeSize;
            if (child == content && fromEdge) {
                overThreshold = false;
                if (listener != null) {
                    listener.onEdgeTouch(EDGE_LEFT);
                }
                return true;
            }
            return false;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets the helper treat a horizontal move past the touch slop as a
            // drag.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (listener != null) {
                listener.onScrollStateChange(state, scrollPercent);
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    listener.onSwipeStart();
                }
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // For example, left 324 of width 1080 gives 0.3; a zero width gives 0 instead of
            // dividing by zero.
            scrollPercent = getWidth() == 0 ? 0 : (float) left / getWidth();
            if (listener != null) {
                listener.onScrollStateChange(dragHelper.getViewDragState(), scrollPercent);
                if (!overThreshold && scrollPercent >= FINISH_THRESHOLD && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                    overThreshold = true;
                    listener.onScrollOverThreshold();
                }
            }
            // This is reached when the settle brings the page to the full width. isFinishing keeps
            // later position updates from finishing again, and the zero transitions stop an exit
            // animation after the page has already slid away.
            if (scrollPercent >= 1f && activity != null && !activity.isFinishing()) {
                if (listener != null) {
                    listener.onSwipeFinish();
                    listener.onFinishSwipe();
                }
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any rightward fling closes even a short drag; otherwise the page must be past 0.3 of
            // the width, so with width 1080 a still release at left 400 closes it.
            int left = xvel > 0 || scrollPercent > FINISH_THRESHOLD ? getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
