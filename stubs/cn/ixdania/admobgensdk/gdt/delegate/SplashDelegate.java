// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: hands
// the Tencent splash ad's answer (here always: no ad) on to the SDK's listener.
package cn.ixdania.admobgensdk.gdt.delegate;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashDelegate implements SplashADListener {
    private ADMobGenSplashAdListener listener;

    public SplashDelegate(ADMobGenSplashAdListener listener, TextView skipView, RelativeLayout container,
                          boolean immersive) {
        this.listener = listener;
    }

    @Override
    public void onNoAD(AdError error) {
        if (listener != null) {
            listener.onADFailed(error.getErrorMsg());
        }
    }

    public void destroy() {
        listener = null;
    }
}
