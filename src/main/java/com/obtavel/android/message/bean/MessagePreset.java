package com.obtavel.android.message.bean;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

/**
 * Fixed entry in the message list. Its badge shows only for type 1 with a positive count.
 */
public class MessagePreset {
    private String chatName;
    private String chatHead;
    private String chatPath;
    public MutableLiveData<String> unReadCountData = new MutableLiveData<>();
    private int unreadCount;
    private int unreadType;
    public MutableLiveData<Integer> unReadCountVisible = new MutableLiveData<>(View.GONE);


    public String getChatHead() {
        return chatHead;
    }

    public String getChatName() {
        return chatName;
    }

    public String getChatPath() {
        return chatPath;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getUnreadType() {
        return unreadType;
    }

    public void setChatHead(String chatHead) {
        this.chatHead = chatHead;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setChatPath(String chatPath) {
        this.chatPath = chatPath;
    }

    public void setUnreadCount(int unreadCount) {

        if (unreadCount > 0 && this.unreadType == 1) {
            this.unReadCountVisible.setValue(View.VISIBLE);
        } else {
            this.unReadCountVisible.setValue(View.GONE);
        }
        // The text is refreshed even when the badge is hidden; 150 reads "99+".
        if (unreadCount > 99) {
            this.unReadCountData.setValue("99+");
        } else {
            this.unReadCountData.setValue(String.valueOf(unreadCount));
        }

        this.unreadCount = unreadCount;
    }

    /**
     * Leaves the count text untouched; only setUnreadCount updates it.
     */
    public void setUnreadType(int unreadType) {
        if (unreadType == 1 && this.unreadCount > 0) {
            this.unReadCountVisible.setValue(View.VISIBLE);
        } else {
            this.unReadCountVisible.setValue(View.GONE);
        }
        this.unreadType = unreadType;
    }
}
