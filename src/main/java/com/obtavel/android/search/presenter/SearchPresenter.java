/*
 * Presenter contract: load results for a keyword, then detach from the view.
 */
package com.obtavel.android.search.presenter;

public interface SearchPresenter {
    void detach();
    void loadMore(String keyword);
}
