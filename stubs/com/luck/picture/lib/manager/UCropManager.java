// Stand-in for the crop helper of the customised PictureSelector the project was built on (not
// served). It hands on to the served uCrop: default options, and a crop of one file into the cache.
package com.luck.picture.lib.manager;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

public final class UCropManager {
    private UCropManager() {
    }

    public static UCrop.Options basicOptions(Activity activity) {
        return new UCrop.Options();
    }

    /** Crops the file or content URI at path; the result comes back to the activity as UCrop.REQUEST_CROP. */
    public static void ofCrop(Activity activity, String path, String mimeType, UCrop.Options options) {
        Uri source = path.startsWith("content://") || path.startsWith("file://")
                ? Uri.parse(path) : Uri.fromFile(new File(path));
        String suffix = mimeType != null && mimeType.startsWith("image/")
                ? "." + mimeType.substring("image/".length()) : ".jpeg";
        File target = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + suffix);
        UCrop.of(source, Uri.fromFile(target)).withOptions(options).start(activity, UCrop.REQUEST_CROP);
    }
}
