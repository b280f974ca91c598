package com.obtavel.android.business.product.equip.bean;

/**
 * One equipment theme of the theme list answer; the use list takes the id of the only theme as its
 * default.
 */
public class ThemeBean {

    private int themeId;

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }
}
