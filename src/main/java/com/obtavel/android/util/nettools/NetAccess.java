/*
 * Static HTTP helpers that classify the device's current connection, prompt the user when there is
 * none, and run GET and POST requests whose response body comes back as a string. Each request
 * builds its own DefaultHttpClient through getDefaultHttpClient and executes it with the shared
 * responseHandler. That handler reads the body through getResultFromResponse, gunzipping it when
 * the first two bytes are the gzip magic, and abortConnection then shuts the client down. The post
 * overloads for maps, multipart data and raw strings each build an HttpEntity and hand it to
 * post(url, entity, charset). Failures are logged and come back as a null result instead of an
 * exception.
 */
package com.obtavel.android.util.nettools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * 
 * @descript：新联网 工具类
 * 
 */
public class NetAccess {

	/**
	 * Return codes of getNetMode and checkNetModeShowDialog; checkNetModeShowDialog compares
	 * against the literal 0, so NET_MODE_NO must stay 0.
	 */
	public static final int NET_MODE_NO = 0;
	public static final int NET_MODE_WIFI = 1;
	public static final int NET_MODE_CNWAP = 2;
	public static final int NET_MODE_CNNET = 3;
	public static final int NET_MODE_UNKNOW = 4;

	/**
	 * Format string with four %s slots that get(url) fills in order: timestamp, encoded target
	 * URL, referrer (passed as empty) and device ID.
	 */
	private static final String STATE_VISIT_URL = "http://stats.example/pvhit.gif?t=%s&url=%s&ref=%s&UserIMEI=%s";
	private static final String CHARSET_UTF8 = "UTF-8";

	/**
	 * Only read by get(String): while it is null the statistics request is skipped, so callers
	 * must assign it before that overload sends anything extra.
	 */
	public static Context context;
	/**
	 * 获得当前使用网络名称 蜂窝 或 WIFI
	 * 
	 * @return NET_MODE_NO、NET_MODE_UNKNOW、NET_MODE_WIFI、NET_MODE_CNWAP、
	 *         NET_MODE_CNNET
	 */
	public static int getNetMode(Context context) {
		// 获得连接管理器对象
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 得到联网信息为空时,返回网络不可用信息
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network gives NET_MODE_NO, the case that makes checkNetModeShowDialog show its
		// dialog.
		if (netInfo == null) {
			return NET_MODE_NO;
		}
		if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			// 表示WIFI网络
			return NET_MODE_WIFI;
		} else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			// 表示切换当前APN
			String extraInfo = netInfo.getExtraInfo();
			// The APN name is lower-cased before comparing, so "CMWAP" and "cmwap" both give
			// NET_MODE_CNWAP; a null extra info or any other APN counts as NET_MODE_CNNET.
			if (extraInfo != null && extraInfo.toLowerCase().equals("cmwap")) {
				return NET_MODE_CNWAP;
			} else {
				return NET_MODE_CNNET;
			}
		} else {
			// Any other connection type, such as ethernet, is reported as unknown.
			return NET_MODE_UNKNOW;
		}
	}

	/**
	 * 检测网络 没有网络弹出对话框提示
	 */
	public static int checkNetModeShowDialog(final Activity activity) {
		// The dialog is built only when there is no connection, and show() does not wait for the
		// user, so the mode is returned at once and the caller cannot assume the user has acted.
		int netMode = getNetMode(activity);
		if (netMode == 0) {
			AlertDialog.Builder alertBuild = new AlertDialog.Builder(activity)
					.setTitle("没有可用网络").setMessage("请开启网络连接");
			alertBuild.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						// API levels above 8 open system settings through the public action; older
						// ones start the settings activity by its explicit component name.
						if (Build.VERSION.SDK_INT > 8) {
						// 当前版本大于8
						Intent intent = new Intent(
								android.provider.Settings.ACTION_SETTINGS);
						activity.startActivity(intent);
						} else {
						//不大于8的版本
						Intent intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.android.settings",
								"com.android.settings.Settings");
						intent.setComponent(comp);
						intent.setAction(Intent.ACTION_VIEW);
						activity.startActivity(intent);
						}
						}
					}).setNeutralButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// Cancelling also finishes the hosting activity, closing the screen
							// that needed the network.
							dialog.cancel();
							activity.finish();
						}
					});
			alertBuild.create().show();
		}
		return netMode;
	}

	/**
	 * 将参数Map转换成参数List
	 * 
	 * @param paramsMap
	 *            存放参数的Map
	 * @return 转化后的参数列表
	 */
	private static List<NameValuePair> getParamsList(
			Map<String, String> paramsMap) {
		// Never returns null: a null or empty map gives an empty list, meaning no parameters, and
		// pair order follows the map's iteration order.
		if (paramsMap == null || paramsMap.size() == 0) {
			return new ArrayList<NameValuePair>();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		Iterator<Entry<String, String>> it = paramsMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<java.lang.String, java.lang.String> map = (Map.Entry<java.lang.String, java.lang.String>) it
					.next();
			params.add(new BasicNameValuePair(map.getKey(), map.getValue()));
		}
		return params;
	}

	/**
	 * 关闭连接客户端
	 * 
	 * @param hrb
	 *            HttpRequestBase
	 * @param httpclient
	 *            HttpClient
	 */
	private static void abortConnection(HttpRequestBase hrb, HttpClient httpclient) {
		// 关闭连接,释放资源
		if (hrb != null) {
			// The request is aborted before the manager is shut down; since each call owns a fresh
			// client, this shutdown cannot affect other requests.
			hrb.abort(); // 关闭HttpRequestBase
		}
		if (httpclient != null) {
			httpclient.getConnectionManager().shutdown(); // 关闭HttpClient
			                                              // 连接管理器
		}
	}

	/**
	 * 获得默认客户端
	 * 
	 * @param charset
	 *            字符集
	 * @return DefaultHttpClient
	 */
	private static DefaultHttpClient getDefaultHttpClient(String charset) {
		// A new client per request means nothing is pooled or shared between calls;
		// abortConnection shuts it down afterwards.
		DefaultHttpClient httpclient = new DefaultHttpClient();
		httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);
		httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT,
				"Mozilla/4.0 (compatible; MSIE 7.0; Windows NT 5.1)");
		// With expect-continue off, POST bodies are sent immediately instead of waiting for a 100
		// Continue reply.
		httpclient.getParams().setParameter("http.protocol.expect-continue",
				false);
		// A null charset falls back to UTF-8 here, but an empty string is passed through
		// unchanged.
		httpclient.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET,
				(charset == null) ? CHARSET_UTF8 : charset);
		httpclient.setHttpRequestRetryHandler(requestRetryHandler);
		return httpclient;
	}

	/**
	 * Shared by every client. Retries happen only while executionCount is below 3, so at most two
	 * retries follow the first attempt: NoHttpResponseException retries, SSL handshake failures
	 * and interrupted I/O (timeouts included) never do, and other I/O errors retry only when the
	 * request carries no entity, so GETs retry and POSTs do not.
	 */
	private static HttpRequestRetryHandler requestRetryHandler = new HttpRequestRetryHandler() {

		@Override
		public boolean retryRequest(IOException exception, int executionCount,
				HttpContext context) {
			// 设置恢复策略，在发生异常时候将自动重试3次
			if (executionCount < 3) {
				// 如果服务器丢掉了连接,那么就重试
				if (exception instanceof NoHttpResponseException) {
					return true;
				}
				if ((exception instanceof SSLHandshakeException)
						|| (exception instanceof InterruptedIOException)) {// 不要重试SSL握手异常和中断异常
					return false;
				}
				HttpRequest request = (HttpRequest) context
						.getAttribute(ExecutionContext.HTTP_REQUEST);
				boolean idempotent = (request instanceof HttpEntityEnclosingRequest);
				// 如果请求被认为是幂等的,那么就重试
				if (!idempotent) {
					return true;
				}
			}
			return false;
		}
	};

	/**
	 * Turns every response, whatever its status code, into the decoded body text; a read failure
	 * yields null instead of an exception.
	 */
	private static ResponseHandler<String> responseHandler = new ResponseHandler<String>() {  
	    public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {  
	    	return getResultFromResponse(response);  
	    }  
	};  

	/**
	 * get请求
	 * 
	 * @param url
	 *            想要请求的网址
	 * @return 返回获取到的结果字符串
	 */
	public static String get(String url) {
		if (context != null) {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String userIMEI = telephonyManager.getDeviceId();
			String t = System.currentTimeMillis() + "";
			// Only the target URL is percent-encoded; the timestamp is epoch milliseconds and the
			// device ID goes in as-is, so a null ID appears as the text "null". The statistics
			// call's result is discarded.
			String sendUrl = String.format(STATE_VISIT_URL, t, Uri.encode(url), "", userIMEI);
			get(sendUrl, null, null);
		}
		// Both calls are synchronous, so the real request starts only after the statistics hit has
		// finished or failed.
		return get(url, null, null);
	}

	/**
	 * get请求
	 * 
	 * @param url
	 *            想要请求的网址
	 * @param paramsMap
	 *            请求参数列表
	 * @return 返回获取到的结果字符串
	 */
	public static String get(String url, Map<String, String> paramsMap) {
		return get(url, paramsMap, null);
	}

	/**
	 * get请求
	 * 
	 * @param url
	 *            想要请求的网址
	 * @param paramsMap
	 *            请求参数列表
	 * @param charset
	 *            字符集
	 * @return 返回获取到的结果字符串
	 */
	public static String get(String url, Map<String, String> paramsMap,
			String charset) {
		// A null or whitespace-only URL returns null without touching the network.
		if (url == null || "".equals(url.trim())) {
			return null;
		}
		Log.v("最终url", url);
		List<NameValuePair> qparams = getParamsList(paramsMap);
		// Parameters join with "?" or "&" depending on whether the URL already has a query:
		// "/p?a=1" with {b: "x y"} becomes "/p?a=1&b=x+y".
		if (qparams != null && qparams.size() > 0) {
			// Once parameters exist an unset charset becomes UTF-8, and that value is also passed
			// to the client below.
			charset = (charset == null) ? CHARSET_UTF8 : charset;
			String formatParams = URLEncodedUtils.format(qparams, charset);
			if (url.indexOf("?") < 0) {
				url += "?" + formatParams;
			} else {
				url += "&" + formatParams;
			}
		}
		DefaultHttpClient httpclient = getDefaultHttpClient(charset);
		final HttpGet hg = new HttpGet(url);
		 // Asks for gzip; getResultFromResponse detects compression from the body's first bytes,
		 // not from the response headers.
		 hg.addHeader("Accept-Encoding","gzip");
		String strResult = "";
		try {
			/* 读返回数据 */
			if (httpclient instanceof HttpClient) {
				// Runs through NBSInstrumentation with the shared responseHandler, so the body is
				// already a string when this returns.
				strResult = NBSInstrumentation.execute((HttpClient) httpclient, hg, responseHandler);
			} else {
				strResult = httpclient.execute(hg, responseHandler);
			}
		} catch (ClientProtocolException e) {
			// The exception is constructed only for its logging of message and stack trace; the
			// caller just sees null.
			new NetServiceException("客户端连接协议错误", e);
			strResult = null;
		} catch (IOException e) {
			new NetServiceException("IO操作异常", e);
			strResult = null;
		} finally {
			// Runs on success and failure alike, releasing the request and shutting down this
			// call's client.
			abortConnection(hg, httpclient);
		}
		return strResult;
	}

	/**
	 * post请求
	 * 
	 * @param url
	 *            想要请求的网址
	 * @param entity
	 *            请求实体
	 * @return 返回获取到的结果字符串
	 */
	public static String post(String url, HttpEntity entity) {
		return post(url, entity, null);
	}

	/**
	 * post请求
	 * 
	 * @param url
	 *            想要请求的网址
	 * @param entity
	 *            请求实体
	 * @param charset
	 *            字符集
	 * @return 返回获取到的结果字符串
	 */
	public static String post(String url, HttpEntity entity, String charset) {
		// Same blank-URL rule as get: null and no request.
		if (url == null || "".equals(url.trim())) {
			return null;
		}
		DefaultHttpClient httpclient = getDefaultHttpClient(charset);
		final HttpPost hp = new HttpPost(url);
		// The entity may be null when the caller's encoding step failed; the request then goes out
		// with an empty body.
		hp.setEntity(entity);
		String strResult = "";
		try {
			/* 读返回数据 */
			if (httpclient instanceof HttpClient) {
				strResult = NBSInstrumentation.execute((HttpClient) httpclient, hp, responseHandler);
			} else {
				strResult = httpclient.execute(hp, responseHandler);
			}
		} catch (ClientProtocolException e) {
			new NetServiceException("客户端连接协议错误", e);
			strResult = null;
		} catch (IOException e) {
			new NetServiceException("IO操作异常", e);
			strResult = null;
		} finally {
			abortConnection(hp, httpclient);
		}
		return strResult;
	}

	/**
	 * post请求
	 * 
	 * @param url
	 *            想要请求的网址
	 * @param paramsMap
	 *            请求参数列表
	 * @return 返回获取到的结果字符串
	 */
	public static String post(String url, Map<String, String> paramsMap) {
		// Defaults to UTF-8, whereas post(url, entity) leaves the charset null.
		return post(url, paramsMap, CHARSET_UTF8);
	}

	/**
	 * post请求
	 * 
	 * @param url
	 *            想要请求的网址
	 * @param paramsMap
	 *            请求参数列表
	 * @param charset
	 *            字符集
	 * @return 返回获取到的结果字符串
	 */
	public static String post(String url, Map<String, String> paramsMap,
			String charset) {
		if (url == null || "".equals(url.trim())) {
			return null;
		}
		UrlEncodedFormEntity formEntity = null;
		try {
			// A blank charset uses UrlEncodedFormEntity's own default encoding; otherwise the
			// given charset encodes keys and values.
			if (charset == null || "".equals(charset.trim())) {
				formEntity = new UrlEncodedFormEntity(getParamsList(paramsMap));
			} else {
				formEntity = new UrlEncodedFormEntity(getParamsList(paramsMap),
						charset);
			}
		} catch (UnsupportedEncodingException e) {
			// An unsupported charset leaves formEntity null; the request is still sent, without
			// form fields.
			new NetServiceException("不支持的编码集", e);
		}
		return post(url, formEntity, charset);
	}

	public static String multPost(String url, Map<String, String> mulMap,
			String charset) {
		if (url == null || "".equals(url.trim())) {
			return null;
		}
		MultipartEntity mulentity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);
		try {
			Iterator<Entry<String, String>> it = mulMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<java.lang.String, java.lang.String> map = (Map.Entry<java.lang.String, java.lang.String>) it
						.next();
				// Only the key "attachments" is sent as a file, read from the path in its value;
				// map keys are unique, so there is at most one file part. Every other entry
				// becomes a text part in the given charset, or UTF-8 when blank.
				if (map.getKey().equals("attachments")) {
					FileBody f = new FileBody(new File(map.getValue()));
					mulentity.addPart(map.getKey(), f);
				} else {
					StringBody sb = new StringBody(map.getValue(),
							Charset.forName((charset == null || "".equals(charset.trim())) ? CHARSET_UTF8 : charset));
					mulentity.addPart(map.getKey(), sb);
				}
			}
		} catch (UnsupportedEncodingException e) {
			new NetServiceException("不支持的编码集", e);
		}
		return post(url, mulentity, charset);

	}

	public static String strPost(String url, String requestStr, String charset) {
		if (url == null || "".equals(url.trim())) {
			return null;
		}
		StringEntity strEntity = null;
		try {
			if (charset == null || "".equals(charset.trim())) {
				// Without a charset the StringEntity uses its own default encoding; a given
				// charset also reaches the client settings through post.
				strEntity = new StringEntity(requestStr);
			} else {
				strEntity = new StringEntity(requestStr, charset);
			}
		} catch (UnsupportedEncodingException e) {
			new NetServiceException("不支持的编码集", e);
		}
		return post(url, strEntity, charset);
	}

	/**
	 * 转数字
	 */
	private static int getShort(byte[] b) {
		// Joins two bytes big-endian: {0x1f, 0x8b} gives 0x1f00 | 0x8b = 0x1f8b; the mask keeps
		// the second byte unsigned.
		return (b[0] << 8) | (b[1] & 0xff);
	}

	private static String getResultFromResponse(HttpResponse response) {
		String json = null;
		try {
			InputStream inputStream = response.getEntity().getContent();
			BufferedInputStream bufferedInput = new BufferedInputStream(inputStream);
			// mark and reset let the two sniffed bytes be read again, so the decoder below starts
			// from the very first byte of the body.
			bufferedInput.mark(2);
			byte[] head = new byte[2];
			int result = bufferedInput.read(head);
			bufferedInput.reset();
			InputStreamReader reader = null;
			int headerData = getShort(head);
			// 0x1f8b is the gzip magic number; an empty body reads -1, takes the plain path and
			// ends as an empty string.
			if (result != -1 && headerData == 0x1f8b) {
				Log.d("HttpTask", " use GZIPInputStream  ");
				// Both branches decode as UTF-8 regardless of any charset the response declares.
				reader = new InputStreamReader(
						new GZIPInputStream(bufferedInput), "utf-8");
			} else {
				Log.d("HttpTask", " not use GZIPInputStream");
				reader = new InputStreamReader(bufferedInput, "utf-8");
			}
			char[] data = new char[100];
			int readSize;
			StringBuffer sb = new StringBuffer();
			// Reads 100-char chunks until read returns -1 at end of stream.
			while ((readSize = reader.read(data)) > 0) {
				sb.append(data, 0, readSize);
			}
			json = sb.toString();
			bufferedInput.close();
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
