/*
 * View contract that shows a SearchProduct result and gets the inherited load-state callbacks.
 */
package com.obtavel.android.search.view;

import com.obtavel.android.search.model.SearchProduct;

public interface SearchProductView extends SearchBaseView {

    void showProduct(SearchProduct product);
}
