/*
 * Static helpers that turn fastjson response strings into community, subject and related-product
 * beans and keep no state between calls. They differ on bad input. The community and subject list
 * parsers return null for empty text and let parse errors propagate. The subject-page parser
 * swallows errors and always returns a map. The related-product parser logs errors and falls back
 * to an empty list.
 */
package com.obtavel.android.csg.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.bean.RelatedProductSearch;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.util.net.converter.JsonParser.ItemJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 解析json工具类 全部静态方法
public class ContentJsonParser {

    /**
     * Expects the whole string to be a JSON array; null or empty text gives null rather than an
     * empty list.
     */
    public static List<CommunityItem> parseCommunityList(String result) {
        if (!TextUtils.isEmpty(result)) {
            return JSON.parseArray(result, CommunityItem.class);
        }
        return null;
    }

    /**
     * @param result 解析社区的专题列表
     */
    public static Map parseSubjectPage(String result) {
        Map map = new HashMap();
        // The map always carries theEnd=true, so for empty input or any failure the caller still
        // gets a map holding just that key.
        try {
            // 直接拿到列表，无下一页，默认加载全部
            map.put("theEnd", true);
            if (!TextUtils.isEmpty(result)) {
                JSONObject object = JSON.parseObject(result);
                JSONArray array = object.getJSONArray("list");
                // getInteger yields an Integer, so a missing totalPage throws NullPointerException
                // on unboxing; the catch swallows it and the map keeps only theEnd.
                int totalPage = object.getInteger("totalPage");
                List<SubjectItem> datas = new ArrayList<SubjectItem>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    datas.add(obj.toJavaObject(SubjectItem.class));
                }
                // Both keys are put only after every element converted, so callers see totalPage
                // and list together or neither.
                map.put("totalPage", totalPage);
                map.put("list", datas);
            }
        } catch (Exception e) {
        }
        return map;
    }

    public static List<RelatedProductInfo> parseRelatedProducts(String result) {
        // Starts as an empty list, which is what callers get when data is absent or parsing
        // throws.
        List<RelatedProductInfo> list = new ArrayList<>();
        try {
            JSONObject jsonObject = JSON.parseObject(result).getJSONObject("data");
            if (jsonObject != null) {
                // The data object is turned back into text and handed to ItemJsonUtil instead of
                // being converted in place.
                RelatedProductSearch search = ItemJsonUtil.fromJson(jsonObject.toString(), RelatedProductSearch.class);
                if (search != null) {
                    list = search.getList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.instance.log("err::" + e.getMessage());
        }
        return list;
    }

    /**
     * Reads the array under the wrapper's list key; empty text gives null, and parse errors are
     * not caught.
     */
    public static List<SubjectItem> parseSubjects(String result) {
        if (!TextUtils.isEmpty(result)) {
            JSONObject obj = JSON.parseObject(result);
            return JSON.parseArray(obj.getString("list"), SubjectItem.class);
        }
        return null;
    }
}
