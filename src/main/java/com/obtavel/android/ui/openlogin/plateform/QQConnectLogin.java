/*
 * Fills in the QQ side of the shared third-party login flow. It picks QQ as the OAuth platform,
 * rewrites the avatar URL suffix, and builds the signed bind URL that the base activity loads in
 * its web view once the avatar upload has finished.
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
 * QQ 登陆
 */
public class QQConnectLogin extends ThridPlatformLoginActivity {

    @Override
    protected SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.QQ;
    }

    @Override
    protected String getAvatarUrl(SHARE_MEDIA media, UserOauthInfo oauthInfo) {
        String photo = oauthInfo.getIconUrl();
        // The length check keeps the three-character suffix substring in range for short strings.
        if (!TextUtils.isEmpty(photo) && photo.length() >= 3) {
            String pSuff = photo.substring(photo.length() - 3, photo.length());
            // A trailing /40 becomes /100, so .../abc/40 turns into .../abc/100; every other URL
            // passes through unchanged.
            if (pSuff.equals("/40")) {
                photo = photo.substring(0, photo.length() - 3) + photo.substring(photo.length() - 3, photo.length()).replace("/40", "/100");
            }
        }

        return photo;
    }

    @Override
    protected String buildLoginUrl(SHARE_MEDIA media, UserOauthInfo oauthInfo) {
        String uid = oauthInfo.getUid();
        String nickName = oauthInfo.getName();
        String photo = oauthInfo.getIconUrl();
        String at = oauthInfo.getAccessToken();
        String url = "";
        // Without both a uid and an access token the URL stays empty, and the base activity then
        // aborts the login with a failure toast.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(at)) {
            // The signature is the md5 of the uid joined with a fixed salt.
            String brightSunToken = ThemeHelper.md5(uid + "YOUR_QQ_SIGN_SALT");

            String format = LoginKeys.BIND_IPAD_URL_FORMAT;

            url = String.format(format,
                    brightSunToken,
                    uid,
                    LoginKeys.PLATFORM_QQ,
                    at,
                    ShareConfig.QQ_APP_KEY,
                    ShareConfig.QQ_APP_ID);
            // Nickname and avatar are URI-encoded so characters such as & or spaces cannot break
            // the query string.
            url += "&nickname=" + Uri.encode(nickName);
            url += "&avatar=" + Uri.encode(photo);
        }
        return url;
    }

}
