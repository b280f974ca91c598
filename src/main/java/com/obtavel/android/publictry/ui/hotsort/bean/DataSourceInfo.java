/*
 * Holds a single string, alg, read and written through plain accessors.
 */
package com.obtavel.android.publictry.ui.hotsort.bean;

public class DataSourceInfo {
    private String alg;

    public String getAlg() {
        return this.alg;
    }

    public void setAlg(String alg) {
        this.alg = alg;
    }
}
