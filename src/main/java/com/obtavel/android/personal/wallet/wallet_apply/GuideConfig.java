/*
 * Guide-display keys. MAIN_WALLET_GUIDE is built once, when the class loads, from the app version
 * code, so each version gets its own key.
 */
package com.obtavel.android.personal.wallet.wallet_apply;

import com.obtavel.android.manager.DeviceInfo;

public class GuideConfig {

    public static final String MAIN_WALLET_GUIDE = DeviceInfo.getInstance().appVersionCode + "_main_wallet_guide";

    public static String cachedGuideKey = "";
}
