package com.obtavel.android.network.event;

/**
 * Posted on the EventBus when an account has been associated; being a status change, it reaches
 * the RefreshStatusEvent subscribers too.
 */
public class AccountAssociatedEvent extends RefreshStatusEvent {
}
