package com.obtavel.android.util.nettools;

/**
 * A response cached on disk by {@link CacheUtils}: its text and when it was written.
 */
public class CacheEntity {

    private final long lastModify;
    private final String content;

    /**
     * @param lastModify time the cache file was written, in milliseconds since the epoch
     * @param content    the cached response text
     */
    public CacheEntity(long lastModify, String content) {
        this.lastModify = lastModify;
        this.content = content;
    }

    public long getLastModify() {
        return lastModify;
    }

    public String getContent() {
        return content;
    }

    /** Age of the cache in seconds. */
    public long getDelaySeconds() {
        return (System.currentTimeMillis() - lastModify) / 1000;
    }
}
