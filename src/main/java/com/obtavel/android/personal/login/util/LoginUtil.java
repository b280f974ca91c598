package com.obtavel.android.personal.login.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The login checks and login page openings that screens call, handed on to LoginHelper.
 */
public class LoginUtil {

    public static boolean isLogin() {
        return LoginHelper.isLoggedIn();
    }

    public static boolean isLoggedIn() {
        return LoginHelper.isLoggedIn();
    }

    public static void toLogin() {
        LoginHelper.navigateToLogin();
    }

    public static void toLogin(Activity activity) {
        LoginHelper.launchLogin(activity);
    }

    public static void toLogin(Activity activity, int requestCode) {
        LoginHelper.launchLoginForResult(activity, requestCode);
    }

    public static void login(Activity activity) {
        LoginHelper.launchLogin(activity);
    }

    public static void launchLogin() {
        LoginHelper.navigateToLogin();
    }

    public static void launchLogin(Activity activity) {
        LoginHelper.launchLogin(activity);
    }

    public static void startLogin() {
        LoginHelper.navigateToLogin();
    }

    /** From a screen the login page reports back to; from any other context it just opens. */
    public static void startLogin(Context context) {
        if (context instanceof Activity) {
            LoginHelper.launchLogin((Activity) context);
        } else {
            LoginHelper.navigateToLogin();
        }
    }

    public static void startLogin(Activity activity, int requestCode) {
        LoginHelper.launchLoginForResult(activity, requestCode);
    }

    public static void loginForResult(Activity activity, int requestCode) {
        LoginHelper.launchLoginForResult(activity, requestCode);
    }

    /** The result comes back to the fragment's activity. */
    public static void jumpToLogin(Fragment fragment, int requestCode) {
        LoginHelper.launchLoginForResult(fragment.getActivity(), requestCode);
    }
}
