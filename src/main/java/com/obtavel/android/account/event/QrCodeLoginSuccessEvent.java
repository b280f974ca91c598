package com.obtavel.android.account.event;

/**
 * Posted on the EventBus once a scanned QR code login is confirmed.
 */
public class QrCodeLoginSuccessEvent {
}
