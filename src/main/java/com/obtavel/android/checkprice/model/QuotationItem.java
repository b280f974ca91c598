/*
 * Plain data holder with getters and setters only. type is an int that starts at 0 until setType
 * runs, while the string fields start null.
 */
package com.obtavel.android.checkprice.model;

/**
 * A row of a product's parameters: type picks group title or name and content row.
 */
public class QuotationItem {
    private String id;
    private String name;
    private String content;
    private String pic;
    /**
     * Defaults to 0 when never set, so a row built without setType is treated as type 0.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
