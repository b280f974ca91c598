/*
 * Shows a three-image banner inflated lazily from a ViewStub and sized from the screen width. A
 * tap on the whole banner goes to the registered OnBannerClickListener, and the start image can
 * open a shop link. The stub is inflated on the first showBanner call that has at least three
 * urls, and later calls reuse the inflated views; fewer urls hide the banner if it already exists.
 */
package com.obtavel.android.checkprice.view.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.WebViewUtils;

import java.util.List;

public class ProductShopBanner {
    private AppCompatActivity activity;
    private LinearLayout bannerLayout;
    private ViewStub bannerStub;
    public OnBannerClickListener detailListener;
    private ProductDetailTracker statTracker;
    private boolean showSampleTip;

    private ImageView startImage;
    private ImageView middleImage;
    private ImageView endImage;

    public ProductShopBanner(AppCompatActivity activity, ViewStub bannerStub, boolean showSampleTip, ProductDetailTracker statTracker) {
        this.activity = activity;
        this.bannerStub = bannerStub;
        this.showSampleTip = showSampleTip;
        this.statTracker = statTracker;
    }

    public LinearLayout getBannerLayout() {
        return bannerLayout;
    }

    /**
     * 采购条是否可见
     */
    public boolean isBannerVisible() {
        if (bannerLayout == null) {
            return false;
        }

        return bannerLayout.getVisibility() == View.VISIBLE;
    }

    public void setDetailListener(OnBannerClickListener detailListener) {
        this.detailListener = detailListener;
    }

    /**
     * 展示采购条展示信息
     */
    public void showBanner(List<String> imageUrls, final ShopItem shop) {
        // One url is needed per image; any urls beyond the third are ignored.
        if (imageUrls == null || imageUrls.size() < 3 || bannerStub==null) {
            if (bannerLayout != null) {
                bannerLayout.setVisibility(View.GONE);
            }
            return;
        }


        int width[] = DisplayUtil.getScreenSize();
        // The sizes scale a 360-unit design to the screen. On a screen 1080 pixels wide, the start
        // and end images get 282, the middle image gets 378 and every height is 210 pixels, using
        // integer division.
        int startWidth = width[0] * 94 / 360 ;
        int middleWidth = width[0] * 126 / 360 ;
        int height = width[0] * 70 / 360 ;

        // ViewStub.inflate may be called only once, so a non-null bannerLayout also marks that the
        // views were inflated and looked up.
        if (bannerLayout == null) {
            bannerLayout = (LinearLayout) bannerStub.inflate();
            startImage = bannerLayout.findViewById(R.id.start_image);
            RelativeLayout rLayout = bannerLayout.findViewById(R.id.image_layout);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rLayout.getLayoutParams();
            lp.height = height;
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            rLayout.setLayoutParams(lp);
            middleImage = bannerLayout.findViewById(R.id.middle_image);
            endImage = bannerLayout.findViewById(R.id.end_image);
            if (showSampleTip) {
                bannerLayout.findViewById(R.id.product_sample_tip).setVisibility(View.GONE);
            }

            bannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after inflation still receives
                    // clicks.
                    if (detailListener != null) {
                        detailListener.onBannerClick();
                    }

                }
            });
        }
        bannerLayout.setVisibility(View.VISIBLE);

        try {
            String url = imageUrls.get(0);
            // A shop image replaces the first url, and the start image then opens the shop url and
            // records analytics. Without one, the start image gets a no-op listener, which
            // replaces any shop listener left from an earlier call.
            if (shop != null && !TextUtils.isEmpty(shop.getShopImage())) {
                url = shop.getShopImage();
                startImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(MAppliction.getInstance(), "app_android_zongshu_jd618");
                        statTracker.trackBeforeSpecimenCopy();
                        WebViewUtils.openUrl(activity, shop.getUrl());
                    }
                });
            }else {
                startImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 点击无事件
                    }
                });
            }
            // Each image uses the same placeholder while loading and on error, and override loads
            // it at the target pixel size.
            Glide.with(activity).load(url).dontAnimate().placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder)
                    .override(startWidth, height).into(startImage);
            // Only the middle image view is resized here; the start and end image views keep their
            // layout sizes while Glide loads at the override size.
            RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) middleImage.getLayoutParams();
            parm.width = middleWidth;
            parm.height = height;
            middleImage.setLayoutParams(parm);
            Glide.with(activity).load(imageUrls.get(1)).dontAnimate().placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder)
                    .override(middleWidth, height).into(middleImage);

            Glide.with(activity).load(imageUrls.get(2)).dontAnimate().placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder)
                    .override(startWidth, height).into(endImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick();
    }
}
