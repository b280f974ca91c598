/*
 * Wraps the list of selected FilterProduct entries so it can be passed around as one object.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;

/**
 * 已经选中的产品
 */

public class SelectFilterProduct {
    private ArrayList<FilterProduct> selectManu;

    public SelectFilterProduct(ArrayList<FilterProduct> selectManu) {
        // The list is kept by reference, so changes the caller makes to it show through
        // getSelectManu.
        this.selectManu = selectManu;
    }

    public ArrayList<FilterProduct> getSelectManu() {
        return selectManu;
    }

    public void setSelectManu(ArrayList<FilterProduct> selectManu) {
        this.selectManu = selectManu;
    }

}
