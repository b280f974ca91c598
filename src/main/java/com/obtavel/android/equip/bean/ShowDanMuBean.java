/*
 * Groups a content id string, a list of DanMuBean entries and an int position. It holds no logic;
 * the list may be null and the position stays 0 until set.
 */
package com.obtavel.android.equip.bean;

import java.util.List;

public class ShowDanMuBean {

    private String contentId;
    private List<DanMuBean> list;
    private int position;

    public String getContentId() {
        return contentId;
    }

    public List<DanMuBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setList(List<DanMuBean> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
