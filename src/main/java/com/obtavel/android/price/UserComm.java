package com.obtavel.android.price;

import java.io.Serializable;

/**
 * Users' comments on a product: the values under the keys "2" to "5" of the server's userComm
 * (tag2 to tag5), the number of comments (allNum), the star rating and a comment text.
 */
public class UserComm implements Serializable {
	private static final long serialVersionUID = 1L;

	private String tag2;
	private String tag3;
	private String tag4;
	private String tag5;
	private String allNum;
	private float star;
	private String text;

	public void setTag2(String tag2) {
		this.tag2 = tag2;
	}

	public void setTag3(String tag3) {
		this.tag3 = tag3;
	}

	public void setTag4(String tag4) {
		this.tag4 = tag4;
	}

	public void setTag5(String tag5) {
		this.tag5 = tag5;
	}

	public String getAllNum() {
		return allNum;
	}

	public void setAllNum(String allNum) {
		this.allNum = allNum;
	}

	public float getStar() {
		return star;
	}

	public void setStar(float star) {
		this.star = star;
	}

	public void setText(String text) {
		this.text = text;
	}
}
