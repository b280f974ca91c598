/*
 * An ad tab item: tapping its image records an analytics event and a click time, then opens the ad
 * URL in a web activity along with the ad id. Below Lollipop it also posts a graphic refresh event
 * 400 ms later. The caller sets the ad id and the URL.
 */
package com.obtavel.android.ui.tab.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.ui.event.EventPublisher;
import com.obtavel.android.ui.event.ShopPictureAd;

public class ShopAdPictureChildView extends PictureChildView {

    /**
     * Sent as the AdsID extra; it stays empty until setAdId is called.
     */
    private String adId = "";
    /**
     * Null until setClickUrl is called. While it is null or empty, taps are still recorded but
     * open nothing.
     */
    private String clickUrl;

    public ShopAdPictureChildView(Context context) {
        super(context);
        // imgView was already looked up by the parent constructor, so the listener can be attached
        // here.
        init();
    }

    private void init() {
        setClickListener();
    }

    /**
     * Static, so the posted runnable holds no reference to the view.
     */
    private static class DelayedAdRefresh implements Runnable {
        @Override
        public void run() {
            EventPublisher.postGraphicEvent();
        }
    }

    private void refreshAdDelayed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Runs on the UI thread through the view's message queue after 400 ms.
            this.postDelayed(new DelayedAdRefresh(), 400L);
        }
    }

    private void setClickListener() {
        imgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(ShopAdPictureChildView.this.getContext(),"app_shouye","faxian_icon");
                ShopPictureAd.saveClickTime();
                openAdPage();
                refreshAdDelayed();
            }
        });
    }

    private void openAdPage() {
        if (!TextUtils.isEmpty(clickUrl)) {
            Intent intent = new Intent(getContext(), MyWebActivity.class);
            intent.putExtra("intent_key_bottom_ad_enter", true);
            intent.putExtra("AdsID", adId);
            intent.putExtra("url", clickUrl);
            intent.putExtra("textLength", 20);
            getContext().startActivity(intent);
        }
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public ShopAdPictureChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShopAdPictureChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShopAdPictureChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}
