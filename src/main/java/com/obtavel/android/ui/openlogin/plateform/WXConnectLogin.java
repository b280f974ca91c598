package com.obtavel.android.ui.openlogin.plateform;

import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.share.component.core.ShareConfig;
import com.obtavel.android.ui.openlogin.LoginConfig;
import com.obtavel.android.ui.openlogin.ThirdLoginInfo;
import com.obtavel.android.util.Md5Util2;

/**
 * 微信登录
 */
public class WXConnectLogin extends ThridPlatformLoginActivity {

    @Override
    protected String getLoginUrl(SHARE_MEDIA platForm, ThirdLoginInfo loginInfo) {

        String uid = loginInfo.getUid();
        String nickName = loginInfo.getNickName();
        String userImg = loginInfo.getUserImg();
        String accessToken = loginInfo.getAccessToken();

        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(accessToken)) {
            String sigin = Md5Util2.d(uid + LoginConfig.BIND_SOURCE
                    + "YOUR_SIGN_SALT");

            String formtString =  String.format(LoginConfig.BIND_URL_FORMAT,
                    sigin, uid, LoginConfig.BIND_SOURCE,
                    accessToken, ShareConfig.WEIXIN_APP_ID) + "&nickname="
                    + nickName + "&avatar=" + userImg;
            return formtString;
        } else {

            return "";
        }
    }

    @Override
    protected String getAvatar(SHARE_MEDIA platForm, ThirdLoginInfo loginInfo) {
        return loginInfo.getUserImg();
    }

    @Override
    protected SHARE_MEDIA getShareMedia() {
        return SHARE_MEDIA.WEIXIN;
    }
}
