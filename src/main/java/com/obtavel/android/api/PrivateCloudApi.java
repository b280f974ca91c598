/*
 * Calls a REST service whose requests carry a token, the MD5 of the config string, function name,
 * JSON parameters and salt joined in that order. doHttpGet puts config, function, parameters and
 * token into the URL path. doHttpPost sends several function calls as one multipart form, each
 * call with its own token. Both pass a GET-style address for the first call to
 * ApiAccessor.sendRecord before making the request.
 */
package com.obtavel.android.api;

import android.content.Context;

import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 私有云接口的类
 */
public class PrivateCloudApi {

	/**
	 * 参数说明：
	 * 
	 * token 为内部拼接参数的MD5值：cfg ＋ func ＋ jsonparam ＋ 私有云的加密盐值
	 */

	/*
	 * 默认参数
	 */

	private final static String cfg_post = "isMulti=1^dataType=1^appkey=android^secrect=YOUR_SECRET";
	/**
	 * Fields are separated by '^', which is escaped to %5E once placed in a URL.
	 */
	private final static String cfg_get = "dataType=1^appkey=android^secrect=YOUR_SECRET";

	/*
	 * 私有云的加密盐值
	 */
	private final static String salt = "YOUR_SALT";

	/*
	 * URL路径
	 */
	private final static String BASE_URL_GET = "http://api.example/REST/%s/%s/%s/%s/";

	private final static String BASE_URL_POST = "http://api.example/REST/%s/";

	public static final String doHttpGet(Context context, String func,
			String jsonparam) throws ClientProtocolException, IOException {

		// 计算token
		String rawData = cfg_get + func + jsonparam + salt;
		// The token is hashed over the raw, unescaped config, so the escape happens only after
		// formatting.
		String token = getMD5(rawData);

		// 需要访问的url
		String url = String.format(BASE_URL_GET, cfg_get, func, jsonparam, token);
		url = url.replace("^", "%5E");
		ApiAccessor.sendRecord(url,context);
		return NetConnect.doRequestNoimei(url);
	}

	public static final String doHttpPost(Context context,
			ArrayList<String> func, ArrayList<String> jsonparams)
			throws ClientProtocolException, IOException {
		// Lists of different sizes return null without any request; lists that are equal in size
		// but empty throw at get(0).
		if (func.size() != jsonparams.size()) {
			return null;
		} else {
			// This address, built with cfg_get, only goes to sendRecord; the request itself is
			// sent to BASE_URL_POST.
			String rawData = cfg_get + func.get(0) + jsonparams.get(0) + salt;
			String token = getMD5(rawData);
			String u = String.format(BASE_URL_GET, cfg_get, func.get(0),jsonparams.get(0), token);
			u = u.replace("^", "%5E");
			ApiAccessor.sendRecord(u, context);
			MultipartEntity entity = new MultipartEntity();
			// Parts are indexed per pair from 0: func[0], param[0], token[0], then func[1], and so
			// on.
			for (int i = 0; i < func.size(); i++) {
				entity.addPart(String.format("func[%d]", i), new StringBody(
						func.get(i), Charset.forName("UTF-8")));
				entity.addPart(String.format("param[%d]", i),
						new StringBody(jsonparams.get(i), Charset.forName("UTF-8")));
				// Form tokens hash cfg_post, which adds isMulti=1, rather than cfg_get.
				entity.addPart(String.format("token[%d]", i),
						new StringBody(getMD5(cfg_post + func.get(i)
								+ jsonparams.get(i) + salt)));
			}
			String url = String.format(BASE_URL_POST, cfg_post);
			url = url.replace("^", "%5E");
			return NetConnect.requestFormPostNoImei(url, entity);
		}
	}

	/**
	 * 计算token值
	 * 
	 * @param input
	 * @return
	 */
	public static final String getMD5(String input) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset.
			md.update(input.getBytes());
			byte[] b = md.digest();
			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < b.length; offset++) {
				int i = b[offset];
				// Java bytes are signed, so adding 256 maps -1 to 255; values below 16 get a
				// leading zero, giving two hex digits per byte and 32 lowercase characters in all.
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}

			return buf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			// An empty string is returned if the platform has no MD5.
			return "";
		}
	}
}
