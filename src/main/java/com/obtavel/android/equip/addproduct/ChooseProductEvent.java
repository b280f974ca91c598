package com.obtavel.android.equip.addproduct;

import com.obtavel.android.business.product.equip.EquipProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted when products are chosen on the add-product page (ProductListFragment): the order editor
 * adds them to its list, under their category (theme types 1 and 2), as the new selection (3),
 * or to its flat list (otherwise); the add-product page closes.
 */
public class ChooseProductEvent {

    private final List<EquipProductInfo> productList;
    private final int themeType;
    private final String subId;
    private final String tag;
    private final String replaceRemark;

    public ChooseProductEvent(List<EquipProductInfo> productList, int themeType, String subId, String tag,
                              String replaceRemark) {
        this.productList = productList == null ? new ArrayList<>() : productList;
        this.themeType = themeType;
        this.subId = subId;
        this.tag = tag;
        this.replaceRemark = replaceRemark;
    }

    public List<EquipProductInfo> getProductList() {
        return productList;
    }

    public int getThemeType() {
        return themeType;
    }

    public String getSubId() {
        return subId;
    }

    public String getTag() {
        return tag;
    }

    public String getReplaceRemark() {
        return replaceRemark;
    }
}
