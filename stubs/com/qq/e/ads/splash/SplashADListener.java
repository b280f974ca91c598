// Stand-in for the Tencent ads SDK (com.qq.e), which the registry does not serve.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onNoAD(AdError error);
}
