/*
 * Base presenter for search screens that leaves the model and view types open and requires
 * loadHotSearch.
 */
package com.obtavel.android.product.contract;

import com.obtavel.android.checkprice.mvpframe.ProductBasePresenter;

public abstract class BaseSearchPresenter<M, V> extends ProductBasePresenter<M, V>{
    public abstract void loadHotSearch();
}
