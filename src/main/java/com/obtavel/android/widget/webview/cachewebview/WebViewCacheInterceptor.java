/*
 * Serves WebView resource requests from a disk cache: a Builder collects settings, the constructor
 * copies them and builds one OkHttp client with a size-limited cache. fetchResponse is the shared
 * path for both intercept methods: in NORMAL mode or for URLs the rules reject it returns null so
 * the WebView loads normally; images go through Glide, everything else through OkHttp, falling
 * back to cache only when offline. loadUrl and the set methods store referer, origin and user
 * agent, which interceptUrl sends as request headers.
 */
package com.obtavel.android.widget.webview.cachewebview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.MAppliction;
import com.obtavel.android.util.ActivityUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.widget.webview.cachewebview.config.CacheRules;
import com.obtavel.android.widget.webview.cachewebview.utils.CacheStreamReader;
import com.obtavel.android.widget.webview.cachewebview.utils.CacheUrlResolver;
import com.obtavel.android.widget.webview.cachewebview.utils.HttpClientFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 默认的缓存webview的实现类{@link WebViewInterceptor}
 * 主要的配置项见{@link Builder}
 *
 */
public class WebViewCacheInterceptor implements WebViewInterceptor {

    private static final String TAG = "CacheWebView";

    private SSLSocketFactory sslSocketFactory = null;
    private X509TrustManager trustManager = null;
    private Dns dns = null;
    private long cacheMaxSize;
    private long connectTimeout;
    private long readTimeout;
    private Context context;
    private File cacheDirectory;
    private CacheRules cacheRules;
    private OkHttpClient okHttpClient = null;
    /**
     * Page context stored by loadUrl and the set methods; interceptUrl sends these as Origin,
     * Referer and User-Agent.
     */
    private String origin = "", referer = "", userAgent = "";

    /**
     * NORMAL turns off all interception; setForceCache switches this at runtime.
     */
    private CacheMode cacheMode;
    private CacheUrlFilter urlFilter;
    private boolean forceCache = false;

    /**
     * Added for extensions the rules flag; its value is the mode ordinal, which is always "1"
     * there since only FORCE reaches that code.
     */
    public final static String CACHE_KEY_HEADER = "WebResourceInterceptor-Key-Cache";

    /**
     * Settings are copied and the client built here, so changing the builder afterwards does not
     * affect this instance.
     */
    public WebViewCacheInterceptor(Builder builder) {

        this.cacheRules = builder.cacheRules;
        this.cacheDirectory = builder.cacheDirectory;
        this.cacheMaxSize = builder.maxCacheSize;
        this.cacheMode = builder.cacheMode;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.context = builder.context;
        this.trustManager = builder.trustManager;
        this.sslSocketFactory = builder.sslSocketFactory;
        this.forceCache = builder.forceCache;
        this.urlFilter = builder.urlFilter;
        this.dns = builder.dns;
        initClient();
    }

    /**
     * Empty values are left out, so before any page info is stored an empty map is sent.
     */
    private Map<String, String> buildRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(origin)) {
            headers.put("Origin", origin);
        }
        if (!TextUtils.isEmpty(referer)) {
            headers.put("Referer", referer);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", userAgent);
        }
        return headers;
    }

    /**
     * Rejects in order: empty or non-http URLs, the two excluded hosts, the caller's filter, then
     * the file extension against the rules; a URL without an extension is never cached.
     */
    private boolean isCacheable(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (!url.startsWith("http") || url.contains("stats-mobile.example")  || url.contains("stats-test.example")){
            return false;
        }
        if (urlFilter != null && !urlFilter.accept(url)) {
            return false;
        }
        String key = CacheUrlResolver.getExtension(url);
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // An ignored extension is refused even if canCache would accept it.
        if (cacheRules.isIgnored(key)) {
            return false;
        } else {
            return cacheRules.canCache(key);
        }
    }

    /**
     * Downloads through Glide's disk cache on a worker thread and blocks the caller until the file
     * is ready; a failed or interrupted download returns null so the WebView loads the resource
     * itself.
     */
    private static WebResourceResponse fetchFromGlide(final String url, final String mimeType) {
        FutureTask<WebResourceResponse> eventHandlerTask;
        eventHandlerTask = new FutureTask<WebResourceResponse>(new Callable<WebResourceResponse>() {
            @Override
            public WebResourceResponse call() throws Exception {
                File cacheFile = Glide.with(MAppliction.getInstance())
                        .load(url)//原图加载的链接
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                // Glide gives back the cached file, which is streamed with the MIME type guessed
                // from the URL.
                return new WebResourceResponse(mimeType, "utf-8", new FileInputStream(cacheFile));
            }
        });
        //线程池
        Executor executor = Executors.newCachedThreadPool();
        executor.execute(eventHandlerTask);
        try {
            return eventHandlerTask.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The disk cache holds at most cacheMaxSize bytes in cacheDirectory; timeouts are in seconds,
     * e.g. the default 10 means 10 s.
     */
    private void initClient() {
        Cache cache = new Cache(cacheDirectory, cacheMaxSize);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS);

        // A custom TLS setup is applied only as a pair; one without the other keeps OkHttp's
        // default.
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }

        if (dns != null) {
            builder.dns(dns);
        }

        okHttpClient = HttpClientFactory.build(builder);
    }

    /**
     * Null hands the request back to the WebView; a returned response replaces the network load.
     * Checks mode and client first, then cacheability, then sends images to Glide and all else to
     * OkHttp.
     */
    private WebResourceResponse fetchResponse(String url, Map<String, String> headers) {

        if (cacheMode != CacheMode.NORMAL && okHttpClient != null) {
            //不拦截
            if (!isCacheable(url)) {
                return null;
            }
            String cachekey = CacheUrlResolver.getExtension(url);
            if (cacheRules.isImage(cachekey)) {
                return fetchFromGlide(url, CacheUrlResolver.getMimeType(url));
            }
            try {
                Request.Builder builder = new Request.Builder()
                        .url(url);

                if (cacheRules.needsCacheHeader(cachekey)) {
                    // Writes into the caller's map, which for shouldInterceptRequest is the
                    // WebView's own request header map.
                    headers.put(CACHE_KEY_HEADER, cacheMode.ordinal() + "");
                }
                addHeaders(builder, headers);
                // Offline, the request may only be answered from the disk cache.
                if (!ActivityUtil.isNetworkAvailable(context)) {
                    builder.cacheControl(CacheControl.FORCE_CACHE);
                }
                Request request = builder.build();
                Response response = okHttpClient.newCall(request).execute();
                WebResourceResponse webResourceResponse;
                String mimeType = CacheUrlResolver.getMimeType(url);
                // The WebView reads the body stream later; the response is closed here only on the
                // early-return paths.
                webResourceResponse = new WebResourceResponse(mimeType, "", response.body().byteStream());

                // With FORCE_CACHE and no cached copy OkHttp answers 504; null lets the WebView
                // handle the request itself.
                if (response.code() == 504 && !ActivityUtil.isNetworkAvailable(context)) {
                    response.close();
                    return null;
                }
                // Status and headers can only be set from API 21; older versions get the body
                // without them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String message = response.message();
                    // The platform rejects an empty reason phrase, and HTTP/2 responses carry
                    // none, so OK is used.
                    if (TextUtils.isEmpty(message))
                        message = "OK";
                    // The platform also rejects status codes outside its allowed ranges; such
                    // responses are dropped and the WebView fetches the URL itself.
                    try {
                        webResourceResponse.setStatusCodeAndReasonPhrase(response.code(), message);
                    } catch (Exception e) {
                        response.close();
                        return null;
                    }
                    // OkHttp may hold several values per header name; the WebView takes one per
                    // name.
                    Map<String, List<String>> resouceHeader = response.headers().toMultimap();
                    webResourceResponse.setResponseHeaders(ActivityUtil.toSingleValueMap(resouceHeader));
                }
                return webResourceResponse;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @RequiresApi(api = 21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        String url = request.getUrl().toString();
        return fetchResponse(url, request.getRequestHeaders());
    }

    @Override
    public void clearCache() {
        ImageFileUtils.deleteDirectoryContents(cacheDirectory.getAbsolutePath(), false);
    }

    @Override
    public WebResourceResponse interceptUrl(String url) {
        // For callers without a request object; headers come from the stored page info.
        return fetchResponse(url, buildRequestHeaders());
    }

    @Override
    public void loadUrl(WebView webView, String url) {
        // Invalid URLs are dropped without loading or touching the stored page info.
        if (!isValidUrl(url)) {
            return;
        }
        webView.loadUrl(url);
        // Read right after loadUrl starts, so the referer is whatever the WebView reports at that
        // moment.
        referer = webView.getUrl();
        origin = ActivityUtil.getOrigin(referer);
        userAgent = webView.getSettings().getUserAgentString();
    }

    @Override
    public void setPageInfo(String referer, String userAgent) {
        if (!isValidUrl(referer)) {
            return;
        }
        this.referer = referer;
        this.origin = ActivityUtil.getOrigin(referer);
        this.userAgent = userAgent;
    }

    @Override
    public File getCacheDirectory() {
        return this.cacheDirectory;
    }

    @Override
    public InputStream openCachedStream(String url) {
        return CacheStreamReader.openStream(cacheDirectory, url);
    }

    @Override
    public void setRequestInfo(String referer, Map<String, String> headers, String userAgent) {
        if (!isValidUrl(referer)) {
            return;
        }
        this.referer = referer;
        this.origin = ActivityUtil.getOrigin(referer);
        this.userAgent = userAgent;
    }

    @Override
    public void setForceCache(boolean forceCache) {
        // true intercepts through the cache, false hands every request back to the WebView.
        if (forceCache) {
            cacheMode = CacheMode.FORCE;
        } else {
            cacheMode = CacheMode.NORMAL;
        }
    }

    @Override
    public void loadUrlWithHeaders(WebView webView, String url, Map<String, String> headers) {
        if (!isValidUrl(url)) {
            return;
        }
        webView.loadUrl(url, headers);
        referer = webView.getUrl();
        origin = ActivityUtil.getOrigin(referer);
        userAgent = webView.getSettings().getUserAgentString();
    }

    /**
     * addHeader appends, so a name already on the builder gets a second value instead of being
     * replaced.
     */
    public void addHeaders(final Request.Builder builder, final Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> item : headers.entrySet()) {
            builder.addHeader(item.getKey(), item.getValue());
        }
    }

    /**
     * 判断url是不是有效的
     */
    boolean isValidUrl(final String url) {
        return URLUtil.isValidUrl(url);
    }

    public static class Builder {
        /**
         * Defaults are 50 MB, i.e. 52,428,800 bytes, and 10 s for both timeouts.
         */
        private long maxCacheSize = 50 * 1024 * 1024;
        private long connectTimeout = 10;
        private long readTimeout = 10;
        private boolean allowNetwork = true;
        private Context context;

        private SSLSocketFactory sslSocketFactory = null;
        private X509TrustManager trustManager = null;
        private Dns dns = null;
        private File cacheDirectory;
        private CacheRules cacheRules;
        /**
         * FORCE by default, so interception is on unless setCacheMode or setForceCache(false)
         * changes it.
         */
        private CacheMode cacheMode = CacheMode.FORCE;
        private CacheUrlFilter urlFilter;
        private boolean forceCache = false;

        public Builder(Context context) {
            this.context = context;
            // Default cache folder WebViewCache inside the app's cache directory.
            this.cacheDirectory = new File(context.getCacheDir(), "WebViewCache");
            this.cacheRules = new CacheRules();
        }

        public WebViewInterceptor build() {
            return new WebViewCacheInterceptor(this);
        }

        /**
         * 设置缓存规则
         */
        public Builder setCacheRules(CacheRules val) {
            if (val != null) {
                this.cacheRules = val;
            }
            return this;
        }

        /**
         * 设置缓存文件的路径
         */
        public Builder setCacheDirectory(File val) {
            if (val != null) {
                this.cacheDirectory = val;
            }
            return this;
        }

        /**
         * 设置缓存文件最大的大小
         */
        public Builder setMaxCacheSize(long val) {
            // Sizes of 1024 bytes or less are ignored and the previous value stays.
            if (val > 1024) {
                this.maxCacheSize = val;
            }
            return this;
        }

        /**
         * 设置{@link CacheMode}
         */
        public Builder setCacheMode(CacheMode val) {
            this.cacheMode = val;
            return this;
        }

        /**
         * 设置http访问时的连接timeout
         */
        public Builder setConnectTimeout(long val) {
            // Negative values are ignored; 0 is kept, and OkHttp treats it as no timeout.
            if (val >= 0) {
                this.connectTimeout = val;
            }
            return this;
        }

        /**
         * 未使用
         */
        public Builder setAllowNetwork(boolean val) {
            this.allowNetwork = val;
            return this;
        }

        /**
         * 设置okhttp3的dns
         */
        public void setDns(Dns dns) {
            // Returns void, so unlike most setters here it cannot be chained.
            this.dns = dns;
        }

        /**
         * 设置http访问时的读取的timeout
         */
        public Builder setReadTimeout(long val) {
            if (val >= 0) {
                this.readTimeout = val;
            }
            return this;
        }


        /**
         * 设置url过滤规则
         */
        public void setUrlFilter(CacheUrlFilter val) {
            this.urlFilter = val;
        }

        /**
         * 设置 sslsocketfactory
         */
        public Builder setSslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            // Both must be non-null or the call changes nothing.
            if (sslSocketFactory != null && trustManager != null) {
                this.sslSocketFactory = sslSocketFactory;
                this.trustManager = trustManager;
            }
            return this;
        }

        public Builder setForceCache() {
            this.forceCache = true;
            return this;
        }
    }
}
