/*
 * A RelativeLayout that posts a HeightEvent carrying its new height on the default EventBus each
 * time its size changes, so subscribers can react to resizes of this page area.
 */
package com.obtavel.android.ui.view.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 
 * 页面高度监听
 *
 */
public class MonitorPageHeightRelativeLayout extends RelativeLayout {
    public MonitorPageHeightRelativeLayout(Context context) {
        super(context);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Unlike the frame and linear variants, this passes the new height h. For example,
        // shrinking from 1800 to 1100 px posts an event with height 1100.
        EventBus.getDefault().post(new HeightEvent(h));
    }


    public MonitorPageHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorPageHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MonitorPageHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
