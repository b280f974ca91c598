/*
 * Fetches data for a URL and delivers it as a string-keyed map through ResultCallback.
 */
package com.obtavel.android.message.net;

import java.util.Map;

public interface ItemLoader<T> {
    interface ResultCallback<T> {
        void onLoaded(Map<String, Object> result);
    }

    void loadData(String url, ResultCallback<T> cb);
}
