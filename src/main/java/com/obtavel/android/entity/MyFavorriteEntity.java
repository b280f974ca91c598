/*
 * A mutable record of public string fields with an empty constructor; since no field has an
 * initializer, every field is null until assigned.
 */
package com.obtavel.android.entity;

public class MyFavorriteEntity {

	public String bookid;
	public String title;
	public String stitle;
	public String docid;
	public String merprice;
	public String type;
	public String sdate;
	public MyFavorriteEntity(){};
	public String id;

	public String scont;
	public String bid;
	public String bbsid;
	public String price;
	public String name;
	public String title_list;
	public String bid_list;
	public String bbsid_list;
	public String url;
	
}
