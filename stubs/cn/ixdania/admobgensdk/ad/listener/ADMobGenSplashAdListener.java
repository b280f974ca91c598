// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve.
package cn.ixdania.admobgensdk.ad.listener;

public interface ADMobGenSplashAdListener {
    void onADFailed(String error);
}
