/*
 * Holds one product of a series: its name, a brief, an int layout type and its list of ExtraPrice
 * entries. layoutType starts at 0 and the list starts null until they are set.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;

/**
 * A product of a series with its extra prices.
 */
public class ExtraPro {
    private String name;
    private String brief;
    private int layoutType;
    private ArrayList<ExtraPrice> extraPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public ArrayList<ExtraPrice> getExtraPrice() {
        return extraPrice;
    }

    /**
     * Keeps the caller's list reference itself, so changes to that list after this call are seen
     * through getExtraPrice.
     */
    public void setExtraPrice(ArrayList<ExtraPrice> extraPrice) {
        this.extraPrice = extraPrice;
    }
}
