package com.obtavel.android.renew.news.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of csg.ad.packagead, also cached as JSON: the focus pictures and the cover package.
 */
public class CoverAdConfig {

    private List<FocusPicData> focus;
    @SerializedName("package")
    private CoverAdData coverPackage;

    public List<FocusPicData> getFocus() {
        return focus;
    }

    public CoverAdData getPackage() {
        return coverPackage;
    }
}
