package com.obtavel.android.bbs.model;

/**
 * A reply shown under a post in the bbs list: who replied, to whom, and what.
 */
public class BBSReplyItem {

    private String replyContent;
    private String post;
    private String reply;

    public String getContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyToName() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getUserName() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
