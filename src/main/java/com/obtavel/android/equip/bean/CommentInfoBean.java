/*
 * Carries a message type string together with its MessageInfoBean. Nothing here checks that the
 * type matches the payload.
 */
package com.obtavel.android.equip.bean;

/**
 * 类描述：接收更新的消息
 */
public class CommentInfoBean {

    /**
     * Both fields stay null until their setters run.
     */
    private String messageType;
    private MessageInfoBean messageInfo;

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageInfo(MessageInfoBean messageInfo) {
        this.messageInfo = messageInfo;
    }

    public String getMessageType() {
        return messageType;
    }

    public MessageInfoBean getMessageInfo() {
        return messageInfo;
    }


}
