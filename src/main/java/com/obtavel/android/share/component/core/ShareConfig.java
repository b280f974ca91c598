package com.obtavel.android.share.component.core;

import com.obtavel.android.share.component.core.model.ShareItem;

import java.util.ArrayList;
import java.util.List;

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

    /** The targets of the share panels, in their order (the icons are the system's share icon). */
    public static List<ShareItem> getShareItems() {
        List<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem(android.R.drawable.ic_menu_share, "微信", ShareType.WEICHAT));
        items.add(new ShareItem(android.R.drawable.ic_menu_share, "朋友圈", ShareType.WEICHAT_CYCLE));
        items.add(new ShareItem(android.R.drawable.ic_menu_share, "QQ", ShareType.QQ));
        items.add(new ShareItem(android.R.drawable.ic_menu_share, "QQ空间", ShareType.QQ_ZONE));
        items.add(new ShareItem(android.R.drawable.ic_menu_share, "微博", ShareType.SINA_WEIBO));
        items.add(new ShareItem(android.R.drawable.ic_menu_share, "系统分享", ShareType.SYS_SHARE));
        items.add(new ShareItem(android.R.drawable.ic_menu_share, "复制链接", ShareType.COPY_URL));
        return items;
    }

    private ShareConfig() {
    }
}
