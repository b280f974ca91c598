/*
 * Turns search JSON into maps that carry parsed rows and paging values. Each map-building method
 * first stores theEnd as true, then adds list, totals and extras in a fixed order inside one try
 * block, so a missing field stops the work at that point and callers get a partial map instead of
 * an exception. The product methods wrap each product, and for requestType 1 the search location
 * entries, in SearchProductBean rows tagged TYPE_LIST or TYPE_LOCATION.
 */
package com.obtavel.android.searchnew.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.renew.news.model.newbean.DataParser;
import com.obtavel.android.renew.news.model.newbean.SelectedBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDataParser {
	/**
	 * requestType 为 1 时额外解析搜索轨迹
	 */
	public static Map parseProductListData(String jsonString, int requestType) {
		Map map = new HashMap();
		try {
			map.put("theEnd", true);
			if (TextUtils.isEmpty(jsonString)) {
				return map;
			}
			JSONArray jsonArray;
			JSONObject jsonObject = JSON.parseObject(jsonString);
			if (jsonObject != null) {
				List<SearchProductBean> list = new ArrayList<>();
				if (requestType == 1) {
					map.put("subcateId", jsonObject.getString("subcateId"));
					jsonArray = jsonObject.getJSONArray("searchLocation");
					SearchProductBean searchLocationBean = parseSearchLocation(jsonArray);
					if (searchLocationBean != null) {
						// The location row sits first in list, ahead of every product row.
						list.add(searchLocationBean); // 添加轨迹
						// 获取轨迹的所有subcateId
						String allIdStr = null;
						// Joins the ids of location entries with type 1 in order: types 1 "12", 2
						// "5", 1 "34" give "12,34", and with no type 1 entry allSubcateIds is
						// stored as null.
						for (int i = 0; i < searchLocationBean.getSearchLocation().size(); i++) {
							if(searchLocationBean.getSearchLocation().get(i).getType() == 1){
								if (allIdStr != null) {
									allIdStr = allIdStr + "," + searchLocationBean.getSearchLocation().get(i).getId();
								} else {
									allIdStr = searchLocationBean.getSearchLocation().get(i).getId();
								}
							}
						}
						map.put("allSubcateIds", allIdStr);
						// parseSearchLocation returns a bean only for a non-empty array, so
						// hasSearchLocation is true whenever it is stored; without a location
						// array the key is absent.
						boolean hasSearchLocation = searchLocationBean.getSearchLocation().size() > 0;
						map.put("hasSearchLocation", hasSearchLocation); // 是否含有轨迹
					}
				}
				jsonArray = jsonObject.getJSONArray("list");
				List<SearchProductBean> dataList = parseSearchProductList(jsonArray);
				if (dataList != null && dataList.size() > 0) {
					list.addAll(dataList);
				}
				map.put("list", list);

				// getInteger returns null for a missing field and intValue then throws, leaving
				// list in the map but no totalNumber, totalPage, matchManuId or isVisited.
				map.put("totalNumber", jsonObject.getInteger("totalNumber").intValue());
				map.put("totalPage", jsonObject.getInteger("totalPage").intValue());
				map.put("matchManuId",jsonObject.getString("matchManuId"));
				if(jsonObject.containsKey("isVisited")){
					map.put("isVisited", jsonObject.getInteger("isVisited").intValue());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * requestType 为 1 时额外解析搜索轨迹列表
	 */
	public static Map parseProductListData1(String jsonString, int requestType) {
		Map map = new HashMap();
		try {
			map.put("theEnd", true);
			if (TextUtils.isEmpty(jsonString)) {
				return map;
			}
			JSONArray jsonArray;
			JSONObject jsonObject = JSON.parseObject(jsonString);
			if (jsonObject != null) {
				List<SearchProductBean> list = new ArrayList<>();
				// Unlike parseProductListData, the location entries stay out of list and are
				// stored as searchLocationList, with no allSubcateIds.
				if (requestType == 1) {
					map.put("subcateId", jsonObject.getString("subcateId"));
					jsonArray = jsonObject.getJSONArray("searchLocation");
					List<SearchLocationBean> searchLocationBeanList = parseSearchLocationList(jsonArray);
					if (searchLocationBeanList != null) {
						// Always true here, because parseSearchLocationList returns null for an empty
						// array.
						boolean hasSearchLocation = searchLocationBeanList.size() > 0;
						map.put("hasSearchLocation", hasSearchLocation); // 是否含有轨迹
						map.put("searchLocationList",searchLocationBeanList);
					}
				}
				jsonArray = jsonObject.getJSONArray("list");
				List<SearchProductBean> dataList = parseSearchProductList(jsonArray);
				if (dataList != null && dataList.size() > 0) {
					list.addAll(dataList);
				}
				map.put("list", list);

				map.put("totalNumber", jsonObject.getInteger("totalNumber").intValue());
				map.put("totalPage", jsonObject.getInteger("totalPage").intValue());
				map.put("matchManuId",jsonObject.getString("matchManuId"));
				if(jsonObject.containsKey("isVisited")){
					map.put("isVisited", jsonObject.getInteger("isVisited").intValue());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * 推荐列表解析
	 */
	public static Map parseRecommendListData(String jsonString) {

		Map map = new HashMap();
		try {
			map.put("theEnd", true);
			if (TextUtils.isEmpty(jsonString)) {
				return map;
			}
			JSONArray jsonArray;
			JSONObject jsonObject = JSON.parseObject(jsonString);
			// list stays null if the text parses to a null object; it is still stored, and the
			// totals lookup below then throws and is caught.
			List<SelectedBean> list = null;
			if (jsonObject != null) {
				list = new ArrayList<>();
				jsonArray = jsonObject.getJSONArray("list");
				// Recommendation items are converted by DataParser.parseRecommendList; a null or
				// empty result leaves list empty.
				List<SelectedBean> dataList = DataParser.parseRecommendList(jsonArray);
				if (dataList != null && dataList.size() > 0) {
					list.addAll(dataList);
				}
			}
			map.put("list", list);

			map.put("totalNumber", jsonObject.getInteger("totalNumber").intValue());
			map.put("totalPage", jsonObject.getInteger("totalPage").intValue());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;

	}

	/**
	 * Returns null for a null or empty array, otherwise one TYPE_LOCATION row wrapping every entry
	 * in order; a null entry throws out of this method to the caller's catch.
	 */
	public static SearchProductBean parseSearchLocation(JSONArray jsonArray) {
		if (jsonArray != null && jsonArray.size() > 0) {
			List<SearchLocationBean> searchLocationList = new ArrayList<>();
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject itemObject = jsonArray.getJSONObject(i);
				SearchLocationBean locationBean = itemObject.toJavaObject(SearchLocationBean.class);
				searchLocationList.add(locationBean);
			}
			if (searchLocationList.size() > 0) {
				SearchProductBean searchLocationBean = new SearchProductBean();
				searchLocationBean.setSearchLocation(searchLocationList);
				searchLocationBean.setType(SearchProductBean.TYPE_LOCATION);
				return searchLocationBean;
			}
		}
		return null;
	}

	/**
	 * Same conversion as parseSearchLocation but returns the plain list, or null for a null or
	 * empty array.
	 */
	public static List<SearchLocationBean> parseSearchLocationList(JSONArray jsonArray) {
		if (jsonArray != null && jsonArray.size() > 0) {
			List<SearchLocationBean> searchLocationList = new ArrayList<>();
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject itemObject = jsonArray.getJSONObject(i);
				SearchLocationBean locationBean = itemObject.toJavaObject(SearchLocationBean.class);
				searchLocationList.add(locationBean);
			}
			return searchLocationList;
		}
		return null;
	}

	/**
	 * Returns null, not an empty list, for a null or empty array, so callers check both null and
	 * size.
	 */
	public static List<SearchProductBean> parseSearchProductList(JSONArray jsonArray) {
		List<SearchProductBean> dataList = null;
		if (jsonArray != null && jsonArray.size() > 0) {
			dataList = new ArrayList<>();
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject itemObject = jsonArray.getJSONObject(i);
				// The try covers each item alone, so an entry that fails conversion, including a
				// null one, is skipped and the rest still parse.
				try {
					CSGProductInfo productInfo = itemObject.toJavaObject(CSGProductInfo.class);
					SearchProductBean searchProductBean = new SearchProductBean();
					searchProductBean.setProductInfo(productInfo);
					searchProductBean.setType(SearchProductBean.TYPE_LIST);
					dataList.add(searchProductBean);
				} catch (Exception e) {
					// 跳过无法解析的条目
				}
			}
		}
		return dataList;
	}

}
