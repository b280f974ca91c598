package com.obtavel.android.bbs.model.reply;

import java.io.Serializable;

/**
 * A category, brand or product tag of a question: its name, id and which of the three it is.
 */
public class FilterTag implements Serializable {

    public enum Type2 {
        CATE,
        MANU,
        PRODUCT
    }

    private String id;
    private String name;
    private Type2 type;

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

    public Type2 getType() {
        return type;
    }

    public void setType(Type2 type) {
        this.type = type;
    }
}
