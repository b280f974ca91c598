/*
 * Provides static helpers for two kinds of work: SQLite access to browsing data, and HTTP calls
 * for comments, share info and read-history upload. The local tables (news_no_interest,
 * read_calendar, viewedArticle, article_history, navigation_channel) are opened through the
 * BrowseHistoryDbHelper singleton, and read history and favourites go through the shared
 * DBManager. Network calls build their bodies with MiscJsonParser, send them with NetConnect and
 * parse the replies with it too. Read-calendar rows are written with an issubmit flag.
 * queryReadCalendar selects the rows whose flag is 0, and uploadReadCalendar turns such a cursor
 * into one JSON post. setAllReadCalendarSubmitted then sets every row still at 0 to the given
 * flag.
 */
package com.obtavel.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.obtavel.android.db.BrowseHistoryDbHelper;
import com.obtavel.android.db.DBManager;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.model2.UserProfile;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.util.jsonparser.MiscJsonParser;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiUrls {

    /**
     * The lib and direct hosts each exist in an http and an https form; the endpoint constants
     * below mix both forms.
     */
    public static final String LIB_HOST = "http://lib.wap.example";

    public static final String DIRECT_HOST = "http://direct.wap.example";

    public static final String API_CLOUD_HOST = "https://apicloud.example";

    public static final String LIB_HOST_HTTPS = "https://lib.wap.example";

    public static final String DIRECT_HOST_HTTPS = "https://direct.wap.example";

    public static final String PUB_COMMENT_URL = LIB_HOST_HTTPS + "/ipj/pubComment/index.php?v=6.0";

    private static final String TOPIC_ARTICLE_COMMENT_URL = LIB_HOST_HTTPS + "/ipj/topicArticle/TopicArticleComment/?v=2.0";
    /**
     * Its two slots take the comment id and a version tag, which fetchCommentInfo fills as "and"
     * plus the app version code.
     */
    private static final String COMMENT_201707_URL = LIB_HOST + "/comment/comment_201707.php?id=%s&vs=%s";

    public static final String APP_SEARCH_WORD_URL = LIB_HOST + "/ipj/appSearchWord/?v=1.0";

    public static final String BBS_DISCRIMINATE_URL = DIRECT_HOST + "/ipj/bbs_discriminate.php?url=";

    public static final String COMMENT_REPORT_URL = LIB_HOST + "/ipj/comment_report.php";

    public static final String READ_CALENDAR_UPLOAD_URL = LIB_HOST + "/ipj/readCalender/uploadRecord/";

    /**
     * Fetched once at class initialisation and shared by the read-history, favourite and
     * pending-count methods.
     */
    private static DBManager dbManager = DBManager.getInstance();

    /**
     * Holds ten %s slots, from t to share_plate, followed by fixed v and vs values; the app
     * version code is fixed when the class loads.
     */
    public static final String PV_EVENTS_URL = "http://pvtest.example/images/pvevents.gif?t=%s&event=%s&ip_ck=%s&url=%s&osType=%s&plan_des=%s&imei=%s&docid=%s&share_event=%s&share_plate=%s&v=1.0&vs=and" + DeviceInfo.getInstance().appVersionCode;


    /**
     * Updates the row matched by primaryKey and returns the number of rows changed, 0 when none
     * exists yet; insertNoInterest creates the row.
     */
    public static int updateNoInterest(Context context, String primaryKey, String stype, long updateTime, String topsite) {
        SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("primaryKey", primaryKey);
        values.put("stype", stype);
        values.put("updateTime", updateTime);
        values.put("topsite", topsite);
        return sqLiteDatabase.update("news_no_interest", values, " primaryKey=? ", new String[]{primaryKey});
    }

    /** Marks every favourite article as already synced (addflag 0) before the server's list is stored. */
    public static int clearCache(Context context) {
        return dbManager.getDbFav(context).resetFaArticleAddFlag();
    }

    public static void clearReadCalendar(Context context) {
        // A null where clause deletes every row, which empties the whole read calendar, submitted
        // or not.
        BrowseHistoryDbHelper.getInstance(context).getWritableDatabase().delete("read_calendar", null, null);
    }

	/**
     * 清除已阅读新闻
     *
     * @param context 上下文
	 */
	public static void clearViewedArticles(Context context) {
		// After this, loadViewedArticleIds returns null because the table is empty.
		BrowseHistoryDbHelper.getInstance(context).getWritableDatabase().delete("viewedArticle", null, null);
	}
	
	/**
	 * 获取用户链接数据
	 *
	 * @param imei  手机序列号
	 * @param token 用户标识
	 * @return String 服务器返回的数据
	 */
	public static String getUserLink(String imei, String token) throws ClientProtocolException, IOException {
        // The token fills the userId parameter, and neither value is URL-encoded, so after
        // formatting only "^" is escaped to %5E.
        String requestUrl = String.format("http://lib3.wap.example/index.php?c=Wtrend_Data&a=UserLink&imei=%s&userId=%s",
                imei, token);
        requestUrl = requestUrl.replace("^", "%5E");
        return NetConnect.getAndReport(requestUrl);
	}

    public static void recordReadItem(String docid, String title, String type,
                                      String dateTime, String website, Context context, String ipchk) {
		// Goes through the same helper as addRecord, but passes a website and ipchk and always
		// uses 0 for the flag that addRecord derives from uploaded.
		dbManager.getHelper(context).insertReadHistory(docid, title, type, dateTime, website, 0, 1, ipchk);
	}

    /** Whether the article is in the read history (website and uploaded are not part of the key). */
    public static boolean hasRecord(Context context, String docid, String website, boolean uploaded) {
        return dbManager.getHelper(context).hasReadHistory(docid);
    }

    /** Writes the article's read: a new row, or the latest read over the earlier one. */
    public static long addRecord(Context context, String docid, String title, String type, String dateTime,
                                 boolean uploaded) {
        // uploaded is stored as 1 or 0; website is always "" and ipchk is always null on this
        // path.
        return dbManager.getHelper(context).insertReadHistory(docid, title, type, dateTime, "", uploaded ? 1 : 0, 1, null);
    }

    public static long updateRecord(Context context, String docid, String title, String type, String dateTime,
                                    boolean uploaded) {
        // Delegates straight to addRecord, so an update is the same insert call, and replacing an
        // earlier read is left to insertReadHistory.
        return addRecord(context, docid, title, type, dateTime, uploaded);
    }

	/**
     * 发表新闻评论
     *
     * @param context     上下文
     * @return Map<String, String>
     * @throws ClientProtocolException 请求出错或者配置出错时抛出ClientProtocolException（此时请求技术无法继续进行）
     * @throws IOException             传输过程或解析回复时出现错误抛出此异常。
     * @throws JSONException           json解析异常
     */
    public static Map<String, String> postComment(Context context,
                                                      String proId, String companyNum, String commendPage,
                                                      String commendType, String commentType)
            throws ClientProtocolException, IOException, JSONException {
        // The stored token is a JSON object whose token and redisKey fields are each optional; an
        // empty token string or a missing key leaves null. A non-JSON token string throws
        // JSONException out of this method.
        String tokenJson = NewsAccessor.getToken();
        String token = null;
        String redisKey = null;
        if (!TextUtils.isEmpty(tokenJson)) {
            JSONObject jsonObject = new JSONObject(tokenJson);
            if (jsonObject.has("token")) {
                token = jsonObject.optString("token");
            }
            if (jsonObject.has("redisKey")) {
                redisKey = jsonObject.optString("redisKey");
            }
        }

		PackageManager manager = context.getPackageManager();
		String versionName = null;
		// If the package lookup fails, versionName stays null and the client field is sent as
		// "androidnull".
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String json = MiscJsonParser.buildCommentJson(proId, "android" + versionName, companyNum, commendType,
                commendPage, DeviceInfo.getInstance().channel, commentType, token, redisKey);
		// The JSON body is posted through postWithImei, and the reply is turned into a string map
		// by parseEsgInfo.
		String response = NetConnect.postWithImei(PUB_COMMENT_URL, json);
		return MiscJsonParser.parseEsgInfo(response);
	}

    /**
     * 评论举报
     *
     * @param context    上下文
     * @return String 服务器返回的数据
     * @throws ClientProtocolException 请求出错或者配置出错时抛出ClientProtocolException（此时请求技术无法继续进行）
     * @throws IOException             传输过程或解析回复时出现错误抛出此异常。
     * @throws JSONException           json解析异常
     */
    public static String reportComment(Context context, String commId,
                                       String proId, String content, String content1, String type,
                                       String commentUrl) throws ClientProtocolException, IOException,
            JSONException {
        // Returns the raw server reply without parsing it.
        String json = MiscJsonParser.buildReportJson(commId, proId, content, content1, type,
                commentUrl);
        String response = NetConnect.postWithImei(COMMENT_REPORT_URL, json);
        return response;
    }

	public static String postTopicComment(Context context, String commId,
            String proId, String content, String content1, String commentPage,
            String time, String title, String address)
			throws ClientProtocolException, IOException, JSONException {
        // Token handling matches postComment, but this method sends form fields through postForm
        // instead of a JSON body, and returns the raw reply.
        String tokenJson = NewsAccessor.getToken();
        String token = null;
        String redisKey = null;
        if (!TextUtils.isEmpty(tokenJson)) {
            JSONObject jsonObject = new JSONObject(tokenJson);
            if (jsonObject.has("token")) {
                token = jsonObject.optString("token");
            }
            if (jsonObject.has("redisKey")) {
                redisKey = jsonObject.optString("redisKey");
            }
        }

		Map<String, String> params = MiscJsonParser.buildCommentParams(commId,
				DeviceInfo.getInstance().channel, proId, content, content1,
                commentPage, time, title, address, token, redisKey);
		String response = NetConnect.postForm(TOPIC_ARTICLE_COMMENT_URL, params);
		return response;
	}

	public static Cursor getHistoryCursor(Context context) {
		// The caller owns the returned cursor and must close it.
		Cursor cursor = dbManager.getHelper(context).queryReadHistory();
		return cursor;
	}

    public static UserProfile fetchShareInfo(String commentId, String comId, Context context) throws Exception {
        // The version code is concatenated into the pattern before formatting, so only the two ids
        // are placeholders.
        String url = String.format(LIB_HOST + "/ipj/client_share_info.php?id=%s&comId=%s&vs=and" + DeviceInfo.getInstance().appVersionCode, commentId, comId);
        String response = NetConnect.getAndReport(url);
        UserProfile result = MiscJsonParser.parseShareInfo(response);
        return result;
	}

    /**
     * The two queries differ only in the isindex value; all rows are loaded just to be counted,
     * and the cursor is closed before returning.
     */
    public static int countNavigationChannels(Context context, boolean isIndex) {
        SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();
        Cursor privateChannelCursor = null;
        if (isIndex) {
            privateChannelCursor = sqLiteDatabase.rawQuery(
                    "select * from navigation_channel where isindex = 1 order by sort asc", null);
        } else {
            privateChannelCursor = sqLiteDatabase.rawQuery(
                    "select * from navigation_channel where isindex = 0 order by sort asc ", null);
        }
        int count = privateChannelCursor.getCount();
        privateChannelCursor.close();
        return count;
	}

	public static Map<String, String> fetchCommentInfo(Context context, String url)
			throws ClientProtocolException, IOException, JSONException {
		// The url parameter is reused as the value for the id slot, and the version tag fills vs;
		// a null reply makes the method return null instead of parsing.
		url = String.format(COMMENT_201707_URL, url, "and" + DeviceInfo.getInstance().appVersionCode);
		String response = NetConnect.getAndReport(url);
		if (response != null) {
			return MiscJsonParser.parseCommentInfo(response);
		}
		return null;
	}

	public static Map<String, String> loadViewedArticleIds(Context context) {
        SQLiteOpenHelper sqLiteOpenHelper = BrowseHistoryDbHelper.getInstance(context);
        Map<String, String> viewedArticleId = null;
        // Locks on the helper singleton so that concurrent readers of this table do not
        // interleave.
        synchronized (sqLiteOpenHelper) {
            Cursor cursor = null;
            try {
                SQLiteDatabase sqLiteDatabase = sqLiteOpenHelper.getReadableDatabase();
                cursor = sqLiteDatabase.rawQuery("select itemID from viewedArticle", null);
                while (cursor.moveToNext()) {
                    String itemID = cursor.getString(0);
                    // The map is created only when the first row arrives, so an empty table
                    // returns null, not an empty map; each itemID is stored as both key and value,
                    // so the map works as a set.
                    if (viewedArticleId == null) {
                        viewedArticleId = new HashMap<String, String>();
                    }
                    viewedArticleId.put(itemID, itemID);
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Exception e) {
            }
        }
        return viewedArticleId;
	}

	/**
     * 写入数据库方法
     *
     * @param context  上下文
     * @param docid    文章id
     * @param stitle   标题
     * @param sdate    时间
     * @param imgsrc   图片路径
     * @return long:返回数据库新增一行的行号ID。失败后返回0
	 */
    public static long insertArticleHistory(Context context, String docid, String stitle, String sdate, String imgsrc,
            String docs, String scont) {
        SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("docid", docid);
		values.put("stitle", stitle);
		values.put("sdate", sdate);
		values.put("imgsrc", imgsrc);
		values.put("docs", docs);
		values.put("scont", scont);

		// insertOrThrow raises an exception instead of returning -1, so 0 stays the failure value
		// that the caller sees.
		long rowIndex = 0;

		try {
			rowIndex = sqLiteDatabase.insertOrThrow("article_history", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rowIndex;
	}

	/**
     * 写入到日历数据库
     *
     * @param context  上下文
     * @param docId    文章id
     * @param stitle   文章标题
     * @param stype    文章类型
     * @param stime_1  文章时间
     * @param isUpload 是否已提交
     * @return 若成功插入，返回rowId；若失败，返回0
	 */
    public static long insertReadCalendar(Context context, String docId, String stitle, String stype, String stime_1,
            boolean isUpload) {
        SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("docid", docId);
		values.put("stitle", stitle);
		values.put("sdate", stime_1);
		values.put("stype", stype);
		// The Boolean is stored as 1 or 0, which is what the "issubmit = 0" filters in the query
		// and update methods match against.
		values.put("issubmit", isUpload);
		long rowIndex = 0;
		try {
			rowIndex = sqLiteDatabase.insertOrThrow("read_calendar", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rowIndex;
	}

	/**
	 * 生成不感兴趣意见内容到数据库
	 */
    public static long insertNoInterest(Context context, String primaryKey, String stype, long updateTime,
            String topsite) {
        SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("primaryKey", primaryKey);
		values.put("stype", stype);
		values.put("updateTime", updateTime);
		values.put("topsite", topsite);

		long rowIndex = 0;

		// Any SQLException, for example a constraint failure on a repeated key if the schema has
		// one, returns 0 instead of propagating.
		try {
			rowIndex = sqLiteDatabase.insertOrThrow("news_no_interest", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rowIndex;
	}

	public static void saveSharedString(Context context, String prefsName, String key, String string) {
        SharedPreferences preference = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, string);
		// commit writes synchronously on the calling thread, and its success result is ignored.
		editor.commit();
	}

	public static void insertViewedArticle(Context context, String itemID) {
        SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("itemID", itemID);
		// createTime is stored in epoch milliseconds; insert, unlike insertOrThrow, reports a
		// failure by returning -1, and that value is ignored here.
		values.put("createTime", Calendar.getInstance().getTimeInMillis());
		sqLiteDatabase.insert("viewedArticle", null, values);
	}

    /**
     * 构建发表评论json
     *
     * @param context     上下文
     * @param token       用户token
     * @return json数据
     * @throws JSONException           json解析异常
     */
    public static JSONObject buildPubCommentJson(Context context, String token, String proId, String companyNum,
            String commendPage, String commendType, String commentType)
			throws JSONException {
        // Works like postComment's body building, but takes the token JSON as a parameter and
        // returns the body instead of posting it.
        String tokenJson = token;
        String getToken = null;
        String redisKey = null;
        if (!TextUtils.isEmpty(tokenJson)) {
            JSONObject jsonObject = new JSONObject(tokenJson);
            if (jsonObject.has("token")) {
                getToken = jsonObject.optString("token");
            }
            if (jsonObject.has("redisKey")) {
                redisKey = jsonObject.optString("redisKey");
            }
        }

		PackageManager manager = context.getPackageManager();
		String versionName = null;
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String json = MiscJsonParser.buildCommentJson(proId, "android" + versionName, companyNum, commendType,
                commendPage, DeviceInfo.getInstance().channel, commentType, getToken, redisKey);
		JSONObject jsonObj = new JSONObject(json);
		return jsonObj;
	}

    /**
     * 上传已阅读的新闻信息
     *
     * @param jsonStr JSON格式的已阅读的新闻信息
     * @return true上传成功，否则失败
     */
	private static boolean uploadReadRecord(String jsonStr) {

        String response;
		try {
			response = NetConnect.postPlain(READ_CALENDAR_UPLOAD_URL, jsonStr);
			if (!TextUtils.isEmpty(response)) {
				// Any non-empty reply that contains the character '1' anywhere counts as success;
				// for example, "1" gives true and "0" gives false.
				if (response.contains("1")) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
     * 根据日期查询日历数据库
     *
     * @param context  上下文
     * @param dateTime 文章时间
     * @param isMonth  是否判断月份
     * @return cursor
	 */
    public static Cursor queryReadCalendar(Context context, String dateTime, boolean isMonth) {
		String[] columes = new String[] { "docid", "stitle", "stype", "sdate", "issubmit" };
        // The ORDER BY clause is embedded in the selection, which works because query() appends
        // the selection after WHERE and orderBy is passed as null.
        String selection = "issubmit=0 order by sdate asc";
        String[] selectionArgs = null;
        if (isMonth) {
            selection = "issubmit = 0 and (sdate like ?)order by sdate asc";
            // LIKE with % on both sides matches dateTime anywhere in sdate, so "07" matches every
            // sdate that contains "07".
            selectionArgs = new String[] { "%" + dateTime + "%" };
        }
        SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper.getInstance(context).getReadableDatabase();
		Cursor cursor = sqLiteDatabase.query("read_calendar", columes, selection, selectionArgs, null, null, null);
		return cursor;
	}

	/**
	 * 通过docId判断数据库中是否已有此文章，用于判断文章是否已看过
	 */
    public static Boolean hasReadCalendarEntry(Context context, String docId, String dateTime, boolean isMonth) {
        Boolean isHas = false;
        try {
            String[] colums = new String[]{"docid"};
            String selection = "docid=?";
            String[] selectionArgs = new String[]{String.valueOf(docId)};
            // Without isMonth, any row with the docid counts, whatever its issubmit; with isMonth,
            // only unsubmitted rows whose sdate contains dateTime count. Any exception yields
            // false.
            if (isMonth) {
                selection = "docid=? and issubmit=0 and (sdate like ?)";
                selectionArgs = new String[]{String.valueOf(docId), "%" + dateTime + "%"};
            }
            SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper
                    .getInstance(context).getReadableDatabase();
            Cursor cursor = sqLiteDatabase
                    .query("read_calendar", colums, selection, selectionArgs, null, null,
                            null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    isHas = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return isHas;
    }



	/**
     * 根据primaryKey判断数据库中是否存在此新闻的不感兴趣记录
     *
     * @param context     上下文
     * @param primaryKey  主键
     * @return true:存在;否则:false
	 */
    public static Boolean hasNoInterestEntry(Context context, String primaryKey) {
		Boolean isHas = false;
		String[] colums = new String[] { "primaryKey" };
		String selection = "primaryKey=?";
		String[] selectionArgs = new String[] { String.valueOf(primaryKey) };
        // Unlike hasReadCalendarEntry, this has no try block, so database errors reach the caller.
        SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper.getInstance(context).getReadableDatabase();
		Cursor cursor = sqLiteDatabase.query("news_no_interest", colums, selection, selectionArgs, null, null, null);
		if (cursor != null) {

			if (cursor.moveToFirst()) {
				isHas = true;
			}

			cursor.close();
		}
		return isHas;
	}

	/**
     * 上传已阅读列表
     *
     * @param ssid     唯一标识
     * @param cursor   数据库游标
     * @param datetime 时间
     * @return true上传成功，否则失败
	 */
    public static boolean uploadReadCalendar(String ssid, Cursor cursor, String datetime) {

		JSONObject content = new JSONObject();
		try {
			content.put("date", datetime);

			JSONArray contentArr = new JSONArray();
			JSONObject readNewsItem = null;

			// The cursor needs the docid, sdate, stype and stitle columns, which queryReadCalendar
			// selects. An empty cursor skips the loop and still uploads an empty readList.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				readNewsItem = new JSONObject();
				readNewsItem.put("docId", cursor.getString(cursor.getColumnIndex("docid")));
				readNewsItem.put("time", cursor.getString(cursor.getColumnIndex("sdate")));
				readNewsItem.put("docType", cursor.getString(cursor.getColumnIndex("stype")));
				readNewsItem.put("docTitle", cursor.getString(cursor.getColumnIndex("stitle")));

				contentArr.put(readNewsItem);

				cursor.moveToNext();
			}
			// This method consumes and closes the caller's cursor, so the cursor cannot be reused
			// afterwards.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			content.put("readList", contentArr);
			content.put("ssid", ssid);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		boolean result = uploadReadRecord(content.toString());
        return result;
	}

	/**
     * 未上传的历史记录数
     *
     * @param context 上下文
     * @return 记录数
	 */
	public static int countPendingSync(Context context) {

        // Delegates to the shared helper's countPending.
        return ApiUrls.dbManager.getHelper(context).countPending();
	}

	/**
     * 更新是否提交的状态
     *
     * @param context  上下文
     * @param docId    文章id
     * @param stitle   标题
     * @param stype    类型
     * @param sdate    时间
     * @param isSubmit 是否提交
     * @return 受影响的行数
	 */

    public static int updateReadCalendar(Context context, String docId, String stitle, String stype,
            String sdate, boolean isSubmit) {
        SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("docid", docId);
		values.put("stitle", stitle);
		values.put("sdate", sdate);
		values.put("stype", stype);
		values.put("issubmit", isSubmit);
		// Rewrites every column of every row with this docid, including docid itself.
		return sqLiteDatabase.update("read_calendar", values, " docid=? ", new String[] { docId });
	}

	/**
     * 更新所有未提交的历史记录的提交状态
     *
     * @param context 上下文
     * @return 受影响的行数
	 */
    public static int setAllReadCalendarSubmitted(Context context, boolean isSubmit) {
        SQLiteDatabase sqLiteDatabase = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("issubmit", isSubmit);
		// Touches only rows still at 0 and returns how many there were; passing false leaves them
		// at 0 but still returns that count.
		return sqLiteDatabase.update("read_calendar", values, "issubmit = 0", null);
	}

}
