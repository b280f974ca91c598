/*
 * Turns JSON text from search-related responses into model objects, lists and maps for the search
 * screens. Public entry points take a raw string and parse it with org.json, or with fastjson for
 * rank lists. They either build results directly or pass one sub-object to a private helper that
 * fills a single model type. parseSearchAll calls many of those helpers on one response and stores
 * each result under the same key the JSON used. Helpers return null for a null object, and most
 * fields are copied only when their key is present, so absent keys leave the model's defaults.
 * Every method is static and no state is shared between calls.
 */
package com.obtavel.android.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.price.Product;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.model.Admodel;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.search.model.SearchAsk;
import com.obtavel.android.search.model.SearchAskItem;
import com.obtavel.android.search.model.SearchBBS;
import com.obtavel.android.search.model.SearchBBSItem;
import com.obtavel.android.search.model.SearchBannerAd;
import com.obtavel.android.search.model.SearchBannerAdItem;
import com.obtavel.android.search.model.SearchCorrelative;
import com.obtavel.android.search.model.SearchCorrelativeItem;
import com.obtavel.android.search.model.SearchDaoGou;
import com.obtavel.android.search.model.SearchHotItem;
import com.obtavel.android.search.model.SearchHotProductInfo;
import com.obtavel.android.search.model.SearchNews;
import com.obtavel.android.search.model.SearchProduct;
import com.obtavel.android.search.model.SearchRankPro;
import com.obtavel.android.search.model.SearchShop;
import com.obtavel.android.search.model.SearchShopItem;
import com.obtavel.android.search.model.SearchVideoAdItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so calls need no setup and no particular order.
 */
public class SearchResultParser {

	/**
	 * 解析产品列表，每个产品都带上总数
	 */
	public static List<Product> parseProductList(String data) {
		// A null or empty string returns null, not an empty list, so callers must treat null apart
		// from "no results".
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		JSONObject jsonObject = null;
		// A parse error is printed and leaves jsonObject null, which the next check turns into a
		// null return.
		try {
			jsonObject = new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Valid JSON without a "data" key also returns null.
		if (jsonObject == null || !jsonObject.has("data")) {
			return null;
		}
		List<Product> products = new ArrayList<Product>();
		int allNum = 0;
		if (jsonObject.has("allNum")) {
			try {
				// allNum is read in string form and converted with Integer.valueOf. A value such
				// as "37" gives 37. A non-integer value such as "37.5", or one out of int range,
				// throws inside the try, is printed, and leaves allNum at 0.
				allNum = Integer.valueOf(jsonObject.getString("allNum"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// If "data" is not an array, optJSONArray gives null and the loop condition stops at once,
		// so the result is an empty list rather than null.
		JSONArray productList = jsonObject.optJSONArray("data");
		for (int i = 0; productList != null && i < productList.length(); i++) {
			Product product = new Product();
			JSONObject element = productList.optJSONObject(i);
			// Entries that are not objects are skipped, so the list can be shorter than the array.
			if (element == null) {
				continue;
			}
			// Every product carries the same top-level total, so a caller can read the overall
			// count from any element.
			product.setAllNum(allNum);
			// optString yields an empty string when id or name is absent.
			product.setId(element.optString("id"));
			product.setName(element.optString("name"));
			products.add(product);
		}
		return products;
	}

	@SuppressWarnings("rawtypes")
	public static Map parseAds(String data) {
		Map<String, Object> rdata=new HashMap<String, Object>();
		if (!TextUtils.isEmpty(data)) {
			try {
				// A malformed string throws JSONException here, and the catch returns the map
				// still empty.
				JSONObject jsonObjAll=new JSONObject(data);
				if (jsonObjAll.has("scrollAd")) {
					JSONArray scrollList=jsonObjAll.optJSONArray("scrollAd");
					// scrollAd is stored only for a non-empty array. Elements that are not objects
					// yield null from parseAdModel and are dropped, so the stored list can still
					// be empty.
					if (null!=scrollList&&scrollList.length()>0) {
						List<Admodel> mlist=new ArrayList<Admodel>();
						for (int i = 0; i < scrollList.length(); i++) {
							JSONObject ele=scrollList.optJSONObject(i);
							Admodel admodel=parseAdModel(ele);
							if (admodel!=null) {
								mlist.add(admodel);
							}
						}
						rdata.put("scrollAd", mlist);
					}
				}
				if (jsonObjAll.has("bottomAd")) {
					// bottomAd is read as one object, not an array. If the value is not an object,
					// parseAdModel gets null and no "bottomAd" entry is stored.
					JSONObject scrollList=jsonObjAll.optJSONObject("bottomAd");
					Admodel admodel=parseAdModel(scrollList);
					if (admodel!=null) {
						rdata.put("bottomAd", admodel);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return rdata;
	}

	/**
	 * Copies title to name, click_url to adurl, id to adId and src to adSrc, each only when
	 * present. Any non-null input yields a non-null model, even one with no matching keys.
	 */
	private static Admodel parseAdModel(JSONObject ele){
		if (ele==null) {
			return null;
		}
		Admodel admodel=new Admodel();
		if (ele.has("title")) {
			admodel.setName(ele.optString("title"));
		}
		if (ele.has("click_url")) {
			admodel.setAdurl(ele.optString("click_url"));
		}
		if (ele.has("id")) {
			admodel.setAdId(ele.optString("id"));
		}
		if (ele.has("src")) {
			admodel.setAdSrc(ele.optString("src"));
		}
		return admodel;
		
	}
	
	
	/**
	 * Returns null for empty or unparseable input. Otherwise each section key found in the JSON is
	 * stored under the same key. A value can be null when the JSON value under that key is not an
	 * object, because the helper then receives null. Callers therefore need to null-check values,
	 * not only containsKey.
	 */
	public static Map parseSearchAll(String data) {
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> obj = new HashMap<String, Object>();
		if (jsonObject != null) {
			// The product section goes through parseProductObject, so the value is a
			// SearchProduct.
			if (jsonObject.has("product"))
				obj.put("product",
						parseProductObject(jsonObject.optJSONObject("product")));
			if (jsonObject.has("news"))
				obj.put("news", parseNewsObject(jsonObject.optJSONObject("news")));
			if (jsonObject.has("adpic"))
				obj.put("adpic",parseBannerAd(jsonObject.optJSONObject("adpic")));
			// advideo is a single object here, whereas parseVideoAdList reads a top-level array of
			// such objects.
			if (jsonObject.has("advideo"))// 视频横幅
				obj.put("advideo",parseVideoAdItem(jsonObject.optJSONObject("advideo")));
			// video items share the news model, so the value is a SearchNews built by
			// parseVideoObject.
			if (jsonObject.has("video"))
				obj.put("video", parseVideoObject(jsonObject.optJSONObject("video")));
			if (jsonObject.has("forum"))
				obj.put("forum", parseBbsObject(jsonObject.optJSONObject("forum")));
			if (jsonObject.has("ask"))
				obj.put("ask", parseAskObject(jsonObject.optJSONObject("ask")));
			if (jsonObject.has("ask"))
				obj.put("ask", parseAskObject(jsonObject.optJSONObject("ask")));
			if (jsonObject.has("shop"))
				obj.put("shop", parseShop(jsonObject.optJSONObject("shop")));
			if (jsonObject.has("correlative"))
				obj.put("correlative", parseCorrelative(jsonObject.optJSONObject("correlative")));
			// modular is kept as raw text with no further parsing.
			if (jsonObject.has("modular"))
				obj.put("modular", jsonObject.optString("modular"));
			if (jsonObject.has("daogou"))
				obj.put("daogou",
						parseDaoGou(jsonObject.optJSONObject("daogou")));
			// The map is returned even when it is empty, which happens when none of the known keys
			// appear.
			return obj;
		}
		// Reached only when the string could not be parsed.
		return null;
	}
	/***
	 * 热门关键字
	 */
	public static Map<String, Object> parseHotKeywords(String data) {
		// Empty input gives null. Valid but unparseable input instead yields an empty map, because
		// rdata is created before parsing.
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		JSONObject jsonObjectAll = null;
		Map<String, Object> rdata = new HashMap<String, Object>();
		try {
			jsonObjectAll = new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (jsonObjectAll != null) {
			if (jsonObjectAll.has("ad")) {
				// If "ad" is present but not an array, the loop runs zero times and an empty list
				// is still stored.
				JSONArray tutorArray = jsonObjectAll.optJSONArray("ad");
				List<SearchHotItem> list = new ArrayList<SearchHotItem>();
				for (int i = 0; tutorArray != null && i < tutorArray.length(); i++) {
					JSONObject jsonObject = tutorArray.optJSONObject(i);
					if (null != jsonObject) {
						SearchHotItem tutor = new SearchHotItem();
						// Items lacking a name are still added with the model's default name, so
						// list size follows the count of object entries.
						if (jsonObject.has("name"))// 关键词
							tutor.setName(jsonObject.optString("name"));
						list.add(tutor);
					}
				}
				rdata.put("ad", list);
			}
			if (jsonObjectAll.has("keyword")) {
				JSONArray tutorArray = jsonObjectAll.optJSONArray("keyword");
				List<SearchHotItem> list = new ArrayList<SearchHotItem>();
				for (int i = 0; tutorArray != null && i < tutorArray.length(); i++) {
					JSONObject jsonObject = tutorArray.optJSONObject(i);
					if (null != jsonObject) {
						SearchHotItem tutor = new SearchHotItem();
						if (jsonObject.has("name"))// 关键词
							tutor.setName(jsonObject.optString("name"));
						// url can be set twice: first from shopUrl, then overwritten below if
						// "url" is also present. For example {"shopUrl":"a","url":"b"} ends with
						// url "b".
						if (jsonObject.has("shopUrl"))
							tutor.setUrl(jsonObject.optString("shopUrl"));// 关键词对应的url
						if (jsonObject.has("shopImage"))// 团购list中shopImage
						{
							// The image is likewise set from shopImage and then replaced by imgsrc
							// when both keys exist.
							tutor.setImageUrl(jsonObject
									.optString("shopImage"));
						}
						if (jsonObject.has("id"))
						{// 广告id
							tutor.setAdId(jsonObject
									.optString("id"));
						}
						if (jsonObject.has("is_hot"))// 是否热销
							tutor.setIsHot(jsonObject.optString("is_hot"));
						if (jsonObject.has("sign"))// 签约标志
						{

							// sign arrives in string form and is parsed silently. "1" gives 1,
							// while "yes" or an empty string leaves 0.
							String signtemp = jsonObject.optString("sign");
							int sign = 0;
							try {
								sign = Integer.parseInt(signtemp);
							} catch (Exception e) {
							}
							tutor.setSign(sign);
						}
						if (jsonObject.has("imgsrc"))
							tutor.setImageUrl(jsonObject.optString("imgsrc"));
						if (jsonObject.has("url"))
							tutor.setUrl(jsonObject.optString("url"));
						list.add(tutor);
					}
				}
				rdata.put("keyword", list);
			}

		}
		return rdata;
	}

	/**
	 * 视频广告
	 */
	private static SearchVideoAdItem parseVideoAdItem(JSONObject jsonObject) {
		if (jsonObject != null) {
			SearchVideoAdItem videoAdItem = new SearchVideoAdItem();
			if (jsonObject.has("video")) {
				videoAdItem.setVideoUrl(jsonObject.optString("video"));
			}
			if (jsonObject.has("name")) {
				videoAdItem.setVideoName(jsonObject.optString("name"));
			}

			if (jsonObject.has("type")) {
				videoAdItem.setType(jsonObject.optString("type"));
			}
			if (jsonObject.has("url")) {
				videoAdItem.setUrl(jsonObject.optString("url"));
			}
			return videoAdItem;
		} else {
			return null;
		}
	}

	/**
	 * 视频广告列表
	 */
	public static List<SearchVideoAdItem> parseVideoAdList(String data) {
		// Only empty input returns null. Malformed input is printed and yields an empty list.
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		JSONArray jsonArray = null;
		List<SearchVideoAdItem> videoAdList = new ArrayList<SearchVideoAdItem>();
		try {
			// Expects the whole string to be a JSON array, not an object wrapping one.
			jsonArray = new JSONArray(data);
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					// Non-object elements are skipped, so the result can be shorter than the
					// array.
					if (jsonObject != null) {
						SearchVideoAdItem item = parseVideoAdItem(jsonObject);
						if (item != null) {
							videoAdList.add(item);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return videoAdList;
	}

	/**
	 * 综合搜索：解析data的product（推荐产品）类型数据
	 * 
	 * @param data
	 * @return SearchProduct
	 */
	public static SearchProduct parseProduct(String data) {
		// Returns null for empty or unparseable input, and also when "product" is absent or is not
		// an object.
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObject == null)
			return null;
		// Passing null when the key is missing makes parseProductObject return null, so one check
		// covers both cases.
		return parseProductObject(jsonObject.has("product") ? jsonObject
				.optJSONObject("product") : null);
	}

	/**
	 * 视频
	 */
	public static SearchNews parseVideo(String data) {
		// Same pattern as parseProduct, but for the "video" section, which yields a SearchNews.
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObject == null)
			return null;
		// When "video" is absent or is not an object, the helper gets null and returns null.
		return parseVideoObject(jsonObject.has("video") ? jsonObject
				.optJSONObject("video") : null);
	}

	/**
	 * The "adpic" fields sit directly on the object rather than in a list. The single item is
	 * therefore wrapped in a one-element list to match the list-based models.
	 */
	private static SearchBannerAd parseBannerAd(JSONObject jsonObject) {
		if (jsonObject != null) {
			SearchBannerAd productsForSearch = new SearchBannerAd();

			if (jsonObject.has("allNum"))// 总数
			{
				String allNum = jsonObject.optString("allNum");
				// allNum is stored as the raw string, with no number conversion.
				productsForSearch.setAllNumber(allNum);
			}
			SearchBannerAdItem item = new SearchBannerAdItem();
			if (jsonObject.has("imgsrc"))
				item.setImgsrc(jsonObject.optString("imgsrc"));
			if (jsonObject.has("type"))
				item.setType(jsonObject.optString("type"));
			if (jsonObject.has("url"))
				item.setUrl(jsonObject.optString("url"));
			ArrayList<SearchBannerAdItem> products = new ArrayList<SearchBannerAdItem>();
			// The item is added even when none of imgsrc, type or url is present, so the list
			// always has exactly one element.
			products.add(item);
			productsForSearch.setArrayList(products);
			return productsForSearch;
		} else {
			return null;
		}
	}

	/**
	 * Fills a SearchProduct with the total, the category id and a list of ProductPlain items, each
	 * of which may carry its own list of shops.
	 */
	private static SearchProduct parseProductObject(JSONObject jsonObject) {
		if (jsonObject != null) {
			SearchProduct productsForSearch = new SearchProduct();

			if (jsonObject.has("allNum"))// 推荐产品总数
			{
				String allNum = jsonObject.optString("allNum");
				// allNum stays a string here, unlike parseProductList, which converts it to int.
				productsForSearch.setAllNumber(allNum);
			}
			if (jsonObject.has("subcateId"))// 分类id
			{
				String subcateId = jsonObject.optString("subcateId");
				productsForSearch.setSubcateId(subcateId);
			}
			if (jsonObject.has("list"))// 产品相关数据
			{
				JSONArray productList = jsonObject.optJSONArray("list");
				// The product list is set only when "list" is an array. An empty array gives an
				// empty list, while a missing or non-array value leaves the model's default.
				if (null != productList) {
					ArrayList<ProductPlain> products = new ArrayList<ProductPlain>();
					for (int j = 0; j < productList.length(); j++) {
						// The parameter is reused as the loop cursor, so after the loop it points
						// at the last element. All top-level fields must be read before this loop.
						jsonObject = productList.optJSONObject(j);
						if (null != jsonObject) {
							ProductPlain product = new ProductPlain();
							if (jsonObject.has("name"))// 产品名
							{
								product.setName(jsonObject.optString("name"));
							}
							if (jsonObject.has("reviewNum"))// 评论数
							{
								product.setReviewNum(jsonObject.optString("reviewNum"));
							}
							if (jsonObject.has("pic"))// 产品图片
							{
								product.setPic(jsonObject.optString("pic"));
							}
							if (jsonObject.has("seriesId"))// 系列id
							{
								product.setSeriesID(jsonObject.optString("seriesId"));
							}
							if (jsonObject.has("subcateId"))// 所属分类id
							{
								product.setSubcateID(jsonObject.optString("subcateId"));
							}
							if (jsonObject.has("seriesProNum"))// 系列迷你产品数量
							{
								product.setSeriesProNum(jsonObject.optString("seriesProNum"));
							}
							if (jsonObject.has("seriesProNum"))
							{
								product.setSeriesProNum(jsonObject.optString("seriesProNum"));
							}

							// The item's "id" becomes proID, while "seriesId" above becomes
							// seriesID.
							if (jsonObject.has("id"))// 产品id
							{
								product.setProID(jsonObject.optString("id"));
							}
							if (jsonObject.has("price"))// 价格
								product.setPrice(jsonObject.optString("price"));
							if (jsonObject.has("shop"))// 商家列表
							{

								// Each product may carry its own array of shops. A non-array value
								// skips shop parsing altogether.
								JSONArray shopList = jsonObject
										.optJSONArray("shop");
								if (shopList != null) {
									ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
									for (int k = 0; k < shopList.length(); k++) {
										JSONObject element = shopList
												.optJSONObject(k);
										if (null != element) {
											ShopItem shop = new ShopItem();
											if (element.has("name"))
												shop.setShopName(element
														.optString("name"));
											if (element.has("logo"))
												shop.setShopImage(element
														.optString("logo"));
											if (element.has("price"))
												shop.setPrice(element
														.optString("price"));
											if (element.has("url"))
												shop.setUrl(element
														.optString("url"));
											if (element.has("enName"))
												shop.setEnName(element
														.optString("enName"));
											shops.add(shop);
										}
									}
									// shopItems is set only when at least one shop object was
									// parsed. "shop":[] therefore leaves the model default.
									if (shops.size() > 0)
										product.setShopItems(shops);
								}
							}
							// Products are added even if none of their keys matched, so the list
							// length equals the number of object entries.
							products.add(product);
						}
					}
					productsForSearch.setArrayList(products);
				}
			}
			return productsForSearch;
		} else {
			return null;
		}
	}

	/**
	 * 综合搜索，解析data的news（热点）类型数据
	 */
	public static SearchNews parseNews(String data) {
		// Empty input, unparseable text, or a missing or non-object "news" key all return null.
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObject == null)
			return null;
		return parseNewsObject(jsonObject.has("news") ? jsonObject
				.optJSONObject("news") : null);
	}

	/**
	 * News items map id to author, stitle to newsId, sdate to shareText, imgsrc to time,
	 * comment_num to sortOrder, pic_num to brief, type to commentCount and listStyle to status.
	 * Code reading these NewsItems must use the matching getters.
	 */
	private static SearchNews parseNewsObject(JSONObject jsonObject) {
		if (jsonObject != null) {
			SearchNews productsForSearch = new SearchNews();

			if (jsonObject.has("allNum"))// 总数
			{
				String allNum = jsonObject.optString("allNum");
				productsForSearch.setAllNumber(allNum);
			}

			if (jsonObject.has("list"))// 列表数据
			{
				JSONArray productList = jsonObject.optJSONArray("list");
				if (null != productList) {
					ArrayList<NewsItem> products = new ArrayList<NewsItem>();
					for (int j = 0; j < productList.length(); j++) {
						NewsItem product = null;
						// The parameter is reused as the item cursor, so allNum must be read
						// before the loop.
						jsonObject = productList.optJSONObject(j);
						if (null != jsonObject) {
							product = new NewsItem();
							if (jsonObject.has("id"))
							{
								product.setAuthor(jsonObject.optString("id"));
							}
							if (jsonObject.has("stitle"))
							{
								product.setNewsId(jsonObject.optString("stitle"));
							}
							if (jsonObject.has("sdate"))// time
							{
								product.setShareText(jsonObject.optString("sdate"));
							}
							if (jsonObject.has("imgsrc"))
							{
								product.setTime(jsonObject.optString("imgsrc"));
							}
							if (jsonObject.has("comment_num"))
							{
								// optInt falls back to 0 when comment_num cannot be read as a
								// number.
								product.setSortOrder(jsonObject.optInt("comment_num"));
							}
							if (jsonObject.has("pic_num"))
							{
								product.setBrief(jsonObject.optString("pic_num"));
							}
							if (jsonObject.has("type"))
							{
								// type is parsed from its string form. "2" gives 2, while "abc" is
								// printed and leaves 0.
								int type = 0;
								try {
									type = Integer.parseInt(jsonObject
											.optString("type"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								product.setCommentCount(type);
							}
							// listStyle defaults to 1, but status is set only when the key exists.
							// A failed parse is printed and still stores 1.
							int listStyle = 1;
							if (jsonObject.has("listStyle"))
							{
								try {
									listStyle = Integer.parseInt(jsonObject
											.optString("listStyle"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								// Only listStyle 3 reads the "pics" array. Other styles ignore it
								// even if present.
								if (listStyle==3) {
									if (jsonObject.has("pics"))
									{
										JSONArray piclist=jsonObject.optJSONArray("pics");
										if (null!=piclist) {
											ArrayList<NewsImg> imgs=new ArrayList<NewsImg>();
											for (int i = 0; i < piclist.length(); i++) {
												String pic=piclist.optString(i);
												// Empty picture strings are skipped, and images are
												// set only when at least one remains.
												if (!TextUtils.isEmpty(pic)) {
													NewsImg img=new NewsImg();
													// imgUrl joins the parsed type and the id, identical
													// for every image of the item, while the picture
													// string goes to imgAlt. For type "2", id "881" and
													// pics ["p1","p2"], this gives two NewsImg with
													// imgUrl "2_881" and imgAlt "p1" and "p2". It
													// depends on type and id having been read above.
													img.setImgUrl(product.getCommentCount()+"_"+product.getAuthor());
													img.setImgAlt(pic);
													imgs.add(img); 
												}
											}
											if (imgs.size()!=0) {
												product.setImages(imgs);
											}
										}
									}
								}
								product.setStatus(listStyle);
							}
							products.add(product);
						}
					}
					productsForSearch.setArrayList(products);
				}
			}
			return productsForSearch;
		} else {
			return null;
		}

	}

	/**
	 * The list is set only when "list" is a non-empty array. "sdate" goes to columnId here,
	 * whereas in news and video items the date goes to shareText.
	 */
	private static SearchDaoGou parseDaoGou(JSONObject jsonObject) {
		if (jsonObject != null) {
			SearchDaoGou productsForSearch = new SearchDaoGou();

			if (jsonObject.has("list"))
			{
				// Unlike the other section helpers, this one reads no allNum.
				JSONArray atecles = jsonObject.optJSONArray("list");
				if (atecles != null && atecles.length() > 0) {
					ArrayList<NewsItem> list = new ArrayList<NewsItem>();
					for (int i = 0; i < atecles.length(); i++) {
						NewsItem item = null;
						// The parameter again serves as the item cursor, so nothing from the outer
						// object can be read after this point.
						jsonObject = atecles.optJSONObject(i);
						if (null != jsonObject) {
							item = new NewsItem();
							if (jsonObject.has("id"))
							{
								// Mapping matches news items for id, stitle, comment_num and
								// imgsrc. It adds subName to extraTwentySix, digest to
								// extraTwentySeven and url to thumbnail.
								item.setAuthor(jsonObject.optString("id"));
							}
							if (jsonObject.has("stitle"))
							{
								item.setNewsId(jsonObject.optString("stitle"));
							}
							if (jsonObject.has("sdate"))// time
							{
								item.setColumnId(jsonObject.optString("sdate"));
							}
							if (jsonObject.has("comment_num"))
							{
								item.setSortOrder(jsonObject
										.optInt("comment_num"));
							}
							if (jsonObject.has("imgsrc"))
							{
								item.setTime(jsonObject.optString("imgsrc"));
							}

							if (jsonObject.has("listStyle"))
							{
								// listStyle and type use optInt here. A numeric string such as "3"
								// still converts, but an unreadable value gives 0, whereas
								// parseNewsObject keeps 1 for listStyle.
								item.setStatus(jsonObject.optInt("listStyle"));
							}
							if (jsonObject.has("type"))
							{
								item.setCommentCount(jsonObject.optInt("type"));
							}
							if (jsonObject.has("subName"))
							{
								item.setExtraTwentySix(jsonObject
										.optString("subName"));
							}
							if (jsonObject.has("digest"))// 内容摘要
							{
								item.setExtraTwentySeven(jsonObject
										.optString("digest"));
							}
							if (jsonObject.has("url"))
							{
								item.setThumbnail(jsonObject.optString("url"));
							}
							list.add(item);
						}

					}
					productsForSearch.setList(list);
				}
			}
			return productsForSearch;
		} else {
			return null;
		}

	}

	/**
	 * Builds the total and a list of items that each hold only a kword string.
	 */
	private static SearchCorrelative parseCorrelative(JSONObject jsonObject) {
		if (jsonObject != null) {
			SearchCorrelative productsForSearch = new SearchCorrelative();

			if (jsonObject.has("allNum"))// 总数
			{
				String allNum = jsonObject.optString("allNum");
				productsForSearch.setAllNumber(allNum);
			}
			if (jsonObject.has("list"))// 列表数据
			{
				JSONArray productList = jsonObject.optJSONArray("list");
				if (null != productList) {
					ArrayList<SearchCorrelativeItem> products = new ArrayList<SearchCorrelativeItem>();
					for (int j = 0; j < productList.length(); j++) {
						SearchCorrelativeItem product = null;
						// The cursor replaces the parameter, so allNum is read first.
						jsonObject = productList.optJSONObject(j);
						if (null != jsonObject) {
							product = new SearchCorrelativeItem();
							// Items without kword are still added, with the model's default
							// keyword.
							if (jsonObject.has("kword"))
							{
								product.setKword(jsonObject.optString("kword"));
							}
							products.add(product);
						}
					}
					productsForSearch.setArrayList(products);
				}
			}
			return productsForSearch;
		} else {
			return null;
		}

	}

	/**
	 * 综合搜索，解析data的ask（问答）类型数据
	 */
	public static SearchAsk parseAsk(String data) {
		// Empty input, unparseable text, or a missing or non-object "ask" key all return null.
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObject == null)
			return null;
		return parseAskObject(jsonObject.has("ask") ? jsonObject
				.optJSONObject("ask") : null);
	}

	/**
	 * Copies askid, title, url, replyContent, wdate and replyCount as strings. allNum stays a
	 * string as well.
	 */
	private static SearchAsk parseAskObject(JSONObject jsonObject) {
		if (jsonObject != null) {
			SearchAsk productsForSearch = new SearchAsk();

			if (jsonObject.has("allNum"))// 总数
			{
				String allNum = jsonObject.optString("allNum");
				productsForSearch.setAllNumber(allNum);
			}
			if (jsonObject.has("list"))// 列表数据
			{
				JSONArray productList = jsonObject.optJSONArray("list");
				if (null != productList) {
					ArrayList<SearchAskItem> products = new ArrayList<SearchAskItem>();
					for (int j = 0; j < productList.length(); j++) {
						SearchAskItem product = null;
						// The parameter is reused as the item cursor, so it no longer refers to
						// the "ask" object after this line.
						jsonObject = productList.optJSONObject(j);
						if (null != jsonObject) {
							product = new SearchAskItem();
							if (jsonObject.has("askid"))
							{
								product.setAskid(jsonObject.optString("askid"));
							}
							if (jsonObject.has("title"))
							{
								product.setTitle(jsonObject.optString("title"));
							}
							if (jsonObject.has("url"))
							{
								product.setUrl(jsonObject.optString("url"));
							}
							if (jsonObject.has("replyContent"))
							{
								product.setReplyContent(jsonObject
										.optString("replyContent"));
							}
							if (jsonObject.has("wdate"))
							{
								product.setWdate(jsonObject.optString("wdate"));
							}
							if (jsonObject.has("replyCount"))// 回复数量
							{
								product.setReplyCount(jsonObject
										.optString("replyCount"));
							}
							// Every object entry is added, even one with none of the expected
							// keys.
							products.add(product);
						}
					}
					productsForSearch.setArrayList(products);

				}
			}
			return productsForSearch;
		} else {
			return null;
		}

	}

	/**
	 * 解析shop（商家团购）类型数据
	 */
	private static SearchShop parseShop(JSONObject jsonObject) {
		if (jsonObject != null) {
			SearchShop productsForSearch = new SearchShop();

			if (jsonObject.has("allNum"))// 总数
			{
				String allNum = jsonObject.optString("allNum");
				productsForSearch.setAllNumber(allNum);
			}
			if (jsonObject.has("list"))// 列表数据
			{
				JSONArray productList = jsonObject.optJSONArray("list");
				if (null != productList) {
					ArrayList<SearchShopItem> products = new ArrayList<SearchShopItem>();
					for (int j = 0; j < productList.length(); j++) {
						SearchShopItem product = null;
						jsonObject = productList.optJSONObject(j);
						if (null != jsonObject) {
							product = new SearchShopItem();
							if (jsonObject.has("goods_id"))// 商品id
							{
								product.setGoods_id(jsonObject
										.optString("goods_id"));
							}
							if (jsonObject.has("goods_name"))// 商品名称
							{
								product.setGoods_name(jsonObject
										.optString("goods_name"));
							}
							if (jsonObject.has("goods_pic"))// 商品图片
							{
								product.setGoods_pic(jsonObject
										.optString("goods_pic"));
							}
							if (jsonObject.has("goods_url"))// 页面url
							{
								product.setGoods_url(jsonObject
										.optString("goods_url"));
							}
							if (jsonObject.has("goods_price"))// 商品价格
							{
								// The price goes through optInt and back to a string. 19.9 becomes
								// "19", and a value that cannot be read as a number becomes "0".
								product.setGoods_price(String.valueOf(jsonObject
										.optInt("goods_price")));
							}
							// Items are added even when none of the goods keys matched.
							products.add(product);
						}
					}
					productsForSearch.setArrayList(products);
				}
			}
			return productsForSearch;
		} else {
			return null;
		}

	}

	/**
	 * 综合搜索，解析data的bbs（论坛）类型数据
	 */
	public static SearchBBS parseBbs(String data) {
		// Empty input, unparseable text, or a missing or non-object "forum" key all return null.
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (jsonObject == null)
			return null;
		return parseBbsObject(jsonObject.has("forum") ? jsonObject
				.optJSONObject("forum") : null);
	}

	/**
	 * Note the key renames: hits becomes watch, replys becomes reply_count, wdate becomes
	 * createTime and bbs becomes bbsName. Board and book ids stay strings.
	 */
	private static SearchBBS parseBbsObject(JSONObject jsonObject) {
		if (jsonObject != null) {
			SearchBBS productsForSearch = new SearchBBS();
			if (jsonObject.has("allNum"))// 总数
			{
				String allNum = jsonObject.optString("allNum");
				productsForSearch.setAllNumber(allNum);
			}
			if (jsonObject.has("list"))// 列表数据
			{
				JSONArray productList = jsonObject.optJSONArray("list");
				if (null != productList) {
					ArrayList<SearchBBSItem> products = new ArrayList<SearchBBSItem>();
					for (int j = 0; j < productList.length(); j++) {
						SearchBBSItem product = null;
						// The cursor overwrites the parameter, so allNum is read before the loop.
						jsonObject = productList.optJSONObject(j);
						if (null != jsonObject) {
							product = new SearchBBSItem();
							if (jsonObject.has("ispic"))
							{
								// ispic and isgood use optInt, which gives 0 for a value that
								// cannot be read as a number.
								product.setIspic(jsonObject.optInt("ispic"));
							}
							if (jsonObject.has("isgood"))
							{
								product.setIsGood(jsonObject.optInt("isgood"));
							}
							if (jsonObject.has("bbs"))// bbs 所属bbs名
							{
								product.setBbsName(jsonObject.optString("bbs"));
							}
							if (jsonObject.has("boardid"))
							{
								product.setBoardId(jsonObject
										.optString("boardid"));
							}
							if (jsonObject.has("bookid"))
							{
								product.setBookId(jsonObject
										.optString("bookid"));
							}
							if (jsonObject.has("title"))
							{
								product.setTitle(jsonObject.optString("title"));
							}
							if (jsonObject.has("hits"))
							{
								product.setWatch(jsonObject.optString("hits"));
							}
							if (jsonObject.has("replys"))// 文章回复数量
							{
								product.setReply_count(jsonObject.optString("replys"));
							}
							if (jsonObject.has("wdate"))// 文章发表日期
							{
								product.setCreateTime(jsonObject
										.optString("wdate"));
							}
							products.add(product);
						}
					}
					productsForSearch.setArrayList(products);
				}
			}
			return productsForSearch;
		} else {
			return null;
		}
	}

	/**
	 * 视频
	 */
	private static SearchNews parseVideoObject(JSONObject jsonObject) {
		if (jsonObject != null) {
			SearchNews productsForSearch = new SearchNews();

			if (jsonObject.has("allNum"))// 总数
			{
				String allNum = jsonObject.optString("allNum");
				productsForSearch.setAllNumber(allNum);
			}

			if (jsonObject.has("list"))// 列表数据
			{
				JSONArray productList = jsonObject.optJSONArray("list");
				if (null != productList) {
					ArrayList<NewsItem> products = new ArrayList<NewsItem>();
					for (int j = 0; j < productList.length(); j++) {
						NewsItem product = null;
						// The parameter is reused as the item cursor, so allNum must be read
						// first.
						jsonObject = productList.optJSONObject(j);
						if (null != jsonObject) {
							product = new NewsItem();
							if (jsonObject.has("title"))
							{
								product.setNewsId(jsonObject.optString("title"));
							}
							if (jsonObject.has("pic_url"))
							{
								product.setTime(jsonObject.optString("pic_url"));
							}
							if (jsonObject.has("hits"))
							{
								// hits is parsed from its string form. An unreadable value is
								// printed and stores 0.
								int hits = 0;
								try {
									hits = Integer.parseInt(jsonObject
											.optString("hits"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								product.setViewCount(hits);
							}

							if (jsonObject.has("video_id"))
							{
								product.setAuthor(jsonObject
										.optString("video_id"));
							}

							if (jsonObject.has("pubdate"))// time
							{
								product.setShareText(jsonObject.optString("pubdate"));
							}
							if (jsonObject.has("videolen"))
							{
								product.setCommentUrl(jsonObject
										.optString("videolen"));
							}
							if (jsonObject.has("url"))
							{
								product.setThumbnail(jsonObject.optString("url"));
							}
							if (jsonObject.has("type"))
							{
								// Here type falls back to 1 on a failed parse, whereas
								// parseNewsObject falls back to 0. For example "type":"x" stores
								// 1.
								int type = 1;
								try {
									type = Integer.parseInt(jsonObject
											.optString("type"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								product.setCommentCount(type);
							}
							products.add(product);
						}
					}
					productsForSearch.setArrayList(products);
				}
			}
			return productsForSearch;
		} else {
			return null;
		}
	}

	/**
	 * 解析直播窗口
	 */
	public static Map<String, Object> parseSearchLiveCountDown(String result) {
		// Empty input returns null. Unparseable input returns an empty map, because responseMap
		// exists before parsing.
		if (TextUtils.isEmpty(result)) {
			return null;
		}
		JSONObject jb = null;
		Map<String, Object> responseMap = new HashMap<String, Object>();
		try {
			jb = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (jb != null) {
			if (jb.has("status")) {
				// status, msg and code are all stored as strings, whatever JSON type they arrive
				// as.
				responseMap.put("status", jb.optString("status"));
			}
			if (jb.has("msg")) {
				responseMap.put("msg", jb.optString("msg"));
			}
			if (jb.has("code")) {
				responseMap.put("code", jb.optString("code"));
			}
			if (jb.has("data")) {
				JSONArray offers = jb.optJSONArray("data");
				List<ProductPlain> searchLiveCountDownList = new ArrayList<ProductPlain>();
				// A non-array "data" gives an empty list, which is still stored under
				// "searchLiveCountDownList".
				for (int i = 0; offers != null && i < offers.length(); i++) {
					JSONObject obj = offers.optJSONObject(i);
					if (null != obj) {
						ProductPlain searchLiveCountDown = new ProductPlain();
						if (obj.has("proId")) {
							// proId becomes proID, title becomes name and touchText becomes
							// otherName on each ProductPlain.
							searchLiveCountDown.setProID(obj.optString("proId"));
						}
						if (obj.has("title")) {
							searchLiveCountDown.setName(obj.optString("title"));
						}
						if (obj.has("touchText")) {
							searchLiveCountDown.setOtherName(obj.optString("touchText"));
						}
						// Entries are added even when none of the three keys is present.
						searchLiveCountDownList.add(searchLiveCountDown);

					}

				}
				responseMap.put("searchLiveCountDownList", searchLiveCountDownList);

			}
		}
		return responseMap;
	}

	public static ArrayList<SearchRankPro> parseRankList(String data) {
		if(TextUtils.isEmpty(data)){
			return  null;
		}
		// Uses fastjson, not org.json. There is no try around this call, so a parse exception from
		// malformed text reaches the caller.
		com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(data);
		// A missing or non-array "data" returns null, not an empty list.
		if (jsonObject == null || jsonObject.getJSONArray("data") == null) {
			return null;
		}
		com.alibaba.fastjson.JSONArray tutorArray = jsonObject.getJSONArray("data");
		if (null == tutorArray) {
			return null;
		}
		ArrayList<SearchRankPro> swiperoofs = new ArrayList<SearchRankPro>();
		for (int i = 0; i < tutorArray.size(); i++) {
			com.alibaba.fastjson.JSONObject object = tutorArray.getJSONObject(i);
			if (null != object) {
				SearchRankPro front = new SearchRankPro();
				front.setRankId(object.getInteger("rankId"));
				front.setRankName(object.getString("rankName"));
				front.setNavigateUrl(object.getString("navigateUrl"));
				try{
					// rankPro is read back as text and parsed again into SearchHotProductInfo
					// objects. Any failure in that step is swallowed and leaves the list unset.
					if (object.getString("rankPro") != null) {
						front.setList(JSON.parseArray(object.getString("rankPro"), SearchHotProductInfo.class));
					}
				}catch(Exception e){
				}

				// Ranks whose product list is null or empty are dropped, so the result can be
				// shorter than "data" and can be empty.
				if (front.getList() != null && front.getList().size() > 0) {
					swiperoofs.add(front);
				}
			}

		}
		return swiperoofs;
	}

}
