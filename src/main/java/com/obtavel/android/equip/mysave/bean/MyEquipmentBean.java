/*
 * Groups two single MyEquipmentResultInfo entries with a list of further entries of the same type.
 * Getters and setters pass references through unchanged.
 */
package com.obtavel.android.equip.mysave.bean;

import java.util.List;

public class MyEquipmentBean {
    private MyEquipmentResultInfo boughtProductInfo;
    private MyEquipmentResultInfo collectProductInfo;

    /**
     * Null until setList is called; nothing here substitutes an empty list.
     */
    private List<MyEquipmentResultInfo> list;

    public MyEquipmentResultInfo getBoughtProductInfo() {
        return boughtProductInfo;
    }

    public MyEquipmentResultInfo getCollectProductInfo() {
        return collectProductInfo;
    }

    public List<MyEquipmentResultInfo> getList() {
        return list;
    }

    public void setBoughtProductInfo(MyEquipmentResultInfo boughtProductInfo) {
        this.boughtProductInfo = boughtProductInfo;
    }

    public void setCollectProductInfo(MyEquipmentResultInfo collectProductInfo) {
        this.collectProductInfo = collectProductInfo;
    }

    public void setList(List<MyEquipmentResultInfo> list) {
        this.list = list;
    }
}
