/*
 * BaseView extension receiving search results as one untyped ArrayList.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.ui.view.BaseView;

import java.util.ArrayList;

public interface ProductSearchView extends BaseView {
    void showSearchResults(ArrayList searchItems);
}
