package com.obtavel.android.post.model;

/**
 * A topic category that a post can be filed under.
 */
public class TopicCategoryData {
    private String cateid;
    private String catename;

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }
}
