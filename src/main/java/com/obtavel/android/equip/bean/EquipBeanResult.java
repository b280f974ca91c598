/*
 * Wraps a list of EquipContentNew items, stored and returned by reference without copying.
 */
package com.obtavel.android.equip.bean;

import java.util.List;

public class EquipBeanResult {

    private List<EquipContentNew> list;

    public List<EquipContentNew> getList() {
        return list;
    }

    public void setList(List<EquipContentNew> list) {
        this.list = list;
    }
}
