package com.obtavel.android.event;

/**
 * Posted when the answer page asks to reply to a comment: the comment the reply goes under and
 * the name shown in the reply box.
 */
public class AskReplyEvent {

    private final String parentId;
    private final String userName;

    public AskReplyEvent(String parentId, String userName) {
        this.parentId = parentId;
        this.userName = userName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getUserName() {
        return userName;
    }
}
