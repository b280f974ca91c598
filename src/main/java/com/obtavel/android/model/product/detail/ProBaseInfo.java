package com.obtavel.android.model.product.detail;

/**
 * A product's base information on its detail index: id, name, picture, price and price note.
 */
public class ProBaseInfo {
	private String proId;
	private String name;
	private String imageUrl;
	private String price;
	private String priceNote;

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPriceNote(String priceNote) {
		this.priceNote = priceNote;
	}
}
