/*
 * Parses the raw JSON strings returned by EleAccessor into model objects. Arrays become FocusItem
 * or ChoiceItem lists, and an object becomes a price/data map. Each method returns null for null
 * or empty input and copies only the keys present in each element. On a JSON error it prints the
 * error and returns whatever was collected so far. Text is parsed through the instrumentation init
 * wrappers rather than by constructing JSONArray or JSONObject directly.
 */
package com.obtavel.android.electricity.api;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtavel.android.electricity.modle.ChoiceItem;
import com.obtavel.android.electricity.modle.FocusItem;
import com.obtavel.android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EleDate {
    public static List<FocusItem> getFocus(String result) {
        if(TextUtils.isEmpty(result)) {
            return null;
        }

        List<FocusItem> focusList = null;
        try {
            // The list is created before parsing, so a malformed payload returns an empty or
            // partial list rather than null. For example, if the third element is not an object,
            // the first two items are returned.
            focusList = new ArrayList<FocusItem>();
            JSONArray listJson = NBSJSONArrayInstrumentation.init(result);
            for(int i = 0; i < listJson.length(); i++) {
                JSONObject obj = listJson.getJSONObject(i);

                FocusItem item = new FocusItem();

                //picUrl
                if(obj.has("picUrl")) {
                    item.setPicUrl(obj.getString("picUrl"));
                }

                //hitUrl
                if(obj.has("hitUrl")) {
                    item.setHitUrl(obj.getString("hitUrl"));
                }

                // Elements missing both keys still produce an item whose fields are unset.
                focusList.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return focusList;
    }

    public static List<ChoiceItem> getGoods(String result) {
        if(TextUtils.isEmpty(result)) {
            return null;
        }

        List<ChoiceItem> goodsList = null;
        try {
            goodsList = new ArrayList<ChoiceItem>();
            JSONArray listJson = NBSJSONArrayInstrumentation.init(result);
            for(int i = 0; i < listJson.length(); i++) {
                JSONObject obj = listJson.getJSONObject(i);

                ChoiceItem item = new ChoiceItem();

                //goodsName
                if (obj.has("goodsName")) {
                    item.setGoodName(obj.getString("goodsName"));
                }

                //marketPrice
                if (obj.has("marketPrice")) {
                    item.setMarketPrice(obj.getString("marketPrice"));
                }

                //salePrice
                if (obj.has("salePrice")) {
                    item.setSalePrice(obj.getString("salePrice"));
                }

                //stauts
                if(obj.has("stauts")) {
                    // The response key is matched exactly as spelled here; any other spelling
                    // leaves the status unset and hides the row's time layout in the adapter.
                    item.setStatus(obj.getString("stauts"));
                }

                //attentionNum
                if(obj.has("attentionNum")) {
                    item.setAttentionNum(obj.getString("attentionNum"));
                }

                //url
                if(obj.has("url")) {
                    item.setUrl(obj.getString("url"));
                }

                //goodsType
                if(obj.has("goodsType")) {
                    // A goodsType value that cannot be read as an int throws JSONException, which
                    // ends the whole loop and keeps only the earlier items.
                    item.setGoodType(obj.getInt("goodsType"));
                }

                //picUrl
                if (obj.has("picUrl")) {
                    item.setPicUrl(obj.getString("picUrl"));
                }


                goodsList.add(item);
            }

        } catch (JSONException e) {
            // Logs the error under the "anzh" tag before printing the stack trace.
            Log.i("anzh",e.toString());
            e.printStackTrace();
        }

        return goodsList;
    }

    public static Map<String, String> getPayInfo(String result) {
        if(TextUtils.isEmpty(result)) {
            return null;
        }

        Map<String, String> map = null;
        try {
            // The map is created first, so non-object input yields an empty map. Absent keys are
            // simply missing, so callers must check for both "price" and "data".
            map = new HashMap<String, String>();
            JSONObject obj = NBSJSONObjectInstrumentation.init(result);
            if(obj.has("price")) {
                map.put("price", obj.getString("price"));
            }
            if(obj.has("data")) {
                map.put("data", obj.getString("data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }
}
