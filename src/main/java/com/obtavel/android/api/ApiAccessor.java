/*
 * Gives the app's screens one static entry point for three kinds of work: local favorites, a local
 * city table, and HTTP calls. Favorites go through a DBFav taken from the shared DBManager, and
 * the city table is read and written through DBOpenHelper's SQLite database. NetConnect makes the
 * network calls, such as statistics pings, version checks, login lookups, feedback and images, and
 * their replies are handed to JsonParser. The city list and the festival image are cached in files
 * through SaveProduct so that later calls can skip the network. There is no instance state, and
 * every network method blocks its caller except sendStatistics, which starts its own thread.
 */
package com.obtavel.android.api;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.obtavel.android.BuildConfig;
import com.obtavel.android.MAppliction;
import com.obtavel.android.db.DBManager;
import com.obtavel.android.db.DBFav;
import com.obtavel.android.db.DBOpenHelper;
import com.obtavel.android.entity.AuthUser;
import com.obtavel.android.entity.ZolUserInfo;
import com.obtavel.android.save.SaveProduct;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.jsonparser.JsonParser;
import com.obtavel.android.util.nettools.Endecryption;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.json.JSONException;

public class ApiAccessor {

	public static final String DYNAMIC_URL = "http://pvtest.portal.example/images/pvevents.gif?t=%s&event=%s&osType=%s&ip_ck=%s&url=%s";
	public static final String STATISTIC_URL = "http://pvtest.portal.example/images/pvevents.gif?t=%s&event=%s&ip_ck=%s&url=%s";
	
	/**
	 * The single %d receives the screen width in pixels that getFestival reads from MAppliction.
	 */
	private static final String FESTIVAL_URL = "http://lib.wap.portal.example/ipj/festival.php?sys=android&x=%d";
	private static final String CITY_URL = "http://lib3.wap.portal.example/index.php?c=Android_Public_City&noParam=1";

	/**
	 * Parsed from the build flavor when the class loads, so FLAVOR "109" gives 109; a non-numeric
	 * flavor would make parseInt throw during class initialisation.
	 */
	public static final int id = Integer.parseInt(BuildConfig.FLAVOR);
	/**
	 * Filled by cloudCollect in the order IMEI, doc, pro, bbs, book.
	 */
	private static String CLOUD_COLLECT = "http://lib.wap.portal.example/client_user_data.php?z_ime=%s&doc=%d&pro=%d&bbs=%d&book=%d";
	/**
	 * Fetched once when the class loads; each favorites method then asks it for a DBFav bound to
	 * the Context that was passed in.
	 */
	private static DBManager daoFactory = DBManager.getInstance();
	/**
	 * sendStatistics fills it in the order sys, vs, IMEI, osname, state.
	 */
	private static final String STATE_URL =  "http://apppv.portal.example/app_stat.gif?sys=%s&vs=%s&UserIMEI=%s&osname=%s&type=3&state=%d";
	private static final String STATE_VISIT_URL = "http://apppv.portal.example/pvhitzol.gif?t=%s&url=%s&ref=%s&UserIMEI=%s";
	/**
	 * sendRecord fills the one slot with the URI-encoded page address.
	 */
	private static final String RECORD_URL = "http://lib.wap.portal.example/pvhintapp.gif?url=%s";

	/**
	 * 获取图片(BitmapDrawable)
	 * 
	 * @param path
	 * @throws Exception
	 */
	public static BitmapDrawable getBitmapImage(String path) throws Exception {
		Log.v("api", "net iamge");
		BitmapDrawable bmpDraw = null;
		InputStream is = null;
		// An OutOfMemoryError while opening or decoding is swallowed, so the method returns null
		// instead of failing; getFestival treats null as meaning no image.
		try {
			is = new URL(path).openStream();
			bmpDraw = new BitmapDrawable(is);
		} catch (OutOfMemoryError e) {
		} finally {
			// The stream is closed even when decoding fails, and an IOException from close
			// propagates to the caller.
			if (is != null)
				is.close();
		}
		return bmpDraw;
	}

	/**
	 * 获取图片(Bitmap)
	 * 
	 * @param path
	 * @throws Exception
	 */
	public static Bitmap getBitmap(String path) throws Exception {
		Log.v("api", "net iamge");

		HttpGet httpRequest = new HttpGet(path);
		HttpEntity resHttpEntity = null;
		HttpClient httpClient = NetConnect.createHttpClient();
		// httpClient is already declared as HttpClient, so this check is true for any non-null
		// client and the request runs through NBSInstrumentation.execute.
		HttpResponse httpResponse = !(httpClient instanceof HttpClient) ? httpClient.execute(httpRequest)
				: NBSInstrumentation.execute((HttpClient) httpClient, httpRequest);
		resHttpEntity = httpResponse.getEntity();
		Bitmap bmp = null;
		// Buffers the whole response body in memory before decoding, so the decoder reads from a
		// complete in-memory stream.
		BufferedHttpEntity buf = new BufferedHttpEntity(resHttpEntity);
		InputStream is = buf.getContent();
		bmp = NBSBitmapFactoryInstrumentation.decodeStream(is);
		return bmp;
	}

	/**
	 * 插入收藏
	 * 
	 * @param seriesid
	 * @param name
	 * @param price
	 * @param ssid
	 * @param merprice
	 * @param c
	 * @param addflag
	 *            是否需要上传更新
	 * @return boolean false:未插入，true：已插入
	 */
	public static boolean addFavorite(String _id, String seriesid,
			String name, String price, String ssid, String merprice, Context c,
			int addflag, long rownum, String manuid, String createTime) {
		DBFav dbF = daoFactory.getDBFav(c);
		// -1 means no stored row matches this id and series pair. Only then is a row inserted; for
		// a duplicate pair the method returns false and leaves the existing row unchanged.
		if (dbF.getFavoriteFlag(_id, seriesid) == -1) {
			dbF.insertFavorite(_id, seriesid, name, price, ssid, merprice,
					addflag, rownum, manuid, createTime);
			return true;
		}
		return false;
	}

	/**
	 * 获取最后一个收藏id
	 * 
	 * @param context
	 * @return long 最后一个收藏id;
	 */
	public static long getLastProductID(Context context) {
		DBFav dbF = daoFactory.getDBFav(context);
		// Returns whatever DBFav reports as the largest stored row number, which is the same
		// column that addFavorite writes through rownum.
		return dbF.getMaxFavoriteRowNum();
	}

	/**
	 * 判断是否可以添加收藏，如果已经添加了就不能添加
	 * 
	 * @param seriesid
	 * @param c
	 * @return -1：表示可以添加
	 */
	public static int canAddFavorite(String _id, String seriesid, Context c) {
		DBFav dbF = daoFactory.getDBFav(c);
		// Uses the same lookup as addFavorite, so a result of -1 here means an add with this pair
		// would insert a row.
		return dbF.getFavoriteFlag(_id, seriesid);
	}

	/**
	 * 获取所有收藏
	 * 
	 * @param c
	 *            Context
	 * @return Cursor
	 */
	public static Cursor getFavorites(Context c) {
		DBFav dbF = daoFactory.getDBFav(c);
		// The caller owns the returned Cursor and must close it.
		return dbF.queryFavorite();
	}

	/**
	 * 获取最新的收藏的商品
	 * 
	 * @param c
	 * @return Cursor
	 */
	public static Cursor getUpdateFavorites(Context c) {
		DBFav dbF = daoFactory.getDBFav(c);
		// The caller owns this Cursor too and must close it.
		return dbF.queryUpdateFavorite();
	}

	public static int updateAllFavoritesAdded(Context context) {
		DBFav dbF = daoFactory.getDBFav(context);
		// Passes through DBFav's int result from resetting the add flag on stored favorites.
		return dbF.resetFavoriteAddFlag();
	}

	/**
	 * 删除收藏
	 * 
	 * @param seriesIds
	 *            String[]
	 * @param c
	 *            Context
	 */
	public static void deleteFavorites(String[] seriesIds, Context c) {

		DBFav dbF = daoFactory.getDBFav(c);
		dbF.deleteFavorite(seriesIds);

	}

	/**
	 * 修改更新收藏
	 * 
	 * @param proid
	 * @param seriesId
	 * @param storeFlag
	 *            0为无需更新，1为需要更新
	 * @param context
	 */
	public static void updateFavorites(String proid, String seriesId,
			int storeFlag, Context context, String createTime) {
		DBFav dbF = daoFactory.getDBFav(context);
		// Per the doc above, storeFlag 0 means no update is needed and 1 means an update is
		// needed; createTime is stored alongside it.
		dbF.updateFavorite(proid, seriesId, storeFlag, createTime);

	}

	/**
	 * 删除所有产品
	 * 
	 * @param c
	 */
	public static void delFavProduct(Context c) {
		DBFav dbF = daoFactory.getDBFav(c);
		// Clears product favorites only; delFavArc below clears articles through a separate DBFav
		// call.
		dbF.clearFavorite();
	}

	/**
	 * 删除所有文章
	 * 
	 * @param c
	 */
	public static void delFavArc(Context c) {

		DBFav dbF = daoFactory.getDBFav(c);
		dbF.clearFaArticle();

	}

	public static String sendInstallState(int versionCode, String ime,
			Context context) throws ClientProtocolException, IOException {
		// A call with versionCode 69 fills vs=69 and id=109 along with the given IMEI; the raw
		// response text is returned.
		String url = "http://direct.wap.portal.example/install_stat.php?vs=%d&UserIMEI=%s&id=%d&type=3";
		Log.v("send id is:", id + "");
		return NetConnect.doRequestNoimei(String.format(url, versionCode, ime,
				id));
	}

	public static String getChannel(Context context) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo ai = null;
		try {
			ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Reads the CHANNEL_ID entry from the manifest meta-data; a numeric value such as 109
			// comes back as the text "109" through toString.
			Object t = ai.metaData.get("CHANNEL_ID");
			if (t != null) {
				return t.toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached when the key is absent or the package lookup throws NameNotFoundException.
		return null;
	}

	/**
	 * 获取最新版本的信息
	 * 
	 * @return String[]
	 */
	public static String[] getVersionCode() throws Exception {
		String url = "http://lib.wap.portal.example/vesion_up.php?type=3";
		String src = NetConnect.doRequestNoimei(url);
		// The layout of the returned array is decided by JsonParser.versionUpdateParse.
		String[] info = JsonParser.versionUpdateParse(src);
		return info;
	}

	/**
	 * 发送反馈的信息
	 * 
	 * @param params
	 * @throws IOException
	 */
	public static String sendFeedBack(String params) throws IOException {
		// Sends params as a plain body to NetConnect.FEEDBACK_URL and returns the server's reply
		// text.
		return NetConnect.postPlain(NetConnect.FEEDBACK_URL, params);
	}

	/**
	 * 用于获取用户所在的地址定位
	 * 
	 * @throws JSONException
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static ArrayList<String> getLocationId(Context c)
			throws ClientProtocolException, IOException, JSONException {
		String url = "http://lib.wap.portal.example/json/provice.php";
		// Uses doRequest, which takes the Context, rather than the doRequestNoimei variant used
		// for the statistics calls.
		String src = NetConnect.doRequest(url, c);
		return JsonParser.proviceParse(src);
	}

	public static LinkedHashMap<String, LinkedHashMap<String, String>> getCity(
			Context context) throws ClientProtocolException, IOException,
			JSONException {
		LinkedHashMap<String, LinkedHashMap<String, String>> map = null;
		SaveProduct sp = new SaveProduct(context);
		String fileName = sp.getCctiyKey();
		String result;
		// An existing cache file is used without checking the network, so the city list never
		// refreshes until that file is removed.
		if (sp.isExists(fileName)) {
			result = sp.getFile(fileName);
		} else {
			result = NetConnect.doRequest(CITY_URL, context);
			// Only a non-blank reply is cached, so a blank reply is not stored and the next call
			// tries the network again.
			if (StringUtils.isNotBlank(result)) {
				sp.saveFile(fileName, result);
			}
		}
		// Returns null when both the cache and the network give blank text.
		if (StringUtils.isNotBlank(result)) {
			map = JsonParser.parseCity(result, context);
		}
		return map;
	}

	/**
	 * 密码加密
	 * 
	 * @param username
	 * @param password
	 * @throws Exception
	 */
	public static void encryptPassword(String username, String password,
			MAppliction maApp, Context context) throws Exception {
		// All the encryption work and its storage happen inside Endecryption.encryptPass.
		Endecryption.encryptPass(username, password, maApp, context);
	}

	/**
	 * 密码解密
	 * 
	 * @param username
	 * @throws Exception
	 */
	public static String decryptPassword(String username, MAppliction maApp,
			Context context) throws Exception {
		// Returns whatever Endecryption.decryptPass recovers for this username.
		return Endecryption.decryptPass(username, maApp, context);
	}

	/**
	 * 获取节日页面
	 * 
	 * @param activity
	 * @throws Exception
	 */
	public static BitmapDrawable getFestival(Activity activity) throws Exception {
		File path = activity.getFilesDir();
		File f = new File(path, "festpng");
		BitmapDrawable btmDrawable = null;
		MAppliction app = (MAppliction) activity.getApplicationContext();
		int width = app.getScreenWidth(activity);
		// Every call asks the server first; the local file only saves the image download, not this
		// request.
		String src = NetConnect.doRequest(
				String.format(FESTIVAL_URL, width), activity);
		String festivalUrl = JsonParser.festivalParse(src);

		// A null parsed URL means there is no festival page now, so any cached PNG is deleted and
		// null is returned.
		if (festivalUrl == null) {
			if (f.exists())
				f.delete();
		} else {
			SaveProduct sp = new SaveProduct(activity);
			// The cached image is reused only if the stored festurl text, once trimmed, equals the
			// new URL and the PNG file still decodes; otherwise the image is downloaded again.
			String cachedUrl = sp.isExists("festurl") ? sp.getFile("festurl") : null;
			Bitmap bmp = cachedUrl != null && festivalUrl.equals(cachedUrl.trim())
					? NBSBitmapFactoryInstrumentation.decodeFile(f.getPath()) : null;
			if (bmp != null) {
				Log.v("本地读取", "done");
				btmDrawable = new BitmapDrawable(bmp);
			} else {
				btmDrawable = getBitmapImage(festivalUrl);
				// If the download returned null, for example after an out-of-memory error, nothing
				// is cached and null is returned.
				if (btmDrawable != null) {
					Log.v("网络下载", "done");
					f.createNewFile();
					FileOutputStream fOut = new FileOutputStream(f);

					Bitmap bt = btmDrawable.getBitmap();
					bt.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					fOut.flush();
					fOut.close();
					// The URL marker is saved only after the PNG has been written, so a stored URL
					// always refers to an image file that was written.
					sp.saveFile("festurl", festivalUrl);
				}
			}
		}
		return btmDrawable;
	}

	/**
	 * 发送状态统计
	 * 
	 * @param state
	 * @param c
	 */
	public static void sendStatistics(Context c, final int state) {
		MAppliction application = ((MAppliction) c.getApplicationContext());
		// These values are read from MAppliction's static fields on the caller's thread, so the
		// URL is fixed at call time.
		final String sys = MAppliction.softType;
		final String vs = MAppliction.versonCode;
		final String userIMEI = MAppliction.imei;
		final String osname = MAppliction.osType;
		final String url = String.format(STATE_URL, sys, vs, userIMEI, osname,
				state);
		// The request runs on a new thread so the caller never blocks; failures are only logged,
		// and nothing is returned or retried.
		new Thread() {
			public void run() {
				try {
					Log.v("uvstate", url);
					NetConnect.doRequestNoimei(url);
				} catch (Exception e) {
					Log.e("error", e.toString());
				}
			}
		}.start();
	}

	/**
	 * 发送记录PV
	 * @param pUrl
	 * @param c
	 */
	public static void sendRecord(String pUrl,Context c){
		String url = String.format(RECORD_URL, Uri.encode(pUrl));
		// Any '^' left in the built URL is swapped for its escape %5E before the request is sent.
		String temp = url.replace("^", "%5E");
		Log.d("统计的url", temp);
		try {
			// Runs on the caller's thread; protocol and IO errors are printed and swallowed, so
			// the caller gets no sign of failure.
			NetConnect.doRequest(temp, c);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 云收藏
	 * 
	 * @param context
	 * @param doc
	 * @param pro
	 * @param bbs
	 * @param book
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static String cloudCollect(Context context, int doc, int pro,
			int bbs, int book) throws ClientProtocolException, IOException {
		MAppliction applicationContext = (MAppliction) context
				.getApplicationContext();
		String userIMEI = MAppliction.imei;
		// For example, doc=1, pro=2, bbs=0 and book=0 produce the query doc=1&pro=2&bbs=0&book=0
		// after the IMEI.
		String url = String.format(CLOUD_COLLECT, userIMEI, doc, pro, bbs, book);
		return NetConnect.doRequestNoimei(url);
	}

	public static AuthUser getAuthUser(Context context, String ssid)
			throws ClientProtocolException, IOException, JSONException {
		// ssid is appended exactly as given, and vs is the text "and" followed directly by
		// MAppliction.versonCode.
		String strUrl = "https://direct.wap.portal.example/user_login.php?ssid=" + ssid
				+ "&vs=and" + MAppliction.versonCode;

		String json = NetConnect.doRequestNoimei(strUrl);
		return JsonParser.authUser(json);
	}

	public static ZolUserInfo getZolUserInfo(Context context, String ssid)
			throws ClientProtocolException, IOException, JSONException {
		// getInfoForGetRequest's text follows the version with nothing in between, so any
		// separator it needs must come from that string.
		String strUrl = "https://direct.wap.portal.example/user_login.php?ssid=" + ssid
				+ "&vs=and" + MAppliction.versonCode
				+ MAppliction.getInstance().getInfoForGetRequest();

		String json = NetConnect.doRequestNoimei(strUrl);
		return JsonParser.parseZolUserInfo(json);
	}

	/**
	 * 批量插入city数据
	 * 
	 * @param context
	 * @param contentValues
	 */
	public static void insertCity(Context context,
			List<ContentValues> contentValues) {
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sdb = dbo.getWritableDatabase();
		// The whole batch runs in one transaction. A row that throws SQLException is skipped, the
		// remaining rows are still inserted, and the transaction is always marked successful; an
		// empty list commits an empty transaction.
		sdb.beginTransaction();
		for (ContentValues cv : contentValues) {
			try {
				// Because sdb is declared as SQLiteDatabase, this check is true for any non-null
				// database, so inserts go through NBSSQLiteInstrumentation; the query methods
				// below use the same pattern.
				if(!(sdb instanceof SQLiteDatabase)){
				sdb.insertOrThrow("city_name_pinyin", null, cv);
				}else{
					NBSSQLiteInstrumentation.insertOrThrow((SQLiteDatabase) sdb,"city_name_pinyin", null, cv) ;
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		sdb.setTransactionSuccessful();
		sdb.endTransaction();
	}

	/**
	 * 查询city全部数据
	 * 
	 * @param context
	 */
	public static Cursor getCity2(Context context) {
		// Returns every row of the city table, the same query that getAllCity runs.
		String sql = "select * from city_name_pinyin";
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sdb = dbo.getReadableDatabase();
		if(!(sdb instanceof SQLiteDatabase)){
		return sdb.rawQuery(sql, null);
		}else{
		return NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) sdb , sql, null);
		}
	}

	/**
	 * 依据输入拼音查询城市列表
	 * 
	 * @param context
	 * @param name_pinyin
	 */
	public static Cursor getCity_pinyin(Context context, String name_pinyin) {
		String sql = "select * from city_name_pinyin where name_pinyin like ?";
		// Turns the input into a prefix match, so "bei" is bound as "bei%"; any % or _ inside the
		// input also acts as a LIKE wildcard.
		String[] args = new String[] { name_pinyin + "%" };
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sdb = dbo.getReadableDatabase();
		if(!(sdb instanceof SQLiteDatabase)){
		return sdb.rawQuery(sql, args);
		}else{
		return NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) sdb, sql, args);
		}
	}

	/**
	 * 依据输入汉字查询城市列表
	 * 
	 * @param context
	 * @param name_hanzi
	 */
	public static Cursor getCity_hanzi(Context context, String name_hanzi) {
		String sql = "select * from city_name_pinyin where name_hanzi like ?";
		// Prefix match on the Chinese-character column, built the same way as the pinyin search.
		String[] args = new String[] { name_hanzi + "%" };
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sdb = dbo.getReadableDatabase();
		if(!(sdb instanceof SQLiteDatabase)){
		return sdb.rawQuery(sql, args);
		}else{
		return NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) sdb, sql, args);
		}
	}

	/**
	 * 依据城市名查询城市列表
	 * 
	 * @param context
	 * @param name
	 */
	public static Cursor getCity_name(Context context, String name) {
		String sql = "select * from city_name_pinyin where name_hanzi = ?";
		// An exact match; String.valueOf turns a null name into the text "null", so the query
		// searches for that word instead of failing.
		String[] args = new String[] { String.valueOf(name) };
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sdb = dbo.getReadableDatabase();
		if(!(sdb instanceof SQLiteDatabase)){
		return sdb.rawQuery(sql, args);
		}else{
		return NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) sdb, sql, args);
		}
	}

	/**
	 * 获取城市列表
	 * 
	 * @param context
	 */
	public static Cursor getAllCity(Context context) {
		String sql = "select * from city_name_pinyin";
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sdb = dbo.getReadableDatabase();
		if(!(sdb instanceof SQLiteDatabase)){
		return sdb.rawQuery(sql, null);
		}else{
		return NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) sdb, sql, null);
		}
	}

	/**
	 * 清空DB中表的数据
	 * 
	 * @param context
	 */
	public static void cleanTable(Context context) {
		// Deletes every row but keeps the table, so insertCity can fill it again afterwards.
		String sql = "delete  from city_name_pinyin";
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);

		SQLiteDatabase sdb = dbo.getWritableDatabase();
		
		if(!(sdb instanceof SQLiteDatabase)){
			sdb.execSQL(sql);
			}else{
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) sdb, sql) ;
			}
	}
}
