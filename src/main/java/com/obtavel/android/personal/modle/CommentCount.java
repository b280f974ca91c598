/*
 * Two string counts with plain accessors; both stay null until set, and nothing here converts them
 * to numbers.
 */
package com.obtavel.android.personal.modle;

public class CommentCount {

    private String toPost;
    /**
     * 回帖
     */
    private String toReply;

    public String getToPost() {
        return toPost;
    }

    public String getToReply() {
        return toReply;
    }

    public void setToPost(String toPost) {
        this.toPost = toPost;
    }

    public void setToReply(String toReply) {
        this.toReply = toReply;
    }

}
