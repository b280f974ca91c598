/*
 * Assembles JSON bodies for forum and review posts: questions, replies, product reviews,
 * evaluation reports and two kinds of list submissions. Each builder adds the same device block
 * (MAC_ADDRESS, TERMINAL_TYPE, OS_TYPE, OS_LANG, SOFT_TYPE), read from the NetworkMonitor and
 * DeviceInfo singletons at call time. buildReviewPostJson also runs appendTokenFields, which
 * fetches a token through ProductUrls and adds it along with a salted hash. The two list builders
 * catch JSONException themselves and return whatever was added before the failure.
 */
package com.obtavel.android.util.jsonparser;

import android.text.TextUtils;

import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.util.HashUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumJsonBuilder {
	/**
	 * Appended to the token text before hashing in appendTokenFields.
	 */
	private static final String SIGN_SALT = "YOUR_SIGN_SALT";
// 问答提问json
	public static String buildAskJson(String userid, String artfileid, String artfilename, JSONArray pimgList) throws JSONException {
		JSONObject result = new JSONObject();
		result.put("userid", userid);
		// The second argument is sent as askid and the third as content. A null pimgList leaves
		// photo out.
		result.put("askid", artfileid);
		result.put("content", artfilename);
		if (pimgList != null) {
			result.put("photo", pimgList);
		}
		result.put("vs", "android");
		result.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);
		result.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
		result.put("OS_TYPE", DeviceInfo.getInstance().productCode);
		result.put("OS_LANG", DeviceInfo.getInstance().language);
		result.put("SOFT_TYPE", DeviceInfo.getInstance().userAgent);
		return result.toString();
	}
//问答评论回复json
	public static String buildReplyJson(String userid, String artfileid, String artfilename, String repyid, String replyuserid) throws JSONException {
		JSONObject result = new JSONObject();
		result.put("userid", userid);
		result.put("askid", artfileid);
		// Arguments shift here: the third goes to replyid, the fourth to content, and the fifth to
		// parentid only when it is non-empty. vs carries the app version code rather than the word
		// android.
		result.put("replyid", artfilename);
		result.put("content", repyid);
		if (!TextUtils.isEmpty(replyuserid))
			result.put("parentid", replyuserid);
		result.put("vs", DeviceInfo.getInstance().appVersionCode);
		result.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);
		result.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
		result.put("OS_TYPE", DeviceInfo.getInstance().productCode);
		result.put("OS_LANG", DeviceInfo.getInstance().language);
		result.put("SOFT_TYPE", DeviceInfo.getInstance().userAgent);
		return result.toString();
	}

	public static String buildProductReviewJson(String userid, String proid, String title, String body, JSONArray pimgList) throws JSONException {
		JSONObject result = new JSONObject();
		result.put("userid", userid);
		result.put("productid", proid);
		result.put("title", title);
		// A null or empty body leaves content out entirely.
		if (!TextUtils.isEmpty(body)) {
			result.put("content", body);
		}
		if (pimgList != null) {
			result.put("photo", pimgList);
		}
		result.put("vs", "android");
		result.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);
		result.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
		result.put("OS_TYPE", DeviceInfo.getInstance().productCode);
		result.put("OS_LANG", DeviceInfo.getInstance().language);
		result.put("SOFT_TYPE", DeviceInfo.getInstance().userAgent);
		return result.toString();
	}
//单品，合测报告发布json
	public static String buildReviewJson(String proId, String username, Float mark, String title, String pro, String defect, String summary, JSONArray imgArray,
			String uid, int type, int buy, String cost, String local, JSONArray array) throws JSONException {
		JSONObject parent = new JSONObject();
		// Only type 2 adds the title, the pros, the cons, the optional rcArr and the purchase
		// flag, and price and place follow only when buy is 1. Other types send just the common
		// fields below.
		if (type==2) {
			parent.put("rewTitle", title);
			parent.put("rewGood", pro);
			parent.put("rewBad", defect);
			if (array!=null){
				parent.put("rcArr", array);
			}
			parent.put("isBuy", buy);
			if (buy == 1) {
				parent.put("buyProPrice", cost);
				parent.put("buyProPlace", local);
			}
		}
		parent.put("proId", proId);
		parent.put("userId", username);
		parent.put("score", mark);
		parent.put("rewSumary", summary);
		if (imgArray != null) {
			parent.put("picSrcArr", imgArray);
		}
		// The uid argument is sent as imei, and username is sent as userId.
		parent.put("imei", uid);
		parent.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);
		parent.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
		parent.put("OS_TYPE", DeviceInfo.getInstance().productCode);
		parent.put("OS_LANG", DeviceInfo.getInstance().language);
		parent.put("SOFT_TYPE", DeviceInfo.getInstance().userAgent);
		parent.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);
		parent.put("subPageType","android");
		parent.put("typeFlag", type);
		return parent.toString();
	}
//选型表发布json
	public static String buildReviewPostJson(String ssid, String action, String
			mainId, String title, String cateId, String allPrice, String desc,JSONArray detail){
		JSONObject parent = new JSONObject();
		try {
			parent.put("ssid",ssid);
			parent.put("action",action);
			parent.put("from","3");
			parent.put("mainId",mainId);
			parent.put("title",title);
			parent.put("desc",desc);
			parent.put("cateId",cateId);
			parent.put("allPrice",allPrice);
			// org.json drops a null detail array rather than writing a null.
			parent.put("detail",detail);
			parent.put("vs", "android");
			parent.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);
			parent.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
			parent.put("OS_TYPE", DeviceInfo.getInstance().productCode);
			parent.put("OS_LANG", DeviceInfo.getInstance().language);
			parent.put("SOFT_TYPE", DeviceInfo.getInstance().userAgent);
			appendTokenFields(parent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parent.toString();
	}

	public static JSONObject appendTokenFields(JSONObject parent) {
		// When the fetched text is empty or is not valid JSON, token and redisKey stay null. The
		// has checks also keep an absent key null instead of the empty string optString would
		// return.
		String tokenJson = ProductUrls.fetchPubCommentToken();
		String token = null;
		String redisKey = null;
		if (!TextUtils.isEmpty(tokenJson)) {
			try {
				JSONObject parseObj = new JSONObject(tokenJson);
				token = parseObj.has("token") ? parseObj.optString("token") : null;
				redisKey = parseObj.has("redisKey") ? parseObj.optString("redisKey") : null;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A null token still hashes, because string concatenation turns the input into the word
		// null followed by the salt.
		String encryptedToken = HashUtil.hash(token + SIGN_SALT);
		try {
			// A null token or redisKey removes that key, so encryptedToken is the only one of the
			// three always written.
			parent.put("token", token);
			parent.put("redisKey", redisKey);
			parent.put("encryptedToken", encryptedToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parent;
	}

//选型表发布json
	public static String buildProductSubmitJson(String ssid,String title,String cateId, String allPrice, String desc, JSONArray detail){
		// Same payload as buildReviewPostJson without the action, from, mainId or token fields.
		JSONObject parent = new JSONObject();
		try {
			parent.put("ssid",ssid);
			parent.put("title",title);
			parent.put("cateId",cateId);
			parent.put("allPrice", allPrice);
			parent.put("desc", desc);
			parent.put("detail", detail);
			parent.put("vs", "android");
			parent.put("MAC_ADDRESS", NetworkMonitor.getInstance().wifiInfo);
			parent.put("TERMINAL_TYPE", DeviceInfo.getInstance().platformCode);
			parent.put("OS_TYPE", DeviceInfo.getInstance().productCode);
			parent.put("OS_LANG", DeviceInfo.getInstance().language);
			parent.put("SOFT_TYPE", DeviceInfo.getInstance().userAgent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return parent.toString();
	}
}
