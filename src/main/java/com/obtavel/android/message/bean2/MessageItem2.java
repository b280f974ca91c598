/*
 * Holds one reply-message entry as plain string fields, and holds the article it belongs to as a
 * nested MessageDetail. Setters store values unchanged and getters return them; before a setter
 * runs, a field reads null, or 0 and false for the detail's count and flags. The entry and the
 * detail each have their own time, source, image URL and tag, kept independently, so filling one
 * never fills the other.
 */
package com.obtavel.android.message.bean2;

/**
 * One entry of the reply-message list, as MessageItemModel fills it from the reply.
 */
public class MessageItem2 {
    /**
     * Null until setId; it is a plain String with no format enforced here.
     */
    private String id;
    private String name;
    /**
     * Null until setAvatar, stored as given.
     */
    private String avatar;
    private String time;
    /**
     * Source is kept as free text at both levels, each read through its own getter.
     */
    private String source;
    private String imageUrl;
    private String url;
    /**
     * Type is a String on this entry, so it passes through as text, unlike MsgItem2's int type.
     */
    private String type;
    /**
     * Tag and label are two separate strings; setting one leaves the other null.
     */
    private String tag;
    private String label;
    /**
     * Null until setDetail; getDetail returns that same object, so edits through it change this
     * entry's detail.
     */
    private MessageDetail detail;
    /**
     * Stays null unless setUserId is called.
     */
    private String userId;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Replaces the whole detail reference; passing null removes it.
     */
    public void setDetail(MessageDetail detail) {
        this.detail = detail;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTime() {
        return time;
    }

    public String getSource() {
        return source;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public String getUserId() {
        return userId;
    }

    public MessageDetail getDetail() {
        return detail;
    }

    /**
     * Overwrites the user id; null is accepted and stored.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The article a reply message belongs to. */
    public static class MessageDetail {
        private String title;
        private String subtitle;
        /**
         * The detail keeps coverUrl, imageUrl and thumbUrl as three separate fields with no
         * fallback between them.
         */
        private String coverUrl;
        /**
         * Author is a separate string from the entry's userId; neither is derived from the other.
         */
        private String author;
        private String summary;
        private String link;
        /**
         * Date and time are separate strings, stored without parsing.
         */
        private String date;
        private String time;
        private String source;
        private String category;
        private String imageUrl;
        private String tag;
        private String thumbUrl;
        private String videoUrl;
        private String audioUrl;
        /**
         * Extra, note and remark are free-text strings returned as stored; nothing here parses
         * them.
         */
        private String extra;
        private String note;
        private String remark;
        /**
         * Stays 0 until setCount; any int is stored as given.
         */
        private int count;
        /**
         * Both flags start false and change only through their setters.
         */
        private boolean flagHot;
        private boolean flagRead;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFlagHot(boolean flagHot) {
            this.flagHot = flagHot;
        }

        public void setFlagRead(boolean flagRead) {
            this.flagRead = flagRead;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getAuthor() {
            return author;
        }

        public String getSummary() {
            return summary;
        }

        public String getLink() {
            return link;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getSource() {
            return source;
        }

        public String getCategory() {
            return category;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTag() {
            return tag;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getExtra() {
            return extra;
        }

        public String getNote() {
            return note;
        }

        public String getRemark() {
            return remark;
        }

        public int getCount() {
            return count;
        }
    }
}
