/*
 * One ranking: its id, name and navigation URL, plus the list of SearchHotProductInfo products it
 * contains.
 */
package com.obtavel.android.search.model;

import java.util.List;

/**
 * description:排行榜信息
 */
public class SearchRankPro {
    private List<SearchHotProductInfo> list;
    private String navigateUrl;
    /**
     * An int, so an unset id reads 0.
     */
    private int rankId;
    private String rankName;

    /**
     * Returns the stored list itself, which may be null. Changes made through it affect this
     * object.
     */
    public List<SearchHotProductInfo> getList() {
        return list;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public int getRankId() {
        return rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public void setList(List<SearchHotProductInfo> list) {
        this.list = list;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }
}
