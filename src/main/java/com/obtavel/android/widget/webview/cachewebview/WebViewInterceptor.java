package com.obtavel.android.widget.webview.cachewebview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * What a caching WebView layer offers: answering the WebView's resource requests (null lets the
 * WebView load it itself), loading pages while noting the page's referer, origin and user agent,
 * and reaching or clearing the cache.
 */
public interface WebViewInterceptor {

    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);

    void clearCache();

    WebResourceResponse interceptUrl(String url);

    void loadUrl(WebView webView, String url);

    void setPageInfo(String referer, String userAgent);

    File getCacheDirectory();

    InputStream openCachedStream(String url);

    void setRequestInfo(String referer, Map<String, String> headers, String userAgent);

    void setForceCache(boolean forceCache);

    void loadUrlWithHeaders(WebView webView, String url, Map<String, String> headers);
}
