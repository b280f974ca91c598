/*
 * Empty EventBus signal; when ActiveLayerManager receives it, it replays an activity layer queued
 * behind the privacy dialog.
 */
package com.obtavel.android.ui.active;

/**
 * 用于刷新层的事件
 */
public class LayerRefreshEvent {
    public LayerRefreshEvent() {
        super();
    }
}
