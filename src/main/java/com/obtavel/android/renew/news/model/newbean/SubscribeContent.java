/*
 * Holds one entry of a subscription feed: either article content or equipment data, with type
 * telling a consumer which one to read. The class only stores values; nothing here checks that
 * type agrees with the field that was filled in.
 */
package com.obtavel.android.renew.news.model.newbean;

import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo;

public class SubscribeContent {

    /**
     * An instance whose setType is never called reports 0, which matches none of these four codes.
     */
    public final static int TYPE_DEFAULT = -9999;

    public final static int TYPE_EQUIP = 10001;

    public final static int TYPE_CONTENT = 10002;

    public final static int TYPE_HOT = -8888;


    private SubscribeContentBean contentData;

    private MyEquipmentResultInfo equipData;

    private int type;

    private int dataType;

    public SubscribeContentBean getContentData() {
        return contentData;
    }

    public int getDataType() {
        return dataType;
    }

    public MyEquipmentResultInfo getEquipData() {
        return equipData;
    }

    public int getType() {
        return type;
    }

    public void setContentData(SubscribeContentBean contentData) {
        this.contentData = contentData;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setEquipData(MyEquipmentResultInfo equipData) {
        this.equipData = equipData;
    }

    public void setType(int type) {
        this.type = type;
    }
}
