package com.obtavel.android.bbs.model.reply;


import java.util.ArrayList;
import java.util.List;

/**
 * Another question shown under a question's replies. The fields hold: title the ask id, author
 * the asker's id, summary the name and time the avatar of the one asked, url the question's
 * title, cover its details, viewCount the replies and replyCount the followers; top, essence (the
 * user's own) and locked (has a best answer).
 */
public class TopicItem2 implements ListItem {

    private String cover;
    private List<String> images = new ArrayList<>();
    private int replyCount;
    private String summary;
    private String time;
    private String title;
    private String url;
    private int viewCount;
    private boolean top;
    private String author;
    private boolean essence;
    private boolean locked;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<String> getImages() {
        return images;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setEssence(boolean essence) {
        this.essence = essence;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
