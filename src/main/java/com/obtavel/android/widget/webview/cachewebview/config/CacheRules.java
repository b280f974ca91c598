package com.obtavel.android.widget.webview.cachewebview.config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Which resources the WebView cache takes, by file extension: pages, scripts, styles, fonts and
 * images are cached; audio and video are left to the WebView; images go through the image loader;
 * pages carry the cache-mode header.
 */
public class CacheRules {

    private final Set<String> cacheable = new HashSet<>(Arrays.asList(
            "html", "htm", "js", "css", "json", "xml", "txt", "svg",
            "ttf", "otf", "woff", "woff2", "eot",
            "png", "jpg", "jpeg", "gif", "bmp", "webp", "ico"));
    private final Set<String> ignored = new HashSet<>(Arrays.asList(
            "mp4", "mp3", "m3u8", "ts", "flv", "avi", "wmv", "rmvb", "3gp", "ogg", "aac", "wav"));
    private final Set<String> images = new HashSet<>(Arrays.asList(
            "png", "jpg", "jpeg", "gif", "bmp", "webp", "ico"));
    private final Set<String> pages = new HashSet<>(Arrays.asList("html", "htm"));

    public boolean canCache(String extension) {
        return cacheable.contains(normalize(extension));
    }

    public boolean isIgnored(String extension) {
        return ignored.contains(normalize(extension));
    }

    public boolean isImage(String extension) {
        return images.contains(normalize(extension));
    }

    public boolean needsCacheHeader(String extension) {
        return pages.contains(normalize(extension));
    }

    private static String normalize(String extension) {
        return extension == null ? "" : extension.toLowerCase(Locale.ROOT);
    }
}
