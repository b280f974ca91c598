/*
 * Keeps one lazily created HttpProxyCacheServer for the process, capped at 512 MiB, and answers
 * cache-state queries through it.
 */
package com.obtavel.android.video.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.v;

import java.io.File;

/**
 * Video缓存
 */
public class VideoCache {

    /**
     * Created on the first getProxy call with that call's Context; contexts passed later are
     * ignored.
     */
    private static HttpProxyCacheServer proxy;

    private VideoCache(){

    }

    /**
     * 查缓存
     */
    public static boolean isCached(Context context){
        HttpProxyCacheServer proxy = getProxy(context);
        return v.b(proxy.h());
    }

    /**
     * 查url缓存
     */
    public static boolean isUrlCached(Context context, String url){
        HttpProxyCacheServer proxy = getProxy(context);
        File file = proxy.m(url);
        File file1 = proxy.g(url);
        // True only when the check on both file paths returned for this url passes.
        return v.a(file.getAbsolutePath()) && v.a(file1.getAbsolutePath());
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        return proxy == null ? (proxy = createProxy(context)) : proxy;
    }

    private static HttpProxyCacheServer createProxy(Context context) {
        // 1024*1024*512 = 536,870,912 bytes.
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 512)
                .build();
    }
}
