/*
 * Mutable box around one int, so code can share and update the value by reference.
 */
package com.obtavel.android.video.presenter;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
