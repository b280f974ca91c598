/*
 * Static HTTP helpers that send GET and POST requests, decode gzip or plain replies into text, add
 * the device IMEI to some URLs, and add two device id fields to outgoing bodies. Most request
 * methods build timeout params, take the lazily built shared client from getSharedClient (which
 * clears any proxy left by an earlier call), set the system proxy when getNetworkType reports
 * NETWORK_PROXY, execute, and hand accepted responses to readUtf8Body. The proxy lives in the
 * shared client's params, so it applies to every request on that client until the next
 * getSharedClient call clears it. fetchAndTrack also starts a page-view hit on a background
 * thread, while postForm and openHttpUrlConnection use HttpURLConnection instead of the shared
 * client.
 */
package com.obtavel.android.util.nettools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.manager.DeviceInfoManager;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.util.DebugLogUtil;

import org.jetbrains.annotations.NotNull;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class NetHttpConnect {
	/**
	 * Result codes of getNetworkType; NETWORK_PROXY means a mobile connection for which the
	 * platform reports a default proxy host.
	 */
	public static final int NETWORK_NONE = 0;
	public static final int NETWORK_WIFI = 1;
	public static final int NETWORK_PROXY = 2;
	public static final int NETWORK_MOBILE = 3;
	public static final int NETWORK_OTHER = 4;
	
	/**
	 * Appended to a URL by getStringWithImei and postJsonWithImei; the "&" form is used when the
	 * URL already has a "?", the "?" form when it does not.
	 */
	private static String ampImeiFormat = "&imei=%s";
	private static String questionImeiFormat = "?imei=%s";

	private static Context appContext;
	/**
	 * reportPageView fills the seven %s slots in order: time in ms, encoded page url, imei, user
	 * id, login type, token and push type.
	 */
	public static final String pvHitUrlFormat = "https://apppv.portal.example/pvhitzol.gif?t=%s&url=%s&UserIMEI=%s&ref=&userid=%s&loginType=%s&osType=and&token=%s&pushType=%s";
	public static final String pvEventsUrlFormat = "https://pvtest.portal.example/images/pvevents.gif?t=%s&ip_ck=%s&vs=%s&app=zolapp&page=%s&event=%s&productID=%s&contentid=%s&subid=%s&manuid=%s&url=%s&communityid=%s";
	public static final String feedbackUrl = "http://direct.wap.portal.example/ipj/feedback.php";

	/**
	 * Socket timeout is the wait for data (10000 ms) and connect timeout the wait to open a
	 * connection (3000 ms); every request built on the shared client copies both.
	 */
	private static final int socketTimeout = 10 * 1000;
	private static final int connectTimeout = 3 * 1000;
	/**
	 * Built once when the class loads, so DeviceInfoManager must be usable by then, and a later
	 * change of versionName is not reflected.
	 */
	public static final String saveFeedUrl = "http://apicloud.portal.example/FeedBack/SaveFeed/V1?ci=703&vs=and" + DeviceInfoManager.getInstance().versionName;
	public static final String queTypeUrl = "http://apicloud.portal.example/FeedBack/QueType/V1?ci=703&sign=%s&vs=and" + DeviceInfoManager.getInstance().versionName;
	/**
	 * "!!" marks an IMEI not yet read; getStringWithImei replaces it with the first non-null IMEI
	 * and keeps that value for the life of the process.
	 */
	private static String cached_imei = "!!";
	/**
	 * Created once by getSharedClient and then reused by every request method; access to it goes
	 * through that synchronized method.
	 */
	private static DefaultHttpClient httpClient = null;

	/**
	 * Parses json, adds each device id key only where absent, and returns the text; existing
	 * values are never overwritten, and text that fails to parse as JSON is replaced by an object
	 * holding just the two ids.
	 */
	@NotNull
	private static String addDeviceIdsToJson(String json) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// A JSONException above leaves jsonObject null, so the caller's content is dropped here
		// and the request still carries the ids.
		if(jsonObject == null) jsonObject = new JSONObject();

		try {
			if( !jsonObject.has("zolDeviceID")) jsonObject.put("zolDeviceID", DeviceInfoManager.getInstance().getDeviceId());
			if( !jsonObject.has("zolDeviceMD5"))jsonObject.put("zolDeviceMD5", DeviceInfoManager.getInstance().getDeviceMd5());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		json = jsonObject.toString();
		return json;
	}

	/**
	 * Same rule as addDeviceIdsToJson for an object: a null argument becomes a new object, and the
	 * passed object itself is changed in place and returned.
	 */
	@NotNull
	private static JSONObject addDeviceIds(JSONObject jsonObject) {
		if (jsonObject == null) jsonObject = new JSONObject();

		try {
			if (!jsonObject.has("zolDeviceID"))
				jsonObject.put("zolDeviceID", DeviceInfoManager.getInstance().getDeviceId());
			if (!jsonObject.has("zolDeviceMD5"))
				jsonObject.put("zolDeviceMD5", DeviceInfoManager.getInstance().getDeviceMd5());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * A non-empty map is changed in place, so the caller's map gains the two keys; a null or empty
	 * map is swapped for a new HashMap and the caller's map is untouched.
	 */
	@NotNull
	private static Map<String, String> addDeviceIdsToMap(Map<String, String> dataMap) {
		if( dataMap == null || dataMap.isEmpty()) dataMap = new HashMap<>();

		if( !dataMap.containsKey("zolDeviceID") )dataMap.put("zolDeviceID", DeviceInfoManager.getInstance().getDeviceId());
		if( !dataMap.containsKey("zolDeviceMD5"))dataMap.put("zolDeviceMD5", DeviceInfoManager.getInstance().getDeviceMd5());

		return dataMap;
	}

	/**
	 * GET with the cached IMEI appended as a query parameter, returning the UTF-8 body or throwing
	 * IOException on any unaccepted status code.
	 */
	public static String getStringWithImei(String url,
                                           Context context) throws ClientProtocolException,
			IOException {

		// The IMEI is read only while still unknown and a context is given; if getImei returns
		// null the sentinel stays and the read is retried on the next call.
		if(cached_imei.equals("!!") && context != null) {
			MAppliction.getInstance();
			if(DeviceInfoManager.getInstance().getImei() != null) {
				cached_imei = DeviceInfoManager.getInstance().getImei();
			}
		}

		if(cached_imei != null) {
			if (!cached_imei.equals("!!")) {
				if (url.contains("?")) {
					url = url + String.format(ampImeiFormat, cached_imei);
				} else {
					url = url + String.format(questionImeiFormat, cached_imei);
				}
			}
		}

		AppLogger.INSTANCE.log("request url 7 is " + url);

		HttpGet httpost = new HttpGet(url);
		// Asking for gzip is matched by readUtf8Body, which checks the first two body bytes rather
		// than the Content-Encoding header.
		httpost.addHeader("Accept-Encoding", "gzip");

		HttpParams httpParameters = new BasicHttpParams();

		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);

		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectTimeout);
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

		DefaultHttpClient httpClient1 = getSharedClient(httpParameters);
		// The proxy is set only on a mobile connection with a system default proxy host (see
		// getNetworkType). It goes into the shared client's params and is cleared the next time
		// getSharedClient returns that client.
		if (getNetworkType(MAppliction.getInstance()) == NETWORK_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient1.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		HttpResponse response =  httpClient1.execute(httpost);
		// Accepted codes are 200, 304, 307 and 302; the body is read for all four, and any other
		// code throws with the body left unread.
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK
				|| response.getStatusLine().getStatusCode() == 304
				|| response.getStatusLine().getStatusCode() == 307
				|| response.getStatusLine().getStatusCode() == 302) {
			return readUtf8Body(response);
		} else {
			throw new IOException("net connect  error!!!!!!!@!!!!!");
		}
	}


	/**
	 * GET that never throws for network or status failures: any exception yields null, and the
	 * page-view report is started whether or not the fetch succeeded.
	 */
	public static String fetchAndTrack(String url) throws ClientProtocolException {
		String result = null;
		try {
			result = getResponseString(url);
		}catch(IllegalArgumentException illegalEx){
		}catch(Exception ex){
			ex.printStackTrace();
		}
		reportPageView(url);
		return result;
	}
	/**
	 * Returns the whole body as text, or null if any step throws; the stream is closed in finally
	 * even when reading fails.
	 */
	private static String readUtf8Body(HttpResponse response) {
		String result = null;
		BufferedInputStream bufferInputStream = null;
		try {
			InputStream instream = response.getEntity().getContent();		
			bufferInputStream = new BufferedInputStream(instream);
			// Marking before the two-byte peek and resetting after it lets the decoder below start
			// again from the first byte.
			bufferInputStream.mark(2);
			
			//judge use GZIPInputStream
			int head = -1;
			byte[] headBuf = new byte[2];
			int rlen = bufferInputStream.read(headBuf);
			bufferInputStream.reset();
			// With rlen -1 (empty body) head stays -1, so neither branch wraps the stream and the
			// result is an empty string.
			if (rlen != -1) {
				 head = toUnsignedShort(headBuf);
			}
			
			InputStream inputStream = bufferInputStream;
	        // 0x1f8b is the gzip magic number, so compressed replies are unwrapped whatever the
	        // headers say.
	        if(rlen != -1 && head == 0x1f8b) { // Check if GZIP
	            DebugLogUtil.d("HttpTask"," use GZIPInputStream  ");
	            inputStream = new GZIPInputStream(bufferInputStream);
	        }
	        else{
	            DebugLogUtil.d("HttpTask"," not use GZIPInputStream");

	        }
			
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
			char[] bx = new char[100];
			int read = 0;
			StringBuffer ab = new StringBuffer();
			// Reads 100 chars at a time until read returns -1, appending only the count actually
			// read.
			while ((read = inputStreamReader.read(bx)) > 0)
				ab.append(bx, 0, read);
			result = ab.toString();
			bufferInputStream.close();
			inputStreamReader.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bufferInputStream != null) {
				try {
					bufferInputStream.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

	/**
	 * Same peek-and-decode steps as readUtf8Body but decodes as GBK; the stream is closed only on
	 * the success path.
	 */
	private static String readGbkBody(HttpResponse response) {
		String result = null;
		try {
			InputStream instream = response.getEntity().getContent();
			BufferedInputStream bufferInputStream = new BufferedInputStream(instream);
			bufferInputStream.mark(2);

			//judge use GZIPInputStream
			int head = -1;
			byte[] headBuf = new byte[2];
			int rlen = bufferInputStream.read(headBuf);
			bufferInputStream.reset();
			if (rlen != -1) {
				head = toUnsignedShort(headBuf);
			}

			InputStream inputStream = bufferInputStream;
			if(rlen != -1 && head == 0x1f8b) { // Check if GZIP
				DebugLogUtil.d("HttpTask"," use GZIPInputStream  ");
				inputStream = new GZIPInputStream(bufferInputStream);
			}
			else{
				DebugLogUtil.d("HttpTask"," not use GZIPInputStream");

			}

			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "gbk");
			char[] bx = new char[100];
			int read = 0;
			StringBuffer ab = new StringBuffer();
			while ((read = inputStreamReader.read(bx)) > 0)
				ab.append(bx, 0, read);
			result = ab.toString();
			bufferInputStream.close();
			inputStreamReader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * String.valueOf turns null into "null", so a null key or value is sent as the text "null"; if
	 * the charset is rejected the raw string is returned unencoded.
	 */
	private static String encodeUtf8(String s) {
		try {
			return URLEncoder.encode(String.valueOf(s), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	/**
	 * Joins two bytes big-endian, for example 0x1f and 0x8b give 0x1f00 | 0x8b = 0x1f8b; the first
	 * byte is not masked, so a byte of 0x80 or more gives a negative result, which never equals
	 * 0x1f8b.
	 */
	private static int toUnsignedShort(byte[] buf){
		return (int)((buf[0] << 8) | (buf[1] & 0xff));
	}

	/**
	 * Returns an unconnected HttpURLConnection, routed through an HTTP proxy at the system default
	 * host and port when the network type is NETWORK_PROXY.
	 */
	public static HttpURLConnection openHttpUrlConnection(String url) throws Exception {
		URL mURL = new URL(url);
		if (getNetworkType(MAppliction.getInstance()) == NETWORK_PROXY
				&& Proxy.getDefaultHost() != null) {
			java.net.Proxy mProxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(
					Proxy.getDefaultHost(), Proxy.getDefaultPort()));
			return (HttpURLConnection) mURL.openConnection(mProxy);
		} else {
			return (HttpURLConnection) mURL.openConnection();
		}
	}

	/**
	 * Returns the shared client with the proxy set or cleared for the current network; the timeout
	 * params here take effect only if this call first creates the client.
	 */
	public static DefaultHttpClient createHttpClient() {

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectTimeout);
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

		DefaultHttpClient httpClient = getSharedClient(httpParameters);
		if (getNetworkType(MAppliction.getInstance()) == NETWORK_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		return httpClient;
	}
	/**
	 * Stores the context in a static field, so it is kept for as long as the class stays loaded.
	 */
	public static void setContext(Context context){
		appContext = context;
	}


	/**
	 * SSL socket factory backed by a TLS context that uses the platform's default certificate validation
	 */
	public static class DefaultTrustSocketFactory extends SSLSocketFactory {

		/**
		 * All sockets come from this context, not from the parent factory built from the
		 * truststore passed to the constructor.
		 */
		final SSLContext sslContext = SSLContext.getInstance("TLS");

		public DefaultTrustSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
				KeyManagementException, KeyStoreException, UnrecoverableKeyException {
			super(truststore);

			// null trust managers select the system's default trust store
			sslContext.init(null, null, null);
		}

		/**
		 * Layers TLS over an existing socket, such as one opened through a proxy, then checks the
		 * host name, which throws if the certificate does not match host.
		 */
		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
				UnknownHostException {
			SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
			getHostnameVerifier().verify(host, sslSocket);
			return sslSocket;
		}

		/**
		 * Returns an unconnected TLS socket; no host name check is made here because the host is
		 * not yet known.
		 */
		@Override
		public Socket createSocket() throws IOException {
			return sslContext.getSocketFactory().createSocket();
		}
	}

	/**
	 * A non-null httpClient is returned with its proxy setting cleared and the passed params are then ignored. Otherwise a
	 * client is built from params, and if building the TLS setup throws, a plain DefaultHttpClient
	 * with the same params is returned, so the result is never null.
	 */
	public synchronized static DefaultHttpClient getSharedClient(HttpParams params) {
		if (httpClient != null) {
			httpClient.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
			return httpClient;
		}
		else {
			try {
				// load(null, null) starts an empty keystore; it only satisfies the parent
				// constructor, since the overridden methods use sslContext.
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				trustStore.load(null, null);

				SSLSocketFactory sf = new DefaultTrustSocketFactory(trustStore);
				sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

				// These settings are written into the caller's params object, which then becomes
				// the shared client's params for all later requests.
				HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(params, "UTF-8");

				SchemeRegistry registry = new SchemeRegistry();
				registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
				registry.register(new Scheme("https", sf, 443));

				// A thread-safe connection manager lets the one shared client run requests from
				// several threads at once.
				ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, registry);

				httpClient = new DefaultHttpClient(ccm, params);
				return httpClient;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// This fallback client is not kept in httpClient, so the next call tries the TLS setup
			// again.
			return new DefaultHttpClient(params);
		}
	}

	/**
	 * A null context is treated as Wi-Fi, so callers skip proxy setup; no active network gives
	 * NETWORK_NONE.
	 */
	public static int getNetworkType(Context ctx) {
		if (ctx == null)
			return NETWORK_WIFI;
		NetworkInfo mNetworkInfo = ((ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return NETWORK_WIFI;
			} else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Only a mobile network with a system default proxy host is reported as
				// NETWORK_PROXY; Wi-Fi never is, even when a proxy is configured.
				if (Proxy.getDefaultHost() != null) {
					return NETWORK_PROXY;
				}
				return NETWORK_MOBILE;
			} else {
				return NETWORK_OTHER;
			}
		}
		return NETWORK_NONE;
	}

	/**
	 * Plain GET returning the UTF-8 body; unlike getResponseString it logs only on failure, where
	 * it records the URL before throwing.
	 */
	public static String getResponseBody(String url)
			throws ClientProtocolException, IOException {
		HttpGet httpRequest = new HttpGet(url);

		httpRequest.addHeader("Accept-Encoding", "gzip");
		HttpParams httpParameters = new BasicHttpParams();
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectTimeout);
		// Set the buffer size
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

		DefaultHttpClient httpClient = getSharedClient(httpParameters);
		if (getNetworkType(MAppliction.getInstance()) == NETWORK_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		HttpResponse httpResponse = null;
		if (httpClient != null) {
			httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK
					|| httpResponse.getStatusLine().getStatusCode() == 304
					|| httpResponse.getStatusLine().getStatusCode() == 307
					|| httpResponse.getStatusLine().getStatusCode() == 302) {
				return readUtf8Body(httpResponse);
			} else {
				AppLogger.INSTANCE.log("response url is " + url + ", find net connect  error!!!!!!!@!!!!!");
				throw new IOException("net connect  error!!!!!!!@!!!!!");
			}
		} else {
			return null;
		}

	}

	/**
	 * Same GET as getResponseString but sends a fixed user-agent header in place of the client
	 * default.
	 */
	public static String getWithUserAgent(String url)
			throws ClientProtocolException, IOException {
		AppLogger.INSTANCE.log("request url 6 is " + url);

		HttpGet httpRequest = new HttpGet(url);

		httpRequest.addHeader("Accept-Encoding", "gzip");
		String useragent= "Dalvik/2.1.x (Linux; examplesoft com.example; Android; ver 6.4.2;)";
		httpRequest.addHeader("user-agent", useragent);

		HttpParams httpParameters = new BasicHttpParams();
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectTimeout);
		// Set the buffer size
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

		DefaultHttpClient httpClient = getSharedClient(httpParameters);
		if (getNetworkType(MAppliction.getInstance()) == NETWORK_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		HttpResponse httpResponse = null;
		if (httpClient != null) {
			httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK
					|| httpResponse.getStatusLine().getStatusCode() == 304
					|| httpResponse.getStatusLine().getStatusCode() == 307
					|| httpResponse.getStatusLine().getStatusCode() == 302) {
				return readUtf8Body(httpResponse);
			} else {
				throw new IOException("net connect  error!!!!!!!@!!!!!");
			}
		} else {
			return null;
		}

	}

	/**
	 * GET that logs the URL before sending, returns the decoded body for codes 200, 304, 307 and
	 * 302, and logs and throws IOException for any other code.
	 */
	public static String getResponseString(String url)
			throws ClientProtocolException, IOException {
		AppLogger.INSTANCE.log("request url 5 is " + url);

		HttpGet httpRequest = new HttpGet(url);

		httpRequest.addHeader("Accept-Encoding", "gzip");

		HttpParams httpParameters = new BasicHttpParams();
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectTimeout);
		// Set the buffer size
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

		DefaultHttpClient httpClient = getSharedClient(httpParameters);
		if (getNetworkType(MAppliction.getInstance()) == NETWORK_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		HttpResponse httpResponse = null;
		if (httpClient != null) {
			httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK
					|| httpResponse.getStatusLine().getStatusCode() == 304
					|| httpResponse.getStatusLine().getStatusCode() == 307
					|| httpResponse.getStatusLine().getStatusCode() == 302) {
				return readUtf8Body(httpResponse);
			} else {
				AppLogger.INSTANCE.log("response url is " + url + ", find net connect  error!!!!!!!@!!!!!");
				throw new IOException("net connect  error!!!!!!!@!!!!!");
			}
		} else {
			return null;
		}

	}

	/**
	 * Returns the response with its entity unread and no status check; the caller must consume the
	 * entity so the pooled connection is released.
	 */
	public static HttpResponse getRawResponse(String url)
			throws ClientProtocolException, IOException {
		AppLogger.INSTANCE.log("request url 8 is " + url);

		HttpGet httpRequest = new HttpGet(url);

		httpRequest.addHeader("Accept-Encoding", "gzip");

		HttpParams httpParameters = new BasicHttpParams();
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectTimeout);
		// Set the buffer size
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

		DefaultHttpClient httpClient = getSharedClient(httpParameters);
		if (getNetworkType(MAppliction.getInstance()) == NETWORK_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		HttpResponse httpResponse = null;
		if (httpClient != null) {
			httpResponse = httpClient.execute(httpRequest);
			return httpResponse;
		} else {
			return null;
		}

	}

	/**
	 * POST of json plus the device ids, with the IMEI appended to the URL; unlike
	 * getStringWithImei the IMEI is read on each call and is appended even when it is null.
	 */
	public static String postJsonWithImei (String url, String json)
			throws ClientProtocolException, IOException {
		if(MAppliction.getInstance() != null) {
			if (url.contains("?")) {
				url = url + String.format(ampImeiFormat, DeviceInfoManager.getInstance().getImei());
			} else {
				url = url + String.format(questionImeiFormat, DeviceInfoManager.getInstance().getImei());
			}
		}

		AppLogger.INSTANCE.log("request url 1 is " + url);

		HttpPost httpRequest = new HttpPost(url);
		httpRequest.addHeader("Accept-Encoding", "gzip");
		// The body is the augmented JSON encoded as UTF-8; no content type is set here.
		StringEntity str_entity = new StringEntity(addDeviceIdsToJson(json),
				HTTP.UTF_8);
		httpRequest.setEntity(str_entity);

		HttpParams httpParameters = new BasicHttpParams();
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectTimeout);
		// Set the buffer size
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

		DefaultHttpClient httpClient = getSharedClient(httpParameters);
		if (getNetworkType(MAppliction.getInstance()) == NETWORK_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		HttpResponse httpResponse = httpClient.execute(httpRequest);
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK
				|| httpResponse.getStatusLine().getStatusCode() == 304
				|| httpResponse.getStatusLine().getStatusCode() == 307
				|| httpResponse.getStatusLine().getStatusCode() == 302) {
			return readUtf8Body(httpResponse);
		} else {
			throw new IOException("net connect  error!!!!!!!@!!!!!");
		}
	}

	/**
	 * Same POST as postJsonWithImei without the IMEI query parameter.
	 */
	public static String postJson(String url, String json)
			throws ClientProtocolException, IOException {
		AppLogger.INSTANCE.log("request url 2 is " + url);

		HttpPost httpRequest = new HttpPost(url);
		httpRequest.addHeader("Accept-Encoding", "gzip");
		StringEntity str_entity = new StringEntity(addDeviceIdsToJson(json),
				HTTP.UTF_8);
		httpRequest.setEntity(str_entity);

		HttpParams httpParameters = new BasicHttpParams();
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectTimeout);
		// Set the buffer size
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

		DefaultHttpClient httpClient = getSharedClient(httpParameters);
		if (getNetworkType(MAppliction.getInstance()) == NETWORK_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		HttpResponse httpResponse = httpClient.execute(httpRequest);
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK
				|| httpResponse.getStatusLine().getStatusCode() == 304
				|| httpResponse.getStatusLine().getStatusCode() == 307
				|| httpResponse.getStatusLine().getStatusCode() == 302) {
			return readUtf8Body(httpResponse);
		} else {
			throw new IOException("net connect  error!!!!!!!@!!!!!");
		}
	}

	/**
	 * Form POST over HttpURLConnection, bypassing the shared client and its proxy setting; returns
	 * the UTF-8 reply for status 200 and null for any other status.
	 */
	public static String postForm (String urlString, Map<String,String> map)throws ClientProtocolException, IOException {
		AppLogger.INSTANCE.log("request url 3 is " + urlString);

		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setReadTimeout(5000);
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("connection", "keep-alive");
		conn.setRequestProperty("Charsert", "UTF-8");
		// Reassigned because an empty or null map is swapped for a new one holding only the two
		// device ids.
		map = addDeviceIdsToMap(map);
		StringBuilder sb = new StringBuilder();
		Iterator<Map.Entry<String, String>> iterator = map.entrySet()
				.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			// Every pair is prefixed with "&" and its key and value are URL-encoded as UTF-8. For
			// example {a=1} becomes "&a=1&zolDeviceID=..."; the order of the device keys follows
			// the map's iteration order.
			sb.append("&" + encodeUtf8(entry.getKey()) + "=");
			sb.append(encodeUtf8(entry.getValue()));
		}
		DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
		// After URL encoding the text is ASCII, so the default charset of getBytes does not change
		// it.
		dos.write(sb.toString().getBytes());
		dos.flush();

		if (conn.getResponseCode() == 200) {
			InputStream is = conn.getInputStream();
			StringBuilder sb1 = new StringBuilder();
			int ss;
			// The reply is decoded as UTF-8.
			InputStreamReader reader = new InputStreamReader(is, "UTF-8");
			char[] buf = new char[1024];
			while ((ss = reader.read(buf)) != -1) {
				sb1.append(buf, 0, ss);
			}
			String result = sb1.toString();
			dos.close();
			conn.disconnect();
			return result;
		}
		// On a non-200 status the reply body is not read before the connection is dropped.
		dos.close();
		conn.disconnect();
		return null;
	}


	/**
	 * Sends a page-view hit for url on a new thread per call and returns at once; errors are only
	 * printed, and empty or null urls are ignored.
	 */
	private static void reportPageView(final String url) {
		if(TextUtils.isEmpty(url)){
			return;
		}
		Thread thread = new Thread(new Runnable() {
			public void run() {
				// URLs with any of these three prefixes are not reported.
				if (url.startsWith("http://apppv.portal.example/app_stat.gif?")
						|| url.startsWith("http://pvtest.portal.example/images/pvevents.gif?")
						|| url.startsWith("http://dsp-impr2.youdao.com/k.gif?")) {
				} else if (MAppliction.getInstance() != null) {
					MAppliction.getInstance();
					String token = null;
					String pushType = null;
					// Read on each call rather than from cached_imei, so a null IMEI is formatted
					// into the hit URL as "null".
					String imei = DeviceInfoManager.getInstance().getImei();
					// The url is URL-encoded, and the null token and pushType are
					// formatted as the text "null".
					String hitUrl = String.format(pvHitUrlFormat
							,""+System.currentTimeMillis()
							,encodeUtf8(url)
							,imei
							, UserManager.getUserId()
							,UserManager.getLoginType()
							,token
							,pushType);
					try {
						// The hit goes through getResponseString, not fetchAndTrack, so it does
						// not start another report.
						NetHttpConnect.getResponseString(
								hitUrl);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		thread.start();
	}
}
