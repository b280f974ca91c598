package com.obtavel.android.ui.update;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded update package to the system installer, through the app's FileProvider.
 */
public class UpdateAndInstall {

    /** Opens the installer for the package at {@code path}; a missing file opens nothing. */
    public static void installApk(Context context, String path) {
        File apk = new File(path);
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
