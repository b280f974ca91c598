/*
 * Mutable string wrapper around a label that the constructor stores as given, null included.
 */
package com.obtavel.android.data.holder;

public class TextHolder {
    private String label;
    public TextHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
