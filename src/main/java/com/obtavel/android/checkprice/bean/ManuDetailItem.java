/*
 * Wraps one row of a manufacturer detail list for a multi-item adapter, holding manufacturer info
 * or a list of sub-entries as chosen by type.
 */
package com.obtavel.android.checkprice.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ManuDetailItem implements MultiItemEntity {

    public static final int MANU_INFO = 0;
    public static final int MANU_CLASS = 1;
    /**
     * Defaults to 0, which equals MANU_INFO. getItemType returns this value unchanged.
     */
    private int type;
    private ManuInfo manuInfo;
    private List<ManuSubInfo> subInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ManuInfo getManuInfo() {
        return manuInfo;
    }

    public void setManuInfo(ManuInfo manuInfo) {
        this.manuInfo = manuInfo;
    }

    public List<ManuSubInfo> getSubInfo() {
        return subInfo;
    }

    public void setSubInfo(List<ManuSubInfo> subInfo) {
        this.subInfo = subInfo;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
