package com.obtavel.android.checkprice.ui.view;

/**
 * A page that shows a loading state while its presenter requests, then the result or an error.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError();
}
