/*
 * Parses a JSON product listing into Product320 entries and reports how many pages the total count
 * spans. parse builds a fresh instance and reads the optional "allNum" total. It then walks the
 * "data" array, creating one Product320 per element and copying each present key through its
 * setter, with "userComm.start" wrapped in a ZolComm. getPageNum derives the page count from
 * allNum at ten items per page.
 */
package com.obtavel.android.model.produ;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductList320 {
	/**
	 * Per instance: each parse fills its own allNum and data, leaving earlier instances as they
	 * were.
	 */
	private int allNum;
	private ArrayList<Product320> data = null;

	// 每页10条,不足一页也算一页
	public int getPageNum() {
		// Rounds up. allNum 25 gives 25/10 = 2 plus 1 for the remainder, so 3 pages. allNum 20
		// gives exactly 2, and allNum 0 gives 0.
		int flag = 0;
		if (allNum % 10 != 0) {
			flag = 1;
		}
		return allNum / 10 + flag;
	}

	
	public ArrayList<Product320> getProducts() {
		return data;
	}
	

	/**
	 * Fills and returns a new instance. A null src returns an empty instance without touching
	 * earlier results.
	 */
	public static ProductList320 parse(String src){
		ProductList320 retList = new ProductList320();
		if(src==null)
			return retList;
		// A JSONException is only printed, and the instance keeps whatever was filled before it.
		// If parsing fails before the data list is created, getData returns null. A non-numeric
		// allNum throws NumberFormatException, which this catch does not handle.
		try {
			JSONObject json = NBSJSONObjectInstrumentation.init(src);
			if(json.has("allNum")){
				if(json.getString("allNum")!=null)
					retList.allNum = (int) Integer.parseInt((json.getString("allNum")));
			}
			// Set on every non-null parse, while allNum stays 0 when "allNum" is
			// absent.
			retList.data = new ArrayList<Product320>();
			if(json.has("data")){
				if(json.getString("data")!=null){
					JSONArray jsonArray = json.getJSONArray("data");
					for(int i=0;i<jsonArray.length();i++){
						Product320 pro320 = new Product320();
						JSONObject job = jsonArray.getJSONObject(i);
						if(job.has("id")){
							if(job.getString("id")!=null){
								pro320.setId(job.getString("id"));
							}
						}
						if(job.has("name")){
							if(job.getString("name")!=null){
								pro320.setName(job.getString("name"));
							}
						}
						if(job.has("subcateId")){
							if(job.getString("subcateId")!=null){
								pro320.setSubcateId(job.getString("subcateId"));
							}
						}

						if(job.has("manuId")){
							if(job.getString("manuId")!=null){
								pro320.setManuId(job.getString("manuId"));
							}
						}
						if(job.has("reviewNum")){
							if(job.getString("reviewNum")!=null){
								pro320.setReviewNum(job.getString("reviewNum"));
							}
						}
						if(job.has("seriesId")){
							if(job.getString("seriesId")!=null){
								pro320.setSeriesId(job.getString("seriesId"));
							}
						}
						if(job.has("price")){
							if(job.getString("price")!=null){
								// Price is read as a long and then stored as a float through
								// setPrice.
								pro320.setPrice(job.getLong("price"));
							}
						}
						if(job.has("priceNote")){
							if(job.getString("priceNote")!=null){
								pro320.setPriceNote(job.getString("priceNote"));
							}
						}
						if(job.has("pigPic")){
							if(job.getString("pigPic")!=null){
								pro320.setPigPic(job.getString("pigPic"));
							}
						}
						if(job.has("userComm")){
							if(job.getString("userComm")!=null){
								
								// userComm must be a JSON object; otherwise the JSONException
								// leaves the loop and every remaining element is skipped.
								JSONObject j = job.getJSONObject("userComm");
								if(j.has("start")){
									if(j.getString("start")!=null){
										// A ZolComm is attached only when "start" is present, so
										// getStar returns 0 for products without it.
										ZolComm userComm = new ZolComm();
										userComm.setStart(j.getLong("start"));
										pro320.setUserComm(userComm);
									}
								}
								
								
							}
						}
						
						// Each element is added even when none of its keys matched, leaving its
						// fields null or zero.
						retList.data.add(pro320);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return retList;

	}

	public int getAllNum() {
		return allNum;
	}

	public void setAllNum(int allNum) {
		this.allNum = allNum;
	}

	public ArrayList<Product320> getData() {
		return data;
	}

	public void setData(ArrayList<Product320> data) {
		this.data = data;
	}
	

}
