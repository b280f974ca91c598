/*
 * Container that lets its DragViewGroup child be dragged through ViewDragger and reports the
 * motion through FinishCallback. The bounds and origin are read from the child's position in a
 * posted runnable. The drag is then clamped so the child moves only right or down, by at most its
 * own width or height. The first axis to pass touch slop and beat the other axis's last delta
 * locks the gesture to that axis. On release, a child moved past the threshold fires a finish
 * callback; otherwise it settles back to the origin through computeScroll.
 */
package com.obtavel.android.video.videoFloat.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.obtavel.android.AppResources;

/**
 * 可拖拽的 ViewGroup
 */
public class FloatViewGroup extends RelativeLayout {

    private boolean horizontalDragEnabled;
    private boolean verticalDragEnabled;
    private ViewDragger dragHelper;
    /**
     * These four bounds are set once in the posted runnable from the child's edges and stay 0
     * until then. leftBound/topBound are the lowest allowed left/top, and rightBound/bottomBound
     * are the highest.
     */
    private int leftBound;
    private int rightBound;
    private int topBound;
    private int bottomBound;
    private DragViewGroup dragView;
    /**
     * Drag range handed to ViewDragger. The height comes from the measured height, while the width
     * comes from the laid-out width.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * The limit is compared with raw pixel positions, so its on-screen size depends on density.
     * Because left can grow by at most one child width, a child 300 pixels wide can never pass it
     * horizontally.
     */
    private final int finishThreshold = 400;//拖动距离超过此值才触发 finish 事件
    /**
     * The child's left/top when the runnable ran; both restorePosition and release settling return
     * the child here.
     */
    Point originPoint = new Point();

    /**
     * Scaled touch slop in pixels; a single dx or dy must exceed it before that axis can lock.
     */
    private int touchSlop;
    private boolean horizontalDragging = false;
    private boolean verticalDragging = false;

    /**
     * Last dy and dx seen by the clamp methods; each axis compares its own delta with the other
     * axis's last one.
     */
    public int verticalOffset = 0;
    public int horizontalOffset = 0;
    private FinishCallback finishCallback;
    public static final String TAG = "FloatViewGroup";

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.FloatViewGroup);
        // Attribute indexes 0 and 1 give the horizontal and vertical switches, both true by
        // default; the setters below can change them later.
        horizontalDragEnabled = typedArray.getBoolean(0,true);
        verticalDragEnabled = typedArray.getBoolean(1,true);
        typedArray.recycle();

        dragHelper = ViewDragger.create(this, 1.0f, new DragCallback());

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Posted so it runs later on the UI thread, after inflation and onFinishInflate have found
        // dragView. Without such a child, nothing is recorded.
        post(new Runnable() {
            @Override
            public void run() {
                if (dragView == null) return;
                viewHeight = dragView.getMeasuredHeight();
                viewWidth = dragView.getWidth();

                originPoint.x = dragView.getLeft();
                originPoint.y = dragView.getTop();
                topBound = dragView.getTop();
                bottomBound = dragView.getBottom();
                leftBound = dragView.getLeft();
                rightBound = dragView.getRight();
            }
        });
    }

    private void resetDragState(){
        horizontalDragging = false;
        verticalDragging = false;
    }

    public FloatViewGroup(Context context) {
        this(context, null);
    }

    public FloatViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatViewGroup(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * Moves the child by the difference in one step. For example, top 500 with origin 100 gives an
     * offset of -400, applied without animation.
     */
    public void restorePosition() {
        if (dragView != null) {
            dragView.offsetTopAndBottom(originPoint.y - dragView.getTop());
            dragView.offsetLeftAndRight(originPoint.x - dragView.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances ViewDragger's settle animation one frame; invalidate keeps requesting frames
        // until settling ends.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct DragViewGroup children are considered. If there are several, the last one
        // becomes dragView, but the children of every such group are passed to addDragChild.
        for(int i = 0; i < getChildCount(); i++){
            View view = getChildAt(i);
            if(view instanceof DragViewGroup) {
                dragView = ((DragViewGroup)view);
                for(int j = 0; j< dragView.getChildCount(); j++){
                    View child = dragView.getChildAt(j);
                    dragHelper.addDragChild(child);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The axis-lock flags are cleared on every intercept call, so the lock starts over with
        // each gesture that reaches here.
        resetDragState();
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true consumes every event that arrives, so ViewDragger keeps receiving the
        // rest of a gesture once it has started.
        return true;
    }


    public void setChildView(View view){
        dragHelper.addDragChild(view);
    }

    public void setDragHorizontalFinsh(boolean enabled) {
        horizontalDragEnabled = enabled;
    }

    public void setDragVerticalFinsh(boolean enabled) {
        this.verticalDragEnabled = enabled;
    }

    public void setFinishCallBack(FinishCallback callBack) {
        this.finishCallback = callBack;
    }

    public boolean isHorizontalDragEnabled() {
        return horizontalDragEnabled;
    }

    public boolean isVerticalDragEnabled() {
        return verticalDragEnabled;
    }

    public interface FinishCallback {
        void onHorizontalFinish();

        void onVerticalFinish();

        void  onPositionChanged(int left, int top, int dx, int dy);
    }

    private class DragCallback extends ViewDragger.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only dragView itself can be captured; the views given to addDragChild are never
            // captured by this check.
            return child == dragView;
        }


        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            horizontalOffset = dx;
            if (verticalDragging) {
                // After a vertical lock, or when horizontal drag is off, the left edge is pinned
                // to leftBound, which is the starting left.
                return leftBound;
            }
            if (!horizontalDragEnabled) {
                return leftBound;
            }
            // Example: touchSlop 8, dx 12 and last verticalOffset 3 lock the horizontal axis,
            // after which the vertical clamp returns topBound.
            if (Math.abs(dx) > touchSlop && (Math.abs(dx) > Math.abs(verticalOffset))) {
                horizontalDragging = true;
            }
            // Example: leftBound 0 and rightBound 300 turn left -20 into 0 and left 350 into 300.
            return Math.min(Math.max(leftBound, left), rightBound);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            verticalOffset = dy;
            if (horizontalDragging) {
                return topBound;
            }
            if (!verticalDragEnabled) {
                return topBound;
            }
            // Mirrors the horizontal lock: dy beyond the slop and larger than the last dx locks
            // the vertical axis.
            if (Math.abs(dy) > touchSlop && (Math.abs(dy) > Math.abs(horizontalOffset))) {
                verticalDragging = true;
            }
            // Example: topBound 100 and bottomBound 600 turn top 50 into 100 and top 700 into 600.
            return Math.min(Math.max(topBound, top), bottomBound);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return viewWidth;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return viewHeight;
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            super.onViewReleased(child, xvel, yvel);
            if (child == dragView) {
                // Horizontal finish compares the left edge with the starting left plus 400, and
                // vertical finish compares the top with the starting top plus 400. The horizontal
                // check runs first and wins when both hold.
                if (dragView.getLeft() > originPoint.x + finishThreshold && finishCallback != null) {
                    finishCallback.onHorizontalFinish();
                    return;
                }
                if (dragView.getTop() > originPoint.y + finishThreshold && finishCallback != null) {
                    finishCallback.onVerticalFinish();
                    return;
                }
                // Neither threshold was passed, so the child animates back to the origin;
                // invalidate starts the computeScroll loop that drives it.
                dragHelper.settleCapturedViewAt(originPoint.x, originPoint.y);
                FloatViewGroup.this.invalidate();
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View child, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(child, left, top, dx, dy);
            if (finishCallback != null) {
                // Called for every move, including settle-back frames, with the new left/top and
                // the step since the last call.
                finishCallback.onPositionChanged(left, top, dx, dy);
            }
        }
    }
}
