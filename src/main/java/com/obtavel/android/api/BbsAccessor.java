/*
 * Wraps the forum's network calls, local caching and database access in static methods. Reads of
 * the forum home, category forums and post lists first look for a cached file through SaveBbs;
 * otherwise they fetch the URL with NetConnect. Each then parses the JSON with BbsJsonParser and
 * saves the raw text only after parsing succeeds, so a response that fails to parse is not cached.
 * Reply and post methods send form or multipart bodies and read the server reply as an integer.
 * Content URLs are built from the night mode and text size settings, while favourites go through
 * DBFav and browse history through the bbs_history table.
 */
package com.obtavel.android.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.obtavel.android.MAppliction;
import com.obtavel.android.db.DBManager;
import com.obtavel.android.db.DBFav;
import com.obtavel.android.db.DBOpenHelper;
import com.obtavel.android.model.bbs.BbsHome;
import com.obtavel.android.model.bbs.Forum;
import com.obtavel.android.model.bbs.Postss;
import com.obtavel.android.save.SaveBbs;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.jsonparser.BbsJsonParser;
import com.obtavel.android.util.nettools.Endecryption;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;

public class BbsAccessor {
private static final String BBSCONTENTPAGE="http://api.forum.example/bbs/cnt.php?bbsid=%s&bid=%s&bookid=%s";
private static final String BBSONLYPAGE="http://api.forum.example/bbs/cnt.php?bbsid=%s&bid=%s&bookid=%s&page=%d&userid=%s";
private static final String BBSCONTENT="http://api.forum.example/bbs/content_touch3.1.php?bbsid=%s&bid=%s&bookid=%s&page=%d&imei=%s&font=%s";
/**
 * Same as BBSCONTENT but with an extra %s slot just ahead of the font parameter, which the night
 * mode branches fill with "tag=1".
 */
private static final String BBSCONTENT2="http://api.forum.example/bbs/content_touch3.1.php?bbsid=%s&bid=%s&bookid=%s&page=%d&imei=%s&%sfont=%s";
private static final String BBSLISTSERACH="http://api.forum.example/bbs/list3.1.php?bbsid=%s&bid=%s&q=%s&page=%d&keyword=%s";
public static final String FB_URL="http://api.forum.example/bbs/fb2.0.php"; 
public static final String REPLY_URL="https://api.forum.example/bbs/reply2.0.php"; 
private static final String BBSLIST="http://api.forum.example/bbs/list3.1.php?bbsid=%s&bid=%s&q=%s&page=%d";
private static final String BBSFB="http://api.forum.example/bbs/fb.php";
private static final String BBSREPLY="http://reply.forum.example/bbs/reply.php";
/**
 * Shared DBManager instance that supplies the DBFav object used by every favourites method below.
 */
private static DBManager daoFactory = DBManager.getInstance();
private static String LOG = "BbsAccessorTEST";
private static String BbsHomeUrl = "http://api.forum.example/bbs/forum3.1.php?bbsid=%s";
/**
 * Appends a cateid parameter, so formatting this template takes bbsid first and then cateid.
 */
private static String BbsHomeUrlExtend = BbsHomeUrl + "&cateid=%s";

/**
 * Reads the forum home from the cached file named by plusForumName when it exists, otherwise
 * requests it over the network. A cached copy is reused as is and never refreshed by this method.
 */
public static BbsHome getBbsHome(String bbsid,Context c) throws ClientProtocolException, IOException, JSONException{
	SaveBbs sbbs = new SaveBbs(c);
	String pFileName = sbbs.plusForumName(bbsid);
	boolean isHaveFile = sbbs.isExists(pFileName);
	String url;
	String src;
	if(isHaveFile){
		src = sbbs.getFile(pFileName);;
		Log.v(LOG, "cunzai");
	} else {
		url = String.format(BbsHomeUrl, bbsid);
		src = NetConnect.doRequest(url, c);
		Log.v(LOG, "请求网络");
	}
	// Parsing comes before saving, so a JSONException thrown here leaves no cache file behind and
	// the next call retries the network.
	BbsHome bbsHome=BbsJsonParser.BbsHomeParse(src);
	if(!isHaveFile){
		sbbs.saveFile(pFileName, src);
	}
	return bbsHome;
	}

public static BbsHome getBbsHome(Context c) throws ClientProtocolException,
		IOException, JSONException {
	// Uses forum id "1" as the default board.
	return getBbsHome("1", c);

}
public static ArrayList<Forum> getMoreForum(String bbsid,String cateid,Context c) throws ClientProtocolException,
IOException, JSONException  {
	SaveBbs sbbs = new SaveBbs(c);
	// The cache key combines bbsid and cateid, so each category's forum list is cached separately.
	String pFileName = sbbs.plusForumCate(bbsid, cateid);
	boolean isHaveFile = sbbs.isExists(pFileName);
	String url;
	String src;
	if(isHaveFile){
		src = sbbs.getFile(pFileName);
	} else {
		url = String.format(BbsHomeUrlExtend, bbsid, cateid);
		src = NetConnect.doRequest(url, c);
	}
	ArrayList<Forum> list = BbsJsonParser.morForumParse(src);
	if(!isHaveFile){
		sbbs.saveFile(pFileName, src);
	}
	return list;
}


/**
* @category方法：获取帖子列表BBS
*/
public static Postss getPostList(String bbsid,String bid,String q,int page,Context c) throws ClientProtocolException, IOException, JSONException{
	Log.v("bbsid+bid", bbsid+"  "+bid+"  "+q);
	SaveBbs sbbs = new SaveBbs(c);
	// The key also includes q and page, so every page is cached on its own file. Once a file
	// exists this method never refetches that page.
	String pFileName = sbbs.plusBbsList(bbsid, bid, q, page);
	boolean isHaveFile = sbbs.isExists(pFileName);
	String url;
	String src;
	if(isHaveFile){
		src = sbbs.getFile(pFileName);
	} else {
	 url=String.format(BBSLIST, bbsid,bid,q,page);
     Log.v("url is:", url);
	 src=NetConnect.doRequest(url, c);
	}
	Postss postss = BbsJsonParser.PostListParse(src);
	if(!isHaveFile){
		sbbs.saveFile(pFileName, src);
	}
	return postss;
}

public static Postss getPostListSearch(String bbsid,String bid,String q,int page,String keyword,Context c) throws ClientProtocolException, IOException, JSONException{
	SaveBbs sbbs = new SaveBbs(c);
	// The search cache key adds the keyword, so different searches on the same board and page do
	// not share a file.
	String pFileName = sbbs.plusBbListSearch(bbsid, bid, q, page, keyword);
	boolean isHaveFile = sbbs.isExists(pFileName);
	String url;
	String src;
	if(isHaveFile){
		src = sbbs.getFile(pFileName);
	} else {
	 url=String.format(BBSLISTSERACH, bbsid,bid,q,page,keyword);	 
	 src=NetConnect.doRequest(url, c);
	}
	Postss postss = BbsJsonParser.PostListParse(src);
	if(!isHaveFile){
		sbbs.saveFile(pFileName, src);
	}
	return postss;
}
/**
 * 下拉刷新方式删除文件
 * @param bbsid
 * @param bid
 * @param q
 * @param pages
 * @param c
 */
public static void delBbsListRefresh(String bbsid,String bid,String q,int pages,Context c){
	Log.v("删除", bbsid+"="+bid+"="+q+"="+pages);
	SaveBbs sbbs = new SaveBbs(c);
	// Removes the cached list files for these parameters through SaveBbs. getPostList only goes to
	// the network when its cache file is absent.
	sbbs.deleteListFilesRefresh(bbsid, bid, q, pages);
}

/**
* @category方法：提交回复
*/
public static int bbsReply(Context c,String bbsid,String bid,String bookid,String ssid,String content) throws ClientProtocolException, IOException, JSONException{
	String imei = null;
		MAppliction tpo = (MAppliction)c.getApplicationContext();
		if(tpo != null)
			imei=tpo.imei;

	Log.v("bbsidis:", bbsid+"="+bid+"="+bookid+"="+ssid+"="+content);
	

	// Builds a multipart form. Only content is given an explicit UTF-8 charset; the other text
	// parts use StringBody's default charset.
	MultipartEntity reqEntity=new MultipartEntity();
	reqEntity.addPart("bbsid", new StringBody(bbsid));
	reqEntity.addPart("bid", new StringBody(bid));
	reqEntity.addPart("bookid", new StringBody(bookid));
	reqEntity.addPart("ssid", new StringBody(ssid));
	reqEntity.addPart("content", new StringBody(content,Charset.forName("UTF-8")));
	reqEntity.addPart("type", new StringBody("3"));
	
	String response = NetConnect.requestFormPost(REPLY_URL, reqEntity);
	
	// The reply body must be a plain integer. Text that is blank or not numeric throws an
	// unchecked NumberFormatException, which is not among the declared exceptions.
	return Integer.parseInt(response);
	

}

public static int bbsFb(Context c, String bbsid,String bid,String ssid,String title,String content)
		throws ClientProtocolException, IOException, JSONException {
	MAppliction tpo = (MAppliction)c.getApplicationContext();
	String imei=null;
	if(tpo != null)
		imei=tpo.imei;
	// Unlike bbsFb_, this sends a plain POST whose body BbsJsonParser.getBbsFb builds from the
	// post fields and the device imei.
	String response = NetConnect.requestPost(BBSFB, BbsJsonParser.getBbsFb(bbsid, bid, ssid, title, content, imei));
	
	return Integer.parseInt(response);
}

public static int bbsFb_(Context c,String bbsid,String bid,String ssid,String title,File file,String content) throws ClientProtocolException, IOException, JSONException{
	MAppliction tpo = (MAppliction)c.getApplicationContext();
	String imei=null;
	if(tpo != null)
		imei=tpo.imei;
	
		MultipartEntity reqEntity=new MultipartEntity();
		reqEntity.addPart("bbsid", new StringBody(bbsid));
		reqEntity.addPart("bid",new StringBody(bid));
		reqEntity.addPart("content", new StringBody(content,Charset.forName("UTF-8")));
		// Title, like content, is sent as UTF-8 so non-ASCII text survives.
		reqEntity.addPart("title", new StringBody(title,Charset.forName("UTF-8")));
		reqEntity.addPart("ssid", new StringBody(ssid));
		reqEntity.addPart("type", new StringBody("101"));
		
		// The pic part is added only when a file is given. A text-only post is still sent as
		// multipart to FB_URL.
		if(file!=null){
			FileBody fileb=new FileBody(file);
			reqEntity.addPart("pic", fileb);
			
		}
	
	String response=NetConnect.requestFormPost(FB_URL, reqEntity);
	
	return Integer.parseInt(response);

}


/**
* @category方法：查看帖子内容带手机内容
*/
public static String bbsContentUrl(Context c,String bbsid,String bid,String bookid,int page){

	MAppliction tpo = (MAppliction)c.getApplicationContext();
	String imei=tpo.imei;
	// Maps the stored text size to the font value sent. j is web_text_size minus 1, so sizes 1, 2
	// and 3 give font 3, 1 and 2. The default size 2 gives j = 1 and font 1.
	int[] font = new int[]{3,1,2};
	int i = c.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt(
			"night_mode", 0);
	int j = c.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt(
			"web_text_size", 2) - 1;
	String url;
	// night_mode 1 selects the template with the extra tag slot. 0 and any other value use the
	// plain template.
	switch (i) {
	case 0:
	
		url=String.format(BBSCONTENT, bbsid,bid,bookid,page,imei,font[j]);
		break;
	case 1: // 夜间模式
		url=String.format(BBSCONTENT2, bbsid,bid,bookid,page,imei,"tag=1",font[j]);
		break;
	default:
		url=String.format(BBSCONTENT, bbsid,bid,bookid,page,imei,font[j]);
		break;
	}
	Log.i("BBSURL", url);
	return url;

}

/**
* @category方法：得到总页数
*/
public static int bbsContentPage(String bbsid,String bid,String bookid,Context c) throws ClientProtocolException, IOException{
	
	String url=String.format(BBSCONTENTPAGE, bbsid,bid,bookid);
	String response = NetConnect.doRequestNoimei(url);
	return Integer.parseInt(response);

}
/**
 * 只看楼主，获得url
 * @param bbsid
 * @param bid
 * @param bookid
 * @param userid
 * @param page
 * @return
 */
public static String bbsOnlyContentUrl(Context c,String bbsid,String bid,String bookid,String userid,int page){
		String url;
		MAppliction tpo = (MAppliction)c.getApplicationContext();
		String imei=tpo.imei;
		int[] font = new int[]{3,1,2};
		int i = c.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt(
				"night_mode", 0);
		int j = c.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt(
				"web_text_size", 2) - 1;
		switch (i) {
		case 0:
		
			// The template's page slot is fixed at 1, and the userid and requested page are
			// appended after it.
			url=String.format(BBSCONTENT, bbsid,bid,bookid,1,imei,font[j])+"&userid="+userid+"&page="+page;;
			break;
		case 1: // 夜间模式
			url=String.format(BBSCONTENT2, bbsid,bid,bookid,1,imei,"tag=1",font[j])+"&userid="+userid+"&page="+page;;
			break;
		default:
			url=String.format(BBSCONTENT, bbsid,bid,bookid,1,imei,font[j]);
			break;
			}

		return url;
}
public static int bbsOnlyContentPage(String bbsid,String bid,String bookid,String userid,Context c) throws ClientProtocolException, IOException{
	// Asks for the total page count of the author-only view, formatting page 1 into the template.
	String url=String.format(BBSONLYPAGE, bbsid,bid,bookid,1,userid);
	String response = NetConnect.doRequestNoimei(url);
	return Integer.parseInt(response);

}
/**
 * 看最新回复
 * @param c
 * @param bbsid
 * @param bid
 * @param bookid
 * @param page
 * @return
 */
public static String bbsNewReplyUrl(Context c,String bbsid,String bid,String bookid,int page){

	MAppliction tpo = (MAppliction)c.getApplicationContext();
	String imei=tpo.imei;
	int[] font = new int[]{3,1,2};
	int i = c.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt(
			"night_mode", 0);
	int j = c.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt(
			"web_text_size", 2) - 1;
	String url;
	switch (i) {
	case 0:
	
		// Every branch appends q=2 to the same URL that bbsContentUrl would build.
		url=String.format(BBSCONTENT, bbsid,bid,bookid,page,imei,font[j])+"&q=2";
		break;
	case 1: // 夜间模式
		url=String.format(BBSCONTENT2, bbsid,bid,bookid,page,imei,"tag=1",font[j])+"&q=2";
		break;
	default:
		url=String.format(BBSCONTENT, bbsid,bid,bookid,page,imei,font[j])+"&q=2";
		break;
	}
	Log.i("BBSURL", url);
	return url;

}

/**
 * 加密
 * @param userName
 * @param ssid
 * @param tpo
 * @param c
 * @throws Exception
 */

public static void encryptPass(String userName,String ssid,MAppliction tpo,Context c)throws Exception{
	// Delegates to Endecryption, which is passed the user name, ssid, application object and
	// context.
	Endecryption.encryptPass(userName, ssid, tpo, c);
	
	
}
/**
 * 解密
 * @param userName
 * @param tpo
 * @param c
 * @throws Exception
 */
public static String decryptPass(String userName,MAppliction tpo,Context c) throws Exception{
	String ssid=Endecryption.decryptPass(userName, tpo, c);
	return ssid;
	
}


public static boolean addFavBbst(String _bbsId,String _bId,String _bookId,String _title,Context c){
	DBFav dbF = daoFactory.getDBFav(c);
	boolean k = false;
	// Inserts only when DBFav reports the thread can be added. The method returns true only in
	// that case and false otherwise.
	if(dbF.canInsertFavBbst( _bbsId, _bId, _bookId)){
		dbF.insertFavBbst( _bbsId, _bId, _bookId, _title);
		 k = true;
	} else {
		k = false;
	}
	return k;
}
public static boolean canAddFavBbst(String _bbsId,String _bId,String _bookId,Context c){
	DBFav dbF = daoFactory.getDBFav(c);
	return dbF.canInsertFavBbst( _bbsId, _bId, _bookId);
}

/**
 * The caller owns the returned cursor and must close it.
 */
public static Cursor getFavBbst(Context context){
	DBFav dbF = daoFactory.getDBFav(context);
	return dbF.queryFavBbst();
}
public static void deleteFavBbst(ArrayList<String[]> deleteItems,Context c){
	DBFav dbF = daoFactory.getDBFav(c);
	dbF.deleteFavBbst(deleteItems);
}


public static boolean canAddFavBbsList(String _bbsid,String bid,String title,Context c){
	DBFav dbF = daoFactory.getDBFav(c);
	return dbF.canInsertFavBbsList( _bbsid, bid, title);
}
/**
 * Same check-then-insert pattern as addFavBbst, keyed on board ids and title.
 */
public static boolean addFavBbsList(String _bbsId,String _bId,String title,Context c){
	DBFav dbF = daoFactory.getDBFav(c);
	boolean k = false;
	if(dbF.canInsertFavBbsList( _bbsId, _bId,title)){
		dbF.insertFavBbsList( _bbsId, _bId,title);
		 k = true;
	} else {
		k = false;
	}
	return k;
}
public static Cursor getFavBbsList(Context context){
	DBFav dbF = daoFactory.getDBFav(context);
	return dbF.queryFavBBsList();
}
public static void deleteFavBbsList(ArrayList<String[]> deleteItems,Context c){
	DBFav dbF = daoFactory.getDBFav(c);
	dbF.deleteFavBBsList(deleteItems);
}


/**
 * 添加浏览记录
 * 
 * @param context
 * @param bbsid
 * @param bid
 * @param bookid
 * @param userid
 * @param title
 * @return
 */
public static long insertBbsBrowseHistory(Context context, String bbsid,
		String bid, String bookid, String userid, String title) {
	DBOpenHelper boh = DBOpenHelper.getinstance(context);

	SQLiteDatabase db = boh.getWritableDatabase();
	ContentValues cv = new ContentValues();
	cv.put("title", title);
	cv.put("bbsid", bbsid);
	cv.put("bid", bid);
	cv.put("bookid", bookid);
	cv.put("userid", userid);
	// rowId stays 0 when insertOrThrow raises SQLException, because the exception is caught and
	// only printed. Callers see 0 rather than an error.
	long rowId = 0l;
	try {
		// 调用insertOrThrow()方法插入数据
		rowId = NBSSQLiteInstrumentation.insertOrThrow(db, "bbs_history", null, cv);

	} catch (SQLException e) {
		// 输出异常信息
		e.printStackTrace();
	}
	return rowId;
}
/**
 * 查询
 * 
 * @param context
 * @return
 */
public static Cursor queryBbsBrowseHistory(Context context) {
	// bookid is aliased as _id, the column name Android's CursorAdapter requires. It sits at index
	// 2, which getBookidList reads.
	String[] columns = new String[] { "bbsid",
			"bid", "bookid as _id",
			"userid",
			"title" };

	DBOpenHelper boh = DBOpenHelper.getinstance(context);
	SQLiteDatabase db = boh.getReadableDatabase();

	Cursor c = NBSSQLiteInstrumentation.query(db, "bbs_history", columns, null, null,
			null, null, null);

	return c;
}
/**
 * 清空bbshis
 * 
 * @param context
 */
public static void cleanBbsHistory(Context context) {
	DBOpenHelper boh = DBOpenHelper.getinstance(context);

	SQLiteDatabase db = boh.getWritableDatabase();

	// A null where clause deletes every row in bbs_history.
	NBSSQLiteInstrumentation.delete(db, "bbs_history", null, null);

}

/**
 * 删除论坛浏览记录
 * 
 * @param context
 * @param id
 *            删除条件
 * @return
 */
public static int deleteItemHistory(Context context, String id) {
	DBOpenHelper boh = DBOpenHelper.getinstance(context);
	int count = 0;
	SQLiteDatabase database = boh.getWritableDatabase();
	// id is passed verbatim as the where clause with no bound arguments, so callers must pass a
	// complete SQL condition. The return value is the number of rows deleted.
	count = NBSSQLiteInstrumentation.delete(database, "bbs_history", id, null);

	return count;
}


/**
 * 得到bookidList
 * @param context
 * @return
 */
public static List<String> getBookidList(Context context){
	// Walks the full history cursor and closes it before returning. An empty table yields an empty
	// list.
	Cursor cursor = queryBbsBrowseHistory(context);
	List<String> _bookIdlist = new ArrayList<String>();
	while(cursor.moveToNext()){
		// Index 2 is bookid under its _id alias, following the column order set in
		// queryBbsBrowseHistory.
		_bookIdlist.add(cursor.getString(2));
	}
	cursor.close();
	return _bookIdlist;
}


}
