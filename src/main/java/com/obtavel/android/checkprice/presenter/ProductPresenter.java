/*
 * Declares a presenter contract for loading a page from a URL and detaching the view.
 */
package com.obtavel.android.checkprice.presenter;

public interface ProductPresenter {
    void detachView();

    void loadData(int page, String url);
}
