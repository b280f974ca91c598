/*
 * Builds FocusItem objects from a JSON string: each object in the array under the key pics becomes
 * one item with id, title (read from stitle), image source, docs and digest. Any of these fields
 * missing from an entry stays null on the item.
 */
package com.obtavel.android.renew.news.model;

import com.obtavel.json.JSONArray;
import com.obtavel.json.JSONException;
import com.obtavel.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class FocusItem implements Serializable {

	/**
	 * Fixed so that serialized items still match this class while its fields stay compatible.
	 */
	private static final long serialVersionUID = -2061794088153262375L;
	private String id;
	private String title;
	private String imgsrc;
	private String docs;
	private String digest;

	public static ArrayList<FocusItem> parseFocusList(String src) {
		ArrayList<FocusItem> returnList = null;
		// Null input and any JSON parse error both return null, while valid JSON without a pics
		// array returns an empty list.
		if (src == null) {
			returnList = null;
		} else {
			try {
				returnList = new ArrayList<FocusItem>();
				final String S1 = "{\"1\":";
				final String S2 = "}";
				// Text starting with [ is wrapped as {"1": ...} so it parses as an object; since
				// only the pics key is read, a wrapped array yields an empty list.
				if (src.startsWith("[")) {
					src = S1 + src + S2;
				}
				JSONObject json = new JSONObject(src);
				Iterator<?> it = json.keys();
				while (it.hasNext()) {
					String obKey = (String) it.next();
					if (obKey != null && obKey.equals("pics")) {
						JSONArray ja = json.getJSONArray(obKey);
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jsonItem = ja.getJSONObject(i);
							FocusItem item = new FocusItem();
							if (jsonItem.has("id")) {
								item.setId(jsonItem.getString("id"));
							}
							if (jsonItem.has("stitle")) {
								item.setTitle(jsonItem.getString("stitle"));
							}
							if (jsonItem.has("imgsrc")) {
								item.setImgsrc(jsonItem.getString("imgsrc"));
							}
							if (jsonItem.has("docs")) {
								item.setDocs(jsonItem.getString("docs"));
							}
							if (jsonItem.has("digest")) {
								item.setDigest(jsonItem.getString("digest"));
							}
							returnList.add(item);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				returnList = null;
			}
		}
		return returnList;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImgsrc(String imgsrc) {
		this.imgsrc = imgsrc;
	}

	public void setDocs(String docs) {
		this.docs = docs;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImgsrc() {
		return imgsrc;
	}

	public String getDocs() {
		return docs;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public String getDigest() {
		return digest;
	}

}
