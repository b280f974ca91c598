/*
 * Content categories carried by ContentEvent and posted through EventPublisher.
 */
package com.obtavel.android.ui.event;

/**
 * 内容类型
 */
public enum ContentType {
    NONE,
    GRAPHIC,
    GRAPHIC_SKIN,
    PICTURE,
    PICTURE_SKIN,
}
