package com.obtavel.android.messaging.api;

import com.obtavel.android.data.CommonParams;

/**
 * The message center requests. Templates are filled with String.format in the order their
 * callers pass: user id and token, then the page.
 */
public class ApiUrls {
    private static final String HOST = CommonParams.apiHost;

    public static final String MESSAGE_LIST = HOST + "/api/v1/csg.message.chat.list?userId=%s&loginToken=%s";
    public static final String MARK_READ = HOST + "/api/v1/csg.message.chat.read";
    public static final String DELETE_MESSAGE = HOST + "/api/v1/csg.message.chat.delete";
    public static final String NOTIFY_SETTING = HOST + "/api/v1/csg.message.setting.get?loginToken=%s&userId=%s";
    public static final String NOTIFY_SETTING_UPDATE = HOST + "/api/v1/csg.message.setting.set?loginToken=%s&userId=%s&isNotify=%s";
    public static final String UNREAD_COUNT = HOST + "/api/v1/csg.message.chat.unreadcount?loginToken=%s&userId=%s";
    public static final String NOTICE_LIST = HOST + "/api/v1/csg.message.notice.list?userId=%s&loginToken=%s&page=%d";
    public static final String PUBLIC_TRY_LIST = HOST + "/api/v1/csg.message.publictry.list?userId=%s&loginToken=%s&page=%d";
    /** Posts the push client id of the device with its user, so that messages can be pushed to it. */
    public static final String APP_DEVICE_INFO_URL = HOST + "/api/v1/csg.message.device.report";
}
