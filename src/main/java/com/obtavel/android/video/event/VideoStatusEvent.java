package com.obtavel.android.video.event;

/**
 * What the user did with a recorded clip ("video_cancel" or "video_confirm") and when the
 * preview started.
 */
public class VideoStatusEvent {
    private final long value;
    private final String action;

    public VideoStatusEvent(long value, String action) {
        this.value = value;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public long getValue() {
        return value;
    }
}
