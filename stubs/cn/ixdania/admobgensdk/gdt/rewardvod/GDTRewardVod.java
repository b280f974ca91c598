// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: the
// rewarded video of the Tencent ads platform.
package cn.ixdania.admobgensdk.gdt.rewardvod;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class GDTRewardVod {
    private RewardVideoAD rewardVideoAD;

    public void setRewardVideoAD(RewardVideoAD rewardVideoAD) {
        this.rewardVideoAD = rewardVideoAD;
    }
}
