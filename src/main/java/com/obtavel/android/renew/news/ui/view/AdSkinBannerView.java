/*
 * Header banner that draws a skin image across the full screen width and hosts one or two ad
 * slots. Every constructor runs setup, which inflates the layout and sizes the banner, applies the
 * current skin, then binds the ad click listeners. While attached to a window the view is
 * registered on the default EventBus, so each SkinChangeEvent reapplies the skin.
 * setAdSkinBannerModel shows or hides the second ad slot based on the model's ad strings.
 */
package com.obtavel.android.renew.news.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.AdSkinModel;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.ui.skin.event.SkinChangeEvent;
import com.obtavel.android.util.ScreenUtils;
import com.obtavel.android.util.skin.SkinResources;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdSkinBannerView extends LinearLayout {
    private View ad1View, ad2View;
    private View centerView;

    private ImageView skinBanner;

    AdSkinModel adModel;

    /**
     * Set once in initViews from the screen width; bannerWidth is also passed to the skin drawable
     * loader.
     */
    private int bannerWidth, bannerHeight;

    public AdSkinBannerView(Context context) {
        super(context);
        setup();
    }

    public AdSkinBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void initViews() {
        View v = LinearLayout.inflate(getContext(), R.layout.skin_header_layout, this);
        ad1View = v.findViewById(R.id.ad1);
        ad2View = v.findViewById(R.id.ad2);
        centerView = v.findViewById(R.id.center_view);
        skinBanner = v.findViewById(R.id.skin_banner);

        bannerWidth = ScreenUtils.getScreenSize()[0];
        // Height keeps a fixed ratio to width: a 1000 px wide screen gives (int)258.33 = 258 px.
        bannerHeight = (int)(bannerWidth * 0.25833333f);

        // The cast requires skin_banner's parent in skin_header_layout to be a RelativeLayout,
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)skinBanner.getLayoutParams();
        params.width = bannerWidth;
        params.height = bannerHeight;
        skinBanner.setLayoutParams(params);
    }

    private void applySkin() {
        try {
            // The whole view is shown only while a skin is enabled; a null drawable leaves the
            // previous image in place.
            if (SkinResources.isSkinEnabled()) {
                setVisibility(View.VISIBLE);
                BitmapDrawable drawable = SkinResources.loadDrawable("bg_banner.png", bannerWidth);
                if (drawable != null) {
                    skinBanner.setImageDrawable(drawable);
                }
            } else {
                setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    private void updateVisibility() {
        // Without a first ad nothing changes; with one, an empty second ad hides both centerView
        // and the second ad slot.
        if (adModel != null && !TextUtils.isEmpty(adModel.getFirstAd())) {
            boolean result = !TextUtils.isEmpty(adModel.getSecondAd());
            centerView.setVisibility(result ? View.VISIBLE : View.GONE);
            ad2View.setVisibility(result ? View.VISIBLE : View.GONE);
        }
    }

    private void bindClickListeners() {
        ad1View.setOnClickListener(new Ad1ClickListener(this));
        ad2View.setOnClickListener(new Ad2ClickListener(this));
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered checks keep repeated attach or detach calls from registering twice or
        // unregistering a subscriber that is not registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setAdSkinBannerModel(AdSkinModel model) {
        // A null model, or one without a first ad, is ignored, so the previously set model and
        // visibility stay as they were.
        if (model != null && !TextUtils.isEmpty(model.getFirstAd())) {
            this.adModel = model;
            updateVisibility();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void skin(SkinChangeEvent event) {
        applySkin();
    }

    public AdSkinBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdSkinBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    private void setup() {
        // initViews must run first: applySkin reads skinBanner and bannerWidth, and
        // bindClickListeners needs the ad views.
        initViews();
        applySkin();
        bindClickListeners();
    }

    final void openWebPage(String url) {
        // The address is passed as the string extra url, and the activity is started from whatever
        // context this view was created with.
        Intent intent = new Intent(getContext(), MyWebActivity.class);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }
}
