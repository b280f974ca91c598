/*
 * Holds one topic search result, filled from JSON by field name; showContentNum reports whether
 * contentNum is above zero.
 */
package com.obtavel.android.search.model;

public class ZOLSearchResultTopicModel {

	public int subjectId;
	public String subjectName;
	public String subjectPic;
	public String navigateUrl;
	public int discussNum;
	public int contentNum;
	public String contentNumFormat;
	public String discussNumFormat;
	public int followStatus;

	public boolean showContentNum() {
		if (contentNum > 0) {
			return true;
		}
		return false;
	}

}
