/*
 * Turns forum JSON from the server into model objects, and builds the JSON request bodies for
 * login, posting, replying, favourites and activity sign-up. The parsers read arrays by position
 * and objects by key. Any missing slot, missing key or wrong type throws JSONException to the
 * caller, and no partial result is returned. Each builder fills a fresh JSONObject and returns it
 * as a string through the instrumentation helper. The only shared state is two constant type
 * codes.
 */
package com.obtavel.android.util.jsonparser;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.MAppliction;
import com.obtavel.android.bbs.model.BBSStoreItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.model.bbs.BbsChannel;
import com.obtavel.android.model.bbs.BbsHome;
import com.obtavel.android.model.bbs.Forum;
import com.obtavel.android.model.bbs.ForumList;
import com.obtavel.android.model.bbs.Post;
import com.obtavel.android.model.bbs.Postss;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 论坛相关数据的JSON解析与构建
 *
 */
public class BbsJsonParser {
    /**
     * Sent under "type" by getBbsFb. REPLYTYPE below fills the same key in getBbsReply, so the two
     * requests differ in this value as well as in their fields.
     */
    private static final int FBTYPE = 101;
    private static final int REPLYTYPE = 3;

    /***
     * 获取bbs论坛信息
     *
     */
    public static BbsHome BbsHomeParse(String json) throws JSONException {
        Log.v(json);
        // The top level must be an array with at least three inner arrays. Index 0 holds the
        // channels, index 1 the categories and index 2 one forum list per category.
        JSONArray jsdat = NBSJSONArrayInstrumentation.init(json);
        JSONArray jsdat0 = jsdat.getJSONArray(0);
        int dat0_length = jsdat0.length();
        ArrayList<BbsChannel> bbsChannelList = new ArrayList<BbsChannel>();
        for (int i = 0; i < dat0_length; i++) {
            JSONObject object = jsdat0.getJSONObject(i);
            // Each channel entry needs both "bbsid" and "name" as keys, or getString throws and
            // the whole parse fails.
            String bbsid = object.getString("bbsid");
            String name = object.getString("name");
            bbsChannelList.add(new BbsChannel(bbsid, name));
        }

        // jsdat0 is reused for the categories. jsdat1 runs parallel to it: position i in jsdat1
        // lists the forums of category i. For example, categories [A, B] with jsdat1 [[f1, f2],
        // [f3]] give A forums f1 and f2, and B forum f3.
        jsdat0 = jsdat.getJSONArray(1);
        JSONArray jsdat1 = jsdat.getJSONArray(2);
        dat0_length = jsdat0.length();
        ArrayList<ForumList> forumList = new ArrayList<ForumList>();
        for (int i = 0; i < dat0_length; i++) {
            JSONObject object = jsdat0.getJSONObject(i);
            String cateid = object.getString("cateid");
            String name = object.getString("name");
            // If jsdat1 has fewer entries than there are categories, this throws. Extra entries in
            // jsdat1 are never read.
            JSONArray jsd = jsdat1.getJSONArray(i);
            int lenght = jsd.length();
            ArrayList<Forum> forumslist = new ArrayList<Forum>();
            for (int j = 0; j < lenght; j++) {
                JSONObject jo = jsd.getJSONObject(j);
                String bid = jo.getString("bid");
                String n = jo.getString("name");
                forumslist.add(new Forum(bid, n));
            }
            forumList.add(new ForumList(cateid, name, forumslist));
        }
        BbsHome bbsHome = new BbsHome(bbsChannelList, forumList);
        return bbsHome;
    }

    public static ArrayList<Forum> morForumParse(String json)
            throws JSONException {
        // Reads only index 1 of the top-level array and ignores index 0 and any later slots. An
        // empty inner array yields an empty list, not null.
        JSONArray jsdat = NBSJSONArrayInstrumentation.init(json);
        JSONArray jsdat0 = jsdat.getJSONArray(1);
        int dat0_length = jsdat0.length();
        ArrayList<Forum> forumList = new ArrayList<Forum>();
        for (int i = 0; i < dat0_length; i++) {
            JSONObject object = jsdat0.getJSONObject(i);
            String bid = object.getString("bid");
            String name = object.getString("name");
            forumList.add(new Forum(bid, name));
        }
        return forumList;
    }

    /***
     * 获取论坛帖子对象
     *
     */
    public static Postss PostListParse(String json) throws JSONException {
        // Here the response is an object, not an array. "nums" is stored as given and is never
        // checked against the length of "list".
        JSONObject jsdat0 = NBSJSONObjectInstrumentation.init(json);
        int nums = jsdat0.getInt("nums");
        JSONArray jsdat1 = jsdat0.getJSONArray("list");
        int dat1_length = jsdat1.length();
        ArrayList<Post> postlist = new ArrayList<Post>();
        for (int i = 0; i < dat1_length; i++) {
            JSONObject object = jsdat1.getJSONObject(i);
            // getInt also accepts a numeric string such as "12". A non-numeric value throws.
            int hits = object.getInt("hits");
            String title = object.getString("title");
            String bookid = object.getString("bookid");
            String nickname = object.getString("nickname");
            String boardid = object.getString("boardid");
            String userid = object.getString("userid");
            int reply = object.getInt("reply");
            postlist.add(new Post(hits, title, bookid, nickname, boardid,
                    userid, reply));
        }
        Postss postss = new Postss(nums, postlist);
        return postss;
    }

    /***
     * BBS登陆的JSon对象
     *
     */
    public static String getBbsLogin(String userName, String userPass,
                                     String imei) throws JSONException {
        // A null argument makes put drop that key, so the string then lacks the field instead of
        // holding a JSON null.
        JSONObject json = new JSONObject();
        json.put("userName", userName);
        json.put("userPass", userPass);
        json.put("imei", imei);
        return NBSJSONObjectInstrumentation.toString(json);
    }

    /***
     * BBS发帖的JSon对象
     *
     */
    public static String getBbsFb(String bbsid, String bid, String ssid,
                                  String title, String content, String imei) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("bbsid", bbsid);
        json.put("bid", bid);
        json.put("ssid", ssid);
        json.put("title", title);
        json.put("content", content);
        // title is sent only in a new post. getBbsReply sends bookid in its place to name the
        // thread being answered.
        json.put("type", FBTYPE);
        json.put("imei", imei);
        return NBSJSONObjectInstrumentation.toString(json);
    }

    /***
     * BBS回复的JSon对象
     *
     */
    public static String getBbsReply(String bbsid, String bid, String bookid,
                                     String ssid, String content, String imei) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("bbsid", bbsid);
        json.put("bid", bid);
        json.put("bookid", bookid);
        json.put("ssid", ssid);
        json.put("content", content);
        json.put("type", REPLYTYPE);
        json.put("imei", imei);
        return NBSJSONObjectInstrumentation.toString(json);
    }

    /***
     * Bbs收藏的JSon对象
     *
     */
    public static String getBbsStoreJson(String userid, String imei,
                                         List<BBSStoreItem> mItems) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userid", userid);
        json.put("imei", imei);
        JSONArray jsArray = new JSONArray();
        // mItems must not be null. An empty list still sends "data" as an empty array.
        for (int i = 0; i < mItems.size(); i++) {
            BBSStoreItem item = mItems.get(i);
            JSONObject jsitem = new JSONObject();
            jsitem.put("bbs", item.getBbs());
            jsitem.put("boardid", item.getBoardid());
            jsitem.put("bookid", item.getBookid());
            jsitem.put("pinpaiid", item.getPinpaiid());
            jsitem.put("productid", item.getProductid());
            // Joining with "" turns storeflag into a string. Product entries in getcombineJson put
            // their storeflag unconverted.
            jsitem.put("storeflag", "" + item.getStoreflag());
            jsArray.put(jsitem);
        }
        json.put("data", jsArray);
        return NBSJSONObjectInstrumentation.toString(json);
    }

    /***
     * 其他收藏的JSon对象
     *
     */
    public static String getcombineJson(String userid, String imei,
                                        List<BBSStoreItem> pagelist,
                                        List<NewsItem> newslist,
                                        List<ProductPlain> plainItems, String combinetime)
            throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userid", userid);
        json.put("imei", imei);
        // The version is prefixed with "and", so a versonCode of 5 is sent as "and5".
        json.put("vs", "and" + MAppliction.versonCode);
        json.put("combineTime", combinetime);
        // One "data" array holds three kinds of entry in a fixed order: forum favourites, then
        // news, then products. The kinds differ only in their key sets; for example, forum entries
        // carry "bookid" and product entries carry "proid". All three lists must be non-null.
        JSONArray jsArray = new JSONArray();
        for (int i = 0; i < pagelist.size(); i++) {
            BBSStoreItem item = pagelist.get(i);
            JSONObject jsitem = new JSONObject();
            jsitem.put("bbs", item.getBbs());
            jsitem.put("boardid", item.getBoardid());
            jsitem.put("bookid", item.getBookid());
            jsitem.put("pinpaiid", item.getPinpaiid());
            jsitem.put("productid", item.getProductid());
            jsitem.put("storeflag", "" + item.getStoreflag());
            // All three kinds format their collect date through the same StringHelper call, so
            // they share one date format.
            jsitem.put("collectDate", StringHelper.formatTimestampString(item.getCreateTime()));
            jsArray.put(jsitem);
        }

        // News entries carry just four keys and none of the forum or product fields.
        for (int i = 0; i < newslist.size(); i++) {
            NewsItem item = newslist.get(i);
            JSONObject jsitem = new JSONObject();

            jsitem.put("articleid", item.getAuthor());
            jsitem.put("type", item.getCommentCount());
            jsitem.put("storeflag", item.getType());
            jsitem.put("collectDate", StringHelper.formatTimestampString(item.getShareText()));
            jsArray.put(jsitem);
        }

        for (int i = 0; i < plainItems.size(); i++) {
            ProductPlain item = plainItems.get(i);
            JSONObject jsitem = new JSONObject();

            jsitem.put("proid", item.getProID());
            jsitem.put("subcateid", item.getSubcateID());
            // A null or empty series id is sent as "0", so "seriesid" is always present. For
            // example, "" becomes "0" and "123" stays "123". manuid below follows the same rule.
            if (item.getSeriesID() == null || item.getSeriesID().length() == 0) {
                jsitem.put("seriesid", "0");
            } else {
                jsitem.put("seriesid", item.getSeriesID());
            }
            // onlyPro is 2 when the item covers several products and 1 otherwise.
            jsitem.put("onlyPro", item.isMoreProduct() ? 2 : 1);
            jsitem.put("storeflag", item.getStoreflag());
            if (item.getManuID() == null || item.getManuID().length() == 0) {
                jsitem.put("manuid", "0");
            } else {
                jsitem.put("manuid", item.getManuID());

            }
            jsitem.put("collectDate", StringHelper.formatTimestampString(item.getCreateTime()));

            jsArray.put(jsitem);
        }

        // "data" is attached only after all three loops, so the order of entries within it is
        // forum, news, product.
        json.put("data", jsArray);

        return NBSJSONObjectInstrumentation.toString(json);
    }

    /***
     * 活动报名的JSon对象
     *
     */
    public static String getActApplyJson(String ssid, String activeId,
                                         String name, String signTele, String signQQ, String sex,
                                         String proviceId, String cityId, String areaId, String address,
                                         String zipCode, String weibo) throws JSONException {
        // Some keys differ from the parameter names: name goes to "signName", proviceId to
        // "province", cityId to "city" and areaId to "district". Renaming a parameter does not
        // change what is sent.
        JSONObject json = new JSONObject();
        json.put("ssid", ssid);
        json.put("activeId", activeId);
        json.put("signName", name);
        json.put("signTele", signTele);
        json.put("signQQ", signQQ);
        json.put("sex", sex);
        json.put("province", proviceId);
        json.put("city", cityId);
        json.put("district", areaId);
        json.put("address", address);
        json.put("zipCode", zipCode);
        json.put("weibo", weibo);
        return NBSJSONObjectInstrumentation.toString(json);
    }

}
