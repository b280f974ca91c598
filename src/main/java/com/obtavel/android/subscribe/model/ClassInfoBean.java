/*
 * Plain data holder for a category header: id, icon, official flag, status, title and total. Each
 * field is read and written through a getter and setter that do no checks.
 */
package com.obtavel.android.subscribe.model;

public class ClassInfoBean {
    private String class_id;
    private String icon;
    /**
     * isOfficial is kept as a String, so callers compare it as text rather than as a boolean.
     */
    private String isOfficial;

    private int status;
    private String title;
    /**
     * total is kept as a String, not a number, so callers must parse it before doing arithmetic
     * with it.
     */
    private String total;

    public String getClass_id() {
        return class_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsOfficial() {
        return isOfficial;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsOfficial(String isOfficial) {
        this.isOfficial = isOfficial;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
