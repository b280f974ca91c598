/*
 * Pairs a manufacturer's header info with its list of sub-entries. Neither field is initialised,
 * so both are null until set.
 */
package com.obtavel.android.checkprice.bean;

import java.util.ArrayList;

public class ManuResult {
    private ManuInfo manuInfo;
    private ArrayList<ManuSubInfo> subList;

    public ManuInfo getManuInfo() {
        return manuInfo;
    }

    public void setManuInfo(ManuInfo manuInfo) {
        this.manuInfo = manuInfo;
    }

    public ArrayList<ManuSubInfo> getSubList() {
        return subList;
    }

    public void setSubList(ArrayList<ManuSubInfo> subList) {
        this.subList = subList;
    }
}
