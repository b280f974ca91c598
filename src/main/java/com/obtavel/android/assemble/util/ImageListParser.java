package com.obtavel.android.assemble.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the picture URLs of a gallery reply: a JSON array, or an object holding it under "data",
 * whose entries carry the picture in "src" (like the news gallery replies NewsAccessor reads).
 */
public class ImageListParser {

    public static ArrayList<String> parsePicList(String json) throws JSONException {
        JSONArray array = json.trim().startsWith("[") ? new JSONArray(json) : new JSONObject(json).getJSONArray("data");
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i).getString("src"));
        }
        return list;
    }

    public static ArrayList<String> parseGuidePics(String json) throws JSONException {
        return parsePicList(json);
    }

    public static ArrayList<String> parseDynamicPics(String json) throws JSONException {
        return parsePicList(json);
    }
}
