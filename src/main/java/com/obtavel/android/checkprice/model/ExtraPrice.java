/*
 * Holds one extra price entry for a product: its ids, display name, price text, stop flag, an int
 * type and an optional shop item. The price is kept as a string, so no arithmetic or formatting
 * happens here.
 */
package com.obtavel.android.checkprice.model;

public class ExtraPrice {
	private String proId;
	private String extraId;
	private String priceName;
	private String price;
	private String isStop;
	/**
	 * type stays 0 until setType runs.
	 */
	private int type;
	private ZShopItem zShopItem;
	public String getExtraId() {
		return extraId;
	}
	public String getIsStop() {
		return isStop;
	}
	public String getPrice() {
		return price;
	}
	public String getPriceName() {
		return priceName;
	}
	public String getProId() {
		return proId;
	}
	public void setExtraId(String extraId) {
		this.extraId = extraId;
	}
	public void setIsStop(String isStop) {
		this.isStop = isStop;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}
	public void setProId(String proId) {
		this.proId = proId;
	}
	@Override
	public String toString() {
		// toString omits type and zShopItem.
		return "ExtraPrice [proId=" + proId + ", extraId=" + extraId + ", priceName=" + priceName + ", price=" + price + ", isStop=" + isStop + "]";
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public ZShopItem getzShopItem() {
		return zShopItem;
	}
	public void setzShopItem(ZShopItem zShopItem) {
		this.zShopItem = zShopItem;
	}

}
