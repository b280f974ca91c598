/*
 * Turns JSON response text into public-try models with fastjson: a share constructor holding a
 * picture-share and a link-share model, a map of list and focus items, and a BaseResult of task
 * items. Each public method returns null for empty text or a null parsed root. Each also catches
 * exceptions itself, so callers get a partly filled result instead of a thrown error. The two list
 * parsers return early with only the code set when their status or errcode field equals "1".
 */
package com.obtavel.android.publictry.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.publictry.bean.PublicTryFocusItem;
import com.obtavel.android.publictry.bean.PublicTryItem;
import com.obtavel.android.publictry.bean.PublicTryTaskItem;
import com.obtavel.android.share.business.model.PublicTryAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicTryParser {

    public static ShareConstructor<NormalShareModel, PublicTryAdvanceShareModel> parseShareConstructor(String jsonText) {
        if (TextUtils.isEmpty(jsonText))
            return null;
        JSONObject json = JSON.parseObject(jsonText);
        if (null == json)
            return null;
        JSONObject data = json.getJSONObject("data");
        // The constructor is created before any field is read, so it is null only when "data" is
        // absent. An exception partway through leaves whichever models were already set.
        ShareConstructor<NormalShareModel, PublicTryAdvanceShareModel> shareConstructor = null;
        if (null != data) {
            try {
                shareConstructor = new ShareConstructor<>();
                PublicTryAdvanceShareModel advanceShareModel = JSON.parseObject(
                        data.getString("pictureShare"),
                        PublicTryAdvanceShareModel.class
                );
                // The same "command" value is copied onto both models, so it reaches whichever
                // share form is used.
                String command = data.getString("command");
                advanceShareModel.setCommand(command);
                shareConstructor.setAdvanceModel(advanceShareModel);

                JSONObject linkInfo = data.getJSONObject("linkShare");
                NormalShareModel model = new NormalShareModel();
                model.setTitle(linkInfo.getString("title"));
                model.setDescribe(linkInfo.getString("describe"));
                model.setLinks(linkInfo.getString("links"));
                model.setLogo(linkInfo.getString("logo"));
                model.setCommand(command);
                shareConstructor.setNormalModel(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shareConstructor;
    }

    public static Map parseTryList(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // The map holds only "status" when status is "1". Otherwise it holds "list" and, if that
        // array is non-empty, "focus". With no "data" object both blocks throw, the exceptions are
        // caught, and the map comes back empty.
        Map map = new HashMap();
        JSONObject root = JSON.parseObject(str);
        if (null == root) {
            return null;
        }
        str = root.getString("status");
        if (!TextUtils.isEmpty(str) && str.equals("1")) {
            map.put("status", str);
            return map;
        }
        JSONObject data = root.getJSONObject("data");
        // 为防止某一字段解析失败，采取分开解析
        try {
            JSONArray productsList = data.getJSONArray("list");
            List items = new ArrayList();
            for (int i = 0; i < productsList.size(); i++) {
                // Items that bind to null are skipped, so the list may be shorter than the JSON
                // array.
                PublicTryItem item = (PublicTryItem) parseItem(productsList.getJSONObject(i));
                if (null != item) {
                    items.add(item);
                }
            }
            map.put("list", items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONArray focus = data.getJSONArray("focus");
            if (null != focus && focus.size() > 0) {
                List focusItems = new ArrayList();
                for (int i = 0; i < focus.size(); i++) {
                    PublicTryFocusItem item = JSON.parseObject(
                            focus.getJSONObject(i).toString(),
                            PublicTryFocusItem.class
                    );
                    if (null != item) {
                        focusItems.add(item);
                    }
                }
                // "focus" is put only for a non-empty array, so callers must treat a missing key
                // as no focus items.
                map.put("focus", focusItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Re-serializes the object to text and binds that text to PublicTryItem.
     */
    private static Object parseItem(JSONObject value) {
        PublicTryItem item = JSON.parseObject(value.toString(), PublicTryItem.class);
        return item;
    }

    public static BaseResult<List<PublicTryTaskItem>> parseTaskList(String str) {
        if (TextUtils.isEmpty(str))
            return null;
        JSONObject json = JSON.parseObject(str);
        if (null == json)
            return null;
        // For example, {"errcode":"1"} returns a result whose only field set is errcode "1".
        str = json.getString("errcode");
        BaseResult<List<PublicTryTaskItem>> baseResult = new BaseResult<List<PublicTryTaskItem>>();
        if (!TextUtils.isEmpty(str) && str.equals("1")) {
            baseResult.setErrcode(str);
            return baseResult;
        }
        JSONObject root = json.getJSONObject("data");
        try {
            // fastjson's getIntValue yields 0 for a missing key. totalNumber is stored only after
            // the whole list parses, so an exception in the loop leaves neither the count nor the
            // data set.
            int totalNumber = root.getIntValue("totalNumber");
            JSONArray productsList = root.getJSONArray("list");
            List<PublicTryTaskItem> list = new ArrayList<>();
            for (int i = 0; i < productsList.size(); i++) {
                PublicTryTaskItem item = JSON.parseObject(productsList.get(i).toString(), PublicTryTaskItem.class);
                if (null != item)
                    list.add(item);
            }
            baseResult.setTotalNumber(totalNumber);
            baseResult.setData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseResult;
    }


}
