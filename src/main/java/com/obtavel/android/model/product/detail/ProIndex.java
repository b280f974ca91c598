/*
 * Builds one product detail record from a JSON array whose positions hold fixed sections. Index 0
 * is the main product, 1 extra price variants, 2 video, 3 merchant quotes, 4 prices under keys 1
 * and 2, and 5 related products. Index 0 is always read, while each later section is read only
 * when its string form is long enough. Prices are kept as display strings prefixed with ￥ rather
 * than as numbers.
 */
package com.obtavel.android.model.product.detail;

import com.obtavel.json.JSONArray;
import com.obtavel.json.JSONException;
import com.obtavel.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class ProIndex{
	//基本信息
	private ProBaseInfo baseInfo;
	
	private String merPrice; //商家价
	
	private String jingdongPrice; //京东价格
	
	private String amazonPrice;  //亚马逊价格
	
	private String videoUrl;   //评测视频
	
	private String zolComm_good; 
	
	private String zolComm_bad;
	
	private String zolComm_star;
	
	private ArrayList<String> extraPrices; //多种价格
	
	private ArrayList<ProMerPrice> merList;  //多个商家报价
	
	private ArrayList<ProBaseInfo> proList; //相关产品
	
	/**
	 * Creates baseInfo and the lists up front so parse can fill them, and so sections absent from
	 * the input leave them empty instead of null.
	 */
	private ProIndex(){
		baseInfo = new ProBaseInfo();
		extraPrices = new ArrayList<String>();
		merList = new ArrayList<ProMerPrice>();
		proList = new ArrayList<ProBaseInfo>();
	}
	
	public ProBaseInfo getBaseInfo() {
		return baseInfo;
	}
	public void setBaseInfo(ProBaseInfo baseInfo) {
		this.baseInfo = baseInfo;
	}

	public String getMerPrice() {
		return merPrice;
	}

	public void setMerPrice(String merPrice) {
		this.merPrice = merPrice;
	}

	public String getJingdongPrice() {
		return jingdongPrice;
	}

	public void setJingdongPrice(String jingdongPrice) {
		this.jingdongPrice = jingdongPrice;
	}

	public String getAmazonPrice() {
		return amazonPrice;
	}

	public void setAmazonPrice(String amazonPrice) {
		this.amazonPrice = amazonPrice;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getZolComm_good() {
		return zolComm_good;
	}

	public void setZolComm_good(String zolComm_good) {
		this.zolComm_good = zolComm_good;
	}

	public String getZolComm_bad() {
		return zolComm_bad;
	}

	public void setZolComm_bad(String zolComm_bad) {
		this.zolComm_bad = zolComm_bad;
	}

	public String getZolComm_star() {
		return zolComm_star;
	}

	public void setZolComm_star(String zolComm_star) {
		this.zolComm_star = zolComm_star;
	}

	public ArrayList<String> getExtraPrices() {
		return extraPrices;
	}

	public void setExtraPrices(ArrayList<String> extraPrices) {
		this.extraPrices = extraPrices;
	}
	
	public ArrayList<ProMerPrice> getMerList() {
		return merList;
	}

	public void setMerList(ArrayList<ProMerPrice> merList) {
		this.merList = merList;
	}

	public ArrayList<ProBaseInfo> getProList() {
		return proList;
	}

	public void setProList(ArrayList<ProBaseInfo> proList) {
		this.proList = proList;
	}
	
	public static final ProIndex parse(String src) throws JSONException{
		JSONArray jsonArray = new JSONArray(src);
		JSONObject object = jsonArray.getJSONObject(0);
		ProIndex pi = new ProIndex();
		pi.baseInfo.setProId(object.getString("id"));
		pi.baseInfo.setName(object.getString("name"));
		String s = object.getString("pic");
		// Only the first 80x60 in the picture URL is swapped for 200x150; a URL without it is kept
		// as is.
		s = s.replaceFirst("80x60", "200x150");
		pi.baseInfo.setImageUrl(s);
		if(object.has("price"))
			pi.baseInfo.setPrice("￥" + object.getInt("price"));
		else
			pi.baseInfo.setPrice("￥0");
		// Missing bounds default to 0, so input with only lowPrice 1999 gives the range ￥1999-￥0.
		int lowPrice = 0, highPirce = 0;
		if(object.has("lowPrice"))
			lowPrice = object.getInt("lowPrice");
		if(object.has("highPrice"))
			highPirce = object.getInt("highPrice");
		pi.merPrice = "￥" + lowPrice + "-" + "￥" + highPirce;
		if(object.has("priceNote")){
			pi.baseInfo.setPriceNote(object.getString("priceNote"));
		}else
			pi.baseInfo.setPriceNote("");
		// The three comment fields stay null when zolComm is absent.
		if(object.has("zolComm")){
			JSONObject commObject = object.getJSONObject("zolComm");
			pi.zolComm_good = commObject.getString("good");
			pi.zolComm_bad = commObject.getString("bad");
			pi.zolComm_star = commObject.getString("star");
		}
		
		// An empty section is skipped. Otherwise each entry adds one string made of its
		// price_name, then ￥, then the integer price, so a name Standard with price 2999 gives
		// Standard￥2999.
		if(jsonArray.getString(1).length() > 0){
			object = jsonArray.getJSONObject(1);
			Iterator<?> iterator = object.keys();
			JSONObject priceObject = null;
			while(iterator.hasNext()){
				priceObject = object.getJSONObject((String) iterator.next());
				pi.extraPrices.add(priceObject.getString("price_name") + "￥" + priceObject.getInt("price"));
			}
		}
		if(jsonArray.getString(2).length() > 0){
			object = jsonArray.getJSONObject(2);
			Iterator<?> iterator = object.keys();
			// Only the first key of the video section is used; any further entries are ignored.
			if(iterator.hasNext()){
				object = object.getJSONObject((String) iterator.next());
				pi.videoUrl = object.getString("filename");
			}
		}
		if(jsonArray.getString(3).length() > 0){
			JSONArray array = jsonArray.getJSONObject(3).getJSONArray("data");
			JSONObject merObject = null;
			ProMerPrice merPrice = null;
			for(int i = 0; i < array.length(); i++){
				merObject = array.getJSONObject(i);
				merPrice = new ProMerPrice();
				merPrice.setName(merObject.getString("name"));
				merPrice.setPrice("￥"+merObject.getInt("price"));
				// Only the first element of tels is stored.
				merPrice.setTel(merObject.getJSONArray("tels").getString(0));
				merPrice.setAddress(merObject.getString("address"));
				pi.merList.add(merPrice);
			}
		}
		if(jsonArray.getString(4).length() > 0){
			object = jsonArray.getJSONObject(4);
			// Key 1 fills amazonPrice and key 2 fills jingdongPrice; a missing key leaves that
			// field null.
			if(object.has("1")){
				pi.amazonPrice = "￥" + object.getJSONObject("1").getInt("price");
			}
			if(object.has("2")){
				pi.jingdongPrice = "￥" + object.getJSONObject("2").getInt("price");
			}
		}
		// This section needs a string form longer than ten characters before it is read, while the
		// other sections need only one.
		if(jsonArray.getString(5).length() > 10){
			object = jsonArray.getJSONObject(5);
			object = object.getJSONObject("list");
			Iterator<?> iterator = object.keys();
			JSONObject itemObject = null;
			JSONObject proObject = null;
			ProBaseInfo proBaseInfo = null;
			String imageUrl = null;
			while(iterator.hasNext()){
				itemObject = object.getJSONObject((String) iterator.next());
				proObject = itemObject.getJSONObject("proInfo");
				proBaseInfo = new ProBaseInfo();
				proBaseInfo.setProId(proObject.getString("id"));
				proBaseInfo.setName(proObject.getString("name"));
				imageUrl = proObject.getString("pic");
				imageUrl = imageUrl.replaceFirst("80x60", "200x150");
				proBaseInfo.setImageUrl(imageUrl);
				// Unlike the main product, price is read here as a string, and priceNote is
				// required rather than defaulted.
				proBaseInfo.setPrice("￥" + proObject.getString("price"));
				proBaseInfo.setPriceNote(proObject.getString("priceNote"));
				// Entries with the same id as the main product are left out, so the product never
				// lists itself as related.
				if(!proBaseInfo.getProId().equals(pi.baseInfo.getProId()))
					pi.proList.add(proBaseInfo);
			}
		}
		return pi;
	}
}
