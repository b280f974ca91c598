/*
 * Fills in the Sina Weibo side of the shared third-party login flow. It picks Sina as the OAuth
 * platform, returns the icon URL unchanged as the avatar, and builds the signed bind URL that the
 * base activity loads in its web view.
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
 * 新浪微博登陆
 */
public class SinaConnectLogin extends ThridPlatformLoginActivity {

    @Override
    protected SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.SINA;
    }

    @Override
    protected String getAvatarUrl(SHARE_MEDIA media, UserOauthInfo oauthInfo) {
        return oauthInfo.getIconUrl();
    }

    @Override
    protected String buildLoginUrl(SHARE_MEDIA media, UserOauthInfo oauthInfo) {
        String authenInfoFormat = LoginKeys.BIND_IPAD_URL_FORMAT;

        String uid = oauthInfo.getUid();
        String nickName = oauthInfo.getName();
        String photo = oauthInfo.getIconUrl();

        String at = oauthInfo.getAccessToken();

        // Unlike the QQ signature, the platform key sits between the uid and the salt before
        // hashing, and uid and token are not checked for emptiness first.
        String brightSunToken = ThemeHelper.md5(uid + LoginKeys.PLATFORM_SINA + "YOUR_SIGN_SALT");


        // Five arguments fill the shared format, with the Weibo app secret in the slot where QQ
        // passes its app key.
        String authenInfo = String.format(authenInfoFormat,
                brightSunToken,
                uid,
                LoginKeys.PLATFORM_SINA,
                at,
                ShareConfig.WEIBO_APP_SECRET);

        String url = authenInfo;
        // Nickname and avatar are appended only when both are present, and the avatar is appended
        // without encoding.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(photo)) {
            url += "&nickname=" + Uri.encode(nickName);
            url += "&avatar=" + photo;
        }

        return url;
    }

}
