/*
 * Extra target fields for a launch picture: community, forum sub-channel id, ranking tag id,
 * article id, and three address strings. Each is a String with plain accessors and no validation.
 */
package com.obtavel.android.ui.adbean;

public class LaunchPicsBeanInfo {

    private String bbs;//社区
    /**
     * Ids are Strings, so they are compared as text and keep any leading zeros.
     */
    private String boardid;//论坛子频道id
    private String bookid;//榜单标签id
    private String docId;//文章id
    /**
     * There are three separate address fields, and this bean does not choose between them when
     * more than one is set.
     */
    private String navigateUrl;
    private String surl;
    private String url;


    public String getBbs() {
        return bbs;
    }

    public String getBoardid() {
        return boardid;
    }

    public String getBookid() {
        return bookid;
    }

    public String getDocId() {
        return docId;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getSurl() {
        return surl;
    }

    public String getUrl() {
        return url;
    }

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    public void setBoardid(String boardid) {
        this.boardid = boardid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
