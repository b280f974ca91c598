package com.obtavel.android.share.component.core;

/**
 * The share platforms' app keys (placeholders: the real keys are the app maker's), the Weibo
 * redirect page and the picture shared when a share has none.
 */
public final class ShareConfig {

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
    public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";

    /** The redirect page registered for Weibo sign-in. */
    public static final String HELP_URL = "https://m.portal.example/help/";

    /** Shared when a share names no picture. */
    public static final String DEFAULT_IMAGE_URL = "https://icon.portal.example/share/default.png";

    private ShareConfig() {
    }
}
