package com.obtavel.android.renew.news.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An event of the major events calendar: title, place, details, its start and end times, and the
 * live, article, video and topic items about it.
 */
public class MajorEvent {

    private String title;
    private String place;
    private String detail;
    private String startTime;
    private String endTime;
    private final List<RelatedContent> relatedContents = new ArrayList<>();
    private final List<NewsItem> newsList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The start time, followed by " - " and the end time when there is one.
     */
    public String getTime() {
        if (TextUtils.isEmpty(endTime)) {
            return startTime;
        }
        return startTime + " - " + endTime;
    }

    public List<RelatedContent> getRelatedContents() {
        return relatedContents;
    }

    public List<NewsItem> getNewsList() {
        return newsList;
    }

    /**
     * A live, article ("doc"), video or topic item about an event.
     */
    public static class RelatedContent {

        private String type;
        private String docId;
        private String title;
        private String imageUrl;
        private String pubTime;

        public void setType(String type) {
            this.type = type;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }
    }

    /**
     * A live, article ("doc"), video or topic item of this event.
     */
    public class NewsItem {

        private String type;
        private String docId;
        private String title;
        private String pic;
        private String pubTime;

        public void setType(String type) {
            this.type = type;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }
    }
}
