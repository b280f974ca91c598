/*
 * Keeps a five-level rating table and parses a hot-subject payload. The table is built lazily into
 * a shared static list by whichever of the two accessors runs first. Each rating pairs a level
 * from 1 to 5 with a fixed tip text. parseHotSubjects returns its own parsed star info in a map
 * and never changes that table.
 */
package com.obtavel.android.csg.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.editor.bean.StarInfo;
import com.obtavel.android.editor.bean.SubjectItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarInfoParser {

    /**
     * Shared by both accessors; either one fills it with the same five entries when it is still
     * null.
     */
    private static List<StarInfo> starInfoList;

    /**
     * Linear match on tip text; for example "凑合吧" returns the level-3 entry, and an unknown tip
     * returns null. tip must not be null because equals is called on it.
     */
    public static StarInfo findStarInfoByTip(String tip) {
        if (starInfoList == null) {
            starInfoList = new ArrayList<>();
            starInfoList.add(new StarInfo(1, "烂到家"));
            starInfoList.add(new StarInfo(2, "踩到坑"));
            starInfoList.add(new StarInfo(3, "凑合吧"));
            starInfoList.add(new StarInfo(4, "还不错"));
            starInfoList.add(new StarInfo(5, "闭眼入"));
        }
        StarInfo starInfo = null;
        for (int i = 0; i < starInfoList.size(); i++) {
            if (tip.equals(starInfoList.get(i).getTip())) {
                starInfo = starInfoList.get(i);
                break;
            }
        }
        return starInfo;
    }

    /**
     * Returns the shared list itself, so changes made by a caller show up in later
     * findStarInfoByTip lookups.
     */
    public static List<StarInfo> getStarInfos() {
        if (starInfoList == null) {
            starInfoList = new ArrayList<>();
            starInfoList.add(new StarInfo(1, "烂到家"));
            starInfoList.add(new StarInfo(2, "踩到坑"));
            starInfoList.add(new StarInfo(3, "凑合吧"));
            starInfoList.add(new StarInfo(4, "还不错"));
            starInfoList.add(new StarInfo(5, "闭眼入"));
        }
        return starInfoList;
    }

    /**
     * Returns null when the outer parse fails, for example when there is no data object; otherwise
     * it returns a map with both keys, and either value may be null.
     */
    public static Map parseHotSubjects(String result) {
        Map map = null;
        try {
            JSONObject jsonObject = JSON.parseObject(result).getJSONObject("data");
            // This local shadows the static field, so parsed star info goes only into the returned
            // map.
            List<StarInfo> starInfoList = null;
            // Its own try lets a bad starInfo value leave the list null without losing the hot
            // subjects.
            try {
                starInfoList = JSON.parseArray(jsonObject.getString("starInfo"), StarInfo.class);
            } catch (Exception E) {

            }
            JSONArray userJa = jsonObject.getJSONArray("hotSubject");
            List<SubjectItem> hotSubjects = null;
            // hotSubjects stays null, not empty, when the array is missing or has no elements.
            if (userJa != null && userJa.size() > 0) {
                hotSubjects = new ArrayList<SubjectItem>();
                for (int i = 0; i < userJa.size(); i++) {
                    JSONObject object = (JSONObject) userJa.get(i);
                    // Null entries are skipped; a non-object entry fails the cast, and the outer
                    // catch then returns a null map.
                    if (object != null) {
                        SubjectItem subjectItem = new SubjectItem();
                        subjectItem.setName(object.getString("subjectName"));
                        subjectItem.setId(object.getString("subjectId"));
                        subjectItem.setCommunityId(object.getString("communityId"));
                        subjectItem.setCommunityName(object.getString("communityName"));
                        hotSubjects.add(subjectItem);
                    }
                }
            }
            map = new HashMap();
            map.put("starInfo", starInfoList);
            map.put("hotSubject", hotSubjects);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }
}
