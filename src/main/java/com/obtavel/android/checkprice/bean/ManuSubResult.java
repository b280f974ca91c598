/*
 * Holds one page of products for a manufacturer sub-entry, together with that entry's name and the
 * overall item and page totals.
 */
package com.obtavel.android.checkprice.bean;

import java.util.ArrayList;

public class ManuSubResult {

    private String subName;
    private ArrayList<CSGProductInfo> list;
    /**
     * These are primitive ints, so a count that was never set reads as 0 rather than null.
     */
    private int totalNumber;
    private int totalPage;

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public ArrayList<CSGProductInfo> getList() {
        return list;
    }

    public void setList(ArrayList<CSGProductInfo> list) {
        this.list = list;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
