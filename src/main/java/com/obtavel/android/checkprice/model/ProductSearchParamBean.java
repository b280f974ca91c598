/*
 * Holds one search parameter as three Strings (key, paramVal, icon) plus an isCheck flag. isCheck
 * starts false, and the String fields stay null until set.
 */
package com.obtavel.android.checkprice.model;

public class ProductSearchParamBean {
    private String key;
    private String paramVal;
    private boolean isCheck = false;
    private String icon;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getParamVal() {
        return paramVal;
    }

    public void setParamVal(String paramVal) {
        this.paramVal = paramVal;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
