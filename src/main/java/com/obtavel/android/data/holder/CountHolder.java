/*
 * Mutable int wrapper whose value is set by the constructor and changed through setValue.
 */
package com.obtavel.android.data.holder;

public class CountHolder {
    private int value;

    public CountHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
