/*
 * Keeps the user's news channel layout as one lazily loaded shared instance: which channel ids are
 * shown, in what order, and which are hidden. The instance is persisted to SharedPreferences as
 * Base64 of its Java serialization; saveToSharedPreferences writes it and getFromSharedPreferences
 * reads it back. getShowClassList merges the cached channel list from NewsAccessor into the
 * id-to-item map through initClassListGroup. When nothing usable is stored, it falls back to
 * built-in ids and default items. Those loads replace the static newsData, and initClassListGroup
 * adds new ids to the lists of that static instance.
 */
package com.obtavel.android.renew.news.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.obtavel.android.MAppliction;
import com.obtavel.android.renew.news.model.NewsClassItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsData implements Serializable {

	/**
	 * Held fixed so stored layouts stay readable; if it changes, the stored string fails to
	 * deserialize and getFromSharedPreferences returns null.
	 */
	private static final long serialVersionUID = 890568310461761068L;
	private static final String SP_NAME = "News";
	private static final String KEY_NAME = "NewsData";

	/**
	 * Shared instance, set by getInstance and replaced by getShowClassList; clearSharePref leaves
	 * it untouched.
	 */
	private static NewsData newsData;

	/**
	 * Maps channel id to item; null until initClassListGroup or the default fallback fills it, and
	 * serialized along with the lists.
	 */
	private HashMap<String, NewsClassItem> classMapGroup = null;
	/**
	 * Ids of shown channels in display order; getShowClassList returns items in this order.
	 */
	public ArrayList<String> showClassId = new ArrayList<String>();
	public ArrayList<String> hidenClassItem = new ArrayList<String>();
	private NewsData() {

	}

	/**
	 * Returns null when nothing is stored or the stored string fails to deserialize. Because null
	 * is not cached, every later call reads the preferences again.
	 */
	public static NewsData getInstance(Context context) {
		if (newsData == null) {
			newsData = getFromSharedPreferences(context);
		}
		return newsData;
	}

	private static NewsData getFromSharedPreferences(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
		String newsDataStr = sp.getString(KEY_NAME, null);
		NewsData newsData = null;
		if (newsDataStr != null) {
			try {
				newsData = (NewsData) deserialize(newsDataStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return newsData;
	}

	/**
	 * Built-in layout: ten shown ids in display order and four hidden ids, with classMapGroup left
	 * null.
	 */
	private static NewsData getDefaultNewsData() {
		NewsData newsData = new NewsData();
		newsData.showClassId.add("10");
		newsData.showClassId.add("0");
		newsData.showClassId.add("740");
		newsData.showClassId.add("9");
		newsData.showClassId.add("3001");
		newsData.showClassId.add("8");
		newsData.showClassId.add("2");
		newsData.showClassId.add("1");
		newsData.showClassId.add("15");
		newsData.showClassId.add("6");
		newsData.hidenClassItem.add("3");
		newsData.hidenClassItem.add("16");
		newsData.hidenClassItem.add("5");
		newsData.hidenClassItem.add("231");
		return newsData;
	}

	private void initClassListGroup(Context context) {
		// 1）初始化本地首页列表
		ArrayList<NewsClassItem> showClassItemList = NewsAccessor
				.getClassListGroupFromCache(context);

		// 获取所有的频道 包括隐藏的
		Map<String, NewsClassItem> classItemMap = NewsAccessor
				.getAllClassItems(context);

		// First build: every cached item is mapped by id, and the id lists are left as they are.
		if (classMapGroup == null) {
			classMapGroup = new HashMap<String, NewsClassItem>();
			if (showClassItemList != null && showClassItemList.size() > 0) {
				for (int i = 0; i < showClassItemList.size(); i++) {
					NewsClassItem item = showClassItemList.get(i);
					classMapGroup.put(item.getId(), item);
				}
			}
		} else if (showClassItemList != null && showClassItemList.size() > 0) {

			// The outer loop repeats the whole inner pass; after the first pass every id is
			// already mapped, so later passes only put the same items again.
			for (int i = 0; i < showClassItemList.size(); i++) {
				for (int j = 0; j < showClassItemList.size(); j++) {
					NewsClassItem item = showClassItemList.get(j);
					// An id not yet in the map is a new channel: it is marked checked and mapped
					// before being sorted into a list.
					if (!classMapGroup.containsKey(item.getId())) {
						// 新分类：357和9放入隐藏区，其余（165除外）加入显示列表
						item.setChecked(true);
						classMapGroup.put(item.getId(), item);
						if (!"165".equals(item.getId())) {
							if(item.getId().equals("357") || item.getId().equals("9")) {
								newsData.hidenClassItem.add(item.getId());
							} else {
								newsData.showClassId.add(item.getId());
							}
						}
					}
					// An item missing from the full channel map goes to this instance's hidden
					// list and is added to that map, so it is counted once.
					if (!classItemMap.containsKey(item.getId())) {
						hidenClassItem.add(item.getId());
						classItemMap.put(item.getId(), item);
					}
					classMapGroup.put(item.getId(), item);
				}
			}
		}
	}

	/**
	 * The channel with this id, or null when the layout has no such channel.
	 */
	public NewsClassItem getClassItem(String id) {
		return classMapGroup == null ? null : classMapGroup.get(id);
	}

	public HashMap<String, NewsClassItem> getClassMapGroup() {
		return classMapGroup;
	}

	public ArrayList<String> getHidenShowClassItems() {
		return hidenClassItem;
	}

	public ArrayList<String> getShowClassId() {
		return showClassId;
	}

	/**
	 * Clears every key in the News file, but the cached static instance is kept, so getInstance
	 * keeps returning it.
	 */
	public static void clearSharePref(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}

	public ArrayList<NewsClassItem> getShowClassList() {
		// An empty map means this instance was never merged, so the layout is reloaded from
		// preferences and the cache is merged into the loaded copy.
		if (classMapGroup == null || classMapGroup.size() == 0) {
			newsData = getFromSharedPreferences(MAppliction.getInstance());
			if (newsData != null) {
				newsData.initClassListGroup(MAppliction.getInstance());
			}
			if (newsData == null || newsData.classMapGroup == null
					|| newsData.classMapGroup.size() == 0) {
				// Nothing usable is stored: the built-in ids are used and the default items are
				// mapped onto this instance. An id missing from the defaults puts a null entry in
				// the result.
				ArrayList<NewsClassItem> ret = new ArrayList<NewsClassItem>();
				newsData = NewsData.getDefaultNewsData();
				ArrayList<NewsClassItem> defaults = NewsClassItem
						.parseClassItems(NewsAccessor
								.getDefaultClassItems(MAppliction
										.getInstance()));
				classMapGroup = new HashMap<String, NewsClassItem>();
				if (defaults != null && defaults.size() > 0) {
					for (int i = 0; i < defaults.size(); i++) {
						NewsClassItem item = defaults.get(i);
						classMapGroup.put(item.getId(), item);
					}
				}
				for (int i = 0; i < newsData.showClassId.size(); i++) {
					ret.add(classMapGroup.get(newsData.showClassId.get(i)));
				}
				return ret;
			}
			// The reloaded copy now has a non-empty map, so this call takes the ordered path
			// below.
			return newsData.getShowClassList();
		}
		HashMap<String, NewsClassItem> temp = classMapGroup;
		ArrayList<NewsClassItem> ret = new ArrayList<NewsClassItem>();
		// Ids without a mapped item are skipped, so the result can be shorter than showClassId.
		for (int i = 0; i < showClassId.size(); i++) {
			if (temp.containsKey(showClassId.get(i))) {
				ret.add(temp.get(showClassId.get(i)));
			}

		}
		return ret;
	}

	/**
	 * Stores this layout under KEY_NAME in the "News" preferences file, as Base64 of its Java
	 * serialization, which getFromSharedPreferences reads back.
	 */
	public void saveToSharedPreferences(Context context) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(this);
			out.close();
			context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
					.putString(KEY_NAME, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reverses saveToSharedPreferences: Base64-decodes the string, reads one object, and closes
	 * the stream even when reading throws.
	 */
	private static Object deserialize(String base64) throws IOException, ClassNotFoundException {
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}
}
