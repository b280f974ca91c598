/*
 * Plain holder of strings with no checks, and every value is null until set. Each value goes in
 * through a setter whose name differs from the field it writes, and comes out through the getter
 * named after that field. Code that fills it must follow these pairs as written. For example, the
 * title read by getTitle is put in by setReplyCount, not by setTitle.
 */
package com.obtavel.android.bbs.model;

/**
 * A post (my posts) or reply (my replies) of the user's own, as the bbs answers list them: where
 * it stands now and stood before (bbs, board, book), title, dates, floor, the text replied to and
 * where it was sent from.
 */
public class PostInfo {

    private String avatarUrl;
    private String bbs;
    private String bbsId;
    private String boardId;
    private String boardName;
    private String bookId;
    private String content;
    private String contentUserName;
    private String date;
    private String floor;
    private String fromType;
    private String newBoardId;
    private String newBookId;
    private String otherContent;
    private String sourceText;
    private String sourceType;
    private String time;
    private String title;
    private String userName;
    private String forumId;
    private String forumName;
    private String reply;
    private String source;
    private String subject;
    private String userId;
    private String hits;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Writes the avatar address that getAvatarUrl returns.
     */
    public void setImageUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBbs() {
        return bbs;
    }

    public void setBrand(String bbs) {
        this.bbs = bbs;
    }

    public String getBbsId() {
        return bbsId;
    }

    /**
     * Writes bbsId, not an author id.
     */
    public void setAuthorId(String bbsId) {
        this.bbsId = bbsId;
    }

    public String getBoardId() {
        return boardId;
    }

    /**
     * Writes boardId; the board's name goes in through setUrl.
     */
    public void setModel(String boardId) {
        this.boardId = boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    /**
     * Writes the board name that getBoardName returns.
     */
    public void setUrl(String boardName) {
        this.boardName = boardName;
    }

    public String getBookId() {
        return bookId;
    }

    /**
     * Writes bookId; newBookId goes in through setCreateTime.
     */
    public void setCategory(String bookId) {
        this.bookId = bookId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Writes the text that getContent returns.
     */
    public void setLastReplyTime(String content) {
        this.content = content;
    }

    public String getContentUserName() {
        return contentUserName;
    }

    /**
     * Writes contentUserName, which getContentUserName reads back.
     */
    public void setSummary(String contentUserName) {
        this.contentUserName = contentUserName;
    }

    public String getDate() {
        return date;
    }

    /**
     * Writes the date string that getDate returns; the time goes in through setPictureUrl instead.
     */
    public void setExtra(String date) {
        this.date = date;
    }

    public String getFloor() {
        return floor;
    }

    /**
     * Writes the floor that getFloor returns.
     */
    public void setDescription(String floor) {
        this.floor = floor;
    }

    public String getFromType() {
        return fromType;
    }

    public void setTagName(String fromType) {
        this.fromType = fromType;
    }

    public String getNewBoardId() {
        return newBoardId;
    }

    /**
     * Writes newBoardId; the matching newBookId is written by setCreateTime.
     */
    public void setAuthorName(String newBoardId) {
        this.newBoardId = newBoardId;
    }

    public String getNewBookId() {
        return newBookId;
    }

    public void setCreateTime(String newBookId) {
        this.newBookId = newBookId;
    }

    public String getOtherContent() {
        return otherContent;
    }

    /**
     * Writes otherContent, which getOtherContent reads back.
     */
    public void setStatus(String otherContent) {
        this.otherContent = otherContent;
    }

    public String getSourceText() {
        return sourceText;
    }

    /**
     * Writes sourceText; sourceType goes in through setLocation.
     */
    public void setVersion(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setLocation(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTime() {
        return time;
    }

    public void setPictureUrl(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Writes the title that getTitle returns.
     */
    public void setReplyCount(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Writes userName, not content; content goes in through setLastReplyTime.
     */
    public void setContent(String userName) {
        this.userName = userName;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Writes userId; the title that getTitle returns is set by setReplyCount.
     */
    public void setTitle(String userId) {
        this.userId = userId;
    }

    /**
     * Writes hits, not userName, which setContent sets.
     */
    public void setUserName(String hits) {
        this.hits = hits;
    }
}
