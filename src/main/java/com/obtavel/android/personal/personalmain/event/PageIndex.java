/*
 * Wraps a single mutable int index, set at construction and replaceable through its setter; no
 * range is enforced.
 */
package com.obtavel.android.personal.personalmain.event;

public class PageIndex {

    private int index;

    public PageIndex(int index){
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
