/*
 * Filter event callbacks: loading hands over a ColumnInfo list, visibility passes a boolean, and
 * apply, remove, check and uncheck each carry one ProductFilterItem; reset and dismiss take no
 * arguments.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.knowledge.bean.ColumnInfo;

import java.util.List;

public interface ProductFilterListener {
    void onFilterListLoaded(List<ColumnInfo> columnInfos);
    void onFilterVisibilityChanged(boolean isVisible);
    void onFilterApplied(ProductFilterItem filterItem);
    void onFilterRemoved(ProductFilterItem filterItem);
    void onFilterReset();
    void onFilterChecked(ProductFilterItem filterItem);
    void onFilterUnchecked(ProductFilterItem filterItem);
    void onFilterDismiss();
}
