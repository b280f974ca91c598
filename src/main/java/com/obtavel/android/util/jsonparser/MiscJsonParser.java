/*
 * Handles small JSON payloads: it reads comment counts, share data, esg/detail/sid fields and host
 * configuration, and builds comment, comment-parameter and report bodies. parseHostConfig falls
 * back to readDefaultDomainList when given no text. It stores its results in the static
 * MAppliction.sExtraParams and sExtraHeaders maps. The comment builders add a token, a redis key
 * and a hash of the token with SIGN_SALT, plus device fields from DeviceInfo.
 */
package com.obtavel.android.util.jsonparser;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.CityManager;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.model2.UserProfile;
import com.obtavel.android.util.HashUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 只针对于一些属性偏少的Json字符串
 *
 */
public class MiscJsonParser {
	private static final String SIGN_SALT = "YOUR_SIGN_SALT";
	/**
	 * Returns null for null input. Each of the four keys is copied as a string only if present,
	 * and show_zero_comment_activity becomes true or false.
	 */
	public static Map<String, String> parseCommentInfo(String json) throws JSONException {
		if (json == null) {
			return null;
		}
		JSONObject j = new JSONObject(json);
		Map<String, String> result = new HashMap<String, String>();
		if (j.has("comment_num")) {
			result.put("comment_num", j.getString("comment_num"));
		}
		if (j.has("title")) {
			result.put("title", j.getString("title"));
		}
		if (j.has("closeComment")) {
			result.put("closeComment", j.getString("closeComment"));
		}
		if (j.has("show_zero_comment_activity")) {
			result.put("show_zero_comment_activity", j.getBoolean("show_zero_comment_activity") + "");
		}
		return result;
	}
//拿到picSrc，pcUrl，title，wapUrl，comContetn 封装在user中
	public static UserProfile parseShareInfo(String json) throws JSONException {
		// Every key is required, and a missing one throws. Values are stored through these
		// UserProfile setters: picSrc in email, pcUrl in nickname, title in id, wapUrl in gender
		// and comContetn in avatar, so readers must use the matching getters.
		JSONObject obj = new JSONObject(json);
		String picSrc = obj.getString("picSrc");
		String pcUrl = obj.getString("pcUrl");
		String title = obj.getString("title");
		String wapUrl = obj.getString("wapUrl");
		String desc = obj.getString("comContetn");
		UserProfile user = new UserProfile();
		user.setEmail(picSrc);
		user.setNickname(pcUrl);
		user.setId(title);
		user.setGender(wapUrl);
		user.setAvatar(desc);
		return user;
	}

	public static UserProfile parseShareInfoOptional(String json) throws JSONException {
		// Missing keys become empty strings instead of throwing. This variant reads desc into
		// birthday, couldShare into signature and msgErr into address.
		JSONObject obj = new JSONObject(json);
		String picSrc = obj.optString("picSrc");
		String pcUrl = obj.optString("pcUrl");
		String title = obj.optString("title");
		String wapUrl = obj.optString("wapUrl");
		String desc = obj.optString("desc");
		String isCouldShare = obj.optString("couldShare");
		String msgErr = obj.optString("msgErr");
		UserProfile user = new UserProfile();
		user.setEmail(picSrc);
		user.setNickname(pcUrl);
		user.setId(title);
		user.setGender(wapUrl);
		user.setBirthday(desc);
		user.setSignature(isCouldShare);
		user.setAddress(msgErr);
		return user;
	}
//取得辅助域名列表，有的话就设置到MAppliction中。没有的话读取默认辅助域名列表，再设置。
	public static void parseHostConfig(String json) throws JSONException {
		// Null or empty input reads the bundled asset instead. If that also yields nothing, the
		// static maps are left as they were.
		if (json == null || json.length() == 0) {
			json = readDefaultDomainList();
			if (TextUtils.isEmpty(json)) {
				return;
			}
		}
		JSONObject jo = new JSONObject(json);
		if (jo.has("check_host")) {
			Map<String, String> packets = new HashMap<String, String>();
			JSONArray arr = jo.getJSONArray("check_host");
			// Only the first object of each array is read, and an empty array throws.
			JSONObject eObj = arr.getJSONObject(0);
			Iterator<String> it = eObj.keys();
			while (it.hasNext()) {
				String key = it.next();
				String val = eObj.getString(key);
				packets.put(key, val);
			}
			// The new map replaces the previous one outright, so keys absent from this reply are
			// dropped.
			MAppliction.sExtraParams = packets;
		}
		if (jo.has("zol_host")) {
			Map<String, String> packets = new HashMap<String, String>();
			JSONArray arr = jo.getJSONArray("zol_host");
			JSONObject eObj = arr.getJSONObject(0);
			Iterator<String> it = eObj.keys();
			while (it.hasNext()) {
				String key = it.next();
				String val = eObj.getString(key);
				packets.put(key, val);
			}
			MAppliction.sExtraHeaders = packets;
		}
	}
// 读取默认辅助域名列表文件
	public static String readDefaultDomainList() {
		InputStream is = null;
		try {
			AssetManager am = MAppliction.getInstance().getAssets();
			is = am.open("default_domain_list");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int b;
			// Reads one byte at a time, and toString decodes the bytes with the platform default
			// charset.
			while ((b = is.read()) != -1) {
				baos.write(b);
			}
			// The finally block closes the stream before this value is returned. Any failure
			// returns null instead.
			return baos.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	//文章评论的Json
	public static String buildCommentJson(String cState, String cVersion, String cid, String userid, String commentId, String imei, String typeId, String token, String redisKey)
			throws JSONException {
		// A null token hashes as the word null followed by the salt.
		String encryptedToken = HashUtil.hash(token + SIGN_SALT);
        JSONObject parent = new JSONObject();

		String encodedCState = cState;
		try {
			// The content is URL-encoded once here, so a space becomes +. If encoding fails, the
			// raw text is sent.
			encodedCState = URLEncoder.encode(cState, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		parent.put("content", encodedCState);
		parent.put("version", cVersion);
		parent.put("id", cid);
		parent.put("ssid", userid);
		String cityName = null;
		try {
			// If the city address cannot be encoded, cityName stays null and location is left out.
			cityName = URLEncoder.encode(CityManager.getInstance().getCityAddress(), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		parent.put("location", cityName);
		// typeId is always the string 4. The typeId argument goes to bid instead, and only when it
		// is non-empty.
		parent.put("typeId", "4");
		parent.put("brand", DeviceInfo.getInstance().brand);
		parent.put("model", DeviceInfo.getInstance().model);
		parent.put("deviceName", DeviceInfo.getInstance().device);
        parent.put("token", token);
        parent.put("redisKey", redisKey);
        parent.put("encryptedToken", encryptedToken);

		if (commentId != null && commentId.length() > 0) {
			parent.put("replyid", commentId);
		}
		if (typeId != null && typeId.length() > 0) {
			parent.put("bid", typeId);
		}
		parent.put("imei", imei);

		// An id starting with w adds kingId 149, and one starting with d adds 126. Other ids send
		// no kingId, and a null cid throws.
		if (cid.startsWith("w")) {
			parent.put("kingId", 149);
		} else if (cid.startsWith("d")) {
			parent.put("kingId", 126);
		}
		parent.put("TERMINAL_TYPE", DeviceInfo.platformCode);
		parent.put("OS_TYPE", DeviceInfo.productCode);
		parent.put("OS_LANG", DeviceInfo.getInstance().language);
		parent.put("SOFT_TYPE", DeviceInfo.userAgent);
		parent.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);

		return parent.toString();
	}

	public static Map buildCommentParams(String username, String uid, String name, String cid, String content, String commentId, String pic1, String pic2, String pic3, String token, String redisKey) throws JSONException {
        String encryptedToken = HashUtil.hash(token + SIGN_SALT);

        // Unlike the JSON builders, this HashMap keeps null values, so a null token or replyid is
        // stored as null.
        Map<String, String> params = new HashMap<String, String>();
		params.put("userid", username);
		params.put("imei", uid);
		params.put("brand", DeviceInfo.getInstance().brand);
		params.put("model", DeviceInfo.getInstance().model);
		params.put("deviceName", DeviceInfo.getInstance().device);
		params.put("id", cid);
		params.put("replyid", commentId);
        params.put("token", token);
        params.put("redisKey", redisKey);
        params.put("encryptedToken", encryptedToken);
		try {
			// URLEncoder.encode throws NullPointerException on null, which this catch does not
			// handle, so name, content and all three pictures must be non-null.
			params.put("nickname", URLEncoder.encode(name, "UTF-8"));
			params.put("content", URLEncoder.encode(content, "UTF-8"));
			params.put("pic1", URLEncoder.encode(pic1, "UTF-8"));
			params.put("pic2", URLEncoder.encode(pic2, "UTF-8"));
			params.put("pic3", URLEncoder.encode(pic3, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return params;
	}
	//举报json
	public static String buildReportJson(String momId, String commentId, String userId, String type, String reportContent, String uid) throws JSONException {
		JSONObject parent = new JSONObject();
		parent.put("type", type);
		parent.put("id", momId);
		parent.put("commentId", commentId);
		parent.put("uid", uid);
		parent.put("reportContent", reportContent);
		return parent.toString();
	}

	public static Map<String, String> parseEsgInfo(String json) throws JSONException {
		// Copies esg, detail and sid as strings when present and ignores every other key.
		JSONObject j = new JSONObject(json);
		Map<String, String> result = new HashMap<String, String>();
		if (j.has("esg")) {
			result.put("esg", j.getString("esg"));
		}
		if (j.has("detail")) {
			result.put("detail", j.getString("detail"));
		}
		if (j.has("sid")) {
			result.put("sid", j.getString("sid"));
		}
		return result;
	}

}
