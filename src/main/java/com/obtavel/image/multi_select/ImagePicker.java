package com.obtavel.image.multi_select;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the picture picker (MultiImageSelectorActivity) for a result: single or multiple choice,
 * with or without the camera entry, up to a number of pictures. The chosen paths come back in the
 * result under MultiImageSelectorActivity.EXTRA_RESULT. The pages reach the same settings under
 * several names (create/prepare/options/builder, multi/multiSelect/multiMode, count/setMaxCount/maxCount,
 * showCamera/setShowCamera).
 */
public class ImagePicker {

    private int mode = MultiImageSelectorActivity.MODE_MULTI;
    private boolean showCamera = true;
    private int maxCount = MultiImageSelectorActivity.DEFAULT_MAX_COUNT;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return new ImagePicker();
    }

    /** A new picker with the default settings. */
    public static ImagePicker create() {
        return new ImagePicker();
    }

    public ImagePicker prepare() {
        return this;
    }

    public ImagePicker options() {
        return this;
    }

    public ImagePicker builder() {
        return this;
    }

    public ImagePicker single() {
        mode = MultiImageSelectorActivity.MODE_SINGLE;
        return this;
    }

    public ImagePicker multi() {
        mode = MultiImageSelectorActivity.MODE_MULTI;
        return this;
    }

    public ImagePicker multiSelect() {
        return multi();
    }

    public ImagePicker multiMode() {
        return multi();
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImagePicker setShowCamera(boolean show) {
        return showCamera(show);
    }

    public ImagePicker count(int count) {
        maxCount = count;
        return this;
    }

    public ImagePicker setMaxCount(int count) {
        return count(count);
    }

    public ImagePicker maxCount(int count) {
        return count(count);
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT_MODE, mode);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_MAX_SELECT_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
