package com.obtavel.android.widget.webview.cachewebview.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * The file extension of a URL's path (query and fragment left aside) and the MIME type it stands
 * for.
 */
public class CacheUrlResolver {

    /** "" when the last path segment has no extension. */
    public static String getExtension(String url) {
        String path = Uri.parse(url).getPath();
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String segment = path.substring(path.lastIndexOf('/') + 1);
        int dot = segment.lastIndexOf('.');
        return dot < 0 ? "" : segment.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Null when the extension is unknown. */
    public static String getMimeType(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(url));
    }
}
