/*
 * Holds one tag as three strings, tagValue, tagTitle and type, with plain accessors; ReWenBean
 * keeps a list of these in goodsTag.
 */
package com.obtavel.android.publictry.ui.hotsort.bean;

/**
 * 型号参数
 */
public class GoodsTag {

    private String tagValue;
    private String tagTitle;
    /**
     * type is a string, so matching on it is a text comparison.
     */
    private String type;

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
