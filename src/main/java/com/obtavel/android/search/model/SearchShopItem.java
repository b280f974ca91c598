/*
 * Holds one shop goods of the search results as five strings: id, name, picture, page address and
 * price. Each is read and written through a plain getter and setter with no checks, so any field
 * is null until it is set.
 */
package com.obtavel.android.search.model;

/**
 * A goods of the shopping mall block of the search results.
 */
public class SearchShopItem {
    private String goods_id;
    private String goods_name;
    private String goods_pic;
    private String goods_url;
    /**
     * Kept as text, so it is shown as given and must be parsed before any arithmetic or
     * comparison.
     */
    private String goods_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
}
