package com.obtavel.android.renew.news.ui.v750.view.fragments.model;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Posted on the EventBus when a list page has news for the main screen: a refreshed list, whether a
 * channel's first item changed, or how many new items came in.
 */
public class UpdateEvent {

    public static final int TYPE_LIST = 0;
    public static final int TYPE_CHANNEL = 1;
    public static final int TYPE_UPDATE_COUNT = 2;
    public static final int TYPE_NEW_CONTENT_COUNT = 3;

    private final int type;
    private final Object value;

    public UpdateEvent(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public static void postUpdateList(List<?> list) {
        EventBus.getDefault().post(new UpdateEvent(TYPE_LIST, list));
    }

    public static void postChannelUpdate(boolean updated) {
        EventBus.getDefault().post(new UpdateEvent(TYPE_CHANNEL, updated));
    }

    public static void postUpdateCount(int count) {
        EventBus.getDefault().post(new UpdateEvent(TYPE_UPDATE_COUNT, count));
    }

    public static void postNewContentCount(int count) {
        EventBus.getDefault().post(new UpdateEvent(TYPE_NEW_CONTENT_COUNT, count));
    }
}
