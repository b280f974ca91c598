/*
 * One row in a brand list that holds either a single PriceMainChildMenuItem or a list of hot
 * brands, told apart by type, plus name and alphabet strings.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

public class ProductCompareBrandItem {
    /**
     * Values for type, as the note on that field gives them: 1 for hot, 0 for brand. A new item's
     * type is 0, so it counts as BRAND until setType is called.
     */
    public static int HOT = 1;
    public static int BRAND = 0;
    private String name;
    private String alphabet;
    private List<PriceMainChildMenuItem> hotBrand;
    private PriceMainChildMenuItem priceMainChildMenuItem;
    private int type; //0 品牌 1 热门

    public String getAlphabet() {
        return alphabet;
    }

    public List<PriceMainChildMenuItem> getHotBrand() {
        return hotBrand;
    }

    public String getName() {
        return name;
    }

    public PriceMainChildMenuItem getPriceMainChildMenuItem() {
        return priceMainChildMenuItem;
    }

    public int getType() {
        return type;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public void setHotBrand(List<PriceMainChildMenuItem> hotBrand) {
        this.hotBrand = hotBrand;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceMainChildMenuItem(PriceMainChildMenuItem priceMainChildMenuItem) {
        this.priceMainChildMenuItem = priceMainChildMenuItem;
    }

    public void setType(int type) {
        this.type = type;
    }
}
