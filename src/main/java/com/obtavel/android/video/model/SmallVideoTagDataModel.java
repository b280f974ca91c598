package com.obtavel.android.video.model;

/**
 * One short-video category tab, parsed by fastjson from the "tag" array of the short-video list
 * answer: the category name shown on the tab and the sub-category id its page loads.
 */
public class SmallVideoTagDataModel {

    private String catename;
    private String subcateid;

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public String getSubcateid() {
        return subcateid;
    }

    public void setSubcateid(String subcateid) {
        this.subcateid = subcateid;
    }
}
