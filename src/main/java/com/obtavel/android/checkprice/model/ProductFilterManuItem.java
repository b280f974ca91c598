/*
 * Pairs a name with an ArrayList of chosen FilterProduct entries, and setters can replace both.
 * The list is stored by reference, so later changes by whoever built it are visible through
 * getSelectItem.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;

public class ProductFilterManuItem {

    private ArrayList<FilterProduct> selectItem;
    private String name;

    public ProductFilterManuItem(String name, ArrayList<FilterProduct> selectItem) {
        this.name = name;
        this.selectItem = selectItem;
    }

    public String getName() {
        return name;
    }

    public ArrayList<FilterProduct> getSelectItem() {
        return selectItem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectItem(ArrayList<FilterProduct> selectItem) {
        this.selectItem = selectItem;
    }
}
