// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: hands
// the Tencent native ad's answer (here always: no ad) on to the SDK's listener.
package cn.ixdania.admobgensdk.gdt.delegate;

import android.app.Activity;

import cn.ixdania.admobgensdk.ad.listener.ADMobGenNativeUnifiedListener;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.comm.util.AdError;

public class NativeUnifiedDelegate implements NativeADUnifiedListener {
    private ADMobGenNativeUnifiedListener listener;

    public NativeUnifiedDelegate(ADMobGenNativeUnifiedListener listener, Activity activity) {
        this.listener = listener;
    }

    @Override
    public void onNoAD(AdError error) {
        if (listener != null) {
            listener.onADFailed(error.getErrorMsg());
        }
    }

    /** Resumes the videos of the loaded ads: none ever load here. */
    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
