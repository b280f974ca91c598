/*
 * Gives the forum client one place to reach both remote forum data and local SQLite data. For
 * remote data it formats endpoint templates, appends the version parameter to most of them, and
 * fetches text through NetConnect; a few builders only return the URL. Locally it reads and writes
 * the bbs_post, bbs_store and bbs_history tables through DBOpenHelper. Local favorite rows are
 * keyed by bbs, boardid, bookid, pinpaiid and productid, with empty ids stored as "0" so lookups
 * and the bookid-based clears match. Rows flagged addflag 1 can be read for upload and then reset
 * in bulk, and cloud state is checked or batch-updated by looking for "ok" in the reply. Methods
 * that return a Cursor leave closing it to the caller.
 */
package com.obtavel.android.bbs.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.obtavel.android.MAppliction;
import com.obtavel.android.bbs.model.BBSBoardItem;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.model.BBSPostSaveItem;
import com.obtavel.android.bbs.model.BBSStoreItem;
import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.db.DBOpenHelper;
import com.obtavel.android.util.Md5Maker;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: every member is static, and the only shared resource is the database
 * handed out by DBOpenHelper.getinstance.
 */
public class BBSAccessor {

	/**
	 * Base of most client endpoints; BBS_CONTENT, BBS_REPLAY and BBS_POST use SORKET_DIRECT
	 * instead, and the delete and QQ app id endpoints use SORKET_MY_URL.
	 */
	public static final String SORKET_URL = "http://api.forum.example/bbs/client";
	public static final String SORKET_DIRECT = "http://live.forum.example/bbs/client";
	public static final String SORKET_MY_URL = "http://api.forum.example/bbs/my";

	/**
	 * Version query pair, fixed when the class initializes. It is appended after an endpoint's own
	 * parameters, joined with "&" when the template already has a query string and with "?" when
	 * it has none.
	 */
	private static final String BBS_PUBLIC_PARAM = "vs=and" + MAppliction.versonCode;

	/**
	 * bbs活动列表界面，参数状待开始，进行中，已经结束；页码；预留（现在不用设为0）
	 * 发帖消息里面的活动消息详情，参数状态（0未知，1待开始，2开始中，3结束）；页码（默认1）；预留（现在不用设为0）
	 */
	private final static String BBS_HOT_ACT_LIST = SORKET_URL
			+ "/activity.php?status=%d&page=%d&preNum=%d";

	/**
	 * 自己的活动列表
	 */
	public final static String BBS_OWNER_ACT_LIST = "http://live.forum.example/bbs/my/myActive.php?ssid=%s&page=%d";

	/**
	 * 我的 我的发表
	 */
	private final static String BBS_MYPUBLISH = SORKET_URL
			+ "/search.php?userid=%s&page=%d";
	/** 我的 收藏 */
	private final static String BBS_STORELIST = SORKET_URL
			+ "/mylike.php?userid=%s";
	/** 精华 */
	private final static String BBS_MAIN_GREAT_POST = SORKET_URL
			+ "/index_jingxuan.php?page=%d";
	/** 随便逛逛 */
	private final static String BBS_WALK = SORKET_URL
			+ "/index_gg.php?page=%d&userid=%s";
	/** 全部板块 */
	private final static String BBS_ALL = SORKET_URL + "/index_board.php";
	/** 搜索 */
	private final static String BBS_SEARCH = SORKET_URL
			+ "/search.php?kword=%s&type=%s&page=%d"; // 参数3，默认为1，正常页码
	/** 星级权限检查 */
	private final static String ZLIMIT = SORKET_URL
			+ "/checkStar.php?userid=%s";
	/** 通用列表 */
	private final static String BBS_LIST = SORKET_URL
			+ "/list.php?bbs=%s&boardid=%s&productid=%s&order=%s&page=%d&pinpaiid=%s&userid=%s&refresh=%s";

	/** 晒图列表 */
	private final static String BBS_PICLIST = SORKET_URL
			+ "/piclist.php?bbs=%s&boardid=%s&bookid=%s&size=%s&author=%s";

	/** 分享内容介绍 */
	public final static String BBS_SHAREINFO = SORKET_URL
			+ "/detail_share.php?bbs=%s&boardid=%s&bookid=%s";
	/** 内容 */
	public final static String BBS_CONTENT = SORKET_DIRECT
			+ "/detail.php?boardid=%s&bookid=%s&page=%d&type=%d&wifi=%d&title=%s&fontSize=%s&ssid=%s";
	
	/** 分页信息 */
	public final static String BBS_PAGENUM = SORKET_URL
			+ "/detail_info.php?bbs=%s&boardid=%s&bookid=%s&userid=%s&type=%d";
	/** 收藏贴子 */
	private final static String BBS_STORE = SORKET_URL
			+ "/like.php?bbs=%s&userid=%s&boardid=%s&bookid=%s&pinpaiid=%s&type=%s";
	/** ===========================收藏分类============================== */
	/** 版块 */
	public static final String BBS_STORE_FLAG_BOARD = "0";
	/** 品牌 */
	public static final String BBS_STORE_FLAG_PINPAI = "1";
	/** 帖子 */
	public static final String BBS_STORE_FLAG_BOOK = "2";
	/** 产品 */
	public static final String BBS_STORE_FLAG_PRODUCT = "3";

	/** 首页 =========== 顶部标签 */
	private final static String BBS_SUBPAGE_TOP = SORKET_URL + "/bbs.php";
	/** 板块列表 */
	private final static String BBS_SUBPAGE_PLATE = SORKET_URL
			+ "/bbsboarder.php";
	/** 品牌列表 */
	private final static String BBS_SUBPAGE_BRAND = SORKET_URL
			+ "/bbsbrand.php";
	/** 厂商列表 */
	private final static String BBS_SUBPAGE_PRODUCTS = SORKET_URL
			+ "/bbsproduct.php";
	/** 产品列表 */
	private final static String BBS_SUBPAGE_PRODUCTS_LIST = SORKET_URL
			+ "/product.php";

	/********************* 我的 start *************************/
	/** 我的收藏-------更新本地的收藏--同步 */
	public static final String BBS_UP_STORE_DATA = SORKET_URL
			+ "/mylike.php";
	/** 我的收藏-------更新本地的收藏--合并 */
	public static final String BBS_COMBINE_STORE_DATA = SORKET_URL
			+ "/mylike_combine.php";
	/** 我的 我的发表 */
	public static final String BBS_MY_PUBLISH = "http://live.forum.example/bbs/my/myBook.php?userid=%s&page=%s&type=%s";
	/** 我的 回复我的 */
	public static final String BBS_REPLY_TOMY = "http://live.forum.example/bbs/my/replyToMe.php?userid=%s&page=%s";
	/** 我的 我的回复 */
	public static final String BBS_MY_REPLY = "http://live.forum.example/bbs/my/myReply.php?userid=%s&page=%s";
	/** 删除帖子 */
	public static final String BBS_DELETE = SORKET_MY_URL
			+ "/delMyBook.php?userid=%s&bbs=%s&boardid=%s&bookid=%s&token=%s";

	/** 长连接返回消息 */
	public static final String FIRST_NOTIFY = "https://api.forum.example/bbs/my"
			+ "/getMyMessageByTime.php?ssid=%s&time=%s";
	/** 长连接频道 */
	public static final String LONGPULL_NOTIFY = "http://push.forum.example/CometService/sub/bbscount?channel=%s&token=%s";
	
	/**
	 * Sent as is by qqAppidReq, without the version parameter.
	 */
	public static final String QQAPPID = SORKET_MY_URL + "/app.php?userid=%s";
	/** 回复 */
	public static final String BBS_REPLAY = SORKET_DIRECT + "/reply.php";
	/** 发表主题 */
	public static final String BBS_POST = SORKET_DIRECT + "/post.php";
	/** 论坛举报 */
	public static final String BBS_REPORT = "http://api.forum.example/bbs/ios/report.php";
	
	/**
	 * Fetched by downActAddress as a plain GET with no parameters.
	 */
	private final static String ADDRESS_URL = "http://api.forum.example/bbs/ios/address.php";
	/********************* 我的 end *************************/
	
	private final static String ACT_APPLY=SORKET_URL+"/activitySign.php";
	
	/**
	 * Ends with "ssid=" so getActivityApplyInfo appends the session id directly; no version
	 * parameter is added.
	 */
	private final static String ACT_APPLY_INFO=SORKET_MY_URL+"/getMyLastAddress.php?ssid=";
	
	/** ===============添加收藏到云端============== */
	/** 更新收藏列表--增加产品收藏 */
	public static final String UPDATE_STORE_DATA = "http://live.forum.example/bbs/my/addCollection.php";
	/** 订阅请检查此用户是否收藏帖子、版块、产品 params: ssid,type,articleid,bookid,boardid,bbs */
	public static final String CHECK_STORE = "http://live.forum.example/bbs/my/checkCollectionStatus.php?ssid=%s&type=%s";
	/** 文章收藏 */
	public static final String CHECK_STORE_TYPE_ARTICLE = "article";
	/** 图片收藏 */
	public static final String CHECK_STORE_TYPE_PICTURE = "picture";
	/** 产品收藏 */
	public static final String CHECK_STORE_TYPE_PRODUCT = "product";
	/** 帖子收藏 */
	public static final String CHECK_STORE_TYPE_BOOK = "book";
	/** 版块收藏 */
	public static final String CHECK_STORE_TYPE_BOARD = "board";

	/** 精华 */
	public static String getBbsPostItems(int page) {
		// The version pair is appended before formatting, so the single %d is the page. Page 2
		// yields .../index_jingxuan.php?page=2&vs=and followed by the version code. Only the URL
		// is returned; no request is made.
		final String url = BBS_MAIN_GREAT_POST + "&" + BBS_PUBLIC_PARAM;
		return String.format(url, page);
	}
	/** 全部板块 */
	public static String getBbsAllItems() {
		// BBS_ALL has no query string, so the version pair starts it with "?". Returns the URL
		// only.
		final String url = BBS_ALL + "?" + BBS_PUBLIC_PARAM;
		return url;
	}
	/** 随便逛逛 */
	public static String getBbsWalkItems(int page, String userid)
			throws ClientProtocolException, IOException {
		// Unlike the two methods above, this performs the GET and returns the response body, not
		// the URL; url is reused to hold that body.
		String url = BBS_WALK + "&" + BBS_PUBLIC_PARAM;
		url = NetConnect.doRequestNoimei(String.format(url, page, userid));
		return url;
	}
	/** 活动列表 */
	public static String getBbsHotListItems(int status, int page, int num)
			throws IOException {
		// status, page and num fill the three %d slots in that order, with num going to preNum.
		String url = BBS_HOT_ACT_LIST + "&" + BBS_PUBLIC_PARAM;
		url = NetConnect.doRequestNoimei(String.format(url, status, page, num));
		return url;
	}
	/** 搜索 */
	public static String getBbsSearchItems(String keyWord, int page, String type)
			throws ClientProtocolException, IOException {
		String url = BBS_SEARCH + "&" + BBS_PUBLIC_PARAM;
		// The template's order is kword, type, page, so type is passed before page even though the
		// method takes page first.
		url = NetConnect.doRequestNoimei(String.format(url, keyWord, type, page));
		return url;
	}
	/** 通用列表 */
	public static String getBbsListItems(String bbs, String boardid,
			String productId, String order, int page, String pinpaiid,
			String userid, String refresh) throws ClientProtocolException,
			IOException {
		// Eight values fill the template in declaration order. page is the only %d and the rest
		// are %s, so a null string appears in the URL as the text "null".
		String url = BBS_LIST + "&" + BBS_PUBLIC_PARAM;
		url = NetConnect.doRequestNoimei(String.format(url, bbs, boardid, productId,
				order, page, pinpaiid, userid, refresh));
		return url;
	}

	/** 星级权限检查 */
	public static boolean getZLimit(String userid)
			throws ClientProtocolException, IOException, JSONException {
		// Stays false when the response is null or has no status key. A status that is not a
		// boolean makes getBoolean throw JSONException, which propagates to the caller.
		boolean result = false;
		
		// ZLIMIT is formatted first and the version pair appended afterwards, the reverse of the
		// order used by the other network methods; the resulting URL has the same shape.
		final String url = String.format(ZLIMIT, userid) + "&"
				+ BBS_PUBLIC_PARAM;
		String data = NetConnect.doRequestNoimei(url);
		if (data != null) {
			JSONObject jo = NBSJSONObjectInstrumentation.init(data);
			if (jo.has("status")) {
				result = jo.getBoolean("status");
			}
		}
		return result;
	}

	/** 分页信息 */
	public static String getBbsPageNum(String bbs, String boardid,
			String bookid, String userid, int type)
			throws ClientProtocolException, IOException {
		// type is the only %d slot; the response text is returned unparsed.
		String url = BBS_PAGENUM + "&" + BBS_PUBLIC_PARAM;
		return NetConnect.doRequestNoimei(String.format(url, bbs, boardid, bookid,
				userid, type));
	}

	/** 活动列表-自己活动列表接口: 参数： ssid,page */
	public static String getBbsOwnerActListData(String ssid, int page)
			throws IOException {
		// The owner list URL already has a query string, so the version pair is joined with "&";
		// ssid then page fill its two slots.
		String url = BBS_OWNER_ACT_LIST + "&" + BBS_PUBLIC_PARAM;
		return NetConnect.doRequestNoimei(String.format(url, ssid, page));
	}

	/** 分享内容介绍 */
	public static String getBbsShareInfo(String bbs, String boardid,
			String bookid) throws ClientProtocolException, IOException {
		// Three %s slots take bbs, boardid and bookid.
		String url = BBS_SHAREINFO + "&" + BBS_PUBLIC_PARAM;
		return NetConnect.doRequestNoimei(String.format(url, bbs, boardid, bookid));
	}

	/** 首页 =========== 顶部标签 */
	public static String getBbsSubpageTop(int page, String type, String bbsId) {
		// Builds the query by concatenation rather than String.format, logs it to standard output,
		// and returns it without requesting it. Page 1, type "a" and bbsId "b" give
		// bbs.php?bbs=b&type=a&page=1&vs=and plus the version.
		String url = BBS_SUBPAGE_TOP + "?bbs=" + bbsId + "&type=" + type
				+ "&page=" + page + "&" + BBS_PUBLIC_PARAM;
		System.out.println("BBS_SUBPAGE_TOP=======" + url);
		return url;
	}
	/** 板块列表 */
	public static String getBbsSubpagePlate(String bbsId) {
		String url = BBS_SUBPAGE_PLATE + "?bbs=" + bbsId + "&"
				+ BBS_PUBLIC_PARAM;
		System.out.println("BBS_SUBPAGE_PLATE=======" + url);
		return url;
	}
	/** 品牌列表 */
	public static String getBbsSubpageBrand(String bbsId, String userId) {
		// Of the subpage builders, only the brand list carries userid.
		String url = BBS_SUBPAGE_BRAND + "?bbs=" + bbsId + "&userid=" + userId
				+ "&" + BBS_PUBLIC_PARAM;
		System.out.println("BBS_SUBPAGE_BRAND=======" + url);
		return url;
	}
	/** 厂商列表 */
	public static String getBbsSubpageProducts(String bbsId) {
		String url = BBS_SUBPAGE_PRODUCTS + "?bbs=" + bbsId + "&"
				+ BBS_PUBLIC_PARAM;
		System.out.println("BBS_SUBPAGE_BRAND=======" + url);
		return url;
	}
	/** 产品列表 */
	public static String getBbsSubpageProductsList(String bbsId, String id) {
		// id is sent as manuid, selecting the maker whose products are listed.
		String url = BBS_SUBPAGE_PRODUCTS_LIST + "?bbs=" + bbsId + "&manuid="
				+ id + "&" + BBS_PUBLIC_PARAM;
		System.out.println("BBS_SUBPAGE_BRAND=======" + url);
		return url;
	}
	/** 晒图列表的请求 */
	public static String getBbsPicList(String bbs, String boardid,
			String bookid, String picsize,String author) throws ClientProtocolException,
			IOException {
		// Five %s slots take bbs, boardid, bookid, picsize (sent as size) and author.
		String url = BBS_PICLIST + "&" + BBS_PUBLIC_PARAM;
		return NetConnect.doRequestNoimei(String.format(url, bbs, boardid, bookid,
				picsize,author));
	}
	/** 收藏贴子 */
	public static String storeBbs(String bbs, String boardid, String userid,
			String bookid, String pinpaiid, String type)
			throws ClientProtocolException, IOException {
		// The template expects userid before boardid, so the arguments are reordered to bbs,
		// userid, boardid to match it, even though the method takes boardid first.
		String url = BBS_STORE + "&" + BBS_PUBLIC_PARAM;
		return NetConnect.doRequestNoimei(String.format(url, bbs, userid, boardid,
				bookid, pinpaiid, type));
	}
	/** 用户发帖的帖子列表 */
	public static String getUserPublic(String userid, int page)
			throws ClientProtocolException, IOException {
		// page is turned into a String because the template's page slot is %s, and type is fixed
		// to "wdate".
		final String url = String
				.format(BBS_MY_PUBLISH, userid, String.valueOf(page), "wdate")
				+ "&" + BBS_PUBLIC_PARAM;
		return NetConnect.doRequestNoimei(url);
	}
	/** 收藏列表 */
	public static String getStoreList(String userid)
			throws ClientProtocolException, IOException {
		String url = BBS_STORELIST + "&" + BBS_PUBLIC_PARAM;
		return NetConnect.doRequestNoimei(String.format(url, userid));
	}
	/************** 论坛草稿箱通信 start ***********************/
	public static boolean savePost(Context context, String title,
			String content, String boardId, String replayId) {
		// Keeps one draft per (boardId, replayId) pair. The lookup and the following update or
		// insert run in one transaction. true means at least one row changed or the insert
		// returned a positive row id.
		boolean result = false;
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		db.beginTransaction();
		String sql = "boardId = ? and replayId = ?";
		String[] args = { boardId, replayId };
		Cursor c;
		// db is typed SQLiteDatabase, so for a non-null handle this test is false and the call
		// goes through NBSSQLiteInstrumentation. The same test guards each query, insert, update
		// and delete in this class.
		if(!(db instanceof SQLiteDatabase)){	
			c = db.query("bbs_post", null, sql, args, null, null, null);
		}else{
			c = NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_post", null, sql, args, null, null, null);
		}
		try {
			ContentValues cv = new ContentValues();
			cv.put("title", title);
			cv.put("content", content);
			cv.put("boardId", boardId);
			cv.put("replayId", replayId);
			// An existing row is overwritten with all four values. insert returns -1 on failure,
			// so id_locked > 0 separates success from failure.
			if (c.getCount() > 0) {// 修改
				long nums;
				if(!(db instanceof SQLiteDatabase)){	
					nums = db.update("bbs_post", cv, sql, args);
				}else{
					nums = NBSSQLiteInstrumentation.update((SQLiteDatabase)db,"bbs_post", cv, sql, args);
				}
				result = nums > 0;
			} else {// 插入
				long id_locked;
				if(!(db instanceof SQLiteDatabase)){	
					id_locked = db.insert("bbs_post", null, cv);
				}else{
					id_locked = NBSSQLiteInstrumentation.insert((SQLiteDatabase)db,"bbs_post", null, cv);
				}
				result = id_locked > 0;
			}
			// If update or insert throws, the catch skips this call, endTransaction rolls the
			// change back, and false is returned.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Ends the transaction first, then closes the cursor and the database, so the database
			// is closed after every save.
			db.endTransaction();
			if (c != null) {
				c.close();
			}
			db.close();
		}
		return result;
	}

	public static BBSPostSaveItem getSavePsot(Context context, String boardId,
			String replayId) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getReadableDatabase();
		// Returns null when no draft exists for the pair. When one does, only the first row is
		// read, with columns looked up by name.
		BBSPostSaveItem item = null;

		String sql = "boardId = ? and replayId = ?";
		String[] args = { boardId, replayId };

		Cursor c = null;
		if(!(db instanceof SQLiteDatabase)){
			c = db.query("bbs_post", null, sql, args, null, null, null);
		}else{
			c = NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_post", null, sql, args, null, null, null);
		}
		if (c.moveToFirst()) {
			item = new BBSPostSaveItem();
			item.setTitle(c.getString(c.getColumnIndex("title")));
			item.setContent(c.getString(c.getColumnIndex("content")));
			item.setBoardId(c.getString(c.getColumnIndex("boardId")));
			item.setReplayId(c.getString(c.getColumnIndex("replayId")));
		}
		if (c != null) {
			c.close();
		}

		if (db != null) {
			db.close();
		}
		return item;
	}

	public static void deleteSavePost(Context context, String boardId,
			String replayId) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		String sql = "boardId = ? and replayId = ?";
		String[] args = { boardId, replayId };
		Cursor c ;
		if(!(db instanceof SQLiteDatabase)){	
			c= db.query("bbs_post", null, sql, args, null, null, null);
		}else{
			c= NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_post", null, sql, args, null, null, null);
		}
		// Deletes only after the lookup finds a row, so a missing draft leaves the table
		// untouched; the delete uses the same two-column filter.
		if (c.moveToFirst()) {
			sql = "boardId = ? and replayId = ?";
			String[] sqlArgs = { boardId, replayId };
			if(!(db instanceof SQLiteDatabase)){	
				db.delete("bbs_post", sql, sqlArgs);
			}else{
				NBSSQLiteInstrumentation.delete((SQLiteDatabase)db,"bbs_post", sql, sqlArgs);
			}
		}

		if (c != null) {
			c.close();
		}

		if (db != null) {
			db.close();
		}
	}

	/************** 论坛草稿箱通信 end ***********************/

	/** 收藏贴子 ---------------增加删除所有------------------- */
	/** 删除所有收藏帖子 */
	public static void clearAllStoreBook(Context context) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getReadableDatabase();
		if(!(db instanceof SQLiteDatabase)){
			// Book favorites are the rows with a non-zero bookid, since the insert methods store a
			// missing bookid as "0". The rows are removed without a transaction.
			db.delete("bbs_store", " bookid <> 0 ", null);
		}else{
			NBSSQLiteInstrumentation.delete((SQLiteDatabase)db,"bbs_store", " bookid <> 0 ", null);
		}
	}
	/** 删除所有收藏的版块 */
	public static void clearAllStoreBoard(Context context) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getReadableDatabase();
		if(!(db instanceof SQLiteDatabase)){
			// Removes every row whose bookid is 0, which covers each favorite saved without a book
			// id; this is the complement of clearAllStoreBook.
			db.delete("bbs_store", " bookid = 0 ", null);
		}else{
			NBSSQLiteInstrumentation.delete((SQLiteDatabase)db,"bbs_store", " bookid = 0 ", null);
		}
	}
	public static Cursor checkStoreBBS(Context context, String bbs,
			String boardid, String userid, String bookid, String pinpaiid,
			String type, String productId) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		Cursor c;
		db = mHelper.getWritableDatabase();
		String sql = "bbs = ? and boardid = ? and bookid = ? and pinpaiid =? and productid=?";
		// Empty or null ids become "0", the same value the insert methods store, so the lookup
		// matches rows saved without those ids. The returned cursor is open.
		if (bookid == null || bookid.length() == 0) {
			bookid = "0";
		}
		if (pinpaiid == null || pinpaiid.length() == 0) {
			pinpaiid = "0";
		}
		if (productId == null || productId.length() == 0) {
			productId = "0";
		}
		String[] args = { bbs, boardid, bookid, pinpaiid, productId };
		if(!(db instanceof SQLiteDatabase)){
			c = db.query("bbs_store", null, sql, args, null, null, null);
		}else{
			c = NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_store", null, sql, args, null, null, null);
		}
		return c;
	}
	public static int updateStoreBbsHits(Context context, String bbs,
			String boardid, String userid, String bookid, String pinpaiid,
			String type, String productId, int hits) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		// Unlike checkStoreBBS, the filter also includes type, so a row stored under a different
		// type is not touched. Returns the number of rows changed, which is 0 when none match.
		String sql = "bbs = ? and boardid = ? and bookid = ? and pinpaiid =? and type =? and productid=?";
		if (bookid == null || bookid.length() == 0) {
			bookid = "0";
		}
		if (pinpaiid == null || pinpaiid.length() == 0) {
			pinpaiid = "0";
		}
		if (productId == null || productId.length() == 0) {
			productId = "0";
		}
		int result = 0;
		ContentValues values = new ContentValues();
		values.put("hits", hits);
		String[] args = { bbs, boardid, bookid, pinpaiid, type, productId };
		if(!(db instanceof SQLiteDatabase)){
			result = db.update("bbs_store", values, sql, args);

		}else{
			result = NBSSQLiteInstrumentation.update((SQLiteDatabase)db,"bbs_store", values, sql, args);

		}
		return result;
	}
	public static long insertOrUpdateStoreBbs(Context context, String bbs,
			String boardid, String userid, String bookid, String pinpaiid,
			String type, String storeflag, String boardname, String bbsname,
			String title, String wdate, String productid, int addflag,
			String createtime) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		// Ids are normalized to "0", and a missing createtime becomes the current time in
		// milliseconds written as text.
		if (bookid == null || bookid.length() == 0) {
			bookid = "0";
		}
		if (pinpaiid == null || pinpaiid.length() == 0) {
			pinpaiid = "0";
		}
		if (productid == null || productid.length() == 0) {
			productid = "0";
		}
		if (createtime == null || createtime.length() == 0) {
			Calendar ca = Calendar.getInstance();
			createtime = ca.getTimeInMillis() + "";
		}
		String sql = "bbs = ? and boardid = ? and bookid = ? and pinpaiid =? and productid = ?";
		String[] args = { bbs, boardid, bookid, pinpaiid, productid };

		long result;
		Cursor c;
		if(!(db instanceof SQLiteDatabase)){
			c = db.query("bbs_store", null, sql, args, null, null, null);
		}else{
			c = NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_store", null, sql, args, null, null, null);
		}
		// An existing row keeps its names, title, wdate, type and userid; only storeflag, addflag
		// and createtime are overwritten. result is then a row count, while the insert branch
		// yields a row id or -1.
		if (c.moveToNext()) {
			ContentValues values = new ContentValues();
			values.put("storeflag", storeflag);
			values.put("addflag", addflag);
			values.put("createtime", createtime);
			String whereClause = " bbs=? and boardid=? and bookid=? and pinpaiid = ? and productid=?";
			String[] whereArgs = new String[] { bbs, boardid, bookid, pinpaiid,
					productid };
			// The cursor is closed before the write in both branches, so no cursor outlives the
			// call.
			if (!c.isClosed()) {
				c.close();
			}
			if(!(db instanceof SQLiteDatabase)){
				result = db.update("bbs_store", values, whereClause, whereArgs);
			}else{
				result = NBSSQLiteInstrumentation.update((SQLiteDatabase)db,"bbs_store", values, whereClause, whereArgs);

			}

		} else {
			if (!c.isClosed()) {
				c.close();
			}
			ContentValues values = new ContentValues();
			values.put("bbs", bbs);
			values.put("boardid", boardid); // boardId
			values.put("userid", userid); // 用户id
			values.put("bookid", bookid);
			values.put("pinpaiid", pinpaiid);
			values.put("type", type); // 板块or帖子型
			values.put("storeflag", storeflag); // 是否收藏标志位
			values.put("createtime", createtime);
			values.put("addflag", addflag);
			// Concatenating "" turns a null name, title or wdate into the text "null" instead of
			// SQL NULL.
			values.put("boardname", boardname + "");
			values.put("bbsname", bbsname + "");
			values.put("title", title + "");
			values.put("wdate", wdate + "");
			values.put("productid", productid);
			if(!(db instanceof SQLiteDatabase)){
				result = db.insert("bbs_store", null, values);
			}else{
				result = NBSSQLiteInstrumentation.insert((SQLiteDatabase)db,"bbs_store", null, values);
			}
		}
		return result;
	}
	public static void insertStoreBbsBatch(Context context,
			List<BBSStoreItem> list, String userid) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		// All inserts share one transaction, committed once after the loop. Rows are inserted
		// without any lookup, unlike in insertOrUpdateStoreBbs.
		db.beginTransaction();
		for (int i = 0; i < list.size(); i++) {
			BBSStoreItem item = list.get(i);
			ContentValues values = new ContentValues();
			// Normalizing writes "0" back into the caller's BBSStoreItem objects, not only into
			// the stored values.
			if (item.getBookid() == null || item.getBookid().length() == 0) {
				item.setBookid("0");
			}
			if (item.getPinpaiid() == null || item.getPinpaiid().length() == 0) {
				item.setPinpaiid("0");
			}
			if (item.getProductid() == null
					|| item.getProductid().length() == 0) {
				item.setProductid("0");
			}
			values.put("productid", item.getProductid());
			values.put("bbs", item.getBbs());
			values.put("boardid", item.getBoardid()); // boardId
			values.put("userid", userid); // 用户id
			values.put("bookid", item.getBookid());
			values.put("pinpaiid", item.getPinpaiid());
			values.put("storeflag", 1); // 是否收藏标志位
			if (item.getCreateTime() == null
					|| item.getCreateTime().length() <= 0) {
				values.put("createtime", Calendar.getInstance()
						.getTimeInMillis() + "");
			} else {
				values.put("createtime", item.getCreateTime());
			}
			// Batch rows are stored with addflag 0, so getAllUpBbsStoreData does not select them.
			values.put("addflag", 0); // 新增收藏标志位，默认0
			// When the board name contains the checked text, every "论坛" is removed, and the
			// shortened name is also written back to the item.
			if (item.getBoardname() != null
					&& item.getBoardname().contains("Z神通")) {
				item.setBoardname(item.getBoardname().replace("论坛", ""));
			}
			values.put("boardname", item.getBoardname() + "");
			values.put("bbsname", item.getBbsname() + "");
			values.put("title", item.getTitle() + "");
			values.put("wdate", item.getWdate() + "");
			values.put("type", item.getType());
			if(!(db instanceof SQLiteDatabase)){
				db.insert("bbs_store", null, values);
			}else{
				NBSSQLiteInstrumentation.insert((SQLiteDatabase)db,"bbs_store", null, values);
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	public static Cursor getAllBbsStoreData(Context context) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		Cursor cursor;
		if(!(db instanceof SQLiteDatabase)){
			// An empty selection string selects every row; the caller closes the cursor.
			cursor = db.query("bbs_store", null, "", null, null, null, null);
		}else{
			cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_store", null, "", null, null, null, null);
		}
		return cursor;
	}
	public static Cursor getAllUpBbsStoreData(Context context) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		Cursor cursor;
		if(!(db instanceof SQLiteDatabase)){
			// Selects rows with addflag 1; updateAllBbsStoreDataAdded is the call that clears that
			// flag on every row.
			cursor = db.query("bbs_store", null, "addflag = 1", null, null, null, null);
		}else{
			cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_store", null, "addflag = 1", null, null, null, null);
		}
		return cursor;
	}
	public static int updateAllBbsStoreDataAdded(Context context) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		int result = 0;
		ContentValues values = new ContentValues();
		values.put("addflag", 0);
		if(!(db instanceof SQLiteDatabase)){
			// A null where clause updates all rows, and the return value counts how many were
			// reset to addflag 0.
			result = db.update("bbs_store", values, null, null);
		}else{
			result = NBSSQLiteInstrumentation.update((SQLiteDatabase)db,"bbs_store", values, null, null);
		}
		return result;
	}
	public static Cursor getBbsStoreDataByBbs(Context context, String bbs,
			String type) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		Cursor cursor;
		String sql = "bbs = ? and type=? and storeflag=?";
		// storeflag is matched against the string "1" through a bound argument; the returned
		// cursor is left open.
		String[] args = { bbs, type, "1" };
		
		if(!(db instanceof SQLiteDatabase)){
			cursor = db.query("bbs_store", null, sql, args, null, null, null);
		}else{
			cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_store", null, sql, args, null, null, null);
		}		
		return cursor;
	}
	public static Cursor getBbsBoardStoreData(Context context, boolean isbook) {
		String sql = "";
		// isbook picks book favorites (bookid non-zero) or the rest (bookid 0). Both are limited
		// to storeflag 1 and ordered by createtime, newest first.
		if (isbook) {
			sql = " bookid <> 0 and storeflag= 1 ";
		} else {
			sql = "bookid = 0 and storeflag= 1 ";
		}
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		if(!(db instanceof SQLiteDatabase)){
			return db.query("bbs_store", null, sql, null, null, null,
					" createtime desc ");
		}else{
			return NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_store", null, sql, null, null, null,
					" createtime desc ");
		}
	}
	public static String upBbsStoreData(String data, String userid)
			throws ClientProtocolException, IOException {
		// userid travels in the query string and data is posted as the request body.
		final String url = "http://live.forum.example/bbs/my/myCollection.php?userid=" + userid + "&"
				+ BBS_PUBLIC_PARAM;
		return NetConnect.requestPost(url, data);
	}
	public static String combineBbsStoreData(String data)
			throws ClientProtocolException, IOException {
		// BBS_COMBINE_STORE_DATA has no query string, so "?" starts the version pair; data is
		// posted unchanged.
		final String url = BBS_COMBINE_STORE_DATA + "?" + BBS_PUBLIC_PARAM;
		return NetConnect.requestPost(url, data);
	}

	/** 收藏贴子 --------------------end---------------------- */
	public static int insertBbsHistory(Context context, BBSStoreItem topItem) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		Cursor c;
		// productid and pinpaiid are normalized to "0" on topItem itself; bbs and boardid are used
		// as given.
		if (topItem.getProductid() == null
				|| topItem.getProductid().length() == 0) {
			topItem.setProductid("0");
		}
		if (topItem.getPinpaiid() == null || topItem.getPinpaiid().length() == 0) {
			topItem.setPinpaiid("0");
		}
		// History rows are matched on four ids plus a type fixed to "1".
		String sql = "bbs = ? and boardid = ? and productid = ? and pinpaiid = ? and type =? ";
		String[] args = { topItem.getBbs(), topItem.getBoardid(),
				topItem.getProductid(), topItem.getPinpaiid(), "1" };
		
		if(!(db instanceof SQLiteDatabase)){
			c = db.query("bbs_history", null, sql, args, null, null, null);
		}else{
			c = NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_history", null, sql, args, null, null, null);
		}
		// After an insert, returns the new row id cast to int, or -1 on failure. When an entry
		// already exists it is left unchanged (its title is not refreshed) and 1 is returned.
		if (!c.moveToNext()) {// 插入新数据
			ContentValues values = new ContentValues();
			values.put("bbs", topItem.getBbs());
			values.put("boardid", topItem.getBoardid());
			values.put("productid", topItem.getProductid());
			values.put("pinpaiid", topItem.getPinpaiid());
			values.put("type", "1");
			values.put("title", topItem.getTitle());
			if (!c.isClosed()) {
				c.close();
			}
			if(!(db instanceof SQLiteDatabase)){
				return (int) db.insert("bbs_history", null, values);
			}else{
				return (int)NBSSQLiteInstrumentation.insert((SQLiteDatabase)db,"bbs_history", null, values);

			}
		} else {
			if (!c.isClosed()) {
				c.close();
			}
			return 1;
		}
	}
	
	public static List<BBSTopItem> selectBbsHistory(Context context) {
		DBOpenHelper mHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db;
		db = mHelper.getWritableDatabase();
		Cursor cursor;
		if(!(db instanceof SQLiteDatabase)){
			// Newest entries come first, ordered by id.
			cursor = db.query("bbs_history", null, null, null, null, null, "id desc ");
		}else{
			cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase)db,"bbs_history", null, null, null, null, null, "id desc ");

		}
		List<BBSTopItem> list = new ArrayList<BBSTopItem>();
		while (cursor.moveToNext()) {
			// Columns are read by position (0, 1, 2, 3 and 5) rather than by name, so the mapping
			// depends on the bbs_history column order. type is set to 1 to match the value used
			// when inserting.
			BBSTopItem item = new BBSTopItem();
			item.setBbsNameEn(cursor.getString(0));
			item.setBoardId(cursor.getString(1));
			item.setProductid(cursor.getString(2));
			item.setPinpaiid(cursor.getString(3));
			item.setType(1);
			item.setBoardName(cursor.getString(5));
			list.add(item);
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * 获得回复我的数据
	 * 
	 * @param userId
	 * @param page
	 */
	public static String getReplyMyData(String userId, int page)
			throws IOException {
		// page becomes a String for the %s slot, and the version pair follows the formatted
		// template.
		String url = String.format(BBS_REPLY_TOMY, userId, String.valueOf(page))
				+ "&" + BBS_PUBLIC_PARAM;
		return NetConnect.doRequestNoimei(url);
	}

	/**
	 * 获得我的回复数据
	 * 
	 * @param userId
	 * @param page
	 */
	public static String getMyReplyData(String userId, int page)
			throws IOException {
		// Same shape as getReplyMyData, against the my-reply endpoint.
		String url = String.format(BBS_MY_REPLY, userId, String.valueOf(page))
				+ "&" + BBS_PUBLIC_PARAM;
		return NetConnect.doRequestNoimei(url);
	}

	/**
	 * 删除帖子
	 * @param userid
	 *            登陆用户id
	 * @param bookid
	 *            帖子id
	 */
	public static String deletePost(String userid, String fromType, String bbs,
			String bbsid, String boardid, String bookid) throws IOException {
		// The token is the MD5 of userid followed by a fixed suffix, computed by Md5Maker, and is
		// sent with the ids in the query string.
		String token = Md5Maker.md5(userid + "TOKEN_SALT_PLACEHOLDER");
		final String url = String.format(BBS_DELETE, userid, bbs, boardid,
				bookid, token) + "&" + BBS_PUBLIC_PARAM;
		return NetConnect.doRequestNoimei(url);
	}

	/** 论坛举报 */
	public static String bbsReport(String bbs, String boardid, String bookid,
			String replyid, String userid, String type, String content,
			String ip) throws ClientProtocolException, IOException,
			JSONException {
		// BBSData.getBbsReports serializes the report fields, which are posted as the body; only
		// the version pair is in the query string.
		String url = BBS_REPORT + "?" + BBS_PUBLIC_PARAM;
		String data = BBSData.getBbsReports(bbs, boardid, bookid, replyid,
				userid, type, content, ip);
		return NetConnect.requestPost(url, data);
	}
	
	/**
	 * 发送用户id查询qqappid
	 * @param userid
	 */
	public static String qqAppidReq(String userid) throws ClientProtocolException,
	IOException{
		return NetConnect.doRequestNoimei(String.format(QQAPPID, userid));
	}
	
	/**
	 * 获取活动地址列表
	 */
	public static String downActAddress() throws IOException{
		return NetConnect.doRequestNoimei(ADDRESS_URL);
	}
	
	/**
	 * 提交报名信息
	 * @param jo
	 */
	public static String postActApply(String jo) throws IOException{
		// The application JSON text is posted as is, with the version pair in the query string.
		String url = ACT_APPLY + "?" + BBS_PUBLIC_PARAM;
		return NetConnect.requestPost(url,jo);
	}
	
	/**
	 * 获取上次报名信息
	 * @param ssid
	 */
	public static String getActivityApplyInfo(String ssid) throws IOException{
		return NetConnect.doRequestNoimei(ACT_APPLY_INFO+ssid);
	}
	
	/**
	 * 判断帖子是否收藏  若返回ok则没有收藏，反之则收藏
	 * @param articleid
	 */
	public static boolean checkStoreArticle(String ssid,String articleid){
		// Only the article id is sent as the key, under the article type.
		String s="&articleid="+articleid;
		return checkStore(ssid, "article", s);
	}
	
	/**
	 * 判断bbs是否收藏  若返回ok则没有收藏，反之则收藏
	 * @param bookid
	 * @param boardid
	 * @param bbs
	 */
	public static boolean checkStoreBook(String ssid,String bookid,String boardid,String bbs){
		StringBuilder sb=new StringBuilder();
		// Appends boardid, bookid and bbs as extra query pairs after the type.
		sb.append("&boardid=").append(boardid).append("&bookid=").append(bookid).append("&bbs=").append(bbs);
		return checkStore(ssid, "book", sb.toString());
	}
	/**
	 * 判断产品是否收藏  若返回ok则没有收藏，反之则收藏
	 * @param productid
	 * @param seriesid
	 */
	public static boolean checkStoreProduct(String ssid,String productid,String seriesid){
		String s;
		// A null or empty seriesid counts as "0". A non-zero series id takes precedence: seriesid
		// "12" sends &seriesid=12 and ignores productid, while "0" sends &productid=... instead.
		if(seriesid==null||seriesid.length()==0)
			seriesid="0";
		if(!seriesid.equals("0")){
			s="&seriesid="+seriesid;
		}else{
			s="&productid="+productid;
		}
		return checkStore(ssid, "product", s);
	}
	
	/**
	 * 判断版块是否收藏  若返回ok则没有收藏，反之则收藏
	 * @param boardid
	 * @param bbs
	 */
	public static boolean checkStoreBoard(String ssid,String boardid,String bbs){
		String s="&boardid="+boardid+"&bbs="+bbs;
		return checkStore(ssid, "board", s);
	}
	
	private static boolean checkStore(String ssid,String type,String key){
		// CHECK_STORE supplies ssid and type; the key pairs and the application's request info are
		// then appended. With ssid s, type board and key &boardid=7&bbs=x, the URL starts
		// ...checkCollectionStatus.php?ssid=s&type=board&boardid=7&bbs=x.
		String p=String.format(CHECK_STORE, ssid,type);
		p+=key;
		p+=MAppliction.getInstance().getInfoForGetRequest();
		try{
			String  info=NetConnect.doRequestNoimei(p);
			// A reply containing "ok" means not stored and gives false. A null reply, any other
			// text, or an IOException or NumberFormatException all give true.
			if(info!=null&&info.contains("ok")){
				return false;
			}else{
				return true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return true;
	}

	
	/**
	 * 批量上传帖子的收藏情况(文章id)
	 * @param ssid
	 * @param idlist
	 * @param storeflag
	 */
	public static boolean updateStoreDataArticle(String ssid,List<String> idlist,int storeflag){
		// Builds {ssid, vs, type, storeflag, imei, data:[{articleid}, ...]}. A JSONException is
		// only logged, so a partly built object is still sent.
		JSONObject jo=new JSONObject();
		try {
			jo.put("ssid", ssid);
			jo.put("vs",MAppliction.versonCode);
			jo.put("type", CHECK_STORE_TYPE_ARTICLE);
			jo.put("storeflag", storeflag);
			jo.put("imei", MAppliction.imei);
			JSONArray ja=new JSONArray();
			for(int i=0;i<idlist.size();i++){
				JSONObject tmp=new JSONObject();
				tmp.put("articleid", idlist.get(i));
				ja.put(tmp);
			}
			jo.put("data", ja);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return updateStoreDataBatch(jo.toString());
	}
	
	/**
	 * 批量上传收藏的bbs帖子信息
	 * @param ssid
	 * @param booklist
	 * @param storeflag
	 */
	public static boolean updateStoreDataBook(String ssid,List<BBSPostItem> booklist,int storeflag){
		JSONObject jo=new JSONObject();
		try {
			jo.put("ssid", ssid);
			jo.put("vs",MAppliction.versonCode);
			jo.put("type", CHECK_STORE_TYPE_BOOK);
			jo.put("storeflag", storeflag);
			jo.put("imei", MAppliction.imei);
			JSONArray ja=new JSONArray();
			// Each post contributes bookid, boardid and bbs, with bbs taken from getBbsName.
			for(int i=0;i<booklist.size();i++){
				JSONObject tmp=new JSONObject();
				tmp.put("bookid", booklist.get(i).getBookId());
				tmp.put("boardid", booklist.get(i).getBoardId());
				tmp.put("bbs", booklist.get(i).getBbsName());
				ja.put(tmp);
			}
			jo.put("data", ja);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return updateStoreDataBatch(jo.toString());
	}
	
	/**
	 * 批量上传产品的收藏情况
	 * @param ssid
	 * @param productlist
	 * @param storeflag
	 */
	public static boolean updateStoreDataProduct(String ssid,List<ProductPlain> productlist,int storeflag){
		JSONObject jo=new JSONObject();
		try {
			jo.put("ssid", ssid);
			jo.put("vs",MAppliction.versonCode);
			jo.put("type", CHECK_STORE_TYPE_PRODUCT);
			jo.put("storeflag", storeflag);
			jo.put("imei", MAppliction.imei);
			JSONArray ja=new JSONArray();
			for(int i=0;i<productlist.size();i++){
				JSONObject tmp=new JSONObject();
				// A series id that is null, empty or "0" sends the product id with onlyPro 1;
				// otherwise the series id is sent with onlyPro 2.
				if(productlist.get(i).getSeriesID()==null||
						productlist.get(i).getSeriesID().length()==0||productlist.get(i).getSeriesID().equals("0")){
					tmp.put("productid", productlist.get(i).getProID());
					tmp.put("onlyPro", 1);
				}else{
					tmp.put("seriesid", productlist.get(i).getSeriesID());
					tmp.put("onlyPro", 2);
				}
				ja.put(tmp);
			}
			jo.put("data", ja);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return updateStoreDataBatch(jo.toString());
	}

	/**
	 * 批量上传版块的收藏情况
	 * @param ssid
	 * @param boardlist
	 * @param storeflag
	 */
	public static boolean updateStoreDataBoard(String ssid,List<BBSBoardItem> boardlist,int storeflag){
		JSONObject jo=new JSONObject();
		try {
			jo.put("ssid", ssid);
			jo.put("vs",MAppliction.versonCode);
			jo.put("type", CHECK_STORE_TYPE_BOARD);
			jo.put("storeflag", storeflag);
			jo.put("imei", MAppliction.imei);
			JSONArray ja=new JSONArray();
			// Each board contributes its id as boardid, plus its bbs.
			for(int i=0;i<boardlist.size();i++){
				JSONObject tmp=new JSONObject();
				tmp.put("boardid", boardlist.get(i).getId());
				tmp.put("bbs", boardlist.get(i).getBbs());
				ja.put(tmp);
			}
			jo.put("data", ja);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return updateStoreDataBatch(jo.toString());
	}
	
	
	/**
	 * 批量上传收藏情况，返回ok则成功
	 * @param json
	 */
	private static boolean updateStoreDataBatch(String json){
		String url=UPDATE_STORE_DATA;
		try{
			// The JSON text is handed to addInfoForPostRequest and then posted to
			// UPDATE_STORE_DATA.
			MAppliction.getInstance().addInfoForPostRequest(json);
			String s=NetConnect.requestPost(url, json);
			// A reply containing "ok" means success. A null reply, other text, or an IOException
			// or NumberFormatException return false, the opposite default from checkStore.
			if(s!=null&&s.contains("ok")){
				return true;
			}else{
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return false;
	}

}
