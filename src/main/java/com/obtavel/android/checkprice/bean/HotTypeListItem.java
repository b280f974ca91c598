/*
 * Describes one hot type entry: the same name, icon, options, typeId, subcateId and web id fields
 * as HotManuListItem, but no id and a paramId, paramName and paramVal triple instead. Values are
 * only stored and returned, with nothing derived from one another.
 */
package com.obtavel.android.checkprice.bean;

public class HotTypeListItem {

    private String hotTypeOptions;
    private String icon;
    private String name;
    /**
     * The same param triple also appears in ProductParamBean, which has no options or web ids.
     */
    private String paramId;
    private String paramName;
    private String paramVal;
    /**
     * subcateId is a String here, as in HotManuListItem and ProductParamBean, while SubListDTO in
     * CSGSubInfo holds it as an int.
     */
    private String subcateId;
    /**
     * Reads 0 when never set; nothing in this class checks its range.
     */
    private int typeId;
    /**
     * The three web ids are kept as Strings and never parsed here.
     */
    private String webFirstId;
    private String webSecondId;
    private String webThirdId;

    public String getHotTypeOptions() {
        return hotTypeOptions;
    }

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

    public String getWebFirstId() {
        return webFirstId;
    }

    public String getWebSecondId() {
        return webSecondId;
    }

    public String getWebThirdId() {
        return webThirdId;
    }

    public void setHotTypeOptions(String hotTypeOptions) {
        this.hotTypeOptions = hotTypeOptions;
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

    public void setWebFirstId(String webFirstId) {
        this.webFirstId = webFirstId;
    }

    public void setWebSecondId(String webSecondId) {
        this.webSecondId = webSecondId;
    }

    public void setWebThirdId(String webThirdId) {
        this.webThirdId = webThirdId;
    }

}
