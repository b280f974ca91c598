package com.obtavel.android.widget.webview.cachewebview.utils;

import okhttp3.OkHttpClient;

/**
 * Builds the WebView cache's OkHttp client from its configured builder.
 */
public class HttpClientFactory {

    public static OkHttpClient build(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
