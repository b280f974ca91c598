/*
 * Mutable pair of an enabled flag and a count, both set in the constructor and changeable later;
 * the fields are package-private, so same-package code can also access them directly.
 */
package com.obtavel.android.personal.personalmain.event;

public class ListState {

    boolean enabled;

    int count;

    public ListState(boolean enabled, int count){
        this.enabled = enabled;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
