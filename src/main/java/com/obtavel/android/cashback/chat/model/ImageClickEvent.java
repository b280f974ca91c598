/*
 * Carries the adapter position of a tapped chat image, which ChatAdapter's view holders post on
 * EventBus.
 */
package com.obtavel.android.cashback.chat.model;

/**
 * 点击图片的事件
 *
 */
public class ImageClickEvent {

    private int position;

    public ImageClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
