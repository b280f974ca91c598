/*
 * Declares a presenter contract: load details for an id, and detach the view.
 */
package com.obtavel.android.checkprice.presenter;

public interface DetailPresenter {
    void detachView();

    void loadDetail(String id);
}
