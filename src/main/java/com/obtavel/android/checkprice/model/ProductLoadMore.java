/*
 * Bundles five string values: manuId, paramVal, orderValues, price and stop. All are given to the
 * constructor, and each can be read or replaced on its own.
 */
package com.obtavel.android.checkprice.model;

public class ProductLoadMore {

	private String manuId;
	private String paramVal;
	private String orderValues;
	private String price;
	private String stop;

	/**
	 * All five parameters are Strings, so swapping two of them still compiles. The order must be
	 * manuId, paramVal, orderValues, price, stop. None is checked or parsed, and null is stored as
	 * given.
	 */
	public ProductLoadMore(String manuId, String paramVal, String orderValues,
						   String price, String stop) {
		this.manuId = manuId;
		this.paramVal = paramVal;
		this.orderValues = orderValues;
		this.price = price;
		this.stop = stop;
	}

	public String getManuId() {
		return this.manuId;
	}

	public String getOrderValues() {
		return this.orderValues;
	}

	public String getParamVal() {
		return this.paramVal;
	}

	public String getPrice() {
		return this.price;
	}

	public String getStop() {
		return this.stop;
	}

	public void setManuId(String manuId) {
		this.manuId = manuId;
	}

	public void setOrderValues(String orderValues) {
		this.orderValues = orderValues;
	}

	public void setParamVal(String paramVal) {
		this.paramVal = paramVal;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStop(String stop) {
		this.stop = stop;
	}
}
