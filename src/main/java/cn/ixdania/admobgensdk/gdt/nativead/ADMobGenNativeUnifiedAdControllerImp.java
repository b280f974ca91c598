/*
 * Loads native unified ads from the com.qq.e SDK and keeps the delegates that receive their
 * results, so they can be resumed or torn down together. Each loadAd builds a new
 * NativeUnifiedDelegate and NativeUnifiedAD, replaces the stored ad and appends the delegate to
 * adDelegates. resume and destroyAd walk that list. After destroyAd the list is null, so later
 * loads still start requests, but their delegates are no longer tracked.
 */
package cn.ixdania.admobgensdk.gdt.nativead;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenNativeUnifiedListener;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenNativeUnifiedAdController;
import cn.ixdania.admobgensdk.gdt.VideoPolicyUtil;
import cn.ixdania.admobgensdk.gdt.delegate.NativeUnifiedDelegate;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.util.ArrayList;
import java.util.List;

public class ADMobGenNativeUnifiedAdControllerImp implements IADMobGenNativeUnifiedAdController {
    private NativeUnifiedAD nativeUnifiedAd;
    /**
     * Grows by one delegate per accepted loadAd. destroyAd sets it to null, and after that the
     * null checks in every method skip it.
     */
    private List<NativeUnifiedDelegate> adDelegates = new ArrayList<NativeUnifiedDelegate>();

    /**
     * 销毁广告
     */
    @Override
    public void destroyAd() {
        try {
            this.nativeUnifiedAd = null;
            if (this.adDelegates != null) {
                for (int i = 0; i < this.adDelegates.size(); i ++) {
                    this.adDelegates.get(i).destroy();
                }
                this.adDelegates.clear();
                // Nulling instead of only clearing keeps adDelegates null for the rest of this
                // controller's life.
                this.adDelegates = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载广告
     */
    @Override
    public boolean loadAd(int adCount,IADMobGenAd iadMobGenAd, IADMobGenConfiguration configuration, ADMobGenNativeUnifiedListener listener) {
        // Returns false and starts no request when the ad is missing or destroyed, or when
        // configuration or listener is null.
        if (iadMobGenAd == null || iadMobGenAd.isDestroy() || configuration == null || listener == null) {
            return false;
        }
        String id = configuration.getNativeUnifiedId(iadMobGenAd.getAdIndex());
        NativeUnifiedDelegate delegate = new NativeUnifiedDelegate(listener, iadMobGenAd.getActivity());
        this.nativeUnifiedAd = new NativeUnifiedAD(iadMobGenAd.getActivity(),
                id, delegate);
        // Asks for muted autoplay with policy 1. VideoPolicyUtil converts that policy against the
        // activity before it is handed to the ad.
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true)
                .setAutoPlayPolicy(1).build();
        this.nativeUnifiedAd.setVideoPlayPolicy(VideoPolicyUtil.convertVideoPolicy(videoOption.getAutoPlayPolicy(), iadMobGenAd.getActivity()));
        if (this.adDelegates != null) {
            this.adDelegates.add(delegate);
        }
        // adCount is passed through unchanged as the number of ads requested. True only means the
        // request was issued, because results arrive later through the delegate.
        this.nativeUnifiedAd.loadData(adCount);
        return true;
    }

    @Override
    public void resume() {
        try {
            if (this.adDelegates != null) {
                for (int i = 0; i < this.adDelegates.size(); i ++) {
                    this.adDelegates.get(i).resume();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
