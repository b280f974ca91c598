/*
 * Pairs a keyword string with a list of SearchCateBean entries, both stored and returned as given.
 */
package com.obtavel.android.helpchoose.bean;

import java.util.List;

public class HelpChooseSearchCateBean {

    private String keyword;
    private List<SearchCateBean> list;

    public String getKeyword() {
        return keyword;
    }

    public List<SearchCateBean> getList() {
        return list;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setList(List<SearchCateBean> list) {
        this.list = list;
    }
}
