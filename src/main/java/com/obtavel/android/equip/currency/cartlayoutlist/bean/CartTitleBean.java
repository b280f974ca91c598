package com.obtavel.android.equip.currency.cartlayoutlist.bean;

import com.obtavel.android.equip.currency.cartlayout.bean.CartTitleItem;

/** The category title row (itemType 1) of the grouped cart, with the theme type it was added under. */
public class CartTitleBean extends CartTitleItem {

    private int themeType;

    public int getThemeType() {
        return themeType;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }
}
