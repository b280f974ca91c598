/*
 * Supplies the WeChat-specific parts of the shared third-party login flow in the base activity:
 * the platform to authorise against, the avatar URL and the login request URL. The URL carries an
 * MD5 signature over the uid, the platform constant and a fixed salt, along with the uid,
 * platform, access token and app id. The URL-encoded nickname and avatar are appended as extra
 * query parameters.
 */
package com.obtavel.android.ui.openlogin.plateform;

import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.share.component.core.ShareConfig;
import com.obtavel.android.ui.login.LoginKeys;
import com.obtavel.android.ui.login.UserOauthInfo;
import com.obtavel.android.util.ThemeHelper;

/**
 * 微信登录
 */
public class WXConnectLogin extends ThridPlatformLoginActivity {

    @Override
    protected String buildLoginUrl(SHARE_MEDIA platForm, UserOauthInfo loginInfo) {

        String uid = loginInfo.getUid();
        String nickName = loginInfo.getName();
        String userImg = loginInfo.getIconUrl();
        String accessToken = loginInfo.getAccessToken();

        // Both uid and access token are required; if either is null or empty, no URL is built and
        // an empty string is returned instead.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(accessToken)) {
            String sigin = ThemeHelper.md5(uid + LoginKeys.PLATFORM_WEIXIN
                    + "YOUR_SIGN_SALT");

            // Format arguments are passed in this order: signature, uid, platform, token, app id;
            // nickname and avatar are added after formatting, so they are not part of the
            // signature.
            String formtString =  String.format(LoginKeys.BIND_IPAD_URL_FORMAT,
                    sigin, uid, LoginKeys.PLATFORM_WEIXIN,
                    accessToken, ShareConfig.WEIXIN_APP_ID) + "&nickname="
                    + Uri.encode(nickName) + "&avatar=" + Uri.encode(userImg);
            return formtString;
        } else {

            return "";
        }
    }

    @Override
    protected String getAvatarUrl(SHARE_MEDIA platForm, UserOauthInfo loginInfo) {
        return loginInfo.getIconUrl();
    }

    @Override
    protected SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.WEIXIN;
    }
}
