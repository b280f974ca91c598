package com.obtavel.android.checkprice.model;

/**
 * Event: the product list's title bar shows (true) or hides (false).
 */
public class TitleView {
    private final boolean show;

    public TitleView(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
