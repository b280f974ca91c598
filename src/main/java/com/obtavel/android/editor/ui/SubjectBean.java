/*
 * Holds a topic's id and name as public fields, set directly or through the two-argument
 * constructor.
 */
package com.obtavel.android.editor.ui;

public class SubjectBean {

    public SubjectBean() {}

    public SubjectBean(String subjectId, String subjectName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    public String subjectId;//话题id
    public String subjectName;//话题名称
}
