package com.obtavel.android.search.model;

/**
 * A video ad of the search page: the video's address and name (the local file to play is found
 * by it), its type and the page it leads to.
 */
public class SearchVideoAdItem {
    private String videoUrl;
    private String videoName;
    private String type;
    private String url;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
