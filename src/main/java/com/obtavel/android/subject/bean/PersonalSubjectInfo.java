/*
 * Describes one subject in a personal list: an id, name and date, a status code with its display
 * name, a navigation URL and several counters. The counters and the date are stored as strings and
 * returned unchanged, so any parsing, formatting or sorting has to happen outside this class.
 */
package com.obtavel.android.subject.bean;

public class PersonalSubjectInfo {
    private String navigateUrl;
    /**
     * The content, hot, member and viewer numbers are strings, so comparing them orders them as
     * text: "10" sorts before "9". Parse them to numbers before any numeric ordering.
     */
    private String subjectContentNum;
    private String subjectDate;
    private String subjectHotNum;
    /**
     * subjectId is a primitive int, so an unset id reads as 0.
     */
    private int subjectId;
    private String subjectMemberNum;
    private String subjectName;
    /**
     * subjectStatus and subjectStatusName are set independently; nothing here derives one from the
     * other.
     */
    private int subjectStatus;
    private String subjectStatusName;
    private String subjectViewerNum;


    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getSubjectContentNum() {
        return subjectContentNum;
    }

    public String getSubjectDate() {
        return subjectDate;
    }

    public String getSubjectHotNum() {
        return subjectHotNum;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectMemberNum() {
        return subjectMemberNum;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getSubjectStatus() {
        return subjectStatus;
    }

    public String getSubjectStatusName() {
        return subjectStatusName;
    }

    public String getSubjectViewerNum() {
        return subjectViewerNum;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setSubjectContentNum(String subjectContentNum) {
        this.subjectContentNum = subjectContentNum;
    }

    public void setSubjectDate(String subjectDate) {
        this.subjectDate = subjectDate;
    }

    public void setSubjectHotNum(String subjectHotNum) {
        this.subjectHotNum = subjectHotNum;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectMemberNum(String subjectMemberNum) {
        this.subjectMemberNum = subjectMemberNum;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectStatus(int subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

    public void setSubjectStatusName(String subjectStatusName) {
        this.subjectStatusName = subjectStatusName;
    }

    public void setSubjectViewerNum(String subjectViewerNum) {
        this.subjectViewerNum = subjectViewerNum;
    }
}
