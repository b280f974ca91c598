/*
 * Plain holder for one offline article, filled through setters and read back through getters. The
 * three download counters are guarded by the object's lock and no other field is. offlineUrlNum is
 * set as a whole. downUrlNum and downSuccessUrlNum can only grow by one per call, so calls from
 * several threads see each other's values and no increment is lost.
 */
package com.obtavel.android.renew.news.model;

import java.util.List;

/**
 * An article kept for offline reading: its row in the offline table (id, channel, title, date,
 * type, address, picture, comment count), its downloaded page and resource addresses, and the
 * download counters, synchronized like those of OfflineClassItem.
 */
public class OfflineNewsItem {

	private String id;
	private String classId;
	private String className;
	private String stitle;
	private String sdate;
	private int type;
	private String url;
	private String imgsrc;
	private int comment_num;
	private String docs;
	private String scont;
	private String html;
	private List<String> urlList;
	/**
	 * The three counters start at zero, and nothing in this class resets the two counters that
	 * only increment.
	 */
	private int offlineUrlNum = 0;
	private int downUrlNum = 0;
	private int downSuccessUrlNum = 0;
	private int position;
	private boolean hasmore;
	private String total;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getStitle() {
		return stitle;
	}

	public void setStitle(String stitle) {
		this.stitle = stitle;
	}

	public String getSdate() {
		return sdate;
	}

	public void setSdate(String sdate) {
		this.sdate = sdate;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImgsrc() {
		return imgsrc;
	}

	public void setImgsrc(String imgsrc) {
		this.imgsrc = imgsrc;
	}

	public int getComment_num() {
		return comment_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	public String getDocs() {
		return docs;
	}

	public String getScont() {
		return scont;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public List<String> getUrlList() {
		return urlList;
	}

	public void setUrlList(List<String> urlList) {
		this.urlList = urlList;
	}

	public synchronized int getOfflineUrlNum() {
		return offlineUrlNum;
	}

	public synchronized void setOfflineUrlNum(int offlineUrlNum) {
		this.offlineUrlNum = offlineUrlNum;
	}

	public synchronized int getDownUrlNum() {
		return downUrlNum;
	}

	/**
	 * downUrlNum++ reads, adds and writes; without the lock two threads could read the same value
	 * and one count would be lost. plusDownSuccessUrlNum relies on the same lock.
	 */
	public synchronized void plusDownUrlNum() {
		downUrlNum++;
	}

	public synchronized int getDownSuccessUrlNum() {
		return downSuccessUrlNum;
	}

	public synchronized void plusDownSuccessUrlNum() {
		downSuccessUrlNum++;
	}

	/**
	 * The index of the channel the article is listed under.
	 */
	public Integer getPosition() {
		// The int field is boxed on return, so the result is never null even though the Integer
		// type allows it.
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isHasmore() {
		return hasmore;
	}

	public void setHasmore(boolean hasmore) {
		this.hasmore = hasmore;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
