/*
 * Holds one page's content: either a title with a type, or a news list with its columns and label.
 */
package com.obtavel.android.knowledge.bean;

import com.obtavel.android.renew.news.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class ColumnPage {


    private String title;

    private int type;

    private String label;

    private List<NewsItem> newsList;

    private List<ColumnInfo> columns;

    public ColumnPage(String title, int type) {
        this.title = title;
        this.type = type;
    }

    /**
     * A null field comes back as a fresh empty list or an empty string, so callers need no null
     * check, but adding to that returned list does not change this object.
     */
    public List<ColumnInfo> getColumns() {
        return this.columns == null ? new ArrayList() : this.columns;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public List<NewsItem> getNewsList() {
        return this.newsList == null ? new ArrayList() : this.newsList;
    }

    public int getType() {
        return this.type;
    }

    public String getLabel() {
        return this.label == null ? "" : this.label;
    }

    /**
     * Leaves title null and type 0, so getTitle returns "" and getType returns 0.
     */
    public ColumnPage(List<NewsItem> newsList, List<ColumnInfo> columns, String label) {
        this.newsList = newsList;
        this.columns = columns;
        this.label = label;
    }
}
