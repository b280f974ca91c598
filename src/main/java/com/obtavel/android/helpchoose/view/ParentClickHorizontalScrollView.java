/*
 * A horizontal scroll view that copies its touch events to a parent view before it scrolls, so
 * taps on the row can still reach that parent. The parent is either set from outside or taken from
 * getParent() on the first touch, and then kept.
 */
package com.obtavel.android.helpchoose.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ParentClickHorizontalScrollView extends HorizontalScrollView {
    /**
     * Receives the forwarded events. Once it is non-null it is never looked up again, so after a
     * reparent events still go to the old parent unless setParentView is called.
     */
    private View parentView;

    public ParentClickHorizontalScrollView(Context context) {
        super(context);
    }

    public View getParentView() {
        return parentView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (parentView == null) {
            if (getParent() != null && getParent() instanceof View) {
                parentView = (View)getParent();
            }
        }
        if (parentView != null) {
            // Only these four actions are forwarded. Other actions, such as secondary pointer down
            // or up, reach only the scroll view.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    parentView.onTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // the parent gets a cancel instead of the move; the action is restored afterwards
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    parentView.onTouchEvent(ev);
                    ev.setAction(MotionEvent.ACTION_MOVE);
                    break;
                case MotionEvent.ACTION_UP:
                    parentView.onTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    parentView.onTouchEvent(ev);
                    break;
            }

        }
        // Scrolling is handled after the forwarding, and its result is returned unchanged.
        return super.onTouchEvent(ev);
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public ParentClickHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentClickHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
