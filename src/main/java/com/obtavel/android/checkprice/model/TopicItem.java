/*
 * Plain bean for one forum topic entry, holding its content, board, picture and identifiers, with
 * no logic beyond getters and setters.
 */
package com.obtavel.android.checkprice.model;

public class TopicItem {
    private String content;
    private String boardId;
    /**
     * A String rather than a number, so callers must parse it before counting with it.
     */
    private String allNum;
    private String picture;
    private String topicId;
    private String bbs;
    private String bookId;
    /**
     * The only int field, defaulting to 0 when never set; typeName is kept apart as text.
     */
    private int topicTypeId;
    private String typeName;

    public String getAllNum() {
        return allNum;
    }

    public String getBbs() {
        return bbs;
    }

    public String getBoardId() {
        return boardId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getTopicTypeId() {
        return topicTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicTypeId(int topicTypeId) {
        this.topicTypeId = topicTypeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
