/*
 * Shows a bundled ad image in a popup placed near the bottom-left of a parent view, and closes it
 * 2500 ms after Glide reports the image ready. The constructor builds a Handler first and then
 * inflates the content view. show() starts the image load and then places the window. When the
 * load succeeds, a delayed message reaches the handler, which calls dismiss(); dismiss() clears
 * any pending messages and drops the handler before closing. The static helpers read and write one
 * ad id in private shared preferences, so callers can check whether the current ad differs from
 * the last one recorded.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtils;

/**
 * 广告弹出窗
 */
public class AdPromptPW extends PopupWindow {

    private static final String PREF_NAME = "sliding_ad";
    private static final String AD_ID_KEY = "ad_id";

    // 消息index
    private final int dismissMessage = 1;
    //弹出窗自动dismiss的时间
    private final static int DISMISS_DELAY = 2500;

    private ImageView adImage;
    private Handler handler;

    public AdPromptPW(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        createHandler();
        setupView(context);
    }

    private void setupView(Context context) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(false);
        // 设置contentView
        View content = View.inflate(context, R.layout.ad_right_sliding_layout, null);
        adImage = content.findViewById(R.id.img);
        setContentView(content);
    }

    /**
     * True when no id is stored (null or empty), or when the given id is non-empty and differs
     * from the stored one. Examples: stored "a", id "b" gives true; stored "a", id "a" gives
     * false; stored "a", id empty or null gives false, because the non-empty check stops
     * evaluation before equals is called.
     */
    public static boolean isNewAd(String id) {
        SharedPreferences sp = MAppliction.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String lastSavedId = sp.getString(AD_ID_KEY, null);
        // 未保存过广告id，或广告id发生变化
        return TextUtils.isEmpty(lastSavedId)
                || !(TextUtils.isEmpty(id)) && !TextUtils.isEmpty(lastSavedId) && !id.equals(lastSavedId);
    }

    /**
     * 加载广告图片
     *
     * @param c 上下文
     */
    private void loadAdImage(Context c) {
        Glide.with(c)
                .load(R.drawable.ad_right_sliding_img)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure its default way; no
                        // dismiss message is posted, so the popup stays open until it is dismissed
                        // some other way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 图片加载成功
                        if (handler != null) {
                            // The timer starts when the image is ready, not when the window is
                            // shown. A null handler means dismiss() has already run, so nothing is
                            // posted.
                            handler.sendEmptyMessageDelayed(dismissMessage, DISMISS_DELAY);
                        }
                        // Returning false lets Glide still put the drawable into adImage.
                        return false;
                    }
                })
                .into(adImage);
    }

    private void createHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case dismissMessage:
                        dismiss();
                        break;
                }

            }
        };
    }

    private void releaseHandler() {
        if (handler != null) {
            // Passing null removes every pending callback and message, so a queued auto-dismiss
            // cannot fire after a manual dismiss.
            handler.removeCallbacksAndMessages(null);
        }
        // With the handler cleared, a later onResourceReady posts nothing. An instance that has
        // been dismissed once has no handler, so showing it again would not close it
        // automatically.
        handler = null;
    }

    public static void saveAdId(String id) {
        // commit() writes synchronously and returns only after the value is stored, so a later
        // isNewAd call sees the new id.
        MAppliction.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(AD_ID_KEY, id).commit();
    }

    @Override
    public void dismiss() {
        // The handler is released before the superclass closes the window, so no delayed message
        // is left to call dismiss() a second time.
        releaseHandler();
        super.dismiss();
    }

    /**
     * 显示自己
     *
     * @param anchor 父容器的view
     */
    public void show(View anchor) {
        Context context = anchor.getContext();
        // The image load starts before the window is shown. Loading is asynchronous, so the
        // auto-dismiss delay runs from load completion.
        loadAdImage(context);
        // Anchored to the bottom-left of the anchor's window, offset 15 dp in from the left edge
        // and 110 dp up from the bottom edge.
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT,
                DensityUtils.dpToPx(15.0F),
                DensityUtils.dpToPx(110.0F));
    }
}
