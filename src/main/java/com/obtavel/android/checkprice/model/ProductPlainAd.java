/*
 * Data holder for one advertisement: a picture, a product line, a title and a target URL. All are
 * Strings, each with a getter and a setter and no checks.
 */
package com.obtavel.android.checkprice.model;

public class ProductPlainAd {
	private String adPic;
	private String adProductline;// "ProductLine",
	private String adTitle;
	private String adUrl;

	public String getAdPic() {
		return adPic;
	}

	public String getAdProductline() {
		return adProductline;
	}

	public String getAdTitle() {
		return adTitle;
	}

	public String getAdUrl() {
		return adUrl;
	}

	public void setAdPic(String adPic) {
		this.adPic = adPic;
	}

	public void setAdProductline(String adProductline) {
		this.adProductline = adProductline;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}

	public void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}
}
