/*
 * Builds and launches the product share for a detail screen whose activity must implement
 * ProductDetailHost. requestShare fetches a ShareConstructor by SKU id. applyShareConstructor
 * keeps that constructor as the advance-share config, wraps its normal model in a second
 * constructor for the live-stream share, and copies the selected SKU's name, price and picture in.
 * share3 checks readiness, adds the share tag, builds the live-stream advance model from the
 * host's LiveInfo and applies any price override. It then hands one of the two constructors to
 * ShareLauncher and reports the outcome. The activity reference is used by every step;
 * detachActivity clears it, after which share3 does nothing.
 */
package com.obtavel.android.checkprice.newcheckprice;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.model.ProductShareInfo;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.SettingsFlags;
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
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.statistics.event.ShareEvents;

public class ProductShareHelper {
    /**
     * Same object as activity, seen through ProductDetailHost; detachActivity does not clear it.
     */
    ProductDetailHost host;
    private AppCompatActivity activity;
    /**
     * Holds the constructor exactly as loaded by requestShare. updateProductInfo and
     * applyOverridePrice write into it, and share3 falls back to it when the live-stream
     * constructor has no advance model.
     */
    private ShareConstructor<NormalShareModel,ProductAdvanceShareModel> advanceShareConstructor;
    /**
     * Built in applyShareConstructor around the loaded normal model only; its advance model stays
     * null until prepareZbShareModel fills it from LiveInfo.
     */
    private ShareConstructor<NormalShareModel,ProductZBAdvanceShareModel> zbShareConstructor;
    /**
     * Copied onto the live-stream normal model in share3 only when the copy-URL setting is on and
     * the tag is non-empty.
     */
    private String shareTag;
    /**
     * Zero, the int default, means no override; applyOverridePrice ignores any value of zero or
     * below.
     */
    private int overridePrice;

    /**
     * The cast runs once here and throws ClassCastException if the activity does not implement
     * ProductDetailHost; every later host call relies on it.
     */
    public ProductShareHelper(AppCompatActivity activity) {
        this.activity = activity;
        host= (ProductDetailHost) activity;
    }

    /**
     * 请求分享数据并填充分享模型
     */
    public void requestShare(String skuId){

        // The callback hands whatever constructor the request yields to applyShareConstructor;
        // nothing is stored if it arrives null or without a NormalShareModel.
        ShareRequestHelper.requestTypeShare(skuId, new ShareRequestHelper.ShareCallback<Activity>(activity) {
            @Override
            protected void onShareLoaded(ShareConstructor constructor) {
               applyShareConstructor(constructor);
            }
        });
    }



    /**
     * Requires a non-null constructor whose normal model is a NormalShareModel; otherwise both
     * stored constructors keep their previous values.
     */
    private void applyShareConstructor(ShareConstructor constructor) {
        if (constructor!=null){
            IShareBaseModel iShareBaseModel = constructor.getNormalModel();
            if (iShareBaseModel!=null&&iShareBaseModel instanceof NormalShareModel) {
                NormalShareModel normalModel= (NormalShareModel) iShareBaseModel;
                // The new constructor starts with only the normal model, so prepareZbShareModel
                // can tell from its null advance model that live-stream data has not been added
                // yet.
                ShareConstructor<NormalShareModel,ProductZBAdvanceShareModel> shareConstructor=new ShareConstructor<>();
                shareConstructor.setNormalModel(normalModel);
                setZbShare(shareConstructor);
                // The loaded constructor is kept whole as the advance-share config.
                setAdvanceShare(constructor);
                // Pushes the current SKU into the freshly stored models so the share matches the
                // selection; with no selection they keep the loaded values.
                if (host.getSelectedSku()!=null){
                    BaseSkuModel selectedSku = host.getSelectedSku();
                    updateProductInfo(selectedSku.getSkuName(),selectedSku.getMallPrice(),selectedSku.getPicUnique());
                }
            }

        }
    }

    /**
     * Afterwards share3 returns at once, and a pending share callback skips its toast and report,
     * since both check activity for null.
     */
    public void detachActivity(){
        this.activity=null;

    }

    /**
     * Only the advance-share constructor is touched: its normal model gets title and picture, its
     * advance model gets name, price and picture. Does nothing before a constructor is loaded, and
     * skips either model if it is null.
     */
    public void updateProductInfo(String productName,String mallPrice,String picUrl){
        if (advanceShareConstructor!=null) {
            NormalShareModel normalShareModel = advanceShareConstructor.getNormalModel();
            if (normalShareModel != null) {
                normalShareModel.setPicUrl(picUrl);
                normalShareModel.setTitle(productName);
            }
            ProductAdvanceShareModel advanceModel = advanceShareConstructor.getAdvanceModel();
            if (advanceModel != null) {
                advanceModel.setProName(productName);
                advanceModel.setPrice(mallPrice);
                advanceModel.setProImage(picUrl);
            }
        }

    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    public void setOverridePrice(int overridePrice) {
        this.overridePrice = overridePrice;
    }

    /**
     * Replaces the advance model's price with the override as a decimal string, e.g. 1299 becomes
     * "1299". This happens only once a constructor is loaded, the override is positive and a SKU
     * is selected. share3 runs it after the models are filled, so it overrides the mall price
     * written by updateProductInfo.
     */
    public void applyOverridePrice(){
        if (advanceShareConstructor==null||overridePrice<=0)
            return;
        if (host.getSelectedSku()!=null){
            ProductAdvanceShareModel advanceModel = advanceShareConstructor.getAdvanceModel();
            if (overridePrice>0) {
                advanceModel.setPrice(String.valueOf(overridePrice));
            }
        }
    }

    public void setAdvanceShare(ShareConstructor<NormalShareModel, ProductAdvanceShareModel> advanceShareConstructor) {
        this.advanceShareConstructor = advanceShareConstructor;
    }

    public void setZbShare(ShareConstructor<NormalShareModel, ProductZBAdvanceShareModel> zbShareConstructor) {
        this.zbShareConstructor = zbShareConstructor;
    }

    /**
     * 准备直播分享model
     */
    private void prepareZbShareModel(){
        //准备直播分享模块
        LiveInfo liveInfo = host.getLiveInfo();
        // Builds the live-stream advance model only once, while the constructor exists and still
        // has none. It also needs LiveInfo with a non-empty status other than "3" and with share
        // info attached.
        if (zbShareConstructor != null && zbShareConstructor.getAdvanceModel() == null && liveInfo != null
                && !TextUtils.isEmpty(liveInfo.getLiveStatus()) && !liveInfo.getLiveStatus().equals("3")
                && liveInfo.getmProductShareInfo() != null) {
            ProductShareInfo productShareInfo = liveInfo.getmProductShareInfo();
            // A share-info title is required; without it the advance model stays null and share3
            // uses the advance-share constructor instead.
            if (!TextUtils.isEmpty(productShareInfo.getTitle())) {
                ProductZBAdvanceShareModel productZBAdvanceShareModel = new ProductZBAdvanceShareModel();
                // 填充直播数据
                productZBAdvanceShareModel.setZBTitle(liveInfo.getTitle());
                productZBAdvanceShareModel.setZBBack(liveInfo.getLiveBackImg());
                productZBAdvanceShareModel.setZBLiveStatus(liveInfo.getLiveStatus());
                productZBAdvanceShareModel.setZBLiveStartTime(liveInfo.getLiveStartTime());
                productZBAdvanceShareModel.setTimeStatus(liveInfo.getTimeStatus());
                productZBAdvanceShareModel.setTimeTip(liveInfo.getTimeTip());

                productZBAdvanceShareModel.setTitle(productShareInfo.getTitle());
                productZBAdvanceShareModel.setListParameter(liveInfo.getParamArr());
                productZBAdvanceShareModel.setCodeUrl(productShareInfo.getWapCode());
                productZBAdvanceShareModel.setWxCodeUrl(productShareInfo.getMiniCode());
                // Setting this non-null advance model is what makes share3 pick the live-stream
                // constructor for the launcher.
                zbShareConstructor.setAdvanceModel(productZBAdvanceShareModel);
            }
        }
    }

    /**
     * Steps run in a fixed order: readiness, field checks, share tag, live-stream model, price
     * override, then the launcher. This way the config chosen at the end sees every edit.
     */
    public void share3(){
        if (activity==null)
            return ;
        // The toast and early return happen only when neither constructor passes its readiness
        // check.
        if(!ensureZbShareReady()&&!ensureAdvanceShareReady()){
            Toast.makeText(activity, R.string.um_share_toast,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // All five values come from the live-stream constructor's normal model; subTitle is read
        // through the same title getter as title.
        String title = zbShareConstructor.getNormalModel().getTitle();
        String subTitle = zbShareConstructor.getNormalModel().getTitle();
        String picUrl = zbShareConstructor.getNormalModel().getPicUrl();
        String codeUrl = zbShareConstructor.getNormalModel().getCodeUrl();
        String wxCodeUrl = zbShareConstructor.getNormalModel().getWxCodeUrl();
        // Because && binds tighter than ||, the toast appears when the activity is not finishing
        // and the mini-code URL or title is empty. Regardless of the activity state, it also
        // appears when the code URL, picture URL or subTitle is empty.
        if(!activity.isFinishing() && (TextUtils.isEmpty(wxCodeUrl) || TextUtils.isEmpty(title)) ||
                TextUtils.isEmpty(codeUrl) || TextUtils.isEmpty(picUrl) ||
                TextUtils.isEmpty(subTitle)){
            Toast.makeText(activity, R.string.um_share_toast,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Any exception while reading the setting or setting the tag is swallowed, so the share
        // still goes ahead without the tag.
        try {
            if (SettingsFlags.getInstance().isCopyUrl()) {
                if (zbShareConstructor!=null&&zbShareConstructor.getNormalModel()!=null) {
                    if (!TextUtils.isEmpty(shareTag))
                    zbShareConstructor.getNormalModel().setShareTag(shareTag);
                }
            }

        } catch (Exception ignored) {

        }
        prepareZbShareModel();
        applyOverridePrice();
        // One-element arrays let the anonymous listeners below record the chosen mode and channel
        // for the result callback; types starts at WEICHAT until start reports the real channel.
        final ShareMode[] shareModeHolder = new ShareMode[1];
        final ShareType[] types=new ShareType[]{ShareType.WEICHAT};
        // The first mode listener logs an analytics event labelled "daojishi" for ADVANCE_ONLY_IMG
        // and "share" for any other mode; the second records the mode in shareModeHolder.
        ShareLauncher launcher = ShareLauncher.create(activity)
                .setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareMode) {
                        if (shareMode== ShareMode.ADVANCE_ONLY_IMG){
                            MobclickAgent.onEvent(
                                    MAppliction.getInstance(),
                                    "chanpinku_detail_share", "daojishi");

                        }else {
                            MobclickAgent.onEvent(
                                    MAppliction.getInstance(),
                                    "chanpinku_detail_share", "share");

                        }

                    }
                })
                .setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareMode) {
                        shareModeHolder[0] =shareMode;
                    }
                });
        // The live-stream constructor is passed only when it carries an advance model; otherwise
        // the advance-share constructor is used.
        launcher.setShareConfig(zbShareConstructor!=null&&zbShareConstructor.getAdvanceModel()!=null?zbShareConstructor:advanceShareConstructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                        types[0]=shareType;
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        // Skips the toast and report if detachActivity ran while the share was in
                        // progress.
                        if (activity!=null) {
                            ShareResultNotifier.showShareResult(shareResult);
                            if (shareResult != null) {
                                ShareType shareType = shareResult.getShareType();
                                if (shareType != null) {
                                    ShareEvents.getShareChannelName(shareType);
                                }
                                String normalShareType = "";
                                // ADVANCE_ONLY_IMG gets the image advance-share label. Any other
                                // mode gets the normal-share label, including null when no mode
                                // was recorded.
                                if (shareModeHolder[0] == ShareMode.ADVANCE_ONLY_IMG) {
                                    // 高级分享（图片）
                                    normalShareType = "高级分享（图片）";
                                } else {
                                    normalShareType = "普通分享";
                                }
                                // The page name fills two arguments. The SKU id comes from the
                                // host's product, and the channel is whatever start captured, or
                                // WEICHAT if start never ran.
                                ContentShareEvents.reportShare(activity,
                                        getPageName(),
                                        getPageName(),
                                        getSkuId2(),
                                        normalShareType,
                                        types[0],
                                        "");
                            }
                        }
                    }
                }).shareByConfig();

    }

    /**
     * Reads the SKU id through the host at report time, not the id that was passed to
     * requestShare.
     */
    private String getSkuId2() {
        return host.getProductPlain().getSkuId();
    }

    private String getPageName() {
        return "产品综述页";
    }

    /**
     * Returns false when the constructor or its normal model fails ShareChecks.checkNotNull, which
     * signals through ShareException. The constructor is checked first so a failing check stops
     * before getNormalModel is called.
     */
    private boolean ensureAdvanceShareReady(){
        boolean ready=true;
        try {
            ShareChecks.checkNotNull(advanceShareConstructor);
            ShareChecks.checkNotNull(advanceShareConstructor.getNormalModel());
        } catch (ShareException e) {
            e.printStackTrace();
            ready=false;
        }
        return ready;
    }
    /**
     * Same check for the live-stream constructor; share3 continues if either this or the advance
     * check passes.
     */
    private boolean ensureZbShareReady(){
        boolean ready=true;
        try {
            ShareChecks.checkNotNull(zbShareConstructor);
            ShareChecks.checkNotNull(zbShareConstructor.getNormalModel());
        } catch (ShareException e) {
            e.printStackTrace();
            ready=false;
        }
        return ready;
    }
}
