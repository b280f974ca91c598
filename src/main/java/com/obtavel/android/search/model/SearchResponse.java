/*
 * Base class of the search result types, holding allNumber as a String that each subclass
 * inherits.
 */
package com.obtavel.android.search.model;

public class SearchResponse {
    private String allNumber;

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }
}
