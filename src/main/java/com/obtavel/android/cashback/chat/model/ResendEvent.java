/*
 * Carries the position of a sent image whose failure marker was tapped; ChatAdapter posts it on
 * EventBus for resending.
 */
package com.obtavel.android.cashback.chat.model;

/**
 * 重新上传图片的事件
 *
 */
public class ResendEvent {

    private int position;//重发的消息在集合中的位置

    public ResendEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
