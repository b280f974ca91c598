/*
 * Turns a JSON object of categories into a list of ProAnalysisCate entries, each holding the
 * ProAnalysisSub children found under its eSubArr object. The constructor is private, so the
 * static parse method is the only way to build one, and parse writes the fields directly rather
 * than through the setters.
 */
package com.obtavel.android.model.product.detail;

import com.obtavel.android.util.Log;
import com.obtavel.json.JSONException;
import com.obtavel.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class ProAnalysisCate {
	private String cateId;
	private String name;
	private ArrayList<ProAnalysisSub> subList;
	
	/**
	 * Starts subList empty so parse can append children without a null check.
	 */
	private ProAnalysisCate(){
		subList = new ArrayList<ProAnalysisSub>();
	}
	
	public String getCateId() {
		return cateId;
	}
	public void setCateId(String cateId) {
		this.cateId = cateId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ArrayList<ProAnalysisSub> getSubList() {
		return subList;
	}
	public void setSubList(ArrayList<ProAnalysisSub> subList) {
		this.subList = subList;
	}
	
	public static final ArrayList<ProAnalysisCate> parse(String src) throws JSONException{
		Log.d("ProAnalysisCate",src);
		ArrayList<ProAnalysisCate> cateList = null;
		// The literal text false yields null rather than an empty list, so callers must handle
		// both.
		if(!src.equals("false")){
			JSONObject jsonObject = new JSONObject(src);
			JSONObject cateObject = null;
			JSONObject subObject = null;
			JSONObject listObject = null;
			Iterator<?> ite = null;
			ProAnalysisCate pac = null;
			ProAnalysisSub pas = null;
			cateList = new ArrayList<ProAnalysisCate>();
			Iterator<?> iterator = jsonObject.keys();
			while(iterator.hasNext()){
				cateObject = jsonObject.getJSONObject((String) iterator.next());
				pac = new ProAnalysisCate();
				pac.cateId = cateObject.getString("cateId");
				pac.name = cateObject.getString("name");
				listObject = cateObject.getJSONObject("eSubArr");
				ite = listObject.keys();
				while(ite.hasNext()){
					subObject = listObject.getJSONObject((String) ite.next());
					// Only the presence of num matters: its value is never read, and children
					// without it are skipped.
					if(subObject.has("num")){
						pas = new ProAnalysisSub();
						pas.subId = subObject.getString("subId");
						pas.name = subObject.getString("name");
						pac.subList.add(pas);
					}
				}
				// A category left with no children after the num filter is dropped, so every
				// returned entry has at least one child.
				if(pac.subList.size() > 0)
					cateList.add(pac);
			}
		}
		return cateList;
	}
	
	public static class ProAnalysisSub {
		private String subId;
		private String name;
		
		public String getSubId() {
			return subId;
		}
		public void setSubId(String subId) {
			this.subId = subId;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
	}
}
