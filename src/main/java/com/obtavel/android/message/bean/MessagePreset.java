package com.obtavel.android.message.bean;

import android.view.View;

import androidx.lifecycle.s;

/**
 * Fixed entry in the message list. Its badge shows only for type 1 with a positive count.
 */
public class MessagePreset {
    private String chatName;
    private String chatHead;
    private String chatPath;
    public s<String> unReadCountData = new s<>();
    private int unreadCount;
    private int unreadType;
    public s<Integer> unReadCountVisible = new s<>(View.GONE);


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
            this.unReadCountVisible.p(View.VISIBLE);
        } else {
            this.unReadCountVisible.p(View.GONE);
        }
        // The text is refreshed even when the badge is hidden; 150 reads "99+".
        if (unreadCount > 99) {
            this.unReadCountData.p("99+");
        } else {
            this.unReadCountData.p(String.valueOf(unreadCount));
        }

        this.unreadCount = unreadCount;
    }

    /**
     * Leaves the count text untouched; only setUnreadCount updates it.
     */
    public void setUnreadType(int unreadType) {
        if (unreadType == 1 && this.unreadCount > 0) {
            this.unReadCountVisible.p(View.VISIBLE);
        } else {
            this.unReadCountVisible.p(View.GONE);
        }
        this.unreadType = unreadType;
    }
}
