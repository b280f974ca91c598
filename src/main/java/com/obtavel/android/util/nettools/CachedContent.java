/*
 * Holds a cached string with its timestamp in milliseconds; getAgeSeconds truncates, e.g. 90,500
 * ms old gives 90.
 */
package com.obtavel.android.util.nettools;

/**
 * 缓存数据
 */
public class CachedContent {

    private String content;
    private long timestamp;

    public CachedContent(long timestamp, String content) {
        this.timestamp = timestamp;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public long getAgeSeconds() {
        // Negative when the timestamp lies in the future.
        long time = System.currentTimeMillis() - timestamp;
        return time / 1000;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
