/*
 * Holds one comment's summary data with plain getters and setters; unset Strings read null and an
 * unset praiseNum reads 0.
 */
package com.obtavel.android.publictry.ui.photography.bean;

public class CommentContentInfo {
    private String commentTitle;
    private String commentUserName;
    private String label;
    /**
     * praiseNum is an int while replyNum is a String, so callers that need a reply count as a
     * number must convert it themselves and handle a non-numeric value.
     */
    private int praiseNum;
    private String replyNum;

    public String getCommentTitle() {
        return commentTitle;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }
}
