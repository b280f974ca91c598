/*
 * Holds one category's id, name and link, all stored as strings exactly as given, with no checks.
 * Each field stays null until its setter runs.
 */
package com.obtavel.android.checkprice.model;

/**
 * A category of the evaluation analysis.
 */
public class EvaluateAnalysisSubClass {
    private String subId;
    private String name;
    private String url;

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
