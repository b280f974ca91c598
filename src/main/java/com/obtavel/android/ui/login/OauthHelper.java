/*
 * Fetches a user's profile from a social platform through the Umeng share SDK and passes it to the
 * caller as a UserOauthInfo. fetchPlatformInfo forwards the SDK's start, complete, error and
 * cancel events to the matching OauthCallback methods, and reads the profile map with the field
 * names in LoginKeys.
 */
package com.obtavel.android.ui.login;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * oauth授权使用 辅助类
 *
 */
public class OauthHelper {
    /**
     * A null callback is allowed, and every event then does nothing. Any exception thrown while
     * starting the request is swallowed, and no callback method runs in that case.
     */
    public static void fetchPlatformInfo(Activity activity, SHARE_MEDIA share_media, final OauthCallback callback) {
        try{
            UMShareAPI.get(activity).getPlatformInfo(activity, share_media, new UMAuthListener() {
                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    if(callback != null){
                        callback.onCancel2(platform);
                    }
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                    // A null map also ends here without a word, so the caller gets neither
                    // onComplete2 nor onError2; a missing key only leaves its field null.
                    if(map == null || callback == null) return;
                    String uid = map.get(LoginKeys.KEY_UID);
                    String name = map.get(LoginKeys.KEY_NAME);
                    String gender = map.get(LoginKeys.KEY_GENDER);
                    String icon = map.get(LoginKeys.KEY_ICON_URL);
                    String token = map.get(LoginKeys.KEY_ACCESS_TOKEN);
                    String expiresIn = map.get(LoginKeys.KEY_EXPIRES_IN);
                    UserOauthInfo userOauthInfo = new UserOauthInfo();
                    userOauthInfo.setUid(uid);
                    userOauthInfo.setName(name);
                    userOauthInfo.setGender(gender);
                    userOauthInfo.setIconUrl(icon);
                    userOauthInfo.setAccessToken(token);
                    userOauthInfo.setExpiresIn(expiresIn);
                    callback.onComplete2(share_media, userOauthInfo);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    if(callback != null){
                        // Only the throwable's message is passed on, and that message can itself
                        // be null.
                        callback.onError2(platform, t.getMessage());
                    }
                }

                @Override
                public void onStart(SHARE_MEDIA platform) {
                    if(callback != null){
                        callback.onStart2(platform);
                    }
                }
            });
        }catch (Exception e){

        }

    }

    public interface OauthCallback{
        void onComplete2(SHARE_MEDIA platform, UserOauthInfo userOauthInfo);
        void onError2(SHARE_MEDIA platform, String message);
        void onCancel2(SHARE_MEDIA platform);
        void onStart2(SHARE_MEDIA platform);
    }
}
