/*
 * Plain holder for one saved post. It stores the post's board, forum, author, topic and product
 * ids together with its title and times. Every field is a String except the two int flags. Nothing
 * is validated or converted, so every value reads back exactly as it was set.
 */
package com.obtavel.android.bbs.model;

/**
 * 我的收藏(帖子收藏夹)
 * 
 */
public class BBSStoreItem {

	private String boardname; // 板块名称
	private String bbsname; // Bbs名称
	private String title; // 主题
	/**
	 * Times are stored as unparsed text, so comparing or sorting them needs parsing first.
	 */
	private String wdate; // 发帖时间
	private String bbs; // BBSid
	private String boardid; // 板块ID
	private String userid; // 用户ID
	private String bookid; // 主题ID，即帖子所属的主题
	private String pinpaiid; // 品牌分类ID
	private String type; // 类型
	/**
	 * Defaults to 0 until set; the meaning of each value is not defined in this class.
	 */
	private int storeflag;
	private String createTime; // 收藏时间
	/**
	 * Also defaults to 0; it is independent of storeflag, and nothing here keeps the two
	 * consistent.
	 */
	private int addflag;
	/**
	 * Has no inline note, unlike the fields above it.
	 */
	private String productid;

	public String getBoardname() {
		return boardname;
	}

	public void setBoardname(String boardname) {
		this.boardname = boardname;
	}

	public String getBbsname() {
		return bbsname;
	}

	public void setBbsname(String bbsname) {
		this.bbsname = bbsname;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWdate() {
		return wdate;
	}

	public void setWdate(String wdate) {
		this.wdate = wdate;
	}

	public String getBbs() {
		return bbs;
	}

	public void setBbs(String bbs) {
		this.bbs = bbs;
	}

	public String getBoardid() {
		return boardid;
	}

	public void setBoardid(String boardid) {
		this.boardid = boardid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getBookid() {
		return bookid;
	}

	public void setBookid(String bookid) {
		this.bookid = bookid;
	}

	public String getPinpaiid() {
		return pinpaiid;
	}

	public void setPinpaiid(String pinpaiid) {
		this.pinpaiid = pinpaiid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the raw int, with no range check on the setter.
	 */
	public int getStoreflag() {
		return storeflag;
	}

	public void setStoreflag(int storeflag) {
		this.storeflag = storeflag;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Like getStoreflag, returns the value exactly as it was last set.
	 */
	public int getAddflag() {
		return addflag;
	}

	public void setAddflag(int addflag) {
		this.addflag = addflag;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}
	
}
