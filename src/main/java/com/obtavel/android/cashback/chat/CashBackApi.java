/*
 * Builds the request URLs for the cashback service and sends the deposit application. The
 * share-packet and material-upload builders fill a transaction id into a template and append the
 * app version code. applyDeposit puts its arguments into a query string and hands the URL to
 * NetContent.i with listeners that do nothing.
 */
package com.obtavel.android.cashback.chat;

import android.text.TextUtils;

import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.URLEncoder;

public class CashBackApi {
	public static final String BASE_URL = "https://api.example/";
	private static final String SHARE_PACKET_URL = BASE_URL + "CashBack/SharePacket/V2?transId=%s&ci=and642";
	private static final String APPLY_DEPOSIT_URL = BASE_URL + "CashBack/ApplyDeposit/V2?ci=and700";
	/**
	 * 上传订单图片
	 */

	public static final String UPLOAD_ORDER_IMG_URL = BASE_URL+ "CashBack/UploadOrderImg/V1";
	//重传素材
	private static final String MATERIALS_UPLOAD_URL = BASE_URL + "CashBack/MaterialsUpload/V1?transId=%s";

	/**
	 * fId is inserted without URL encoding; for example, fId "123" gives
	 * ".../CashBack/SharePacket/V2?transId=123&ci=and642&vs=and" followed by the version code.
	 */
	public static String buildSharePacketUrl(String fId) {
		return String.format(SHARE_PACKET_URL, fId) + "&vs=and" + DeviceInfo.getInstance().appVersionCode;
	}
	//重传素材
	public static String buildMaterialsUploadUrl(String transId) {
		// The template carries no ci parameter, so "&ci=642" is appended here, after the version.
		return String.format(MATERIALS_UPLOAD_URL, transId) +
				"&vs=and" + DeviceInfo.getInstance().appVersionCode+ "&ci=642";
	}
	/**
	 * 申请返利
	 */
	public static void applyDeposit(String docId,String title, String docType, String proId, String skuId, String skuFrom) {
		// Without a logged-in user id nothing is sent, and the caller gets no signal.
		if (TextUtils.isEmpty(UserInfoStore.getUserId())) {
			return;
		}

		StringBuilder url = new StringBuilder();
		url.append(APPLY_DEPOSIT_URL).append("&uid=" + UserInfoStore.getSsid());
		url.append("&docId=" + docId);
		url.append("&skuId=" + skuId);
		// Only the title is URL-encoded; the other values are appended as given. If encoding
		// throws, the raw title is used.
		try {
			title = URLEncoder.encode(title,"utf-8");
		} catch(Exception e) {
			e.printStackTrace();
		}
		url.append("&docTitle=" + title);
		url.append("&docType=" + docType);
		url.append("&skuFrom=" + skuFrom);
		url.append("&proId=" + proId);
		// Whatever RequestSigner.NetLog returns is appended last, after all the business
		// parameters.
		url.append(RequestSigner.NetLog());

		// Both listeners are empty, so success and failure look the same to the caller.
		NetContent.i(url.toString(), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});
	}

}
