package com.obtavel.android.renew.event;

import com.obtavel.android.renew.news.ui.v750.bean.MainNewsBean;

/**
 * Posted on the EventBus when the home page answer carries a running activity.
 */
public class ActivityInfoEvent {

    private final MainNewsBean.ActivityInfo activityInfo;

    public ActivityInfoEvent(MainNewsBean.ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public MainNewsBean.ActivityInfo getActivityInfo() {
        return activityInfo;
    }
}
