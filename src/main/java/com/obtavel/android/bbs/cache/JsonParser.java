/*
 * Turns JSON text from the server into model objects for news, products, forum boards, posts, Q&A
 * lists and user data, builds JSON request strings, and reads database cursors into lists. Every
 * method is static and no state is shared between calls. Most parsers read a key only after a
 * has() check. Some throw JSONException to the caller; others catch it and return null or an empty
 * map. parseBoardPage and parsePostPage pass their post arrays to parsePostList, which picks a
 * helper for each element. applySyncResponse clears local stores first, then writes the book,
 * board, article and product sections, and stores the sync time last.
 */
package com.obtavel.android.bbs.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.obtavel.android.bbs.model.AnswerDraft;
import com.obtavel.android.bbs.model.BBSInterlocutionItem;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.model.BBSReplyItem;
import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.bbs.model.BbsBoard;
import com.obtavel.android.bbs.model.BbsH5Info;
import com.obtavel.android.bbs.model.PostInfo;
import com.obtavel.android.bbs.model.reply.FilterTag;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.db.DBFav;
import com.obtavel.android.db.DBManager;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.model.pictour.PicAtlas;
import com.obtavel.android.model2.UserProfile;
import com.obtavel.android.renew.news.model.CategoryNode;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.StringUtils;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so a call never depends on an earlier one, and any thread can call these methods
 * without ordering rules inside this class.
 */
public class JsonParser {

    /**
     * Returns null in three cases: the text is null or empty, there is no "list" key, or the list
     * is empty. Malformed text, or an element that is not an object, throws JSONException to the
     * caller. Fields go into the NewsItem setters exactly as written here, and readNewsCursor
     * fills the first three of the same setters from cursor columns 0 to 2.
     */
    public static List<NewsItem> parseArticles(String jsonText) throws JSONException {
        List<NewsItem> articlesList = null;
        if (jsonText != null && jsonText.length() != 0) {
            JSONObject jobj = new JSONObject(jsonText);
            if (jobj.has("list")) {
                articlesList = new ArrayList<NewsItem>();
                JSONArray array = jobj.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    NewsItem news = new NewsItem();
                    // Reuses jobj for each element, because the outer object is no longer needed
                    // once the array has been taken from it.
                    jobj = array.getJSONObject(i);
                    if (jobj.has("articleid")) {
                        news.setAuthor(jobj.getString("articleid"));
                    }
                    if (jobj.has("title")) {
                        news.setNewsId(jobj.getString("title"));
                    }
                    if (jobj.has("wdate")) {
                        news.setColumnId(jobj.getString("wdate"));
                    }
                    if (jobj.has("type")) {
                        // optInt gives 0 when "type" is not numeric, so a non-numeric value is
                        // stored as a count of 0 instead of throwing.
                        news.setCommentCount(jobj.optInt("type"));
                    }
                    if (jobj.has("collectDate")) {
                        news.setShareText(jobj.getString("collectDate"));
                    }
                    articlesList.add(news);
                }
                // An empty array is reported as null, so callers get the same result for "no list
                // key" and "list with no entries".
                if (articlesList.size() == 0) {
                    articlesList = null;
                }
            }
        }
        return articlesList;
    }

    /**
     * Unlike parseArticles, an empty "list" array gives an empty list here, not null. Null is
     * returned only for empty text or a missing "list" key. All fields are read with getString, so
     * numeric JSON values come back as their text form; for example a price of 199 becomes "199".
     */
    public static List<ProductPlain> parseProducts(String jsonText)
            throws JSONException {

        List<ProductPlain> productList = null;
        if (jsonText != null && jsonText.length() != 0) {
            JSONObject jobj = new JSONObject(jsonText);
            if (jobj.has("list")) {
                productList = new ArrayList<ProductPlain>();
                JSONArray array = jobj.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    jobj = array.getJSONObject(i);
                    ProductPlain product = new ProductPlain();
                    if (jobj.has("proid")) {
                        product.setProID(jobj.getString("proid"));
                    }
                    if (jobj.has("name")) {
                        product.setName(jobj.getString("name"));
                    }
                    if (jobj.has("subcateid")) {
                        product.setSubcateID(jobj.getString("subcateid"));
                    }
                    if (jobj.has("price")) {
                        product.setPrice(jobj.getString("price"));
                    }
                    if (jobj.has("seriesid")) {
                        product.setSeriesID(jobj.getString("seriesid"));
                    }
                    if (jobj.has("collectDate")) {
                        product.setCreateTime(jobj.getString("collectDate"));
                    }
                    if (jobj.has("reducePrice")) {
                        product.setReducePrice(jobj.getString("reducePrice"));
                    }
                    if (jobj.has("expectPrice")) {
                        product.setExpectPrice(jobj.getString("expectPrice"));
                    }
                    productList.add(product);
                }
            }
        }
        return productList;
    }


    /**
     * Returns 0 for null or empty text and when "total" is absent. getInt accepts a number or a
     * numeric string, such as "12", and throws JSONException for other values.
     */
    public static int parseTotal(String jsonText) throws JSONException {
        int total = 0;
        if (jsonText != null && jsonText.length() != 0) {
            JSONObject jobj = new JSONObject(jsonText);
            if (jobj.has("total")) {
                total = jobj.getInt("total");
            }
        }
        return total;
    }

    /**
     * Builds a FilterTag from one name/id pair of keys. Returns null if the object or either key
     * name is empty, and also if either value is missing or empty, because optString yields an
     * empty string for absent keys. The type is set only for the key names "cateName", "manuName"
     * and "productName". parseAskList passes only those three, so tags it receives always have a
     * type.
     */
    private static FilterTag parseProductTag(JSONObject tagInfo, String key, String keyId) {

        if (tagInfo == null || TextUtils.isEmpty(key)
                || TextUtils.isEmpty(keyId)) {
            return null;
        }

        FilterTag tag;
        String name = tagInfo.optString(key);
        String id = tagInfo.optString(keyId);

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
            return null;
        }

        tag = new FilterTag();
        tag.setName(name);
        tag.setId(id);

        if (key.equals("cateName")) {
            tag.setType(FilterTag.Type2.CATE);

        } else if (key.equals("manuName")) {
            tag.setType(FilterTag.Type2.MANU);

        } else if (key.equals("productName")) {
            tag.setType(FilterTag.Type2.PRODUCT);
        }
        return tag;
    }

    /**
     * 得到图集
     */
    public static List<PicAtlas> parsePicAtlases(String jsonText) {
        List<PicAtlas> picAtlasList = null;
        try {
            if (!TextUtils.isEmpty(jsonText)) {
                JSONObject json = new JSONObject(jsonText);
                if (json.has("list")) {
                    JSONArray picArray = json.optJSONArray("list");
                    if (picArray != null && picArray.length() > 0) {
                        JSONObject picObj = null;
                        int count = picArray.length();
                        // The list is created only after the JSON has been parsed and the array
                        // checked. The optX calls in the loop do not throw, so a list that exists
                        // is always complete.
                        picAtlasList = new ArrayList<PicAtlas>();
                        for (int i = 0; i < count; i++) {
                            picObj = picArray.optJSONObject(i);
                            if (picObj != null) {
                                PicAtlas picAtlas = new PicAtlas();
                                picAtlas.setId(picObj.optString(""));
                                picAtlas.setName(picObj.optString("title"));
                                picAtlas.setUrl(picObj.optString("url"));
                                // optInt gives 0 for a missing or non-numeric value, so isPro is
                                // always a digit string; for example isPropic 1 gives "1" and an
                                // absent key gives "0".
                                picAtlas.setIsPro(picObj.optInt("isPropic") + "");
                                picAtlas.setPicData(picObj.optString("date"));
                                picAtlas.setNum(picObj.optInt("num"));
                                picAtlasList.add(picAtlas);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picAtlasList;
    }

    /**
     * Wipes three local stores in this order. applySyncResponse calls it only when asked to clear,
     * before it writes the synced data back.
     */
    public static void clearLocalData(Context applicationContext) {
        BbsDataHelper.clearStoreWithBook(applicationContext);
        AppDataRepository.clearBrowseHistory(applicationContext);
        AppDataRepository.clearFavorites(applicationContext);
    }

    /**
     * Puts the arguments under fixed keys and returns the compact JSON string. With org.json,
     * putting a null value removes that key, so null arguments are left out of the output instead
     * of being written as null.
     */
    public static String buildReplyJson(String bbs, String board, String book, String reply,
                                        String userid, String type, String content, String postUrl)
            throws JSONException {

        JSONObject requestJson = new JSONObject();
        requestJson.put("", bbs);
        requestJson.put("boardid", board);
        requestJson.put("bookid", book);
        requestJson.put("replyid", reply);
        requestJson.put("userid", userid);
        requestJson.put("type", type);
        requestJson.put("content", content);
        requestJson.put("", postUrl);

        return requestJson.toString();
    }

    /**
     * Sends the report reason URL-encoded as UTF-8, so spaces become "+" and non-ASCII characters
     * become %XX sequences. If encoding throws, for example because content is null, the exception
     * is swallowed and the unencoded value is used. A null content therefore leaves "reason" out
     * of the JSON.
     */
    public static String buildReportJson(String askid, String commentid, String replyid,
                                         String userid, String assortment,
                                         String content, String mobileId)
            throws JSONException {
        try {
            content = URLEncoder.encode(content, "UTF-8");
        } catch (Exception we) {

        }
        JSONObject requestJson = new JSONObject();
        requestJson.put("askid", askid);
        requestJson.put("commentid", commentid);
        requestJson.put("replyid", replyid);
        requestJson.put("userid", userid);
        requestJson.put("type", assortment);
        requestJson.put("reason", content);
        requestJson.put("", mobileId);

        return requestJson.toString();
    }

    /**
     * Reads every remaining row by column index, so the query that built the cursor must return
     * the board columns in this order, with at least 14 columns. The cursor is closed before
     * returning, so the caller must not read it afterwards.
     */
    public static List<BbsBoard> readBoardCursor(Cursor c) {
        BbsBoard item = null;
        List<BbsBoard> boards = new ArrayList<BbsBoard>();
        // Starts from the cursor's current position. A fresh cursor begins before the first row,
        // so all rows are read.
        while (c.moveToNext()) {
            item = new BbsBoard();

            item.setBbsId(c.getString(0));
            item.setBoardId(c.getString(1));
            item.setUserId(c.getString(2));
            item.setBookId(c.getString(3));
            item.setBrandId(c.getString(4));
            item.setType(c.getString(5));
            item.setStatus(c.getInt(6));
            // Column 13 holds the product id; columns 8 to 12 are not read here.
            item.setProductId(c.getString(13));
            item.setCollectDate(c.getString(7));
            boards.add(item);
        }
        if (!c.isClosed()) c.close();
        return boards;
    }

    /**
     * Returns a map holding only the keys that are present in the response. If jsonText is not
     * valid JSON, JSONException reaches the caller.
     */
    public static Map<String, String> parseUserInfo(String jsonText) throws JSONException {

        JSONObject json = new JSONObject(jsonText);

        Map<String, String> l_userInfo = new HashMap<String, String>();
        if (json.has("username"))
            l_userInfo.put("username", json.getString("username"));
        if (json.has("phone"))
            l_userInfo.put("phone", json.getString("phone"));
        if (json.has("qq"))
            l_userInfo.put("qq", json.getString("qq"));
        if (json.has(""))
            l_userInfo.put("", json.getString(""));

        if (json.has("address"))
            l_userInfo.put("address", json.getString("address"));
        // The town and city group is copied only when all the guard keys are present, including
        // townId and cityId. townName and cityName are read with getString, so a response that has
        // the guard keys but lacks either name throws JSONException.
        if (json.has("") && json.has("townId") && json.has("cityId")) {
            l_userInfo.put("", json.getString(""));
            l_userInfo.put("", json.getString(""));
            l_userInfo.put("townId", json.getString("townId"));
            l_userInfo.put("townName", json.getString("townName"));
            l_userInfo.put("cityId", json.getString("cityId"));
            l_userInfo.put("cityName", json.getString("cityName"));
        }
        return l_userInfo;
    }


    /**
     * Walks the array recursively: each element's nested "list" array becomes its children, so the
     * recursion is as deep as the nesting. Nodes without "list" have no children set. An element
     * that is not an object throws JSONException.
     */
    private static List<CategoryNode> parseCategoryTree(JSONArray array)
            throws JSONException {
        List<CategoryNode> nodes = new ArrayList<CategoryNode>();
        for (int i = 0; i < array.length(); i++) {
            CategoryNode node = new CategoryNode();
            JSONObject nodeJSON = array.getJSONObject(i);
            if (nodeJSON.has("")) {
                node.setId(nodeJSON.getString(""));
            }
            if (nodeJSON.has("name")) {
                node.setName(nodeJSON.getString("name"));
            }
            if (nodeJSON.has("list")) {
                node.setChildren(parseCategoryTree(nodeJSON.getJSONArray("list")));
            }
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * The top level of the text must be a JSON array; an object or other value throws
     * JSONException here.
     */
    public static List<CategoryNode> parseCategories(String json) throws JSONException {
        JSONArray body = new JSONArray(json);

        return parseCategoryTree(body);
    }

    /**
     * Returns false and changes nothing unless "status" is present and its text is "1"; getString
     * also turns a numeric 1 into "1". Otherwise it clears caches and stores first, then writes
     * each section found. It saves combineTime last and returns true. Because clearing comes
     * before parsing, a JSONException thrown later leaves the stores cleared and only partly
     * refilled, and combinetime is not saved.
     */
    public static boolean applySyncResponse( Context mContext, String result, String userId, String combineTime, boolean clear )
            throws JSONException {
        JSONObject json = new JSONObject(result);
        SimpleDateFormat formatter = null;
        if (!json.has("status") || !json.getString("status").equals("1")) {
            return false;
        }

        BbsDataHelper.resetStoreFlags(mContext);
        ApiUrls.clearCache( mContext );
        AppDataRepository.getUnsyncedCount(mContext);

        if ( clear ) {
            clearLocalData( mContext );
        }
        // Runs whether or not clear is set, so the non-book store entries are always replaced by
        // the server's list.
        BbsDataHelper.clearStoreWithoutBook( mContext );

        JSONArray array;
        // Turns collectDate text such as year-month-day hour:minute:second into milliseconds since
        // the epoch, using the device's default time zone, stored as a decimal string. Values that
        // do not match fall back to the current time.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Each "book" entry is stored with the caller's userId and with brandId fixed to "0" and
        // type fixed to "2". If collectDate is missing or cannot be parsed, the current time is
        // used instead.
        if (json.has("book")) {

            array = json.getJSONArray("book");

            for (int i = 0; i < array.length(); i++) {
                BbsBoard boardEssay = new BbsBoard();

                JSONObject obj = array.getJSONObject(i);
                if (obj.has("boardid"))
                    boardEssay.setBoardId(obj.getString("boardid"));
                if (obj.has("bookid"))
                    boardEssay.setBookId(obj.getString("bookid"));
                if (obj.has(""))
                    boardEssay.setBbsId(obj.getString(""));
                if (obj.has("bbsname"))
                    boardEssay.setBbsName(obj.getString("bbsname"));
                if (obj.has("title"))
                    boardEssay.setTitle(obj.getString("title"));
                if (obj.has("wdate"))
                    boardEssay.setPostDate(obj.getString("wdate"));
                if (obj.has("boardname"))
                    boardEssay.setBoardName(obj.getString("boardname"));
                if (obj.has("collectDate")) {
                    try {
                        boardEssay.setCollectDate(formatter.parse(obj.getString("collectDate")).getTime() + "");
                    } catch (ParseException e) {
                        e.printStackTrace();
                        boardEssay.setCollectDate(Calendar.getInstance().getTimeInMillis() + "");
                    }
                } else {
                    boardEssay.setCollectDate(Calendar.getInstance().getTimeInMillis() + "");
                }

                boardEssay.setUserId(userId);

                boardEssay.setBrandId("0");
                boardEssay.setType("2");
                if (obj.has("status"))
                    boardEssay.setStatus("0".equals(obj.getString("status")) ? 1 : 0);
                boardEssay.setSyncFlag(0);
                // Writes one entry at a time. The fixed "0" and "2" arguments match the brandId
                // and type set above. The returned value is only printed.
                long res = BbsDataHelper.upsertStoreItem(
                        mContext, boardEssay.getBoardId(), boardEssay.getBoardId(), "",
                        boardEssay.getBookId(), "0", "2", boardEssay.getStoreFlag() + "",
                        boardEssay.getBoardName(), boardEssay.getBbsName(), boardEssay.getTitle(),
                        boardEssay.getWdate(), "0", 0, boardEssay.getCollectDate() );

                System.out.println(res);
            }

        }

        // Collects all board entries first, then saves them in one saveStoreItems call, with
        // status fixed to 1 and bookId fixed to "0".
        if (json.has("board")) {
            array = json.getJSONArray("board");

            List<BbsBoard> boardList = new ArrayList<BbsBoard>();
            for (int i = 0; i < array.length(); i++) {
                BbsBoard boardEssay = new BbsBoard();
                JSONObject obj = array.getJSONObject(i);
                if (obj.has("boardid"))
                    boardEssay.setBoardId(obj.getString("boardid"));
                if (obj.has(""))
                    boardEssay.setBbsId(obj.getString(""));
                if (obj.has("boardname"))
                    boardEssay.setBoardName(obj.getString("boardname"));
                if (obj.has("bbsname"))
                    boardEssay.setBbsName(obj.getString("bbsname"));

                // The type starts at "0". A non-"0" productid sets it to "3", and a non-"0"
                // pinpaiid then sets it to "1", so the brand wins. For example productid "5" with
                // pinpaiid "7" gives "1", productid "5" with pinpaiid "0" gives "3", and both "0"
                // gives "0".
                boardEssay.setType("0");
                if (obj.has("productid")) {
                    boardEssay.setProductId(obj.getString("productid"));
                    if (!obj.getString("productid").equals("0")) {
                        boardEssay.setType("3");
                    }
                }
                if (obj.has("pinpaiid")) {
                    boardEssay.setBrandId(obj.getString("pinpaiid"));
                    if (!obj.getString("pinpaiid").equals("0")) {
                        boardEssay.setType("1");
                    }
                }
                boardEssay.setBookId("0");
                boardEssay.setUserId(userId);
                boardEssay.setStatus(1);
                if (obj.has("collectDate")) {
                    try {
                        boardEssay.setCollectDate(formatter.parse(obj.getString("collectDate")).getTime() + "");
                    } catch (ParseException e) {
                        e.printStackTrace();
                        boardEssay.setCollectDate(Calendar.getInstance().getTimeInMillis() + "");
                    }
                } else {
                    boardEssay.setCollectDate(Calendar.getInstance().getTimeInMillis() + "");
                }
                if (obj.has("collectDate"))
                    try {
                        boardEssay.setCollectDate(formatter.parse(obj.getString("collectDate")).getTime() + "");
                    } catch (ParseException e) {
                        e.printStackTrace();
                        boardEssay.setCollectDate(Calendar.getInstance().getTimeInMillis() + "");
                    }
                else {
                    boardEssay.setCollectDate(Calendar.getInstance().getTimeInMillis() + "");
                }
                boardEssay.setSyncFlag(0);

                boardList.add(boardEssay);

            }

            BbsDataHelper.saveStoreItems(mContext, boardList, userId);

        }

        // articleid, title, wdate, type, status and collectDate are all read with getString. A
        // missing key throws JSONException, which stops the whole sync. Only an unparseable
        // collectDate is tolerated, and it falls back to the current time.
        if (json.has("article")) {
            DBFav dbFav = DBManager.getInstance().getDBFav(mContext);
            array = json.getJSONArray("article");
            JSONObject obj;
            String articleId, title, columnId, imageUrl, collectDate;
            String attrId, status;
            // Row numbers continue from the current maximum and grow only when an article is
            // inserted; for example a maximum of 10 and three new articles give 11, 12 and 13.
            // Updates use no numbers.
            long maxArticleRowNum = dbFav.getMaxFaArticleRowNum();
            for (int i = 0; i < array.length(); i++) {
                obj = array.getJSONObject(i);
                articleId = obj.getString("articleid");
                title = obj.getString("title");
                columnId = obj.getString("wdate");
                imageUrl = "";
                attrId = obj.getString("type");
                status = obj.getString("status");
                try {
                    collectDate = formatter.parse(obj.getString("collectDate")).getTime() + "";
                } catch (ParseException e) {
                    e.printStackTrace();
                    Calendar.getInstance();
                    collectDate = Calendar.getInstance().getTimeInMillis() + "";
                }

                // 判断是否存在
                int flag = dbFav.getFaArticleFlag(articleId, title, columnId, imageUrl, attrId);
                // A flag of -1 means no matching local article, so the article is inserted. Any
                // other flag updates the existing row with the new status and date.
                if (flag == -1) {
                    maxArticleRowNum++;

                    // A failed insert is logged and skipped, so the remaining articles are still
                    // processed. The row number it took is not reused.
                    try {
                        dbFav.insertFaArticle(articleId, title, columnId,
                                imageUrl, attrId, "0",
                                "0".equals(status) ? 1 : 0, maxArticleRowNum,
                                collectDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dbFav.updateFaArticle(articleId, title, columnId, imageUrl,
                            attrId, "0".equals(status) ? 1 : 0, 0, collectDate);
                }

            }

        }

        // name, subcateid, proid, status and price are required and throw JSONException if
        // missing; manuid defaults to an empty string. count starts at the number of local
        // favorites and grows by one for each favorite added, giving each new favorite the next
        // position.
        if (json.has("product")) {
            JSONObject obj;
            String proId, seriesId, status, productName, classifyId, type, price, collectDate, manufactureId;
            array = json.getJSONArray("product");
            long count = AppDataRepository.countFavorites(mContext);
            for (int i = 0; i < array.length(); i++) {
                obj = array.getJSONObject(i);
                productName = obj.getString("name");
                classifyId = obj.getString("subcateid");
                type = obj.getString("");
                // Only type "2" keeps the server seriesid. Type "1" and every other type use an
                // empty series, so the pair looked up below is (proid, "").
                if ("1".equals(type)) {
                    seriesId = "";
                } else if ("2".equals(type)) {
                    seriesId = obj.getString("seriesid");
                } else {
                    seriesId = "";
                }
                proId = obj.getString("proid");
                status = obj.getString("status");
                price = obj.getString("price");
                manufactureId = obj.has("manuid") ? obj.getString("manuid") : "";
                try {
                    if (obj.has("collectDate"))
                        collectDate = formatter.parse(obj.getString("collectDate")).getTime() + "";
                    else
                        collectDate = Calendar.getInstance().getTimeInMillis() + "";
                } catch (ParseException e) {
                    e.printStackTrace();
                    collectDate = Calendar.getInstance().getTimeInMillis() + "";
                }
                // A product that already exists locally is always updated, whatever its status. A
                // product that does not exist is added only when its server status is "0", so
                // entries with other statuses are not created.
                if (AppDataRepository.getFavId(proId, seriesId, mContext) != -1) {

                    AppDataRepository.saveBrowseRecord(proId, seriesId,
                            "0".equals(status) ? 1 : 0, mContext, collectDate);
                } else {


                    if ("0".equals(status)) {
                        count++;
                        AppDataRepository.addFavorite(proId, seriesId,
                                productName, price, "", classifyId,
                                mContext, 0, count, manufactureId, collectDate);

                    }

                }
            }

        }
        // Writes the server's combineTime under "combinetime" in the "Login" preferences. commit
        // writes synchronously. If combineTime is missing, getString throws after all the data has
        // been written, and true is not returned.
        SharedPreferences login = mContext.getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor uEditor = login.edit();

        uEditor.putString("combinetime", json.getString("combineTime"));
        uEditor.commit();

        return true;

    }


    /**
     * 版块列表解析
     *
     * @return key：boardInfo，topPostList（list<BBSPostItem>），postList(list<BBSPostItem>)
     */
    public static Map parseBoardPage(String jsonText) {

        HashMap resultMap = new HashMap();

        if (jsonText == null)
            return resultMap;

        try {

            JSONObject json = new JSONObject(jsonText);
            if (json.has("errorCode")) {
                resultMap.put("errorCode", json.optString("errorCode"));
            }

            JSONObject boardObj;
            // -----------------------板块信息模块解析---------------
            if (json.has("board")) {
                boardObj = json.optJSONObject("board");

                // parseBoardTopItem returns an empty item when "board" is not an object, so
                // "boardInfo" is present whenever the key exists.
                BBSTopItem item = parseBoardTopItem(boardObj);

                resultMap.put("boardInfo", item);

            }

            JSONArray array;
            JSONObject postObj;
            ArrayList<BBSPostItem> postList;
            // ----------------------置顶------------------------
            if (json.has("topPostList")) {
                // Top posts are filled directly by fillPostInfo, without the postType dispatch
                // used for "postList".
                array = json.optJSONArray("topPostList");
                postList = new ArrayList<BBSPostItem>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        BBSPostItem item = new BBSPostItem();
                        // An element that is not an object gives null here, and fillPostInfo then
                        // returns the blank item, which is still added.
                        postObj = array.optJSONObject(i);
                        item = fillPostInfo(postObj, item);
                        postList.add(item);

                    }
                }
                resultMap.put("topPostList", postList);
            }

            // ---------------------帖子列表---------------------------
            if (json.has("postList")) {
                array = json.optJSONArray("postList");
                postList = parsePostList(array);
                resultMap.put("postList", postList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resultMap;
    }

    /**
     * Returns an empty list for a null or empty array. The postType of each element picks the
     * parser: "3" reads an H5 entry from "post", "4" reads a product from the element itself, "1"
     * reads an array of board entries from "post", and anything else fills a normal post from
     * "post". Every element must be a JSON object, because its has() method is called before any
     * null check.
     */
    public static ArrayList<BBSPostItem> parsePostList(JSONArray array) {

        JSONObject postObj;
        ArrayList<BBSPostItem> list = new ArrayList<BBSPostItem>();
        if (array == null || array.length() <= 0)
            return list;

        for (int i = 0; i < array.length(); i++) {

            BBSPostItem item = new BBSPostItem();
            postObj = array.optJSONObject(i);
            if (postObj.has("postType"))
                item.setLayoutType(postObj.optString("postType"));

            // The layout type is tested in a fixed order. When postType is absent the layout type
            // stays unset, and the element falls through to the normal-post branch.
            if (!TextUtils.isEmpty(item.getLayoutType()) && item.getLayoutType().equals("3")) {
                if (postObj.has("post"))
                    postObj = postObj.optJSONObject("post");
                else
                    postObj = null;

                BbsH5Info bbsH5Info = new BbsH5Info();
                bbsH5Info = fillBbsH5Info(postObj, bbsH5Info);
                item.setBbsh5Info(bbsH5Info);

            } else if (!TextUtils.isEmpty(item.getLayoutType()) && item.getLayoutType().equals("4")) {
                // The product is read from the element itself, not from its "post" member. The
                // setter is skipped when the result is null.
                ProductPlain productPlain = parseProductPlain(postObj);
                if (productPlain != null)
                    item.setProductPlain(productPlain);

            } else if (!TextUtils.isEmpty(item.getLayoutType()) && item.getLayoutType().equals("1")) {
                // Type "1" expects "post" to be an array. If it is missing, not an array or empty,
                // the item keeps no board list but is still added.
                JSONArray topArray = postObj.optJSONArray("post");

                if (topArray != null && topArray.length() > 0) {
                    JSONObject topObj;
                    ArrayList<BBSTopItem> topList = new ArrayList<BBSTopItem>();
                    for (int j = 0; j < topArray.length(); j++) {
                        topObj = topArray.optJSONObject(j);
                        // A non-object entry gives an empty BBSTopItem, so the board list keeps
                        // the array's length.
                        topList.add(parseBoardTopItem(topObj));
                    }

                    item.setTopItemArrayList(topList);

                }

            } else {
                // Without a "post" object, fillPostInfo gets null and the item keeps only its
                // layout type.
                if (postObj.has("post"))
                    postObj = postObj.optJSONObject("post");
                else
                    postObj = null;
                item = fillPostInfo(postObj, item);

            }
            list.add(item);
        }
        return list;
    }

    /**
     * 解析帖子列表json
     *
     * @return Map--key: 帖子列表, value ： totalPage
     */
    public static Map<String, Object> parseBbsBookList(String jsonText) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (TextUtils.isEmpty(jsonText))
            return map;
        try {
            JSONObject json = new JSONObject(jsonText);

            if (json.has("totalPage"))
                map.put("totalPage", json.getInt("totalPage"));
            if (json.has("num"))
                map.put("num", json.getInt("num"));
            if (json.has("bookList")) {
                BBSPostItem bbsPostInfo;
                JSONObject temp;
                List<BBSPostItem> list = new ArrayList<BBSPostItem>();
                JSONArray array = json.getJSONArray("bookList");
                for (int i = 0; i < array.length(); i++) {
                    bbsPostInfo = new BBSPostItem();

                    temp = array.getJSONObject(i);
                    if (temp.has("bbsid"))
                        bbsPostInfo.setBbsId(temp.getString("bbsid"));
                    if (temp.has(""))
                        bbsPostInfo.setBbsName(temp.getString(""));
                    if (temp.has("boardid"))
                        bbsPostInfo.setBoardId(temp.getString("boardid"));
                    if (temp.has("bookid"))
                        bbsPostInfo.setBookId(temp.getString("bookid"));
                    if (temp.has("activeid"))
                        bbsPostInfo.setActivityId(temp.getString("activeid"));
                    if (temp.has("title"))
                        bbsPostInfo.setTitle(temp.getString("title"));
                    if (temp.has("stime"))
                        bbsPostInfo.setActStartTime(temp.getString("stime"));
                    if (temp.has("etime"))
                        bbsPostInfo.setActEndTime(temp.getString("etime"));
                    if (temp.has("signstime"))
                        bbsPostInfo.setActSignStartTime(temp
                                .getString("signstime"));
                    if (temp.has("signetime"))
                        bbsPostInfo.setActSignEndTime(temp
                                .getString("signetime"));
                    if (temp.has("type"))
                        bbsPostInfo.setActType(temp.getString("type"));
                    if (temp.has("status"))
                        bbsPostInfo.setActStatus(temp.getString("status"));
                    if (temp.has("activeImgUrl"))
                        bbsPostInfo
                                .setIcon_url(temp.getString("activeImgUrl"));
                    if (temp.has("signTotalNum"))
                        bbsPostInfo.setActSignTotalNum(temp
                                .getString("signTotalNum"));

                    // The server's "unread" value is passed to setReaded unchanged.
                    if (temp.has("unread"))
                        bbsPostInfo.setReaded(temp.getString("unread"));
                    list.add(bbsPostInfo);
                }

                map.put("bbsPostList", list);

            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Returning null here, instead of the partly filled map, separates a parse failure
            // from an empty response.
            return null;
        }
        return map;
    }

    /**
     * 解析问答列表json
     *
     * @return Map--key: 问答列表, value ： totalPage
     */
    public static Map<String, Object> parseAskReplies(String jsonText) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (TextUtils.isEmpty(jsonText)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(jsonText);

            if (json.has("totalPage"))
                map.put("totalPage", json.getInt("totalPage"));

            if (json.has("bookList")) {
                BBSInterlocutionItem bbsPostInfo;
                JSONObject temp;
                List<BBSInterlocutionItem> list = new ArrayList<BBSInterlocutionItem>();
                JSONArray array = json.getJSONArray("bookList");
                for (int i = 0; i < array.length(); i++) {
                    bbsPostInfo = new BBSInterlocutionItem();

                    temp = array.getJSONObject(i);
                    if (temp.has("askid")) {
                        bbsPostInfo.setAskId(temp.optString("askid"));
                    }

                    if (temp.has("replyContent")) {
                        bbsPostInfo.setReplyContent(temp
                                .optString("replyContent"));
                    }

                    if (temp.has("replyImg")) {
                        bbsPostInfo.setReplyImg(temp.optString("replyImg"));
                    }

                    if (temp.has("replyCount")) {
                        bbsPostInfo.setReplyCount(temp.optString("replyCount"));
                    }

                    if (temp.has("title"))
                        bbsPostInfo.setTitle(temp.optString("title"));
                    if (temp.has("replyInfo")) {
                        bbsPostInfo.setReplyInfo(temp.optString("replyInfo"));

                    }

                    list.add(bbsPostInfo);

                }

                map.put("bbsPostList", list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return map;
    }

    /**
     * 问答列表json
     */
    public static Map<String, Object> parseAskList(String jsonText) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (TextUtils.isEmpty(jsonText)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(jsonText);
            if (json.has("totalPage"))
                map.put("totalPage", json.getInt("totalPage"));
            if (json.has("list")) {
                AnswerDraft bbsPostInfo;
                JSONObject temp;
                JSONArray imgArray;
                List<AnswerDraft> list = new ArrayList<AnswerDraft>();
                JSONArray array = json.getJSONArray("list");

                for (int i = 0; i < array.length(); i++) {
                    bbsPostInfo = new AnswerDraft();
                    temp = array.getJSONObject(i);
                    if (temp.has("askid")) {
                        bbsPostInfo.setAskId(temp.optString("askid"));
                    }
                    if (temp.has("title")) {
                        bbsPostInfo.setTitle(temp.optString("title"));
                    }
                    if (temp.has("askDetail")) {
                        bbsPostInfo.setAskDetail(temp.optString("askDetail"));
                    }
                    if (temp.has("wdate")) {
                        bbsPostInfo.setCreateTime(temp.optString("wdate"));
                    }
                    if (temp.has("userid")) {
                        bbsPostInfo.setUserId(temp.optString("userid"));
                    }
                    if (temp.has("nickName")) {
                        bbsPostInfo.setNickName(temp.optString("nickName"));
                    }
                    if (temp.has("headImgUrl")) {
                        bbsPostInfo.setHeadImgUrl(temp.optString("headImgUrl"));
                    }

                    // getJSONArray throws if "img" is present but not an array, so that response
                    // gives a null result.
                    if (temp.has("img")) {
                        imgArray = temp.getJSONArray("img");
                        String robj;
                        List<String> imgStr = new ArrayList<String>();
                        for (int j = 0; j < imgArray.length(); j++) {
                            robj = imgArray.getString(j);
                            imgStr.add(robj);
                        }
                        bbsPostInfo.setImages(imgStr);

                    }

                    // Each tag object must be a JSON object, because keys() is called on it
                    // without a null check.
                    JSONArray tagsArray = temp.optJSONArray("tagWords");
                    if (tagsArray != null) {
                        FilterTag tag;
                        JSONObject tagObj;
                        for (int j = 0; j < tagsArray.length(); j++) {
                            tagObj = tagsArray.optJSONObject(j);
                            String key = null, keyId = null;
                            // The first recognised key, whether the name or the id, picks the pair
                            // to read. An object with no recognised key leaves key and keyId null,
                            // so parseProductTag returns null and the tag is skipped.
                            Iterator<String> it = tagObj.keys();
                            while (it.hasNext()) {
                                String k = it.next();
                                if (k.equals("cateName") || k.equals("cateId")) {
                                    keyId = "cateId";
                                    key = "cateName";
                                    break;
                                } else if (k.equals("manuName") || k.equals("manuId")) {
                                    keyId = "manuId";
                                    key = "manuName";
                                    break;
                                } else if (k.equals("productName") || k.equals("productId")) {
                                    key = "productName";
                                    keyId = "productId";
                                    break;
                                }

                            }

                            tag = parseProductTag(tagObj, key, keyId);
                            if (tag != null)
                                bbsPostInfo.getTagWords().put(tag.getType().name(), tag);
                        }

                    }

                    list.add(bbsPostInfo);

                }

                map.put("list", list);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return map;
    }

    /**
     * Returns null when the text is null, not valid JSON, or has a non-numeric "num" or "islike".
     * Otherwise it returns a map holding only the keys that were present, with "num" and "islike"
     * as Integers and "author" and "wdate" as Strings.
     */
    public static Map parseReplyInfo(String jsonText) {

        Map map = null;
        try {
            JSONObject json = new JSONObject(jsonText);
            map = new HashMap();

            if (json.has("num"))
                map.put("num", json.getInt("num"));
            if (json.has("islike"))
                map.put("islike", json.getInt("islike"));
            if (json.has("author"))
                map.put("author", json.getString("author"));
            if (json.has("wdate"))
                map.put("wdate", json.getString("wdate"));
            return map;

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blank text gives an empty list. getString turns each element into its text form, so [1,"a"]
     * gives "1" and "a". Malformed text throws JSONException to the caller.
     */
    public static ArrayList<String> parseStringArray(String jsonText) throws JSONException {

        ArrayList<String> list = new ArrayList<String>();
        if (StringUtils.isNotBlank(jsonText)) {
            JSONArray jsonArray = new JSONArray(jsonText);
            String item;
            for (int i = 0; i < jsonArray.length(); i++) {
                item = jsonArray.getString(i);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Never returns null: a null object gives an empty item. isFollow becomes true only when the
     * value is exactly "1"; any other value gives false, and an absent key leaves the item's
     * default.
     */
    public static BBSTopItem parseBoardTopItem(JSONObject obj) {
        BBSTopItem item = new BBSTopItem();

        if (obj != null) {

            if (obj.has(""))
                item.setId(obj.optString(""));

            if (obj.has("boardId"))
                item.setBoardId(obj.optString("boardId"));

            if (obj.has("manuId"))
                item.setManuId(obj.optString("manuId"));

            if (obj.has("productId"))
                item.setProductId(obj.optString("productId"));

            if (obj.has("boardName"))
                item.setBoardName(obj.optString("boardName"));

            if (obj.has("boardIcon"))
                item.setBoardIcon(obj.optString("boardIcon"));

            if (obj.has("postCount"))
                item.setPostCount(obj.optString("postCount"));

            if (obj.has("subId"))
                item.setSubId(obj.optString("subId"));

            if (obj.has("follow"))
                item.setFollow(obj.optString("follow"));

            if (obj.has("shareUrl"))
                item.setShareUrl(obj.optString("shareUrl"));

            if (obj.has("bgColor"))
                item.setBgColor(obj.optString("bgColor"));

            if (obj.has("isFollow")) {
                if (!TextUtils.isEmpty(obj.optString("isFollow")) && obj.optString("isFollow").equals("1"))
                    item.setIsFollow(true);
                else
                    item.setIsFollow(false);
            }
        }

        return item;
    }

    /**
     * Fills the given item in place and returns the same instance; a null object leaves it
     * unchanged.
     */
    private static BbsH5Info fillBbsH5Info(JSONObject obj, BbsH5Info item) {
        if (obj != null) {
            if (obj.has("title"))
                item.setTitle(obj.optString("title"));

            if (obj.has("url"))
                item.setUrl(obj.optString("url"));

            if (obj.has(""))
                item.setId(obj.optString(""));
        }

        return item;
    }


    //map key:page, list  //key: userId, nickName,,bookid,boardid,bbsid,title,content,forbid,lastDate,
    // hits,reply,fromType,oldbbs,
    // oldboardid,oldbookid,wdate
    public static Map<String, Object> parseUserList(String jsonText) {

        Map<String, Object> map = null;
        try {
            map = new HashMap<String, Object>();
            JSONObject json = new JSONObject(jsonText);
            if (json.has("page")) {
                map.put("page", json.getString("page"));
            }
            if (json.has("list")) {
                JSONObject temp = null;
                List<PostInfo> list = new ArrayList<PostInfo>();
                JSONArray array = json.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    temp = array.getJSONObject(i);
                    PostInfo postInfoEssay = new PostInfo();
                    if (temp.has("userId"))
                        postInfoEssay.setTitle(temp.getString("userId"));
                    if (temp.has("nickName"))
                        postInfoEssay.setContent(temp.getString("nickName"));
                    if (temp.has(""))
                        postInfoEssay.setImageUrl(temp.getString(""));
                    if (temp.has("bookid"))
                        postInfoEssay.setCreateTime(temp.getString("bookid"));
                    if (temp.has("boardid"))
                        postInfoEssay
                                .setAuthorName(temp.getString("boardid"));
                    if (temp.has("bbsid"))
                        postInfoEssay.setAuthorId(temp.getString("bbsid"));
                    if (temp.has("title"))
                        postInfoEssay.setReplyCount(temp.getString("title"));
                    if (temp.has("content"))
                        postInfoEssay.setLastReplyTime(temp
                                .getString("content"));
                    if (temp.has("forbid"))
                        postInfoEssay.setSubject(temp.getString("forbid"));
                    if (temp.has("lastDate"))
                        // 最新回复时间
                        postInfoEssay.setPictureUrl(temp
                                .getString("lastDate"));
                    if (temp.has("hits"))
                        postInfoEssay.setUserName(temp.getString("hits"));
                    if (temp.has("reply"))
                        postInfoEssay.setReply(temp.getString("reply"));

                    if (temp.has("fromType"))
                        postInfoEssay.setTagName(temp.getString("fromType"));
                    if (temp.has("oldbbs"))
                        postInfoEssay.setBrand(temp.getString("oldbbs"));
                    if (temp.has("oldboardid"))
                        postInfoEssay.setModel(temp.getString("oldboardid"));
                    if (temp.has("oldbookid"))
                        postInfoEssay.setCategory(temp.getString("oldbookid"));
                    if (temp.has("wdate"))
                        // 回复时间
                        postInfoEssay.setExtra(temp.getString("wdate"));
                    if (temp.has(""))
                        postInfoEssay.setUrl(temp.getString(""));

                    list.add(postInfoEssay);
                }

                map.put("list", list);
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 从游标读取新闻列表
     */
    public static List<NewsItem> readNewsCursor(Cursor cursor) {
        NewsItem item = null;
        List<NewsItem> news = new ArrayList<NewsItem>();
        while (cursor.moveToNext()) {
            item = new NewsItem();

            item.setAuthor(cursor.getString(0));
            item.setNewsId(cursor.getString(1));
            item.setColumnId(cursor.getString(2));
            item.setKeywords(cursor.getString(3));
            item.setCommentCount(cursor.getInt(4));
            item.setType(cursor.getInt(5));
            item.setShareText(cursor.getString(6));

            news.add(item);
        }
        if (!cursor.isClosed())
            cursor.close();
        return news;
    }

    /**
     * 解析版块帖子列表json
     *
     * @return key: errorCode, postList
     */

    public static Map parsePostPage(String jsonText) {

        HashMap resultMap = new HashMap();

        if (jsonText == null)
            return resultMap;

        try {

            JSONObject json = new JSONObject(jsonText);
            if (json.has("errorCode")) {
                resultMap.put("errorCode", json.optString("errorCode"));
            }

            JSONArray array;

            // ---------------------帖子列表---------------------------
            if (json.has("postList")) {
                array = json.optJSONArray("postList");
                resultMap.put("postList", parsePostList(array));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resultMap;
    }

    /**
     * Fills the given item in place and returns it. A null object leaves the item untouched and
     * sets no primary key. Absent keys keep earlier values, so an item can be passed in already
     * partly filled.
     */
    public static BBSPostItem fillPostInfo(JSONObject obj, BBSPostItem item) {

        if (obj != null) {
            if (obj.has("bookId")) {
                item.setBookId(obj.optString("bookId"));
            }
            if (obj.has("userIcon")) {
                item.setUserIcon(obj.optString("userIcon"));
            }
            if (obj.has("title")) {
                item.setTitle(obj.optString("title"));
            }
            if (obj.has("content")) {
                item.setContent(obj.optString("content"));
            }
            if (obj.has("userId")) {
                item.setUserId(obj.optString("userId"));
            }
            if (obj.has("username")) {
                item.setUserName(obj.optString("username"));
            }
            if (obj.has("userGrade")) {
                item.setUserGrade(obj.optString("userGrade"));
            }
            if (obj.has("")) {
                item.setBbsName(obj.optString(""));
            }
            if (obj.has("boardId")) {
                item.setBoardId(obj.optString("boardId"));
            }
            if (obj.has("manuId")) {
                item.setManuId(obj.optString("manuId"));
            }
            if (obj.has("productId")) {
                item.setProductid(obj.optString("productId"));
            }
            if (obj.has("boardname")) {
                item.setBoardName(obj.optString("boardname"));
            }
            if (obj.has("good")) {
                item.setGood(obj.optString("good"));
            }
            if (obj.has("lastdate")) {
                item.setPosted_time(obj.optString("lastdate"));
            }
            if (obj.has("reply")) {
                item.setReply_count(obj.optString("reply"));
            }
            if (obj.has("watch")) {
                item.setWatch(obj.optString("watch"));
            }
            if (obj.has("isAdmin")) {
                // optBoolean accepts true or the string "true"; anything else, including 1, gives
                // false.
                item.setIsAdmin(obj.optBoolean("isAdmin"));
            }

            if (obj.has("imageList")) {
                JSONArray imgArray = obj.optJSONArray("imageList");
                if (imgArray != null) {
                    ArrayList<String> imgList = new ArrayList<String>();
                    for (int i = 0; i < imgArray.length(); i++) {
                        imgList.add(imgArray.optString(i));
                    }

                    item.setImageArrayList(imgList);
                }

            }

            // Stops at the first entry that is not an object, so later entries are dropped; for
            // example [obj, 5, obj] keeps one reply.
            if (obj.has("replys")) {
                JSONArray replyArray = obj.optJSONArray("replys");
                if (replyArray != null) {
                    JSONObject replyObj;
                    ArrayList<BBSReplyItem> replyList = new ArrayList<BBSReplyItem>();
                    for (int i = 0; i < replyArray.length(); i++) {
                        BBSReplyItem replyItem = new BBSReplyItem();
                        replyObj = replyArray.optJSONObject(i);
                        if (replyObj != null) {
                            if (replyObj.has("reply")) {
                                replyItem.setReply(replyObj.optString("reply"));
                            }
                            if (replyObj.has("replyContent")) {
                                replyItem.setReplyContent(replyObj.optString("replyContent"));
                            }
                            if (replyObj.has("post")) {
                                replyItem.setPost(replyObj.optString("post"));
                            }
                        } else {
                            break;
                        }

                        replyList.add(replyItem);
                    }

                    item.setReplyItemArrayList(replyList);

                }

            }

            // The key joins the three ids with no separator; for example bbsName "x", boardId "12"
            // and bookId "345" give "x12345". A null part appears as "null" in the string.
            item.setPrimaryKey(item.getBbsName() + item.getBoardId() + item.getBookId());

        }
        return item;

    }

    /**
     * Reads columns 0, 1, 2, 4, 5, 6, 7 and 10 of every remaining row, so the query must keep that
     * column order. Closes the cursor before returning.
     */
    public static List<ProductPlain> readProductCursor(Cursor cursor) {

        ProductPlain product = null;

        List<ProductPlain> list = new ArrayList<ProductPlain>();
        while (cursor.moveToNext()) {
            product = new ProductPlain();

            product.setProID(cursor.getString(0));
            product.setName(cursor.getString(1));
            product.setPrice(cursor.getString(2));
            product.setSubcateID(cursor.getString(4));
            product.setSeriesID(cursor.getString(5));
            product.setStoreflag(cursor.getInt(6));
            product.setCreateTime(cursor.getString(7));
            product.setManuID(cursor.getString(10));
            // Only a series id that is non-empty and not "0" marks the product as having more
            // products; for example "0" or "" leaves the default.
            if (product.getSeriesID() != null && product.getSeriesID().length() > 0 && !product.getSeriesID().equals("0")) {
                product.setMoreProduct(true);
            }
            list.add(product);

        }
        if (!cursor.isClosed())
            cursor.close();
        return list;
    }

    /**
     * @return Map,key:page,list
     */
    public static Map<String, Object> parseUserReplies(String jsonText) {

        Map<String, Object> map = null;
        try {
            map = new HashMap<String, Object>();
            JSONObject json = new JSONObject(jsonText);
            if (json.has("page")) {
                map.put("page", json.getString("page"));
            }
            if (json.has("data")) {
                JSONObject temp = null;
                List<PostInfo> list = new ArrayList<PostInfo>();
                JSONArray array = json.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    temp = array.getJSONObject(i);
                    PostInfo postInfoEssay = new PostInfo();
                    if (temp.has("userid"))
                        postInfoEssay.setTitle(temp.getString("userid"));
                    if (temp.has("nickName"))
                        postInfoEssay.setContent(temp.getString("nickName"));
                    if (temp.has("photo"))
                        postInfoEssay.setImageUrl(temp.getString("photo"));
                    if (temp.has("bookid"))
                        postInfoEssay.setCreateTime(temp.getString("bookid"));
                    if (temp.has("boardid"))
                        postInfoEssay
                                .setAuthorName(temp.getString("boardid"));
                    if (temp.has("bbsid"))
                        postInfoEssay.setAuthorId(temp.getString("bbsid"));
                    if (temp.has("replyid"))
                        postInfoEssay.setForumName(temp.getString("replyid"));

                    if (temp.has(""))
                        postInfoEssay.setForumId(temp.getString(""));
                    if (temp.has("title"))
                        postInfoEssay.setReplyCount(temp.getString("title"));
                    if (temp.has("content"))
                        postInfoEssay.setLastReplyTime(temp
                                .getString("content"));
                    if (temp.has("forbid"))
                        postInfoEssay.setSubject(temp.getString("forbid"));
                    if (temp.has("replyDate"))
                        // 最新回复时间
                        postInfoEssay.setPictureUrl(temp
                                .getString("replyDate"));
                    if (temp.has("hits"))
                        postInfoEssay.setUserName(temp.getString("hits"));
                    if (temp.has("replys"))
                        postInfoEssay.setReply(temp.getString("replys"));

                    if (temp.has("floor"))
                        postInfoEssay.setDescription(temp.getString("floor"));
                    if (temp.has("from"))
                        postInfoEssay.setLocation(temp.getString("from"));
                    if (temp.has("toContent"))
                        postInfoEssay.setStatus(temp.getString("toContent"));
                    if (temp.has("toUserid"))
                        postInfoEssay.setSource(temp.getString("toUserid"));
                    if (temp.has("toNickName"))
                        postInfoEssay.setSummary(temp.getString("toNickName"));

                    if (temp.has("fromType"))
                        postInfoEssay.setTagName(temp.getString("fromType"));
                    if (temp.has("oldbbs"))
                        postInfoEssay.setBrand(temp.getString("oldbbs"));
                    if (temp.has("oldboardid"))
                        postInfoEssay.setModel(temp.getString("oldboardid"));
                    if (temp.has("oldbookid"))
                        postInfoEssay.setCategory(temp.getString("oldbookid"));
                    if (temp.has("fromExtend"))
                        postInfoEssay.setVersion(temp.getString("fromExtend"));
                    list.add(postInfoEssay);
                }


                map.put("list", list);
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for empty or malformed text. Share fields are stored in profile setters as
     * shown: title through setId, pcUrl through setNickname and content through setAvatar.
     */
    public static UserProfile parseShareContent(String shareJsonStr) {
        try {
            UserProfile profile = new UserProfile();
            if (TextUtils.isEmpty(shareJsonStr))
                return null;
            JSONObject share = new JSONObject(shareJsonStr);
            if (share.has("title")) profile.setId(share.getString("title"));
            if (share.has("pcUrl")) profile.setNickname(share.getString("pcUrl"));
            if (share.has(""))
                profile.setGender(share.getString(""));
            if (share.has(""))
                profile.setEmail(share.getString(""));
            if (share.has("content"))
                profile.setAvatar(share.getString("content"));
            return profile;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null only for a null object. Product fields are copied when present. Shop entries
     * come from "otherPlatform"; non-object entries are skipped, and the shop list is set only
     * when at least one entry was read.
     */
    private static ProductPlain parseProductPlain(JSONObject postObject) {

        if (postObject == null)
            return null;
        ProductPlain product = new ProductPlain();
        if (postObject.has("seriesId"))
            product.setSeriesID(postObject.optString("seriesId"));

        if (postObject.has(""))
            product.setProID(postObject.optString(""));

        if (postObject.has(""))
            product.setName(postObject.optString(""));

        if (postObject.has("commentNum"))
            product.setCommend(postObject.optString("commentNum"));

        if (postObject.has("subcateId"))
            product.setSubcateID(postObject.optString("subcateId"));

        if (postObject.has("price"))
            product.setPrice(postObject.optString("price"));

        if (postObject.has("seriesProNum")) {
            product.setSeriesProNum(postObject.optString("seriesProNum"));
        }

        if (postObject.has(""))
            product.setPic(postObject.optString(""));


        if (postObject.has("otherPlatform")) {
            JSONArray otherPlatform = postObject.optJSONArray("otherPlatform");
            if (otherPlatform != null) {
                if (otherPlatform.length() > 0) {

                    int size = otherPlatform.length();
                    JSONObject obj;
                    ShopItem shopItem;
                    ArrayList<ShopItem> shopItemList = new ArrayList<ShopItem>();
                    for (int i = 0; i < size; i++) {
                        obj = otherPlatform.optJSONObject(i);
                        if (obj != null) {
                            shopItem = new ShopItem();
                            if (obj.has(""))
                                shopItem.setShopImage(obj.optString(""));
                            if (obj.has("name"))
                                shopItem.setShopName(obj.optString("name"));
                            if (obj.has("enName"))
                                shopItem.setEnName(obj.optString("enName"));
                            if (obj.has("price"))
                                shopItem.setPrice(obj.optString("price"));
                            if (obj.has("webUrl"))
                                shopItem.setMurl(obj.optString("webUrl"));

                            shopItemList.add(shopItem);

                        }

                    }

                    if (shopItemList.size() > 0)
                        product.setShopItems(shopItemList);
                }


            }
        }

        return product;

    }


    /**
     * 版块合集
     */
    public static List<BBSPostItem> parseBoardList(String jsonText)
            throws JSONException {

        List<BBSPostItem> productList = null;
        if (jsonText != null && jsonText.length() != 0) {
            JSONObject jobj = new JSONObject(jsonText);
            if (jobj.has("list")) {
                productList = new ArrayList<BBSPostItem>();
                JSONArray array = jobj.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    jobj = array.getJSONObject(i);
                    BBSPostItem product = new BBSPostItem();
                    if (jobj.has("title")) {
                        product.setTitle(jobj.getString("title"));
                    }

                    if (jobj.has("")) {
                        product.setBbsName(jobj.getString(""));
                    }

                    if (jobj.has("collectDate")) {
                        product.setCreateTime(jobj.getString("collectDate"));
                    }

                    if (jobj.has("")) {
                        product.setBbsName(jobj.getString(""));
                    }

                    if (jobj.has("bbsname")) {
                        product.setBbsCName(jobj.getString("bbsname"));
                    }

                    if (jobj.has("bookid")) {
                        product.setBookId(jobj.getString("bookid"));
                    }

                    if (jobj.has("wdate")) {
                        product.setPosted_time(jobj.getString("wdate"));
                    }

                    if (jobj.has("boardid")) {
                        product.setBoardId(jobj.getString("boardid"));
                    }

                    if (jobj.has("boardname")) {
                        product.setBoardName(jobj.getString("boardname"));
                    }
                    productList.add(product);

                }
                if (productList.size() == 0) {
                    productList = null;
                }
            }
        }
        return productList;
    }

}
