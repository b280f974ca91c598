/*
 * Wraps one boolean in a public field that callers read and change directly.
 */
package com.obtavel.android.data.holder;

public class BooleanFlag {
    public boolean enabled;
    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
