package com.obtavel.image.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

/**
 * Starts the image crop screen (uCrop's, from PictureSelector) for a source image and the file the
 * cropped image is written to; the result comes back to onActivityResult under REQUEST_CROP.
 */
public class CropHelper {

    public static final int REQUEST_CROP = 6709;

    private final Uri source;
    private final Uri output;
    private boolean sourceAspect;
    private int maxWidth;
    private int maxHeight;

    private CropHelper(Uri source, Uri output) {
        this.source = source;
        this.output = output;
    }

    public static CropHelper of(Uri source, Uri output) {
        return new CropHelper(source, output);
    }

    /** Crops in the source image's own aspect ratio. */
    public CropHelper useDefaultAspect() {
        sourceAspect = true;
        return this;
    }

    /** Leaves the cropped image at the size of the chosen area, with no maximum. */
    public CropHelper useDefaultSize() {
        maxWidth = 0;
        maxHeight = 0;
        return this;
    }

    public void start(Activity activity) {
        UCrop crop = UCrop.of(source, output);
        if (sourceAspect) {
            crop.useSourceImageAspectRatio();
        }
        if (maxWidth > 0 && maxHeight > 0) {
            crop.withMaxResultSize(maxWidth, maxHeight);
        }
        crop.start(activity, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return UCrop.getOutput(result);
    }

    public static Throwable getError(Intent result) {
        return UCrop.getError(result);
    }
}
