/*
 * Holds one live room as plain mutable data: ids, title, playback and cover links, start and end
 * times, the anchor's details, the stream address list, a status and a notice text. Every field is
 * read and written through a matching getter and setter with no validation or conversion, so times
 * and status stay as the raw strings they were given.
 */
package com.obtavel.android.renew.news.model;

import java.util.ArrayList;

/**
 * 直播间对象
 */
public class LiveRoomInfo {

    // 房间ID
    private String liveId;

    // 房间名称
    private String roomName;

    // 直播标题
    private String liveTitle;

    // 回放视频url
    private String playbackUrl;

    // 开始时间
    private String startTime;

    // 结束时间
    private String endTime;

    // 封面图片
    private String coverUrl;

    // 主播
    private NewsDetailInfo anchor;

    // 直播地址
    private ArrayList<LiveVideoUrlInfo> streamUrls;

    // 直播间状态
    private String status;

    // 直播预告文字
    private String notice;

    public String getRoomName() {
        return roomName;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public NewsDetailInfo getAnchor() {
        return anchor;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; it
     * is null until setStreamUrls is called.
     */
    public ArrayList<LiveVideoUrlInfo> getStreamUrls() {
        return streamUrls;
    }

    public String getStatus() {
        return status;
    }

    public String getNotice() {
        return notice;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setAnchor(NewsDetailInfo anchor) {
        this.anchor = anchor;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setStreamUrls(ArrayList<LiveVideoUrlInfo> streamUrls) {
        this.streamUrls = streamUrls;
    }

    /**
     * Accepts any string; no set of allowed status values is checked here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
