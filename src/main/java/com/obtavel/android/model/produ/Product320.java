/*
 * Holds one product entry that is filled field by field through setters, as ProductList320.parse
 * does, and offers display-oriented getters. getPrice turns the float price into a
 * currency-prefixed whole number. getPriceNote cuts notes to eight characters. getStar reads the
 * rating from the attached ZolComm and falls back to 0 when none is set.
 */
package com.obtavel.android.model.produ;

public class Product320 {
	private String id;
	private String name;
	private String manuId;
	private float price;
	private String priceNote;
	private String reviewNum;
	private ZolComm userComm;
	private String pigPic;
	private String seriesId;
	private String subcateId;
	/**
	 * Currency sign that getPrice puts in front of the price and that getTag returns.
	 */
	private static final String TAG="￥";

	/**
	 * 取到的是price为long类型 将其转成String类型 加上显示的￥
	 * 取到的为1159  显示为￥1159
	 */
	public String getPrice() {
		// The int cast drops the fraction, so 1159.9f shows as ￥1159; floats beyond the int range
		// clamp to Integer.MAX_VALUE.
		return TAG+String.valueOf((int)price);
	}

	public Product320() {
	}

	public Product320(String id, String name, String manuId, String reviewNum,
			String pigPic, ZolComm userComm, float price, String seriesId) {
		this.id = id;
		this.name = name;
		this.manuId = manuId;
		this.reviewNum = reviewNum;
		this.pigPic = pigPic;
		this.userComm = userComm;
		this.price = price;
		this.seriesId = seriesId;
	}

	public String getSeriesId() {
		return seriesId;
	}

	public String getSubcateId() {
		return subcateId;
	}

	public String getPriceNote() {
		//价格标注 如 有效期至12月1日    8个字
		if(priceNote!=null&&priceNote.length()>8){
			// A 12-character note returns only its first 8 characters; null and short notes pass
			// through unchanged.
			return priceNote.substring(0, 8);
		}
		return priceNote;
	}
	public void setPriceNote(String priceNote) {
		this.priceNote = priceNote;
	}

	public String getManuId() {
		return manuId;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getReviewNum() {
		return reviewNum;
	}

	public String getPigPic() {
		return pigPic;
	}

	/**
	 * Returns the same object as getUserComm.
	 */
	public ZolComm getZolComm() {
		return userComm;
	}

	public ZolComm getUserComm() {
		return userComm;
	}

	public void setUserComm(ZolComm userComm) {
		this.userComm = userComm;
	}

	public static String getTag() {
		return TAG;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubcateId(String subcateId) {
		this.subcateId = subcateId;
	}

	public void setManuId(String manuId) {
		this.manuId = manuId;
	}

	public void setReviewNum(String reviewNum) {
		this.reviewNum = reviewNum;
	}

	public void setPigPic(String pigPic) {
		this.pigPic = pigPic;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setSeriesId(String seriesId) {
		this.seriesId = seriesId;
	}

	public float getStar() {
		// A product with no ZolComm reports 0 stars rather than throwing.
		return userComm!=null?userComm.start:0;
	}

	
}
