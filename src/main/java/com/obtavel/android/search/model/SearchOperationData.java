/*
 * Each search mode implements this to load a URL and report back through OnFinishedListener.
 */
package com.obtavel.android.search.model;

/**
 * description:搜索操作数据 获取
 */
public interface SearchOperationData {
    void loadMoreDataString(String url, OnFinishedListener listener);

    interface OnFinishedListener {
        /**
         * info is typed Object; callers cast it to the mode's type, e.g. SearchNews.
         */
        void onSuccess(Object info);

        void onError();
    }
}
