/*
 * Groups a category's icon and name with its CateBean subjects. The setter and getter pass the
 * same list reference without copying, so changes made through either side are shared.
 */
package com.obtavel.android.equip.bean;

import java.util.List;

public class AllCateBean {

    private String subjectClassIcon;
    private String subjectClassName;
    /**
     * Null until setSubjectList is called.
     */
    private List<CateBean> subjectList;

    public String getSubjectClassIcon() {
        return subjectClassIcon;
    }

    public String getSubjectClassName() {
        return subjectClassName;
    }

    public List<CateBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectClassIcon(String subjectClassIcon) {
        this.subjectClassIcon = subjectClassIcon;
    }

    public void setSubjectClassName(String subjectClassName) {
        this.subjectClassName = subjectClassName;
    }

    public void setSubjectList(List<CateBean> subjectList) {
        this.subjectList = subjectList;
    }
}
