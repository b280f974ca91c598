/*
 * Holds a single string that is set at construction and stays publicly writable afterwards.
 */
package com.obtavel.android.event2;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
