package com.obtavel.android.widget.webview.cachewebview.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.HttpUrl;

/**
 * Opens the body that the WebView cache's OkHttp disk cache holds for a URL (the entry named by
 * Cache.key, body file ".1"); null when the URL is not cached.
 */
public class CacheStreamReader {

    public static InputStream openStream(File cacheDirectory, String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (cacheDirectory == null || httpUrl == null) {
            return null;
        }
        File body = new File(cacheDirectory, Cache.key(httpUrl) + ".1");
        try {
            return body.isFile() ? new FileInputStream(body) : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
