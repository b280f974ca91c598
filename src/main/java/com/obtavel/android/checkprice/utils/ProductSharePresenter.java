/*
 * Prepares and launches the share flow for a product detail screen whose activity also acts as the
 * detail host. loadShare fetches a share constructor whose normal model is reused in a second
 * live-stream constructor, and the fetched constructor itself becomes the advance one. Before the
 * sheet opens, showShareDialog validates the normal model fields, fills the live model if the host
 * has live info, and applies any custom price. Its listeners then record the chosen mode and
 * channel and send analytics events. release clears the activity, after which showShareDialog
 * returns at once and share results are no longer reported.
 */
package com.obtavel.android.checkprice.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductShareInfo;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.share.business.model.ProductAdvanceShareModel;
import com.obtavel.android.share.business.model.ProductZBAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.statistics.event.ShareEvents;

public class ProductSharePresenter {

    private ShareConstructor<NormalShareModel, ProductAdvanceShareModel> advanceShareConstructor;
    private ShareConstructor<NormalShareModel, ProductZBAdvanceShareModel> zbShareConstructor;
    /**
     * Read once from the host's isFavorite in the constructor; it picks series or product ids,
     * titles and price range for the rest of this object's life.
     */
    private boolean isSeries;

    /**
     * Zero, the initial value, or a negative value means no custom price is applied.
     */
    private int customPrice;

    private ProductDetailTracker pageStats;

    @Nullable
    private AppCompatActivity activity;
    @Nullable
    ProductDetailHost detailHost;
    private String shareRemark;

    /**
     * The activity must also implement ProductDetailHost, otherwise the cast throws
     * ClassCastException before any field but activity is set.
     */
    public ProductSharePresenter(@NonNull AppCompatActivity bindView) {
        activity = bindView;
        detailHost = (ProductDetailHost) activity;
        isSeries = detailHost.isFavorite();
        pageStats = detailHost.getStatisticsTracker();
    }

    /**
     * Returns false when ShareChecks rejects either the constructor or its normal model with a
     * ShareException, true when both checks pass.
     */
    private boolean isAdvanceReady() {
        boolean result = true;
        try {
            ShareChecks.checkNotNull(advanceShareConstructor);
            ShareChecks.checkNotNull(advanceShareConstructor.getNormalModel());
        } catch (ShareException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    private boolean isZbReady() {
        boolean result = true;
        try {
            ShareChecks.checkNotNull(zbShareConstructor);
            ShareChecks.checkNotNull(zbShareConstructor.getNormalModel());
        } catch (ShareException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Builds the live advance model only once: it runs only while the live constructor exists and
     * has no advance model yet. It also needs live info whose status is non-empty and other than
     * "3", with product share info that has a non-empty title; otherwise the constructor is left
     * without an advance model.
     */
    private void fillLiveShareModel() {
        LiveInfo liveInfo = detailHost.getLiveInfo();
        if (zbShareConstructor != null &&
                zbShareConstructor.getAdvanceModel() == null) {
            if (liveInfo != null && !TextUtils.isEmpty(liveInfo.getLiveStatus()) &&
                    !liveInfo.getLiveStatus().equals("3") && liveInfo.getmProductShareInfo() != null) {
                ProductShareInfo productShare = liveInfo.getmProductShareInfo();
                if (!TextUtils.isEmpty(productShare.getTitle())) {
                    ProductZBAdvanceShareModel model = new ProductZBAdvanceShareModel();
                    model.setZBTitle(liveInfo.getTitle());
                    model.setZBBack(liveInfo.getLiveBackImg());
                    model.setZBLiveStatus(liveInfo.getLiveStatus());
                    model.setZBLiveStartTime(liveInfo.getLiveStartTime());
                    model.setTimeStatus(liveInfo.getTimeStatus());
                    model.setTimeTip(liveInfo.getTimeTip());
                    model.setTitle(productShare.getTitle());
                    model.setListParameter(liveInfo.getParamArr());
                    model.setCodeUrl(productShare.getWapCode());
                    model.setWxCodeUrl(productShare.getMiniCode());
                    zbShareConstructor.setAdvanceModel(model);
                }
            }
        }
    }

    /**
     * Uses the series id for series pages and the product id otherwise; the host must already have
     * a product plain, or this throws.
     */
    private String getShareId() {
        String result = "";
        if (isSeries) {
            result = detailHost.getProductPlain().getSeriesID();
        } else {
            result = detailHost.getProductPlain().getProID();
        }
        return result;
    }

    private String getPageTitle() {
        String result = "";
        if (isSeries) {
            result = "\u4ea7\u54c1\u7cfb\u5217\u8be6\u60c5";
        } else {
            result = "\u4ea7\u54c1\u5355\u54c1\u8be6\u60c5";
        }
        return result;
    }



    /**
     * Called with the loaded constructor; does nothing if it is null or its normal model is not a
     * NormalShareModel. Both constructors are assigned before updateProductInfo runs, because that
     * method writes only into the advance constructor.
     */
    private void setupNormalShare(@Nullable ShareConstructor shareConstructor) {
        if (shareConstructor != null) {
            IShareBaseModel base = shareConstructor.getNormalModel();
            if (base != null && (base instanceof NormalShareModel)) {
                NormalShareModel shareModel = (NormalShareModel) base;
                ShareConstructor zbConstructor = new ShareConstructor<>();
                zbConstructor.setNormalModel(shareModel);
                //针对直播频道拆分分享model
                setZbShare(zbConstructor);
                setAdvanceShare(shareConstructor);

                // A selected product takes precedence over the series item; for a series page the
                // item's price range is used instead of its single price.
                if (detailHost.getSelectedProduct() != null) {
                    ProductPlain productPlain = detailHost.getSelectedProduct();
                    updateProductInfo(productPlain.getName(),productPlain.getPrice(),productPlain.getPic());
                } else if (detailHost.getSeriesItem() != null) {
                    SeriesItem item = detailHost.getSeriesItem();
                    updateProductInfo(item.getName(),isSeries ? item.getPriceRange() : item.getPrice(),item.getPic());
                }
            }
        }
    }

    /**
     * The constructor arrives asynchronously through the callback, so showShareDialog shows the
     * failure toast if it is called before loading has finished.
     */
    public void loadShare(String url) {
        ShareRequestHelper.requestTypeShare(url, new ShareRequestHelper.ShareCallback<Activity>(activity) {
            @Override
            protected void onShareLoaded(ShareConstructor constructor) {
                setupNormalShare(constructor);
            }
        });
    }


    /**
     * Only the activity reference is cleared; detailHost and the constructors stay set.
     */
    public void release() {
        activity = null;
    }

    /**
     * Does nothing until a constructor has been loaded; the normal model gets the cover and name,
     * while the advance model also gets the price.
     */
    public void updateProductInfo(@NonNull String name, @NonNull String price, @NonNull String cover) {
        if (advanceShareConstructor != null) {
            NormalShareModel normal = advanceShareConstructor.getNormalModel();
            if (normal != null) {
                normal.setPicUrl(cover);
                normal.setTitle(name);
            }
            ProductAdvanceShareModel model = advanceShareConstructor.getAdvanceModel();
            if (model != null) {
                model.setProName(name);
                model.setPrice(price);
                model.setProImage(cover);
            }
        }
    }

    public void setShareRemark(String shareRemark) {
        this.shareRemark = shareRemark;
    }

    public void setCustomPrice(int value) {
        this.customPrice = value;
    }

    /**
     * Runs in showShareDialog after updateProductInfo, so it overrides that price: with
     * customPrice 2999 on a non-series page the advance price becomes "2999". On a series page it
     * applies only once a product is selected.
     */
    public void applyCustomPrice() {
        if (advanceShareConstructor != null &&
                customPrice > 0 && (!isSeries || detailHost.getSelectedProduct()!= null)) {
            ProductAdvanceShareModel model = advanceShareConstructor.getAdvanceModel();
            if (model != null && customPrice > 0) {
                model.setPrice(String.valueOf(customPrice));
            }
        }
    }

    public void setAdvanceShare(ShareConstructor<NormalShareModel, ProductAdvanceShareModel> shareConstructor) {
        advanceShareConstructor = shareConstructor;
    }

    public void setZbShare(ShareConstructor<NormalShareModel, ProductZBAdvanceShareModel> shareConstructor){
        zbShareConstructor = shareConstructor;
    }

    /**
     * The order below matters: validation, optional link replacement, live model fill, custom
     * price, then launching the share and sending the click event.
     */
    public void showShareDialog() {
        if (activity == null) {
            return;
        }
        // Shows the toast only when neither constructor is ready; if at least one passes, the code
        // below goes on to read the live constructor's normal model.
        if (!isZbReady() && !isAdvanceReady()) {
            Toast.makeText(activity, R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }

        String title = zbShareConstructor.getNormalModel().getTitle();
        String content = zbShareConstructor.getNormalModel().getTitle();
        String picUrl = zbShareConstructor.getNormalModel().getPicUrl();
        String url = zbShareConstructor.getNormalModel().getUrl();
        String shareLink = zbShareConstructor.getNormalModel().getLink();

        // The empty link and empty title checks apply only while the activity is not finishing;
        // empty url, picture or content always stop here with the toast.
        if ((!activity.isFinishing() && ((TextUtils.isEmpty(shareLink))
                    || (TextUtils.isEmpty(title))))
                    || (TextUtils.isEmpty(url))
                    || (TextUtils.isEmpty(picUrl))
                    || (TextUtils.isEmpty(content))) {
            Toast.makeText(activity, R.string.um_share_toast, Toast.LENGTH_SHORT).show();
            return;
        }

        // When the copy-url setting is on and a remark was given, the remark replaces the live
        // normal model's link; any exception from this step is swallowed so the share still goes
        // ahead.
        try {
            if (SettingsFlags.getInstance().isCopyUrl()) {
                if (zbShareConstructor != null && zbShareConstructor.getNormalModel() != null && !TextUtils.isEmpty(shareRemark)) {
                    zbShareConstructor.getNormalModel().setLink(shareRemark);
                }
            }
        } catch (Exception e) {
            // do Nothing
        }
        fillLiveShareModel();
        applyCustomPrice();
        // One-element arrays let the anonymous listeners write the chosen normal mode and the
        // started channel; the channel defaults to WEICHAT until start reports one.
        final ShareMode[] modes = new ShareMode[1];
        final ShareType[] types = {ShareType.WEICHAT};
        // The advance-mode callback only sends an analytics event, with a live-countdown extra for
        // ADVANCE_ONLY_IMG. The launcher then uses the live constructor when it has an advance
        // model, otherwise the product advance constructor.
        ShareLauncher launcher = ShareLauncher.create(activity).setAdvanceModeSetter(new ShareModeListener() {
            @Override
            public void shareMode(ShareMode shareMode) {
                if(shareMode == ShareMode.ADVANCE_ONLY_IMG){
                    pageStats.trackLiveCountdownShare();
                    MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_detail_share","daojishi");
                }else{
                    MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_detail_share", "share");
                }
            }
        }).setNormalModeSetter(new ShareModeListener() {
            @Override
            public void shareMode(ShareMode shareMode) {
                modes[0] = shareMode;
            }
        });
        (zbShareConstructor != null && zbShareConstructor.getAdvanceModel() != null ? launcher.setShareConfig(zbShareConstructor) : launcher.setShareConfig(advanceShareConstructor)).setShareListener(new ShareListener<ShareType, ShareResult>() {
            @Override
            public void start(ShareType shareType) {
                types[0] = shareType;
            }

            @Override
            public void share(ShareResult shareResult) {
                // Results that arrive after release find activity null and are neither shown nor
                // reported.
                if (activity != null) {
                    ShareResultNotifier.showShareResult(shareResult);
                    if (shareResult != null) {
                        String shareTo = "";
                        if(shareResult.getShareType() != null){
                            shareTo = ShareEvents.getShareChannelName(shareResult.getShareType());
                        }
                        ZolEventReporter.sendFromToEventWithExtra(ProductDetailTracker.detailFromEvent("share_platform")
                                .setShareChannel(shareTo)
                                .setAction("click")
                                .setPage("pagefunction")
                                .setStartTime(pageStats.getStartTime())
                                .build(), null, pageStats.buildCommonParams());
                        // The share type label switches to the image variant only when the
                        // normal-mode callback stored ADVANCE_ONLY_IMG; otherwise the default
                        // label is used.
                        String shareType = "\u666e\u901a\u5206\u4eab";
                        if(modes[0] == ShareMode.ADVANCE_ONLY_IMG){
                            shareType = "\u9ad8\u7ea7\u5206\u4eab\uff08\u56fe\u7247\uff09";
                        }
                        ContentShareEvents.reportShare(activity, getPageTitle(), getPageTitle(), getShareId(), shareType, types[0], "");
                    }
                }
            }
        }).shareByConfig();
        // Sent right after shareByConfig returns, on every call that gets this far, whether or not
        // a share is completed.
        ZolEventReporter.sendFromToEventWithExtra(ProductDetailTracker.detailFromEvent("share")
                .setAction("click")
                .setPage("pagefunction")
                .setStartTime(pageStats.getStartTime())
                .build(), null, pageStats.buildCommonParams());
    }
}
