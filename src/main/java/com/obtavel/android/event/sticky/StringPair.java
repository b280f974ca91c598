/*
 * Mutable pair of two strings that can be read and replaced one at a time. Either value may be
 * null, because nothing checks them.
 */
package com.obtavel.android.event.sticky;

/**
 * 通用字符串对
 */
public class StringPair {

    private String first;
    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
