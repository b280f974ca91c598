package com.obtavel.android.renew.news.ui.mengceng;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.ui.emailweibo.PreferenceKeys;

/**
 * Watches the mask ad image: once it shows, the ad counts as shown for this app version
 * (the key that MengcengAdCache reads before fetching another ad). Glide itself shows the
 * image or the error placeholder.
 */
class AdImageLoadListener implements RequestListener<Drawable> {

    private final Context context;

    AdImageLoadListener(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit()
                .putBoolean(PreferenceKeys.mengcengShowKey + DeviceInfo.getInstance().appVersionCode, true)
                .apply();
        return false;
    }
}
