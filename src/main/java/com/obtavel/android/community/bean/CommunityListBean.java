package com.obtavel.android.community.bean;

import java.util.List;

/**
 * One category of the community list, as the all-list request returns it, with its subjects.
 */
public class CommunityListBean {
    private String cateName;
    private List<SubjectListBean> subjectList;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    /** The number of subjects listed under the category. */
    public int rejectListSize() {
        return subjectList == null ? 0 : subjectList.size();
    }

    /** A subject of the category. */
    public static class SubjectListBean {
    }
}
