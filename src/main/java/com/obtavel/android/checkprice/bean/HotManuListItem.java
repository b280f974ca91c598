/*
 * Describes one hot entry with its own id, name, icon, options string and an int typeId, plus
 * three web ids and a subcateId. Fields are only stored and returned through getters and setters.
 */
package com.obtavel.android.checkprice.bean;

/**
 * Shares most of its fields with HotTypeListItem, but has an id and no param fields.
 */
public class HotManuListItem {
    private String hotTypeOptions;
    private String icon;
    private String id;
    private String name;
    private String subcateId;
    /**
     * The only numeric field; it reads 0 when never set, while every String field reads null.
     */
    private int typeId;
    /**
     * The three web ids are Strings here, while CSGSubInfo and its SubListDTO keep webSecondId and
     * webThirdId as ints, so any matching between these classes needs a conversion.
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

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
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
