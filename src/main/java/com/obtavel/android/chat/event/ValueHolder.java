package com.obtavel.android.chat.event;

/**
 * An event carrying one count, such as the number of interest tags picked.
 */
public class ValueHolder {
    private final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
