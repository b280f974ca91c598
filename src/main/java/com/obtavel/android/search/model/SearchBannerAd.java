/*
 * Holds a list of SearchBannerAdItem beside the inherited allNumber. The list stays null until
 * setArrayList supplies one.
 */
package com.obtavel.android.search.model;

import java.util.ArrayList;

/**
 * description:全部搜索结果中banner广告数据
 */
public class SearchBannerAd extends SearchResponse{
    private ArrayList<SearchBannerAdItem> arrayList;

    public ArrayList<SearchBannerAdItem> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<SearchBannerAdItem> arrayList) {
        this.arrayList = arrayList;
    }
}
