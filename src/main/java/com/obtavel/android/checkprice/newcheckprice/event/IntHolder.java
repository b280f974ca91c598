/*
 * Holds one mutable int, set at construction and changeable later through setValue.
 */
package com.obtavel.android.checkprice.newcheckprice.event;

public class IntHolder {
    private int value;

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
