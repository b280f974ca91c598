/*
 * Holds a category name and topId as strings. With no constructor arguments, both stay null until
 * their setters run.
 */
package com.obtavel.android.checkprice.model;

public class ProductMainCategoryItem {

	private String name;
	private String topId;

	public String getName() {
		return this.name;
	}

	public String getTopId() {
		return this.topId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTopId(String topId) {
		this.topId = topId;
	}
}
