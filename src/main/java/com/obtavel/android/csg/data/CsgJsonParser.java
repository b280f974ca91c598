/*
 * Static fastjson helpers for the community, subject and product-picker screens, holding no state.
 * parseProductList builds product items by hand from the data array. It then marks those whose id
 * appears in a caller-supplied selection, so a reloaded page keeps earlier picks highlighted. The
 * other methods mirror the content parser: nulls for empty text, and a subject-page map that
 * always exists.
 */
package com.obtavel.android.csg.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.price.Product;
import com.obtavel.android.editor.bean.CSGProductItem;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.editor.bean.SubjectItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 解析json工具类 全部静态方法
public class CsgJsonParser {

    public static List<CommunityItem> parseCommunityList(String result) {
        if (!TextUtils.isEmpty(result)) {
            // Null or empty text gives null; malformed JSON propagates fastjson's exception.
            return JSON.parseArray(result, CommunityItem.class);
        }
        return null;
    }

    /**
     * @param result 解析社区的专题列表
     */
    public static Map parseSubjectPage(String result) {
        Map map = new HashMap();
        // theEnd is always true; if totalPage is missing its unboxing throws, the catch swallows
        // it, and only theEnd remains in the map.
        try {
            // 直接拿到列表，无下一页，默认加载全部
            map.put("theEnd", true);
            if (!TextUtils.isEmpty(result)) {
                JSONObject object = JSON.parseObject(result);
                JSONArray array = object.getJSONArray("list");
                int totalPage = object.getInteger("totalPage");
                List<SubjectItem> datas = new ArrayList<SubjectItem>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    datas.add((SubjectItem) obj.toJavaObject(SubjectItem.class));
                }
                map.put("totalPage", totalPage);
                map.put("list", datas);
            }
        } catch (Exception e) {
        }
        return map;
    }

    /**
     * Returns null for empty text and lets parse errors propagate; a missing data array yields the
     * caller's selection list unchanged.
     */
    public static List<CSGProductItem> parseProductList(String result, List<CSGProductItem> is_selectedItems) {
        if (TextUtils.isEmpty(result)) return null;
        JSONObject object = JSON.parseObject(result);
        //解析列表
        JSONArray arrays = object.getJSONArray("data");
        List<CSGProductItem> items = null;
        if (arrays != null) {
            items = new ArrayList<>();
            JSONObject value;
            for (int i = 0; i < arrays.size(); i++) {
                value = arrays.getJSONObject(i);
                // Declared as Product but always created as a CSGProductItem, which is why the
                // cast when adding it holds.
                Product product = new CSGProductItem();
                product.setId(value.getString("id"));
                product.setName(value.getString("name"));
                product.setSubcateId(value.getString("subcateId"));
                // The thumbnail URL comes from the 120x90Pic key, not a pic_url key.
                product.setPic_url(value.getString("120x90Pic"));
                product.setPrice(value.getString("price"));
                items.add((CSGProductItem) product);
            }
        }
        //selected
        if (items == null || items.size() == 0) return is_selectedItems;
        // Example: selected ids {"7"} and parsed ids "7","9" set select=true on item 7 only; flags
        // are only ever set, never cleared.
        if (is_selectedItems != null && is_selectedItems.size() > 0) {
            for (CSGProductItem is_selected_pro : is_selectedItems) {
                String is_s_proId = is_selected_pro.getId();
                // Selected entries with a blank id are skipped so they cannot match an item whose
                // id is also missing.
                if (!TextUtils.isEmpty(is_s_proId)) {
                    for (CSGProductItem pro : items) {
                        if (is_s_proId.equals(pro.getId())) {
                            pro.setSelect(true);
                        }
                    }
                }
            }
        }
        return items;
    }

    /**
     * Reads the list field of a wrapper object; empty text gives null and parse errors are not
     * caught.
     */
    public static List<SubjectItem> parseSubjects(String result) {
        if (!TextUtils.isEmpty(result)) {
            JSONObject obj = JSON.parseObject(result);
            return JSON.parseArray(obj.getString("list"), SubjectItem.class);
        }
        return null;

    }
}
