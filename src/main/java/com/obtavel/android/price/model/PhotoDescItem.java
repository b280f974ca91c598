/*
 * Holds one described photo and parses a JSON object, whose values are all arrays of photo
 * entries, into one flat list. Keys are taken in the order the object's iterator yields them. Each
 * entry's fields are copied only when present, so absent ones stay null. After parsing, each
 * picSrc has its first size segment rewritten to the screen width and a 16:10 height.
 */
package com.obtavel.android.price.model;

import com.obtavel.json.JSONArray;
import com.obtavel.json.JSONException;
import com.obtavel.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class PhotoDescItem {
	// 简介
	private String brief;
	private String picId;
	private String className;
	private String order;
	private String picSrc;
	private String picUrl;
	private String picClassUrl;

	public static ArrayList<PhotoDescItem> parser(String json,int screenWidth) throws JSONException {
		ArrayList<PhotoDescItem> mList = new ArrayList<PhotoDescItem>();
		JSONObject obj = new JSONObject(json);
		Iterator<?> keys = obj.keys();
		while (keys.hasNext()) {
			String obKey = (String) keys.next();
			// Every top-level value must be an array; any other value throws JSONException and no
			// list is returned.
			JSONArray jArray = obj.getJSONArray(obKey);
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jObj = jArray.getJSONObject(i);
				PhotoDescItem m = new PhotoDescItem();

				if (jObj.has("picId")) {
					m.setPicId(jObj.getString("picId"));
				}
				if (jObj.has("className")) {
					m.setClassName(jObj.getString("className"));
				}
				if (jObj.has("brief")) {
					m.setBrief(jObj.getString("brief"));
				}
				if (jObj.has("picSrc")) {
					m.setPicSrc(jObj.getString("picSrc"));
				}
				if (jObj.has("picUrl")) {
					m.setPicUrl(jObj.getString("picUrl"));
				}
				if (jObj.has("picClassUrl")) {
					m.setPicClassUrl(jObj.getString("picClassUrl"));
				}
				if (jObj.has("order")) {
					m.setOrder(jObj.getString("order"));
				}
				mList.add(m);
			}
		}
		
		// 重新获取图片的固定宽高
		int w = screenWidth;
		// This is integer division: for a screen width of 1080, h = 1080*10/16 = 675, and for a
		// width of 100, h = 62.
		int h = w * 10 / 16;
		for (int i = 0; i < mList.size(); i++) {
			String s = mList.get(i).picSrc;
			// Entries without picSrc are skipped and keep a null source.
			if (s == null) {
				continue;
			}
			// Only the first _WxH/ segment with 1 to 4 digits per side is replaced. For example,
			// with width 1080, "a_320x200/b.jpg" becomes "a_1080x675/b.jpg". Sources without such
			// a segment are left unchanged.
			s = s.replaceFirst("_\\d{1,4}x\\d{1,4}/", "_" + w + "x" + h + "/");
			mList.get(i).picSrc = s;
		}
		
		return mList;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setPicSrc(String picSrc) {
		this.picSrc = picSrc;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setPicClassUrl(String picClassUrl) {
		this.picClassUrl = picClassUrl;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getPicId() {
		return picId;
	}

	public String getClassName() {
		return className;
	}

	public String getBrief() {
		return brief;
	}

	public String getPicSrc() {
		return picSrc;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getPicClassUrl() {
		return picClassUrl;
	}

	public String getOrder() {
		return order;
	}

}
