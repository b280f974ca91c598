/*
 * Plain holder for one task's action type, description, score and status, with accessors and a
 * toString that prints all four. score is kept as text, and status is a Boolean object that stays
 * null until set.
 */
package com.obtavel.android.personal.modle;

public class GeneralTask {

    private String actType;
    private String desc;
    private String score;
    private Boolean status;

    public String getActType() {
        return actType;
    }

    public String getDesc() {
        return desc;
    }

    public String getScore() {
        return score;
    }

    /**
     * May return null; unboxing it into a boolean then throws a NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "GeneralTask{" +
                "actType='" + actType + '\'' +
                ", desc='" + desc + '\'' +
                ", score='" + score + '\'' +
                ", status=" + status +
                '}';
    }
}
