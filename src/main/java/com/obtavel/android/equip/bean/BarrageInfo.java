/*
 * Wraps one list of DanMuBean entries, stored and returned by reference without copying.
 */
package com.obtavel.android.equip.bean;

import java.util.List;

/**
 * Description: 弹幕
 */
public class BarrageInfo {
    private List<DanMuBean> list;

    public List<DanMuBean> getList() {
        return list;
    }

    public void setList(List<DanMuBean> list) {
        this.list = list;
    }
}
