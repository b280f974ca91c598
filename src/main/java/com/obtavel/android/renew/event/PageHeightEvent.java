package com.obtavel.android.renew.event;

/**
 * Posted on the EventBus by the page-height monitoring layouts whenever their size changes.
 */
public class PageHeightEvent {

    /** The layout's new height in pixels. */
    public final int height;

    public PageHeightEvent(int height) {
        this.height = height;
    }
}
