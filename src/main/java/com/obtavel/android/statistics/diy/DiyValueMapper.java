/*
 * Converts display labels into fixed English keys for statistics, and builds extra JSON from a
 * NewsItem. Each label mapper compares the input with exact, case-sensitive equality in an if-else
 * chain. Null, empty and unmatched input all fall back to a default key, so a mapper never returns
 * null. The JSON builder picks its fields from the item's comment count.
 */
package com.obtavel.android.statistics.diy;

import android.text.TextUtils;

import com.obtavel.android.renew.news.model.NewsItem;

import org.json.JSONObject;

/**
 * 数值统一转换
 */
public class DiyValueMapper {
    public static String toListTypeKey(String listType) {
        String key;
        // Null, empty or the first label give configuration_list, and the second label gives
        // price_list. Every other string, including a misspelled label, lands on accessory_list.
        if (TextUtils.isEmpty(listType) || listType.equals("配置类型榜")) {
            key = "configuration_list";
        } else if (listType.equals("价格配置榜")) {
            key = "price_list";
        } else {
            key = "accessory_list";
        }
        return key;
    }

    public static String toHotSortKey(String hotSort) {
        String key;
        // Empty and unmatched input both give "hot", the same key as the first label. Only the two
        // exact labels below yield "concern" or "new".
        if (TextUtils.isEmpty(hotSort) || hotSort.equals("投票最多")) {
            key = "hot";
        } else if (hotSort.equals("最受关注")) {
            key = "concern";
        } else if (hotSort.equals("新鲜出炉")) {
            key = "new";
        } else {
            key = "hot";
        }
        return key;
    }

    public static String toCategoryKey(String categoryName) {
        String key;
        // Example: "显卡" gives "vgacard", while "GPU" matches nothing and falls to "cpu". Because
        // matching is case-sensitive, "cpu" in lower case also reaches the default, which is "cpu"
        // anyway.
        if (TextUtils.isEmpty(categoryName) || categoryName.equals("CPU")) {
            key = "cpu";
        } else if (categoryName.equals("服务器CPU")) {
            key = "server_cpu";
        } else if (categoryName.equals("主板")) {
            key = "motherboard";
        } else if (categoryName.equals("内存")) {
            key = "memory";
        } else if (categoryName.equals("显示器")) {
            key = "display";
        } else if (categoryName.equals("硬盘")) {
            key = "hdd";
        } else if (categoryName.equals("固态硬盘")) {
            key = "ssd";
        } else if (categoryName.equals("显卡")) {
            key = "vgacard";
        } else if (categoryName.equals("机箱")) {
            key = "crate";
        } else if (categoryName.equals("电源")) {
            key = "power";
        } else if (categoryName.equals("散热器")) {
            key = "radiation";
        } else {
            key = "cpu";
        }
        return key;
    }

    public static JSONObject toDiyExtraJson(NewsItem newsItem) {
        // A null item gives null rather than an empty object, so callers must check before use.
        if (newsItem == null) return null;
        JSONObject extraValue = new JSONObject();
        try {
            // A comment count of 30, 10 or 0 selects which from_/to_ pairs are written. Any other
            // count returns an empty object. Each pair stores one getter's value under both its
            // from_ and to_ key.
            if (newsItem.getCommentCount() == 30) {
                extraValue.put("from_diy_id", newsItem.getAuthor());
                extraValue.put("to_diy_id", newsItem.getAuthor());
            } else if (newsItem.getCommentCount() == 10) {
                // The branch for 10 writes three pairs, read from getPlayUrl, getThumbnailSmall
                // and getChannelName.
                extraValue.put("from_bbs_type", newsItem.getPlayUrl());
                extraValue.put("to_bbs_type", newsItem.getPlayUrl());

                extraValue.put("from_forum_id", newsItem.getThumbnailSmall());
                extraValue.put("to_forum_id", newsItem.getThumbnailSmall());

                extraValue.put("from_post_id", newsItem.getChannelName());
                extraValue.put("to_post_id", newsItem.getChannelName());

            } else if (newsItem.getCommentCount() == 0) {
                extraValue.put("from_article_id", newsItem.getAuthor());
                extraValue.put("to_article_id", newsItem.getAuthor());
            }
            return extraValue;
        } catch (Exception e) {
        }
        // Reached only when a put throws inside the try. The caught exception is dropped and the
        // caller gets null.
        return null;
    }
}
