/*
 * Loads a reward video ad through the com.qq.e RewardVideoAD, using a GDTRewardVod wrapper and a
 * RewardVodDelegate that forwards events to the caller's callback. loadAd links the wrapper to the
 * new RewardVideoAD before it starts the load. destroyAd releases only the delegate.
 */
package cn.ixdania.admobgensdk.gdt.rewardvod;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.common.ADMobGenSDK;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdCallBack;
import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdController;
import cn.ixdania.admobgensdk.gdt.delegate.RewardVodDelegate;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class ADMobGenRewardVodAdControllerImp implements IADMobGenRewardVodAdController {
    private RewardVideoAD rewardVideoAd;
    private RewardVodDelegate rewardVodDelegate;

    @Override
    public void destroyAd() {
        if (this.rewardVodDelegate != null) {
            this.rewardVodDelegate.destroy();
            this.rewardVodDelegate = null;
        }
    }

    @Override
    public boolean loadAd(IADMobGenAd iadMobGenAd, IADMobGenConfiguration configuration, IADMobGenRewardVodAdCallBack callback) {
        // Returns false without loading when the ad is absent or destroyed, or when configuration
        // is null.
        if (iadMobGenAd == null || iadMobGenAd.isDestroy() || configuration == null){
            return false;
        }
        GDTRewardVod rewardVod = new GDTRewardVod();
        this.rewardVodDelegate = new RewardVodDelegate(rewardVod, callback);
        String id = configuration.getRewardVodId(iadMobGenAd.getAdIndex());
        // Built with the SDK-wide context from ADMobGenSDK rather than the ad's activity.
        this.rewardVideoAd = new RewardVideoAD(ADMobGenSDK.instance().getAdMobSdkContext(), id, this.rewardVodDelegate);
        // The wrapper is linked before loadAD so that it already holds the ad when results come
        // back.
        rewardVod.setRewardVideoAD(this.rewardVideoAd);
        this.rewardVideoAd.loadAD();
        return true;
    }
}
