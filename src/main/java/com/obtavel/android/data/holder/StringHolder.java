/*
 * Mutable string wrapper whose text may be null, since the constructor stores its argument
 * unchecked.
 */
package com.obtavel.android.data.holder;

public class StringHolder {
    private String text;
    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
