// Stand-in for the Tencent ads SDK (com.qq.e), which the registry does not serve.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADUnifiedListener {
    void onNoAD(AdError error);
}
