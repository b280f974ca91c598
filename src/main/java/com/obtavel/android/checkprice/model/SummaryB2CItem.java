/*
 * Serializable bean for one shop or online-store offer in a product summary, holding names, icon,
 * price, trend, merchant details and a coupon value, all as Strings. It has no logic beyond its
 * two constructors and accessors.
 */
package com.obtavel.android.checkprice.model;

import java.io.Serializable;

public class SummaryB2CItem implements Serializable {

	private String document;
	private String icon;
	private String url;
	private String cnName;
	private String price;
	private String priceTrend;
	private String localmerchant;
	private String localmerchantUrl;
	private String salerName;
	private String name;
	private String shopCoupon; //优惠券面值 

	/**
	 * Leaves every field null; the setters fill them afterwards.
	 */
	public SummaryB2CItem() {
	}

	/**
	 * Sets cnName, icon, price, url, document and name.
	 */
	public SummaryB2CItem(String cnName, String icon, String price,
						  String url, int index, String document, String name) {
		// priceTrend, localmerchant, localmerchantUrl, salerName and shopCoupon stay null after
		// this constructor until their setters are called.
		this.cnName = cnName;
		this.icon = icon;
		this.price = price;
		this.url = url;
		this.document = document;
		this.name = name;
	}

	public String getCnName() {
		return cnName;
	}

	public String getDocument() {
		return document;
	}

	public String getIcon() {
		return icon;
	}

	public String getLocalmerchant() {
		return localmerchant;
	}

	public String getLocalmerchantUrl() {
		return localmerchantUrl;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returned as the stored text; no currency or number handling takes place here.
	 */
	public String getPrice() {
		return price;
	}

	public String getPriceTrend() {
		return priceTrend;
	}

	public String getSalerName() {
		return salerName;
	}

	/**
	 * A String, so a coupon amount must be parsed by the caller before any arithmetic.
	 */
	public String getShopCoupon() {
		return shopCoupon;
	}

	public String getUrl() {
		return url;
	}

	public void setCnName(String cnName) {
		this.cnName = cnName;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setLocalmerchant(String localmerchant) {
		this.localmerchant = localmerchant;
	}

	public void setLocalmerchantUrl(String localmerchantUrl) {
		this.localmerchantUrl = localmerchantUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPriceTrend(String priceTrend) {
		this.priceTrend = priceTrend;
	}

	public void setSalerName(String salerName) {
		this.salerName = salerName;
	}

	public void setShopCoupon(String shopCoupon) {
		this.shopCoupon = shopCoupon;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
