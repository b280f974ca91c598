/*
 * Holds one tag as three strings, a title, a value and a type, and CardInfo and MallList both keep
 * lists of these.
 */
package com.obtavel.android.editor.bean;

public class GoodsTag {
    private String tagTitle;
    private String tagValue;
    private String type;

    public String getTagTitle() {
        return this.tagTitle;
    }

    public String getTagValue() {
        return this.tagValue;
    }

    public String getType() {
        return this.type;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public void setType(String type) {
        this.type = type;
    }
}
