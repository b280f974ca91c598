/*
 * Wraps either a subject card or a tab list as one entry in a multi-type list. getItemType,
 * required by MultiItemEntity, returns type, which the adapter uses to pick a view. type comes
 * from the int constructor or setType; the no-arg constructor leaves it 0, which matches none of
 * the TYPE_ constants.
 */
package com.obtavel.android.subject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SubjectData implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ZUOWEN_YOUTU = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_PIC = 4;
    public static final int TYPE_PK = 5;
    public static final int TYPE_VOTE = 6;
    public static final int TYPE_EQUIP = 7;
    public static final int TYPE_PRODUCT = 8;
    public static final int TYPE_TOP = 20;
    public static final int TYPE_DISCUSS_TAG = 21;
    public int itemType;

    public SubjectData() {

    }

    private  int type;
    private SubjectContentBean list;
    /**
     * Refers to the top-level TabListBean in this package, not the nested
     * SubjectContent.TabListBean.
     */
    private List<TabListBean> tabList;

    public SubjectData(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    private int totalPage;

    public void setList(SubjectContentBean list) {
        this.list = list;
    }

    public SubjectContentBean getList() {
        return list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setTabList(List<TabListBean> list) {
        this.tabList = list;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }


}
