/*
 * Single shared, mutable holder for news request settings: version, key, page size, channel,
 * region and offset. getInstance returns the one instance held by SingletonHolder, which is
 * created once by JVM class initialization. The fields have no synchronization, and every caller
 * sees the same values.
 */
package com.obtavel.android.renew.news.model;

public class NewsSettings {

	private String version;
	private String key;
	private int pageSize;
	private String channel;
	private String region;
	private int offset;


	public static NewsSettings getInstance() {
		return SingletonHolder.INSTANCE;
	}
	
	public String getRegion() {
		return region;
	}

	public int getOffset() {
		return offset;
	}

	public String getKey() {
		return key;
	}

	public String getVersion() {
		return version;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getChannel() {
		return channel;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * This holder class loads only when getInstance first runs, so the instance is created on
	 * first use rather than when NewsSettings loads.
	 */
	private static class SingletonHolder {
		private static final NewsSettings INSTANCE = new NewsSettings();
	}
	
	private NewsSettings() {

	}
}
