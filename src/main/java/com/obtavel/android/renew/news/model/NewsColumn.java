/*
 * Groups a named column, with its id, and the list of news items shown under it.
 */
package com.obtavel.android.renew.news.model;

import java.util.List;

public class NewsColumn {
    /**
     * 专栏名称
     */
    private String columnName;
    /**
     * 专栏id
     */
    private String columnId;

    private List<NewsItem> items;

    public String getColumnName() {
        return columnName;
    }

    /**
     * Returns the list passed to setItems, not a copy; it is null until setItems is called.
     */
    public List<NewsItem> getItemList() {
        return items;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setItems(List<NewsItem> items) {
        this.items = items;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }
}
