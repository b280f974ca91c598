package com.obtavel.android.search.model;

/**
 * One match of a search keyword in a text: the keyword and the offset where it starts, for
 * highlighting.
 */
public class SearchKey {
    private String key;
    private int position;

    public SearchKey(String key, int position) {
        this.key = key;
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return position;
    }
}
