/*
 * One product line as KnowledgeParser builds it: its id, its name and the ColumnInfo objects
 * resolved from its columnId array.
 */
package com.obtavel.android.knowledge.bean;

import java.util.List;

public class ProductLine {

    private String proLineId;

    private String proLineName;

    /**
     * Null when the JSON had no non-empty columnId array; it may share ColumnInfo instances with
     * other lines.
     */
    private List<ColumnInfo> columns;

    public List<ColumnInfo> getColumns() {
        return this.columns;
    }

    public String getProLineId() {
        return this.proLineId;
    }

    public String getProLineName() {
        return this.proLineName;
    }

    public void setColumns(List<ColumnInfo> list) {
        this.columns = list;
    }

    public void setProLineId(String proLineId) {
        this.proLineId = proLineId;
    }

    public void setProLineName(String proLineName) {
        this.proLineName = proLineName;
    }
}
