/*
 * Carries a name and an ArrayList of selected FilterProduct entries, both set in the constructor.
 * The list is kept by reference rather than copied, so changes made through getSelectProductList
 * also alter the caller's list.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;

public class ProductFilterManuUpdata {

    private ArrayList<FilterProduct> selectProductList;
    private String name;

    public ProductFilterManuUpdata(String name, ArrayList<FilterProduct> selectProductList) {
        this.name = name;
        this.selectProductList = selectProductList;
    }

    public String getName() {
        return name;
    }

    public ArrayList<FilterProduct> getSelectProductList() {
        return selectProductList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectProductList(ArrayList<FilterProduct> selectProductList) {
        this.selectProductList = selectProductList;
    }
}
