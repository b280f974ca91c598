/*
 * Returned by ProductListContract.getListCallback; offers a no-argument refresh and a typed
 * ProductPlain list to display.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.model.ProductPlain;

import java.util.ArrayList;

public interface ProductPlainView {
    void refresh();

    void showPlainProducts(ArrayList<ProductPlain> plainProducts);

}
