/*
 * Submits a product review and builds the review-characteristic URL for a subcategory.
 * submitReview assembles the review JSON with ForumJsonBuilder, posts it through
 * NetConnect.postWithImei and parses the reply as an integer.
 */
package com.obtavel.android.data;

import android.content.Context;

import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.util.jsonparser.ForumJsonBuilder;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;

public class CommentApi {

	private static final String LIB3_BASE_URL = "https://lib3.wap.example/index.php?";
	private static final String DIRECT_PRO_BASE_URL = "https://direct.pro.wap.example/index.php?";

	private static final String ADD_REVIEW_URL = DIRECT_PRO_BASE_URL + "c=Ajax_Review&a=AddReviews";

	private static final String REVIEW_CHARACTERISTIC_URL = LIB3_BASE_URL + "c=Advanced_ReviewCharacteristic_V2&subcateId=%s";

	/**
	 * Fills the single subcategory slot; the base is the https lib3 host.
	 */
	public static String getReviewCharacteristicUrl(String subcateId) {
		return String.format(REVIEW_CHARACTERISTIC_URL, subcateId);
	}

	/**
	 * 提交评测
	 */
	public static int submitReview(Context context, String proId, String subcateId, Float rankAvg, String title,
			String justContent, String inpros, String incons, JSONArray reviewPhotes, int usingTime, int userRole,
			String freight, String email, JSONArray reviewParams) throws ClientProtocolException, IOException,
			JSONException {
		MAppliction.getInstance();

		String content = ForumJsonBuilder.buildReviewJson(proId, subcateId, rankAvg, title, justContent, inpros, incons,
				reviewPhotes, DeviceInfo.getInstance().channel, usingTime, userRole, freight, email, reviewParams);
		String response = NetConnect.postWithImei(ADD_REVIEW_URL, content);
		// The reply must be a plain integer; a null or non-numeric reply throws
		// NumberFormatException.
		return Integer.parseInt(response);
	}
}
