package com.obtavel.android.chat;

import com.obtavel.android.message.state.MessageStatus;

/**
 * The last unread-message status that MsgMonitor heard, for screens that open after it was
 * posted; logout clears it.
 */
public class MsgHolder {

    private static MessageStatus current;

    public static MessageStatus getCurrent() {
        return current;
    }

    public static void setCurrent(MessageStatus status) {
        current = status;
    }
}
