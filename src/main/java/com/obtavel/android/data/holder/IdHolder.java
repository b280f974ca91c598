/*
 * Int holder whose value is fixed by the constructor, as there is no setter.
 */
package com.obtavel.android.data.holder;

public class IdHolder {
    private int value;
    public IdHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
