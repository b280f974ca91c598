/*
 * Holds the data for one uploaded video: a draft id, its width and height, two image URLs and the
 * video URL. Each is a String that is set and read through plain accessors with no checking.
 */
package com.obtavel.android.lookAround.bean;

public class UploadVideoInfo {
    private String draftId;
    /**
     * Width and height are Strings, not numbers, so any arithmetic needs parsing first, and a null
     * or non-numeric value is stored as given.
     */
    private String width;
    private String height;
    private String imgUrl;
    private String imgJpgUrl;
    private String videoUrl;

    public String getDraftId() {
        return draftId;
    }

    public String getHeight() {
        return height;
    }

    public String getImgJpgUrl() {
        return imgJpgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWidth() {
        return width;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImgJpgUrl(String imgJpgUrl) {
        this.imgJpgUrl = imgJpgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
