/*
 * Sends HTTP GET and POST requests for the app and returns the response bodies as strings,
 * choosing a proxy route from the device's network state. Most request methods build timeout
 * params for each call, get a client from getHttpClient, and add the platform default proxy when
 * getNetworkType reports NET_STATE_PROXY. Most of the string-returning ones accept a set of status
 * codes and decode the body through readUtf8Body or readGbkBody, which detect gzip by its magic
 * bytes. Some variants add the device channel value to the url as an imei query parameter, and
 * getAndReport also sends a page-view hit in the background through sendPvHit. The many short
 * public methods near the end forward to these request paths.
 */
package com.obtavel.android.util.nettools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.net.IoUtils;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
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
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.util.EntityUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class NetConnect {
	/**
	 * Codes returned by getNetworkType; in the shown code only NET_STATE_PROXY changes how a
	 * request is routed.
	 */
	public static final int NET_STATE_NONE = 0;
	public static final int NET_STATE_WIFI = 1;
	public static final int NET_STATE_PROXY = 2;
	public static final int NET_STATE_MOBILE = 3;
	public static final int NET_STATE_OTHER = 4;
	/**
	 * Format for adding the channel value as imei: the & form when the url already has a query,
	 * the ? form when it has none.
	 */
	private static String IMEI_PARAM_SUFFIX = "&imei=%s";
	private static String IMEI_QUERY_PARAM = "?imei=%s";
	
	private static Context appContext;
	public static final String PV_HIT_URL = "http://apppv.example/pvhit.gif?t=%s&url=%s&UserIMEI=%s&ref=&userid=%s&loginType=%s&osType=and&token=%s&pushType=%s";
	public static final String PV_EVENTS_URL = "http://pvtest.example/images/pvevents.gif?t=%s&ip_ck=%s&vs=%s&app=exampleapp&page=%s&event=%s&productID=%s&contentid=%s&subid=%s&manuid=%s&url=%s&communityid=%s";
	public static final String FEEDBACK_URL = "https://direct.wap.example/ipj/feedback.php";
	
	/**
	 * Read timeout (10 s) and connect timeout (3 s) shared by most requests;
	 * requestGetInLongTimeOut raises the read timeout to a minute, and postForm sets its own 5 s
	 * read timeout.
	 */
	private static final int SO_TIMEOUT_MS = 10000;
	private static final int CONNECT_TIMEOUT_MS = 3000;

	/**
	 * The version code is appended once, when the class is initialized, so DeviceInfo must already
	 * hold it before NetConnect is first used; a later change is not picked up.
	 */
	public static final String SAVE_FEEDBACK_URL="http://apicloud.example/FeedBack/SaveFeed/V1?ci=703&vs=and"+DeviceInfo.getInstance().appVersionCode;
	
	/**
	 * The %s takes the sign value through String.format; the version code is appended at class
	 * initialization as for SAVE_FEEDBACK_URL.
	 */
	public static final String QUERY_FEEDBACK_TYPE_URL="http://apicloud.example/FeedBack/QueType/V1?ci=703&sign=%s&vs=and"+DeviceInfo.getInstance().appVersionCode;
	/**
	 * "!!" marks that the channel value has not been read yet; getWithImei replaces it once and
	 * keeps it for later calls.
	 */
	private static String imei = "!!";
	/**
	 * Appends the device IMEI to the url and requests it.
	 * @param url
	 * @return the response body, or null if it can't be read
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static String getWithImei(String url,Context context) throws ClientProtocolException, IOException{
			// Only a call with a context and a non-null channel fills imei; while the channel is
			// still null the marker stays and the next call tries again.
			if(imei.equals("!!") && context!=null){
				MAppliction application = MAppliction.getInstance();
		  		if(DeviceInfo.getInstance().channel!=null)
		  			imei = DeviceInfo.getInstance().channel;
			}
			if(imei!=null && !imei.equals("!!")){
				if(url.contains("?"))
					url+=String.format(IMEI_PARAM_SUFFIX, imei);
				else
					url+=String.format(IMEI_QUERY_PARAM, imei);
			}
			
			AppLog.AppLogger.log("request url is " + url);
			HttpGet httpget = new HttpGet(url); 
			// Asks for gzip; readUtf8Body unzips only when the body starts with the gzip magic, so
			// uncompressed answers are still read.
			httpget.addHeader("Accept-Encoding", "gzip");
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT_MS);
			HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT_MS);
			HttpConnectionParams.setSocketBufferSize(httpParams, 1024*8);
			// getHttpClient also sets HTTP/1.1 and the UTF-8 content charset on these params when
			// it builds a client.
			DefaultHttpClient httpClient = getHttpClient(httpParams);
			// The platform proxy is used only when the active network is mobile and a default
			// proxy host exists; the second host check repeats what getNetworkType tested.
			if(getNetworkType(MAppliction.getInstance())==NET_STATE_PROXY && Proxy.getDefaultHost()!=null)
			{
				HttpHost proxy =  new HttpHost(Proxy.getDefaultHost(),Proxy.getDefaultPort());
				httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
	        HttpResponse response;
			response = httpClient.execute(httpget);
			// Statuses 200, 304, 307 and 302 count as success and the body is read; any other
			// status throws IOException. The returned body can still be null if reading it fails.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK
					|| response.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_MODIFIED
					|| response.getStatusLine().getStatusCode() == HttpStatus.SC_TEMPORARY_REDIRECT
					|| response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
				return  readUtf8Body(response);
			}else{
				throw new IOException("net connect  error!!!!!!!@!!!!!");
			}
	}
	/**
	 * get request from server with http connection and report a page view for the url.
	 * base on {@link NetConnect#getWithLog(String)}
	 * @param url
	 * @return null on any failure, otherwise the response body.
	 * @throws ClientProtocolException
	 */
	public static String getAndReport(String url) throws ClientProtocolException {
		// Stays null when getWithLog throws. An IllegalArgumentException, such as HttpGet raises
		// for a malformed url, is dropped without a trace; other exceptions are printed.
		String response = null;
		try {
			response = getWithLog(url);
		}catch (IllegalArgumentException e) {
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// The page view is reported whether or not the request succeeded.
		sendPvHit(url);
		return response;
	}
	
	/**
	 * Reads the whole entity as UTF-8 text, unzipping it first if it is gzip; returns null if any
	 * step throws, after printing the exception.
	 */
	private static String readUtf8Body(HttpResponse response){
		BufferedInputStream stream = null;
		InputStreamReader inputStreamReader = null;
		try {
			stream = new BufferedInputStream(response.getEntity().getContent());
			// mark(2) lets reset rewind after the first two bytes are peeked, so the gzip or plain
			// reader still sees the stream from its start.
			stream.mark(2);
			byte[] magic=new byte[2];
			
			// f is -1 only for an empty body; then no gzip reader is used and an empty string is
			// returned. If only one byte arrives, magic[1] stays 0 and the gzip check fails.
			int f = stream.read(magic);
			stream.reset();
			
			InputStream inputStream=stream;

			// the body is gzip-compressed when it starts with the gzip magic bytes
			if(f!=-1&&readMagicShort(magic)==0x1f8b){
				Logger.logDebug("HttpTask"," use GZIPInputStream  ");
				inputStream = new GZIPInputStream(stream);
			}else{
				Logger.logDebug("HttpTask"," not use GZIPInputStream");
			}
			inputStreamReader= new InputStreamReader(inputStream, "utf-8");
			// Reads in chunks of 100 chars until read returns -1.
			char[] buffer = new char[100];
			StringBuffer stringBuffer = new StringBuffer();
			int len;
			while ((len = inputStreamReader.read(buffer)) > 0) {
				stringBuffer.append(buffer, 0, len);
			}
			String temp = stringBuffer.toString();
			// The streams are closed here and again by closeQuietly in finally, which also covers
			// the failure paths.
			stream.close();
			inputStreamReader.close();
			return temp;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(inputStreamReader);
			IoUtils.closeQuietly(stream);
		}
		return null;
	}
	
	/**
	 * Same steps as readUtf8Body, but decodes the text as GBK; used by requestGetResponseInGbk.
	 */
	private static String readGbkBody(HttpResponse response){
		BufferedInputStream stream = null;
		InputStreamReader inputStreamReader = null;
		try {
			stream = new BufferedInputStream(response.getEntity().getContent());
			stream.mark(2);
			byte[] magic=new byte[2];
			
			int f = stream.read(magic);
			stream.reset();
			
			InputStream inputStream=stream;

			if(f!=-1&&readMagicShort(magic)==0x1f8b){
				Logger.logDebug("HttpTask"," use GZIPInputStream  ");
				inputStream = new GZIPInputStream(stream);
			}else{
				Logger.logDebug("HttpTask"," not use GZIPInputStream");
			}
			inputStreamReader= new InputStreamReader(inputStream, "gbk");
			char[] buffer = new char[100];
			StringBuffer stringBuffer = new StringBuffer();
			int len;
			while ((len = inputStreamReader.read(buffer)) > 0) {
				stringBuffer.append(buffer, 0, len);
			}
			String temp = stringBuffer.toString();
			stream.close();
			inputStreamReader.close();
			return temp;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(inputStreamReader);
			IoUtils.closeQuietly(stream);
		}
		return null;
	}
	
	/**
	 * Joins two bytes big-endian: 0x1f and 0x8b give (0x1f << 8) | 0x8b = 0x1f8b. b[1] is masked
	 * against sign extension; b[0] is not, so a first byte of 0x80 or more gives a negative value,
	 * which never equals 0x1f8b. The array needs at least two elements.
	 */
	private static int readMagicShort(byte[] b) { 
	    return (b[0] << 8) | (b[1] & 0xff); 
	} 
	
	/**
	 * Returns an unopened connection, through the platform proxy on proxied mobile networks and
	 * direct otherwise; no method or timeout is set here.
	 */
	public static HttpURLConnection openConnection3(String url)throws Exception{
		HttpURLConnection conn = null;
		URL newUrl=new URL(url);
		if(getNetworkType(MAppliction.getInstance())==NET_STATE_PROXY && Proxy.getDefaultHost()!=null)
			conn = (HttpURLConnection)newUrl.openConnection(new java.net.Proxy(java.net.Proxy.Type.HTTP,  
	        		new InetSocketAddress(Proxy.getDefaultHost(),Proxy.getDefaultPort())));  
		else
			conn = (HttpURLConnection)newUrl.openConnection();
		return conn;
	}
	
	/**
	 * Gives callers a client with the standard timeouts and proxy route but no request, for use
	 * with their own HttpGet or HttpPost.
	 */
	public static DefaultHttpClient createHttpClient(){
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT_MS);
		HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT_MS);
		HttpConnectionParams.setSocketBufferSize(httpParams, 1024*8);
		DefaultHttpClient httpClient = getHttpClient(httpParams);
		if(getNetworkType(MAppliction.getInstance())==NET_STATE_PROXY && Proxy.getDefaultHost()!=null)
			{
			HttpHost proxy =  new HttpHost(Proxy.getDefaultHost(),Proxy.getDefaultPort());
				httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
		return httpClient;
	}
	
	public static void setContext(Context context){
		appContext = context;
	}

	/**
	 * Read by getHttpClient; while it is null, a new client is built on each call.
	 */
	private static DefaultHttpClient httpClient = null; 

	/**
	 * Synchronized so concurrent callers build clients one at a time. While httpClient is null,
	 * returns a new DefaultHttpClient over a ThreadSafeClientConnManager with http on port 80 and
	 * https on 443 through SystemTrustSocketFactory; the passed params are modified and become the
	 * client's own params.
	 */
	public static synchronized DefaultHttpClient getHttpClient(HttpParams params) {
		// 由httpclient连接管理器来管理连接池。
    	if(httpClient==null){
    		SSLSocketFactory sf = null;
    		try {
    			// An empty keystore of the default type is handed to the SSLSocketFactory
    			// constructor; the sockets themselves come from sslContext, whose trust comes from
    			// the platform defaults.
    			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());  
	        	trustStore.load(null, null);  
        		sf = new SystemTrustSocketFactory(trustStore);
        		// Browser-compatible matching lets a wildcard certificate name cover subdomains at
        		// any depth, so *.a.com matches x.y.a.com.
        		sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            	HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            	HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
            	//支持HTTP和HTTPS
            	SchemeRegistry schReg = new SchemeRegistry();  
	        	schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));  
	        	schReg.register(new Scheme("https", sf, 443));
	        	//使用线程安全的连接管理来创建HttpClient
	        	ClientConnectionManager conMgr = new ThreadSafeClientConnManager(params, schReg);
	        	return new DefaultHttpClient(conMgr, params);
			} catch (Exception e) {
				e.printStackTrace();
				//若发生异常，返回默认的httpClient
				return new DefaultHttpClient(params);
			} 
    	}
    	return httpClient;
    }

	/**
	 * SSLSocketFactory whose sockets come from a TLS SSLContext set up with the platform's default
	 * key and trust managers; the factory's hostname verifier is applied to each socket layered
	 * over an existing one.
	 */
	public static class SystemTrustSocketFactory extends SSLSocketFactory
	{
		final SSLContext sslContext = SSLContext.getInstance("TLS");
	
		public SystemTrustSocketFactory(KeyStore truststore)
		throws NoSuchAlgorithmException, KeyManagementException,
		KeyStoreException, UnrecoverableKeyException
		{
			super(truststore);
			// the platform's default trust managers check the server certificates
			sslContext.init(null, null, null);
		}
		@Override
		public Socket createSocket(Socket socket, String host, int port,
				boolean autoClose) throws IOException, UnknownHostException
		{
			// Layers TLS over an existing socket, such as one already opened to a proxy, then
			// checks the host name; verify throws an IOException on a mismatch, so no socket is
			// returned in that case.
			SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port,
					autoClose);
			getHostnameVerifier().verify(host, sslSocket);
			return sslSocket;
		}	
		@Override
		public Socket createSocket() throws IOException
		{
			// Returns an unconnected socket, which the connection layer connects afterwards.
			return sslContext.getSocketFactory().createSocket();
		}
	}
	
	/**
	 * Maps the active network to a NET_STATE code. A null context returns NET_STATE_WIFI, so
	 * requests then go without the proxy. No active network gives NET_STATE_NONE. Mobile gives
	 * NET_STATE_PROXY when the platform reports a default proxy host and NET_STATE_MOBILE
	 * otherwise. Any other type, such as ethernet, gives NET_STATE_OTHER.
	 */
	public static int getNetworkType(Context context) {
		if (context == null)
			return NET_STATE_WIFI;
	    NetworkInfo ni = ((ConnectivityManager) context
	            .getSystemService(Context.CONNECTIVITY_SERVICE))
	            .getActiveNetworkInfo();
	    if (ni != null) {
	    	if (ni.getType() == ConnectivityManager.TYPE_WIFI){
	        return NET_STATE_WIFI;
	    	}else if(ni.getType() == ConnectivityManager.TYPE_MOBILE){
		    	if (Proxy.getDefaultHost()!=null)
		            return NET_STATE_PROXY;
	    		else
		            return NET_STATE_MOBILE;
	    	}else{
	    		return NET_STATE_OTHER; 
	    	}
	    }else {
	    	return NET_STATE_NONE;
	    }
	}
	
	/**
	 * The GET behind most of the forwarding methods: it accepts the same success codes as
	 * getWithImei and logs both the request and the response.
	 */
	public static String getWithLog(String url) throws ClientProtocolException,
			IOException {
		AppLog.AppLogger.log("request url is " + url);
		HttpGet httpget = new HttpGet(url);
		httpget.addHeader("Accept-Encoding", "gzip");
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT_MS);
		HttpConnectionParams.setConnectionTimeout(httpParams,
				CONNECT_TIMEOUT_MS);
		HttpConnectionParams.setSocketBufferSize(httpParams, 1024 * 8);
		DefaultHttpClient httpClient = getHttpClient(httpParams);
		if (getNetworkType(MAppliction.getInstance()) == NET_STATE_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		}
		HttpResponse response;
		if (httpClient != null) {
			response = httpClient.execute(httpget);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK
					|| response.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_MODIFIED
					|| response.getStatusLine().getStatusCode() == HttpStatus.SC_TEMPORARY_REDIRECT
					|| response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
				String r = readUtf8Body(response);
				// A body shorter than 100 chars is logged in full; a longer or null one logs only
				// the url.
				if (r != null && r.length() < 100)
					AppLog.AppLogger.log("response for url is " + url
							+ ",\n find result: " + r);
				else
					AppLog.AppLogger.log("response for url is " + url);
				return r;
			} else {
				AppLog.AppLogger.log("response url is " + url
						+ ", find net connect  error!!!!!!!@!!!!!");
				throw new IOException("net connect  error!!!!!!!@!!!!!");
			}
		}
		return null;
	}
	
	/**
	 * Same as getWithLog, but sends a fixed user-agent header and does not log the response.
	 */
	public static String getWithUserAgent(String url) throws ClientProtocolException,
			IOException {
		AppLog.AppLogger.log("request url is " + url);
		HttpGet httpget = new HttpGet(url);
		httpget.addHeader("Accept-Encoding", "gzip");
		httpget.addHeader("user-agent", "Dalvik/2.1.x (Linux; appsoft com.example.app; Android; ver 6.4.2;)");
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT_MS);
		HttpConnectionParams.setConnectionTimeout(httpParams,
				CONNECT_TIMEOUT_MS);
		HttpConnectionParams.setSocketBufferSize(httpParams, 1024 * 8);
		DefaultHttpClient httpClient = getHttpClient(httpParams);
		if (getNetworkType(MAppliction.getInstance()) == NET_STATE_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		}
		HttpResponse response;
		if (httpClient != null) {
			response = httpClient.execute(httpget);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK
					|| response.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_MODIFIED
					|| response.getStatusLine().getStatusCode() == HttpStatus.SC_TEMPORARY_REDIRECT
					|| response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
				String r = readUtf8Body(response);
				return r;
			} else {
				throw new IOException("net connect  error!!!!!!!@!!!!!");
			}
		}
		return null;
	}
	
	/**
	 * Returns the raw response whatever its status; the entity is left for the caller to read and
	 * may be gzip, since the request asks for it.
	 */
	public static HttpResponse getResponse(String url) throws ClientProtocolException,
	IOException {
		AppLog.AppLogger.log("request url is " + url);
		HttpGet httpget = new HttpGet(url);
		httpget.addHeader("Accept-Encoding", "gzip");
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT_MS);
		HttpConnectionParams.setConnectionTimeout(httpParams,
				CONNECT_TIMEOUT_MS);
		HttpConnectionParams.setSocketBufferSize(httpParams, 1024 * 8);
		DefaultHttpClient httpClient = getHttpClient(httpParams);
		if (getNetworkType(MAppliction.getInstance()) == NET_STATE_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		}
		HttpResponse response;
		if (httpClient != null) {
			response = httpClient.execute(httpget);

			return response;

		}
		return null;
	}

	/**
	 * Unlike getWithImei, reads the channel on each call and appends it whenever the application
	 * instance exists, even when the channel is null, which String.format writes as the text null.
	 */
	public static String postWithImei(String url, String post)
			throws ClientProtocolException, IOException {
		MAppliction application = MAppliction.getInstance();
		if (application != null) {
			if (url.contains("?"))
				url += String.format(IMEI_PARAM_SUFFIX,
						DeviceInfo.getInstance().channel);
			else
				url += String.format(IMEI_QUERY_PARAM,
						DeviceInfo.getInstance().channel);
		}
		AppLog.AppLogger.log("request url is " + url);
		HttpPost httpPost = new HttpPost(url);
		httpPost.addHeader("Accept-Encoding", "gzip");
		// The post string is sent as a UTF-8 text entity; the success codes match those of
		// getWithImei.
		httpPost.setEntity(new StringEntity(post, HTTP.UTF_8));
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT_MS);
		HttpConnectionParams.setConnectionTimeout(httpParams,
				CONNECT_TIMEOUT_MS);
		HttpConnectionParams.setSocketBufferSize(httpParams, 1024 * 8);
		DefaultHttpClient httpClient = getHttpClient(httpParams);
		if (getNetworkType(MAppliction.getInstance()) == NET_STATE_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		}
		HttpResponse response = httpClient.execute(httpPost);
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK
				|| response.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_MODIFIED
				|| response.getStatusLine().getStatusCode() == HttpStatus.SC_TEMPORARY_REDIRECT
				|| response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
			return readUtf8Body(response);
		} else {
			throw new IOException("net connect  error!!!!!!!@!!!!!");
		}
	}

	/**
	 * Same as postWithImei without the imei parameter.
	 */
	public static String postPlain(String url, String post)
			throws ClientProtocolException, IOException {
		AppLog.AppLogger.log("request url is " + url);
		HttpPost httpPost = new HttpPost(url);
		httpPost.addHeader("Accept-Encoding", "gzip");
		httpPost.setEntity(new StringEntity(post, HTTP.UTF_8));
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT_MS);
		HttpConnectionParams.setConnectionTimeout(httpParams,
				CONNECT_TIMEOUT_MS);
		HttpConnectionParams.setSocketBufferSize(httpParams, 1024 * 8);
		DefaultHttpClient httpClient = getHttpClient(httpParams);
		if (getNetworkType(MAppliction.getInstance()) == NET_STATE_PROXY
				&& Proxy.getDefaultHost() != null) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(),
					Proxy.getDefaultPort());
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		}
		HttpResponse response = httpClient.execute(httpPost);
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK
				|| response.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_MODIFIED
				|| response.getStatusLine().getStatusCode() == HttpStatus.SC_TEMPORARY_REDIRECT
				|| response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
			return readUtf8Body(response);
		} else {
			throw new IOException("net connect  error!!!!!!!@!!!!!");
		}
	}

	/**
	 * Posts the map as a form body through HttpURLConnection, bypassing the shared client setup
	 * and proxy route; only a 200 answer is read, and any other code returns null.
	 */
	public static String postForm(String url, Map<String, String> params)
			throws ClientProtocolException, IOException {
		AppLog.AppLogger.log("request url is " + url);
		URL u = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) u.openConnection();
		connection.setReadTimeout(5000);
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("connection", "keep-alive");
		connection.setRequestProperty("Charsert", "UTF-8");

		String key = null;
		StringBuilder paramStr = new StringBuilder();
		Set<Entry<String, String>> set = params.entrySet();
		for (Entry<String, String> entry : set) {
			key = entry.getKey();
			// Each entry adds &key=value in map iteration order, so a=1 then b=2 gives &a=1&b=2;
			// keys and values are written as given.
			paramStr.append("&" + key + "=");
			paramStr.append(entry.getValue());
		}

        DataOutputStream dos = null;
        InputStream inputStream = null;
        String result = null;
        try {
        dos = new DataOutputStream(connection.getOutputStream());
        // getBytes() encodes with the platform default charset.
        dos.write(paramStr.toString().getBytes());
        dos.flush();

		if (connection.getResponseCode() == 200) {
			inputStream = connection.getInputStream();
			InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
			int c = -1;
			StringBuilder builder = new StringBuilder();
			// Reads one char at a time until read returns -1.
			while ((c = reader.read()) != -1) {
				// The body is decoded as UTF-8.
				builder.append((char) c);
			}
			result = builder.toString();
		}
        } finally {
        // The streams are closed and the connection released on every path, including when writing
        // or reading throws.
        IoUtils.closeQuietly(inputStream);
        IoUtils.closeQuietly(dos);
        connection.disconnect();
        }
        return result;
	}

	/*
	 * The names the callers use for the requests above: doRequest adds the device id, the
	 * NoImei forms and get don't, doRequestNoimei also reports the page view.
	 */
	public static String doRequest(String url, Context context) throws ClientProtocolException, IOException {
		return getWithImei(url, context);
	}

	/**
	 * Passes the application instance as context, so imei can be filled on the first call once the
	 * application exists.
	 */
	public static String doRequest(String url) throws ClientProtocolException, IOException {
		return getWithImei(url, MAppliction.getInstance());
	}

	public static String requestStringWithContext(String url, Context context) throws ClientProtocolException, IOException {
		return getWithImei(url, context);
	}

	public static String doRequestNoimei(String url) throws ClientProtocolException {
		// getAndReport catches the IOException, so this form returns null on failure instead of
		// throwing.
		return getAndReport(url);
	}

	public static String get(String url) throws ClientProtocolException, IOException {
		return getWithLog(url);
	}

	public static String doGet(String url) throws ClientProtocolException, IOException {
		return getWithLog(url);
	}

	public static String requestGet(String url) throws ClientProtocolException, IOException {
		return getWithLog(url);
	}

	public static String requestString(String url) throws ClientProtocolException, IOException {
		return getWithLog(url);
	}

	public static String requestPv(String url) throws ClientProtocolException, IOException {
		return getWithLog(url);
	}

	public static String requestPost(String url, String post) throws ClientProtocolException, IOException {
		return postWithImei(url, post);
	}

	public static String post(String url, String post) throws ClientProtocolException, IOException {
		return postPlain(url, post);
	}

	public static String doPost(String url, String post) throws ClientProtocolException, IOException {
		return postPlain(url, post);
	}

	public static String doRequestNoImeiPost(String url) throws ClientProtocolException, IOException {
		// Sends an empty body.
		return postPlain(url, "");
	}

	/** A GET for requests the server may hold open, such as the notification poll: a minute to answer. */
	public static String requestGetInLongTimeOut(String url) throws ClientProtocolException, IOException {
		AppLog.AppLogger.log("request url is " + url);
		HttpGet httpget = new HttpGet(url);
		httpget.addHeader("Accept-Encoding", "gzip");
		HttpParams httpParams = new BasicHttpParams();
		// One-minute read timeout; the connect timeout stays at 3 s. No proxy route is set here,
		// and only 200 counts as success.
		HttpConnectionParams.setSoTimeout(httpParams, 60 * 1000);
		HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT_MS);
		HttpResponse response = getHttpClient(httpParams).execute(httpget);
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			return readUtf8Body(response);
		}
		throw new IOException("net connect  error!!!!!!!@!!!!!");
	}

	/** Reads a page that the server sends in GBK. */
	public static String requestGetResponseInGbk(String url) throws ClientProtocolException, IOException {
		HttpResponse response = getResponse(url);
		// Only 200 is accepted here, unlike the four codes of getWithLog; readGbkBody handles gzip
		// the same way readUtf8Body does.
		if (response == null || response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			throw new IOException("net connect  error!!!!!!!@!!!!!");
		}
		return readGbkBody(response);
	}

	/** Posts a multipart form, with the device id added to the url as postWithImei does. */
	public static String requestFormPost(String url, MultipartEntity entity) throws ClientProtocolException, IOException {
		if (MAppliction.getInstance() != null) {
			url += String.format(url.contains("?") ? IMEI_PARAM_SUFFIX : IMEI_QUERY_PARAM, DeviceInfo.getInstance().channel);
		}
		return requestFormPostNoImei(url, entity);
	}

	/**
	 * Sends the multipart entity with the standard timeouts but no gzip header and no proxy route;
	 * only 200 is read, and anything else throws.
	 */
	public static String requestFormPostNoImei(String url, MultipartEntity entity) throws ClientProtocolException, IOException {
		AppLog.AppLogger.log("request url is " + url);
		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(entity);
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT_MS);
		HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT_MS);
		HttpResponse response = getHttpClient(httpParams).execute(httpPost);
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			return readUtf8Body(response);
		}
		throw new IOException("net connect  error!!!!!!!@!!!!!");
	}

	/*
	 * Reports a page view for the url in the background; statistics urls are skipped.
	 */
	private static void sendPvHit(final String url) {
		// A null or empty url returns before any thread is started.
		if (TextUtils.isEmpty(url))
			return;
		// Starts a new thread for each call, so the caller's result does not wait on the report;
		// errors in the thread are only printed.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Urls of the statistics endpoints are not reported.
				if (url.startsWith("http://apppv.example/app_stat.gif?")
						|| url.startsWith("http://pvtest.example/images/pvevents.gif?")
						|| url.startsWith("http://dsp-impr2.youdao.com/k.gif?"))
					return;
				MAppliction application = MAppliction.getInstance();
				if (application == null)
					return;
				String imei = DeviceInfo.getInstance().channel;
				try {
					// PV_HIT_URL has seven %s, filled with the time in ms, the url encoded as
					// UTF-8, the channel, the user id and the login type, then null for token and
					// pushType, which String.format writes as the text null.
					String pvurl = String.format(PV_HIT_URL, System
							.currentTimeMillis() + "", URLEncoder.encode(url, "UTF-8"), imei, UserInfoStore
							.getUserId(), UserInfoStore.getAuthLoginType(),
							null, null);
					// getWithLog does not call sendPvHit, so sending the report does not trigger
					// another one.
					getWithLog(pvurl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
}
