/*
 * Plain data holder for one product entry: ids, product name, title, label icon, link and a list
 * of ShopItem offers. Each field has a getter and a setter, with no logic or checks. Every field
 * is a String, even numeric ids and the flag, except the ArrayList. All fields start null until
 * they are set.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.model.ShopItem;

import java.util.ArrayList;

public class CashBackItem {
	/**
	 * The flag is kept as text such as "1", not a boolean, so callers compare strings.
	 */
	private String isHaoShuo;// "isHaoShuo": "1",
	private String docId;// "docId": "",
	private String docType;// "docType": "",
	private String haoShuoId;// "haoShuoId": "4322259",
	private String haoshuoUrl;// "haoshuoUrl"

	private String lableIcon;// "lableIcon"
	/**
	 * The id is numeric in the sample but stored as a String, so math or sorting needs parsing
	 * first.
	 */
	private String proId;// "proId": "124080369",
	private String proName;// "proName": "索尼（SONY） Xperia Z L36t 移动联通电信4G手机",
	private String reviewId;// "reviewId": "",
	private String subId;// "subId": "",
	private String title;// "title": "惊爆价 1799元",
	/**
	 * getShopItem returns this same list object, so caller edits change the item. It stays null
	 * until setShopItem is called.
	 */
	private ArrayList<ShopItem> shopItem;// "shopItem"

	public String getDocId() {
		return docId;
	}

	public String getDocType() {
		return docType;
	}

	public String getHaoShuoId() {
		return haoShuoId;
	}

	public String getHaoshuoUrl() {
		return haoshuoUrl;
	}

	public String getIsHaoShuo() {
		return isHaoShuo;
	}

	public String getLableIcon() {
		return lableIcon;
	}

	public String getProId() {
		return proId;
	}

	public String getProName() {
		return proName;
	}

	public String getReviewId() {
		return reviewId;
	}

	public ArrayList<ShopItem> getShopItem() {
		return shopItem;
	}

	public String getSubId() {
		return subId;
	}

	public String getTitle() {
		return title;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public void setHaoShuoId(String haoShuoId) {
		this.haoShuoId = haoShuoId;
	}

	public void setHaoshuoUrl(String haoshuoUrl) {
		this.haoshuoUrl = haoshuoUrl;
	}

	public void setIsHaoShuo(String isHaoShuo) {
		this.isHaoShuo = isHaoShuo;
	}

	public void setLableIcon(String lableIcon) {
		this.lableIcon = lableIcon;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public void setReviewId(String reviewId) {
		this.reviewId = reviewId;
	}

	public void setShopItem(ArrayList<ShopItem> shopItem) {
		this.shopItem = shopItem;
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
