/*
 * Holds one section of a selection feed: an int type code together with three payloads, namely a
 * banner list, a subject list and a content list. The constants are the type values.
 */
package com.obtavel.android.renew.news.model.newbean;

import java.util.List;

/**
 * 甄选Bean
 */
public class SelectedBean {
    public static final int TYPE_BANNER = 0;//广告
    public static final int TYPE_HOT_SUBJECT_LIST = 1;//热门主题列表
    /**
     * 带tag标识的文章列表
     */
    public static final int TYPE_LIST = 2;
    /**
     * The values are not in order: 6 and 7 are swapped relative to their order in the code, and 3
     * to 5 are not defined here.
     */
    public static final int TYPE_HOT_RECOMM_IMG = 7;
    public static final int TYPE_HOT_RECOMM_TEXT = 6;
    /**
     * 编辑推荐视频
     */
    public static final int TYPE_HOT_RECOMM_VIDEO = 8;

    /**
     * 专题
     */
    public static final int TYPE_HOT_RECOMM_SUBJECT = 9;
    public static final int TYPE_HOT_RECOMM_ZHIBO = 10;

    private List<BannerBean> banner;
    private List<SubjectBean> subjectList;
    private ContentBean list;
    /**
     * An unset type stays 0, which equals TYPE_BANNER.
     */
    private int type;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public ContentBean getList() {
        return list;
    }

    public void setList(ContentBean list) {
        this.list = list;
    }


    public List<SubjectBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectBean> subjectList) {
        this.subjectList = subjectList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
