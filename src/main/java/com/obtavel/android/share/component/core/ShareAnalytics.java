package com.obtavel.android.share.component.core;

import com.obtavel.android.MAppliction;
import com.umeng.analytics.MobclickAgent;

/**
 * Counts which platform the user shared to, per share entry point (the share menu, the normal
 * share card, the advanced share card). Each entry point is one event whose label is the platform.
 */
public final class ShareAnalytics {

    public static final String EVENT_MENU = "share_menu_platform";
    public static final String EVENT_NORMAL_CARD = "share_normal_card_platform";
    public static final String EVENT_ADVANCED_CARD = "share_advanced_card_platform";

    private ShareAnalytics() {
    }

    public static void reportMenuPlatform(ShareType shareType) {
        report(EVENT_MENU, shareType);
    }

    public static void reportNormalSharecardPlatform(ShareType shareType) {
        report(EVENT_NORMAL_CARD, shareType);
    }

    public static void reportAdvancedSharecardPlatform(ShareType shareType) {
        report(EVENT_ADVANCED_CARD, shareType);
    }

    private static void report(String eventId, ShareType shareType) {
        if (shareType == null || MAppliction.getInstance() == null) {
            return;
        }
        try {
            MobclickAgent.onEvent(MAppliction.getInstance(), eventId, shareType.name().toLowerCase());
        } catch (Throwable ignored) {
            // analytics must never break sharing
        }
    }
}
