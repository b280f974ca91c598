/*
 * Items exposing an int collect value, a long count and its formatted text.
 */
package com.obtavel.android.lookAround.bean;

public interface CollectItem {
    int getCollect();

    long getCollectNumber();

    String collectNumberFormat();
}
