package com.obtavel.android.login.stub;

/**
 * Posted on the EventBus after the user's avatar changed, so the pages showing it reload it.
 */
public class AvatarChangedEvent {
}
