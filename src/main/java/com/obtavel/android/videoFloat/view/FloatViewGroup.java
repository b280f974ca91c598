/*
 * A RelativeLayout that lets its DragViewGroup child be dragged by touch through a DragHelper,
 * reporting moves and finishing gestures to a FinishCallback. Touch events go to the helper, which
 * asks DragCallback whether the touched view may move and where to clamp it. The first step that
 * beats the touch slop and the other axis's last step locks the gesture to that axis through
 * horizontalCaptured and verticalCaptured, which are cleared on each intercept call. On release, a
 * left edge past finishDistance fires onFinishLeft, a top more than finishDistance below
 * originPoint.y fires onFinishBottom, and otherwise the child settles back to originPoint.
 */
package com.obtavel.android.videoFloat.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.obtavel.android.R;

public class FloatViewGroup extends RelativeLayout {
    public final static String TAG = "FloatViewGroup";
    /**
     * Last per-step deltas seen by the clamp callbacks; each axis compares its own step with the
     * other axis's last step to pick the drag direction.
     */
    public int lastDy;
    public int lastDx;
    DragViewGroup dragView;
    /**
     * Clamp limits for the dragged child's left and top in this view's coordinates; they are
     * package-visible and start at 0.
     */
    int leftBound;
    int rightBound;
    int topBound;
    int bottomBound;
    /**
     * Returned to the helper as the child's vertical and horizontal drag ranges.
     */
    int verticalDragRange;
    int horizontalDragRange;
    private boolean horizontalDragEnabled;
    private boolean verticalDragEnabled;
    private FinishCallback finishCallback;
    private DragHelper mDragHelper;

    /**
     * 初始时的坐标位置
     */
    Point originPoint = new Point();
    private int touchSlop;
    private boolean horizontalCaptured = false;
    private boolean verticalCaptured = false;
    /**
     * A pixel value, not dp: the left finish compares the absolute left edge with 400, while the
     * bottom finish compares top with originPoint.y plus 400.
     */
    private final int finishDistance = 400;

    public FloatViewGroup(Context context) {
        this(context, null);
    }

    public FloatViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps invalidating while the helper returns true, which repeats computeScroll and drives
        // the settle-back started in onViewReleased.
        if (mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are checked; if several are DragViewGroups, the last one becomes
        // dragView, and each child inside it is registered with the helper. mDragHelper is already
        // set here because the constructors run initAttrs first.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof DragViewGroup) {
                dragView = (DragViewGroup) child;
                for (int index = 0; index < dragView.getChildCount(); index++) {
                    View dragItemView = dragView.getChildAt(index);
                    mDragHelper.addChildView(dragItemView);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both axis locks are cleared before every intercept check, so the direction is chosen
        // again from the next steps.
        resetDragState();
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mDragHelper.processTouchEvent(ev);
        // Returning true keeps this view receiving the rest of the gesture, whatever the helper
        // does with each event.
        return true;
    }

    public void setChildView(View view) {
        mDragHelper.addChildView(view);
    }

    public void setDragHorizontalFinsh(boolean horizontalDragEnabled) {
        this.horizontalDragEnabled = horizontalDragEnabled;
    }

    public void setDragVerticalFinsh(boolean verticalDragEnabled) {
        this.verticalDragEnabled = verticalDragEnabled;
    }

    public void setFinishCallBack(FinishCallback callback) {
        this.finishCallback = callback;
    }

    private void resetDragState() {
        horizontalCaptured = false;
        verticalCaptured = false;
    }

    /**
     * Moves the drag child's top and left edges straight to originPoint, without animation and
     * without going through the helper.
     */
    public void resetPosition() {
        if (dragView != null) {
            dragView.setTop(originPoint.y);
            dragView.setLeft(originPoint.x);
        }
    }

    public boolean isHorizontalDragEnabled() {
        return horizontalDragEnabled;
    }

    public boolean isVerticalDragEnabled() {
        return verticalDragEnabled;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.FloatViewGroup
        );
        // Reads indexes 0 and 1 of R.styleable.FloatViewGroup, both defaulting to true, so
        // dragging is allowed on both axes when the attributes are absent.
        horizontalDragEnabled = a.getBoolean(0, true);
        verticalDragEnabled = a.getBoolean(1, true);
        a.recycle();
        // Created here so onFinishInflate, the touch methods and computeScroll can use it.
        mDragHelper = DragHelper.create(this, 1.0f, new DragCallback());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Posted to the message queue, so InitBoundsRunnable runs after the constructor returns
        // rather than inline.
        post(new InitBoundsRunnable(this));
    }

    public interface FinishCallback {

        void onFinishLeft();

        void onFinishBottom();

        void onPositionChanged(int l, int t, int dx, int dy);

    }

    private class DragCallback extends DragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the DragViewGroup found after inflation can be captured; any other view is
            // refused.
            return child == dragView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            lastDx = dx;
            // 如果要当成纵向拖动处理，就不发生横向位置变化
            if (verticalCaptured) {
                return 0;
            }
            // 如果不支持横向拖动，就不做处理
            if (!horizontalDragEnabled) {
                return 0;
            }
            // Example with a touch slop of 8: a step of dx 12 after a last dy of 3 locks
            // horizontal, and from then on the vertical clamp pins top to topBound.
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(lastDy)) {
                // 水平 位移差大于竖直位移差，开始横向拖动
                horizontalCaptured = true;
            }
            // Clamped into leftBound to rightBound; if leftBound exceeds rightBound, rightBound
            // wins.
            return Math.min(Math.max(leftBound, left), rightBound);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            lastDy = dy;
            // 如果要当成横向拖动处理，就不发生纵向位置变化
            if (horizontalCaptured) {
                // Returns topBound rather than the current top, holding the child at the top limit
                // while the drag is horizontal.
                return topBound;
            }
            // 如果不支持纵向拖动，就不做处理
            if (!verticalDragEnabled) {
                return topBound;
            }
            if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(lastDx)) {
                // 竖直 位移差大于水平位移差，开始竖直拖动
                verticalCaptured = true;
            }
            // Clamped into topBound to bottomBound, with bottomBound winning if the two cross.
            return Math.min(Math.max(topBound, top), bottomBound);
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return verticalDragRange;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return horizontalDragRange;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // Left is checked first, so a release far right and far down fires only onFinishLeft.
            // Example: with originPoint.y 100, a top of 520 exceeds 500 and fires onFinishBottom.
            // With no callback set, the child always settles back.
            if (releasedChild == dragView) {
                if (dragView.getLeft() > finishDistance && finishCallback != null) {
                    finishCallback.onFinishLeft();
                } else if (dragView.getTop() > originPoint.y + finishDistance && finishCallback != null) {
                    finishCallback.onFinishBottom();
                } else {
                    // The invalidate starts the computeScroll loop that animates the child back.
                    mDragHelper.settleCapturedViewAt(originPoint.x, originPoint.y);
                    invalidate();
                }
            }

        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            // Passes the helper's new left and top and the step deltas on each position change.
            if (finishCallback != null) {
                finishCallback.onPositionChanged(left, top, dx, dy);
            }
        }
    }
}
