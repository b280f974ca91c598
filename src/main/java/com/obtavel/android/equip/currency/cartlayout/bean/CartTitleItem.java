package com.obtavel.android.equip.currency.cartlayout.bean;

/**
 * A row of the grouped equipment cart: itemType 1 is a category title ({@code CartTitleBean}),
 * itemType 2 a product under it ({@code CartItemBean}); both carry the category (sub) they belong to.
 */
public abstract class CartTitleItem {

    private int itemType;
    private String subId;
    private String subName;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
