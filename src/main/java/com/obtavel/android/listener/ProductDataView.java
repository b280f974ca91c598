/*
 * BaseView extension with two methods, each taking an untyped ArrayList: one shows products, one
 * shows more products.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.ui.view.BaseView;

import java.util.ArrayList;

public interface ProductDataView extends BaseView {
    void showProducts(ArrayList products);
    void showMoreProducts(ArrayList products);
}
