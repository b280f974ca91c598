package com.obtavel.android.news.adpic;

import com.obtavel.android.util.jsonparser.PicParam;

/**
 * The launch pictures as parsed from the server response, with the response text they came from
 * (kept so it can be stored and parsed again offline).
 */
public class AdPicData {
    private String json;
    private PicParam[] params;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public PicParam[] getParams() {
        return params;
    }

    public void setParams(PicParam[] params) {
        this.params = params;
    }
}
