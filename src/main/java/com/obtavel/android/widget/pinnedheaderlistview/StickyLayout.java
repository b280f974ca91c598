/*
 * Lets a vertical drag resize the first of at least two children between 0 and its first recorded
 * height. onInterceptTouchEvent takes the gesture once it passes the touch slop. It takes upward
 * drags while the header has height left, and downward drags only when the header is partly folded
 * and the listener gives up the touch. onTouchEvent then changes the header's layout height by
 * each move's distance.
 */
package com.obtavel.android.widget.pinnedheaderlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that a vertical drag folds away or opens
 * again. A drag down is taken from the content only when the listener gives the touch up (its
 * list is at the top); a drag up is taken while the header still shows.
 */
public class StickyLayout extends LinearLayout {

    public interface OnGiveUpTouchEventListener {
        boolean giveUpTouchEvent(MotionEvent ev);
    }

    private OnGiveUpTouchEventListener giveUpTouchEventListener;
    private final int touchSlop;
    /**
     * The value is -1 until the first intercepted event records the header's height at that time,
     * as the most it may grow to.
     */
    private int originalHeaderHeight = -1;
    private float lastY;
    private float downY;

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener listener) {
        giveUpTouchEventListener = listener;
    }

    private View header() {
        // With one child there is nothing below to scroll, so no header is used.
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View header = header();
        if (header == null) {
            return false;
        }
        if (originalHeaderHeight < 0) {
            originalHeaderHeight = header.getHeight();
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // Moves within the slop of the down point stay with the children, so taps still reach
            // them.
            if (Math.abs(dy) <= touchSlop) {
                return false;
            }
            int height = header.getHeight();
            if (dy < 0 && height > 0) {
                return true;
            }
            return dy > 0 && height < originalHeaderHeight && giveUpTouchEventListener != null
                    && giveUpTouchEventListener.giveUpTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = header();
        if (header == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // The header grows by the finger's movement since the last event. For example, height
            // 200 and a finger 15 pixels lower give 215, which is then clamped to the recorded
            // height.
            int height = (int) (header.getHeight() + ev.getY() - lastY);
            header.getLayoutParams().height = Math.max(0, Math.min(originalHeaderHeight, height));
            header.requestLayout();
        }
        // lastY is updated on every event, including a down that reaches here because no child
        // took it.
        lastY = ev.getY();
        return true;
    }
}
