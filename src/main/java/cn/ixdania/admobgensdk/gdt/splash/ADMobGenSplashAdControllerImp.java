/*
 * Shows a splash ad from the com.qq.e SplashAD inside a full-screen RelativeLayout owned by this
 * controller. createSplashContainer must run before loadAd, because loadAd returns false while the
 * container is null. The container is created once and reused on later calls. loadAd reads the
 * immersive flag and timeout from an ADMobGenSplashView, wraps the listener, skip view and
 * container in a SplashDelegate, then fetches the ad and shows it in the container.
 */
package cn.ixdania.admobgensdk.gdt.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixdania.admobgensdk.ad.AdLogoUtil;
import cn.ixdania.admobgensdk.ad.IADMobGenAd;
import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;
import cn.ixdania.admobgensdk.ad.splash.ADMobGenSplashView;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;
import cn.ixdania.admobgensdk.entity.IADMobGenSplashAdController;
import cn.ixdania.admobgensdk.gdt.delegate.SplashDelegate;

import com.qq.e.ads.splash.SplashAD;

public class ADMobGenSplashAdControllerImp implements IADMobGenSplashAdController {

    private RelativeLayout splashContainer;
    private SplashDelegate splashDelegate;
    private SplashAD splashAd;
    @Override
    public RelativeLayout createSplashContainer(IADMobGenAd iadMobGenAd) {
        // Returns the existing container, or null if none has been created yet, when the ad is
        // missing or destroyed.
        if (iadMobGenAd != null && !iadMobGenAd.isDestroy() && this.splashContainer == null) {
            this.splashContainer = new RelativeLayout(iadMobGenAd.getActivity());
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            this.splashContainer.setLayoutParams(p);
            // Setting a listener makes the container clickable, so touches on it are consumed
            // instead of reaching views behind it.
            this.splashContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
        }
        return this.splashContainer;
    }

    @Override
    public void destroyAd() {
        // The container is kept, so a later createSplashContainer returns the same instance.
        splashAd = null;
        if(this.splashDelegate != null) {
            this.splashDelegate.destroy();
            this.splashDelegate = null;
        }
    }

    @Override
    public boolean loadAd(IADMobGenAd iadMobGenAd, IADMobGenConfiguration configuration, ADMobGenSplashAdListener listener) {
        if (this.splashContainer != null && iadMobGenAd != null && !iadMobGenAd.isDestroy() && configuration != null) {
            // These defaults of 0 and false apply when the ad is not an ADMobGenSplashView.
            int timeout = 0;
            boolean isImmersive = false;
            if (iadMobGenAd instanceof ADMobGenSplashView) {
                ADMobGenSplashView splashView = (ADMobGenSplashView)iadMobGenAd;
                isImmersive = splashView.isImmersive();
                timeout = (int)splashView.getPlatformTimeOut();
            }
            // The same skip view is given to both the delegate and SplashAD.
            TextView skipView = AdLogoUtil.getDefaultJumpView(iadMobGenAd.getActivity());
            this.splashDelegate = new SplashDelegate(listener, skipView,splashContainer , isImmersive);
            String placementId = configuration.getSplashId(iadMobGenAd.getAdIndex());
            // Clamps the timeout to at least 3000. For example, 0 or -5 becomes 3000, 2000 becomes
            // 3000, and 5000 stays 5000.
            if (timeout <= 0) {
                timeout = 3000;
            } else {
                timeout = Math.max(3000, timeout);
            }
            this.splashAd = new SplashAD(iadMobGenAd.getActivity(), skipView, placementId, this.splashDelegate, timeout);
            this.splashAd.fetchAndShowIn(this.splashContainer);
            return true;
        }
        return false;
    }
}
