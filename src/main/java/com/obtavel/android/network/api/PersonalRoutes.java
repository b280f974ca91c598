/*
 * Holds route path strings for the personal and creator screens, plus static helpers that open six
 * of them through RouteNavigator.
 */
package com.obtavel.android.network.api;

import com.obtavel.android.util.RouteNavigator;

public class PersonalRoutes {

    public static final String bundleKey = "bundle";

    public static final String userCreatorPath = "/user/creator";

    /**
     * Association paths are built by concatenation, e.g. wxAssociationPath is
     * /user/creator/account/association/wx, so changing userCreatorPath moves all four derived
     * paths.
     */
    public static final String userCreatorAccountAssociationPath = userCreatorPath + "/account/association";

    public static final String baiduToutiaoAssociationPath = userCreatorAccountAssociationPath + "/baidutoutiao";

    public static final String wxAssociationPath = userCreatorAccountAssociationPath + "/wx";

    public static final String wxEmpowerAssociationPath = userCreatorAccountAssociationPath + "/wxempower";

    public static final String publicSettingsPath = "/public/settings";

    public static final String myCollectPath = "/personal/my/colect";

    public static final String myZanPath = "/personal/my/zan";

    public static final String readHistoryPath = "/personal/read/history";

    public static final String adviceFeedbackPath = "/personal/advice/and/feedback";

    public static final String editInfoPath = "/personal/edit/info";

    /**
     * Each helper passes only a fixed path to RouteNavigator.navigate, with no bundle or arguments
     * attached.
     */
    public static void navigateToFeedback() {
        RouteNavigator.navigate(adviceFeedbackPath);
    }

    public static void navigateToMyCollect() {
        RouteNavigator.navigate(myCollectPath);
    }

    public static void navigateToEditInfo() {
        RouteNavigator.navigate(editInfoPath);
    }

    public static void navigateToReadHistory() {
        RouteNavigator.navigate(readHistoryPath);
    }

    public static void navigateToSettings() {
        RouteNavigator.navigate(publicSettingsPath);
    }

    public static void navigateToMyZan() {
        RouteNavigator.navigate(myZanPath);
    }

}
