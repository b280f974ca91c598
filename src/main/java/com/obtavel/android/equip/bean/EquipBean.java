/*
 * Holds one list row: a type code plus an EquipContent and a list of EquipSubject. The static
 * constants are the type codes.
 */
package com.obtavel.android.equip.bean;

import java.util.List;

public class EquipBean {

    /**
     * Two codes are negative and two positive. The type field defaults to 0, which matches none of
     * them until setType runs.
     */
    public static final int HOT_SUBJECT_BANNER=1;
    public static final int LIST_TOP=-1;
    public static final int LIST_CONTENT=3;
    public static final int LIST_BOTTOM=-2;

    private int type;
    private EquipContent contentList;
    private List<EquipSubject> subjectList;

    public EquipContent getContentList() {
        return contentList;
    }

    public List<EquipSubject> getSubjectList() {
        return subjectList;
    }

    public int getType() {
        return type;
    }

    public void setContentList(EquipContent contentList) {
        this.contentList = contentList;
    }

    public void setSubjectList(List<EquipSubject> subjectList) {
        this.subjectList = subjectList;
    }

    public void setType(int type) {
        this.type = type;
    }

}
