/*
 * Product search result: the inherited allNumber, a list of ProductPlain and a subcateId, both
 * null until set.
 */
package com.obtavel.android.search.model;

import com.obtavel.android.checkprice.model.ProductPlain;

import java.util.ArrayList;

public class SearchProduct extends SearchResponse{
    /**
     * A String id stored apart from the list; SearchProductMode passes the whole object to
     * onSuccess.
     */
    private String subcateId;
    private ArrayList<ProductPlain> arrayList;

    public ArrayList<ProductPlain> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<ProductPlain> arrayList) {
        this.arrayList = arrayList;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }
}
