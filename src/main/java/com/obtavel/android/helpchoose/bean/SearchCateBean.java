package com.obtavel.android.helpchoose.bean;

/**
 * One sub-category found by the help-choose category search: its id and name, which the
 * category page hands back to its caller as subjectId and subjectName.
 */
public class SearchCateBean {

    private String subId;
    private String name;

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
