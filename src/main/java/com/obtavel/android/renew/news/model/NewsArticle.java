/*
 * Serializable holder for one article: id, url, summary, time, source, title and tag as strings,
 * plus an int comment count and an int type. It declares no serialVersionUID, so Java computes one
 * from the class structure. Adding or removing fields therefore stops older serialized copies from
 * being read.
 */
package com.obtavel.android.renew.news.model;

import java.io.Serializable;

public class NewsArticle implements Serializable {
    private String id;
    private String url;
    private String summary;
    private String time;
    private String source;
    private String title;
    private String tag;
    private int commentCount;
    /**
     * Int kind of the article; it is 0 until setType is called.
     */
    private int type;

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
