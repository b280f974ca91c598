// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula, not served). It runs no
// local proxy: it keeps the cache folder and the file names, and hands on the original URL when
// nothing is cached for it.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {
    private static final String TEMP_POSTFIX = ".download";

    private final File cacheRoot;
    /** Kept only: nothing is downloaded here, so nothing is evicted. */
    private final long maxCacheSize;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }

    /** The URL to play: the cached file when it is complete, else the original URL. */
    public String getProxyUrl(String url) {
        File cached = m(url);
        return cached.exists() ? Uri.fromFile(cached).toString() : url;
    }

    /** The cache folder. */
    public File h() {
        return cacheRoot;
    }

    /** The complete cache file of a URL. */
    public File m(String url) {
        return new File(cacheRoot, fileName(url));
    }

    /** The file a URL is cached into while it downloads. */
    public File g(String url) {
        return new File(cacheRoot, fileName(url) + TEMP_POSTFIX);
    }

    private static String fileName(String url) {
        return md5(url);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            cacheRoot.mkdirs();
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
