/*
 * Adds author details, like state and a topic to the article fields inherited from GoodThingItem.
 * The like flag and like count are kept as strings exactly as set, with no parsing or conversion
 * in this class.
 */
package com.obtavel.android.side.been;

/**
 * 话题圈详情model
 */
public class CommunityDetailModel extends GoodThingItem {


    private CommunityUserInfo communityUserInfo;
    private String isLike;
    private String likeNumber;

    private String topic;

    public CommunityUserInfo getCommunityUserInfo() {
        return communityUserInfo;
    }

    public String getIsLike() {
        return isLike;
    }

    public String getLikeNumber() {
        return likeNumber;
    }

    public String getTopic() {
        return topic;
    }

    public void setCommunityUserInfo(CommunityUserInfo communityUserInfo) {
        this.communityUserInfo = communityUserInfo;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setLikeNumber(String likeNumber) {
        this.likeNumber = likeNumber;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
