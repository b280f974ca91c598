/*
 * A mutable product record of seven public string fields, all null until assigned.
 */
package com.obtavel.android.model;

public class Product {

	public String proimg;
	public String proName;
	public String proid;
	public String pricenum;
	public String proprice;
	public String pro_param;
	public String merprice;

	public Product() {
	};
}
