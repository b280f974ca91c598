/*
 * Plain holder for one Q&A search entry: id, title, reply content, reply count, URL and wdate, all
 * stored as Strings. Unset fields stay null.
 */
package com.obtavel.android.search.model;

public class SearchAskItem {
    private String askid;
    private String replyContent;
    /**
     * The reply count is a String, not a number, so callers must parse it before any arithmetic.
     */
    private String replyCount;
    private String title;
    private String url;
    private String wdate;

    public String getAskid() {
        return askid;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWdate() {
        return wdate;
    }

    public void setAskid(String askid) {
        this.askid = askid;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWdate(String wdate) {
        this.wdate = wdate;
    }
}
