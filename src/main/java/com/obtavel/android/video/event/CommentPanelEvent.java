package com.obtavel.android.video.event;

/**
 * Asks the page to open its comment input. With only a content id it is a comment on the content
 * itself; with a target comment it is a reply to that comment (the web comment list sends these
 * through "zolxb://content/callReplyPanel").
 */
public class CommentPanelEvent {
    private String contentId;
    /** Id of the comment replied to; empty for a comment on the content. */
    private String toCommentId;
    /** Nickname of the user replied to. */
    private String toUserName;
    /** Hint shown in the input, e.g. "回复 xxx". */
    private String replyHint;
    private String toUserId;
    private String toUserSid;
    /** 1 = comment on the content, 2 = reply to a comment. */
    private int type = 1;
    /** Position (picture / comment level) the reply belongs to. */
    private int index = 1;

    public CommentPanelEvent() {
    }

    public CommentPanelEvent(String contentId) {
        this.contentId = contentId;
    }

    public CommentPanelEvent(String contentId, String toCommentId, String toUserName, String replyHint,
                             String toUserId, String toUserSid, int type, int index) {
        this.contentId = contentId;
        this.toCommentId = toCommentId;
        this.toUserName = toUserName;
        this.replyHint = replyHint;
        this.toUserId = toUserId;
        this.toUserSid = toUserSid;
        this.type = type;
        this.index = index;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getToCommentId() {
        return toCommentId;
    }

    public void setToCommentId(String toCommentId) {
        this.toCommentId = toCommentId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getReplyHint() {
        return replyHint;
    }

    public void setReplyHint(String replyHint) {
        this.replyHint = replyHint;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserSid() {
        return toUserSid;
    }

    public void setToUserSid(String toUserSid) {
        this.toUserSid = toUserSid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // Names the small video page reads the same values by.

    public String getReplyTo() {
        return toCommentId;
    }

    public String getReplyText() {
        return toUserName;
    }

    public int getReplyType() {
        return type;
    }

    public int getReplyPage() {
        return index;
    }

    public String getSourceId() {
        return toUserId;
    }

    public String getSourceName() {
        return toUserSid;
    }

    public String getHint() {
        return replyHint;
    }
}
