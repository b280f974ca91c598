package com.obtavel.android.checkprice.model;

/**
 * A tag of a compare question; check marks the tags picked.
 */
public class AskTags {
    private String tagId;
    private String tagName;
    private boolean check;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
