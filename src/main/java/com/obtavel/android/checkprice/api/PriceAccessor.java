/*
 * Builds request URLs for the product catalog screens, keeps the local browsing history in the
 * price_product table, and passes compare-list operations to DBFav. Most URL helpers take a
 * template with %s or %d slots, append the shared version parameter PRICE_PUBLIC_PARAM after '&',
 * and fill the slots with String.format, so nothing is fetched until a caller hands the string to
 * the network layer. Some methods instead fetch or post at once through NetConnect and return its
 * result, so they block and can throw IOException. Each history method gets a database from the
 * DBOpenHelper singleton and builds raw SQL from quoted values, and the query methods return
 * Cursors the caller must close. Compare-list methods share the static DBManager instance, and
 * inserts stop at 20 entries.
 */
package com.obtavel.android.checkprice.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.obtavel.android.MAppliction;
import com.obtavel.android.db.DBManager;
import com.obtavel.android.db.DBFav;
import com.obtavel.android.db.DBOpenHelper;
import com.obtavel.android.util.jsonparser.ProductJsonParser;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every field and method is static, so the class is used without instances; its static final
 * strings are concatenated once at class initialization, so the version suffix taken from
 * MAppliction.versonCode at that moment is the one every URL carries.
 */
public class PriceAccessor {

	private static final String SORKET_URL = "http://lib3.wap.catalog.example/"
			+ "index.php?";
	private static final String SORKET_DIRECT_PRO_URL = "http://direct.pro.wap.catalog.example/" + "index.php?";
	// ///////////////////////////产品主页面接口//////////////////////////////////
	/**
	 * 产品主页面的全局参数
	 */
	private static final String PRICE_PUBLIC_PARAM = "vs=and"
			+ MAppliction.versonCode;

	/**
	 * 产品搜索全局参数
	 */
	private static final String REQUEST_METHOD_SIFT_DAYA = "http://lib3.wap.catalog.example/index.php?c=Advanced_List_V1";

	/**
	 * 产品导航标签
	 */
	private static final String REQUEST_METHOD_NAVIGATION_DAYA = "http://lib3.wap.catalog.example/index.php?c=Android_42o_NavTag&proId=%s";

	/**
	 * 产品全部筛选条件
	 */
	private static final String PRICE_GET_ALL_SIFT_CONDITION = "http://lib3.wap.catalog.example/index.php?c=Android_38o_SearchParam&subcateId=";

	/**
	 * 产品一级分类
	 */
	private static final String PRICE_MAIN_CATEGORY = "http://lib3.wap.catalog.example/index.php?c=Android_39o_SubcateList&noParam=1";

	/**
	 * 产品二级级分类
	 */
	private static final String PRICE_MAIN_BRANDS = "http://lib3.wap.catalog.example/index.php?c=Android_38o_ManuList&subcateId=%s&noParam=1";

	/**
	 * 产品系列基本信息
	 */
	private static final String PRICE_DETAIL_SERIES = "http://lib3.wap.catalog.example/index.php?c=Android_38o_ExtraPros&proId=%s";

	/**
	 * 产品商家购买信息
	 */
	public static final String PRICE_DETAIL_SHOP = "http://wap.catalog.example/index.php?c=Ajax_ProMerchantBuy&proId=%s&propriId=%s&provinceId=%d&cityId=%d&fromPage=client&iosClient=1";
	/**
	 * Unlike PRICE_DETAIL_SHOP, this template fixes propriId at 0 and leaves three slots: %s for
	 * the product id, then %d for province and city, so callers must pass Integer values there; a
	 * String in a %d slot makes String.format throw IllegalFormatConversionException. Neither shop
	 * template carries the version suffix.
	 */
	public static final String PRICE_DETAIL_SINGLE = "http://wap.catalog.example/index.php?c=Ajax_ProMerchantBuy&proId=%s&propriId=0&provinceId=%d&cityId=%d&fromPage=client&iosClient=1";

	/**
	 * 二手列表
	 */
	public static final String PRICE_SECOND_HAND = "http://wap.catalog.example/index.php?c=Detail_ErShouList&proId=%s&hideTitle=1";

	/**
	 * 获取单品基本信息
	 */
	private static final String PRICE_GET_SINGLE_PRODUCT = "http://lib3.wap.catalog.example/index.php?c=Advanced_ProDetail_V3&proId=%s";

	/**
	 * 获取更多产品列表
	 */
	private static final String PRICE_GET_MORE_PRODUCT = "http://lib3.wap.catalog.example/index.php?c=Advanced_SeriesDetail_V3&seriesId=%s";

	/**
	 * 产品有line的列表
	 */
	private static final String PRODUCT_LIST = "http://lib3.wap.catalog.example/index.php?c=Advanced_ExtraPrice_V1&seriesId=%s&subcateId=%s";

	// ///////////////////////////产品论坛相关接口////////////////////////////////
	/**
	 * 产品论坛话题列表
	 */
	private static final String PRICE_GET_BBS = "http://lib.wap.catalog.example/bbs/"
			+ "client/product_book_list.php?subcateId=%s&productId=%s&page=1";

	// ///////////////////////////产品更多类目相关接口////////////////////////////
	/**
	 * 产品全图列表和分类图片
	 */
	public static final String PRICE_SINGLE_CLASS_PHOTO = "http://lib3.wap.catalog.example/index.php?c=Advanced_Picture_V1&proId=%s&subcateId=%s";
	/**
	 * Same endpoint as PRICE_SINGLE_CLASS_PHOTO but keyed by seriesId instead of proId;
	 * getMoreClassPhoto fills both slots and may add a classId.
	 */
	public static final String PRICE_MORE_CLASS_PHOTO = "http://lib3.wap.catalog.example/index.php?c=Advanced_Picture_V1&seriesId=%s&subcateId=%s";

	// ///////////////////////////产品详细参数相关接口////////////////////////////
	/**
	 * 产品详细参数
	 */
	private static final String PRODUCTS_PARAMETERS = "http://lib3.wap.catalog.example/index.php?c=Android_38o_ProParam&proId=%s";

	/**
	 * Obtained once at class initialization; each compare-list method below asks it for a DBFav,
	 * passing the caller's Context, and delegates the table work to that object.
	 */
	private static DBManager daoFactory = DBManager.getInstance();

	// ///////////////////////////产品比价相关接口////////////////////////////////
	/**
	 * 产品比价详细参数比较
	 */
	private static final String PRICE_COMPARE_DETAIL_PARAM = "http://lib3.wap.catalog.example/"
			+ "index.php?c=Android_391_CompParam&proIdStr=%s-%s&"
			+ PRICE_PUBLIC_PARAM;

	/**
	 * 产品比价图片比较
	 */
	private static final String PRICE_COMPARE_DETAIL_PIC = "http://lib3.wap.catalog.example/"
			+ "index.php?c=Android_38o_CompPic&proIdStr=%s-%s&"
			+ PRICE_PUBLIC_PARAM;

	/**
	 * 产品比价口碑比较
	 */
	private static final String PRICE_COMPARE_DETAIL_REVIEW = "http://lib3.wap.catalog.example/"
			+ "index.php?c=Android_38o_CompReview&proIdStr=%s-%s&"
			+ PRICE_PUBLIC_PARAM;
	/**
	 * 产品比价差异参数比较
	 */
	public static final String PRICE_COMPARE_DETAIL_DiiffParam = "http://lib3.wap.catalog.example/"
			+ "index.php?c=Android_391_DiffParamComp&proIdStr=%s-%s&"
			+ PRICE_PUBLIC_PARAM;

	// ///////////////////////////产品问答相关接口////////////////////////////////
	/**
	 * 产品问答
	 */
	private static final String PRICE_INTERLOCUTION_LIST = "http://lib.wap.catalog.example"
			+ "/ask/content_ask.php?model=all&productid=%s&" + PRICE_PUBLIC_PARAM;
	private static final String PRICE_INTERLOCUTION = "http://lib.wap.catalog.example"
			+ "/ask/content_askdetail.php?askid=%s&" + PRICE_PUBLIC_PARAM;
	private static final String PRICE_ANSWER = "http://lib.wap.catalog.example"
			+ "/ask/content_replydetail.php?replyid=%s&" + PRICE_PUBLIC_PARAM;
	/**
	 * The posting endpoints have no format slots: the data travels in the POST body built by
	 * ProductJsonParser, while the query string carries only the version suffix.
	 */
	private static final String PRICE_INTERLOCUTION_COMMENT = "http://lib.wap.catalog.example"
			+ "/ask/app/addComment.php?" + PRICE_PUBLIC_PARAM;
	private static final String PRICE_INTERLOCUTION_MY_ASK = "http://lib.wap.catalog.example"
			+ "/ask/app/addAsk.php?" + PRICE_PUBLIC_PARAM;
	private static final String PRICE_INTERLOCUTION_NEW_REPLY = "http://lib.wap.catalog.example"
			+ "/ask/app/addNewReply.php?" + PRICE_PUBLIC_PARAM;
	/**
	 * 获得问答的图像列表
	 */
	private static final String PRICE_INTERLOCUTION_PIC_LIST = "http://lib.wap.catalog.example"
			+ "/ask/app/getPictureList.php?id=%s&model=%s&" + PRICE_PUBLIC_PARAM;
	
	/***评论相关　***/
	/**获取产品评论列表**/
	private static final String PRICE_REVIEW_LIST_URL="http://lib3.wap.catalog.example/index.php?c=Android_38o_ReviewList&proId=%s&level=%s";
	
	/**提交产品评论回复**/
	private static final String PRICE_REVIEW_REPLY_URL="http://direct.pro.wap.catalog.example/index.php?c=Android_38o_ProReviewReply&a=AddReplyNew";
	
	/**回复详情**/
	private static final String PRICE_REVIEW_DETAIL_URL="http://lib3.wap.catalog.example/index.php?c=Android_38o_ProReviewAndReplyList&a=GetReplyPart&proId=%s&reviewId=%s";

	/**获取评论晒单图**/
	private static final String PRICE_REVIEW_ORDER_URL="http://lib3.wap.catalog.example/index.php?c=Android_38o_ShaiDanTu&proId=%s&reviewId=%s";
	
	/**获取评论主页**/
	private static final String PRICE_REVIEW_HOME_URL="http://lib3.wap.catalog.example/index.php?c=Advanced_ReviewList_V2&commentType=1&proId=%s";
	
	/**图片测评首页**/
	private static final String PRICE_EVALUATE_ATLAS_URL="http://lib3.wap.catalog.example/index.php?c=Android_38o_Article&a=EvalPic&proId=%s&subcateId=%s";
	
	/**图文分类测评及单个评论**/
	private static final String PRICE_EVALUATE_CLASS_SUB_URL="http://lib3.wap.catalog.example/index.php?c=Android_31o_EvalDoc&proId=%s&eCateId=%s&eSubId=%s";
	
	/**图文测评首页**/
	private static final String PRICE_EVALUATE_URL="http://lib3.wap.catalog.example/index.php?c=Android_39o_Article&proId=%s";
	
	/**图文分类测评**/
	private static final String PRICE_EVALUATE_CLASS="http://lib3.wap.catalog.example/index.php?c=Android_38o_Article&a=EvalAnaly&proId=%s&subcateId=%s";
	
	/**视频测评**/
	private static final String PRICE_EVALUATE_VIDEO_URL="http://lib3.wap.catalog.example/index.php?c=Android_38o_Article&a=EvalVideo&proId=%s";
	
	/**市场行情首页**/
	private static final String PRICE_EVALUATE_MARKET_URL="http://lib3.wap.catalog.example/index.php?c=Android_38o_Article&a=PriceDoc&proId=%s&provinceId=%s&cityId=%s";
	
	/**产品新闻**/
	private static final String PRICE_EVALUATE_NEWS_URL="http://lib3.wap.catalog.example/index.php?c=Advanced_NewsDoc_V1&proId=%s&seriesId=%s";
	
	/*用户关注产品*/
	private static final String PRICE_GET_ATTENTION="http://lib3.wap.catalog.example/index.php?c=Wtrend_Data&a=AttentPros&userId=%s";
	// ///////////////////////////产品顶级分类接口////////////////////////////////
	public static String getPriceMainCategoryItems() {
		// The template has no format specifiers, so String.format with no arguments returns the
		// concatenated string unchanged; a literal percent sign in either part would make it
		// throw.
		String url = PRICE_MAIN_CATEGORY + "&" + PRICE_PUBLIC_PARAM;
		return String.format(url);
	}

	/**
	 * Returns the whole bundled asset default_price_cate as a String, or null when opening or
	 * reading fails, because s is assigned only after the read loop completes.
	 */
	public static String getDefaultCateItems(Context c) {
		String s = null;
		InputStream is = null;
		try {
			is = c.getAssets().open("default_price_cate");
			// Bytes are copied one at a time into memory; toString decodes them with the platform
			// default charset, which is UTF-8 on Android, so the asset must be stored in that
			// encoding for non-ASCII text to survive.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int i = -1;
			while ((i = is.read()) != -1) {
				baos.write(i);
			}
			s = baos.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the asset stream on success and on failure; a close
			// error is only printed and does not change the returned value.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return s;
	}

	// ///////////////////////////产品二级分类接口//////////////////////////////
	public static String getPriceChildCateItems(String mSubId) {
		// The suffix is appended before formatting, so the single %s is the subcategory id: mSubId
		// "57" yields ...subcateId=57&noParam=1&vs=and followed by the version code.
		String url = PRICE_MAIN_BRANDS + "&" + PRICE_PUBLIC_PARAM;
		return String.format(url, mSubId);
	}

	public static String getPriceDetailSeriesItems(String mProId) {
		// mProId fills the only slot, the proId value, ahead of the appended version suffix.
		String url = PRICE_DETAIL_SERIES + "&" + PRICE_PUBLIC_PARAM;
		return String.format(url, mProId);
	}

	// ///////////////////////////产品历史记录相关接口//////////////////////////////
	/**
	 * 把字符串转成带引号、已转义的SQL字面量
	 */
	private static String quote(String value) {
		// String.valueOf turns null into the four-character text null, so a null argument is
		// written and matched as that string rather than SQL NULL; sqlEscapeString then wraps the
		// value in single quotes and doubles any embedded quote, so O'Neil becomes 'O''Neil'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * 插入历史记录的一条数据
	 * 
	 * @param context
	 * @param itemID
	 * @param count
	 * @param manuID
	 * @param subcateId
	 * @param lastReadTime
	 * @param name
	 * @param picurl
	 * @param seriesId
	 * @return 新行的ID，失败时为0
	 */
	public static long insertPriceProduct(Context context, String itemID,
			int count, String manuID, String subcateId, String lastReadTime,
			String name, String picurl, String seriesId) {
		// Writes one history row whose columns match those read and updated by the other
		// price_product methods here; item_count is put as an int, all other values as Strings.
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sql = dbo.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("item_id", itemID);
		contentValues.put("item_count", count);
		contentValues.put("item_subcateId", subcateId);
		contentValues.put("item_manuId", manuID);
		contentValues.put("lastReadTime", lastReadTime);
		contentValues.put("name", name);
		contentValues.put("picurl", picurl);
		contentValues.put("seriesId", seriesId);
		// rowId stays 0 when insertOrThrow throws, for example on a constraint violation, because
		// the exception is caught and only printed; callers therefore check for 0 rather than the
		// -1 that plain insert would give.
		long rowId = 0;
		try {
			if (sql instanceof SQLiteDatabase) {
				rowId = NBSSQLiteInstrumentation.insertOrThrow(
						(SQLiteDatabase) sql, "price_product", null,
						contentValues);
			} else {
				rowId = sql.insertOrThrow("price_product", null,
						contentValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rowId;
	}

	/**
	 * 查询itemid
	 * 
	 * @param context
	 * @param itemID
	 * @return
	 */
	public static Cursor getItemId(Context context, String itemID) {
		// Selects all columns of rows whose item_id equals the quoted id; an empty Cursor means
		// the product has no history row yet, and the caller must close the returned Cursor.
		String sql = "select * from " + "price_product" + " where "
				+ "item_id" + " = " + quote(itemID);
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sqd = dbo.getReadableDatabase();
		if (sqd instanceof SQLiteDatabase) {
			return NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) sqd, sql,
					null);
		} else {
			return sqd.rawQuery(sql, null);
		}
	}

	/**
	 * 获取历史记录的个数
	 * 
	 * @param context
	 * @return
	 */
	public static Cursor getCount(Context context) {
		// The Cursor holds exactly one row with one column, read with moveToFirst and getInt(0);
		// an empty table gives a count of 0, not an empty Cursor.
		String sql = "select count(*) from " + "price_product";
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sqd = dbo.getReadableDatabase();
		if (sqd instanceof SQLiteDatabase) {
			return NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) sqd, sql,
					null);
		} else {
			return sqd.rawQuery(sql, null);
		}
	}

	/**
	 * 更新产品
	 * 
	 * @param context
	 * @param itemID
	 * @param count
	 * @param lastReadTime
	 */
	public static void updateCount(Context context, String itemID, int count,
			String lastReadTime) {
		// count is an int and enters the SQL unquoted while the strings are quoted: count 3, time
		// "1700", id "42" gives update price_product set item_count = 3,lastReadTime = '1700'
		// where item_id = '42'. If no row matches, nothing changes and execSQL reports nothing.
		String sql = "update " + "price_product" + " set "
				+ "item_count" + " = " + count + "," + "lastReadTime"
				+ " = " + quote(lastReadTime) + " where " + "item_id" + " = "
				+ quote(itemID);
		DBOpenHelper dbOpenHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		if (db instanceof SQLiteDatabase) {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
		} else {
			db.execSQL(sql);
		}
	}

	/**
	 * 按阅读时间倒序获取历史记录，count为0时不限条数
	 * 
	 * @param context
	 * @param count
	 * @return
	 */
	public static Cursor getLastHistory(Context context, int count) {
		// Newest-first order holds only as far as the stored lastReadTime values compare in time
		// order under SQLite's ordering for that column.
		String sql = "select * from " + "price_product"
				+ " order by lastReadTime desc";
		// count 0 leaves out the LIMIT clause and returns every row; count 5 appends limit 5. A
		// negative count becomes a negative LIMIT, which SQLite treats as no upper bound.
		if (count == 0) {
			sql += ";";
		} else {
			sql += " limit " + count + "; ";
		}
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sqd = dbo.getReadableDatabase();
		if (sqd instanceof SQLiteDatabase) {
			return NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) sqd, sql,
					null);
		} else {
			return sqd.rawQuery(sql, null);
		}
	}

	/**
	 * 更新历史数据的名称和图片
	 * 
	 * @param context
	 * @param itemID
	 * @param name
	 * @param picurl
	 * @param seriesId
	 */
	public static void updateHistoryPic(Context context, String itemID,
			String name, String picurl, String seriesId) {
		// All four values pass through quote, so a null picurl or seriesId is written as the text
		// null, not SQL NULL; rows with other item_id values are untouched.
		String sql = "update " + "price_product" + " set "
				+ "name" + " = " + quote(name) + ","
				+ "picurl" + " = " + quote(picurl) + ","
				+ "seriesId" + " = " + quote(seriesId) + " where " + "item_id"
				+ " = " + quote(itemID);
		DBOpenHelper dbOpenHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		if (db instanceof SQLiteDatabase) {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
		} else {
			db.execSQL(sql);
		}
	}

	/**
	 * 清除浏览记录
	 * 
	 * @param context
	 */
	public static void clearHistory(Context context) {
		// A null whereClause and null arguments make delete remove every row of price_product; the
		// number of deleted rows that delete returns is discarded.
		DBOpenHelper dbOpenHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		if (db instanceof SQLiteDatabase) {
			NBSSQLiteInstrumentation.delete((SQLiteDatabase) db,
					"price_product", null, null);
		} else {
			db.delete("price_product", null, null);
		}
	}

	// ///////////////////////////产品详细参数，解析口碑，图片相关校队//////////////////////////////
	/**
	 * 获取产品导航的主TAB
	 * 
	 * @param mProId
	 * @return
	 */
	public static String getDetailsTag(String mProId) {
		// The suffix is appended before formatting so the template's %s is the only slot: mProId
		// "100" gives ...NavTag&proId=100&vs=and plus the version code.
		String url = REQUEST_METHOD_NAVIGATION_DAYA + "&" + PRICE_PUBLIC_PARAM;
		String mTagUrl = String.format(url, mProId);
		return mTagUrl;
	}
		
	// ///////////////////////////产品主页面更多产品URL//////////////////////////////
	/**
	 * 获取系列下的更多产品
	 * 
	 * @param mSeriesId
	 * @param mProvinceId
	 * @param mCityId
	 * @return
	 */
	public static String getMoreProduct(String mSeriesId, int mProvinceId,
			int mCityId) {
		// Only mSeriesId fills a slot; Formatter ignores surplus arguments, so the resulting URL
		// carries no province or city value.
		String url = PRICE_GET_MORE_PRODUCT + "&" + PRICE_PUBLIC_PARAM;
		String mTagUrl = String.format(url, mSeriesId, mProvinceId, mCityId);
		return mTagUrl;
	}

	// ///////////////////////////产品主页面单品URL//////////////////////////////
	/**
	 * 获取产品导航的单品
	 * 
	 * @param mProId
	 * @return
	 */
	public static String getSingleProduct(String mProId) {
		// Same pattern as getDetailsTag: suffix first, then mProId fills the one slot.
		String url = PRICE_GET_SINGLE_PRODUCT + "&" + PRICE_PUBLIC_PARAM;
		String mTagUrl = String.format(url, mProId);
		return mTagUrl;
	}

	// ///////////////////////////获取产品的整体价格列表接口//////////////////////////////
	/**
	 * 产品有line的列表
	 * 
	 * @param mSeriesId
	 * @param mSubId
	 * @param page
	 * @return
	 */
	public static String getProductList(String mSeriesId, String mSubId,
			int page) {
		// page is concatenated before formatting, so page 2 adds &page=2 ahead of the suffix;
		// being an int it cannot add a format specifier, and the two %s slots take mSeriesId then
		// mSubId in that order.
		String url = PRODUCT_LIST + "&page=" + page + "&" + PRICE_PUBLIC_PARAM;
		String mProUrl = String.format(url, mSeriesId, mSubId);
		return mProUrl;
	}

	// ///////////////////////////获取更多参数接口//////////////////////////////
	/**
	 * 产品更多参数url
	 * 
	 * @param mProId
	 * @return
	 */
	public static String getProductParameters(String mProId) {
		// This template is formatted without the shared version suffix.
		String mProUrl = PRODUCTS_PARAMETERS;
		String url = String.format(mProUrl, mProId);
		return url;
	}

	// ///////////////////////////获取整套系列的全图和分享//////////////////////////////
	/**
	 * 整套系列获取的更多图片
	 * 
	 * @param mSeriesId
	 * @param mSubId
	 * @param mClassId
	 * @return
	 */
	public static String getMoreClassPhoto(String mSeriesId, String mSubId,
			String mClassId) {
		// classId is appended only for a non-empty mClassId, so null or "" yields the plain series
		// URL; the value is added as is, without URL encoding, and no version suffix is added.
		String mProUrl = PRICE_MORE_CLASS_PHOTO;
		String url = String.format(mProUrl, mSeriesId, mSubId);
		if (!TextUtils.isEmpty(mClassId)) {
			url += "&classId=" + mClassId;
		}
		return url;
	}

	/**
	 * 单品获取的更多图片
	 * 
	 * @param mProId
	 * @param mSubId
	 * @param mClassId
	 * @return
	 */
	public static String getSingleClassPhoto(String mProId, String mSubId,
			String mClassId) {
		// Same rule as getMoreClassPhoto, with the first slot holding the product id instead of
		// the series id.
		String mProUrl = PRICE_SINGLE_CLASS_PHOTO;
		String url = String.format(mProUrl, mProId, mSubId);
		if (!TextUtils.isEmpty(mClassId)) {
			url += "&classId=" + mClassId;
		}
		return url;
	}

	// ///////////////////////////产品比价相关接口//////////////////////////////
	/**
	 * 删除产品
	 * 
	 * @param c
	 * @param proId
	 * @return
	 */
	public static int delCompare(Context c, String proId) {
		// Returns DBFav's result for removing proId from the compare list.
		DBFav dbF = daoFactory.getDBFav(c);
		return dbF.delCompare(proId);
	}

	/**
	 * 是不是存在本产品
	 * 
	 * @param c
	 * @param proId
	 * @return
	 */
	public static boolean queryProExists(Context c, String proId) {
		// Returns exactly what DBFav.canInsertCompare reports for proId; no other check is made
		// here.
		DBFav dbF = daoFactory.getDBFav(c);
		return dbF.canInsertCompare(proId);
	}

	/**
	 * 设置表中全部比价数据的选中状态;
	 * 
	 * @param context
	 * @param checked
	 *            0:没有选中， 1:已经选中
	 * @return
	 */
	public static int updateAllCompareDataCheckedStatus(Context context,
			int checked) {
		// checked 0 clears the selection on every compare row and 1 selects them all; the returned
		// int comes from DBFav.
		DBFav dbF = daoFactory.getDBFav(context);
		return dbF.updateAllCompareDataCheckedStatus(checked);
	}

	/**
	 * 查询比价产品
	 * 
	 * @param c
	 * @return
	 */
	public static Cursor queryCompareData(Context c) {
		// The Cursor comes from DBFav and should be closed by the caller once read.
		DBFav dbF = daoFactory.getDBFav(c);
		return dbF.queryCompareList(c);
	}

	/**
	 * 保存产品到比价列表
	 * 
	 * @param c
	 * @param proId
	 * @param name
	 * @param picUrl
	 * @param subcateId
	 * @param checked
	 * @param createTime
	 * @return 比价列表已有20个产品时为-2
	 */
	public static long insertCompareData(Context c, String proId,
			String name, String picUrl, String subcateId,
			int checked, String createTime) {
		DBFav dbF = daoFactory.getDBFav(c);
		// The limit is checked before anything changes, so with 20 or more rows the method returns
		// -2 and leaves the existing selection intact.
		long count = queryCompareCount(c);
		if (count >= 20) {
			return -2;
		}
		// 先把所有比价列表中的数据设置为未选中状态
		updateAllCompareDataCheckedStatus(c, 0);
		// Every existing row was just reset to unchecked, so inserting with checked 1 leaves the
		// new product as the only selected one; the return value is whatever DBFav.insertCompare
		// reports.
		return dbF.insertCompare(proId, name, picUrl, subcateId,
				checked, createTime);
	}

	/**
	 * 改变比价列表中数据选择状态;
	 * 
	 * @param c
	 * @param proId
	 * @param checked
	 */
	public static void updateCompareData(Context c, String proId, int checked) {
		DBFav dbF = daoFactory.getDBFav(c);
		dbF.updateCompareData(proId, checked);
	}

	/**
	 * insertCompareData relies on this count to enforce its 20-item cap.
	 */
	public static long queryCompareCount(Context c) {
		DBFav dbF = daoFactory.getDBFav(c);
		return dbF.queryCompareCount();
	}

	/**
	 * 获取所有的筛选条件
	 * 
	 * @param mSubId
	 * @return
	 */
	public static String getAllSiftCondition(String mSubId) {
		// mSubId is appended directly after subcateId= with no suffix and no encoding; a null
		// becomes the text null.
		String mSiftUrl = PRICE_GET_ALL_SIFT_CONDITION + mSubId;
		return mSiftUrl;
	}

	/**
	 * 获取产品列表请求url
	 * 
	 * @param subCateId:
	 *            二级目录id
	 * @param manuId:
	 *            品牌id,为空或-1时不传
	 * @param orderBy:
	 *            排序字段
	 * @param offset:
	 *            价格区间id,为空或-1时不传
	 * @param page:
	 *            页码
	 * @param paramVal:
	 *            参数筛选值,为空或-1时不传
	 * @param locationID
	 * @param isCompare:
	 *            为true时隐藏系列
	 * @return
	 */
	public static String getProductListResposeString(String subCateId,
			String manuId, String orderBy, String offset, int page,
			String paramVal, int locationID, boolean isCompare) {
		// Example: subCateId "57", manuId "-1", orderBy "1", offset "3", page 2, paramVal "" and
		// isCompare false give the base URL plus
		// &subcateId=57&priceId=3&orderBy=1&page=2&locationId=1.
		StringBuilder builder = new StringBuilder();
		builder.append(REQUEST_METHOD_SIFT_DAYA);
		builder.append("&subcateId=" + subCateId);
		// manuId, offset and paramVal are each left out when null, empty or exactly "-1";
		// subcateId, orderBy and page are always sent, so a null orderBy gives &orderBy=null.
		if (!TextUtils.isEmpty(manuId) && !manuId.equals("-1")) {
			builder.append("&manuId=" + manuId);
		}
		if (!TextUtils.isEmpty(offset) && !offset.equals("-1")) {
			// The offset argument travels under the query name priceId.
			builder.append("&priceId=" + offset);
		}
		builder.append("&orderBy=" + orderBy);
		builder.append("&page=" + page);
		if (!TextUtils.isEmpty(paramVal) && !paramVal.equals("-1")) {
			builder.append("&paramVal=" + paramVal);
		}
		builder.append("&locationId=" + 1);
		// hideSeries=1 is added only in compare mode, so a series entry does not appear in the
		// list.
		if (isCompare) {
			builder.append("&hideSeries=1");
		}
		return builder.toString();
	}

	/**
	 * 按关键字获取产品列表
	 * 
	 * @param keyword
	 *            关键字
	 * @param page
	 *            页码
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getProductListByKeyWord(String keyword, int page)
			throws ClientProtocolException, IOException {
		// Uses the same advanced-list endpoint but fetches at once through NetConnect, so the call
		// blocks and propagates IOException; keyword is appended without URL encoding, so spaces
		// or an & inside it reach the query string as is.
		StringBuilder builder = new StringBuilder();
		builder.append(REQUEST_METHOD_SIFT_DAYA);
		builder.append("&noParam=" + 1);
		builder.append("&hideSeries=1");
		builder.append("&keyword=" + keyword);
		builder.append("&page=" + page);
		return NetConnect.doRequestNoimei(builder.toString());
	}

	/**
	 * 获取论坛的话题列表
	 * 
	 * @param subcateID
	 * @param productID
	 * @return
	 */
	public static String getBbsFromProduct(String subcateID, String productID) {
		// The suffix goes after page=1, then subcateID and productID fill the two slots in that
		// order.
		String url = PRICE_GET_BBS + "&" + PRICE_PUBLIC_PARAM;
		String mBbsUrl = String.format(url, subcateID, productID);
		return mBbsUrl;
	}

	/**测评相关*/
	
	/**
	 * 图文测评首页
	 * @param proId
	 * @return
	 */
	public static String getPriceEvaluateHomePage(String proId){
		// proId fills the only slot ahead of the appended suffix.
		String url = PRICE_EVALUATE_URL + "&" + PRICE_PUBLIC_PARAM;
		String mBbsUrl = String.format(url, proId);
		return mBbsUrl;
	}
	
	/**
	 * 分类测评
	 * @param proId
	 * @param subcateId
	 * @return
	 */
	public static String getPriceEvaluateClass(String proId, String subcateId){
		// proId and subcateId fill the two slots in that order.
		String url = PRICE_EVALUATE_CLASS + "&" + PRICE_PUBLIC_PARAM;
		String mBbsUrl = String.format(url, proId, subcateId);
		return mBbsUrl;
	}
	
	/**
	 * 测评列表
	 * @param proId
	 * @param ecateid
	 * @param esubId
	 * @return
	 */
	public static String getPriceEvaluateClassSubClass(String proId, String ecateid, String esubId){
		// Arguments fill proId, eCateId and eSubId in that order.
		String url = PRICE_EVALUATE_CLASS_SUB_URL+ "&" + PRICE_PUBLIC_PARAM;
		String mBbsUrl = String.format(url, proId, ecateid, esubId);
		return mBbsUrl;
	}
	
	/**
	 * 视频测评首页
	 * @param proId
	 * @return
	 */
	public static String getPriceEvaluateVideo(String proId){
		// proId fills the only slot ahead of the appended suffix.
		String url = PRICE_EVALUATE_VIDEO_URL+ "&" + PRICE_PUBLIC_PARAM;
		String mBbsUrl = String.format(url, proId);
		return mBbsUrl;
	}
	
	/**
	 * 市场行情首页
	 * @param proId
	 * @param provinceId
	 * @param cityId
	 * @return
	 */
	public static String getPriceEvaluateMarket(String proId,String provinceId,String cityId){
		// provinceId and cityId are Strings here because this template uses %s, unlike the %d
		// slots of PRICE_DETAIL_SHOP.
		String url = PRICE_EVALUATE_MARKET_URL+ "&" + PRICE_PUBLIC_PARAM;
		String mBbsUrl = String.format(url, proId,provinceId,cityId);
		return mBbsUrl;
	}
	
	/**
	 * 产品新闻页
	 * @param proId
	 * @param mSeriesId
	 * @return
	 */
	public static String getPriceEvaluateNews(String proId,String mSeriesId){
		// proId and mSeriesId fill the proId and seriesId slots in that order.
		String url = PRICE_EVALUATE_NEWS_URL+ "&" + PRICE_PUBLIC_PARAM;
		String mBbsUrl = String.format(url, proId,mSeriesId);
		return mBbsUrl;
	}
	
	/**口碑相关**/
	
	/**
	 * 口碑首页
	 * @param proId
	 * @return
	 */
	public static String getPriceReviewHomePage(String proId){
		// proId fills the only slot; commentType=1 is fixed by the template.
		String url = PRICE_REVIEW_HOME_URL + "&" + PRICE_PUBLIC_PARAM;
		String mReviewUrl = String.format(url, proId);
		return mReviewUrl; 
	}
	/**
	 * 评论的详情回复页
	 * @param proId
	 * @param reviewId
	 * @return
	 */
	public static String getPriceReviewDetail(String proId,String reviewId){
		// proId and reviewId fill the two slots in that order.
		String url = PRICE_REVIEW_DETAIL_URL + "&" + PRICE_PUBLIC_PARAM;
		String mReviewUrl = String.format(url, proId,reviewId);
		return mReviewUrl; 
	}
	
	/**
	 *评论列表
	 * @param proId
	 * @param level
	 * @return
	 */
	public static String getPriceReviewList(String proId,String level){
		// level is sent as given, and an empty level gives level= with nothing after it.
		String url = PRICE_REVIEW_LIST_URL + "&" + PRICE_PUBLIC_PARAM;
		String mReviewUrl = String.format(url, proId,level);
		return mReviewUrl; 
	}
	
	/**
	 *提交评论回复
	 * @param mPost
	 * @return
	 */
	public static String getPriceReviewReply(String mPost) throws ClientProtocolException, IOException{
		// Posts mPost unchanged as the request body; the URL carries no version suffix, and the
		// call blocks and may throw IOException.
		String mReply = NetConnect.requestPost(PRICE_REVIEW_REPLY_URL, mPost);
		return mReply;
	}
	
	/**
	 *获取晒单图
	 * @param proId
	 * @param reviewId
	 * @return
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static String getPriceReviewOrder(String proId,String reviewId) throws ClientProtocolException, IOException{
		// Unlike the other review getters, this one fetches at once and returns NetConnect's
		// result instead of the URL.
		String url = PRICE_REVIEW_ORDER_URL +"&"+PRICE_PUBLIC_PARAM;
		String mBbsUrl = String.format(url, proId,reviewId);
		String result =NetConnect.doRequestNoimei(mBbsUrl);
		return result;
	}
	
	/**
	 * 图片测评首页
	 * @param proId
	 * @param subcateId
	 * @return
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static String getPriceEvaluateAltas(String proId,String subcateId) throws ClientProtocolException, IOException{
		// Also fetches at once rather than returning the URL, so it must run where a blocking
		// network call is allowed.
		String url = PRICE_EVALUATE_ATLAS_URL +"&"+PRICE_PUBLIC_PARAM;
		String mAlatsUrl = String.format(url, proId,subcateId);
		String result = NetConnect.doRequestNoimei(mAlatsUrl);
		return result;
	}
	
	/**
	 * 
	 * 获取用户关注的产品列表
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static String getUserAttention(String userId) throws ClientProtocolException, IOException{
		// No version suffix is appended here; userId fills the only slot.
		String mUrl = String.format(PRICE_GET_ATTENTION, userId);
		String result = NetConnect.doRequestNoimei(mUrl);
		return result;
	}
	
	

	// ///////////////////////////读取数据接口////////////////////////////////
	// ///////////////////////////产品比价相关//////////////////////////////
	public static String getCompParamUrl(String id1, String id2) {
		// id1 and id2 are joined with a hyphen into proIdStr, so 12 and 34 give proIdStr=12-34;
		// the template already holds the version suffix, so none is appended.
		return String.format(PRICE_COMPARE_DETAIL_PARAM, id1, id2);
	}

	public static String getCompPicUrl(String id1, String id2) {
		return String.format(PRICE_COMPARE_DETAIL_PIC, id1, id2);
	}

	public static String getCompReviewUrl(String id1, String id2) {
		// Returns null only when both ids are empty; one empty id still builds a URL such as
		// proIdStr=-34, and a null id1 throws NullPointerException from equals.
		if (id1.equals("") && id2.equals("")) {
			return null;
		}
		return String.format(PRICE_COMPARE_DETAIL_REVIEW, id1, id2);
	}
	public static String getCompDiffParamUrl(String id1, String id2) {
		// Same hyphen-joined proIdStr as the other compare URLs, on the differing-parameters
		// endpoint.
		return String.format(PRICE_COMPARE_DETAIL_DiiffParam, id1, id2);
	}
		
	// ///////////////////////////产品问答//////////////////////////////
	public static String getInterlocution(String productid) {
		// The template already ends with the version suffix, so it is formatted directly with
		// productid.
		return String.format(PRICE_INTERLOCUTION_LIST, productid);
	}

	public static String getInterlocutionDetails(String askid) {
		return String.format(PRICE_INTERLOCUTION, askid);
	}

	public static String getAnswerDetails(String replyid) {
		return String.format(PRICE_ANSWER, replyid);
	}

	public static String sendAnswerComment(Context context, String userId,
			String askid, String replyid, String summ)
			throws IOException, JSONException {
		// The application context is cast to MAppliction, so a Context whose application is
		// another class throws ClassCastException here.
		MAppliction mAppliction = (MAppliction) context.getApplicationContext();
		String deviceid = "";
		if (mAppliction != null) {
			deviceid = MAppliction.imei;
		}

		// The body comes from ProductJsonParser, which can raise the declared JSONException before
		// any request is sent; the response from requestPost is returned as is.
		String result = NetConnect.requestPost(PRICE_INTERLOCUTION_COMMENT,
				ProductJsonParser.getAnswerCommentJsonNew(userId, askid,
						replyid, summ));
		return result;
	}

	public static String sendMyAsk(Context context, String userId,
			String productid, String title, String content, JSONArray photo)
			throws IOException, JSONException {
		MAppliction mAppliction = (MAppliction) context.getApplicationContext();
		String deviceid = "";
		if (mAppliction != null) {
			deviceid = MAppliction.imei;
		}

		// Posts a new question built from the user, product, title, content and photo array.
		String result = NetConnect.requestPost(PRICE_INTERLOCUTION_MY_ASK,
				ProductJsonParser.getAskCommentJsonNew(userId, productid,
						title, content, photo));
		return result;
	}

	public static String sendMyAnswer(Context context, String userId,
			String askid, String summ, JSONArray photo)
			throws IOException, JSONException {
		MAppliction mAppliction = (MAppliction) context.getApplicationContext();
		String deviceid = "";
		if (mAppliction != null) {
			deviceid = MAppliction.imei;
		}

		// Posts a reply to askid with its text and photo array, following the same pattern as
		// sendAnswerComment.
		String result = NetConnect.requestPost(PRICE_INTERLOCUTION_NEW_REPLY,
				ProductJsonParser.getACommentJsonNew(userId, askid, summ,
						photo));
		return result;
	}

	public static String getInterlocution(String id, String model) {
		// Two-argument overload of getInterlocution that returns the picture-list URL, with id and
		// model filling the two slots in that order.
		return String.format(PRICE_INTERLOCUTION_PIC_LIST, id, model);
	}
}
