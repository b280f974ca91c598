/*
 * Holds one live entry record: ids, an image, a title, status and type strings, a web view URL, a
 * follow count, a comment status, a list of LiveVideoUrlInfo entries and one LiveVideoInfo. It
 * only stores values; getters hand back what the setters received, with nothing derived or
 * checked.
 */
package com.obtavel.android.renew.news.model;

import java.util.ArrayList;

public class ZhiBoMessage {
    private String id;
    private String image;
    private String title;
    private String eventId;
    /**
     * liveStatus and liveType are free-form strings; no set of allowed values is enforced here.
     */
    private String liveStatus;
    private String liveType;
    private String webViewUrl;
    /**
     * 关注的总数
     */
    private String follows;
    private String commentStatus;
    /**
     * Declared as ArrayList rather than List, so the setter takes and the getter returns that
     * concrete type, and the same list object is shared with callers.
     */
    private ArrayList<LiveVideoUrlInfo> liveVideoUrlInfoList;
    /**
     * Starts null, so callers must check it before reading nested video data.
     */
    private LiveVideoInfo liveVideoInfo;

    public String getCommentStatus() {
        return commentStatus;
    }

    public String getEventId() {
        return eventId;
    }

    public String getFollows() {
        return follows;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveType() {
        return liveType;
    }

    public LiveVideoInfo getLiveVideoInfo() {
        return liveVideoInfo;
    }

    public ArrayList<LiveVideoUrlInfo> getLiveVideoUrlInfoList() {
        return liveVideoUrlInfoList;
    }

    public String getTitle() {
        return title;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setLiveVideoInfo(LiveVideoInfo liveVideoInfo) {
        this.liveVideoInfo = liveVideoInfo;
    }

    public void setLiveVideoUrlInfoList(ArrayList<LiveVideoUrlInfo> liveVideoUrlInfoList) {
        this.liveVideoUrlInfoList = liveVideoUrlInfoList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }


}
