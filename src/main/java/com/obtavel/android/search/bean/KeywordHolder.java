/*
 * Holds one keyword string, which may be null, that can be read and replaced after construction.
 */
package com.obtavel.android.search.bean;

public class KeywordHolder {
    private String keyword;

    public KeywordHolder(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
