/*
 * Turns JSON response strings into maps for the activity/price screens. Both public entry points
 * parse the text, require a top-level "data" member, and build their result through the private
 * helpers below. The helpers turn each array element into a bean and skip keys that are absent.
 * Malformed JSON, empty text, or a missing or wrongly typed "data" member makes the entry point
 * return null instead of throwing.
 */
package com.obtavel.android.network.api;

import android.text.TextUtils;

import com.obtavel.android.personal.bean.ActivityPricePublishBean;
import com.obtavel.android.personal.bean.ActivityPricePublishDetailBean;
import com.obtavel.android.renew.news.model.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPriceParser {

    /**
     * Expects "data" to be an object. The map gets an "activity" and/or "focus" entry only when
     * that key exists in "data", and the entry's value can itself be null when the array is
     * missing or empty.
     */
    public static Map parseActivityAndFocus (String response) {
        if (TextUtils.isEmpty(response))
            return null;

        JSONObject jsonObject;
        try{
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            jsonObject = null;
            e.printStackTrace();
        }
        if(jsonObject == null)
            return null;
        if(!jsonObject.has("data"))
            return null;
        JSONObject dataObject = jsonObject.optJSONObject("data");
        if(dataObject == null)
            return null;
        Map map = new HashMap();
        // has() is checked first so the map holds no key at all for an absent section, which
        // callers can tell apart from a present-but-empty one.
        if(dataObject.has("activity")){
            map.put("activity", parseNewsItemList(dataObject.optJSONArray("activity")));
        }
        if(dataObject.has("focus")){
            map.put("focus",parseNewsItemList(dataObject.optJSONArray("focus")));
        }

        return map;
    }

    /**
     * Expects "data" to be a non-empty array and returns a map with the single key "data". That
     * key holds one ActivityPricePublishBean per array slot, in order.
     */
    public static Map parseDataList (String response) {
        if (TextUtils.isEmpty(response))
            return null;

        JSONObject jsonObject;
        try{
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            jsonObject = null;
            e.printStackTrace();
        }
        if(jsonObject == null)
            return null;
        if(!jsonObject.has("data"))
            return null;
        JSONArray dataArr = jsonObject.optJSONArray("data");
        // An empty array returns null rather than a map holding an empty list.
        if(dataArr == null || dataArr.length()<=0)
            return null;
        Map map = new HashMap();
        List list = new ArrayList();
        for (int i = 0; i < dataArr.length(); i++) {
            // A slot that is not an object yields null here, and it is added anyway, so the list
            // length always matches the array length; callers must tolerate null entries.
            ActivityPricePublishBean bean = parsePriceBean(dataArr.optJSONObject(i));
            list.add(bean);
        }
        map.put("data",list);

        return map;
    }

    private static ActivityPricePublishBean parsePriceBean(JSONObject obj) {
        if(obj == null)
            return null;
        ActivityPricePublishBean bean = new ActivityPricePublishBean();
        if(obj.has("imgsrc")){
            bean.setImgsrc(obj.optString("imgsrc"));
        }
        if(obj.has("list")){
            JSONArray array = obj.optJSONArray("list");
            // An empty or non-array "list" leaves the bean's list unset rather than set to an
            // empty list.
            if(array!=null && array.length()>0){
                List<ActivityPricePublishDetailBean> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    ActivityPricePublishDetailBean detailBean = parseDetailBean(array.optJSONObject(i));
                    // Unlike parseDataList, non-object entries are dropped here, so with [obj, 5,
                    // obj] the list has two details.
                    if(detailBean != null)
                        list.add(detailBean);
                }
                bean.setList(list);
            }

        }
        return bean;
    }

    private static ActivityPricePublishDetailBean parseDetailBean(JSONObject optJSONObject) {
        if(optJSONObject == null)
            return null;
        ActivityPricePublishDetailBean detailBean = new ActivityPricePublishDetailBean();
        if(optJSONObject.has("name")){
            detailBean.setName(optJSONObject.optString("name"));
        }

        if(optJSONObject.has("phone")){
            detailBean.setPhone(optJSONObject.optString("phone"));
        }

        if(optJSONObject.has("address")){
            detailBean.setAddress(optJSONObject.optString("address"));
        }
        return detailBean;
    }


    /**
     * Returns null for a null or empty array. It otherwise keeps only the elements that are JSON
     * objects, so the result can be an empty list when none are.
     */
    private static List<NewsItem> parseNewsItemList(JSONArray newsArr) {
        if(newsArr==null || newsArr.length()<=0)
            return null;
        List<NewsItem> newsItemList = new ArrayList<>();
        for (int i = 0; i < newsArr.length(); i++) {
            NewsItem newsItem = parseNewsItem(newsArr.optJSONObject(i));
            if(newsItem != null)
                newsItemList.add(newsItem);
        }
        return newsItemList;
    }

    private static NewsItem parseNewsItem(JSONObject jsonObject) {
        if(jsonObject ==null)
            return null;
        // Each key present in the element is copied into the NewsItem through the fixed
        // key-to-setter pairing below; absent keys leave the field at its default. "urlType" is
        // read as an int, and a non-numeric value yields optInt's default of 0.
        NewsItem newsItem = new NewsItem();
        if(jsonObject.has("title")){
            newsItem.setNewsId(jsonObject.optString("title"));
        }
        if(jsonObject.has("pic")){
            newsItem.setTime(jsonObject.optString("pic"));
        }
        if(jsonObject.has("url")){
            newsItem.setThumbnail(jsonObject.optString("url"));
        }
        if(jsonObject.has("surl")){
            newsItem.setLink(jsonObject.optString("surl"));
        }
        if(jsonObject.has("urlType")){
            newsItem.setCommentCount(jsonObject.optInt("urlType"));
        }
        if(jsonObject.has("articleId")){
            newsItem.setAuthor(jsonObject.optString("articleId"));
        }
        if(jsonObject.has("mark")){
            newsItem.setExtraThirtyFive(jsonObject.optString("mark"));
        }

        return newsItem;
    }
}
