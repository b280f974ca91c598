/*
 * Holds eight String fields with getters and setters and no validation or defaults. Every field is
 * null until its setter is called.
 */
package com.obtavel.android.model;

public class Admodel {
	private String adId ;
	private String adSrc ;
	private String adurl ;
	private String cv;
	private String lable;
	private String name;
	private String pc;
	private String surl;
	/**
	 * Each getter returns the stored reference unchanged, or null if it was never set.
	 */
	public String getAdId() {
		return adId;
	}
	public String getAdSrc() {
		return adSrc;
	}
	public String getAdurl() {
		return adurl;
	}
	public String getCv() {
		return cv;
	}
	public String getLable() {
		return lable;
	}
	public String getName() {
		return name;
	}
	public String getPc() {
		return pc;
	}
	public String getSurl() {
		return surl;
	}
	/**
	 * Setters store the value as given, null included, and replace any earlier value.
	 */
	public void setAdId(String adId) {
		this.adId = adId;
	}
	public void setAdSrc(String adSrc) {
		this.adSrc = adSrc;
	}
	public void setAdurl(String adurl) {
		this.adurl = adurl;
	}
	public void setCv(String cv) {
		this.cv = cv;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPc(String pc) {
		this.pc = pc;
	}
	public void setSurl(String surl) {
		this.surl = surl;
	}


}
