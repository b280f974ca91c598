/*
 * Parses a JSON object of picture groups into a list of ProPicGroup entries. Each entry holds a
 * name, an optional intro and the picSrc strings from its list object. Blank input returns null
 * instead of an empty list.
 */
package com.obtavel.android.model.product.detail;

import com.obtavel.android.util.StringUtils;
import com.obtavel.json.JSONException;
import com.obtavel.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class ProPicGroup {
	private String groupName;
	private String groupIntro;
	private ArrayList<String> list;
	private ArrayList<String> bigList;
	/**
	 * Starts list empty so parse can append picture sources directly.
	 */
	private ProPicGroup(){
		list = new ArrayList<String>();
	}
	
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getGroupIntro() {
		return groupIntro;
	}
	public void setGroupIntro(String groupIntro) {
		this.groupIntro = groupIntro;
	}
	public ArrayList<String> getList() {
		return list;
	}
	public void setList(ArrayList<String> list) {
		this.list = list;
	}
	
	public static final ArrayList<ProPicGroup> parse(String src) throws JSONException{
		ArrayList<ProPicGroup> picList = null;
		if(!StringUtils.isBlank(src)){
			JSONObject jsonObject = new JSONObject(src);
			JSONObject groupObject = null;
			JSONObject infoObject = null;
			JSONObject listObject = null;
			ProPicGroup ppg = null;
			JSONObject picObject = null;
			Iterator<?> ite = null;
			picList = new ArrayList<ProPicGroup>();
			Iterator<?> iterator = jsonObject.keys();
			while(iterator.hasNext()){
				groupObject = jsonObject.getJSONObject((String) iterator.next());
				infoObject = groupObject.getJSONObject("info");
				listObject = groupObject.getJSONObject("list");
				ppg = new ProPicGroup();
				ppg.groupName = infoObject.getString("groupName");
				// optString makes the intro optional, while a missing groupName makes the whole
				// parse fail with JSONException.
				ppg.groupIntro = infoObject.optString("groupIntro");
				ite = listObject.keys();
				while(ite.hasNext()){
					picObject = listObject.getJSONObject(((String) ite.next()));
					ppg.list.add(picObject.getString("picSrc"));
				}
				// Groups are added even when their list is empty, unlike the category parser,
				// which drops entries that have no children.
				picList.add(ppg);
			}
		}
		
		return picList;
	}
}
