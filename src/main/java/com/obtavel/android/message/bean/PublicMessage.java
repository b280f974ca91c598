package com.obtavel.android.message.bean;

/**
 * Plain bean for a public message. Every field stays null or zero until its setter runs.
 */
public class PublicMessage {

    private String contentPath;
    private String createdAt;
    private MessageContentDTO messageContent;
    private String messageHead;
    /**
     * This id is a String, unlike the int ids in MessageItem, so compare it with equals.
     */
    private String messageId;
    private int messageType;
    private String tryId;

    public String getContentPath() {
        return contentPath;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public MessageContentDTO getMessageContent() {
        return messageContent;
    }

    public String getMessageHead() {
        return messageHead;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getTryId() {
        return tryId;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessageContent(MessageContentDTO messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageHead(String messageHead) {
        this.messageHead = messageHead;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setTryId(String tryId) {
        this.tryId = tryId;
    }

    /**
     * Separate from MessageItem.MessageContentDTO, and carries only text, with no image.
     */
    public static class MessageContentDTO {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
