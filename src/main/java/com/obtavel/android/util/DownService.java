/*
 * Downloads an APK from a URL handed to the service, saves it in app storage and opens the system
 * package installer on it, showing progress in a notification along the way. onStart reads the
 * "url" extra and runs downloadApk on a new thread. That thread reports each state through
 * sendStateMessage to the handler built in onCreate, which runs on the service's main thread and
 * updates the notification, the toasts and MAppliction.updateDownloading. The downloading flag is
 * shared in both directions: the worker sets it before reading, and the handler's abort case
 * clears it, which ends the read loop. onCreate must run before onStart, because it builds the
 * handler and picks the storage directory that both the download and the installer use.
 */
package com.obtavel.android.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.ui.UpdateStateDialog;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class DownService extends Service {
    /**
     * Set in onCreate and used by sendStateMessage; it is also passed to Utils.setHandler, so both
     * share this one handler.
     */
    public Handler handler = null;

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // The choice is made once here, and downloadApk and openApkInstaller both read it, so the
        // installer looks in the directory the file was written to.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            useExternalStorage = true;
        else
            useExternalStorage = false;

        // what: 0 started, 1 progress, 2 finished, -1 aborted; arg1 is the progress in percent
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (!Thread.currentThread().isInterrupted()) {
                    switch (msg.what) {
                        case 0:
                            // The manager and notification are only assigned in this start case,
                            // so the progress and finish cases rely on a start message arriving
                            // first; their try blocks catch the failure otherwise.
                            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                            Intent intent = new Intent(DownService.this, UpdateStateDialog.class);
                            // Tapping the notification opens UpdateStateDialog; FLAG_IMMUTABLE
                            // meets the mutability flag that newer Android versions require on a
                            // PendingIntent.
                            PendingIntent pendingIntent = PendingIntent.getActivity(DownService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            // From API 26 a notification must name a channel; creating channel
                            // "01" again keeps the existing channel rather than adding a second
                            // one.
                            if (android.os.Build.VERSION.SDK_INT >= 26) {
                                NotificationChannel channel = new NotificationChannel("01", "upload", NotificationManager.IMPORTANCE_DEFAULT);
                                channel.enableLights(true);
                                channel.setLightColor(Color.RED);
                                channel.enableVibration(true);
                                notificationManager.createNotificationChannel(channel);
                                Notification.Builder builder = new Notification.Builder(DownService.this, "01");
                                builder.setContentIntent(pendingIntent).setContentTitle("示例应用新版正在下载").setContentText("示例应用新版正在下载").setNumber(3);
                                if (android.os.Build.VERSION.SDK_INT >= 21) {
                                    builder.setSmallIcon(R.drawable.icon_aphla_logo);
                                    builder.setColor(Color.parseColor("#199ED8"));
                                } else {
                                    builder.setSmallIcon(R.drawable.notification_icon);
                                }
                                notification = builder.build();
                            } else {
                                // Below API 26 the compat builder is used, and the user's default
                                // sound and vibration plus auto-cancel are added through the
                                // defaults and flags fields.
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(DownService.this).setAutoCancel(true)
                                        .setContentTitle("示例应用新版正在下载").setContentIntent(pendingIntent).setContentText("示例应用新版正在下载");
                                if (android.os.Build.VERSION.SDK_INT >= 21) {
                                    builder.setSmallIcon(R.drawable.icon_aphla_logo);
                                    builder.setColor(Color.parseColor("#199ED8"));
                                } else {
                                    builder.setSmallIcon(R.drawable.notification_icon);
                                }
                                notification = builder.build();
                                notification.defaults |= Notification.DEFAULT_SOUND;// 向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性，可以组合：
                                notification.defaults |= Notification.DEFAULT_VIBRATE;
                                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                            }
                            try {
                                // Id 0 is reused by every later notify and cancel, so progress
                                // updates replace this notification instead of stacking new ones.
                                notificationManager.notify(0, notification);
                            } catch (Exception e) {
                            }
                            MAppliction.updateDownloading = true;
                            break;
                        case 1:
                            try {
                                // arg1 is the percentage, so it drives both the text and a
                                // progress bar whose maximum is 100.
                                notification.contentView.setTextViewText(R.id.content_view_text2, msg.arg1 + "%");
                                notification.contentView.setProgressBar(R.id.content_view_progress, 100, msg.arg1,
                                        false);
                                notificationManager.notify(0, notification);
                            } catch (Exception e) {
                            }
                            MAppliction.updateDownloading = true;
                            break;
                        case 2:
                            try {
                                notification.flags = Notification.FLAG_AUTO_CANCEL;
                                notification.contentView.setTextViewText(R.id.content_view_text2, msg.arg1 + "%");
                                notification.contentView.setProgressBar(R.id.content_view_progress, 100, msg.arg1,
                                        false);
                                notificationManager.notify(0, notification);
                                // The final state is posted and then cancelled straight away, so
                                // the notification disappears and the toast alone reports
                                // completion.
                                notificationManager.cancel(0);
                                MAppliction.updateDownloading = false;
                                Toast.makeText(DownService.this, "文件下载完成", Toast.LENGTH_LONG).show();

                            } catch (Exception e) {
                            }
                            break;
                        case -1:
                            try {
                                Toast.makeText(DownService.this, "下载终止", Toast.LENGTH_LONG).show();
                                if (notification != null) {
                                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                                }
                                // Clearing this flag makes the worker's read loop stop at its next
                                // chunk.
                                downloading = false;
                                if (notificationManager != null) {
                                    notificationManager.cancel(0);
                                }
                                // Only when a worker is running is it interrupted and dropped, and
                                // only then are stopSelf and stopForeground called.
                                if (downloadThread != null) {
                                    downloadThread.interrupt();
                                    downloadThread = null;
                                    stopSelf();
                                    stopForeground(true);
                                }
                            } catch (Exception e) {
                            }
                            MAppliction.updateDownloading = false;
                            break;
                    }
                }
                super.handleMessage(msg);
            }
        };

        Utils.setHandler(handler);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A null intent or a missing "url" extra stops the service without starting any download.
        url = intent != null ? intent.getStringExtra("url") : null;
        if (url == null) {
            try {
                stopSelf();
            } catch (Exception e) {
            }
            return;
        }
        // Each start creates a new worker and stores it in downloadThread, which the abort case
        // later interrupts.
        downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is set inside the worker before downloadApk, so the loop condition is
                // true when reading begins.
                downloading = true;
                downloadApk(url);
            }
        });

        downloadThread.start();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private String url;
    private int bytesRead;
    /**
     * Held as a double so the percentage division in the read loop is done in floating point.
     */
    private double totalLength;
    private NotificationManager notificationManager;
    private Notification notification;
    private Thread downloadThread;
    private boolean downloading;
    private SharedPreferences preferences;
    private boolean useExternalStorage;

    /**
     * Runs on the worker thread: it opens the connection, writes the body to the fixed file, and
     * posts start, progress, finish or abort messages, finishing with the installer on success and
     * stopSelf in every case.
     */
    private void downloadApk(String url) {
        totalLength = 0;
        BufferedInputStream bis = null;
        FileOutputStream out = null;
        InputStream fin = null;
        HttpURLConnection httpConnection = null;
        int realProgress = 0;
        try {
            httpConnection = NetConnect.openConnection3(url);
            httpConnection.setReadTimeout(5000);
            httpConnection.connect();
            // getContentLength returns -1 when the server gives no length; since a percentage
            // needs a total, such responses are aborted through the catch.
            if ((totalLength = httpConnection.getContentLength()) <= 0) {
                throw new RuntimeException("文件大小小于0");
            }

            fin = httpConnection.getInputStream();
            bis = new BufferedInputStream(fin);
            if (fin == null) {
                throw new RuntimeException("打开输入流失败");
            }
            if (useExternalStorage) {
                File appFile = null;
                // Any earlier file is deleted and recreated, so every download starts from an
                // empty file.
                appFile = new File(getExternalFilesDir(null), "zol.apk");
                if (appFile.exists()) {
                    appFile.delete();
                }
                appFile.createNewFile();
                out = new FileOutputStream(appFile);
            } else {
                File appFile = null;
                appFile = new File(getFilesDir(), "zol.apk");
                if (appFile.exists()) {
                    appFile.delete();
                }
                appFile.createNewFile();
                // This branch writes through openFileOutput, which targets the same getFilesDir
                // path as appFile.
                out = openFileOutput("zol.apk", Context.MODE_PRIVATE);
            }
            byte[] buffer = new byte[1024];
            // The start message is sent before the first read, so the notification exists before
            // any progress update.
            sendStateMessage(0, 0);
            long readTotal = 0;

            bytesRead = -1;
            realProgress = 0;
            // The loop ends at end of stream or when the handler clears downloading, whichever
            // comes first.
            while ((bytesRead = bis.read(buffer)) != -1 && downloading) {
                out.write(buffer, 0, bytesRead);
                readTotal += bytesRead;
                // Example: 512000 bytes read of 2048000 gives 512000*100/2048000.0 = 25.0, cast to
                // 25.
                int progress = (int) (readTotal * 100 / totalLength);
                // The first chunk always reports, moving realProgress from 0 to 1; after that it
                // climbs by one only while progress is at least two ahead. With realProgress 5 and
                // progress 30, it becomes 6 and 6 is sent.
                if (realProgress == 0 || progress - 1 > realProgress) {// 回调频率太高
                    realProgress++;
                    sendStateMessage(1, realProgress);
                }
                out.flush();
            }
            // A true flag here means the stream ended on its own, so the download counts as
            // complete and the installer opens; a cleared flag sends an abort.
            if (downloading) {
                sendStateMessage(2, 100);
                installDownloadedApk();
            } else
                sendStateMessage(-1, 100);

        } catch (Exception e) {
            // Every failure, including the two thrown above, sends an abort with the last reported
            // progress; the handler then cancels the notification.
            sendStateMessage(-1, realProgress);
        } finally {
            try {
                if (out != null)
                    out.close();
                if (bis != null)
                    bis.close();
                if (fin != null)
                    fin.close();
                if (httpConnection != null)
                    httpConnection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // Runs after success, abort and failure alike.
                stopSelf();
            } catch (Exception e) {
            }
        }

    }

    private void installDownloadedApk() {
        openApkInstaller();
    }

    private void sendStateMessage(int state, int progress) {
        // The message is queued to the handler's thread, so the notification and toast work
        // happens there and not on the worker.
        Message msg = handler.obtainMessage();
        msg.what = state;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }


    private void openApkInstaller() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        File filesDir = null;
        if (useExternalStorage)
            filesDir = getExternalFilesDir(null);
        else
            filesDir = getFilesDir();

        // Uses the same directory choice and file name as downloadApk, so it opens the file just
        // written.
        File appFile = new File(filesDir, "zol.apk");

        // The installer reads the file through the app's FileProvider, which grants it access.
        i.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", appFile),
                "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a Service context, and the read grant lets
        // the installer open the content URI.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(i);
    }
}
