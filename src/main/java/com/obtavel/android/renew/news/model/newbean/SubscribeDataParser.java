/*
 * Turns a followed-feed JSON reply into a raw Map of content beans, community and followed-user
 * beans, and paging counters. Each content item and each of its goods gets its collect and like
 * labels filled in here, with words instead of zeros. Any exception is caught and printed, and the
 * map is returned with whatever keys were put before the failure.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.follow.api.NumberFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析用户关注的动态列表数据
 */
public class SubscribeDataParser {
    /**
     * Returns a raw Map, so callers cast each value by key.
     */
    public static Map parseSubscribeData(String json) {
        Map map = new HashMap();
        try {
            // Put first and never changed here, so even empty input or a failed parse returns a
            // map holding "theEnd" true.
            map.put("theEnd", true);
            if (!TextUtils.isEmpty(json)) {
                // Malformed JSON throws inside the try, so the result holds only "theEnd".
                JSONObject retJsonObject = JSON.parseObject(json);
                JSONObject jsonObject = retJsonObject.getJSONObject("data");
                int totalPage = 0;
                int source = 0;
                int offset = 0;
                int newestNumber = 0;
                JSONArray jsonArray = null;
                List<SubscribeContentBean> subscribeContentBeanList = null;
                List<CommunityInfoBean> communityInfoBeanList = null;
                List<FollowUserInfoBean> followUserInfoBeanList = null;
                if (jsonObject != null) {
                    jsonArray = jsonObject.getJSONArray("list");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        // The list is created only when the array has elements, so a missing or
                        // empty "list" array stores null under "list", not an empty list.
                        subscribeContentBeanList = new ArrayList<>();
                        JSONObject object = null;
                        for (int i = 0; i < jsonArray.size(); i++) {
                            object = jsonArray.getJSONObject(i);
                            // A null element in the array leads to an exception that is caught
                            // below, which ends parsing and drops every key not yet put.
                            SubscribeContentBean subscribeContentBean = object.toJavaObject(SubscribeContentBean.class);

                            //收藏数处理
                            if (subscribeContentBean.getCollectNum() == 0) {
                                subscribeContentBean.collectNumberObservableField.set("收藏");
                            } else {
                                subscribeContentBean.collectNumberObservableField.set(NumberFormatter.formatCapped999(subscribeContentBean.getCollectNum()));
                            }

                            //点赞数处理
                            if (subscribeContentBean.getPraiseNum() == 0) {
                                subscribeContentBean.praiseNumberObservableField.set("赞");
                            } else {
                                subscribeContentBean.praiseNumberObservableField.set(NumberFormatter.formatCapped999(subscribeContentBean.getPraiseNum()));
                            }

                            //goods点赞数处理
                            if (subscribeContentBean.getGoods() != null && subscribeContentBean.getGoods().size() > 0) {
                                // Sets each goods label directly, not through
                                // GoodsBean.setPraiseNum, so praiseNum keeps its parsed value. The
                                // formatter here is formatCapped999, not the formatCount used by
                                // that setter.
                                for (GoodsBean goodsBean : subscribeContentBean.getGoods()) {
                                    if (goodsBean.getPraiseNum() == 0) {
                                        goodsBean.praiseNumberObservableField.set("赞");
                                    } else {
                                        goodsBean.praiseNumberObservableField.set(NumberFormatter.formatCapped999(goodsBean.getPraiseNum()));
                                    }
                                }
                            }
                            subscribeContentBeanList.add(subscribeContentBean);
                        }

                    }


                    map.put("list", subscribeContentBeanList);
                    // Unlike "list", these two are always non-null when "data" exists, even if
                    // their arrays are missing.
                    communityInfoBeanList = new ArrayList<>();
                    followUserInfoBeanList = new ArrayList<>();

                    // Reused for each array element across both loops below.
                    JSONObject object = null;
                    JSONArray communityJsonArray = jsonObject.getJSONArray("communityInfo");
                    if (communityJsonArray != null && communityJsonArray.size() > 0) {
                        for (int i = 0; i < communityJsonArray.size(); i++) {
                            object = communityJsonArray.getJSONObject(i);
                            communityInfoBeanList.add(object.toJavaObject(CommunityInfoBean.class));
                        }
                    }

                    JSONArray followUserJsonArray = jsonObject.getJSONArray("followUserInfo");
                    if (followUserJsonArray != null && followUserJsonArray.size() > 0) {
                        for (int i = 0; i < followUserJsonArray.size(); i++) {
                            object = followUserJsonArray.getJSONObject(i);
                            followUserInfoBeanList.add(object.toJavaObject(FollowUserInfoBean.class));
                        }
                    }
                    // getIntValue returns 0 for a missing key, so each absent counter stays zero
                    // and the other keys are still put.
                    totalPage = jsonObject.getIntValue("totalPage");
                    offset = jsonObject.getIntValue("offset");
                    source = jsonObject.getIntValue("source");
                    newestNumber = jsonObject.getIntValue("newestNumber");
                }
                // These puts run even when "data" is missing; in that case both lists are null and
                // all four counters are 0.
                map.put("followUserInfo", followUserInfoBeanList);
                map.put("communityInfo", communityInfoBeanList);
                map.put("totalPage", totalPage);
                map.put("offset", offset);
                map.put("source", source);
                map.put("newestNumber", newestNumber);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
