/*
 * Turns JSON text from the price, product, photo and evaluation screens into the app's model
 * objects, lists and maps, and builds one JSON request body. PriceData holds no fields, and every
 * method is static and works only on its arguments, apart from the reply builder, which also reads
 * static MAppliction values. Each parser builds the root JSONArray or JSONObject through the NBS
 * instrumentation wrappers, then walks it and copies a field into the model only when has()
 * reports the key. Failure handling differs by method: some catch JSONException, print it and
 * return null or a partly filled object, while others declare it and leave it to the caller.
 * Several parsers also reshape the data, such as trimming dates, rewriting picture sizes, sorting
 * brand menus or flagging where a group starts.
 */
package com.obtavel.android.checkprice.api;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.model.ClassPhoto;
import com.obtavel.android.checkprice.model.EvaluateAnalysis;
import com.obtavel.android.checkprice.model.EvaluateAnalysisSubClass;
import com.obtavel.android.checkprice.model.EvaluateArticle;
import com.obtavel.android.checkprice.model.EvaluateArticleList;
import com.obtavel.android.checkprice.model.EvaluateAtlas;
import com.obtavel.android.checkprice.model.EvaluateEntity;
import com.obtavel.android.checkprice.model.EvaluateMarket;
import com.obtavel.android.checkprice.model.EvaluateNews;
import com.obtavel.android.checkprice.model.EvaluateShare;
import com.obtavel.android.checkprice.model.EvaluateStatus;
import com.obtavel.android.checkprice.model.EvaluateVideo;
import com.obtavel.android.checkprice.model.ExtraPrice;
import com.obtavel.android.checkprice.model.ExtraPro;
import com.obtavel.android.checkprice.model.PhotoItem;
import com.obtavel.android.checkprice.model.PriceDetailSeriesItem;
import com.obtavel.android.checkprice.model.PriceMainCategoryItem;
import com.obtavel.android.checkprice.model.PriceMainChildCategoryItem;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductDetailsItem;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductPlainAd;
import com.obtavel.android.checkprice.model.QuotationItem;
import com.obtavel.android.checkprice.utils.RegexUtil;
import com.obtavel.android.checkprice.utils.SortManuList;
import com.obtavel.android.checkprice.utils.SortManuStringList;
import com.obtavel.android.model.pictour.PicListItem;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceData {
	/**
	 * Parses a top-level array of categories into PriceMainCategoryItem objects. Empty input
	 * returns null, and so does a JSONException anywhere, because the catch drops the list built
	 * so far. Each item may get a summary string from the manuArr names or from the first three
	 * subArr names. When both keys exist, subArr is handled second, so its summary replaces the
	 * manuArr one.
	 */
	public static ArrayList<PriceMainCategoryItem> parsePriceCategoryList(
			String src) {
		if (!TextUtils.isEmpty(src)) {
			ArrayList<PriceMainCategoryItem> list = new ArrayList<PriceMainCategoryItem>();
			try {
				JSONArray jsonArray = NBSJSONArrayInstrumentation.init(src);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject job = jsonArray.getJSONObject(i);
					PriceMainCategoryItem item = new PriceMainCategoryItem();
					// The has() check comes first so that a missing key is skipped rather than
					// making getString throw.
					if (job.has("subId") && job.getString("subId") != null) {
						item.setSubId(job.getString("subId"));
					}
					if (job.has("name") && job.getString("name") != null) {
						item.setName(job.getString("name"));
					}
					if (job.has("type") && job.getString("type") != null) {
						item.setType(job.getString("type"));
					}
					
					if (job.has("src") && job.getString("src") != null) {
						item.setSrc(job.getString("src"));
					}
					
					// Joins every manufacturer name with two trailing spaces, so names A and B
					// give "A  B  ". setSubCate runs inside the loop, so the item always holds the
					// running text, and an empty array leaves the summary unset.
					if (job.has("manuArr") && job.getString("manuArr") != null) {
						
						JSONArray jArray = job.getJSONArray("manuArr");
						
						String subCate = "";
						for (int j = 0; j < jArray.length(); j++) {
							JSONObject subjob = jArray.getJSONObject(j);
							if (subjob.has("name") && subjob.getString("name") != null) {
								subCate += subjob.getString("name")+"  ";
							}
							
							item.setSubCate(subCate);
						}
					
					}
					
					
					
					// Every child entry is kept in priceChildList, but only entries j = 0, 1 and 2
					// add their name to the summary. With five children A to E the summary is "A
					// B  C  " while the list holds all five.
					if (job.has("subArr") && job.getString("subArr") != null) {
						
						ArrayList<PriceMainChildCategoryItem> cateItemList = new ArrayList<PriceMainChildCategoryItem>();
						
						JSONArray jArray = job.getJSONArray("subArr");
						
						
						
						String subCate = "";
						for (int j = 0; j < jArray.length(); j++) {
							PriceMainChildCategoryItem childItem = new PriceMainChildCategoryItem();
							JSONObject subjob = jArray.getJSONObject(j);
							if (subjob.has("id") && subjob.getString("id") != null) {
								childItem.setId(subjob.getString("id"));
							}
							if (subjob.has("cateId") && subjob.getString("cateId") != null) {
								childItem.setCateId(subjob.getString("cateId"));
							}
							if (subjob.has("name") && subjob.getString("name") != null) {
								childItem.setName(subjob.getString("name"));
							}
							// The proNum count is stored as the child's category number.
							if (subjob.has("proNum") && subjob.getString("proNum") != null) {
								childItem.setCateNum(subjob.getString("proNum"));
							}
							
							cateItemList.add(childItem);
							if (j<3) {
								subCate += childItem.getName()+"  ";
							}
							item.setSubCate(subCate);
							item.setPriceChildList(cateItemList);
						}
					
					}
					
					
					list.add(item);
				}
				return list;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Builds the brand menu and returns a map with "menuList" (PriceMainChildMenuItem entries) and
	 * "alphabetList" (index labels). Empty input or a JSON error returns null. Letter groups come
	 * from the "abc" object and are sorted with the SortManuList and SortManuStringList
	 * comparators. The "rank" entries are then inserted at the front of both lists.
	 */
	public static Map<String, Object> parsePriceMenuList(String src) {
		if (!TextUtils.isEmpty(src)) {
			JSONObject job;
			try {
				job = NBSJSONObjectInstrumentation.init(src);
				Map<String, Object> map = new HashMap<String, Object>();
				ArrayList<PriceMainChildMenuItem> menuList = new ArrayList<PriceMainChildMenuItem>();
				ArrayList<String> alphabetList = new ArrayList<String>();
				if (job.has("abc") && job.getString("abc") != null) {
					JSONObject json = job.getJSONObject("abc");
					if (json != null) {
						// Each key of the abc object is an index label whose value is an array of
						// brands. The label is recorded once in alphabetList and set on every item
						// in its group, so the two lists can be matched.
						Iterator<String> it = json.keys();
						while (it.hasNext()) {
							String mainKey = (String) it.next();
							alphabetList.add(mainKey);
							JSONArray jArray = json.getJSONArray(mainKey);
							for (int i = 0; i < jArray.length(); i++) {
								JSONObject subjob = jArray.getJSONObject(i);
								PriceMainChildMenuItem item = new PriceMainChildMenuItem();
								if (subjob.has("id")
										&& subjob.getString("id") != null) {
									item.setId(subjob.getString("id"));
								}
								if (subjob.has("name")
										&& subjob.getString("name") != null) {
									item.setName(subjob.getString("name"));
								}
								if (subjob.has("picUrl")
										&& subjob.getString("picUrl") != null) {
									item.setPicUrl(subjob.getString("picUrl"));
								}
								item.setAlphabet(mainKey);
								menuList.add(item);
							}
						}
						// Both sorts run only after all groups are read, and before the rank
						// entries are inserted, so the rank items stay at the top and are not
						// sorted into the letter groups.
						SortManuList sortList = new SortManuList();
						Collections.sort(menuList, sortList);
						SortManuStringList sort = new SortManuStringList();
						Collections.sort(alphabetList, sort);
					}
				}
				if (job.has("rank") && job.getString("rank") != null) {
					JSONArray jArray = job.getJSONArray("rank");
					// The fixed label goes to index 0 only when rank has at least one entry, so an
					// empty rank array adds no header for a section that would have no items.
					if(jArray.length() > 0){
						alphabetList.add(0, "热");
					}
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject subjob = jArray.getJSONObject(i);
						PriceMainChildMenuItem item = new PriceMainChildMenuItem();
						if (subjob.has("id")
								&& subjob.getString("id") != null) {
							item.setId(subjob.getString("id"));
						}
						if (subjob.has("name")
								&& subjob.getString("name") != null) {
							item.setName(subjob.getString("name"));
						}
						if (subjob.has("picUrl")
								&& subjob.getString("picUrl") != null) {
							item.setPicUrl(subjob.getString("picUrl"));
						}
						// Every rank item carries the same fixed group label, which differs from
						// the short header label added to alphabetList.
						item.setAlphabet("热门品牌");
						// Inserting at index i rather than appending keeps the rank items in
						// server order ahead of the sorted groups. Rank items R0 and R1 with a
						// sorted list [a1, b1] give [R0, R1, a1, b1].
						menuList.add(i,item);
					}
				}
				map.put("menuList", menuList);
				map.put("alphabetList", alphabetList);
				return map;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * 解析价格详情系列选项
	 */
	public static PriceDetailSeriesItem parsePriceDetailSeriesItem(
			String jsonString) {
		// Starts as null, so blank input returns null. Otherwise the item is created before
		// parsing, and any key that is absent leaves that field at whatever the model sets by
		// default.
		PriceDetailSeriesItem priceDetailSeriesItem = null;

		try {
			if (StringUtils.isNotBlank(jsonString)) {
				priceDetailSeriesItem = new PriceDetailSeriesItem();
				JSONObject seriesItem = NBSJSONObjectInstrumentation.init(jsonString);

				// proNum is read with getInt, so a value that cannot be read as an int throws, and
				// the whole result then becomes null through the catch.
				if (seriesItem.has("proNum")) {
					priceDetailSeriesItem.setProNum(seriesItem
							.getInt("proNum"));
				}
				// The data has two levels: each extraPro entry holds a name, a brief and its own
				// extraPrice array. Each level gets a fresh list, so price entries are never
				// shared between extra products.
				if (seriesItem.has("extraPro")) {
					JSONArray extraProArray = seriesItem
							.getJSONArray("extraPro");
					ArrayList<ExtraPro> extraProList = new ArrayList<ExtraPro>();
					for (int i = 0; i < extraProArray.length(); i++) {
						ExtraPro extraPro = new ExtraPro();
						JSONObject extraProJson = extraProArray.getJSONObject(i);
						if (extraProJson.has("name")) {
							extraPro.setName(extraProJson.getString("name"));
						}
						if (extraProJson.has("brief")) {
							extraPro.setBrief(extraProJson.getString("brief"));
						}
						if (extraProJson.has("extraPrice")) {
							JSONArray extraPriceArray = extraProJson
									.getJSONArray("extraPrice");
							ArrayList<ExtraPrice> extraPriceList = new ArrayList<ExtraPrice>();
							for (int j = 0; j < extraPriceArray.length(); j++) {
								JSONObject extraPriceJson = extraPriceArray
										.getJSONObject(j);
								ExtraPrice extraPrice = new ExtraPrice();
								// proId is read as an int and the other price fields as text, so a
								// non-numeric proId fails the whole parse.
								if (extraPriceJson.has("proId")) {
									extraPrice.setProId(extraPriceJson
											.getInt("proId"));
								}
								if (extraPriceJson.has("extraId")) {
									extraPrice.setExtraId(extraPriceJson
											.getString("extraId"));
								}
								if (extraPriceJson.has("priceName")) {
									extraPrice.setPriceName(extraPriceJson
											.getString("priceName"));
								}
								if (extraPriceJson.has("price")) {
									extraPrice.setPrice(extraPriceJson
											.getString("price"));
								}
								if (extraPriceJson.has("isStop")) {
									extraPrice.setIsStop(extraPriceJson
											.getString("isStop"));
								}
								extraPriceList.add(extraPrice);
							}
							extraPro.setExtraPrice(extraPriceList);
						}
						extraProList.add(extraPro);
					}
					priceDetailSeriesItem.setExtraPro(extraProList);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
			// Clearing the partly built object means callers get either a fully parsed item or
			// null, never one with only the early fields filled.
			priceDetailSeriesItem = null;
		}
		return priceDetailSeriesItem;
	}


	/**
	 * @param s
	 *            JSONArray
	 * @return List<QuotationItem>
	 */
	public static List<QuotationItem> parserProductParams(String s)  throws JSONException{
		// Turns an array of single-key objects into QuotationItem groups. In each object, the key
		// is a group name and its value is an array of single-key name/value objects. Empty input
		// returns null, and JSON errors go to the caller.
		if (!TextUtils.isEmpty(s)) {
			JSONArray arr = NBSJSONArrayInstrumentation.init(s);
			if (arr != null) {
				List<QuotationItem> list = new ArrayList<QuotationItem>();
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jsonObject = arr.getJSONObject(i);
					// Only the first key of each element is used, and any further keys are
					// ignored. Each element must have at least one key, because next() is called
					// without a hasNext() check.
					String t = (String) jsonObject.keys().next();
					// A group whose value reads as the text "[]" is skipped, so an empty parameter
					// group produces no QuotationItem. For example, {"Screen":[]} is left out,
					// while {"Screen":[{"Size":"6"}]} gives one group with one entry.
					if (jsonObject.getString(t).equals("[]")) {
						continue;
					}
					JSONArray jsonArray = jsonObject.getJSONArray((t));
					QuotationItem quotationItem = new QuotationItem();
					quotationItem.setName(t);
					List<ProductDetailsItem> list1 = new ArrayList<ProductDetailsItem>();
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject object = jsonArray.getJSONObject(j);
						ProductDetailsItem productPlain = new ProductDetailsItem();
						// The same single-key shape repeats one level down: the key becomes the
						// parameter name and its value, read as text, becomes the parameter value.
						String t1 = (String) object.keys().next();
						productPlain.setName(t1);
						if (object.has(t1)) {
							productPlain.setValue(object.getString(t1));
						}
						list1.add(productPlain);
					}
					quotationItem.setList(list1);
					list.add(quotationItem);
				}
				return list;
			}
		}
		return null;
	}


	/**
	 * Returns the names of the sections whose flag equals 1, always in the fixed order detail,
	 * price, review, eval, ask, secHand, bbs, whatever the key order in the JSON. Input that is
	 * empty or exactly "[]" returns null, and JSON errors go to the caller.
	 */
	public static List<String> parserNavigationData(String s)  throws JSONException{
		if (!TextUtils.isEmpty(s)&&!s.equals("[]")) {
			JSONObject json = NBSJSONObjectInstrumentation.init(s);
			if (json != null) {
				List<String> list=new ArrayList<String>();
				// A flag of 0, any other number or a missing key leaves the section out, so
				// {"price":1,"bbs":0} gives ["price"]. A flag that cannot be read as an int throws
				// to the caller.
				if(json.has("detail")&&json.getInt("detail")==1){
					list.add("detail");
				}
				if(json.has("price")&&json.getInt("price")==1){
					list.add("price");
				}
				if(json.has("review")&&json.getInt("review")==1){
					list.add("review");
				}
				if(json.has("eval")&&json.getInt("eval")==1){
					list.add("eval");
				}
				if(json.has("ask")&&json.getInt("ask")==1){
					list.add("ask");
				}
				if(json.has("secHand")&&json.getInt("secHand")==1){
					list.add("secHand");
				}
				if(json.has("bbs")&&json.getInt("bbs")==1){
					list.add("bbs");
				}				
				return list;
			}
		}
		return null;
	}
	/**
	 * @param s Json
	 * @return  List<ProductDetailsItem>
	 */
	public static List<ProductDetailsItem> parserPhotoClassData(String s)  throws JSONException{
		// Always returns a list, which is empty when picClass is missing. The input goes straight
		// to the parser with no emptiness check, and any JSONException reaches the caller.
		List<ProductDetailsItem> list = new ArrayList<ProductDetailsItem>();
		JSONObject object = NBSJSONObjectInstrumentation.init(s);
		if (object.has("picClass")){
			JSONArray jsonArray = object.getJSONArray("picClass");
			for (int i = 0; i < jsonArray.length(); i ++){
				ProductDetailsItem item = new ProductDetailsItem();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				// ProductDetailsItem serves here as an id/name/value holder: classId goes to id,
				// className to name and classNum to value.
				if (jsonObject.has("classId")){
					item.setId(jsonObject.getString("classId"));
				}
				if (jsonObject.has("className")){
					item.setName(jsonObject.getString("className"));
				}
				if (jsonObject.has("classNum")){
					item.setValue(jsonObject.getString("classNum"));
				}
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * @param s JSONData
	 * @return  List<ClassPhoto>
	 */
	public static List<ClassPhoto> parserClassPhoto(String s)  throws JSONException{
		// Returns null for empty input. Otherwise it returns a list of ClassPhoto categories, each
		// with its image list, and the list is empty when category is missing. JSON errors go to
		// the caller.
		List<ClassPhoto> list=null;
		if (TextUtils.isEmpty(s)) {
			return list;
		}else{
			list=new ArrayList<ClassPhoto>();
			JSONObject object = NBSJSONObjectInstrumentation.init(s);
			if (object.has("category")){
				JSONArray jsonArray = object.getJSONArray("category");
				for(int i = 0; i < jsonArray.length(); i ++){
					ClassPhoto item = new ClassPhoto();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject.has("categoryId")){
						item.setId(jsonObject.getString("categoryId"));
					}
					if (jsonObject.has("name")){
						item.setName(jsonObject.getString("name"));
					}
					if (jsonObject.has("picNum")){
						item.setPicNum(jsonObject.getString("picNum"));
					}
					// A category without an images key gets no list set, so its photo list stays
					// at the model's default rather than an empty list.
					if (jsonObject.has("images")){
						JSONArray array = jsonObject.getJSONArray("images");
						List<PhotoItem> photoList = new ArrayList<PhotoItem>();
							for(int j = 0; j < array.length(); j ++){
								JSONObject photoObject = array.getJSONObject(j);
								PhotoItem photoItem = new PhotoItem();
								// picSrc fills the small picture and bigPic the large one, while
								// brief becomes the photo's name.
								if (photoObject.has("picSrc")){
									photoItem.setSmallPic(photoObject.getString("picSrc"));
								}
								if (photoObject.has("bigPic")){
									photoItem.setBigPic(photoObject.getString("bigPic"));
								}
								if (photoObject.has("brief")){
									photoItem.setName(photoObject.getString("brief"));
								}
								photoList.add(photoItem);
							}
							item.setList(photoList);
					}
					list.add(item);
				}
			}
			return list;
		}
	}

	/**
	 * Reuses ClassPhoto for another payload: num goes into picNum, and each list entry contributes
	 * only its images_src, stored as the big picture. Empty input returns null. A JSON error is
	 * caught after the item exists, so the caller gets a partly filled item, not null.
	 */
	public static ClassPhoto parserInterlocution(String s){
		ClassPhoto item=null;
		if (TextUtils.isEmpty(s)) {
			return item;
		}else{
			item = new ClassPhoto();
			try {
				JSONObject object = NBSJSONObjectInstrumentation.init(s);
     			if (object==null) {
					item=null;
				} else {
					if (object.has("num")) {
						// optString reads the value as text, so a numeric num such as 12 is stored
						// as "12".
						item.setPicNum(object.optString("num")+"");
					}
					if (object.has("list")) {
						JSONArray array = object.getJSONArray("list");
						List<PhotoItem> photoList = new ArrayList<PhotoItem>();
						for (int j = 0; j < array.length(); j++) {
							JSONObject photoObject = array.getJSONObject(j);
							PhotoItem photoItem = new PhotoItem();
							if (photoObject.has("images_src")) {
								photoItem.setBigPic(photoObject.getString("images_src"));
							}
							photoList.add(photoItem);
						}
						item.setList(photoList);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return item;
		}
	}


	/**
	 * @param s Json
	 * @return ClassPhoto
	 */
	public static ClassPhoto parserClassAllPhoto(String s)  throws JSONException{
		// Single-category form of parserClassPhoto: category is one object rather than an array,
		// and the same field mapping applies. Empty input returns null, a missing category key
		// gives an empty ClassPhoto, and JSON errors go to the caller.
		ClassPhoto item=null;
		if (TextUtils.isEmpty(s)) {
			return item;
		}else{
			 	item = new ClassPhoto();
				JSONObject object = NBSJSONObjectInstrumentation.init(s);
				if (object.has("category")){
					JSONObject jsonObject = object.getJSONObject("category");
					if (jsonObject.has("categoryId")){
						item.setId(jsonObject.getString("categoryId"));
					}
					if (jsonObject.has("name")){
						item.setName(jsonObject.getString("name"));
					}
					if (jsonObject.has("picNum")){
						item.setPicNum(jsonObject.getString("picNum"));
					}
					if (jsonObject.has("images")){
						JSONArray array = jsonObject.getJSONArray("images");
						List<PhotoItem> photoList = new ArrayList<PhotoItem>();
							for(int j = 0; j < array.length(); j ++){
								JSONObject photoObject = array.getJSONObject(j);
								PhotoItem photoItem = new PhotoItem();
								if (photoObject.has("picSrc")){
									photoItem.setSmallPic(photoObject.getString("picSrc"));
								}
								if (photoObject.has("bigPic")){
									photoItem.setBigPic(photoObject.getString("bigPic"));
								}
								if (photoObject.has("brief")){
									photoItem.setName(photoObject.getString("brief"));
								}
								photoList.add(photoItem);
							}
							item.setList(photoList);
					}
			}
			return item;
		}
	}

	/**
	 * @param s Json
	 * @return  Map of "big" and "small" picture lists
	 */
	public static Map<String, List<String>> parserPhotoData(String s)  throws JSONException{
		// Returns both URL lists under the keys "big" and "small", and both are empty when picSrc
		// is absent. Inside picSrc both size arrays are required: getJSONArray throws if either
		// key is missing, and the exception reaches the caller.
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		List<String> bigList = new ArrayList<String>();
		List<String> smallList = new ArrayList<String>();
		JSONObject object = NBSJSONObjectInstrumentation.init(s);
		if (object.has("picSrc")){
			JSONObject picObject = object.getJSONObject("picSrc");
			// The 640x480 array supplies the large URLs and the 240x180 array the small ones. The
			// two lists are filled separately, so any match between their positions depends on the
			// data.
			JSONArray bigJsonArray = picObject.getJSONArray("640x480");
			for(int i = 0; i < bigJsonArray.length(); i ++){
				bigList.add(bigJsonArray.getString(i));
			}

			JSONArray smallJsonArray = picObject.getJSONArray("240x180");
			for(int i = 0; i < smallJsonArray.length(); i ++){
				smallList.add(smallJsonArray.getString(i));
			}
		}
		map.put("big", bigList);
		map.put("small", smallList);
		return map;
	}

	/**
	 * 价格详情评测首页接口
	 * */
	public static EvaluateEntity parsePriceEvaluateHomeEntity(String jsonString){
		// Blank input returns null. Otherwise it returns an EvaluateEntity whose status, share and
		// article-list parts are each set only when their key exists. A JSON error is caught and
		// the entity built so far is returned, so the parts parsed before the failure remain.
		EvaluateEntity evaluateEntity = null;
		try {
			if(StringUtils.isNotBlank(jsonString)){
				JSONObject evaluateEntityObject = NBSJSONObjectInstrumentation.init(jsonString);
				evaluateEntity = new EvaluateEntity();
				if (evaluateEntityObject.has("status")){
					JSONObject statusObject = evaluateEntityObject.getJSONObject("status");
					EvaluateStatus status = new EvaluateStatus();
					// All status values are copied as strings just as they arrive; nothing here
					// turns them into booleans.
					if (statusObject.has("isEvalPic")){
						status.setIsEvalPic(statusObject.getString("isEvalPic"));
					}

					if (statusObject.has("isEvalAnaly")){
						status.setIsEvalAnaly(statusObject.getString("isEvalAnaly"));
					}

					if (statusObject.has("isPriceDoc")){
						status.setIsPriceDoc(statusObject.getString("isPriceDoc"));
					}

					if (statusObject.has("isEvalVideo")){
						status.setIsEvalVideo(statusObject.getString("isEvalVideo"));
					}

					if (statusObject.has("isNewsDoc")){
						status.setIsNewsDoc(statusObject.getString("isNewsDoc"));
					}

					if (statusObject.has("isEvalDoc")){
						status.setIsEvalDoc(statusObject.getString("isEvalDoc"));
					}

					if (statusObject.has("evalPicSrc")){
						status.setEvalPicSrc(statusObject.getString("evalPicSrc"));
					}
					evaluateEntity.setStatus(status);
				}

				if (evaluateEntityObject.has("share")){
					JSONObject shareObject = evaluateEntityObject.getJSONObject("share");
					EvaluateShare share = new EvaluateShare();
					if (shareObject.has("id")){
						share.setId(shareObject.getString("id"));
					}

					if (shareObject.has("num")){
						share.setNum(shareObject.getString("num"));
					}

					if (shareObject.has("title")){
						share.setTitle(shareObject.getString("title"));
					}

					if (shareObject.has("pcArticleUrl")){
						share.setPcArticleUrl(shareObject.getString("pcArticleUrl"));
					}

					if (shareObject.has("pcPicUrl")){
						share.setPcPicUrl(shareObject.getString("pcPicUrl"));
					}
					evaluateEntity.setShare(share);
				}

				if (evaluateEntityObject.has("evalList")){
					JSONObject evaluateListObject = evaluateEntityObject.getJSONObject("evalList");
					EvaluateArticleList evaluateList = new EvaluateArticleList();
					if (evaluateListObject.has("articleNum")){
						// articleNum is read with getInt, so a non-numeric value throws and stops
						// the rest of the evalList parsing.
						evaluateList.setArticleNum(evaluateListObject.getInt("articleNum"));
					}

					if (evaluateListObject.has("articleList")){
						List<EvaluateArticle> articleList = new ArrayList<EvaluateArticle>();
						JSONArray evaluateListArray = evaluateListObject.getJSONArray("articleList");
						for (int i = 0; i < evaluateListArray.length(); i++){
							EvaluateArticle article = new EvaluateArticle();
							JSONObject articleObject = evaluateListArray.getJSONObject(i);
							if (articleObject.has("docId")){
								article.setDocId(articleObject.getString("docId"));
							}
							if (articleObject.has("title")){
								article.setTitle(articleObject.getString("title"));
							}
							// Only the text before the first space is kept, so a date and time
							// joined by a space becomes just the date. A value with no space is
							// kept whole.
							if (articleObject.has("date")){
								String date = articleObject.getString("date");
								article.setDate(date.split(" ")[0]);
							}
							if (articleObject.has("reviewNum")){
								article.setReviewNum(articleObject.getString("reviewNum"));
							}
							if (articleObject.has("pic")){
								// RegexUtil.matchSize gets the URL, a pattern for one to four
								// digits, an x and one to four digits, and the target size
								// 200x150. Its result is stored as the picture URL.
								String picUrl = articleObject.getString("pic");
								String newPicUrl = RegexUtil.matchSize(picUrl,
										"\\d{1,4}x\\d{1,4}", "200x150");
								article.setPic(newPicUrl);
							}

							if (articleObject.has("url")){
								article.setUrl(articleObject.getString("url"));
							}
							articleList.add(article);
						}
						evaluateList.setArticleList(articleList);
					}
					// The article list object is attached even when articleList is absent, so
					// callers can get a count without articles.
					evaluateEntity.setEvaluateArticleList(evaluateList);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return evaluateEntity;
	}
	/**
	 * 解析价格详情-评测分类
	 * */
	public static List<EvaluateAnalysis> parsePriceDetailEvaluateClass(String jsonString){
		// Parses an array of evaluation categories, each with an eCateId and an eSubArr of
		// subcategories holding eSubId, name and url. Blank input returns null, and any JSON error
		// also returns null, because the catch clears the list.
		List<EvaluateAnalysis> mPriceDetailEvaluateClassList = null;
		try {
			if (StringUtils.isNotBlank(jsonString)){
				JSONArray priceDetailEvaluateClassArray = NBSJSONArrayInstrumentation.init(jsonString);
				mPriceDetailEvaluateClassList = new ArrayList<EvaluateAnalysis>();
				for (int i = 0; i < priceDetailEvaluateClassArray.length(); i++){
					EvaluateAnalysis priceDetailEvaluateClass = new EvaluateAnalysis();
					JSONObject priceDetailEvaluateClassObject = priceDetailEvaluateClassArray.getJSONObject(i);
					if (priceDetailEvaluateClassObject.has("eCateId")){
						priceDetailEvaluateClass.setCateId(priceDetailEvaluateClassObject.getString("eCateId"));
					}
					if (priceDetailEvaluateClassObject.has("eSubArr")){
						JSONArray priceDetailEvaluateArray = priceDetailEvaluateClassObject.getJSONArray("eSubArr");
						List<EvaluateAnalysisSubClass> classList = new ArrayList<EvaluateAnalysisSubClass>();
						for (int j = 0; j < priceDetailEvaluateArray.length(); j++){
							JSONObject subArrObject = priceDetailEvaluateArray.getJSONObject(j);
							EvaluateAnalysisSubClass subArr = new EvaluateAnalysisSubClass();
							if (subArrObject.has("eSubId")){
								subArr.setSubId(subArrObject.getString("eSubId"));
							}
							if (subArrObject.has("name")){
								subArr.setName(subArrObject.getString("name"));
							}
							if (subArrObject.has("url")){
								subArr.setUrl(subArrObject.getString("url"));
							}
							classList.add(subArr);
						}
						priceDetailEvaluateClass.setSubArr(classList);
					}
					mPriceDetailEvaluateClassList.add(priceDetailEvaluateClass);
				}
			}
		} catch (JSONException e) {
			mPriceDetailEvaluateClassList = null;
			e.printStackTrace();
		}
		return mPriceDetailEvaluateClassList;
	}
	
    /**
	 * 解析价格详情评测视频
	 * */
	public static List<EvaluateVideo> parsePriceEvaluateVideo(String jsonString){	
		// Maps each array element to a new EvaluateVideo. Blank input or any JSON error returns
		// null, otherwise the full list is returned. Keys are copied under their JSON names,
		// except that filename and videolen go to the camel-case setters.
		try {
			if (StringUtils.isNotBlank(jsonString)){
				JSONArray evaluateVideoArray = NBSJSONArrayInstrumentation.init(jsonString);
				List<EvaluateVideo> evaluateVideoList = new ArrayList<EvaluateVideo>();
				EvaluateVideo video = null;
				for (int i = 0; i < evaluateVideoArray.length(); i++){
					JSONObject videoObject = evaluateVideoArray.getJSONObject(i);
					video = new EvaluateVideo(); 
					if (videoObject.has("proId")){
						video.setProId(videoObject.getString("proId"));
					}
					if (videoObject.has("vid")){
						video.setVid(videoObject.getString("vid"));
					}
					if (videoObject.has("title")){
						video.setTitle(videoObject.getString("title"));
					}
					if (videoObject.has("filename")){
						video.setFileName(videoObject.getString("filename"));
					}
					if (videoObject.has("videolen")){
						video.setVideoLen(videoObject.getString("videolen"));
					}
					if (videoObject.has("pic")){
						String picUrl = videoObject.getString("pic");
						// The thumbnail URL gets the same 200x150 size rewrite as the article
						// pictures.
						String newPicUrl = RegexUtil.matchSize(picUrl,
								"\\d{1,4}x\\d{1,4}", "200x150");
						video.setPic(newPicUrl);
					}
					if (videoObject.has("pubdate")){
						video.setPubdate(videoObject.getString("pubdate"));
					}
					if (videoObject.has("digest")){
						video.setDigest(videoObject.getString("digest"));
					}
					if (videoObject.has("hits")){
						video.setHits(videoObject.getString("hits"));
					}
					if (videoObject.has("x264_file")){
						video.setX264_file(videoObject.getString("x264_file"));
					}
					if (videoObject.has("pic_url")){
						video.setPic_url(videoObject.getString("pic_url"));
					}
					if (videoObject.has("letvUrl")){
						video.setLetvUrl(videoObject.getString("letvUrl"));
					}
					evaluateVideoList.add(video);
				}
				return evaluateVideoList;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * 解析价格详情评测行情
	 * */
	public static List<EvaluateMarket> parsePriceEvaluateMarket(String jsonString){
		// Each element becomes an EvaluateMarket with docId, title and commNum as text. Blank
		// input or any JSON error returns null. As in the other evaluation lists, the date is cut
		// at the first space and the picture gets the 200x150 rewrite.
		try {
			if (StringUtils.isNotBlank(jsonString)){
				List<EvaluateMarket> marketList = new ArrayList<EvaluateMarket>();
				JSONArray marketArray = NBSJSONArrayInstrumentation.init(jsonString);
				for (int i = 0; i < marketArray.length(); i++){
					EvaluateMarket market = new EvaluateMarket();
					JSONObject marketObject = marketArray.getJSONObject(i);
					if (marketObject.has("docId")){
						market.setDocId(marketObject.getString("docId"));
					}
					if (marketObject.has("title")){
						market.setTitle(marketObject.getString("title"));
					}
					if (marketObject.has("date")){
						String date = marketObject.getString("date");
						market.setDate(date.split(" ")[0]);
					}
					if (marketObject.has("pic")){
						String picUrl = marketObject.getString("pic");
						String newPicUrl = RegexUtil.matchSize(picUrl,
								"\\d{1,4}x\\d{1,4}", "200x150");
						market.setPic(newPicUrl);
					}
					if (marketObject.has("commNum")){
						market.setCommNum(marketObject.getString("commNum"));
					}
					marketList.add(market);
				}
				return marketList;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	
	
	
	/**
	 * 解析价格详情评测资讯
	 * */
	public static List<EvaluateNews> parsePriceEvaluateNews(String jsonString){
		// Empty or null input returns null, and any JSON error is caught and also returns null.
		// Each element keeps docId, title, proId and commNum as text, with the date trimmed and
		// the picture resized as in the market parser.
		try {
			if (!TextUtils.isEmpty(jsonString)){
				List<EvaluateNews> newsList = new ArrayList<EvaluateNews>();
				JSONArray newsArray = NBSJSONArrayInstrumentation.init(jsonString);
				for (int i = 0; i < newsArray.length(); i++){
					EvaluateNews news = new EvaluateNews();
					JSONObject newsObject = newsArray.getJSONObject(i);
					if (newsObject.has("docId")){
						news.setDocId(newsObject.getString("docId"));
					}
					if (newsObject.has("title")){
						news.setTitle(newsObject.getString("title"));
					}
					if (newsObject.has("date")){
						String date = newsObject.getString("date");
						news.setDate(date.split(" ")[0]);
					}
					if (newsObject.has("proId")){
						news.setProId(newsObject.getString("proId"));
					}
					if (newsObject.has("pic")){
						String picUrl = newsObject.getString("pic");
						String newPicUrl = RegexUtil.matchSize(picUrl,
								"\\d{1,4}x\\d{1,4}", "200x150");
						news.setPic(newPicUrl);
					}
					if (newsObject.has("commNum")){
						news.setCommNum(newsObject.getString("commNum"));
					}
					newsList.add(news);	
				}
				return newsList;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Copies up to three keys (subcateId, subcateName, subProNum) into a string map under the same
	 * names. An absent key is simply missing from the map, so get() returns null for it. Empty
	 * input returns null, and JSON errors go to the caller.
	 */
	public static Map<String, String> parserProductPlainSubcate(String string) throws JSONException {
		Map<String, String> map = null;
		if (TextUtils.isEmpty(string)) {
			return null;
		} else {
			JSONObject jsonObject = NBSJSONObjectInstrumentation.init(string);
			map = new HashMap<String, String>();

			if (jsonObject.has("subcateId")) {
				String subcateId = jsonObject.getString("subcateId");
				map.put("subcateId", subcateId);
			}

			if (jsonObject.has("subcateName")) {
				String subcateName = jsonObject.getString("subcateName");
				map.put("subcateName", subcateName);
			}

			if (jsonObject.has("subProNum")) {
				String subProNum = jsonObject.getString("subProNum");
				map.put("subProNum", subProNum);
			}

		}
		return map;
	}

	/**
	 * Reads the product array under data into ProductPlain objects, each tagged with the given
	 * location ID. It returns null for empty input or when data is missing, and JSON errors go to
	 * the caller. When hideSeries is true, the more-products flag stays off for every series.
	 */
	public static List<ProductPlain> parserProductPlain(String s,
			int localtionID, boolean hideSeries) throws JSONException, JSONException {
		List<ProductPlain> list = null;
		if (!TextUtils.isEmpty(s)) {
			JSONObject jb = NBSJSONObjectInstrumentation.init(s);
			if (jb.has("data")) {
				JSONArray array = jb.getJSONArray("data");
				list = new ArrayList<ProductPlain>();
				for (int i = 0; i < array.length(); i++) {
					ProductPlain pp = new ProductPlain();
					JSONObject jsonObject = array.getJSONObject(i);			 
					if (jsonObject.has("id")) {
						pp.setProID(jsonObject.getString("id"));
					}		
					if (jsonObject.has("name")) {
						pp.setName(jsonObject.getString("name"));
					}
					if (jsonObject.has("otherName")) {
						pp.setOtherName(jsonObject.getString("otherName"));
					}
					
					if (jsonObject.has("subcateId")) {
						pp.setSubcateID(jsonObject.getString("subcateId"));
					}

					if (jsonObject.has("manuId")) {
						pp.setManuID(jsonObject.getString("manuId"));
					}

					if (jsonObject.has("name")) {
						pp.setName(jsonObject.getString("name"));
					}

					if (jsonObject.has("secondSubcateId")) {
						pp.setSecondSubcateID(jsonObject
								.getString("secondSubcateId"));
					}
					
					
					if (jsonObject.has("manuName")) {
						pp.setManuName(jsonObject.getString("manuName"));
					}
					
					if (jsonObject.has("seriesName")) {
						pp.setSeriesName(jsonObject.getString("seriesName"));
					}
					
					if (jsonObject.has("commend")) {
						pp.setCommend(jsonObject.getString("commend"));
					}
					
					if (jsonObject.has("subcateName")) {
						pp.setSubcateName(jsonObject.getString("subcateName"));
					}
					
					// The series logic runs only when seriesProNum is present; without it,
					// SeriesID and the more-products flag are not set here.
					if (jsonObject.has("seriesProNum")) {
						pp.setSeriesProNum(jsonObject.getString("seriesProNum"));
						pp.setSeriesID("0");// 默认为系列解析为0,点击时，根据是否更多>1=1,为"更多"
						// hideSeries为true时不显示更多系列
						if (!hideSeries) {
							try {
								// The real seriesId is copied only when the series has more than
								// one product. For example, seriesProNum "3" turns the flag on and
								// takes seriesId, while "1" keeps SeriesID "0" with the flag off.
								// Text that is not a number, such as "", is caught and treated as
								// having no more products.
								if (Integer.parseInt(pp.getSeriesProNum()) > 1) {
									pp.setMoreProduct(true);
									if (jsonObject.has("seriesId")) {
										pp.setSeriesID(jsonObject
												.getString("seriesId"));
									}
								} else {
									pp.setMoreProduct(false);
								}
							} catch (NumberFormatException e) {
								pp.setMoreProduct(false);
							}
						} else {
							pp.setMoreProduct(false);
						}
					}
					
					// This parser reads the picture from the 160x120Pic key, while the ad-aware
					// parser below reads pic.
					if (jsonObject.has("160x120Pic")) {
						pp.setPic(jsonObject.getString("160x120Pic"));
					}
					if (jsonObject.has("userCommStar")) {
						try {
							// The star value keeps its fraction, so 4.5 is stored as 4.5. A
							// value that cannot be read as a number falls back to 0.
							pp.setUserCommStar((float) jsonObject.getDouble("userCommStar"));
						} catch (JSONException e) {
							pp.setUserCommStar(0f);
						}
					}
					if (jsonObject.has("reviewNum")) {
						pp.setReviewNum(jsonObject.getString("reviewNum"));
					}
					if (jsonObject.has("priceShow")) {
						pp.setPrice(jsonObject.getString("priceShow"));
					}
					if(jsonObject.has("award")){
						pp.setAward(jsonObject.getString("award"));
					}
					// localtionID is set on every product as given, so all rows from one response
					// share one location.
					pp.setLocationID(localtionID);
					
					
					
					list.add(pp);
				}
			}
		}
		return list;
	}

	/**
	 * Uses the same product mapping as parserProductPlain but returns a map: "data" holds the
	 * products and "listAd" the ad entries, each key present only when the JSON has it. Empty
	 * input returns null rather than an empty map, and JSON errors go to the caller.
	 */
	public static Map<String, List> parserProductPlainWithAd(String s, int localtionID,
			boolean hideSeries) throws JSONException, JSONException {
		Map<String, List> map = null;
		if (!TextUtils.isEmpty(s)) {
			JSONObject jb = NBSJSONObjectInstrumentation.init(s);
			map = new HashMap<String, List>();
			if (jb.has("data")) {
				JSONArray array = jb.getJSONArray("data");
				List<ProductPlain> list = new ArrayList<ProductPlain>();
				for (int i = 0; i < array.length(); i++) {
					ProductPlain pp = new ProductPlain();
					JSONObject jsonObject = array.getJSONObject(i);			 
					if (jsonObject.has("id")) {
						pp.setProID(jsonObject.getString("id"));
					}		
					if (jsonObject.has("name")) {
						pp.setName(jsonObject.getString("name"));
					}
					if (jsonObject.has("otherName")) {
						pp.setOtherName(jsonObject.getString("otherName"));
					}
					
					if (jsonObject.has("subcateId")) {
						pp.setSubcateID(jsonObject.getString("subcateId"));
					}

					if (jsonObject.has("manuId")) {
						pp.setManuID(jsonObject.getString("manuId"));
					}

					if (jsonObject.has("name")) {
						pp.setName(jsonObject.getString("name"));
					}

					if (jsonObject.has("secondSubcateId")) {
						pp.setSecondSubcateID(jsonObject
								.getString("secondSubcateId"));
					}
					
					if (jsonObject.has("manuName")) {
						pp.setManuName(jsonObject.getString("manuName"));
					}
					
					if (jsonObject.has("seriesName")) {
						pp.setSeriesName(jsonObject.getString("seriesName"));
					}
					
					if (jsonObject.has("commend")) {
						pp.setCommend(jsonObject.getString("commend"));
					}
					
					if (jsonObject.has("subcateName")) {
						pp.setSubcateName(jsonObject.getString("subcateName"));
					}
					
					if (jsonObject.has("seriesProNum")) {
						pp.setSeriesProNum(jsonObject.getString("seriesProNum"));
						pp.setSeriesID("0");// 默认为系列解析为0,点击时，根据是否更多>1=1,为"更多"
						// hideSeries为true时不显示更多系列
						if (!hideSeries) {
							try {
								// Same series rule as in parserProductPlain: more than one product
								// in the series turns the flag on and copies seriesId, and
								// unreadable counts leave it off.
								if (Integer.parseInt(pp.getSeriesProNum()) > 1) {
									pp.setMoreProduct(true);
									if (jsonObject.has("seriesId")) {
										pp.setSeriesID(jsonObject
												.getString("seriesId"));
									}
								} else {
									pp.setMoreProduct(false);
								}
							} catch (NumberFormatException e) {
								pp.setMoreProduct(false);
							}
						} else {
							pp.setMoreProduct(false);
						}
					}
					
					if (jsonObject.has("pic")) {
						pp.setPic(jsonObject.getString("pic"));
					}
					if (jsonObject.has("userCommStar")) {
						try {
							// Same rule as above: 4.5 stays 4.5, and an unreadable value
							// becomes 0.
							pp.setUserCommStar((float) jsonObject.getDouble("userCommStar"));
						} catch (JSONException e) {
							pp.setUserCommStar(0f);
						}
					}
					if (jsonObject.has("reviewNum")) {
						pp.setReviewNum(jsonObject.getString("reviewNum"));
					}
					if (jsonObject.has("priceShow")) {
						pp.setPrice(jsonObject.getString("priceShow"));
					}
					if(jsonObject.has("award")){
						pp.setAward(jsonObject.getString("award"));
					}
					pp.setLocationID(localtionID);
					
					
					
					list.add(pp);
				}
				map.put("data", list);
			}
			
			// Ads are parsed into a separate list of ProductPlainAd entries holding pic,
			// productline, title and url; they are not merged into the product list.
			if (jb.has("listAd")) {
				
				JSONArray arrayAd = jb.getJSONArray("listAd");
				List<ProductPlainAd> adlist = new ArrayList<ProductPlainAd>();
				
				for (int i = 0; i < arrayAd.length(); i++) {
					ProductPlainAd adpp = new ProductPlainAd();
					JSONObject jsonObject = arrayAd.getJSONObject(i);	
					
					if(jsonObject.has("pic")) {
						adpp.setAdPic(jsonObject.getString("pic"));
					}
					if(jsonObject.has("productline")) {
						adpp.setAdProductline(jsonObject.getString("productline"));
					}
					if (jsonObject.has("title")) {
						adpp.setAdTitle(jsonObject.getString("title"));
					}
					if (jsonObject.has("url")) {
						 adpp.setAdUrl(jsonObject.getString("url"));
					}
					adlist.add(adpp);
					
					
				}
				
				map.put("listAd", adlist);
				
			}

		}
		return map;
	}

	/**
	 * Builds the request body for replying to a review from the five arguments plus device and
	 * location values read from static MAppliction fields. Returns the JSON text, or null if any
	 * put throws.
	 */
	public static String getPriceReplyReviewJson(String proId, String subId,
			String reviewId, String userId, String content) {
		JSONObject json = new JSONObject();
		String s = null;
		try {
			json.put("proId", proId);
			json.put("subId", subId);
			json.put("reviewId", reviewId);
			json.put("userId", userId);
			json.put("content", content);
			json.put("imei", MAppliction.imei);
			// Appending "" turns the coordinates into strings, so they are sent as JSON strings
			// rather than numbers.
			json.put("LONGITUDE", MAppliction.longitude + "");
			json.put("LATITUDE", MAppliction.latitude + "");
			json.put("TERMINAL_TYPE", MAppliction.TerminalType);
			json.put("OS_TYPE", MAppliction.osType);
			json.put("OS_LANG", MAppliction.language);
			json.put("SOFT_TYPE", MAppliction.softType);
			json.put("MAC_ADDRESS", MAppliction.mac);
			// json is declared as a JSONObject, so the instanceof test always chooses the
			// NBSJSONObjectInstrumentation.toString branch.
			s = !(json instanceof JSONObject) ? json.toString() : NBSJSONObjectInstrumentation.toString((JSONObject)json);
		} catch (JSONException e) {
			e.printStackTrace();
			s = null;
		}
		return s;
	}
	
	  /**
	    * 解析价格详情评论顺序
	    * */
	   public static List<String> parsePriceReviewOrder(String jsonString){
		   // Returns the array's elements as strings in array order. Blank input or a JSON error
		   // returns null.
		   try {
				if (StringUtils.isNotBlank(jsonString)){
					List<String> orderList = new ArrayList<String>();
					JSONArray orderArray = NBSJSONArrayInstrumentation.init(jsonString);
					for (int i = 0 ; i < orderArray.length(); i++){
						orderList.add(orderArray.getString(i));
					}
					return orderList;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		   return null;
	   }
	   
	   /**
	    * 解析价格详情评测图集
	    * */
	   public static EvaluateAtlas parsePriceEvaluateAtlas(String jsonString){
		   // Blank input returns null, and a JSON error also returns null, because the catch
		   // discards the partly built atlas. The pcPicUrl key is stored through setPcActicleUrl,
		   // and each list entry keeps only name and images_src.
		   EvaluateAtlas evaluateAtlas = null;
		   ArrayList<PicListItem> list = null;
		   try {
				if (StringUtils.isNotBlank(jsonString)){
					evaluateAtlas = new EvaluateAtlas();
					JSONObject atlasObject = NBSJSONObjectInstrumentation.init(jsonString);
					if (atlasObject.has("num")){
						// num is read with getInt, so a non-numeric count sends parsing to the
						// catch and the result becomes null.
						evaluateAtlas.setNum(atlasObject.getInt("num"));
					}
					
					if (atlasObject.has("pcPicUrl")){
						evaluateAtlas.setPcActicleUrl(atlasObject.getString("pcPicUrl"));
					}
					
					if (atlasObject.has("title")){
						evaluateAtlas.setTitle(atlasObject.getString("title"));
					}
					
					if (atlasObject.has("list")){
						JSONArray atlasArray = atlasObject.getJSONArray("list");
						list = new ArrayList<PicListItem>();
						for (int i = 0; i < atlasArray.length(); i++){
							PicListItem item = new PicListItem();
							JSONObject obj = atlasArray.getJSONObject(i);
							if (obj.has("name")){
								item.setName(obj.getString("name"));
							}
							if (obj.has("images_src")){
								item.setImages_src(obj.getString("images_src"));
							}
							list.add(item);
							
						}
						evaluateAtlas.setList(list);
						
					}	
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
				evaluateAtlas = null;
			}
		   
		   return evaluateAtlas;
	   }
	   
	   
	   /**
	    * Returns null for empty input and also for an empty array, because the list is created
	    * only when at least one element exists, so callers never receive an empty list. JSON
	    * errors go to the caller.
	    */
	   public static List<ProductPlain> parserAttentProduct(
				String s) throws JSONException, JSONException {
			List<ProductPlain> list = null;
			if (!TextUtils.isEmpty(s)) {
				JSONArray arr = NBSJSONArrayInstrumentation.init(s);
				if (arr != null) {
					if(arr.length()!=0){
					list = new ArrayList<ProductPlain>();
					for (int i = 0; i < arr.length(); i++) {
						JSONObject json = arr.getJSONObject(i);
						ProductPlain product = new ProductPlain();
						if(json.has("name")){
							product.setName(json.getString("name"));
						}
						if(json.has("pic")){
							product.setPic(json.getString("pic"));
						}
						if(json.has("proId")){
							product.setProID(json.getString("proId"));
						}
						if(json.has("price")){
							product.setPrice(json.getString("price"));
						}
						// A product with a seriesId is always flagged as having more products,
						// whatever the size of that series.
						if(json.has("seriesId")){
							product.setSeriesID(json.getString("seriesId"));
							product.setMoreProduct(true);
						}
						
						list.add(product);
					}
					}
				}
			}
			return list;
		}
	   
	   /**
		 * @param s Json
		 * @return  Map with "total" page count and product "list"
		 * @throws JSONException
		 */
		 public static Map<String, Object> parserProductList(String s) throws JSONException, JSONException{
			 // Returns null for empty input. Otherwise it returns a map with "total" (pageNum as
			 // an Integer) and "list" (ProductItem entries), each key present only when the JSON
			 // has it. JSON errors go to the caller.
			 Map<String, Object> map = null;
			 if (!TextUtils.isEmpty(s)) {
				 map = new HashMap<String, Object>();
				 JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
				 if (jsonObject.has("pageNum")){
					 map.put("total", jsonObject.getInt("pageNum"));
				 }
				 
				 if (jsonObject.has("proList")){
					 JSONArray jsonArray = jsonObject.getJSONArray("proList");
					 List<ProductItem> list = new ArrayList<ProductItem>();
					 String name = null;
					 for (int i = 0; i < jsonArray.length(); i++){
						 JSONObject object = jsonArray.getJSONObject(i);
						 ProductItem item = new ProductItem();
						 // Marks where a new name group starts: the first item is always marked,
						 // and a later item is marked only when its name differs from the name
						 // remembered from the last marked group. Names A, A, B, B, A give the
						 // flags true, false, true, false, true. An item with no name key gets no
						 // flag here and leaves the remembered name unchanged.
						 if (i == 0){
							 item.setIndex(true);
							 if (object.has("name")){
								 name = object.getString("name");
							 }
						 } else {
							 if (object.has("name")){
								 if (!name.equals(object.getString("name"))){
									 name = object.getString("name");
									 item.setIndex(true);
								 } else {
									 item.setIndex(false);
								 }
							 }
						 }
						 if (object.has("name")){
							 item.setName(object.getString("name"));
						 }
						 if (object.has("id")){
							 item.setId(object.getString("id"));
						 }
						 if (object.has("title")){
							 item.setTitle(object.getString("title"));
						 }
						 if (object.has("pic")){
							 item.setPic(object.getString("pic"));
						 }
						 if (object.has("price")){
							 item.setPrice(object.getString("price"));
						 }
						 if (object.has("reviewNum")){
							 item.setReviewNum(object.getString("reviewNum"));
						 }
						 if (object.has("focusNum")){
							 item.setFocusNum(object.getString("focusNum"));
						 }
						 // An empty star string becomes 0. Any other text goes through
						 // Float.parseFloat, so "4.5" becomes 4.5f, and text that is not a number
						 // throws NumberFormatException to the caller.
						 if (object.has("star")){
							 if (TextUtils.isEmpty(object.getString("star")))
								 item.setStar(0f);
							 else 
								 item.setStar(Float.parseFloat(object.getString("star")));
						 }
						 list.add(item);
						 
					 }
					 map.put("list", list);
				 }
			 }
			 return map;
		}

	  
}
