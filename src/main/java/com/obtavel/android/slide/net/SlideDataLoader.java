/*
 * Fetches and parses the JSON behind the slide screens. requestShops builds a merchant search URL,
 * sends it through NetContent, and hands the parsed shops to a ShopListCallback, passing null when
 * the request or the JSON parse fails. The other methods are pure parsers that map the "data"
 * object of a response to model objects. parseCommunity splits one response into hot topics and
 * post details by calling parseTopics and parseDetails. All fields are read with optString, so a
 * missing key becomes an empty string rather than an error.
 */
package com.obtavel.android.slide.net;

import com.obtavel.android.model.ShopItem;
import com.obtavel.android.side.been.CommunityDetailModel;
import com.obtavel.android.side.been.CommunityHotTopicModel;
import com.obtavel.android.side.been.CommunityUserInfo;
import com.obtavel.android.slide.net.callback.ShopListCallback;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlideDataLoader {

  /**
   * url must be a format string with a %d for the page number, such as
   * SlideUrls.MERCHANT_SEARCH_URL; both listeners run when the Volley response arrives.
   */
  public static void requestShops(String url, String keyword, int page, ShopListCallback callback){
    Response.Listener<String> response = new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        try {
          JSONObject json = new JSONObject(response);
          List<ShopItem> res = parseShops(json);
          // If the JSON parses but has no data.list, parseShops returns null and the callback is
          // not called at all.
          if(res!=null && callback!=null){
            callback.onShopsLoaded(res);
          }
        } catch (JSONException e) {
          // Malformed JSON is reported in the same way as a network error, as a null list.
          if(callback!=null){
            callback.onShopsLoaded(null);
          }
        }
      }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        if(callback!=null){
          callback.onShopsLoaded(null);
        }
      }
    };

    String fullUrl = SlideUrls.buildMerchantSearchUrl(url, keyword, page);
    NetContent.getStringWithPv(fullUrl, response, errorListener);
  }

  /**
   * Returns null when json, "data" or "data.list" is missing, and an empty list when "list" is an
   * empty array; merid, name, distance, address and tag map to one ShopItem per entry.
   */
  public static List<ShopItem> parseShops(JSONObject json){
    List<ShopItem> list = null;
    if(json!=null){
      JSONObject data = json.optJSONObject("data");
      if(data!=null) {
        JSONArray arr = data.optJSONArray("list");
        if (arr != null) {
          list = new ArrayList<>();
          for (int i = 0; i < arr.length(); i++) {
            JSONObject js = arr.optJSONObject(i);
            ShopItem item = new ShopItem();
            item.setShopId(js.optString("merid"));
            item.setShopName(js.optString("name"));
            item.setDistance(js.optString("distance"));
            item.setShopAddress(js.optString("address"));
            item.setTag(js.optString("tag"));
            list.add(item);
          }
        }
      }
    }
    return list;
  }

  /**
   * The raw map always holds exactly two keys, "topic" and "list", once "data" exists, but either
   * value may be null; the whole map is null when json or "data" is missing.
   */
  public static Map parseCommunity(JSONObject json){
    Map map = null;
    if(json!=null){
      JSONObject data = json.optJSONObject("data");
      if(data!=null){
        JSONArray topicArr = data.optJSONArray("topicRes");
        JSONArray commArr = data.optJSONArray("communityRes");
        List<CommunityHotTopicModel> topic = parseTopics(topicArr);
        List<CommunityDetailModel> detail = parseDetails(commArr);
        map = new HashMap();
        map.put("topic",topic);
        map.put("list",detail);
      }
    }
    return map;
  }

  /**
   * Unlike parseDetails, an empty array gives null here instead of an empty list; entries that are
   * not objects are skipped.
   */
  public static List<CommunityHotTopicModel> parseTopics(JSONArray array){
    List<CommunityHotTopicModel> list = null;
    if(array!=null && array.length() > 0){
      list = new ArrayList<>();
      for(int i=0;i<array.length();i++){
        JSONObject json = array.optJSONObject(i);
        if(json!=null){
          CommunityHotTopicModel model = new CommunityHotTopicModel();
          model.setTopId(json.optString("id"));
          model.setTopName(json.optString("tag_name"));
          model.setTopIcon(json.optString("tag_pic"));
          model.setTopNumber(json.optString("docNum"));
          model.setIsPrize(json.optString("is_prize"));
          model.setWebUrl(json.optString("url"));
          model.setType(json.optString("type"));
          list.add(model);
        }
      }
    }
    return list;
  }

  /**
   * A missing array gives null and an empty array gives an empty list; entries that are not
   * objects are skipped.
   */
  public static List<CommunityDetailModel> parseDetails(JSONArray array){
    List<CommunityDetailModel> list = null;
    if(array!=null){
      list = new ArrayList<>();
      int len = array.length();
      for(int i=0;i<len;i++){
        JSONObject json = array.optJSONObject(i);
        if(json != null){
          CommunityDetailModel model = new CommunityDetailModel();
          model.setArticleId(json.optString("articleId"));
          model.setTitle(json.optString("title"));
          model.setArticlePic(json.optString("articlePic"));
          model.setArticleUrl(json.optString("articleUrl"));
          model.setArticleType(json.optString("articleType"));
          model.setContent(json.optString("content"));
          model.setTopic(json.optString("tagName"));
          // Kept as the raw string; SlideAdapter hides a value of exactly "0" and treats an isLike
          // of "1" as liked.
          model.setLikeNumber(json.optString("likeNumber"));
          model.setIsLike(json.optString("isLike"));
          // The author is attached only when userInfo is an object, so models without one reach
          // the adapter with no author set, and it hides the author row.
          JSONObject userObject = json.optJSONObject("userInfo");
          if(userObject != null){
            CommunityUserInfo userInfo = new CommunityUserInfo();
            userInfo.setName(userObject.optString("name"));
            userInfo.setPicUrl(userObject.optString("icon"));
            userInfo.setUserId(userObject.optString("userId"));
            model.setCommunityUserInfo(userInfo);
          }
          list.add(model);
        }
      }
    }
    return list;
  }
}
