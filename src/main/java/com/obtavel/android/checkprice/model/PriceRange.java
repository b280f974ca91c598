/*
 * Plain holder for a price key and a price value, both strings, with no selection flag.
 */
package com.obtavel.android.checkprice.model;

public class PriceRange {
private String pricekey;
private String priceValue;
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

}
