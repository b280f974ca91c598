/*
 * Keeps the user's lists of shown and hidden news channel ids consistent, both in the in-memory
 * NewsData and in a serialized copy kept in the "News" SharedPreferences file. Two asynchronous
 * fetches fill static state beforehand: fetchControlChannel sets currentChannel, a
 * server-configured channel, and fetchPhoneChannel sets phoneChannel for this device.
 * refreshNewsData then runs a fixed pipeline over the data. It merges the configured channel,
 * splits the cached interest groups into selected and other, syncs the shown and hidden lists with
 * that split, and adds the phone channel and the id "1". The one-time additions are guarded by
 * boolean flags stored in the same preferences file.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.renew.news.api.NewsData;
import com.obtavel.android.renew.news.model.KeywordGroup;
import com.obtavel.android.renew.news.model.NewsBannerItem;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.ui.interest.selection.InterestChannelCache;
import com.obtavel.android.renew.news.ui.interest.selection.InterestSelectionManager;
import com.obtavel.android.ui.update.ConfigPrefs;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * 新闻频道管理(包括兴趣频道分配、已定制分类中所有频道管理、以及某一手机型号的下的手机频道管理)
 */
public class NewsChannelManager {

	/**
	 * Count of leading shown channels that interest channels are placed after; also the base of
	 * the count returned by syncShowClasses.
	 */
	private static final int DEFAULT_SHOW_COUNT = 4;
	/**
	 * Position in the shown list where selected interest channels are inserted when that list is
	 * long. needXinwenClassInit also passes it to addShowClass as a 1-based position.
	 */
	private static final int MAX_SHOW_COUNT = 4;
	/**
	 * Front of the hidden list, where removeHiddenClasses places non-selected interest channels.
	 */
	private static final int DEFAULT_INDEX = 0;

	/**
	 * 服务端配置的运营频道
	 */
	public static NewsBannerItem currentChannel;
	/**
	 * Single preferences file holding both the serialized NewsData and every flag read or written
	 * through getPreference and putPreference.
	 */
	private static final String NEWS_PREF_NAME = "News";

	/**
	 * 保存新闻分类数据
	 */
	private static final String NEWS_DATA_KEY = "NewsData";

	/**
	 * 是否已添加过手机频道
	 */
	private static final String PHONE_MODEL_KEY = "NewsData_700_phone_model_key";

	/**
	 * 当前手机的频道ID
	 */
	private static final String PHONE_CHANNEL_ID_KEY = "NewsData_700_phone_channel_id_key";
	/**
	 * 是否已处理新闻分类中的行业资讯
	 */
	private static final String XINWEN_MODEL_KEY = "NewsData_700_xinwen_model_key";
	/**
	 * Written only by the fetchPhoneChannel callbacks and read by addPhoneChannel and
	 * refreshNewsData, so a refresh adds the phone channel only if that request has already
	 * finished successfully.
	 */
	private static NewsClassItem phoneChannel;


	/**
	 * 默认频道
	 */
	public static final String DEFAULT_CHANNEL_ID = "1001";

	/**
	 * 获取已保存的手机频道ID
	 *
	 * @return
	 */
	public static String getPhoneChannelId() {
		// Yields an empty string, not null, when no id was saved, because getPreference uses "" as
		// the String default.
		return getPreference(PHONE_CHANNEL_ID_KEY, String.class);
	}


	/**
	 * Applies the same steps to two copies: the in-memory NewsData instance and the copy loaded
	 * from preferences. Only the loaded copy is persisted, or the in-memory one when nothing was
	 * saved. Without saved data, the in-memory lists are first reset to built-in defaults.
	 */
	public static void refreshNewsData() {
		// Serializes refreshes, because every step mutates shared lists and static state and the
		// flag checks and writes must not interleave.
		synchronized (NewsChannelManager.class) {
			// Null when nothing was saved or deserialization failed; both cases fall through to
			// the default-list branch.
			NewsData localData = loadNewsData();
			NewsData newsData = NewsData.getInstance(MAppliction.getInstance());
			if (localData != null) {
				//有本地数据
				//先把运营频道合并进去
				mergeChannelConfig(newsData);
				// Only the saved copy's result matters here: when the configured channel was
				// inserted or the default channel removed, the change is persisted at once.
				if (mergeChannelConfig(localData)) {
					saveNewsData(localData);
				}

				//填充兴趣频道分组
				fillClassGroups(newsData);
				// The first call fills the interest cache when it is still empty, so the second
				// call sees non-empty cache lists and returns at its guard.
				fillClassGroups(localData);

				//添加关注的频道
				int nextIndex = syncShowClasses(newsData);
				// The position count comes from the in-memory copy. Example: four default slots
				// plus three newly added selected channels gives 7.
				syncShowClasses(localData);

				//最后手动移除掉不想要的
				removeHiddenClasses(newsData);
				removeHiddenClasses(localData);

				//清空兴趣频道缓存
				InterestChannelCache.INSTANCE.clear();

				// Turns the count into a 1-based position after the inserted interest channels.
				// Example: 7 becomes 8, and addShowClass inserts at list index 7.
				nextIndex++;
				// Called before the flag is written, because addPhoneChannel reads PHONE_MODEL_KEY
				// itself; setting it first would stop the saved copy from getting the channel.
				addPhoneChannel(newsData, nextIndex);
				if (addPhoneChannel(localData, nextIndex)) {
					// phoneChannel is non-null here because addPhoneChannel returns true only
					// after checking it.
					putPreference(PHONE_MODEL_KEY, true);
					putPreference(PHONE_CHANNEL_ID_KEY, phoneChannel.getId());
					saveNewsData(localData);
				}

				needXinwenClassInit(newsData);
				// As with the phone channel, the in-memory copy is updated before the flag is set,
				// so both copies are eligible in this one refresh.
				if (needXinwenClassInit(localData)) {
					putPreference(XINWEN_MODEL_KEY, true);
				}

				ConfigPrefs.getBooleanWithDefault("first_in_740", true);
				// Persists the sync and hidden-list changes, which are not saved by the steps
				// above.
				saveNewsData(localData);
			} else {
				//无本地数据
				initDefaultClasses(newsData);
				// With default lists just rebuilt, the configured channel is usually absent from
				// both lists and gets inserted at its position.
				mergeChannelConfig(newsData);

				//填充兴趣频道分组
				fillClassGroups(newsData);

				//添加关注的频道
				int nextIndex = syncShowClasses(newsData);

				//最后手动移除掉不想要的
				removeHiddenClasses(newsData);

				//清空兴趣频道缓存
				InterestChannelCache.INSTANCE.clear();
				nextIndex++;
				// Flags are set only on success, so a later refresh retries if phoneChannel was
				// not yet fetched.
				if (addPhoneChannel(newsData, nextIndex)) {
					putPreference(PHONE_MODEL_KEY, true);
					putPreference(PHONE_CHANNEL_ID_KEY, phoneChannel.getId());
				}
				if (needXinwenClassInit(newsData)) {
					putPreference(XINWEN_MODEL_KEY, true);
				}
				// The freshly built in-memory data becomes the saved copy that later refreshes
				// load.
				saveNewsData(newsData);
			}
		}
	}

	/**
	 * 从SP中获取数据。
	 *
	 * @return
	 */
	private static NewsData loadNewsData() {
		// Null is returned for an empty string, the default when no data was saved.
		NewsData data = null;
		try {
			String json = readNewsDataJson();
			if (!TextUtils.isEmpty(json)) {
				// Any exception from decoding or casting is printed and turns into a null result.
				data = (NewsData) CommonUtils.stringToObject(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 清除运营频道
	 */
	private static void clearCurrentChannel() {
		// Makes mergeChannelConfig take its removal branch on the next refresh.
		currentChannel = null;
	}

	static void resetCurrentChannel() {
		clearCurrentChannel();
	}


	/**
	 * 清除已保存的新闻分类数据
	 */
	public static void clearSavedNewsData() {
		// Writing a null string removes the key, so readNewsDataJson then returns "" and the next
		// refresh rebuilds the defaults.
		SharedPreferences sp = MAppliction.getInstance().getSharedPreferences(NEWS_PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(NEWS_DATA_KEY, null);
		editor.commit();
	}

	/**
	 * 是否包含这个频道
	 *
	 * @param item
	 * @param clsItems
	 * @return
	 */
	private static boolean containsItem(String item, List<String> clsItems) {
		// False for an empty id or an empty or null list; otherwise a linear scan with equals.
		boolean ret = false;
		if (!TextUtils.isEmpty(item) && null != clsItems && !clsItems.isEmpty()) {
			int size = clsItems.size();
			for (int i = 0; i < size; i++) {
				if (clsItems.get(i).equals(item)) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}




	/**
	 * 是否包含默认频道
	 *
	 * @return
	 */
	private static boolean hasDefaultChannel(HashMap<String, NewsClassItem> classMapGroup) {
		return findDefaultChannel(classMapGroup) != null;
	}

	/**
	 * 查找默认频道
	 *
	 * @return
	 */
	private static NewsClassItem findDefaultChannel(HashMap<String, NewsClassItem> classMapGroup) {
		// Scans the map values, not the keys, for the item whose id is DEFAULT_CHANNEL_ID.
		NewsClassItem ret = null;
		try {
			if (null != classMapGroup && !classMapGroup.isEmpty()) {
				Set<String> keys = classMapGroup.keySet();
				for (String key : keys) {
					NewsClassItem classItem = classMapGroup.get(key);
					if (null != classItem && classItem.getId().equals(DEFAULT_CHANNEL_ID)) {
						ret = classItem;
						break;
					}
				}
			}
		} catch (Exception e) {//ignore
		}

		return ret;
	}

	/**
	 * 默认频道名称与运营频道名称是否不同
	 *
	 * @param classMapGroup
	 * @return
	 */
	private static boolean isChannelNameChanged(HashMap<String, NewsClassItem> classMapGroup) {
		NewsClassItem item = findDefaultChannel(classMapGroup);
		// The configured channel's name is held in the banner item's image-url field, as set by
		// fetchControlChannel, so that is what is compared with the stored name.
		return item != null && currentChannel != null && !item.getName().equals(currentChannel.getImageUrl());
	}


	/**
	 * 从列表中移除指定项
	 */
	private static void removeItem(String item, List<String> items) {
		// The scan keeps the last matching index and removes that one entry, so only one
		// occurrence goes per call.
		if (null != items && !items.isEmpty()) {
			int index = -1;
			int size = items.size();
			for (int i = 0; i < size; i++) {
				if (items.get(i).equals(item)) {
					index = i;
				}
			}

			if (index > -1 && items.size() > index) {
				items.remove(index);
			}
		}
	}

	/**
	 * 添加关注到末尾
	 *
	 * @param item
	 * @param clsItems
	 */
	private static void appendItem(String item, ArrayList<String> clsItems) {
		// A null or empty list is left unchanged, so nothing is appended to it; otherwise an
		// existing entry moves to the end.
		if (null != clsItems && !clsItems.isEmpty()) {
			removeItem(item, clsItems);
			clsItems.add(item);
		}
	}

	/**
	 * 添加关注到指定位置，如果位置index大于已有项目，则置于末尾
	 *
	 * @param item
	 * @param index
	 */
	private static void insertItemClamped(String item, int index, List<String> clsItems) {
		// Negative positions are ignored. A position past the end becomes an append: inserting at
		// 9 into a list of 5 uses 5.
		if (null != clsItems && index > -1) {
			if (clsItems.isEmpty()) {
				index = 0;
			} else if (index >= clsItems.size()) {
				index = clsItems.size();
			}
			removeItem(item, clsItems);
			clsItems.add(index, item);

		}
	}

	/**
	 * 添加已关注频道到指定位置
	 *
	 * @param channelId
	 * @param index
	 * @param clsItems
	 */
	private static void insertItemAt(String channelId, int index, List<String> clsItems) {
		// Unlike insertItemClamped there is no clamping; the index must not exceed the list size
		// after removal, or add throws IndexOutOfBoundsException.
		if (null != clsItems && index >= 0) {
			removeItem(channelId, clsItems);
			clsItems.add(index, channelId);
		}
	}

	/**
	 * 添加频道到指定位置
	 */
	private static boolean addShowClass(NewsData data, String item, int index) {
		// index is 1-based. Example: with ten shown ids and index 4, the id goes to list index 3;
		// with three shown ids it is appended. It is also removed from the hidden list. Returns
		// false and changes nothing when the shown list is null or empty.
		boolean ret = false;
		if (data != null) {
			if (null != data.showClassId && !data.showClassId.isEmpty()) {
				if (data.showClassId.size() < index) {//小于数量，添加到末尾
					appendItem(item, data.showClassId);
				} else {
					insertItemClamped(item, index - 1, data.showClassId);
				}
				removeItem(item, data.hidenClassItem);
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * 兴趣频道尚未分配时，把分组分为已选和其他两部分
	 */
	private static void fillClassGroups(NewsData data) {
		// Runs only when the interest cache has groups, both selection lists are empty, and the
		// first group id is in neither the shown nor the hidden list.
		InterestChannelCache cache = InterestChannelCache.INSTANCE;
		List<KeywordGroup> groups = cache.getChannelList();
		List<InterestSelectionManager.InterestChannel> checkedChannels = cache.getSelectedChannels();
		List<InterestSelectionManager.InterestChannel> backupChannels = cache.getOtherChannels();
		if (groups == null || groups.isEmpty() || checkedChannels == null
				|| backupChannels == null || data == null) {
			return;
		}


		List<String> showClassItems = data.getShowClassId();
		List<String> hidenClassItems = data.getHidenShowClassItems();
		if (groups != null && !groups.isEmpty()) {
			//先添加默认要显示的组。
			KeywordGroup group = groups.get(0);
			if (group != null) {
				boolean canFind = false;
				if (showClassItems != null) {
					for (String classId : showClassItems) {
						if (!TextUtils.isEmpty(group.getGroupId()) && classId.equals(group.getGroupId())) {
							canFind = true;
							break;
						}
					}
				}
				boolean canFindHidden = false;
				if (hidenClassItems != null) {
					for (String classId : hidenClassItems) {
						if (!TextUtils.isEmpty(group.getGroupId()) && classId.equals(group.getGroupId())) {
							canFindHidden = true;
							break;
						}
					}
				}
				if (canFind || canFindHidden || !checkedChannels.isEmpty() || !backupChannels.isEmpty()) {
					//已经填充过了，直接返回
					return;
				}
			} else {
				return;
			}

			List<InterestSelectionManager.InterestChannel> firstgroup = new ArrayList<>();
			List<InterestSelectionManager.InterestChannel> lastgroup = new ArrayList<>();
			// The first three groups become selected and the rest other. Example: five groups give
			// end 2, so groups 0 to 2 are selected and 3 to 4 are other; two groups give end 1 and
			// both are selected.
			int end = groups.size() >= 3 ? 2 : groups.size() - 1;
			for (int i = 0; i <= end; i++) {
				group = groups.get(i);
				firstgroup.add(new InterestSelectionManager.InterestChannel(group.getGroupId(), group.getGroupName()));
			}
			for (int i = end + 1; i < groups.size(); i++) {
				group = groups.get(i);
				lastgroup.add(new InterestSelectionManager.InterestChannel(group.getGroupId(), group.getGroupName()));
			}
			InterestChannelCache cach = InterestChannelCache.INSTANCE;
			cach.setSelectedChannels(firstgroup);
			cach.setOtherChannels(lastgroup);
		}
	}

	/**
	 * 添加手机频道
	 */
	private static boolean addPhoneChannel(NewsData data, int index) {
		// Skipped once PHONE_MODEL_KEY is set, or when no usable phoneChannel has been fetched.
		if (data != null && !getPreference(PHONE_MODEL_KEY, Boolean.class)
				&& phoneChannel != null && !TextUtils.isEmpty(phoneChannel.getId())
				&& !TextUtils.isEmpty(phoneChannel.getName()) && index >= 0) {
			HashMap<String, NewsClassItem> classMapGroup = data.getClassMapGroup();
			if (null != classMapGroup && !classMapGroup.isEmpty() && data.showClassId != null && data.hidenClassItem != null) {
				String key = phoneChannel.getId();
				boolean canFindShow = containsItem(key, data.showClassId);
				if (!canFindShow) {
					// Returns true even when addShowClass failed and the map was not updated, so
					// the caller still sets the flags.
					if (addShowClass(data, phoneChannel.getId(), index)) {
						classMapGroup.put(key, phoneChannel);
					}
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * 标记某个key已经被flag过
	 */
	public static void markFlagTrue(String key) {
		// Empty keys are ignored so no flag is stored under an empty name.
		if (!TextUtils.isEmpty(key)) {
			putPreference(key, true);
		}
	}

	/**
	 * 某个key是否已被标记
	 *
	 * @param key
	 * @return
	 */
	public static boolean isFlagSet(String key) {
		// False for an empty key or a key never marked, since getPreference defaults booleans to
		// false.
		return !TextUtils.isEmpty(key) && getPreference(key, Boolean.class);
	}

	/**
	 * 尚未处理行业资讯时，把它加入显示的分类中
	 *
	 * @param data
	 * @return
	 */
	private static boolean needXinwenClassInit(NewsData data) {
		if (data != null && !getPreference(XINWEN_MODEL_KEY, Boolean.class)) {
			HashMap<String, NewsClassItem> classMapGroup = data.getClassMapGroup();
			if (null != classMapGroup && !classMapGroup.isEmpty() && data.showClassId != null && data.hidenClassItem != null) {
				// Puts id "1" at 1-based position MAX_SHOW_COUNT of the shown list, or appends it
				// when the list is shorter, and takes it out of the hidden list.
				return addShowClass(data, "1", MAX_SHOW_COUNT);
			}
		}
		return false;
	}

	/**
	 * 把运营频道合并到分类数据中，没有运营频道时移除默认频道
	 *
	 * @return
	 */
	private static boolean mergeChannelConfig(NewsData data) {
		boolean ret = false;
		if (data != null && currentChannel != null) {
			HashMap<String, NewsClassItem> classMapGroup = data.getClassMapGroup();
			ArrayList<String> showClassItems = new ArrayList<String>();
			ArrayList<String> hidenClassItems = new ArrayList<String>();
			// When the configured channel is not marked as default, the two lists swap roles: it
			// is placed in the hidden list, and the shown list is the one it must be absent from.
			if (currentChannel.isSelected()) {
				showClassItems = data.showClassId;
				hidenClassItems = data.hidenClassItem;
			} else {
				showClassItems = data.hidenClassItem;
				hidenClassItems = data.showClassId;
			}
			if (null != classMapGroup && !classMapGroup.isEmpty() && showClassItems != null && hidenClassItems != null) {
				// This local shadows the static field, which is why the lines below qualify the
				// static one with the class name.
				NewsClassItem currentChannel = buildCurrentChannel();
				if (null == currentChannel) {
					return ret;
				}
				String key = NewsChannelManager.currentChannel.getUrl();
				int index = NewsChannelManager.currentChannel.getIndex();
				boolean canFindShow = containsItem(key, showClassItems);
				boolean canFindHidden = containsItem(key, hidenClassItems);
				boolean defaultChannelChanged = hasDefaultChannel(classMapGroup) && isChannelNameChanged(classMapGroup);

				// Inserts when the id is in neither list, or when the default channel exists and
				// its stored name differs from the configured one. Example: configured index 2
				// with five target items inserts at list index 2; index 7 appends.
				if ((!canFindShow && !canFindHidden) || defaultChannelChanged) {
					//从没有变成有，直接添加就可以。
					removeItem(key, showClassItems);
					removeItem(key, hidenClassItems);
					if (index < showClassItems.size()) {
						insertItemClamped(key, index, showClassItems);//保持接口的顺序.
					} else {
						appendItem(key, showClassItems);
					}
					classMapGroup.put(key, currentChannel);
					ret = true;
				}
			}
		}
		//从有到没有，需要把原来的移除掉。
		else if (data != null && currentChannel == null) {
			HashMap<String, NewsClassItem> classMapGroup = data.getClassMapGroup();
			// With no configured channel, only DEFAULT_CHANNEL_ID is removed from both lists and
			// the map, and only if the map still holds it.
			if (null != classMapGroup && !classMapGroup.isEmpty() && data.showClassId != null && data.hidenClassItem != null && hasDefaultChannel(classMapGroup)) {
				String key = DEFAULT_CHANNEL_ID;
				removeItem(key, data.showClassId);
				removeItem(key, data.hidenClassItem);
				classMapGroup.remove(key);
				ret = true;
			}
		}
		return ret;
	}


	/***************************************************************************
	 * 基础方法
	 **************************************************************************/
	private static boolean saveNewsData(NewsData data) {
		String json = null;
		try {
			// A serialization failure is printed and reported as false; nothing is written.
			json = CommonUtils.objectToString(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (json == null) {
			return false;
		}
		//存储到SP中
		SharedPreferences sp = MAppliction.getInstance().getSharedPreferences(NEWS_PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(NEWS_DATA_KEY, json);
		// commit writes synchronously and returns whether the write succeeded.
		return editor.commit();
	}

	private static String readNewsDataJson() {
		SharedPreferences sp = MAppliction.getInstance().getSharedPreferences(NEWS_PREF_NAME, Context.MODE_PRIVATE);
		return sp.getString(NEWS_DATA_KEY, "");
	}

	private static <T> T getPreference(String key, Class<T> cls) {
		T ret = null;
		SharedPreferences sp = MAppliction.getInstance().getSharedPreferences(NEWS_PREF_NAME, Context.MODE_PRIVATE);
		// Chooses the typed getter by the class's simple name. Defaults are false, 0 and "", and
		// any other type yields null.
		String name = cls.getSimpleName();
		if (name.equals(Boolean.class.getSimpleName())) {
			ret = cls.cast(sp.getBoolean(key, false));
		} else if (name.equals(Integer.class.getSimpleName())) {
			ret = cls.cast(sp.getInt(key, 0));
		} else if (name.equals(Long.class.getSimpleName())) {
			ret = cls.cast(sp.getLong(key, 0L));
		} else if (name.equals(Float.class.getSimpleName())) {
			ret = cls.cast(sp.getFloat(key, 0.0f));
		} else if (name.equals(String.class.getSimpleName())) {
			ret = cls.cast(sp.getString(key, ""));
		}
		return ret;
	}

	private static <T> void putPreference(String key, T t) {
		//存储到SP中
		SharedPreferences sp = MAppliction.getInstance().getSharedPreferences(NEWS_PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		// Values of other types are skipped, but the empty edit is still committed.
		if (t instanceof Boolean) {
			editor.putBoolean(key, (Boolean) t);
		} else if (t instanceof Integer) {
			editor.putInt(key, (Integer) t);
		} else if (t instanceof Long) {
			editor.putLong(key, (Long) t);
		} else if (t instanceof Float) {
			editor.putFloat(key, (Float) t);
		} else if (t instanceof String) {
			editor.putString(key, String.class.cast(t));
		}
		editor.commit();

	}

	private static <T, V> T getFieldValue(V obj, Class<T> fieldcls, String fieldName) {
		T ret = null;
		try {
			if (!TextUtils.isEmpty(fieldName)) {
				// Reads a field declared on the object's own class. It returns null when that
				// field's value is null or its runtime class is not exactly fieldcls, so
				// subclasses are rejected.
				Field field = obj.getClass().getDeclaredField(fieldName);
				if (field != null) {
					field.setAccessible(true);
					Object fieldObj = field.get(obj);
					if (fieldObj != null && fieldObj.getClass().equals(fieldcls)) {
						ret = fieldcls.cast(fieldObj);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private static NewsClassItem buildChannel(String id, String name) {
		NewsClassItem channelItem = null;
		// Returns null unless both id and name are non-empty.
		if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
			channelItem = new NewsClassItem();
			channelItem.setId(id);
			channelItem.setName(name);
		}
		return channelItem;
	}

	private static NewsClassItem buildCurrentChannel() {
		NewsClassItem channelItem = null;
		if (null != currentChannel) {
			channelItem = new NewsClassItem();
			// The banner item carries the channel id in its url field and the name in its
			// image-url field, as filled by fetchControlChannel.
			channelItem.setId(currentChannel.getUrl());
			channelItem.setName(currentChannel.getImageUrl());
		}
		return channelItem;
	}

	public static void fetchPhoneChannel() {
		try {
			String brand = DeviceInfo.getInstance().brand;
			String model = DeviceInfo.getInstance().model;
			String deviceName = DeviceInfo.getInstance().device;

			boolean isPhoneModelChecked = getPreference(PHONE_MODEL_KEY, Boolean.class);

			// The request is skipped after the phone channel has been added, and when any device
			// string is empty.
			if (!isPhoneModelChecked && !TextUtils.isEmpty(brand)
					&& !TextUtils.isEmpty(model) && !TextUtils.isEmpty(deviceName)) {
				// Each run of whitespace in the device strings becomes "|" before being put into
				// the query.
				String url = String.format("https://lib.wap.example/ipj/myPhone/findPhone/?v=1.0&brand=%s&model=%s&deviceName=%s",
						brand.replaceAll("\\s+", "|"), model.replaceAll("\\s+", "|"),
						deviceName.replaceAll("\\s+", "|"));

				NetContent.getJsonObject(url, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if (null != response) {
							String classId = response.optString("class_id");
							String className = response.optString("class_name");
							if (!TextUtils.isEmpty(classId) && !TextUtils.isEmpty(className)) {
								// A response lacking either field, a null response, or a network
								// error all leave phoneChannel null.
								NewsChannelManager.phoneChannel = new NewsClassItem();
								NewsChannelManager.phoneChannel.setName(className);
								NewsChannelManager.phoneChannel.setId(classId);
							} else {
								phoneChannel = null;
							}
						} else {
							phoneChannel = null;
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						phoneChannel = null;
					}
				});
			}
		} catch (Exception e) {
		}
	}

	public static void fetchControlChannel() {
		String url = "https://lib.wap.example/ipj/excellentSelect/controlChannel/?v=2.0";
		NetContent.getJsonObject(url, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (null != response) {
					String id = response.optString("id");
					String name = response.optString("name");
					String position = response.optString("position");
					// All five fields must be non-empty, or any previous configured channel is
					// cleared.
					String isDefault = response.optString("isDefault").trim();
					String isType = response.optString("isType").trim();
					if (!TextUtils.isEmpty(id)
							&& !TextUtils.isEmpty(name)
							&& !TextUtils.isEmpty(position)
							&& !TextUtils.isEmpty(isType)
							&& !TextUtils.isEmpty(isDefault)) {
						currentChannel = new NewsBannerItem();
						currentChannel.setUrl(id);
						currentChannel.setImageUrl(name);
						// The server position is 1-based and stored 0-based: "3" becomes index 2.
						// isType goes into the title field, and isDefault "1" marks the channel as
						// selected, which places it in the shown list.
						currentChannel.setIndex(Integer.valueOf(position) - 1);
						currentChannel.setTitle(isType);
						currentChannel.setSelected("1".equals(isDefault) ? true : false);
					} else {
						resetCurrentChannel();
					}
				} else {
					resetCurrentChannel();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				resetCurrentChannel();
			}
		});
	}


	/**
	 * 把已选兴趣频道加入显示列表，并移除其他兴趣频道
	 * 返回值为默认数量加上新增的频道数
	 */
	private static int syncShowClasses(NewsData data) {
		// Inserts each selected interest channel missing from the shown list, then removes every
		// other interest channel from it. Returns DEFAULT_SHOW_COUNT plus the number inserted.
		InterestChannelCache cache = InterestChannelCache.INSTANCE;
		List<InterestSelectionManager.InterestChannel> selectedChannels = cache.getSelectedChannels();
		List<InterestSelectionManager.InterestChannel> otherChannels = cache.getOtherChannels();
		int index = DEFAULT_SHOW_COUNT;
		if (data != null) {
			List<String> showClassItems = data.getShowClassId();
			if (null != showClassItems && !showClassItems.isEmpty()) {
				//添加我的选项。
				if (selectedChannels != null) {
					boolean isOreginalLow = false;
					// Lists of at most four ids get the new channels after their last original
					// item; longer lists get them at position MAX_SHOW_COUNT.
					if (showClassItems.size() <= DEFAULT_SHOW_COUNT) {
						isOreginalLow = true;
					}
					int orginalSize = showClassItems.size();
					// Iterating backwards while inserting at a fixed position keeps the selected
					// order. Example: with ten shown ids and A, B, C missing, C, then B, then A go
					// to index 4, leaving A, B, C at 4 to 6.
					for (int i = selectedChannels.size() - 1; i >= 0; i--) {
						InterestSelectionManager.InterestChannel channel = selectedChannels.get(i);
						String channelid = channel.getClassId();
						boolean find = containsItem(channelid, showClassItems);
						if (!find) {
							if (isOreginalLow) {
								insertItemAt(channelid, orginalSize, showClassItems);
							} else {
								insertItemClamped(channelid, MAX_SHOW_COUNT, showClassItems);
							}
							index++;
						}
					}
				}
				//移除栏目
				if (otherChannels != null) {
					for (InterestSelectionManager.InterestChannel channel : otherChannels) {
						boolean find = containsItem(channel.getClassId(), showClassItems);
						if (find) {
							removeItem(channel.getClassId(), showClassItems);
						}
					}
				}
			}
		}
		return index;
	}


	/**
	 * 同步隐藏的频道：已选的移出隐藏列表，其他的加入隐藏列表
	 */
	private static boolean removeHiddenClasses(NewsData data) {
		// Result is true only when a non-empty hidden list changed; the empty-list branch below
		// never sets it.
		InterestChannelCache cache = InterestChannelCache.INSTANCE;
		List<InterestSelectionManager.InterestChannel> selectedChannels = cache.getSelectedChannels();
		List<InterestSelectionManager.InterestChannel> otherChannels = cache.getOtherChannels();
		boolean result = false;
		if (data != null) {
			List<String> hiddenChannelIds = data.getHidenShowClassItems();
			if (null != hiddenChannelIds && !hiddenChannelIds.isEmpty()) {
				if (selectedChannels != null) {//已选的从隐藏层移除
					for (InterestSelectionManager.InterestChannel channel : selectedChannels) {
						String channelid = channel.getClassId();
						boolean find = containsItem(channelid, hiddenChannelIds);
						if (find) {
							removeItem(channelid, hiddenChannelIds);
							result = true;
						}
					}
				}
				if (otherChannels != null) {//其他放到隐藏层
					// Backward insertion at the front leaves the other channels at the head of the
					// hidden list in their cached order.
					for (int i = otherChannels.size() - 1; i >= 0; i--) {
						InterestSelectionManager.InterestChannel channel = otherChannels.get(i);
						String channelid = channel.getClassId();
						boolean find = containsItem(channelid, hiddenChannelIds);
						if (!find) {
							insertItemClamped(channelid, DEFAULT_INDEX, hiddenChannelIds);
							result = true;
						}
					}
				}
			} else {//如果这个字段为空，就直接添加吧
				// A null hidden list is left alone; only an existing empty list is filled.
				if (hiddenChannelIds != null && otherChannels != null) {
					for (int i = otherChannels.size() - 1; i >= 0; i--) {
						InterestSelectionManager.InterestChannel channel = otherChannels.get(i);
						String channelid = channel.getClassId();
						insertItemClamped(channelid, DEFAULT_INDEX, hiddenChannelIds);
					}
				}
			}
		}
		return result;
	}


	private static void initDefaultClasses(NewsData data) {
		// Replaces both lists with fixed starting contents: ten shown ids in display order and
		// four hidden ids.
		if (data != null) {
			if (null == data.showClassId) {
				data.showClassId = new ArrayList<String>();
			} else {
				data.showClassId.clear();
			}

			if (null == data.hidenClassItem) {
				data.hidenClassItem = new ArrayList<String>();
			} else {
				data.hidenClassItem.clear();
			}

			data.showClassId.add("10");
			data.showClassId.add("0");
			data.showClassId.add("740");
			data.showClassId.add("9");
			data.showClassId.add("1");
			data.showClassId.add("3001");
			data.showClassId.add("8");
			data.showClassId.add("2");
			data.showClassId.add("15");
			data.showClassId.add("6");

			data.hidenClassItem.add("3");
			data.hidenClassItem.add("16");
			data.hidenClassItem.add("5");
			data.hidenClassItem.add("231");
		}
	}
}
