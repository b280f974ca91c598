/*
 * One page of PersonalSubjectInfo entries together with totalNumber and totalPage counts. It is a
 * holder only and computes neither total from the list, so the counts are whatever was set.
 */
package com.obtavel.android.subject.bean;

import java.util.List;

public class PersonalSubjectData {
    /**
     * Null until setList is called, so an unset list and an empty page are different states.
     */
    private List<PersonalSubjectInfo> list;
    private int totalNumber;
    private int totalPage;

    public List<PersonalSubjectInfo> getList() {
        return list;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List<PersonalSubjectInfo> list) {
        this.list = list;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
