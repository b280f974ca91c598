package com.obtavel.android.ui.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hears the system downloader finish the update that UpdateService queued, and opens the installer
 * on the downloaded package, handed over through the app's FileProvider.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    /** The version being downloaded, with its start time; the package file is named after its hash. */
    public static String versionName;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (versionName == null || !DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "zolapk_" + versionName.hashCode() + ".apk");
        // A failed download leaves no file, and nothing opens.
        if (!apk.exists()) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
