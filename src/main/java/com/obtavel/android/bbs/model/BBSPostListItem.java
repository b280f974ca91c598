/*
 * One page of a board's post list: regular posts, pinned posts, a count, the total number of pages
 * and a like flag. It has no logic beyond getters and setters.
 */
package com.obtavel.android.bbs.model;

import com.obtavel.android.util.image.Constants;

import java.util.ArrayList;

public class BBSPostListItem {
	 private ArrayList<BBSPostItem> list;
	 private ArrayList<BBSTopItem> listTop;
	 /**
	  * Count and page total are kept as text, so callers must parse them before any arithmetic.
	  */
	 private String num;
	 private String totalPage;
	 /**
	  * Starts as Constants.PLACEHOLDER rather than null, so getIsLike returns that value until it
	  * is set.
	  */
	 private String isLike = Constants.PLACEHOLDER;
	 
	public ArrayList<BBSPostItem> getList() {
		return list;
	}
	public void setList(ArrayList<BBSPostItem> list) {
		this.list = list;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getTotalPage() {
		return totalPage;
	}
	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	public String getIsLike() {
		return isLike;
	}
	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}

	public ArrayList<BBSTopItem> getListTop() {
		return listTop;
	}
	public void setListTop(ArrayList<BBSTopItem> listTop) {
		this.listTop = listTop;
	}
	
	
}
