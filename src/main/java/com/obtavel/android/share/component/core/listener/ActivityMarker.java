package com.obtavel.android.share.component.core.listener;

/**
 * 分享页面标记
 *
 */

public interface ActivityMarker {
}
