/*
 * Holds a product's detail data: name, image and video URLs, and several price strings, namely its
 * own price, a merchant price, a note and two marketplace prices. It also holds a list of Price2
 * entries. Everything is set through the one constructor and read through getters, and there are
 * no setters.
 */
package com.obtavel.android.model.produ;

import java.util.ArrayList;

public class ProdDetail {
	private String name = "";
	private String imageUrl = "";
	private String price = "";
	private String merPrice = "";
	private String priceNote = "";
	private String jingdongPrice = "";
    private String amazonPrice = "";
    
	private String videoUrl = "";
	/**
	 * Keeps the caller's list reference, and the getter returns that same list, so changes made
	 * through either side are shared.
	 */
	private ArrayList<Price2> merList = null;
	public ProdDetail(String name, String imageUrl, String price,
			String merPrice, String priceNote, String jingdongPrice,String amazonPrice, String videoUrl,
			ArrayList<Price2> merList) {

		this.name = name;
		this.imageUrl = imageUrl;
		this.price = price;
		this.merPrice = merPrice;
		this.priceNote = priceNote;
		this.jingdongPrice = jingdongPrice;
		this.amazonPrice = amazonPrice;
		this.videoUrl = videoUrl;
		this.merList = merList;
	}
	public String getName() {
		return name;
	}
	public String getPrice() {
		return price;
	}
	public String getMerPrice() {
		return merPrice;
	}
	public String getPriceNote() {
		return priceNote;
	}
	public String getJingdongPrice() {
		return jingdongPrice;
	}
	public String getAmazonPrice() {
		return amazonPrice;
	}
	public ArrayList<Price2> getMerList() {
		return merList;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	
	
}
