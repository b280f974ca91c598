package com.obtavel.android.network.event;

/**
 * Posted on the EventBus when the agreement web page reports that the user agreed.
 */
public class AgreementEvent {
}
