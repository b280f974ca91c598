/*
 * Turns raw JSON response strings from the browsing endpoints into result objects using fastjson.
 * Every method returns null for null or empty input. Picture lists become a BaseResult with paging
 * totals. The hot-recommend response becomes a BaseResult holding a map of counts and lists.
 * Product responses become a list whose entries are flagged when their id matches an
 * already-selected product. The methods share no state.
 */
package com.obtavel.android.lookaround.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.price.Product;
import com.obtavel.android.lookAround.bean.LookAroundCalendar;
import com.obtavel.android.lookAround.bean.LookAroundItem;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookAround.bean.LookAroundProductItem;
import com.obtavel.android.mvvm.core.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 逛逛接口响应解析器
 */
public class LookAroundParser {

    /**
     * 解析图片列表接口响应
     *
     * @param responseStr 接口响应字符串
     * @return BaseResult<List<LookAroundPictureItem>>
     */
    public static BaseResult<List<LookAroundPictureItem>> parsePictureItems(String responseStr) {
        if (TextUtils.isEmpty(responseStr))
            return null;

        BaseResult<List<LookAroundPictureItem>> res = new BaseResult<>();
        // The whole response is parsed again for each top-level field. Malformed JSON throws out
        // of this method, because nothing here catches it.
        res.setErrcode(JSON.parseObject(responseStr).getString("errcode"));
        res.setErrmsg(JSON.parseObject(responseStr).getString("errmsg"));
        JSONObject data = JSON.parseObject(responseStr).getJSONObject("data");
        // Without a data object the result still carries errcode and errmsg, but the paging totals
        // and the data are never set.
        if (data == null)
            return res;
        // getIntValue gives 0 for a missing key, so an absent totalPage or totalNum reads as zero.
        res.setTotalPage(data.getIntValue("totalPage"));
        res.setTotalNumber(data.getIntValue("totalNum"));

        JSONArray list = data.getJSONArray("list");
        // A missing list leaves data unset, while an empty list sets an empty ArrayList.
        if (list != null) {
            List<LookAroundPictureItem> pictureItems = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Each element is turned back into text and mapped onto LookAroundPictureItem.
                // Elements that map to null are skipped, so the result can be shorter than the
                // array.
                LookAroundPictureItem info = JSON.parseObject(list.get(i).toString(), LookAroundPictureItem.class);
                if (info != null) {
                    pictureItems.add(info);
                }
            }
            res.setData(pictureItems);
        }

        return res;
    }

    /**
     * 解析热门推荐及日历接口响应
     *
     * @param responseStr 接口响应字符串
     * @return BaseResult<Map>
     */
    public static BaseResult<Map> parseHotRecommend(String responseStr) {
        if (TextUtils.isEmpty(responseStr))
            return null;

        BaseResult<Map> baseResult = new BaseResult<>();
        baseResult.setErrcode(JSON.parseObject(responseStr).getString("errcode"));
        baseResult.setErrmsg(JSON.parseObject(responseStr).getString("errmsg"));

        // data is not null-checked. If data or hotRecommend is absent, the first access below
        // throws inside the try, the stack trace is printed, and the result goes back with only
        // errcode and errmsg.
        JSONObject data = JSON.parseObject(responseStr).getJSONObject("data");

        // Raw map with the keys totalNum, totalPage, list (LookAroundItem entries) and newCalendar
        // (LookAroundCalendar entries). getInteger yields null for a missing key, so a count may
        // map to null. A list key is absent when its array is missing.
        Map hashMap = new HashMap();

        try {
            JSONObject hotRecommend = data.getJSONObject("hotRecommend");
            hashMap.put("totalNum", hotRecommend.getInteger("totalNum"));
            hashMap.put("totalPage", hotRecommend.getInteger("totalPage"));
            JSONArray jsonArray = hotRecommend.getJSONArray("list");
            if (jsonArray != null) {
                List<LookAroundItem> lookAroundItems = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    LookAroundItem item = JSON.parseObject(String.valueOf(jsonObject), LookAroundItem.class);
                    if (item != null) {
                        lookAroundItems.add(item);
                    }
                }
                hashMap.put("list", lookAroundItems);
            }
            // The calendar array is read from data, not from hotRecommend, and is reached only if
            // the hot-list steps above did not throw.
            JSONArray calendarArray = data.getJSONArray("newCalendar");
            if (calendarArray != null) {
                List<LookAroundCalendar> lookAroundCalendars = new ArrayList<>();
                for (int i = 0; i < calendarArray.size(); i++) {
                    JSONObject jsonObject = calendarArray.getJSONObject(i);
                    LookAroundCalendar item = JSON.parseObject(String.valueOf(jsonObject), LookAroundCalendar.class);
                    if (item != null) {
                        lookAroundCalendars.add(item);
                    }
                }
                hashMap.put("newCalendar", lookAroundCalendars);
            }
            // The map is attached only when every step above completes. Any exception leaves data
            // unset, even if some keys were already filled.
            baseResult.setData(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseResult;
    }

    /**
     * 解析商品列表接口响应
     *
     * @param responseStr 接口响应字符串
     * @param sArrays     已选商品列表
     * @return List<LookAroundProductItem>
     */
    public static List<LookAroundProductItem> parseProductItems(String responseStr, List<LookAroundProductItem> sArrays) {
        if (TextUtils.isEmpty(responseStr))
            return null;

        // Here data is itself the array of products, unlike the other responses, where data is an
        // object.
        JSONArray list = JSON.parseObject(responseStr).getJSONArray("data");
        List<LookAroundProductItem> pArrays = null;
        if (list != null) {
            pArrays = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Fields are copied by hand from each object, and the picture address comes from
                // the 120x90Pic key. The instance is created as LookAroundProductItem, which is
                // why the cast when adding it succeeds.
                Product product = new LookAroundProductItem();
                JSONObject object = list.getJSONObject(i);
                product.setId(object.getString("id"));
                product.setName(object.getString("name"));
                product.setSubcateId(object.getString("subcateId"));
                product.setPic_url(object.getString("120x90Pic"));
                product.setPrice(object.getString("price"));
                pArrays.add((LookAroundProductItem) product);
            }
        }

        // When no products are parsed, the caller's selection list is returned as it is, which may
        // be null, instead of an empty list.
        if (pArrays == null || pArrays.size() == 0)
            return sArrays;

        // Flags every parsed product whose id equals a selected id. For example, selected ids
        // ["7"] against parsed ids ["5","7"] set select only on the second product. Selections
        // with an empty id are skipped.
        if (sArrays != null && sArrays.size() > 0) {
            for (LookAroundProductItem selectProduct : sArrays) {
                String id = selectProduct.getId();
                if (!TextUtils.isEmpty(id)) {
                    for (LookAroundProductItem product : pArrays) {
                        if (id.equals(product.getId())) {
                            product.setSelect(true);
                        }
                    }
                }
            }
        }

        return pArrays;
    }
}
