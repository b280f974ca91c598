/*
 * Mutable pair of a boolean flag and an int count. The no-argument constructor leaves them at
 * false and 0, and the two-argument constructor sets both at once.
 */
package com.obtavel.android.data.holder;

public class LoadState {
    private boolean flag;
    private int count;
    public LoadState() {

    }

    public int getCount() {
        return count;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public LoadState(boolean flag, int count) {
        this.flag = flag;
        this.count = count;
    }
}
