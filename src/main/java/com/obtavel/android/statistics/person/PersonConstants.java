/*
 * Shared string values for personal-section events, used by the person stats classes as action
 * names, categories, extras and page ids. They are sent exactly as written, so changing a value
 * changes what gets reported.
 */
package com.obtavel.android.statistics.person;

public class PersonConstants {

    /**
     * PERSON and PERSONAL fill the action name and action param of every event the person stats
     * classes build.
     */
    public static final String PERSON = "person";
    public static final String PERSONAL = "personal";
    /**
     * Builders in this package mostly set category and extra to the same one of these screen
     * constants.
     */
    public static final String PERSONAL_MAIN = "personal_main";
    public static final String LOGIN = "login";
    public static final String SIM_LOGIN = "sim_login";
    public static final String READHISTORY_CALENDAR = "readhistory_calender";
    public static final String MY_FAVORITE = "my_favorite";
    public static final String ZCOIN_MALL = "zcoin_mall";
    public static final String USER_HOMEPAGE = "user_homepage";
    public static final String EDIT_PROFILE = "edit_profife";
    public static final String MY_MESSAGE = "my_message";
    public static final String CALENDAR = "calendar";
    public static final String PUSH_CALENDAR = "push_calendar";
    public static final String EVENT_CALENDAR = "event_calender";
    public static final String SIGN_IN = "sign_in";
    public static final String FORGET_PASSWORD = "forget_password";
    public static final String SMS_LOGIN = "sms_login";
    public static final String QUICKLOG = "quicklog";
    public static final String ZOL_TRY = "zol_try";
    /**
     * Page id for tab switches in favorites, messages and the try feature.
     */
    public static final String TAB_CHANGE = "tab_change";
    public static final String JOIN_EVENT = "join_event";
    public static final String CANCEL_ACCOUNT = "cancel_account";
    public static final String CANCEL_ACCOUNT_SUCCESS = "cancel_account_success";
    public static final String SET = "set";
    public static final String CHANGETO_LIST = "changeto_list";
    public static final String CHANGETO_FALL = "changeto_fall";

}
