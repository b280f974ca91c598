/*
 * Data holder for a labelled group of products: a label icon, a label text and a list of
 * ProductPlain entries, each with a plain getter and setter.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

public class ProductLikeItem {
	private String lableIcon;// "lableIcon"
	private String lableString;// "lableString": "猜您喜欢",
	/**
	 * The getter returns this same list, so caller edits change the item. It stays null until set.
	 */
	private List<ProductPlain> productPlains;

	public String getLableIcon() {
		return lableIcon;
	}

	public String getLableString() {
		return lableString;
	}

	public List<ProductPlain> getProductPlains() {
		return productPlains;
	}

	public void setLableIcon(String lableIcon) {
		this.lableIcon = lableIcon;
	}

	public void setLableString(String lableString) {
		this.lableString = lableString;
	}

	public void setProductPlains(List<ProductPlain> productPlains) {
		this.productPlains = productPlains;
	}
}
