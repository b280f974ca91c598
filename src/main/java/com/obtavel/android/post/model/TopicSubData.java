/*
 * Serializable holder for one subcategory entry, with category id, subcategory id and name, filled
 * by fastjson when TopicSubProvider parses each element of the response's "data" array.
 */
package com.obtavel.android.post.model;

import java.io.Serializable;

public class TopicSubData implements Serializable {

    public String cateId;
    public String subcateId;
    public String catename;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getSubcateId() {
        return subcateId;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }
}
