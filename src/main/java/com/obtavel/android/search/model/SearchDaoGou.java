/*
 * Holds a list of NewsItem entries behind a getter that never returns null.
 */
package com.obtavel.android.search.model;

import com.obtavel.android.renew.news.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 导购资讯
 */
public class SearchDaoGou {

    private List<NewsItem> list;

    public List<NewsItem> getList() {
        // A null list yields a fresh empty ArrayList on each call, so callers can iterate without
        // a null check. Items added to that empty list are not kept.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<NewsItem> list) {
        this.list = list;
    }
}
