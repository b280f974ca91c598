/*
 * Mutable holder for one boolean, which is set when the holder is built and can be changed later
 * through the setter.
 */
package com.obtavel.android.event.sticky;

/**
 * 布尔标志
 */
public class FlagHolder {

    private boolean checked;

    public FlagHolder(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
