package com.obtavel.android.util.glide_image.progress;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download progress listeners of pictures, by picture url: a ProgressResponseBody built for a
 * url reports its progress to the listener registered for it.
 */
public class GlideImageLoader {

    static final Map<String, ProgressListener> listenerMap = new ConcurrentHashMap<>();

    public static void register(String url, ProgressListener listener) {
        if (url != null && listener != null) {
            listenerMap.put(url, listener);
        }
    }

    public static void unregister(String url) {
        if (url != null) {
            listenerMap.remove(url);
        }
    }
}
