/*
 * Search result holding a list of SearchCorrelativeItem keyword entries beside the inherited
 * allNumber. The list is null until set.
 */
package com.obtavel.android.search.model;

import java.util.ArrayList;

public class SearchCorrelative extends SearchResponse{
    private ArrayList<SearchCorrelativeItem> arrayList;

    public ArrayList<SearchCorrelativeItem> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<SearchCorrelativeItem> arrayList) {
        this.arrayList = arrayList;
    }
}
