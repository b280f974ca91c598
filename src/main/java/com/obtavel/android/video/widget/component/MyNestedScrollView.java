/*
 * Nested scroll view that resets the disallow-intercept request each time it checks whether to
 * intercept a touch, then leaves the decision to NestedScrollView.
 */
package com.obtavel.android.video.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    private float lastTouchX;
    private float lastTouchY;
    private float touchStartX;
    private float touchStartY;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Clears the flag on this view and passes the clear up to its parents before the normal
        // intercept check runs.
        requestDisallowInterceptTouchEvent(false);
        return super.onInterceptTouchEvent(ev);
    }

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
