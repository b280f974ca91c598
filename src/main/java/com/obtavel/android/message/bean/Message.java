/*
 * Holds one group of notification messages: a head string, a time string and a list of
 * PublicMessage entries, each read and written through plain getters and setters.
 */
package com.obtavel.android.message.bean;

import java.util.List;

/**
 * 通知消息
 */
public class Message {
    private String messageHead;
    private String messageTimeStr;
    /**
     * Stays null until setMessageList is called; the getter returns the stored reference.
     */
    private List<PublicMessage> messageList;

    public String getMessageHead() {
        return messageHead;
    }

    public List<PublicMessage> getMessageList() {
        return messageList;
    }

    public String getMessageTimeStr() {
        return messageTimeStr;
    }

    public void setMessageHead(String messageHead) {
        this.messageHead = messageHead;
    }

    public void setMessageList(List<PublicMessage> messageList) {
        this.messageList = messageList;
    }

    public void setMessageTimeStr(String messageTimeStr) {
        this.messageTimeStr = messageTimeStr;
    }
}
