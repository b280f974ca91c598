/*
 * Builds signed requests to a REST service and returns the response text that NetConnect gives
 * back. Each call signs its data with a token: the MD5 of the GET or POST configuration string,
 * the function name, the parameter if any and the salt. The configuration itself goes into the URL
 * path with each '^' escaped as %5E. The POST forms send several func/param/token triples in one
 * multipart body, indexed from 0.
 */
package com.obtavel.android.price.net;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

public class HttpUtils {
	private static final String cfg_get = "dataType=1^appkey=YOUR_APP_KEY^secrect=YOUR_APP_SECRET";
	private static final String cfg_post = "isMulti=1^dataType=1^appkey=YOUR_APP_KEY^secrect=YOUR_APP_SECRET";
	private static final String salt = "YOUR_SALT";;
	private static final String BASE_URL_GET_NOPARAM = "http://api.example/REST/%s/%s/%s/";
	private static final String BASE_URL_GET = "http://api.example/REST/%s/%s/%s/%s/";
	private static final String BASE_URL_POST = "http://api.example/REST/%s/";

	/**
	 * func and param pair up by index; lists of different sizes give null without a request, while
	 * two empty lists send an empty form.
	 */
	public static final String httpPost(ArrayList<String> func,ArrayList<String> param) throws ClientProtocolException, IOException {
		if(func.size()!=param.size()){
			return null;
		}
		MultipartEntity reqEntity = new MultipartEntity();
		for (int i = 0; i < func.size(); i++) {
			reqEntity.addPart(String.format("func[%d]", i), new StringBody(func.get(i)));
			reqEntity.addPart(String.format("param[%d]", i), new StringBody(param.get(i), Charset.forName("UTF-8")));
			// Each index gets its own token over its own func and param, e.g. func "a" with param
			// "b" signs cfg_post + "ab" + salt.
			reqEntity.addPart(String.format("token[%d]", i), new StringBody(getMD5(cfg_post+func.get(i)+param.get(i)+salt)));
			Log.d("hf","url====func["+i+"]  "+func.get(i));
			Log.d("hf","url====param["+i+"]  "+param.get(i));
			Log.d("hf","url====token["+i+"]  "+getMD5(cfg_post+func.get(i)+param.get(i)+salt));
		}
		String m = cfg_post.replace("^", "%5E");
		String url = String.format(BASE_URL_POST, m);
		return NetConnect.requestFormPost(url, reqEntity);
	}
	
	public static final String httpPost(ArrayList<String> func) throws ClientProtocolException, IOException {
		// Unlike the paired form, an empty list returns null here.
		if(func.size()==0){
			return null;
		}
		MultipartEntity reqEntity = new MultipartEntity();
		for (int i = 0; i < func.size(); i++) {
			reqEntity.addPart(String.format("func[%d]", i), new StringBody(func.get(i)));
			reqEntity.addPart(String.format("token[%d]", i), new StringBody(getMD5(cfg_post+func.get(i)+salt)));
		}
		String m = cfg_post.replace("^", "%5E");
		String url = String.format(BASE_URL_POST, m);
		return NetConnect.requestFormPost(url, reqEntity);
	}
	
	public static final String httpGet(String func, String param) throws ClientProtocolException, IOException{
		// The URL carries the escaped configuration, func, param and token as path segments.
		String token = getMD5(cfg_get+func+param+salt);
		String m = cfg_get.replace("^", "%5E");
		String url = String.format(BASE_URL_GET, m, func, param, token);
		// This second pass escapes any '^' that func or param bring in, since the configuration's
		// were already escaped.
		url = url.replace("^", "%5E");
		return NetConnect.doRequestNoimei(url);
	}

	public static final String httpGet(String func) throws ClientProtocolException, IOException{
		String token = getMD5(cfg_get+func+salt);
		String m = cfg_get.replace("^", "%5E");
		String url = String.format(BASE_URL_GET_NOPARAM, m, func, token);
		url = url.replace("^", "%5E");
		return NetConnect.doRequestNoimei(url);
	}
	
	public static final String doFilterGet(Context context,String func, String paramsString)
			throws ClientProtocolException, IOException {
		String token = getMD5(cfg_get+func+paramsString+salt);
		// The configuration goes in unescaped here; the replace on the next line escapes it
		// together with the rest of the URL.
		String url = String.format(BASE_URL_GET, cfg_get, func, paramsString, token);
		url = url.replace("^", "%5E");
		return NetConnect.doRequestNoimei(url);
	}

	/**
	 * Returns the digest as lower-case hex, two digits per byte: a byte of -1 becomes 255, written
	 * "ff", and a byte of 10 becomes "0a" through the padding zero.
	 */
	private static final String getMD5(String val) {
		String m = "";
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
			md.update(val.getBytes());
			byte byteData[] = md.digest();
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < byteData.length; i++) {
				int byteValue = byteData[i];
				if (byteValue < 0) {
					byteValue += 256;
				}
				if (byteValue < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(byteValue));
			}
			m = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return m;
	}
}
