package com.obtavel.android.share.component.core;

/**
 * The actions of the share panel's menu row, besides sharing.
 */
public enum MenuType {
    NIGHT_MODE,
    SET_FONT_SIZE,
    COLLECT,
    NO_TRAFFIC,
    CONTENT_CORRECTION,
    BBS_REPLY_LIST_ASK_REPORT,
    EDIT,
    DELETE
}
