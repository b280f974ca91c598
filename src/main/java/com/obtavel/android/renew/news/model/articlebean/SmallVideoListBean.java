/*
 * Wraps a raw, untyped list under feed type "999"; its element type is not enforced here.
 */
package com.obtavel.android.renew.news.model.articlebean;

import java.util.List;

public class SmallVideoListBean {
    public static final String TYPE = "999";

    private List svList;



    public List getSvList() {
        return svList;
    }

    public void setSvList(List svList) {
        this.svList = svList;
    }

}
