package com.obtavel.android.widget.webview.cachewebview;

/**
 * 缓存模式的缓存方式.
 */
public enum CacheMode {
    /**
     * 普通模式，不拦截请求，交给WebView自身处理
     */
    NORMAL,
    /**
     * 拦截请求，通过带缓存的okhttp获取资源
     */
    FORCE,
}
