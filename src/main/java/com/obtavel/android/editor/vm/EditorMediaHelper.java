package com.obtavel.android.editor.vm;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * The media picker's shared settings, as the comment, answer and discussion editors use them
 * around "/multi/media": setup readies the picker for a mode and the number of items still free,
 * reset puts it back to its defaults with nothing selected.
 */
public class EditorMediaHelper {

    public static void setup(AppCompatActivity activity, int chooseMode, int maxNum) {
        PictureSelectorHelper.openPictureSelector(activity, chooseMode, maxNum);
    }

    public static void reset() {
        PictureSelectionConfig.getCleanInstance();
    }
}
