/*
 * A mutable event holding a category id and an int type; the TopicCategoryViewModel subscriber
 * reads only getCateId().
 */
package com.obtavel.android.post.event;

public class CategoryEvent {

    private String cateId;
    private int type;

    public CategoryEvent(String cateId, int type) {
        this.cateId = cateId;
        this.type = type;
    }

    public String getCateId() {
        return cateId;
    }

    public int getType() {
        return type;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
