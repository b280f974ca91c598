package com.obtavel.android.personal.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Top (header) layout of the home pages: a vertical drag scrolls it up by at most the move height,
 * and each change tells the listener whether the header still shows (the compact title stays hidden)
 * and how far the title bar has faded in (0 to 1). show() and hide() slide it in and out.
 */
public class NewTopLayout extends LinearLayout {

    public interface OnMoveListener {
        void onMove(boolean hideTitle, float alpha);
    }

    private OnMoveListener moveListener;
    private int moveHeight;
    private float lastY = -1;
    private boolean animating;

    public NewTopLayout(Context context) {
        this(context, null);
    }

    public NewTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setIMoveListener(OnMoveListener listener) {
        this.moveListener = listener;
    }

    public void setMoveHeight(int moveHeight) {
        this.moveHeight = moveHeight;
    }

    /** The list below reports its scroll: a hidden tab means the header is scrolled away. */
    public void setTabState(boolean isHiddenTab, int tabTop) {
        scrollTo(0, isHiddenTab ? moveHeight : 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (lastY >= 0) {
                    scrollTo(0, getScrollY() + (int) (lastY - event.getY()));
                }
                lastY = event.getY();
                return true;
            default:
                lastY = -1;
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, moveHeight)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (moveListener != null) {
            float alpha = moveHeight > 0 ? (float) t / moveHeight : 1f;
            moveListener.onMove(t < moveHeight, alpha);
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    public void show() {
        slideTo(0);
    }

    public void hide() {
        slideTo(-getHeight());
    }

    private void slideTo(float translationY) {
        animating = true;
        animate().translationY(translationY).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        }).start();
    }
}
