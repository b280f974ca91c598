/*
 * Holds an image source and a list of ActivityPricePublishDetailBean entries. Neither getter ever
 * returns null: each substitutes an empty string or an empty list for an unset field.
 */
package com.obtavel.android.personal.bean;

import java.util.ArrayList;
import java.util.List;

public class ActivityPricePublishBean {
    private String imgsrc;
    private List<ActivityPricePublishDetailBean> list;
    public ActivityPricePublishBean() {

    }

    public String getImgsrc() {
        return imgsrc == null ? "" : imgsrc;
    }

    public List<ActivityPricePublishDetailBean> getList() {
        // The fallback list is built fresh on each call and is never stored, so items added to it
        // are lost.
        return list == null ? new ArrayList<ActivityPricePublishDetailBean>() : list;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public void setList(List<ActivityPricePublishDetailBean> list) {
        this.list = list;
    }
}
