/*
 * Callback through which the auth page reports the chosen LoginType.
 */
package com.obtavel.android.personal.login.listener;

import com.obtavel.android.personal.login.LoginType;

public interface LoginListener {
    void onLoginTypeSelected(LoginType loginType);
}
