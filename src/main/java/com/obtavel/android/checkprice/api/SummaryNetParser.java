/*
 * Turns JSON text for a product detail screen into model objects. The two entry methods parse a
 * top-level JSON object, check for each optional section key, and pass that section's value, read
 * as a raw string, to a dedicated section parser. Each entry method then gathers the results into
 * a HashMap under fixed keys, and a missing section leaves a null value. Most section parsers
 * catch JSONException, print it and return null, so one bad section does not stop the others. The
 * entry methods themselves throw if the top-level text is not a JSON object.
 */
package com.obtavel.android.checkprice.api;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.checkprice.model.ProductAskItem;
import com.obtavel.android.checkprice.model.ProductDetailsItem;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductReview;
import com.obtavel.android.checkprice.model.QuotationItem;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情页*切换数据解析
 */
public class SummaryNetParser {
	// 组合数据解析
	public static Map<String, Object> parserAllSeriesInfo(String json)
			throws JSONException {
		// Stays null only on the early return; otherwise every key below is put, even when its
		// value is null.
		Map<String, Object> map = null;
		if (TextUtils.isEmpty(json))
			return null;
		// Throws JSONException to the caller when the text is not a JSON object, because nothing
		// here catches it.
		JSONObject ob = NBSJSONObjectInstrumentation.init(json);
		SeriesItem seriesItem = null;
		// "seriesInfo": {系列信息}
		if (ob.has("seriesInfo")) {
			// getString on a nested object returns that object's JSON text, which the section
			// parser parses again.
			seriesItem = parserSeriesInfo(ob.getString("seriesInfo"));
		}
		ProductReview review = null;
		// "review": //评论数据
		if (ob.has("review")) {
			review = parserReviewInfo(ob.getString("review"));
		}
		List<SummaryB2CItem> b2cInfoList = null;
		if (ob.has("b2cInfo")) {
			b2cInfoList = parserb2cInfo(ob.getString("b2cInfo"));
		}
		List<ProductItem> proList = null;

		if (ob.has("proList")) {
			proList = parserProList(ob.getString("proList"));
		}
		List<QuotationItem> extarPriceList = null;
		// "extarPrice": [ //系列报价
		if (ob.has("extarPrice")) {
			// Must run after the series section, because it can overwrite the series product count
			// on the same SeriesItem instance.
			extarPriceList = parserextarPriceInfo(ob.getString("extarPrice"),
					seriesItem);
		}
		SummaryRelate random = null;
		if (ob.has("relateArticle")) {
			random = parserRandom(ob.getString("relateArticle"));
		}

		SummaryRelate compet = null;
		if (ob.has("relateLike")) {
			compet = parserCompet(ob.getString("relateLike"));
		}

		SummaryRelate problem = null;
		if (ob.has("relateProblem")) {
			problem = parserProblem(ob.getString("relateProblem"));
		}
		SummaryRelate fitting = null;
		if (ob.has("getFitting")) {
			fitting = parserFitting(ob.getString("getFitting"));
		}
		map = new HashMap<String, Object>();
		// Callers read sections by these literal keys; note that the review goes under
		// "productReview" and relateArticle goes under "random", not under their JSON names.
		map.put("seriesInfo", seriesItem);
		map.put("productReview", review);
		map.put("b2cInfo", b2cInfoList);
		map.put("extarPrice", extarPriceList);
		map.put("random", random);
		map.put("compet", compet);
		map.put("problem", problem);
		map.put("fitting" ,fitting);
		map.put("proList", proList);
		return map;
	}

	// 参数数据解析
	public static Map parserAllSingleInfo(String json) throws JSONException {
		Map map = null;
		if (TextUtils.isEmpty(json))
			return null;
		// Single-product variant: it has no proList or extarPrice sections and adds the sortParam
		// parameter list instead.
		JSONObject ob = NBSJSONObjectInstrumentation.init(json);
		SeriesItem seriesItem = null;
		// "proInfo": {产品信息}
		if (ob.has("proInfo")) {
			// The product block uses the series parser and is stored under "seriesInfo", so
			// callers use one key for both views.
			seriesItem = parserSeriesInfo(ob.getString("proInfo"));
		}
		ProductReview review = null;
		// "review": //评论数据
		if (ob.has("review")) {
			review = parserReviewInfo(ob.getString("review"));
		}
		List<SummaryB2CItem> b2cInfoList = null;
		if (ob.has("b2cInfo")) {
			b2cInfoList = parserb2cInfo(ob.getString("b2cInfo"));
		}
		List<ProductDetailsItem> paramArrList = null;
		// "sortParam": [ //参数
		if (ob.has("sortParam")) {
			paramArrList = parserparamArrInfo(ob.getString("sortParam"));
		}
		SummaryRelate random = null;
		if (ob.has("relateArticle")) {
			random = parserRandom(ob.getString("relateArticle"));
		}

		SummaryRelate compet = null;
		if (ob.has("relateLike")) {
			compet = parserCompet(ob.getString("relateLike"));
		}

		SummaryRelate problem = null;
		if (ob.has("relateProblem")) {
			problem = parserProblem(ob.getString("relateProblem"));
		}
		SummaryRelate fitting = null;
		if (ob.has("getFitting")) {
			fitting = parserFitting(ob.getString("getFitting"));
		}
		map = new HashMap();
		map.put("seriesInfo", seriesItem);
		map.put("productReview", review);
		map.put("b2cInfo", b2cInfoList);
		map.put("sortParam", paramArrList);
		map.put("random", random);
		map.put("compet", compet);
		map.put("problem", problem);
		map.put("fitting" ,fitting);
		return map;
	}

	/**
	 * 评论信息解析
	 */
	public static ProductReview parserReviewInfo(String json) {
		// Unlike the other section parsers, empty input returns an empty ProductReview rather than
		// null.
		ProductReview pro = new ProductReview();
		if (TextUtils.isEmpty(json)) {
			return pro;
		}
		try {
			JSONObject ob = null;
			ob = NBSJSONObjectInstrumentation.init(json);
			if (ob == null)
				return null;
			if (ob.has("grade"))
				pro.setGrade(ob.optString("grade",""));
			if (ob.has("reviewNum"))
				pro.setReviewNum(ob.optString("reviewNum",""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pro;
	}

	/**
	 * 系列信息解析
	 */
	public static SeriesItem parserSeriesInfo(String json) {
		// Fields are copied only when their keys exist, so absent keys leave the SeriesItem
		// defaults untouched.
		if (TextUtils.isEmpty(json))
			return null;
		SeriesItem item = null;
		try {
			item = new SeriesItem();
			JSONObject ob = null;
			ob = NBSJSONObjectInstrumentation.init(json);
			if (ob.has("mainId"))// "mainId": "308/21", //标识 可为空
				item.setMainId(ob.getString("mainId"));
			if (ob.has("id")) // "id": "308", //系列id
				item.setId(ob.getString("id"));
			if (ob.has("name")) // "name": "索尼DSC-HX1", //名称
				item.setName(ob.getString("name"));
			if (ob.has("manuId")) // "manuId": "21", //品牌id
				item.setManuId(ob.getString("manuId"));
			if (ob.has("subcateId")) // "subcateId": "4", //产品频道
				item.setSubcateId(ob.getString("subcateId"));

			if (ob.has("brief")) // "brief": "4398人关注", //说明
				item.setBrief(ob.getString("brief"));
			// Runs after brief, so when both keys exist second_title wins, e.g. brief "4398
			// followers" is replaced by the second title.
			if (ob.has("second_title")) // "second_title" 覆盖说明
				item.setBrief(ob.getString("second_title"));			
			if (ob.has("priceRange")) // "priceRange": "10000-10500",//价格区间
				item.setPriceRange(ob.getString("priceRange"));
			if (ob.has("price")) // "price": "10000",//最低价
				item.setPrice(ob.getString("price"));
			if (ob.has("picNum")) // "picNum": "43",//系列图片个数
				item.setPicNum(ob.getString("picNum"));
			// The two image keys are crossed on purpose: "pic" fills the contrast image and
			// "pic64" fills the main pic.
			if (ob.has("pic")) // "pic": //系列横图
				item.setContrastPic(ob.getString("pic"));
			if (ob.has("pic64")) // "pic64": //系列配图
				item.setPic(ob.getString("pic64"));
			// getString turns a numeric value into text, so 2 is stored as "2".
			if (ob.has("seriesProNum")) // "seriesProNum":2,//系列包含产品个数
				item.setSeriesProNum(ob.getString("seriesProNum"));
			return item;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 报价信息解析
	 */
	public static List<QuotationItem> parserextarPriceInfo(String json,
			SeriesItem seriesItem) {
		if (TextUtils.isEmpty(json))
			return null;
		JSONObject ob = null;
		try {
			List<QuotationItem> plist = null;
			ob = NBSJSONObjectInstrumentation.init(json);
			plist = new ArrayList<QuotationItem>();
			// Updates the caller's SeriesItem before the extraPro check, so the count is changed
			// even when this method then returns null.
			if (ob.has("proNum") && seriesItem != null) {
				seriesItem.setSeriesProNum(ob.getString("proNum"));
			}

			// Without extraPro the result is null, not an empty list.
			if (!ob.has("extraPro")) {
				return null;
			}

			JSONArray arr = ob.getJSONArray("extraPro");
			for (int i = 0; i < arr.length(); i++) {
				// A new detail list is made for each quote and attached even if it stays empty
				// because extraPrice is absent.
				List<ProductDetailsItem> list = new ArrayList<ProductDetailsItem>();
				JSONObject object = arr.getJSONObject(i);
				QuotationItem pro = new QuotationItem();
				if (object.has("proId")) {
					pro.setId(object.getString("proId"));
				}
				if (object.has("name")) {
					pro.setName(object.getString("name"));
				}
				if (object.has("brief")) {
					// The quote's brief text is stored as its content.
					pro.setContent(object.getString("brief"));
				}
				if (object.has("pic")) {
					pro.setPic(object.getString("pic"));
				}
				if (object.has("extraPrice")) {
					JSONArray priceArr = object.getJSONArray("extraPrice");
					for (int j = 0; j < priceArr.length(); j++) {
						JSONObject obItem = priceArr.getJSONObject(j);
						ProductDetailsItem deItem = new ProductDetailsItem();
						if (obItem.has("proId")) {
							deItem.setId(obItem.getString("proId"));
						}
						if (obItem.has("extraId")) {
							deItem.setExtraId(obItem.getString("extraId"));
						}
						if (obItem.has("priceName")) {
							// Each price row maps priceName to name and price to value, so a row
							// shows as a name/value pair.
							deItem.setName(obItem.getString("priceName"));
						}
						if (obItem.has("price")) {
							deItem.setValue(obItem.getString("price"));
						}
						if (obItem.has("pic")) {
							deItem.setPic(obItem.getString("pic"));
						}
						list.add(deItem);
					}
				}
				pro.setList(list);
				plist.add(pro);
			}
			return plist;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * b2c商家实时报价，价格链接
	 */
	private static List<SummaryB2CItem> parserb2cInfo(String b2cInfo) {
		if (TextUtils.isEmpty(b2cInfo))
			return null;
		JSONObject object = null;
		List<SummaryB2CItem> mlist = null;
		try {
			mlist = new ArrayList<SummaryB2CItem>();
			// This section must be a JSON array; a JSON object here throws and yields null.
			JSONArray array = NBSJSONArrayInstrumentation.init(b2cInfo);
			for (int i = 0; i < array.length(); i++) {
				object = array.getJSONObject(i);
				SummaryB2CItem item = new SummaryB2CItem();
				if (object.has("cnName")) {
					// Appends a colon for display, so "Store" becomes "Store:".
					item.setCnName(object.getString("cnName") + ":");
				}
				if (object.has("icon")) {
					item.setIcon(object.getString("icon"));
				}
				if (object.has("price")) {
					item.setPrice(object.getString("price"));
				}

				if (object.has("url")) {
					item.setUrl(object.getString("url"));
				}
				if (object.has("config")) {
					// config is read as an int; org.json also coerces a numeric string such as
					// "3", but any other text throws and loses the whole list.
					item.setConfig(object.getInt("config"));
				}
				if (object.has("intro")) {
					item.setIntro(object.getString("intro"));
				}

				if (object.has("linkText")) {
					item.setLinkText(object.getString("linkText"));
				}
				if (object.has("buyText")) {
					item.setBuyText(object.getString("buyText"));
				}
				if (object.has("salerName")) {
					item.setSalerName(object.getString("salerName"));
				}
				if (object.has("name")) {
					item.setName(object.getString("name"));
				}				
				mlist.add(item);
			}
			return mlist;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses a JSON array of name/value objects, used for the sortParam parameter list; an entry
	 * that lacks a key keeps that field at its default.
	 */
	public static List<ProductDetailsItem> parserparamArrInfo(String json) {
		if (TextUtils.isEmpty(json))
			return null;
		List<ProductDetailsItem> mlist = null;
		JSONObject object = null;
		try {
			mlist = new ArrayList<ProductDetailsItem>();
			JSONArray array = NBSJSONArrayInstrumentation.init(json);
			for (int i = 0; i < array.length(); i++) {
				object = array.getJSONObject(i);
				ProductDetailsItem item = new ProductDetailsItem();
				if (object.has("name")) {
					item.setName(object.getString("name"));
				}
				if (object.has("value")) {
					item.setValue(object.getString("value"));
				}
				mlist.add(item);
			}
			return mlist;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 同级别产品推荐
	 */
	public static List<ProductItem> parserProList(String json) {
		if (TextUtils.isEmpty(json))
			return null;
		try {
			JSONObject object = null;

			List<ProductItem> list = new ArrayList<ProductItem>();
			// Expects a JSON array of products; a JSON object here throws, and the exception is
			// caught below.
			JSONArray arr = NBSJSONArrayInstrumentation.init(json);
			if( arr ==null)
			{
				return null;
			}
			for (int i = 0; i < arr.length(); i++) {
				object = arr.getJSONObject(i);
				ProductItem item = new ProductItem();
				if (object.has("id"))
					item.setId(object.getString("id"));
				
				if (object.has("name"))
					item.setName(object.getString("name"));
				
				if (object.has("ipCount"))
					item.setFocusNum(object.getString("ipCount"));

				if (object.has("grade")) {
					String temp = object.getString("grade");
					// A local catch ensures a bad grade only leaves the star unset while the rest
					// of the item still parses; "4.5" becomes 4.5f.
					try {
						item.setStar(Float.parseFloat(temp));
					} catch (Exception e) {
					}
				}
				if (object.has("reviewNum"))
					item.setReviewNum(object.getString("reviewNum"));
				
				if (object.has("price"))
					item.setPrice(object.getString("price"));
				
				if (object.has("pic"))
					item.setPic(object.getString("pic"));
				// Every array entry adds an item, even one with no recognised keys.
				list.add(item);

			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 相关资讯
	 */
	public static SummaryRelate parserRandom(String json) {
		if (TextUtils.isEmpty(json))
			return null;
		SummaryRelate random = null;
		try {
			random = new SummaryRelate();
			JSONObject ob = null;
			// The ob variable is reused below for each article, so moduleName has to be read
			// first.
			ob = NBSJSONObjectInstrumentation.init(json);
			if (ob.has("moduleName")) {
				random.setName(ob.getString("moduleName"));
			}
			List<SummaryRelateItem> mlist = new ArrayList<SummaryRelateItem>();
			// The item list is set only when articleList exists; otherwise the SummaryRelate list
			// is not assigned here.
			if (ob.has("articleList")) {
				JSONArray arr = ob.getJSONArray("articleList");
				for (int i = 0; i < arr.length(); i++) {
					ob = arr.getJSONObject(i);
					SummaryRelateItem item = new SummaryRelateItem();
					if (ob.has("docId")) {
						item.setId(ob.getString("docId"));
					}
					if (ob.has("title")) {
						item.setName(ob.getString("title"));
					}
					if (ob.has("pic")) {
						item.setPic(ob.getString("pic"));
					}
					if (ob.has("date")) {
						// The article date is stored through setData.
						item.setData(ob.getString("date"));
					}
					if (ob.has("reviewNum")) {
						item.setReviewNum(ob.getString("reviewNum"));
					}
					if (ob.has("url")) {
						item.setUrl(ob.getString("url"));
					}
					mlist.add(item);
				}
				random.setmList(mlist);
			}
			return random;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 同类竞品
	 */
	public static SummaryRelate parserCompet(String json) {
		if (TextUtils.isEmpty(json))
			return null;
		SummaryRelate compet = null;
		JSONObject ob = null;
		try {
			compet = new SummaryRelate();
			// Reads the same shape as the articles section, but takes its items from likeList with
			// product fields instead of article fields.
			ob = NBSJSONObjectInstrumentation.init(json);
			if (ob.has("moduleName")) {
				compet.setName(ob.getString("moduleName"));
			}
			List<SummaryRelateItem> mlist = new ArrayList<SummaryRelateItem>();
			if (ob.has("likeList")) {
				JSONArray arr = ob.getJSONArray("likeList");
				for (int i = 0; i < arr.length(); i++) {
					ob = arr.getJSONObject(i);
					SummaryRelateItem item = new SummaryRelateItem();
					if (ob.has("id")) {
						item.setId(ob.getString("id"));
					}
					if (ob.has("name")) {
						item.setName(ob.getString("name"));
					}
					if (ob.has("pic")) {
						item.setPic(ob.getString("pic"));
					}
					if (ob.has("price")) {
						item.setPrice(ob.getString("price"));
					}
					// The positive review points text is stored as the item's attention value.
					if (ob.has("reviewPointArrGood")) {
						item.setAttention(ob
								.getString("reviewPointArrGood"));
					}
					if (ob.has("url")) {
						item.setUrl(ob.getString("url"));
					}
					mlist.add(item);
				}
				compet.setmList(mlist);
			}
			return compet;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	/***
	 * 配件推荐
	 * @param json
	 * @return
	 */
	public static SummaryRelate parserFitting(String json) {
		if (TextUtils.isEmpty(json))
			return null;
		SummaryRelate fitting = null;
		JSONObject ob = null;
		try {
			fitting = new SummaryRelate();
			// Reads the same shape as the competitor section, plus a more-link URL; items come
			// from "list" and no per-item URL is read.
			ob = NBSJSONObjectInstrumentation.init(json);
			if (ob.has("moduleName")) {
				fitting.setName(ob.getString("moduleName"));
			}
			// moreLink is read before ob is reassigned to array entries below.
			if (ob.has("moreLink")) {
				fitting.setMoreUrl(ob.getString("moreLink"));
			}
			List<SummaryRelateItem> mlist = new ArrayList<SummaryRelateItem>();
			if (ob.has("list")) {
				JSONArray arr = ob.getJSONArray("list");
				for (int i = 0; i < arr.length(); i++) {
					ob = arr.getJSONObject(i);
					SummaryRelateItem item = new SummaryRelateItem();
					if (ob.has("id")) {
						item.setId(ob.getString("id"));
					}
					if (ob.has("name")) {
						item.setName(ob.getString("name"));
					}
					if (ob.has("pic")) {
						item.setPic(ob.getString("pic"));
					}
					if (ob.has("price")) {
						item.setPrice(ob.getString("price"));
					}
					if (ob.has("reviewPointArrGood")) {
						item.setAttention(ob
								.getString("reviewPointArrGood"));
					}						
					mlist.add(item);
				}
				fitting.setmList(mlist);
			}
			return fitting;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 相关问答
	 */
	public static SummaryRelate parserProblem(String json) {
		if (TextUtils.isEmpty(json))
			return null;
		SummaryRelate relate = null;
		JSONObject object = null;
		try {
			relate = new SummaryRelate();
			// Items here are ProductAskItem rather than SummaryRelateItem, so they go into the
			// separate ask list of SummaryRelate.
			object = NBSJSONObjectInstrumentation.init(json);
			if (object.has("moduleName")) {
				relate.setName(object.getString("moduleName"));
			}

			List<ProductAskItem> allList = new ArrayList<ProductAskItem>();
			if (object.has("askList")) {
				JSONArray arr = object.getJSONArray("askList");
				for (int i = 0; i < arr.length(); i++) {
					JSONObject ob = arr.getJSONObject(i);
					ProductAskItem item = new ProductAskItem();
					if (ob.has("id")) {
						item.setId(ob.getString("id"));
					}
					if (ob.has("userId")) {
						// The JSON key userId maps to setUserID.
						item.setUserID(ob.getString("userId"));
					}

					if (ob.has("title")) {
						item.setTitle(ob.getString("title"));
					}
					if (ob.has("replyContent")) {
						item.setReplyContent(ob.getString("replyContent"));
					}
					if (ob.has("nickName")) {
						item.setNickName(ob.getString("nickName"));
					}
					if (ob.has("expert")) {
						item.setExpert(ob.getString("expert"));
					}
					if (ob.has("replys")) {
						// replys is stored as text, whatever its JSON type, because getString
						// converts it.
						item.setReplys(ob.getString("replys"));
					}
					allList.add(item);
				}
				// Set only when askList exists; an empty array still sets an empty list.
				relate.setmAskList(allList);
			}
			return relate;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
}
