package com.obtavel.android.checkprice.bean;

/**
 * Event: an action of the product picture browser, such as switching to the buy or detail tab.
 */
public class PicScrollActionEvent {
    private final String action;

    public PicScrollActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
