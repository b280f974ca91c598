/*
 * Decides whether a shop picture ad may be shown, and preloads ad images. The decision uses a
 * static switch flag and the last click time kept in private shared preferences. saveClickTime
 * records a click, getClickTime reads it back, and shouldShowPictureAd compares it with the
 * current time. loadPicture fetches an image through Glide and reports success or failure to a
 * callback.
 */
package com.obtavel.android.ui.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.MAppliction;

public class ShopPictureAd{
    private static final String PREFS_NAME="shop_picture_ad";
    private static final String CLICK_TIME_KEY="click_time";
    private static final long DEFAULT_CLICK_TIME=0L;
    /**
     * Global switch, off by default; while it is false, shouldShowPictureAd always returns false.
     */
    public static boolean enabled=false;

    private static long getClickTime(){
        SharedPreferences sharedPreferences = MAppliction.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no click was ever saved, and shouldShowPictureAd treats 0 as a reason not
        // to show.
        long clickTime=sharedPreferences.getLong(CLICK_TIME_KEY,DEFAULT_CLICK_TIME);
        return clickTime;
    }

    /**
     * Loads the image at uri into a 100x100 Glide target with no view attached; the callback may
     * be null.
     */
    public static void loadPicture(String uri, LoadCallback callback){
        try {
            Glide.with(MAppliction.getInstance())
                    .load(uri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if(callback!=null){
                                callback.onResult(true);
                            }
                            // Returning false lets Glide go on with its normal handling of the
                            // loaded resource.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if(callback!=null){
                                callback.onResult(false);
                            }
                            // Returning false lets Glide go on with its normal failure handling.
                            return false;
                        }
                    })
                    .into(100,100);
        }catch (Exception e){

        }
    }

    public static boolean shouldShowPictureAd(){
        long clickTime=getClickTime();
        // Whole hours since the last click, cut down by integer division: 10,800,000 ms gives
        // 10,800 s, 180 min, 3 h; 10,799,999 ms gives only 2 h.
        long period=(System.currentTimeMillis()-clickTime)/1000/60/60;
        // Shows only when enabled, a click was recorded, and at least three hours have passed. A
        // clock set before the click gives a negative period and so false.
        if(enabled&&clickTime>0&&period>=3L){
            return true;
        }
        return false;
    }

    public static void saveClickTime(){
        SharedPreferences sharedPreferences = MAppliction.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the stored time is in place when the method returns.
        sharedPreferences.edit().putLong(CLICK_TIME_KEY,System.currentTimeMillis()).commit();
    }

    /**
     * Receives the Glide outcome: true when the image is ready, false when loading failed.
     */
    public interface LoadCallback{
        void onResult(boolean result);
    }
}
