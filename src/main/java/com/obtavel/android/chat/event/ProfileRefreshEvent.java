package com.obtavel.android.chat.event;

/**
 * Posted to have the personal drawer show the avatar and the name again.
 */
public class ProfileRefreshEvent {
}
