/*
 * Pull-to-refresh header that grows and shrinks by changing the height of one inner FrameLayout
 * holding the subclass layout. Callers pass drag deltas to onPull, call onRelease when the drag
 * ends and onRefreshComplete when loading ends. Together these move the integer state through 0
 * (below refreshHeight), 1 (past it), 2 (refreshing) and 3 (done). A delayed reset then animates
 * back to the minimum height and returns the state to 0. Height changes pass through
 * setVisibleHeight, which clamps them, and the resulting size changes feed onScaleChanged.
 */
package com.obtavel.android.ui.recyleview.view.refresh;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obtavel.android.ui.refresh.listener.AnimationEndCallback;
import com.obtavel.android.ui.refresh.listener.RefreshHeader;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;

public abstract class BaseFreshHeader extends LinearLayout implements RefreshHeader {
    protected boolean isRefreshing;
    protected final float maxRatio = 1f;
    protected final float minRatio = .2f;
    protected int state;
    /**
     * Also serves as the container's starting height and as the maximum height, so by default the
     * header starts collapsed and has no upper limit.
     */
    protected final int defaultHeight = 0;
    private FrameLayout container;
    private LRecyclerView.HeaderScrollStateListener scrollStateListener;
    protected int refreshHeight;
    protected final int initialHeight = defaultHeight;
    /**
     * Bound to the looper of the thread that constructs the view; the delayed reset steps run
     * there.
     */
    private Handler handler = new Handler();

    public BaseFreshHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public BaseFreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @TargetApi(11)
    public BaseFreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(21)
    public BaseFreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Starts from the current visible height. Every frame goes through setVisibleHeight, so
     * animated values are clamped the same way as drag input.
     */
    private ValueAnimator createHeightAnimator(int toHeight, int animationDuration) {
        int from = getVisibleHeight();
        ValueAnimator animator = ValueAnimator.ofInt(from, toHeight);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue();
                setVisibleHeight(height);
            }
        });
        return animator;
    }

    private void initView(Context context, AttributeSet attrs) {
        // Calls the subclass getLayoutId from the constructor. The root of that layout must be a
        // FrameLayout for this cast to succeed.
        container = (FrameLayout) LayoutInflater.from(getContext()).inflate(this.getLayoutId(), null);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        setLayoutParams(layoutParams);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        LayoutParams containerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
        addView(container, containerLp);
        // This also runs during construction, so an override sees its own fields at their default
        // values. If it returns zero or less, the measured height of the header is used instead.
        refreshHeight = calculateRefreshHeight();
        if (refreshHeight <= 0) {
            measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            refreshHeight = getMeasuredHeight();
        }
    }

    /**
     * Collapses to the minimum height, then returns to state 0 500 ms later, whatever progress the
     * animation has made by then.
     */
    private void reset() {
        animateVisibleHeight(getMinHeight());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(0);
            }
        }, 500);

    }

    @Override
    public void onPull(float offset) {
        int currentHeight = getVisibleHeight();
        int minHeight = getMinHeight();
        // Acts only when the header is already open or the pull is downward, so an upward delta on
        // a collapsed header is ignored. In states 2 and 3, the height still follows the drag but
        // the state stays. Offsets are truncated to int. Example: with refreshHeight 150 and a
        // visible height of 100, an offset of 60 gives 160 and state 1.
        if (currentHeight > minHeight || offset > 0.0f) {
            if (scrollStateListener != null) {
                scrollStateListener.onShow();
            }
            setVisibleHeight((int) offset + getVisibleHeight());
            if (state <= 1) {
                if (getVisibleHeight() > refreshHeight) {
                    setState(1);
                } else {
                    setState(0);
                }
            }
        }
    }

    @Override
    public boolean onRelease() {
        // Starts refreshing, and returns true, only when the header is released past refreshHeight
        // from state 0 or 1. A header already in state 2 settles back at refreshHeight; in any
        // other case it settles at the minimum height.
        boolean isOnRefresh = false;

        int height = getVisibleHeight();
        if (height > refreshHeight && state < 2) {
            setState(2);
            isOnRefresh = true;

        }
        int destHeight = state == 2 ? refreshHeight : getMinHeight();

        animateVisibleHeight(destHeight);
        return isOnRefresh;
    }

    @Override
    public void onRefreshComplete() {
        setState(3);
        // Shows state 3 for 200 ms before reset starts collapsing; completeRefresh skips this
        // pause.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                reset();
            }
        }, 200);
    }

    public int getHeaderMinHeight() {
        return getMinHeight();
    }

    protected int getMinHeight() {
        return initialHeight;
    }

    protected int getMaxHeight() {
        return defaultHeight;
    }

    protected int getRefreshHeight() {
        return refreshHeight;
    }

    public int getState() {
        return state;
    }

    public int getVisibleHeight() {
        return container != null ? ((LayoutParams) container.getLayoutParams()).height : 0;
    }

    public void completeRefresh() {
        setState(3);
        reset();
    }


    /**
     * Opens the header to refreshHeight without changing state. If refreshHeight isn't positive,
     * the current height is kept.
     */
    public void setRefreshingState() {
        isRefreshing = true;
        int refreshHeight = this.refreshHeight;
        if (refreshHeight <= 0) {
            refreshHeight = this.getVisibleHeight();
        }
        setVisibleHeight(refreshHeight);
    }

    protected abstract int calculateRefreshHeight();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (refreshHeight > 0) {
            // Example: with refreshHeight 150, an h of 75 gives 0.5, an h of 15 gives 0.1 (raised
            // to 0.2), and anything above 150 is capped at 1.
            float scale = h / (float) (refreshHeight);
            if (scale < minRatio) {
                scale = minRatio;
            } else if (scale > maxRatio) {
                scale = maxRatio;
            }
            onScaleChanged(scale);
        }
    }

    protected abstract void onScaleChanged(float scale);

    protected void animateVisibleHeight(int destHeight) {
        ValueAnimator animator = createHeightAnimator(destHeight, 300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires only when the animation ends at a height of zero or less, which requires a
                // minimum height of zero.
                if (scrollStateListener != null && getVisibleHeight() <= 0) {
                    scrollStateListener.onHide();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Runs the same height animation with a duration chosen by the caller. It reports the end to
     * callback and does not call onHide.
     */
    protected void animateHeightWithCallback(int destHeight, int animDuration, final AnimationEndCallback callback) {
        ValueAnimator animator = createHeightAnimator(destHeight, animDuration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    protected void setRefreshHeight(int refreshHeight) {
        // Negative values are ignored and zero is accepted; a zero refreshHeight turns off the
        // scaling in onSizeChanged.
        if (refreshHeight >= 0) {
            this.refreshHeight = refreshHeight;
        }
    }

    public void setScrollStateListener(LRecyclerView.HeaderScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public void setState(int state) {
        // Setting the current state again does nothing. Moving to any state other than 2 clears
        // isRefreshing, which in this class is set only by setRefreshingState.
        if (state == this.state) return;
        if (state != 2) {
            this.isRefreshing = false;
        }
        this.state = state;
    }

    protected void setVisibleHeight(int height) {
        if (container == null) {
            return;
        }
        int min = getMinHeight();
        int max = getMaxHeight();
        // The minimum takes priority: heights at or below min become min, and max applies only
        // when it is positive. Example: with min 0 and max 0, a request of 500 stays 500.
        if (height <= min) {
            height = min;
        } else if (max > 0 && height >= max) {
            height = max;
        }

        if (height != getVisibleHeight()) {
            LayoutParams layoutParams = (LayoutParams) container.getLayoutParams();
            layoutParams.height = height;
            container.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies no clamping at all, neither the minimum nor the maximum.
     */
    protected void setVisibleHeightIgnoreMaxHeight(int height) {
        if (container == null) {
            return;
        }
        if (height != getVisibleHeight()) {
            LayoutParams layoutParams = (LayoutParams) container.getLayoutParams();
            layoutParams.height = height;
            container.setLayoutParams(layoutParams);
        }
    }

    protected abstract int getLayoutId();
}
