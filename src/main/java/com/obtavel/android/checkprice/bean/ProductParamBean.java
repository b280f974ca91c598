/*
 * Holds one product parameter entry: a name and icon, a paramId, paramName and paramVal triple, a
 * String subcateId and an int typeId. Values are only stored and returned, with no checks or
 * derived data.
 */
package com.obtavel.android.checkprice.bean;

public class ProductParamBean {
    private String icon;
    private String name;
    /**
     * The three param fields are plain Strings and are not parsed, so a numeric paramVal stays
     * text.
     */
    private String paramId;
    private String paramName;
    private String paramVal;
    private String subcateId;
    /**
     * The only int field; it reads 0 when never set, while the String fields read null.
     */
    private int typeId;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getParamId() {
        return paramId;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamVal() {
        return paramVal;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamVal(String paramVal) {
        this.paramVal = paramVal;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

}
