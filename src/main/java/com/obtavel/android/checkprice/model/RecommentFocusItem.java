/*
 * Data holder for one featured item: a type, ids, a short title, image and link URLs, a board and
 * a date, each stored as a String.
 */
package com.obtavel.android.checkprice.model;

public class RecommentFocusItem {
	private String type;// "type": "siteDetail",
	/**
	 * The sample value is a number but it is kept as a String, so numeric use needs parsing by the
	 * caller, as with bookid.
	 */
	private String id;// "id": 5437079,
	private String stitle;// "stitle": "演技突飞猛进！《男人袋鼠 Ⅱ》情爆节目单",
	private String imgsrc;// "imgsrc"
	private String url;// "url"
	private String bookid;// "bookid": 5130807,
	private String boardid;// "boardid": "TV",
	/**
	 * The date stays a plain String in year-month-day form, as the sample shows. Nothing here
	 * parses or checks it.
	 */
	private String date;// "date": "2013-10-06"

	public String getBoardid() {
		return boardid;
	}

	public String getBookid() {
		return bookid;
	}

	public String getDate() {
		return date;
	}

	public String getId() {
		return id;
	}

	public String getImgsrc() {
		return imgsrc;
	}

	public String getStitle() {
		return stitle;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setBoardid(String boardid) {
		this.boardid = boardid;
	}

	public void setBookid(String bookid) {
		this.bookid = bookid;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgsrc(String imgsrc) {
		this.imgsrc = imgsrc;
	}

	public void setStitle(String stitle) {
		this.stitle = stitle;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
