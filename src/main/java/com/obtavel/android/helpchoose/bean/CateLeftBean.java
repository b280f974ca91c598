/*
 * Holds one selectable sub-category entry, with ids, an icon, a name and an isChoose flag that
 * starts false.
 */
package com.obtavel.android.helpchoose.bean;

public class CateLeftBean {

    private String firstId;
    private String icon;
    private String name;
    private String subId;
    private boolean isChoose = false;

    public String getFirstId() {
        return firstId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getSubId() {
        return subId;
    }

    /**
     * The WebFirstId accessors read and write subId, not firstId: setWebFirstId("x") makes
     * getSubId() return "x" and leaves getFirstId() unchanged.
     */
    public String getWebFirstId() {
        return subId;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setWebFirstId(String firstId) {
        this.subId = firstId;
    }
}
