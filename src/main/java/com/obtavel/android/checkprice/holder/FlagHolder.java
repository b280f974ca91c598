/*
 * Wraps one public boolean flag, set at construction and freely writable afterwards.
 */
package com.obtavel.android.checkprice.holder;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
