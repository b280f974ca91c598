package com.obtavel.android.bbs.model.m;

/**
 * Loads a bbs page by its address and hands the parsed result to a callback.
 */
public interface Loader {

    /**
     * Loads a post list page (errorCode, postList).
     */
    void load(String url, Callback2 callback);

    /**
     * Loads a board page (boardInfo, topPostList, postList).
     */
    void loadList(String url, Callback2 callback);

    interface Callback2 {
        void onSuccess(Object t);

        void onError();
    }
}
