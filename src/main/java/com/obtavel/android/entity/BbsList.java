/*
 * A holder of an item id and an item name, with setters and getters, plus two string constants on
 * the class.
 */
package com.obtavel.android.entity;

public class BbsList {

	/**
	 * The constants are strings, so they must be compared with equals rather than ==.
	 */
	public static final String BBS_LIST_SORT = "1";
	public static final String BBS_LIST_BBS = "2";
	
	private String itme_id;
	private String Item_Name;
	public BbsList(){};
	public String getItme_id() {
		return itme_id;
	}
	public void setItme_id(String itme_id){
		this.itme_id = itme_id;
	}
	public String getItem_Name() {
		return Item_Name;
	}
	public void setItem_Name(String Item_Name){
		this.Item_Name = Item_Name;
	}
}
