/*
 * Plain data holder for an association entry: display content, a navigate URL, and a nested list
 * of the same type, so entries can form a tree. Every field starts as null.
 */
package com.obtavel.android.searchnew.ui;

import java.util.List;

public class AssociateBean {
    private String content;
    private String navigateUrl;
    private List<AssociateBean> list;

    public String getContent() {
        return content;
    }

    public List<AssociateBean> getList() {
        return list;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setList(List<AssociateBean> list) {
        this.list = list;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }
}
