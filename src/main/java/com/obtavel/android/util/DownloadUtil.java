/*
 * Hands a URL to the system download manager after showing a toast, and saves the file in the
 * public external download folder under the URL's last path segment.
 */
package com.obtavel.android.util;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

public class DownloadUtil {
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void startDownload(Context context, final String message) {
        if (context == null || message == null)
            return;
        // Below API 9 nothing happens at all, not even the toast.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            Toast.makeText(context, "开始下载", Toast.LENGTH_LONG).show();
            DownloadManager downloadManager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(message);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The MIME type is looked up from the URL's file extension; MimeTypeMap returns null
            // for an unknown extension.
            request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(message)));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE);

            request.setShowRunningNotification(true);
            request.setVisibleInDownloadsUi(true);
            if (android.os.Build.VERSION.SDK_INT > 13)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Example: a URL ending in files/app.apk is saved as app.apk, and a string with no
            // slash becomes the whole file name.
            request.setDestinationInExternalPublicDir("/download/", message.substring(message.lastIndexOf("/") + 1));
            // 将下载请求加入下载队列
            downloadManager.enqueue(request);
        }
    }
}
