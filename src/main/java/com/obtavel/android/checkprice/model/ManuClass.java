/*
 * Mutable holder for one list entry. It carries names in several forms, an id, a picture link, a
 * product count, two UI flags (checked and hot) and a held ImageView. The flags default to false
 * and the other fields to null.
 */
package com.obtavel.android.checkprice.model;

import android.widget.ImageView;

public class ManuClass {
	private String enName;
	private String firstPingyin;
	private String id;
	/**
	 * This keeps a live view reference, so an instance kept beyond its screen also keeps that view
	 * and its Context reachable.
	 */
	private ImageView imageview;
	/**
	 * This is set through setChecked and read through isChecked, as with isHot.
	 */
	private boolean isChecked;

	private boolean isHot;
	private String name;
	
	private String pic;
	private String pingyin;

	/**
	 * The count is stored as a String, so it must be parsed before any comparison.
	 */
	private String proNum;

	public ManuClass() {

	}

	public String getEnName() {
		return enName;
	}

	public String getFirstPingyin() {
		return firstPingyin;
	}

	public String getId() {
		return id;
	}

	public ImageView getImageview() {
		return imageview;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getPingyin() {
		return pingyin;
	}

	public String getProNum() {
		return proNum;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public boolean isHot() {
		return isHot;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public void setFirstPingyin(String firstPingyin) {
		this.firstPingyin = firstPingyin;
	}

	public void setHot(boolean isHot) {
		this.isHot = isHot;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageview(ImageView imageview) {
		this.imageview = imageview;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPingyin(String pingyin) {
		this.pingyin = pingyin;
	}

	public void setProNum(String proNum) {
		this.proNum = proNum;
	}
	
}
