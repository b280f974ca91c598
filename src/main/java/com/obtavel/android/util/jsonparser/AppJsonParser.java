/*
 * Turns server JSON into app data for launch-screen pictures, the city list and the logged-in
 * user. parseLaunchPics walks data.launchPics and hands each entry to parseLaunchPic.
 * parseLaunchPic picks one picture size from AppPaths and reads the link fields that match the
 * entry's linktype. Along the way parseLaunchPics saves data.isDefault through AdPicPrefs.
 * parseCityList clears and refills the city rows in AppDataRepository and also returns a
 * province-to-city map. parseUserInfo uses fastjson to map the data object onto ZolUserInfo.
 */
package com.obtavel.android.util.jsonparser;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.login.bean.ZolUserInfo;
import com.obtavel.android.news.adpic.AdPicPrefs;
import com.obtavel.android.util.image.AppPaths;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * For json string that need develop own android bean
 *
 */
public class AppJsonParser {
	//解析启动页图片列表
	public static PicParam[] parseLaunchPics(String json) {
		// Stays null when type is 0, when launchPics is absent or empty, or when parsing fails
		// before the array is allocated. A failure inside the loop returns the partly filled
		// array.
		PicParam[] picArray = null;
		try {
			JSONObject jObj = new JSONObject(json);
			JSONObject data = jObj.optJSONObject("data");
			// A missing data object makes this line throw, and the catch turns that into a null
			// result.
			int picType = data.optInt("type");
			if (picType == 0) {
				return null;
			}
			if (data.has("isDefault")) {
				int isDefault = data.optInt("isDefault");
				AdPicPrefs.setDefaultIndex(isDefault);
			}
			JSONArray jsonArray = data.optJSONArray("launchPics");
			if (jsonArray != null && jsonArray.length() > 0) {
				int length = jsonArray.length();
				picArray = new PicParam[length];
				for (int i = 0; i < length; i++) {
					JSONObject obj = jsonArray.optJSONObject(i);
					// An entry that is not a JSON object leaves a null slot at the same index, so
					// callers must skip nulls.
					if (obj != null) {
						PicParam param = parseLaunchPic(obj);
						picArray[i] = param;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return picArray;
	}
//解析市信息
	public static LinkedHashMap<String, LinkedHashMap<String, String>> parseCityList(String cityJson, Context context) throws JSONException {
		JSONObject json = new JSONObject(cityJson);
		// Any msg other than success, in any letter case, returns null before the stored names are
		// touched. A missing msg throws.
		if (!json.getString("msg").equalsIgnoreCase("success")) {
			return null;
		}
		// Clearing happens before data is read, so a JSONException later in this method leaves the
		// stored names empty.
		AppDataRepository.clearCityNames(context);
		LinkedHashMap<String, LinkedHashMap<String, String>> cityMap = new LinkedHashMap<String, LinkedHashMap<String, String>>();

		JSONArray provinceInfos = json.getJSONArray("data");
		int provinceCount = provinceInfos.length();
		ArrayList<ContentValues> mValues = new ArrayList<ContentValues>();
		for (int i = 0; i < provinceCount; i++) {
			JSONObject provinceObj = provinceInfos.getJSONObject(i);
			String provinceId = provinceObj.getString("zProvince");
			String provinceName = provinceObj.getString("zProvinceName");
			// A province with a null or missing zCityInfo adds no rows and no map entry.
			if (!provinceObj.isNull("zCityInfo")) {
				JSONArray cities = provinceObj.getJSONArray("zCityInfo");
				LinkedHashMap<String, String> cityAttrs = new LinkedHashMap<String, String>();
				int cityCount = cities.length();
				for (int j = 0; j < cityCount; j++) {
					JSONObject cityObj = cities.getJSONObject(j);
					String cityId = cityObj.getString("zCityId");
					String listId = cityObj.getString("zLocationId");
					String cityHanzi = cityObj.getString("zCityName");
					String cityPinyin = cityObj.getString("zPinyin");
					ContentValues mCityValues = new ContentValues(6);
					mCityValues.putNull("_id");
					mCityValues.put("name_hanzi", cityHanzi);
					mCityValues.put("name_pinyin", cityPinyin);
					mCityValues.put("city_id", cityId);
					mCityValues.put("list_id", listId);
					mCityValues.put("province_id", provinceId);
					mValues.add(mCityValues);

					// Cities under the province named 直辖市 are still written to the repository but
					// kept out of the returned map. A repeated cityId in one province keeps the
					// last name.
					if (!provinceName.equals("直辖市")) {
						cityAttrs.put(cityId, cityHanzi);
					}
				}
				if (!provinceName.equals("直辖市")) {
					cityMap.put(provinceName, cityAttrs);
				}
			}
		}
		// All rows are inserted in one call after the loop, so nothing is written unless the whole
		// array parses.
		AppDataRepository.insertCityNames(context, mValues);
		return cityMap;
	}
//通过fastjson将返回json解析为ZolUserInfo
	public static ZolUserInfo parseUserInfo(String jsonStr) throws Exception {
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}

		int resultCode;
		com.alibaba.fastjson.JSONObject rootJson = JSON.parseObject(jsonStr);
		// fastjson's getIntValue gives 0 for a missing errcode, so such a reply takes the success
		// branch.
		resultCode = rootJson.getIntValue("errcode");

		if (resultCode == 0) {
			com.alibaba.fastjson.JSONObject modelJson = JSON.parseObject(jsonStr).getJSONObject("data");
			ZolUserInfo userInfo = modelJson.toJavaObject(ZolUserInfo.class);
			return userInfo;
		} else {
			return null;
		}
	}
// 启动页信息解析
	@NonNull
	private static PicParam parseLaunchPic(JSONObject jObj) throws JSONException {
		PicParam param = new PicParam();
		JSONObject jUrl = jObj.getJSONObject("url");
		String picKey = "720x1280";
		// Uses 720x1280 unless AppPaths.counter is above 720. In that case it uses 1080x1920 when
		// maxCounter/counter is exactly 1.7777778f (for example 1920/1080), and 1080x1876
		// otherwise. A missing size key yields an empty URL.
		if (AppPaths.counter > 720) {
			if ((float) AppPaths.maxCounter / AppPaths.counter == 1.7777778f) {
				picKey = "1080x1920";
			} else {
				picKey = "1080x1876";
			}
		}
		String picUrl = jUrl.optString(picKey);
		param.setPicUrl(picUrl);

		if (jObj.has("linktype")) {
			int linkType = jObj.getInt("linktype");
			param.setLinkType(linkType);
			if (jObj.has("data")) {
				JSONObject jData = jObj.optJSONObject("data");
				// Linktype 0 carries no target, 1 reads docId, 2 reads url and surl, and 3 reads
				// bbs, boardid and bookid. Any other value keeps only the picture URL and link
				// type.
				if (linkType == 0) {
					param.setLinkType(linkType);
				} else {
					if (jData != null) {
						if (linkType == 1) {
							if (jData.has("docId") && jData.getString("docId") != null) {
								param.setDocId(jData.getString("docId"));
							}
						} else if (linkType == 2) {
							if (jData.has("url") && jData.getString("url") != null) {
								param.setUrl(jData.getString("url"));
							}
							if (jData.has("surl")) {
								param.setSurl(jData.getString("surl"));
							}
						} else if (linkType == 3) {
							if (jData.has("bbs") && jData.getString("bbs") != null) {
								param.setBbsId(jData.getString("bbs"));
							}
							if (jData.has("boardid") && jData.getString("boardid") != null) {
								param.setBoardId(jData.getString("boardid"));
							}
							if (jData.has("bookid") && jData.getString("bookid") != null) {
								param.setBookId(jData.getString("bookid"));
							}
						}
					}
				}
			}
		}
		return param;
	}

}
