/*
 * Holds one notice entry as plain fields with setters and getters; values are stored and returned
 * unchanged, with strings null and type 0 before they are set.
 */
package com.obtavel.android.message.bean2;

/**
 * One entry of the notice list, as NoticeItemModel fills it from the reply.
 */
public class MsgItem2 {
    private String title;
    private String content;
    private String icon;
    private String time;
    /**
     * Kept as text rather than a number, so it is returned exactly as set.
     */
    private String updateSum;
    /**
     * An int, unlike the string types of the other entry classes; 0 until setType.
     */
    private int type;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdateSum(String updateSum) {
        this.updateSum = updateSum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getTime() {
        return time;
    }

    public String getUpdateSum() {
        return updateSum;
    }

    public int getType() {
        return type;
    }
}
