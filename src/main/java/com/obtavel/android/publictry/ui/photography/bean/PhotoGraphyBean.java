/*
 * Wraps a list of GraphyInfo entries; the list is stored by reference and is null until setList is
 * called.
 */
package com.obtavel.android.publictry.ui.photography.bean;

import java.util.List;

public class PhotoGraphyBean {
    private List<GraphyInfo> list;

    public List<GraphyInfo> getList() {
        return list;
    }

    public void setList(List<GraphyInfo> list) {
        this.list = list;
    }
}
