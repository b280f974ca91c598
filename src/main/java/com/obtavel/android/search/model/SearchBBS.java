/*
 * BBS search result: the inherited allNumber plus a list of SearchBBSItem posts, null until
 * setArrayList is called.
 */
package com.obtavel.android.search.model;

import java.util.ArrayList;

public class SearchBBS extends SearchResponse {

    private ArrayList<SearchBBSItem> arrayList;

    public ArrayList<SearchBBSItem> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<SearchBBSItem> arrayList) {
        this.arrayList = arrayList;
    }
}
