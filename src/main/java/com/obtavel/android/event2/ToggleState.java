/*
 * Wraps one boolean flag that is given at construction and then read or replaced through its
 * getter and setter.
 */
package com.obtavel.android.event2;

public class ToggleState {
    private boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }
}
