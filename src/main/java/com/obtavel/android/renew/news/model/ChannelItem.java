/*
 * Serializable value object that holds one channel's id and display name for channel management;
 * the no-argument constructor leaves both fields null until the setters fill them.
 */
package com.obtavel.android.renew.news.model;

import java.io.Serializable;

/**
 * 频道管理频道对象
 */
public class ChannelItem implements Serializable {
	private String mChannelId; // 频道Id
	private String mChannelName; // 频道名称

	public ChannelItem() {
		this(null, null);
	}

	public ChannelItem(String channelId, String channelName) {
		super();
		mChannelId = channelId;
		mChannelName = channelName;
	}

	public String getChannelId() {
		return mChannelId;
	}

	public void setChannelId(String channelId) {
		this.mChannelId = channelId;
	}

	public String getChannelName() {
		return mChannelName;
	}

	public void setChannelName(String channelName) {
		this.mChannelName = channelName;
	}

}
