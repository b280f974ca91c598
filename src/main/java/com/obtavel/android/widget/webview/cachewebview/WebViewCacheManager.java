/*
 * Holds one process-wide WebViewInterceptor and forwards every interface call to it. init builds
 * the delegate from a WebViewCacheInterceptor.Builder; until it has been given one, each call does
 * nothing and those returning a value give null, so a WebView calling shouldInterceptRequest falls
 * back to loading normally. Calling init again with a builder replaces the delegate.
 */
package com.obtavel.android.widget.webview.cachewebview;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * 管理WebViewCache的类
 */
public class WebViewCacheManager implements WebViewInterceptor {

    /**
     * volatile so the double-checked lock in getInstance cannot hand out a partly built instance.
     */
    private volatile static WebViewCacheManager instance;

    private WebViewInterceptor delegate;


    /**
     * Created lazily; the lock is taken only while instance is still null.
     */
    public static WebViewCacheManager getInstance() {
        if (instance == null) {
            synchronized (WebViewCacheManager.class) {
                if (instance == null) {
                    instance = new WebViewCacheManager();
                }
            }
        }
        return instance;
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        // Null means no interception, so the WebView fetches the resource itself.
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.shouldInterceptRequest(request);
    }

    @Override
    public void clearCache() {
        if (this.delegate == null) {
            return;
        }
        this.delegate.clearCache();
    }

    @Override
    public WebResourceResponse interceptUrl(String url) {
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.interceptUrl(url);
    }

    @Override
    public void loadUrl(WebView webView, String url) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.loadUrl(webView, url);
    }

    @Override
    public void setPageInfo(String referer, String userAgent) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setPageInfo(referer, userAgent);
    }

    @Override
    public File getCacheDirectory() {
        // Null here means init has not yet been given a builder.
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.getCacheDirectory();
    }

    @Override
    public InputStream openCachedStream(String url) {
        if(this.delegate==null){
            return null;
        }
        return this.delegate.openCachedStream(url);
    }

    @Override
    public void setRequestInfo(String referer, Map<String,String> headers, String userAgent) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setRequestInfo(referer, headers, userAgent);
    }

    @Override
    public void setForceCache(boolean forceCache) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setForceCache(forceCache);
    }

    @Override
    public void loadUrlWithHeaders(WebView webView, String url, Map<String, String> headers) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.loadUrlWithHeaders(webView, url, headers);
    }

    /**
     * A null builder leaves any existing delegate in place; otherwise a new interceptor, with its
     * own HTTP client, replaces it.
     */
    public void init(WebViewCacheInterceptor.Builder builder) {
        if (builder == null) {
            return;
        }
        this.delegate = builder.build();
    }
}
