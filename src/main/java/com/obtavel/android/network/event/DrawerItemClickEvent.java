package com.obtavel.android.network.event;

/**
 * Posted on the EventBus after a personal drawer item has opened its screen.
 */
public class DrawerItemClickEvent {
}
