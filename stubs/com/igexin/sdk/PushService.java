// Stand-in for the Getui push SDK (com.igexin), which the registry does not serve: the SDK's push
// service, here a plain service that connects to nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
