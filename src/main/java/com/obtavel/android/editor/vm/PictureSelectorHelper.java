/*
 * Opens PictureSelector's gallery with a fixed setup: multiple selection capped at maxNum, the
 * selection-number UI style, a four-column grid, portrait orientation and no camera entry. Videos
 * are limited to one, between 5 and 60 seconds long, and cannot be picked together with images.
 * Crop is enabled with a free-style frame starting at 3:4, and compression is off. chooseMode is
 * passed to openGallery to pick the media type.
 */
package com.obtavel.android.editor.vm;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.obtavel.android.util.glide_image.GlideImageLoader;

public class PictureSelectorHelper {
    public static void openPictureSelector(AppCompatActivity activity, int chooseMode, int maxNum) {
        PictureSelector.create(activity).openGallery(chooseMode).imageEngine(GlideImageLoader.getInstance()).setPictureUIStyle(PictureSelectorUIStyle.ofSelectNumberStyle()).isWeChatStyle(true).isPageStrategy(true, true).isWithVideoImage(false).isMaxSelectEnabledMask(true).isWebp(false).maxSelectNum(maxNum).maxSelectNum(maxNum).isMaxSelectEnabledMask(true).maxVideoSelectNum(1).imageSpanCount(4).isReturnEmpty(false).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).selectionMode(PictureConfig.MULTIPLE).videoMaxSecond(60).videoMinSecond(5).isCamera(false).synOrAsy(false).scaleEnabled(true).withAspectRatio(3, 4).showCropFrame(true).showCropGrid(true).isDragFrame(false).freeStyleCropEnabled(true).isEnableCrop(true).isCompress(false);
    }

}
