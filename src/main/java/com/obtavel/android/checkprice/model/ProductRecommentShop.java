/*
 * Pairs a list position with the ShopItem shown there. Both come in through the only constructor,
 * and the setters can change them later.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.model.ShopItem;

public class ProductRecommentShop {
	private int position;
	private ShopItem shopItem;

	public ProductRecommentShop(int position, ShopItem shopItem) {
		super();
		this.position = position;
		this.shopItem = shopItem;
	}

	public int getPosition() {
		return position;
	}

	public ShopItem getShopItem() {
		return shopItem;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setShopItem(ShopItem shopItem) {
		this.shopItem = shopItem;
	}
}
