/*
 * Central holder of SharedPreferences file names and key strings shared across the app, grouped
 * loosely by feature such as active buttons and layers, city, news read positions, adverts and
 * settings. Names ending in FileName name a preference file, and names ending in Key are entries
 * inside one. Besides the constants it has one helper, which reads the content style from the
 * settings file, and one mutable static flag.
 */
package com.obtavel.android.ui.emailweibo;

import android.content.Context;

import com.obtavel.android.MAppliction;
import com.obtavel.android.ui.PersonalitySettingsActivity;

public class PreferenceKeys {

    public static final String activeButtonLinkSurlKey = "active_button_link_surl";
    public static final String activeButtonContentKey = "active_button_content";
    public static final String activeButtonPicSrcKey = "active_button_picsrc";

    public static final String activeButtonLoginKey = "active_button_login";
    public static final String activeButtonSignKey = "active_button_sign";
    public static final String activeArKey = "active_ar";
    public static final String cityAddressKey = "city_address";
    public static final String firstSetCityKey = "first_set_city";
    public static final String subscribeNameKey = "subscribe_name";
    public static final String saveSubscribeIdTypeKey = "save_subscribe_id_type";
    public static final String entrySubscribeHomePageNameKey = "entry_subscribe_home_page_name";
    public static final String savePackageDateNameKey = "save_technology_package_date_name";

    public static final String newestRedPointKey = "newest_red_point";
    public static final String newsStyleGuideKey = "news_style_guide";

    /**
     * Reads "Content_style" from the settingsFileName file, defaulting to
     * PersonalitySettingsActivity.STYLE_LIST when the key is absent. It returns true only when the
     * resulting value equals 0, so with a missing key the answer depends on that constant.
     */
    public static boolean isContentStyleDefault() {
        return MAppliction.getInstance().getSharedPreferences(settingsFileName,
                        Context.MODE_PRIVATE)
                .getInt("Content_style",
                        PersonalitySettingsActivity.STYLE_LIST) == 0;
    }

    /**
     * Mutable and not final: one process-wide value that any caller can change and that resets to
     * false when the process restarts.
     */
    public static boolean defautSelect = false;

    public static final String updateInterlocutionKey = "update_interlocution";

    public static final String mengcengShowKey = "key_mengceng_show_6.0.0";

    /**
     * File name constant; callers pass it to getSharedPreferences together with keys such as the
     * read-position and refresh-time keys below.
     */
    public static final String newsSpfFileName = "news_spf_name";
    public static final String lastRefreshTimeKey = "last_refresh_time";
    public static final String lastReadPositionKey = "last_read_position";
    public static final String sevenDayReadPositionKey = "seven_day_read_position";
    public static final String lastReadVideoPositionKey = "last_read_video_position";
    public static final String lastRefreshVideoTimeKey = "last_refresh_video_time";
    public static final String firstShowNotWifiTipsKey = "first_show_not_wifi_tips";
    public static final String todayShowNotWifiTipsKey = "today_show_not_wifi_tips";

    public static final String showNotReserveButtonKey = "show_not_reserve_button";
    public static final String advertisementKey = "advertisement";

    public static final String lastAdvertisementTimeKey = "last_advertisement_time";

    public static final String showSearchBannerAdvertisementKey = "show_search_banner_advertisement";

    public static final String mengcengTopicUrl = "http://m.portal.example/topic/6689708.html?";

    public static final String weixinAppIdKey = "YOUR_WECHAT_APP_ID";

    /**
     * 设置信息
     */
    public static final String settingsFileName = "Settings";
    public static final String cityNameKey = "city_name";
    public static final String cityIdKey = "city_id";
    public static final String listIdKey = "list_id";
    public static final String provinceIdKey = "province_id";

    public static final String developerKey = "developer";

    public static final String ugcAgreeClauseKey = "ugc_agree_clause";

    public static final String gucPostNewTipKey = "guc_post_new_tip";
    public static final String settingsNotificationKey = "settings_notification";

    public static final String settingsAdviceFeedbackKey = "settings_advice_feedback";

    /*
     * 活动弹层
     */
    public static final String activeInfoFileName = "Active_info";
    public static final String activeUserTypeKey = "active_user_type";
    public static final String activeLayerInfoKey = "active_layer_info";
    public static final String activeLayerIdKey = "active_layer_id";
    public static final String activeLayerDateKey = "active_layer_date";
    public static final String activeLayerLinkKey = "active_layer_link";
    public static final String activeLayerSignKey = "active_layer_sign";
    public static final String activeLayerTypeKey = "active_layer_type";

    /*
     * 活动按钮
     */
    public static final String activeButtonInfoKey = "active_button_info";
    public static final String activeButtonShowKey = "active_button_show";

    public static final String activeButtonNameKey = "active_button_name";
    public static final String activeButtonIdKey = "active_button_id";
    public static final String activeButtonTypeKey = "active_button_type";
    public static final String activeButtonLinkKey = "active_button_link";

    /**
     * The field is final but the array is not, so its single element can still be replaced by any
     * caller.
     */
    public static final String[] bindNewUserLabels = new String[]{"绑定新账户"};

}
