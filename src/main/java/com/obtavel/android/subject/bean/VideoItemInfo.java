/*
 * Holds one video card: title, text content, a discussion id and navigation URL, a leading label
 * in firstStr, and an optional nested VideoDTO with the media details. Two derived getters serve
 * display. getDes joins the label and the content, and getPic reaches into the nested video so
 * callers need not null-check it.
 */
package com.obtavel.android.subject.bean;

public class VideoItemInfo {
    private String content;
    private int discussId;
    private String discussNavigateUrl;
    private String firstStr;
    private String title;
    private VideoDTO video;

    public String getContent() {
        return content;
    }

    public String getDes() {
       // Joins the two fields with a full-width colon. A null part prints as the text null, so
       // firstStr "Tip" with content null gives "Tip：null".
       return firstStr+"："+content;
    }

    public int getDiscussId() {
        return discussId;
    }

    public String getDiscussNavigateUrl() {
        return discussNavigateUrl;
    }

    public String getFirstStr() {
        return firstStr;
    }

    public String getPic() {
        // Returns an empty string when there is no video, but still returns null when a video
        // exists whose videoPic was never set.
        return video != null ? video.videoPic : "";
    }

    public String getTitle() {
        return title;
    }

    public VideoDTO getVideo() {
        return video;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiscussId(int discussId) {
        this.discussId = discussId;
    }

    public void setDiscussNavigateUrl(String discussNavigateUrl) {
        this.discussNavigateUrl = discussNavigateUrl;
    }

    public void setFirstStr(String firstStr) {
        this.firstStr = firstStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(VideoDTO video) {
        this.video = video;
    }

    /**
     * Media details of the card: pixel width and height, the scale as both a string and a float,
     * an int flag named videoIsVertical, and the picture and video URLs.
     */
    public static class VideoDTO {
        private int height;
        private String scale;
        private float scaleValue;
        private int videoIsVertical;
        private String videoPic;
        private String videoUrl;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getScale() {
            return scale;
        }

        public float getScaleValue() {
            return scaleValue;
        }

        public int getVideoIsVertical() {
            return videoIsVertical;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        /**
         * Takes a boxed Float and unboxes it into the primitive field, so passing null throws
         * NullPointerException.
         */
        public void setScaleValue(Float scaleValue) {
            this.scaleValue = scaleValue;
        }

        public void setVideoIsVertical(int videoIsVertical) {
            this.videoIsVertical = videoIsVertical;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
