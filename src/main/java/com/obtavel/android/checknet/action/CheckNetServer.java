/*
 * A service that runs CheckNetTimerTask on a Timer, first after a delay and then at a fixed
 * period. It keeps the latest result posted as a NetCheckEvent on the default EventBus. onCreate
 * starts the timer and registers with EventBus, and onDestroy undoes both.
 */
package com.obtavel.android.checknet.action;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.obtavel.android.netstate.event.NetCheckEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckNetServer extends Service{

    String checkResult;
    TimerTask checkTask = new CheckNetTimerTask(this);
    private Timer timer;

    @Override
    public void onCreate() {
        super.onCreate();
        timer = new Timer();
        // Times are in milliseconds: the first run comes after 30000 ms (30 s), then every
        // 5*60*1000 = 300000 ms (5 min).
        timer.schedule(checkTask,30000,5*60*1000);
        EventBus.getDefault().register(this);
    }

    /**
     * BACKGROUND mode delivers events off the main thread, so checkResult is written from an
     * EventBus thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void webCooking(NetCheckEvent netCheckEvent){
        checkResult = netCheckEvent.getResult();
    }

    public static void start(Context context){
        Intent intent = new Intent(context,CheckNetServer.class);
        intent.setAction("com.check.net");
        try {
            // Any failure to start is swallowed, so start never throws to its caller.
            context.startService(intent);
        }catch (Exception e){

        }
    }

    @Override
    public void onDestroy() {
        if (checkTask!=null){
            checkTask.cancel();
        }
        timer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // start intents are pending.
        return START_NOT_STICKY;
    }
}
