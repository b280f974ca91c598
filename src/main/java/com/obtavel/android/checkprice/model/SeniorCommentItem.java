/*
 * Data holder for one rating entry: an id, a name, a short name and a rating kept as a text of
 * star characters, each with a getter and a setter.
 */
package com.obtavel.android.checkprice.model;

public class SeniorCommentItem {
	/**
	 * The id is a String even though the sample value is numeric.
	 */
	private String rc_id;// "rc_id": 11,
	private String rc_name;// "rc_name": "由我推荐",
	/**
	 * The rating is display text made of star symbols, not a number.
	 */
	private String rc_ratio;// "rc_ratio": "★★★☆☆",
	private String rc_short_name;// "rc_short_name": "由我推荐"

	public String getRc_id() {
		return rc_id;
	}

	public String getRc_name() {
		return rc_name;
	}

	public String getRc_ratio() {
		return rc_ratio;
	}

	public String getRc_short_name() {
		return rc_short_name;
	}

	public void setRc_id(String rc_id) {
		this.rc_id = rc_id;
	}

	public void setRc_name(String rc_name) {
		this.rc_name = rc_name;
	}

	public void setRc_ratio(String rc_ratio) {
		this.rc_ratio = rc_ratio;
	}

	public void setRc_short_name(String rc_short_name) {
		this.rc_short_name = rc_short_name;
	}
}
