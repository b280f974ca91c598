/*
 * Pairs the label of a price range with the value that stands for it, both held as plain strings
 * with no checks.
 */
package com.obtavel.android.price;

public class PriceRange {
	 private String pricekey;// 值范围的名字：100-200
	 private String priceValue;// 值范围的值
	 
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
