/*
 * Q&A search result: the inherited allNumber plus a list of SearchAskItem, which is null until
 * set.
 */
package com.obtavel.android.search.model;

import java.util.ArrayList;

public class SearchAsk extends SearchResponse{
    private ArrayList<SearchAskItem> arrayList;

    public ArrayList<SearchAskItem> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<SearchAskItem> arrayList) {
        this.arrayList = arrayList;
    }
}
