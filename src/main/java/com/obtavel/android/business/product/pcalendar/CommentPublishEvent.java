package com.obtavel.android.business.product.pcalendar;

/**
 * General page event sent over EventBus: a type naming what happened ("comment_publish_success",
 * "filter_enable", "personalPageScrollEvent", "video_event"...) and the value that goes with it (a
 * JSON string, a date, a flag, an event code, a map...), plus an optional extra text.
 * The type is also readable as eventType / action / tag, the value as eventData.
 */
public class CommentPublishEvent {

    private final String type;
    private final Object data;
    private final String extra;

    public CommentPublishEvent(String type) {
        this(type, null, null);
    }

    public CommentPublishEvent(String type, Object data) {
        this(type, data, null);
    }

    public CommentPublishEvent(String type, Object data, String extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public String getExtra() {
        return extra;
    }

    public String getEventType() {
        return type;
    }

    public Object getEventData() {
        return data;
    }

    public String getAction() {
        return type;
    }

    public String getTag() {
        return type;
    }

    /** The value as a flag: true only when it is Boolean.TRUE. */
    public boolean isEnabled() {
        return Boolean.TRUE.equals(data);
    }

    @Override
    public String toString() {
        return "CommentPublishEvent{type=" + type + ", data=" + data + ", extra=" + extra + "}";
    }
}
