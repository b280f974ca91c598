/*
 * Plain data holder that pairs a list of RankManu entries with a list of Subcate entries. Its
 * getters and setters have no checks, so either list may be null.
 */
package com.obtavel.android.personal.ui.calenderfliter.bean;

import java.util.List;

public class FilterBeanInfo {

    private List<RankManu> rankManu;

    private List<Subcate> subcateList;

    public List<RankManu> getRankManu() {
        return rankManu;
    }

    public List<Subcate> getSubcateList() {
        return subcateList;
    }

    public void setRankManu(List<RankManu> rankManu) {
        this.rankManu = rankManu;
    }

    public void setSubcateList(List<Subcate> subcateList) {
        this.subcateList = subcateList;
    }
}
