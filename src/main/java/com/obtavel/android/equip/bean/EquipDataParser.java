/*
 * Turns JSON response strings from the equipment endpoints into maps for the list screens, using
 * fastjson to bind each item to a bean. Each public map parser first puts "theEnd" as true and
 * returns early on empty input. On any exception it prints the stack trace and returns the keys
 * already put. Content items go through parseEquipContentList, which wraps each one in an
 * EquipBean of type 3, and subject banners become one EquipBean of type 1 through
 * parseSubjectBanner.
 */
package com.obtavel.android.equip.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 装备-数据解析
 */
public class EquipDataParser {

    /**
     * 解析内容信息列表
     *
     * @param contentArray
     * @return
     */
    public static List<EquipBean> parseEquipContentList(JSONArray contentArray) {
        // Returns null, not an empty list, when the array is null or empty; callers check for null
        // before addAll.
        List<EquipBean> contentList = null;
        if (null != contentArray && contentArray.size() > 0) {
            contentList = new ArrayList<>();
            for (int i = 0; i < contentArray.size(); i++) {
                JSONObject itemObject = contentArray.getJSONObject(i);
                // fastjson maps the object's keys onto EquipContent. Type 3 tells these content
                // rows apart from the type 1 banner bean built by parseSubjectBanner.
                EquipContent equipContent = itemObject.toJavaObject(EquipContent.class);
                EquipBean equipBean = new EquipBean();
                equipBean.setContentList(equipContent);
                equipBean.setType(3);
                contentList.add(equipBean);
            }
        }
        return contentList;
    }

    /**
     * 解析装备-草稿箱列表数据
     *
     * @param data
     * @return
     */
    public static Map parseEquipDraftListData(String data) {
        // theEnd is put first, so the empty-input and exception paths still return a map
        // containing it; it stays true on every path here.
        Map dataMap = new HashMap();
        try {
            dataMap.put("theEnd", true);
            if (TextUtils.isEmpty(data)) {
                return dataMap;
            }
            JSONObject jsonObject = JSON.parseObject(data);
            List<EquipBean> listContent = null;
            if (null != jsonObject) {
                // listContent becomes an empty list rather than null when the response has no
                // "list" array.
                listContent = new ArrayList<>();
                // 解析内容信息列表
                JSONArray contentArray = jsonObject.getJSONArray("list");
                List<EquipBean> contentDataList = parseEquipContentList(contentArray);
                if (null != contentDataList && contentDataList.size() > 0) {
                    listContent.addAll(contentDataList);
                }
            }
            // If parseObject returned null, this getInteger call throws, the catch prints the
            // trace, and the map keeps only theEnd. Drafts are the only response here that also
            // reads totalNumber.
            dataMap.put("totalPage", jsonObject.getInteger("totalPage"));
            dataMap.put("totalNumber", jsonObject.getInteger("totalNumber"));
            dataMap.put("list", listContent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dataMap;
    }

    /**
     * 解析列表数据
     *
     * @param data             原始数据
     * @param page             页码
     * @param requestIsRefresh 是否为刷新请求
     * @return map
     */
    public static Map parseEquipListData(String data, int page,
                                         boolean requestIsRefresh) {
        Map dataMap = new HashMap();
        try {
            dataMap.put("theEnd", true);
            if (TextUtils.isEmpty(data)) {
                return dataMap;
            }
            JSONObject jsonObject = JSON.parseObject(data);
            List<EquipBean> listContent = null;
            if (null != jsonObject) {
                listContent = new ArrayList<>();
                // 解析列表第一组数据-专题列表
                if (page == 1 && !requestIsRefresh) {
                    // The subject banner is parsed only for the first page of a non-refresh load,
                    // and it is added before the contents so it heads the list. For example, page
                    // 1 with 2 subjects and 5 contents gives 6 beans, the first of type 1, while
                    // page 2 gives just the 5 content beans.
                    JSONArray subjectArray = jsonObject.getJSONArray("subjectList");
                    EquipBean bean = parseSubjectBanner(subjectArray);
                    if (bean != null) {
                        listContent.add(bean);
                    }
                }
                // 解析内容信息列表
                JSONArray contentArray = jsonObject.getJSONArray("contentList");
                List<EquipBean> contentDataList = parseEquipContentList(contentArray);
                if (null != contentDataList && contentDataList.size() > 0) {
                    listContent.addAll(contentDataList);
                }
            }
            // Same null-object path as the draft parser: a null parse result throws here, and only
            // theEnd is returned.
            dataMap.put("totalPage", jsonObject.getInteger("totalPage"));
            dataMap.put("list", listContent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dataMap;
    }

    /**
     * 解析装备-专题列表数据
     *
     * @param data
     * @return
     */
    public static Map parseEquipThemeData(String data) {
        Map dataMap = new HashMap();
        try {
            dataMap.put("theEnd", true);
            if (TextUtils.isEmpty(data)) {
                return dataMap;
            }
            List<EquipSetBean> listContent = null;
            // The theme response is parsed as a bare JSON array bound straight to EquipSetBean,
            // with no type wrapping. If parsing fails, the catch leaves only theEnd in the map.
            JSONArray jsonArray = JSON.parseArray(data);
            listContent = jsonArray.toJavaList(EquipSetBean.class);
            dataMap.put("list", listContent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dataMap;
    }

    /**
     * 解析装备-使用搜索列表数据
     *
     * @param data
     * @return
     */
    public static Map parseEquipUseSearchListData(String data) {
        Map dataMap = new HashMap();
        try {
            dataMap.put("theEnd", true);
            if (TextUtils.isEmpty(data)) {
                return dataMap;
            }
            JSONObject jsonObject = JSON.parseObject(data);
            List<EquipBean> listContent = null;
            if (null != jsonObject) {
                listContent = new ArrayList<>();
                // 解析内容信息列表
                JSONArray contentArray = jsonObject.getJSONArray("list");
                List<EquipBean> contentDataList = parseEquipContentList(contentArray);
                if (null != contentDataList && contentDataList.size() > 0) {
                    listContent.addAll(contentDataList);
                }
            }
            // Only list is put; no paging totals are read for search results.
            dataMap.put("list", listContent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dataMap;
    }

    /**
     * 解析专题Banner
     *
     * @param subjectArray 专题Array
     * @return bean
     */
    public static EquipBean parseSubjectBanner(JSONArray subjectArray) {
        // All subjects go into a single EquipBean of type 1, so the whole banner takes one list
        // row. Null or empty input returns null, and parseEquipListData then adds no banner.
        if (null != subjectArray && subjectArray.size() > 0) {
            List<EquipSubject> subjectList = new ArrayList<>();
            for (int j = 0; j < subjectArray.size(); j++) {
                JSONObject subjectObject = subjectArray.getJSONObject(j);
                EquipSubject subject = subjectObject.toJavaObject(EquipSubject.class);
                subjectList.add(subject);
            }
            if (subjectList.size() > 0) {
                EquipBean bean = new EquipBean();
                bean.setSubjectList(subjectList);
                bean.setType(1);
                return bean;
            }
        }
        return null;
    }

    /**
     * 解析专题列表Banner
     *
     * @param subjectArray 专题Array
     * @return bean
     */
    public static List<EquipSubject> parseSubjectListBanner(JSONArray subjectArray) {
        // Same conversion as parseSubjectBanner, but returns the bare list; null or empty input
        // gives null, not an empty list.
        if (null != subjectArray && subjectArray.size() > 0) {
            List<EquipSubject> subjectList = new ArrayList<>();
            for (int j = 0; j < subjectArray.size(); j++) {
                JSONObject subjectObject = subjectArray.getJSONObject(j);
                EquipSubject subject = subjectObject.toJavaObject(EquipSubject.class);
                subjectList.add(subject);
            }
            return subjectList;
        }
        return null;
    }

}
