/*
 * Contract for an item with a settable int flag and a long count, plus its source type, content id
 * and label type.
 */
package com.obtavel.android.lookAround.bean;

public interface ZanItem {
    void setIsZan(int is);

    void setZanNumber(long zan);

    int getIsZan();

    long getZanNumber();

    int sourceType();

    String getContentId();

    int labelType();
}
