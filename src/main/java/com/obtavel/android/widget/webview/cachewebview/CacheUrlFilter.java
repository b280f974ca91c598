/*
 * Lets callers veto caching per URL; false skips interception.
 */
package com.obtavel.android.widget.webview.cachewebview;

/**
 * 决定当前的url地址资源是不是讲做缓存
 */
public interface CacheUrlFilter {
    boolean accept(String url);
}
