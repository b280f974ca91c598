/*
 * A RelativeLayout that posts a PageHeightEvent with its new height to the default EventBus on
 * every size change. Its code matches MonitorPageHeightLayout, so subscribers receive identical
 * events from either class. The width and old dimensions passed to onSizeChanged are not
 * forwarded.
 */
package com.obtavel.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obtavel.android.renew.event.PageHeightEvent;

import org.greenrobot.eventbus.EventBus;

public class MonitorPageHeightRelativeLayout extends RelativeLayout {
    public MonitorPageHeightRelativeLayout(Context context) {
        super(context);
    }

    public MonitorPageHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorPageHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public MonitorPageHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The event is created after super.onSizeChanged, so when subscribers receive it the view
        // already reports its new size.
        EventBus.getDefault().post(new PageHeightEvent(h));
    }
}
