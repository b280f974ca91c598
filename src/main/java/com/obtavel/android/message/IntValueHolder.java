/*
 * A mutable holder for one int that callers read and overwrite in place.
 */
package com.obtavel.android.message;

public class IntValueHolder {

    private int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
