/*
 * Holds a price string together with a list of ShopItem entries through plain getters and setters;
 * getShopItems returns the stored list itself, so changes made through it show up in this bean.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.model.ShopItem;

import java.util.ArrayList;

public class ParamBean {
    private String price;
    private ArrayList<ShopItem> shopItems;

    public String getPrice() {
        return price;
    }

    public ArrayList<ShopItem> getShopItems() {
        return shopItems;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShopItems(ArrayList<ShopItem> shopItems) {
        this.shopItems = shopItems;
    }
}
