/*
 * Plain holder for one top-tab spec item: a color value, a spec id, an item id and an item name.
 * It is accessed only through getters and setters and has no logic or Parcelable support.
 */
package com.obtavel.android.ui.pictour.bean;

public class TopTabBean {
    private String colorValue;
    private int specId;
    private int specItemId;
    private String specItemName;

    public String getColorValue() {
        return colorValue;
    }

    public int getSpecId() {
        return specId;
    }

    public int getSpecItemId() {
        return specItemId;
    }

    public String getSpecItemName() {
        return specItemName;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public void setSpecItemId(int specItemId) {
        this.specItemId = specItemId;
    }

    public void setSpecItemName(String specItemName) {
        this.specItemName = specItemName;
    }
}
