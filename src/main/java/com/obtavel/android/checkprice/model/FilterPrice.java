/*
 * Mutable holder for one price filter option: a key string, a value string and a check flag that
 * stays false until setCheck(true).
 */
package com.obtavel.android.checkprice.model;

public class FilterPrice {
	private String pricekey;
	private String priceValue;
	private boolean check;

	public String getPricekey() {
		return pricekey;
	}

	public void setPricekey(String pricekey) {
		this.pricekey = pricekey;
	}

	public String getPriceValue() {
		return priceValue;
	}

	public void setPriceValue(String priceValue) {
		this.priceValue = priceValue;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

}
