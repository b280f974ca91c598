/*
 * Pairs an int id with a display name. The no-argument constructor leaves id at 0 and name null
 * until the setters run, while the two-argument constructor fills both.
 */
package com.obtavel.android.bbs.model;

/**
 * A question category offered when asking a question.
 */
public class BBSCategory {

    private int id;
    private String name;

    public BBSCategory() {
    }

    public BBSCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
