/*
 * Turns channel records and news-list items into the string codes and JSON fields used by
 * behaviour statistics. Every member is a static, stateless lookup, so callers may use them in any
 * order. The value returned by getCommentCount acts as the content-type code that almost every
 * NewsItem method branches on. The from/to builders write into a caller-supplied JSONObject, and
 * buildAppRecommendJson groups a whole list of items by that code into one JSON object. Item-level
 * methods call getCommentCount before any try block, so a null item throws.
 */
package com.obtavel.android.statistics.event;

import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.NewsChannelManager;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行为统计辅助类
 */
public class StatisticsHelper {

	/**
	 * 统计是-信息流列表页-列表类别（卡片页 feed 内容列表页 list 功能列表页 function_list）
	 */
	public static String getListType(NewsClassItem newsClassItem) {
		// A missing channel counts as the card page, the same result as id "0".
		if (newsClassItem == null) {
			return "feed";
		}
		String id = newsClassItem.getId();
		// Null or empty ids return "" before any match is tried, so the later non-empty check
		// always holds.
		if (StringUtils.isEmpty(id)) {
			return "";
		}
		if (StringUtils.isNotEmpty(id)) {
			if (id.equals("0")) {
				// 精品
				return "feed";
			} else if (id.equals("74") || id.equals("145") || id.equals("210")
					|| id.equals("165") || id.equals("200") || id.equals("399")
					|| id.equals("8") || id.equals("10")
					|| newsClassItem.getId().equals("1001")) {
				// 功能列表页
				return "function_list";
			} else if (id.equals("1") || id.equals("300") || id.equals("2")
					|| id.equals("231") || id.equals("129") || id.equals("5")
					|| id.equals("3") || id.equals("15") || id.equals("16")
					|| id.equals("9") || id.equals("6") || id.equals("303")
					|| id.equals("395") || id.equals("3001")
					|| newsClassItem.getId().equals(
							NewsChannelManager.getPhoneChannelId())) {
				// 列表页
				return "list";
			}
		}
		// Ids outside all three groups return "" rather than a default page type.
		return "";
	}

	/**
	 * Maps a Chinese category label to its statistics key by exact, case-sensitive match; for
	 * example "三日热榜" gives "threeday" and "cpu" in lower case gives "".
	 */
	public static String getCategoryKey(String key) {
		// Null, empty and unknown labels all end at the final return and give "". So does a label
		// mapped to "" explicitly, and callers cannot tell these cases apart.
		if (StringUtils.isNotEmpty(key)) {
			if (key.equals("三日热榜")) {
				return "threeday";
			} else if (key.equals("一周热榜")) {
				return "week";
			} else if (key.equals("一月热榜")) {
				return "month";
			} else if (key.equals("苹果")) {
				// 移动设备
				return "apple";
			} else if (key.equals("手机")) {
				return "phone";
			} else if (key.equals("攒机")) {
				// 电脑组装
				return "diy";
			} else if (key.equals("评测")) {
				return "review";
			} else if (key.equals("电脑")) {
				return "pc";
			} else if (key.equals("外设")) {
				return "peripheral";
			} else if (key.equals("导购")) {
				return "guide";
			} else if (key.equals("数码")) {
				// 数码影音
				return "digital";
			} else if (key.equals("摄影")) {
				return "photography";
			} else if (key.equals("主板")) {
				return "cpu";
			} else if (key.equals("CPU")) {
				return "guide";
			} else if (key.equals("显卡")) {
				return "vgacard";
			} else if (key.equals("内存硬盘")) {
				return "memoryandhdd";
			} else if (key.equals("固态硬盘")) {
				return "ssd";
			} else if (key.equals("散热器")) {
				return "radiation";
			} else if (key.equals("机箱电源")) {
				return "crateandpower";
			} else if (key.equals("行业政策")) {
				return "policy";
			} else if (key.equals("车主权益")) {
				return "right";
			} else if (key.equals("基础常识")) {
				return "";
			} else if (key.equals("实用技巧")) {
				return "skill";
			} else if (key.equals("常见问题")) {
				return "faq";
			} else if (key.equals("故障维修")) {
				return "repair";
			}
		}
		return "";
	}

	/**
	 * Adds the source ("from_") identifiers of the item to json and returns that same object, so
	 * calls can be chained. The key and the getter it reads depend on the type code: for example
	 * code 27 writes getExtraTwentyOne under "from_question_id", and codes such as 5 or 9 fall to
	 * "from_article_id" with getAuthor.
	 */
	public static JSONObject putFromArticleInfo(JSONObject json, NewsItem obj) {
		// Read outside the try, so a null item throws to the caller instead of being swallowed.
		int type = obj.getCommentCount();
		try {
			// Code 10 is the only branch that writes three keys, taken from getPlayUrl,
			// getThumbnailSmall and getChannelName.
			if (type == 10) {
				String type_id = obj.getPlayUrl();
				String forum_id = obj.getThumbnailSmall();
				String post_id = obj.getChannelName();
				json.put("from_bbs_type", type_id);
				json.put("from_forum_id", forum_id);
				json.put("from_post_id", post_id);
			} else if (type == 18) {
				String id = obj.getThumbnail();
				json.put("url_link", id);
			} else if (type == 27) {
				String id = obj.getExtraTwentyOne();
				json.put("from_question_id", id);
			} else if (type == 29) {
				String id = obj.getAuthor();
				json.put("from_quality_remark_id", id);
			} else if (type == 31) {
				String id = obj.getThumbnail();
				json.put("from_zolclass_id", id);
			} else if (type == 32) {
				String mini_guide_id = obj.getAuthor();
				json.put("from_mini_guide_id", mini_guide_id);
			} else {
				String id = obj.getAuthor();
				json.put("from_article_id", id);
			}
		} catch (Exception e) {
		}
		// A failure during any put is swallowed, so the object may come back with only some keys.
		// If json itself is null, the resulting exception is caught and null is returned.
		return json;
	}

	/**
	 * Target ("to_") counterpart of putFromArticleInfo. It handles extra codes 28, 30, 34 and 38
	 * that the from version sends to the article branch, and it also adds load_method and
	 * data_flag. Code 18 writes "url_link" in both versions, so the key does not say which side it
	 * came from.
	 */
	public static JSONObject putToArticleInfo(JSONObject json, NewsItem obj) {
		int type = obj.getCommentCount();
		try {
			if (type == 10) {
				String type_id = obj.getPlayUrl();
				String forum_id = obj.getThumbnailSmall();
				String post_id = obj.getChannelName();
				json.put("to_bbs_type", type_id);
				json.put("to_forum_id", forum_id);
				json.put("to_post_id", post_id);
			} else if (type == 18) {
				String id = obj.getThumbnail();
				json.put("url_link", id);
			} else if (type == 27) {
				String id = obj.getExtraTwentyOne();
				json.put("to_question_id", id);
			} else if (type == 28) {
				String id = obj.getAuthor();
				json.put("to_pro_id", id);
			} else if (type == 29) {
				String id = obj.getAuthor();
				json.put("to_quality_remark_id", id);
			} else if (type == 30) {
				String id = obj.getAuthor();
				json.put("to_diy_id", id);
			} else if (type == 31) {
				String id = obj.getThumbnail();
				json.put("to_zolclass_id", id);
			} else if (type == 32) {
				String mini_guide_id = obj.getAuthor();
				json.put("to_mini_guide_id", mini_guide_id);
			} else if (type == 34) {
				String id = obj.getAuthor();
				json.put("to_guide_article_id", id);
			} else if (type == 38) {
				String id = obj.getAuthor();
				json.put("to_shortvideo_id", id);
			} else {
				String id = obj.getAuthor();
				json.put("to_article_id", id);
				
			}
			// Runs after the type branch for every code. It is added only when non-empty, so a
			// blank value leaves no key at all.
			String load_method = obj.getExtraThirtyOne();
			if (StringUtils.isNotEmpty(load_method)) {
				json.put("load_method",load_method);
			}
			
			String data_flag = obj.getExtraThirtyTwo();
			if (StringUtils.isNotEmpty(data_flag)) {
				json.put("data_flag", data_flag);
			}
			
		} catch (Exception e) {
		}
		// Returns the caller's object, now holding whichever keys were written before any
		// exception.
		return json;
	}

	/**
	 * 统计是-首页-频道类别（频道类别app_recommend 精品推荐index_channel 频道）
	 */
	public static String getIndexChannelType(NewsClassItem newsClassItem) {
		// A missing channel is treated as the recommend tab, matching the id "0" case.
		if (newsClassItem == null) {
			return "app_recommend";
		}
		String id = newsClassItem.getId();
		// Unlike getListType there is no early empty check. A null or empty id simply falls
		// through to "".
		if (StringUtils.isNotEmpty(id)) {
			if (id.equals("0")) {
				// 精品
				return "app_recommend";
			} else if (id.equals("74") || id.equals("74")
					|| id.equals("145") || id.equals("210") || id.equals("165")
					|| id.equals("200") || id.equals("399") || id.equals("8")
					|| id.equals("10") || newsClassItem.getId().equals("1001")
					|| id.equals("1") || id.equals("300") || id.equals("2")
					|| id.equals("231") || id.equals("129") || id.equals("5")
					|| id.equals("3") || id.equals("15") || id.equals("16")
					|| id.equals("9") || id.equals("6") || id.equals("303")
					|| id.equals("395") || id.equals("3001")
					|| newsClassItem.getId().equals(
							NewsChannelManager.getPhoneChannelId())) {
				// 频道
				return "index_channel";
			}
		}
		// The index_channel set is the union of the function-list and list ids in getListType. A
		// new channel id added there needs the same addition here to be reported as a channel.
		return "";
	}

	/**
	 * 统计是-首页-推荐频道名称（按频道 id 取值）
	 */
	public static String getRecommendChannelName(NewsClassItem newsClassItem) {
		// Null gives "recommend", the same as id "0".
		if (newsClassItem == null) {
			return "recommend";
		}
		String name = newsClassItem.getName();
		String id = newsClassItem.getId();
		// Branches are tested top to bottom, so the user-defined phone channel id gets
		// "user_channelid" only when it equals none of the literal ids above it. A null or empty
		// id returns "".
		if (StringUtils.isNotEmpty(id)) {
			if (id.equals("0")) {
				// 精品
				return "recommend";
			} else if (id.equals("74")) {
				// 手机
				return "phone";
			} else if (id.equals("145")) {
				// 摄影
				return "photography";
			} else if (id.equals("210")) {
				// 电脑
				return "pc";
			} else if (id.equals("165")) {
				// 攒机
				return "diy";
			} else if (id.equals("200")) {
				// 家电
				return "homeappliances";
			} else if (id.equals("399")) {
				// 车主
				return "ebicycle";
			} else if (id.equals("8")) {
				// 热点
				return "hot";
			} else if (id.equals("10")) {
				// 关注
				return "follow";
			} else if (newsClassItem.getId().equals("1001")) {
				// 广告频道
				return "ad_channel";
			} else if (id.equals("1")) {
				// 新闻
				return "news";
			} else if (id.equals("300")) {
				// 极客
				return "geek";
			} else if (id.equals("2")) {
				// 评测
				return "review";
			} else if (id.equals("231")) {
				// 软件
				return "software";
			} else if (id.equals("129")) {
				// 行家
				return "entership";
			} else if (id.equals("5")) {
				// 报价
				return "quotation";
			} else if (id.equals("3")) {
				// 美图
				return "photo";
			} else if (id.equals("15")) {
				// 直播
				return "live";
			} else if (id.equals("16")) {
				// 游戏
				return "game";
			} else if (id.equals("9")) {
				// 视频
				return "video";
			} else if (id.equals("6")) {
				// 导购
				return "guide";
			} else if (id.equals("303")) {
				// 音乐
				return "audio";
			} else if (id.equals("395")) {
				// 投影和耗材
				return "projection_print";
			} else if (id.equals("3001")) {
				// 原创频道
				return "orignal";
			} else if (newsClassItem.getId().equals(
					NewsChannelManager.getPhoneChannelId())) {
				// 用户自定义频道
				return "user_channelid";
			}
		}
		return "";
	}
	
	/**
	 * 统计是- 详情页类型
	 */
	public static String getDetailPageType(NewsItem obj){
		// Codes 5, 6, 9 and 21 return "article" explicitly. Any other unlisted code, for example
		// 32 or 38, reaches the final default and gets the same value.
		int type = obj.getCommentCount();
		if (type == 5  || type == 6 || type == 9) {
			return "article";
		}else if (type == 10) {
			return "post_detail";
		}else if (type == 18) {
			return "internal_browser";
		}else if (type == 21) {
			return "article";
		}else if (type == 27) {
			return "answer_detail";
		}else if (type == 28) {
			return "detail";
		}else if (type == 29) {
			return "remark_detail";
		}else if (type == 31) {
			return "internal_browser";
		}
		
		// Default for every code not matched above.
		return "article";
	}
	
	/**
	 * 统计是- 文章来源类型
	 */
	public static String getArticleSourceType(NewsItem obj){
		// Codes 28 and 29 share "pro_library", and codes 18 and 31 share "public". Anything
		// unlisted counts as "information".
		int type = obj.getCommentCount();
		if (type == 5  || type == 6 || type == 9) {
			return "information";
		}else if (type == 10) {
			return "bbs";
		}else if (type == 18) {
			return "public";
		}else if (type == 21) {
			return "information";
		}else if (type == 27) {
			return "ask";
		}else if (type == 28 || type == 29 ) {
			return "pro_library";
		}else if (type == 31) {
			return "public";
		}
		
		// Default source type for unlisted codes.
		return "information";
	}
	
	/**
	 * 统计是 - 文章所属频道
	 */
	public static String getArticleChannel(NewsItem obj){
		// Most content codes return the channel stored in getExtraTwentyFive. Codes 10, 18, 27,
		// 28, 29 and 31 return fixed names instead.
		int type = obj.getCommentCount();
		if (type == 5) {
			return obj.getExtraTwentyFive();
		}else if (type == 6) {
			return obj.getExtraTwentyFive();
		}else if (type == 9) {
			return obj.getExtraTwentyFive();
		}else if (type == 10) {
			return "bbs_channel";
		}else if (type == 18) {
			return "internal_browser";
		}else if (type == 21) {
			return obj.getExtraTwentyFive();
		}else if (type == 27) {
			return "question_channel";
		}else if (type == 28 || type == 29) {
			
			return "pro";
		}else if (type == 31) {
			return "internal_browser";
		}else if (type == 32) {
			// Code 32 alone reads its channel from getExtraTwentyNine.
			return obj.getExtraTwentyNine();
		}
		
		// Unlisted codes, for example 30 or 34, fall back to getExtraTwentyFive, as codes 5, 6, 9
		// and 21 do.
		return obj.getExtraTwentyFive();
	}
	
	/**
	 * 统计是 - 文章页面名称
	 */
	public static String getArticlePageName(NewsItem obj){
		// Starts from "common_article" and overwrites it for each known code, so an unlisted code
		// such as 30 keeps the default.
		String articleType = "common_article";
		int type = obj.getCommentCount();
		if (type == 5) {
			articleType = "live_article";
		}else if (type == 6) {
			articleType = "photo_article";
		}else if (type == 9) {
			articleType = "video_article";
		}else if (type == 10) {
			articleType = "post_detail";
		}else if (type == 18) {
			articleType = "internal_browser";
		}else if (type == 21) {
			articleType = "topic_article";
		}else if (type == 27) {
			articleType = "answer_detail";
		}else if (type == 28) {
			articleType = "detail";
		}else if (type == 29) {
			articleType = "remark_detail_quality_remark";
		}else if (type == 31) {
			articleType = "internal_browser";
		}else if (type == 32) {
			articleType = "thread_detail";
		}
		// Differs from getArticleTypeByCode, which maps fewer codes and names 32 "mini_guide"
		// instead of "thread_detail".
		return articleType;
	}
	
	
	/**
	 * Groups items into per-type arrays keyed by the type code and wraps them as {"appRecommend":
	 * {...}}. For example, items with codes 9, 5 and 32 produce a "video" array of one, an
	 * "article" array of one and a "mini_guide" array of one. A null list throws from the loop,
	 * which is outside any try.
	 */
	public static JSONObject buildAppRecommendJson(ArrayList<NewsItem> appRecommendItems){
		JSONObject obj = new JSONObject();
		JSONObject appRecommendobj = new JSONObject();
		JSONArray zolclassArray = new JSONArray();
		JSONArray diyArray = new JSONArray();
		JSONArray quality_remarkArray = new JSONArray();
		JSONArray questionArray = new JSONArray();
		JSONArray url_linkArray = new JSONArray();
		JSONArray bbsArray = new JSONArray();
		JSONArray videoArray = new JSONArray();
		JSONArray articleArray = new JSONArray();
		JSONArray miniGuideArray = new JSONArray();
		// Each item lands in exactly one array, and within an array the order follows the input
		// list.
		for (NewsItem newsItem : appRecommendItems) {
			int type = newsItem.getCommentCount();
			if (type == 32) {
				String mini_guide_id = newsItem.getAuthor();
				String data_flag  = newsItem.getExtraThirtyTwo();
				try {
					JSONObject miniGuideobj = new JSONObject();
					if (StringUtils.isNotEmpty(mini_guide_id)) {
						miniGuideobj.put("from_mini_guide_id",mini_guide_id);
					}
					if (StringUtils.isNotEmpty(data_flag)) {
						miniGuideobj.put("data_flag", data_flag);
					}
					// Added even when both fields are empty, so an item with no id and no flag
					// still shows up as {}. This applies to every branch except code 10.
					miniGuideArray.put(miniGuideobj);
				} catch (Exception e) {
				}
			}else if (type == 31) {
				String id = newsItem.getThumbnail();
				String data_flag  = newsItem.getExtraThirtyTwo();
				try {
					JSONObject zolclassobj = new JSONObject();
					if (StringUtils.isNotEmpty(id)) {
						zolclassobj.put("from_zolclass_id",id);
					}
					if (StringUtils.isNotEmpty(data_flag)) {
						zolclassobj.put("data_flag", data_flag);
					}
					zolclassArray.put(zolclassobj);
				} catch (Exception e) {
				}
			} else if (type == 30) {
				String id = newsItem.getAuthor();
				String data_flag  = newsItem.getExtraThirtyTwo();
				try {
					JSONObject diyobj = new JSONObject();
					if (StringUtils.isNotEmpty(id)) {
						diyobj.put("from_diy_id",id);
					}
					if (StringUtils.isNotEmpty(data_flag)) {
						diyobj.put("data_flag", data_flag);
					}
					diyArray.put(diyobj);
				} catch (Exception e) {
				}
			}else if (type == 29) {
				String id = newsItem.getAuthor();
				String data_flag  = newsItem.getExtraThirtyTwo();
				try {
					JSONObject quality_remarkobj = new JSONObject();
					if (StringUtils.isNotEmpty(id)) {
						quality_remarkobj.put("from_quality_remark_id",id);
					}
					if (StringUtils.isNotEmpty(data_flag)) {
						quality_remarkobj.put("data_flag", data_flag);
					}
					quality_remarkArray.put(quality_remarkobj);
				} catch (Exception e) {
				}
			}else if (type == 27) {
				String id = newsItem.getExtraTwentyOne();
				String data_flag  = newsItem.getExtraThirtyTwo();
				try {
					JSONObject questionobj = new JSONObject();
					if (StringUtils.isNotEmpty(id)) {
						questionobj.put("from_question_id",id);
					}
					if (StringUtils.isNotEmpty(data_flag)) {
						questionobj.put("data_flag", data_flag);
					}
					questionArray.put(questionobj);
				} catch (Exception e) {
				}
			}else if (type == 18) {
				String id = newsItem.getThumbnail();
				String data_flag  = newsItem.getExtraThirtyTwo();
				try {
					JSONObject url_linkobj = new JSONObject();
					if (StringUtils.isNotEmpty(id)) {
						url_linkobj.put("url_link",id);
					}
					if (StringUtils.isNotEmpty(data_flag)) {
						url_linkobj.put("data_flag", data_flag);
					}
					url_linkArray.put(url_linkobj);
				} catch (Exception e) {
				}
			}else if (type == 10) {
				String type_id = newsItem.getPlayUrl();
				String post_id = newsItem.getChannelName();
				String forum_id = newsItem.getThumbnailSmall();
				// A code-10 item is added only when all three ids are non-empty; otherwise it is
				// dropped entirely. It never carries data_flag.
				if (StringUtils.isNotEmpty(type_id) && StringUtils.isNotEmpty(post_id) && StringUtils.isNotEmpty(forum_id)) {
					try {
						JSONObject bbsobj = new JSONObject();
						bbsobj.put("from_bbs_type",type_id);
						bbsobj.put("from_forum_id",forum_id);
						bbsobj.put("from_post_id",post_id);
						bbsArray.put(bbsobj);
					} catch (Exception e) {
					}
				}
			}else if (type == 9) {
				String id = newsItem.getAuthor();
				String data_flag  = newsItem.getExtraThirtyTwo();
				try {
					JSONObject videoobj = new JSONObject();
					if (StringUtils.isNotEmpty(id)) {
						videoobj.put("from_video_id",id);
					}
					if (StringUtils.isNotEmpty(data_flag)) {
						videoobj.put("data_flag", data_flag);
					}
					videoArray.put(videoobj);
				} catch (Exception e) {
				}
			}else {
				// Codes without their own branch, such as 5, 6, 21, 28 and 34, all land in the
				// article array under "from_article_id".
				String id = newsItem.getAuthor();
				String data_flag  = newsItem.getExtraThirtyTwo();
				try {
					JSONObject articleobj = new JSONObject();
					if (StringUtils.isNotEmpty(id)) {
							articleobj.put("from_article_id",id);
					}
					if (StringUtils.isNotEmpty(data_flag)) {
						articleobj.put("data_flag", data_flag);
					}
					articleArray.put(articleobj);
				} catch (Exception e) {
				}
				
			}
		}
		
		// Only non-empty arrays are added as keys, so an empty input list gives
		// {"appRecommend":{}}.
		try {
			if (zolclassArray.length() > 0) {
				appRecommendobj.put("zolclass",zolclassArray);
			}
			
			if (diyArray.length() > 0) {
				appRecommendobj.put("diy",diyArray);
			}
			
			if (quality_remarkArray.length() > 0) {
				appRecommendobj.put("quality_remark",quality_remarkArray);
			}
			
			if (questionArray.length() > 0) {
				appRecommendobj.put("question",questionArray);
			}
			
			if (url_linkArray.length() > 0) {
				appRecommendobj.put("url_link",url_linkArray);
			}
			
			if (bbsArray.length() > 0) {
				appRecommendobj.put("bbs",bbsArray);
			}
			
			if (videoArray.length() > 0) {
				appRecommendobj.put("video",videoArray);
			}
			
			if (articleArray.length() > 0) {
				appRecommendobj.put("article",articleArray);
			}
			
			if (miniGuideArray.length() > 0) {
				appRecommendobj.put("mini_guide",miniGuideArray);
			}
			// Added even when no array was attached, so callers always find the "appRecommend" key
			// unless a put failed.
			obj.put("appRecommend",appRecommendobj);
		} catch (Exception e) {
		}
		// Per-item and final put failures are swallowed. In that case the result lacks the items
		// or keys that were being written.
		return obj;
	}

	/**
	 * Narrower than getJumpTypeByCode: codes 10, 18, 27 and others here fall back to
	 * "common_article". For example, 27 gives "common_article" here but "ask" there.
	 */
	public static String getArticleTypeByCode(int type) {
		String articleType = "common_article";
		if (type == 5) {
			articleType = "live_article";
		}else if (type == 6) {
			articleType = "photo_article";
		}else if (type == 9) {
			articleType = "video_article";
		}else if (type == 21) {
			articleType = "topic_article ";
		}else if (type == 32) {
			articleType = "mini_guide";
		}
		return articleType;
	}

	/**
	 * Maps each code to the jump target name. Any code not listed, for example 30 or 38, keeps
	 * "common_article".
	 */
	public static String getJumpTypeByCode(int type) {
		String articleType = "common_article";
		if (type == 5) {
			articleType = "live_article";
		}else if (type == 6) {
			articleType = "photo_article";
		}else if (type == 9) {
			articleType = "video_article";
		}else if (type == 10) {
			articleType = "bbs";
		}else if (type == 18) {
			articleType = "url";
		}else if (type == 21) {
			articleType = "topic_article ";
		}else if (type == 27) {
			articleType = "ask";
		}else if (type == 28) {
			articleType = "to_pro_id";
		}else if (type == 29) {
			articleType = "quality_remark";
		}else if (type == 31) {
			articleType = "zolclass";
		}else if (type == 32) {
			articleType = "mini_guide";
		}else if (type == 34) {
			articleType = " guide_article";
		}else if (type == 40) {
			articleType = "jd_good_sold";
		}
		return articleType;
	}

	/**
	 * Only code 9 is told apart. Every other value, including 0 and negatives, gives "columns".
	 */
	public static String getColumnType(int type) {
		String columnType = "columns";
		if (type == 9) {
			columnType = "video_columns";
		}
		return columnType;
	}


}
