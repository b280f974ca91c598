package com.obtavel.android.share.component.core.event;

/**
 * 空事件
 *
 */

public class EmptyEvent {
}
