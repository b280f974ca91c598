/*
 * BaseView extension receiving a filter title, an integer count and an untyped ArrayList of items.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.ui.view.BaseView;

import java.util.ArrayList;

public interface FilterListView extends BaseView {
    void showFilterTitle(String title);
    void showFilterCount(int count);
    void showFilterItems(ArrayList items);
}
