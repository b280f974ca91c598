package com.obtavel.android.chat.event;

/**
 * Posted when the user asks to change the personal page's background.
 */
public class ChangeBackgroundEvent {
}
