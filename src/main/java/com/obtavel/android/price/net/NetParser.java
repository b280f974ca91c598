/*
 * Turns JSON response strings from the product and price endpoints into model objects: category
 * trees, product lists, brand lists, filter options, series and single-product details, merchant
 * quotes and picture lists. Each public method takes the raw text and returns null for an empty
 * string, and often for an unexpected shape as well. Otherwise it parses the text through the NBS
 * instrumentation wrappers around org.json and fills models through setters, mostly only for keys
 * that are present. Private helpers parse nested blocks that several responses share, such as
 * priceShow, userComm, zolComm, urls, colors, phone numbers and protection tags.
 * parserAllSeriesInfo and parserAllSingleInfo build on the other public parsers by passing them
 * the text of sub-objects. Every method is static and no state is kept between calls, so calls may
 * come in any order.
 */
package com.obtavel.android.price.net;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.bbs.model.BBSBoardItem;
import com.obtavel.android.checkprice.model.FilterMoreLeft;
import com.obtavel.android.checkprice.model.FilterMoreRigth;
import com.obtavel.android.checkprice.model.FilterPrice;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.model.produ.Prodoc;
import com.obtavel.android.model.product.detail.ProAnalysisCate;
import com.obtavel.android.price.CertifiedVendor;
import com.obtavel.android.price.ChildClass;
import com.obtavel.android.price.ColorArray;
import com.obtavel.android.price.ColorClass;
import com.obtavel.android.price.Identification;
import com.obtavel.android.price.MakePrice;
import com.obtavel.android.price.ManuClass;
import com.obtavel.android.price.Param;
import com.obtavel.android.price.ParamPro;
import com.obtavel.android.price.Params;
import com.obtavel.android.price.PriceShowClass;
import com.obtavel.android.price.Pro;
import com.obtavel.android.price.Product;
import com.obtavel.android.price.ProductInfo;
import com.obtavel.android.price.QQ;
import com.obtavel.android.price.RelProduct;
import com.obtavel.android.price.SecondHand;
import com.obtavel.android.price.SeriesInfo;
import com.obtavel.android.price.SeriesParam;
import com.obtavel.android.price.SeriesPic;
import com.obtavel.android.price.SeriesVideo;
import com.obtavel.android.price.SuperClass;
import com.obtavel.android.price.Tel;
import com.obtavel.android.price.Urls;
import com.obtavel.android.price.UserComm;
import com.obtavel.android.price.ZolComm;
import com.obtavel.android.price.utils.SortListCate;
import com.obtavel.android.price.utils.Utils;
import com.obtavel.android.price.utils.WLog;
import com.obtavel.android.util.jsonparser.ProductJsonParser;
import com.obtavel.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 产品栏目返回json 解析类
 */
public class NetParser {

	/**
	 * 返回主界面的树形结构数据（只记录日志，不做解析）
	 * 
	 * @param result
	 *            接口返回数据
	 * @return 始终为 null
	 * @throws JSONException
	 *             json异常
	 */
	public static List<SuperClass> parserAllClass(String result)
			throws JSONException {
		// superClasses is never assigned. The method only logs whether the response was empty, and
		// it returns null in both cases, so callers get no category data from it.
		List<SuperClass> superClasses = null;
		if (!TextUtils.isEmpty(result)) {
			WLog.d(NetParser.class, "get respose string is !null");
		} else {
			WLog.d(NetParser.class, "get respose string is null");
		}
		return superClasses;
	}

	/**
	 * 解析栏目信息json 数据 (只获取主栏目数据)
	 * 
	 * @param result
	 * @return 主栏目数据集合
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static List<SuperClass> parserOnlyAllSuperClasses(String result)
			throws JSONException, org.json.JSONException {
		List<SuperClass> resultList = null;
		if (!TextUtils.isEmpty(result)) {
			// The whole response must be one JSON object whose keys are numeric strings, each
			// mapped to an array of categories. parserSuperClasses flattens all of these arrays
			// into one sorted list of SuperClass items.
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			resultList = parserSuperClasses(json);
		} else {
			WLog.d(NetParser.class, "get respose string is null");
		}
		return resultList;
	}

	/**
	 * 解析子栏目（特色栏目）的json数据
	 * 
	 * @param result
	 * @return 子栏目（特色栏目）数据集合
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static Map<Integer, List<ChildClass>> parserOnlyChildClassesOrder(
			String result) throws JSONException, org.json.JSONException {
		// Returns null for an empty response. Otherwise the result is a map from each numeric
		// top-level key to its own ChildClass list, so the grouping in the response is kept.
		Map<Integer, List<ChildClass>> resultList = null;
		if (!TextUtils.isEmpty(result)) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			resultList = parserChildClassOrder(json);
		} else {
			WLog.d(NetParser.class, "get respose string is null");
		}
		return resultList;
	}

	/**
	 * 解析特色栏目的json数据
	 * 
	 * @param result
	 * @return 特色栏目数据集合
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static List<ChildClass> parserOnlyChildClasses(String result)
			throws JSONException, org.json.JSONException {
		List<ChildClass> resultList = null;
		if (!TextUtils.isEmpty(result)) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			// Flattens every group into one list, so it is lost which top-level key an item came
			// from. Use parserOnlyChildClassesOrder when that grouping matters.
			resultList = parserChildClass(json);
		} else {
			WLog.d(NetParser.class, "get respose string is null");
		}
		return resultList;
	}

	/**
	 * 通过cata Id 获取子栏目信息
	 * 
	 * @param result
	 * @return 子栏目数据集合
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static List<ChildClass> parserOnlyChildClassesByIdGet(String result)
			throws JSONException, org.json.JSONException {
		List<ChildClass> resultList = null;
		if (!TextUtils.isEmpty(result)) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			// Same parsing as parserOnlyChildClasses; only the method name differs.
			resultList = parserChildClass(json);
		} else {
			WLog.d(NetParser.class, "get respose string is null");
		}
		return resultList;
	}

	/**
	 * 解析产品集合的json数据
	 * 
	 * @param result
	 *            json 数据
	 * @return 产品集合数据
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static List<Product> parserProductList(String result)
			throws JSONException, org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			Log.d("hf", "parserProductList s=" + result);
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			// A response without a "data" key falls through to the final return and yields null
			// rather than an empty list. An empty "data" array yields an empty list.
			if (json != null && json.has("data")) {
				List<Product> resultList = new ArrayList<Product>();
				int allNum = 0;
				if (json.has("allNum")) {
					// allNum may arrive as a number or as text; getString reads both as text, and
					// Integer.valueOf then throws NumberFormatException for non-numeric text such
					// as "". The same total is copied into every Product, so each item carries the
					// overall count, for example 57 on each of 20 items in one page.
					allNum = Integer.valueOf(json
							.getString("allNum"));
				}
				JSONArray jsonArray = json
						.getJSONArray("data");
				Product mProduct = null;
				JSONObject job = null;

				for (int i = 0; i < jsonArray.length(); i++) {
					mProduct = new Product();
					job = jsonArray.getJSONObject(i);
					mProduct.setAllNum(allNum);
					// id, name, subcateId, manuId, seriesId and pigPic are read with getString and
					// no has check. An item that lacks any of them throws JSONException and aborts
					// the whole list, not just that item.
					mProduct.setId(job
							.getString("id"));
					mProduct.setName(job
							.getString("name"));
					mProduct.setSubcateId(job
							.getString("subcateId"));
					mProduct.setManuId(job
							.getString("manuId"));
					if (job.has("reviewNum")) {
						// reviewNum has a has check but no empty check, so an empty string makes
						// Integer.valueOf throw here.
						mProduct.setReviewNum(Integer
								.valueOf(job
										.getString("reviewNum")));
					}
					mProduct.setSeriesId(job
							.getString("seriesId"));
					if (job.has("price")) {
						mProduct.setPrice(job
								.getString("price"));
					}

					if (job.has("priceNote")) {
						mProduct.setPriceNote(job
								.getString("priceNote"));
					}
					// Nested blocks are left to helpers. parserUserComm returns null when userComm
					// is absent or empty, and parserPriceShowClass does the same for priceShow, so
					// both fields may be null on a Product.
					mProduct.setUserComms(parserUserComm(job));
					mProduct.setPriceShow(parserPriceShowClass(job));
					mProduct.setPigPic(job
							.getString("pigPic"));

					resultList.add(mProduct);
				}
				Log.d("hf", "in parserProductList get result size="
						+ (resultList == null ? "null" : resultList.size()));
				return resultList;
			}
		} else {
			WLog.d(NetParser.class, "get respose string is null");
		}
		return null;

	}

	public static List<Product> getAutoText(String result) throws JSONException,
			org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			Log.d("hf", "parserProductList s=" + result);
			// Same envelope rules as parserProductList: null for empty text or a missing "data"
			// key. Each entry keeps only id, name and the shared allNum, and id and name are still
			// required on every entry.
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null && json.has("data")) {
				List<Product> resultList = new ArrayList<Product>();
				int allNum = 0;
				if (json.has("allNum")) {
					allNum = Integer.valueOf(json
							.getString("allNum"));
				}
				JSONArray jsonArray = json
						.getJSONArray("data");
				Product mProduct = null;
				JSONObject job = null;

				for (int i = 0; i < jsonArray.length(); i++) {
					mProduct = new Product();
					job = jsonArray.getJSONObject(i);
					mProduct.setAllNum(allNum);
					mProduct.setId(job
							.getString("id"));
					mProduct.setName(job
							.getString("name"));

					resultList.add(mProduct);
				}
				Log.d("hf", "in parserProductList get result size="
						+ (resultList == null ? "null" : resultList.size()));
				return resultList;
			}
		} else {
			WLog.d(NetParser.class, "get respose string is null");
		}
		return null;

	}

	public static List<ProductPlain> parserProductPlain(String result,
			int localtionID) throws JSONException, org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			// The response is a bare JSON array rather than an object with "data", so an object
			// here makes the init call throw. Every field is optional, and an empty array yields
			// an empty list.
			JSONArray resultArray = NBSJSONArrayInstrumentation.init(result);
			List<ProductPlain> resultList = new ArrayList<ProductPlain>();
			for (int i = 0; i < resultArray.length(); i++) {
				ProductPlain pp = new ProductPlain();

				JSONObject json = resultArray.getJSONObject(i);

				if (json.has("id")) {
					pp.setProID(json.getString("id"));
				}
				if (json.has("name")) {
					pp.setName(json.getString("name"));
				}
				if (json.has("otherName")) {
					pp.setOtherName(json.getString("otherName"));
				}
				if (json.has("subcateId")) {
					pp.setSubcateID(json.getString("subcateId"));
				}
				if (json.has("manuId")) {
					pp.setManuID(json.getString("manuId"));
				}
				if (json.has("name")) {
					pp.setName(json.getString("name"));
				}
				if (json.has("seriesId")) {
					pp.setSeriesID(json.getString("seriesId"));
				}
				if (json.has("secondSubcateId")) {
					pp.setSecondSubcateID(json
							.getString("secondSubcateId"));
				}
				if (json.has("manuName")) {
					pp.setManuName(json.getString("manuName"));
				}
				if (json.has("seriesName")) {
					pp.setSeriesName(json
							.getString("seriesName"));
				}
				if (json.has("commend")) {
					pp.setCommend(json.getString("commend"));
				}
				if (json.has("subcateName")) {
					pp.setSubcateName(json
							.getString("subcateName"));
				}
				if (json.has("seriesProNum")) {
					pp.setSeriesProNum(json
							.getString("seriesProNum"));
				}
				if (json.has("160x120Pic")) {
					pp.setPic(json.getString("160x120Pic"));
				}
				if (json.has("userCommStar")) {
					// userCommStar is read with getLong, so a numeric value is cut to a whole
					// number (4.5 becomes 4), and text that cannot be read as a number throws
					// JSONException.
					pp.setUserCommStar(json
							.getLong("userCommStar"));
				}
				if (json.has("reviewHasLevelNum")) {
					pp.setReviewNum(json
							.getString("reviewHasLevelNum"));
				}
				// Here priceShow is taken as plain text, while parserPriceShowClass reads it as an
				// object. Text containing "-", such as "1999-2999", sets moreProduct to true; a
				// single value such as "1999" sets it to false. Without priceShow, both price and
				// moreProduct keep their defaults.
				if (json.has("priceShow")) {
					pp.setPrice(json.getString("priceShow"));
					if (pp.getPrice().contains("-")) {
						pp.setMoreProduct(true);
					} else {
						pp.setMoreProduct(false);
					}
				}
				// Every item gets the caller's localtionID unchanged, whatever the response
				// contains.
				pp.setLocationID(localtionID);
				resultList.add(pp);
			}
			return resultList;
		}
		return null;
	}

	/**
	 * 解析带奖的产品集合的json数据
	 * 
	 * @param result
	 *            json 数据
	 * @return 产品集合数据
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static List<Product> parserProductListWithAward(String result,
			int localtionID) throws JSONException, org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			Log.d("hf", "parserProductList s=" + result);
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null && json.has("data")) {
				List<Product> resultList = new ArrayList<Product>();
				int allNum = 0;
				// Unlike parserProductList, an empty allNum string is skipped here, so allNum
				// stays 0 instead of throwing. Non-numeric text that is not empty still throws
				// NumberFormatException.
				if (json.has("allNum")
						&& json.getString("allNum") != null
						&& !json.getString("allNum")
								.equals("")) {
					allNum = Integer.valueOf(json
							.getString("allNum"));
				}
				// 解析返回的广告数据
				String type = null;
				String phone = null;
				String url = null;
				String pic_url = null;
				String tjUrl = null;
				// The ad_dell object is read once, before the loop, and its five values are copied
				// onto every Product in the list. If ad_dell is missing, or a key inside it is
				// missing, that value stays null on every item.
				if (json.has("ad_dell")) {
					JSONObject objs = json.getJSONObject("ad_dell");
					if (objs.has("type")) {
						type = objs.getString("type");
					}
					if (objs.has("phone")) {
						phone = objs.getString("phone");
					}
					if (objs.has("url")) {
						url = objs.getString("url");
					}
					if (objs.has("pic_url")) {
						pic_url = objs.getString("pic_url");
					}
					if (objs.has("tjUrl")) {
						tjUrl = objs.getString("tjUrl");
					}

				}
				JSONArray jsonArray = json
						.getJSONArray("data");
				Product mProduct = null;
				JSONObject job = null;

				for (int i = 0; i < jsonArray.length(); i++) {
					mProduct = new Product();
					job = jsonArray.getJSONObject(i);
					mProduct.setAllNum(allNum);
					// 广告数据
					mProduct.setType(type);
					mProduct.setPhone(phone);
					mProduct.setUrl(url);
					mProduct.setPic_url(pic_url);
					mProduct.setTjUrl(tjUrl);

					// As in parserProductList, id, name, subcateId, manuId, seriesId and pigPic
					// must be present on every item or the whole parse throws.
					mProduct.setId(job
							.getString("id"));
					mProduct.setName(job
							.getString("name"));
					mProduct.setSubcateId(job
							.getString("subcateId"));
					mProduct.setManuId(job
							.getString("manuId"));
					// The same empty-string guard as allNum, so an item with reviewNum "" keeps
					// the default review count.
					if (job.has("reviewNum")
							&& job.getString("reviewNum") != null
							&& !job.getString("reviewNum")
									.equals("")) {
						mProduct.setReviewNum(Integer
								.valueOf(job
										.getString("reviewNum")));
					}
					mProduct.setSeriesId(job
							.getString("seriesId"));
					if (job.has("price")) {
						mProduct.setPrice(job
								.getString("price"));
					}
					if (job.has("priceNote")) {
						mProduct.setPriceNote(job
								.getString("priceNote"));
					}
					mProduct.setUserComms(parserUserComm(job));
					mProduct.setPriceShow(parserPriceShowClass(job));

					// locPriceShow is first checked as non-empty text; getString returns an
					// object's JSON text, so an object passes this check. getJSONObject then
					// requires an actual object, so a non-empty plain string throws JSONException.
					if (job.has("locPriceShow")
							&& !TextUtils.isEmpty(job
									.getString("locPriceShow"))) {

						JSONObject jsonObject = job
								.getJSONObject("locPriceShow");
						if (jsonObject.has("price")) {
							mProduct.setLocPriceShow(jsonObject.getString("price"));

						}
					}

					mProduct.setPigPic(job
							.getString("pigPic"));
					// award, seriesNum, sellNum and thisWeekHit are optional and are stored as
					// text, with no conversion to numbers.
					if (job.has("award")) {
						mProduct.setAward(job
								.getString("award"));
					}
					if (job.has("seriesNum")) {
						mProduct.setSeriesNum(job
								.getString("seriesNum"));
					}
					if (job.has("sellNum")) {
						mProduct.setSellNum(job
								.getString("sellNum"));
					}

					if (job.has("thisWeekHit")) {
						mProduct.setThisWeekHit(job
								.getString("thisWeekHit"));
					}

					// Every item in this list carries the caller's localtionID unchanged.
					mProduct.setLocID(localtionID);

					resultList.add(mProduct);
				}
				Log.d("hf", "in parserProductList get result size="
						+ (resultList == null ? "null" : resultList.size()));
				return resultList;
			}
		} else {
			WLog.d(NetParser.class, "get respose string is null");
		}
		return null;

	}

	/**
	 * 解析产品品牌的集合数据
	 * 
	 * @param result
	 * @return
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static List<ManuClass> parserProductManuList(String result)
			throws JSONException, org.json.JSONException {
		// Expects a two-level object. Outer keys are grouping letters, stored as firstPingyin;
		// inner keys are brand ids whose objects supply name, enManu and proNum. For example
		// {"A":{"12":{"name":"X","enManu":"x","proNum":"3"}}} yields one ManuClass with id "12"
		// and firstPingyin "A". Output order follows keys() iteration.
		if (!TextUtils.isEmpty(result)) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null) {
				List<ManuClass> resultList = new ArrayList<ManuClass>();
				Iterator<String> it = json.keys();
				ManuClass mManuClass = null;
				while (it.hasNext()) {
					String mainKey = it.next();
					Log.d("hf", "in parserProductManuList Main key=" + mainKey);
					// Every outer value must be an object. A value of any other type throws
					// JSONException and ends the parse.
					JSONObject j = json.getJSONObject(mainKey);
					Iterator<String> itemIt = j.keys();
					while (itemIt.hasNext()) {
						String keyChild = itemIt.next();
						Log.d("hf", "in parserProductManuList keyChild="
								+ keyChild);
						JSONObject job = j.getJSONObject(keyChild);
						if (job != null) {
							mManuClass = new ManuClass();
							mManuClass.setId(keyChild);
							// name, enManu and proNum are required on every brand; one that lacks
							// any of them throws.
							mManuClass.setName(job
									.getString("name"));
							mManuClass.setEnName(job
									.getString("enManu"));
							mManuClass.setProNum(job
									.getString("proNum"));
							mManuClass.setFirstPingyin(mainKey);
							resultList.add(mManuClass);
						}
					}
				}
				Log.d("hf", "in parserProductManuList get result size="
						+ (resultList == null ? "null" : resultList.size()));
				return resultList;
			}
		} else {
			WLog.d(NetParser.class, "get  parserProductManuList respose string is null");
		}
		return null;
	}

	public static Map<String, Object> parserProductHotManuList(String result)
			throws JSONException, org.json.JSONException {
		// Only the top-level keys "rank" and "abc" are read; all others are ignored. The "rank"
		// array supplies hot brands, flagged hot with firstPingyin set to "rank". The "abc" object
		// maps letters to arrays of brands, flagged not hot with firstPingyin set to their letter.
		if (!TextUtils.isEmpty(result)) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null) {
				Map<String, Object> map = new HashMap<String, Object>();
				List<List<ManuClass>> resultList = new ArrayList<List<ManuClass>>();
				List<ManuClass> resultHot = new ArrayList<ManuClass>();
				List<ManuClass> resultAll = new ArrayList<ManuClass>();
				Iterator<String> it = json.keys();
				ManuClass mManuClass = null;
				while (it.hasNext()) {
					String mainKey = it.next();
					Log.d("hf", "in parserProductManuList Main key=" + mainKey);
					if (mainKey.equals("rank")) {
						JSONArray ja = json.getJSONArray(mainKey);
						for (int i = 0; i < ja.length(); i++) {
							JSONObject job = ja.getJSONObject(i);
							if (job != null) {
								mManuClass = new ManuClass();
								mManuClass.setHot(true);
								if (job.has("id")) {
									mManuClass.setId(job.getString("id"));
								}
								if (job.has("name")) {
									mManuClass.setName(job.getString("name"));
								}
								mManuClass.setFirstPingyin(mainKey);
								resultHot.add(mManuClass);
								resultList.add(resultHot);
							}
						}
					} else if (mainKey.equals("abc")) {
						JSONObject j = json.getJSONObject(mainKey);
						Iterator<String> itemIt = j.keys();
						while (itemIt.hasNext()) {
							String keyChild = itemIt.next();
							Log.d("hf", "in parserProductManuList keyChild="
									+ keyChild);
							JSONArray ja = j.getJSONArray(keyChild);
							for (int i = 0; i < ja.length(); i++) {
								// id and name are optional here, so a brand entry with neither
								// still adds a ManuClass with only the hot flag and the letter
								// set.
								JSONObject job = ja.getJSONObject(i);
								if (job != null) {
									mManuClass = new ManuClass();
									mManuClass.setHot(false);
									if (job.has("id")) {
										mManuClass.setId(job.getString("id"));
									}
									if (job.has("name")) {
										mManuClass.setName(job.getString("name"));
									}
									mManuClass.setFirstPingyin(keyChild);
									resultAll.add(mManuClass);
									resultList.add(resultAll);
								}
							}
						}
					}
				}
				// Only resultHot and resultAll are returned, under the keys "resultHot" and
				// "resultAll". Either one is an empty list, never null, when its block is missing.
				map.put("resultHot", resultHot);
				map.put("resultAll", resultAll);
				Log.d("hf", "in parserProductManuList get result size="
						+ (resultAll == null ? "null" : resultAll.size()));
				return map;
			}
		} else {
			WLog.d(NetParser.class, "get  parserProductManuList respose string is null");
		}
		return null;
	}

	/**
	 * Same structure as parserProductHotManuList, but the blocks are keyed "rankManu" and
	 * "abcManu", and picUrl is also read into pic. Non-null empty lists come back under the same
	 * two map keys when a block is absent.
	 */
	public static Map<String, Object> parserProductHotManuList2(String result)
			throws JSONException, org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null) {
				Map<String, Object> map = new HashMap<String, Object>();
				List<List<ManuClass>> resultList = new ArrayList<List<ManuClass>>();
				List<ManuClass> resultHot = new ArrayList<ManuClass>();
				List<ManuClass> resultAll = new ArrayList<ManuClass>();
				Iterator<String> it = json.keys();
				ManuClass mManuClass = null;
				while (it.hasNext()) {
					String mainKey = it.next();
					Log.d("hf", "in parserProductManuList Main key=" + mainKey);
					if (mainKey.equals("rankManu")) {
						JSONArray ja = json.getJSONArray(mainKey);
						for (int i = 0; i < ja.length(); i++) {
							JSONObject job = ja.getJSONObject(i);
							if (job != null) {
								mManuClass = new ManuClass();
								mManuClass.setHot(true);
								if (job.has("id")) {
									mManuClass.setId(job.getString("id"));
								}
								if (job.has("name")) {
									mManuClass.setName(job.getString("name"));
								}
								if (job.has("picUrl")) {
									mManuClass.setPic(job.getString("picUrl"));
								}
								// Hot brands all share this fixed label as their firstPingyin
								// value instead of a letter taken from the response.
								mManuClass.setFirstPingyin("热门品牌");
								resultHot.add(mManuClass);
								resultList.add(resultHot);
							}
						}
					} else if (mainKey.equals("abcManu")) {
						JSONObject j = json.getJSONObject(mainKey);
						Iterator<String> itemIt = j.keys();
						while (itemIt.hasNext()) {
							String keyChild = itemIt.next();
							Log.d("hf", "in parserProductManuList keyChild="
									+ keyChild);
							JSONArray ja = j.getJSONArray(keyChild);
							for (int i = 0; i < ja.length(); i++) {
								JSONObject job = ja.getJSONObject(i);
								if (job != null) {
									mManuClass = new ManuClass();
									mManuClass.setHot(false);
									if (job.has("id")) {
										mManuClass.setId(job.getString("id"));
									}
									if (job.has("name")) {
										mManuClass.setName(job.getString("name"));
									}
									if (job.has("picUrl")) {
										mManuClass.setPic(job.getString("picUrl"));
									}
									mManuClass.setFirstPingyin(keyChild);
									resultAll.add(mManuClass);
									resultList.add(resultAll);
								}
							}
						}
					}
				}
				map.put("resultHot", resultHot);
				map.put("resultAll", resultAll);
				Log.d("hf", "in parserProductManuList get result size="
						+ (resultAll == null ? "null" : resultAll.size()));
				return map;
			}
		} else {
			WLog.d(NetParser.class, "get  parserProductManuList respose string is null");
		}
		return null;
	}

	/**
	 * 帅选头的json 数据解析
	 * 
	 * @param result
	 * @return
	 * @throws org.json.JSONException
	 */
	public static List<FilterMoreLeft> parserFilterData(String result)
			throws org.json.JSONException {
		// The response is an array of groups. Each group needs key, val and a "list" array of
		// options, and each option needs key and val. Any missing field throws JSONException and
		// aborts the whole parse.
		if (!TextUtils.isEmpty(result)) {
			JSONArray json = NBSJSONArrayInstrumentation.init(result);
			if (json != null) {
				List<FilterMoreLeft> resultList = new ArrayList<FilterMoreLeft>();
				FilterMoreLeft mFilterObject = null;
				FilterMoreRigth mFilterClass = null;
				JSONArray jarray = null;
				JSONObject j = null;
				List<FilterMoreRigth> list = null;
				for (int i = 0; i < json.length(); i++) {
					mFilterObject = new FilterMoreLeft();
					j = json.getJSONObject(i);
					mFilterObject.setKey(j.getString("key"));
					mFilterObject.setVal(j.getString("val"));
					jarray = j.getJSONArray("list");
					// getJSONArray throws when "list" is absent or is not an array, so a group
					// without options fails the parse instead of arriving here as null.
					if (jarray != null) {
						list = new ArrayList<FilterMoreRigth>();
						for (int k = 0; k < jarray.length(); k++) {
							JSONObject jobjcet = jarray.getJSONObject(k);
							mFilterClass = new FilterMoreRigth();
							mFilterClass.setKey(jobjcet.getString("key"));
							mFilterClass.setVal(jobjcet.getString("val"));
							list.add(mFilterClass);
						}
					}
					mFilterObject.setFilters(list);
					resultList.add(mFilterObject);
				}
				Log.d("hf", "in parserFilterData get result size="
						+ (resultList == null ? "null" : resultList.size()));
				return resultList;
			}
		} else {
			WLog.d(NetParser.class, "get  parserFilterData respose string is null");
		}
		return null;
	}

	public static List<FilterMoreLeft> parserFilterData2(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			JSONObject object = NBSJSONObjectInstrumentation.init(result);
			// The groups sit under "paramList" in a wrapping object. getJSONArray throws when it
			// is missing, so this method throws rather than returning null for that shape.
			JSONArray json = object.getJSONArray("paramList");
			if (json != null) {
				List<FilterMoreLeft> resultList = new ArrayList<FilterMoreLeft>();
				FilterMoreLeft mFilterObject = null;
				FilterMoreRigth mFilterClass = null;
				JSONArray jarray = null;
				JSONObject j = null;
				List<FilterMoreRigth> list = null;
				for (int i = 0; i < json.length(); i++) {
					mFilterObject = new FilterMoreLeft();
					j = json.getJSONObject(i);
					mFilterObject.setKey(j.getString("key"));
					mFilterObject.setVal(j.getString("val"));
					jarray = j.getJSONArray("list");
					if (jarray != null) {
						list = new ArrayList<FilterMoreRigth>();
						for (int k = 0; k < jarray.length(); k++) {
							JSONObject jobjcet = jarray.getJSONObject(k);
							mFilterClass = new FilterMoreRigth();
							mFilterClass.setKey(jobjcet.getString("key"));
							mFilterClass.setVal(jobjcet.getString("val"));
							// Each option records the index of its parent group; options under the
							// third group get leftID 2. This ties a chosen option back to its
							// group in the result list.
							mFilterClass.setLeftID(i);
							list.add(mFilterClass);
						}
					}
					mFilterObject.setFilters(list);
					resultList.add(mFilterObject);
				}
				Log.d("hf", "in parserFilterData get result size="
						+ (resultList == null ? "null" : resultList.size()));
				return resultList;
			}
		} else {
			WLog.d(NetParser.class, "get  parserFilterData respose string is null");
		}
		return null;
	}

	/**
	 * 解析帅选中的价钱区间的json 数据
	 * 
	 * @param result
	 * @return
	 * @throws org.json.JSONException
	 */
	public static List<FilterPrice> parserPriceRangeData(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			// Each top-level key/value pair becomes one FilterPrice, with the key as pricekey and
			// the value's text as priceValue. For example {"0-1000":"Below 1000"} gives pricekey
			// "0-1000". Order follows keys() iteration.
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null) {
				List<FilterPrice> resultList = new ArrayList<FilterPrice>();
				Iterator<String> itemIt = json.keys();
				FilterPrice mPriceRange = null;
				String key = null;
				while (itemIt.hasNext()) {
					key = itemIt.next();
					mPriceRange = new FilterPrice();
					mPriceRange.setPricekey(key);
					mPriceRange.setPriceValue(json.getString(key));
					resultList.add(mPriceRange);
				}
				Log.d("hf", "in parserPriceRangeData get result size="
						+ (resultList == null ? "null" : resultList.size()));
				return resultList;
			}
		} else {
			WLog.d(NetParser.class, "get  parserPriceRangeData respose string is null");
		}
		return null;
	}

	/**
	 * 解析帅选中的价钱区间的json 数据
	 * 
	 * @param result
	 * @return
	 * @throws org.json.JSONException
	 */
	public static List<FilterPrice> parserPriceRangeData2(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {

			JSONObject object = NBSJSONObjectInstrumentation.init(result);
			// Reads the "list" array inside the "price" object; both must exist or JSONException
			// is thrown. Each entry's val is stored as pricekey and its key as priceValue, so code
			// reading results from this method must expect that pairing.
			JSONArray priceArray = object.getJSONObject("price").getJSONArray(
					"list");
			List<FilterPrice> resultList = new ArrayList<FilterPrice>();
			for (int i = 0; i < priceArray.length(); i++) {
				FilterPrice mPriceRange = new FilterPrice();
				mPriceRange.setPricekey(priceArray.getJSONObject(i)
						.getString("val"));
				mPriceRange.setPriceValue(priceArray.getJSONObject(i)
						.getString("key"));
				resultList.add(mPriceRange);
			}
			return resultList;
		} else {
			WLog.d(NetParser.class, "get  parserPriceRangeData respose string is null");
		}
		return null;
	}

	/**
	 * 解析根节点的json数据
	 * 
	 * @param json
	 * @return
	 * @throws org.json.JSONException
	 */
	private static List<SuperClass> parserSuperClasses(JSONObject json)
			throws org.json.JSONException {
		List<SuperClass> result = null;
		SuperClass item = null;
		ChildClass childClass = null;
		// An empty object yields null rather than an empty list, so callers must check for null in
		// both the empty-text and the empty-object cases.
		if (json != null && json.length() > 0) {
			JSONArray names = json.names();
			result = new ArrayList<SuperClass>();

			JSONArray jsonArray = null;
			JSONObject job = null;
			int length = 0;
			for (int i = 0; i < names.length(); i++) {
				// Keys must be numeric strings. names.getInt parses the key, and the int is turned
				// back into text to look up the array. Key "3" gives 3 and then looks up "3". Key
				// "03" also parses to 3, but the lookup of "3" finds nothing and throws.
				jsonArray = json.getJSONArray(names.getInt(i) + "");
				length = jsonArray.length();
				for (int j = 0; j < length; j++) {
					job = jsonArray.getJSONObject(j);
					item = new SuperClass();

					// id is read with getInt, and name and orderSort with getString. All three are
					// required on every category.
					item.setId(job.getInt("id"));
					item.setName(job.getString("name"));
					item.setOrder(job.getString("orderSort"));
					// Child categories are optional. Without subcateArr, the chlidClasses and
					// describe fields keep their defaults.
					if (job.has("subcateArr")) {
						List<ChildClass> childClassList = new ArrayList<ChildClass>();
						JSONArray childArray = job.getJSONArray("subcateArr");
						// describe joins the child names with commas in array order, so children
						// A, B and C give "A,B,C". Only the first name is appended without a
						// leading comma, so there is no stray separator.
						StringBuffer sb = new StringBuffer();
						for (int k = 0; k < childArray.length(); k++) {
							childClass = new ChildClass();
							childClass.setId(childArray.getJSONObject(k).getInt("id"));
							childClass.setSuperClassId(childArray.getJSONObject(k).getInt("cateId"));
							childClass.setName(childArray.getJSONObject(k).getString("name"));
							childClassList.add(childClass);
							if (k == 0) {
								sb.append(childClass.getName());
							} else {
								sb.append("," + childClass.getName());
							}

						}
						item.setChlidClasses(childClassList);
						item.setDescribe(sb.toString());
					}

					result.add(item);
					WLog.d(NetParser.class, "item.id=" + item.getId() + " item.name=" + item.getName());
				}
			}
			// 有序性排序
			WLog.d(NetParser.class, "-------------------------\n result.size="
					+ (result == null ? "null" : result.size()));
			SortListCate sortList = new SortListCate();
			// The list is sorted with SortListCate after all groups are merged, so the returned
			// order comes from that comparator and not from the response.
			Collections.sort(result, sortList);
		}

		return result;
	}

	/**
	 * 解析子栏目有序的json数据（特色栏目）
	 * 
	 * @param json
	 * @return
	 * @throws org.json.JSONException
	 */
	@SuppressLint("UseSparseArrays")
	private static Map<Integer, List<ChildClass>> parserChildClassOrder(JSONObject json)
			throws org.json.JSONException {
		// names() returns null for an empty object, and the method then returns null rather than
		// an empty map.
		JSONArray names = json.names();
		WLog.d(NetParser.class, "************* json.names()=" + names + "  size="
				+ (names == null ? 0 : names.length()));
		Map<Integer, List<ChildClass>> result = null;
		if (json != null && names != null && names.length() > 0) {
			result = new HashMap<Integer, List<ChildClass>>();

			List<ChildClass> list = null;
			JSONArray jsonArray = null;
			JSONObject job = null;
			ChildClass item = null;
			int length = 0;
			for (int i = 0; i < names.length(); i++) {
				list = new ArrayList<ChildClass>();
				// Same numeric-key rule as parserSuperClasses: each key is parsed with getInt and
				// turned back into text for the lookup, so a non-numeric key throws.
				jsonArray = json.getJSONArray(names.getInt(i) + "");
				length = jsonArray.length();
				for (int j = 0; j < length; j++) {
					job = jsonArray.getJSONObject(j);
					item = new ChildClass();
					item.setId(job.getInt("id"));
					item.setSuperClassId(job.getInt("cateId"));
					item.setName(job.getString("name"));

					list.add(item);
					WLog.d(NetParser.class, "item.id=" + item.getId() + "  cateId="
							+ item.getSuperClassId() + " item.name=" + item.getName());
				}
				if (list != null) {
					WLog.d(NetParser.class, "*************-\n list.size="
							+ (list == null ? "null" : list.size()));
					// The map key is the int form of the top-level key. A group whose array is
					// empty still gets an entry with an empty list, so every key in the response
					// appears in the map.
					result.put(names.getInt(i), list);
				}
			}
			WLog.d(NetParser.class, "-------------------------\n result.size="
					+ (result == null ? "null" : result.size()));
		}

		return result;
	}

	/**
	 * 解析json的子节点数据
	 * 
	 * @param json
	 * @return
	 * @throws org.json.JSONException
	 */
	private static List<ChildClass> parserChildClass(JSONObject json)
			throws org.json.JSONException {
		// Same input shape as parserChildClassOrder: numeric keys mapped to arrays of objects with
		// id, cateId and name. All items are appended to one list in key order, and an empty
		// object yields null.
		JSONArray names = json.names();
		WLog.d(NetParser.class, "************* json.names()=" + names + "  size="
				+ (names == null ? 0 : names.length()));
		List<ChildClass> result = null;
		if (json != null && names != null && names.length() > 0) {
			result = new ArrayList<ChildClass>();

			JSONArray jsonArray = null;
			JSONObject job = null;
			ChildClass item = null;
			int length = 0;
			for (int i = 0; i < names.length(); i++) {
				jsonArray = json.getJSONArray(names.getInt(i) + "");
				length = jsonArray.length();
				for (int j = 0; j < length; j++) {
					job = jsonArray.getJSONObject(j);
					item = new ChildClass();
					item.setId(job.getInt("id"));
					item.setSuperClassId(job.getInt("cateId"));
					item.setName(job.getString("name"));

					result.add(item);
					WLog.d(NetParser.class, "item.id=" + item.getId() + "  cateId="
							+ item.getSuperClassId() + " item.name=" + item.getName());
				}
			}
			WLog.d(NetParser.class, "-------------------------\n result.size="
					+ (result == null ? "null" : result.size()));
		}

		return result;
	}

	/**
	 * 解析价格对象数据
	 * 
	 * @param josn
	 * @return
	 * @throws org.json.JSONException
	 */
	private static PriceShowClass parserPriceShowClass(JSONObject josn) throws org.json.JSONException {
		JSONObject priceShowJob = null;
		PriceShowClass psc = null;
		String price = null;
		// priceShow must be present, non-empty and an object. {"price":"1999"} gives price "1999"
		// with moreProduct false when Utils.isNumeric accepts it; "1999-2999" gives true. Text
		// that is neither numeric nor contains "-" leaves moreProduct at its default.
		if (josn.has("priceShow")
				&& !TextUtils.isEmpty(josn.getString("priceShow"))) {
			priceShowJob = josn.getJSONObject("priceShow");
			if (priceShowJob != null) {
				psc = new PriceShowClass();
				if (priceShowJob.has("price")) {
					price = priceShowJob.getString("price");
					if (!TextUtils.isEmpty(price)) {
						psc.setPrice(price);

						if (Utils.isNumeric(price)) {
							psc.setMoreProduct(false);
						} else {
							if (price.contains("-")) {
								psc.setMoreProduct(true);
							}
						}
					}
				}
				// mark, style and hidden are copied as text when present. psc is returned whenever
				// priceShow is an object, even when none of the four keys is found in it.
				if (priceShowJob.has("mark")) {
					psc.setMark(priceShowJob.getString("mark"));
				}
				if (priceShowJob.has("style")) {
					psc.setStyle(priceShowJob.getString("style"));
				}
				if (priceShowJob.has("hidden")) {
					psc.setHidden(priceShowJob.getString("hidden"));
				}
				return psc;
			}
		}

		// null means priceShow was absent or empty, so callers store null in their priceShow field
		// in that case.
		return null;
	}

	/**
	 * Returns null without zolComm; otherwise copies good, bad, start, userId and userName as
	 * text. Unlike userComm there is no empty-string check, so a present zolComm must be an object
	 * or getJSONObject throws.
	 */
	private static ZolComm parserZolComm(JSONObject json) throws org.json.JSONException {
		ZolComm comm = null;
		if (json.has("zolComm")) {
			comm = new ZolComm();
			JSONObject zolCommOb = json.getJSONObject("zolComm");
			if (zolCommOb.has("good")) {
				comm.setGood(zolCommOb.getString("good"));
			}
			if (zolCommOb.has("bad")) {
				comm.setBad(zolCommOb.getString("bad"));
			}
			if (zolCommOb.has("start")) {
				comm.setStart(zolCommOb.getString("start"));
			}
			if (zolCommOb.has("userId")) {
				comm.setUserId(zolCommOb.getString("userId"));
			}
			if (zolCommOb.has("userName")) {
				comm.setUserName(zolCommOb.getString("userName"));
			}
		}
		return comm;
	}

	/**
	 * Tags come from the keys "3", "4" and "5", and allNum is kept as text. The star score is read
	 * from the key "start" and parsed with Float.valueOf, which throws NumberFormatException on
	 * text that is not a number, including "". The product list parsers and parserProductInfo use
	 * this variant.
	 */
	private static UserComm parserUserComm(JSONObject json)
			throws org.json.JSONException {
		UserComm comm = null;
		if (json.has("userComm")
				&& !TextUtils.isEmpty(json.getString("userComm"))) {
			comm = new UserComm();
			JSONObject userCommOb = json.getJSONObject("userComm");
			if (userCommOb.has("3")) {
				comm.setTag3(userCommOb
						.getString("3"));
			}
			if (userCommOb.has("4")) {
				comm.setTag4(userCommOb
						.getString("4"));
			}
			if (userCommOb.has("5")) {
				comm.setTag5(userCommOb
						.getString("5"));
			}
			if (userCommOb.has("allNum")) {
				comm.setAllNum(userCommOb
						.getString("allNum"));
			}
			if (userCommOb.has("start")) {
				comm.setStar(Float.valueOf(userCommOb
						.getString("start")));
			}
		}
		return comm;
	}

	/**
	 * Same as parserUserComm except that the star score comes from the key "star".
	 * parserSeriesInfo uses this variant, so series responses and product responses spell that key
	 * differently.
	 */
	private static UserComm parserUserComm2(JSONObject json)
			throws org.json.JSONException {
		UserComm comm = null;
		if (json.has("userComm")
				&& !TextUtils.isEmpty(json.getString("userComm"))) {
			comm = new UserComm();
			JSONObject userCommOb = json.getJSONObject("userComm");
			if (userCommOb.has("3")) {
				comm.setTag3(userCommOb
						.getString("3"));
			}
			if (userCommOb.has("4")) {
				comm.setTag4(userCommOb
						.getString("4"));
			}
			if (userCommOb.has("5")) {
				comm.setTag5(userCommOb
						.getString("5"));
			}
			if (userCommOb.has("allNum")) {
				comm.setAllNum(userCommOb
						.getString("allNum"));
			}
			if (userCommOb.has("star")) {
				comm.setStar(Float
						.valueOf(userCommOb
								.getString("star")));
			}
		}
		return comm;
	}

	/**
	 * colorArr must be an object whose values are objects with optional name and value. The keys
	 * themselves are dropped, and colors are added in keys() iteration order. Returns null when
	 * colorArr is missing.
	 */
	private static ColorArray parserColorArray(JSONObject json)
			throws org.json.JSONException {
		if (json.has("colorArr")) {
			JSONObject colorArrOb = json.getJSONObject("colorArr");
			if (colorArrOb != null) {
				Iterator<String> keys = colorArrOb.keys();
				ColorArray array = new ColorArray();

				String key = null;
				JSONObject colorOb = null;
				ColorClass color = null;
				while (keys.hasNext()) {
					key = keys.next();
					colorOb = colorArrOb.getJSONObject(key);
					if (colorOb != null) {
						color = new ColorClass();
						if (colorOb.has("name")) {
							color.setName(colorOb.getString("name"));
						}
						if (colorOb.has("value")) {
							color.setValue(colorOb.getString("value"));
						}
						array.addColorClass(color);
					}
				}
				return array;
			}
		}
		return null;
	}

	/**
	 * Each of eighteen link keys is copied when present. The Urls object is non-null whenever
	 * "urls" exists, even if it holds none of those keys, and null only when "urls" itself is
	 * absent.
	 */
	private static Urls parserUrls(JSONObject json) throws org.json.JSONException {
		Urls urls = null;
		if (json.has("urls")) {
			JSONObject urlsOb = json.getJSONObject("urls");
			urls = new Urls();
			if (urlsOb.has("detail")) {
				urls.setDetail(urlsOb.getString("detail"));
			}
			if (urlsOb.has("param")) {
				urls.setParam(urlsOb.getString("param"));
			}
			if (urlsOb.has("price")) {
				urls.setPrice(urlsOb.getString("price"));
			}
			if (urlsOb.has("picture")) {
				urls.setPicture(urlsOb.getString("picture"));
			}
			if (urlsOb.has("video")) {
				urls.setVideo(urlsOb.getString("video"));
			}
			if (urlsOb.has("review")) {
				urls.setReview(urlsOb.getString("review"));
			}
			if (urlsOb.has("article")) {
				urls.setArticle(urlsOb.getString("article"));
			}
			if (urlsOb.has("fitting")) {
				urls.setFitting(urlsOb.getString("fitting"));
			}
			if (urlsOb.has("subcateListUrl")) {
				urls.setSubcateListUrl(urlsOb.getString("subcateListUrl"));
			}
			if (urlsOb.has("manuListUrl")) {
				urls.setManuListUrl(urlsOb.getString("manuListUrl"));
			}
			if (urlsOb.has("drive")) {
				urls.setDrive(urlsOb.getString("drive"));
			}
			if (urlsOb.has("subcate")) {
				urls.setSubcate(urlsOb.getString("subcate"));
			}
			if (urlsOb.has("manu")) {
				urls.setManu(urlsOb.getString("manu"));
			}
			if (urlsOb.has("online")) {
				urls.setOnline(urlsOb.getString("online"));
			}
			if (urlsOb.has("sale")) {
				urls.setSale(urlsOb.getString("sale"));
			}
			if (urlsOb.has("repair")) {
				urls.setRepair(urlsOb.getString("repair"));
			}
			if (urlsOb.has("sample")) {
				urls.setSample(urlsOb.getString("sample"));
			}
			if (urlsOb.has("ask")) {
				urls.setAsk(urlsOb.getString("ask"));
			}
		}
		return urls;
	}

	/**
	 * proArr must be an object whose values are objects. Each value becomes one Pro, and its
	 * nested "urls" block is parsed through parserUrls. The method returns null when proArr is
	 * missing and an empty list when proArr is empty.
	 */
	private static List<Pro> parserProList(JSONObject json)
			throws org.json.JSONException {
		if (json.has("proArr")) {
			JSONObject proArrOb = json.getJSONObject("proArr");
			Iterator<String> its = proArrOb.keys();
			JSONObject proOb = null;
			Urls url = null;
			if (its != null) {
				List<Pro> list = new ArrayList<Pro>();
				Pro pro = null;
				String key;
				while (its.hasNext()) {
					key = its.next();
					proOb = proArrOb.getJSONObject(key);
					if (proOb != null) {
						pro = new Pro();
						if (proOb.has("proId")) {
							pro.setProId(proOb.getString("proId"));
						}
						if (proOb.has("name")) {
							pro.setProId(proOb.getString("name"));
						}
						if (proOb.has("level")) {
							pro.setProId(proOb.getString("level"));
						}
						if (proOb.has("price")) {
							pro.setProId(proOb.getString("price"));
						}
						if (proOb.has("date")) {
							pro.setProId(proOb.getString("date"));
						}
						if (proOb.has("mainId")) {
							pro.setProId(proOb.getString("mainId"));
						}
						if (proOb.has("ip_count")) {
							pro.setProId(proOb.getString("ip_count"));
						}
						if (proOb.has("isMain")) {
							pro.setProId(proOb.getString("isMain"));
						}
						if (proOb.has("proName")) {
							pro.setProId(proOb.getString("proName"));
						}
						if (proOb.has("brief")) {
							pro.setProId(proOb.getString("brief"));
						}
						if (proOb.has("smallPic")) {
							pro.setProId(proOb.getString("smallPic"));
						}

						url = parserUrls(proOb);
						pro.setUrls(url);
						list.add(pro);
					}
				}
				return list;
			}
		}
		return null;
	}

	/**
	 * tels is an array of plain strings, and each Tel gets its array index as key. For example
	 * ["123","456"] gives Tels keyed "0" and "1". Returns null when tels is missing.
	 */
	private static List<Tel> parserTels(JSONObject ja)
			throws org.json.JSONException {
		if (ja.has("tels")) {
			JSONArray telsJa = ja.getJSONArray("tels");
			List<Tel> list = new ArrayList<Tel>();
			Tel tel = null;
			for (int i = 0; i < telsJa.length(); i++) {
				tel = new Tel();
				tel.setKey(String.valueOf(i));
				tel.setPhoneNumber(telsJa.getString(i));
				list.add(tel);
			}
			return list;
		}
		return null;
	}

	/**
	 * Returns a QQ whenever the "QQ" key exists, even when neither qq nor qqEid is inside. A
	 * present "QQ" value must be an object.
	 */
	private static QQ parserQQ(JSONObject ja) throws org.json.JSONException {

		if (ja.has("QQ")) {
			JSONObject qqJa = ja.getJSONObject("QQ");
			QQ qq = new QQ();
			if (qqJa.has("qq")) {
				qq.setQqNumber(qqJa.getString("qq"));
			}
			if (qqJa.has("qqEid")) {
				qq.setQqEid(qqJa.getString("qqEid"));
			}
			return qq;
		}
		return null;
	}

	/**
	 * zolProtectArr must be an object. Each key/value pair becomes one Identification, with the
	 * key kept and the value's text as its name, for example {"1":"Genuine"} gives key "1".
	 * Returns null when the block is missing.
	 */
	private static List<Identification> parserIdent(JSONObject json)
			throws org.json.JSONException {
		if (json.has("zolProtectArr")) {
			JSONObject jo = json.getJSONObject("zolProtectArr");
			Iterator<String> it = jo.keys();
			List<Identification> list = new ArrayList<Identification>();
			String key = null;
			Identification item = null;
			while (it.hasNext()) {
				key = it.next();
				item = new Identification();
				item.setKey(key);
				item.setIdentName(jo.getString(key));
				list.add(item);
			}
			return list;
		}
		return null;
	}

	/**
	 * Takes the series object as text; parserAllSeriesInfo passes it the text of its "seriesInfo"
	 * value. Almost every field is optional and copied as text, so missing keys leave SeriesInfo
	 * defaults in place.
	 */
	public static SeriesInfo parserSeriesInfo(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null) {
				SeriesInfo seriesInfo = new SeriesInfo();
				if (json.has("mainId")) {
					seriesInfo.setMainId(json.getString("mainId"));
				}
				if (json.has("id")) {
					seriesInfo.setId(json.getString("id"));
				}
				if (json.has("name")) {
					seriesInfo.setName(json.getString("name"));
				}
				if (json.has("subcateId")) {
					seriesInfo.setSubcateId(json.getString("subcateId"));
				}
				if (json.has("manuId")) {
					seriesInfo.setManuId(json.getString("manuId"));
				}
				if (json.has("brief")) {
					seriesInfo.setBrief(json.getString("brief"));
				}
				if (json.has("bbsProId")) {
					seriesInfo.setBbsProId(json.getString("bbsProId"));
				}
				if (json.has("updateTime")) {
					seriesInfo.setUpdateTime(json.getString("updateTime"));
				}
				if (json.has("subcateName")) {
					seriesInfo.setSubcateName(json.getString("subcateName"));
				}
				if (json.has("subcateEnName")) {
					seriesInfo.setSubcateEnName(json.getString("subcateEnName"));
				}
				if (json.has("cateId")) {
					seriesInfo.setCateId(json.getString("cateId"));
				}
				if (json.has("secondSubcateName")) {
					seriesInfo.setSecondSubcateName(json
							.getString("secondSubcateName"));
				}
				if (json.has("secondSubcateEnName")) {
					seriesInfo.setSecondSubcateEnName(json
							.getString("secondSubcateEnName"));
				}
				if (json.has("secondCateId")) {
					seriesInfo.setSecondCateId(json.getString("secondCateId"));
				}
				if (json.has("secondSubcateId")) {
					seriesInfo.setSecondSubcateId(json
							.getString("secondSubcateId"));
				}
				if (json.has("manuName")) {
					seriesInfo.setManuName(json.getString("manuName"));
				}
				if (json.has("manuCnName")) {
					seriesInfo.setManuCnName(json.getString("manuCnName"));
				}
				if (json.has("rank")) {
					seriesInfo.setRank(json.getString("rank"));
				}
				if (json.has("avId")) {
					seriesInfo.setAvId(json.getString("avId"));
				}
				// zolComm, userComm (read with the "star" key) and priceShow each come back null
				// when their block is absent, so these SeriesInfo fields may be null.
				seriesInfo.setZolComm(parserZolComm(json));
				seriesInfo.setUserComm(parserUserComm2(json));
				seriesInfo.setPriceShow(parserPriceShowClass(json));
				if (json.has("reviewNum")) {
					seriesInfo.setReviewNum(json.getString("reviewNum"));
				}
				if (json.has("commentNum")) {
					seriesInfo.setCommentNum(json.getString("commentNum"));
				}
				if (json.has("aritcleNum")) {
					seriesInfo.setAritcleNum(json.getString("aritcleNum"));
				}
				if (json.has("picNum")) {
					seriesInfo.setPicNum(json.getString("picNum"));
				}
				if (json.has("evaOnePic")) {
					seriesInfo.setEvaOnePic(json.getString("evaOnePic"));
				}
				if (json.has("highPrice")) {
					// highPrice and lowPrice are read with getDouble and then String.valueOf, so
					// 1999 becomes "1999.0". Text that cannot be read as a number throws
					// JSONException.
					seriesInfo.setHighPrice(String.valueOf(json
							.getDouble("highPrice")));
				}
				if (json.has("lowPrice")) {
					seriesInfo.setLowPrice(String.valueOf(json
							.getDouble("lowPrice")));
				}
				if (json.has("pic")) {
					seriesInfo.setPic(json.getString("pic"));
				}
				if (json.has("zoom")) {
					seriesInfo.setZoom(json.getString("zoom"));
				}
				seriesInfo.setColorArr(parserColorArray(json));
				if (json.has("hotProId")) {
					seriesInfo.setHotproId(json.getString("hotProId"));
				}
				if (json.has("secHandNum")) {
					seriesInfo.setSecHandNum(json.getString("secHandNum"));
				}
				if (json.has("smPic")) {
					seriesInfo.setSmPic(json.getString("smPic"));
				}
				if (json.has("onlineYear")) {
					seriesInfo.setOnlineYear(json.getString("onlineYear"));
				}
				if (json.has("proType")) {
					seriesInfo.setProType(json.getString("proType"));
				}
				if (json.has("dpi")) {
					seriesInfo.setDpi(json.getString("dpi"));
				}
				seriesInfo.setUrls(parserUrls(json));
				if (json.has("proNum")) {
					// proNum is read with getInt, so it must be numeric when present.
					seriesInfo.setProNum(json.getInt("proNum"));
				}
				seriesInfo.setProArr(parserProList(json));
				// Series results are always marked moreproduct true, while parserProductInfo marks
				// single products false. This flag tells the two kinds of ProductInfo-like results
				// apart downstream.
				seriesInfo.setMoreproduct(true);
				Log.d("hf", " parserSeriesInfo the getId = "
						+ (seriesInfo == null ? 0 : seriesInfo.getId()));
				return seriesInfo;
			}
		} else {
			WLog.d(NetParser.class, "get  parserSeriesInfo respose string is null");
		}

		return null;

	}

	public static SeriesVideo parserSeriesVideo(String jsonString)
			throws org.json.JSONException {
		// Besides empty text, the two-character literal "" (an empty JSON string) also counts as
		// no video. Only the first non-null array element is parsed, because the loop returns on
		// it. An empty array returns null.
		if (!TextUtils.isEmpty(jsonString) && !jsonString.equals("\"\"")) {
			JSONArray array = NBSJSONArrayInstrumentation.init(jsonString);

			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				if (json != null) {
					SeriesVideo sv = new SeriesVideo();
					if (json.has("letvUrl"))
						sv.setLetvUrl(json.getString("letvUrl"));
					return sv;
				}
			}
		}
		return null;
	}

	/**
	 * Like parserSeriesInfo, but every field, prices included, is kept as text with no numeric
	 * conversion. It uses parserUserComm, which reads the star score from the "start" key.
	 */
	public static ProductInfo parserProductInfo(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null) {
				ProductInfo productInfo = new ProductInfo();

				if (json.has("id")) {
					productInfo.setId(json.getString("id"));
				}
				if (json.has("name")) {
					productInfo.setName(json.getString("name"));
				}
				if (json.has("subcateId")) {
					productInfo.setSubcateId(json.getString("subcateId"));
				}
				if (json.has("manuId")) {
					productInfo.setManuId(json.getString("manuId"));
				}
				if (json.has("photoId")) {
					productInfo.setPhotoId(json.getString("photoId"));
				}
				if (json.has("regDate")) {
					productInfo.setRegDate(json.getString("regDate"));
				}
				if (json.has("editDate")) {
					productInfo.setEditDate(json.getString("editDate"));
				}
				if (json.has("level")) {
					productInfo.setLevel(json.getString("level"));
				}
				if (json.has("merchantNum")) {
					productInfo.setMerchantNum(json.getString("merchantNum"));
				}
				if (json.has("ipCount")) {
					productInfo.setIpCount(json.getString("ipCount"));
				}
				if (json.has("firstPrice")) {
					productInfo.setFirstPrice(json.getString("firstPrice"));
				}
				if (json.has("articleNum")) {
					productInfo.setArticleNum(json.getString("articleNum"));
				}
				if (json.has("manuName")) {
					productInfo.setManuName(json.getString("manuName"));
				}
				if (json.has("manuEnName")) {
					productInfo.setManuEnName(json.getString("manuEnName"));
				}
				if (json.has("confirm")) {
					productInfo.setConfirm(json.getString("confirm"));
				}
				if (json.has("fullName")) {
					productInfo.setFullName(json.getString("fullName"));
				}
				if (json.has("manuCnName")) {
					productInfo.setManuCnName(json.getString("manuCnName"));
				}
				if (json.has("simpleProName")) {
					productInfo.setSimpleProName(json
							.getString("simpleProName"));
				}
				if (json.has("cateId")) {
					productInfo.setCateId(json.getString("cateId"));
				}
				if (json.has("subcateName")) {
					productInfo.setSubcateName(json.getString("subcateName"));
				}
				if (json.has("subcateEnName")) {
					productInfo.setSubcateEnName(json
							.getString("subcateEnName"));
				}
				if (json.has("price")) {
					productInfo.setPrice(json.getString("price"));
				}
				if (json.has("priceTime")) {
					productInfo.setPriceTime(json.getString("priceTime"));
				}
				if (json.has("highPrice")) {
					productInfo.setHighPrice(json.getString("highPrice"));
				}
				if (json.has("lowPrice")) {
					productInfo.setLowPrice(json.getString("lowPrice"));
				}
				if (json.has("priceNum")) {
					productInfo.setPriceNum(json.getString("priceNum"));
				}
				if (json.has("lastWeekHit")) {
					productInfo.setLastWeekHit(json.getString("lastWeekHit"));
				}
				if (json.has("thisWeekHit")) {
					productInfo.setThisWeekHit(json.getString("thisWeekHit"));
				}
				if (json.has("avNum")) {
					productInfo.setAvNum(json.getString("avNum"));
				}
				if (json.has("avId")) {
					productInfo.setAvId(json.getString("avId"));
				}
				if (json.has("avSubTagId")) {
					productInfo.setAvSubTagId(json.getString("avSubTagId"));
				}
				if (json.has("pic")) {
					productInfo.setPic(json.getString("pic"));
				}
				if (json.has("picTotal")) {
					productInfo.setPicTotal(json.getString("picTotal"));
				}
				if (json.has("smallPic")) {
					productInfo.setSmallPic(json.getString("smallPic"));
				}
				if (json.has("brief")) {
					productInfo.setBrief(json.getString("brief"));
				}
				if (json.has("rankNum")) {
					productInfo.setRankNum(json.getString("rankNum"));
				}

				productInfo.setPriceShow(parserPriceShowClass(json));
				productInfo.setUrls(parserUrls(json));
				productInfo.setZolComm(parserZolComm(json));
				productInfo.setUserComm(parserUserComm(json));
				// A single product is always flagged moreproduct false, the opposite of
				// parserSeriesInfo.
				productInfo.setMoreproduct(false);

				Log.d("hf", " parserProductInfo the getId = "
						+ (productInfo == null ? 0 : productInfo.getId()));
				return productInfo;
			}

		} else {
			WLog.d(NetParser.class, "get  parserSeriesInfo respose string is null");
		}

		return null;
	}

	/**
	 * The response is an array of single-key objects. For example
	 * {"Screen":{"Size":{"id":"5","value":"6.1"}}} yields a FilterMoreLeft keyed "Screen" holding
	 * one FilterMoreRigth with name "Size", key "5" and val "6.1".
	 */
	public static List<FilterMoreLeft> parserProductParams(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			JSONArray arr = NBSJSONArrayInstrumentation.init(result);
			if (arr != null) {
				List<FilterMoreLeft> list = new ArrayList<FilterMoreLeft>();
				for (int i = 0; i < arr.length(); i++) {

					JSONObject jsonObject = arr.getJSONObject(i);
					// Only the first key of each element is used. An empty object {} makes next()
					// throw NoSuchElementException.
					String key = jsonObject.keys().next();
					JSONObject j;
					// A group whose value is exactly the text "[]" (an empty array) is skipped.
					// Any other value must be an object whose entries are all objects, or
					// JSONException is thrown.
					if (!jsonObject.getString(key).equals("[]")) {
						j = jsonObject.getJSONObject(key);
						FilterMoreLeft filterObject = new FilterMoreLeft();
						filterObject.setKey(key);
						Iterator<String> childKeys = j.keys();
						List<FilterMoreRigth> list1 = new ArrayList<FilterMoreRigth>();
						while (childKeys.hasNext()) {
							String childKey = childKeys.next();
							JSONObject childJo = j.getJSONObject(childKey);
							FilterMoreRigth item = new FilterMoreRigth();
							item.setName(childKey);
							if (childJo.has("id")) {
								item.setKey(childJo.getString("id"));
							}
							if (childJo.has("value")) {
								item.setVal(childJo.getString("value"));
							}
							list1.add(item);
						}
						filterObject.setFilters(list1);
						list.add(filterObject);

					}

				}
				return list;
			}
		} else {
			WLog.d(NetParser.class, "get  parserProductParams respose string is null");
		}

		return null;

	}

	/**
	 * job[key] must be an object. Without an inner proInfo object the method returns null. Product
	 * fields come from proInfo, but priceShow and urls are read from the outer item object, not
	 * from inside proInfo.
	 */
	private static ProductInfo parserProInfo(JSONObject job, String key,
			String subcateId, String manuId) throws org.json.JSONException {
		JSONObject itemJob = job.getJSONObject(key);
		if (itemJob.has("proInfo")) {
			JSONObject proInfo = itemJob.getJSONObject("proInfo");
			ProductInfo info = new ProductInfo();
			info.setSubcateId(subcateId);
			info.setManuId(manuId);
			info.setMoreproduct(true);
			if (proInfo.has("id")) {
				info.setId(proInfo.getString("id"));
			}
			if (proInfo.has("name")) {
				info.setName(proInfo.getString("name"));
			}
			if (proInfo.has("pic")) {
				info.setPic(proInfo.getString("pic"));
			}
			if (proInfo.has("ipCount")) {
				info.setIpCount(proInfo.getString("ipCount"));
			}

			if (proInfo.has("level")) {
				info.setLevel(proInfo.getString("level"));
			}

			if (proInfo.has("stop")) {
				// stop and status are read with getInt and must be numeric when present.
				info.setStop(proInfo.getInt("stop"));
			}
			if (proInfo.has("price")) {
				info.setPrice(proInfo.getString("price"));
			}
			if (proInfo.has("status")) {
				info.setStatus(proInfo.getInt("status"));
			}
			if (proInfo.has("priceNote")) {
				info.setPriceNote(proInfo.getString("priceNote"));
			}
			if (proInfo.has("priceTime")) {
				info.setPriceTime(proInfo.getString("priceTime"));
			}

			if (proInfo.has("merchantNum")) {
				info.setMerchantNum(proInfo.getString("merchantNum"));
			}

			info.setPriceShow(parserPriceShowClass(itemJob));

			info.setUrls(parserUrls(itemJob));

			return info;
		}
		return null;
	}

	/**
	 * isHaveKinds decides the shape expected under "list". When true, "list" maps each kind name
	 * to an object of items, and the result is one inner list per kind. When false, "list" maps
	 * keys directly to items, and the result is one flat list.
	 */
	public static ParamPro parserSeriesParams(String result, String manuId,
			String subcateId, boolean isHaveKinds) throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			ParamPro pro = new ParamPro();
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null) {
				// numArr.all, when present, supplies the total product count stored as allPro.
				if (json.has("numArr")) {
					JSONObject job = json.getJSONObject("numArr");
					if (job.has("all")) {
						pro.setAllPro(job.getInt("all"));
					}
				}

				JSONObject job;
				ProductInfo info;
				Iterator<String> it;
				if (json.has("list")) {
					job = json.getJSONObject("list");

					if (isHaveKinds) {
						it = job.keys();
						List<List<ProductInfo>> kindList = new ArrayList<List<ProductInfo>>();
						while (it.hasNext()) {
							String kindName = it.next();
							JSONObject kindOb = job.getJSONObject(kindName);
							List<ProductInfo> infos = new ArrayList<ProductInfo>();

							Iterator<String> itemIt = kindOb.keys();
							while (itemIt.hasNext()) {
								String key = itemIt.next();
								info = parserProInfo(kindOb, key, subcateId,
										manuId);

								if (info != null) {
									info.setKindName(kindName);
								}

								// info is null when an entry has no proInfo, and it is still
								// added, so both the kind lists and the flat list can hold null
								// elements.
								infos.add(info);

							}
							kindList.add(infos);
						}
						pro.setProListHaveKinds(kindList);
						pro.setHaveKinds(true);
					} else {

						if (job != null) {
							String key = null;
							List<ProductInfo> infos = new ArrayList<ProductInfo>();
							it = job.keys();
							while (it.hasNext()) {
								key = it.next();
								info = parserProInfo(job, key, subcateId,
										manuId);
								infos.add(info);
							}
							pro.setProList(infos);
							pro.setHaveKinds(false);
						}
					}
				}
				// difParam maps parameter group names to objects with an optional url and a "list"
				// object. That object maps parameter names to arrays of strings, and each string
				// becomes a Param keyed by its index.
				if (json.has("difParam")) {
					job = json.getJSONObject("difParam");
					it = job.keys();
					String key = null;
					List<SeriesParam> mSeriesParamList = new ArrayList<SeriesParam>();
					SeriesParam item = null;
					JSONObject itemJob = null;
					JSONArray ja = null;
					List<Params> paramList = null;
					Params mParams = null;
					JSONObject jo = null;
					Iterator<String> paramArrIt = null;
					List<Param> params = null;
					Param mParam = null;
					String paramArrkey = null;
					while (it.hasNext()) {
						key = it.next();
						// Empty keys are skipped. A group without "list" is also left out of the
						// result, even when it has a url.
						if (!TextUtils.isEmpty(key)) {
							item = new SeriesParam();
							itemJob = job.getJSONObject(key);
							item.setKeyName(key);
							if (itemJob.has("url")) {
								item.setUrl(itemJob.getString("url"));
							}
							if (itemJob.has("list")) {
								jo = itemJob.getJSONObject("list");
								paramList = new ArrayList<Params>();
								paramArrIt = jo.keys();
								while (paramArrIt.hasNext()) {
									paramArrkey = paramArrIt.next();
									ja = jo.getJSONArray(paramArrkey);
									mParams = new Params();
									mParams.setKeyName(paramArrkey);

									params = new ArrayList<Param>();
									for (int i = 0; i < ja.length(); i++) {
										mParam = new Param();
										mParam.setKey(String.valueOf(i));
										mParam.setVal(ja.getString(i));
										params.add(mParam);
									}
									mParams.setParams(params);
									paramList.add(mParams);
								}
								item.setList(paramList);
								mSeriesParamList.add(item);
							}
						}
					}
					pro.setDifParams(mSeriesParamList);
				}

				Log.d("hf",
						"in parserSeriesParams get mParamPro ="
								+ (pro == null ? "null"
										: (pro.getAllPro()
												+ "  "
												+ (pro.getProList() == null ? "null"
														: pro.getProList()
																.size())
												+ "  "
												+ (pro.getProListHaveKinds() == null ? "null"
														: pro.getProListHaveKinds()
																.size()) + "  "
												+ pro.getDifParams().size())));
				return pro;
			}
		} else {
			WLog.d(NetParser.class, "get parserSeriesParams respose string is null");
		}

		return null;

	}

	public static List<String> parserNavigationData(String result)
			throws org.json.JSONException {
		// Besides empty text, the literal "[]" is treated as no data and returns null. Each flag
		// equal to 1 adds its key name in this fixed order, so {"pic":1,"detail":1,"pk":0} yields
		// ["detail","pic"]. A flag that is not numeric makes getInt throw.
		if (!TextUtils.isEmpty(result) && !result.equals("[]")) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null) {
				List<String> list = new ArrayList<String>();
				if (json.has("detail") && json.getInt("detail") == 1) {
					list.add("detail");
				}
				if (json.has("review") && json.getInt("review") == 1) {
					list.add("review");
				}
				if (json.has("pic") && json.getInt("pic") == 1) {
					list.add("pic");
				}
				if (json.has("evalDoc") && json.getInt("evalDoc") == 1) {
					list.add("evalDoc");
				}
				if (json.has("evaPic") && json.getInt("evaPic") == 1) {
					list.add("evaPic");
				}
				if (json.has("pk") && json.getInt("pk") == 1) {
					list.add("pk");
				}
				if (json.has("digest") && json.getInt("digest") == 1) {
					list.add("digest");
				}
				if (json.has("secHand") && json.getInt("secHand") == 1) {
					list.add("secHand");
				}
				if (json.has("fitting") && json.getInt("fitting") == 1) {
					list.add("fitting");
				}
				if (json.has("avId") && json.getInt("avId") == 1) {
					list.add("avId");
				}
				Log.d("hf", "in parserNavigationData get result size="
						+ (list == null ? "null" : list.size()));
				return list;
			}
		} else {
			return null;
		}

		return null;

	}

	public static List<CertifiedVendor> parserCertifiedVendorData(String result)
			throws org.json.JSONException {
		// Besides empty text, the literal "" (an empty JSON string) returns null. Only the keys
		// "1" and "2" are used; all other keys are ignored.
		if (!TextUtils.isEmpty(result) && !result.equals("\"\"")) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null) {
				Iterator<String> it = json.keys();
				String key = null;
				List<CertifiedVendor> list = new ArrayList<CertifiedVendor>();
				JSONObject item = null;
				CertifiedVendor mCertifiedVendor = null;
				while (it.hasNext()) {
					key = it.next();
					if (key.equals("1") || key.equals("2")) {
						item = json.getJSONObject(key);
						if (item != null) {
							mCertifiedVendor = new CertifiedVendor();
							mCertifiedVendor.setKey(key);
							// The vendor name is not taken from the response; it is a fixed
							// literal chosen by the key.
							if (key.equals("2")) {
								mCertifiedVendor.setVendorName("京东商城");
							} else if (key.equals("1")) {
								mCertifiedVendor.setVendorName("亚马逊商城");
							}
							if (item.has("coopId")) {
								mCertifiedVendor.setCoopId(item
										.getString("coopId"));
							}
							if (item.has("price")) {
								mCertifiedVendor.setPrice(item
										.getString("price"));
							}
							if (item.has("name")) {
								mCertifiedVendor.setName(item.getString("name"));
							}
							if (item.has("url")) {
								mCertifiedVendor.setUrl(item.getString("url"));
							}
							if (item.has("detailUrl")) {
								mCertifiedVendor.setDetailUrl(item
										.getString("detailUrl"));
							}
							if (item.has("onlineUrl")) {
								mCertifiedVendor.setOnlineUrl(item
										.getString("onlineUrl"));
							}
							if (item.has("pictureUrl")) {
								mCertifiedVendor.setPictureUrl(item
										.getString("pictureUrl"));
							}
							if (item.has("priceUrl")) {
								mCertifiedVendor.setPriceUrl(item
										.getString("priceUrl"));
							}
							if (item.has("compUrl")) {
								mCertifiedVendor.setCompUrl(item
										.getString("compUrl"));
							}
							if (item.has("siteId")) {
								mCertifiedVendor.setSiteId(item
										.getString("siteId"));
							}
							if (item.has("cate")) {
								mCertifiedVendor.setCate(item.getString("cate"));
							}
							// Each present field is copied as text, and a vendor is added even
							// when its object holds none of them.
							list.add(mCertifiedVendor);
						}
					}
				}
				Log.d("hf", "in parserCertifiedVendorData get result size="
						+ (list == null ? "null" : list.size()));
				return list;
			}
		} else {
			return null;
		}

		return null;

	}

	public static List<MakePrice> parserMakePriceData(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			if (json != null) {
				JSONArray jo = null;
				JSONObject ja = null;
				MakePrice item = null;
				int allNum = 0;
				if (json.has("allNum")) {
					allNum = json.getInt("allNum");
				}
				String refreshDate = null;
				List<MakePrice> list = new ArrayList<MakePrice>();
				// allNum must be positive. When it is 0 or missing, the method returns null rather
				// than an empty list, even if "data" holds items. When allNum is positive, "data"
				// must be an array or JSONException is thrown.
				if (allNum > 0) {
					jo = json.getJSONArray("data");
					if (jo != null) {
						// refreshDate is read once and copied onto every MakePrice, next to the
						// shared allNum.
						if (json.has("refreshDate")) {
							refreshDate = json.getString("refreshDate");
						}

						for (int i = 0; i < jo.length(); i++) {
							ja = jo.getJSONObject(i);
							item = new MakePrice();
							item.setAllNum(allNum);
							item.setRefreshDate(refreshDate);
							// key is the item's index in the array as text, "0", "1" and so on,
							// not an id from the response.
							item.setKey(String.valueOf(i));
							if (ja.has("id")) {
								item.setId(ja.getString("id"));
							}
							if (ja.has("name")) {
								item.setName(ja.getString("name"));
							}
							if (ja.has("tel")) {
								item.setTel(ja.getString("tel"));
							}
							if (ja.has("provinceId")) {
								item.setProvinceId(ja.getString("provinceId"));
							}
							if (ja.has("cityId")) {
								item.setCityId(ja.getString("cityId"));
							}
							if (ja.has("credit")) {
								item.setCredit(ja.getString("credit"));
							}
							if (ja.has("commNum")) {
								item.setCommNum(ja.getString("commNum"));
							}
							if (ja.has("price")) {
								item.setPrice(ja.getString("price"));
							}
							if (ja.has("time")) {
								item.setTime(ja.getString("time"));
							}
							if (ja.has("isPromo")) {
								item.setIsPromo(ja.getString("isPromo"));
							}
							if (ja.has("isRec")) {
								item.setIsRec(ja.getString("isRec"));
							}
							if (ja.has("level")) {
								item.setLevel(ja.getString("level"));
							}
							if (ja.has("valid")) {
								item.setValid(ja.getString("valid"));
							}
							if (ja.has("zolProtect")) {
								item.setZolProtect(ja.getString("zolProtect"));
							}
							if (ja.has("subcateId")) {
								item.setSubcateId(ja.getString("subcateId"));
							}
							if (ja.has("manuId")) {
								item.setManuId(ja.getString("manuId"));
							}
							if (ja.has("pay")) {
								item.setPay(ja.getString("pay"));
							}
							if (ja.has("isPay")) {
								item.setIsPay(ja.getString("isPay"));
							}
							if (ja.has("isTruePrice")) {
								item.setIsTruePrice(ja.getString("isTruePrice"));
							}
							if (ja.has("address")) {
								item.setAddress(ja.getString("address"));
							}
							if (ja.has("merchantGrade")) {
								item.setMerchantGrade(ja
										.getString("merchantGrade"));
							}
							if (ja.has("mapX")) {
								item.setMapX(ja.getString("mapX"));
							}
							if (ja.has("mapY")) {
								item.setMapY(ja.getString("mapY"));
							}
							if (ja.has("appraiseUrl")) {
								item.setAppraiseUrl(ja.getString("appraiseUrl"));
							}
							if (ja.has("starHtml")) {
								item.setStarHtml(ja.getString("starHtml"));
							}
							if (ja.has("qqHtml")) {
								item.setQqHtml(ja.getString("qqHtml"));
							}
							if (ja.has("url")) {
								item.setUrl(ja.getString("url"));
							}
							// 解析复杂数据
							item.setTels(parserTels(ja));
							item.setQqClass(parserQQ(ja));
							item.setPriceShow(parserPriceShowClass(ja));
							item.setIdentList(parserIdent(ja));
							list.add(item);
						}
						return list;
					}
				}
			}
		} else {
			return null;
		}

		return null;

	}


	public static List<String> parserProductVideoUrls(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			// Every array element is taken with getString, so numbers or objects in the array are
			// turned into their text rather than rejected.
			JSONArray ja = NBSJSONArrayInstrumentation.init(result);
			if (ja != null) {
				List<String> list = new ArrayList<String>();
				String url = null;
				for (int i = 0; i < ja.length(); i++) {
					url = ja.getString(i);
					Log.d("hf", "in parserProductVideoUrls get url==================="
							+ "\n" + url);
					list.add(url);
				}
				return list;
			}
		} else {
			Log.d("hf", "in parserProductVideoUrls null");
			return null;
		}

		return null;

	}


	public static List<SecondHand> parserSecondHandData(String result)
			throws org.json.JSONException {
		// "data" must exist as an array or JSONException is thrown. A missing page_count leaves
		// pageCount at 0 on every item.
		if (!TextUtils.isEmpty(result)) {
			List<SecondHand> list = new ArrayList<SecondHand>();
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			SecondHand item = null;
			JSONObject j = null;
			JSONArray ja = null;
			int pageCount = 0;
			if (json.has("page_count")) {
				pageCount = json.getInt("page_count");
			}
			ja = json.getJSONArray("data");
			for (int i = 0; i < ja.length(); i++) {
				item = new SecondHand();
				j = ja.getJSONObject(i);
				if (j.has("id")) {
					item.setId(j.getString("id"));
				}
				if (j.has("title")) {
					item.setTitle(j.getString("title"));
				}
				if (j.has("location")) {
					item.setLocation(j.getString("location"));
				}
				if (j.has("xinjiu")) {
					item.setXinjiu(j.getString("xinjiu"));
				}
				if (j.has("pubdate")) {
					item.setPubdate(j.getString("pubdate"));
				}
				if (j.has("price")) {
					// price is read with getInt, so it must be numeric when present.
					item.setPrice(j.getInt("price"));
				}
				item.setPage_count(pageCount);
				list.add(item);
			}
			Log.d("hf",
					"in parserSecondHandData result.size="
							+ (list == null ? "null" : list.size())
							+ "  pageCount=" + pageCount);
			return list;
		} else {

			return null;
		}

	}


	public static List<RelProduct> parserRelProductData(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			List<RelProduct> list = new ArrayList<RelProduct>();
			// The response must be a bare array. hasMore and num are read as ints, and priceShow
			// goes through parserPriceShowClass, which leaves it null when the block is absent.
			JSONArray json = NBSJSONArrayInstrumentation.init(result);
			JSONObject jo = null;
			RelProduct item = null;
			for (int i = 0; i < json.length(); i++) {
				jo = json.getJSONObject(i);
				item = new RelProduct();
				if (jo.has("proId")) {
					item.setId(jo.getString("proId"));
				}
				if (jo.has("hasMore")) {
					item.setHasMore(jo.getInt("hasMore"));
				}
				if (jo.has("num")) {
					item.setNum(jo.getInt("num"));
				}
				if (jo.has("pic")) {
					item.setPic(jo.getString("pic"));
				}
				if (jo.has("name")) {
					item.setName(jo.getString("name"));
				}
				if (jo.has("subcateId")) {
					item.setSubcateId(jo.getString("subcateId"));
				}
				if (jo.has("subcateName")) {
					item.setSubcateName(jo.getString("subcateName"));
				}
				if (jo.has("url")) {
					item.setUrl(jo.getString("url"));
				}
				item.setPriceShow(parserPriceShowClass(jo));
				list.add(item);
			}
			Log.d("hf",
					"in parserSecondHandData result.size="
							+ (list == null ? "null" : list.size()));
			return list;
		} else {

			return null;
		}

	}


	public static List<SeriesPic> parserSeriesPictureData(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			List<SeriesPic> list = new ArrayList<SeriesPic>();

			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			String obKey = null;
			JSONArray ja = null;
			JSONObject jsonItem = null;
			SeriesPic item = null;
			// Every top-level value must be an array of objects. Items from all arrays are merged
			// into one list in key iteration order, and the group key itself is dropped.
			Iterator<String> it = json.keys();
			while (it.hasNext()) {
				obKey = it.next();
				ja = json.getJSONArray(obKey);
				for (int i = 0; i < ja.length(); i++) {
					jsonItem = ja.getJSONObject(i);
					item = new SeriesPic();
					if (jsonItem.has("picId")) {
						item.setPicId(jsonItem.getString("picId"));
					}
					if (jsonItem.has("className")) {
						item.setClassName(jsonItem.getString("className"));
					}
					if (jsonItem.has("brief")) {
						item.setBrief(jsonItem.getString("brief"));
					}
					if (jsonItem.has("picSrc")) {
						item.setPicSrc(jsonItem.getString("picSrc"));
					}
					if (jsonItem.has("picUrl")) {
						item.setPicUrl(jsonItem.getString("picUrl"));
					}
					if (jsonItem.has("picClassUrl")) {
						item.setPicClassUrl(jsonItem.getString("picClassUrl"));
					}
					if (jsonItem.has("order")) {
						// order is read as an int and stored as text, so 3 becomes "3". A
						// non-numeric order throws.
						item.setOrder(String.valueOf(jsonItem.getInt("order")));
					}
					list.add(item);
				}
			}

			Log.d("hf",
					"in parserSeriesPictureData result.size="
							+ (list == null ? "null" : list.size()));
			return list;
		} else {

			return null;
		}

	}


	/**
	 * Returns a map holding "result", one ProductInfo list per extraPro entry that has extraPrice,
	 * and "proNum" when present. Entries without extraPrice add no list, so "result" can be
	 * shorter than extraPro.
	 */
	public static Map<String, Object> parserSeriesProductData(String result, int provinceId)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			List<List<ProductInfo>> resultList = new ArrayList<List<ProductInfo>>();
			Map<String, Object> map = new HashMap<String, Object>();

			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			String kindName = null;
			JSONArray ja = null;
			JSONObject jsonItem = null;

			Iterator<String> it = json.keys();
			while (it.hasNext()) {
				kindName = it.next();
				if (kindName.equals("proNum")) {
					map.put("proNum", json.getInt(kindName));
				} else if (kindName.equals("extraPro")) {
					// 循环取出系列下自产品
					ja = json.getJSONArray(kindName);
					for (int i = 0; i < ja.length(); i++) {
						jsonItem = ja.getJSONObject(i);
						ProductInfo info = null;
						JSONObject jsonObject = null;
						JSONArray epArr = null;
						ProductInfo item = null;
						if (jsonItem.has("extraPrice")) {

							epArr = jsonItem.getJSONArray("extraPrice");
							List<ProductInfo> list = new ArrayList<ProductInfo>();

							// Each extraPrice element yields one ProductInfo. Parent fields are
							// set first and child fields second, so a child proId or price
							// overrides the parent's.
							for (int j = 0; j < epArr.length(); j++) {
								info = new ProductInfo();
								// 父标记信息
								if (jsonItem.has("proId")) {
									info.setId(jsonItem.getString("proId"));
								}
								if (jsonItem.has("name")) {
									info.setName(jsonItem.getString("name"));
								}
								if (jsonItem.has("brief")) {
									info.setBrief(jsonItem.getString("brief"));
								}
								if (jsonItem.has("note")) {
									info.setNote(jsonItem.getString("note"));
								}
								if (jsonItem.has("price")) {
									// The parent price is read with getInt and turned into text.
									// It is replaced below whenever the child has a non-empty
									// price.
									info.setPrice(String.valueOf(jsonItem
											.getInt("price")));
								}
								if (jsonItem.has("picUrl")) {
									info.setPic(jsonItem.getString("picUrl"));
								}
								if (jsonItem.has("subcateId")) {
									info.setSubcateId(jsonItem
											.getString("subcateId"));
								}

								jsonObject = epArr.getJSONObject(j);
								// 子标记信息
								if (jsonObject.has("proId")) {
									info.setId(jsonObject.getString("proId"));
								}
								if (jsonObject.has("extraId")) {
									info.setExtraId(jsonObject
											.getString("extraId"));
								}
								if (jsonObject.has("priceName")) {
									info.setPriceName(jsonObject
											.getString("priceName"));
								}
								if (jsonObject.has("price")
										&& !TextUtils.isEmpty(jsonObject
												.getString("price"))) {
									// The child price has its currency sign removed, so "￥1999" is
									// stored as "1999".
									info.setPrice(jsonObject.getString("price")
											.replace("￥", ""));
								}
								if (jsonObject.has("shopListNum")) {
									JSONObject shopnums = jsonObject
											.getJSONObject("shopListNum");
									if (shopnums.has("1")) {
										// Only the count under key "1" of shopListNum is kept as
										// shopNum.
										info.setShopNum(shopnums
												.getString("1"));
									}
								}

								if (jsonObject.has("shopList")) {
									JSONObject shopObject = jsonObject
											.getJSONObject("shopList");
									Iterator<String> iter = shopObject.keys();
									String key = null;
									String shopArrString = null;
									List<MakePrice> list2 = null;
									while (iter.hasNext()) {
										key = iter.next();
										shopArrString = shopObject
												.getString(key);

										// Each shopList value is the text of a merchant array,
										// parsed by parserMakePriceDataByArr, which returns null
										// for an empty array; that is why get(0) is only reached
										// on a non-empty list. A list is kept only when its first
										// merchant's provinceId equals provinceId as text, so 1
										// matches "1". A later matching key replaces an earlier
										// one.
										if (!TextUtils.isEmpty(shopArrString)) {
											list2 = parserMakePriceDataByArr(shopArrString);
											if (list2 != null && (list2.get(0).getProvinceId())
													.equals("" + provinceId)) {
												info.setShopMakePriceList(list2);
											}

										}
									}
								}

								// kindName is set to the product name, so each inner list is
								// labeled by that name.
								info.setKindName(info.getName());
								list.add(info);
							}
							// When extraPrice is an empty array, a placeholder holding only the
							// parent name and brief is added, so that entry still gets a one-item
							// list.
							if (list.size() == 0) {
								item = new ProductInfo();
								if (jsonItem.has("name")) {
									item.setName(jsonItem.getString("name"));
								}
								if (jsonItem.has("brief")) {
									item.setBrief(jsonItem.getString("brief"));
								}
								item.setKindName(item.getName());
								list.add(item);
							}

							resultList.add(list);
						}
					}
				}
			}
			Log.d("hf",
					"in parserSeriesProductData result.size="
							+ (resultList == null ? "null" : resultList.size()));
			// "result" is always present, possibly as an empty list. "proNum" appears only when
			// the response has it.
			map.put("result", resultList);
			return map;
		} else {

			return null;
		}

	}


	public static List<MakePrice> parserMakePriceDataByArr(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			JSONArray jsonArray = NBSJSONArrayInstrumentation.init(result);
			if (jsonArray != null) {
				JSONObject ja = null;
				MakePrice item = null;
				// allNum here is the array length, not a total sent by the server. An empty array
				// makes the method return null rather than an empty list.
				int allNum = jsonArray.length();
				List<MakePrice> list = new ArrayList<MakePrice>();
				if (allNum > 0) {

					for (int i = 0; i < jsonArray.length(); i++) {
						ja = jsonArray.getJSONObject(i);
						item = new MakePrice();
						item.setAllNum(allNum);
						item.setKey(String.valueOf(i));
						if (ja.has("id")) {
							item.setId(ja.getString("id"));
						}
						if (ja.has("name")) {
							item.setName(ja.getString("name"));
						}
						if (ja.has("tel")) {
							item.setTel(ja.getString("tel"));
						}
						if (ja.has("provinceId")) {
							item.setProvinceId(ja.getString("provinceId"));
						}
						// Both spellings of the province key are accepted. province_id is read
						// second, so it wins when both are present.
						if (ja.has("province_id")) {
							item.setProvinceId(ja.getString("province_id"));
						}
						if (ja.has("cityId")) {
							item.setCityId(ja.getString("cityId"));
						}
						if (ja.has("credit")) {
							item.setCredit(ja.getString("credit"));
						}
						if (ja.has("commNum")) {
							item.setCommNum(ja.getString("commNum"));
						}
						if (ja.has("price")) {
							item.setPrice(ja.getString("price"));
						}
						if (ja.has("time")) {
							item.setTime(ja.getString("time"));
						}
						if (ja.has("isPromo")) {
							item.setIsPromo(ja.getString("isPromo"));
						}
						if (ja.has("isRec")) {
							item.setIsRec(ja.getString("isRec"));
						}
						if (ja.has("level")) {
							item.setLevel(ja.getString("level"));
						}
						if (ja.has("valid")) {
							item.setValid(ja.getString("valid"));
						}
						if (ja.has("zolProtect")) {
							item.setZolProtect(ja.getString("zolProtect"));
						}
						if (ja.has("subcateId")) {
							item.setSubcateId(ja.getString("subcateId"));
						}
						if (ja.has("manuId")) {
							item.setManuId(ja.getString("manuId"));
						}
						if (ja.has("pay")) {
							item.setPay(ja.getString("pay"));
						}
						if (ja.has("isPay")) {
							item.setIsPay(ja.getString("isPay"));
						}
						if (ja.has("isTruePrice")) {
							item.setIsTruePrice(ja.getString("isTruePrice"));
						}
						if (ja.has("address")) {
							item.setAddress(ja.getString("address"));
						}
						if (ja.has("merchantGrade")) {
							item.setMerchantGrade(ja.getString("merchantGrade"));
						}
						if (ja.has("mapX")) {
							item.setMapX(ja.getString("mapX"));
						}
						if (ja.has("mapY")) {
							item.setMapY(ja.getString("mapY"));
						}
						if (ja.has("appraiseUrl")) {
							item.setAppraiseUrl(ja.getString("appraiseUrl"));
						}
						if (ja.has("starHtml")) {
							item.setStarHtml(ja.getString("starHtml"));
						}
						if (ja.has("qqHtml")) {
							item.setQqHtml(ja.getString("qqHtml"));
						}
						if (ja.has("url")) {
							item.setUrl(ja.getString("url"));
						}
						// Compared with parserMakePriceData, each merchant here also gets
						// wapDetailUrl and type. There is no refreshDate.
						if (ja.has("wapDetailUrl")) {
							item.setWapDetailUrl(ja.getString("wapDetailUrl"));
						}
						if (ja.has("type")) {
							item.setType(ja.getString("type"));
						}
						// 解析复杂数据
						item.setTels(parserTels(ja));
						item.setQqClass(parserQQ(ja));
						item.setPriceShow(parserPriceShowClass(ja));
						item.setIdentList(parserIdent(ja));
						list.add(item);
					}
					return list;
				}
			}
		} else {
			return null;
		}

		return null;

	}

	/**
	 * 解析系列的所有信息
	 * 
	 * @param result
	 * @return
	 * @throws org.json.JSONException
	 */
	public static Map<String, Object> parserAllSeriesInfo(String result,int provinceId)
			throws org.json.JSONException {
		// Each block is optional and is handed as text to the matching parser; getString returns a
		// nested object's or array's JSON text for re-parsing. The result map always holds all
		// eight keys, with null for any block that was missing.
		if (TextUtils.isEmpty(result)) {
			return null;
		}
		JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);

		SeriesInfo seriesInfo = null;

		if (jsonObject.has("seriesInfo")) {
			seriesInfo = parserSeriesInfo(jsonObject.getString("seriesInfo"));
		}
		SeriesVideo sv = null;
		if (jsonObject.has("seriesVideo")) {
			sv = parserSeriesVideo(jsonObject.getString("seriesVideo"));
		}
		Map<String, Object> map = null;
		if (jsonObject.has("extarPrice")) {
			// provinceId passes straight through to parserSeriesProductData, where it picks the
			// merchant lists kept for each product.
			map = parserSeriesProductData(jsonObject.getString("extarPrice"),provinceId);
		}
		String proAward = null;
		if (jsonObject.has("award")) {
			proAward = jsonObject.getString("award");
		}

		List<MakePrice> makePrices = null;
		if (jsonObject.has("merList")) {
			makePrices = parserMakePriceDataByArr(jsonObject.getString("merList"));
		}
		List<CertifiedVendor> mCertifiedVendors = null;
		if (jsonObject.has("B2bPrice")) {
			mCertifiedVendors = parserCertifiedVendorData(jsonObject.getString("B2bPrice"));
		}
		BBSBoardItem boardItem = null;
		if (jsonObject.has("bbs")) {
			boardItem = new BBSBoardItem();
			JSONObject bbsObject = jsonObject.getJSONObject("bbs");
			if (bbsObject.has("cnName")) {
				boardItem.setBbsname(bbsObject.getString("cnName"));
			}
			if (bbsObject.has("boardid")) {
				boardItem.setId(bbsObject.getString("boardid"));
			}
			if (bbsObject.has("productid")) {
				boardItem.setProductid(bbsObject.getString("productid"));
			}
			// boardItem is kept only when the bbs object has its own "bbs" field. Without it the
			// result is null, even if cnName, boardid or productid were read.
			if (bbsObject.has("bbs")) {
				boardItem.setBbs(bbsObject.getString("bbs"));
			} else {
				boardItem = null;
			}
		}
		Product pro = null;
		if (jsonObject.has("ad_dell")) {
			JSONObject objs = jsonObject.getJSONObject("ad_dell");
			pro = new Product();
			if (objs.has("type")) {
				pro.setType(objs.getString("type"));
			}
			if (objs.has("phone")) {
				pro.setPhone(objs.getString("phone"));
			}
			if (objs.has("url")) {
				pro.setUrl(objs.getString("url"));
			}
			if (objs.has("pic_url")) {
				pro.setPic_url(objs.getString("pic_url"));
			}
			if (objs.has("tjUrl")) {
				pro.setTjUrl(objs.getString("tjUrl"));
			}
		}
		// The map keys mirror the response keys, so callers look up a block by the same name that
		// the server uses.
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("seriesInfo", seriesInfo);
		maps.put("seriesVideo", sv);
		maps.put("extarPrice", map);
		maps.put("award", proAward);
		maps.put("merList", makePrices);
		maps.put("B2bPrice", mCertifiedVendors);
		maps.put("bbs", boardItem);
		maps.put("ad_dell", pro);

		return maps;
	}

	/**
	 * 解析单品的所有信息
	 * 
	 * @param result
	 * @return
	 * @throws org.json.JSONException
	 */
	public static Map parserAllSingleInfo(String result)
			throws org.json.JSONException {
		if (TextUtils.isEmpty(result)) {
			return null;
		}
		// Like parserAllSeriesInfo, blocks are passed as text to the other public parsers, and the
		// returned raw Map always holds all nine keys.
		JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);

		ProductInfo productInfo = null;
		String video = null;
		if (jsonObject.has("proInfo")) {
			productInfo = parserProductInfo(jsonObject.getString("proInfo"));
		}
		if (jsonObject.has("video")) {
			// The video avId is written onto the productInfo parsed from proInfo above, so this
			// step relies on proInfo being present in the same response.
			if (jsonObject.getJSONObject("video").has("avId")) {
				productInfo
						.setAvId(jsonObject.getJSONObject("video").getString(
								"avId"));
			}
			if (jsonObject.getJSONObject("video").has("letvUrl")) {
				video = jsonObject.getJSONObject("video").getString("letvUrl");
			}
		}
		List<FilterMoreLeft> resultList = null;
		if (jsonObject.has("sortParam")) {
			resultList = parserProductParams(jsonObject.getString("sortParam"));
		}
		String proAward = null;
		if (jsonObject.has("award")) {
			proAward = jsonObject.getString("award");
		}

		// merList is read without a has check, so a response lacking it throws JSONException. An
		// empty merchant array yields null in the map.
		List<MakePrice> makePrices = parserMakePriceDataByArr(jsonObject.getString("merList"));
		List<CertifiedVendor> mCertifiedVendors = null;
		if (jsonObject.has("B2bPrice")) {
			mCertifiedVendors = parserCertifiedVendorData(jsonObject.getString("B2bPrice"));
		}
		List<SeriesPic> seriesPicList = null;
		if (jsonObject.has("pic")) {
			JSONArray picArray = jsonObject.getJSONArray("pic");
			seriesPicList = new ArrayList<SeriesPic>();
			for (int i = 0; i < picArray.length(); i++) {
				JSONObject picObject = picArray.getJSONObject(i);
				SeriesPic seriesPic = new SeriesPic();
				// In the pic array, picId, className, brief and picSrc are all required on every
				// entry, unlike the optional reads in parserSeriesPictureData.
				seriesPic.setPicId(picObject.getString("picId"));
				seriesPic.setClassName(picObject.getString("className"));
				seriesPic.setBrief(picObject.getString("brief"));
				seriesPic.setPicSrc(picObject.getString("picSrc"));
				seriesPicList.add(seriesPic);
			}
		}
		BBSBoardItem boardItem = null;
		if (jsonObject.has("bbs")) {
			boardItem = new BBSBoardItem();
			JSONObject bbsObject = jsonObject.getJSONObject("bbs");
			if (bbsObject.has("cnName")) {
				boardItem.setBbsname(bbsObject.getString("cnName"));
			}
			if (bbsObject.has("boardid")) {
				boardItem.setId(bbsObject.getString("boardid"));
			}
			if (bbsObject.has("productid")) {
				boardItem.setProductid(bbsObject.getString("productid"));
			}
			if (bbsObject.has("bbs")) {
				boardItem.setBbs(bbsObject.getString("bbs"));
			} else {
				// Same rule as the series parser: a bbs object without its own "bbs" field gives a
				// null board.
				boardItem = null;
			}
		}
		Product pro = null;
		if (jsonObject.has("ad_dell")) {
			JSONObject objs = jsonObject.getJSONObject("ad_dell");
			pro = new Product();
			if (objs.has("type")) {
				pro.setType(objs.getString("type"));
			}
			if (objs.has("phone")) {
				pro.setPhone(objs.getString("phone"));
			}
			if (objs.has("url")) {
				pro.setUrl(objs.getString("url"));
			}
			if (objs.has("pic_url")) {
				pro.setPic_url(objs.getString("pic_url"));
			}
			if (objs.has("tjUrl")) {
				pro.setTjUrl(objs.getString("tjUrl"));
			}
		}

		Map maps = new HashMap<String, Object>();
		maps.put("proInfo", productInfo);
		maps.put("video", video);
		maps.put("sortParam", resultList);
		maps.put("award", proAward);
		maps.put("merList", makePrices);
		maps.put("B2bPrice", mCertifiedVendors);
		maps.put("pic", seriesPicList);
		maps.put("bbs", boardItem);
		maps.put("ad_dell", pro);

		return maps;
	}

	/**
	 * 解析编辑分析数据
	 * 
	 * @param result
	 * @return
	 * @throws org.json.JSONException
	 * @throws JSONException
	 */
	public static Map<String, List> parserEval(String result)
			throws org.json.JSONException, JSONException {
		// Unlike most parsers here, there is no empty-text check on result. anaCate and evalDoc
		// are parsed by ProAnalysisCate.parse and ProductJsonParser.ProdocParse, and a missing key
		// maps to null.
		Map<String, List> map = new HashMap<String, List>();

		JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
		List<ProAnalysisCate> list = null;
		List<Prodoc> list2 = null;
		if (jsonObject.has("anaCate")) {
			list = ProAnalysisCate.parse(jsonObject.getString("anaCate"));
		}
		if (jsonObject.has("evalDoc")) {
			list2 = ProductJsonParser.ProdocParse(jsonObject
					.getString("evalDoc"));
		}

		map.put("anaCate", list);
		map.put("evalDoc", list2);
		return map;
	}

	/**
	 * 解析关注产品数据
	 * 
	 * @param result
	 * @return
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static List<Product> parserAttentProduct(String result)
			throws JSONException, org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			JSONArray arr = NBSJSONArrayInstrumentation.init(result);
			List<Product> products = null;
			Product product = null;
			// An empty array yields null, not an empty list.
			if (arr != null && arr.length() != 0) {
				products = new ArrayList<Product>();
				for (int j = 0; j < arr.length(); j++) {
					JSONObject json = arr.getJSONObject(j);

					product = new Product();
					if (json.has("name")) {
						product.setName(json.getString("name"));
					}
					if (json.has("pic")) {
						// The image comes from "pic" and is stored as pigPic, and the id comes
						// from "proId".
						product.setPigPic(json.getString("pic"));
					}
					if (json.has("proId")) {
						product.setId(json.getString("proId"));
					}
					if (json.has("price")) {

						product.setPrice(json.getString("price"));

					}
					if (json.has("seriesId")) {

						product.setSeriesId(json.getString("seriesId"));
						// Any seriesId other than "0" attaches a PriceShowClass with moreProduct
						// true, so the item is shown the way series results are. A seriesId of
						// "0", or none at all, leaves priceShow unset.
						if (!"0".equals(json.getString("seriesId"))) {

							PriceShowClass showClass = new PriceShowClass();
							showClass.setMoreProduct(true);
							product.setPriceShow(showClass);
						}

					}

					products.add(product);

				}
				return products;
			}

		}

		return null;
	}

	/**
	 * 解析历史浏览数据
	 * 
	 * @param result
	 * @return
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static List<ProductPlain> parserHistoryProduct(String result)
			throws JSONException, org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			JSONArray arr = NBSJSONArrayInstrumentation.init(result);
			List<ProductPlain> products = null;
			ProductPlain product = null;
			// Like parserAttentProduct, but it fills ProductPlain, reads the id from "id", and
			// sets no priceShow or moreProduct flag. An empty array yields null.
			if (arr != null && arr.length() != 0) {
				products = new ArrayList<ProductPlain>();
				for (int j = 0; j < arr.length(); j++) {
					JSONObject json = arr.getJSONObject(j);

					product = new ProductPlain();
					if (json.has("name")) {
						product.setName(json.getString("name"));
					}
					if (json.has("pic")) {
						product.setPic(json.getString("pic"));
					}
					if (json.has("id")) {
						product.setProID(json.getString("id"));
					}
					if (json.has("price")) {

						product.setPrice(json.getString("price"));

					}
					if (json.has("seriesId")) {

						product.setSeriesID(json.getString("seriesId"));

					}

					products.add(product);

				}
				return products;
			}

		}

		return null;
	}
	public static Map<String, Object> parserWdtPics(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			Map<String, Object> map = new HashMap<String, Object>();
			JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
			// position defaults to 1 when "num" is missing.
			if (jsonObject.has("num")) {
				map.put("position", jsonObject.getInt("num"));
			} else {
				map.put("position", 1);
			}
			// "list" must be present and hold an array, whose text is parsed again as an array.
			// Each element is taken with getString.
			JSONArray array = NBSJSONArrayInstrumentation.init(jsonObject
					.getString("list"));
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				String src = array.getString(i);
				list.add(src);
			}
			map.put("list", list);
			return map;
		}

		return null;
	}

	/**
	 * 解析资讯相册
	 * 
	 * @param result
	 * @return
	 * @throws org.json.JSONException
	 */
	public static ArrayList<String> parserNewsPics(String result)
			throws org.json.JSONException {
		if (!TextUtils.isEmpty(result)) {
			JSONArray array = NBSJSONArrayInstrumentation.init(result);
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = array.getJSONObject(i);
				// Every element must be an object with "src", or JSONException aborts the whole
				// list.
				String src = jsonObject.getString("src");
				list.add(src);
			}
			return list;
		}
		return null;

	}
	public static List<String> parserHotKeys(String result) throws org.json.JSONException {
		if(!TextUtils.isEmpty(result)){
			JSONArray array = NBSJSONArrayInstrumentation.init(result);
			List<String> list = new ArrayList<String>();
			for(int i=0;i<array.length();i++){
				JSONObject object =  array.getJSONObject(i);
				// Entries without "name" are skipped, not rejected, so the list can be shorter
				// than the array.
				if(object.has("name")){
					String name = object.getString("name");
					list.add(name);
				}
			}
			return list;
		}
		return null;
	}
}
