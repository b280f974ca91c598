/*
 * Declares loading a product list page from a URL, with a callback for success, error or end.
 */
package com.obtavel.android.checkprice.model.impl;

/**
 * 列表加载
 */

public interface ProductOperationData {
    void loadMoreDataString(String url, OnFinishedListener listener);

    interface OnFinishedListener {
        void onSuccess(Object body);

        void onError();

        void onTheEnd();
    }
}
