// Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which the registry does not serve:
// screens are not tracked and nothing is reported.
package com.tencent.stat;

import android.app.Application;

public class StatService {
    public static void registerActivityLifecycleCallbacks(Application application) {
    }
}
