/*
 * Pairs a search keyword, kw, with a list of CateBean entries. Both stay null until set.
 */
package com.obtavel.android.equip.bean;

import java.util.List;

public class SearchTopicBean {

    private String kw;
    private List<CateBean> list;

    public String getKw() {
        return kw;
    }

    public List<CateBean> getList() {
        return list;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public void setList(List<CateBean> list) {
        this.list = list;
    }
}
