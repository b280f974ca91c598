/*
 * Wraps one list of CateRightBean entries; the getter returns the stored list itself.
 */
package com.obtavel.android.helpchoose.bean;

import java.util.List;

public class CateBeanInfo {
    private List<CateRightBean> list;

    public List<CateRightBean> getList() {
        return list;
    }

    public void setList(List<CateRightBean> list) {
        this.list = list;
    }

}
