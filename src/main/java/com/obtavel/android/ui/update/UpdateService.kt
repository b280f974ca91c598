/*
 * Downloads an update APK through the system DownloadManager, using the UpdateInfo passed in the
 * start intent. onCreate runs before any intent is handled, and on API 26 and above it puts the
 * service in the foreground with a notification on its own channel. onHandleIntent then reads the
 * info on the IntentService worker thread and enqueues the request, after which DownloadManager
 * carries on with the transfer by itself. The name chosen for the file is also stored in
 * DownloadCompleteReceiver.versionName.
 */
package com.obtavel.android.ui.update

import android.app.DownloadManager
import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.obtavel.android.common.AppLogger
import com.obtavel.android.util.DebugLogUtil
import java.io.File

class UpdateService : IntentService("downloadService") {

    override fun onCreate() {
        super.onCreate()
        AppLogger.logMessage("----启动下载服务")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                "新版本更新",
                "应用更新",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (manager != null) {
                manager.createNotificationChannel(mChannel)
                val notification = Notification.Builder(this, mChannel.id)
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setOngoing(true)
                    .build()
                // The foreground notification is posted only when the NotificationManager is
                // available.
                startForeground(101, notification)
            }
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // An intent without an UpdateInfo returns without downloading.
        val info = intent?.getSerializableExtra("updateInfo") as UpdateInfo? ?: return
        downloadApk(info)
    }

    /**
     * 使用系统下载器下载
     */
    private fun downloadApk(info: UpdateInfo) {
        // Appending the current time means each run normally gets a different file name, even for
        // the same version.
        DownloadCompleteReceiver.versionName = info.versionName + System.currentTimeMillis()
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(info.versionUrl))
        /**设置用于下载时的网络类型
         * 默认任何网络都允许下载。有两种类型：
         * NETWORK_MOBILE、NETWORK_WIFI */
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
        /**设置通知栏的标题，如果不设置，默认使用文件名
         * 设置通知栏的描述
         * Android提供了下载的Notification显示，如果不想显示，则方法参数设置为：VISIBILITY_HIDDEN
         * 这个需要 <uses-permission android:name="android.permission.DOWNLOAD_WITHOUT_NOTIFICATION" />*/
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setTitle(info.versionName + "版本")
        request.setDescription(info.versionDesc)
        /**设置漫游状态下是否可以下载 */
        request.setAllowedOverRoaming(false)
        request.setMimeType("application/vnd.android.package-archive")
        // Saves to the public Downloads folder as zolapk_ plus the hash of the name stored above.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, "zolapk_${DownloadCompleteReceiver.versionName.hashCode()}.apk")
        // 加入下载队列
        downloadManager.enqueue(request)
        DebugLogUtil.log("downloading", "开始下载更新了")
    }

    /**
     * From API 24 it builds a content URI through the app's fileprovider authority, because file
     * URIs may not be shared with other apps there; before that it uses a plain file URI.
     */
    private fun getFileUri(targetFile: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "${packageName}.fileprovider", targetFile)
        } else {
            Uri.fromFile(targetFile)
        }
    }
}
