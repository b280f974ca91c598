/*
 * A web view that takes part in AndroidX nested scrolling as a child, so a scrolling parent can
 * move along with the page. On touch moves the parent is offered the delta first and told the
 * remainder after the page scrolls. A fast lift starts an OverScroller fling whose steps
 * computeScroll reports as non-touch nested scroll, and the nested-scrolling interface methods
 * forward to a NestedScrollingChildHelper. Requests that the parent stop intercepting touches need
 * parentView, which is set only in onResume.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.common.AppLogger;

public class NestedScrollWebViewV2 extends NestedScrollWebView implements NestedScrollingChild2 {

    private NestedScrollingChildHelper childHelper;
    private OverScroller scroller;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int lastTouchY;
    private VelocityTracker velocityTracker;
    /**
     * Scroller Y at the previous fling step; each computeScroll reports only the difference from
     * it, and it is reset to 0 when the fling ends.
     */
    private int lastFlingY;
    /**
     * Stays null until onResume finds a ViewGroup parent; until then every
     * requestDisallowInterceptTouchEvent call is skipped.
     */
    private ViewGroup parentView;
    /**
     * Both arrays are reused for every move event. The pre-scroll call fills scrollOffset in the
     * consumed position and scrollConsumed in the window-offset position, and scrollConsumed is
     * passed again as the offset to dispatchNestedScroll.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];

    public NestedScrollWebViewV2(Context context) {
        super(context);
        initView();
    }

    public NestedScrollWebViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public NestedScrollWebViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public NestedScrollWebViewV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public NestedScrollWebViewV2(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        initView();
    }

    /**
     * The helper must exist before setNestedScrollingEnabled runs, since that call is forwarded to
     * it; the fling limits are the device's scaled velocities in pixels per second.
     */
    private void initView() {
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
        scroller = new OverScroller(this.getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private void obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Opens a vertical non-touch nested scroll and flings from the current scroll position, with Y
     * unbounded both ways and X pinned. The scroller moves no content itself;
     * postInvalidateOnAnimation makes computeScroll run on the next frame, and computeScroll turns
     * scroller positions into nested scroll reports.
     */
    public void startFling(int init) {
        this.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
        scroller.fling(this.getScrollX(), this.getScrollY(), 0, init, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        lastFlingY = this.getScrollY();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // dy is the step since the last frame. At scroll position 0 the whole step goes to the
        // parent as unconsumed. Otherwise only the part that would take the scroll below 0 is
        // unconsumed: with scrollY 30 and dy -50, unconsumeY is -20 and consumeY is -30; with
        // scrollY 30 and dy 10, consumeY is 10 and nothing is left over.
        if (scroller.computeScrollOffset()) {
            scroller.getCurrX();
            int currY = scroller.getCurrY();
            int dy = currY - lastFlingY;
            if (dy != 0) {
                int scrollY = this.getScrollY();
                int consumeY = 0;
                int unconsumeY = dy;
                if (scrollY != 0) {
                    unconsumeY = scrollY + dy;
                    if (unconsumeY < 0) {
                        consumeY = -scrollY;
                    } else {
                        unconsumeY = 0;
                        consumeY = dy;
                    }
                }
                //嵌套滚动
                this.dispatchNestedScroll(0, consumeY, 0, unconsumeY, null, ViewCompat.TYPE_NON_TOUCH);
            }
            lastFlingY = currY;
            ViewCompat.postInvalidateOnAnimation(this);

        } else {
            if (hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            }
            lastFlingY = 0;
        }
    }

    /**
     * This and the next five overrides forward straight to childHelper; the overloads without a
     * type argument use the helper's touch type.
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);

    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);

    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);

    }

    @Override
    public boolean hasNestedScrollingParent() {

        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    /**
     * Horizontal clamping lets the parent intercept again; any other over-scroll, including a
     * vertical clamp alone, keeps the parent from intercepting.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        AppLogger.INSTANCE.log("webview 内部滑动 clampedX  " + clampedX + "  clampedY " + clampedY);
        if (parentView != null && clampedX) {
            parentView.requestDisallowInterceptTouchEvent(false);
        } else if (parentView != null) {
            parentView.requestDisallowInterceptTouchEvent(true);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.getParent() instanceof ViewGroup) {
            parentView = (ViewGroup) this.getParent();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppLogger.INSTANCE.log("webview onTouchEvent");
        // On each down event the parent is asked not to intercept, so the gesture starts inside
        // the web view.
        if (parentView != null) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                parentView.requestDisallowInterceptTouchEvent(true);
            }
        }
        obtainVelocityTracker();
        // The switch works on this copy so its location can be shifted without changing the
        // caller's event; the copy is recycled on both return paths.
        MotionEvent vtev = MotionEvent.obtain(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) event.getRawY();
                this.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                velocityTracker.addMovement(vtev);
                scroller.computeScrollOffset();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getRawY();
                // Positive when the finger moves up. The parent gets the first chance at this
                // delta, and if it takes some, the copied event is shifted by scrollOffset[1].
                int deltaY = lastTouchY - y;
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    //代表parent处理了
                    vtev.offsetLocation(0, scrollOffset[1]);
                }
                lastTouchY = y;
                int scrollY = getScrollY();
                int unConsumeY;
                // At scroll position 0 the whole delta is passed on as unconsumed; otherwise only
                // the overshoot below 0 is. With scrollY 20 and deltaY -50, newY is -30, so
                // unConsumeY is -30, the copy is shifted down by 30 and the parent is told -20
                // consumed and -30 unconsumed.
                if (scrollY == 0) {
                    unConsumeY = deltaY;
                } else {
                    int newY = scrollY + deltaY;
                    //newY < 0，表示要越界
                    if (newY < 0) {
                        unConsumeY = newY;
                        vtev.offsetLocation(0, -newY);
                    } else {
                        unConsumeY = 0;
                    }
                }
                velocityTracker.addMovement(vtev);
                // The move case calls the superclass here and returns early, so the shared
                // superclass call after the switch runs only for other actions.
                boolean handled = super.onTouchEvent(vtev);
                if (dispatchNestedScroll(0, deltaY - unConsumeY, 0, unConsumeY, scrollConsumed)) {
                    AppLogger.INSTANCE.log("webview dispatchNestedScroll");
                }
                AppLogger.INSTANCE.log("webview super.onTouchEvent");
                vtev.recycle();
                return handled;

            case MotionEvent.ACTION_UP:
                VelocityTracker tracker = velocityTracker;
                // Velocity is in pixels per second, capped at maxFlingVelocity. It is negated for
                // startFling because a downward finger gives a positive velocity, which must drive
                // the scroller toward smaller scroll Y.
                tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int initVelocity = (int) tracker.getYVelocity();
                if (Math.abs(initVelocity) > minFlingVelocity) {
                    startFling(-initVelocity);
                }
                AppLogger.INSTANCE.log("webview MotionEvent.ACTION_UP");
            // With no break after the up case, a lift also runs this cleanup: the touch nested
            // scroll ends and the tracker is released, so the next down event obtains a new one.
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                recycleVelocityTracker();
                AppLogger.INSTANCE.log("webview MotionEvent.ACTION_CANCEL");
                break;
        }
        boolean handled = super.onTouchEvent(vtev);
        vtev.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public void setUserAgent() {
        UserAgentBuilder helper = new UserAgentBuilder();
        // The built string gets " XB/1" appended; the settings are the superclass's.
        String agentInfo = helper.buildUserAgent(getContext(), getSettings().getUserAgentString()) + " XB/1";
        AppLogger.INSTANCE.print("agentInfo is 222" + agentInfo);
        getSettings().setUserAgentString(agentInfo);

    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }
}
