/*
 * Plain data holder for one subscribable tag entry. TagListModelImpl fills it field by field from
 * a JSON item, so any key missing from the item leaves its field at the Java default (null or 0).
 */
package com.obtavel.android.subscribe.model;

public class MySubBean {

    private String icon;
    private int num;
    private int status;
    private String tagid;
    private String title;
    /**
     * Copied from the item's own ztype key, which is separate from the ztype argument used to pick
     * the request path.
     */
    private int ztype;

    public String getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getTagid() {
        return tagid;
    }

    public String getTitle() {
        return title;
    }

    public int getZtype() {
        return ztype;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZtype(int ztype) {
        this.ztype = ztype;
    }
}
