/*
 * Pairs a comment id with a mobile name. It is either built empty and filled by setters, or filled
 * at once by the two-argument constructor.
 */
package com.obtavel.android.lookAround.bean;

public class CommentExtra {
    private String commentId;
    private String mobileName;

    /**
     * Leaves both fields null.
     */
    public CommentExtra() {
    }

    public String getCommentId() {
        return commentId;
    }

    public String getMobileName() {
        return mobileName;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public CommentExtra(String commentId, String mobileName) {
        this.commentId = commentId;
        this.mobileName = mobileName;
    }
}
