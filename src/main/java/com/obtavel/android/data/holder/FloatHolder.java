/*
 * Mutable float wrapper whose value is 0 until setValue is first called.
 */
package com.obtavel.android.data.holder;

public class FloatHolder {
    private float value;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
