/*
 * Filter-list entry combining a type, a display name, a drawable resource id and an optional
 * ShopItem. The three-argument constructor fills all but the ShopItem, which must be set
 * separately.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.model.ShopItem;

/**
 * 
 * <p>
 * Title: ProductRecommentModelItem.java
 * </p>
 * <p>
 * Description:用于显示筛选条件，数据包含两部分，一部分网络数据，一部分本地资源
 * </p>
 * 
 */
public class ProductRecommentModelItem {
	/**
	 * Defaults to 0 when the no-argument constructor is used.
	 */
	private int type;
	private String modelName;
	private int drawableResource;//图片资源
	private ShopItem shopItem;//厂商的数据
	
	public ProductRecommentModelItem(){
		
	}
	public int getDrawableResource() {
		return drawableResource;
	}
	public String getModelName() {
		return modelName;
	}
	public ShopItem getShopItem() {
		return shopItem;
	}
	public int getType() {
		return type;
	}
	public void setDrawableResource(int drawableResource) {
		this.drawableResource = drawableResource;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public void setShopItem(ShopItem shopItem) {
		this.shopItem = shopItem;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * shopItem stays null here, so call setShopItem for entries that need one.
	 */
	public ProductRecommentModelItem(int type, String modelName,
			int drawableResource) {
		super();
		this.type = type;
		this.modelName = modelName;
		this.drawableResource = drawableResource;
	}
	
}
