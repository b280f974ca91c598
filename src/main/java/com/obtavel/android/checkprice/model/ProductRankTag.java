/*
 * Plain holder of a url and a tag name/value pair as Strings. The fields TagName and TagValue are
 * capitalised, while their getters and setters use ordinary camel case.
 */
package com.obtavel.android.checkprice.model;

public class ProductRankTag {
    private String url;
    private String TagName;
    private String TagValue;
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        this.TagName = tagName;
    }

    public String getTagValue() {
        return TagValue;
    }

    public void setTagValue(String tagValue) {
        this.TagValue = tagValue;
    }

}
