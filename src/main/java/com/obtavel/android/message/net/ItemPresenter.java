/*
 * Connects an ItemLoader to an ItemListener. loadItems asks the loader for a URL and forwards
 * whatever map the loader reports to the listener, unchanged.
 */
package com.obtavel.android.message.net;

import java.util.Map;

public class ItemPresenter<T> {
    private ItemListener<T> listener;
    private ItemLoader<T> model;

    public ItemPresenter(ItemLoader model, ItemListener listener) {
        this.listener = listener;
        this.model = model;
    }

    public void loadItems(String url) {
        // If either the loader or the listener is null, the call does nothing and the listener is
        // never told.
        if (model != null && listener != null) {
            model.loadData(url, new ItemLoader.ResultCallback<T>() {
                @Override
                public void onLoaded(Map<String, Object> result) {
                    listener.onResult(result);
                }
            });
        }
    }
}
