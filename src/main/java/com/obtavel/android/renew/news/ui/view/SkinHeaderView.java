/*
 * Header view that shows one banner image with one or two clickable ad areas over it.
 * setAdSkinBannerModel accepts a model only if it has both an image URL and a link URL, then sets
 * which click areas are visible and starts the image load. Each click opens the left or right link
 * in MyWebActivity and logs a Umeng event. The load listener keeps a flag that tells callers
 * whether a loaded image or the default is showing.
 */
package com.obtavel.android.renew.news.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.AdSkinBannerModel;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.util.ScreenUtil;

public class SkinHeaderView extends LinearLayout {

    private View adView1;
    private View adView2;
    private View centerView;
    private ImageView bannerView;
    private AdSkinBannerModel adModel;
    /**
     * Only onResourceReady sets this to false, and a later failed load sets it back to true.
     */
    private boolean showingDefault = true;//是否正在显示默认图

    public SkinHeaderView(Context context) {
        super(context);
        initView();
    }

    public SkinHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkinHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SkinHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflateViews();
        bindClicks();
    }

    private void inflateViews() {
        View view = inflate(getContext(), R.layout.skin_header_layout, this);
        adView1 = view.findViewById(R.id.ad1);
        adView2 = view.findViewById(R.id.ad2);
        centerView = view.findViewById(R.id.center_view);
        bannerView = view.findViewById(R.id.skin_banner);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
        // banner height follows the screen width
        params.height = (int) (ScreenUtil.getScreenSize()[0] * 0.2777778F);
        bannerView.setLayoutParams(params);

    }

    private void bindClicks() {
        adView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left area does nothing until a model with a link URL has been set.
                if (adModel == null || TextUtils.isEmpty(adModel.getLinkUrl())) {
                    return;
                }

                openUrl(adModel.getLinkUrl());
                // A right link means the banner is split in two, so this click is logged as the
                // left half. Without a right link, the left area covers the whole banner and the
                // single-ad event is logged.
                if (!TextUtils.isEmpty(adModel.getRightLinkUrl())) {
                    MobclickAgent.onEvent(getContext(), "jieqing_baoban_part", "jieqing_baoban_part_left");
                } else {
                    MobclickAgent.onEvent(getContext(), "jieqing_baoban_entire");
                }
            }
        });
        adView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right area needs its own link, and refreshVisibility hides it when that link
                // is empty.
                if (adModel == null || TextUtils.isEmpty(adModel.getRightLinkUrl())) {
                    return;
                }
                openUrl(adModel.getRightLinkUrl());
                MobclickAgent.onEvent(getContext(), "jieqing_baoban_part", "jieqing_baoban_part_right");
            }
        });

    }

    /**
     * This acts only when the model has a link URL. With no right link, the right area and the
     * center view are set to GONE, and with one they are shown. While no model is set, visibility
     * stays as inflated.
     */
    private void refreshVisibility() {
        if (adModel != null && !TextUtils.isEmpty(adModel.getLinkUrl())) {
            boolean bothAdShow = !TextUtils.isEmpty(adModel.getRightLinkUrl());

            centerView.setVisibility(bothAdShow ? VISIBLE : GONE);
            adView2.setVisibility(bothAdShow ? VISIBLE : GONE);
        }
    }

    private void openUrl(String url) {
        Intent intent = new Intent(getContext(), MyWebActivity.class);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }

    /**
     * An incomplete model is ignored, so any earlier model and its banner stay in place.
     */
    public void setAdSkinBannerModel(AdSkinBannerModel adSkinBannerModel) {
        if (adSkinBannerModel == null || TextUtils.isEmpty(adSkinBannerModel.getImageUrl())
                || TextUtils.isEmpty(adSkinBannerModel.getLinkUrl())) {
            return;
        }

        adModel = adSkinBannerModel;
        refreshVisibility();
        loadBanner();
    }

    /**
     * This is public, so it can be called again to reload the current model's image, and it does
     * nothing while no model is set. An exception thrown while building the request is swallowed,
     * which leaves the flag unchanged.
     */
    public void loadBanner() {
        try {
            if (adModel == null || TextUtils.isEmpty(adModel.getImageUrl())) {
                return;
            }

            Glide.with(getContext())
                    .load(adModel.getImageUrl())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            showingDefault = true;
                            // Returning false lets Glide carry on with its normal failure
                            // handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            showingDefault = false;
                            // Returning false lets Glide set the drawable into bannerView itself.
                            return false;
                        }
                    })
                    .into(bannerView);
        } catch (Exception e) {
        }
    }

    /**
     * This reflects only the last load that finished, so while a request is in flight it still
     * reports the previous result.
     */
    public boolean isShowingDefault() {
        return showingDefault;
    }
}
