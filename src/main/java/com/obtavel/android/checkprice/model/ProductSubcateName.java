/*
 * Holds a single subcategory name, set in the constructor and changeable through the setter.
 */
package com.obtavel.android.checkprice.model;

/**
 * 子栏目名称
 */

public class ProductSubcateName {
    private String subcateName;

    public ProductSubcateName(String subcateName) {
        this.subcateName = subcateName;
    }

    public String getSubcateName() {
        return subcateName;
    }

    public void setSubcateName(String subcateName) {
        this.subcateName = subcateName;
    }
}
