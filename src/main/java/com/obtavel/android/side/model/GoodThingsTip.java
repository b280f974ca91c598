/*
 * Carries a single show-or-hide flag, set at construction but public and writable.
 */
package com.obtavel.android.side.model;

public class GoodThingsTip {
    public boolean isShow;

    public GoodThingsTip(boolean isShow) {
        this.isShow = isShow;
    }
}
