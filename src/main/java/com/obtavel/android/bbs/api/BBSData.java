/*
 * Converts JSON strings from forum, favourite and notification responses, and rows of local
 * favourite tables read through a Cursor, into model objects, lists and maps. Every method is
 * static and keeps no state: each copies a field only when its key is present, so an absent key
 * leaves that field unset. Many parsers catch JSONException and return null, while those declared
 * with throws JSONException pass it to the caller. The Cursor readers read rows from the cursor's
 * current position to the end and then close the cursor. parserAndSaveStoreData is the one method
 * with side effects: it rewrites local favourite tables from a server sync and records the sync
 * time in shared preferences.
 */
package com.obtavel.android.bbs.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.api.ApiAccessor;
import com.obtavel.android.api.DocAccessor;
import com.obtavel.android.bbs.model.BBSBoardItem;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.model.BBSPostListItem;
import com.obtavel.android.bbs.model.BBSStoreItem;
import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.bbs.model.BbsSupageBrandItem;
import com.obtavel.android.bbs.model.BbsSupageChild;
import com.obtavel.android.bbs.model.BbsSupageGroup;
import com.obtavel.android.bbs.model.MyPostItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.db.DBManager;
import com.obtavel.android.db.DBFav;
import com.obtavel.android.entity.ShareEntity;
import com.obtavel.android.price.Product;
import com.obtavel.android.price.utils.SortList;
import com.obtavel.android.renew.news.model.CategoryNode;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.StringUtils;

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

public class BBSData {

	/**
	 * 解析论坛帖子列表
	 * 
	 * @param src
	 *            json
	 * @return 论坛帖子列表
	 */
	public static ArrayList<BBSPostItem> parseBBSPostList(String src) {
		// Reads a top-level array of post objects whose keys carry a z_ prefix. Null or empty
		// input returns null. So does any element that fails to parse, so one malformed entry
		// discards the whole list instead of yielding a partial one.
		if (!TextUtils.isEmpty(src)) {
			try {
				ArrayList<BBSPostItem> bbsPostItemList = new ArrayList<BBSPostItem>();
				JSONArray jArray = NBSJSONArrayInstrumentation.init(src);
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject job = jArray.getJSONObject(i);
					BBSPostItem bbsPostItem = new BBSPostItem();
					// The has check keeps a missing key from throwing inside getString. getString
					// also turns numbers into text, so a reply count of 12 arrives as "12".
					if (job.has("z_title") && job.getString("z_title") != null) {
						bbsPostItem.setContent((job.getString("z_title")));
					}
					if (job.has("z_picurl") && job.getString("z_picurl") != null) {
						bbsPostItem.setIcon_url((job.getString("z_picurl")));
					}
					if (job.has("z_nickname") && job.getString("z_nickname") != null) {
						bbsPostItem.setAuthor((job.getString("z_nickname")));
					}
					if (job.has("z_addtime") && job.getString("z_addtime") != null) {
						bbsPostItem.setPosted_time((job.getString("z_addtime")));
					}
					if (job.has("z_reply") && job.getString("z_reply") != null) {
						bbsPostItem.setReply_count((job.getString("z_reply")));
					}
					if (job.has("z_good") && job.getString("z_good") != null) {
						bbsPostItem.setGood((job.getString("z_good")));
					}
					if (job.has("z_toptype") && job.getString("z_toptype") != null) {
						bbsPostItem.setToptype((job.getString("z_toptype")));
					}
					if (job.has("z_bbs") && job.getString("z_bbs") != null) {
						bbsPostItem.setBbsName((job.getString("z_bbs")));
					}
					if (job.has("z_bookid") && job.getString("z_bookid") != null) {
						bbsPostItem.setBookId((job.getString("z_bookid")));
					}
					if (job.has("z_boardid") && job.getString("z_boardid") != null) {
						bbsPostItem.setBoardId((job.getString("z_boardid")));
					}
					// The unprefixed bbs key fills the English board name, so one item can carry
					// both a z_bbs name and a bbs name.
					if (job.has("bbs") && job.getString("bbs") != null) {
						bbsPostItem.setBbsNameEn(job.getString("bbs"));
					}
					bbsPostItemList.add(bbsPostItem);
				}
				return bbsPostItemList;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Same output type as parseBBSPostList, but for a feed whose keys have no prefix. date fills
	 * the posted time, type is stored through setGood, and bbs is written to both the board name
	 * and the English board name. Returns null on empty input or when any element fails to parse.
	 */
	public static ArrayList<BBSPostItem> parsePriceBBSPostList(String src) {
		if (!TextUtils.isEmpty(src)) {
			try {
				ArrayList<BBSPostItem> bbsPostItemList = new ArrayList<BBSPostItem>();
				JSONArray jArray = NBSJSONArrayInstrumentation.init(src);
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject job = jArray.getJSONObject(i);
					BBSPostItem bbsPostItem = new BBSPostItem();
					if (job.has("title") && job.getString("title") != null) {
						bbsPostItem.setContent((job.getString("title")));
					}
					if (job.has("nickname") && job.getString("nickname") != null) {
						bbsPostItem.setAuthor((job.getString("nickname")));
					}
					if (job.has("date") && job.getString("date") != null) {
						bbsPostItem.setPosted_time((job.getString("date")));
					}
					if (job.has("reply") && job.getString("reply") != null) {
						bbsPostItem.setReply_count((job.getString("reply")));
					}
					if (job.has("type") && job.getString("type") != null) {
						bbsPostItem.setGood((job.getString("type")));
					}
					if (job.has("bbs") && job.getString("bbs") != null) {
						bbsPostItem.setBbsName((job.getString("bbs")));
					}
					if (job.has("bookid") && job.getString("bookid") != null) {
						bbsPostItem.setBookId((job.getString("bookid")));
					}
					if (job.has("boardid") && job.getString("boardid") != null) {
						bbsPostItem.setBoardId((job.getString("boardid")));
					}
					if (job.has("bbs") && job.getString("bbs") != null) {
						bbsPostItem.setBbsNameEn(job.getString("bbs"));
					}
					bbsPostItemList.add(bbsPostItem);
				}
				return bbsPostItemList;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Parses an array of objects in which every key names a group and maps to an array of
	 * children. Each key becomes one BbsSupageGroup named after it, in the order keys() yields
	 * them, and the groups from all elements are flattened into one list. Example:
	 * [{"A":[c1,c2]},{"B":[c3]}] gives group A with two children and group B with one. A key whose
	 * value is not an array throws, and the method returns null.
	 */
	public static ArrayList<BbsSupageGroup> parseBBSSupageList(String src) {
		if (!TextUtils.isEmpty(src)) {
			ArrayList<BbsSupageGroup> bbsPostItemList = new ArrayList<BbsSupageGroup>();
			try {
				JSONArray jArray = NBSJSONArrayInstrumentation.init(src);
				for (int j = 0; j < jArray.length(); j++) {
					JSONObject json = jArray.getJSONObject(j);
					if (json != null) {
						// 这能获取到一个key值
						Iterator<String> it = json.keys();
						while (it.hasNext()) {
							String mainKey = it.next();
							// Each child object is copied field by field. pinpaiid and productid
							// are kept as strings, exactly as received.
							JSONArray jsonArray = json.getJSONArray(mainKey);
							ArrayList<BbsSupageChild> subList = new ArrayList<BbsSupageChild>();
							for (int i = 0; i < jsonArray.length(); i++) {
								BbsSupageChild bbsPostItem = new BbsSupageChild();
								JSONObject job = jsonArray.getJSONObject(i);
								if (job.has("boardid") && job.getString("boardid") != null) {
									bbsPostItem.setBoardid((job.getString("boardid")));
								}
								if (job.has("name") && job.getString("name") != null) {
									bbsPostItem.setName((job.getString("name")));
								}
								if (job.has("type") && job.getString("type") != null) {
									bbsPostItem.setType((job.getString("type")));
								}
								if (job.has("productid") && job.getString("productid") != null) {
									bbsPostItem.setProductid((job.getString("productid")));
								}
								if (job.has("pinpaiid") && job.getString("pinpaiid") != null) {
									bbsPostItem.setPinpaiid((job.getString("pinpaiid")));
								}
								subList.add(bbsPostItem);
							}
							BbsSupageGroup bbsPostItem = new BbsSupageGroup();
							bbsPostItem.setName(mainKey);
							bbsPostItem.setList(subList);
							bbsPostItemList.add(bbsPostItem);
						}
					}
				}

				return bbsPostItemList;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * 论坛走一圈帖子列表
	 * 
	 * @param src
	 *            帖子列表
	 * @return
	 */
	public static BBSPostListItem parseBBSWalkList(String src) {
		// Splits one response object into two lists. hotList entries become posts. historyList,
		// boardList and tuijianList entries become top items tagged with type 1, 2 and 3, all
		// appended to a single listTop in that order. listTop is set whenever the object is read,
		// even if it is empty, but the post list is set only when hotList exists. Empty input or a
		// parse error returns null.
		if (!TextUtils.isEmpty(src)) {
			try {
				ArrayList<BBSPostItem> bbsList = new ArrayList<BBSPostItem>();
				ArrayList<BBSTopItem> bbsTopList = new ArrayList<BBSTopItem>();
				BBSPostListItem bbsPost = new BBSPostListItem();
				JSONObject json = NBSJSONObjectInstrumentation.init(src);
				if (json != null) {

					if (json.has("totalpage")) {
						bbsPost.setTotalPage(json.getString("totalpage"));
					}
					if (json.has("hotList")) {
						JSONArray jArray = json.getJSONArray("hotList");
						for (int i = 0; i < jArray.length(); i++) {
							BBSPostItem item = new BBSPostItem();
							JSONObject job = jArray.getJSONObject(i);
							if (job.has("pic_url") && job.getString("pic_url") != null) {
								item.setIcon_url((job.getString("pic_url")));
							}
							if (job.has("nickname") && job.getString("nickname") != null) {
								item.setAuthor((job.getString("nickname")));
							}
							if (job.has("title") && job.getString("title") != null) {
								item.setContent((job.getString("title")));
							}
							if (job.has("bbs") && job.getString("bbs") != null) {
								item.setBbsNameEn((job.getString("bbs")));
							}
							if (job.has("bbsname") && job.getString("bbsname") != null) {
								item.setBbsName((job.getString("bbsname")));
							}
							if (job.has("reply") && job.getString("reply") != null) {
								item.setReply_count((job.getString("reply")));
							}
							if (job.has("good") && job.getString("good") != null) {
								item.setGood((job.getString("good")));
							}
							if (job.has("toptype") && job.getString("toptype") != null) {
								item.setToptype((job.getString("toptype")));
							}
							if (job.has("bookid") && job.getString("bookid") != null) {
								item.setBookId((job.getString("bookid")));
							}
							// In this feed the board id arrives under subcatid.
							if (job.has("subcatid") && job.getString("subcatid") != null) {
								item.setBoardId((job.getString("subcatid")));
							}
							if (job.has("wdate")) {
								item.setPosted_time((job.getString("wdate")));
							}
							bbsList.add(item);
						}
						bbsPost.setList(bbsList);
					}
					// Type 1 marks entries from historyList. The adapter can tell the three
					// sources apart only by this number, because they share one list.
					if (json.has("historyList")) {
						JSONArray jArray = json.getJSONArray("historyList");
						for (int i = 0; i < jArray.length(); i++) {
							BBSTopItem item = new BBSTopItem();
							item.setType(1);
							JSONObject job = jArray.getJSONObject(i);
							if (job.has("bbsname") && job.getString("bbsname") != null) {
								item.setBbsName((job.getString("bbsname")));
							}
							if (job.has("bbs") && job.getString("bbs") != null) {
								item.setBbsNameEn((job.getString("bbs")));
							}
							if (job.has("boardid") && job.getString("boardid") != null) {
								item.setBoardId((job.getString("boardid")));
							}
							if (job.has("boardname") && job.getString("boardname") != null) {
								item.setBoardName((job.getString("boardname")));
							}
							bbsTopList.add(item);
						}
					}
					if (json.has("boardList")) {
						JSONArray jArray = json.getJSONArray("boardList");
						for (int i = 0; i < jArray.length(); i++) {
							BBSTopItem item = new BBSTopItem();
							item.setType(2);
							JSONObject job = jArray.getJSONObject(i);
							if (job.has("bbsname") && job.getString("bbsname") != null) {
								item.setBbsName((job.getString("bbsname")));
							}
							if (job.has("bbs") && job.getString("bbs") != null) {
								item.setBbsNameEn((job.getString("bbs")));
							}
							if (job.has("boardid") && job.getString("boardid") != null) {
								item.setBoardId((job.getString("boardid")));
							}
							if (job.has("boardname") && job.getString("boardname") != null) {
								item.setBoardName((job.getString("boardname")));
							}
							bbsTopList.add(item);
						}
					}
					// tuijianList entries have no boardname read here, so their board name stays
					// unset.
					if (json.has("tuijianList")) {
						JSONArray jArray = json.getJSONArray("tuijianList");
						for (int i = 0; i < jArray.length(); i++) {
							BBSTopItem item = new BBSTopItem();
							item.setType(3);
							JSONObject job = jArray.getJSONObject(i);
							if (job.has("bbsname") && job.getString("bbsname") != null) {
								item.setBbsName((job.getString("bbsname")));
							}
							if (job.has("bbs") && job.getString("bbs") != null) {
								item.setBbsNameEn((job.getString("bbs")));
							}
							if (job.has("boardid") && job.getString("boardid") != null) {
								item.setBoardId((job.getString("boardid")));
							}
							bbsTopList.add(item);
						}
					}
					// A JSONException in any of the loops above skips this line and the method
					// returns null, so partly filled lists never escape.
					bbsPost.setListTop(bbsTopList);
					return bbsPost;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Search results use their own field mapping. nickname fills the name field rather than the
	 * author, bbs_name goes through setBbsCName, and bookid is parsed to an int id. Only
	 * JSONException is caught, so a bookid such as "abc" or "" throws NumberFormatException out to
	 * the caller instead of returning null.
	 */
	public static List<BBSPostItem> parserBbsSearchPostItems(String string) {
		if (!TextUtils.isEmpty(string)) {
			try {
				List<BBSPostItem> items = new ArrayList<BBSPostItem>();
				JSONArray array = NBSJSONArrayInstrumentation.init(string);
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					BBSPostItem item = new BBSPostItem();
					if (object.has("boardname")) {
						item.setBoardName(object.getString("boardname"));
					}
					if (object.has("nickname")) {
						item.setName(object.getString("nickname"));
					}
					if (object.has("bbsname")) {
						item.setBbsName(object.getString("bbsname"));
					}
					if (object.has("bbs_name")) {
						item.setBbsCName(object.getString("bbs_name"));
					}
					if (object.has("bookid")) {
						// Integer.parseInt also fails for ids beyond the int range, for example
						// "3000000000".
						item.setId(Integer.parseInt(object.getString("bookid")));
					}
					if (object.has("title")) {
						item.setTitle(object.getString("title"));
					}
					if (object.has("boardid")) {
						item.setBoardId(object.getString("boardid"));
					}
					if (object.has("wdate")) {
						item.setPosted_time(object.getString("wdate"));
					}
					items.add(item);
				}
				return items;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Returns a map holding "page" as a string and "list" as a List of MyPostItem, each added only
	 * when the response has that key. A response with neither key gives an empty map. Any
	 * exception, including malformed JSON, gives null.
	 */
	public static Map<String, Object> parserMyPublish(String result) {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			JSONObject object = NBSJSONObjectInstrumentation.init(result);
			if (object.has("page")) {
				map.put("page", object.getString("page"));
			}
			if (object.has("list")) {
				List<MyPostItem> items = new ArrayList<MyPostItem>();
				JSONArray jsonArray = object.getJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					MyPostItem tpcs = new MyPostItem();
					if (jsonObject.has("userId")) {
						tpcs.setUserId(jsonObject.getString("userId"));
					}
					if (jsonObject.has("nickName")) {
						tpcs.setNickName(jsonObject.getString("nickName"));
					}
					if (jsonObject.has("headPic")) {
						tpcs.setUserPhoto(jsonObject.getString("headPic"));
					}
					if (jsonObject.has("bookid")) {
						tpcs.setBookId(jsonObject.getString("bookid"));
					}
					if (jsonObject.has("boardid")) {
						tpcs.setBoardId(jsonObject.getString("boardid"));
					}
					if (jsonObject.has("bbsid")) {
						tpcs.setBbsId(jsonObject.getString("bbsid"));
					}
					if (jsonObject.has("title")) {
						tpcs.setTitle(jsonObject.getString("title"));
					}
					if (jsonObject.has("content")) {
						tpcs.setContent(jsonObject.getString("content"));
					}
					if (jsonObject.has("forbid")) {
						tpcs.setForbId(jsonObject.getString("forbid"));
					}
					if (jsonObject.has("lastDate")) {
						// lastDate is stored through setReplyData. parserReplyMyDate feeds the
						// same setter from replyDate.
						tpcs.setReplyData(jsonObject.getString("lastDate"));
					}
					if (jsonObject.has("hits")) {
						tpcs.setHits(jsonObject.getString("hits"));
					}
					if (jsonObject.has("reply")) {
						tpcs.setReplys(jsonObject.getString("reply"));
					}
					if (jsonObject.has("fromType")) {
						tpcs.setFromType(jsonObject.getString("fromType"));
					}
					if (jsonObject.has("oldbbs")) {
						tpcs.setOldBbs(jsonObject.getString("oldbbs"));
					}
					if (jsonObject.has("oldboardid")) {
						tpcs.setOldBoardId(jsonObject.getString("oldboardid"));
					}
					if (jsonObject.has("oldbookid")) {
						tpcs.setOldBookId(jsonObject.getString("oldbookid"));
					}
					if (jsonObject.has("wdate")) {
						tpcs.setwDate(jsonObject.getString("wdate"));
					}
					if (jsonObject.has("bbsName")) {
						tpcs.setBbsName(jsonObject.getString("bbsName"));
					}
					items.add(tpcs);

				}
				map.put("list", items);
			}
			return map;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Parses board search results, with boardid becoming the item id. Returns null for empty input
	 * or when any element fails to parse.
	 */
	public static List<BBSBoardItem> parserBbsSearchBoardItems(String string) {
		if (!TextUtils.isEmpty(string)) {
			try {
				List<BBSBoardItem> items = new ArrayList<BBSBoardItem>();
				JSONArray array = NBSJSONArrayInstrumentation.init(string);
				for (int i = 0; i < array.length(); i++) {
					BBSBoardItem item = new BBSBoardItem();
					JSONObject object = array.getJSONObject(i);
					if (object.has("bbsname")) {
						item.setBbsname(object.getString("bbsname"));
					}
					if (object.has("bbs")) {
						item.setBbs(object.getString("bbs"));
					}
					if (object.has("type")) {
						item.setType(object.getString("type"));
					}
					if (object.has("boardid")) {
						item.setId(object.getString("boardid"));
					}
					if (object.has("productid")) {
						item.setProductid(object.getString("productid"));
					}
					items.add(item);
				}
				return items;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * 解析论坛帖子列表
	 * 
	 * @param src
	 *            帖子列表
	 * @return
	 */
	public static BBSPostListItem parseBBSList(String src) {
		// Unlike most parsers here, this one never returns null. Empty input, an exception or a
		// null object all return the BBSPostListItem created up front. Its list is set only when
		// bookList was read in full. A failure partway through the loop leaves the list unset even
		// though bbsList holds some items.
		ArrayList<BBSPostItem> bbsList = new ArrayList<BBSPostItem>();
		BBSPostListItem bbsPost = new BBSPostListItem();
		if (!TextUtils.isEmpty(src)) {
			try {
				JSONObject json = NBSJSONObjectInstrumentation.init(src);
				if (json != null) {
					if (json.has("num")) {
						bbsPost.setNum(json.getString("num"));
					}
					if (json.has("islike")) {
						bbsPost.setIsLike(json.getString("islike"));
					}
					// The key is spelled totalPage here, while parseBBSWalkList reads totalpage.
					if (json.has("totalPage")) {
						bbsPost.setTotalPage(json.getString("totalPage"));
					}
					if (json.has("bookList")) {
						JSONArray jArray = json.getJSONArray("bookList");
						for (int i = 0; i < jArray.length(); i++) {
							BBSPostItem item = new BBSPostItem();
							JSONObject job = jArray.getJSONObject(i);
							if (job.has("pic_url") && job.getString("pic_url") != null) {
								item.setIcon_url((job.getString("pic_url")));
							}
							if (job.has("nickname") && job.getString("nickname") != null) {
								item.setAuthor((job.getString("nickname")));
							}
							if (job.has("title") && job.getString("title") != null) {
								item.setContent((job.getString("title")));
							}
							if (job.has("bbs") && job.getString("bbs") != null) {
								item.setBbsName((job.getString("bbs")));
							}
							if (job.has("reply") && job.getString("reply") != null) {
								item.setReply_count((job.getString("reply")));
							}
							if (job.has("good") && job.getString("good") != null) {
								item.setGood((job.getString("good")));
							}
							if (job.has("toptype") && job.getString("toptype") != null) {
								item.setToptype((job.getString("toptype")));
							}
							// lastdate becomes the reply time and wdate the posting time. Both the
							// top-level object and each post may carry an islike value.
							if (job.has("lastdate") && job.getString("lastdate") != null) {
								item.setReplyTime((job.getString("lastdate")));
							}
							if (job.has("wdate") && job.getString("wdate") != null) {
								item.setPosted_time((job.getString("wdate")));
							}
							if (job.has("islike") && job.getString("islike") != null) {
								item.setIsLike((job.getString("islike")));
							}
							if (job.has("bookid") && job.getString("bookid") != null) {
								item.setBookId((job.getString("bookid")));
							}
							if (job.has("subcatid") && job.getString("subcatid") != null) {
								item.setBoardId((job.getString("subcatid")));
							}
							bbsList.add(item);
						}
						bbsPost.setList(bbsList);
					}

					return bbsPost;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return bbsPost;
	}

	/**
	 * isDigi selects the shape of hot. When true, hot must be an object whose default key holds
	 * the array; when false, hot itself is the array. Example: {"hot":{"default":[...]}} needs
	 * isDigi true and {"hot":[...]} needs false. With the wrong flag, getJSONObject or
	 * getJSONArray throws and the method returns null.
	 */
	public static ArrayList<BbsSupageBrandItem> parseBrandHotList(String src, boolean isDigi) {
		ArrayList<BbsSupageBrandItem> list = new ArrayList<BbsSupageBrandItem>();
		if (!TextUtils.isEmpty(src)) {
			try {
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(src);
				JSONArray jArray = null;
				if (jsonObject.has("hot")) {
					if (isDigi) {
						if (jsonObject.getJSONObject("hot").has("default")) {
							jArray = jsonObject.getJSONObject("hot").getJSONArray("default");
						}
					} else {
						jArray = jsonObject.getJSONArray("hot");
					}
				}
				// When no array was found, null is returned rather than the empty list built
				// above.
				if (jArray != null) {
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject object = jArray.getJSONObject(i);
						BbsSupageBrandItem item = new BbsSupageBrandItem();
						if (object.has("id")) {
							item.setId(object.getString("id"));
						}
						if (object.has("name")) {
							item.setName(object.getString("name"));
						}
						if (object.has("pic")) {
							item.setPic_url(object.getString("pic"));
						}
						// Every hot item starts with isLike "0", the same value parseBrandAllList
						// gives its entries that are not headers.
						item.setIsLike("0");
						if (object.has("boardid")) {
							item.setBoardId(object.getString("boardid"));
						}
						list.add(item);
					}
					return list;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Builds a flat, indexed list from the all object. Each key adds a header item with isLike "2"
	 * and the index flag true. One item per entry follows, with isLike "0" and the flag false. All
	 * of them carry the key as their index string, and the list is then sorted ascending by
	 * getIndex. Example: {"all":{"B":[x],"A":[y]}} is built as B, x, A, y and sorted so the A
	 * items precede the B items. Returns null when all is missing or parsing fails.
	 */
	public static ArrayList<BbsSupageBrandItem> parseBrandAllList(String src) {
		ArrayList<BbsSupageBrandItem> list = new ArrayList<BbsSupageBrandItem>();
		try {
			JSONObject jsonObject = NBSJSONObjectInstrumentation.init(src);
			JSONObject jArray = null;
			if (jsonObject.has("all")) {
				jArray = jsonObject.getJSONObject("all");
			}
			if (jArray == null) {
				return null;
			}
			Iterator<String> it = jArray.keys();
			while (it.hasNext()) {
				String mainKey = it.next();
				BbsSupageBrandItem item = new BbsSupageBrandItem();
				item.setName(mainKey);
				// setIndex is overloaded. The boolean marks the header row, and the string records
				// the group key the sort compares.
				item.setIndex(true);
				item.setIndex(mainKey);
				item.setIsLike("2");
				list.add(item);
				JSONArray jsonArray = jArray.getJSONArray(mainKey);
				for (int i = 0; i < jsonArray.length(); i++) {
					BbsSupageBrandItem boardItem = new BbsSupageBrandItem();
					JSONObject object = jsonArray.getJSONObject(i);
					if (object.has("id")) {
						boardItem.setId(object.getString("id"));
					}
					if (object.has("name")) {
						boardItem.setName(object.getString("name"));
					}

					boardItem.setIsLike("0");
					if (object.has("boardid")) {
						boardItem.setBoardId(object.getString("boardid"));
					}
					boardItem.setIndex(false);
					boardItem.setIndex(mainKey);
					list.add(boardItem);
				}

			}
			SortList<BbsSupageBrandItem> sortList = new SortList<BbsSupageBrandItem>();
			sortList.Sort(list, "getIndex", "asc");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return list;
	}

	/**
	 * Returns a raw map with num and islike as Integer and author and wdate as String. getInt
	 * accepts a numeric string such as "3" but throws on "abc". That lands in the JSONException
	 * catch, so the map is never returned half filled.
	 */
	public static Map parserBbsPageNum(String string) {
		try {
			Map map = new HashMap<String, Object>();
			JSONObject object = NBSJSONObjectInstrumentation.init(string);
			if (object.has("num")) {
				map.put("num", object.getInt("num"));
			}
			if (object.has("islike")) {
				map.put("islike", object.getInt("islike"));
			}
			if (object.has("author")) {
				map.put("author", object.getString("author"));
			}
			if (object.has("wdate")) {
				map.put("wdate", object.getString("wdate"));
			}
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
	 * Maps a share payload onto ShareEntity: pcUrl goes to url, wapUrl to wap_url, picSrc to
	 * doc_pic and content to the content field. Empty input and JSON errors both return null.
	 */
	public static ShareEntity parserShareInfo(String string) {
		try {
			ShareEntity entity = new ShareEntity();
			if (TextUtils.isEmpty(string)) {
				return null;
			}
			JSONObject object = NBSJSONObjectInstrumentation.init(string);
			if (object.has("title")) {
				entity.setTitle(object.getString("title"));
			}
			if (object.has("pcUrl")) {
				entity.setUrl(object.getString("pcUrl"));
			}
			if (object.has("wapUrl")) {
				entity.setWap_url(object.getString("wapUrl"));
			}
			if (object.has("picSrc")) {
				entity.setDoc_pic(object.getString("picSrc"));
			}
			if (object.has("content")) {
				entity.setComContetn(object.getString("content"));
			}
			return entity;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Has no empty-string check. A JSONException from the string or from any element returns null;
	 * otherwise the list is returned, empty for "[]".
	 */
	public static ArrayList<BbsSupageBrandItem> parseProductsList(String src) {
		ArrayList<BbsSupageBrandItem> list = new ArrayList<BbsSupageBrandItem>();
		try {
			JSONArray jArray = NBSJSONArrayInstrumentation.init(src);
			for (int i = 0; i < jArray.length(); i++) {
				BbsSupageBrandItem item = new BbsSupageBrandItem();
				JSONObject object = jArray.getJSONObject(i);
				if (object.has("id")) {
					item.setId(object.getString("id"));
				}
				if (object.has("name")) {
					item.setName(object.getString("name"));
				}
				if (object.has("boardid")) {
					item.setBoardId(object.getString("boardid"));
				}
				list.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return list;
	}

	/**
	 * Uses the same group-by-key layout as parseBBSSupageList, but pinpaiid is stored through
	 * setBrandid and type and productid are not read. A JSONException returns null.
	 */
	public static ArrayList<BbsSupageGroup> parseBBSSupagePlateList(String src) {
		ArrayList<BbsSupageGroup> list = new ArrayList<BbsSupageGroup>();
		try {
			JSONArray jArray = NBSJSONArrayInstrumentation.init(src);
			for (int j = 0; j < jArray.length(); j++) {
				JSONObject json = jArray.getJSONObject(j);
				if (json != null) {
					// 这能获取到一个key值
					Iterator<String> it = json.keys();
					while (it.hasNext()) {
						String mainKey = it.next();
						JSONArray jsonArray = json.getJSONArray(mainKey);
						ArrayList<BbsSupageChild> subList = new ArrayList<BbsSupageChild>();
						for (int i = 0; i < jsonArray.length(); i++) {
							BbsSupageChild item = new BbsSupageChild();
							JSONObject object = jsonArray.getJSONObject(i);
							if (object.has("boardid")) {
								item.setBoardid(object.getString("boardid"));
							}
							if (object.has("name")) {
								item.setName(object.getString("name"));
							}
							if (object.has("pinpaiid")) {
								item.setBrandid(object.getString("pinpaiid"));
							}
							subList.add(item);
						}
						BbsSupageGroup group = new BbsSupageGroup();
						group.setName(mainKey);
						group.setList(subList);
						list.add(group);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return list;
	}

	/**
	 * Here hot is an object keyed by group name, and each key's array becomes one group. In each
	 * entry, id fills the brand id and pic the url. A missing hot key gives an empty list, while a
	 * JSONException gives null.
	 */
	public static ArrayList<BbsSupageGroup> parseBBSSupageBrandDiy(String src) {
		ArrayList<BbsSupageGroup> list = new ArrayList<BbsSupageGroup>();
		try {
			JSONObject jsonObject = NBSJSONObjectInstrumentation.init(src);
			JSONObject jArray = null;
			if (jsonObject.has("hot")) {
				jArray = jsonObject.getJSONObject("hot");
			}
			if (jArray != null) {
				Iterator<String> it = jArray.keys();
				while (it.hasNext()) {
					String mainKey = it.next();
					JSONArray jsonArray = jArray.getJSONArray(mainKey);
					ArrayList<BbsSupageChild> subList = new ArrayList<BbsSupageChild>();
					for (int i = 0; i < jsonArray.length(); i++) {
						BbsSupageChild item = new BbsSupageChild();
						JSONObject object = jsonArray.getJSONObject(i);
						if (object.has("id")) {
							item.setBrandid(object.getString("id"));
						}
						if (object.has("name")) {
							item.setName(object.getString("name"));
						}
						if (object.has("pic")) {
							item.setUrl(object.getString("pic"));
						}
						if (object.has("boardid")) {
							item.setBoardid(object.getString("boardid"));
						}
						subList.add(item);
					}
					BbsSupageGroup group = new BbsSupageGroup();
					group.setName(mainKey);
					group.setList(subList);
					list.add(group);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return list;
	}

	/**
	 * Returns the array elements as strings. Blank input gives an empty list, and malformed JSON
	 * throws to the caller.
	 */
	public static ArrayList<String> parserBbsPicList(String string) throws JSONException {
		ArrayList<String> stringList = new ArrayList<String>();
		if (StringUtils.isNotBlank(string)) {
			JSONArray array = NBSJSONArrayInstrumentation.init(string);
			for (int i = 0; i < array.length(); i++) {
				stringList.add(array.getString(i));

			}
		}
		return stringList;
	}

	/**
	 * Reads status as a boolean and returns false when it is absent. getBoolean accepts true or
	 * false, or those words as strings, and throws for other values such as 1.
	 */
	public static boolean parserStore(String string) throws JSONException {
		JSONObject object = NBSJSONObjectInstrumentation.init(string);
		boolean result = false;
		if (object.has("status")) {
			result = object.getBoolean("status");
		}
		return result;
	}

	/**
	 * Returns null when booklist is missing and an empty list when it is an empty array. bbs goes
	 * to the board name and bbsname through setBbsCName.
	 */
	public static List<BBSPostItem> parserBookStoreList(String string) throws JSONException {
		JSONObject object = NBSJSONObjectInstrumentation.init(string);
		List<BBSPostItem> items = null;
		if (object.has("booklist")) {
			JSONArray array = object.getJSONArray("booklist");
			items = new ArrayList<BBSPostItem>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject bookObject = array.getJSONObject(i);
				BBSPostItem item = new BBSPostItem();
				if (bookObject.has("bbs")) {
					item.setBbsName(bookObject.getString("bbs"));
				}
				if (bookObject.has("bbsname")) {
					item.setBbsCName(bookObject.getString("bbsname"));
				}
				if (bookObject.has("bookid")) {
					item.setBookId(bookObject.getString("bookid"));
				}
				if (bookObject.has("title")) {
					item.setTitle(bookObject.getString("title"));
				}
				if (bookObject.has("wdate")) {
					item.setPosted_time(bookObject.getString("wdate"));
				}
				if (bookObject.has("boardid")) {
					item.setBoardId(bookObject.getString("boardid"));
				}
				if (bookObject.has("boardname")) {
					item.setBoardName(bookObject.getString("boardname"));
				}
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Returns null without a boardlist key. When an entry has both bbsname and boardname,
	 * setBbsname is called twice and boardname, written last, is the value kept.
	 */
	public static List<BBSBoardItem> parserBoardStoreList(String string) throws JSONException {
		JSONObject object = NBSJSONObjectInstrumentation.init(string);
		List<BBSBoardItem> items = null;
		if (object.has("boardlist")) {
			items = new ArrayList<BBSBoardItem>();
			JSONArray array = object.getJSONArray("boardlist");
			for (int i = 0; i < array.length(); i++) {
				BBSBoardItem item = new BBSBoardItem();
				JSONObject itemObject = array.getJSONObject(i);
				if (itemObject.has("bbs")) {
					item.setBbs(itemObject.getString("bbs"));
				}
				if (itemObject.has("bbsname")) {
					item.setBbsname(itemObject.getString("bbsname"));
				}
				if (itemObject.has("boardid")) {
					item.setId(itemObject.getString("boardid"));
				}
				if (itemObject.has("type")) {
					item.setType(itemObject.getString("type"));
				}
				if (itemObject.has("boardname")) {
					item.setBbsname(itemObject.getString("boardname"));
				}
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Reads rows by fixed column index: 0 bbs, 1 boardid, 2 userid, 3 bookid, 4 pinpaiid, 5 type,
	 * 6 storeflag as int, 7 create time and 13 productid. The query must therefore return at least
	 * fourteen columns in this layout. The cursor is closed on return, so the caller must not use
	 * it afterwards.
	 */
	public static List<BBSStoreItem> getParserBbsStoreData(Cursor cursor) {
		List<BBSStoreItem> list = new ArrayList<BBSStoreItem>();
		while (cursor.moveToNext()) {
			BBSStoreItem item = new BBSStoreItem();
			item.setBbs(cursor.getString(0));
			item.setBoardid(cursor.getString(1));
			item.setUserid(cursor.getString(2));
			item.setBookid(cursor.getString(3));
			item.setPinpaiid(cursor.getString(4));
			item.setType(cursor.getString(5));
			item.setStoreflag(cursor.getInt(6));
			item.setProductid(cursor.getString(13));
			item.setCreateTime(cursor.getString(7));
			list.add(item);
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Reads only columns 0, 1 and 4 of the same layout. Column 4, which getParserBbsStoreData
	 * reads as pinpaiid, becomes the item id here. The cursor is closed on return.
	 */
	public static List<BbsSupageBrandItem> parserStoreBrandItemFromCursor(Cursor cursor) {
		List<BbsSupageBrandItem> list = new ArrayList<BbsSupageBrandItem>();
		while (cursor.moveToNext()) {
			BbsSupageBrandItem item = new BbsSupageBrandItem();
			item.setBbs(cursor.getString(0));
			item.setBoardId(cursor.getString(1));
			item.setId(cursor.getString(4));
			list.add(item);
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Every row becomes a type 2 top item. Column 10 fills bbsName, 0 bbsNameEn, 1 the board id, 9
	 * the board name, 4 pinpaiid and 13 productid.
	 */
	public static ArrayList<BBSTopItem> parserStoreTopItemFromCursor(Cursor cursor) {
		ArrayList<BBSTopItem> list = new ArrayList<BBSTopItem>();
		while (cursor.moveToNext()) {
			BBSTopItem item = new BBSTopItem();
			item.setBbsName(cursor.getString(10));
			item.setBbsNameEn(cursor.getString(0));
			item.setBoardId(cursor.getString(1));
			item.setBoardName(cursor.getString(9));
			item.setPinpaiid(cursor.getString(4));
			item.setProductid(cursor.getString(13));
			item.setType(2);
			list.add(item);
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Builds posts from the same table: 11 is the title, 12 the posted time, 9 the board name, 10
	 * the value for setBbsCName and 7 the create time. The cursor is closed afterwards.
	 */
	public static List<BBSPostItem> parserStorePostItemFromCursor(Cursor cursor) {
		List<BBSPostItem> list = new ArrayList<BBSPostItem>();
		while (cursor.moveToNext()) {
			BBSPostItem item = new BBSPostItem();
			item.setBbsName(cursor.getString(0));
			item.setBbsCName(cursor.getString(10));
			item.setBookId(cursor.getString(3));
			item.setTitle(cursor.getString(11));
			item.setPosted_time(cursor.getString(12));
			item.setBoardId(cursor.getString(1));
			item.setBoardName(cursor.getString(9));
			item.setCreateTime(cursor.getString(7));
			list.add(item);
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Returns null for null or empty input, when list is missing, and when list is empty. manuid
	 * fills pinpaiid and date the create time. An entry with both boardid and articleid keeps
	 * articleid as its id, because that setter runs later.
	 */
	public static List<BBSBoardItem> parserStoreBoardItem(String string) throws JSONException {
		if (string == null || string.length() == 0) {
			return null;
		}
		JSONObject object = NBSJSONObjectInstrumentation.init(string);
		List<BBSBoardItem> items = null;
		if (object.has("list")) {
			items = new ArrayList<BBSBoardItem>();
			JSONArray array = object.getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject newsObject = array.getJSONObject(i);
				BBSBoardItem item = new BBSBoardItem();
				if (newsObject.has("bbs")) {
					item.setBbs(newsObject.getString("bbs"));
				}
				if (newsObject.has("boardid")) {
					item.setId(newsObject.getString("boardid"));
				}
				if (newsObject.has("productid")) {
					item.setProductid(newsObject.getString("productid"));
				}
				if (newsObject.has("manuid")) {
					item.setPinpaiid(newsObject.getString("manuid"));
				}
				if (newsObject.has("articleid")) {
					item.setId(newsObject.getString("articleid"));
				}
				if (newsObject.has("name")) {
					item.setBbsname(newsObject.getString("name"));
				}
				if (newsObject.has("date")) {
					item.setCreateTime(newsObject.getString("date"));
				}
				items.add(item);
			}
			// An empty list becomes null here, so callers test for null only.
			if (items.size() == 0) {
				return null;
			}
		}
		return items;
	}

	/**
	 * Follows the same null rules as parserStoreBoardItem. collectDate is stored as the raw server
	 * string; parserAndSaveStoreData instead converts it to milliseconds.
	 */
	public static List<BBSPostItem> parserStoreBookItem(String string) throws JSONException {
		if (string == null || string.length() == 0) {
			return null;
		}
		JSONObject object = NBSJSONObjectInstrumentation.init(string);
		List<BBSPostItem> items = null;
		if (object.has("list")) {
			items = new ArrayList<BBSPostItem>();
			JSONArray array = object.getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject newsObject = array.getJSONObject(i);
				BBSPostItem item = new BBSPostItem();
				if (newsObject.has("title")) {
					item.setTitle(newsObject.getString("title"));
				}
				if (newsObject.has("bbs")) {
					item.setBbsName(newsObject.getString("bbs"));
				}
				if (newsObject.has("collectDate")) {
					item.setCreateTime(newsObject.getString("collectDate"));
				}
				if (newsObject.has("bbs")) {
					item.setBbsName(newsObject.getString("bbs"));
				}
				if (newsObject.has("bbsname")) {
					item.setBbsCName(newsObject.getString("bbsname"));
				}
				if (newsObject.has("bookid")) {
					item.setBookId(newsObject.getString("bookid"));
				}
				if (newsObject.has("wdate")) {
					item.setPosted_time(newsObject.getString("wdate"));
				}
				if (newsObject.has("boardid")) {
					item.setBoardId(newsObject.getString("boardid"));
				}
				if (newsObject.has("boardname")) {
					item.setBoardName(newsObject.getString("boardname"));
				}
				items.add(item);
			}
			if (items.size() == 0) {
				return null;
			}
		}
		return items;
	}

	/**
	 * Column 9 goes through setBbsname, 0 bbs, 5 type, 1 id, 13 productid, 4 pinpaiid and 7 create
	 * time. Column 6 is only printed to standard output. The cursor is closed on return.
	 */
	public static List<BBSBoardItem> parserStoreBoardItemFromCursor(Cursor cursor) {
		List<BBSBoardItem> list = new ArrayList<BBSBoardItem>();
		while (cursor.moveToNext()) {
			BBSBoardItem item = new BBSBoardItem();
			item.setBbsname(cursor.getString(9));
			item.setBbs(cursor.getString(0));
			item.setType(cursor.getString(5));
			item.setId(cursor.getString(1));
			item.setProductid(cursor.getString(13));
			item.setPinpaiid(cursor.getString(4));
			item.setCreateTime(cursor.getString(7));
			System.out.println(cursor.getString(6));
			list.add(item);
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Returns 0 for null or empty input or when total is absent. getInt throws for a non-numeric
	 * total.
	 */
	public static int parserTotalPage(String string) throws JSONException {
		if (string == null || string.length() == 0) {
			return 0;
		}
		JSONObject object = NBSJSONObjectInstrumentation.init(string);
		int total = 0;
		if (object.has("total")) {
			total = object.getInt("total");
		}
		return total;
	}

	/**
	 * Follows the same null rules as the other store parsers. type is read with getInt, so a
	 * non-numeric type throws to the caller.
	 */
	public static List<NewsItem> parserStoreNewsItem(String string) throws JSONException {
		if (string == null || string.length() == 0) {
			return null;
		}
		JSONObject object = NBSJSONObjectInstrumentation.init(string);
		List<NewsItem> items = null;
		if (object.has("list")) {
			items = new ArrayList<NewsItem>();
			JSONArray array = object.getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				NewsItem item = new NewsItem();
				JSONObject newsObject = array.getJSONObject(i);
				if (newsObject.has("articleid")) {
					item.setId(newsObject.getString("articleid"));
				}
				if (newsObject.has("title")) {
					item.setTitle(newsObject.getString("title"));
				}
				if (newsObject.has("wdate")) {
					item.setSdate(newsObject.getString("wdate"));
				}
				if (newsObject.has("type")) {
					item.setType(newsObject.getInt("type"));
				}
				if (newsObject.has("collectDate")) {
					item.setCreateTime(newsObject.getString("collectDate"));
				}
				items.add(item);
			}
			if (items.size() == 0) {
				return null;
			}
		}
		return items;
	}

	/**
	 * This table has its own layout, read in column order 0 to 6: id, title, date, content, type
	 * as int, storeflag as int and create time.
	 */
	public static List<NewsItem> parserNewsItemFromCursor(Cursor cursor) {
		List<NewsItem> list = new ArrayList<NewsItem>();
		while (cursor.moveToNext()) {
			NewsItem item = new NewsItem();
			item.setId(cursor.getString(0));
			item.setTitle(cursor.getString(1));
			item.setSdate(cursor.getString(2));
			item.setScont(cursor.getString(3));
			item.setType(cursor.getInt(4));
			item.setStoreflag(cursor.getInt(5));
			item.setCreateTime(cursor.getString(6));
			list.add(item);
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Reads product rows: 0 id, 1 name, 2 price, 4 subcategory id, 5 series id, 6 storeflag and 10
	 * manufacturer id. Column 3 and columns 7 to 9 are not read.
	 */
	public static List<Product> parserProductFromCursor(Cursor cursor) {
		List<Product> list = new ArrayList<Product>();
		while (cursor.moveToNext()) {
			Product item = new Product();
			item.setId(cursor.getString(0));
			item.setName(cursor.getString(1));
			item.setPrice(cursor.getString(2));
			item.setSubcateId(cursor.getString(4));
			item.setSeriesId(cursor.getString(5));
			item.setStoreflag(cursor.getInt(6));
			item.setManuId(cursor.getString(10));
			list.add(item);
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Returns null for empty input or a missing list. Unlike the other store parsers, an empty
	 * list is returned as it is rather than turned into null.
	 */
	public static List<ProductPlain> parserStoreProductPlain(String string) throws JSONException {
		if (string == null || string.length() == 0) {
			return null;
		}
		JSONObject object = NBSJSONObjectInstrumentation.init(string);
		List<ProductPlain> items = null;
		if (object.has("list")) {
			items = new ArrayList<ProductPlain>();
			JSONArray array = object.getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject itemObject = array.getJSONObject(i);
				ProductPlain item = new ProductPlain();
				if (itemObject.has("proid")) {
					item.setProID(itemObject.getString("proid"));
				}
				if (itemObject.has("name")) {
					item.setName(itemObject.getString("name"));
				}
				if (itemObject.has("subcateid")) {
					item.setSubcateID(itemObject.getString("subcateid"));
				}
				if (itemObject.has("price")) {
					item.setPrice(itemObject.getString("price"));
				}
				if (itemObject.has("seriesid")) {
					item.setSeriesID(itemObject.getString("seriesid"));
				}
				if (itemObject.has("collectDate")) {
					item.setCreateTime(itemObject.getString("collectDate"));
				}
				items.add(item);
			}
		}
		return items;
	}

	public static List<ProductPlain> parserProductPlainFromCursor(Cursor cursor) {
		List<ProductPlain> list = new ArrayList<ProductPlain>();
		while (cursor.moveToNext()) {
			ProductPlain item = new ProductPlain();
			item.setProID(cursor.getString(0));
			item.setName(cursor.getString(1));
			item.setPrice(cursor.getString(2));
			item.setSubcateID(cursor.getString(4));
			item.setSeriesID(cursor.getString(5));
			item.setStoreflag(cursor.getInt(6));
			item.setCreateTime(cursor.getString(7));
			item.setManuID(cursor.getString(10));
			// Only a series id that is non-null, non-empty and not "0" marks the item. Example:
			// "125" sets moreProduct, while "0", which the sync stores for products with onlyPro
			// "1", leaves it unset.
			if (item.getSeriesID() != null && item.getSeriesID().length() > 0 && !item.getSeriesID().equals("0")) {
				item.setMoreProduct(true);
			}
			list.add(item);
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Applies a server favourites sync only when status is "1", and returns true only after every
	 * step, including saving combineTime, has finished. First it calls the three accessors that
	 * update stored boards, articles and products. It clears stored books, products and articles
	 * when isUpdate is set, and always clears stored boards. It then imports the book, board,
	 * article and product arrays in that order. A JSONException partway through propagates after
	 * earlier database writes have already been made.
	 */
	public static boolean parserAndSaveStoreData(Context context, String string, String userid, String combinetime, boolean isUpdate)
			throws JSONException {
		JSONObject jsonObject = NBSJSONObjectInstrumentation.init(string);
		boolean result = false;
		if (jsonObject.has("status") && jsonObject.getString("status").equals("1")) {
			BBSAccessor.updateAllBbsStoreDataAdded(context);
			DocAccessor.updateAllFavArticleAdded(context);
			ApiAccessor.updateAllFavoritesAdded(context);
			if (isUpdate) {
				clearAllStores(context);
			}
			BBSAccessor.clearAllStoreBoard(context);
			// collectDate values are parsed with this pattern in the device's default time zone
			// and stored as epoch milliseconds in decimal text. An unparseable or missing value
			// falls back to the current time.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (jsonObject.has("book")) {
				JSONArray array = jsonObject.getJSONArray("book");
				for (int i = 0; i < array.length(); i++) {
					BBSStoreItem item = new BBSStoreItem();
					JSONObject object = array.getJSONObject(i);
					if (object.has("boardid")) {
						item.setBoardid(object.getString("boardid"));
					}
					if (object.has("bookid")) {
						item.setBookid(object.getString("bookid"));
					}
					if (object.has("bbs")) {
						item.setBbs(object.getString("bbs"));
					}
					if (object.has("bbsname")) {
						item.setBbsname(object.getString("bbsname"));
					}
					if (object.has("title")) {
						item.setTitle(object.getString("title"));
					}
					if (object.has("wdate")) {
						item.setWdate(object.getString("wdate"));
					}

					if (object.has("boardname")) {
						item.setBoardname(object.getString("boardname"));
					}
					if (object.has("collectDate")) {
						try {
							item.setCreateTime(simpleDateFormat.parse(object.getString("collectDate")).getTime() + "");
						} catch (ParseException e) {
							e.printStackTrace();
							item.setCreateTime(Calendar.getInstance().getTimeInMillis() + "");
						}
					} else {
						item.setCreateTime(Calendar.getInstance().getTimeInMillis() + "");
					}
					item.setUserid(userid);
					item.setPinpaiid("0");
					item.setType("2");
					// A status of "0" stores storeflag 1 and any other value stores 0. Without a
					// status key, the field keeps BBSStoreItem's own value.
					if (object.has("status")) {
						item.setStoreflag("0".equals(object.getString("status")) ? 1 : 0);
					}

					item.setAddflag(0);

					// Books are written one at a time with pinpaiid "0", type "2" and an empty
					// third argument. The returned row id is only printed.
					long info = BBSAccessor.insertOrUpdateStoreBbs(context, item.getBbs(), item.getBoardid(), "", item.getBookid(),
							"0", "2", item.getStoreflag() + "", item.getBoardname(), item.getBbsname(), item.getTitle(), item
									.getWdate(), "0", 0, item.getCreateTime());
					System.out.println(info);
				}
			}
			if (jsonObject.has("board")) {
				List<BBSStoreItem> items = new ArrayList<BBSStoreItem>();
				JSONArray array = jsonObject.getJSONArray("board");
				for (int i = 0; i < array.length(); i++) {
					BBSStoreItem item = new BBSStoreItem();
					JSONObject object = array.getJSONObject(i);
					if (object.has("boardid")) {
						item.setBoardid(object.getString("boardid"));
					}
					if (object.has("bbs")) {
						item.setBbs(object.getString("bbs"));
					}
					if (object.has("boardname")) {
						item.setBoardname(object.getString("boardname"));
					}
					if (object.has("bbsname")) {
						item.setBbsname(object.getString("bbsname"));
					}
					// Board type starts at "0". A productid other than "0" makes it "3", and a
					// pinpaiid other than "0" then makes it "1", so pinpaiid takes precedence.
					// Example: productid "12" with pinpaiid "5" gives "1", and productid "12" with
					// pinpaiid "0" gives "3".
					item.setType("0");
					if (object.has("productid")) {
						String proid = object.getString("productid");
						item.setProductid(proid);
						if (!proid.equals("0")) {
							item.setType("3");
						}
					}
					if (object.has("pinpaiid")) {
						String pinpaiid = object.getString("pinpaiid");
						item.setPinpaiid(pinpaiid);
						if (!pinpaiid.equals("0")) {
							item.setType("1");
						}
					}
					item.setBookid("0");
					item.setUserid(userid);
					// Boards are all stored with storeflag 1 and written together by
					// insertStoreBbsBatch after the loop.
					item.setStoreflag(1);
					if (object.has("collectDate")) {
						try {
							item.setCreateTime(simpleDateFormat.parse(object.getString("collectDate")).getTime() + "");
						} catch (ParseException e) {
							e.printStackTrace();
							item.setCreateTime(Calendar.getInstance().getTimeInMillis() + "");
						}
					} else {
						item.setCreateTime(Calendar.getInstance().getTimeInMillis() + "");
					}
					if (object.has("collectDate")) {
						try {
							item.setCreateTime(simpleDateFormat.parse(object.getString("collectDate")).getTime() + "");
						} catch (ParseException e) {
							e.printStackTrace();
							item.setCreateTime(Calendar.getInstance().getTimeInMillis() + "");
						}
					} else {
						item.setCreateTime(Calendar.getInstance().getTimeInMillis() + "");
					}
					item.setAddflag(0);
					items.add(item);
				}
				BBSAccessor.insertStoreBbsBatch(context, items, userid);
			}

			if (jsonObject.has("article")) {
				DBManager daf = DBManager.getInstance();
				DBFav df = daf.getDBFav(context);
				JSONArray array = jsonObject.getJSONArray("article");
				// Articles need articleid, title, wdate, type, status and collectDate; if any is
				// missing, getString throws out of the method. Sort ids continue from the last
				// inserted article id and rise by one only for inserts. Example: a last id of 40
				// and three new articles give 41, 42 and 43.
				long sortId = df.getLastInsertArcicleId();
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					String docid = object.getString("articleid");
					String stitle = object.getString("title");
					String sdate = object.getString("wdate");
					String sight = "";
					String channel = object.getString("type");
					String isUp = object.getString("status");
					String createTime;
					try {
						createTime = simpleDateFormat.parse(object.getString("collectDate")).getTime() + "";
					} catch (ParseException e) {
						e.printStackTrace();
						Calendar.getInstance().getTimeInMillis();
						createTime = Calendar.getInstance().getTimeInMillis() + "";
					}
					// When canInsertFavArticle returns -1 the article is inserted; any other
					// result updates the existing row. A failed insert is logged and skipped, but
					// its sort id has already been used.
					int search = df.canInsertFavArticle(docid, stitle, sdate, sight, channel);
					if (search == -1) {
						sortId = sortId + 1;
						try {
							df.insertFavArticle(docid, stitle, sdate, sight, channel, "0", "0".equals(isUp) ? 1 : 0, sortId, createTime);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						df.updateFavArticle(docid, stitle, sdate, sight, channel, "0".equals(isUp) ? 1 : 0, 0, createTime);
					}
				}
			}
			// Products need name, subcateid, onlyPro, proid, status and price, plus seriesid when
			// onlyPro is "2". manuid and collectDate are optional. Any onlyPro value other than
			// "2" keeps seriesid at "0".
			if (jsonObject.has("product")) {
				JSONArray array = jsonObject.getJSONArray("product");
				// 这是最大的一个id
				long id = ApiAccessor.getLastProductID(context);
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					String name = object.getString("name");
					String subcateid = object.getString("subcateid");
					String seriesid = "0";
					String onltpro = object.getString("onlyPro");
					if ("1".equals(onltpro)) {// 独立产品
						seriesid = "0";
					} else if ("2".equals(onltpro)) {// 非独立产品
						seriesid = object.getString("seriesid");
					}
					String proid = object.getString("proid");
					String isUp = object.getString("status");
					String price = object.getString("price");
					String manuid = "";
					if (object.has("manuid")) {
						manuid = object.getString("manuid");
					}
					String createTime;
					if (object.has("collectDate")) {
						try {
							createTime = simpleDateFormat.parse(object.getString("collectDate")).getTime() + "";
						} catch (ParseException e) {
							e.printStackTrace();
							createTime = Calendar.getInstance().getTimeInMillis() + "";
						}
					} else {
						createTime = Calendar.getInstance().getTimeInMillis() + "";
					}

					// When canAddFavorite returns -1, the product is added only if status is "0",
					// with an id one past the current largest. Otherwise the stored row is updated
					// with storeflag 1 for status "0" and 0 for anything else.
					int search = ApiAccessor.canAddFavorite(proid, seriesid, context);
					if (search == -1) {
						if ("0".equals(isUp)) {
							id = id + 1;
							ApiAccessor.addFavorite(proid, seriesid, name, price, "", subcateid, context, 0, id, manuid, createTime);
						}
					} else {
						ApiAccessor.updateFavorites(proid, seriesid, "0".equals(isUp) ? 1 : 0, context, createTime);
					}
				}
			}
			// combineTime is required. If it is missing, getString throws after all the database
			// work above, and the method does not return true. commit writes the value into the
			// Login preferences synchronously.
			SharedPreferences share = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = share.edit();
			editor.putString("combinetime", jsonObject.getString("combineTime"));
			editor.commit();
			result = true;
		}
		return result;
	}

	/**
	 * Removes stored books, favourite products and favourite articles. Stored boards are cleared
	 * separately by parserAndSaveStoreData.
	 */
	public static void clearAllStores(Context context) {
		BBSAccessor.clearAllStoreBook(context);
		ApiAccessor.delFavProduct(context);
		ApiAccessor.delFavArc(context);
	}

	/**
	 * Builds the same map shape as parserMyPublish, but the list comes from data. It also carries
	 * reply fields: replyid, to_id, floor, from, toContent, toUserid, toNickName and fromExtend.
	 * Author keys differ too: userid and photo here, against userId and headPic there. Any
	 * exception returns null.
	 */
	public static Map<String, Object> parserReplyMyDate(String result) {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			JSONObject object = NBSJSONObjectInstrumentation.init(result);
			if (object.has("page")) {
				map.put("page", object.getString("page"));
			}
			if (object.has("data")) {
				List<MyPostItem> items = new ArrayList<MyPostItem>();
				JSONArray jsonArray = object.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					MyPostItem tpcs = new MyPostItem();
					if (jsonObject.has("userid")) {
						tpcs.setUserId(jsonObject.getString("userid"));
					}
					if (jsonObject.has("nickName")) {
						tpcs.setNickName(jsonObject.getString("nickName"));
					}
					if (jsonObject.has("photo")) {
						tpcs.setUserPhoto(jsonObject.getString("photo"));
					}
					if (jsonObject.has("bookid")) {
						tpcs.setBookId(jsonObject.getString("bookid"));
					}
					if (jsonObject.has("boardid")) {
						tpcs.setBoardId(jsonObject.getString("boardid"));
					}
					if (jsonObject.has("bbsid")) {
						tpcs.setBbsId(jsonObject.getString("bbsid"));
					}
					if (jsonObject.has("replyid")) {
						tpcs.setReplyId(jsonObject.getString("replyid"));
					}
					if (jsonObject.has("to_id")) {
						tpcs.setToId(jsonObject.getString("to_id"));
					}

					if (jsonObject.has("title")) {
						tpcs.setTitle(jsonObject.getString("title"));
					}
					if (jsonObject.has("content")) {
						tpcs.setContent(jsonObject.getString("content"));
					}
					if (jsonObject.has("forbid")) {
						tpcs.setForbId(jsonObject.getString("forbid"));
					}
					if (jsonObject.has("replyDate")) {
						tpcs.setReplyData(jsonObject.getString("replyDate"));
					}
					if (jsonObject.has("hits")) {
						tpcs.setHits(jsonObject.getString("hits"));
					}
					if (jsonObject.has("replys")) {
						tpcs.setReplys(jsonObject.getString("replys"));
					}
					if (jsonObject.has("floor")) {
						tpcs.setFloor(jsonObject.getString("floor"));
					}
					if (jsonObject.has("from")) {
						tpcs.setFrom(jsonObject.getString("from"));
					}
					if (jsonObject.has("toContent")) {
						tpcs.setToContent(jsonObject.getString("toContent"));
					}

					if (jsonObject.has("toUserid")) {
						tpcs.setToUserId(jsonObject.getString("toUserid"));
					}
					if (jsonObject.has("toNickName")) {
						tpcs.setToNickName(jsonObject.getString("toNickName"));
					}
					if (jsonObject.has("fromType")) {
						tpcs.setFromType(jsonObject.getString("fromType"));
					}
					if (jsonObject.has("oldbbs")) {
						tpcs.setOldBbs(jsonObject.getString("oldbbs"));
					}
					if (jsonObject.has("oldboardid")) {
						tpcs.setOldBoardId(jsonObject.getString("oldboardid"));
					}
					if (jsonObject.has("oldbookid")) {
						tpcs.setOldBookId(jsonObject.getString("oldbookid"));
					}
					if (jsonObject.has("fromExtend")) {
						tpcs.setFromExtend(jsonObject.getString("fromExtend"));
					}
					items.add(tpcs);
				}
				map.put("list", items);
			}
			return map;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns totalPage and num as Integer and the parsed bookList under bbsPostList. Any
	 * JSONException, including one from a non-numeric totalPage, discards everything and returns
	 * null. stime, etime, signstime, signetime, type and status go to the act setters, and
	 * activeImgUrl becomes the icon url.
	 */
	public static Map<String, Object> parserBbsHotAtcItems(String string) {
		Map<String, Object> result = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = NBSJSONObjectInstrumentation.init(string);
			if (jsonObject.has("totalPage")) {
				result.put("totalPage", jsonObject.getInt("totalPage"));
			}
			if (jsonObject.has("num")) {
				result.put("num", jsonObject.getInt("num"));
			}
			if (jsonObject.has("bookList")) {
				List<BBSPostItem> items = new ArrayList<BBSPostItem>();
				JSONArray array = jsonObject.getJSONArray("bookList");
				for (int i = 0; i < array.length(); i++) {
					BBSPostItem item = new BBSPostItem();
					JSONObject bbsItemObject = array.getJSONObject(i);
					if (bbsItemObject.has("bbsid")) {
						item.setBbsId(bbsItemObject.getString("bbsid"));
					}
					if (bbsItemObject.has("bbs")) {
						item.setBbsName(bbsItemObject.getString("bbs"));
					}
					if (bbsItemObject.has("boardid")) {
						item.setBoardId(bbsItemObject.getString("boardid"));
					}
					if (bbsItemObject.has("bookid")) {
						item.setBookId(bbsItemObject.getString("bookid"));
					}
					if (bbsItemObject.has("activeid")) {
						item.setActivityId(bbsItemObject.getString("activeid"));
					}
					if (bbsItemObject.has("title")) {
						item.setTitle(bbsItemObject.getString("title"));
					}
					if (bbsItemObject.has("stime")) {
						item.setActStartTime(bbsItemObject.getString("stime"));
					}
					if (bbsItemObject.has("etime")) {
						item.setActEndTime(bbsItemObject.getString("etime"));
					}
					if (bbsItemObject.has("signstime")) {
						item.setActSignStartTime(bbsItemObject.getString("signstime"));
					}
					if (bbsItemObject.has("signetime")) {
						item.setActSignEndTime(bbsItemObject.getString("signetime"));
					}
					if (bbsItemObject.has("type")) {
						item.setActType(bbsItemObject.getString("type"));
					}
					if (bbsItemObject.has("status")) {
						item.setActStatus(bbsItemObject.getString("status"));
					}
					if (bbsItemObject.has("activeImgUrl")) {
						item.setIcon_url(bbsItemObject.getString("activeImgUrl"));
					}
					if (bbsItemObject.has("signTotalNum")) {
						item.setActSignTotalNum(bbsItemObject.getString("signTotalNum"));
					}
					// unread is passed to setReaded as its raw string.
					if (bbsItemObject.has("unread")) {
						item.setReaded(bbsItemObject.getString("unread"));
					}
					items.add(item);
				}
				result.put("bbsPostList", items);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Builds the request body for a report. put with a null value leaves that key out, so null
	 * arguments simply do not appear in the JSON text.
	 */
	public static String getBbsReports(String bbs, String boardid, String bookid, String replyid, String userid, String type,
			String content, String ip) throws JSONException {
		JSONObject j = new JSONObject();
		j.put("bbs", bbs);
		j.put("boardid", boardid);
		j.put("bookid", bookid);
		j.put("replyid", replyid);
		j.put("userid", userid);
		j.put("type", type);
		j.put("content", content);
		j.put("ip", ip);
		return j instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) j) : j.toString();
	}

	/**
	 * Parses a nested region tree from a top-level array. Each node's list array holds its
	 * children and is handled by parserAddress.
	 */
	public static List<CategoryNode> parserAddressItems(String string) throws JSONException {
		return parserAddress(NBSJSONArrayInstrumentation.init(string));
	}

	/**
	 * Returns whichever user fields the response holds. The six region entries are copied only
	 * when proId, townId and cityId are all present. In that case proName, townName and cityName
	 * must also exist, or getString throws to the caller.
	 */
	public static Map<String, String> parserAcitvityApplyInfo(String string) throws JSONException {
		JSONObject jsonObject = NBSJSONObjectInstrumentation.init(string);
		Map<String, String> map = new HashMap<String, String>();
		if (jsonObject.has("username")) {
			map.put("username", jsonObject.getString("username"));
		}
		if (jsonObject.has("phone")) {
			map.put("phone", jsonObject.getString("phone"));
		}
		if (jsonObject.has("qq")) {
			map.put("qq", jsonObject.getString("qq"));
		}
		if (jsonObject.has("sex")) {
			map.put("sex", jsonObject.getString("sex"));
		}
		if (jsonObject.has("address")) {
			map.put("address", jsonObject.getString("address"));
		}
		if (jsonObject.has("proId") && jsonObject.has("townId") && jsonObject.has("cityId")) {
			map.put("proId", jsonObject.getString("proId"));
			map.put("proName", jsonObject.getString("proName"));
			map.put("townId", jsonObject.getString("townId"));
			map.put("townName", jsonObject.getString("townName"));
			map.put("cityId", jsonObject.getString("cityId"));
			map.put("cityName", jsonObject.getString("cityName"));
		}
		return map;
	}

	/**
	 * Recursive: each object becomes a CategoryNode with its id and name, and a list key recurses
	 * to any depth. Example: [{"id":"1","name":"P","list":[{"id":"11","name":"C"}]}] yields node P
	 * with one child C. C has no list, so its children stay unset.
	 */
	private static List<CategoryNode> parserAddress(JSONArray jsonArray) throws JSONException {
		List<CategoryNode> list = new ArrayList<CategoryNode>();
		for (int i = 0; i < jsonArray.length(); i++) {
			CategoryNode province = new CategoryNode();
			JSONObject provinceObject = jsonArray.getJSONObject(i);

			if (provinceObject.has("id")) {
				province.setId(provinceObject.getString("id"));
			}
			if (provinceObject.has("name")) {
				province.setName(provinceObject.getString("name"));
			}

			if (provinceObject.has("list")) {
				JSONArray cityArray = provinceObject.getJSONArray("list");
				List<CategoryNode> cityMap = parserAddress(cityArray);
				province.setChildren(cityMap);
			}
			list.add(province);
		}
		return list;
	}

	/**
	 * Returns a map only when code is "800": the code, desc, and the type, msg and time found
	 * inside data. Any other code, or no code at all, gives null, and malformed JSON throws.
	 */
	public static Map<String, String> parserPullNotify(String string) throws JSONException {
		Map<String, String> map = null;
		JSONObject json = NBSJSONObjectInstrumentation.init(string);
		map = new HashMap<String, String>();
		if (json.has("code")) {
			String code = json.getString("code");
			if (code != null && code.equals("800")) {
				map.put("code", code);
				if (json.has("desc")) {
					map.put("desc", json.getString("desc"));
				}
				if (json.has("data")) {
					JSONObject data = json.getJSONObject("data");
					if (data.has("type")) {
						String type = data.getString("type");
						map.put("type", type);
					}
					if (data.has("msg")) {
						String msg = data.getString("msg");
						map.put("msg", msg);
					}
					if (data.has("time")) {
						map.put("time", data.getString("time"));
					}
				}
			} else {
				map = null;
			}
		} else {
			map = null;
		}
		return map;
	}

	/**
	 * Never returns null; empty input gives an empty map. sysMsg, bookMsg and articleMsg are each
	 * added as a Boolean only when present, so a missing flag is absent from the map rather than
	 * false.
	 */
	public static Map<String, Boolean> parserFirstPullNotify(String string) throws JSONException {
		Map<String, Boolean> map = new HashMap<String, Boolean>();
		if (!TextUtils.isEmpty(string)) {
			JSONObject json = NBSJSONObjectInstrumentation.init(string);
			if (json.has("sysMsg")) {
				map.put("sysMsg", json.getBoolean("sysMsg"));
			}
			if (json.has("bookMsg")) {
				map.put("bookMsg", json.getBoolean("bookMsg"));
			}
			if (json.has("articleMsg")) {
				map.put("articleMsg", json.getBoolean("articleMsg"));
			}
		}
		return map;
	}
}
