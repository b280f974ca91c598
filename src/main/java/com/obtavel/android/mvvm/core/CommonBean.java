/*
 * Holds collect and praise counts for a piece of content, each as a raw string and a separately
 * stored formatted string. The setters never derive one from the other, so a caller that changes a
 * count must set both values itself.
 */
package com.obtavel.android.mvvm.core;

public class CommonBean {
	private String collectNum;
	private String collectNumFormat;
	private String praiseNum;
	private String praiseNumFormat;

	public String getCollectNum() {
		return collectNum;
	}

	public String getCollectNumFormat() {
		return collectNumFormat;
	}

	public String getPraiseNum() {
		return praiseNum;
	}

	public String getPraiseNumFormat() {
		return praiseNumFormat;
	}

	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}

	public void setCollectNumFormat(String collectNumFormat) {
		this.collectNumFormat = collectNumFormat;
	}

	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setPraiseNumFormat(String praiseNumFormat) {
		this.praiseNumFormat = praiseNumFormat;
	}
}
