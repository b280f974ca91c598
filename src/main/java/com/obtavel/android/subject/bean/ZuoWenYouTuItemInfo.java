/*
 * Holds one picture card: title, text content, a discussion id and navigation URL, and an optional
 * nested PicListInfoDTO with the image URL, size and scale value. picUrl() lets callers read the
 * image URL without null-checking the nested object first.
 */
package com.obtavel.android.subject.bean;

public class ZuoWenYouTuItemInfo {
    private String content;
    private int discussId;
    private String discussNavigateUrl;
    private PicListInfoDTO picListInfo;
    private String title;

    public String getContent() {
        return content;
    }

    public int getDiscussId() {
        return discussId;
    }

    public String getDiscussNavigateUrl() {
        return discussNavigateUrl;
    }

    public PicListInfoDTO getPicListInfo() {
        return picListInfo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns an empty string when picListInfo is absent, and null when picListInfo exists but its
     * picUrl was never set.
     */
    public String picUrl()
    {
        return picListInfo != null ? picListInfo.picUrl : "";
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

    public void setPicListInfo(PicListInfoDTO picListInfo) {
        this.picListInfo = picListInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds the image details. Unlike VideoItemInfo.VideoDTO, the scale value here is a double,
     * and there is no string scale field.
     */
    public static class PicListInfoDTO {
        private int height;
        private String picUrl;
        private double scaleValue;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public double getScaleValue() {
            return scaleValue;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setScaleValue(double scaleValue) {
            this.scaleValue = scaleValue;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
