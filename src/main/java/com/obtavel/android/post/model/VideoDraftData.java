/*
 * Video record that VideoPostProvider builds with fastjson from the "data" object of the draft,
 * upload, publish and save-draft responses.
 */
package com.obtavel.android.post.model;

public class VideoDraftData {

    private String desc;
    private String fileId;
    /**
     * Width and height are kept as the strings the server returned; no numeric conversion happens
     * here.
     */
    private String height;
    private String imgUrl;
    /**
     * mp4Url is what VideoPostDataModel plays in the PLAY state.
     */
    private String mp4Url;
    private String width;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
