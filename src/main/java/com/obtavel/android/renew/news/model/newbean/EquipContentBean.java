/*
 * Holds one item-type code constant, different from every JingXuanBean type code.
 */
package com.obtavel.android.renew.news.model.newbean;

public class EquipContentBean {
    public static final int TYPE_EQUIP = 100011;//器材跟拍专区
}
