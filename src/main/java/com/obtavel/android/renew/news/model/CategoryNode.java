/*
 * A category tree node with an id, a name and a list of child nodes of the same type. The children
 * field starts null, so a leaf may hold null rather than an empty list.
 */
package com.obtavel.android.renew.news.model;

import java.util.List;

public class CategoryNode {
    private String id;
    private String name;
    private List<CategoryNode> children;

    public String getId() {
        return id;
    }

    public List<CategoryNode> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChildren(List<CategoryNode> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }
}
