package com.obtavel.android.network.event;

/**
 * Posted on the EventBus when the login page is asked to open the QR code login.
 */
public class OpenQrCodeLoginEvent {
}
