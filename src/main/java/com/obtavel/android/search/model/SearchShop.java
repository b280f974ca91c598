/*
 * Search response model that carries a list of shop items, stored by reference and null until set.
 */
package com.obtavel.android.search.model;

import java.util.ArrayList;

/**
 * 搜索商家实体类
 * <p/>
 * {@link SearchShopItem}
 *
 */
public class SearchShop extends SearchResponse {
    private ArrayList<SearchShopItem> arrayList;

    public ArrayList<SearchShopItem> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<SearchShopItem> arrayList) {
        this.arrayList = arrayList;
    }
}
