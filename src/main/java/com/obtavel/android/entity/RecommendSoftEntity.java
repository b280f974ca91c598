/*
 * Describes one app entry with a name, an icon path, a URL and an int location, each exposed
 * through a getter and a setter.
 */
package com.obtavel.android.entity;

public class RecommendSoftEntity {

	private String appName;
	private String appIconpath;
	private String appUrl;
	/**
	 * A primitive int, so it reads 0 until setLocation is called, never null.
	 */
	private int location;
	
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppIconpath() {
		return appIconpath;
	}
	public void setAppIconpath(String appIconpath) {
		this.appIconpath = appIconpath;
	}
	public String getAppUrl() {
		return appUrl;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	public int getLocation() {
		return location;
	}
	public void setLocation(int location) {
		this.location = location;
	}
	
}
