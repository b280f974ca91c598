package com.obtavel.android.personal.personalmain.event;

/**
 * The praise state of a content changed: whether it is praised, its praise count and a message to
 * show, if any.
 */
public class PraiseStatusEvent {
    private final int contentId;
    private final int praiseStatus;
    private final int praiseCount;
    private final String message;

    public PraiseStatusEvent(int contentId, int praiseStatus, int praiseCount, String message) {
        this.contentId = contentId;
        this.praiseStatus = praiseStatus;
        this.praiseCount = praiseCount;
        this.message = message;
    }

    public int getContentId() {
        return contentId;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getMessage() {
        return message;
    }
}
