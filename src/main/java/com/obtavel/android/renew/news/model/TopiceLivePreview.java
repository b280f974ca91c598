/*
 * Groups a title, a live time string and a list of NewsItem objects.
 */
package com.obtavel.android.renew.news.model;

import java.util.List;

public class TopiceLivePreview {
    private String title;
    private String liveTime;
    private List<NewsItem> newsItemList;

    public String getLiveTime() {
        return liveTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up
     * here; it is null until set.
     */
    public List<NewsItem> getNewsItemList() {
        return newsItemList;
    }

    public String getTitle() {
        return title;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setNewsItemList(List<NewsItem> newsItemList) {
        this.newsItemList = newsItemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
