/*
 * Holds descriptive data for one video: eight string fields, including a play count and a video
 * time kept as text, plus two int image dimensions. Every field has a plain getter and setter with
 * no checks, so the strings stay null and the dimensions stay 0 until set.
 */
package com.obtavel.android.renew.news.model;

public class LiveVideoInfo {

    private String aiqiyi_api;
    private String sdata;
    private String video_time;
    private String video_url;
    /**
     * play_count is a String, so any numeric use needs parsing by the caller; nothing here checks
     * that it holds digits.
     */
    private String play_count;
    private String id;
    private String imgsrc;
    private String title;
    /**
     * imgsrcWidth and imgsrcHeight default to 0, so a caller dividing width by height must guard
     * against a zero height.
     */
    private int imgsrcWidth;
    private int imgsrcHeight;

    public String getAiqiyi_api() {
        return aiqiyi_api;
    }

    public String getId() {
        return id;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public int getImgsrcHeight() {
        return imgsrcHeight;
    }

    public int getImgsrcWidth() {
        return imgsrcWidth;
    }

    public String getPlay_count() {
        return play_count;
    }

    public String getSdata() {
        return sdata;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setAiqiyi_api(String aiqiyi_api) {
        this.aiqiyi_api = aiqiyi_api;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public void setImgsrcHeight(int imgsrcHeight) {
        this.imgsrcHeight = imgsrcHeight;
    }

    public void setImgsrcWidth(int imgsrcWidth) {
        this.imgsrcWidth = imgsrcWidth;
    }

    public void setPlay_count(String play_count) {
        this.play_count = play_count;
    }

    public void setSdata(String sdata) {
        this.sdata = sdata;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
