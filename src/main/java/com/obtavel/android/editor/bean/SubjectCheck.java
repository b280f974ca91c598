/*
 * The result of a subject name check, holding a description and a numeric subject id.
 */
package com.obtavel.android.editor.bean;

public class SubjectCheck {
    private String describe;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int subjectId;

    public String getDescribe() {
        return this.describe;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
