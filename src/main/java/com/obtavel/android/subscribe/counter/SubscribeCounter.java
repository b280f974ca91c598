/*
 * Holds a mutable int value per instance, next to two static fields shared by every instance: a
 * default of 1 and a running total.
 */
package com.obtavel.android.subscribe.counter;

public class SubscribeCounter {
    public static int defaultValue = 1;//默认值
    public static int total;//总的数量
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public SubscribeCounter(int value) {
        this.value = value;
    }

    public SubscribeCounter() {
    }
}
