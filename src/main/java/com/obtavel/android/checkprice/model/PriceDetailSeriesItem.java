/*
 * Holds a product count and a list of ExtraPro entries, and prints both in toString.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;

public class PriceDetailSeriesItem {
    private int proNum;
    private ArrayList<ExtraPro> extraPro;

    public ArrayList<ExtraPro> getExtraPro() {
        return extraPro;
    }

    public int getProNum() {
        return proNum;
    }

    public void setExtraPro(ArrayList<ExtraPro> extraPro) {
        this.extraPro = extraPro;
    }

    public void setProNum(int proNum) {
        this.proNum = proNum;
    }

    @Override
    public String toString() {
        // String concatenation calls ArrayList.toString, which prints each ExtraPro through its
        // own toString; a null list prints as null.
        return "PriceDetailSeriesItem [proNum=" + proNum
                + ", extraPro=" + extraPro + "]";
    }

}
