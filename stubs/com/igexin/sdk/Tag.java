// Stand-in for the Getui push SDK (com.igexin), which the registry does not serve: a user tag.
package com.igexin.sdk;

public class Tag {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
