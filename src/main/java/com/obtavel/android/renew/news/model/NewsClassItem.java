/*
 * One news channel: id, name, an optional subclass id, and visible, checked and offline flags. It
 * is Serializable, which lets NewsData store it inside its saved layout. Two static parsers turn a
 * JSON array string into a list of items; they skip entries with certain names and return null
 * when the JSON does not have the expected shape.
 */
package com.obtavel.android.renew.news.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 新闻类型实体类
 */
public class NewsClassItem implements Serializable{
	/**
	 * Held fixed so channel items inside a stored NewsData can still be deserialized.
	 */
	private static final long serialVersionUID = 1974035896745874757L;
	// 是否可见
	private boolean visible = true;
	/**
	 * id
	 * 
	 */
	private String id;

	/**
	 * name
	 */
	private String name;

	/**
	 * 是否选中
	 */
	private boolean checked = false;
	/**
	 * Whether the channel is picked for offline download.
	 */
	private boolean canOffline;

	/**
	 * 子类id
	 */
	private String subclassId;

	public NewsClassItem() {
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	public String getSubclassId() {
		return subclassId;
	}

	public boolean isVisible() {
		return visible;
	}
	
	public boolean isChecked() {
		return checked;
	}
	

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	

	/**
	 * Expects a top-level array of objects, and id and name are set only when present, so an item
	 * can keep null fields. Entries named 聚合, 数码 or 优购 are dropped. For example, three objects
	 * where the second is named 数码 give a two-item list.
	 */
	public static ArrayList<NewsClassItem> parseClassItems(String rawJson) {
		try {
			ArrayList<NewsClassItem> list = new ArrayList<NewsClassItem>();
			JSONArray root = new JSONArray(rawJson);
			for (int i = 0; i < root.length(); i++) {
				JSONObject object = root.getJSONObject(i);
				NewsClassItem item = new NewsClassItem();
				if (object.has("id")) {
					item.setId(object.getString("id"));
				}
				if (object.has("name")) {
					if (object.getString("name").equals("聚合")
							|| object.getString("name").equals("数码")
							|| object.getString("name").equals("优购")) {// 无用类型标签
						continue;
					}
					item.setName(object.getString("name"));

				}
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * Reads only the first element of the outer array, which must itself be an array of objects.
	 * Entries named 移动互联网 are dropped, and subclass_id fills subclassId when present.
	 */
	public static ArrayList<NewsClassItem> parseSubclassItems(String rawJson) {
		try {
			JSONArray root = new JSONArray(rawJson);
			ArrayList<NewsClassItem> list = new ArrayList<NewsClassItem>();
			
			// An empty outer array, or a first element that is not an array, throws JSONException
			// and ends in null.
			JSONArray ls = root.getJSONArray(0);
			for (int i = 0; i < ls.length(); i++) {
				JSONObject object = ls.getJSONObject(i);
				NewsClassItem item = new NewsClassItem();
				if (object.has("id")) {
					item.setId(object.getString("id"));
				}
				if (object.has("name")) {
					if(object.getString("name").equals("移动互联网")){
						continue;
					}
					item.setName(object.getString("name"));
				}
				if(object.has("subclass_id")){
					item.setSubclassId(object.getString("subclass_id"));
				}
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
	

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public void setSubclassId(String subclassId){
		this.subclassId = subclassId;
	}

	public boolean isCanOffline() {
		return canOffline;
	}

	public void setCanOffline(boolean canOffline) {
		this.canOffline = canOffline;
	}
}
