/*
 * Pairs a list of calendar entries with a list of new products; both lists are null until set, and
 * nothing here links an entry to a product.
 */
package com.obtavel.android.checkprice.bean;

import java.util.List;

public class CSGNewProduct {

    private List<CSGCalendar> csgCalendar;
    private List<CSGProduct> csgProduct;

    public List<CSGCalendar> getCsgCalendar() {
        return csgCalendar;
    }

    public void setCsgCalendar(List<CSGCalendar> csgCalendar) {
        this.csgCalendar = csgCalendar;
    }

    public List<CSGProduct> getCsgProduct() {
        return csgProduct;
    }

    public void setCsgProduct(List<CSGProduct> csgProduct) {
        this.csgProduct = csgProduct;
    }
}
