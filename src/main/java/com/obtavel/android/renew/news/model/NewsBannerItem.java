/*
 * Holds one banner entry: a target link, an image link, a title, its position and a selection
 * flag, each exposed by a plain getter and setter.
 */
package com.obtavel.android.renew.news.model;

public class NewsBannerItem {
	private boolean  selected;
	private String url;
 
	private String imageUrl;
	/**
	 * Defaults to 0 and is only changed through setIndex; no range is enforced.
	 */
	private int index;
 	private String title;
 	
	public String getUrl() {
		return url;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	
	public int getIndex() {
		return index;
	}
	public String getTitle() {
		return title;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	 
}
