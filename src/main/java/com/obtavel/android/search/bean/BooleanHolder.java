/*
 * Holds one boolean that can be read and replaced after construction through a shared reference.
 */
package com.obtavel.android.search.bean;

public class BooleanHolder {
    private boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
