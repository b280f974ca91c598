/*
 * Pairs a keyword string with an attribute string.
 */
package com.obtavel.android.search.model;

public class SearchItem {

    private String attribute;
    private String keywords;

    public String getAttribute() {
        return attribute;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public SearchItem() {

    }

    /**
     * Takes keywords first and attribute second, the reverse of the field order. The no-arg
     * constructor leaves both fields null.
     */
    public SearchItem(String keywords, String attribute) {
        this.keywords = keywords;
        this.attribute = attribute;
    }
}
