/*
 * Turns JSON response strings into lists, arrays, entities and maps for the app's screens, with
 * one static method per response shape and no state shared between them. Most methods let
 * JSONException propagate, so a missing key aborts the whole parse. getReplayNums_, festivalParse
 * and adPicParse instead catch it and return -1, null or a partly filled object. parseCity also
 * rewrites stored city rows through ApiAccessor, and adPicParse sets the Constants.isShowAd flag,
 * so those two have effects beyond their return value.
 */
package com.obtavel.android.util.jsonparser;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.api.ApiAccessor;
import com.obtavel.android.entity.AuthUser;
import com.obtavel.android.entity.ZolUserInfo;
import com.obtavel.android.model.doc.DocSubcat;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.image.Constants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	/**
	 * 信息参数,parse
	 * 
	 * @throws JSONException
	 */
	public static ArrayList<String> paramParse(String src) throws JSONException {
		// Each top-level key must map to an array of objects whose keys are exactly k1 through kN,
		// where N is the object's key count; any other key names make getString("kN") throw. For
		// {"g":[{"k1":"a","k2":"b\r\n"}]} the single list entry is "[g]@@a@@b@@".
		JsonLinkObject json = new JsonLinkObject(src);
		ArrayList<String> paramList = new ArrayList<String>();
		Iterator<?> i = json.keys();
		String temp;
		StringBuilder sb = new StringBuilder();
		while (i.hasNext()) {
			temp = i.next().toString();
			sb.append("[" + temp + "]@@");
			JSONArray jsonArray = json.getJSONArray(temp);
			int length = jsonArray.length();
			for (int j = 0; j < length; j++) {
				JSONObject jsonObj = jsonArray.getJSONObject(j);
				// The bound is the key count plus one, so k runs from 1 up to the count inclusive.
				int size = jsonObj.length() + 1;
				for (int k = 1; k < size; k++) {
					sb.append(jsonObj.getString("k" + Integer.toString(k))
							.replace("\r\n", "") + "@@");
				}
			}
			paramList.add(sb.toString());
			// Empties the builder so the next top-level key's entry starts fresh.
			sb.delete(0, sb.length());
		}
		return paramList;
	}

	/** 热点模块(图集)parse */
	public static ArrayList<String> propicParse(String src)
			throws JSONException {
		// Elements are read with getString, so the array is expected to hold plain values rather
		// than objects.
		JSONArray jsonArray = NBSJSONArrayInstrumentation.init(src);
		int length = jsonArray.length();
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < length; i++) {
			list.add(jsonArray.getString(i));
		}

		return list;

	}

	/** 评测模块（二级目录）parse
	 * @throws JSONException  */
	public static ArrayList<DocSubcat> docSubcatParse(String src) throws JSONException {

			JSONArray jsonArray = NBSJSONArrayInstrumentation.init(src);
			ArrayList<DocSubcat> list = new ArrayList<DocSubcat>();
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				// Every element needs both id and name, or the whole call throws and no list is
				// returned.
				JSONObject json = jsonArray.getJSONObject(i);
				DocSubcat docSubcat = new DocSubcat();
				docSubcat.id = json.getString("id");
				docSubcat.name = json.getString("name");
				list.add(docSubcat);
			}

		return list;
	}

	/** 资讯模块（留言数目）parse */
	public static int getReplayNums_(String src) {
		try {
			JSONObject jObject = NBSJSONObjectInstrumentation.init(src);
			// Gives 0 for an empty reply array, and -1 when the text is not an object or has no
			// "reply" array.
			JSONArray array = jObject.getJSONArray("reply");
			return array.length();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return -1;

	}

	/** 资讯模块（版本更新）parse */
	public static String[] versionUpdateParse(String src) throws JSONException {

		JSONObject json = NBSJSONObjectInstrumentation.init(src);
		// Callers read this array by position: 0 vesion, 1 url, 2 updateinfo, 3 vesion_info, 4
		// title. If any one key is missing, nothing is returned.
		String[] result = new String[] { json.getString("vesion"),
				json.getString("url"), json.getString("updateinfo"),
				json.getString("vesion_info"), json.getString("title") };
		return result;

	}

	/**
	 * 获取省份ParseJson
	 * 
	 * @throws JSONException
	 */
	public static ArrayList<String> proviceParse(String src)
			throws JSONException {
		ArrayList<String> list = new ArrayList<String>();

		JSONArray array = NBSJSONArrayInstrumentation.init(src);
		int length = array.length();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			JSONObject json = array.getJSONObject(i);
			// Builds "id@listid,name", so id 3, listid 30 and name X give "3@30,X".
			sb.append(json.getString("id"));
			sb.append("@");
			sb.append(json.getString("listid"));
			sb.append(",");
			sb.append(json.getString("name"));
			list.add(sb.toString());
			sb.delete(0, sb.length());
		}

		return list;
	}

	/**
	 * Returns null, with stored cities untouched, unless msg equals "success" ignoring case.
	 * Otherwise it returns province name mapped to an ordered map of city id to city name.
	 */
	public static LinkedHashMap<String, LinkedHashMap<String, String>> parseCity(
			String src, Context context) throws JSONException {
		JSONObject json = NBSJSONObjectInstrumentation.init(src);
		Log.i("KAO", src);
		LinkedHashMap<String, LinkedHashMap<String, String>> map1 = null;
		String msg = json.getString("msg");
		if (!msg.equalsIgnoreCase("success")) {

		} else {
			// The table is cleaned before any data is read, so if a later key is missing the
			// exception leaves it empty and insertCity never runs.
			ApiAccessor.cleanTable(context);
			map1 = new LinkedHashMap<String, LinkedHashMap<String, String>>();
			JSONArray jarry1 = json.getJSONArray("data");
			int len1 = jarry1.length();
			String provinceId, provinceName;
			ArrayList<ContentValues> listCV = new ArrayList<ContentValues>();
			for (int i = 0; i < len1; i++) {
				JSONObject json2 = jarry1.getJSONObject(i);
				provinceId = json2.getString("zProvince");
				provinceName = json2.getString("zProvinceName");
				Log.i("JSonprease", provinceName);
				// A province whose zCityInfo is missing or JSON null adds neither rows nor a map
				// entry.
				if (!json2.isNull("zCityInfo")) {
					JSONArray jarry2 = json2.getJSONArray("zCityInfo");
					LinkedHashMap<String, String> map2 = new LinkedHashMap<String, String>();
					int len2 = jarry2.length();
					for (int j = 0; j < len2; j++) {
						JSONObject json3 = jarry2.getJSONObject(j);
						String id = json3.getString("zCityId");
						String locationid = json3.getString("zLocationId");
						String name = json3.getString("zCityName");
						String pinying = json3.getString("zPinyin");
						// Each city becomes one row tied to its province, with _id put as null.
						ContentValues values = new ContentValues(6); // 6表示有6个字段
						values.putNull("_id");
						values.put("name_hanzi", name);
						values.put("name_pinyin", pinying);
						values.put("city_id", id);
						values.put("list_id", locationid);
						values.put("province_id", provinceId);
						listCV.add(values);
						// Cities under 直辖市 are still stored as rows but kept out of the returned
						// map. A repeated province name replaces its earlier map.
						if (!provinceName.equals("直辖市")) {
							map2.put(id, name);
						}
					}
					if (!provinceName.equals("直辖市")) {
						map1.put(provinceName, map2);
					}

				}

			}
			// All rows from every province are inserted in a single call after the loop.
			ApiAccessor.insertCity(context, listCV);
		}
		return map1;
	}

	public static String festivalParse(String src) {
		String pic = null;
		try {
			// Stays null when the text cannot be parsed or has no "pic" key.
			pic = NBSJSONObjectInstrumentation.init(src).getString("pic");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pic;
	}

	public static AuthUser authUser(String src) throws JSONException {
		AuthUser authUser = new AuthUser();
		// Null or empty input gives an AuthUser with nothing set. Otherwise all ten string keys
		// are required and only "pwd" is optional.
		if (!TextUtils.isEmpty(src)) {
			JSONObject jso = NBSJSONObjectInstrumentation.init(src);
			authUser.setUserid(jso.getString("userid"));
			authUser.setNickname(jso.getString("nickname"));
			authUser.setSsid(jso.getString("ssid"));
			authUser.setPhone(jso.getString("phone"));
			authUser.setSex(jso.getString("sex"));
			authUser.setPhoto(jso.getString("photo"));
			authUser.setBindEmail(jso.getString("bindEmail"));
			authUser.setBindPhone(jso.getString("bindPhone"));
			authUser.setQQ(jso.getString("qq"));
			authUser.setInviteCode(jso.getString("inviteCode"));
			if (jso.has("pwd")){
				authUser.setIsPwd(jso.getInt("pwd"));
			}
		}
		return authUser;
	}

	public static ZolUserInfo parseZolUserInfo(String src) throws JSONException {
		ZolUserInfo userInfo = new ZolUserInfo();
		// Unlike authUser, every key here is optional, so a missing one leaves that field unset
		// instead of throwing.
		JSONObject jobj = NBSJSONObjectInstrumentation.init(src);
		if (jobj.has("userid")) {

			String userId = jobj.getString("userid");
			userInfo.setUserId(userId);
		}
		if (jobj.has("nickname")) {

			String nickName = jobj.getString("nickname");
			userInfo.setNickName(nickName);
		}
		if (jobj.has("sex")) {
			String sex = jobj.getString("sex");
			userInfo.setSex(sex);
		}
		if (jobj.has("phone")) {
			String phone_number = jobj.getString("phone");
			userInfo.setPhone_number(phone_number);
		}
		if (jobj.has("ssid")) {
			String ssid = jobj.getString("ssid");
			userInfo.setSsid(ssid);
		}
		if (jobj.has("photo")) {
			String photoUrl = jobj.getString("photo");
			userInfo.setPhotoUrl(photoUrl);
		}
		if (jobj.has("bindEmail")) {
			String bindEmail = jobj.getString("bindEmail");
			userInfo.setBindEmail(bindEmail);
		}
		if (jobj.has("bindPhone")) {
			String bindPhone = jobj.getString("bindPhone");
			userInfo.setBindPhone(bindPhone);
		}
		if (jobj.has("qq")) {
			String qq = jobj.getString("qq");
			userInfo.setQQ(qq);
		}
		if (jobj.has("inviteCode")) {
			String inviteCode = jobj.getString("inviteCode");
			userInfo.setInviteCode(inviteCode);
		}
		if (jobj.has("pwd")){
			userInfo.setIsPwd(jobj.getInt("pwd"));
		}
		return userInfo;
	}
	/**
	 * 广告图片及其跳转数据的解析, type为0时不显示广告并返回null
	 */
	public static PicParam adPicParse(String src) {
		PicParam picParam = new PicParam();
		try {
			JSONObject json = NBSJSONObjectInstrumentation.init(src);
			// A missing or non-integer "type" jumps straight to the catch, returning the empty
			// PicParam and leaving isShowAd unchanged.
			int type = json.getInt("type");
			if (type == 0) {
				Constants.isShowAd = false;
				picParam = null;
			} else {
				Constants.isShowAd = true;
				JSONObject js = json.getJSONObject("url");
				// Screens wider than 720 pixels get the 1080x1920 image. optString gives an empty
				// URL when that size is absent.
				String key = Constants.screenWidth > 720 ? "1080x1920"
						: "720x1280";
				String value = js.optString(key);
				picParam.setPicUrl(value);
				if (json.has("linktype")) {
					int linkType = json.getInt("linktype");
					picParam.setLinkType(linkType);
					if (json.has("data")) {
						JSONObject jb = json.getJSONObject("data");
						// linktype 1 reads docId, 2 reads url, and 3 reads bbs, boardid and
						// bookid. Other values keep only the link type. The data object is
						// consulted only when linktype is present.
						if (linkType == 0) {
							picParam.setLinkType(linkType);
						} else if (linkType == 1) {
							if (jb.has("docId")
									&& jb.getString("docId") != null) {
								picParam.setDocId(jb.getString("docId"));
							}
						} else if (linkType == 2) {
							if (jb.has("url") && jb.getString("url") != null) {
								picParam.setUrl(jb.getString("url"));
							}
						} else if (linkType == 3) {
							if (jb.has("bbs") && jb.getString("bbs") != null) {
								picParam.setBbs(jb.getString("bbs"));
							}
							if (jb.has("boardid")
									&& jb.getString("boardid") != null) {
								picParam.setBoardid(jb.getString("boardid"));
							}
							if (jb.has("bookid")
									&& jb.getString("bookid") != null) {
								picParam.setBookid(jb.getString("bookid"));
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			// 解析出错时返回已解析的部分
		}
		// When type is 0 this is null, so callers must check for null before use.
		return picParam;
	}

}
