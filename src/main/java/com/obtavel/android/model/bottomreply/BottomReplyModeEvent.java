/*
 * Carries no data, so only its type tells it apart from other objects.
 */
package com.obtavel.android.model.bottomreply;

public class BottomReplyModeEvent {

    public BottomReplyModeEvent() {
    }
}
