/*
 * Pairs one pageType string with a list of ReWenBean items; the setters store and the getters
 * return the given references unchanged.
 */
package com.obtavel.android.publictry.ui.hotsort.bean;

import java.util.List;

public class EvaluateBean {

    private String pageType;
    private List<ReWenBean> list;

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public List<ReWenBean> getList() {
        return list;
    }

    public void setList(List<ReWenBean> list) {
        this.list = list;
    }


}
