/*
 * Load start, finish and failure callbacks that the search result view interfaces extend.
 */
package com.obtavel.android.search.view;

public interface SearchBaseView {

    void onLoadStart();

    void onLoadFinish();

    void onLoadFailed();
}
