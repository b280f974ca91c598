package com.obtavel.android.checkprice.model;

/**
 * Event: the visible product channel scrolls back to the top and refreshes. Posted when the product
 * tab is tapped again.
 */
public class CallBackTop {
    private final boolean refresh;

    public CallBackTop(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
