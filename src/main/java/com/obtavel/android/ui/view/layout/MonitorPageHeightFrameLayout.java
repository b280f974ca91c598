/*
 * A FrameLayout that posts a HeightEvent on the default EventBus each time its size changes, so
 * any subscriber can react when this page area is resized.
 */
package com.obtavel.android.ui.view.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 
 * 页面高度监听
 *
 */
public class MonitorPageHeightFrameLayout extends FrameLayout {
    public MonitorPageHeightFrameLayout(Context context) {
        super(context);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        EventBus.getDefault().post(new HeightEvent());
    }

    public MonitorPageHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorPageHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MonitorPageHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
