/*
 * A started service that begins periodic monitoring through the shared MsgMonitor on each start
 * command and stops it when the service is destroyed. startService2 launches it from the
 * application instance with a fixed action. Returning START_STICKY lets the system restart the
 * service after it is killed, which runs onStartCommand again and so restarts the periodic work.
 * The nested connection, once bound to MyServce, puts both services in the foreground under one
 * notification id and then takes MyServce back out.
 */
package com.obtavel.android.personal.msg.service;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.obtavel.android.MAppliction;
import com.obtavel.android.chat.MsgMonitor;

// 消息服务,启动后开启周期性的消息监听
public class MsgService extends Service {

   private final String tag = "===MsgService";
    private ForegroundConnection connection;
    private final int notificationId = -10001;

    /**
     * Any exception from building or starting the intent is swallowed, so callers get no signal
     * that the start failed.
     */
    public static void  startService2() {
        try {
            Intent intent = new Intent(MAppliction.getInstance(),MsgService.class);
            intent.setAction(MsgService.Constants.MSG_ACTION);
            MAppliction.getInstance().startService(intent);
        } catch (Exception e) {

        }
    }



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
       return  null;
    }

    public MsgService() {
    }

    @Override
    public void onCreate() {
        init();

    }

    @Override
    public void onDestroy() {
        MsgMonitor.getInstance().stop();
        try {
            stopForeground(true);
        }catch (Exception e){

        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so repeated startService2 calls invoke startPeriodic again
        // on the same monitor.
        MsgMonitor.getInstance().startPeriodic();

        return START_STICKY;

    }

    private void init() {

    }

    private Notification createNotification() {
        return new Notification();
    }

    // 绑定 MyServce 后,两个服务使用同一通知id进入前台,再让 MyServce 退出前台
    private class ForegroundConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The cast only works for a binder from MyServce; a ClassCastException from any
                // other binder is dropped by the empty catch below.
                Service boundService = ((MyServce.LocalBinder) service).getService();
                startForeground(notificationId, createNotification());
                boundService.startForeground(notificationId, createNotification());
                boundService.stopForeground(true);

                // Unbinds as soon as the handoff is done and clears the field, so connection no
                // longer refers to a released binding.
                unbindService(connection);
                connection = null;
            } catch (Exception e) {

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }


    private interface Constants{
        String MSG_ACTION = "msg_action";
    }
}
