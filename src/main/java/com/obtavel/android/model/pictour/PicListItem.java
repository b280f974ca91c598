/*
 * Holds one picture-list entry as filled by PicList.parse: name, image source, description, link,
 * optional impression tags and a click-track string. Any field whose key is missing from the JSON
 * stays null, and that parser never stores an empty impression list.
 */
package com.obtavel.android.model.pictour;

import java.util.List;

/**
 * 图片列表Item
 */
public class PicListItem {

	private String name;

	private String images_src;

	private String description;
	private String url;
	/**
	 * 印象
	 */
	private List<String> impressionList;
	/**
	 * 点击
	 */
	private String clickTrack;

	public PicListItem() {
		super();
	}

	public String getClickTrack() {
		return clickTrack;
	}

	public String getDescription() {
		return description;
	}

	public String getImages_src() {
		return images_src;
	}

	public List<String> getImpressionList() {
		return impressionList;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public void setClickTrack(String clickTrack) {
		this.clickTrack = clickTrack;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImages_src(String imagesSrc) {
		images_src = imagesSrc;
	}

	public void setImpressionList(List<String> impressionList) {
		this.impressionList = impressionList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Leaves description, url, impressionList and clickTrack null.
	 */
	public PicListItem(String name, String images_src) {

		this.name = name;
		this.images_src = images_src;
	}

}
