/*
 * Plain data holder for one item with an integer broad type, a raw JSON string, a tag and a title.
 * It has only getters and setters and does no checking, so unset fields stay 0 or null.
 */
package com.obtavel.android.personal.personalmain.bean;

public class ChoiceHotMoelItem {
    private int broadType;
    private String json;
    private String tag;
    private String title;

    public int getBroadType() {
        return broadType;
    }

    public String getJson() {
        return json;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setBroadType(int broadType) {
        this.broadType = broadType;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
