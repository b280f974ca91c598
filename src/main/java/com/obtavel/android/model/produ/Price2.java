/*
 * Holds four strings, name, tel, price and address, set once by the constructor and read back by
 * getters; price is kept as text, not a number.
 */
package com.obtavel.android.model.produ;

public class Price2 {
	private String name = "";
	private String tel = "";
	private String price = "";
	private String address = "";



	public Price2(String name, String tel, String price, String address) {
		this.name = name;
		this.tel = tel;
		this.price = price;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

	public String getPrice() {
		return price;
	}

	public String getAddress() {
		return address;
	}

}
