package com.obtavel.android.video.event;

/**
 * Asks the small video page to open its comment input for the content. It carries the content
 * only: no reply target, reply text, type, page, source or input hint, which the page reads as a
 * comment on the content itself.
 */
public class CommentPanelEvent {
    private final String contentId;

    public CommentPanelEvent(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getReplyTo() {
        return null;
    }

    public String getReplyText() {
        return null;
    }

    public String getReplyType() {
        return null;
    }

    public String getReplyPage() {
        return null;
    }

    public String getSourceId() {
        return null;
    }

    public String getSourceName() {
        return null;
    }

    public String getHint() {
        return null;
    }
}
