package com.obtavel.android.model.product.detail;

/**
 * One merchant's offer for a product: the merchant's name, price, phone and address.
 */
public class ProMerPrice {
	private String name;
	private String price;
	private String tel;
	private String address;

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
