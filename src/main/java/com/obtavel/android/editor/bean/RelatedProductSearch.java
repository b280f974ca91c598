package com.obtavel.android.editor.bean;

import java.util.List;

/**
 * The products found for a post's product search.
 */
public class RelatedProductSearch {
    private List<RelatedProductInfo> list;

    public List<RelatedProductInfo> getList() {
        return list;
    }

    public void setList(List<RelatedProductInfo> list) {
        this.list = list;
    }
}
