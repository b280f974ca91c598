/*
 * Holds upgrade-prompt data and stores it as JSON under the "update" key through SpUtil. The
 * public constructor builds a new record from a server response with the prompt counters zeroed.
 * readOldInfoModel restores the stored record instead. addTipTime and clean change the record and
 * write it back at once.
 */
package com.obtavel.android.ui.update;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能描述: 软件升级信息
 */
public class UpdateInfoModel implements Serializable {
	public int tips; // 提示次数,最多三次
	public long lastTipDate; // 上次提示时间
	public int version; // 版本号
	public String message; // 软件信息
	public String downUrl; // 下载路径
	

	public UpdateInfoModel(String json) {
		try {
			// Null or empty input leaves every field at its Java default of 0 or null.
			if (json == null || json.length() == 0) {
				return;
			}
			JSONObject obj = new JSONObject(json);
			tips = 0;
			lastTipDate = 0;
			// Dots are removed before parsing, so "1.2.3" becomes 123.
			version = Integer.parseInt(obj.optString("version").replace(".", ""));
			message = obj.optString("brief");
			downUrl = obj.optString("downUrl");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private UpdateInfoModel() {
		try {
			String result = SpUtil.getStringValueFromSP("update");
			// With no stored record the fields keep their defaults, so tips is 0 and the dialog
			// will be shown.
			if (result != null) {
				JSONObject obj = new JSONObject(result);
				tips = obj.optInt("tips");
				lastTipDate = obj.optLong("lastTipDate");
				version = obj.optInt("version");
				message = obj.optString("message");
				downUrl = obj.optString("downUrl");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static UpdateInfoModel readOldInfoModel() {
		return new UpdateInfoModel();
	}

	/**
	 * @return 判断是否需要提示升级
	 */
	public boolean needPopUpdateDialog() {
		// Three days is 259,200,000 ms and five days is 432,000,000 ms, both within int range. For
		// example, with tips 1 and the last prompt at T, the dialog shows again once the current
		// time passes T + 259,200,000. From tips 3 on, it never shows.
		if (tips == 0) {
			return true;
		} else if (tips == 1 && System.currentTimeMillis() > lastTipDate + 3 * 24 * 60 * 60 * 1000) {
			return true;
		} else if (tips == 2 && System.currentTimeMillis() > lastTipDate + 5 * 24 * 60 * 60 * 1000) {
			return true;
		} else {
			return false;
		}
	}

	public void addTipTime() {
		tips++;
		lastTipDate = System.currentTimeMillis();
		// Saving straight away keeps the count and time across restarts.
		saveToJosnString();
	}

	public void clean() {
		tips = 0;
		lastTipDate = 0;
		version = 0;
		message = "";
		downUrl = "";
		saveToJosnString();
	}

	/**
	 * 将json保存在SP中
	 */
	public void saveToJosnString() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("tips", tips);
			obj.put("lastTipDate", lastTipDate);
			obj.put("version", version);
			obj.put("message", message);
			obj.put("downUrl", downUrl);
			SpUtil.setStringDataIntoSP("update", obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
