// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: hands
// the Tencent rewarded video's answer (here always: no ad) on to the SDK's callback.
package cn.ixdania.admobgensdk.gdt.delegate;

import cn.ixdania.admobgensdk.entity.IADMobGenRewardVodAdCallBack;
import cn.ixdania.admobgensdk.gdt.rewardvod.GDTRewardVod;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class RewardVodDelegate implements RewardVideoADListener {
    private IADMobGenRewardVodAdCallBack callback;

    public RewardVodDelegate(GDTRewardVod rewardVod, IADMobGenRewardVodAdCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onError(AdError error) {
        if (callback != null) {
            callback.onADFailed(error.getErrorMsg());
        }
    }

    public void destroy() {
        callback = null;
    }
}
