/*
 * Works out what a crop needs from an input path and a MIME type: an output file name, a file in
 * the application's disk cache directory, and an input and output URI. Empty input ends the work
 * before the shared selection config is read.
 */
package com.obtavel.android.media.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.obtavel.android.MAppliction;

import java.io.File;

public class CropPathResolver {

    private void resolveCropUri(Context context, String input, String imageExtension, Bitmap croppedBitmap) {
        if (TextUtils.isEmpty(input)) {
            return;
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        boolean hasHttp = PictureMimeType.isHasHttp(input);
        // The MIME subtype becomes the file extension, so "image/png" gives ".png".
        String imageFormat = imageExtension.replace("image/", ".");
        // A configured crop file name is used exactly as given, so it must carry its own
        // extension; otherwise a generated name with the IMG_CROP_ prefix gets the extension
        // derived above.
        String outputFileName = TextUtils.isEmpty(config.renameCropFileName)
                ? DateUtils.getCreateFileName("IMG_CROP_") + imageFormat : config.renameCropFileName;
        File file = new File(PictureFileUtils.getDiskCacheDir(MAppliction.getInstance()), outputFileName);
        // Web addresses and, from Android Q on, every input are parsed as URI strings such as
        // content URIs; older versions treat the input as a plain file path.
        Uri imageInputUri = hasHttp || SdkVersionUtils.checkedAndroid_Q() ? Uri.parse(input) : Uri.fromFile(new File(input));
        Uri imageOutputUri = Uri.fromFile(file);
    }
}
