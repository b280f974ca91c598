package com.obtavel.android.knowledge.bean;

/**
 * Column filled from the "columnId", "name", "des" and "icon" keys. A field stays null when its
 * key is absent.
 */
public class ColumnInfo {

    private String columnId;

    private String name;

    private String description;

    private String iconUrl;

    public String getColumnId() {
        return this.columnId;
    }

    public String getDescription() {
        return this.description;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setColumnId(String str) {
        this.columnId = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public void setName(String str) {
        this.name = str;
    }
}
