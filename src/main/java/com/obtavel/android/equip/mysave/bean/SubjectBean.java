/*
 * A plain mutable holder for one subject's id, name, navigation URL, scene name and icon flag;
 * each accessor only reads or writes its field. A new instance has null strings and isShowIcon
 * false.
 */
package com.obtavel.android.equip.mysave.bean;

/**
 *
 * 存盘功能 专题信息
 */

public class SubjectBean {
    private String subjectId;
    private String subjectName;
    private String subjectNavigateUrl;
    private String sceneName;
    /**
     * Exposed as isShowIcon/setShowIcon, so bean-style tools see the property as showIcon.
     */
    private boolean isShowIcon;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectNavigateUrl() {
        return subjectNavigateUrl;
    }

    public void setSubjectNavigateUrl(String subjectNavigateUrl) {
        this.subjectNavigateUrl = subjectNavigateUrl;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public boolean isShowIcon() {
        return isShowIcon;
    }

    public void setShowIcon(boolean showIcon) {
        isShowIcon = showIcon;
    }
}
