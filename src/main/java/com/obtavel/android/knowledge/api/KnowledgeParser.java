/*
 * Turns a knowledge-list JSON response into a map of product lines. parse checks the text and its
 * data object, then builds a pool of ColumnInfo from data.columnInfo. It hands that pool to
 * parseProductLines, which resolves each line's columnId array against it and fills the map's
 * "list" and "names" entries. Failures before the map is made give null; once data is an object,
 * the caller always gets a map, which may be empty.
 */
package com.obtavel.android.knowledge.api;

import android.text.TextUtils;

import com.obtavel.android.knowledge.bean.ColumnInfo;
import com.obtavel.android.knowledge.bean.ProductLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeParser {
    /**
     * Adds "list" (ProductLine objects) and "names" (proLineName values) to map. Both keys are
     * written only once the first non-null item has been handled, so an empty array, or one with
     * no objects in it, leaves map untouched. names gets an entry only for items that carry
     * proLineName, so its positions need not match those in list.
     */
    private static Map parseProductLines(Map map, JSONArray jsonArray, List<ColumnInfo> columnInfos) {
        if (jsonArray != null && jsonArray.length() > 0) {
            List productLines = new ArrayList();
            List names = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (item != null) {
                    ProductLine productLine = new ProductLine();
                    if (item.has("proLineId")) {
                        productLine.setProLineId(item.optString("proLineId"));
                    }
                    if (item.has("proLineName")) {
                        String proLineName = item.optString("proLineName");
                        productLine.setProLineName(proLineName);
                        names.add(proLineName);
                    }
                    if (item.has("columnId")) {
                        JSONArray columnIds = item.optJSONArray("columnId");
                        if (columnIds != null && columnIds.length() > 0) {
                            List<ColumnInfo> columns = new ArrayList<>();
                            // Each id is matched against the whole pool. An id missing from the
                            // pool is dropped, while a repeated id, or two pool entries with the
                            // same id, adds more than one column. The same ColumnInfo object can
                            // end up in several lines. Example: ids ["7","9"] with a pool holding
                            // only id 7 give one column.
                            for (int j = 0; j < columnIds.length(); j++) {
                                String columnId = columnIds.optString(j);
                                if (!TextUtils.isEmpty(columnId) && columnInfos != null) {
                                    for (ColumnInfo columnInfo : columnInfos) {
                                        if (columnInfo != null && columnId.equals(columnInfo.getColumnId())) {
                                            columns.add(columnInfo);
                                        }
                                    }
                                }
                            }
                            // columns is set only for a non-empty columnId array; otherwise
                            // getColumns stays null.
                            productLine.setColumns(columns);
                        }
                    }
                    productLines.add(productLine);
                    map.put("list", productLines);
                    map.put("names", names);
                }
            }
        }
        return map;
    }

    /**
     * Copies only the keys that are present, so absent ones leave their field null. JSON "des"
     * becomes description and "icon" becomes iconUrl.
     */
    public static ColumnInfo parseColumnInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ColumnInfo columnInfo = new ColumnInfo();
        if (jsonObject.has("columnId")) {
            columnInfo.setColumnId(jsonObject.optString("columnId"));
        }
        if (jsonObject.has("name")) {
            columnInfo.setName(jsonObject.optString("name"));
        }
        if (jsonObject.has("des")) {
            columnInfo.setDescription(jsonObject.optString("des"));
        }
        if (jsonObject.has("icon")) {
            columnInfo.setIconUrl(jsonObject.optString("icon"));
        }
        return columnInfo;
    }

    private static List<ColumnInfo> parseColumnInfoList(JSONArray jsonArray) {
        // Returns null rather than an empty list for a missing or empty array; non-object entries
        // are skipped.
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        List<ColumnInfo> columnInfos = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            ColumnInfo columnInfo = parseColumnInfo(jsonArray.optJSONObject(i));
            if (columnInfo != null) {
                columnInfos.add(columnInfo);
            }
        }
        return columnInfos;
    }

    public static Map parse(String json) {
        JSONObject jsonObject;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        if (jsonObject == null || !jsonObject.has("data")) {
            return null;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        List<ColumnInfo> columnInfos = data.has("columnInfo") ? parseColumnInfoList(data.optJSONArray("columnInfo")) : null;
        return data.has("list") ? parseProductLines(hashMap, data.optJSONArray("list"), columnInfos) : hashMap;
    }
}
