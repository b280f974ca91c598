package com.obtavel.android.video.model;

import android.os.Build;

/**
 * A comment or reply the user just posted from a floating comment panel. The page observing it
 * adds it to the web comment list without reloading.
 */
public class CommentInfo {

    /** Text of the comment. */
    private String content;
    /** Id of the new comment, or of the comment replied to when the server sent none. */
    public String commentId;
    /** Whether the post succeeded (some callers pass whether it was a root comment). */
    private boolean success;
    /** 1 = comment on the content, 2 = reply to a comment. */
    private int replyType;
    /** Reply level / position of the picture or comment replied on. */
    private int replyIndex;
    /** Nickname of the user replied to. */
    private String replyNick;
    private String toUserId;
    private String toUserSid;
    /** Status flag sent to the page with the comment ("0" or "1"). */
    public String status = "0";
    /** Phone model shown with the comment. */
    private String mobileName = Build.MODEL;

    public CommentInfo(String content, String commentId, boolean success, int replyType, int replyIndex,
                       String replyNick, String toUserId, String toUserSid) {
        this.content = content;
        this.commentId = commentId;
        this.success = success;
        this.replyType = replyType;
        this.replyIndex = replyIndex;
        this.replyNick = replyNick;
        this.toUserId = toUserId;
        this.toUserSid = toUserSid;
    }

    public CommentInfo(String content, String commentId, boolean success, int replyType, int replyIndex,
                       String replyNick, String toUserId, String toUserSid, String status) {
        this(content, commentId, success, replyType, replyIndex, replyNick, toUserId, toUserSid);
        this.status = status;
    }

    /**
     * @param commentId  id of the new comment (the second argument is then the comment replied to)
     * @param mobileName phone model shown with the comment; null keeps this device's model
     */
    public CommentInfo(String content, String replyId, boolean success, int replyType, int replyIndex,
                       String replyNick, String toUserId, String toUserSid, String status,
                       String commentId, String mobileName) {
        this(content, replyId, success, replyType, replyIndex, replyNick, toUserId, toUserSid, status);
        if (commentId != null) {
            this.commentId = commentId;
        }
        if (mobileName != null) {
            this.mobileName = mobileName;
        }
    }

    public String getContent() {
        return content;
    }

    public String getCommentId() {
        return commentId;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getReplyType() {
        return replyType;
    }

    public int getReplyIndex() {
        return replyIndex;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserSid() {
        return toUserSid;
    }

    public String getStatus() {
        return status;
    }

    public String getMobileName() {
        return mobileName;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }
}
