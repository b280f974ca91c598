/*
 * Turns JSON response strings into SubscribeItem objects. parseMedia copies one media object's
 * keys onto SubscribeItem setters. parseMediaMap and parseMediaMapWithTotal find the "list" array
 * and send each element back through parseMedia as text, storing the results under "medialist".
 * parseArticleList builds article items straight from "list", and parseEsgFlag reads a single
 * flag. Every method returns null, or false for parseEsgFlag, when given null or the exact text
 * "[]".
 */
package com.obtavel.android.follow.api;

import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaJsonParser {

	/**
	 * A key that is absent leaves its setter uncalled, so the item keeps SubscribeItem's defaults.
	 * Input that is not a JSON object is not turned into null: the exception is caught and an
	 * empty item is returned.
	 */
	public static SubscribeItem parseMedia(String jsonStr) {
		if (jsonStr == null || jsonStr.equals("[]")) {
			return null;
		}
		SubscribeItem subscribeItem = new SubscribeItem();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			// The getters read at the end depend on these pairings: mediaId is stored in
			// authorName and mediaType in linkUrl.
			if (jsonObj.has("mediaId")) {
				subscribeItem.setAuthorName(jsonObj.optString("mediaId"));
			}
			if (jsonObj.has("mediaName")) {
				subscribeItem.setCategoryId(jsonObj.optString("mediaName"));
			}
			if (jsonObj.has("mediaType")) {
				subscribeItem.setLinkUrl(jsonObj.optString("mediaType"));
			}
			if (jsonObj.has("mediaDesc")) {
				subscribeItem.setIcon(jsonObj.optString("mediaDesc"));
			}

			if (jsonObj.has("mediaLogo")) {
				subscribeItem.setCategoryName((jsonObj.optString("mediaLogo")));
			}
			if (jsonObj.has("iconFlag")) {
				subscribeItem.setSubtitle(jsonObj.optString("iconFlag"));// 角标
			}

			if (jsonObj.has("imgsrcWidth")) {
				subscribeItem.setHits((jsonObj.optInt("imgsrcWidth")));
			}
			if (jsonObj.has("imgsrcHeight")) {
				subscribeItem.setCount((jsonObj.optInt("imgsrcHeight")));
			}

			if (jsonObj.has("totalNum")) {
				subscribeItem.setPubDate((jsonObj.optString("totalNum")));
			}
			if (jsonObj.has("subNum")) {
				subscribeItem.setIconHot((jsonObj.optString("subNum")));
			}
			if (jsonObj.has("allNum")) {
				subscribeItem.setOrderNum((jsonObj.optInt("allNum")));
			}

			if (jsonObj.has("stitle")) {
				subscribeItem.setAvatar((jsonObj.optString("stitle")));
			}
			if (jsonObj.has("sdate")) {
				subscribeItem.setVideoUrl((jsonObj.optString("sdate")));
			}
			// Only the exact text "1" marks the item as subscribed. Any other present value clears
			// the flag, and an absent key leaves it unchanged.
			if (jsonObj.has("isSub")) {
				if ("1".equals(jsonObj.getString("isSub"))) {
					subscribeItem.setSubscribed(true);
				} else {
					subscribeItem.setSubscribed(false);
				}
			}
			// Builds the composite name from mediaId and mediaType. For example, mediaId "88" with
			// mediaType missing or blank gives "88_1". Because the default makes mediaType
			// non-empty, only an empty or missing mediaId leaves the name unset.
			String mediaId = subscribeItem.getAuthorName();// 媒体ID
			String mediaType = subscribeItem.getLinkUrl();// 媒体类型
			if (StringUtils.isBlank(mediaType)) {
				mediaType = "1";// 默认
			}
			if (StringUtils.isNotEmpty(mediaType)
					&& StringUtils.isNotEmpty(mediaId)) {
				subscribeItem.setName(mediaId + "_" + mediaType);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If parsing fails partway, the fields set before the failure are kept in the returned
		// item.
		return subscribeItem;
	}

	/**
	 * Every element of "list" yields one item, in array order. A JSONException part way through,
	 * for example an element that is not an object, ends the loop but keeps the items already
	 * added. Input with no "list" key gives an empty list, not null.
	 */
	public static ArrayList<SubscribeItem> parseArticleList(String jsonStr) {
		if (jsonStr == null || jsonStr.equals("[]")) {
			return null;
		}
		ArrayList<SubscribeItem> list = new ArrayList<SubscribeItem>();
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if (jsonObj.has("list")) {
				// Walks all keys but acts only on "list", so the result is the same as reading
				// that one key.
				for (Iterator iterator = jsonObj.keys(); iterator.hasNext();) {

					String jsonKey = (String) iterator.next();
					if (jsonKey.equals("list")) {
						JSONArray productList = jsonObj.getJSONArray(jsonKey);
						for (int i = 0; i < productList.length(); i++) {
							JSONObject jo = productList.getJSONObject(i);
							SubscribeItem item = new SubscribeItem();
							if (jo.has("docId")) {
								// 文章ID
								item.setDetailUrl(jo.getString("docId"));
							}
							if (jo.has("title")) {
								// 标题
								item.setAvatar(jo.getString("title"));

							}
							if (jo.has("type")) {
								// 类型type
								item.setEditor(jo.getString("type"));
							}
							if (jo.has("video_time")) {
								// 视频时长
								item.setExtraB(jo.getString("video_time"));
							}
							if (jo.has("pubDate")) {
								// 时间
								item.setExtraA(jo.getString("pubDate"));
							}
							if (jo.has("listStyle")) {
								// 类型listStyle
								item.setPosition(jo.optInt("listStyle"));
							}
							if (jo.has("pic_num")) {
								// 图集张数
								item.setExtraC(jo.optString("pic_num"));
							}
							if (jo.has("pic")) {
								// 图片
								item.setWebsite(jo.getString("pic"));
							}
							// Both "pic" and "imgsrc" write website; when both are present, imgsrc
							// wins because it is set second.
							if (jo.has("imgsrc")) {
								// 图片
								item.setWebsite(jo.getString("imgsrc"));
							}
							if (jo.has("mediaId")) {
								item.setAuthorName(jo.getString("mediaId"));
							}
							if (jo.has("mediaName")) {
								item.setCategoryId(jo.getString("mediaName"));
							}
							if (jo.has("mediaLogo")) {
								item.setCategoryName(jo.getString("mediaLogo"));
							}
							if (jo.has("isSub")) {
								// 判断是否已订阅
								if ("1".equals(jo.getString("isSub"))) {
									item.setSubscribed(true);
								} else {
									item.setSubscribed(false);
								}
							}
							if (jo.has("pics")) { // 图集
								try {
									// optJSONArray gives null when "pics" is not an array; the
									// length() call then throws inside this inner try, so the item
									// is still added with no tags. Empty strings are skipped, and
									// tags are set only when at least one URL remains.
									JSONArray picsJsonArray = jo
											.optJSONArray("pics");
									List<String> imgUrls = new ArrayList<String>();
									if (picsJsonArray.length() > 0) {
										for (int j = 0; j < picsJsonArray
												.length(); j++) {
											if (picsJsonArray.getString(j) != null &&
													picsJsonArray.getString(j).length() != 0){
												imgUrls.add(picsJsonArray
														.getString(j));
											}
										}
									}
									if (imgUrls.size() != 0) {
										item.setTags(imgUrls);
									}
								} catch (Exception e) {

								}

							}
							list.add(item);
						}

					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Unlike parseArticleList, any failure returns null, not a partial result. Input without
	 * "list" returns an empty map with no "medialist" key.
	 */
	public static Map<String, ArrayList> parseMediaMap(String jsonStr) {
		if (jsonStr == null || jsonStr.equals("[]"))
			return null;
		try {
			Map<String, ArrayList> dataMap = new HashMap<String, ArrayList>();
			JSONObject jsonObj = new JSONObject(jsonStr);
			if (jsonObj.has("list")) {
				ArrayList subcribelist = new ArrayList();
				for (Iterator iterator = jsonObj.keys(); iterator.hasNext();) {

					String jsonKey = (String) iterator.next();
					if (jsonKey.equals("list")) {
						JSONArray productList = jsonObj.getJSONArray(jsonKey);
						for (int i = 0; i < productList.length(); i++) {
							JSONObject jo = productList.getJSONObject(i);
							// Each element is turned back into text and parsed again by
							// parseMedia. An element is an object, never "[]", so parseMedia never
							// returns null here.
							subcribelist.add(MediaJsonParser.parseMedia(jo
									.toString()));
						}

					}
				}
				dataMap.put("medialist", subcribelist);
			}
			return dataMap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	
	/**
	 * 订阅号列表，返回总数
	 */
	public static Map<String, Object> parseMediaMapWithTotal(String jsonStr, String url) {
		// Works like parseMediaMap, but also stamps url on every item and adds an Integer
		// "totalNum" taken from "num". "num" is read even when "list" is absent.
		if (jsonStr == null || jsonStr.equals("[]"))
			return null;
		try {
			Map<String, Object> dataMap = new HashMap<String, Object>();
			JSONObject jsonObj = new JSONObject(jsonStr);
			if (jsonObj.has("list")) {
				ArrayList subcribelist = new ArrayList();
				for (Iterator iterator = jsonObj.keys(); iterator.hasNext();) {
					String jsonKey = (String) iterator.next();
				
					if (jsonKey.equals("list")) {
						JSONArray productList = jsonObj.getJSONArray(jsonKey);
						for (int i = 0; i < productList.length(); i++) {
							JSONObject jo = productList.getJSONObject(i);
							SubscribeItem subscribeItem = MediaJsonParser.parseMedia(jo
									.toString());
							// The same url is set as the cover of every item in this response.
							subscribeItem.setCoverUrl(url);
							subcribelist.add(subscribeItem);
						}

					} 
				}
				dataMap.put("medialist", subcribelist);
			}
			//结果总数
			if (jsonObj.has("num")) {
				String result = jsonObj.optString("num");
				if(StringUtils.isNotBlank(result)){
					try {
						// For example, "12" stores 12, while "12.5" or "abc" fails here only, so
						// the map is still returned without "totalNum".
						dataMap.put("totalNum", Integer.valueOf(result));
					} catch(Exception e){
						e.printStackTrace();
					}
				}
			}
			
			return dataMap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns true only when "esg" is exactly "0". A missing key, any other value, invalid JSON,
	 * null or "[]" all give false.
	 */
	public static boolean parseEsgFlag(String jsonStr) {
		if (jsonStr == null || jsonStr.equals("[]"))
			return false;
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(jsonObj.has("esg")) {
				if("0".equals(jsonObj.getString("esg"))) {
					return true;
				} else {
					return false;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
}
