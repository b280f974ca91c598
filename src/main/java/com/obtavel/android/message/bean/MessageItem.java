package com.obtavel.android.message.bean;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

/**
 * Chat list row. The two visibility fields depend on unreadCount and unreadType together, and only
 * the two setters keep them in step.
 */
public class MessageItem {

    private String chatHead;
    private int chatId;
    private String chatName;
    private int chatType;
    private String createdAt;
    private MessageContentDTO messageContent;
    private int messageId;
    private int messageType;
    private int unreadCount;
    private int unreadType;
    /**
     * These are the defaults until a setter runs: the number is shown and the tip is hidden.
     */
    public MutableLiveData<Integer> unReadCountVisible = new MutableLiveData<>(View.VISIBLE);
    public MutableLiveData<Integer> unReadTip = new MutableLiveData<>(View.INVISIBLE);

    public String getChatHead() {
        return chatHead;
    }

    public int getChatId() {
        return chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public MessageContentDTO getMessageContent() {
        return messageContent;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Caps the badge text: 100 reads "99+", while 99 reads "99".
     */
    public String getUnreadCountStr() {
        return unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
    }


    public int getUnreadType() {
        return unreadType;
    }

    public void setChatHead(String chatHead) {
        this.chatHead = chatHead;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessageContent(MessageContentDTO messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Zero hides both marks. Otherwise type 1 shows the number, and any other type shows only the
     * tip. This uses the stored type, so a later setUnreadType recomputes with this count.
     */
    public void setUnreadCount(int unreadCount) {

        if (unreadCount == 0) {
            this.unReadCountVisible.setValue(View.GONE);
            this.unReadTip.setValue(View.INVISIBLE);
        } else {
            if (this.unreadType == 1) {
                this.unReadCountVisible.setValue(View.VISIBLE);
                this.unReadTip.setValue(View.INVISIBLE);
            } else {
                this.unReadCountVisible.setValue(View.GONE);
                this.unReadTip.setValue(View.VISIBLE);

            }
        }
        this.unreadCount = unreadCount;
    }

    /**
     * Mirror of setUnreadCount using the stored count. Whichever setter runs last leaves both
     * marks consistent, in either order.
     */
    public void setUnreadType(int unreadType) {

        if (unreadType == 1) {
            if (this.unreadCount > 0) {
                this.unReadCountVisible.setValue(View.VISIBLE);
            } else {
                this.unReadCountVisible.setValue(View.GONE);
            }

            this.unReadTip.setValue(View.INVISIBLE);
        } else {
            this.unReadCountVisible.setValue(View.GONE);

            if (this.unreadCount > 0) {
                this.unReadTip.setValue(View.VISIBLE);
            } else {
                this.unReadTip.setValue(View.INVISIBLE);
            }

        }

        this.unreadType = unreadType;
    }

    public static class MessageContentDTO {

        private String content;
        private String image;

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
