/*
 * Holds two lists read together: JDHotSale entries and ShoppingGuide entries. Each list has a
 * plain getter and setter and stays null until it is set.
 */
package com.obtavel.android.hotSale.bean;

import java.util.List;

public class BannerBean {

    private List<JDHotSale> jdHotSale;
    private List<ShoppingGuide> shoppingGuide;

    public List<JDHotSale> getJdHotSale() {
        return jdHotSale;
    }

    public void setJdHotSale(List<JDHotSale> jdHotSale) {
        this.jdHotSale = jdHotSale;
    }

    public List<ShoppingGuide> getShoppingGuide() {
        return shoppingGuide;
    }

    public void setShoppingGuide(List<ShoppingGuide> shoppingGuide) {
        this.shoppingGuide = shoppingGuide;
    }
}
