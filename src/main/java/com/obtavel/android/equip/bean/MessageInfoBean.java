/*
 * Pairs a comment string with a content id, which is held here as a String rather than the int
 * used in EquipUseBean.
 */
package com.obtavel.android.equip.bean;

public class MessageInfoBean {

    private String comment;
    private String contentId;

    public String getComment() {
        return comment;
    }

    public String getContentId() {
        return contentId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
