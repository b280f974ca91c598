/*
 * Pairs a name with a list of CateLeftBean entries, so one group holds several selectable
 * sub-entries.
 */
package com.obtavel.android.helpchoose.bean;

import java.util.List;

public class CateRightBean {

    private String name;
    private List<CateLeftBean> subcateList;

    public String getName() {
        return name;
    }

    public List<CateLeftBean> getSubcateList() {
        return subcateList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubcateList(List<CateLeftBean> subcateList) {
        this.subcateList = subcateList;
    }

}
