/*
 * BaseView extension that receives either a whole filter list as an untyped ArrayList or one
 * ProductFilterItem at a time.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.ui.view.BaseView;

import java.util.ArrayList;

public interface ProductFilterView extends BaseView {
    void showFilterList(ArrayList productFilterItemArrayList);
    void showFilterItem(ProductFilterItem productFilterItem);
}
