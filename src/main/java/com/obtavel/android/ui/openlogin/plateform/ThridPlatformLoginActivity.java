/*
 * Runs a third-party OAuth login and turns it into a site session through a web view. onCreate
 * sets up the page and starts the platform OAuth request. On success, the subclass builds the bind
 * URL and avatar URL, and the avatar is uploaded on a background task. After the upload, the web
 * view loads the bind URL. Redirects carrying an ssid are caught, and a second task loads and
 * stores the user info and routes to phone binding or the guide. Every exit path sets result 101
 * and finishes.
 */
package com.obtavel.android.ui.openlogin.plateform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.R;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.login.bean.ZolUserInfo;
import com.obtavel.android.login.router.LoginRouter;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.ui.login.LoginKeys;
import com.obtavel.android.ui.login.OauthHelper;
import com.obtavel.android.ui.login.UserOauthInfo;
import com.obtavel.android.util.AvatarUploader;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;

/**
 * 第三方登陆形式统一处理
 */
public abstract class ThridPlatformLoginActivity extends ZHActivity {

    /**
     * Set in initWebView before startLogin runs, so the upload task can always load into it.
     */
    private WebView webView;
    /**
     * Written in onComplete2 before AvatarUploadTask starts, and read in that task's
     * onPostExecute.
     */
    private String loginUrl;

    /**
     * Chooses the platform for the OAuth request, and also for trackLoginType and bindUserAccount,
     * which only recognise SINA and QQ.
     */
    protected abstract SHARE_MEDIA getShareMedia();

    /**
     * An empty result makes onComplete2 abort the login.
     */
    protected abstract String getAvatarUrl(SHARE_MEDIA media, UserOauthInfo oauthInfo);

    /**
     * An empty result makes onComplete2 abort the login; otherwise this URL is loaded after the
     * avatar upload.
     */
    protected abstract String buildLoginUrl(SHARE_MEDIA media, UserOauthInfo oauthInfo);

    private void initWebView() {

        webView = this.findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();

        // JavaScript and script-opened windows are enabled for the bind page the web view loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            // Both buttons and the back key cancel the pending load for the failed certificate.
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ThridPlatformLoginActivity.this);

                builder.setMessage("ssl证书验证失败");

                builder.setPositiveButton(
                        "继续",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                handler.cancel();
                            }
                        });

                builder.setNegativeButton(
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                handler.cancel();
                            }
                        });

                builder.setOnKeyListener(
                        new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(
                                    DialogInterface dialog,
                                    int keyCode,
                                    KeyEvent event) {
                                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                    handler.cancel();
                                    dialog.dismiss();
                                    return true;
                                }
                                return false;
                            }
                        });

                final AlertDialog dialog = builder.create();
                dialog.setOwnerActivity(ThridPlatformLoginActivity.this);
                final Activity ownerActivity = dialog.getOwnerActivity();
                // The dialog is shown only while the activity is still alive, since showing it on
                // a finishing activity would fail.
                if (ownerActivity != null && !ownerActivity.isFinishing()) {
                    dialog.show();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("===Login", "url loading");
                if (url != null && url.startsWith("http://3g.portal.example")) {
                    String ssid = url.substring(url.indexOf("=") + 1, url.length());
                    Log.e("===Login", "\"http://3g.portal.example\"协议");
                    Log.e("===Login", "\"http://3g.portal.example\"协议, ssid received");
                    if (ssid != null && !ssid.equals("0") && ssid.length() > 0) {
                        Log.e("===Login", "\"http://3g.portal.example\"协议, 获取用户信息!");
                        // This redirect carries no token or register flag, so an empty token and
                        // register "0" are passed.
                        new UserInfoTask().execute(ssid, "", "0");//获取用户信息
                    } else {
                        // An ssid of "0" or empty means no session, so the activity closes without
                        // logging in.
                        setResult(101);
                        finish();
                    }
                    return true;
                }

                if (url != null && url.startsWith("login://checkedinfo/")) {
                    url = url.replace("login://checkedinfo/", "");

                    String[] paramsArr = url.split("&");

                    String ssid = "";
                    String token = "";
                    String register = "0";
                    for (int index = 0; index < paramsArr.length; ++index) {
                        String part = paramsArr[index];
                        if (part.startsWith("ssid=")) {
                            ssid = part.replace("ssid=", "");
                        } else if (part.startsWith("token=")) {
                            token = part.replace("token=", "");
                        } else if (part.startsWith("register=")) {
                            register = part.replace("register=", "");
                        }
                    }

                    Log.e("===Login", "\"login://checkedinfo/\"协议");
                    Log.e("===Login", "\"login://checkedinfo/\"协议, ssid received");
                    if (ssid != null && !ssid.equals("0") && ssid.length() > 0) {
                        Log.e("===Login", "\"login://checkedinfo/\"协议, 获取用户信息!");
                        new UserInfoTask().execute(ssid, token, register);
                    } else {
                        setResult(101);
                        finish();
                    }
                    return true;
                }

                // Reaching the bind API page ends the activity without a login.
                if (url.startsWith("http://my.portal.example/bind_api.php")) {
                    setResult(101);
                    finish();
                    return true;
                }
                // Returning false lets the web view load any other URL itself.
                return false;
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the social SDK, which needs it to finish an OAuth round-trip
        // through the platform's app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_webview_layout);
        initWebView();

        try {
            // A RuntimeException while starting OAuth is swallowed, and the activity then stays
            // open with nothing loaded.
            startLogin();
        } catch (RuntimeException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the social SDK resources held for this activity.
        UMShareAPI.get(this).release();
    }

    private void startLogin() {

        // Error and cancel both close the activity with result 101, and start does nothing.
        OauthHelper.OauthCallback callback = new OauthHelper.OauthCallback() {


            @Override
            public void onError2(SHARE_MEDIA share_media, String message) {
                setResult(101);
                finish();
            }

            @Override
            public void onStart2(SHARE_MEDIA share_media) {
            }

            @Override
            public void onCancel2(SHARE_MEDIA share_media) {
                setResult(101);
                finish();
            }

            @Override
            public void onComplete2(SHARE_MEDIA media, UserOauthInfo oauthInfo) {
                // get avatar and upload them immediately
                loginUrl = buildLoginUrl(media, oauthInfo);

                String photo = getAvatarUrl(media, oauthInfo);
                if (TextUtils.isEmpty(loginUrl) || TextUtils.isEmpty(photo)) {
                    ToastUtils.showLongToastText(ThridPlatformLoginActivity.this, media.name() + "登陆失败");
                    setResult(101);
                    finish();
                } else {
                    // The bind URL is loaded only after this upload finishes, whether or not the
                    // upload succeeds.
                    uploadAvatar(photo, oauthInfo.getUid());
                }
            }

        };

        OauthHelper.fetchPlatformInfo(ThridPlatformLoginActivity.this, getShareMedia(), callback);
    }

    /**
     * Records the login method: 1 for Sina, 2 for QQ, 0 for any other platform. It runs only after
     * a successful login.
     */
    private void trackLoginType() {
        // 埋点，标注登录方式
        SHARE_MEDIA media = getShareMedia();
        int loginType = 0;
        if (media == SHARE_MEDIA.SINA) {
            loginType = 1;
        } else if (media == SHARE_MEDIA.QQ) {
            loginType = 2;
        }
        MmkvStore.putValue("authlogin", loginType);
    }


    /**
     * Takes its arguments as ssid, token, register flag. Its two fields are written in the
     * background and read in onPostExecute.
     */
    private class UserInfoTask extends AsyncTask<String, Void, Boolean> {
        String registerFlag = "0";
        /**
         * Stays false if the user info is missing or saving throws first, so a successful login
         * then goes to phone binding.
         */
        private boolean bindPhone;

        @Override
        protected Boolean doInBackground(String... args) {
            boolean success = true;
            try {
                String ssid = args[0];
                String token = args[1];
                registerFlag = args[2];
                // Success needs a non-empty ssid and user info loaded for it; an exception while
                // loading also counts as failure.
                if (!TextUtils.isEmpty(ssid)) {
                    ZolUserInfo zolUserInfo = AppDataRepository.loadUserInfo(ThridPlatformLoginActivity.this, ssid);

                    if (zolUserInfo == null) {
                        Log.e("===Login", "GetUserInoTask--获取用户信息失败!");
                        success = false;
                    } else {
                        Log.e("===Login", "GetUserInoTask--获取用户信息成功--User:" + zolUserInfo.toString());

                        // a failure while saving still counts as a successful login
                        try {
                            if (!TextUtils.isEmpty(token)) {

                                // A token is stored only when the redirect supplied one, which the
                                // portal redirect never does.
                                UserInfoStore.saveLoginToken(token);
                            }

                            UserInfoStore.saveSession(ssid);
                            UserInfoStore.saveUserInfo(zolUserInfo);
                            bindPhone = zolUserInfo.getIsBindPhone() != 0;
                            // Runs here on the background thread because it makes a network call.
                            bindUserAccount(zolUserInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    success = false;
                }
            } catch (Exception e) {
                success = false;
                e.printStackTrace();
            }
            return success;
        }

        @Override
        protected void onPostExecute(Boolean loginSuccess) {
            super.onPostExecute(loginSuccess);
            if (loginSuccess) {
                trackLoginType();
            }
            // Success with no bound phone opens phone binding, passing whether this was a new
            // registration. Success with a bound phone and register "1" opens the guide. Otherwise
            // nothing opens, and the activity always closes with 101.
            if (loginSuccess && !bindPhone) {
                LoginRouter.navigateToBindPhone(registerFlag.equals(
                        "1"));
            } else if (loginSuccess && ("1").equals(registerFlag)) {
                LoginRouter.navigateToGuide();
            }
            setResult(101);
            finish();
        }

    }

    /**
     * Maps the platform to its source key, or an empty key for any other platform, and reports it
     * with the user id. IO failures are only printed, so login still counts as successful.
     */
    private void bindUserAccount(ZolUserInfo zolUserInfo) {
        try {
            SHARE_MEDIA media = getShareMedia();
            String sourceType = "";
            if (media == SHARE_MEDIA.SINA) {
                sourceType = LoginKeys.PLATFORM_SINA;
            } else if (media == SHARE_MEDIA.QQ) {
                sourceType = LoginKeys.PLATFORM_QQ;
            }
            UserApi.reportLoginPageView(zolUserInfo.getUserId(), sourceType);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void uploadAvatar(String photo, String uid) {
        new AvatarUploadTask().execute(photo, uid);
    }

    /**
     * Takes the avatar URL and uid. Upload errors are only logged, and the bind URL is loaded on
     * the main thread afterwards in every case.
     */
    private class AvatarUploadTask extends AsyncTask<String, Integer, Void> {
        @Override
        protected Void doInBackground(String... args) {
            final String url = args[0];
            final String uid = args[1];

            try {
                AvatarUploader.uploadAvatar(url, uid);
                Log.e("===Login", "UploadHeaderTask--上传第三方头像成功!");
            } catch (IOException e) {
                Log.e("===Login", "UploadHeaderTask--上传第三方头像出错:" + e.getMessage());
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.e("===Login", "UploadHeaderTask--加载web-url");
            webView.loadUrl(loginUrl);
        }
    }

}
