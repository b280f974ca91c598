/*
 * Holds one list entry as plain fields with setters and getters, and holds the content it refers
 * to as a nested FeedPayload with its own fields. Nothing is parsed, checked or derived: each
 * getter returns exactly what was last set, or null, false or 0 before any set. Title, image URL
 * and time exist on both the entry and its payload and are kept independently, so setting one
 * never changes the other.
 */
package com.obtavel.android.message.bean2;

/**
 * One entry of the praise-message list, as ZanItemModel fills it from the reply.
 */
public class FeedItem {
    /**
     * A String, null until setId is called; duplicates are not detected here.
     */
    private String id;
    private String title;
    private String subtitle;
    private String content;
    private String imageUrl;
    private String url;
    /**
     * Time is kept as the text the reply gave, not parsed into a date or number.
     */
    private String time;
    private String type;
    /**
     * False until setRead(true), so a freshly built item reads as unread.
     */
    private boolean read;
    /**
     * Null until setPayload; getPayload hands back the same object, so changes made through it
     * show in this item.
     */
    private FeedPayload payload;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public FeedPayload getPayload() {
        return payload;
    }

    /**
     * Replaces the reference outright; passing null clears the payload.
     */
    public void setPayload(FeedPayload payload) {
        this.payload = payload;
    }

    /** The content a praise message points at. */
    public static class FeedPayload {
        private String title;
        private String subtitle;
        /**
         * The payload keeps coverUrl and imageUrl as two separate fields; neither falls back to
         * the other.
         */
        private String coverUrl;
        private String author;
        private String summary;
        /**
         * Link is free text; nothing here checks that it is a valid URL.
         */
        private String link;
        /**
         * Date and time are separate strings, each set on its own, with no parsing or combining.
         */
        private String date;
        private String time;
        private String source;
        private String category;
        private String imageUrl;
        private String tag;
        /**
         * Video and audio URLs are optional strings; null means none was set.
         */
        private String videoUrl;
        private String audioUrl;
        /**
         * An int that stays 0 until setCount; any value, negative included, is stored as given.
         */
        private int count;
        /**
         * Both flags default to false and change only through their setters.
         */
        private boolean flagHot;
        private boolean flagRead;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isFlagHot() {
            return flagHot;
        }

        public void setFlagHot(boolean flagHot) {
            this.flagHot = flagHot;
        }

        public boolean isFlagRead() {
            return flagRead;
        }

        public void setFlagRead(boolean flagRead) {
            this.flagRead = flagRead;
        }

    }
}
