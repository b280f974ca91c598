package com.obtavel.android.subscribe.model;

/**
 * A topic the user follows, as the subscribe page header shows it. type 1 and 2 are the header's
 * own "all my topics" and "all topics" entries; tagType "0" marks a plain topic.
 */
public class MyFollowBean {
    private String tagId;
    private String tagType;
    private String title;
    private String icon;
    private int type;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
