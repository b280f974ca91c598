/*
 * Plain holder for one pinned topic. It stores ids, a picture URL, title, author, dates and
 * counters, every one kept as a String. It has no logic beyond getters and setters.
 */
package com.obtavel.android.bbs.model;

/**
 * 通栏置顶实体
 */

public class BbsSupageTopItem {
	private String bookId;
	private String subcatId;
	private String picUrl;
	/**
	 * good and topType keep whatever text the populating code supplies.
	 */
	private String good;
	private String topType;
	private String title;
	private String userId;
	private String nickName;
	private String wdate;
	/**
	 * replay and hits are Strings, so any numeric use needs parsing, which fails on non-numeric
	 * text.
	 */
	private String replay;
	/**
	 * lastDate and wdate are unparsed text, like the other date fields in this package.
	 */
	private String lastDate;
	private String hits;
	/**
	 * bbs is set separately from bookId and subcatId, and nothing here links the three values.
	 */
	private String bbs;

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getSubcatId() {
		return subcatId;
	}

	public void setSubcatId(String subcatId) {
		this.subcatId = subcatId;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getGood() {
		return good;
	}

	public void setGood(String good) {
		this.good = good;
	}

	public String getTopType() {
		return topType;
	}

	public void setTopType(String topType) {
		this.topType = topType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getWdate() {
		return wdate;
	}

	public void setWdate(String wdate) {
		this.wdate = wdate;
	}

	public String getReplay() {
		return replay;
	}

	public void setReplay(String replay) {
		this.replay = replay;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getHits() {
		return hits;
	}

	public void setHits(String hits) {
		this.hits = hits;
	}


	/**
	 * Returns null until setBbs is called, as with every other field.
	 */
	public String getBbs() {
		return bbs;
	}

	public void setBbs(String bbs) {
		this.bbs = bbs;
	}

}
