package com.obtavel.image.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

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
    private boolean square;
    private boolean showGrid;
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

    /** Crops a square (1:1) area. */
    public CropHelper asSquare() {
        square = true;
        return this;
    }

    /** Shows the grid over the crop area. */
    public CropHelper showGrid() {
        showGrid = true;
        return this;
    }

    public void start(Activity activity) {
        build().start(activity, REQUEST_CROP);
    }

    /** The result comes back to the fragment's onActivityResult. */
    public void start(Context context, Fragment fragment) {
        build().start(context, fragment, REQUEST_CROP);
    }

    private UCrop build() {
        UCrop crop = UCrop.of(source, output);
        if (sourceAspect) {
            crop.useSourceImageAspectRatio();
        }
        if (square) {
            crop.withAspectRatio(1, 1);
        }
        if (maxWidth > 0 && maxHeight > 0) {
            crop.withMaxResultSize(maxWidth, maxHeight);
        }
        if (showGrid) {
            UCrop.Options options = new UCrop.Options();
            options.setShowCropGrid(true);
            crop.withOptions(options);
        }
        return crop;
    }

    public static Uri getOutput(Intent result) {
        return UCrop.getOutput(result);
    }

    public static Throwable getError(Intent result) {
        return UCrop.getError(result);
    }
}
