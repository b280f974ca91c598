/*
 * Standalone detail-screen contract, not extending BaseView, covering detail strings, an error
 * code with message, and empty, loading and refresh states.
 */
package com.obtavel.android.listener;

public interface ProductDetailView {
    void showDetailInfo(String name, String price,String goodsImgUrl);
    void showErrorCode(int code, String errormsg);
    void showEmpty();
    void hideLoading();
    void showLoading();
    void showMessage2(String errormsg);
    void setLoadingState(boolean b);
    void refreshView();
}
