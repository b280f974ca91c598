/*
 * Pairs a category's ClassInfoBean header with a raw, untyped list of its items; the element type
 * is whatever the parser that fills it puts in.
 */
package com.obtavel.android.subscribe.model;

import java.util.List;

public class SubscribeMainBean {
    private ClassInfoBean classInfo;
    private List list;

    public ClassInfoBean getClassInfo() {
        return classInfo;
    }

    public List getList() {
        return list;
    }

    public void setClassInfo(ClassInfoBean classInfo) {
        this.classInfo = classInfo;
    }

    public void setList(List list) {
        this.list = list;
    }
}
