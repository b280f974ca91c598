/*
 * EventBus payload that tells listeners whether to show the float button and which picture to use.
 * getPicSrc returns "" instead of null, so events built with only the show flag still give a
 * usable empty address.
 */
package com.obtavel.android.ui.active;

/**
 * @Description 悬浮按钮是否显示事件
 */
public class FloatButtonEvent {
    /**
     * 地址
     */
    private String picSrc;

    /**
     * 是否显示
     */
    private boolean show;

    public String getPicSrc() {
        // Null becomes "", so listeners can use the address without a null check.
        if (picSrc == null)
            return "";
        else
            return picSrc;
    }

    public boolean isShow() {
        return show;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public FloatButtonEvent() {
        super();
    }

    public FloatButtonEvent(boolean show) {
        super();
        this.show = show;
    }

    public FloatButtonEvent(String picSrc, boolean show) {
        super();
        this.picSrc = picSrc;
        this.show = show;
    }
}
