/*
 * Mutable holder for one article's detail data: id, url, summary, time, source, title, tag and
 * image strings, plus comment and view counts. It only stores what callers set: every string
 * starts null and both counts start at 0. Unlike NewsArticle, it implements neither Serializable
 * nor Parcelable, so it cannot be put into an Intent extra as it is.
 */
package com.obtavel.android.renew.news.model;

/**
 *
 * 文章详情数据
 */
public class NewsDetailInfo {
    private String id;
    private String url;
    private String summary;
    private String time;
    private String source;
    private String title;
    private String tag;
    private String image;

    /**
     * Counts are stored exactly as given; nothing checks them for negative values.
     */
    private int commentCount;
    private int viewCount;

    public String getSummary() {
        return summary;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
