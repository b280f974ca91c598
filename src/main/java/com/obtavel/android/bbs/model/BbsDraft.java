package com.obtavel.android.bbs.model;

/**
 * A draft of a bbs post or reply kept in the local draft table: title, content, picture paths,
 * board, reply and user.
 */
public class BbsDraft {

    private String content;
    private String picList;
    private String title;
    private String boardId;
    private String replyId;
    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicPaths() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
