/*
 * Single callback that receives the selected SubcateItem object.
 */
package com.obtavel.android.listener;

import com.obtavel.android.hotSale.bean.SubcateItem;

public interface SubcateSelectListener {
    public void onSubcateSelected(SubcateItem item);
}
