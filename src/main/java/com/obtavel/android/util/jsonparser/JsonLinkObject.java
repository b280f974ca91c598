package com.obtavel.android.util.jsonparser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object whose keys come back in the order they stand in the text (Android's JSONObject
 * keeps insertion order), for parameter lists shown in server order.
 */
public class JsonLinkObject extends JSONObject {

    public JsonLinkObject(String json) throws JSONException {
        super(json);
    }
}
