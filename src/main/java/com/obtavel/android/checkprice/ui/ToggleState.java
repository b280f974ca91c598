/*
 * Holds a single mutable enabled flag, set in the constructor and read or changed through its
 * getter and setter.
 */
package com.obtavel.android.checkprice.ui;

public class ToggleState {
    private boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
