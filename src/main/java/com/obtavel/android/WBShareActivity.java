/*
 * Activity that receives the Weibo share result. It forwards activity results to the Umeng share
 * API and, on this creation path, logs and shows a long toast.
 */
package com.obtavel.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.umeng.socialize.UMShareAPI;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * 用于分享微博结果回调
 */
public class WBShareActivity extends ZHActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result on so the share SDK can finish its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Android calls this two-argument form instead of onCreate(Bundle) only for activities set
        // to persist across reboots.
        super.onCreate(savedInstanceState, persistentState);
        Logger.logError("===WBShareActivity", "微博...");
        ToastUtils.showLongToastText(WBShareActivity.this, "微博登陆...");
    }
}
