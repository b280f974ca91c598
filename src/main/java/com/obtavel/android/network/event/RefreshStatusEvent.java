package com.obtavel.android.network.event;

/**
 * Posted on the EventBus when the association status of the creator accounts changed, so the
 * list showing it loads again.
 */
public class RefreshStatusEvent {
}
