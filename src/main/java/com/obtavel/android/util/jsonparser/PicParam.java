/*
 * Holds one picture's url and the target of a tap on it, as a bean filled through its setters.
 * Which fields matter depends on linkType, as the class comment lists; fields that were never set
 * stay null. The three setters at the end take the older parser's key spellings and forward to the
 * usual setters, so either spelling fills the same field.
 */
package com.obtavel.android.util.jsonparser;

/**
 * One launch / advertisement picture and where tapping it leads. linkType: 0 nowhere, 1 an
 * article (docId), 2 a web page (url, surl), 3 a forum post (bbsId, boardId, bookId).
 */
public class PicParam {
    private String picUrl;
    /**
     * An int field starts at 0, so a picture whose type was never set links nowhere.
     */
    private int linkType;
    private String docId;
    private String url;
    private String surl;
    private String bbsId;
    private String boardId;
    private String bookId;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSurl() {
        return surl;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public String getBbsId() {
        return bbsId;
    }

    public void setBbsId(String bbsId) {
        this.bbsId = bbsId;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    // The older parser's names for the same fields.

    public void setBbs(String bbs) {
        setBbsId(bbs);
    }

    public void setBoardid(String boardid) {
        setBoardId(boardid);
    }

    public void setBookid(String bookid) {
        setBookId(bookid);
    }
}
