// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: the
// splash placement, handed to the platform plug-in by the SDK.
package cn.ixdania.admobgensdk.ad.splash;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;

public interface ADMobGenSplashView extends IADMobGenAd {
    boolean isImmersive();

    long getPlatformTimeOut();
}
