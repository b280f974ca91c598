/*
 * Plain holder for one knowledge column (id, name, description, icon URL), filled field by field
 * by KnowledgeParser.parseColumnInfo.
 */
package com.obtavel.android.knowledge.bean;

public class ColumnInfo {

    /**
     * Compared with String.equals against each id in a product line's columnId array; stays null
     * when the JSON omits it.
     */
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

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
