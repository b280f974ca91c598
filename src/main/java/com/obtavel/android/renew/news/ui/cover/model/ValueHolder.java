package com.obtavel.android.renew.news.ui.cover.model;

/**
 * Posted on the EventBus by the interest tag rows with the number of interests now selected.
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
