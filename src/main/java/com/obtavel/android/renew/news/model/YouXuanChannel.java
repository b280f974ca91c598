/*
 * Describes one channel entry by id, name, position, a default flag and a type string, stored with
 * plain getters and setters.
 */
package com.obtavel.android.renew.news.model;

public class YouXuanChannel {
    private String channelId;
    private String channelName;
    private int channelPosition;
    /**
     * Read through isDefaultChannel() and written through setIsDefaultChannel(); it starts false.
     */
    private boolean isDefaultChannel;
    /**
     * isType is a String despite its name, and channelPosition is an int that defaults to 0 with
     * no range check.
     */
    private String isType;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelPosition() {
        return channelPosition;
    }

    public String getIsType() {
        return isType;
    }

    public boolean isDefaultChannel() {
        return isDefaultChannel;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelPosition(int channelPosition) {
        this.channelPosition = channelPosition;
    }

    public void setIsDefaultChannel(boolean defaultChannel) {
        isDefaultChannel = defaultChannel;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }

}
