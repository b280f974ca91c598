/*
 * A drag-down-to-close container. The intercept and touch handlers share downY and dragging. A
 * move more than the touch slop below the down point starts a drag if the first ScrollChildView
 * found depth-first allows it, or if there is none. While dragging, every direct child is
 * translated down by the distance moved. On release or cancel it calls the finish callback once
 * past a third of its height and a callback is set; otherwise it resets the translation to zero.
 */
package com.obtavel.android.ui.pictour.relativeproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Drag-down-to-close container. A downward drag that its ScrollChildView allows moves the content
 * down; released more than a third of the height down, it reports onFinish, otherwise it springs
 * back.
 */
public class ScrollParentView extends RelativeLayout {
    /**
     * The minimum travel in pixels before a downward move counts as a drag.
     */
    private final int touchSlop;
    private FinishCallback finishCallback;
    private float downY;
    private boolean dragging;

    public ScrollParentView(Context context) {
        this(context, null);
    }

    public ScrollParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFinishCallBack(FinishCallback callback) {
        finishCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // Each gesture starts undragged, so state from an earlier drag does not carry over.
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop) {
            ScrollChildView child = findChild(this);
            // Returning true takes the rest of the gesture away from the children. Upward moves,
            // and moves within the slop, stay with them.
            dragging = child == null || child.isNeedScroll();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Clamped at 0, so moving above the down point leaves the content in place.
        float offset = Math.max(0, ev.getY() - downY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Handles gestures whose down event no child consumed; later moves then come
                // straight here without passing through onInterceptTouchEvent.
                if (!dragging && ev.getY() - downY > touchSlop) {
                    ScrollChildView child = findChild(this);
                    dragging = child == null || child.isNeedScroll();
                }
                if (dragging) {
                    moveContent(offset);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                // Example: a 2000 px tall view released 700 px down passes 666.7 and finishes;
                // released at 600 px it springs back. Without a callback it always springs back.
                if (wasDragging && offset > getHeight() / 3f && finishCallback != null) {
                    finishCallback.onFinish();
                } else {
                    moveContent(0);
                }
                break;
        }
        // Consumes every event, so a down event that lands here keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /**
     * Depth-first search in child order; the first match wins, even one nested deep inside an
     * earlier child.
     */
    private static ScrollChildView findChild(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof ScrollChildView) {
                return (ScrollChildView) view;
            }
            if (view instanceof ViewGroup) {
                ScrollChildView found = findChild((ViewGroup) view);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public interface FinishCallback {
        void onFinish();
    }
}
