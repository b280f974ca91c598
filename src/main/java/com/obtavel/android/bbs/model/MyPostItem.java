/*
 * Collects one post or reply of the user's own. Every field is a String with a setter and no
 * getter in this class, so the values are stored unchanged and not read back here. Four groups sit
 * side by side: the post itself (bbsId, boardId, bookId, title, content, floor, hits, replys,
 * wDate), its writer (userId, nickName, userPhoto), the post it answers (toId, toUserId,
 * toNickName, toContent) and its former location (oldBbs, oldBoardId, oldBookId). bbsName, forbId,
 * from, fromExtend, fromType, replyData and replyId stand alone.
 */
package com.obtavel.android.bbs.model;

/**
 * A post or reply of the user's own as the bbs answers list it, with the post it answers and
 * where it was moved from.
 */
public class MyPostItem {

    private String bbsId;
    private String bbsName;
    private String boardId;
    private String bookId;
    private String content;
    private String floor;
    private String forbId;
    private String from;
    private String fromExtend;
    private String fromType;
    private String hits;
    private String nickName;
    private String oldBbs;
    /**
     * oldBbs, oldBoardId and oldBookId are separate from bbsId, boardId and bookId, so setting one
     * group never changes the other.
     */
    private String oldBoardId;
    private String oldBookId;
    private String replyData;
    private String replyId;
    private String replys;
    private String title;
    /**
     * The to* fields describe the post being answered, while userId, nickName and userPhoto
     * describe the writer. Each field is filled by its own setter.
     */
    private String toContent;
    private String toId;
    private String toNickName;
    private String toUserId;
    private String userId;
    private String userPhoto;
    private String wDate;

    public void setBbsId(String bbsId) {
        this.bbsId = bbsId;
    }

    public void setBbsName(String bbsName) {
        this.bbsName = bbsName;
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

    /**
     * floor, hits and replys are Strings, so ordering or summing them needs parsing and handling
     * of null or non-numeric text.
     */
    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setForbId(String forbId) {
        this.forbId = forbId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromExtend(String fromExtend) {
        this.fromExtend = fromExtend;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOldBbs(String oldBbs) {
        this.oldBbs = oldBbs;
    }

    public void setOldBoardId(String oldBoardId) {
        this.oldBoardId = oldBoardId;
    }

    public void setOldBookId(String oldBookId) {
        this.oldBookId = oldBookId;
    }

    public void setReplyData(String replyData) {
        this.replyData = replyData;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplys(String replys) {
        this.replys = replys;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToContent(String toContent) {
        this.toContent = toContent;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * setwDate keeps the lower-case w after "set", matching the field name wDate.
     */
    public void setwDate(String wDate) {
        this.wDate = wDate;
    }
}
