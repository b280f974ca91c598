package com.obtavel.android.checkprice.model;

/**
 * The video entry (type 1) of a product's header pager: the video's id, address and title, and
 * moreVideo, "1" when the video opens its article page instead of playing in place.
 */
public class SummaryVideo extends SummaryHeaderItem {
    private String videoId;
    private String moreVideo;
    private String videoUrl;
    private String videoName;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String isMoreVideo() {
        return moreVideo;
    }

    public void setMoreVideo(String moreVideo) {
        this.moreVideo = moreVideo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
