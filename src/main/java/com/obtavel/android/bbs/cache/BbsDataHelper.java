/*
 * Holds the URL templates, request helpers and local SQLite storage behind the forum and
 * question-and-answer screens. The network methods fill a template with String.format, often add
 * the shared version query, and return NetConnect's raw response text; callers do the parsing. The
 * local methods open the shared BrowseHistoryDbHelper database and work on three tables: bbs_post
 * holds drafts keyed by board, reply id and the current user; bbs_store holds collected items,
 * where addflag marks rows still to be uploaded; bbs_list_image holds image URLs. Collection
 * uploads build a JSON body with ssid, version, type, storeflag and imei, then post it through one
 * shared submit step that counts any response containing "ok" as success.
 */
package com.obtavel.android.bbs.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.model.BbsBoard;
import com.obtavel.android.bbs.model.BbsDraft;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.data.CommonParams;
import com.obtavel.android.db.BrowseHistoryDbHelper;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.RequestParamUtil;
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
 * Every member is static and the class holds no mutable state, so it is used only through these
 * static calls.
 */
public class BbsDataHelper {
	/* 我的书架 */
	public static final String MY_BOOK_URL = "http://direct.wap.portal.example/bbs/my/myBook.php?userid=%s&page=%s&type=%s";
	/* 移除我的主题 */
	public static final String DEL_MY_BOOK_URL = "http://lib.wap.portal.example/bbs/my/delMyBook.php?userid=%s&bbs=%s&boardid=%s&bookid=%s&token=%s";
	/* 上报问答社区 */
	public static final String REPORT_URL = "http://lib.wap.portal.example/bbs/ios/report.php";
	/* 上报问答 */
	public static final String ADD_REPORT_URL = "http://lib.wap.portal.example/ask/addReport.php?v=2.0";
	public static final String MY_APP_URL = "http://lib.wap.portal.example/bbs/my/app.php?userid=%s";
	private final static String ADDRESS_URL = "http://lib.wap.portal.example/bbs/ios/address.php";
	private final static String ACTIVITY_SIGN_URL = "http://lib.wap.portal.example/bbs/client/activitySign.php";
	private final static String LAST_ADDRESS_URL = "http://lib.wap.portal.example/bbs/my/getMyLastAddress.php?ssid=";
	
	public final static String MY_MESSAGE_URL = "https://lib.wap.portal.example/bbs/my/getMyMessageByTime.php?ssid=%s&time=%s";
	
	/**
	 * checkCollectionStatus fills ssid and type, then appends the item-specific parameters after
	 * the type value.
	 */
	public final static String CHECK_COLLECTION_URL = "https://direct.wap.portal.example/bbs/my/checkCollectionStatus.php?ssid=%s&type=%s";

	/* 添加收藏 */
	public final static String ADD_COLLECTION_URL = "http://direct.wap.portal.example/bbs/my/addCollection.php";

	// collect types
	public final static String TYPE_ARTICLE = "article";
	/**
	 * TYPE_ARTICLE, TYPE_BOOK and TYPE_PRODUCT are the values that the upload methods and status
	 * checks below send as "type".
	 */
	public final static String TYPE_BOOK = "book";
	public final static String TYPE_BOARD = "board";
	public final static String TYPE_PRODUCT = "product";
	public final static String TYPE_PICTURE = "picture";
	
	public final static String ADD_COMMENT_URL = "http://direct.wap.portal.example/ask/addcomment.php?v=3.0";

	public final static String ADD_REPLY_URL = "http://direct.wap.portal.example/ask/addReply.php?v=2.0";

	/* 热门关注版块心接口 */
	private final static String HOT_ATTEND_BOARD_URL = "http://direct.wap.portal.example/bbs/getHotAttendBoard.php?v=1.0&ssid=%s";


	public final static String BBS_CLIENT_LIB_URL = "http://lib.wap.portal.example/bbs/client";

	public final static String MY_LIB_URL = "http://lib.wap.portal.example/bbs/my";

	public final static String CLIENT_DIRECT_URL = "http://direct.wap.portal.example/bbs/client";
	
	public final static String BBS_DIRECT_URL = "http://direct.wap.portal.example/bbs";
	
	public final static  String BBS_DIRECT_HTTPS_URL = "https://direct.wap.portal.example/bbs";

	/**
	 * All three placeholders are %d, so fetchActivityList must pass ints for status, page and
	 * preNum in that order.
	 */
	private final static String ACTIVITY_LIST_URL = "http://lib.wap.portal.example/bbs/client/activity.php?v=2.1&status=%d&page=%d&preNum=%d";

	public final static String MY_ACTIVE_URL = "http://direct.wap.portal.example/bbs/my/myActive.php?v=2.1&ssid=%s&page=%d";

	/**
	 * This template has eight placeholders, and page, type and wifi are %d, so those three
	 * arguments must be integers or String.format throws IllegalFormatConversionException.
	 */
	public final static String DETAIL_URL = "http://direct.wap.portal.example/bbs/client/detail.php?v=6&boardid=%s&bookid=%s&page=%d&type=%d&wifi=%d&title=%s&fontSize=%s&ssid=%s";
	public final static String DETAIL_INFO_URL = "http://direct.wap.portal.example/bbs/client/detail_info.php?bbs=%s&boardid=%s&bookid=%s&userid=%s&type=%d";
	public final static String DETAIL_SHARE_URL = "http://lib.wap.portal.example/bbs/client/detail_share.php?bbs=%s&boardid=%s&bookid=%s";

	/**
	 * Used by fetchPicList, which appends the common query after the author parameter.
	 */
	private final static String PIC_LIST_URL = "http://lib.wap.portal.example/bbs/client/piclist.php?bbs=%s&boardid=%s&bookid=%s&size=%s&author=%s";
	
	public final static String POST_URL = "http://direct.wap.portal.example/bbs/client/post.php";

	public final static String REPLY_URL = "http://direct.wap.portal.example/bbs/client/reply.php";
	
	public final static String VERSION_2 = "2";

	public static final String MY_REPLY_URL = "http://direct.wap.portal.example/bbs/my/myReply.php?userid=%s&page=%s";

	/**
	 * Built once, when the class is initialized, from DeviceInfo's version code. Every template
	 * below that concatenates it already ends with the version query, so its builder must not
	 * append COMMON_QUERY again.
	 */
	private static final String COMMON_QUERY = "vs=and"
			+ DeviceInfo.getInstance().appVersionCode;
	/**
	 * The imei parameter is filled from DeviceInfo's channel field, and this string is fixed once
	 * the class is loaded.
	 */
	private final static String IMEI_QUERY = "&imei="
			+ DeviceInfo.getInstance().channel;
	// 2.0 获取热点社区的接口
	private final static String HOT_ATTEND_BOARD_V2_URL = "http://direct.wap.portal.example/bbs/getHotAttendBoard.php?v=2.0&ssid=%s&"
			+ COMMON_QUERY;
	// 获取版块列表
	private final static String BOARD_LIST_URL = "https://direct.wap.portal.example/bbs/getBoardList.php?v=5.0&bbs=%s&boardid=%s&manuid=%s&productid=%s&subid=%s&type=%s&ssid=%s&page=%d&"
			+ COMMON_QUERY;
	public final static String APP_INDEX_URL = "http://direct.wap.portal.example/ask/appIndex.php?v=2.0&page=%s&"
			+ COMMON_QUERY;
	// 2.0 添加问题
	public final static String ADD_ASK_URL = "http://direct.wap.portal.example/ask/addask.php?v=2.0&" + COMMON_QUERY;
	// 获取相关问题
	public final static String RELATE_ASK_URL = "http://direct.wap.portal.example/ask/getRelateAsk.php?v=1.0&relateWord=%s&"
			+ COMMON_QUERY;
	public final static String ADD_ASK_CATE_URL = "http://direct.wap.portal.example/ask/addaskcate.php?v=2.0&" + COMMON_QUERY;
	// 去回答列表
	public final static String GO_ANSWER_URL = "http://direct.wap.portal.example/ask/goanswer.php?v=3.0&page=%s&"
			+ COMMON_QUERY;
	// 关注版块
	public final static String ATTEND_BOARD_URL = "http://direct.wap.portal.example/bbs/attendBoard.php?v=1.0&ssid=%s&bbs=%s&boardid=%s&manuid=%s&productid=%s&subid=%s&"
			+ COMMON_QUERY;
	// 推荐贴子
	public final static String ADD_RECOMMEND_BOOK_URL = "http://direct.wap.portal.example/bbs/addRecommendBook.php?bbs=%s&boardid=%s&bookid=%s&ssid=%s&v=2.0&"
			+ COMMON_QUERY + IMEI_QUERY;
	// 获取下面消息的数字
	public final static String MESSAGE_COUNT_URL = "http://direct.wap.portal.example/bbs/getMessageCount.php?v=1.0&ssid=%s&"
			+ COMMON_QUERY;
	// 查询是否收藏
	public final static String COLLECT_CHECK_URL = CommonParams.apiBaseUrl + "/api/v1/csg.interact.collect.checkcollect?userId=%s&loginToken=%s&contentId=%s";
	// 查询贴子下面的回复数目
	public static final String BOOK_REPLY_NUM_URL = "http://lib.wap.portal.example/bbs/getBookReplyNum.php?bbs=%s&boardid=%s&bookid=%s&v=1.0&"
			+ COMMON_QUERY;
	// 2.0 回答列表
	public static final String ANSWER_LIST_URL = "http://apicloud.portal.example/Ask/AnswerList/V2?&ssid=%s&askid=%s&imei=%s&page=%d&"
			+ COMMON_QUERY;
	// 关注问题
	public static final String ATTENTION_ASK_URL = "http://apicloud.portal.example/Ask/AttentionAsk/V1?&ssid=%s&askid=%s&"
			+ COMMON_QUERY;
	private final static String CATE_LIST_URL = "http://lib.wap.portal.example/bbs/getCateList.php?v=1.0&type=%s&"
			+ COMMON_QUERY;

	/**
	 * Fills the six placeholders in order ssid, bbs, boardId, manuid, productid, subid. Only imei
	 * is appended, because the template already carries COMMON_QUERY.
	 */
	public static String buildAttendBoardUrl(String ssid, String bbs, String boardId,
			String manuid, String productid, String subid) {
		return String.format(ATTEND_BOARD_URL, ssid, bbs, boardId, manuid,
				productid, subid) + "&imei=" + DeviceInfo.getInstance().channel;
	}

	/**
	 * Returns the draft saved for this board and reply id by the currently stored user. Only the
	 * first matching row is read. The result is null when nothing matches, and also when any
	 * exception is thrown, because the catch block discards it.
	 */
	public static BbsDraft getLocalPost(Context context,
			String boardId, String replayId) {
		SQLiteDatabase database = BrowseHistoryDbHelper.getInstance(context)
				.getReadableDatabase();
		// Because the user id is part of the filter, each logged-in user sees only their own
		// drafts.
		String currentUserId = UserInfoStore.getUserId();
		Cursor cursor = null;
		BbsDraft post = null;
		try {
			cursor = database.query("bbs_post", null,
					"boardId = ? and replayId = ? and userId = ?", new String[] {
							boardId, replayId, currentUserId }, null, null, null);
			if (cursor.moveToFirst()) {
				post = new BbsDraft();
				post.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				post.setContent(cursor.getString(cursor.getColumnIndex("content")));
				post.setBoardId(cursor.getString(cursor.getColumnIndex("boardId")));
				post.setReplyId(cursor.getString(cursor.getColumnIndex("replayId")));
				// Reads column "piclist" while savePost writes "picList". SQLite column names are
				// case-insensitive, so both name the same column.
				post.setPicList(cursor.getString(cursor.getColumnIndex("piclist")));
				post.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
		} finally {
			// The database from getReadableDatabase is closed in finally, whether or not a row was
			// found.
			if (database != null) {
				database.close();
			}
		}
		return post;
	}
	
	/**
	 * Upsert keyed on bbs, boardid, bookid, pinpaiid and productid; userid is not part of the key.
	 * When a row exists, only storeflag, addflag and createtime change, and the return is the
	 * number of updated rows. Otherwise a full row is inserted and the return is the new row id,
	 * or -1 if the insert fails.
	 */
	public static long upsertStoreItem(Context context, final String bbs,
											   final String boardId,
											   final String currentUserId,
											   final String bookId,
                                               final String pinpaiId,
											   final String type,
											   final String storeFlag,
											   final String boardName,	
											   final String bbsname,	
											   final String title,	
											   final String wdate,			
											   final String proid,
											  int addflag,
										final String createtime) {
		SQLiteDatabase db = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();

		// Null or empty ids become "0" so the lookup and the stored key agree. For example, bookId
		// "" turns into "0" and matches a row that saveStoreItems stored with bookid "0".
		String tmpBookId = bookId;
        if (tmpBookId == null || tmpBookId.length() == 0) {
			tmpBookId = "0";
		}

		String tmpPinpaiId = pinpaiId;
        if (tmpPinpaiId == null || tmpPinpaiId.length() == 0) {
			tmpPinpaiId = "0";
		}
		
		String tmpProId = proid;
        if (tmpProId == null || tmpProId.length() == 0) {
			tmpProId = "0";
		}
        
		// If no creation time is given, the current time in milliseconds since the epoch is stored
		// as text.
		String tmpCreateTime = createtime;
		if (tmpCreateTime == null || tmpCreateTime.length() == 0) {
			tmpCreateTime = ""+Calendar.getInstance().getTimeInMillis();
		}
		
		Cursor cursor = db.query("bbs_store", null,
				"bbs = ? and boardid = ? and bookid = ? and pinpaiid =? and productid = ?",
				new String[] {bbs, boardId, tmpBookId, tmpPinpaiId, tmpProId}, null, null, null);
		
		if (cursor.moveToNext()) {
			//数据库中存在，更新收藏
			ContentValues values = new ContentValues();
			values.put("storeflag", storeFlag);
			values.put("addflag", addflag);
			values.put("createtime",tmpCreateTime);
			
			// Uses the same five values as the lookup, so the update targets the row just found,
			// and any other row sharing that key.
			String[] whereArgs = new String[] {bbs, boardId, tmpBookId, tmpPinpaiId, tmpProId};
            if (!cursor.isClosed() ) {
                cursor.close();
            }

            return db.update("bbs_store", values,
					" bbs=? and boardid=? and bookid=? and pinpaiid = ? and productid=?", whereArgs);
		} else {
            if (!cursor.isClosed() ) {
                cursor.close();
            }

            //数据库中不存在，添加
			ContentValues values = new ContentValues();
			values.put("bbs", bbs);
			values.put("boardid", boardId);
			values.put("userid", currentUserId);
			values.put("bookid", tmpBookId);
			values.put("pinpaiid", tmpPinpaiId);
			values.put("type", type);
			values.put("storeflag", storeFlag);
			values.put("createtime",tmpCreateTime);
			values.put("addflag", addflag);
			// Concatenating with "" turns a null name into the text "null" instead of SQL NULL;
			// the same holds for bbsname, title and wdate.
			values.put("boardname", ""+boardName);
			values.put("bbsname", ""+bbsname);
			values.put("title", ""+title);
			values.put("wdate", ""+wdate);
			values.put("productid", tmpProId);
			
			return db.insert("bbs_store", null, values);
		}
	}
	
	/**
	 * Inserts each board as a new collected row, with storeflag 1 and addflag 0, inside one
	 * transaction. Unlike upsertStoreItem, it does no lookup first. An empty list commits an empty
	 * transaction.
	 */
	public static void saveStoreItems(Context context, List<BbsBoard> items,
			final String userid) {
		SQLiteDatabase db = BrowseHistoryDbHelper.getInstance(context)
				.getWritableDatabase();
		db.beginTransaction();
		for (int i = 0; i < items.size(); i++) {
			BbsBoard xmlBook = items.get(i);
			ContentValues values = new ContentValues();
			// The "0" defaults are written back into the caller's BbsBoard objects, so the caller
			// sees the changed ids after this returns.
			if (xmlBook.getBookId() == null
					|| xmlBook.getBookId().length() == 0) {
				xmlBook.setBookId("0");
			}
			//品牌ID
			if (xmlBook.getPinpaiId() == null
					|| xmlBook.getPinpaiId().length() == 0) {
				xmlBook.setPinpaiId("0");
			}
			//productId
			if (xmlBook.getProductId() == null
					|| xmlBook.getProductId().length() == 0) {
				xmlBook.setProductId("0");
			}
			values.put("productid", xmlBook.getProductId());
			values.put("bbs", xmlBook.getBbs());
			values.put("boardid", xmlBook.getBoardId());
			values.put("userid", userid);
			values.put("bookid", xmlBook.getBookId());
			values.put("pinpaiid", xmlBook.getPinpaiId());
			values.put("storeflag", 1);//1:已收藏 ,0:未收藏
			if(xmlBook.getCreateTime() != null && xmlBook.getCreateTime().length()>0){
				values.put("createtime", xmlBook.getCreateTime());
			}else{
				values.put("createtime", ""+Calendar.getInstance().getTimeInMillis());
			}
			values.put("addflag", 0);
			//set board name
			if(xmlBook.getBoardName() != null && xmlBook.getBoardName().contains("Z神通")){
				xmlBook.setBoardName(xmlBook.getBoardName().replace("论坛", ""));
			}
			values.put("boardname", ""+xmlBook.getBoardName());
			values.put("bbsname", ""+xmlBook.getBbsName());
			values.put("title", ""+xmlBook.getTitle());
			values.put("wdate", ""+xmlBook.getWdate());
			//type
			values.put("type",xmlBook.getType());

			// SQLiteDatabase.insert returns -1 instead of throwing on a constraint error, so one
			// bad row does not stop the loop or the commit.
			db.insert("bbs_store", null, values);
		}
		// Marking the transaction successful before endTransaction commits all inserts together.
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * The ssid is sent as the POST body, and the version query is the URL's only query string.
	 */
	public static String requestActivitySign(String ssid) throws IOException {
		return NetConnect.post(ACTIVITY_SIGN_URL + "?" + COMMON_QUERY, ssid);
	}

	public static String fetchMyAppInfo(String userId) throws ClientProtocolException, IOException {
		String url = String.format(MY_APP_URL, userId);
		return NetConnect.get(url);
	}

	/**
	 * Saves the draft for board, reply id and current user. It returns true when an update changed
	 * a row or an insert returned a positive row id, and false on any exception. The database is
	 * closed on every path.
	 */
	public static boolean savePost(Context context, String title, String content, String boardId, String replayId, String picList) {
        SQLiteDatabase db = BrowseHistoryDbHelper.getInstance(context).getWritableDatabase();
        Cursor cursor = null;

        db.beginTransaction();
        boolean result = false;
        String currentUserId = UserInfoStore.getUserId();
        // This lookup runs before the try block; its row count decides between update and insert.
        cursor = db.query("bbs_post", null,
                "boardId = ? and replayId = ? and userId = ?", new String[]{
                        boardId, replayId, currentUserId}, null, null, null);
        try {
            ContentValues cv = new ContentValues();
            cv.put("title",title);
            cv.put("content",content);
            cv.put("boardId", boardId);
            cv.put("replayId",replayId);
            cv.put("picList",picList);
            cv.put("userId", currentUserId);

            if (cursor.getCount() > 0) {
                result = (db.update("bbs_post"
                        , cv
                        , "boardId = ? and replayId = ? and userId = ?"
                        , new String[]{boardId, replayId, currentUserId})) > 0;
            } else {
                long resultCode = (db.insert("bbs_post", null, cv));
                result = resultCode > 0;
            }
            // Reached only when no exception occurred, so a failure rolls back the transaction
            // when endTransaction runs.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
            }

            db.close();
        }
        return result;
	}

	/**
	 * The user id travels in the query string and the ssid as the POST body.
	 */
	public static String fetchMyCollection(String ssid, String userid) throws ClientProtocolException,
			IOException {
		String url = "http://direct.wap.portal.example/bbs/my/myCollection.php?userid=" + userid
				+ "&" + COMMON_QUERY;
		return NetConnect.post(url, ssid);
	}

	/**
	 * 将收藏表中所有数据的 addflag 标记为0
	 * 
	 * @param context
	 * @return 更新的行数
	 */
	public static int resetStoreFlags(Context context) {
		SQLiteDatabase db = BrowseHistoryDbHelper.getInstance(context)
				.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("addflag", 0);
		// With a null where clause, every row of bbs_store is updated, for all users.
		return db.update("bbs_store", values, null, null);
	}

	/**
	 * 准备文章收藏的JSON数据
	 * 
	 * @param idList
	 *            文章ID数据
	 * @param isAdd
	 *            收藏标记 storeflag
	 * @return 收藏请求的JSON数据
	 */
	public static JSONObject buildArticleStoreJson(List<String> idList,
			int isAdd) {
		// 准备上传数据
		JSONObject jObject = new JSONObject();
		// ssid
		try {
			// Takes the ssid from UserInfoStore rather than from a parameter. If a JSONException
			// occurs, the partly filled object is still returned.
			jObject.put("ssid", UserInfoStore.getSsid());
			jObject.put("vs",DeviceInfo.getInstance().appVersionCode);
			// type
			jObject.put("type", TYPE_ARTICLE);
			// isAdd
			jObject.put("storeflag", isAdd);
			// 		imei
			jObject.put("imei", DeviceInfo.getInstance().channel);
			// data
			JSONArray jArray = new JSONArray();
			// Each id becomes one object; for example ["12","34"] gives data
			// [{"articleid":"12"},{"articleid":"34"}].
			for (int i = 0; i < idList.size(); i++) {
				JSONObject json = new JSONObject();
				json.put("articleid", idList.get(i));
				jArray.put(json);
			}
			jObject.put("data", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObject;
	}

	/**
	 * Builds the same body as buildArticleStoreJson but with the given ssid, then returns the
	 * result of submitCollectionJson.
	 */
	public static boolean uploadArticleStore(String ssid, List<String> idList,
			int isAdd) {
		// 准备上传数据
		JSONObject jObject = new JSONObject();
		// ssid
		try {
			jObject.put("ssid", ssid);
			jObject.put("vs",DeviceInfo.getInstance().appVersionCode);
			// type
			jObject.put("type", TYPE_ARTICLE);
			// isAdd
			jObject.put("storeflag", isAdd);
			// imei
			jObject.put("imei", DeviceInfo.getInstance().channel);
			// data
			JSONArray jArray = new JSONArray();
			for (int i = 0; i < idList.size(); i++) {
				JSONObject json = new JSONObject();
				json.put("articleid", idList.get(i));
				jArray.put(json);
			}
			jObject.put("data", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return submitCollectionJson(jObject.toString());
	}

	/**
	 * Runs the body through RequestParamUtil.handleResponseText, ignoring its result, then posts
	 * it to ADD_COLLECTION_URL. It returns false on IOException or NumberFormatException; any
	 * other runtime exception reaches the caller.
	 */
	private static boolean submitCollectionJson(String json) {
		boolean result = false;
		try {
            RequestParamUtil.handleResponseText(json);
			String entityString = NetConnect.post(ADD_COLLECTION_URL, json);

			// This is a substring test, so any response text containing "ok" anywhere counts as
			// success.
			if (entityString != null && entityString.contains("ok")) {
				result = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Each post item adds its bookid, boardid and, under the key "bbs", its bbs name.
	 */
	public static boolean uploadBookStore(String ssid, List<BBSPostItem> postItems,
			int isAdd) {
		// 准备上传数据
		JSONObject jObject = new JSONObject();
		// ssid
		try {
			jObject.put("ssid", ssid);
			jObject.put("vs",DeviceInfo.getInstance().appVersionCode);
			// type
			jObject.put("type", TYPE_BOOK);
			// isAdd
			jObject.put("storeflag", isAdd);
			// imei
			jObject.put("imei", DeviceInfo.getInstance().channel);
			// data
			JSONArray jArray = new JSONArray();
			for (int i = 0; i < postItems.size(); i++) {
				JSONObject json = new JSONObject();
				json.put("bookid", postItems.get(i).getBookId());
				json.put("boardid", postItems.get(i).getBoardId());
				json.put("bbs", postItems.get(i).getBbsName());
				jArray.put(json);
			}
			jObject.put("data", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return submitCollectionJson(jObject.toString());
	}

	/**
	 * Each product is sent either by series or by product id, with onlyPro telling which. For
	 * example, series "0" with product "5" gives {"productid":"5","onlyPro":1}, while series "8"
	 * gives {"seriesid":"8","onlyPro":2}.
	 */
	public static boolean uploadProductStore(String ssid, List<ProductPlain> postItems,
			int isAdd) {
		// 准备上传数据
		JSONObject jObject = new JSONObject();
		// ssid
		try {
			jObject.put("ssid", ssid);
			jObject.put("vs",DeviceInfo.getInstance().appVersionCode);
			// type
			jObject.put("type", TYPE_PRODUCT);
			// isAdd
			jObject.put("storeflag", isAdd);

			jObject.put("imei", DeviceInfo.getInstance().channel);

			// data
			JSONArray jArray = new JSONArray();
			for (int i = 0; i < postItems.size(); i++) {
				JSONObject json = new JSONObject();
				// A null, empty or "0" series id all fall back to sending the product id;
				// isProductCollected uses the same rule.
				if (postItems.get(i).getSeriesID() == null
						|| postItems.get(i).getSeriesID().length() == 0
						|| postItems.get(i).getSeriesID().equals("0")) {
					json.put("productid", postItems.get(i).getProID());
					json.put("onlyPro", 1);
				} else {
					json.put("seriesid", postItems.get(i).getSeriesID());
					json.put("onlyPro", 2);// 值为1时，系列ID为0，产品ID有值。值为2时，产品ID不再有值
				}
				jArray.put(json);
			}
			jObject.put("data", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return submitCollectionJson(jObject.toString());
	}

	/**
	 * 上报问答问题
	 * 
	 * @throws JSONException
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String reportAskIssue(String user, String pass, String boardId, String answerId, String reason, String delete, String ispinglun)
			throws ClientProtocolException, IOException, JSONException {
		// The body comes from JsonParser.buildReportJson and is posted unchanged. Network and JSON
		// exceptions propagate, and the raw response text is returned.
		return NetConnect.post(
				ADD_REPORT_URL,
				JsonParser.buildReportJson(user, pass, boardId, answerId, reason,
						delete, ispinglun));
	}

	/**
	 * 上报问答社区问题
	 * 
	 * @throws JSONException
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String reportBbsIssue(String userId, String bbs,
			String boardId, String bookId, String floor, String ssid, String ispinglun, String type)
			throws ClientProtocolException, IOException, JSONException {
		// Unlike reportAskIssue, this adds the common version query to the URL and builds its body
		// with JsonParser.buildReplyJson.
		return NetConnect.post(
				REPORT_URL + "?" + COMMON_QUERY,
				JsonParser.buildReplyJson(userId, bbs, boardId, bookId, floor,
						ssid, ispinglun, type));
	}

	/**
	 * 查询收藏状态，返回内容含 "ok" 时返回 false，其余情况（包括请求失败）返回 true
	 */
	private static boolean checkCollectionStatus(String ssid, String type, String params) {
		// The params string is appended directly, so it must begin with "&", as every caller's
		// string does. The version parameters from RequestParamUtil come last.
		String checkPart = String.format(CHECK_COLLECTION_URL, ssid, type);
		String url = checkPart + params
				+ RequestParamUtil.getVersionParams();

		// Starting at true means a failed request returns the same value as a response without
		// "ok".
		boolean result = true;

		try {
			String entityString = NetConnect.get(url);

			if (entityString != null && entityString.contains("ok")) {
				result = false;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return result;
	}

	public static boolean isArticleCollected(String ssid, String articleId) {
		
		// The value returned is checkCollectionStatus's result, unchanged.
		return checkCollectionStatus(ssid, TYPE_ARTICLE, "&articleid=" + articleId);
	}

	public static boolean isBookCollected(String ssid, String bookId, String boardId, String bbs) {
		// Parameters are appended in the order boardid, bookid, bbs.
		return checkCollectionStatus(ssid, TYPE_BOOK, "&boardid="
				+ boardId + "&bookid=" + bookId + "&bbs=" + bbs);
	}

	/**
	 * Picks the query parameter with the same rule as uploadProductStore. For example, seriesid
	 * null with productId "7" gives "&productid=7", and seriesid "3" gives "&seriesid=3".
	 */
	public static boolean isProductCollected(String ssid, String productId, String seriesid) {
		String series;
		if (seriesid != null && seriesid.length() != 0) {
			series = seriesid;
		} else {
			series = "0";
		}
		if (series.equals("0")) {
			series = "&productid=" + productId;
		} else {
			series = "&seriesid=" + series;
		}
		return checkCollectionStatus(ssid, TYPE_PRODUCT, series);
	}

	/**
	 * 删除收藏表中 bookid 为 0 的数据
	 * 
	 * @param context
	 */
	public static void clearStoreWithoutBook(Context context) {
		SQLiteDatabase db = BrowseHistoryDbHelper.getInstance(context)
				.getReadableDatabase();
		// No userid condition is applied, so matching rows of every user are removed.
		db.delete("bbs_store", " bookid = 0 ", null);
	}

	/**
	 * The complement of clearStoreWithoutBook: it removes every row whose bookid is not 0, for all
	 * users.
	 */
	public static void clearStoreWithBook(Context context) {
		SQLiteDatabase db = BrowseHistoryDbHelper.getInstance(context)
				.getReadableDatabase();
		db.delete("bbs_store", " bookid <> 0 ", null);
	}

	public static String deleteMyBook(String userId, String title, String bbs, String pageUrl,
			String boardId, String bookId) throws IOException {
		// The token is HashUtil.hash of the user id followed by a fixed suffix. It fills the last
		// placeholder after userId, bbs, boardId and bookId.
		String token = userId + "TOKEN_SALT";
		String url = String.format(DEL_MY_BOOK_URL, userId, bbs, boardId, bookId, HashUtil.hash(token))
				+ "&" + COMMON_QUERY;
		return NetConnect.get(url);
	}

	/**
	 * Deletes only when a matching draft for the current user exists, then closes both the cursor
	 * and the database.
	 */
	public static void deletePost(Context context, String boardId, String replyId) {
		SQLiteDatabase db = BrowseHistoryDbHelper.getInstance(context)
				.getWritableDatabase();
		Cursor cursor = db
				.query("bbs_post", null,
						"boardId = ? and replayId = ? and userId = ?",
						new String[] { boardId, replyId,
								UserInfoStore.getUserId() }, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			db.delete("bbs_post", "boardId = ? and replayId = ? and userId = ?", new String[]{boardId, replyId, UserInfoStore.getUserId()});
		}
		if (cursor != null) {
			cursor.close();
		}
		if(db != null){
			db.close();
		}
	}

	public static String fetchAddress() throws IOException {
		return NetConnect.get(ADDRESS_URL);
	}

	public static String fetchLastAddress(String ssid) throws IOException {
		return NetConnect.get(LAST_ADDRESS_URL + ssid);
	}

	/**
	 * Returns an open cursor over rows marked for upload (addflag 1); the caller owns it and must
	 * close it.
	 */
	public static Cursor queryStoreToAdd(Context context) {
		SQLiteDatabase db = BrowseHistoryDbHelper.getInstance(context)
				.getWritableDatabase();
		return db.query("bbs_store", null, "addflag = 1", null, null,
				null, null);
	}

	/**
	 * The content is inserted into relateWord exactly as passed.
	 */
	public static String buildRelateAskUrl(String content) {
		return String.format(RELATE_ASK_URL, content);
	}

	public static String buildBoardListUrl(String bbs, String boardId, String manuid,
			String productid, String subid, String type, String ssid, int page) {
		return String.format(BOARD_LIST_URL, bbs, boardId, manuid, productid,
				subid, type, ssid, page)
				+ "&imei=" + DeviceInfo.getInstance().channel;
	}

	/**
	 * The int argument fills the type placeholder; for example, 2 gives "type=2".
	 */
	public static String buildCateListUrl(int page) {
		return String.format(CATE_LIST_URL, page);
	}
	
	/**
	 * Works on the caller's database and does not close it. It returns an empty list when no row
	 * matches or when any exception occurs.
	 */
	public static ArrayList<String> loadImageList(SQLiteDatabase db,String bookId){
		ArrayList<String> urls = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = db.query("bbs_list_image", null, "bookId = ?", new String[]{bookId}, null, null, null);
			if (cursor != null
					&& cursor.getCount() != 0) {
				while (cursor.moveToNext()) {
					// Reads the column named "imgaeUrl", so it must match that exact spelling in
					// the bbs_list_image schema.
					urls.add(cursor.getString(cursor
							.getColumnIndex("imgaeUrl")));
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return urls;
	}

	public static String buildAppIndexUrl(int page) {
		return String.format(APP_INDEX_URL, page);
	}

	/**
	 * Reads the ssid from UserInfoStore at call time and appends the device brand and imei; the V1
	 * builder below appends only imei.
	 */
	public static String buildHotAttendBoardUrlV2() {
		String url = String.format(HOT_ATTEND_BOARD_V2_URL,
				UserInfoStore.getSsid())
			+ "&device=" + DeviceInfo.getInstance().brand
				+ "&imei=" + DeviceInfo.getInstance().channel;
		return url;
	}

	/**
	 * The V1 template does not carry COMMON_QUERY, so the resulting URL has no version parameter.
	 */
	public static String buildHotAttendBoardUrlV1() {
		String url = String.format(HOT_ATTEND_BOARD_URL,
				UserInfoStore.getSsid())
				+ "&imei=" + DeviceInfo.getInstance().channel;
		return url;
	}

	public static String buildGoAnswerUrl(int page) {
		return String.format(GO_ANSWER_URL, page);
	}

	/**
	 * The type argument fills the status placeholder, and the common query is appended after
	 * preNum.
	 */
	public static String fetchActivityList(int type, int page, int preNum) throws IOException {
		String url = String.format(ACTIVITY_LIST_URL, type, page, preNum) + "&" + COMMON_QUERY;
		return NetConnect.get(url);
	}

	public static String fetchMyActive(String ssid, int page) throws IOException {
		String url = String.format(MY_ACTIVE_URL, ssid, page) + "&" + COMMON_QUERY;
		return NetConnect.get(url);
	}
	
	/**
	 * The type argument must be an int because it fills a %d placeholder; the response text is
	 * returned unparsed.
	 */
	public static String fetchDetailInfo(String bbs, String boardId, String bookId, String userId, int type) throws ClientProtocolException, IOException {
		String url =String.format(DETAIL_INFO_URL, bbs, boardId, bookId, userId, type) + "&" + COMMON_QUERY;
		return NetConnect.get(url);
	}

	/**
	 * Every argument, size and author included, is inserted as text, and the common query is
	 * appended last.
	 */
	public static String fetchPicList(String bbs, String boardId, String bookId, String size, String author) throws ClientProtocolException, IOException {
		String url = String.format(PIC_LIST_URL, bbs, boardId, bookId, size, author)
				+ "&" + COMMON_QUERY;
		return NetConnect.get(url);
	}
	
	/**
	 * Fills bbs, boardid and bookid, then appends the common query; the raw response is returned.
	 */
	public static String fetchDetailShare(String bbs, String boardId, String bookId) throws ClientProtocolException, IOException {
		String url =String.format(DETAIL_SHARE_URL, bbs, boardId, bookId) + "&" + COMMON_QUERY;
		return NetConnect.get(url);
	}
	
}
