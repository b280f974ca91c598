/*
 * News search result: the inherited allNumber plus a list of NewsItem, null until set.
 * SearchNewsMode passes it to onSuccess.
 */
package com.obtavel.android.search.model;

import com.obtavel.android.renew.news.model.NewsItem;

import java.util.ArrayList;

public class SearchNews extends SearchResponse {
    private ArrayList<NewsItem> arrayList;

    public ArrayList<NewsItem> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<NewsItem> arrayList) {
        this.arrayList = arrayList;
    }
}
