package com.obtavel.android.share.component.core.act.bean;

/**
 * One main parameter of a PK SKU (name and value), read from the PK share response by Gson.
 */
public class MainParamBean {

    private String paramName;
    private String paramValue;

    public String getParamName() {
        return paramName;
    }

    public String getParamValue() {
        return paramValue;
    }
}
