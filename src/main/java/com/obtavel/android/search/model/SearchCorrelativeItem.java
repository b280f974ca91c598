/*
 * Wraps a single string, kword, with a getter and setter; it is null when unset.
 */
package com.obtavel.android.search.model;

public class SearchCorrelativeItem {

    /**
     * 关键字
     */
    private String kword;

    public String getKword() {
        return kword;
    }

    public void setKword(String kword) {
        this.kword = kword;
    }
}
