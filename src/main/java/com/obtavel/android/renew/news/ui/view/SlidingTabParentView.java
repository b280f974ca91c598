/*
 * A LinearLayout that ignores every touch while its alpha is below 1, so a partly faded tab strip
 * passes no taps to its children; at full opacity it dispatches normally.
 */
package com.obtavel.android.renew.news.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SlidingTabParentView extends LinearLayout {
    public SlidingTabParentView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false reports the event as unhandled, so this view and its children receive
        // none of the gesture until alpha is back to 1.
        if (getAlpha() < 1f) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public SlidingTabParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SlidingTabParentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
