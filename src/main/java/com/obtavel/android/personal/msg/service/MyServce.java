/*
 * A bound-only service whose onBind returns a new LocalBinder on each call; callers in the same
 * process cast the binder to LocalBinder and call getService to reach this exact instance.
 */
package com.obtavel.android.personal.msg.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

// 提供本地Binder,供其它服务绑定后取得本服务实例
public class MyServce extends Service {
    private final String tag = "===MyServce";

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public MyServce getService() {
            return MyServce.this;
        }
    }
}
